/*
 * Gives every derived page one set of routing helpers. openPage switches on a ClubSubPage,
 * openDeepLink and navigateToService map service names to screens, and openDynamicPackage parses a
 * page name. Pages set extraInfo before routing, because activity extras and package arguments
 * read it at the moment a screen opens. Screens open in three ways: bottom-tab destinations
 * through the navigation controller, full-page fragments in the main activity's container with a
 * back-stack entry, and activities started for a result. navigateHome, onFragmentReady and
 * refreshData do nothing here and are meant to be overridden.
 */
package ir.nortetec.ecareapp.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.navigation.Navigation;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.model.auth.LoginData;
import ir.nortetec.ecareapp.data.model.mci_services.ServiceItemModel;
import ir.nortetec.ecareapp.ui.activity.BaseActivity;
import ir.nortetec.ecareapp.ui.activity.GenericWebViewActivity;
import ir.nortetec.ecareapp.ui.activity.MainActivity;
import ir.nortetec.ecareapp.ui.activity.SpeedTestActivity;
import ir.nortetec.ecareapp.ui.activity.DiagramActivity;
import ir.nortetec.ecareapp.ui.activity.cinema.CinemaHamrahActivity;
import ir.nortetec.ecareapp.ui.activity.club.CustomersClubActivity;
import ir.nortetec.ecareapp.ui.activity.home_menu.CipInfoActivity;
import ir.nortetec.ecareapp.ui.activity.map.MapOfficeActivity;
import ir.nortetec.ecareapp.ui.activity.map.SupportNetWorkActivity;
import ir.nortetec.ecareapp.ui.activity.services.BlackListActivity;
import ir.nortetec.ecareapp.ui.activity.services.BulkSmsActivity;
import ir.nortetec.ecareapp.ui.activity.services.ConversationRestrictionActivity;
import ir.nortetec.ecareapp.ui.activity.services.ContentBasedServicesActivity;
import ir.nortetec.ecareapp.ui.activity.services.ConversationDetailsActivity;
import ir.nortetec.ecareapp.ui.activity.services.ConvertToPostPaidActivity;
import ir.nortetec.ecareapp.ui.activity.services.IncentivePlanActivity;
import ir.nortetec.ecareapp.ui.activity.services.LaunchEwanoService;
import ir.nortetec.ecareapp.ui.activity.services.MCAServiceActivity;
import ir.nortetec.ecareapp.ui.activity.services.RingBackToneActivity;
import ir.nortetec.ecareapp.ui.activity.services.RingBackToneDetailsActivity;
import ir.nortetec.ecareapp.ui.activity.services.RoamingActivity;
import ir.nortetec.ecareapp.ui.activity.services.ServicesCodeActivity;
import ir.nortetec.ecareapp.ui.activity.services.SimStatusActivity;
import ir.nortetec.ecareapp.ui.activity.services.SwitchSimActivity;
import ir.nortetec.ecareapp.ui.activity.services.TollActivity;
import ir.nortetec.ecareapp.ui.activity.services.TrackingActivity;
import ir.nortetec.ecareapp.ui.activity.services.VoiceMailActivity;
import ir.nortetec.ecareapp.ui.activity.shop.ShopActivity;
import ir.nortetec.ecareapp.ui.activity.simsave.SimSaveActivity;
import ir.nortetec.ecareapp.ui.activity.student_service.StudentServiceActivity;
import ir.nortetec.ecareapp.ui.activity.support.NewSupportActivity;
import ir.nortetec.ecareapp.ui.activity.support.SupportActivity;
import ir.nortetec.ecareapp.ui.common.ClubSubPage;
import ir.nortetec.ecareapp.ui.enums.PackageCategory;
import ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.charge.NewChargeFragment;
import ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.home.transfer_credit.TransferCreditFragment;
import ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.packages.buy_package.BuyDynamicPackageFragment;
import ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.packages.buy_package.BuyInternetPackagesFragment;
import ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.packages.buy_package.ConversationPackagesFragment;
import ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.services.ServicesFragment;
import ir.nortetec.ecareapp.ui.service.ServiceType;
import ir.nortetec.ecareapp.ui.sim.SimType;
import ir.nortetec.ecareapp.utils.AnalyticsTracker;
import ir.nortetec.ecareapp.utils.CommonUtils;
import ir.nortetec.ecareapp.utils.DeviceUtils;
import ir.nortetec.ecareapp.utils.PreferenceStore;

import java.util.List;

/**
 * Base of the newer screens' fragments: the routing hub that turns a page name (deep link, push,
 * banner, campaign, search result, service item) into the screen that shows it.
 */
public class BaseRoutingFragment extends BaseFragment {

    /** The extra of the page being opened (a campaign id, package code, RBT code, url ...). */
    public String extraInfo = "";
    /** The club score last read by the page. */
    public int loyaltyPoints;
    /** Whether the line's active services include TOLL (set by the services page); the toll page starts from it. */
    public boolean hasTollService = false;

    /** Goes back to the home page; each host decides where that is. */
    public void navigateHome() {
    }

    /** Shows a short message to the user (as the host activity's error snackbar). */
    public void showMessage(String message) {
        // Delegates to BaseFragment's showError, so messages and errors share one display.
        showError(message);
    }

    /** Called on a page once it is shown; pages with nothing to do ignore it. */
    public void onFragmentReady() {
    }

    /** Reads a page's data again; pages with nothing to read ignore it. */
    public void refreshData() {
    }

    public SimType getSimType(Context context) {
        // Casts the host to BaseActivity, so this needs an attached fragment inside a
        // BaseActivity.
        return ((BaseActivity) getActivity()).getCurrentSimType();
    }

    public boolean isFragmentActive() {
        // True only while the fragment is attached to a host that is not finishing; work that
        // completes later can check it before touching views.
        return isAdded() && getActivity() != null && !getActivity().isFinishing();
    }

    public void showSuccessSnackbar(String message) {
        // Does nothing when the host is not a BaseActivity.
        if (getActivity() instanceof BaseActivity) ((BaseActivity) getActivity()).showSuccessSnackbar(message);
    }

    /** A CIP line is one whose own level (in the stored ACL) is set and not NORMAL. */
    public boolean isCipUser() {
        // If no ACL list is stored, this is null and the line counts as not CIP.
        List<LoginData.Result.Data.Acl> acls = PreferenceStore.getList(requireContext(), PreferenceStore.PreferenceKey.ACL, LoginData.Result.Data.Acl.class);
        String msisdn = DeviceUtils.getCurrentMsisdn(requireContext());
        if (acls != null) {
            for (LoginData.Result.Data.Acl acl : acls) {
                // Only the first entry whose msisdn matches decides; a null level counts as not
                // CIP, and so does a line with no matching entry.
                if (msisdn.equals(acl.getMsisdn())) return acl.getLevel() != null && !acl.getLevel().equals("NORMAL");
            }
        }
        return false;
    }

    /** Shows a page in the activity's full-page container above the tabs. */
    public void openFullPage(Fragment fragment) {
        // Only the main activity has a full-page layout to reveal; in other hosts the replace
        // still targets container_full_page.
        if (getActivity() instanceof MainActivity) ((MainActivity) getActivity()).showFullPageLayout();
        FragmentTransaction transaction = CommonUtils.animatedTransaction(requireActivity().getSupportFragmentManager(),
                R.anim.slide_in_up, R.anim.slide_out_down, R.anim.slide_in_up, R.anim.slide_out_down);
        transaction.replace(R.id.container_full_page, fragment);
        // The back-stack entry lets Back pop the page off again.
        transaction.addToBackStack(null);
        // This commits even after the host has saved its state, at the cost that the page can be
        // lost if the activity is then recreated.
        transaction.commitAllowingStateLoss();
    }

    /** Started with the services page's request code, so that the page reads the line's services again on its result. */
    private void openActivity(Class<?> page) {
        Intent intent = new Intent(requireContext(), page);
        // Every activity opened this way receives the current extraInfo under Page_Extra_Info,
        // which is an empty string when none is set.
        intent.putExtra("Page_Extra_Info", extraInfo);
        startActivityForResult(intent, 1100);
    }

    private void openTab(int destination, Bundle args) {
        // Switches the main navigation graph to a tab; args may be null.
        Navigation.findNavController(requireActivity(), R.id.nav_host_fragment_main_activity).navigate(destination, args);
    }

    /** A package page focused on the package code of the link (extraInfo). */
    private void openPackages(Fragment page, Bundle args) {
        // Overwrites any package_code already in args with extraInfo.
        args.putString("package_code", extraInfo);
        page.setArguments(args);
        openFullPage(page);
    }

    /** Opens the page a ClubSubPage names; NOTHING and unknown names stay where they are. */
    public void openPage(ClubSubPage page) {
        // The event is logged before the switch, so pages that fall to default are logged too; for
        // example, BUY_NET_PACKAGE logs open_page_buy_net_package.
        AnalyticsTracker.logEvent("open_page_" + page.name().toLowerCase());
        switch (page) {
            case BUY_PACKAGE:
            // Both names open the internet packages, tagged with PackageCategory.INTERNET.
            case BUY_NET_PACKAGE: {
                Bundle args = new Bundle();
                args.putSerializable("package_type", PackageCategory.INTERNET);
                openPackages(new BuyInternetPackagesFragment(), args);
                break;
            }
            case BUY_VOICE_PACKAGE:
                // The voice page gets only package_code, with no package_type.
                openPackages(new ConversationPackagesFragment(), new Bundle());
                break;
            case BUY_CHARGE:
            case BUY_CHARGE_FROM_BANNER:
                openFullPage(new NewChargeFragment());
                break;
            case CHARGE:
            case CHARGE_SERVICES:
                // Tab destinations carry no extraInfo.
                openTab(R.id.charge_fragment, null);
                break;
            case BILL:
                openTab(R.id.bill_fragment, null);
                break;
            case WALLET:
                openTab(R.id.wallet_fragment, null);
                break;
            case TRANSFER:
            case TRANSFER_CREDIT:
                openTransferCredit();
                break;
            case INCENTIVE_PLAN:
                // Started for a result under its own request code, without Page_Extra_Info.
                startActivityForResult(new Intent(requireContext(), IncentivePlanActivity.class), 10000);
                break;
            case FIROOZEI:
                // the home's own receiver loads the plan's page (HomeFragment.loadFiroozehi)
                requireActivity().sendBroadcast(new Intent("page_name_nav").setPackage(requireContext().getPackageName()).putExtra("Page_Name", true));
                break;
            case RBT_DETAILS: {
                Intent intent = new Intent(requireContext(), RingBackToneDetailsActivity.class);
                // Marked with the deep-link action and carrying extraInfo as the tone's code;
                // started without waiting for a result.
                intent.setAction("deep_link_action");
                intent.putExtra("deep_link_extra_info", extraInfo);
                startActivity(intent);
                break;
            }
            case SAVE_SIM:
                openActivity(SimSaveActivity.class);
                break;
            case WEBVIEW:
                // extraInfo is the URL, and the page title is the app name.
                openWebPage(extraInfo, getString(R.string.app_name));
                break;
            case BROWSER:
                openBrowser(extraInfo);
                break;
            case CLUB:
            case CUSTOMER_CLUB:
            case CLUB_GAME:
            case CLUB_CHARITY:
            case CLUB_GUIDE:
            case CLUB_REQUEST_SCORE:
            case CLUB_REPORTS:
            case CLUB_INVITE:
            case CLUB_GIFTS: {
                // All club pages open the same activity; the sub page's name says which section
                // was asked for, and the score goes as a String.
                Intent intent = new Intent(requireContext(), CustomersClubActivity.class);
                intent.putExtra("score", String.valueOf(loyaltyPoints));
                intent.putExtra("club_sub_page", page.name());
                intent.putExtra("Page_Extra_Info", extraInfo);
                startActivityForResult(intent, 9000);
                break;
            }
            default:
                // Unknown pages change nothing; only the analytics event has been sent.
                break;
        }
    }

    public void openClub() {
        openPage(ClubSubPage.CLUB);
    }

    public void openBrowser(String url) {
        try {
            // Any failure to start a viewer, such as no app able to handle the URI, shows the
            // general error instead of crashing.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            showError(getString(R.string.general_error));
        }
    }

    public void openWebPage(String url, String title) {
        Intent intent = new Intent(requireContext(), GenericWebViewActivity.class);
        intent.putExtra("web_url", url);
        intent.putExtra("web_title", title);
        startActivity(intent);
    }

    /** A page that a web view handed back: the page with its category and item as extra. */
    public void openWebViewDeepLink(ClubSubPage page, String category, String id) {
        // id wins over category, and with both null extraInfo becomes empty; for example, (page,
        // "A", null) sets extraInfo to "A".
        extraInfo = id != null ? id : category != null ? category : "";
        openPage(page);
    }

    public void openTransferCredit() {
        openFullPage(new TransferCreditFragment());
    }

    /** A BUY_DYNAMIC_&lt;type&gt; page name: the dynamic packages of that type. */
    public void openDynamicPackage(String pageName) {
        Bundle args = new Bundle();
        // Takes what follows BUY_DYNAMIC and drops one leading underscore: BUY_DYNAMIC_ROAMING
        // gives ROAMING, and a bare BUY_DYNAMIC gives an empty type.
        String type = pageName.substring(pageName.indexOf("BUY_DYNAMIC") + "BUY_DYNAMIC".length()).replaceFirst("^_", "");
        args.putString("dynamic_package_type", type);
        // The same string goes under both keys.
        args.putString("dynamic_package_type_str", type);
        BuyDynamicPackageFragment fragment = new BuyDynamicPackageFragment();
        fragment.setArguments(args);
        openFullPage(fragment);
    }

    /** Any other page name: a service type opens its service, the roaming shortcut the roaming packages; anything else stays on home. */
    public void openDeepLink(String pageName) {
        // The roaming shortcut is checked first and opens RoamingActivity with the page name, not
        // for a result.
        if (ServiceType.BUY_ROAMING_PACKAGE.name().equals(pageName)) {
            startActivity(new Intent(requireContext(), RoamingActivity.class).putExtra("Page_Name", pageName));
            return;
        }
        // Matches whole, case-sensitive enum names; a name with no match does nothing.
        for (ServiceItemModel.MciServiceType type : ServiceItemModel.MciServiceType.values()) {
            if (type.name().equals(pageName)) {
                navigateToService(type);
                return;
            }
        }
    }

    /** A services-page banner or category page. */
    public void navigateToSubPage(ClubSubPage page) {
        openPage(page);
    }

    /** Opens the screen of a services-page item; the rest (web and config items) are opened by the services page itself. */
    public void navigateToService(ServiceItemModel.MciServiceType type) {
        // Stays null for types with no case here, so the final check opens nothing for them.
        Class<?> page = null;
        switch (type) {
            case RBT: page = RingBackToneActivity.class; break;
            case VOICEMAIL: page = VoiceMailActivity.class; break;
            case ROAMING: page = RoamingActivity.class; break;
            case SHOP: page = ShopActivity.class; break;
            case CALLRESTRICTION: page = ConversationRestrictionActivity.class; break;
            case SIM_STATUS: page = SimStatusActivity.class; break;
            case BLACK_LIST: page = BlackListActivity.class; break;
            case MCI_OFFICE: page = MapOfficeActivity.class; break;
            case SUPPORT_AREA: page = SupportNetWorkActivity.class; break;
            case PREPAID_TO_POSTPAID: page = ConvertToPostPaidActivity.class; break;
            case SUPPORT: page = NewSupportActivity.class; break;
            case CALL_SUPPORT:
            // Both support-call names open the same SupportActivity.
            case SUPPORT_CALL: page = SupportActivity.class; break;
            case SPEED_TEST: page = SpeedTestActivity.class; break;
            case MCI_CODES: page = ServicesCodeActivity.class; break;
            case TRACKING: page = TrackingActivity.class; break;
            case TOLL:
                // Passes hasTollService as toll_status and returns early, so this page gets no
                // Page_Extra_Info.
                startActivityForResult(new Intent(requireContext(), TollActivity.class).putExtra("toll_status", hasTollService), 1100);
                return;
            case INT: page = ir.nortetec.ecareapp.ui.activity.services.FreeTariffActivity.class; break;
            case BOMINO:
                // the Bomino page needs the line's password status first, which the services page asks for
                if (this instanceof ServicesFragment) {
                    ((ServicesFragment) this).checkBominoStatus();
                } else {
                    // Outside the services page, this switches to the services tab with the type
                    // name under bomino_service.
                    Bundle args = new Bundle();
                    args.putString("bomino_service", type.name());
                    openTab(R.id.services_fragment, args);
                }
                return;
            case SIM_SAVE: page = SimSaveActivity.class; break;
            case FINANCIAL:
            // FINANCIAL and EWANO share one launcher.
            case EWANO: page = LaunchEwanoService.class; break;
            case STUDENT: page = StudentServiceActivity.class; break;
            case ADSMS:
            case MNOSMS:
            // The three SMS types share the bulk SMS page.
            case BULK_SMS: page = BulkSmsActivity.class; break;
            case VAS: page = ContentBasedServicesActivity.class; break;
            case MOVIE: page = CinemaHamrahActivity.class; break;
            case CDR_DETAILS: page = ConversationDetailsActivity.class; break;
            case SUMMARY_DETAILS: page = DiagramActivity.class; break;
            case MCA: page = MCAServiceActivity.class; break;
            case USIM: page = SwitchSimActivity.class; break;
            case CIP: page = CipInfoActivity.class; break;
            default: break;
        }
        // Every activity chosen above opens through openActivity, with request code 1100 and
        // extraInfo.
        if (page != null) openActivity(page);
    }
}
