/*
 * Gson maps the add-card response onto three nested classes, so the new card's id is read as
 * getResult().getData().getId(), and any level missing from the JSON reads as null.
 */
package ir.nortetec.ecareapp.data.model.payment;

import com.google.gson.annotations.SerializedName;

/**
 * The id the server gave a card that was added (result.data.id).
 */
public class AddCardResult {

    @SerializedName("result")
    private Result result;

    public Result getResult() {
        return result;
    }

    public static class Result {
        @SerializedName("data")
        private Data data;

        public Data getData() {
            return data;
        }

        public static class Data {
            @SerializedName("id")
            private String id;

            public String getId() {
                return id;
            }
        }
    }
}
