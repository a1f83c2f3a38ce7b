/*
 * Runs two service screens through Robolectric against the backend that Host provides after
 * signIn. The codes test checks the dial intent that the first code row starts, so it never
 * reaches the backend. The speed test taps start, polls until the run ends, then compares the byte
 * counts the backend recorded with the activity's fields and views.
 */
package ir.nortetec.ecareapp.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import ir.nortetec.ecareapp.Host;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.backend.ServicePagesState;
import ir.nortetec.ecareapp.ui.activity.SpeedTestActivity;
import ir.nortetec.ecareapp.ui.activity.services.ServicesCodeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** USSD service codes (dialled, no backend) and the speed test against the backend. */
@RunWith(RobolectricTestRunner.class)
public class CodesAndSpeedTest {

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
    public void aPrepaidLineDialsItsChargeCode() {
        ServicesCodeActivity codes = host.launch(ServicesCodeActivity.class, new Intent());
        assertEquals(12, codes.codesRv.getAdapter().getItemCount());
        android.view.View first = Ui.row(codes.codesRv, 0).itemView;
        assertEquals("*1*1#", ((TextView) first.findViewById(R.id.code_description_tv)).getText().toString());
        first.performClick();
        Intent dial = shadowOf(codes).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The code's '#' appears as %23 in the tel: URI, because a bare '#' would begin the URI
        // fragment and cut the code short.
        assertEquals("tel:*1*1%23", dial.getData().toString());
    }

    @Test
    public void theSpeedTestMovesAPayloadEachWay() throws Exception {
        ServicePagesState servicePages = host.backend.state().servicePages;
        SpeedTestActivity test = host.launch(SpeedTestActivity.class, new Intent());
        Ui.tap(test.startSpeedTestBtn);
        // The test waits for the button to be enabled again and for a positive download speed
        // together, so the run is over before the counts are read.
        assertTrue(host.waitFor(() -> test.startSpeedTestBtn.isEnabled() && test.downloadSpeed > 0));
        // The backend counts the bytes it served and received, so each direction must equal
        // PAYLOAD_SIZE exactly and no transfer may be partial.
        assertEquals(SpeedTestActivity.PAYLOAD_SIZE, servicePages.speedTestBytesDown);
        assertEquals(SpeedTestActivity.PAYLOAD_SIZE, servicePages.speedTestBytesUp);
        assertTrue(test.uploadSpeed > 0);
        // The label shows the same figure passed through the activity's decimalFormat, and the
        // speedometer needle must match it within 0.001.
        assertEquals(test.decimalFormat.format(test.downloadSpeed), test.downloadSpeedTv.getText().toString());
        assertEquals(test.downloadSpeed, test.pointerSpeedometer.getSpeed(), 0.001);
    }
}
