/*
 * One Robolectric test walks from the main activity's packages tab to the companion packages page
 * against the fake backend in Host. It opens the group list, picks the third group and waits for
 * the internet plans fragment and its three packages. The plan's activate button must record
 * nothing while the terms box is unticked and must record an incentive once it is ticked. The
 * first package is then bought from credit through a confirmation sheet, which lowers the balance
 * and adds the package, and its direct-payment button opens the payment choice showing the
 * package's formatted price.
 */
package ir.nortetec.ecareapp.club;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.concurrent.TimeUnit;

import ir.nortetec.ecareapp.Host;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.backend.SubscriberState;
import ir.nortetec.ecareapp.ui.activity.MainActivity;
import ir.nortetec.ecareapp.ui.adapter.packages_adapter.GenericBuyPackageAdapter;
import ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.home.incentive_usages.BuyHamrahiPackagesFragment;
import ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.home.incentive_usages.IncentiveNetFragment;
import ir.nortetec.ecareapp.ui.fragment.payment.ChoosingTypeOfPaymentFragment;
import ir.nortetec.ecareapp.utils.AppUtils;
import ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.packages.PackagesFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * The companion (Hamrahi) packages page (packages tab, buy, the companionship group): its plan is turned on only with the
 * terms ticked; a listed package is bought from credit, or its Buy goes to the payment choice with its price.
 */
@RunWith(RobolectricTestRunner.class)
public class CompanionPackagesTest {

    Host host;
    /**
     * The first line of the signed-in subscriber, whose balance and packages show whether the
     * purchase went through.
     */
    SubscriberState.Line line;

    @Before
    public void setUp() throws Exception {
        host = new Host();
        host.signIn();
        line = host.backend.state().lines.get(0);
    }

    @After
    public void tearDown() {
        host.stop();
    }

    void tap(View view) {
        // Moves the fake clock a second before each click so screens that ignore taps coming too
        // soon after the last one take it, then idles before and after.
        ShadowSystemClock.advanceBy(1, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        host.idle();
    }

    @Test
    public void theCompanionPlanNeedsItsTermsAndAListedPackageIsBoughtFromCredit() throws Exception {
        MainActivity main = host.launch(MainActivity.class, new Intent(host.context(), MainActivity.class));
        host.tab(main, R.id.packages_fragment);
        Fragment navHost = main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_main_activity);
        // The packages page is the navigation host's primary fragment once the tab switch has
        // settled.
        assertTrue(host.waitFor(() -> navHost.getChildFragmentManager().getPrimaryNavigationFragment() instanceof PackagesFragment));
        tap(((PackagesFragment) navHost.getChildFragmentManager().getPrimaryNavigationFragment()).buyPackageBtn);
        RecyclerView groups = main.findViewById(R.id.dynamic_package_item_rv);
        assertTrue(host.waitFor(() -> groups.getAdapter() != null));
        // A height spec of 0 is UNSPECIFIED, so the group list measures as tall as its rows need
        // and row 2 gets a view holder.
        groups.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        groups.layout(0, 0, 1080, 1920);
        tap(groups.findViewHolderForAdapterPosition(2).itemView); // internet, voice, companionship
        Fragment page = main.getSupportFragmentManager().findFragmentById(R.id.container_full_page);
        assertTrue(page instanceof BuyHamrahiPackagesFragment);
        // The internet plans fragment is a child of the companion page, placed in that page's own
        // frame.
        assertTrue(host.waitFor(() -> page.getChildFragmentManager().findFragmentById(R.id.frame_container_incentive_plans_fragment) instanceof IncentiveNetFragment));
        IncentiveNetFragment net = (IncentiveNetFragment) page.getChildFragmentManager().findFragmentById(R.id.frame_container_incentive_plans_fragment);
        assertTrue(host.waitFor(() -> net.packageList != null));
        assertEquals(3, net.packageList.size());

        // terms not ticked: nothing is turned on
        tap(net.activateBtn);
        // With the terms unticked, the activate button sends nothing, so the backend has no
        // incentive at all.
        assertTrue(host.backend.state().club.incentives.isEmpty());
        // The checkbox is ticked directly rather than through a tap.
        net.netCheckBox.setChecked(true);
        tap(net.activateBtn);
        assertTrue(host.waitFor(() -> host.backend.state().club.incentives.get(line.msisdn) != null));

        RecyclerView list = net.netRv;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        GenericBuyPackageAdapter.BuyPackageVh row = (GenericBuyPackageAdapter.BuyPackageVh) list.findViewHolderForAdapterPosition(0);
        // Balance and package count are taken before the purchase so the wait below can tell that
        // both changed.
        long balance = line.balance;
        int count = line.packages.size();
        tap(row.activePackageFromFromBillOrCreditBtn.button);
        // The sheet is shown through the plans fragment's child manager, not the activity's, and
        // uses the rules sheet's button id.
        Fragment sheet = net.getChildFragmentManager().findFragmentByTag("confirmation_incentive_net");
        assertNotNull(sheet);
        tap(sheet.getView().findViewById(R.id.positive_btn_confirmation_rules_bottom_sheet));
        assertTrue(host.waitFor(() -> line.balance < balance && line.packages.size() > count));
        // The newest package on the line carries the first listed package's title.
        assertEquals(net.packageList.get(0).getTitle(), line.packages.get(line.packages.size() - 1).name);

        // its Buy goes to the payment choice with its price
        tap(row.activePackageByDirectPayment);
        assertTrue(host.waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.container_full_page) instanceof ChoosingTypeOfPaymentFragment));
        ChoosingTypeOfPaymentFragment checkout = (ChoosingTypeOfPaymentFragment) main.getSupportFragmentManager().findFragmentById(R.id.container_full_page);
        // The payment page shows the package amount as formatted by AppUtils.formatPrice.
        assertEquals(AppUtils.formatPrice(main, net.packageList.get(0).getAmount()), checkout.purchaseAmountTv.getText().toString());
    }
}
