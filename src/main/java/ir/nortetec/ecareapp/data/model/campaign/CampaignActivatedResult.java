package ir.nortetec.ecareapp.data.model.campaign;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Answer of a campaign activation: a message for the user and, optionally, where to go next
 * (type BROWSER or WEBVIEW with a url, or "page" with a page name).
 */
public class CampaignActivatedResult {

    /**
     * result, data and action are null when the JSON lacks them. A missing action means there is
     * nowhere to go next.
     */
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

        public static class Data {
            @SerializedName("message")
            private String message;
            @SerializedName("action")
            private Action action;

            public String getMessage() {
                return message;
            }

            public Action getAction() {
                return action;
            }

            /**
             * Serializable so it can be passed in an Intent or Bundle; all its fields are Strings.
             * There is no serialVersionUID, so adding or removing a field changes the computed
             * one, and copies serialized before the change no longer read.
             */
            public static class Action implements Serializable {
                @SerializedName("type")
                private String type;
                @SerializedName("url")
                private String url;
                @SerializedName("page")
                private String page;
                @SerializedName("caption")
                private String caption;
                /** How the url is opened (e.g. GET or POST). */
                @SerializedName("method")
                private String method;

                public String getType() {
                    return type;
                }

                public String getUrl() {
                    return url;
                }

                public String getPage() {
                    return page;
                }

                public String getCaption() {
                    return caption;
                }

                public String getMethod() {
                    return method;
                }
            }
        }
    }
}
