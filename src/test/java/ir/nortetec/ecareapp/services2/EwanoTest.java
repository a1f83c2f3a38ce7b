package ir.nortetec.ecareapp.services2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import ir.nortetec.ecareapp.Host;
import ir.nortetec.ecareapp.ui.activity.services.LaunchEwanoService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J57 (the financial services page): its download button opens the app's download address. */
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
        assertEquals(LaunchEwanoService.DOWNLOAD_URL, open.getData().toString());
    }
}
