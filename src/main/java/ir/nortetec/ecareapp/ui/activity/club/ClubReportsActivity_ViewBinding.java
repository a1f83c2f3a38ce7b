/*
 * Connects ClubReportsActivity's tab cards and pager to its layout and routes four clicks to its
 * onClick through debounced listeners. Each view that gets a listener is also kept here so unbind
 * can detach it. Every lookup is required, so a missing id or a view of the wrong type throws
 * during construction.
 */
package ir.nortetec.ecareapp.ui.activity.club;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.card.MaterialCardView;

import ir.nortetec.ecareapp.R;

public class ClubReportsActivity_ViewBinding implements Unbinder {
    public ClubReportsActivity target;

    public View giftsTabView;

    public View scoresTabView;

    public View backBtnView;

    public View rulesBtnView;

    public ClubReportsActivity_ViewBinding(final ClubReportsActivity target, View source) {
        this.target = target;

        View view;
        target.scoresTab = Utils.findRequiredViewAsType(source, R.id.scores_tab_cv_club_reports_activity, "field 'scoresTab'", MaterialCardView.class);
        // The gifts card is both a field and a click target, so it is found once and then narrowed
        // to MaterialCardView.
        view = Utils.findRequiredView(source, R.id.gifts_tab_cv_club_reports_activity, "field 'giftsTab' and method 'onClick'");
        target.giftsTab = Utils.castView(view, R.id.gifts_tab_cv_club_reports_activity, "field 'giftsTab'", MaterialCardView.class);
        giftsTabView = view;
        // Each listener captured the activity, and the debouncer drops a tap that arrives while
        // another debounced click is still pending.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.reports_vp_club_reports_activity, "field 'viewPager'", ViewPager2.class);
        // The scores click is bound to scores_tab_club_reports_activity, an id distinct from the
        // scores_tab_cv id used for the scoresTab field, so no activity field is set here.
        view = Utils.findRequiredView(source, R.id.scores_tab_club_reports_activity, "method 'onClick'");
        scoresTabView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.back_btn_club_reports_activity, "method 'onClick'");
        backBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rules_btn_rules_layout, "method 'onClick'");
        rulesBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * It runs once: it clears the target first so that a repeat call throws, then nulls the three
     * activity fields and removes the four listeners, which also drops the views' references to
     * the activity.
     */
    @Override
    public void unbind() {
        ClubReportsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.scoresTab = null;
        target.giftsTab = null;
        target.viewPager = null;

        giftsTabView.setOnClickListener(null);
        giftsTabView = null;
        scoresTabView.setOnClickListener(null);
        scoresTabView = null;
        backBtnView.setOnClickListener(null);
        backBtnView = null;
        rulesBtnView.setOnClickListener(null);
        rulesBtnView = null;
    }
}
