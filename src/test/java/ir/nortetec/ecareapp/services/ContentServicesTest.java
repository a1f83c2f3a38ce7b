/*
 * Drives the content services screens against the backend state. The first test opens the page
 * from its services tab item, picks a service from the category list, activates it, and then turns
 * it off from the second tab. A second test goes from the search grid to its results. A third
 * launches the details page directly to check refusals for low credit and for a service that is
 * already active. Each check reads the backend's own records, such as the line's balance, the
 * active ids per msisdn and the last request and its status. NATIVE graphics mode lets
 * host.screenshot draw real pixels.
 */
package ir.nortetec.ecareapp.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ir.nortetec.ecareapp.Host;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.backend.SubscriberState;
import ir.nortetec.ecareapp.data.model.mci_services.ServiceItemModel;
import ir.nortetec.ecareapp.ui.activity.services.ContentBasedServicesActivity;
import ir.nortetec.ecareapp.ui.activity.services.ContentBasedServicesDetailsActivity;
import ir.nortetec.ecareapp.ui.activity.services.SearchContentServicesActivity;
import ir.nortetec.ecareapp.ui.activity.services.SearchResultActivity;
import ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.services.ContentBasedServiceCategoriesFragment;
import ir.nortetec.ecareapp.ui.adapter.BillPagerAdapter;
import ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.services.MyActiveContentBasedServiceFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Content services (the services tab's item) by category and by search, activation, the active list and deactivation. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ContentServicesTest {

    Host host;
    SubscriberState.Line line;

    @Before
    public void setUp() throws Exception {
        host = new Host();
        host.signIn();
        // This is the backend's own line object, so its balance shows charges as soon as the
        // backend makes them.
        line = host.backend.state().lines.get(0);
    }

    @After
    public void tearDown() {
        // lets the click debounce (shared by every screen and by later tests) open again
        host.idle();
        host.stop();
    }

    /** The content services page, as its item on the services tab opens it. */
    ContentBasedServicesActivity openContentServices() throws Exception {
        // The result is cast, so the test fails if the VAS item opens any other screen.
        return (ContentBasedServicesActivity) ServicesCatalogueTest.openService(host, ServiceItemModel.MciServiceType.VAS);
    }

    @Test
    public void pickAServiceFromTheCatalogueActivateItThenTurnItOffFromMyServices() throws Exception {
        ContentBasedServicesActivity page = openContentServices();
        BillPagerAdapter tabs = (BillPagerAdapter) page.viewPager.getAdapter();
        ContentBasedServiceCategoriesFragment categories = (ContentBasedServiceCategoriesFragment) tabs.getItem(0);
        // Both the list and its adapter are filled in after loading, so the test polls for both.
        assertTrue(host.waitFor(() -> categories.serviceCategoriesRv != null && categories.serviceCategoriesRv.getAdapter() != null));
        host.screenshot(page, "services-vas-categories");
        // header "News", then its row of two services
        assertEquals("News", ((TextView) Ui.row(categories.serviceCategoriesRv, 0).itemView.findViewById(R.id.category_title_tv)).getText().toString());
        // The list alternates rows: row 0 is a category header and row 1 holds that category's
        // services as a nested list.
        RecyclerView news = Ui.row(categories.serviceCategoriesRv, 1).itemView.findViewById(R.id.content_based_services_list);
        assertEquals(2, news.getAdapter().getItemCount());
        // The second service in the row is the one whose details page is titled "Sport results".
        Ui.row(news, 1).itemView.performClick();

        Activity details = host.follow(page);
        assertTrue(details instanceof ContentBasedServicesDetailsActivity);
        assertEquals("Sport results", ((TextView) details.findViewById(R.id.service_name_tv_vas_details)).getText().toString());
        long balance = line.balance;
        Ui.tap(details.findViewById(R.id.activate_btn_vas_details));
        // Activation is finished once the backend lists id 2 as active for this msisdn. The
        // balance then has dropped by exactly that service's price of 700.
        assertTrue(host.waitFor(() -> host.backend.state().servicePages.activeVas(line.msisdn).contains(2)));
        assertEquals(balance - 700, line.balance);

        // The details page is closed and the content page is brought back before its tab is
        // switched.
        details.onBackPressed();
        host.back(page);
        Ui.tap(page.tabLayout.getTabAt(1).view);
        // getItem(1) is read after the tab tap and is taken to be the fragment now on screen.
        MyActiveContentBasedServiceFragment mine = (MyActiveContentBasedServiceFragment) tabs.getItem(1);
        assertTrue(host.waitFor(() -> mine.servicesRv != null && mine.servicesRv.getAdapter() != null));
        RecyclerView.ViewHolder first = Ui.row(mine.servicesRv, 0);
        assertEquals("Sport results", ((TextView) first.itemView.findViewById(R.id.vas_service_name_tv_active_vas_item_adapter)).getText().toString());
        Ui.tap(first.itemView.findViewById(R.id.deActivate_btn_active_vas_item_adapter));
        // Turning off the only active service makes the list show its empty-state view and empties
        // the backend set for the line.
        assertTrue(host.waitFor(() -> mine.notFoundActiveServices.getVisibility() == android.view.View.VISIBLE));
        assertTrue(host.backend.state().servicePages.activeVas(line.msisdn).isEmpty());
    }

    @Test
    public void searchACategoryFromTheGrid() throws Exception {
        ContentBasedServicesActivity page = openContentServices();
        Ui.tap(page.searchIv);
        SearchContentServicesActivity grid = (SearchContentServicesActivity) host.follow(page);
        GridView cells = grid.findViewById(R.id.content_services_gridview_search_content_services_activity);
        // performItemClick picks the category by position, so a null view is accepted.
        cells.performItemClick(null, 0, 0); // News
        SearchResultActivity results = (SearchResultActivity) host.follow(grid);
        assertTrue(host.waitFor(() -> results.recyclerView.getAdapter() != null));
        assertEquals(2, results.vasAdapter.getItemCount());
        // The chosen category reaches the backend as the "category" query parameter of
        // /vas/search, and News holds two services.
        assertEquals("News", host.backend.lastRequest("/vas/search").query.get("category"));

        // The grid page is still open behind the first results, so its ninth cell can be tapped.
        // The backend lists nothing under that category, so the results page shows its not-found
        // text.
        cells.performItemClick(null, 8, 8); // Other: nothing listed there
        SearchResultActivity none = (SearchResultActivity) host.follow(grid);
        assertTrue(host.waitFor(() -> none.resultNotFoundTv.getVisibility() == android.view.View.VISIBLE));
    }

    @Test
    public void activationNeedsCreditAndIsRefusedTwice() throws Exception {
        // A balance of 100 is below the service's price, so the backend refuses the activation.
        line.balance = 100;
        Intent intent = new Intent();
        // The details page is opened without the catalogue by passing a hand-built model as
        // "vas_obj", with only its id and name set.
        ir.nortetec.ecareapp.data.model.operator_service.VasResult.Result.Data vas = new ir.nortetec.ecareapp.data.model.operator_service.VasResult.Result.Data();
        vas.setServiceId(1);
        vas.setServiceName("Daily news");
        intent.putExtra("vas_obj", vas);
        ContentBasedServicesDetailsActivity details = host.launch(ContentBasedServicesDetailsActivity.class, intent);
        Ui.tap(details.findViewById(R.id.activate_btn_vas_details));
        assertTrue(host.waitFor(() -> host.backend.lastRequest("/vas/1/activate") != null));
        // idle lets the page finish handling the refusal before the state is checked.
        host.idle();
        assertFalse(host.backend.state().servicePages.activeVas(line.msisdn).contains(1));
        assertEquals(100, line.balance);

        line.balance = 5000;
        // Id 1 is marked active directly in the backend and the request log is cleared, so the
        // next lastRequest reads only the second tap's call.
        host.backend.state().servicePages.activeVas(line.msisdn).add(1);
        host.backend.clearRequests();
        Ui.tap(details.findViewById(R.id.activate_btn_vas_details));
        assertTrue(host.waitFor(() -> host.backend.lastRequest("/vas/1/activate") != null));
        // The duplicate activation gets 409, and the balance stays at 5000, so a refused
        // activation charges nothing.
        assertEquals(409, host.backend.lastRequest("/vas/1/activate").status);
        assertEquals(5000, line.balance);
    }
}
