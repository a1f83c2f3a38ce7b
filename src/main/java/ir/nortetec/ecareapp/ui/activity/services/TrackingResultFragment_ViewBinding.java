/*
 * Binds a TrackingResultFragment to its inflated view. The constructor finds the spinner, the two
 * empty-state views and the list by id, casts each one and stores it on the fragment. There are no
 * click listeners to remove, so unbind only clears the target and nulls those four fields.
 */
package ir.nortetec.ecareapp.ui.activity.services;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;

import ir.nortetec.ecareapp.R;

public class TrackingResultFragment_ViewBinding implements Unbinder{
  public TrackingResultFragment target;

  public TrackingResultFragment_ViewBinding(TrackingResultFragment target, View source){
    this.target = target;

    // Each lookup fails the whole binding if the id is missing or the view has another type.
    target.loading = Utils.castView(Utils.findRequiredView(source, R.id.loading_tracking_fragment, "field 'loading'"), R.id.loading_tracking_fragment, "field 'loading'", SpinKitView.class);
    target.emptyIv = Utils.castView(Utils.findRequiredView(source, R.id.empty_box_iv_tracking_result_fragment, "field 'emptyIv'"), R.id.empty_box_iv_tracking_result_fragment, "field 'emptyIv'", ImageView.class);
    target.emptyTv = Utils.castView(Utils.findRequiredView(source, R.id.no_data_tv_tracking_result_fragment, "field 'emptyTv'"), R.id.no_data_tv_tracking_result_fragment, "field 'emptyTv'", TextView.class);
    target.trackingRv = Utils.castView(Utils.findRequiredView(source, R.id.results_rv_tracking_fragment, "field 'trackingRv'"), R.id.results_rv_tracking_fragment, "field 'trackingRv'", RecyclerView.class);
  }

  @Override
  public void unbind(){
    TrackingResultFragment target = this.target;
    // Calling unbind twice throws, because the first call clears the target.
    if(target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loading = null;
    target.emptyIv = null;
    target.emptyTv = null;
    target.trackingRv = null;

  }
}
