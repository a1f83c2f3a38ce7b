/*
 * Models the shop's device list: result.data holds one Data per product, each with id, title, an
 * HTML description, item ids and three free description strings in Attributes. Data and Attributes
 * implement Serializable, so a whole product can be put into an Intent or Bundle and read back on
 * another screen.
 */
package ir.nortetec.ecareapp.data.model.shop;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** The shop's modems and routers. */
public class RoutersAndModemsResult {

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
         * Serializable needs every field to be serializable as well. String, the ArrayList Gson
         * creates for a List, and Attributes all are, but a new field of another type would make
         * serializing fail.
         */
        public static class Data implements Serializable {

            @SerializedName("id")
            private String id;
            @SerializedName("title")
            private String title;
            /** HTML */
            @SerializedName("description")
            private String description;
            /**
             * Only the ids of the items are sent here, not the items themselves.
             */
            @SerializedName("itemIds")
            private List<String> itemIds;
            @SerializedName("attributes")
            private Attributes attributes;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getDescription() {
                return description;
            }

            public List<String> getItemIds() {
                return itemIds;
            }

            public Attributes getAttributes() {
                return attributes;
            }

            public static class Attributes implements Serializable {

                @SerializedName("description1")
                private String description1;
                @SerializedName("description2")
                private String description2;
                @SerializedName("description3")
                private String description3;

                public String getDescription1() {
                    return description1;
                }

                public String getDescription2() {
                    return description2;
                }

                public String getDescription3() {
                    return description3;
                }
            }
        }
    }
}
