/*
 * A bottom sheet that lets the user pick between two internet package lists and opens the chosen
 * one full page. onCreateView inflates the layout and binds it through
 * SimpleBuyInternetPackageFragment_ViewBinding, which routes the three clickable views to onClick.
 * onClick first asks the host BaseActivity whether a click is allowed, logs it, and then either
 * closes the sheet or swaps container_full_page for the chosen list fragment on the back stack.
 * onDestroyView releases the binding, and onResume logs a screen view each time the sheet becomes
 * visible.
 */
package ir.nortetec.ecareapp.ui.fragment.simple_mode;

import androidx.fragment.app.FragmentManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;


import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.ClickTracker;
import ir.nortetec.ecareapp.ui.activity.BaseActivity;
import ir.nortetec.ecareapp.ui.fragment.BaseFullBottomSheetStyleFragment;
import ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.home.incentive_usages.BuyHamrahiPackagesFragment;
import ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.packages.buy_package.BuyInternetPackagesFragment;

import ir.nortetec.ecareapp.utils.AppUtils;
import ir.nortetec.ecareapp.ui.enums.PackageCategory;
import ir.nortetec.ecareapp.utils.AnalyticsTracker;
import ir.nortetec.ecareapp.utils.CommonUtils;
import androidx.fragment.app.FragmentTransaction;

public class SimpleBuyInternetPackageFragment extends BaseFullBottomSheetStyleFragment {
    /**
     * Sent as the screen name with every click logged in onClick.
     */
    public static final String TAG = SimpleBuyInternetPackageFragment.class.getSimpleName();
    /**
     * Stays null until onCreateView binds the view, which is why onDestroyView checks it before
     * unbinding.
     */
    public Unbinder unbinder;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_simple_buy_internet_package, container, false);

        // This sets the host activity's window, not just this view, so pan mode stays in force
        // after the sheet is gone unless other code resets it.
        getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        // Binding must follow inflation because the binding looks up the three ids in this view;
        // if any id is missing from the layout, findRequiredView fails here.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the three click listeners; the binding throws if it is unbound twice.
        if (unbinder != null)
            unbinder.unbind();
    }

    /**
     * These ids must match the ones the binding class wires, or clicks never arrive here.
     */
    @OnClick({R.id.hamrahi_net_package_cv_simple_buy_internet_package_fragment, R.id.internet_package_cv_simple_buy_internet_package_fragment, R.id.close_bottomsheet_package_iv})
    @Override
    public void onClick(View view) {
        // The cast assumes the host is a BaseActivity. When isClickAllowed returns false, the
        // click is dropped entirely and not even logged.
        if (((BaseActivity) getActivity()).isClickAllowed()) {
            // getResourceName yields "package:type/entry", e.g.
            // "ir.nortetec.ecareapp:id/close_bottomsheet_package_iv" for the close button.
            AnalyticsTracker.logClick(new ClickTracker(view.getResources().getResourceName(view.getId()), TAG));

            switch (view.getId()) {
                case R.id.close_bottomsheet_package_iv:
                    onBackgroundClick(view);
                    break;

                case R.id.hamrahi_net_package_cv_simple_buy_internet_package_fragment:
                    AnalyticsTracker.logEvent("buy_net_hamrahi_simple");
                    // The list is built for the INTERNET category through the fragment's factory
                    // method rather than through a raw Bundle.
                    BuyHamrahiPackagesFragment buyHamrahiNetPackagesFragment = BuyHamrahiPackagesFragment.newInstance(PackageCategory.INTERNET);
                    // The four animations are enter, exit, pop-enter and pop-exit, so the list
                    // slides up in and slides down out on back.
                    FragmentTransaction hamrahiTransaction = CommonUtils.animatedTransaction(getActivity().getSupportFragmentManager(),
                            R.anim.slide_in_up, R.anim.slide_out_down, R.anim.slide_in_up, R.anim.slide_out_down);
                    hamrahiTransaction.replace(R.id.container_full_page, buyHamrahiNetPackagesFragment);
                    // Without the back stack entry, Back would not bring this sheet back after the
                    // list is shown.
                    hamrahiTransaction.addToBackStack(null);
                    hamrahiTransaction.commit();
                    break;

                case R.id.internet_package_cv_simple_buy_internet_package_fragment:
                    AnalyticsTracker.logEvent("buy_net_package_simple");
                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    FragmentTransaction internetTransaction = fragmentManager.beginTransaction();
                    BuyInternetPackagesFragment buyInternetPackagesFragment = new BuyInternetPackagesFragment();
                    Bundle packageBundle = new Bundle();
                    // Unlike the other branch, the category travels as a Serializable under the
                    // key "package_type" in the new fragment's arguments.
                    packageBundle.putSerializable("package_type", PackageCategory.INTERNET);
                    buyInternetPackagesFragment.setArguments(packageBundle);
                    internetTransaction.setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_down, R.anim.slide_in_up, R.anim.slide_out_down);
                    internetTransaction.replace(R.id.container_full_page, buyInternetPackagesFragment);
                    internetTransaction.addToBackStack(null);
                    // commit is asynchronous. Calling it after the activity has saved its state
                    // throws IllegalStateException.
                    internetTransaction.commit();
                    break;

                default:
                    // Ids not handled above fall through to the base class's onClick.
                    super.onClick(view);
                    break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsTracker.logScreenView("simple_buy_net_packages", SimpleBuyInternetPackageFragment.class.getSimpleName());
    }
}
