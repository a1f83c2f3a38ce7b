/*
 * Seeds the first line's call, message and internet records in the backend, opens the
 * conversation-details activity and checks what its list shows on each tab. The same RecyclerView
 * serves every tab and its adapter changes when the tab changes, so each check waits for the
 * expected item count before it reads any row. text reads a TextView of the row at an adapter
 * position and needs that row bound, which is why host.idle follows each wait.
 */
package ir.nortetec.ecareapp.packages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ir.nortetec.ecareapp.Host;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.backend.CdrEndpoints;
import ir.nortetec.ecareapp.backend.SubscriberState;
import ir.nortetec.ecareapp.ui.activity.services.ConversationDetailsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Detailed call / message records as the home menu opens them, against the backend's records of the line. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CdrTest {

    Host host;

    @Before
    public void setUp() throws Exception {
        host = new Host();
        // Signed in before each test so the activity can fetch the line's records.
        host.signIn();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    String text(RecyclerView rv, int position, int id) {
        // Throws a NullPointerException if the row at that position is not bound yet.
        return ((TextView) rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void recordsOfTheLineShowByKind() throws Exception {
        SubscriberState.Line line = host.backend.state().lines.get(0);
        // Four records: two calls, one message and one internet record, so the calls tab expects
        // 2, the message tab 1 and the all tab 4.
        line.records.add(new CdrEndpoints.Record("2026-12-01T10:15:00", "VOICE", "Outgoing call", "989121112222", 45, 1200));
        line.records.add(new CdrEndpoints.Record("2026-12-02T18:40:00", "SMS", "Message", "989123334444", 3, 300));
        CdrEndpoints.Record internet = new CdrEndpoints.Record("2026-12-03T09:00:00", "INTERNET", "Internet", "", 3 * 1048576, 0);
        // The internet record gets a messenger type and a package title, which the all tab shows
        // on its row.
        internet.type = "MESSENGER";
        internet.packageTitle = "5 GB weekly";
        line.records.add(internet);
        line.records.add(new CdrEndpoints.Record("2026-12-04T21:05:00", "VOICE", "Outgoing call", "09125556666", 120, 2500));

        ConversationDetailsActivity activity = host.launch(ConversationDetailsActivity.class, new Intent());
        RecyclerView rv = activity.findViewById(R.id.records_rv_conversation_details);
        // The calls tab is shown first and lists only the two calls.
        assertTrue(host.waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 2));
        host.idle();
        // The later call comes first, and a number stored with a 98 prefix shows in the 0-prefixed
        // form.
        assertEquals("09125556666", text(rv, 0, R.id.mt_number_cdr_item));
        assertEquals("09121112222", text(rv, 1, R.id.mt_number_cdr_item));
        // The duration reads as the record's seconds, followed by the unit word and a trailing
        // space.
        assertEquals("45 ثانیه ", text(rv, 1, R.id.time_cdr_item));
        host.screenshot(activity, "cdr-calls");

        activity.smsTab.performClick();
        assertTrue(host.waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 1));
        host.idle();
        assertEquals("09123334444", text(rv, 0, R.id.mt_number_cdr_item));
        // For a message the time field shows the record's value of 3 unchanged.
        assertEquals("3", text(rv, 0, R.id.time_cdr_item));

        activity.allTab.performClick();
        assertTrue(host.waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 4));
        host.idle();
        // Row 1 of the all tab is the internet record; its service text joins the record's
        // description and the messengers string.
        assertEquals("Internet " + activity.getString(R.string.messengers), text(rv, 1, R.id.service_type_conversations_details_item));
        assertEquals("5 GB weekly", text(rv, 1, R.id.package_title_tv_conv_item_detail));
        host.screenshot(activity, "cdr-all");
    }

    @Test
    public void aLineWithoutRecordsShowsNotFound() throws Exception {
        ConversationDetailsActivity activity = host.launch(ConversationDetailsActivity.class, new Intent());
        // With no records the not-found text shows and the list is hidden.
        assertTrue(host.waitFor(() -> activity.notFoundTv.getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, activity.recordsRv.getVisibility());
    }
}
