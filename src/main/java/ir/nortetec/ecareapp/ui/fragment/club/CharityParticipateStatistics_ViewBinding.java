/*
 * Connects the fragment's view fields and click handlers to the inflated layout, and later
 * releases them. The constructor runs the base class binding first. It then looks up each view by
 * id in source, casts it to the field's type, and routes clicks on the confirm and close views to
 * target.onClick through a debouncing listener. unbind reverses this: it nulls the fields,
 * detaches both listeners, and then lets the base class release its own bindings. ButterKnife.bind
 * in the fragment returns this object as the Unbinder the fragment calls in onDestroyView.
 */
package ir.nortetec.ecareapp.ui.fragment.club;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.card.MaterialCardView;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.ui.fragment.BaseFullBottomSheetStyleFragment_ViewBinding;
import ir.nortetec.ecareapp.ui.widgets.CustomProgressbar;
import ir.nortetec.ecareapp.ui.widgets.ThreeDotsLoadingButton;

public class CharityParticipateStatistics_ViewBinding extends BaseFullBottomSheetStyleFragment_ViewBinding {
  /**
   * The fragment being bound. unbind sets it to null, which is how a second unbind is detected.
   */
  public CharityParticipateStatistics target;

  /**
   * Kept only so unbind can remove the click listener set on it.
   */
  public View confirmDonationView;

  public View closeBottomSheetView;

  @UiThread
  public CharityParticipateStatistics_ViewBinding(final CharityParticipateStatistics target,
      View source) {
    // The base binding runs first, so the base fragment's fields are set before these.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming the field when the id is absent from
    // source. castView throws when the view has another type. Either way, a layout mismatch
    // surfaces at binding time.
    target.participateRel = Utils.castView(Utils.findRequiredView(source, R.id.statistics_participate_rl_charity_participate_statics, "field 'participateRel'"), R.id.statistics_participate_rl_charity_participate_statics, "field 'participateRel'", RelativeLayout.class);
    target.donateRel = Utils.castView(Utils.findRequiredView(source, R.id.donate_rl_charity_participate_statics, "field 'donateRel'"), R.id.donate_rl_charity_participate_statics, "field 'donateRel'", RelativeLayout.class);
    target.participateBtn = Utils.castView(Utils.findRequiredView(source, R.id.statistics_participate_btn_charity_participate_statics, "field 'participateBtn'"), R.id.statistics_participate_btn_charity_participate_statics, "field 'participateBtn'", ThreeDotsLoadingButton.class);
    // The confirm button is found and type-checked but not stored on the fragment. Only its click
    // is wired, and the view is held in confirmDonationView.
    view = Utils.findRequiredView(source, R.id.confirm_donation_btn_charity_participate_statics, "field 'confirmDonationBtn' and method 'onClick'");
    Utils.castView(view, R.id.confirm_donation_btn_charity_participate_statics, "field 'confirmDonationBtn'", Button.class);
    confirmDonationView = view;
    // DebouncingOnClickListener drops clicks that arrive before the re-enable task, posted on the
    // first click, has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.cancelDonationBtn = Utils.castView(Utils.findRequiredView(source, R.id.cancel_donation_btn_charity_participate_statics, "field 'cancelDonationBtn'"), R.id.cancel_donation_btn_charity_participate_statics, "field 'cancelDonationBtn'", Button.class);
    target.minusIv = Utils.castView(Utils.findRequiredView(source, R.id.donate_charity_minus_charity_participate_statics, "field 'minusIv'"), R.id.donate_charity_minus_charity_participate_statics, "field 'minusIv'", ImageView.class);
    target.plusIv = Utils.castView(Utils.findRequiredView(source, R.id.donate_charity_plus_charity_participate_statics, "field 'plusIv'"), R.id.donate_charity_plus_charity_participate_statics, "field 'plusIv'", ImageView.class);
    target.scoresEdt = Utils.castView(Utils.findRequiredView(source, R.id.donate_charity_amount_et_charity_participate_statics, "field 'scoresEdt'"), R.id.donate_charity_amount_et_charity_participate_statics, "field 'scoresEdt'", EditText.class);
    target.charityTitleTv = Utils.castView(Utils.findRequiredView(source, R.id.charity_title_tv_charity_participate_statics, "field 'charityTitleTv'"), R.id.charity_title_tv_charity_participate_statics, "field 'charityTitleTv'", TextView.class);
    target.charityDescriptionTv = Utils.castView(Utils.findRequiredView(source, R.id.charity_description_tv_charity_participate_statics, "field 'charityDescriptionTv'"), R.id.charity_description_tv_charity_participate_statics, "field 'charityDescriptionTv'", TextView.class);
    target.charityRequiredScorePerUnit = Utils.castView(Utils.findRequiredView(source, R.id.charity_required_score_tv_charity_participate_statics, "field 'charityRequiredScorePerUnit'"), R.id.charity_required_score_tv_charity_participate_statics, "field 'charityRequiredScorePerUnit'", TextView.class);
    target.charityExpirationTv = Utils.castView(Utils.findRequiredView(source, R.id.charity_expired_hint_charity_participate_statics, "field 'charityExpirationTv'"), R.id.charity_expired_hint_charity_participate_statics, "field 'charityExpirationTv'", TextView.class);
    target.loyaltyScoreTv = Utils.castView(Utils.findRequiredView(source, R.id.total_scores_tv_charity_participate_statics, "field 'loyaltyScoreTv'"), R.id.total_scores_tv_charity_participate_statics, "field 'loyaltyScoreTv'", TextView.class);
    target.dayTv = Utils.castView(Utils.findRequiredView(source, R.id.item_day_tv_charity_participate_statics, "field 'dayTv'"), R.id.item_day_tv_charity_participate_statics, "field 'dayTv'", TextView.class);
    target.hourTv = Utils.castView(Utils.findRequiredView(source, R.id.item_hours_tv_charity_participate_statics, "field 'hourTv'"), R.id.item_hours_tv_charity_participate_statics, "field 'hourTv'", TextView.class);
    target.minuteTv = Utils.castView(Utils.findRequiredView(source, R.id.item_minutes_tv_charity_participate_statics, "field 'minuteTv'"), R.id.item_minutes_tv_charity_participate_statics, "field 'minuteTv'", TextView.class);
    target.loadingViewRel = Utils.castView(Utils.findRequiredView(source, R.id.loading_view_rl_charity_participate_statics, "field 'loadingViewRel'"), R.id.loading_view_rl_charity_participate_statics, "field 'loadingViewRel'", RelativeLayout.class);
    // The details card is checked to exist as a MaterialCardView, but it is assigned to no field.
    Utils.castView(Utils.findRequiredView(source, R.id.charity_details_cv_charity_participate_statics, "field 'charityDetailsCv'"), R.id.charity_details_cv_charity_participate_statics, "field 'charityDetailsCv'", MaterialCardView.class);
    target.numberOfParticipation = Utils.castView(Utils.findRequiredView(source, R.id.number_of_participation_tv_charity_participate_statics, "field 'numberOfParticipation'"), R.id.number_of_participation_tv_charity_participate_statics, "field 'numberOfParticipation'", TextView.class);
    target.totalNumberOfParticipation = Utils.castView(Utils.findRequiredView(source, R.id.total_number_of_participation_tv_charity_participate_statics, "field 'totalNumberOfParticipation'"), R.id.total_number_of_participation_tv_charity_participate_statics, "field 'totalNumberOfParticipation'", TextView.class);
    target.participationPb = Utils.castView(Utils.findRequiredView(source, R.id.participation_pb_charity_participate_statics, "field 'participationPb'"), R.id.participation_pb_charity_participate_statics, "field 'participationPb'", CustomProgressbar.class);
    target.timeRemainsLl = Utils.castView(Utils.findRequiredView(source, R.id.charity_time_remains_lin, "field 'timeRemainsLl'"), R.id.charity_time_remains_lin, "field 'timeRemainsLl'", LinearLayout.class);
    // The close view gets no type check, since only its click listener is set.
    view = Utils.findRequiredView(source, R.id.close_bottom_sheet_charity_statistics_fragment, "method 'onClick'");
    closeBottomSheetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Releases the bindings once. A second call finds target null and throws.
   */
  @Override
  public void unbind() {
    CharityParticipateStatistics target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later call hit the guard above.
    this.target = null;

    // Nulling the fields drops the fragment's references to its views. Any later use of these
    // fields in the fragment finds null.
    target.participateRel = null;
    target.donateRel = null;
    target.participateBtn = null;
    target.cancelDonationBtn = null;
    target.minusIv = null;
    target.plusIv = null;
    target.scoresEdt = null;
    target.charityTitleTv = null;
    target.charityDescriptionTv = null;
    target.charityRequiredScorePerUnit = null;
    target.charityExpirationTv = null;
    target.loyaltyScoreTv = null;
    target.dayTv = null;
    target.hourTv = null;
    target.minuteTv = null;
    target.loadingViewRel = null;
    target.numberOfParticipation = null;
    target.totalNumberOfParticipation = null;
    target.participationPb = null;
    target.timeRemainsLl = null;

    // The listeners capture target, so removing them stops the views from keeping the fragment
    // reachable.
    confirmDonationView.setOnClickListener(null);
    confirmDonationView = null;
    closeBottomSheetView.setOnClickListener(null);
    closeBottomSheetView = null;

    // The base binding is released last, the reverse of the constructor's order.
    super.unbind();
  }
}
