/*
 * Binds MyFaveFragment's grid, sub-menu title and sub-menu header layout to views in its inflated
 * layout through ButterKnife's finder. A tap on the header layout goes through a debouncing click
 * listener to refreshContent, which closes the open favourite and shows the grid again. The layout
 * must contain all three ids or findRequiredView fails during inject. reset clears all three
 * fields so the fragment holds no views after its layout is released.
 */
package ir.nortetec.ecareapp.Fragments.TabLayoutFragments;

import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ir.nortetec.ecareapp.R;

public class MyFaveFragment$$ViewInjector<T extends ir.nortetec.ecareapp.Fragments.TabLayoutFragments.MyFaveFragment> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.grid_my_fave, "field 'grid_my_fave'");
        target.gridView = finder.castView(view, R.id.grid_my_fave, "field 'grid_my_fave'");
        view = finder.findRequiredView(source, R.id.text_my_fave_submenu_header, "field 'text_my_fave_submenu_header'");
        target.submenuHeader = finder.castView(view, R.id.text_my_fave_submenu_header, "field 'text_my_fave_submenu_header'");
        view = finder.findRequiredView(source, R.id.r_layout_my_fave_subMenu_header, "field 'r_layout_my_fave_subMenu_header' and method 'back'");
        target.subMenuHeaderLayout = finder.castView(view, R.id.r_layout_my_fave_subMenu_header, "field 'r_layout_my_fave_subMenu_header'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                        View p0
                    ) {
                        target.refreshContent();
                    }
                });

    }

    @Override public void reset(T target) {
        target.gridView = null;
        target.submenuHeader = null;
        target.subMenuHeaderLayout = null;
    }
}
