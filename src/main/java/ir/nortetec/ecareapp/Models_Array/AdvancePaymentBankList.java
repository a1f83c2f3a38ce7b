/*
 * Wraps the advancePaymentBankInfoList JSON array. The getter returns null when the key is absent
 * and an empty list when the array is empty.
 */
package ir.nortetec.ecareapp.Models_Array;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AdvancePaymentBankList {

    @SerializedName("advancePaymentBankInfoList")
    private List<AdvancePaymentBankInfoList> advancePaymentBankInfoList;

    public List<AdvancePaymentBankInfoList> getAdvancePaymentBankInfoList() {
        return advancePaymentBankInfoList;
    }
}
