package ir.nortetec.ecareapp.Fragments.DrawerFragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;

import ir.nortetec.ecareapp.App.Application;
import ir.nortetec.ecareapp.Fragments.BaseFragment;
import ir.nortetec.ecareapp.Fragments.BillingFragments.BillingBuyChargeCardFragment;
import ir.nortetec.ecareapp.Fragments.BillingFragments.BillingGetBetweenDureBillMainPageFragment;
import ir.nortetec.ecareapp.Fragments.BillingFragments.BillingSaveCdrPostPaidFragment;
import ir.nortetec.ecareapp.Fragments.BillingFragments.BillingSaveSummaryCdrPostPaidFragment;
import ir.nortetec.ecareapp.Fragments.ClubFragment.ClubCompleteOrder;
import ir.nortetec.ecareapp.Fragments.ClubFragment.ClubCompleteOrderResultFragment;
import ir.nortetec.ecareapp.Fragments.ClubFragment.ClubFragment;
import ir.nortetec.ecareapp.Fragments.ClubFragment.ClubMyGiftsFragment;
import ir.nortetec.ecareapp.Fragments.OtherFragments.CustomWebViewFragment;
import ir.nortetec.ecareapp.Fragments.OtherFragments.NotificationFragment;
import ir.nortetec.ecareapp.Fragments.OtherFragments.SearchFragment;
import ir.nortetec.ecareapp.Fragments.OtherFragments.WebViewFragment;
import ir.nortetec.ecareapp.Fragments.ProfileFragment.MyProfileFragment;
import ir.nortetec.ecareapp.Fragments.ProfileFragment.ProfileGetSimInfoFragment;
import ir.nortetec.ecareapp.Fragments.ProfileFragment.ProfileSecondPasswordSubMenuFragment;
import ir.nortetec.ecareapp.Fragments.ServiceFragments.ServiceBuyRoamingPackageFragment;
import ir.nortetec.ecareapp.Fragments.ServiceFragments.ServiceBuySmsPackageFragment;
import ir.nortetec.ecareapp.Fragments.ServiceFragments.ServiceGetDataPackageUsageFragment;
import ir.nortetec.ecareapp.Fragments.ServiceFragments.ServiceMonthlyCallPackagesFragment;
import ir.nortetec.ecareapp.Fragments.ServiceFragments.ServiceVasFragment;
import ir.nortetec.ecareapp.Fragments.ServiceFragments.ServiceVoiceMessageFragment;
import ir.nortetec.ecareapp.Fragments.SupportFragments.SupportRegisterAndTrackTTRequestFragment;
import ir.nortetec.ecareapp.Fragments.TabLayoutFragments.MyFaveFragment;
import ir.nortetec.ecareapp.Fragments.TabLayoutFragments.LauncherFragment;
import ir.nortetec.ecareapp.Fragments.TabLayoutFragments.MyMainPageFragment;
import ir.nortetec.ecareapp.Fragments.TabLayoutFragments.TabBillingFragment;
import ir.nortetec.ecareapp.Fragments.TabLayoutFragments.TabServiceFragment;
import ir.nortetec.ecareapp.Fragments.TabLayoutFragments.TabSupportFragment;
import ir.nortetec.ecareapp.R;

/**
 * The old main screen inside Activity.MainActivity: a toolbar (profile, search, messages, back), the
 * page container R.id.flContainer and five tabs (0 home, 1 billing, 2 services, 3 favourites,
 * 4 support). Pages are picked by number through the static showPage(page, arguments), which the
 * old screens call from anywhere; page numbers above 4 are single screens shown in the same
 * container while the tab indicator is hidden.
 */
public class DrawerMainPageFragment extends BaseFragment {
    /** Page numbers shown as tabs, in tab order. */
    public static final int PAGE_HOME = 0, PAGE_BILLING = 1, PAGE_SERVICE = 2, PAGE_FAVE = 3, PAGE_SUPPORT = 4;
    /** Single screens opened by number from the old screens. */
    public static final int PAGE_SIM_INFO = 8, PAGE_CDR = 10, PAGE_SECOND_PASSWORD = 11, PAGE_BILL_DETAILS = 15,
            PAGE_PROFILE = 20, PAGE_SUMMARY_CDR = 22, PAGE_WEB = 28, PAGE_TROUBLE_TICKETS = 32, PAGE_CLUB = 33,
            PAGE_DATA_PACKAGE_USAGE = 34, PAGE_VOICE_MAIL = 35, PAGE_CLUB_ORDER = 37, PAGE_CLUB_MY_GIFTS = 38,
            PAGE_VAS = 42, PAGE_CLUB_ORDER_RESULT = 49, PAGE_CUSTOM_WEB = 50, PAGE_CLUB_CHARGE_CARD = 52,
            PAGE_CHARGE_CARD = 54, PAGE_ROAMING_PACKAGE = 60, PAGE_CALL_PACKAGES = 63, PAGE_SMS_PACKAGES = 64,
            PAGE_SEARCH = 70, PAGE_MESSAGES = 71;

    /**
     * Set in onViewCreated and cleared in onDestroyView. Every static method goes through it and
     * returns quietly while it is null.
     */
    private static DrawerMainPageFragment instance;

    TextView badgeCount;
    LinearLayout headerTitleGroup;
    LinearLayout headerNavGroup;
    LinearLayout searchOptionsLeft;
    RelativeLayout headerActionsBar;
    ImageView toolbarLogo;
    LinearLayout searchOptionsRight;
    EditText searchInput;
    TabLayout tabLayout;

    /** The page now shown, and the last tab chosen (where back returns to). */
    private int currentPage = -1;
    private int currentTab = PAGE_HOME;
    /** Set while showPage selects a tab itself, so the tab listener does not open it twice. */
    private boolean selectingTab;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_drawer_main_page, container, false);
        // Must run before the bound views such as searchInput are used further down.
        ButterKnife.inject(this, view);
        // The old screens set the menu icon and title on the activity's action bar: this toolbar.
        ((AppCompatActivity) getActivity()).setSupportActionBar((Toolbar) view.findViewById(R.id.toolbar_drawer_main));
        tabLayout = (TabLayout) view.findViewById(R.id.tab_layout_drawer_main_page);
        int[] titles = {R.string.tab_home, R.string.tab_billing, R.string.tab_service, R.string.tab_fave, R.string.tab_support};
        // Tabs are added in title order, so a tab's position equals its page number, 0..4.
        for (int title : titles) {
            tabLayout.addTab(tabLayout.newTab().setText(title));
        }
        // The listener is added after the tabs. Selecting the first added tab automatically
        // therefore calls no showPage.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (!selectingTab) showPage(tab.getPosition(), null);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Tapping the selected tab opens it again with a new screen.
                if (!selectingTab) showPage(tab.getPosition(), null);
            }
        });
        searchInput.setVisibility(View.GONE);
        searchOptionsLeft.setVisibility(View.GONE);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set before refreshToolbar and showPage, which both return while no instance is set.
        instance = this;
        refreshToolbar();
        // The first page comes from the "page" argument (MainActivity passes a deep link's page),
        // home otherwise.
        Bundle args = getArguments();
        // A deep link with iph=club arrives here as page 33.
        int page = args != null ? args.getInt("page", PAGE_HOME) : PAGE_HOME;
        Bundle pageArgs = args != null ? args.getBundle("pageArgs") : null;
        showPage(page, pageArgs);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The check keeps a newer fragment's instance from being cleared.
        if (instance == this) instance = null;
    }

    /**
     * Builds the fragment of a page number; an unknown number gives the home tab.
     */
    static Fragment createPage(int page) {
        // PAGE_HOME itself, and gaps such as 5 or 9, fall to the default home page. Pages 52 and
        // 54 open the same charge card screen.
        switch (page) {
            case PAGE_BILLING:
                return TabBillingFragment.create();
            case PAGE_SERVICE:
                return TabServiceFragment.newInstance();
            case PAGE_FAVE:
                return new MyFaveFragment();
            case PAGE_SUPPORT:
                return TabSupportFragment.newInstance();
            case PAGE_SIM_INFO:
                return new ProfileGetSimInfoFragment();
            case PAGE_CDR:
                return new BillingSaveCdrPostPaidFragment();
            case PAGE_SECOND_PASSWORD:
                return new ProfileSecondPasswordSubMenuFragment();
            case PAGE_BILL_DETAILS:
                return new BillingGetBetweenDureBillMainPageFragment();
            case PAGE_PROFILE:
                return new MyProfileFragment();
            case PAGE_SUMMARY_CDR:
                return new BillingSaveSummaryCdrPostPaidFragment();
            case PAGE_WEB:
                return new WebViewFragment();
            case PAGE_TROUBLE_TICKETS:
                return new SupportRegisterAndTrackTTRequestFragment();
            case PAGE_CLUB:
                return new ClubFragment();
            case PAGE_DATA_PACKAGE_USAGE:
                return new ServiceGetDataPackageUsageFragment();
            case PAGE_VOICE_MAIL:
                return new ServiceVoiceMessageFragment();
            case PAGE_CLUB_ORDER:
                return new ClubCompleteOrder();
            case PAGE_CLUB_MY_GIFTS:
                return new ClubMyGiftsFragment();
            case PAGE_VAS:
                return new ServiceVasFragment();
            case PAGE_CLUB_ORDER_RESULT:
                return new ClubCompleteOrderResultFragment();
            case PAGE_CUSTOM_WEB:
                return new CustomWebViewFragment();
            case PAGE_CLUB_CHARGE_CARD:
            case PAGE_CHARGE_CARD:
                return new BillingBuyChargeCardFragment();
            case PAGE_ROAMING_PACKAGE:
                return new ServiceBuyRoamingPackageFragment();
            case PAGE_CALL_PACKAGES:
                return new ServiceMonthlyCallPackagesFragment();
            case PAGE_SMS_PACKAGES:
                return new ServiceBuySmsPackageFragment();
            case PAGE_SEARCH:
                return new SearchFragment();
            case PAGE_MESSAGES:
                return new NotificationFragment();
            default:
                return new MyMainPageFragment();
        }
    }

    /**
     * Shows page number `page` in the main container. Single screens get "showHeader" = true (their
     * header leads back to their tab); the caller's arguments are laid over that. Tabs 0..4 select
     * their tab; other pages hide the tab indicator. Does nothing while no main page is shown.
     */
    public static void showPage(int page, Bundle arguments) {
        DrawerMainPageFragment main = instance;
        // Calls made before the view is up or after the fragment is detached are dropped without
        // notice.
        if (main == null || main.getActivity() == null || !main.isAdded()) return;
        Fragment fragment = createPage(page);
        // Arguments already set by create() or newInstance() are kept; the new ones are added on
        // top.
        Bundle args = fragment.getArguments() != null ? fragment.getArguments() : new Bundle();
        // Page 33 gets showHeader = true. The caller's arguments are laid over it, so a caller can
        // set it back to false.
        if (page > PAGE_SUPPORT) args.putBoolean("showHeader", true);
        if (arguments != null) args.putAll(arguments);
        fragment.setArguments(args);

        main.currentPage = page;
        // Negative numbers count as single screens. currentTab is left as it was, so back returns
        // to the last tab.
        if (page <= PAGE_SUPPORT && page >= 0) {
            main.currentTab = page;
            main.selectTab(page);
            highlightTabIndicator();
        } else {
            hideTabIndicator();
        }
        // The search field closes on every page change. The transaction below allows state loss
        // because these static calls can come after the activity saved its state, when commit()
        // would throw; such a change may then be lost on restore.
        main.searchInput.setVisibility(View.GONE);
        main.searchOptionsLeft.setVisibility(View.GONE);
        // The activity's manager holds the page: the old screens look it up there by R.id.flContainer.
        main.getActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.flContainer, fragment, fragment.getClass().getName())
                .commitAllowingStateLoss();
    }

    /**
     * Opens a web page inside the app: page `page` (28 = plain web view, 50 = the one that knows
     * the operator's own links) with its "source" argument set to `url`.
     */
    public static void showPageWithSource(String url, int page) {
        // showPageWithSource(url, 28) opens the plain web view with "source" = url.
        Bundle args = new Bundle();
        args.putString("source", url);
        showPage(page, args);
    }

    private void selectTab(int position) {
        TabLayout.Tab tab = tabLayout.getTabAt(position);
        // An already selected tab is not selected again, so onTabReselected does not fire from
        // here either.
        if (tab != null && !tab.isSelected()) {
            // tab.select() runs the listener at once, and this flag stops it from calling showPage
            // a second time.
            selectingTab = true;
            tab.select();
            selectingTab = false;
        }
    }

    /**
     * Screens that are not one of the tabs (search, messages, about) hide the selected-tab line.
     */
    public static void hideTabIndicator() {
        DrawerMainPageFragment main = instance;
        if (main == null || main.tabLayout == null) return;
        // The colour is made transparent and the selection is kept, so tapping that tab fires
        // onTabReselected and reopens it.
        main.tabLayout.setSelectedTabIndicatorColor(android.graphics.Color.TRANSPARENT);
    }

    /**
     * Tab screens show the selected-tab line again.
     */
    public static void highlightTabIndicator() {
        DrawerMainPageFragment main = instance;
        if (main == null || main.tabLayout == null || main.getContext() == null) return;
        main.tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(main.getContext(), R.color.tab_indicator));
    }

    /**
     * Shows the unread-messages count (kept by Application as the sim-serial string) in the
     * toolbar badge; no badge at 0.
     */
    public static void refreshToolbar() {
        DrawerMainPageFragment main = instance;
        if (main == null || main.badgeCount == null) return;
        String count = Application.getSimSerial();
        // "3" shows a badge of 3, while null, "" and "0" hide the badge.
        boolean show = count != null && !count.isEmpty() && !"0".equals(count);
        main.badgeCount.setText(show ? count : "");
        main.badgeCount.setVisibility(show ? View.VISIBLE : View.GONE);
        // The right search options follow currentPage only when this method runs; showPage does
        // not call it.
        main.searchOptionsRight.setVisibility(main.currentPage > PAGE_SUPPORT ? View.VISIBLE : View.GONE);
    }

    /**
     * Opens page `page` again with a new screen, so it reloads what it shows.
     */
    public static void refresh(int page) {
        // A new fragment is always built, and any arguments the page had before are not passed
        // again.
        showPage(page, null);
    }

    void onProfileClicked() {
        showPage(PAGE_PROFILE, null);
    }

    /**
     * The first tap shows the search field and its submit button; with the field shown it hides
     * them again.
     */
    void onSearchClicked() {
        // Each tap flips both views together, so the field and its submit button are always shown
        // or hidden as a pair.
        boolean show = searchInput.getVisibility() != View.VISIBLE;
        searchInput.setVisibility(show ? View.VISIBLE : View.GONE);
        searchOptionsLeft.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) searchInput.requestFocus();
    }

    /**
     * Hands the typed words to SearchFragment (it reads them back from Application) and opens it.
     */
    void submitSearch() {
        String words = searchInput.getText().toString().trim();
        // Blank or whitespace-only input is ignored.
        if (words.isEmpty()) return;
        // Whatever Application held before is replaced by the words.
        Application.setSessionToken(words);
        showPage(PAGE_SEARCH, null);
    }

    void onMessagesClicked() {
        showPage(PAGE_MESSAGES, null);
    }

    /**
     * From a single screen back goes to the last tab; on a tab it leaves like the system back key.
     */
    void onNavigationBack() {
        // On a tab, the activity's back runs, which asks handleBack and shows the exit dialog when
        // that returns false.
        if (currentPage > PAGE_SUPPORT) {
            showPage(currentTab, null);
        } else {
            FragmentActivity activity = getActivity();
            if (activity != null) activity.onBackPressed();
        }
    }

    /**
     * MainActivity's back key: a launcher tab steps back a menu level, a single screen returns to its
     * tab; false when there is nothing to step back (then the app asks to exit).
     */
    public static boolean handleBack() {
        DrawerMainPageFragment main = instance;
        if (main == null || main.getActivity() == null) return false;
        // A launcher tab steps back through its own menu levels first.
        Fragment page = main.getActivity().getSupportFragmentManager().findFragmentById(R.id.flContainer);
        // A false from handleBackPress is treated here as handled, so back stops at the launcher
        // tab.
        if (page instanceof LauncherFragment && !((LauncherFragment) page).handleBackPress()) return true;
        // On a tab with nothing left to step back, false lets MainActivity ask to exit.
        if (main.currentPage <= PAGE_SUPPORT) return false;
        main.onNavigationBack();
        return true;
    }
}
