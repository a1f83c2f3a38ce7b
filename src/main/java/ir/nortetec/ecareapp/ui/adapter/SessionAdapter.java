/*
 * Lists a user's sessions, one row per SessionInquiryResult data item. Each row shows the device
 * as manufacturer and model, and the creation time behind a localized label. Pressing a row's
 * terminate button passes that session's auth uid and its adapter position to the
 * ActivationListener.
 */
package ir.nortetec.ecareapp.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;

import ir.nortetec.ecareapp.utils.AppUtils;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.model.auth.SessionInquiryResult;
import ir.nortetec.ecareapp.ui.listener.ActivationListener;

import java.util.List;

public class SessionAdapter extends RecyclerView.Adapter {

    public List<SessionInquiryResult.Result.Data> sessions;
    public ActivationListener<String, Integer> clickListener;
    /**
     * Refreshed from string resources on every bind, because the adapter has no context of its own
     * until a holder's view supplies one.
     */
    public String enterDateLabel = "";

    public SessionAdapter(List<SessionInquiryResult.Result.Data> sessions, ActivationListener<String, Integer> clickListener) {
        this.sessions = sessions;
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return sessions.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        enterDateLabel = ((SessionVh) holder).itemView.getContext().getString(R.string.enter_date);
        // The device text joins the two fields with a comma, so manufacturer X and model Y give
        // "X, Y". The date text is label + formatDate result + " - " + the second
        // whitespace-separated token of formatDateTime, so that output must contain a whitespace
        // character.
        SessionInquiryResult.Result.Data data = sessions.get(position);
        ((SessionVh) holder).deviceName.setText(data.getManufacturer() + ", " + data.getModel());
        // date, then the time part of the date-time string
        ((SessionVh) holder).activatedDate.setText(enterDateLabel.concat(
                AppUtils.formatDate(data.getCreatedts())
                        .concat(" - ").concat(AppUtils.formatDateTime(data.getCreatedts()).split("\\s")[1])));

        ((SessionVh) holder).terminateSessionBtn.setOnClickListener(v -> clickListener.onActivate(data.getAuthUid(), position));
    }

    /**
     * Inflates item_session without attaching it, because RecyclerView attaches rows itself; the
     * parent is passed so the row's layout params are resolved.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SessionVh(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_session, parent, false));
    }

    public class SessionVh extends RecyclerView.ViewHolder {
        @BindView(R.id.device_name)
        public TextView deviceName;
        @BindView(R.id.session_activated_date)
        public TextView activatedDate;
        @BindView(R.id.terminate_session_btn)
        public MaterialButton terminateSessionBtn;

        public SessionVh(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
