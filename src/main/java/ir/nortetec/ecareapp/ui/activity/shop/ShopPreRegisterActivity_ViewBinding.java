/*
 * Connects ShopPreRegisterActivity's fields to the views of its layout and sends taps on eight
 * views to the activity's single onClick(View). The constructor looks up each view by id under
 * source, casts it to the field's type and stores it on the target. For each clickable view it
 * also keeps the View in a field of its own, so that unbind can later detach that listener. unbind
 * must run once, after the constructor: it clears every field it set on the target and removes all
 * eight listeners, and a second call throws.
 */
package ir.nortetec.ecareapp.ui.activity.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;

public class ShopPreRegisterActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; a null here is what marks the binding as
     * already cleared.
     */
    public ShopPreRegisterActivity target;

    /**
     * Each of these View fields holds a view that got a click listener, kept only so unbind can
     * remove it; the submit and toolbar back views have no field on the target, so these are their
     * only references here.
     */
    public View activateInHomeView;
    public View infoFromProfileView;
    public View noSimCardView;
    public View userHasSimCardView;
    public View activateInOfficeView;
    public View completeProfileView;
    public View submitView;
    public View toolbarBackView;

    public ShopPreRegisterActivity_ViewBinding(final ShopPreRegisterActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout under source has no view with this id, and
        // castView throws if the view found is not a TextView; the quoted text names the field in
        // that error.
        target.simTypeTv = Utils.castView(Utils.findRequiredView(source, R.id.sim_type_tv_shop_pre_register_activity, "field 'simTypeTv'"), R.id.sim_type_tv_shop_pre_register_activity, "field 'simTypeTv'", TextView.class);
        target.amountTv = Utils.castView(Utils.findRequiredView(source, R.id.amount_tv_shop_pre_register_activity, "field 'amountTv'"), R.id.amount_tv_shop_pre_register_activity, "field 'amountTv'", TextView.class);
        target.simCardNumberTv = Utils.castView(Utils.findRequiredView(source, R.id.sim_card_no_shop_tv_shop_pre_register_activity, "field 'simCardNumberTv'"), R.id.sim_card_no_shop_tv_shop_pre_register_activity, "field 'simCardNumberTv'", TextView.class);
        // One lookup serves both the ImageView field and the click listener, so the description
        // names both uses in case the id is missing.
        view = Utils.findRequiredView(source, R.id.activate_in_home_iv_shop_pre_register_activity, "field 'activateInHomeIv' and method 'onClick'");
        target.activateInHomeIv = Utils.castView(view, R.id.activate_in_home_iv_shop_pre_register_activity, "field 'activateInHomeIv'", ImageView.class);
        activateInHomeView = view;
        // DebouncingOnClickListener ignores further taps until the main thread has handled the
        // previous one, so a quick double tap reaches onClick once; the activity then tells the
        // views apart by their id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.activateInHomeTv = Utils.castView(Utils.findRequiredView(source, R.id.activate_in_home_tv_shop_pre_register_activity, "field 'activateInHomeTv'"), R.id.activate_in_home_tv_shop_pre_register_activity, "field 'activateInHomeTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.info_from_profile_iv_shop_pre_register_activity, "field 'infoFromProfileIv' and method 'onClick'");
        target.infoFromProfileIv = Utils.castView(view, R.id.info_from_profile_iv_shop_pre_register_activity, "field 'infoFromProfileIv'", ImageView.class);
        infoFromProfileView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.infoFromProfileTv = Utils.castView(Utils.findRequiredView(source, R.id.info_from_profile_tv_shop_pre_register_activity, "field 'infoFromProfileTv'"), R.id.info_from_profile_tv_shop_pre_register_activity, "field 'infoFromProfileTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.no_sim_card_iv_shop_pre_register_activity, "field 'userDoesNotHaveAnySimCardIv' and method 'onClick'");
        target.userDoesNotHaveAnySimCardIv = Utils.castView(view, R.id.no_sim_card_iv_shop_pre_register_activity, "field 'userDoesNotHaveAnySimCardIv'", ImageView.class);
        noSimCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The title uses the toolbar's shared id rather than one scoped to this screen, so the
        // layout must include a view with R.id.toolbar_title_tv.
        target.title = Utils.castView(Utils.findRequiredView(source, R.id.toolbar_title_tv, "field 'title'"), R.id.toolbar_title_tv, "field 'title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.user_has_sim_card_iv_shop_pre_register_activity, "field 'userHasSimCardIv' and method 'onClick'");
        target.userHasSimCardIv = Utils.castView(view, R.id.user_has_sim_card_iv_shop_pre_register_activity, "field 'userHasSimCardIv'", ImageView.class);
        userHasSimCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        TextView userHasSimCardTv = Utils.castView(Utils.findRequiredView(source, R.id.user_has_sim_card_tv_shop_pre_register_activity, "field 'userHasSimCardTv'"), R.id.user_has_sim_card_tv_shop_pre_register_activity, "field 'userHasSimCardTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.activate_in_office_hint_iv_shop_pre_register_activity, "field 'activateInOfficeIv' and method 'onClick'");
        target.activateInOfficeIv = Utils.castView(view, R.id.activate_in_office_hint_iv_shop_pre_register_activity, "field 'activateInOfficeIv'", ImageView.class);
        activateInOfficeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.activateInOfficeTv = Utils.castView(Utils.findRequiredView(source, R.id.activate_in_office_hint_tv_shop_pre_register_activity, "field 'activateInOfficeTv'"), R.id.activate_in_office_hint_tv_shop_pre_register_activity, "field 'activateInOfficeTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.complete_info_iv_shop_pre_register_activity, "field 'completeProfileIv' and method 'onClick'");
        target.completeProfileIv = Utils.castView(view, R.id.complete_info_iv_shop_pre_register_activity, "field 'completeProfileIv'", ImageView.class);
        completeProfileView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.completeProfileTv = Utils.castView(Utils.findRequiredView(source, R.id.complete_info_tv_shop_pre_register_activity, "field 'completeProfileTv'"), R.id.complete_info_tv_shop_pre_register_activity, "field 'completeProfileTv'", TextView.class);
        // The submit button is bound for clicks only, so no field on the target receives it.
        view = Utils.findRequiredView(source, R.id.submit_btn_shop_pre_register_activity, "method 'onClick'");
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Like submit, the toolbar back arrow is click-only and reaches the same onClick, which
        // tells it apart by id.
        view = Utils.findRequiredView(source, R.id.toolbar_back_iv, "method 'onClick'");
        toolbarBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        ShopPreRegisterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the target before clearing anything makes any later unbind fail the null check
        // above with IllegalStateException instead of clearing twice.
        this.target = null;
        // After these assignments any code in the activity that reads one of these view fields
        // sees null, so view access must stay within the bound lifetime.
        target.simTypeTv = null;
        target.amountTv = null;
        target.simCardNumberTv = null;
        target.activateInHomeIv = null;
        target.activateInHomeTv = null;
        target.infoFromProfileIv = null;
        target.infoFromProfileTv = null;
        target.userDoesNotHaveAnySimCardIv = null;
        target.title = null;
        target.userHasSimCardIv = null;
        target.activateInOfficeIv = null;
        target.activateInOfficeTv = null;
        target.completeProfileIv = null;
        target.completeProfileTv = null;

        // Removing each listener cuts the link from the view to the anonymous listener, which
        // holds the final target reference; the View field is then nulled as well.
        activateInHomeView.setOnClickListener(null);
        activateInHomeView = null;
        infoFromProfileView.setOnClickListener(null);
        infoFromProfileView = null;
        noSimCardView.setOnClickListener(null);
        noSimCardView = null;
        userHasSimCardView.setOnClickListener(null);
        userHasSimCardView = null;
        activateInOfficeView.setOnClickListener(null);
        activateInOfficeView = null;
        completeProfileView.setOnClickListener(null);
        completeProfileView = null;
        submitView.setOnClickListener(null);
        submitView = null;
        toolbarBackView.setOnClickListener(null);
        toolbarBackView = null;
    }
}
