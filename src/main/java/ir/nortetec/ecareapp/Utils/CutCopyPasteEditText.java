/*
 * Extends EditText so that context-menu cut, copy and paste actions reach an optional listener
 * after the widget's own handling has already run. setOnCutCopyPasteListener stores the listener
 * and fetches the clipboard service, so paste callbacks only arrive after it has been called.
 */
package ir.nortetec.ecareapp.Utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import ir.nortetec.ecareapp.App.Application;

public class CutCopyPasteEditText extends EditText {

    /**
     * Stays null until a listener is registered, and then each notify method does nothing.
     */
    private OnCutCopyPasteListener listener;
    ClipboardManager clipboardManager;
    public CutCopyPasteEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CutCopyPasteEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void notifyCut() {
        if(listener != null) {
            listener.onCut();
        }
    }

    public void notifyPaste(String str) {
        if(listener != null) {
            listener.onPaste(str);
        }
    }

    public void notifyCopy() {
        if(listener != null) {
            listener.onCopy();
        }
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        // The default action runs first, so the text change is already applied when the listener
        // hears of it. Its result is returned unchanged.
        boolean consumed = super.onTextContextMenuItem(id);
        switch (id){
            case android.R.id.cut:
                notifyCut();
                break;
            case android.R.id.paste:
                // The clipboard manager is only obtained once a listener has been set
                if (clipboardManager != null) {
                    // The pasted text is read back from the primary clip's first item and
                    // normalized before the listener sees it; an empty or non-text clip is skipped.
                    ClipData clip = clipboardManager.getPrimaryClip();
                    // If the clip is missing or has zero items, text is null and no paste is
                    // reported.
                    CharSequence text = clip != null && clip.getItemCount() > 0 ? clip.getItemAt(0).getText() : null;
                    if (text != null) {
                        notifyPaste(Convertor.convertDigits(text.toString()));
                    }
                }
                break;
            case android.R.id.copy:
                notifyCopy();
                break;
        }
        return consumed;
    }

    public void setOnCutCopyPasteListener(OnCutCopyPasteListener listener) {
        this.listener = listener;
        // The clipboard service comes from the app-wide Application instance, not from this view's
        // own context.
        clipboardManager = (ClipboardManager) Application.getInstance()
                .getSystemService(Context.CLIPBOARD_SERVICE);
    }

    /**
     * Callbacks fire after the default cut, copy or paste. onPaste receives the converted
     * clipboard text.
     */
    public interface OnCutCopyPasteListener {
        public void onCut();
        public void onPaste(String str);
        public void onCopy();
    }
}
