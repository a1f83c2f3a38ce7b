/*
 * Binds the six views of RequestScoresBottomSheetFragment into its fields and connects the close
 * button to its onClick; unbind undoes both. The constructor runs the base binding first, then
 * resolves each id in the inflated layout and checks the view's type as it casts. Only the close
 * button is wired here, so any other tap handling, such as the request button's, is set by the
 * fragment itself.
 */
package ir.nortetec.ecareapp.ui.fragment.club;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.textview.MaterialTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.ui.fragment.BaseFullBottomSheetStyleFragment_ViewBinding;
import ir.nortetec.ecareapp.ui.widgets.ThreeDotsLoadingButtonPlus;

public class RequestScoresBottomSheetFragment_ViewBinding extends BaseFullBottomSheetStyleFragment_ViewBinding {
  public RequestScoresBottomSheetFragment target;

  public View closeSheetView;

  public RequestScoresBottomSheetFragment_ViewBinding(final RequestScoresBottomSheetFragment target,
      View source) {
    // The base binding fills the parent sheet's own fields before this class fills its fields.
    super(target, source);
    this.target = target;

    target.availableScoresTv = Utils.castView(Utils.findRequiredView(source, R.id.available_scores_tv_request_scores_bottomsheet_fragment, "field 'availableScoresTv'"), R.id.available_scores_tv_request_scores_bottomsheet_fragment, "field 'availableScoresTv'", MaterialTextView.class);
    target.scoresHistoryRv = Utils.castView(Utils.findRequiredView(source, R.id.scores_history_rv_request_scores_bottomsheet_fragment, "field 'scoresHistoryRv'"), R.id.scores_history_rv_request_scores_bottomsheet_fragment, "field 'scoresHistoryRv'", RecyclerView.class);
    // The request button must be a ThreeDotsLoadingButtonPlus. castView fails when the layout
    // holds another view type at this id, and findRequiredView fails when the id is absent.
    target.requestScoreBtn = Utils.castView(Utils.findRequiredView(source, R.id.request_scores_btn_request_scores_bottomsheet_fragment, "field 'requestScoreBtn'"), R.id.request_scores_btn_request_scores_bottomsheet_fragment, "field 'requestScoreBtn'", ThreeDotsLoadingButtonPlus.class);
    target.requestForScoreHintTv = Utils.castView(Utils.findRequiredView(source, R.id.request_for_score_hint_tv_request_scores_bottomsheet_fragment, "field 'requestForScoreHintTv'"), R.id.request_for_score_hint_tv_request_scores_bottomsheet_fragment, "field 'requestForScoreHintTv'", TextView.class);
    target.loadingReservedView = Utils.castView(Utils.findRequiredView(source, R.id.loading_reserved_scores_sv_request_scores_bottomsheet_fragment, "field 'loadingReservedView'"), R.id.loading_reserved_scores_sv_request_scores_bottomsheet_fragment, "field 'loadingReservedView'", SpinKitView.class);
    target.totalTitleTv = Utils.castView(Utils.findRequiredView(source, R.id.total_score_title_tv_request_scores, "field 'totalTitleTv'"), R.id.total_score_title_tv_request_scores, "field 'totalTitleTv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.close_bottom_sheet_request_scores_fragment, "method 'onClick'");
    closeSheetView = view;
    // DebouncingOnClickListener ignores a tap that comes too soon after another, then calls
    // doClick, which forwards to the fragment.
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
    RequestScoresBottomSheetFragment target = this.target;
    // The target is nulled on first use, so another unbind throws IllegalStateException instead of
    // clearing the fields twice.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // After this, the fragment's view fields stay null until the next bind, so any callback that
    // runs later finds no views.
    target.availableScoresTv = null;
    target.scoresHistoryRv = null;
    target.requestScoreBtn = null;
    target.requestForScoreHintTv = null;
    target.loadingReservedView = null;
    target.totalTitleTv = null;

    // Removing the listener drops the view's reference to the anonymous class that holds the
    // fragment.
    closeSheetView.setOnClickListener(null);
    closeSheetView = null;

    // The base unbind runs last, after this level is cleared, and @CallSuper requires overriding
    // unbinds to call it.
    super.unbind();
  }
}
