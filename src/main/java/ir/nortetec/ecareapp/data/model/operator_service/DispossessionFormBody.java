/*
 * Gson-annotated form body of seven strings: bank, branch code, father's name, IBAN, national
 * code, reason and ssn, each set and read on its own.
 */
package ir.nortetec.ecareapp.data.model.operator_service;

import com.google.gson.annotations.SerializedName;

public class DispossessionFormBody {
    @SerializedName("bank")
    private String bank;

    @SerializedName("bankBranchCode")
    private String bankBranchCode;

    @SerializedName("fatherName")
    private String fatherName;

    /**
     * Held as a plain string with no format or checksum test here, so any text is kept as given;
     * under Gson's default settings a null field is left out of the output.
     */
    @SerializedName("iban")
    private String iban;

    @SerializedName("nationalCode")
    private String nationalCode;

    @SerializedName("reason")
    private String reason;

    @SerializedName("ssn")
    private String ssn;

    public String getBank() {
        return bank;
    }

    public String getBankBranchCode() {
        return bankBranchCode;
    }

    public String getFatherName() {
        return fatherName;
    }

    public String getIban() {
        return iban;
    }

    public String getNationalCode() {
        return nationalCode;
    }

    public String getReason() {
        return reason;
    }

    public String getSsn() {
        return ssn;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public void setBankBranchCode(String bankBranchCode) {
        this.bankBranchCode = bankBranchCode;
    }

    public void setFatherName(String fatherName) {
        this.fatherName = fatherName;
    }

    public void setIban(String iban) {
        this.iban = iban;
    }

    public void setNationalCode(String nationalCode) {
        this.nationalCode = nationalCode;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setSsn(String ssn) {
        this.ssn = ssn;
    }
}
