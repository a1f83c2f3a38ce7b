/*
 * Binds the three views of CharityParticipationFragment into its fields and routes taps on the
 * close button and the actions card to its onClick; unbind undoes both. The constructor runs the
 * base binding first, then resolves each id in the inflated layout and casts it to the field's
 * type. unbind clears this level before calling the base unbind.
 */
package ir.nortetec.ecareapp.ui.fragment.club;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.ui.fragment.BaseFullBottomSheetStyleFragment_ViewBinding;

public class CharityParticipationFragment_ViewBinding extends BaseFullBottomSheetStyleFragment_ViewBinding {
  public CharityParticipationFragment target;

  public View closeSheetView;

  public View actionsTakenView;

  public CharityParticipationFragment_ViewBinding(final CharityParticipationFragment target, View source) {
    // The base binding fills the parent sheet's own fields before this class fills its fields.
    super(target, source);
    this.target = target;

    // findRequiredView fails when the layout has no view with this id, and castView fails when the
    // view found is not of the field's type.
    target.charityRv = Utils.castView(Utils.findRequiredView(source, R.id.rv_charity_participation_fragment, "field 'charityRv'"), R.id.rv_charity_participation_fragment, "field 'charityRv'", RecyclerView.class);
    target.loyaltyScoreTv = Utils.castView(Utils.findRequiredView(source, R.id.total_scores_tv_charity_participate_fragment, "field 'loyaltyScoreTv'"), R.id.total_scores_tv_charity_participate_fragment, "field 'loyaltyScoreTv'", TextView.class);
    target.loadingCharitiesView = Utils.castView(Utils.findRequiredView(source, R.id.loading_charities_sv_charity_participation_fragment, "field 'loadingCharitiesView'"), R.id.loading_charities_sv_charity_participation_fragment, "field 'loadingCharitiesView'", SpinKitView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.close_bottom_sheet_see_charity_fragment, "method 'onClick'");
    closeSheetView = view;
    // DebouncingOnClickListener ignores a tap that follows another one too closely, then calls
    // doClick, which forwards to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.charity_actions_taken_cv, "method 'onClick'");
    actionsTakenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CharityParticipationFragment target = this.target;
    // The target is nulled on first use, so a second unbind throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.charityRv = null;
    target.loyaltyScoreTv = null;
    target.loadingCharitiesView = null;

    // Removing the listeners drops the views' references to the anonymous classes that hold the
    // fragment.
    closeSheetView.setOnClickListener(null);
    closeSheetView = null;
    actionsTakenView.setOnClickListener(null);
    actionsTakenView = null;

    super.unbind();
  }
}
