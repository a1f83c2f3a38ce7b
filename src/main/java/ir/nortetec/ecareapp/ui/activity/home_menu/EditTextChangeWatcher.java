/*
 * Passes every text edit on one field to a listener as the field's view id and its new text. It
 * does this only after each change is complete, and the two earlier callbacks do nothing. One page
 * can attach a watcher to each of its fields and handle them all in a single onFieldChanged switch
 * on the id.
 */
package ir.nortetec.ecareapp.ui.activity.home_menu;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/** Tells the page which field changed and its new text. */
public class EditTextChangeWatcher implements TextWatcher {
    /**
     * The field this watcher reports for; its id tells the listener which field changed.
     */
    public final EditText editText;
    public final Listener listener;

    public EditTextChangeWatcher(EditText editText, Listener listener) {
        this.editText = editText;
        this.listener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Leading and trailing spaces are trimmed, so "  0912 " arrives as "0912" and a field of
        // only spaces arrives as an empty string.
        listener.onFieldChanged(editText.getId(), s.toString().trim());
    }

    public interface Listener {
        void onFieldChanged(int id, String input);
    }
}
