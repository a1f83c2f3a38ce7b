package ir.nortetec.ecareapp.services2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import ir.nortetec.ecareapp.Host;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.backend.ServicesTwoState;
import ir.nortetec.ecareapp.ui.activity.cinema.CinemaHamrahActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J48 (the movie list): movies with their prices, a movie's details, and a bought movie's watch button. */
@RunWith(RobolectricTestRunner.class)
public class CinemaTest {

    Host host;
    ServicesTwoState two;

    @Before
    public void setUp() throws Exception {
        host = new Host();
        host.signIn();
        two = host.backend.state().servicesTwo;
    }

    @After
    public void tearDown() {
        // lets the click debounce (shared by every screen and by later tests) open again
        host.idle();
        host.stop();
    }

    @Test
    public void moviesWithPricesDetailsAndWatch() throws Exception {
        two.boughtMovies(host.backend.state().lines.get(0).msisdn).add("M1");
        CinemaHamrahActivity cinema = host.launch(CinemaHamrahActivity.class, new Intent());
        assertTrue(host.waitFor(() -> cinema.recyclerView.getAdapter() != null));
        assertEquals(2, cinema.recyclerView.getAdapter().getItemCount());
        View bought = Ui.row(cinema.recyclerView, 0).itemView;
        View offer = Ui.row(cinema.recyclerView, 1).itemView;
        assertEquals("40,000", ((TextView) bought.findViewById(R.id.display_amount_tv)).getText().toString());
        assertEquals("48,000", ((TextView) offer.findViewById(R.id.display_amount_tv)).getText().toString()); // 20% off
        assertEquals(View.GONE, offer.findViewById(R.id.watch_movie_ll).getVisibility());

        offer.performClick();
        host.idle();
        assertEquals("Night city", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title_message)).getText().toString());

        assertEquals(View.VISIBLE, bought.findViewById(R.id.watch_movie_ll).getVisibility());
        bought.findViewById(R.id.watch_movie_btn).performClick();
        Intent watch = shadowOf(cinema).getNextStartedActivity();
        assertEquals("https://app.example/cinema/watch", watch.getData().toString());
    }
}
