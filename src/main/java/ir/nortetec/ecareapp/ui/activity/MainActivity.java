/*
 * Runs the app's main screen: a bottom navigation bar tied to a Navigation component host, plus a
 * full-page overlay container that can be shown or hidden. On creation it reads the current SIM
 * type and uses it to pick the prepaid or postpaid menu. It also uses it to choose which Firebase
 * messaging topic to join and which to leave, and, on Android 7.1 and later, to choose the third
 * of three launcher shortcuts published when none exist. The menu items are gathered into `items`,
 * and that one list is handed to the selection and destination listeners. setSelectedMenuIcon
 * gives one item its "on" icon, while updateMenuIcons resets every other item to its plain icon. A
 * return from the market flow is forwarded to a web page taken from the app config.
 */
package ir.nortetec.ecareapp.ui.activity;

import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.NavigationUI;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.messaging.FirebaseMessaging;

import ir.nortetec.ecareapp.MciApp;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.ui.service.ServiceType;
import ir.nortetec.ecareapp.ui.sim.SimType;
import ir.nortetec.ecareapp.utils.DeviceUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Registers itself as the reselect listener, so reselecting the current tab does nothing instead
 * of going through item selection.
 */
public class MainActivity extends BaseActivity implements BottomNavigationView.OnNavigationItemReselectedListener {
    public static final String TAG = MainActivity.class.getName();

    @BindView(R.id.bottom_navigation_main_activity)
    public BottomNavigationView bottomNavigationView;
    @BindView(R.id.container_full_page)
    public FrameLayout fullPageFrameLayout;

    /**
     * Null until onCreate assigns it; onBackPressed reads it, so back handling assumes onCreate
     * has finished.
     */
    public NavController navController;
    /** The five bottom menu items, in menu order. */
    public ArrayList<MenuItem> items;


    /**
     * Joins one plan topic and leaves the other, so the device stays on only one of the two
     * topics. For example, true subscribes to "prepaid" and unsubscribes from "postpaid"; false
     * does the reverse.
     */
    public final void subscribeToPlanTopics(boolean isPrepaid) {
        String onTopic = "", offTopic = "";
        if (isPrepaid) {
            onTopic = "prepaid";
            offTopic = "postpaid";
        } else {
            onTopic = "postpaid";
            offTopic = "prepaid";
        }
        // Subscribe and unsubscribe are separate asynchronous tasks with no ordering between them;
        // each listener is handed the topic name it reports on.
        FirebaseMessaging.getInstance().subscribeToTopic(onTopic)
                .addOnCompleteListener(new PrepaidTopicListener(onTopic));


        FirebaseMessaging.getInstance().unsubscribeFromTopic(offTopic)
                .addOnCompleteListener(new PostpaidTopicListener(offTopic));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The locale context is reapplied first, then the change is passed to the superclass.
        setLocaleContext(this);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Binding must follow setContentView, because the bound views are looked up in the decor
        // view; before this call both bound fields are null.
        ButterKnife.bind(this, getWindow().getDecorView());

        Intent intent;
        Bundle bundle;
        if (getIntent() != null) {
            intent = getIntent();
            bundle = intent.getExtras();
        }


        // ShortcutManager exists only from API 25 (N_MR1) up. Shortcuts are built only when no
        // dynamic ones exist, so the charge-or-bill choice made when they were first added stays
        // until they are removed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            ShortcutManager shortcutManager = getSystemService(ShortcutManager.class);
            List<ShortcutInfo> newShortcutList = shortcutManager.getDynamicShortcuts();
            boolean shortcutAdded = newShortcutList.size() != 0;
            if (!shortcutAdded) {

                // Each shortcut intent opens LauncherActivity with action "open_shortcut" and a
                // "shortcut_name" extra holding a ServiceType constant name.
                Intent buyPackIntent = new Intent(this, LauncherActivity.class);
                buyPackIntent.putExtra("shortcut_name", ServiceType.BUY_NET_PACKAGE.name());
                buyPackIntent.setAction("open_shortcut");
                buyPackIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);

                Intent shopIntent = new Intent(this, LauncherActivity.class);
                shopIntent.putExtra("shortcut_name", ServiceType.CLUB.name());
                shopIntent.setAction("open_shortcut");
                shopIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);

                // The "shortcut_name" extra for this intent is filled in below, once the SIM type
                // is known.
                Intent theOtherIntent = new Intent(this, LauncherActivity.class);
                theOtherIntent.setAction("open_shortcut");
                theOtherIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);


                ShortcutInfo shopShortcut = new ShortcutInfo.Builder(this, "CLUB_SHORTCUT")
                        .setShortLabel(getString(R.string.customers_club))
                        .setIntent(shopIntent)
                        .setIcon(Icon.createWithResource(this, R.drawable.club_faq))
                        .build();
                ShortcutInfo buyPackShortcut = new ShortcutInfo.Builder(this, "PACKAGE_SHORTCUT")
                        .setShortLabel(getString(R.string.buy_net_package))
                        .setIntent(buyPackIntent)
                        .setIcon(Icon.createWithResource(this, R.drawable.internet_package))
                        .build();
                ShortcutInfo theOtherShortcut;

                // Both branches use the id "CHARGE_OR_BILL_SHORTCUT". A prepaid number gets a
                // buy-charge shortcut (BUY_CHARGE); any other type gets a pay-bill shortcut
                // (BILL).
                if (getSimTypeForMsisdn(DeviceUtils.getCurrentMsisdn(this)).equals(SimType.PREPAID)) {
                    theOtherIntent.putExtra("shortcut_name", ServiceType.BUY_CHARGE.name());
                    theOtherShortcut = new ShortcutInfo.Builder(this, "CHARGE_OR_BILL_SHORTCUT")
                            .setShortLabel(getString(R.string.buy_charge))
                            .setIntent(theOtherIntent)
                            .setIcon(Icon.createWithResource(this, R.drawable.charge_services))
                            .build();
                } else {
                    theOtherIntent.putExtra("shortcut_name", ServiceType.BILL.name());
                    theOtherShortcut = new ShortcutInfo.Builder(this, "CHARGE_OR_BILL_SHORTCUT")
                            .setShortLabel(getString(R.string.pay_bill))
                            .setIntent(theOtherIntent)
                            .setIcon(Icon.createWithResource(this, R.drawable.bill_faq))
                            .build();
                }
                // Shortcuts are added in this order: net package, charge or bill, club.
                shortcutManager.addDynamicShortcuts(Arrays.asList(buyPackShortcut, theOtherShortcut, shopShortcut));
            }

        }

        // The same list object is stored in the field and passed to both listeners below, so all
        // of them see the items added here.
        ArrayList<MenuItem> items = new ArrayList<>();
        this.items = items;
        if (getCurrentSimType().equals(SimType.PREPAID)) {
            subscribeToPlanTopics(true);
            // Only the prepaid bar gets the container_color background; the postpaid bar keeps its
            // layout default.
            bottomNavigationView.inflateMenu(R.menu.prepaid_bottom_menu);
            bottomNavigationView.setBackground(new ColorDrawable(ContextCompat.getColor(this, R.color.container_color)));

            final Menu menu = bottomNavigationView.getMenu();

            // Home is given its "on" icon up front, the same icon setSelectedMenuIcon uses for the
            // home case.
            menu.findItem(R.id.home_fragment).setIcon(R.drawable.home_on);

            // The second slot is the only difference between the menus: charge for prepaid, bill
            // for postpaid.
            items.add(menu.findItem(R.id.home_fragment));
            items.add(menu.findItem(R.id.charge_fragment));
            items.add(menu.findItem(R.id.packages_fragment));
            items.add(menu.findItem(R.id.services_fragment));
            items.add(menu.findItem(R.id.wallet_fragment));
        } else {
            subscribeToPlanTopics(false);
            bottomNavigationView.inflateMenu(R.menu.postpaid_bottom_menu);
            final Menu menu = bottomNavigationView.getMenu();

            menu.findItem(R.id.home_fragment).setIcon(R.drawable.home_on);

            items.add(menu.findItem(R.id.home_fragment));
            items.add(menu.findItem(R.id.bill_fragment));
            items.add(menu.findItem(R.id.packages_fragment));
            items.add(menu.findItem(R.id.services_fragment));
            items.add(menu.findItem(R.id.wallet_fragment));
        }


        // Requires the activity_main layout to contain the nav host fragment with this id.
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment_main_activity);


        this.navController = navController;


        BottomNavigationView bottomNavigationView = this.bottomNavigationView;
        // The item-selected listener set below replaces the one this call installs, so taps are
        // handled by MenuItemSelectionListener.
        NavigationUI.setupWithNavController(bottomNavigationView, navController);


        this.bottomNavigationView.setOnNavigationItemReselectedListener(this);
        this.bottomNavigationView.setOnNavigationItemSelectedListener(new MenuItemSelectionListener(this, items));


        navController.addOnDestinationChangedListener(new DestinationChangedListener(this, items));
        getSupportFragmentManager().addOnBackStackChangedListener(new BackStackListener(this));


        // Runs only when the launching intent carries "from_ewano_market" set to true; the success
        // flag defaults to false when absent.
        if (getIntent() != null && getIntent().getBooleanExtra("from_ewano_market", false)) {
            boolean succeed = getIntent().getBooleanExtra("ewano_market_succeed", false);
            String url = MciApp.instance.getConfigResult().getResult().getData().getRequirement().getHamyarShipping();
            // With no URL in the config, an error snackbar is shown instead of opening the web
            // page.
            if (url != null) {
                Intent i = new Intent(this, GenericWebViewActivity.class);
                i.putExtra("web_url", url);
                i.putExtra("web_title", getString(R.string.inplace_service));
                i.putExtra("ewano_market_succeed", succeed);
                // Any URL containing "shipping" also passes "is_from_shipping" to the web page.
                if (url.contains("shipping")) {
                    i.putExtra("is_from_shipping", true);
                }
                startActivity(i);
            } else {
                showErrorSnackbar(getString(R.string.general_error));
            }
        }

        // Called at the end of every onCreate, after the navigation is set up.
        requestNotificationPermission();

    }

    /**
     * Back with no full page open: from another tab's page the home tab comes back (as those pages' own back
     * steps go home); from the home page the app closes, as HomeFragment's back step does.
     */
    @Override
    public void onBackPressed() {
        // For example, on the packages tab with an empty fragment back stack, back selects the
        // home tab. With back stack entries, or on home itself, the default behaviour runs.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0 && navController.getCurrentDestination() != null
                && navController.getCurrentDestination().getId() != R.id.home_fragment)
            bottomNavigationView.setSelectedItemId(R.id.home_fragment);
        else
            super.onBackPressed();
    }

    /** Reselecting the current tab keeps its page as it is. */
    @Override
    public void onNavigationItemReselected(MenuItem item) {
    }

    /** The home page is shown: the status bar takes the home page's colour. */
    public void onHomeCreated() {
        applyHomeStatusBarColor();
    }

    /** The services page is shown: the status bar takes the other pages' colour. */
    public void onServicesPageOpened() {
        applyStatusBarColor();
    }

    /**
     * The null check covers calls made before ButterKnife has bound the view.
     */
    public void showFullPageLayout() {
        if (fullPageFrameLayout != null) {
            fullPageFrameLayout.setVisibility(View.VISIBLE);
        }
    }

    public void hideFullPageLayout() {
        if (fullPageFrameLayout != null) {
            fullPageFrameLayout.setVisibility(View.GONE);
        }
    }

    /**
     * A null item is ignored, and ids outside these six keep their current icon. This only sets
     * the "on" icon; clearing the others is left to updateMenuIcons.
     */
    public void setSelectedMenuIcon(MenuItem selectedItem) {
        if (selectedItem != null) {
            switch (selectedItem.getItemId()) {
                case R.id.charge_fragment:
                    selectedItem.setIcon(R.drawable.my_charge_on);
                    break;
                case R.id.bill_fragment:
                    selectedItem.setIcon(R.drawable.transaction_list_on);
                    break;
                case R.id.packages_fragment:
                    selectedItem.setIcon(R.drawable.my_packages_on);
                    break;
                case R.id.home_fragment:
                    selectedItem.setIcon(R.drawable.home_on);
                    break;
                case R.id.services_fragment:
                    selectedItem.setIcon(R.drawable.services_on);
                    break;
                case R.id.wallet_fragment:
                    selectedItem.setIcon(R.drawable.suppport_on);
                    break;
            }
        }

    }

    /** The support page is shown as a tab: the fifth tab is checked with its "on" icon, the others plain. */
    public void updateBottomNavigation() {
        // Only the wallet_fragment item is touched here; its "on" icon is the support one.
        MenuItem item = bottomNavigationView.getMenu().findItem(R.id.wallet_fragment);
        item.setChecked(true);
        setSelectedMenuIcon(item);
        updateMenuIcons(this, items, item.getItemId());
    }

    /**
     * Sets the plain icon on every item except the one with itemId, which is left as it is. For
     * example, itemId = packages_fragment resets home, charge or bill, services and wallet,
     * leaving packages for setSelectedMenuIcon. Ids outside the switch are skipped.
     */
    public static void updateMenuIcons(MainActivity activity, ArrayList<MenuItem> items, int itemId) {
        int size = items.size();
        for (MenuItem item : items) {
            if (item.getItemId() != itemId) {
                switch (item.getItemId()) {
                    case R.id.charge_fragment:

                        item.setIcon(R.drawable.my_charge);

                        break;
                    case R.id.bill_fragment:

                        item.setIcon(R.drawable.transaction_list);

                        break;
                    case R.id.packages_fragment:

                        item.setIcon(R.drawable.my_packages);

                        break;
                    case R.id.home_fragment:

                        item.setIcon(R.drawable.home);

                        break;
                    case R.id.services_fragment:

                        item.setIcon(R.drawable.services);

                        break;
                    case R.id.wallet_fragment:

                        item.setIcon(R.drawable.suppport);

                        break;
                }
            }
        }
    }
}
