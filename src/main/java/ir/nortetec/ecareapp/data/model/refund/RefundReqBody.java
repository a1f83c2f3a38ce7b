/*
 * Refund request with the same four fields and JSON keys as DepositRefundReqBody but no code
 * field, so a body built from it never carries one.
 */
package ir.nortetec.ecareapp.data.model.refund;

import com.google.gson.annotations.SerializedName;

public class RefundReqBody {
    /**
     * All four fields start null. The setters store whatever string they get, with no IBAN or
     * phone format check.
     */
    @SerializedName("fullname")
    private String fullname;
    @SerializedName("iban")
    private String iban;
    @SerializedName("bankTitle")
    private String bankTitle;
    @SerializedName("contactPhoneNumber")
    private String contactPhoneNumber;

    public String getBankTitle() {
        return bankTitle;
    }

    public String getContactPhoneNumber() {
        return contactPhoneNumber;
    }

    public String getFullname() {
        return fullname;
    }

    public String getIban() {
        return iban;
    }

    public void setBankTitle(String bankTitle) {
        this.bankTitle = bankTitle;
    }

    public void setContactPhoneNumber(String contactPhoneNumber) {
        this.contactPhoneNumber = contactPhoneNumber;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public void setIban(String iban) {
        this.iban = iban;
    }
}
