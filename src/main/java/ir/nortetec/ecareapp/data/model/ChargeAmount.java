/*
 * A selectable charge option that pairs an amount string with a ChargeType and a selection flag
 * that other code toggles.
 */
package ir.nortetec.ecareapp.data.model;

import ir.nortetec.ecareapp.ui.model.ChargeType;

public class ChargeAmount {
    private String amount;
    private ChargeType chargeType;
    /**
     * The false initializer never survives, because the only constructor assigns isSelected.
     */
    private boolean isSelected = false;

    public ChargeAmount(String amount, ChargeType chargeType, boolean isSelected) {
        this.amount = amount;
        this.chargeType = chargeType;
        this.isSelected = isSelected;
    }

    public String getAmount() {
        return amount;
    }

    public ChargeType getChargeType() {
        return chargeType;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setChargeType(ChargeType chargeType) {
        this.chargeType = chargeType;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
