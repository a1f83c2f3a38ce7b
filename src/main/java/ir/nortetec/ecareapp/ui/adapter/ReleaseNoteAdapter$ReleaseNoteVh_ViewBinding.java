/*
 * Connects a ReleaseNoteAdapter.ReleaseNoteVh to its single text view. The constructor finds
 * release_note_tv under the source view, checks that it is a TextView and stores it. unbind clears
 * it and throws if called a second time.
 */
package ir.nortetec.ecareapp.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;

public class ReleaseNoteAdapter$ReleaseNoteVh_ViewBinding implements Unbinder {
    public ReleaseNoteAdapter.ReleaseNoteVh holder;

    public ReleaseNoteAdapter$ReleaseNoteVh_ViewBinding(ReleaseNoteAdapter.ReleaseNoteVh target, View source) {
        this.holder = target;

        target.releaseNoteTv = Utils.castView(Utils.findRequiredView(source, R.id.release_note_tv, "field 'releaseNoteTv'"), R.id.release_note_tv, "field 'releaseNoteTv'", TextView.class);
    }

    @Override
    public void unbind() {
        ReleaseNoteAdapter.ReleaseNoteVh target = this.holder;
        // Null only after the first unbind has run.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;

        target.releaseNoteTv = null;
    }
}
