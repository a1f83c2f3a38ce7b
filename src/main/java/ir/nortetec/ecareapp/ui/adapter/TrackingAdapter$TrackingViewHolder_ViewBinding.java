/*
 * Connects the eleven views of a tracking history row to the fields of
 * TrackingAdapter.TrackingViewHolder. These are the start and end date and time texts, the status
 * text, the IMEI text, the cancel LoadingButton, the stop-reason container and its text, and the
 * tracking-code container and its text. The constructor runs when the holder calls
 * ButterKnife.bind, and unbind undoes it field by field.
 */
package ir.nortetec.ecareapp.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.ui.widgets.LoadingButton;

public class TrackingAdapter$TrackingViewHolder_ViewBinding implements Unbinder {
    public TrackingAdapter.TrackingViewHolder target;

    public TrackingAdapter$TrackingViewHolder_ViewBinding(TrackingAdapter.TrackingViewHolder trackingViewHolder, View view) {
        this.target = trackingViewHolder;
        // Every lookup is required, so the row view must contain all eleven ids with the listed
        // view classes. The first one that is missing or of the wrong class throws and stops
        // construction of the holder.
        trackingViewHolder.startTv = Utils.castView(Utils.findRequiredView(view, R.id.start_track_date_tv, "field 'startTv'"), R.id.start_track_date_tv, "field 'startTv'", TextView.class);
        trackingViewHolder.endTv = Utils.castView(Utils.findRequiredView(view, R.id.end_track_date_tv, "field 'endTv'"), R.id.end_track_date_tv, "field 'endTv'", TextView.class);
        trackingViewHolder.statusTv = Utils.castView(Utils.findRequiredView(view, R.id.status_track_tv, "field 'statusTv'"), R.id.status_track_tv, "field 'statusTv'", TextView.class);
        // The cast to the app's LoadingButton means this id must point at a LoadingButton or a
        // subclass, not a plain Button.
        trackingViewHolder.cancelBtn = Utils.castView(Utils.findRequiredView(view, R.id.cancel_tracking_btn, "field 'cancelBtn'"), R.id.cancel_tracking_btn, "field 'cancelBtn'", LoadingButton.class);
        trackingViewHolder.imeiTv = Utils.castView(Utils.findRequiredView(view, R.id.imei_tv, "field 'imeiTv'"), R.id.imei_tv, "field 'imeiTv'", TextView.class);
        // TrackingAdapter shows or hides the two containers, stopReasonLl and trackingCodeRl, and
        // puts the values into the text views inside them, so containers and texts are bound
        // separately.
        trackingViewHolder.stopReasonLl = Utils.castView(Utils.findRequiredView(view, R.id.stop_reason_track_ll, "field 'stopReasonLl'"), R.id.stop_reason_track_ll, "field 'stopReasonLl'", LinearLayout.class);
        trackingViewHolder.stopReasonTv = Utils.castView(Utils.findRequiredView(view, R.id.stop_reason_track_tv, "field 'stopReasonTv'"), R.id.stop_reason_track_tv, "field 'stopReasonTv'", TextView.class);
        trackingViewHolder.endTimeTv = Utils.castView(Utils.findRequiredView(view, R.id.end_hour_track_date_tv, "field 'endTimeTv'"), R.id.end_hour_track_date_tv, "field 'endTimeTv'", TextView.class);
        trackingViewHolder.startTimeTv = Utils.castView(Utils.findRequiredView(view, R.id.start_hour_track_date_tv, "field 'startTimeTv'"), R.id.start_hour_track_date_tv, "field 'startTimeTv'", TextView.class);
        trackingViewHolder.trackingCodeRl = Utils.castView(Utils.findRequiredView(view, R.id.track_code_rl, "field 'trackingCodeRl'"), R.id.track_code_rl, "field 'trackingCodeRl'", RelativeLayout.class);
        trackingViewHolder.trackingCodeTv = Utils.castView(Utils.findRequiredView(view, R.id.track_code_tv, "field 'trackingCodeTv'"), R.id.track_code_tv, "field 'trackingCodeTv'", TextView.class);
    }

    @Override
    public void unbind() {
        TrackingAdapter.TrackingViewHolder trackingViewHolder = this.target;
        // target is the only guard against unbinding twice. It is nulled before the fields, so a
        // later call throws instead of repeating the work.
        if (trackingViewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            // Every field set in the constructor is nulled here, so the holder keeps no reference
            // to the row's views after unbind.
            trackingViewHolder.startTv = null;
            trackingViewHolder.endTv = null;
            trackingViewHolder.statusTv = null;
            trackingViewHolder.cancelBtn = null;
            trackingViewHolder.imeiTv = null;
            trackingViewHolder.stopReasonLl = null;
            trackingViewHolder.stopReasonTv = null;
            trackingViewHolder.endTimeTv = null;
            trackingViewHolder.startTimeTv = null;
            trackingViewHolder.trackingCodeRl = null;
            trackingViewHolder.trackingCodeTv = null;
        }
    }
}
