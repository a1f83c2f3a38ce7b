/*
 * Gson maps the plans response onto this tree. A caller reads getResult().getDataList() and shows
 * each Data's title and description.
 */
package ir.nortetec.ecareapp.data.model.bomino;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** The Bomino plans a child line can have. */
public class PackageBomino {

    @SerializedName("result")
    private Result result;

    /**
     * Null when the response has no result key, because Gson leaves absent fields unset.
     */
    public Result getResult() {
        return result;
    }

    public static class Result {

        /**
         * The JSON key is "data" while the field and getter are named dataList, so renaming the
         * field is harmless but changing the annotation is not.
         */
        @SerializedName("data")
        private List<Data> dataList;

        public List<Data> getDataList() {
            return dataList;
        }

        public static class Data {

            @SerializedName("code")
            private String code;
            @SerializedName("title")
            private String title;
            @SerializedName("description")
            private String description;

            public String getCode() {
                return code;
            }

            public String getTitle() {
                return title;
            }

            public String getDescription() {
                return description;
            }
        }
    }
}
