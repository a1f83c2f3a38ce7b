package ir.nortetec.ecareapp.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of a request whose success is all that matters; result.data is kept as whatever JSON the
 * server put there.
 */
public class ResultWithOutData {

    @SerializedName("result")
    private Result result;

    public Result getResult() {
        return result;
    }

    public static class Result {

        /**
         * Gson fills an Object with maps, lists, strings, booleans or Doubles, so numbers arrive
         * as Double.
         */
        @SerializedName("data")
        private Object data;

        public Object getData() {
            return data;
        }
    }
}
