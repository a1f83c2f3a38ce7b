package ir.nortetec.ecareapp.data.model;

/**
 * One row of the support list (an FAQ section): its title and either a local icon or the
 * address of the config's icon.
 */
public class SupportItem {

    /**
     * Only one icon source is set. The resource-id constructor leaves supportImage null, and the
     * image constructor leaves iconResourceId 0.
     */
    private int iconResourceId;
    private String supportImage;
    private String supportTitle;

    public SupportItem(int iconResourceId, String supportTitle) {
        this.iconResourceId = iconResourceId;
        this.supportTitle = supportTitle;
    }

    public SupportItem(String supportImage, String supportTitle) {
        this.supportImage = supportImage;
        this.supportTitle = supportTitle;
    }

    public int getIconResourceId() {
        return iconResourceId;
    }

    public String getSupportImage() {
        return supportImage;
    }

    public String getSupportTitle() {
        return supportTitle;
    }
}
