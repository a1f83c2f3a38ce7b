/*
 * Lists active sessions in a RecyclerView and reports a revoke tap on any row to
 * onSessionRepealClickListener. The adapter holds the caller's list as given, without copying, so
 * the caller must notify the adapter after changing it. Each holder finds its views once in its
 * constructor, then refills them and sets a fresh click listener in bind.
 */
package ir.nortetec.ecareapp.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ir.nortetec.ecareapp.Models_Array.ActiveSessionList;
import ir.nortetec.ecareapp.R;

import java.util.List;

public class SessionsAdapter extends RecyclerView.Adapter<SessionsAdapter.SessionViewHolder> {
    private List<ActiveSessionList> sessions;
    private onSessionRepealClickListener listener;

    /**
     * sessions must be non-null, since getItemCount and onBindViewHolder read it directly.
     */
    public SessionsAdapter(List<ActiveSessionList> sessions, onSessionRepealClickListener listener) {
        this.sessions = sessions;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return sessions.size();
    }

    @Override
    public void onBindViewHolder(SessionViewHolder holder, int position) {
        holder.bind(sessions.get(position));
    }

    @Override
    public SessionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SessionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_session_old, parent, false));
    }

    class SessionViewHolder extends RecyclerView.ViewHolder {
        private TextView appVersionView;
        private TextView deviceModelView;
        private TextView createdDateView;
        private TextView lastSeenView;
        private ImageButton repealButton;

        public SessionViewHolder(View itemView) {
            super(itemView);
            appVersionView = itemView.findViewById(R.id.txt_adapter_app_version_active_session);
            deviceModelView = itemView.findViewById(R.id.txt_adapter_device_model_active_session);
            createdDateView = itemView.findViewById(R.id.txt_adapter_date_active_session);
            lastSeenView = itemView.findViewById(R.id.txt_adapter_last_date_active_session);
            repealButton = itemView.findViewById(R.id.button_adapter_repeal_active_session);
        }

        public void bind(ActiveSessionList session) {
            appVersionView.setText(session.getAppVersion());

            // Joins model, OS and version; for example, model M1, OS Android and version 13 give
            // M1 - Android 13.
            String device = session.getDeviceModel() + " - " + session.getDeviceOs() + " " + session.getDeviceOsVersion();
            deviceModelView.setText(device);

            // Each date text is a fixed label followed by the session's time value exactly as
            // returned, with no formatting applied here.
            createdDateView.setText("\u0627\u06cc\u062c\u0627\u062f: " + session.getCreationTime());
            lastSeenView.setText("\u0622\u062e\u0631\u06cc\u0646 \u0628\u0627\u0632\u062f\u06cc\u062f: " + session.getLastAccessTime());
            // A new listener replaces the old one on every bind, so a reused holder reports the
            // session it now shows rather than an earlier one.
            repealButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onRepealClick(session);
                }
            });
        }
    }

    public interface onSessionRepealClickListener {
        void onRepealClick(ActiveSessionList session);
    }
}
