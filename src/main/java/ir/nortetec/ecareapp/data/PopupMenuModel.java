package ir.nortetec.ecareapp.data;

/**
 * An entry of a picker list: a code (a month as yyyyMM, or a position), its title and year, whether
 * it can be picked, and, for the bill months, whether today is before the third of the month (the
 * day bills are issued).
 */
public class PopupMenuModel {

    private final int code;
    private final String title;
    private final boolean selectable;
    private final boolean beforeThirdOfMonth;
    private final String year;

    /**
     * All fields are final; an entry can't change after it is made.
     */
    public PopupMenuModel(int code, String title, boolean selectable, boolean beforeThirdOfMonth, String year) {
        this.code = code;
        this.title = title;
        this.selectable = selectable;
        this.beforeThirdOfMonth = beforeThirdOfMonth;
        this.year = year;
    }

    /**
     * Defaults: selectable, and not before the third of the month.
     */
    public PopupMenuModel(int code, String title, String year) {
        this(code, title, true, false, year);
    }

    /**
     * Same defaults, with an empty year rather than null.
     */
    public PopupMenuModel(int code, String title) {
        this(code, title, true, false, "");
    }

    public int getCode() {
        return code;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelectable() {
        return selectable;
    }

    public boolean isBeforeThirdOfMonth() {
        return beforeThirdOfMonth;
    }

    public String getYear() {
        return year;
    }
}
