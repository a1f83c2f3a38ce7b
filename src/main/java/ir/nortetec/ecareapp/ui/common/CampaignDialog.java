/*
 * Callers build the dialog with newInstance and set its caption, listener and content fields
 * before it is shown, because onCreateView reads them only once, when the view is built. Null
 * values keep what the layout already shows, except that a null description is still set and a
 * missing image URL hides the image. Accept dismisses first and then runs the listener; abort only
 * dismisses.
 */
package ir.nortetec.ecareapp.ui.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.ui.helper.imageloader.ImageLoader;

/**
 * The campaign offer: its image, title and description, an accept button that runs the
 * campaign's action and an abort button that only closes the dialog.
 */
public class CampaignDialog extends DialogFragment {

    public interface ActionListener {
        void onAccept();
    }

    public String acceptButtonCaption;
    public String abortButtonCaption;
    public ActionListener actionListener;
    public String title;
    public String description;
    public String imageUrl;

    public static CampaignDialog newInstance() {
        CampaignDialog dialog = new CampaignDialog();
        // An empty Bundle is attached; the content lives in the fields, not in the arguments.
        dialog.setArguments(new Bundle());
        return dialog;
    }

    public void setContent(String title, String description, String imageUrl) {
        this.title = title;
        this.description = description;
        this.imageUrl = imageUrl;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_campaign, container, false);
        TextView titleTv = view.findViewById(R.id.campaign_title_tv);
        TextView descriptionTv = view.findViewById(R.id.campaign_description_tv);
        ImageView imageIv = view.findViewById(R.id.campaign_iv);
        Button acceptBtn = view.findViewById(R.id.campaign_accept_btn);
        Button abortBtn = view.findViewById(R.id.campaign_abort_btn);
        // A null title keeps the layout's own text.
        if (title != null) titleTv.setText(title);
        descriptionTv.setText(description);
        // A null or empty URL hides the image view instead of loading it.
        if (imageUrl != null && !imageUrl.isEmpty()) ImageLoader.loadUrl(requireContext(), imageUrl, imageIv);
        else imageIv.setVisibility(View.GONE);
        if (acceptButtonCaption != null) acceptBtn.setText(acceptButtonCaption);
        if (abortButtonCaption != null) abortBtn.setText(abortButtonCaption);
        acceptBtn.setOnClickListener(v -> {
            // The dialog is dismissed before onAccept runs, so the action starts with the dialog
            // already closed.
            dismiss();
            if (actionListener != null) actionListener.onAccept();
        });
        abortBtn.setOnClickListener(v -> dismiss());
        return view;
    }
}
