/*
 * Holds one top-up option: an integer amount, a type, a charge type and a selection flag, set
 * through the constructors or setters.
 */
package ir.nortetec.ecareapp.data.model.topUp;

/**
 * A class to specify the data of a top-up.
 */
public class TopUpModel {

    private int amount;
    private String type;
    private String chargeType;
    /**
     * Starts false; the no-argument constructor keeps it so, and only the three-argument
     * constructor or setSelected changes it.
     */
    private boolean isSelected = false;

    public TopUpModel() {
    }

    /**
     * Leaves chargeType null; it can only be set through setChargeType.
     */
    public TopUpModel(int amount, String type, boolean isSelected) {
        this.amount = amount;
        this.type = type;
        this.isSelected = isSelected;
    }

    public int getAmount() {
        return amount;
    }

    public String getChargeType() {
        return chargeType;
    }

    public String getType() {
        return type;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setChargeType(String chargeType) {
        this.chargeType = chargeType;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setType(String type) {
        this.type = type;
    }
}
