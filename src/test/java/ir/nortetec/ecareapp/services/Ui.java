/*
 * Test helpers for the services screens that act as a user would. tap keeps clicks a simulated
 * second apart and flushes the main looper, so the screens' click debounce accepts each one. row
 * lays a list out at a fixed phone size so its holders exist. servicesTab opens the main page on
 * its services tab.
 */
package ir.nortetec.ecareapp.services;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import ir.nortetec.ecareapp.Host;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.ui.activity.MainActivity;
import ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.services.ServicesFragment;

import java.util.concurrent.TimeUnit;

import org.robolectric.shadows.ShadowSystemClock;

/** What the services tests do as a user: taps (apart, as the screens' debounce wants), list rows, the services tab. */
final class Ui {

    private Ui() {
    }

    /** A tap a second after the last one. */
    static void tap(View view) {
        // Moving the clock instead of sleeping keeps the tests fast while still clearing the
        // debounce window.
        ShadowSystemClock.advanceBy(1, TimeUnit.SECONDS);
        // the binding's click debounce opens again once the main looper has run
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        view.performClick();
    }

    /** The list laid out at phone size, and its row at the position. */
    static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Null for a position that doesn't fit in the 1920 px laid out.
        return list.findViewHolderForAdapterPosition(position);
    }

    /** The signed-in main page with its services tab tapped, once the page has its list. */
    static ServicesFragment servicesTab(Host host) throws InterruptedException {
        MainActivity main = host.launch(MainActivity.class, new Intent(host.context(), MainActivity.class));
        host.tab(main, R.id.services_fragment);
        // Cleared so a later look at the next started activity sees the test's own launch.
        org.robolectric.Shadows.shadowOf(main).clearNextStartedActivities(); // the notification permission request
        Fragment navHost = main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_main_activity);
        host.waitFor(() -> navHost.getChildFragmentManager().getPrimaryNavigationFragment() instanceof ServicesFragment);
        return (ServicesFragment) navHost.getChildFragmentManager().getPrimaryNavigationFragment();
    }
}
