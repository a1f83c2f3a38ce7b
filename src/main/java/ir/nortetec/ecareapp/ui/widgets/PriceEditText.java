/*
 * A numeric amount field that rewrites its own text with digit grouping after every edit and keeps
 * the cursor pinned at the end. The inner watcher strips everything but digits, parses the rest as
 * a long and writes the formatted string back.
 */
package ir.nortetec.ecareapp.ui.widgets;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public class PriceEditText extends AppCompatEditText {

    public PriceEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.addTextChangedListener(new PriceTextWatcher(this));
        setInputType(InputType.TYPE_CLASS_NUMBER);

        // The 11-character limit counts the separators too, so with one-character separators
        // "123,456,789" is the longest value that fits.
        setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(11)
        });
    }

    public String className = PriceEditText.class.getName();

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

    public class PriceTextWatcher implements TextWatcher {

        public EditText editText;

        public PriceTextWatcher(EditText editText) {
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
            // Detached while the text is rewritten so setText does not re-enter this method; it is
            // re-attached at the end even if parsing fails.
            editText.removeTextChangedListener(this);

            try {
                String originalString = s.toString();

                long longval;
                // Empty text becomes 0, so clearing the field shows "0"; typing 5 then gives "05",
                // which parses to 5 and displays "5".
                if (!originalString.isEmpty()) {
                    originalString = originalString.replaceAll("[^\\p{Nd}]", "");
                    longval = Long.parseLong(originalString);
                } else {
                    longval = 0L;
                }

                // The default-locale instance decides the grouping and digit symbols; the pattern
                // only sets groups of three, so 1234567 prints as "1,234,567" with a comma
                // separator.
                DecimalFormat formatter = (DecimalFormat) NumberFormat.getInstance();
                formatter.applyPattern("#,###,###,###");
                String formattedString = formatter.format(longval);

                editText.setText(formattedString);
                editText.setSelection(editText.getText().length());
            } catch (NumberFormatException nfe) {
                nfe.printStackTrace();
            }

            editText.addTextChangedListener(this);
        }
    }
}
