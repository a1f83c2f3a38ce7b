/*
 * Connects StudentServiceActivity to its layout the way ButterKnife bindings do. The constructor
 * looks up each required view in source, casts it to the field's type and stores it on the target.
 * It also wires four clickable views to target.onClick. unbind undoes this once, nulling the
 * target's view fields and removing the listeners; the activity calls it from onDestroy.
 */
package ir.nortetec.ecareapp.ui.activity.student_service;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.ui.widgets.LoadingButton;

public class StudentServiceActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null target marks the binding as already released.
     */
    public StudentServiceActivity target;

    /**
     * The four view fields are kept only so that unbind can remove the click listeners set on
     * them.
     */
    public View viewActivateBtn;
    public View viewRulesBtn;
    public View viewChangeAcl;
    public View viewToolbarBack;

    public StudentServiceActivity_ViewBinding(final StudentServiceActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException, naming the field, if the layout lacks the
        // id, and castView throws if the view has a different type.
        target.toolbarTitle = Utils.castView(Utils.findRequiredView(source, R.id.toolbar_title_tv, "field 'toolbarTitle'"), R.id.toolbar_title_tv, "field 'toolbarTitle'", TextView.class);
        target.descTv = Utils.castView(Utils.findRequiredView(source, R.id.desc_tv_activity_student_service, "field 'descTv'"), R.id.desc_tv_activity_student_service, "field 'descTv'", TextView.class);
        target.packageStateIv = Utils.castView(Utils.findRequiredView(source, R.id.package_state_iv_activity_student_service, "field 'packageStateIv'"), R.id.package_state_iv_activity_student_service, "field 'packageStateIv'", ImageView.class);
        target.bannerViewPager = Utils.castView(Utils.findRequiredView(source, R.id.banner_slider_activity_student_service, "field 'bannerViewPager'"), R.id.banner_slider_activity_student_service, "field 'bannerViewPager'", ViewPager.class);
        // The activate button is both a bound field and a click source, so one lookup serves both.
        view = Utils.findRequiredView(source, R.id.activate_btn_activity_student_service, "field 'activateBtn' and method 'onClick'");
        target.activateBtn = Utils.castView(view, R.id.activate_btn_activity_student_service, "field 'activateBtn'", LoadingButton.class);
        viewActivateBtn = view;
        // DebouncingOnClickListener ignores further clicks until its re-enable runs on the main
        // thread. This applies on top of the activity's own isClickAllowed check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.selectedAclTv = Utils.castView(Utils.findRequiredView(source, R.id.selected_acl_tv, "field 'selectedAclTv'"), R.id.selected_acl_tv, "field 'selectedAclTv'", TextView.class);
        // These three views are bound only for clicks and have no matching field on the activity.
        view = Utils.findRequiredView(source, R.id.toolbar_back_iv, "method 'onClick'");
        viewToolbarBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rules_btn_rules_layout, "method 'onClick'");
        viewRulesBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.change_acl_cv_activity_student_service, "method 'onClick'");
        viewChangeAcl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        StudentServiceActivity target = this.target;
        // A second unbind call fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTitle = null;
        target.descTv = null;
        target.packageStateIv = null;
        target.bannerViewPager = null;
        target.activateBtn = null;
        target.selectedAclTv = null;

        // The listeners are removed so the views no longer hold references back to the released
        // activity.
        viewActivateBtn.setOnClickListener(null);
        viewActivateBtn = null;
        viewToolbarBack.setOnClickListener(null);
        viewToolbarBack = null;
        viewRulesBtn.setOnClickListener(null);
        viewRulesBtn = null;
        viewChangeAcl.setOnClickListener(null);
        viewChangeAcl = null;
    }
}
