package ir.nortetec.ecareapp.Models_Array;

/** An entry of the side menu: title, icon and the count shown on its badge (0 hides it). */
public class NavigationItem {
    private String title;
    private int iconResId;
    /**
     * Stays at the field default 0, which hides the badge; the class offers no way to set it.
     */
    private int badgeCount;

    public String getTitle() {
        return title;
    }

    public int getIconResId() {
        return iconResId;
    }

    public int getBadgeCount() {
        return badgeCount;
    }
}
