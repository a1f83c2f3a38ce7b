/*
 * Checks the office map screens: offices near a simulated location, a text search for offices, one
 * office's details and its dial intent, and network support areas chosen by state. setUp signs in,
 * rebuilds the network repositories, grants location permissions and places a simulated GPS fix,
 * so the screens find the user and read offices from the backend replacement. Clicks go through a
 * local tap that waits out the app's debounce and idles afterwards. Texts drawn inside the map
 * views and the bottom sheet dialog are found by walking their view trees.
 */
package ir.nortetec.ecareapp.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ir.nortetec.ecareapp.Host;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.api.DataManager;
import ir.nortetec.ecareapp.ui.activity.map.MapOfficeActivity;
import ir.nortetec.ecareapp.ui.activity.map.OfficeMoreInfoActivity;
import ir.nortetec.ecareapp.ui.activity.map.SearchOfficeActivity;
import ir.nortetec.ecareapp.ui.activity.map.SupportNetWorkActivity;
import ir.nortetec.ecareapp.ui.activity.support.SupportActivity;
import ir.nortetec.ecareapp.ui.fragment.map.MapFragment;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Offices around the user and found by search, an office's details, network support areas. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OfficesMapTest {

    Host host;

    @Before
    public void setUp() throws Exception {
        host = new Host();
        host.signIn();
        // the repositories kept from an earlier test's server are built anew for this one
        DataManager.getInstance().getRetrofit();
        Application app = (Application) host.context();
        // Both location permissions are granted so the screens can read the fix without any
        // permission request.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // The user stands near the central office.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(35.7200);
        here.setLongitude(51.4050);
        org.robolectric.shadows.ShadowLocationManager locationManager = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        // Location must be enabled before the fix is simulated for the location manager to hand it
        // out.
        locationManager.setLocationEnabled(true);
        locationManager.simulateLocation(here);
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * The map opens from the support page's around-offices button; tests need the map fragment's
     * googleMap set before they center it or touch markers, so it is awaited here.
     */
    MapOfficeActivity openMap() throws Exception {
        SupportActivity support = host.launch(SupportActivity.class, new Intent());
        tap(support.findViewById(R.id.around_offices_iv_support_fragment));
        MapOfficeActivity map = (MapOfficeActivity) host.follow(support);
        assertTrue(host.waitFor(() -> map.mapFragment.map.googleMap != null));
        return map;
    }

    @Test
    public void officesAroundTheUserOpenTheirDetails() throws Exception {
        MapOfficeActivity map = openMap();
        MapFragment fragment = map.mapFragment;
        // The simulated fix must reach the fragment before the current-location button can use it.
        assertTrue("fix", host.waitFor(() -> fragment.lastLocation != null));
        tap(fragment.getView().findViewById(R.id.current_location_btn_map_fragment));
        // Three offices come back, with the central one first.
        assertTrue(host.waitFor(() -> fragment.officeItems.size() == 3));
        assertEquals("Central office", fragment.officeItems.get(0).getOfficeName());
        host.screenshot(map, "offices-around");

        // The office is clicked through the first view in the map's tree whose text starts with
        // its name.
        find(fragment.map, "West office").performClick();
        OfficeMoreInfoActivity info = (OfficeMoreInfoActivity) host.follow(map);
        // Four detail rows, the first being the office's name.
        assertEquals(4, info.moreInfoRv.getAdapter().getItemCount());
        assertEquals("Agency phone: 1103", info.titleTvOfficeCode.getText().toString());
        assertEquals("West office", info.infoList.get(0));
        tap(info.findViewById(R.id.call_btn_office_more_info_activity));
        Intent dial = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial data keeps the space after tel: exactly as the screen builds it.
        assertEquals("tel: 02155550103", dial.getData().toString());
    }

    @Test
    public void aFoundOfficeMovesTheMapThere() throws Exception {
        MapOfficeActivity map = openMap();
        MapFragment fragment = map.mapFragment;
        tap(fragment.getView().findViewById(R.id.search_cv_map_fragment));
        // The for-result intent is peeked, not taken, so follow can still open the search page and
        // the result can be delivered to the map later.
        ShadowActivity.IntentForResult request = shadowOf(map).peekNextStartedActivityForResult();
        SearchOfficeActivity search = (SearchOfficeActivity) host.follow(map);

        search.searchEt.setText("we");   // under 3 characters: nothing is asked
        host.idle();
        // Too short a query shows no loading at all.
        assertEquals(View.GONE, search.loading.getVisibility());
        search.searchEt.setText("Isfahan");   // outside the searched box
        assertTrue(host.waitFor(() -> search.notFoundTv.getVisibility() == View.VISIBLE));
        search.searchEt.setText("office");
        assertTrue(host.waitFor(() -> search.searchAdapter != null && search.recyclerView.getVisibility() == View.VISIBLE));
        assertEquals(3, search.searchAdapter.getItemCount());

        // Measuring and laying out gives the list its child views; without it getChildAt would
        // return null.
        search.recyclerView.measure(0, 0);
        search.recyclerView.layout(0, 0, 1000, 2000);
        search.recyclerView.getChildAt(1).performClick();   // North office
        assertTrue(search.isFinishing());
        // The search page's result intent is delivered to the map by hand, which then moves there
        // and reloads nearby offices.
        shadowOf(map).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        assertTrue(host.waitFor(() -> fragment.officeItems.size() == 3));
        // The map is centered on the chosen office's latitude to within 1e-6.
        assertEquals(35.77, fragment.map.getCenterPosition().latitude, 1e-6);
        assertEquals("North office", fragment.officeItems.get(0).getOfficeName());
    }

    @Test
    public void aChosenStateShowsItsSupportAreaAlone() throws Exception {
        // as the support page's "support area" service opens it
        SupportNetWorkActivity area = host.launch(SupportNetWorkActivity.class, new Intent());
        // The states sheet opens by itself after a second.
        assertTrue(host.waitFor(() -> area.statesCv.isEnabled()));
        assertTrue(host.waitFor(() -> area.map.googleMap != null));
        assertTrue(host.waitFor(() -> find(sheet(), "Tehran") != null));
        ((View) find(sheet(), "Tehran").getParent()).performClick();
        // The row's parent is what takes the click; the chosen state draws two polygons and two
        // area labels.
        assertTrue(host.waitFor(() -> area.polygons.size() == 2));
        assertEquals("Tehran", area.stateTv.getText().toString());
        assertEquals(2, mapRows(area, "area:"));

        // A second state replaces the first one's area on the map.
        tap(area.findViewById(R.id.state_cv_support_network_activity));
        assertTrue(host.waitFor(() -> find(sheet(), "Isfahan") != null));
        ((View) find(sheet(), "Isfahan").getParent()).performClick();
        // Choosing another state clears the first one's two labels and leaves only the new area's
        // one.
        assertTrue(host.waitFor(() -> mapRows(area, "area:") == 1));
        assertEquals("Isfahan", area.stateTv.getText().toString());
        host.screenshot(area, "support-area");
    }

    @Test
    public void aStateWhoseAreaCannotBeReadLeavesNoLoadingOverTheMap() throws Exception {
        SupportNetWorkActivity area = host.launch(SupportNetWorkActivity.class, new Intent());
        assertTrue(host.waitFor(() -> area.statesCv.isEnabled()));
        assertTrue(host.waitFor(() -> area.map.googleMap != null));
        assertTrue(host.waitFor(() -> find(sheet(), "Tehran") != null));
        // the server no longer has the state's area: its request fails
        host.backend.state().offices.areas.clear();
        ((View) find(sheet(), "Tehran").getParent()).performClick();
        // The loading dialog is up right after the click and must close even though the area
        // request fails, leaving no polygons.
        assertTrue(area.loadingDialog.isShowing());
        assertTrue(host.waitFor(() -> !area.loadingDialog.isShowing()));
        assertTrue(area.polygons.isEmpty());
    }

    /** A tap after the app's click debounce (300 ms) has passed; the binding's debounce opens again after it. */
    static void tap(View view) {
        // 400 ms is past the 300 ms debounce, and idling after the click runs whatever the click
        // posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View sheet() {
        // The latest dialog must be the states sheet; with no dialog open this fails on a null
        // dialog.
        return ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view_support_net_work_bottom_sheet);
    }

    static int mapRows(SupportNetWorkActivity area, String prefix) {
        // A one-element array, because the lambda cannot assign a local counter.
        int[] n = {0};
        walk(area.map, v -> {
            if (v instanceof TextView && ((TextView) v).getText().toString().startsWith(prefix)) n[0]++;
        });
        return n[0];
    }

    /**
     * Returns the first TextView, in the walk's root-first order, whose text starts with the given
     * text, or null when there is none.
     */
    static View find(View root, String text) {
        View[] found = {null};
        walk(root, v -> {
            if (found[0] == null && v instanceof TextView && ((TextView) v).getText().toString().startsWith(text)) found[0] = v;
        });
        return found[0];
    }

    /**
     * Visits the view itself before its children, depth-first, so every view in the tree is seen
     * exactly once.
     */
    static void walk(View v, java.util.function.Consumer<View> visit) {
        visit.accept(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) walk(((ViewGroup) v).getChildAt(i), visit);
    }
}
