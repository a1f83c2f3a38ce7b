/*
 * Connects the view fields of CharityAdapter.CharityVh to the views of one inflated charity item,
 * and later detaches them. ButterKnife.bind, called from the holder's constructor, finds this
 * class by the holder's binary name plus _ViewBinding and runs the constructor. The constructor
 * looks up each of the 19 fields by resource id inside the given view. unbind reverses this by
 * nulling the same fields, and it may run only once per binding.
 */
package ir.nortetec.ecareapp.ui.adapter.club;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.ui.widgets.ThreeDotsLoadingButton;

public class CharityAdapter$CharityVh_ViewBinding implements Unbinder {
    /**
     * Holder whose fields are filled here. unbind sets it to null, and that null is how a second
     * unbind is detected.
     */
    public CharityAdapter.CharityVh target;

    /**
     * source is the item root, and every lookup searches beneath it, so the layout it came from
     * must contain all 19 ids.
     */
    public CharityAdapter$CharityVh_ViewBinding(CharityAdapter.CharityVh target, View source) {
        this.target = target;

        // Each line requires the view with the given id and checks its class. A missing id or a
        // view of another class raises an IllegalStateException whose message uses the quoted
        // field description, so the first failure stops binding and leaves the later fields unset.
        target.participateRel = Utils.castView(Utils.findRequiredView(source, R.id.participate_rel, "field 'participateRel'"), R.id.participate_rel, "field 'participateRel'", RelativeLayout.class);
        target.donateRel = Utils.castView(Utils.findRequiredView(source, R.id.donate_rel, "field 'donateRel'"), R.id.donate_rel, "field 'donateRel'", RelativeLayout.class);
        // The participate button is bound as the project's ThreeDotsLoadingButton rather than a
        // MaterialButton, so the layout must use that widget class for this id.
        target.participateBtn = Utils.castView(Utils.findRequiredView(source, R.id.participate_btn, "field 'participateBtn'"), R.id.participate_btn, "field 'participateBtn'", ThreeDotsLoadingButton.class);
        target.participateStatisticsBtn = Utils.castView(Utils.findRequiredView(source, R.id.participate_statistics_btn, "field 'participateStatisticsBtn'"), R.id.participate_statistics_btn, "field 'participateStatisticsBtn'", MaterialButton.class);
        target.confirmDonationBtn = Utils.castView(Utils.findRequiredView(source, R.id.confirm_donation_btn, "field 'confirmDonationBtn'"), R.id.confirm_donation_btn, "field 'confirmDonationBtn'", MaterialButton.class);
        target.cancelDonationBtn = Utils.castView(Utils.findRequiredView(source, R.id.cancel_donation_btn, "field 'cancelDonationBtn'"), R.id.cancel_donation_btn, "field 'cancelDonationBtn'", MaterialButton.class);
        // From here the field names and ids differ: minusIv, plusIv and scoresEdt come from the
        // donate_charity_minus, donate_charity_plus and donate_charity_amount_et ids.
        target.minusIv = Utils.castView(Utils.findRequiredView(source, R.id.donate_charity_minus, "field 'minusIv'"), R.id.donate_charity_minus, "field 'minusIv'", ImageView.class);
        target.plusIv = Utils.castView(Utils.findRequiredView(source, R.id.donate_charity_plus, "field 'plusIv'"), R.id.donate_charity_plus, "field 'plusIv'", ImageView.class);
        target.scoresEdt = Utils.castView(Utils.findRequiredView(source, R.id.donate_charity_amount_et, "field 'scoresEdt'"), R.id.donate_charity_amount_et, "field 'scoresEdt'", EditText.class);
        target.charityDescriptionTv = Utils.castView(Utils.findRequiredView(source, R.id.charity_description_tv, "field 'charityDescriptionTv'"), R.id.charity_description_tv, "field 'charityDescriptionTv'", TextView.class);
        target.charityTitleTv = Utils.castView(Utils.findRequiredView(source, R.id.charity_title_tv, "field 'charityTitleTv'"), R.id.charity_title_tv, "field 'charityTitleTv'", TextView.class);
        target.requiredScoreTv = Utils.castView(Utils.findRequiredView(source, R.id.charity_required_score_tv, "field 'requiredScoreTv'"), R.id.charity_required_score_tv, "field 'requiredScoreTv'", TextView.class);
        target.charityImgIv = Utils.castView(Utils.findRequiredView(source, R.id.charity_img_iv, "field 'charityImgIv'"), R.id.charity_img_iv, "field 'charityImgIv'", ImageView.class);
        target.charityTimeRemainsLin = Utils.castView(Utils.findRequiredView(source, R.id.charity_time_remains_lin, "field 'charityTimeRemainsLin'"), R.id.charity_time_remains_lin, "field 'charityTimeRemainsLin'", LinearLayout.class);
        target.charityExpiredHint = Utils.castView(Utils.findRequiredView(source, R.id.charity_expired_hint, "field 'charityExpiredHint'"), R.id.charity_expired_hint, "field 'charityExpiredHint'", TextView.class);
        // The three countdown text views use the item_-prefixed ids.
        target.dayTv = Utils.castView(Utils.findRequiredView(source, R.id.item_day_tv, "field 'dayTv'"), R.id.item_day_tv, "field 'dayTv'", TextView.class);
        target.hourTv = Utils.castView(Utils.findRequiredView(source, R.id.item_hours_tv, "field 'hourTv'"), R.id.item_hours_tv, "field 'hourTv'", TextView.class);
        target.minuteTv = Utils.castView(Utils.findRequiredView(source, R.id.item_minutes_tv, "field 'minuteTv'"), R.id.item_minutes_tv, "field 'minuteTv'", TextView.class);
        target.moredescTv = Utils.castView(Utils.findRequiredView(source, R.id.more_desc_tv, "field 'moredescTv'"), R.id.more_desc_tv, "field 'moredescTv'", TextView.class);
    }

    @Override
    public void unbind() {
        // Reads the target into a local before clearing the field, so the nulling below still has
        // a holder to work on.
        CharityAdapter.CharityVh target = this.target;
        // A second call finds the target already null and throws, rather than silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops every view reference set in the constructor, the same 19 fields, so the holder no
        // longer keeps those views reachable.
        target.participateRel = null;
        target.donateRel = null;
        target.participateBtn = null;
        target.participateStatisticsBtn = null;
        target.confirmDonationBtn = null;
        target.cancelDonationBtn = null;
        target.minusIv = null;
        target.plusIv = null;
        target.scoresEdt = null;
        target.charityDescriptionTv = null;
        target.charityTitleTv = null;
        target.requiredScoreTv = null;
        target.charityImgIv = null;
        target.charityTimeRemainsLin = null;
        target.charityExpiredHint = null;
        target.dayTv = null;
        target.hourTv = null;
        target.minuteTv = null;
        target.moredescTv = null;

    }
}
