/*
 * Looks up MainActivity's bottom navigation bar and full-page frame layout under the given root
 * view, casts each to its type and stores it in the activity's field when constructed. unbind
 * later drops the activity reference and nulls both fields.
 */
package ir.nortetec.ecareapp.ui.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;

public class MainActivity_ViewBinding implements Unbinder {
    public MainActivity target;

    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        // findRequiredView fails when the id is absent under source, and castView fails when the
        // view has another type. The quoted field name goes into that failure message, so a layout
        // change shows up here rather than as a null field later.
        target.bottomNavigationView = Utils.castView(Utils.findRequiredView(source, R.id.bottom_navigation_main_activity, "field 'bottomNavigationView'"), R.id.bottom_navigation_main_activity, "field 'bottomNavigationView'", BottomNavigationView.class);
        target.fullPageFrameLayout = Utils.castView(Utils.findRequiredView(source, R.id.container_full_page, "field 'fullPageFrameLayout'"), R.id.container_full_page, "field 'fullPageFrameLayout'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bottomNavigationView = null;
        target.fullPageFrameLayout = null;
    }
}
