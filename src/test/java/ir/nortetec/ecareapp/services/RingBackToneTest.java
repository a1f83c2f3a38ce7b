/*
 * Exercises the ring-back tone screens against backend state that keeps each msisdn's active tone
 * code, its set time and the line's balance. Most tests open RingBackToneDetailsActivity by
 * clicking a top-song row, act through its confirmation sheet, then check state.rbtActive and
 * line.balance. Others cover the preview player, the search page's delayed query, and shared
 * links, where a token read from the share text reopens the same tone. The screens ignore taps
 * that come too soon after the last one, so pause advances the main looper before each click.
 * ShadowMediaPlayer's info provider sets, per test, how long a preview lasts and how long it takes
 * to prepare.
 */
package ir.nortetec.ecareapp.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import ir.nortetec.ecareapp.Host;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.backend.SubscriberState;
import ir.nortetec.ecareapp.data.model.mci_services.ServiceItemModel;
import ir.nortetec.ecareapp.helper.MusicPlayer;
import ir.nortetec.ecareapp.ui.activity.services.RingBackToneActivity;
import ir.nortetec.ecareapp.ui.activity.services.RingBackToneDetailsActivity;
import ir.nortetec.ecareapp.ui.activity.services.SearchRingBackToneActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.net.URL;

import java.time.Duration;

/** Ring-back tones: browse, preview and set one from its details, search, and share a tone's link. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RingBackToneTest {

    Host host;
    SubscriberState state;
    SubscriberState.Line line;

    @Before
    public void setUp() throws Exception {
        host = new Host();
        host.signIn();
        // state and line are the backend's own objects, so charges and tone changes made through
        // the screens appear in them directly.
        state = host.backend.state();
        line = state.lines.get(0);
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /** Lets the taps' time checks (300 to 390 ms apart) pass. */
    void pause() {
        // 500 ms is longer than the widest gap of 390 ms, and idling the main looper moves
        // Robolectric's clock, so the time checks see that time as passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    static View row(RecyclerView list, int position) {
        // Measuring and laying the list out in a 1080 by 1920 frame makes it bind its visible
        // rows. Without that pass, findViewHolderForAdapterPosition returns null and reading
        // itemView would throw.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Confirms the open confirmation sheet. */
    void confirm(Activity page) {
        // The sheet is found by its "confirm" tag; if the earlier button press did not open it,
        // the test fails here.
        DialogFragment sheet = (DialogFragment) ((RingBackToneDetailsActivity) page).getSupportFragmentManager().findFragmentByTag("confirm");
        assertNotNull(sheet);
        pause();
        // The pause lets the sheet's tap check pass, and idle then runs the activation or removal
        // that the confirmation starts.
        sheet.getDialog().findViewById(R.id.positive_btn_confirmation_bottom_sheet).performClick();
        host.idle();
    }

    @Test
    public void aTopToneIsSetFromItsDetailsAndShowsAsTheLinesTone() throws Exception {
        // Every preview lasts 500 ms and has no prepare delay, so playback can start at once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        long balance = line.balance;
        RingBackToneActivity page = (RingBackToneActivity) ServicesCatalogueTest.openService(host, ServiceItemModel.MciServiceType.RBT);
        assertTrue(host.waitFor(() -> page.topSongsAdapter != null && page.suggestedSongsAdapter != null));
        // The backend supplies two top songs and one suggested song, and the line has no tone yet,
        // so the active-tone block stays hidden.
        assertEquals(2, page.topSongs.size());
        assertEquals(1, page.suggestedSongs.size());
        assertEquals(View.GONE, page.activeRbtLin.getVisibility());
        host.screenshot(page, "services-rbt");

        row(page.topSongsRv, 1).performClick();
        RingBackToneDetailsActivity details = (RingBackToneDetailsActivity) host.follow(page);
        assertTrue(details.songNameAndCodeTv.getText().toString().startsWith("Blue Road"));
        // its preview plays the sound its address serves
        pause();
        details.playIv.performClick();
        // The player's data source is the model's download URL, and that URL, served by the
        // backend, answers with an audio/wav content type.
        assertEquals(DataSource.toDataSource(details.model.getDownloadUrl()), shadowOf(MusicPlayer.player).getDataSource());
        assertEquals("audio/wav", new URL(details.model.getDownloadUrl()).openConnection().getContentType());
        pause();
        details.activateOrDeactivateBtn.performClick();
        host.idle();
        confirm(details);
        assertTrue(host.waitFor(details::isFinishing));
        // The confirmed activation records code "7002" for the line and takes 3000 from its
        // balance, after which the details page finishes.
        assertEquals("7002", state.rbtActive.get(line.msisdn));
        assertEquals(balance - 3000, line.balance);

        // back on the page, the result reloads the line's tone
        shadowOf(page).receiveResult(new Intent(page, RingBackToneDetailsActivity.class), Activity.RESULT_OK, null);
        // receiveResult delivers RESULT_OK as if the details page had returned, which makes the
        // page reload the line's tone and show its block.
        assertTrue(host.waitFor(() -> page.activeRbtLin.getVisibility() == View.VISIBLE));
        assertEquals("Blue Road", page.currentSongName.getText().toString());
        assertEquals("Arash Kian", page.currentSongArtistName.getText().toString());
    }

    @Test
    public void aTonesPreviewBuffersWithoutHoldingThePageAndPlaysOnceReady() throws Exception {
        // a five-second tone that takes two seconds to buffer
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(5000, 2000));
        // The page is launched directly here, not through the services tab.
        RingBackToneActivity page = host.launch(RingBackToneActivity.class, new Intent(host.context(), RingBackToneActivity.class));
        assertTrue(host.waitFor(() -> page.topSongsAdapter != null));
        row(page.topSongsRv, 1).performClick();
        // uptimeMillis follows Robolectric's looper clock, so it advances only if the launch idles
        // the main looper.
        long before = SystemClock.uptimeMillis();
        RingBackToneDetailsActivity details = (RingBackToneDetailsActivity) host.follow(page);
        // the details page prepares the preview without waiting on the main thread for it
        assertTrue(SystemClock.uptimeMillis() - before < 2000);
        pause();
        details.playIv.performClick();
        // Advancing two seconds covers the 2000 ms prepare delay, after which the preview is
        // playing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(MusicPlayer.player.isPlaying());
    }

    @Test
    public void theLinesToneOpensFromTheListAsSetAndIsTakenOff() throws Exception {
        // The tone and its set time are placed in the backend before launch, so the page opens
        // showing the line's active tone.
        state.rbtActive.put(line.msisdn, "7002");
        state.rbtSetAt.put(line.msisdn, "2024-05-01T10:00:00");
        long balance = line.balance;
        RingBackToneActivity page = host.launch(RingBackToneActivity.class, new Intent(host.context(), RingBackToneActivity.class));
        assertTrue(host.waitFor(() -> page.topSongsAdapter != null && page.activeRbtLin.getVisibility() == View.VISIBLE));
        row(page.topSongsRv, 1).performClick(); // Blue Road, the line's tone
        RingBackToneDetailsActivity details = (RingBackToneDetailsActivity) host.follow(page);
        // isActive shows the details page recognised the tone as the line's own, so its button
        // removes the tone.
        assertTrue(details.isActive);
        pause();
        details.activateOrDeactivateBtn.performClick();
        host.idle();
        confirm(details);
        assertTrue(host.waitFor(details::isFinishing));
        assertFalse(state.rbtActive.containsKey(line.msisdn));
        // Removing a tone leaves the balance as it was.
        assertEquals(balance, line.balance);
    }

    @Test
    public void aCutSharedLinkClosesTheDetails() {
        RingBackToneDetailsActivity shared = host.launch(RingBackToneDetailsActivity.class,
                new Intent(host.context(), RingBackToneDetailsActivity.class).setAction("deep_link_action").putExtra("deep_link_extra_info", "eyJhbGciOiJIUzI1NiJ9"));
        // The deep_link_extra_info value here is not a full token, and the details page finishes
        // at once instead of showing a tone.
        assertTrue(shared.isFinishing());
    }

    @Test
    public void searchFindsTonesBySingerAndSaysWhenNothingMatches() throws Exception {
        SearchRingBackToneActivity page = host.launch(SearchRingBackToneActivity.class,
                new Intent(host.context(), SearchRingBackToneActivity.class).putExtra("active_rbt_code", ""));
        page.searchInput.setText("sara");
        // The wait covers the typing delay before the search goes out; "sara" matches two tones by
        // singer.
        assertTrue(host.waitFor(() -> page.adapter != null && page.adapter.getItemCount() == 2));
        // While results are shown, the category grid is hidden.
        assertEquals(View.GONE, page.gridView.getVisibility());
        page.searchInput.setText("zzz");
        assertTrue(host.waitFor(() -> page.notFoundTv.getVisibility() == View.VISIBLE));
    }

    @Test
    public void anEarlierQueryShowsItsTonesAgain() throws Exception {
        SearchRingBackToneActivity page = host.launch(SearchRingBackToneActivity.class,
                new Intent(host.context(), SearchRingBackToneActivity.class).putExtra("active_rbt_code", ""));
        page.searchInput.setText("sara");
        assertTrue(host.waitFor(() -> page.adapter != null && page.adapter.getItemCount() == 2));
        page.searchInput.setText("sarah");
        assertTrue(host.waitFor(() -> page.notFoundTv.getVisibility() == View.VISIBLE));
        page.searchInput.setText("sara");
        // Going back to an earlier query must show its two tones again and clear the loading view,
        // not keep the empty result of the query in between.
        assertTrue(host.waitFor(() -> page.adapter.getItemCount() == 2 && page.rbtLoadingKit.getVisibility() == View.GONE));
    }

    @Test
    public void aQueryClearedBeforeItsSearchSendsNone() throws Exception {
        SearchRingBackToneActivity page = host.launch(SearchRingBackToneActivity.class,
                new Intent(host.context(), SearchRingBackToneActivity.class).putExtra("active_rbt_code", ""));
        page.searchInput.setText("sara");
        // Emptying the field before the delay runs out must drop the pending search.
        page.searchInput.setText("");
        // the search would go two seconds after the typing
        Thread.sleep(2500);
        host.idle();
        // Real time passes on both sides of idle, so a delayed search has every chance to run
        // before the check.
        Thread.sleep(500);
        // No search request reached the backend, and the grid is still shown.
        assertNull(host.backend.lastRequest("/services/rbt/search"));
        assertEquals(View.VISIBLE, page.gridView.getVisibility());
    }

    @Test
    public void aSharedLinkOpensTheSameToneAndATooCheapLineIsRefused() throws Exception {
        // A balance of 1000 is below the tone's price, so the activation will be refused.
        line.balance = 1000;
        RingBackToneActivity page = host.launch(RingBackToneActivity.class, new Intent(host.context(), RingBackToneActivity.class));
        assertTrue(host.waitFor(() -> page.topSongsAdapter != null));
        row(page.topSongsRv, 0).performClick();
        RingBackToneDetailsActivity details = (RingBackToneDetailsActivity) host.follow(page);
        pause();
        details.findViewById(R.id.share_iv_ring_back_tone_details_activity).performClick();
        Intent chooser = shadowOf(details).getNextStartedActivity();
        // The chooser wraps the share intent under EXTRA_INTENT, and that intent's EXTRA_TEXT
        // carries the link.
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        // The token runs from just after "&extra=" (7 characters) to the first whitespace, so
        // "...&extra=abc more" gives "abc".
        String token = text.substring(text.indexOf("&extra=") + 7).split("\\s")[0];

        // the link's page opens the details with the token, as the deep-link router does
        RingBackToneDetailsActivity shared = host.launch(RingBackToneDetailsActivity.class,
                new Intent(host.context(), RingBackToneDetailsActivity.class).setAction("deep_link_action").putExtra("deep_link_extra_info", token));
        // The token alone is enough for the page to load the same tone's name and artist.
        assertTrue(shared.songNameAndCodeTv.getText().toString().startsWith("Morning Rain"));
        assertEquals("Sara Nik", shared.songArtistTv.getText().toString());

        pause();
        shared.activateOrDeactivateBtn.performClick();
        host.idle();
        DialogFragment sheet = (DialogFragment) shared.getSupportFragmentManager().findFragmentByTag("confirm");
        pause();
        sheet.getDialog().findViewById(R.id.positive_btn_confirmation_bottom_sheet).performClick();
        // the refusal is shown on the page, which stays open with its button back
        assertTrue(host.waitFor(() -> host.backend.lastRequest("/services/rbt/activate") != null
                && shared.activateOrDeactivateBtn.isClickable()));
        // After the refusal the page stays open, the line has no tone and the balance is still
        // 1000.
        assertFalse(shared.isFinishing());
        assertFalse(state.rbtActive.containsKey(line.msisdn));
        assertEquals(1000, line.balance);
    }
}
