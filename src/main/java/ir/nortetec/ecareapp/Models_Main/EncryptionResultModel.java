/*
 * Holds returnCode and message from JSON and hands them out only in encrypted form.
 */
package ir.nortetec.ecareapp.Models_Main;

import com.google.gson.annotations.SerializedName;

import ir.nortetec.ecareapp.App.Application;
import ir.nortetec.ecareapp.Utils.Enc;

public class EncryptionResultModel {
    @SerializedName("returnCode")
    String returnCode;
    @SerializedName("message")
    String message;

    /**
     * Created with the Application instance each time this object is constructed, including during
     * Gson parsing.
     */
    Enc enc = new Enc(Application.getInstance());

    /**
     * The key bytes come from the current mobile number, read at each call, so the output depends
     * on whatever number Application holds at that moment.
     */
    public String getEncryptedMessage(){
        return enc.encrypt(message, Application.getMobileNumber().getBytes());
    }

    public String getEncryptedReturnCode(){
        return enc.encrypt(returnCode, Application.getMobileNumber().getBytes());
    }
}
