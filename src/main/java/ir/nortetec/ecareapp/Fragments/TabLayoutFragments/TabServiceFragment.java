/*
 * Builds the services tab on top of LauncherFragment. The factory picks a raw resource for the
 * "mapResId" argument from the operator name and can store an optional "target". Once the view
 * exists, a stored target is sent straight to createFragment, which turns a target key into a
 * newly built screen fragment. createRunnable gives no action for any target, and getUserNumber
 * returns the fixed key "service", so this tab supplies work only through createFragment.
 */
package ir.nortetec.ecareapp.Fragments.TabLayoutFragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import io.adtrace.sdk.AdTrace;

import ir.nortetec.ecareapp.App.Application;
import ir.nortetec.ecareapp.Fragments.OtherFragments.CustomWebViewFragment;
import ir.nortetec.ecareapp.Fragments.OtherFragments.WebViewFragment;
import ir.nortetec.ecareapp.Fragments.ServiceFragments.NewServiceVasFragment;
import ir.nortetec.ecareapp.Fragments.ServiceFragments.ServiceActivateBirthdayGiftFragment;
import ir.nortetec.ecareapp.Fragments.ServiceFragments.ServiceActivateNotrinoFragment;
import ir.nortetec.ecareapp.Fragments.ServiceFragments.ServiceActivateRoamingFragment;
import ir.nortetec.ecareapp.Fragments.ServiceFragments.ServiceBuyDiscountPackageFragment;
import ir.nortetec.ecareapp.Fragments.ServiceFragments.ServiceBuyMixedPackageFragment;
import ir.nortetec.ecareapp.Fragments.ServiceFragments.ServiceBuyNotrinoPackageFragment;
import ir.nortetec.ecareapp.Fragments.ServiceFragments.ServiceBuyRoamingPackageFragment;
import ir.nortetec.ecareapp.Fragments.ServiceFragments.ServiceBuySharedDataPackageFragment;
import ir.nortetec.ecareapp.Fragments.ServiceFragments.ServiceChangeSimFragment;
import ir.nortetec.ecareapp.Fragments.ServiceFragments.ServiceCheck3G4GSupportFragment;
import ir.nortetec.ecareapp.Fragments.ServiceFragments.ServiceConnectDisconnectSimFragment;
import ir.nortetec.ecareapp.Fragments.ServiceFragments.ServiceDiscountAccompanimentFragment;
import ir.nortetec.ecareapp.Fragments.ServiceFragments.ServiceGetDataPackageUsageFragment;
import ir.nortetec.ecareapp.Fragments.ServiceFragments.ServiceGetPostDataUsageSummaryFragment;
import ir.nortetec.ecareapp.Fragments.ServiceFragments.ServiceGetPostDetailedDataUsageFragment;
import ir.nortetec.ecareapp.Fragments.ServiceFragments.ServiceGetPreDataUsageSummaryFragment;
import ir.nortetec.ecareapp.Fragments.ServiceFragments.ServiceHistoryFragment;
import ir.nortetec.ecareapp.Fragments.ServiceFragments.ServiceInternetAccompanimentFragment;
import ir.nortetec.ecareapp.Fragments.ServiceFragments.ServiceMessageAccompanimentFragment;
import ir.nortetec.ecareapp.Fragments.ServiceFragments.ServiceMonthlyCallPackagesFragment;
import ir.nortetec.ecareapp.Fragments.ServiceFragments.ServiceNotOperatorAdvertismentSmsFragment;
import ir.nortetec.ecareapp.Fragments.ServiceFragments.ServiceOperatorAdvertismentSmsFragment;
import ir.nortetec.ecareapp.Fragments.ServiceFragments.ServicePhoneTrackingFragment;
import ir.nortetec.ecareapp.Fragments.ServiceFragments.ServiceRbtSubMenuFragment;
import ir.nortetec.ecareapp.Fragments.ServiceFragments.ServiceReportCallUsageFragment;
import ir.nortetec.ecareapp.Fragments.ServiceFragments.ServiceReportMixedPackageFragment;
import ir.nortetec.ecareapp.Fragments.ServiceFragments.ServiceReportRoamingPackageFragment;
import ir.nortetec.ecareapp.Fragments.ServiceFragments.ServiceReportSharedDataPackageFragment;
import ir.nortetec.ecareapp.Fragments.ServiceFragments.ServiceReportSmsUsageFragment;
import ir.nortetec.ecareapp.Fragments.ServiceFragments.ServiceTalkRestrictionsFragment;
import ir.nortetec.ecareapp.Fragments.ServiceFragments.ServiceUSSDFragment;
import ir.nortetec.ecareapp.Fragments.ServiceFragments.ServiceVasFragment;
import ir.nortetec.ecareapp.Fragments.ServiceFragments.ServiceVasHistory;
import ir.nortetec.ecareapp.Fragments.ServiceFragments.ServiceVoiceMessageFragment;
import ir.nortetec.ecareapp.Fragments.ServiceFragments.ServicesHelpSmsFragment;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.analytics.adtrace.EnumAdtraceEventItem;

/**
 * All state lives in the arguments Bundle set by the factory. This class keeps no fields, so a
 * fragment recreated from its saved arguments behaves the same as a fresh one.
 */
public class TabServiceFragment extends LauncherFragment {

    /**
     * The method's name does not describe its work: it builds the tab and its arguments and
     * returns it. newInstance is a shortcut for calling it with a null target.
     */
    public static TabServiceFragment showSecondPasswordCheck(String target) {
        TabServiceFragment tabServiceFragment = new TabServiceFragment();
        Bundle args = new Bundle();
        // The string switch compares exact text, so "Pre-Paid" maps to pre_service and "Post-Paid"
        // maps to post_service. Any other name, including a different casing, matches no case and
        // leaves mapResId out of the Bundle entirely.
        switch (Application.getOperatorName()) {
            case "Pre-Paid":
                args.putInt("mapResId", R.raw.pre_service);
                break;
            case "Post-Paid":
                args.putInt("mapResId", R.raw.post_service);
                break;
        }
        // Leaving the key out for a null target is what keeps onViewCreated from opening a screen
        // for plain newInstance tabs. For example, showSecondPasswordCheck("history") stores
        // "history", and once the view exists that becomes a ServiceHistoryFragment.
        if (target != null) {
            args.putString("target", target);
        }
        tabServiceFragment.setArguments(args);
        return tabServiceFragment;
    }
    /**
     * Only mapResId is set here, so no sub-screen is created when the view is built.
     */
    public static TabServiceFragment newInstance() {
        return TabServiceFragment.showSecondPasswordCheck(null);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The base class builds the view. The screen-tracking call runs each time the view is
        // created, not once per fragment instance.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        Application.trackScreen("MySe_Fragment");
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both checks are needed. getArguments() is null for an instance made without
        // setArguments, and the "target" key exists only when the factory was given a non-null
        // target. This step runs after super.onViewCreated so the base class has finished its own
        // setup first.
        if (getArguments() != null && getArguments().getString("target") != null){
            createFragment(getArguments().getString("target"));
        }
    }

    /**
     * This tab returns the constant "service", while the support tab returns "support". The value
     * is fixed and does not depend on the user or the arguments.
     */
    @Override
    protected String getUserNumber(){
        return "service";
    }

    /**
     * This returns null for every target, whether or not createFragment knows that key.
     */
    @Override
    protected Runnable createRunnable(String target) {
        return null;
    }

    /**
     * Each case creates a new instance, so calling this twice with the same key gives two separate
     * fragments. Keys that match no case leave fragment null, and a null target throws
     * NullPointerException from the string switch before any case is checked.
     */
    @Override
    protected Fragment createFragment(String target) {
        Fragment fragment = null;
        Bundle bundle;
        switch (target) {
            case "dts":
                // Here WebViewFragment gets a short key as its first argument, where the
                // speed-test case below passes a full address.
                fragment = WebViewFragment.newInstance("dts", false);
                break;
            case "notrino_activation":
                fragment = new ServiceActivateNotrinoFragment();
                break;
            case "notrino_support_3g_4g":
                fragment = new ServiceCheck3G4GSupportFragment();
                break;
            case "notrino_data_package_usage":
                fragment = ServiceGetDataPackageUsageFragment.newInstance(false);
                break;
            case "notrino_data_package":
                fragment = ServiceBuyNotrinoPackageFragment.newInstance(false);
                break;
            case "notrino_map":
                // This case builds its arguments by hand instead of using a factory method. It
                // sets showHeader to true and a source address, then attaches the Bundle before
                // returning so the fragment can read both when it is created.
                bundle = new Bundle();
                fragment = new CustomWebViewFragment();
                bundle.putBoolean("showHeader", true);
                bundle.putString("source", "https://operator.example/coverage-map?ma=1");
                fragment.setArguments(bundle);
                break;
            case "notrino_test_speed":
                // The address uses plain http, unlike the https map address above.
                fragment = WebViewFragment.newInstance("http://speedtest.operator.example/", false);
                break;
            case "post_notrino_usage_summary":
                fragment = new ServiceGetPostDataUsageSummaryFragment();
                break;
            case "pre_notrino_usage_summary":
                fragment = new ServiceGetPreDataUsageSummaryFragment();
                break;
            case "post_notrino_detailed_usage":
                fragment = new ServiceGetPostDetailedDataUsageFragment();
                break;
            case "pre_notrino_detailed_usage":
                fragment = new ServiceGetPostDetailedDataUsageFragment();
                break;
            case "rbt":
                // The boolean flags passed to the factories differ from case to case: this one and
                // new_service pass true, while most others pass false.
                fragment = ServiceRbtSubMenuFragment.newInstance(true);
                break;
            case "suggested_internet_package":
                fragment = new ServiceInternetAccompanimentFragment();
                break;
            case "suggested_discount_package":
                fragment = new ServiceDiscountAccompanimentFragment();
                break;
            case "suggested_message_package":
                fragment = new ServiceMessageAccompanimentFragment();
                break;
            case "birthday_gift":
                fragment = new ServiceActivateBirthdayGiftFragment();
                break;
            case "history":
                fragment = new ServiceHistoryFragment();
                break;
            case "active_service":
                // "active_service" and "new_service" are separate keys that build different
                // fragment classes.
                fragment = new ServiceVasFragment();
                break;
            case "new_service":
                fragment = NewServiceVasFragment.newInstance(true);
                break;
            case "vas_history":
                fragment = ServiceVasHistory.newInstance(false);
                break;
            case "operator_advertisment_sms":
                fragment = new ServiceOperatorAdvertismentSmsFragment();
                break;
            case "no_operator_advertisment_sms":
                fragment = new ServiceNotOperatorAdvertismentSmsFragment();
                break;
            case "help":
                fragment = new ServicesHelpSmsFragment();
                break;
            case "ussd":
                fragment = new ServiceUSSDFragment();
                break;
            case "voice_message":
                fragment = ServiceVoiceMessageFragment.newInstance(false);
                break;
            case "talk_restrication":
                fragment = ServiceTalkRestrictionsFragment.newInstance(false);
                break;
            case "phone_tracking":
                fragment = new ServicePhoneTrackingFragment();
                break;
            case "connect_disconnect_sim":
                fragment = ServiceConnectDisconnectSimFragment.newInstance(false);
                break;
            case "change_sim":
                fragment = new ServiceChangeSimFragment();
                break;
            case "conversation_discount_packages":
                fragment = new ServiceBuyDiscountPackageFragment();
                break;
            case "monthly_call_packages":
                fragment = new ServiceMonthlyCallPackagesFragment();
                break;
            case "buy_desired_mixed_package":
                // This is the only case that records an AdTrace event. The event fires when
                // createFragment is called for this key, before the new fragment is returned to
                // the caller.
                AdTrace.trackEvent(EnumAdtraceEventItem.mixed_package.getEvent());
                fragment = new ServiceBuyMixedPackageFragment();
                break;
            case "mixed_package_report":
                fragment = new ServiceReportMixedPackageFragment();
                break;
            case "buy_roaming":
                fragment = new ServiceBuyRoamingPackageFragment();
                break;
            case "report_roaming":
                // The roaming buy, report and activate keys each build a different fragment class,
                // and activation uses a factory that takes no arguments.
                fragment = ServiceReportRoamingPackageFragment.newInstance(false);
                break;
            case "activate_roaming":
                fragment = ServiceActivateRoamingFragment.newInstance();
                break;
            case "report_call":
                fragment = ServiceReportCallUsageFragment.newInstance(false);
                break;
            case "report_sms":
                fragment = ServiceReportSmsUsageFragment.newInstance(false);
                break;
            case "buy_shared_data_package":
                fragment = new ServiceBuySharedDataPackageFragment();
                break;
            case "report_shared_data_package":
                fragment = new ServiceReportSharedDataPackageFragment();
                break;
        }
        // A null result means the target matched none of the cases above.
        return fragment;
    }

}
