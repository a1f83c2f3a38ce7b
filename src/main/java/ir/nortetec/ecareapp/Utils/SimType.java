package ir.nortetec.ecareapp.Utils;

/** The line kinds a page of the older version is meant for; the title is the server's sim type name. */
public enum SimType {
    /**
     * The titles must match the server's spelling exactly, including the hyphens.
     */
    GENERAL("General"),
    POST_PAID("Post-Paid"),
    PRE_PAID("Pre-Paid");

    private final String title;

    SimType(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
