/*
 * Its one watcher rewrites a field through Convertor.convertDigits after every edit and puts the
 * cursor back near where it was.
 */
package ir.nortetec.ecareapp.Utils;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/** Text watchers of the older forms. */
public class TextWatcherClass {

    /** Keeps a field in ASCII digits: Persian or Arabic digits typed or pasted are replaced at once. */
    public static class FilterTextWatcher implements TextWatcher {
        private final Context context;
        private final EditText editText;

        public FilterTextWatcher(Context context, EditText editText) {
            this.context = context;
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            String text = s.toString();
            String converted = Convertor.convertDigits(text);
            if (!converted.equals(text)) {
                int cursor = editText.getSelectionStart();
                // The watcher is detached while replacing the text, since the replace would
                // otherwise call afterTextChanged again on its own output.
                editText.removeTextChangedListener(this);
                s.replace(0, s.length(), converted);
                editText.addTextChangedListener(this);
                // The old cursor is clamped to 0..length because the new text may be shorter and
                // getSelectionStart gives -1 when the field has no selection.
                editText.setSelection(Math.min(Math.max(cursor, 0), s.length()));
            }
        }
    }
}
