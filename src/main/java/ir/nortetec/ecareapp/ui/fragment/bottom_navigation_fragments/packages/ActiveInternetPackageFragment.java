/*
 * Shows the user's active internet packages as one page under a PackagesFragment parent. It
 * inflates its layout and binds a list and an empty-state layout, and on each resume it asks the
 * parent to show its buy button and logs the screen to analytics. When an item is clicked, the
 * entity is cast to an active package record and handed to the parent's cancel-renewal dialog. Any
 * exception on that path is shown to the user as a toast instead.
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

public class ActiveInternetPackageFragment extends Fragment implements ItemCallback<String> {

    public static final String TAG = ActiveInternetPackageFragment.class.getSimpleName();
    public Unbinder unbinder;
    @BindView(R.id.notrino_packages_rv_internet_package_fragment)
    public RecyclerView notrinoPackageRv;
    @BindView(R.id.no_active_internet_package_ll_internet_package_fragment)
    public LinearLayout noActivePackage;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_active_notrino_package, container, false);
        // The unbinder is kept so the views bound here can be released in onDestroyView.
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check covers onDestroyView running when onCreateView never bound any views.
        if (unbinder != null)
            unbinder.unbind();
    }

    @Override
    public void onResume() {
        // Runs on every resume, so returning to this page restores the parent's buy button. The
        // cast requires the parent to be a PackagesFragment.
        super.onResume();
        ((PackagesFragment) getParentFragment()).showBuyPackageButton();
        AnalyticsTracker.logScreenView(ActiveInternetPackageFragment.class.getSimpleName());
        AnalyticsTracker.logEvent("active_net_packages");
    }

    @Override
    public <T> void onItemClick(T entity) {
        try {
            // If entity is not ActivePackageDetails.Result.Data, the ClassCastException lands in
            // the catch below and becomes a toast.
            ActivePackageDetails.Result.Data selectedNotrino = (ActivePackageDetails.Result.Data) entity;
            // The result is unused, but the call throws NullPointerException for a null entity
            // before the dialog is reached, so a null click also ends in the toast.
            selectedNotrino.getTitle();
            ((PackagesFragment) getParentFragment()).showCancelRenewalDialog(selectedNotrino);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getContext(), getString(R.string.failed_in_stop_renewal), Toast.LENGTH_LONG).show();
        }

    }
}
