/*
 * Shows the first, read-only step of the profile flow: the phone number, SIM type and two name
 * fields read from Application, plus a description with a tappable link. onCreateView inflates the
 * layout, lets the ViewInjector bind the text views, and fills them. Tapping the description loads
 * a web page into a child container, and the next-step control hands over to
 * MyProfileFragment.showStep(1). The "showHeader" argument decides whether the sub-menu header is
 * shown and linked back to the drawer page.
 */
package ir.nortetec.ecareapp.Fragments.ProfileFragment;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import ir.nortetec.ecareapp.Fragments.OtherFragments.CustomWebViewFragment;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.Utils.Constants;

public class MyProfileStepOneFragment extends BaseFragment {

    // Bound by MyProfileStepOneFragment$$ViewInjector
    TextView nameText;
    TextView familyText;
    TextView phoneNumberText;
    TextView simTypeText;
    TextView descriptionText;
    TextView subMenuHeaderText;
    RelativeLayout subMenuHeaderLayout;
    FragmentManager childFragmentManager;
    /**
     * Static, so all instances share one reference; onDestroyView clears it only when it still
     * points at this instance's own view.
     */
    static SpinKitView progressBar;

    /**
     * Called by the injected click listener; index 1 moves the parent to the next step, and the
     * second-step fragment's preStep returns with index 0.
     */
    void nextStep() {
        MyProfileFragment.showStep(1);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        CoordinatorLayout layout = (CoordinatorLayout) inflater.inflate(R.layout.fragment_my_profile_step_1, container, false);
        layout.setBackgroundColor(getResources().getColor(R.color.white));
        ButterKnife.inject(this, layout);
        progressBar = (SpinKitView) layout.findViewById(R.id.progress_step_one_my_profile);
        FadingCircle fadingCircle = new FadingCircle();
        progressBar.setIndeterminateDrawable(fadingCircle);

        childFragmentManager = getChildFragmentManager();

        subMenuHeaderLayout = (RelativeLayout) layout.findViewById(R.id.r_layout_step_one_my_profile_sub_menu_header);

        // getArguments must not be null; if the "showHeader" key is missing, Bundle.getBoolean
        // returns false and the header is hidden.
        final Boolean showHeader = getArguments().getBoolean("showHeader");

        SpannableStringBuilder stateYourSpan = new SpannableStringBuilder(getString(R.string.myProfile_descrption));
        // Colours and underlines characters 133 to 136 of the description string, so that string
        // resource must be at least 137 characters long.
        stateYourSpan.setSpan(new ForegroundColorSpan(Constants.LINK_COLOR), 133, 137, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        stateYourSpan.setSpan(new UnderlineSpan(), 133, 137, 0);
        descriptionText.setText(stateYourSpan);
        descriptionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "https://portal.example/web/guest/prepaid-owner-change";
                Fragment customWebViewFragment = new CustomWebViewFragment();
                Bundle bundle = new Bundle();
                bundle.putBoolean("showHeader", showHeader);
                bundle.putString("source", url);
                customWebViewFragment.setArguments(bundle);
                // The web page replaces the content of this fragment's child container;
                // commitAllowingStateLoss lets the change go through even after the state has been
                // saved.
                childFragmentManager.beginTransaction().replace(R.id.f_layout_step_one_my_profile, customWebViewFragment).commitAllowingStateLoss();
            }
        });


        //region set User profile info
        phoneNumberText.setText("0" + Application.getUserType());
        // Any operator name other than exactly "Post-Paid" is shown as pre-paid.
        simTypeText.setText(getString(Application.getOperatorName().equals("Post-Paid") ? R.string.general_postPaid : R.string.general_prePaid));
        nameText.setText(Application.getServiceCode());
        familyText.setText(Application.getTariffName());
        //endregion


        if (showHeader) {
            subMenuHeaderText.setText(R.string.profile_step_one);
            subMenuHeaderLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DrawerMainPageFragment.showPage(20, null);
                }
            });
        } else {
            subMenuHeaderLayout.setVisibility(View.GONE);
        }

        // The stored screen name is what onResume later passes to trackScreen.
        Application.setRbtSelection("MyProfile_1_step_one");
        return layout;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        View view = getView();
        // Compares identities so that the static field is not cleared when another instance's
        // layout now owns the spinner.
        if (view != null && progressBar == view.findViewById(R.id.progress_step_one_my_profile)) {
            progressBar = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports the screen name set most recently by any fragment in onCreateView.
        Application.trackScreen(Application.rbtSelection);
    }
}
