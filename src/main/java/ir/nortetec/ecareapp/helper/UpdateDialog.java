/*
 * The caller builds the dialog with a listener, a link and a flag, may fill releaseNote, and then
 * shows it. onCreate runs when the dialog is first shown: it lays out layout(), lists the notes
 * and wires two buttons. Update goes through openDownload, which picks either the store page or
 * the link. Later dismisses the dialog and then calls the listener's onLater.
 */
package ir.nortetec.ecareapp.helper;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.ui.adapter.ReleaseNoteAdapter;

/**
 * Offers a newer version with its release notes. "Update" opens the download link (or the store page
 * when the config says not to download from the link); "Later" hands control back to the listener.
 */
public class UpdateDialog extends Dialog {

    /** Called when the user goes on without updating. */
    public interface Listener {
        void onLater();
    }

    public final Listener listener;
    public final String downloadUrl;
    public final boolean shouldDownloadFromLink;
    public List<String> releaseNote = new ArrayList<>();

    public UpdateDialog(Context context, Listener listener, String downloadUrl, Boolean shouldDownloadFromLink) {
        super(context);
        this.listener = listener;
        this.downloadUrl = downloadUrl;
        // A null flag counts as false, so the store page is the default.
        this.shouldDownloadFromLink = shouldDownloadFromLink != null && shouldDownloadFromLink;
    }

    public int layout() {
        return R.layout.dialog_update;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before any content is set, so this call comes ahead of
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(layout());
        RecyclerView notes = findViewById(R.id.release_notes_rv_update_dialog);
        notes.setLayoutManager(new LinearLayoutManager(getContext()));
        // The notes are read only once, here, so releaseNote must be set before the first show; a
        // null list shows as an empty one.
        notes.setAdapter(new ReleaseNoteAdapter(releaseNote == null ? new ArrayList<>() : releaseNote));
        Button update = findViewById(R.id.update_btn_update_dialog);
        update.setOnClickListener(v -> openDownload());
        View later = findViewById(R.id.later_btn_update_dialog);
        later.setOnClickListener(v -> {
            dismiss();
            onLater();
        });
    }

    public void onLater() {
        if (listener != null) listener.onLater();
    }

    public void openDownload() {
        // With the flag off, the store URI is built from this app's package name. If starting it
        // fails, for example when no activity takes it, the catch opens downloadUrl instead, and a
        // failure there is not caught. NEW_TASK lets the start work from a context that is not an
        // activity.
        String url = shouldDownloadFromLink ? downloadUrl
                : "market://details?id=" + getContext().getPackageName();
        try {
            getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (Exception e) {
            getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
