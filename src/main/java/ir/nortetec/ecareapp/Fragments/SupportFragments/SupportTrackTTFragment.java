/*
 * Hosts the ticket-tracking screen. The screen has a button for recent tickets and a search by
 * ticket number. Each swaps a new SupportTTDetailFragment into a child container with a "source"
 * argument, "1" or "2", plus "key" for a search. When the "showHeader" argument is true, the
 * header also acts as a back control: it removes the child fragment if one is shown, or otherwise
 * switches the drawer to page 32. Views are bound in onCreateView, before either click handler can
 * run.
 */
package ir.nortetec.ecareapp.Fragments.SupportFragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.github.ybq.android.spinkit.SpinKitView;
import com.github.ybq.android.spinkit.style.FadingCircle;

import ir.nortetec.ecareapp.App.Application;
import ir.nortetec.ecareapp.Fragments.BaseFragment;
import ir.nortetec.ecareapp.Fragments.DrawerFragments.DrawerMainPageFragment;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.Rest.RetrofitCancelCallBack;
import ir.nortetec.ecareapp.Utils.Validation;

public class SupportTrackTTFragment extends BaseFragment {

    SpinKitView progressView;
    Button recentRequestButton;
    TextView subMenuHeader;
    RelativeLayout subMenuLayout;
    EditText trackNumberInput;

    /**
     * Last detail fragment created or found in the container; null until the first button click or
     * header tap.
     */
    Fragment currentFragment;
    FragmentManager fragmentManager;
    /**
     * One Bundle is reused for every detail fragment, so a "key" written by a search stays in it
     * for later recent-request fragments, which ignore it because their source is "1".
     */
    Bundle arguments = new Bundle();

    RetrofitCancelCallBack callBack;

    /**
     * replace drops whatever child is already in the container, so at most one detail fragment is
     * shown at a time.
     */
    private void replaceFragment() {
        fragmentManager.beginTransaction()
                .replace(R.id.fl_content_support_track_tt, currentFragment)
                .commit();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The cast requires the root of fragment_support_track_tt to be a CoordinatorLayout.
        CoordinatorLayout layout = (CoordinatorLayout) inflater.inflate(R.layout.fragment_support_track_tt, container, false);
        ButterKnife.inject(this, layout);

        FadingCircle fadingCircle = new FadingCircle();
        progressView.setIndeterminateDrawable(fadingCircle);
        fragmentManager = getChildFragmentManager();
        Bundle bundle = getArguments();

        // getBoolean yields false when the key is absent, which hides the header; getArguments
        // must still be non-null here.
        Boolean showHeader = bundle.getBoolean("showHeader");
        if (showHeader) {
            subMenuHeader.setText(R.string.support_tt_tracking);
            subMenuLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // isAdded separates a child still attached from none or one already removed;
                    // only in the first case is the header reset and the child removed.
                    if (currentFragment != null && currentFragment.isAdded()) {
                        subMenuHeader.setText(R.string.support_tt_tracking);
                        // Re-reads the container instead of trusting currentFragment, so the
                        // fragment removed is the one actually there.
                        currentFragment = fragmentManager.findFragmentById(R.id.fl_content_support_track_tt);
                        if (currentFragment != null)
                            fragmentManager.beginTransaction().remove(currentFragment).commit();
                    } else {
                        DrawerMainPageFragment.showPage(32, null);
                    }
                    // Runs after either branch, so any stored request is flagged whether the tap
                    // removed a child or changed the page.
                    if (callBack != null) {
                        callBack.setCancelled(true);
                    }

                }
            });
        } else {
            subMenuLayout.setVisibility(View.GONE);
        }

        Application.setRbtSelection("Support_TrackTTRequest");

        return layout;
    }

    void showRecentRequests() {
        currentFragment = new SupportTTDetailFragment();
        arguments.putString("source", "1");
        currentFragment.setArguments(arguments);
        replaceFragment();
        subMenuHeader.setText(R.string.support_tt_tracking_recently_request);
    }

    void showSearchResult() {
        // Empty input only shows a toast. Otherwise the text is read again as the key, the
        // fragment is swapped in, and the field is cleared afterwards.
        if (Validation.isTextNotEmpty(trackNumberInput.getText().toString())) {
            currentFragment = new SupportTTDetailFragment();
            arguments.putString("source", "2");
            arguments.putString("key", trackNumberInput.getText().toString());
            currentFragment.setArguments(arguments);
            replaceFragment();
            subMenuHeader.setText(R.string.support_tt_tracking_other_request);
            trackNumberInput.setText("");
        } else {
            Toast.makeText(getActivity(), getString(R.string.validation_track_tt), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onCreateView has already set rbtSelection for this screen, so this call reports
        // "Support_TrackTTRequest" unless a child fragment set it since.
        Application.trackScreen(Application.rbtSelection);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (callBack != null) {
            callBack.setCancelled(true);
        }

    }

}
