/*
 * Wraps the billPaymentBankInfoList array as BankModel items. The field stays null when the key is
 * missing.
 */
package ir.nortetec.ecareapp.Models_Array;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BillPaymentBankList {

    @SerializedName("billPaymentBankInfoList")
    private List<BankModel> billPaymentBankInfoList = null;

}
