/*
 * A numeric phone-number field that keeps the cursor at the end, cleans up pasted numbers, and
 * reports after each edit whether the text is a complete mobile number. Every change goes through
 * the inner text watcher. The watcher picks the background drawable and adjusts the length filter.
 * It then calls the listener with either true and the ten digits starting with 9, or false and an
 * empty string. While the listener is null the checks still run and only the callback is skipped.
 */
package ir.nortetec.ecareapp.ui.widgets;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;

import ir.nortetec.ecareapp.R;

public class PhoneNumberEditText extends AppCompatEditText {

    public PhoneNumberListener listener;
    /**
     * Starting length limit, also restored by the watcher once the text starts with "09";
     * assigning it after construction only takes effect at that restore.
     */
    public int maxLength = 11;

    public PhoneNumberEditText(final Context context, AttributeSet attrs) {
        super(context, attrs);
        this.addTextChangedListener(new PhoneNumberTextWatcher(this));
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(maxLength)
        });
    }

    // Keeps the cursor pinned at the end of the text
    @Override
    public void onSelectionChanged(int selStart, int selEnd) {
        CharSequence text = getText();
        if (text != null) {
            // Any tap or drag that leaves the cursor elsewhere is undone; the resulting
            // setSelection call comes back here with both ends at the length and then reaches
            // super.
            if (selStart != text.length() || selEnd != text.length()) {
                setSelection(text.length(), text.length());
                return;
            }
        }
        super.onSelectionChanged(selStart, selEnd);
    }

    // Normalizes a pasted number (+98 prefix, whitespace) without touching the clipboard
    @Override
    public boolean onTextContextMenuItem(int id) {
        if (id == android.R.id.paste) {
            ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            try {
                ClipData primaryClip = clipboard.getPrimaryClip();
                Editable editable = getText();
                if (primaryClip != null && primaryClip.getItemCount() > 0 && editable != null) {
                    CharSequence pasted = primaryClip.getItemAt(0).coerceToText(getContext());
                    // Only the first clip item is used; for example "+98 912 345 6789" becomes
                    // "0912 345 6789" and then "09123456789".
                    String text = pasted.toString().replace("+98", "0").trim().replaceAll("\\s", "");
                    // With no selection the start and end can be -1, so they are clamped to 0; the
                    // inserted text still passes through the watcher. Returning true skips the
                    // default paste, while any exception falls back to it.
                    editable.replace(Math.max(getSelectionStart(), 0), Math.max(getSelectionEnd(), 0), text);
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return super.onTextContextMenuItem(id);
    }

    public void setPhoneNumberListener(PhoneNumberListener listener) {
        this.listener = listener;
    }

    public interface PhoneNumberListener {
        void onValidated(boolean validate, String value);
    }

    public class PhoneNumberTextWatcher implements TextWatcher {

        public EditText editText;

        public PhoneNumberTextWatcher(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        // Pasted numbers are normalized in onTextContextMenuItem
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // A leading 9 means the number was typed without its 0; ten digits, such as
            // "9123456789", is complete and is reported unchanged.
            if (s.toString().startsWith("9")) {
                PhoneNumberEditText.this.setBackground(androidx.core.content.ContextCompat.getDrawable(getContext(), R.drawable.phone_number_edit_text_background));
                if (s.toString().length() == 10) {
                    // Once ten digits are reached the limit shrinks to 10 so no eleventh digit can
                    // follow; it stays at 10 until a "09" prefix restores maxLength.
                    PhoneNumberEditText.this.setFilters(new InputFilter[]{
                            new InputFilter.LengthFilter(10)
                    });
                    editText.setSelection(s.toString().length() - 1);
                    if (listener != null) {
                        listener.onValidated(true, s.toString());
                    }
                } else {
                    if (listener != null)
                        listener.onValidated(false, "");
                }
            } else if (s.toString().startsWith("0")) {
                if (s.toString().length() < 2) {
                    PhoneNumberEditText.this.setBackground(androidx.core.content.ContextCompat.getDrawable(getContext(), R.drawable.phone_number_edit_text_background));
                    if (listener != null)
                        listener.onValidated(false, "");
                } else if (s.toString().charAt(1) == '9') {
                    PhoneNumberEditText.this.setFilters(new InputFilter[]{
                            new InputFilter.LengthFilter(maxLength)
                    });
                    PhoneNumberEditText.this.setBackground(androidx.core.content.ContextCompat.getDrawable(getContext(), R.drawable.phone_number_edit_text_background));
                    if (s.toString().length() == 11) {
                        if (listener != null)
                            listener.onValidated(true, s.toString().substring(1));
                    } else {
                        if (listener != null)
                            listener.onValidated(false, "");
                    }
                } else {
                    // Any second digit other than 9, as in "02", shows the error background.
                    PhoneNumberEditText.this.setBackground(androidx.core.content.ContextCompat.getDrawable(getContext(), R.drawable.edit_text_error_bg));
                    if (listener != null)
                        listener.onValidated(false, "");
                }
            } else {
                // Empty text keeps the normal background, while any other first digit shows the
                // error one.
                if (s.toString().length() > 0) {
                    PhoneNumberEditText.this.setBackground(androidx.core.content.ContextCompat.getDrawable(getContext(), R.drawable.edit_text_error_bg));
                } else {
                    PhoneNumberEditText.this.setBackground(androidx.core.content.ContextCompat.getDrawable(getContext(), R.drawable.phone_number_edit_text_background));
                }
                if (listener != null)
                    listener.onValidated(false, "");
            }
        }
    }
}
