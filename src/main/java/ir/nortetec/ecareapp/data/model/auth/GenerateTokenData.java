/*
 * Gson parses result and then data into the nested types; a missing level leaves null, so
 * getResult().getData().getId() can throw.
 */
package ir.nortetec.ecareapp.data.model.auth;

import com.google.gson.annotations.SerializedName;

/** A one-time web-service token: result.data.id is appended to the service's address. */
public class GenerateTokenData {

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
    }

    /**
     * Declared beside Result rather than inside it, yet Gson still maps result.data onto it
     * through the type of Result's field.
     */
    public static class Data {

        @SerializedName("id")
        private String id;

        public String getId() {
            return id;
        }
    }
}
