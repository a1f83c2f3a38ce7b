/*
 * Exercises the IMEI tracking screen and the USIM serial field. The tracking screen's submit and
 * result parts are separate fragments in one activity. Invalid IMEIs must never reach the
 * confirmation sheet. A valid one goes through confirmation to the backend and shows in the result
 * list, and a second submission is refused while the first is open. The tracking list read in
 * setUp is the backend's own, so its size and statuses change as the app's requests land.
 */
package ir.nortetec.ecareapp.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import ir.nortetec.ecareapp.Host;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.backend.ServicePagesState;
import ir.nortetec.ecareapp.helper.MessageBottomSheet;
import ir.nortetec.ecareapp.ui.activity.services.PhoneSubmitFragment;
import ir.nortetec.ecareapp.ui.activity.services.SwitchSimActivity;
import ir.nortetec.ecareapp.ui.activity.services.TrackingActivity;
import ir.nortetec.ecareapp.ui.activity.services.TrackingResultFragment;
import ir.nortetec.ecareapp.ui.fragment.ConfirmationBottomSheet;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Phone (IMEI) tracking, and the USIM serial entry. */
@RunWith(RobolectricTestRunner.class)
public class TrackingTest {

    Host host;
    List<ServicePagesState.Tracking> trackings;

    @Before
    public void setUp() throws Exception {
        host = new Host();
        host.signIn();
        // Trackings of the first line's number, read again and again by the test rather than
        // fetched anew.
        trackings = host.backend.state().servicePages.trackings(host.backend.state().lines.get(0).msisdn);
    }

    @After
    public void tearDown() {
        // lets the click debounce (shared by every screen and by later tests) open again
        host.idle();
        host.stop();
    }

    <T extends Fragment> T page(TrackingActivity activity, Class<T> type) {
        // Returns the first attached fragment of the type, or null while the activity hasn't added
        // it yet.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        return null;
    }

    @Test
    public void submitAnImeiThenStopItsTracking() throws Exception {
        TrackingActivity activity = host.launch(TrackingActivity.class, new Intent());
        // Both fragments must be attached before either is used.
        assertTrue(host.waitFor(() -> page(activity, PhoneSubmitFragment.class) != null && page(activity, TrackingResultFragment.class) != null));
        TrackingResultFragment results = page(activity, TrackingResultFragment.class);
        // Before anything is submitted, the empty list shows its empty text.
        assertTrue(host.waitFor(() -> results.emptyTv.getVisibility() == android.view.View.VISIBLE));
        PhoneSubmitFragment submit = page(activity, PhoneSubmitFragment.class);

        for (String wrong : new String[] {"490154203237519", "013263007522194"}) { // last digit wrong
            submit.contentEt.setText(wrong);
            Ui.tap(submit.submitBtn);
            host.idle();
            // No confirmation sheet means the page itself stopped the number.
            assertNull(activity.getSupportFragmentManager().findFragmentByTag("confirmation"));
        }
        // Nor did either number reach the backend.
        assertTrue(trackings.isEmpty());

        // Differs from the second rejected number only in its last digit, so that one digit
        // decides acceptance.
        submit.contentEt.setText("013263007522195"); // the leading 0 is a digit of its own
        Ui.tap(submit.submitBtn);
        host.idle();
        ConfirmationBottomSheet confirm = (ConfirmationBottomSheet) activity.getSupportFragmentManager().findFragmentByTag("confirmation");
        Ui.tap(confirm.positiveBtn);
        assertTrue(host.waitFor(() -> trackings.size() == 1));
        assertEquals("013263007522195", trackings.get(0).imei);
        assertTrue(host.waitFor(() -> results.trackingRv.getAdapter() != null && results.trackingRv.getAdapter().getItemCount() == 1));
        // A successful submission is followed by a message sheet.
        assertTrue(host.waitFor(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof MessageBottomSheet)));

        // one tracking at a time
        submit.contentEt.setText("490154203237518");
        Ui.tap(submit.submitBtn);
        host.idle();
        Ui.tap(((ConfirmationBottomSheet) activity.getSupportFragmentManager().findFragmentByTag("confirmation")).positiveBtn);
        // lastRequest is checked for null before its status is read; 409 is the backend refusing a
        // second open tracking for the number.
        assertTrue(host.waitFor(() -> host.backend.lastRequest("/tracking") != null && host.backend.lastRequest("/tracking").status == 409));
        // The refused request leaves the one stored tracking in place.
        assertEquals(1, trackings.size());

        android.view.View row = Ui.row(results.trackingRv, 0).itemView;
        assertEquals(activity.getString(R.string.tracking_status), ((TextView) row.findViewById(R.id.status_track_tv)).getText().toString());
        // Cancelling from the row changes the stored status, and the row's text then follows.
        Ui.tap(row.findViewById(R.id.cancel_tracking_btn));
        assertTrue(host.waitFor(() -> "CANCELLED".equals(trackings.get(0).status)));
        assertTrue(host.waitFor(() -> activity.getString(R.string.cancelled_tracking).equals(
                ((TextView) Ui.row(results.trackingRv, 0).itemView.findViewById(R.id.status_track_tv)).getText().toString())));
    }

    @Test
    public void aUsimSerialIsNineteenDigits() {
        // Only the activate button's text colour is checked; nothing is sent.
        SwitchSimActivity activity = host.launch(SwitchSimActivity.class, new Intent());
        activity.editText.setText("898110012345678901");
        // Text colour for an 18-digit serial, one short of the length that turns the button white.
        int grey = activity.activateButton.getCurrentTextColor();
        activity.editText.setText("8981100123456789012");
        assertFalse(grey == activity.activateButton.getCurrentTextColor());
        assertEquals(activity.getColor(R.color.white), activity.activateButton.getCurrentTextColor());
    }
}
