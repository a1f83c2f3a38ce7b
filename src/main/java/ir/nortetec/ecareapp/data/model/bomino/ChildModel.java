/*
 * Holds one child entry as a name, phone number, plan title and plan status flag, all given to the
 * constructor and each replaceable by a setter. No field is checked or derived, so null strings
 * pass through unchanged, and the flag is read through isPlanStatus.
 */
package ir.nortetec.ecareapp.data.model.bomino;

public class ChildModel {
    private String name;
    private String phoneNumber;
    private String planTitle;
    private boolean planStatus;

    public ChildModel(String name, String phoneNumber, String planTitle, boolean planStatus) {
        this.name = name;
        this.phoneNumber = phoneNumber;
        this.planTitle = planTitle;
        this.planStatus = planStatus;
    }

    public String getName() {
        return name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getPlanTitle() {
        return planTitle;
    }

    public boolean isPlanStatus() {
        return planStatus;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setPlanStatus(boolean planStatus) {
        this.planStatus = planStatus;
    }

    public void setPlanTitle(String planTitle) {
        this.planTitle = planTitle;
    }
}
