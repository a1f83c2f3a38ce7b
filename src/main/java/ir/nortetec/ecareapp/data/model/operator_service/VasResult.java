/*
 * Gson fills result.data with one Data per matching service. Data implements Serializable so one
 * entry can travel as a single serialized object. Unlike the other models, it has setters for
 * every field but description, so an entry can also be built or changed by hand before it is
 * passed along.
 */
package ir.nortetec.ecareapp.data.model.operator_service;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/** Content (VAS) services found for a search; one Data is also handed to the details screen. */
public class VasResult {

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

        /**
         * Only Data is Serializable, not VasResult or Result, so pass single entries. Every field
         * is a primitive or a String, which keeps it serializable.
         */
        public static class Data implements Serializable {

            /**
             * serviceId is an int here but a String in TopVasListResult, and a missing key reads
             * 0.
             */
            @SerializedName("serviceId")
            private int serviceId;
            @SerializedName("serviceName")
            private String serviceName;
            @SerializedName("price")
            private long price;
            @SerializedName("shortcode")
            private String shortcode;
            @SerializedName("imageUrl")
            private String imageUrl;
            /**
             * Has a getter but no setter, so an entry built by hand keeps description null.
             */
            @SerializedName("description")
            private String description;

            public int getServiceId() {
                return serviceId;
            }

            public void setServiceId(int serviceId) {
                this.serviceId = serviceId;
            }

            public String getServiceName() {
                return serviceName;
            }

            public void setServiceName(String serviceName) {
                this.serviceName = serviceName;
            }

            public long getPrice() {
                return price;
            }

            public void setPrice(long price) {
                this.price = price;
            }

            public String getShortcode() {
                return shortcode;
            }

            public void setShortcode(String shortcode) {
                this.shortcode = shortcode;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public String getDescription() {
                return description;
            }
        }
    }
}
