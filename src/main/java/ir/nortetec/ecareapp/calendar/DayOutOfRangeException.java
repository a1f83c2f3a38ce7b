package ir.nortetec.ecareapp.calendar;

/** A day of the month that the month doesn't have. */
public class DayOutOfRangeException extends RuntimeException {
    /**
     * Unchecked, so callers of setDayOfMonth aren't forced to catch it.
     */
    public DayOutOfRangeException(String message) {
        super(message);
    }
}
