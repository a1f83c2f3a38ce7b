/*
 * Gson fills this list of filter kinds under result.data. Each Data pairs a display title with a
 * packageType string.
 */
package ir.nortetec.ecareapp.data.model.club;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The kinds the club's gifts are filtered by: a title and the package type it stands for.
 */
public class LoyaltyPackagesFilterResult {

    @SerializedName("result")
    private Result result;

    public Result getResult() {
        return result;
    }

    public static class Result {

        @SerializedName("data")
        private List<Data> data;

        public List<Data> getData() {
            return data;
        }

        public static class Data {

            @SerializedName("title")
            private String title;
            /**
             * This is compared with a gift's Info.getPackageType() in ClubPackagesResult to pick
             * the gifts of this kind.
             */
            @SerializedName("packageType")
            private String packageType;

            public String getTitle() {
                return title;
            }

            public String getPackageType() {
                return packageType;
            }
        }
    }
}
