/*
 * Shows active SMS packages as one page of a PackagesFragment, binding a list and an empty-state
 * layout when its view is created and releasing them when it is destroyed. Each resume asks the
 * parent to show its buy button and records the screen and an event in analytics. Clicking an item
 * casts it to an active package record and passes it to the parent's cancel-renewal dialog. Any
 * exception on that path becomes a toast.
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

public class ActiveSmsPackageFragment extends Fragment implements ItemCallback<String> {

    public static final String TAG = ActiveSmsPackageFragment.class.getSimpleName();
    public Unbinder unbinder;
    @BindView(R.id.sms_package_rv_active_sms_package_fragment)
    public RecyclerView smsPackageRv;
    @BindView(R.id.no_active_sms_package_ll_internet_package_fragment)
    public LinearLayout noActivePackage;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_active_sms_package, container, false);
        // The unbinder is kept so the views bound here can be released in onDestroyView.
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check covers onDestroyView running before any view was bound.
        if (unbinder != null)
            unbinder.unbind();
    }

    @Override
    public void onResume() {
        // The parent cast is unchecked, so this page only works when hosted directly by a
        // PackagesFragment.
        super.onResume();
        ((PackagesFragment) getParentFragment()).showBuyPackageButton();
        AnalyticsTracker.logScreenView(ActiveSmsPackageFragment.class.getSimpleName());
        AnalyticsTracker.logEvent("active_sms_packages");
    }

    @Override
    public <T> void onItemClick(T entity) {
        try {
            // Unlike the internet and voice pages, no getTitle call comes before the dialog here.
            // A null entity therefore passes the cast and reaches showCancelRenewalDialog as is.
            // Only a failed cast or an exception from the parent call ends in the toast.
            ActivePackageDetails.Result.Data selectedSms = (ActivePackageDetails.Result.Data) entity;
            ((PackagesFragment) getParentFragment()).showCancelRenewalDialog(selectedSms);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getContext(), getString(R.string.failed_in_stop_renewal), Toast.LENGTH_LONG).show();
        }
    }
}
