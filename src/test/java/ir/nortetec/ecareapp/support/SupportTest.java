/*
 * Robolectric tests for the support screens: the hub's call-back sheet, ask-me and call panel, the
 * support page with its FAQ and network map, the tickets list and its search, suggestions and the
 * survey. setUp adds one FAQ section with two questions to the backend state before sign-in and
 * records the first line's number, which tests compare against stored tickets, subscribers and the
 * empty-list text. The helpers work together: row lays a list out so a holder exists, click taps
 * and idles, requestCallBack drives the sheet through click and row, and snackbar reads the shown
 * message. Tests change state directly (answering or clearing tickets) and read
 * host.backend.lastRequest for what the app sent.
 */
package ir.nortetec.ecareapp.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import ir.nortetec.ecareapp.Host;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.backend.SubscriberState;
import ir.nortetec.ecareapp.ui.activity.FaqActivity;
import ir.nortetec.ecareapp.ui.activity.map.SupportNetWorkActivity;
import ir.nortetec.ecareapp.ui.activity.support.NewSupportActivity;
import ir.nortetec.ecareapp.ui.activity.support.SuggestionActivity;
import ir.nortetec.ecareapp.ui.activity.support.SupportActivity;
import ir.nortetec.ecareapp.ui.activity.support.SurveyActivity;
import ir.nortetec.ecareapp.ui.activity.support.TicketsActivity;
import ir.nortetec.ecareapp.ui.activity.support.WrittenSurveyActivity;
import ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.support.RequestForCallBottomSheet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** The support hub (call-back, ask-me, FAQ), tickets, suggestions and the survey, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SupportTest {

    Host host;
    /**
     * The object the backend answers from; tests change it before a screen loads and read it
     * afterwards to see what was sent.
     */
    SubscriberState state;
    /**
     * The number of the first line, read after sign-in; tickets, suggestions and the empty-list
     * text are compared with it.
     */
    String msisdn;

    @Before
    public void setUp() throws Exception {
        host = new Host();
        state = host.backend.state();
        // Added before signIn; its two question and answer pairs are the two rows the FAQ screen
        // lists.
        state.addFaq("Charge", "faqCharge", "How do I top up?", "Open Charge.", "Where is my receipt?", "In Wallet.");
        host.signIn();
        msisdn = state.lines.get(0).msisdn;
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * Unlike a fixed box, the height is AT_MOST 4000, tall enough for every row of these lists to
     * be bound; the list keeps its own left and top. The result is null for a position that still
     * got no holder.
     */
    static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        int width = list.getWidth() > 0 ? list.getWidth() : 1080; // tall enough for every row
        list.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(list.getLeft(), list.getTop(), list.getLeft() + width, list.getTop() + list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position);
    }

    /**
     * Idling after the click runs the work the click posted, so the caller can assert on its
     * result.
     */
    void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        host.idle();
    }

    /** Opens the call-back sheet and picks the reason in that row. */
    void requestCallBack(NewSupportActivity hub, int reasonRow) {
        click(hub, R.id.call_me_back_cl);
        // The sheet is the dialog shown last; it offers 13 reasons, and picking one must close it.
        RequestForCallBottomSheet sheet = (RequestForCallBottomSheet) ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        assertEquals(13, sheet.callReasonRv.getAdapter().getItemCount());
        row(sheet.callReasonRv, reasonRow).itemView.performClick();
        host.idle();
        assertFalse(sheet.isShowing());
    }

    /**
     * Returns null when no snackbar is in the window, which the last test uses to check that none
     * was shown.
     */
    static String snackbar(Activity activity) {
        TextView text = activity.getWindow().getDecorView().findViewById(R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    @Test
    public void hubAsksForCallBacksSubscribesToAskMeAndDialsSupport() throws Exception {
        NewSupportActivity hub = host.launch(NewSupportActivity.class, new Intent());
        // Reason row 1 is stored with code "141002" and row 9 with title "Roaming services";
        // tickets are stored in request order.
        requestCallBack(hub, 1); // bill and financial
        assertTrue(host.waitFor(() -> state.tickets.size() == 1));
        requestCallBack(hub, 9); // roaming
        assertTrue(host.waitFor(() -> state.tickets.size() == 2));
        assertEquals("141002", state.tickets.get(0).reasonCode);
        assertEquals("Roaming services", state.tickets.get(1).title);
        // The confirmation snackbar can come after the ticket is stored, so it is waited for
        // separately.
        assertTrue(host.waitFor(() -> "Call back requested".equals(snackbar(hub))));

        click(hub, R.id.ask_me_cl);
        assertTrue(host.waitFor(() -> state.askMeSubscribers.contains(msisdn)));

        click(hub, R.id.call_iv_support_fragment);
        // The call icon opens the panel holding the direct call option.
        assertEquals(View.VISIBLE, hub.callLl.getVisibility());
        host.screenshot(hub, "support-hub");
        click(hub, R.id.direct_call_to_support_ll_support_fragment);
        Intent dial = shadowOf(hub).getNextStartedActivity();
        // Dialing starts an ACTION_DIAL intent with the tel URI, not a direct call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:5550", dial.getDataString());
    }

    @Test
    public void supportPageOpensAnFaqSectionFromTheConfig() throws Exception {
        SupportActivity support = host.launch(SupportActivity.class, new Intent());
        RecyclerView sections = support.supportRv;
        // The support page lists three sections; the third, row 2, is the FAQ section added in
        // setUp.
        assertEquals(3, sections.getAdapter().getItemCount());
        row(sections, 2).itemView.performClick();
        FaqActivity faq = (FaqActivity) host.follow(support);
        assertEquals("Charge", faq.titleTv.getText().toString());
        assertEquals(2, faq.faqRv.getAdapter().getItemCount());
        RecyclerView.ViewHolder second = row(faq.faqRv, 1);
        // Answers start collapsed; tapping the expand icon shows the second answer's text.
        assertEquals(View.GONE, second.itemView.findViewById(R.id.expand_description).getVisibility());
        second.itemView.findViewById(R.id.expand_iv).performClick();
        assertEquals("In Wallet.", ((TextView) second.itemView.findViewById(R.id.expand_description)).getText().toString());
        assertEquals(View.VISIBLE, second.itemView.findViewById(R.id.expand_description).getVisibility());
        host.screenshot(faq, "support-faq");
    }

    @Test
    public void supportPageOpensTheSupportNetworkMap() throws Exception {
        SupportActivity support = host.launch(SupportActivity.class, new Intent());
        // Here host.tap is used; the started activity's class name, or null when none was started,
        // is compared so a missing start fails with a clear message.
        host.tap(support.findViewById(R.id.support_network_iv_support_fragment));
        Intent next = shadowOf(support).getNextStartedActivity();
        assertEquals(SupportNetWorkActivity.class.getName(), next == null ? null : next.getComponent().getClassName());
    }

    @Test
    public void ticketsListTheirStateAndSearch() throws Exception {
        NewSupportActivity hub = host.launch(NewSupportActivity.class, new Intent());
        requestCallBack(hub, 0); // antenna
        assertTrue(host.waitFor(() -> state.tickets.size() == 1));
        requestCallBack(hub, 1); // bill
        assertTrue(host.waitFor(() -> state.tickets.size() == 2));
        // The first ticket is closed with an answer in the state after it was made, and the list
        // screen shows both the state and the answer.
        state.answerTicket(state.tickets.get(0).code, "CLOSED", "The antenna was repaired.");

        click(hub, R.id.ticket_cl);
        TicketsActivity tickets = (TicketsActivity) host.follow(hub);
        assertTrue(host.waitFor(() -> tickets.adapter.getItemCount() == 2));
        RecyclerView.ViewHolder antenna = row(tickets.recyclerView, 1); // newest first
        assertEquals("Antenna problems", ((TextView) antenna.itemView.findViewById(R.id.title_tv)).getText().toString());
        assertTrue(((TextView) antenna.itemView.findViewById(R.id.description_tv)).getText().toString().endsWith("Closed"));
        assertEquals("The antenna was repaired.", ((TextView) antenna.itemView.findViewById(R.id.ticket_answer_tv)).getText().toString());
        host.screenshot(tickets, "support-tickets");

        // Each search text is sent to the backend as the "query" parameter, and the list shows
        // only what comes back.
        tickets.search.setText("bill");
        assertTrue(host.waitFor(() -> tickets.adapter.getItemCount() == 1));
        assertEquals("bill", host.backend.lastRequest("/support/tickets").query.get("query"));
        tickets.search.setText("zzz");
        assertTrue(host.waitFor(() -> tickets.emptyTv.getVisibility() == View.VISIBLE));
        // With no match, the empty text names the line's number, and clearing the input brings
        // both tickets back.
        assertEquals("No tickets for " + msisdn, tickets.emptyTv.getText().toString());
        click(tickets, R.id.clear_input_ticket_activity);
        assertEquals(View.VISIBLE, tickets.recyclerView.getVisibility());
        assertTrue(host.waitFor(() -> tickets.adapter.getItemCount() == 2));
    }

    @Test
    public void aTicketWithNoAnswerShowsNoneAfterASearchIsCleared() throws Exception {
        // Tickets are put straight into the state: codes run 700100 and 700101, because each is
        // the state's size before the add, plus 700100; all have the same time and only the first
        // gets an answer.
        for (String title : new String[]{"Antenna problems", "Bill and financial"}) {
            SubscriberState.Ticket ticket = new SubscriberState.Ticket();
            ticket.code = String.valueOf(700100 + state.tickets.size());
            ticket.msisdn = msisdn;
            ticket.title = title;
            ticket.ts = "2026-01-01T10:00:00";
            state.tickets.add(ticket);
        }
        state.answerTicket("700100", "CLOSED", "The antenna was repaired.");
        TicketsActivity tickets = host.launch(TicketsActivity.class, new Intent());
        assertTrue(host.waitFor(() -> tickets.adapter.getItemCount() == 2));
        // Each stage is laid out, before, during and after the search, so rows are bound at every
        // step and not only at the end.
        row(tickets.recyclerView, 0);
        tickets.search.setText("antenna");
        assertTrue(host.waitFor(() -> tickets.adapter.getItemCount() == 1));
        row(tickets.recyclerView, 0);
        click(tickets, R.id.clear_input_ticket_activity);
        assertTrue(host.waitFor(() -> tickets.adapter.getItemCount() == 2));
        RecyclerView.ViewHolder bill = row(tickets.recyclerView, 0);
        assertEquals("Bill and financial", ((TextView) bill.itemView.findViewById(R.id.title_tv)).getText().toString());
        // The bill ticket has no answer, so its details icon stays hidden and its answer text is
        // empty after the list is restored.
        assertEquals(View.GONE, bill.itemView.findViewById(R.id.more_details_iv).getVisibility());
        assertEquals("", ((TextView) bill.itemView.findViewById(R.id.ticket_answer_tv)).getText().toString());
    }

    @Test
    public void aTicketWhoseStateHoldsAPercentSignIsListed() throws Exception {
        NewSupportActivity hub = host.launch(NewSupportActivity.class, new Intent());
        requestCallBack(hub, 1); // bill
        assertTrue(host.waitFor(() -> state.tickets.size() == 1));
        // The description is changed in the state after the ticket exists, so the list's answer
        // carries the percent sign and the row must show it unchanged.
        state.tickets.get(0).description = "Refund of 10% approved";
        click(hub, R.id.ticket_cl);
        TicketsActivity tickets = (TicketsActivity) host.follow(hub);
        assertTrue(host.waitFor(() -> tickets.adapter.getItemCount() == 1));
        assertTrue(((TextView) row(tickets.recyclerView, 0).itemView.findViewById(R.id.description_tv)).getText().toString().endsWith("Refund of 10% approved"));
    }

    @Test
    public void aSearchClearedBeforeItsAnswerKeepsTheWholeList() throws Exception {
        NewSupportActivity hub = host.launch(NewSupportActivity.class, new Intent());
        requestCallBack(hub, 0);
        assertTrue(host.waitFor(() -> state.tickets.size() == 1));
        requestCallBack(hub, 1);
        assertTrue(host.waitFor(() -> state.tickets.size() == 2));
        TicketsActivity tickets = host.launch(TicketsActivity.class, new Intent());
        assertTrue(host.waitFor(() -> tickets.adapter.getItemCount() == 2));
        tickets.search.setText("bill");
        // The search is cleared before its answer comes; the test waits until the backend has
        // received the query.
        tickets.search.setText("");
        assertTrue(host.waitFor(() -> host.backend.lastRequest("/support/tickets").query.get("query") != null));
        // the late answer (and its list update) would be in by now
        Thread.sleep(500);
        // Real-time sleeps with idles between them give the late answer, and the main-thread work
        // it posts, time to run; the whole list of two must still be shown.
        host.idle();
        Thread.sleep(300);
        host.idle();
        assertEquals(2, tickets.adapter.getItemCount());
    }

    @Test
    public void leavingWhileTheCallPanelClosesIsQuiet() {
        // A controller is used so the test can destroy the activity while the panel is still
        // closing.
        ActivityController<NewSupportActivity> hub = Robolectric.buildActivity(NewSupportActivity.class, new Intent()).setup();
        click(hub.get(), R.id.call_iv_support_fragment);
        assertEquals(View.VISIBLE, hub.get().callLl.getVisibility());
        // closes the panel and leaves before it has slid away
        hub.get().findViewById(R.id.call_iv_support_fragment).performClick();
        hub.pause().stop().destroy();
        // Advancing the clock a second runs anything still due for the closing panel after
        // destroy; the test passes if nothing throws.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void suggestionIsSentOnceSubjectAndBodyAreLongEnough() throws Exception {
        NewSupportActivity hub = host.launch(NewSupportActivity.class, new Intent());
        click(hub, R.id.suggestion_cv_support_fragment);
        SuggestionActivity suggestion = (SuggestionActivity) host.follow(hub);
        // With the body filled, the subject "5G" leaves the submit button disabled, and "Coverage"
        // enables it.
        suggestion.subjectEt.setText("5G");
        suggestion.bodyEt.setText("Please bring 5G to our town");
        assertFalse(suggestion.submitBtn.isEnabled());
        suggestion.subjectEt.setText("Coverage");
        assertTrue(suggestion.submitBtn.isEnabled());
        click(suggestion, R.id.submit_btn_suggestion_activity);
        assertTrue(host.waitFor(() -> state.suggestions.size() == 1));
        assertEquals("Coverage", state.suggestions.get(0).subject);
        assertEquals("Please bring 5G to our town", state.suggestions.get(0).text);
        assertEquals(msisdn, state.suggestions.get(0).msisdn);
        assertTrue(host.waitFor(() -> "Suggestion sent".equals(snackbar(suggestion))));
    }

    @Test
    public void surveyAnswersAndWrittenAnswersAreSent() throws Exception {
        NewSupportActivity hub = host.launch(NewSupportActivity.class, new Intent());
        click(hub, R.id.survey_cv_support_fragment);
        SurveyActivity survey = (SurveyActivity) host.follow(hub);
        // One answer button per survey row, in row order; the submit stays disabled until the
        // fifth is picked.
        int[] answers = {R.id.very_high_btn_survey_items_adapter, R.id.high_btn_survey_items_adapter, R.id.middle_survey_items_adapter,
                R.id.low_survey_items_adapter, R.id.very_high_btn_survey_items_adapter};
        for (int i = 0; i < answers.length; i++) {
            assertFalse(survey.submitBtn.isEnabled());
            row(survey.recyclerView, i).itemView.findViewById(answers[i]).performClick();
        }
        assertTrue(survey.submitBtn.isEnabled());
        host.screenshot(survey, "support-survey");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the screen takes no tap in its first 300 ms
        click(survey, R.id.submit_btn_survey_activity);

        WrittenSurveyActivity written = (WrittenSurveyActivity) host.follow(survey);
        // An NPS of "11" disables the send button and "9" enables it; the desired service is
        // filled and the suggestion left blank.
        written.npsEt.setText("11");
        assertFalse(written.loadingButton.isEnabled());
        written.npsEt.setText("9");
        assertTrue(written.loadingButton.isEnabled());
        written.desiredServiceEt.setText("Family plan");
        click(written, R.id.submit_btn_written_survey_activity);
        assertTrue(host.waitFor(written::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(written).getResultCode());

        // The five answers are stored under the questions' texts; the blank written field is
        // stored as an empty string.
        SubscriberState.SurveyAnswers sent = state.surveys.get(0);
        assertEquals(5, sent.answers.size());
        assertEquals("very_high", sent.answers.get("Question 1"));
        assertEquals("low", sent.answers.get("Question 7"));
        assertEquals("Family plan", sent.written.get("Which service would you like to have?"));
        assertEquals("", sent.written.get("Your suggestion"));
    }

    @Test
    public void repeatedRequestsAreRefusedAndAnEmptyListNamesTheNumber() throws Exception {
        NewSupportActivity hub = host.launch(NewSupportActivity.class, new Intent());
        requestCallBack(hub, 1);
        assertTrue(host.waitFor(() -> state.tickets.size() == 1));
        // The same reason again while the first ticket is open is refused with 409, and no second
        // ticket is stored.
        requestCallBack(hub, 1); // same reason while the first is open
        assertTrue(host.waitFor(() -> host.backend.lastRequest("/support/call-back").status == 409));
        assertEquals(1, state.tickets.size());

        click(hub, R.id.ask_me_cl);
        assertTrue(host.waitFor(() -> state.askMeSubscribers.size() == 1));
        // A second ask-me subscription is refused with 409 too, and the subscriber count stays
        // one.
        click(hub, R.id.ask_me_cl);
        assertTrue(host.waitFor(() -> host.backend.lastRequest("/support/ask-me").status == 409));
        assertEquals(1, state.askMeSubscribers.size());

        // With no tickets at all, the empty text names the number, search stays enabled and no
        // snackbar is shown.
        state.tickets.clear();
        TicketsActivity tickets = host.launch(TicketsActivity.class, new Intent());
        assertTrue(host.waitFor(() -> tickets.emptyTv.getVisibility() == View.VISIBLE));
        assertEquals("No tickets for " + msisdn, tickets.emptyTv.getText().toString());
        assertTrue(tickets.search.isEnabled());
        assertNull(snackbar(tickets));
    }
}
