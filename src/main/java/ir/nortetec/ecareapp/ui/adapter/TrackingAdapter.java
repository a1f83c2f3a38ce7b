/*
 * Renders a history of tracking requests, one row per HistoryResult: an optional tracking code, a
 * status label, the IMEI, start and end date and time, and an optional stop-reason label. Status
 * and stop-reason strings from the data are each mapped in two steps. The string is first turned
 * into a small index, then the index picks a string resource, so each pair of switches must agree
 * on the numbering. Only TRACKING rows show the cancel button. Pressing it calls the Listener with
 * no argument, so the callback is not told which row was pressed.
 */
package ir.nortetec.ecareapp.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ir.nortetec.ecareapp.utils.CommonUtils;
import ir.nortetec.ecareapp.utils.AppUtils;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.model.TrackingResult;
import ir.nortetec.ecareapp.ui.widgets.LoadingButton;

import java.util.ArrayList;


public class TrackingAdapter extends RecyclerView.Adapter {
    /**
     * The constructor replaces this initial empty list with its argument, so a null argument
     * leaves no list and getItemCount throws.
     */
    public ArrayList<TrackingResult.Result.Data.HistoryResult> historyResults = new ArrayList<>();
    public Listener listener;

    public interface Listener {
        void onCancelTracking();
    }

    public class TrackingViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cancel_tracking_btn)
        public LoadingButton cancelBtn;
        @BindView(R.id.end_hour_track_date_tv)
        public TextView endTimeTv;
        @BindView(R.id.end_track_date_tv)
        public TextView endTv;
        @BindView(R.id.imei_tv)
        public TextView imeiTv;
        @BindView(R.id.start_hour_track_date_tv)
        public TextView startTimeTv;
        @BindView(R.id.start_track_date_tv)
        public TextView startTv;
        @BindView(R.id.status_track_tv)
        public TextView statusTv;
        @BindView(R.id.stop_reason_track_ll)
        public LinearLayout stopReasonLl;
        @BindView(R.id.stop_reason_track_tv)
        public TextView stopReasonTv;
        @BindView(R.id.track_code_rl)
        public RelativeLayout trackingCodeRl;
        @BindView(R.id.track_code_tv)
        public TextView trackingCodeTv;

        public TrackingViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public TrackingAdapter(ArrayList<TrackingResult.Result.Data.HistoryResult> historyResults, Listener listener) {
        this.historyResults = historyResults;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return this.historyResults.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int stopReasonIndex;
        TrackingViewHolder trackingViewHolder = (TrackingViewHolder) holder;
        trackingViewHolder.itemView.getContext();
        TrackingResult.Result.Data.HistoryResult historyResult = this.historyResults.get(position);
        // A null or empty code hides the whole code row.
        // Rows are recycled, so both branches set visibility explicitly.
        if (historyResult.getCode() == null || historyResult.getCode().isEmpty()) {
            trackingViewHolder.trackingCodeRl.setVisibility(View.GONE);
        } else {
            trackingViewHolder.trackingCodeRl.setVisibility(View.VISIBLE);
            trackingViewHolder.trackingCodeTv.setText(historyResult.getCode());
        }
        // status must not be null, because a switch on a null String throws NullPointerException.
        // The code and stop-reason checks, by contrast, test for null first.
        String status = historyResult.getStatus();
        int statusIndex;
        // Matching is exact and case-sensitive; for example, "tracking" in lower case falls to
        // index -1.
        switch (status) {
            case "STOPPED":
                statusIndex = 0;
                break;
            case "NOT_TRACKED":
                statusIndex = 1;
                break;
            case "CANCELLED":
                statusIndex = 2;
                break;
            case "TRACKED":
                statusIndex = 3;
                break;
            case "TRACKING":
                statusIndex = 4;
                break;
            default:
                statusIndex = -1;
                break;
        }
        // Every branch sets the cancelBtn visibility, because a recycled row may still show the
        // button from an earlier TRACKING row. Only index 4 makes it visible, and any status
        // outside the five known ones reaches default, which also hides it.
        switch (statusIndex) {
            case 0:
                trackingViewHolder.statusTv.setText(R.string.stopped);
                trackingViewHolder.cancelBtn.setVisibility(View.GONE);
                break;
            case 1:
                trackingViewHolder.statusTv.setText(R.string.not_tracked);
                trackingViewHolder.cancelBtn.setVisibility(View.GONE);
                break;
            case 2:
                trackingViewHolder.statusTv.setText(R.string.cancelled_tracking);
                trackingViewHolder.cancelBtn.setVisibility(View.GONE);
                break;
            case 3:
                trackingViewHolder.statusTv.setText(R.string.tracked_status);
                trackingViewHolder.cancelBtn.setVisibility(View.GONE);
                break;
            case 4:
                trackingViewHolder.statusTv.setText(R.string.tracking_status);
                trackingViewHolder.cancelBtn.setVisibility(View.VISIBLE);
                break;
            default:
                trackingViewHolder.statusTv.setText(R.string.stop_reason_found);
                trackingViewHolder.cancelBtn.setVisibility(View.GONE);
                break;
        }
        trackingViewHolder.imeiTv.setText(historyResult.getImei());
        // Each timestamp is formatted by AppUtils.formatDateTime and split on a space. Part 0
        // fills the date view and part 1 the time view, so a formatted value "A B" gives startTv A
        // and startTimeTv B. A result without a space makes the part-1 reads throw
        // ArrayIndexOutOfBoundsException.
        trackingViewHolder.startTv.setText(AppUtils.formatDateTime(historyResult.getStartts()).split(" ")[0]);
        trackingViewHolder.endTv.setText(AppUtils.formatDateTime(historyResult.getEndts()).split(" ")[0]);
        trackingViewHolder.startTimeTv.setText(AppUtils.formatDateTime(historyResult.getStartts()).split(" ")[1]);
        trackingViewHolder.endTimeTv.setText(AppUtils.formatDateTime(historyResult.getEndts()).split(" ")[1]);
        if (historyResult.getStopReason() == null || historyResult.getStopReason().isEmpty()) {
            trackingViewHolder.stopReasonLl.setVisibility(View.GONE);
        } else if (!historyResult.getStopReason().isEmpty()) {
            trackingViewHolder.stopReasonLl.setVisibility(View.VISIBLE);
            String stopReason = historyResult.getStopReason();
            // The index numbers do not follow the order of the cases (FOUND is 2, NOT_FOUND 3,
            // INSUFFICIENT_BALANCE 4, SIM_CHANGED 5). Only the pairing with the next switch
            // matters; for example, SIM_CHANGED gives 5, which selects stop_reason_sim_changed.
            switch (stopReason) {
                case "CANCELLED":
                    stopReasonIndex = 0;
                    break;
                case "OWB":
                    stopReasonIndex = 1;
                    break;
                case "INSUFFICIENT_BALANCE":
                    stopReasonIndex = 4;
                    break;
                case "SIM_CHANGED":
                    stopReasonIndex = 5;
                    break;
                case "NOT_FOUND":
                    stopReasonIndex = 3;
                    break;
                case "FOUND":
                    stopReasonIndex = 2;
                    break;
                default:
                    stopReasonIndex = -1;
                    break;
            }
            // An unrecognised non-empty reason gets index -1 and shows the generic R.string.other
            // text, while the row stays visible.
            switch (stopReasonIndex) {
                case 0:
                    trackingViewHolder.stopReasonTv.setText(R.string.stop_reason_cancelled);
                    break;
                case 1:
                    trackingViewHolder.stopReasonTv.setText(R.string.stop_reason_owb);
                    break;
                case 2:
                    trackingViewHolder.stopReasonTv.setText(R.string.stop_reason_found);
                    break;
                case 3:
                    trackingViewHolder.stopReasonTv.setText(R.string.stop_reason_not_found);
                    break;
                case 4:
                    trackingViewHolder.stopReasonTv.setText(R.string.stop_reason_insufficien_balance);
                    break;
                case 5:
                    trackingViewHolder.stopReasonTv.setText(R.string.stop_reason_sim_changed);
                    break;
                default:
                    trackingViewHolder.stopReasonTv.setText(R.string.other);
                    break;
            }
        }
        // The lambda reads the listener field at click time, so a null listener throws only when
        // the button is pressed. It is attached to every row, but only TRACKING rows show the
        // button.
        trackingViewHolder.cancelBtn.setOnClickListener(v -> listener.onCancelTracking());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // viewType is unused; every row comes from tracking_item, which must hold all the ids
        // bound by TrackingViewHolder.
        return new TrackingViewHolder(CommonUtils.inflate(viewGroup, R.layout.tracking_item, viewGroup, false));
    }
}
