/*
 * Holds three int values for one header item, namely title, icon and count, of which only count
 * can change after construction.
 */
package ir.nortetec.ecareapp.Models_Array;

public class LeftDrawerHeaderItemModel {

    private int titleRes;
    private int iconRes;
    private int count;
    private int originalTitleRes;

    public LeftDrawerHeaderItemModel(int titleRes, int iconRes, int count) {
        this.titleRes = titleRes;
        this.iconRes = iconRes;
        this.count = count;

        // Keeps the constructor's title value separately; because titleRes has no setter here,
        // both title getters return the same value.
        originalTitleRes = titleRes;
    }


    public int getIconRes() {
        return iconRes;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public int getTitleRes() {
        return titleRes;
    }

    public int getOriginalTitleRes() {
        return originalTitleRes;
    }
}
