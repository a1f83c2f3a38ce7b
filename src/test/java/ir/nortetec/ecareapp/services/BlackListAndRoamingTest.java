/*
 * Robolectric tests that drive the black-list and roaming screens against the backend state
 * reached through host.backend. setUp gives the subscriber a second postpaid line before signing
 * in, and tearDown stops the host after each test. Each test opens a screen, waits for its data or
 * idles the main looper, then lays lists out through row to click or read their rows. The
 * black-list test sets the second line's flag in the state and expects it cleared there after the
 * exit button is pressed.
 */
package ir.nortetec.ecareapp.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import ir.nortetec.ecareapp.Host;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.backend.SubscriberState;
import ir.nortetec.ecareapp.data.model.mci_services.ServiceItemModel;
import ir.nortetec.ecareapp.ui.activity.services.BlackListActivity;
import ir.nortetec.ecareapp.ui.activity.services.RoamingActivity;
import ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.services.roaming.BuyRoamingPackageFragment;
import ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.services.roaming.RoamingCountriesFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

/** The black list of the own numbers and leaving it; roaming countries and their package sheet. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BlackListAndRoamingTest {

    /**
     * Built fresh in every setUp and stopped in tearDown, so no screen or backend state carries
     * over between tests.
     */
    Host host;
    /**
     * The extra line the black-list test marks directly in the backend state and later reads back
     * to see whether the backend took it off the list.
     */
    SubscriberState.Line second;

    @Before
    public void setUp() throws Exception {
        host = new Host();
        second = new SubscriberState.Line("09351112233", "POSTPAID");
        // The line goes into the state before host.signIn() runs, so it is already there when the
        // app signs in.
        host.backend.state().lines.add(second);
        host.signIn();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * RecyclerView binds view holders only during layout; without the measure and layout calls,
     * findViewHolderForAdapterPosition returns null and the itemView access throws.
     */
    static View row(RecyclerView list, int position) {
        // A measure spec of 0 is UNSPECIFIED with size 0, and the layout then gives the list a
        // fixed 1080 by 1920 box; only rows that fit in that box get a holder.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void aBlackListedNumberIsPickedAndTakenOffTheList() throws Exception {
        // Set before the screen opens, so its first load already lists this number.
        second.blackListed = true;
        BlackListActivity page = (BlackListActivity) ServicesCatalogueTest.openService(host, ServiceItemModel.MciServiceType.BLACK_LIST);
        assertTrue(host.waitFor(() -> page.recyclerView.getAdapter() != null));
        assertFalse(page.exitBlackListBtn.isEnabled()); // not before a number is chosen
        // only the black-listed number is offered
        assertEquals(1, page.recyclerView.getAdapter().getItemCount());
        View number = row(page.recyclerView, 0);
        // The row shows the stored number "09351112233" with one more leading 0, so only the
        // prefix is compared.
        assertTrue(((TextView) number.findViewById(R.id.acl_number_tv_item_adapter)).getText().toString().startsWith("009351112233"));
        number.performClick();
        assertTrue(page.exitBlackListBtn.isEnabled());
        host.screenshot(page, "services-black-list");

        // a tap is taken 300 ms after the one before it
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        page.exitBlackListBtn.performClick();
        // Both conditions are waited for together: the backend cleared the flag and the screen hid
        // the list.
        assertTrue(host.waitFor(() -> !second.blackListed && page.container.getVisibility() == View.GONE));
        assertEquals(page.getString(R.string.not_in_black_list), page.blackListTitle.getText().toString());
    }

    @Test
    public void noNumberOnTheListShowsTheHint() throws Exception {
        // Launched directly rather than through the services catalogue; this test black-lists no
        // line, so the hint should show.
        BlackListActivity page = host.launch(BlackListActivity.class, new Intent(host.context(), BlackListActivity.class));
        assertTrue(host.waitFor(() -> page.blackListDescription.getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, page.container.getVisibility());
    }

    @Test
    public void theFirstActivePackageCardShowsWhatRemainsInWords() throws Exception {
        RoamingActivity page = host.launch(RoamingActivity.class, new Intent(host.context(), RoamingActivity.class));
        // Reads the first package card; its remaining-amount text is two string resources joined
        // by a newline and a space.
        TextView remains = row(page.roamingRv, 0).findViewById(R.id.package_remains_description_tv);
        assertEquals(page.getString(R.string.minute_left) + "\n " + page.getString(R.string.from_fifty_minutes),
                remains.getText().toString());
    }

    @Test
    public void aCountryOpensItsPackageSheet() throws Exception {
        RoamingActivity page = host.launch(RoamingActivity.class, new Intent(host.context(), RoamingActivity.class));
        // Moves the clock 400 ms so the buy button's tap is not dropped by the 300 ms gap after
        // the screen opened.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        page.findViewById(R.id.buy_roaming_package_btn_roaming_activity).performClick();
        host.idle();
        // The countries list is looked up by the tag it was added under; a different tag would
        // make this null.
        RoamingCountriesFragment countries = (RoamingCountriesFragment) page.getSupportFragmentManager().findFragmentByTag("roaming_countries");
        assertNotNull(countries);
        // Position 7 is the country named "Turkey" in this data, as the sheet's title assertion
        // below confirms.
        row(countries.roamingPackagesRv, 7).performClick();
        host.idle();
        Fragment sheet = page.getSupportFragmentManager().findFragmentByTag("buy_roaming_package");
        assertTrue(sheet instanceof BuyRoamingPackageFragment);
        assertEquals("Turkey", ((BuyRoamingPackageFragment) sheet).countryName.getText().toString());
        assertEquals(2, ((BuyRoamingPackageFragment) sheet).roamingPackageRv.getAdapter().getItemCount());
        // Opening the package sheet also removes the countries fragment, so it is no longer added.
        assertFalse(countries.isAdded());
    }
}
