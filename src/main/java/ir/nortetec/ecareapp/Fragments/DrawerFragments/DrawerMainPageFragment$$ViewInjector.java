/*
 * Binds DrawerMainPageFragment's toolbar views. inject finds each required view by id in source
 * and casts it into a field of the target. For five of the toolbar layouts it also attaches a
 * click listener that calls one handler on the target. reset nulls the eight fields that inject
 * assigned and leaves the listeners on the views. A missing id makes findRequiredView fail, with
 * the quoted description in the message.
 */
package ir.nortetec.ecareapp.Fragments.DrawerFragments;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ir.nortetec.ecareapp.R;

public class DrawerMainPageFragment$$ViewInjector<T extends ir.nortetec.ecareapp.Fragments.DrawerFragments.DrawerMainPageFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        target.badgeCount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_toolbar_notification, "field 'tv_toolbar_notification'"), R.id.text_toolbar_notification, "field 'tv_toolbar_notification'");
        // The one local is reused. Each layout is found, stored in its field and then given its
        // listener, so no new lookup may go between a cast and its setOnClickListener.
        View view;
        view = (View) finder.findRequiredView(source, R.id.l_layout_toolbar_profile, "field 'll_toolbar_profile' and method 'btn_profile'");
        // The profile layout is kept as headerTitleGroup, and its taps go to onProfileClicked.
        target.headerTitleGroup = (LinearLayout) finder.castView(view, R.id.l_layout_toolbar_profile, "field 'll_toolbar_profile'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onProfileClicked();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.l_layout_toolbar_search, "field 'll_toolbar_search' and method 'btn_search'");
        // The search layout becomes headerNavGroup, and its taps call onSearchClicked.
        target.headerNavGroup = (LinearLayout) finder.castView(view, R.id.l_layout_toolbar_search, "field 'll_toolbar_search'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onSearchClicked();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.l_layout_toolbar_search2, "field 'll_toolbar_search2' and method 'btn_search2'");
        // The second search layout becomes searchOptionsLeft, and its taps call submitSearch.
        target.searchOptionsLeft = (LinearLayout) finder.castView(view, R.id.l_layout_toolbar_search2, "field 'll_toolbar_search2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.submitSearch();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.r_layout_toolbar_notification, "field 'rl_toolbar_notification' and method 'btn_notification'");
        // The notification layout becomes headerActionsBar, and its taps call onMessagesClicked.
        // The badge text view was bound separately as badgeCount.
        target.headerActionsBar = (RelativeLayout) finder.castView(view, R.id.r_layout_toolbar_notification, "field 'rl_toolbar_notification'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onMessagesClicked();
            }
        });
        target.toolbarLogo = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_toolbar_logo, "field 'iv_toolbar_logo'"), R.id.image_toolbar_logo, "field 'iv_toolbar_logo'");
        view = (View) finder.findRequiredView(source, R.id.l_layout_toolbar_back, "field 'll_toolbar_back' and method 'btn_back'");
        // The back layout becomes searchOptionsRight, and its taps call onNavigationBack.
        target.searchOptionsRight = (LinearLayout) finder.castView(view, R.id.l_layout_toolbar_back, "field 'll_toolbar_back'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onNavigationBack();
            }
        });
        // The search text field gets no listener here and is only stored for the fragment to read.
        target.searchInput = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.edittext_toolbar_search, "field 'edittext_toolbar_search'"), R.id.edittext_toolbar_search, "field 'edittext_toolbar_search'");
    }

    @Override
    public void reset(T target) {
        // Clears exactly the eight fields that inject set, so the fragment stops holding these
        // views.
        target.badgeCount = null;
        target.headerTitleGroup = null;
        target.headerNavGroup = null;
        target.searchOptionsLeft = null;
        target.headerActionsBar = null;
        target.toolbarLogo = null;
        target.searchOptionsRight = null;
        target.searchInput = null;
    }
}
