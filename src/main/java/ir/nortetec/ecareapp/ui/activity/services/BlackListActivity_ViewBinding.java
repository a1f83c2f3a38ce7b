/*
 * Binds BlackListActivity's view fields and routes clicks on four views to its onClick. The
 * constructor looks up each view by id, casts it, and keeps the clickable views in its own fields.
 * unbind can then remove their listeners after it nulls the activity's fields. A second call to
 * unbind throws.
 */
package ir.nortetec.ecareapp.ui.activity.services;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.ui.widgets.LoadingButton;

public class BlackListActivity_ViewBinding implements Unbinder {
    public BlackListActivity target;

    /**
     * The exit button view is kept here separately from target.exitBlackListBtn, because unbind
     * must remove its listener after the target fields are nulled.
     */
    public View exitBlackListBtnView;

    public View toolbarBackView;

    public View aclNumbersView;

    public View rulesBtnView;

    public BlackListActivity_ViewBinding(final BlackListActivity target, View source) {
        this.target = target;

        View view;
        target.toolbarTitle = Utils.castView(Utils.findRequiredView(source, R.id.toolbar_title_tv, "field 'toolbarTitle'"), R.id.toolbar_title_tv, "field 'toolbarTitle'", TextView.class);
        target.blackListIv = Utils.castView(Utils.findRequiredView(source, R.id.black_list_iv_black_list_activity, "field 'blackListIv'"), R.id.black_list_iv_black_list_activity, "field 'blackListIv'", ImageView.class);
        target.blackListTitle = Utils.castView(Utils.findRequiredView(source, R.id.black_list_title_tv_black_list_activity, "field 'blackListTitle'"), R.id.black_list_title_tv_black_list_activity, "field 'blackListTitle'", TextView.class);
        target.blackListDescription = Utils.castView(Utils.findRequiredView(source, R.id.black_list_description_tv_black_list_activity, "field 'blackListDescription'"), R.id.black_list_description_tv_black_list_activity, "field 'blackListDescription'", TextView.class);
        view = Utils.findRequiredView(source, R.id.exit_black_list_btn_black_list_activity, "field 'exitBlackListBtn' and method 'onClick'");
        target.exitBlackListBtn = Utils.castView(view, R.id.exit_black_list_btn_black_list_activity, "field 'exitBlackListBtn'", LoadingButton.class);
        exitBlackListBtnView = view;
        // Each clickable view gets a DebouncingOnClickListener that calls target.onClick. The
        // activity tells the source apart by the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // These three views are looked up only to make sure they exist. findRequiredView throws
        // when the layout lacks one, so the layout must keep active_number_tv,
        // not_fount_hint_tv_black_list_activity and empty_box_iv_black_list_activity.
        TextView userActiveNumber = Utils.castView(Utils.findRequiredView(source, R.id.active_number_tv, "field 'userActiveNumber'"), R.id.active_number_tv, "field 'userActiveNumber'", TextView.class);
        TextView notFoundHintTv = Utils.castView(Utils.findRequiredView(source, R.id.not_fount_hint_tv_black_list_activity, "field 'notFoundHintTv'"), R.id.not_fount_hint_tv_black_list_activity, "field 'notFoundHintTv'", TextView.class);
        ImageView emptyBoxIv = Utils.castView(Utils.findRequiredView(source, R.id.empty_box_iv_black_list_activity, "field 'emptyBoxIv'"), R.id.empty_box_iv_black_list_activity, "field 'emptyBoxIv'", ImageView.class);
        target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.rv_black_list_activity, "field 'recyclerView'"), R.id.rv_black_list_activity, "field 'recyclerView'", RecyclerView.class);
        target.container = Utils.castView(Utils.findRequiredView(source, R.id.container_cv_black_list_activity, "field 'container'"), R.id.container_cv_black_list_activity, "field 'container'", CardView.class);
        // The back arrow, the ACL card and the rules button are bound only for clicks and are not
        // stored on the activity.
        view = Utils.findRequiredView(source, R.id.toolbar_back_iv, "method 'onClick'");
        toolbarBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.acl_numbers_cv, "method 'onClick'");
        aclNumbersView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rules_btn_rules_layout, "method 'onClick'");
        rulesBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        BlackListActivity target = this.target;
        // target is nulled on the first call, so a repeated unbind fails here instead of touching
        // cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTitle = null;
        target.blackListIv = null;
        target.blackListTitle = null;
        target.blackListDescription = null;
        target.exitBlackListBtn = null;
        target.recyclerView = null;
        target.container = null;

        // Listeners are removed through the views kept in this object, so the views no longer hold
        // a reference back to the activity.
        exitBlackListBtnView.setOnClickListener(null);
        exitBlackListBtnView = null;
        toolbarBackView.setOnClickListener(null);
        toolbarBackView = null;
        aclNumbersView.setOnClickListener(null);
        aclNumbersView = null;
        rulesBtnView.setOnClickListener(null);
        rulesBtnView = null;
    }
}
