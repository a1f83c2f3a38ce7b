/*
 * Checks two pages that hand off to outside content. The financial services page's download button
 * must start a VIEW intent for its fixed address. A web page in GenericWebViewActivity must get a
 * location fix back through its JavaScript bridge. For that, the test grants both location
 * permissions before launch, calls the bridge as the page would, feeds a fix to the
 * LocationManager shadow and reads the javascript: URL the activity loads next.
 */
package ir.nortetec.ecareapp.services;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import ir.nortetec.ecareapp.Host;
import android.Manifest;
import android.location.Location;
import android.location.LocationManager;

import ir.nortetec.ecareapp.ui.activity.GenericWebViewActivity;
import ir.nortetec.ecareapp.ui.activity.services.LaunchEwanoService;
import ir.nortetec.ecareapp.utils.WebAppInterface;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The financial services page's download button, and a web service page asking for the location through its JavaScript interface. */
@RunWith(RobolectricTestRunner.class)
public class EwanoTest {

    Host host;

    @Before
    public void setUp() throws Exception {
        host = new Host();
        host.signIn();
    }

    @After
    public void tearDown() {
        // lets the click debounce (shared by every screen and by later tests) open again
        host.idle();
        host.stop();
    }

    @Test
    public void downloadOpensTheDownloadAddress() {
        LaunchEwanoService page = host.launch(LaunchEwanoService.class, new Intent());
        Ui.tap(page.downloadBtn);
        Intent open = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        // The intent's data must be exactly DOWNLOAD_URL, with nothing added.
        assertEquals(LaunchEwanoService.DOWNLOAD_URL, open.getData().toString());
    }

    @Test
    public void aWebServicePageGetsTheLocationItAsksFor() {
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        GenericWebViewActivity page = host.launch(GenericWebViewActivity.class, new Intent()
                .putExtra("web_url", host.backend.baseUrl() + "web/HAMYAR").putExtra("web_title", "Hamyar"));
        // the page calls Android.requestLocation(); the device answers with a network fix
        ((WebAppInterface) shadowOf(page.webView).getJavascriptInterface("Android")).requestLocation();
        // The fix comes from the network provider and carries the current time.
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(35.7);
        fix.setLongitude(51.4);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) page.getSystemService(android.content.Context.LOCATION_SERVICE)).simulateLocation(fix);
        // idle delivers the fix to the activity's listener and runs the page load that follows on
        // the main looper.
        host.idle();
        // The answer goes to the page's requestLocationResult as a JSON object with accepted true
        // and the coordinates under "lat" and "long", here 35.7 and 51.4.
        assertEquals("javascript:requestLocationResult({\"accepted\":true,\"lat\":35.7,\"long\":51.4})", shadowOf(page.webView).getLastLoadedUrl());
    }
}
