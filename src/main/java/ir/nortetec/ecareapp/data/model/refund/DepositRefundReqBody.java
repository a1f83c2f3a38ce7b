/*
 * Deposit refund request with a holder name, IBAN, bank title and contact phone, plus a code
 * field. Each maps to the JSON key shown in its annotation.
 */
package ir.nortetec.ecareapp.data.model.refund;

import com.google.gson.annotations.SerializedName;

public class DepositRefundReqBody {
    @SerializedName("fullname")
    private String fullname;
    @SerializedName("iban")
    private String iban;
    @SerializedName("bankTitle")
    private String bankTitle;
    @SerializedName("contactPhoneNumber")
    private String contactPhoneNumber;
    /**
     * code starts at the fixed "3" for every new instance and is kept unless setCode replaces it.
     * The other four fields stay null until set.
     */
    @SerializedName("code")
    private String code = "3";

    public String getBankTitle() {
        return bankTitle;
    }

    public String getCode() {
        return code;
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

    public void setCode(String code) {
        this.code = code;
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
