package ir.nortetec.ecareapp.data.model.topUp;

/**
 * A kind of top-up in the charge page's carousel (config topUpTypes): its type name (NORMAL,
 * LADIES, YOUTH ...), title and icon address.
 */
public class TopUpTypeModel {

    private final String type;
    private final String title;
    private final String iconUrl;

    /**
     * All three fields are final, so a model never changes after construction. getType() returns
     * the name as given, e.g. "NORMAL".
     */
    public TopUpTypeModel(String type, String title, String iconUrl) {
        this.type = type;
        this.title = title;
        this.iconUrl = iconUrl;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getIconUrl() {
        return iconUrl;
    }
}
