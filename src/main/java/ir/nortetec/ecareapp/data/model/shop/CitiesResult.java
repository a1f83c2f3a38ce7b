/*
 * Models one flat list of places in result.data. Each row's parentId links cities to states, so a
 * caller rebuilds the tree by matching a city's parentId to a state's dataId, and states are the
 * rows whose parentId is "0".
 */
package ir.nortetec.ecareapp.data.model.shop;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** Places for the shop's forms: states (parentId "0") and cities (parentId: their state's dataId). */
public class CitiesResult {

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

            @SerializedName("id")
            private String id;
            @SerializedName("dataId")
            private String dataId;
            @SerializedName("title")
            private String title;
            @SerializedName("parentId")
            private String parentId;

            public String getId() {
                return id;
            }

            /**
             * A city's parentId points to this value, not to id, which is a separate key.
             */
            public String getDataId() {
                return dataId;
            }

            public String getTitle() {
                return title;
            }

            public String getParentId() {
                return parentId;
            }
        }
    }
}
