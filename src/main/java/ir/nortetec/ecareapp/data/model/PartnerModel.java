package ir.nortetec.ecareapp.data.model;

/**
 * A member of a shared package: its id (-1 marks the "add new partner" row), its title, its phone
 * number and whether it is the active row.
 */
public class PartnerModel {
    private final int id;
    private final String title;
    private final String phoneNumber;
    /**
     * Only active can change. id, title and phone number are fixed at construction, so changing
     * them means building a new instance.
     */
    private boolean active;

    /**
     * Rows built with this constructor start inactive.
     */
    public PartnerModel(int id, String title, String phoneNumber) {
        this(id, title, phoneNumber, false);
    }

    public PartnerModel(int id, String title, String phoneNumber, boolean active) {
        this.id = id;
        this.title = title;
        this.phoneNumber = phoneNumber;
        this.active = active;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}
