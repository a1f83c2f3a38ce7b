package ir.nortetec.ecareapp.ui.listener;

import ir.nortetec.ecareapp.data.model.DatePickResult;

/**
 * Callback of a date picker dialog.
 */
public interface DatePickerListener {

    /**
     * A pick arrives here, and a dismissal without a pick goes to onDismiss.
     */
    void onDateSelected(DatePickResult result);

    /** The dialog went away without a pick. */
    default void onDismiss() {
    }
}
