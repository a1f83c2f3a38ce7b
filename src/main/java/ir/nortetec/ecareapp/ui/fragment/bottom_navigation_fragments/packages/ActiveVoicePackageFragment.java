/*
 * Shows active voice packages as one page of a PackagesFragment. It binds a list and an
 * empty-state layout when the view is created and unbinds them when the view is destroyed. Each
 * resume asks the parent to show its buy button and logs the screen and an event to analytics. A
 * clicked item is cast to an active package record and passed to the parent's cancel-renewal
 * dialog, and any exception there becomes a toast.
 */
package ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.packages;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.model.ActivePackageDetails;

import ir.nortetec.ecareapp.ui.listener.ItemCallback;
import ir.nortetec.ecareapp.utils.AnalyticsTracker;

public class ActiveVoicePackageFragment extends Fragment implements ItemCallback<String> {

    public static final String TAG = ActiveVoicePackageFragment.class.getSimpleName();
    public Unbinder unbinder;
    @BindView(R.id.conversation_package_rv_active_voice_package_fragment)
    public RecyclerView conversationPackageRv;
    @BindView(R.id.no_active_voice_package_ll_active_voice_package_fragment)
    public LinearLayout noActivePackage;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_active_conversation_package, container, false);
        // The unbinder is kept so the views bound here can be released in onDestroyView.
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check covers onDestroyView running when no view was ever bound.
        if (unbinder != null)
            unbinder.unbind();
    }

    @Override
    public void onResume() {
        // The parent must be a PackagesFragment, because it is cast without a check on every
        // resume.
        super.onResume();
        ((PackagesFragment) getParentFragment()).showBuyPackageButton();
        AnalyticsTracker.logScreenView(ActiveVoicePackageFragment.class.getSimpleName());
        AnalyticsTracker.logEvent("active_voice_packages");
    }

    @Override
    public <T> void onItemClick(T entity) {
        try {
            ActivePackageDetails.Result.Data selectedVoice = (ActivePackageDetails.Result.Data) entity;
            // The returned title is unused; the call makes a null entity throw here, so it is
            // reported through the toast instead of reaching the parent dialog.
            selectedVoice.getTitle();
            ((PackagesFragment) getParentFragment()).showCancelRenewalDialog(selectedVoice);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getContext(), getString(R.string.failed_in_stop_renewal), Toast.LENGTH_LONG).show();
        }
    }
}
