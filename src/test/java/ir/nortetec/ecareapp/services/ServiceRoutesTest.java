/*
 * Opens screens from the services tab's items and checks which activity each one starts and what
 * it requests on opening. Each test assigns page from the services tab before open or tap is used.
 * open returns to the main activity, taps the item, idles and follows the started intent. The
 * bomino test checks that the password status is looked up at every tap, and the toll test checks
 * that a result from TollActivity makes the page fetch the line's active services again.
 */
package ir.nortetec.ecareapp.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import ir.nortetec.ecareapp.Host;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.backend.SubscriberState;
import ir.nortetec.ecareapp.data.model.mci_services.ServiceItemModel;
import ir.nortetec.ecareapp.ui.activity.DiagramActivity;
import ir.nortetec.ecareapp.ui.activity.cinema.CinemaHamrahActivity;
import ir.nortetec.ecareapp.ui.activity.services.ConversationDetailsActivity;
import ir.nortetec.ecareapp.ui.activity.services.LaunchEwanoService;
import ir.nortetec.ecareapp.ui.activity.services.TollActivity;
import ir.nortetec.ecareapp.ui.activity.services.bomino.BominoServiceActivity;
import ir.nortetec.ecareapp.ui.activity.support.NewSupportActivity;
import ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.services.ServicesFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The services tab's items open their screens and the page reads the line's services again after one. */
@RunWith(RobolectricTestRunner.class)
public class ServiceRoutesTest {

    Host host;
    SubscriberState.Line line;
    /**
     * page is null until a test assigns it, and both open and tap dereference it.
     */
    ServicesFragment page;

    @Before
    public void setUp() throws Exception {
        host = new Host();
        host.signIn();
        line = host.backend.state().lines.get(0);
    }

    @After
    public void tearDown() {
        host.idle();
        host.stop();
    }

    /** Taps the item of the type and starts the screen it asks for. */
    Activity open(ServiceItemModel.MciServiceType type) throws Exception {
        // The test returns to the main activity first, so that each call works from the tab and
        // not from the screen opened before.
        host.back(page.requireActivity());
        tap(type);
        // idle lets the tap's work run until the start intent is issued, before follow reads it.
        host.idle();
        return host.follow(page.requireActivity());
    }

    void tap(ServiceItemModel.MciServiceType type) {
        Ui.tap(ServicesCatalogueTest.item(page, type));
    }

    @Test
    public void cinemaFinancialRecordsUsageAndSupportOpenFromTheirItems() throws Exception {
        page = Ui.servicesTab(host);
        assertTrue(open(ServiceItemModel.MciServiceType.MOVIE) instanceof CinemaHamrahActivity);
        // The cinema page asks the backend for its movies when it opens.
        assertTrue(host.waitFor(() -> host.backend.lastRequest("/cinema/movies") != null));
        assertTrue(open(ServiceItemModel.MciServiceType.FINANCIAL) instanceof LaunchEwanoService);
        assertTrue(open(ServiceItemModel.MciServiceType.CDR_DETAILS) instanceof ConversationDetailsActivity);
        // The usage-records page requests /cdr/records when it opens.
        assertTrue(host.waitFor(() -> host.backend.lastRequest("/cdr/records") != null));
        assertTrue(open(ServiceItemModel.MciServiceType.SUMMARY_DETAILS) instanceof DiagramActivity);
        assertTrue(open(ServiceItemModel.MciServiceType.SUPPORT) instanceof NewSupportActivity);
    }

    @Test
    public void bominoOpensWithTheLinesPasswordStatusSoAddingAChildAsksForIt() throws Exception {
        // With a password on the line's bominoParent record, the status passed to the screen is
        // ACTIVE.
        host.backend.state().servicePages.bominoParent(line.msisdn).password = "1234";
        page = Ui.servicesTab(host);
        tap(ServiceItemModel.MciServiceType.BOMINO);
        // The screen starts only after a backend lookup, so the test polls for the intent instead
        // of reading it at once.
        assertTrue(host.waitFor(() -> shadowOf(page.requireActivity()).peekNextStartedActivity() != null));
        BominoServiceActivity bomino = (BominoServiceActivity) host.follow(page.requireActivity());
        assertEquals("ACTIVE", bomino.getIntent().getStringExtra("bomino_pass_status"));
        assertTrue(host.waitFor(() -> bomino.addChildBtn.isShown()));
        Ui.tap(bomino.addChildBtn);
        // With the status ACTIVE, adding a child first opens passwordSheet.
        assertNotNull(bomino.passwordSheet);
        assertTrue(bomino.passwordSheet.isShowing());

        // the status is asked for at each opening: without a password, none is asked for
        host.backend.state().servicePages.bominoParent(line.msisdn).password = null;
        host.back(page.requireActivity());
        tap(ServiceItemModel.MciServiceType.BOMINO);
        assertTrue(host.waitFor(() -> shadowOf(page.requireActivity()).peekNextStartedActivity() != null));
        // A null password now gives INACTIVE, which shows the status is read again at each tap.
        assertEquals("INACTIVE", host.follow(page.requireActivity()).getIntent().getStringExtra("bomino_pass_status"));
    }

    @Test
    public void turningTollOffRefreshesTheServicesPage() throws Exception {
        // With "TOLL" in the line's services before the tab opens, the page reports
        // hasTollService.
        line.services.add("TOLL");
        page = Ui.servicesTab(host);
        assertTrue(host.waitFor(() -> page.hasTollService));
        Activity main = page.requireActivity();
        tap(ServiceItemModel.MciServiceType.TOLL);
        // The intent is only peeked, so follow can still start it and it can later be passed to
        // receiveResult.
        Intent opened = shadowOf(main).peekNextStartedActivity();
        TollActivity toll = (TollActivity) host.follow(main);
        assertTrue(toll.statusSwitch.isChecked());
        Ui.tap(toll.statusSwitch);
        // Turning the switch off removes TOLL from the line, and the screen sets RESULT_OK.
        assertTrue(host.waitFor(() -> shadowOf(toll).getResultCode() == Activity.RESULT_OK));
        assertFalse(line.services.contains("TOLL"));

        // The log is cleared so that the /services/active request seen next comes after the
        // result.
        host.backend.clearRequests();
        // The toll result reaches the main activity together with the intent that started the
        // screen.
        shadowOf(main).receiveResult(opened, shadowOf(toll).getResultCode(), null);
        host.back(main);
        assertTrue(host.waitFor(() -> host.backend.lastRequest("/services/active") != null));
        host.idle();
        assertFalse(page.hasTollService);
        tap(ServiceItemModel.MciServiceType.TOLL);
        // The extra defaults to true in this read, so getting false shows it was sent as false and
        // not left out.
        assertFalse(shadowOf(main).getNextStartedActivity().getBooleanExtra("toll_status", true));
    }
}
