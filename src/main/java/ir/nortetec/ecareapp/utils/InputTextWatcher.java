/*
 * Attaches to one EditText and passes its text, as a String, to a listener along with that view's
 * id, so one listener can serve several inputs.
 */
package ir.nortetec.ecareapp.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/** Reports each change of an input's text with the input's id. */
public class InputTextWatcher implements TextWatcher {

    public interface Listener {
        void onTextChanged(int viewId, String text);
    }

    public final EditText editText;
    public final Listener listener;

    public InputTextWatcher(EditText editText, Listener listener) {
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
        // Only this callback reports, after the edit is applied. The id is read at each change, so
        // the view's current id is sent. The other two callbacks do nothing.
        listener.onTextChanged(editText.getId(), s.toString());
    }
}
