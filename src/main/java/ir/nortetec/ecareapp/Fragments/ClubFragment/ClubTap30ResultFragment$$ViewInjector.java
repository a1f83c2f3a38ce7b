/*
 * Binds ClubTap30ResultFragment's views after its layout is inflated. inject looks up each
 * required view by id in source, casts it and stores it in the target's field, then wires the
 * bottom layout's click to backToClub. reset later nulls the four view fields, but the click
 * listener stays on the view. A missing id makes findRequiredView fail, and the quoted description
 * names the view in the message.
 */
package ir.nortetec.ecareapp.Fragments.ClubFragment;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.github.ybq.android.spinkit.SpinKitView;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.Utils.ExpandableHeightListView;

public class ClubTap30ResultFragment$$ViewInjector<T extends ir.nortetec.ecareapp.Fragments.ClubFragment.ClubTap30ResultFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        target.listTap30Result = (ExpandableHeightListView) finder.castView((View) finder.findRequiredView(source, R.id.list_tap30_result, "field 'list_tap30_result'"), R.id.list_tap30_result, "field 'list_tap30_result'");
        target.nestedScrollView = (NestedScrollView) finder.castView((View) finder.findRequiredView(source, R.id.n_scroll_tap30, "field 'n_scroll_tap30'"), R.id.n_scroll_tap30, "field 'n_scroll_tap30'");
        target.progressView = (SpinKitView) finder.castView((View) finder.findRequiredView(source, R.id.progress_tap30, "field 'progress_tap30'"), R.id.progress_tap30, "field 'progress_tap30'");
        target.tvSubmenuHeader = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_submenu_header_club_tap30, "field 'tvSubmenuHeaderClubTap30'"), R.id.tv_submenu_header_club_tap30, "field 'tvSubmenuHeaderClubTap30'");
        View view;
        view = (View) finder.findRequiredView(source, R.id.r_layout_tap30_bottom, "method 'backToClub'");
        // DebouncingOnClickListener swallows taps that arrive before it re-enables, so a quick
        // double tap calls backToClub once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.backToClub();
            }
        });
    }

    @Override
    public void reset(T target) {
        // Only the fields are cleared, so inject must run again before the fragment touches these
        // views.
        target.listTap30Result = null;
        target.nestedScrollView = null;
        target.progressView = null;
        target.tvSubmenuHeader = null;
    }
}
