package ir.nortetec.ecareapp.data.model.operator_service;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of the sim-type lookup of a number: its SimType name and, for special lines, the
 * subscription type (for example ANARESTAN).
 */
public class SimTypeResult {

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

    public static class Data {

        /**
         * A SimType name as text. Converting it with valueOf throws on any name that SimType
         * lacks.
         */
        @SerializedName("simType")
        private String simType;

        /**
         * Null for ordinary lines, so compare it null-safely, as in "ANARESTAN".equals(subsType).
         */
        @SerializedName("subsType")
        private String subsType;

        public String getSimType() {
            return simType;
        }

        public String getSubsType() {
            return subsType;
        }
    }
}
