/*
 * Gson maps a JSON answer onto this read-only tree: result, then result.data, a list with one Data
 * per active service giving its numeric id, title and short code. Only getters exist, so values
 * come solely from deserialization, and a missing key leaves its object null or serviceId 0.
 */
package ir.nortetec.ecareapp.data.model.operator_service;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** The content (VAS) services the user has on. */
public class ActiveVastResult {

    @SerializedName("result")
    private Result result;

    public Result getResult() {
        return result;
    }

    public static class Result {

        @SerializedName("data")
        private ArrayList<Data> data;

        public ArrayList<Data> getData() {
            return data;
        }

        public static class Data {

            @SerializedName("serviceId")
            private int serviceId;
            @SerializedName("title")
            private String title;
            @SerializedName("shortCode")
            private String shortCode;

            public int getServiceId() {
                return serviceId;
            }

            public String getTitle() {
                return title;
            }

            public String getShortCode() {
                return shortCode;
            }
        }
    }
}
