/*
 * Exercises the main page's services tab: it launches the main page, selects the services tab, and
 * takes the ServicesFragment that the navigation host holds as its primary navigation fragment.
 * item lays out the fragment's nested lists so that a service's item view can be found by type and
 * clicked. openService chains launch, tab, tap and follow so that other tests can reach a service
 * page the way a user does. Tests edit the backend state (line services, web and deep-link
 * services, hidden and disabled services) and sign in again when a change must reach the config
 * the tab loads.
 */
package ir.nortetec.ecareapp.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import ir.nortetec.ecareapp.Host;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.backend.SubscriberState;
import ir.nortetec.ecareapp.data.model.mci_services.MciServices;
import ir.nortetec.ecareapp.data.model.mci_services.ServiceItemModel;
import ir.nortetec.ecareapp.ui.activity.MainActivity;
import ir.nortetec.ecareapp.ui.activity.services.IncentivePlanActivity;
import ir.nortetec.ecareapp.ui.activity.services.TollActivity;
import ir.nortetec.ecareapp.ui.activity.services.VoiceMailActivity;
import ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.services.ServicesFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

/**
 * The services tab lists the config's sections, marks the line's active services, opens a
 * service by its item, and opens a web service with a one-time token.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ServicesCatalogueTest {

    Host host;
    SubscriberState.Line line;
    /**
     * Set by openServicesTab and used by the tests to read the activities the main page started.
     */
    MainActivity main;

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

    /** The services tab of the main page, as its bottom-navigation item opens it. */
    ServicesFragment openServicesTab() {
        main = host.launch(MainActivity.class, new Intent(host.context(), MainActivity.class));
        host.tab(main, R.id.services_fragment);
        host.idle();
        // The tab lives in the navigation host's child fragment manager, so the host fragment is
        // looked up first, and its primary navigation fragment is the current tab.
        return (ServicesFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_main_activity)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The page a service's item opens, reached as the user does: the services tab, then the item. */
    public static Activity openService(Host host, ServiceItemModel.MciServiceType type) throws Exception {
        MainActivity main = host.launch(MainActivity.class, new Intent(host.context(), MainActivity.class));
        host.tab(main, R.id.services_fragment);
        host.tap(item((ServicesFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_main_activity)
                .getChildFragmentManager().getPrimaryNavigationFragment(), type));
        // Returns the page that the tap started, followed from the main page; callers cast it to
        // the page class they expect.
        return host.follow(main);
    }

    /** The item of the given type in its section, as shown on the page. */
    public static View item(ServicesFragment page, ServiceItemModel.MciServiceType type) {
        // Sections and their items are nested RecyclerViews, so the outer list is found first and
        // then the inner list of each section.
        RecyclerView sections = page.mciServicesRv;
        sections.measure(0, 0);
        // The tall layout makes the outer list bind a holder for every section;
        // findViewHolderForAdapterPosition returns null for positions that were not laid out.
        sections.layout(0, 0, 1080, 20000);
        for (int s = 0; s < page.mciServices.size(); s++) {
            MciServices section = page.mciServices.get(s);
            // A section is skipped when it has no services or when its category is not a substring
            // of this comma-joined list, so sections of other categories are never searched.
            if (section.getServices() == null || !"OTHER,SIM,VOICE,SMS,FINANCIAL".contains(section.getServiceCat().getService().getCat())) continue;
            for (int i = 0; i < section.getServices().size(); i++) {
                if (section.getServices().get(i).getServiceType() == type) {
                    // The section's index in mciServices is used as its adapter position, so the
                    // list and the adapter must be in the same order.
                    RecyclerView items = sections.findViewHolderForAdapterPosition(s).itemView.findViewById(R.id.service_items_rv);
                    items.measure(0, 0);
                    items.layout(0, 0, 1080, 2000);
                    return items.findViewHolderForAdapterPosition(i).itemView;
                }
            }
        }
        // Null when no searched section holds the type; the hidden-service test relies on this.
        return null;
    }

    @Test
    public void theTabMarksActiveServicesAndOpensAServiceByItsItem() throws Exception {
        // ROAMING and TOLL are put on the line before the tab opens, so their items get the active
        // badge and the toll item carries its status.
        line.services.add("ROAMING");
        line.services.add("TOLL");
        ServicesFragment page = openServicesTab();
        assertNotNull(page.servicesAdapter);
        // the config's five sections and the other-services section
        assertEquals(6, page.mciServices.size());
        // hasTollService is awaited because the line's statuses arrive after the list is built.
        assertTrue(host.waitFor(() -> page.hasTollService));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        host.screenshot(main, "services-catalogue");
        View roaming = item(page, ServiceItemModel.MciServiceType.ROAMING);
        // The badge shows only for services on the line: visible for roaming and gone for
        // voicemail.
        assertEquals(View.VISIBLE, roaming.findViewById(R.id.service_badge_cv).getVisibility());
        assertEquals(View.GONE, item(page, ServiceItemModel.MciServiceType.VOICEMAIL).findViewById(R.id.service_badge_cv).getVisibility());

        item(page, ServiceItemModel.MciServiceType.VOICEMAIL).performClick();
        assertTrue(host.follow(main) instanceof VoiceMailActivity);

        item(page, ServiceItemModel.MciServiceType.TOLL).performClick();
        Intent toll = shadowOf(main).getNextStartedActivity();
        assertEquals(TollActivity.class.getName(), toll.getComponent().getClassName());
        // The toll item passes the line's status as the toll_status extra, the same extra that
        // ServiceSwitchesTest passes by hand.
        assertTrue(toll.getBooleanExtra("toll_status", false));
    }

    @Test
    public void aWebServiceOpensWithAOneTimeTokenOfTheLine() throws Exception {
        ServicesFragment page = openServicesTab();
        // Cleared so that the only started activity afterwards is the one the web item opens.
        shadowOf(main).clearNextStartedActivities();
        item(page, ServiceItemModel.MciServiceType.HAMYAR).performClick();
        // The backend issues the token on the click, before the web page is started.
        assertTrue(host.waitFor(() -> !host.backend.state().webTokens.isEmpty()));
        assertTrue(host.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null));
        Intent web = shadowOf(main).getNextStartedActivity();
        // Only one token is issued in this test, so the first key is the one in the address.
        String token = host.backend.state().webTokens.keySet().iterator().next();
        // For example, with base URL B, line number N and token T, the address is B +
        // "web/HAMYAR/" + N + "?id=" + T.
        assertEquals(host.backend.baseUrl() + "web/HAMYAR/" + line.msisdn + "?id=" + token, web.getStringExtra("web_url"));
        assertTrue(host.backend.state().webTokens.get(token).startsWith(line.msisdn + " hamyar"));
        // the address serves the service's page for the line
        String html = new String(new URL(web.getStringExtra("web_url")).openStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(html.contains("Line " + line.msisdn));
    }

    @Test
    public void aConfigWithDeepLinksButNoWebServicesListsTheLinkAndItOpensItsPage() throws Exception {
        // With the web services removed, the added deep-link service is the dynamic item to find.
        host.backend.state().webServices.clear();
        host.backend.state().deepLinkServices.add(new SubscriberState.DeepLinkService("INCENTIVE", "Incentive plan", "INCENTIVE_PLAN", "OTHER"));
        // Signing in again makes the tab read the changed config.
        host.signIn();
        ServicesFragment page = openServicesTab();
        assertNotNull(page.servicesAdapter);
        shadowOf(main).clearNextStartedActivities();
        // Deep-link services appear as DYNAMIC items, and its "OTHER" category puts it in a
        // searched section; the test expects it to open the incentive plan page.
        item(page, ServiceItemModel.MciServiceType.DYNAMIC).performClick();
        assertTrue(host.follow(main) instanceof IncentivePlanActivity);
    }

    @Test
    public void aHiddenServiceIsLeftOffAndADisabledOneIsOnlyReported() throws Exception {
        host.backend.state().servicesHidden.add("MCA");
        host.backend.state().servicePages.disabledServices.add("BLACK_LIST");
        host.signIn();
        ServicesFragment page = openServicesTab();
        // A hidden service gets no item at all, so item returns null.
        assertEquals(null, item(page, ServiceItemModel.MciServiceType.MCA));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        shadowOf(main).clearNextStartedActivities();
        item(page, ServiceItemModel.MciServiceType.BLACK_LIST).performClick();
        host.idle();
        // A disabled service still has an item, but tapping it starts no page.
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }
}
