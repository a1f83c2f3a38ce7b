package ir.nortetec.ecareapp.services2;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import ir.nortetec.ecareapp.Host;
import ir.nortetec.ecareapp.ui.activity.BaseActivity;

import java.util.concurrent.TimeUnit;

import org.robolectric.shadows.ShadowSystemClock;

/** What the services2 tests do as a user: taps (apart, as the screens' debounce wants), list rows, pages without a host. */
final class Ui {

    private Ui() {
    }

    /** A tap a second after the last one. */
    static void tap(View view) {
        ShadowSystemClock.advanceBy(1, TimeUnit.SECONDS);
        // the binding's click debounce opens again once the main looper has run
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        view.performClick();
    }

    /** The list laid out at phone size, and its row at the position. */
    static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position);
    }

    /** A page the tree has no host screen for, shown in a plain app screen. */
    static BaseActivity show(Host host, Fragment fragment) {
        BaseActivity page = host.launch(BaseActivity.class, new Intent());
        page.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        host.idle();
        return page;
    }
}
