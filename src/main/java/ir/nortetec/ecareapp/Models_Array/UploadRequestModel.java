/*
 * Builds an upload request body from a filename, a type and a verify value, which Gson writes
 * under the annotated keys.
 */
package ir.nortetec.ecareapp.Models_Array;

import com.google.gson.annotations.SerializedName;

public class UploadRequestModel {
    @SerializedName("filename")
    String filename;
    @SerializedName("type")
    String type;
    @SerializedName("verify")
    String verify;

    /**
     * The values are stored as given, with no null or format checks.
     */
    public UploadRequestModel(String filename, String type, String verify) {
        this.filename = filename;
        this.type = type;
        this.verify = verify;
    }
}
