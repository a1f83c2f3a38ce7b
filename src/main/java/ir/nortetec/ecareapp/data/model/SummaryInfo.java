package ir.nortetec.ecareapp.data.model;

/**
 * One legend line under a package card: its text, the colour box drawable and the card type it
 * belongs to.
 */
public class SummaryInfo {

    private final String title;
    /**
     * A drawable resource id for the colour box, not a colour int.
     */
    private final int iconResource;
    private final SummaryUsage.SummaryType parentType;

    public SummaryInfo(String title, int iconResource, SummaryUsage.SummaryType parentType) {
        this.title = title;
        this.iconResource = iconResource;
        this.parentType = parentType;
    }

    public String getTitle() {
        return title;
    }

    public int getIconResource() {
        return iconResource;
    }

    public SummaryUsage.SummaryType getParentType() {
        return parentType;
    }
}
