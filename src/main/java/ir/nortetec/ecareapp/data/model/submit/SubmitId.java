package ir.nortetec.ecareapp.data.model.submit;

import com.google.gson.annotations.SerializedName;

/**
 * The id of a submitted card payment, to confirm it with.
 */
public class SubmitId {

    @SerializedName("id")
    private String id;

    /**
     * The confirm step needs this id; ConfirmRequestBody itself carries none.
     */
    public String getId() {
        return id;
    }
}
