package ir.nortetec.ecareapp.calendar;

import android.view.View;

import ir.nortetec.ecareapp.Dialog.CalenderDialog;

/** A day cell of the calendar dialog: a tap (or long tap) selects its date, if it is allowed. */
public class ClickDayListener implements View.OnClickListener, View.OnLongClickListener {

    private final PersianDate date;
    private final CalenderDialog dialog;
    private final boolean valid;

    public ClickDayListener(PersianDate date, CalenderDialog dialog, boolean valid) {
        this.date = date;
        this.dialog = dialog;
        this.valid = valid;
    }

    @Override
    public void onClick(View view) {
        // The dialog gets valid along with the date and decides what a disallowed day does; this
        // listener filters nothing.
        dialog.setDate(date, valid);
    }

    @Override
    public boolean onLongClick(View view) {
        onClick(view);
        // Returning true consumes the long tap, so no click follows it.
        return true;
    }
}
