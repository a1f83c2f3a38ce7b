/*
 * Binds the fragment's header text, header layout, spinner and list fields to views found by id in
 * the inflated layout, and gives the floating button a debounced click that calls the fragment's
 * trackScreen. reset clears the same four fields so the fragment holds no views after its view
 * goes away. findRequiredView throws when an id is missing from the layout, so the layout must
 * contain all five ids.
 */
package ir.nortetec.ecareapp.Fragments.SupportFragments;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.github.ybq.android.spinkit.SpinKitView;

import ir.nortetec.ecareapp.R;

public class SupportServiceCenterFragment$$ViewInjector<T extends ir.nortetec.ecareapp.Fragments.SupportFragments.SupportServiceCenterFragment> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        target.submenuHeaderText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_service_center_submenu_header, "field 'text_service_center_submenu_header'"), R.id.text_service_center_submenu_header, "field 'text_service_center_submenu_header'");
        target.submenuHeaderLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.r_layout_service_center_subMenu_header, "field 'r_layout_service_center_subMenu_header'"), R.id.r_layout_service_center_subMenu_header, "field 'r_layout_service_center_subMenu_header'");
        target.progressView = (SpinKitView) finder.castView((View) finder.findRequiredView(source, R.id.progress_service_center, "field 'progress_service_center'"), R.id.progress_service_center, "field 'progress_service_center'");
        target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_service_center, "field 'recycler_service_center'"), R.id.recycler_service_center, "field 'recycler_service_center'");
        ((View) finder.findRequiredView(source, R.id.fab_service_center, "method 'fab'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.trackScreen();
            }
        });
    }

    /**
     * Only the four bound fields are cleared; the button's click listener stays on the view.
     */
    @Override public void reset(T target) {
        target.submenuHeaderText = null;
        target.submenuHeaderLayout = null;
        target.progressView = null;
        target.recyclerView = null;
    }
}
