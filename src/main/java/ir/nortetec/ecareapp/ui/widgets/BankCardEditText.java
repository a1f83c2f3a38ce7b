/*
 * Groups a typed card number into blocks of four characters separated by spaces, and keeps the
 * cursor at the end of the text. A TextWatcher added in the constructor inserts or removes the
 * separators after each edit. A paste goes through onTextContextMenuItem, which raises the shared
 * pasting flag before the framework inserts the text. The watcher then splits an unspaced
 * 16-character result into four groups.
 */
package ir.nortetec.ecareapp.ui.widgets;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class BankCardEditText extends AppCompatEditText {

    public static final String TAG = BankCardEditText.class.getSimpleName();
    /**
     * Shared with CardNumberWatcher. It is set only around a paste and cleared either by the
     * watcher or once the paste call returns.
     */
    public boolean pasting = false;

    public BankCardEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new CardNumberWatcher());
    }
    /**
     * Any selection that is not a collapsed cursor at the end is replaced by one there.
     * setSelection calls back into this method with end positions, and only that second call
     * reaches super.
     */
    @Override
    public void onSelectionChanged(int selStart, int selEnd) {
        CharSequence text = getText();
        if (text != null) {
            if (selStart != text.length() || selEnd != text.length()) {
                setSelection(text.length(), text.length());
                return;
            }
        }
        super.onSelectionChanged(selStart, selEnd);
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        StringBuilder stringBuilder = new StringBuilder();
        if (id == android.R.id.paste) {
            // The flag tells the watcher to regroup a pasted 16-character result. It is cleared
            // again once the paste is done.
            pasting = true;
            String card = getText().toString();
            if(card.length() == 16) {
                for (int i = 0; i < 15; i++) {
                    String message = "onTextContextMenuItem: for : " + stringBuilder;
                    stringBuilder.append(card.charAt(i));
                    if(i % 5 == 0){
                        stringBuilder.append(" ");
                    }
                }
            }
        }
        // super performs the paste. The Editable change runs afterTextChanged before super
        // returns, while pasting is still true.
        boolean handled = super.onTextContextMenuItem(id);
        pasting = false;
        return handled;
    }


    public class CardNumberWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {

            // Deleting a digit can leave a trailing separator: "1234 5" becomes "1234 ", length 5,
            // and the space is removed to give "1234". Each delete or insert here re-runs
            // afterTextChanged on the new text.
            if (s.length() > 0 && (s.length() % 5) == 0) {
                final char c = s.charAt(s.length() - 1);
                if (' ' == c) {
                    s.delete(s.length() - 1, s.length());
                }
            }

            // Typing the fifth character of a group, as in "12345", puts a space in front of it to
            // give "1234 5". The limit of three split parts stops this after the fourth group. At
            // "1234 5678 90123" there are three parts, so the space is added; a fifth group would
            // give four parts, so it is not.
            if (s.length() > 0 && (s.length() % 5) == 0) {
                char c = s.charAt(s.length() - 1);
                // Only if its a digit where there should be a space we insert a space
                if (Character.isDigit(c) && TextUtils.split(s.toString(), String.valueOf(' ')).length <= 3) {
                    s.insert(s.length() - 1, String.valueOf(' '));
                }
            }

            // A pasted 16-character run with no spaces, such as "1234567812345678", is rebuilt as
            // "1234 5678 1234 5678". setText re-enters the watcher with length 19, which none of
            // the checks match, and pasting is then cleared.
            if (pasting && s.length() == 16) {
                String card = s.toString();
                StringBuilder textWithSpace = new StringBuilder();
                if(card.length() == 16) {
                    for (int i = 0; i < 16; i++) {
                        textWithSpace.append(card.charAt(i));

                        if(i == 3){
                            textWithSpace.append(" ");
                        }
                        if(i == 7){
                            textWithSpace.append(" ");
                        }
                        if(i == 11){
                            textWithSpace.append(" ");
                        }
                    }
                }
                setText(textWithSpace);
                pasting = false;
            }

        }
    }
}
