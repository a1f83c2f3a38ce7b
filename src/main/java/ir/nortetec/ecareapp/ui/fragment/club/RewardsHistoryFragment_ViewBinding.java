/*
 * Connects RewardsHistoryFragment to its inflated layout. The constructor looks up each required
 * view by id, casts it and stores it in the fragment's public field, and it wires three clickable
 * views to the fragment's onClick through a debouncing listener. ButterKnife.bind in the fragment
 * creates this object. The fragment's onDestroyView calls unbind through the returned Unbinder,
 * and unbind clears these fields and listeners in one pass.
 */
package ir.nortetec.ecareapp.ui.fragment.club;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;

import ir.nortetec.ecareapp.R;

public class RewardsHistoryFragment_ViewBinding implements Unbinder {

  /**
   * Set in the constructor and nulled by unbind; null marks the binding as released.
   */
  public RewardsHistoryFragment target;

  /**
   * These references are kept only so unbind can remove their click listeners.
   */
  public View removeFilterView;
  public View fromDateView;
  public View toDateView;

  public RewardsHistoryFragment_ViewBinding(final RewardsHistoryFragment target, View source) {
    this.target = target;

    target.giftsHistoryRv = Utils.castView(Utils.findRequiredView(source, R.id.gifts_history_rv_rewards_history_fragment,
            "field 'giftsHistoryRv'"), R.id.gifts_history_rv_rewards_history_fragment,
            "field 'giftsHistoryRv'", RecyclerView.class);
    target.noGiftHistory = Utils.castView(Utils.findRequiredView(source, R.id.no_gift_history_lin, "field 'noGiftHistory'"),
            R.id.no_gift_history_lin, "field 'noGiftHistory'", LinearLayout.class);
    target.fromDateTv = Utils.castView(Utils.findRequiredView(source, R.id.from_date_tv_reports, "field 'fromDateTv'"),
            R.id.from_date_tv_reports, "field 'fromDateTv'", TextView.class);
    target.toDateTv = Utils.castView(Utils.findRequiredView(source, R.id.to_date_tv_reports, "field 'toDateTv'"),
            R.id.to_date_tv_reports, "field 'toDateTv'", TextView.class);
    // The clear-filter view is both a bound field and a click target, so one lookup serves both.
    View view = Utils
        .findRequiredView(source, R.id.remove_filter_rel, "field 'removeFilterRel' and method 'onClick'");
    target.removeFilterRel = Utils.castView(view, R.id.remove_filter_rel, "field 'removeFilterRel'",
            RelativeLayout.class);
    removeFilterView = view;
    // Each tap passes the view itself to onClick, whose id chooses the branch; the debouncing
    // listener drops extra taps that come too close together.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.noReportsFoundTv = Utils.castView(Utils.findRequiredView(source, R.id.no_reports_found_tv, "field 'noReportsFoundTv'"),
            R.id.no_reports_found_tv, "field 'noReportsFoundTv'", TextView.class);
    target.emptyBoxIv = Utils.castView(Utils.findRequiredView(source, R.id.empty_box_iv, "field 'emptyBoxIv'"),
            R.id.empty_box_iv, "field 'emptyBoxIv'", ImageView.class);
    target.loadingSv = Utils.castView(
            Utils.findRequiredView(
                source,
                R.id.loading_scores_history_sv_rewards_history_fragment,
                "field 'loadingSv'"),

            R.id.loading_scores_history_sv_rewards_history_fragment, "field 'loadingSv'",
            SpinKitView.class);
    // The two date cards have no field in the fragment and are looked up only to attach the click
    // handler.
    view = Utils.findRequiredView(source, R.id.from_date_cv_reports,
        "method 'onClick'");
    fromDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_date_cv_reports,
        "method 'onClick'");
    toDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    RewardsHistoryFragment target = this.target;
    // A second call throws IllegalStateException, so each bind allows exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the fragment holding no views once its view is gone.
    target.giftsHistoryRv = null;
    target.noGiftHistory = null;
    target.fromDateTv = null;
    target.toDateTv = null;
    target.removeFilterRel = null;
    target.noReportsFoundTv = null;
    target.emptyBoxIv = null;
    target.loadingSv = null;

    removeFilterView.setOnClickListener(null);
    removeFilterView = null;
    fromDateView.setOnClickListener(null);
    fromDateView = null;
    toDateView.setOnClickListener(null);
    toDateView = null;
  }
}
