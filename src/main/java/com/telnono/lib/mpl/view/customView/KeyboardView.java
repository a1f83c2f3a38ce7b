/*
 * Builds a numeric on-screen keypad for a card entry form with four fields: password, CVV2, month
 * and year. The form is inflated from one layout and bound in setupViews. Tapping or focusing a
 * field runs one of eight inner listener objects. Each highlights its field, dims the other three,
 * shows the key table, records the choice in focusedField and can post a scroll of the shared
 * ScrollHolder.S view. Every key press reaches onClick, which uses focusedField to pick the target
 * field, appends a digit, clears or deletes one character, and may move focus to the next field in
 * the chain. Public methods let the host show or hide the keypad and detail fields and read or set
 * each field's text.
 */
package com.telnono.lib.mpl.view.customView;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import ir.nortetec.ecareapp.R;
import com.telnono.lib.mpl.view.ScrollHolder;

import java.util.ArrayList;

/**
 * The view is itself the click listener for all twelve numpad keys (ten digits, clear and
 * backspace), so every key press lands in onClick and is routed there by focusedField rather than
 * by separate per-key listeners.
 */
public class KeyboardView extends FrameLayout implements View.OnClickListener {

    /**
     * The text field for the month.
     */
    private EditText monthField;

    /**
     * The text field for the year.
     */
    private EditText yearField;

    /**
     * The text field for the security code (CVV2).
     */
    private EditText cvv2Field;

    /**
     * The text field for the password.
     */
    private EditText passwordField;

    /**
     * The table for the numpad keys, shown when an edit text gets focus.
     */
    private TableLayout keyboardTable;

    /**
     * The separator between month and year.
     */
    private TextView separatorView;

    /**
     * Whether to scroll to the bottom when a field gets focus or is clicked.
     */
    private boolean autoScroll = true;

    /**
     * The focused field: 1 password, 2 CVV2, 3 year, 4 month.
     */
    private int focusedField = 0;

    /**
     * Bound to the harimBtn view in setupViews and left public so the host can work with it;
     * nothing else in this class reads or changes it.
     */
    public RelativeLayout harimButton;

    /**
     * Digit values in key order: index i holds i, so key i is both labelled with and appends
     * digits.get(i). Because setupViews and onClick read the same index, reordering this list
     * would relabel the keys and change the entered digits together, keeping label and input
     * consistent.
     */
    private ArrayList<Integer> digits = new ArrayList<>();

    /**
     * Bound to the hbt view in setupViews and left public for the host; this class never sets its
     * text or visibility.
     */
    public TextView hbtView;

    /**
     * Create the keyboard.
     */
    public KeyboardView(Context context) {
        super(context);
        // The layout must be inflated into this view before setupViews runs, because setupViews
        // finds every child by id and casts it; binding first would find no children and the casts
        // or later calls would fail.
        super.inflate(super.getContext(), R.layout.keyboard, this);
        setupViews();
    }

    /**
     * Create the keyboard.
     */
    public KeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Constructor used when the view is declared in an XML layout; it keeps the same
        // inflate-then-bind order as the other two constructors.
        super.inflate(super.getContext(), R.layout.keyboard, this);
        setupViews();
    }

    /**
     * Create the keyboard.
     */
    public KeyboardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        super.inflate(super.getContext(), R.layout.keyboard, this);
        setupViews();
    }

    /**
     * Focus listener of the password field.
     *
     */
    private final class PasswordFocusListener implements OnFocusChangeListener,
            Runnable {

        /**
         * The keyboard.
         */
        private KeyboardView keyboard;

        /**
         * Creates a new instance.
         *
         * @param keyboard
         *            the keyboard.
         */
        PasswordFocusListener(KeyboardView keyboard) {
            this.keyboard = keyboard;
        }

        @Override
        public void onFocusChange(View view, boolean focused) {
            // Selects the password field: the keypad is shown, the other three fields get the
            // common inactive colour for text and hint, and the password field gets the highlight
            // colour.
            keyboardTable.setVisibility(View.VISIBLE);
            cvv2Field.setHintTextColor(Color.parseColor("#616161"));
            yearField.setHintTextColor(Color.parseColor("#616161"));
            monthField.setHintTextColor(Color.parseColor("#616161"));

            cvv2Field.setTextColor(Color.parseColor("#616161"));
            yearField.setTextColor(Color.parseColor("#616161"));
            monthField.setTextColor(Color.parseColor("#616161"));
            passwordField.setHintTextColor(Color.parseColor("#039BE5"));
            passwordField.setTextColor(Color.parseColor("#039BE5"));
            // Must be set before any key arrives, because onClick chooses its target only from
            // this value; 1 sends digits, clear and backspace to the password field.
            focusedField = 1;
            // Posting queues run() on the container's message queue, so the scroll happens after
            // this handler returns rather than inside it; disableAutoScroll stops new posts but
            // not one already queued.
            if (autoScroll) {
                ScrollHolder.S.post(this);
            }

            // The selected field is disabled and the other three re-enabled, so the user changes
            // its text only through the numpad while any other field can still be tapped to switch
            // the selection.
            passwordField.setEnabled(false);
            cvv2Field.setEnabled(true);
            yearField.setEnabled(true);
            monthField.setEnabled(true);
        }

        @Override
        public void run() {
            // Scrolls ScrollHolder.S vertically to an offset equal to its own bottom coordinate
            // and resets the horizontal offset to 0.
            View content = ScrollHolder.S;
            content.scrollTo(0, content.getBottom());
        }
    }


    /**
     * Click listener of the password field.
     *
     */
    private final class PasswordClickListener implements OnClickListener,
            Runnable {

        /**
         * The keyboard.
         */
        private KeyboardView keyboard;

        /**
         * Creates a new instance.
         *
         * @param keyboard
         *            the keyboard.
         */
        PasswordClickListener(KeyboardView keyboard) {
            this.keyboard = keyboard;
        }

        @Override
        public void onClick(View view) {
            // Applies the same selection steps as PasswordFocusListener, but on a click of the
            // field instead of a focus change; the two blocks duplicate each other, so a change to
            // one has to be made to both.
            keyboardTable.setVisibility(View.VISIBLE);
            cvv2Field.setHintTextColor(Color.parseColor("#616161"));
            yearField.setHintTextColor(Color.parseColor("#616161"));
            monthField.setHintTextColor(Color.parseColor("#616161"));

            cvv2Field.setTextColor(Color.parseColor("#616161"));
            yearField.setTextColor(Color.parseColor("#616161"));
            monthField.setTextColor(Color.parseColor("#616161"));

            passwordField.setHintTextColor(Color.parseColor("#039BE5"));
            passwordField.setTextColor(Color.parseColor("#039BE5"));
            focusedField = 1;

            if (autoScroll) {
                ScrollHolder.S.post(this);
            }

            passwordField.setEnabled(false);
            cvv2Field.setEnabled(true);
            yearField.setEnabled(true);
            monthField.setEnabled(true);
        }

        @Override
        public void run() {
            View content = ScrollHolder.S;
            content.scrollTo(0, content.getBottom());
        }
    }

    /**
     * Focus listener of the CVV2 field.
     *
     */
    private final class Cvv2FocusListener implements OnFocusChangeListener,
            Runnable {

        /**
         * The keyboard.
         */
        private KeyboardView keyboard;

        /**
         * Creates a new instance.
         *
         * @param keyboard
         *            the keyboard.
         */
        Cvv2FocusListener(KeyboardView keyboard) {
            this.keyboard = keyboard;
        }

        @Override
        public void onFocusChange(View view, boolean focused) {
            // Selects the CVV2 field with the same pattern and sets focusedField to 2. onClick
            // requests focus here once the password passes 12 characters, so this listener is what
            // redirects the following key presses to CVV2.
            keyboardTable.setVisibility(View.VISIBLE);

            passwordField.setHintTextColor(Color.parseColor("#616161"));
            yearField.setHintTextColor(Color.parseColor("#616161"));
            monthField.setHintTextColor(Color.parseColor("#616161"));

            passwordField.setTextColor(Color.parseColor("#616161"));
            yearField.setTextColor(Color.parseColor("#616161"));
            monthField.setTextColor(Color.parseColor("#616161"));
            cvv2Field.setHintTextColor(Color.parseColor("#039BE5"));
            cvv2Field.setTextColor(Color.parseColor("#039BE5"));
            focusedField = 2;

            if (autoScroll) {
                ScrollHolder.S.post(this);
            }

            cvv2Field.setEnabled(false);
            passwordField.setEnabled(true);
            yearField.setEnabled(true);
            monthField.setEnabled(true);
        }

        @Override
        public void run() {
            View content = ScrollHolder.S;
            content.scrollTo(0, content.getBottom());
        }
    }

    /**
     * Click listener of the CVV2 field.
     *
     */
    private final class Cvv2ClickListener implements OnClickListener,
            Runnable {

        /**
         * The keyboard.
         */
        private KeyboardView keyboard;

        /**
         * Creates a new instance.
         *
         * @param keyboard
         *            the keyboard.
         */
        Cvv2ClickListener(KeyboardView keyboard) {
            this.keyboard = keyboard;
        }

        @Override
        public void onClick(View view) {
            // Click counterpart of Cvv2FocusListener; it sets the same colours, focusedField value
            // and enabled states, so the two must be changed together.
            keyboardTable.setVisibility(View.VISIBLE);
            passwordField.setHintTextColor(Color.parseColor("#616161"));
            yearField.setHintTextColor(Color.parseColor("#616161"));
            monthField.setHintTextColor(Color.parseColor("#616161"));

            passwordField.setTextColor(Color.parseColor("#616161"));
            yearField.setTextColor(Color.parseColor("#616161"));
            monthField.setTextColor(Color.parseColor("#616161"));
            cvv2Field.setHintTextColor(Color.parseColor("#039BE5"));
            cvv2Field.setTextColor(Color.parseColor("#039BE5"));
            focusedField = 2;

            if (autoScroll) {
                ScrollHolder.S.post(this);
            }

            cvv2Field.setEnabled(false);
            passwordField.setEnabled(true);
            yearField.setEnabled(true);
            monthField.setEnabled(true);

        }

        @Override
        public void run() {
            View content = ScrollHolder.S;
            content.scrollTo(0, content.getBottom());
        }
    }

    /**
     * Focus listener of the year field.
     *
     */
    private final class YearFocusListener implements OnFocusChangeListener,
            Runnable {

        /**
         * The keyboard.
         */
        private KeyboardView keyboard;

        /**
         * Creates a new instance.
         *
         * @param keyboard
         *            the keyboard.
         */
        YearFocusListener(KeyboardView keyboard) {
            this.keyboard = keyboard;
        }

        @Override
        public void onFocusChange(View view, boolean focused) {
            // Selects the year field and sets focusedField to 3. The month case of onClick
            // requests focus here after the second month digit, making year the last step of the
            // automatic chain; nothing moves focus away from it.
            keyboardTable.setVisibility(View.VISIBLE);
            passwordField.setHintTextColor(Color.parseColor("#616161"));
            cvv2Field.setHintTextColor(Color.parseColor("#616161"));
            monthField.setHintTextColor(Color.parseColor("#616161"));

            passwordField.setTextColor(Color.parseColor("#616161"));
            cvv2Field.setTextColor(Color.parseColor("#616161"));
            monthField.setTextColor(Color.parseColor("#616161"));
            yearField.setHintTextColor(Color.parseColor("#039BE5"));
            yearField.setTextColor(Color.parseColor("#039BE5"));
            focusedField = 3;

            if (autoScroll) {
                ScrollHolder.S.post(this);
            }
            yearField.setEnabled(false);
            cvv2Field.setEnabled(true);
            passwordField.setEnabled(true);
            monthField.setEnabled(true);
        }

        @Override
        public void run() {
            View content = ScrollHolder.S;
            content.scrollTo(0, content.getBottom());
        }
    }

    /**
     * Click listener of the year field.
     *
     */
    private final class YearClickListener implements OnClickListener,
            Runnable {

        /**
         * The keyboard.
         */
        private KeyboardView keyboard;

        /**
         * Creates a new instance.
         *
         * @param keyboard
         *            the keyboard.
         */
        YearClickListener(KeyboardView keyboard) {
            this.keyboard = keyboard;
        }

        @Override
        public void onClick(View view) {
            // Click counterpart of YearFocusListener, keeping the same colour, state and enabled
            // rules.
            keyboardTable.setVisibility(View.VISIBLE);
            passwordField.setHintTextColor(Color.parseColor("#616161"));
            cvv2Field.setHintTextColor(Color.parseColor("#616161"));
            monthField.setHintTextColor(Color.parseColor("#616161"));

            passwordField.setTextColor(Color.parseColor("#616161"));
            cvv2Field.setTextColor(Color.parseColor("#616161"));
            monthField.setTextColor(Color.parseColor("#616161"));
            yearField.setHintTextColor(Color.parseColor("#039BE5"));
            yearField.setTextColor(Color.parseColor("#039BE5"));
            focusedField = 3;

            if (autoScroll) {
                ScrollHolder.S.post(this);
            }
            yearField.setEnabled(false);
            cvv2Field.setEnabled(true);
            passwordField.setEnabled(true);
            monthField.setEnabled(true);
        }

        @Override
        public void run() {
            View content = ScrollHolder.S;
            content.scrollTo(0, content.getBottom());
        }
    }

    /**
     * Focus listener of the month field.
     *
     */
    private final class MonthFocusListener implements OnFocusChangeListener,
            Runnable {

        /**
         * The keyboard.
         */
        private KeyboardView keyboard;

        /**
         * Creates a new instance.
         *
         * @param keyboard
         *            the keyboard.
         */
        MonthFocusListener(KeyboardView keyboard) {
            this.keyboard = keyboard;
        }

        @Override
        public void onFocusChange(View view, boolean focused) {
            // Selects the month field and sets focusedField to 4; onClick reaches it automatically
            // once the CVV2 field holds more than three characters.
            keyboardTable.setVisibility(View.VISIBLE);
            passwordField.setHintTextColor(Color.parseColor("#616161"));
            yearField.setHintTextColor(Color.parseColor("#616161"));
            cvv2Field.setHintTextColor(Color.parseColor("#616161"));

            passwordField.setTextColor(Color.parseColor("#616161"));
            cvv2Field.setTextColor(Color.parseColor("#616161"));
            yearField.setTextColor(Color.parseColor("#616161"));
            monthField.setHintTextColor(Color.parseColor("#039BE5"));
            monthField.setTextColor(Color.parseColor("#039BE5"));
            focusedField = 4;
            if (autoScroll) {
                ScrollHolder.S.post(this);
            }
            monthField.setEnabled(false);
            cvv2Field.setEnabled(true);
            yearField.setEnabled(true);
            passwordField.setEnabled(true);

        }

        @Override
        public void run() {
            View content = ScrollHolder.S;
            content.scrollTo(0, content.getBottom());
        }
    }

    /**
     * Click listener of the month field.
     *
     */
    private final class MonthClickListener implements OnClickListener,
            Runnable {

        /**
         * The keyboard.
         */
        private KeyboardView keyboard;

        /**
         * Creates a new instance.
         *
         * @param keyboard
         *            the keyboard.
         */
        MonthClickListener(KeyboardView keyboard) {
            this.keyboard = keyboard;
        }

        @Override
        public void onClick(View view) {
            // Click counterpart of MonthFocusListener, keeping the same colour, state and enabled
            // rules.
            keyboardTable.setVisibility(View.VISIBLE);
            passwordField.setHintTextColor(Color.parseColor("#616161"));
            yearField.setHintTextColor(Color.parseColor("#616161"));
            cvv2Field.setHintTextColor(Color.parseColor("#616161"));

            passwordField.setTextColor(Color.parseColor("#616161"));
            cvv2Field.setTextColor(Color.parseColor("#616161"));
            yearField.setTextColor(Color.parseColor("#616161"));
            monthField.setHintTextColor(Color.parseColor("#039BE5"));
            monthField.setTextColor(Color.parseColor("#039BE5"));
            focusedField = 4;
            if (autoScroll) {
                ScrollHolder.S.post(this);
            }
            monthField.setEnabled(false);
            cvv2Field.setEnabled(true);
            yearField.setEnabled(true);
            passwordField.setEnabled(true);

        }

        @Override
        public void run() {
            View content = ScrollHolder.S;
            content.scrollTo(0, content.getBottom());
        }
    }

    /**
     * Binds the views.
     */
    private void setupViews() {

        // Fills the key values before the keys are labelled below, because each label is read from
        // this list by index; an empty list would make those get calls throw.
        digits.add(0);
        digits.add(1);
        digits.add(2);
        digits.add(3);
        digits.add(4);
        digits.add(5);
        digits.add(6);
        digits.add(7);
        digits.add(8);
        digits.add(9);
        // Every lookup is cast directly, so the inflated layout has to contain each id with the
        // matching widget type. Otherwise the cast throws here or a null field fails later in a
        // listener or getter.
        passwordField = (EditText) super.findViewById(R.id.password_field);
        keyboardTable = (TableLayout) super.findViewById(R.id.keyboard);
        cvv2Field = (EditText) super.findViewById(R.id.cvv2_field);
        yearField = (EditText) super.findViewById(R.id.year_field);
        monthField = (EditText) super.findViewById(R.id.month_field);
        separatorView = (TextView) super.findViewById(R.id.seprator);
        LinearLayout contentLinear = (LinearLayout) super.findViewById(R.id.content);
        harimButton = (RelativeLayout) super.findViewById(R.id.harimBtn);
        hbtView = (TextView) super.findViewById(R.id.hbt);

        // Register focus and click listeners
        passwordField
                .setOnFocusChangeListener(new PasswordFocusListener(this));
        // Each field gets both a focus and a click listener; they are inner-class instances, so
        // they read and write this view's fields such as focusedField and autoScroll directly.
        passwordField
                .setOnClickListener(new PasswordClickListener(this));

        // Register focus and click listeners
        cvv2Field.setOnFocusChangeListener(new Cvv2FocusListener(this));
        cvv2Field.setOnClickListener(new Cvv2ClickListener(this));

        // Register focus and click listeners
        yearField.setOnFocusChangeListener(new YearFocusListener(this));
        yearField
                .setOnClickListener(new YearClickListener(this));

        // Register focus and click listeners
        monthField.setOnFocusChangeListener(new MonthFocusListener(this));
        monthField
                .setOnClickListener(new MonthClickListener(this));
        // Register keys
        super.findViewById(R.id.t9_key_0).setOnClickListener(this);
        // Each digit key is registered with this view as listener and then labelled from digits at
        // the same index its id maps to in onClick, so the shown digit always equals the appended
        // one.
        TextView t = super.findViewById(R.id.t9_key_0);
        t.setText(digits.get(0).toString());
        super.findViewById(R.id.t9_key_1).setOnClickListener(this);
        t = super.findViewById(R.id.t9_key_1);
        t.setText(digits.get(1).toString());
        super.findViewById(R.id.t9_key_2).setOnClickListener(this);
        t = super.findViewById(R.id.t9_key_2);
        t.setText(digits.get(2).toString());
        super.findViewById(R.id.t9_key_3).setOnClickListener(this);
        t = super.findViewById(R.id.t9_key_3);
        t.setText(digits.get(3).toString());
        super.findViewById(R.id.t9_key_4).setOnClickListener(this);
        t = super.findViewById(R.id.t9_key_4);
        t.setText(digits.get(4).toString());
        super.findViewById(R.id.t9_key_5).setOnClickListener(this);
        t = super.findViewById(R.id.t9_key_5);
        t.setText(digits.get(5).toString());
        super.findViewById(R.id.t9_key_6).setOnClickListener(this);
        t = super.findViewById(R.id.t9_key_6);
        t.setText(digits.get(6).toString());
        super.findViewById(R.id.t9_key_7).setOnClickListener(this);
        t = super.findViewById(R.id.t9_key_7);
        t.setText(digits.get(7).toString());
        super.findViewById(R.id.t9_key_8).setOnClickListener(this);
        t = super.findViewById(R.id.t9_key_8);
        t.setText(digits.get(8).toString());
        super.findViewById(R.id.t9_key_9).setOnClickListener(this);
        t = super.findViewById(R.id.t9_key_9);
        t.setText(digits.get(9).toString());
        // Clear and backspace are registered but not relabelled; onClick handles them after its
        // digit checks.
        super.findViewById(R.id.t9_key_clear).setOnClickListener(this);
        super.findViewById(R.id.t9_key_backspace).setOnClickListener(this);
    }

    /**
     * Call this method to disable auto scroll.
     */
    @SuppressWarnings("unused")
    public void disableAutoScroll() {
        // Only affects later selections, because each listener checks autoScroll when it runs;
        // there is no method here to turn it back on.
        this.autoScroll = false;
    }

    /**
     * Clears the animation of the password field.
     */
    @SuppressWarnings("unused")
    public final void clearPasswordAnimation() {
        // Cancels any animation the host has set on the password field; it has no effect on the
        // entered text.
        passwordField.clearAnimation();
    }

    /**
     * Hides the keyboard and enables all fields.
     */
    @SuppressWarnings("unused")
    public final void hideKeyboard() {
        // Uses GONE so the key table takes no layout space, and re-enables all four fields,
        // undoing the per-field disable made on selection. focusedField is left as it was, so
        // after showKeyboard the keys again go to the last selected field.
        keyboardTable.setVisibility(View.GONE);
        passwordField.setEnabled(true);
        cvv2Field.setEnabled(true);
        yearField.setEnabled(true);
        monthField.setEnabled(true);

    }

    /**
     * Show the detail fields, CVV2, year, and month.
     */
    @SuppressWarnings("unused")
    public final void showDetailFields() {
        // Makes the three detail fields and their separator visible together; isDetailVisible
        // reports this group state by checking the CVV2 field alone.
        cvv2Field.setVisibility(View.VISIBLE);
        yearField.setVisibility(View.VISIBLE);
        monthField.setVisibility(View.VISIBLE);
        separatorView.setVisibility(View.VISIBLE);
    }

    /**
     * Gets the password text.
     *
     * @return the password text.
     */
    @SuppressWarnings("unused")
    public final String getPasswordText() {
        // Converts the field's current Editable to a String at call time, with no check on length
        // or content.
        return passwordField.getText().toString();
    }

    /**
     * Shows the keyboard and disables all fields.
     */
    @SuppressWarnings("unused")
    public final void showKeyboard() {
        // Shows the key table but disables all four fields, unlike field selection, which disables
        // only the chosen one. Key presses still go to whichever field focusedField names, and are
        // ignored if no field has been selected yet.
        keyboardTable.setVisibility(View.VISIBLE);
        passwordField.setEnabled(false);
        cvv2Field.setEnabled(false);
        yearField.setEnabled(false);
        monthField.setEnabled(false);

    }

    /**
     * Clears the password field.
     */
    @SuppressWarnings("unused")
    public final void clearPassword() {
        String value = "";
        // Only the password text is reset; focusedField, colours and enabled states stay as they
        // are.
        passwordField.setText(value);
    }

    /**
     * Gets the CVV2 text.
     *
     * @return the CVV2 text.
     */
    @SuppressWarnings("unused")
    public final String getCvv2Text() {
        // Like the other getters, reads the field's text at call time without checking its length
        // or digits.
        return cvv2Field.getText().toString();
    }

    /**
     * Gets the month text.
     *
     * @return the month text.
     */
    @SuppressWarnings("unused")
    public final String getMonthText() {
        return monthField.getText().toString();
    }

    /**
     * Gets the year text.
     *
     * @return the year text.
     */
    @SuppressWarnings("unused")
    public final String getYearText() {
        return yearField.getText().toString();
    }

    /**
     * Returns {@code true} if the CVV2 field is visible, otherwise {@code false}.
     *
     * @return {@code true} or {@code false}.
     */
    @SuppressWarnings("unused")
    public final Boolean isDetailVisible() {
        // Only the CVV2 field is checked; showDetailFields and hideDetailFields change all three
        // fields together, so it stands for the group. INVISIBLE as well as GONE counts as not
        // visible.
        if (cvv2Field.getVisibility() == View.VISIBLE) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * hide the detail field
     */
    @SuppressWarnings("unused")
    public final void hideDetailFields() {
        // GONE removes the fields from layout but does not touch their text, so the getters still
        // return earlier input after hiding.
        cvv2Field.setVisibility(View.GONE);
        yearField.setVisibility(View.GONE);
        monthField.setVisibility(View.GONE);
        separatorView.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        // With focusedField still 0, before any field has been selected, no case matches and the
        // key press is ignored.
        switch (focusedField) {
            case 1:
                // Digit keys append digits.get(n) for key n; clear and backspace fall through this
                // chain and are handled by the checks that follow.
                int id = view.getId();
                if (id == R.id.t9_key_0) {
                    passwordField.append(digits.get(0).toString());
                } else if (id == R.id.t9_key_1) {
                    passwordField.append(digits.get(1).toString());
                } else if (id == R.id.t9_key_2) {
                    passwordField.append(digits.get(2).toString());
                } else if (id == R.id.t9_key_3) {
                    passwordField.append(digits.get(3).toString());
                } else if (id == R.id.t9_key_4) {
                    passwordField.append(digits.get(4).toString());
                } else if (id == R.id.t9_key_5) {
                    passwordField.append(digits.get(5).toString());
                } else if (id == R.id.t9_key_6) {
                    passwordField.append(digits.get(6).toString());
                } else if (id == R.id.t9_key_7) {
                    passwordField.append(digits.get(7).toString());
                } else if (id == R.id.t9_key_8) {
                    passwordField.append(digits.get(8).toString());
                } else if (id == R.id.t9_key_9) {
                    passwordField.append(digits.get(9).toString());
                }

                if (id == R.id.t9_key_clear) {
                    // Passing null to setText empties the field.
                    passwordField.setText(null);

                } else if (id == R.id.t9_key_backspace) {
                    // Backspace removes only the last character; the charCount > 0 guard makes it
                    // do nothing on an empty field instead of deleting from a negative index.
                    Editable editable = passwordField.getText();
                    int charCount = editable.length();
                    if (charCount > 0) {
                        editable.delete(charCount - 1, charCount);
                    }
                }
                // Auto-advance runs only after a digit key. When the password holds more than 12
                // characters, for example right after the 13th digit, focus is requested on CVV2.
                // Its focus listener then sets focusedField to 2 so the next key goes there. If
                // the CVV2 field is hidden, the request cannot move focus and input stays on the
                // password.
                if (id != R.id.t9_key_backspace && id != R.id.t9_key_clear) {
                    if (passwordField.getText().length() > 12) {
                        cvv2Field.requestFocus();
                    }
                }
                break;

            case 2:
                id = view.getId();
                if (id == R.id.t9_key_0) {
                    cvv2Field.append(digits.get(0).toString());
                } else if (id == R.id.t9_key_1) {
                    cvv2Field.append(digits.get(1).toString());
                } else if (id == R.id.t9_key_2) {
                    cvv2Field.append(digits.get(2).toString());
                } else if (id == R.id.t9_key_3) {
                    cvv2Field.append(digits.get(3).toString());
                } else if (id == R.id.t9_key_4) {
                    cvv2Field.append(digits.get(4).toString());
                } else if (id == R.id.t9_key_5) {
                    cvv2Field.append(digits.get(5).toString());
                } else if (id == R.id.t9_key_6) {
                    cvv2Field.append(digits.get(6).toString());
                } else if (id == R.id.t9_key_7) {
                    cvv2Field.append(digits.get(7).toString());
                } else if (id == R.id.t9_key_8) {
                    cvv2Field.append(digits.get(8).toString());
                } else if (id == R.id.t9_key_9) {
                    cvv2Field.append(digits.get(9).toString());
                }
                if (id == R.id.t9_key_clear) {
                    cvv2Field.setText(null);
                } else if (id == R.id.t9_key_backspace) {
                    Editable edit = cvv2Field.getText();
                    int charCount = edit.length();
                    if (charCount > 0) {
                        edit.delete(charCount - 1, charCount);
                    }
                }
                if (id != R.id.t9_key_backspace && id != R.id.t9_key_clear) {
                    // After the fourth CVV2 digit (length 4 > 3) focus moves to the month field,
                    // continuing the chain from password to CVV2 to month.
                    if (cvv2Field.getText().length() > 3) {
                        monthField.requestFocus();
                    }
                }

                break;

            case 3:
                id = view.getId();
                // The year case has no length check, so digits keep appending and focus stays on
                // the year field.
                if (id == R.id.t9_key_0) {
                    yearField.append(digits.get(0).toString());
                } else if (id == R.id.t9_key_1) {
                    yearField.append(digits.get(1).toString());
                } else if (id == R.id.t9_key_2) {
                    yearField.append(digits.get(2).toString());
                } else if (id == R.id.t9_key_3) {
                    yearField.append(digits.get(3).toString());
                } else if (id == R.id.t9_key_4) {
                    yearField.append(digits.get(4).toString());
                } else if (id == R.id.t9_key_5) {
                    yearField.append(digits.get(5).toString());
                } else if (id == R.id.t9_key_6) {
                    yearField.append(digits.get(6).toString());
                } else if (id == R.id.t9_key_7) {
                    yearField.append(digits.get(7).toString());
                } else if (id == R.id.t9_key_8) {
                    yearField.append(digits.get(8).toString());
                } else if (id == R.id.t9_key_9) {
                    yearField.append(digits.get(9).toString());
                }
                if (id == R.id.t9_key_clear) {
                    yearField.setText(null);
                    // Each branch here leaves the switch on its own; the effect is the same as the
                    // else-if form in the other cases.
                    break;
                }
                if (id == R.id.t9_key_backspace) {
                    Editable editable = yearField.getText();
                    int charCount = editable.length();
                    if (charCount > 0) {
                        editable.delete(charCount - 1, charCount);
                    }
                    break;
                }
                break;
            case 4:
                id = view.getId();
                if (id == R.id.t9_key_0) {
                    monthField.append(digits.get(0).toString());
                } else if (id == R.id.t9_key_1) {
                    monthField.append(digits.get(1).toString());
                } else if (id == R.id.t9_key_2) {
                    monthField.append(digits.get(2).toString());
                } else if (id == R.id.t9_key_3) {
                    monthField.append(digits.get(3).toString());
                } else if (id == R.id.t9_key_4) {
                    monthField.append(digits.get(4).toString());
                } else if (id == R.id.t9_key_5) {
                    monthField.append(digits.get(5).toString());
                } else if (id == R.id.t9_key_6) {
                    monthField.append(digits.get(6).toString());
                } else if (id == R.id.t9_key_7) {
                    monthField.append(digits.get(7).toString());
                } else if (id == R.id.t9_key_8) {
                    monthField.append(digits.get(8).toString());
                } else if (id == R.id.t9_key_9) {
                    monthField.append(digits.get(9).toString());
                }
                if (id == R.id.t9_key_clear) {
                    monthField.setText(null);
                } else if (id == R.id.t9_key_backspace) {
                    Editable editable = monthField.getText();
                    int charCount = editable.length();
                    if (charCount > 0) {
                        editable.delete(charCount - 1, charCount);
                    }
                }
                if (id != R.id.t9_key_backspace && id != R.id.t9_key_clear) {
                    // After the second month digit, for example 1 then 2, the length 2 exceeds 1
                    // and focus moves to the year field, whose focus listener sets focusedField to
                    // 3.
                    if (monthField.getText().length() > 1) {
                        yearField.requestFocus();
                    }
                }
                break;
        }

    }

    public void setCVV2Text(@SuppressWarnings("SameParameterValue") String text) {
        // Sets the CVV2 text directly, bypassing the numpad, so no length check, auto-advance or
        // selection change follows.
        cvv2Field.setText(text);
    }

    public void setMonthF(@SuppressWarnings("SameParameterValue") String text) {
        // Sets the month text directly; as with the other setters, focusedField and colours are
        // unchanged.
        monthField.setText(text);
    }

    public void setPasswordText(@SuppressWarnings("SameParameterValue") String text) {
        // Sets the password text directly without the 12-character advance that numpad input
        // triggers.
        passwordField.setText(text);
    }


    public void setYearF(@SuppressWarnings("SameParameterValue") String text) {
        // Sets the year text directly; the year field has no length rule in onClick either.
        yearField.setText(text);
    }

}
