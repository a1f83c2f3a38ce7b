/*
 * Gson fills result.data with one DataBean per service, sharing most field keys with
 * VasResult.Result.Data. Here serviceId is text while VasResult keeps it as an int, so moving an
 * entry between the two needs Integer.parseInt, which throws on null or non-digits.
 */
package ir.nortetec.ecareapp.data.model.operator_service;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** The content (VAS) services catalogue: every service with the category it is listed under. */
public class TopVasListResult {

    @SerializedName("result")
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        @SerializedName("data")
        private ArrayList<DataBean> data;

        public ArrayList<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            @SerializedName("serviceId")
            private String serviceId;
            @SerializedName("serviceName")
            private String serviceName;
            /**
             * A long, so a missing price reads 0 and cannot be told apart from a real price of 0.
             */
            @SerializedName("price")
            private long price;
            @SerializedName("shortcode")
            private String shortcode;
            @SerializedName("imageUrl")
            private String imageUrl;
            /**
             * Both category fields are plain text. Grouping the catalogue by category is left to
             * callers, and a missing key gives null.
             */
            @SerializedName("categoryName")
            private String categoryName;
            @SerializedName("categoryType")
            private String categoryType;

            public String getServiceId() {
                return serviceId;
            }

            public String getServiceName() {
                return serviceName;
            }

            public long getPrice() {
                return price;
            }

            public String getShortcode() {
                return shortcode;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public String getCategoryName() {
                return categoryName;
            }

            public String getCategoryType() {
                return categoryType;
            }
        }
    }
}
