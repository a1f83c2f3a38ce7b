/*
 * Binds LauncherFragment's header, title and grid fields to views in the inflated layout through
 * ButterKnife's finder. A tap on the header goes through a debouncing click listener to pressBack,
 * so repeated quick taps are not handled one after another. reset clears all three fields so the
 * fragment holds no views once its layout is gone.
 */
package ir.nortetec.ecareapp.Fragments.TabLayoutFragments;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ir.nortetec.ecareapp.R;

public class LauncherFragment$$ViewInjector<T extends ir.nortetec.ecareapp.Fragments.TabLayoutFragments.LauncherFragment> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails at once if the layout lacks the id, so every launcher layout
        // needs vHeader, tvTitle and gvBase.
        view = finder.findRequiredView(source, R.id.vHeader, "field 'vHeader' and method 'onBack'");
        target.header = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                        View p0
                    ) {
                        target.pressBack();
                    }
                });

        view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
        target.titleView = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.gvBase, "field 'gvBase'");
        target.gridView = finder.castView(view, R.id.gvBase, "field 'gvBase'");
    }

    @Override public void reset(T target) {
        target.header = null;
        target.titleView = null;
        target.gridView = null;
    }
}
