/*
 * Gson fills this tree from the active-campaign response, which holds one campaign under
 * result.data. A caller reads getResult().getData() and shows the title, description, image and
 * the two button captions. On accept it switches on Action.getType(). The class makes no checks of
 * its own, and any level may be null when its JSON key is absent.
 */
package ir.nortetec.ecareapp.data.model.campaign;

import com.google.gson.annotations.SerializedName;

/**
 * The campaign currently offered to the line: its status (ACTIVE ...), texts and image, and the
 * action its accept button takes (a SERVICE to activate, a PAGE to open, or a WEBVIEW/BROWSER url).
 */
public class ActiveCampaignResult {

    /**
     * Check for null before calling getData(), since a response without result leaves this unset.
     */
    @SerializedName("result")
    private Result result;

    public Result getResult() {
        return result;
    }

    public static class Result {

        /**
         * This is a single object, not a list, so each response holds only one campaign.
         */
        @SerializedName("data")
        private Data data;

        public Data getData() {
            return data;
        }

        public static class Data {
            @SerializedName("id")
            private String id;
            @SerializedName("status")
            private String status;
            @SerializedName("title")
            private String title;
            @SerializedName("description")
            private String description;
            @SerializedName("imageUrl")
            private String imageUrl;
            @SerializedName("acceptButtonCaption")
            private String acceptButtonCaption;
            @SerializedName("abortButtonCaption")
            private String abortButtonCaption;
            @SerializedName("action")
            private Action action;

            public String getId() {
                return id;
            }

            public String getStatus() {
                return status;
            }

            public String getTitle() {
                return title;
            }

            public String getDescription() {
                return description;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public String getAcceptButtonCaption() {
                return acceptButtonCaption;
            }

            public String getAbortButtonCaption() {
                return abortButtonCaption;
            }

            public Action getAction() {
                return action;
            }

            public static class Action {
                /**
                 * Compare these with getType(). Only SERVICE and PAGE have constants here, so the
                 * WEBVIEW and BROWSER types named in the class comment must be matched as literal
                 * strings.
                 */
                public static final String ACTION_SERVICE = "SERVICE";
                public static final String ACTION_PAGE = "PAGE";

                @SerializedName("type")
                private String type;
                /**
                 * Any of these may be null when the JSON omits the key, so a caller should read
                 * only the fields its action type needs.
                 */
                @SerializedName("pageName")
                private String pageName;
                @SerializedName("tempId")
                private String tempId;
                @SerializedName("url")
                private String url;

                public String getType() {
                    return type;
                }

                public String getPageName() {
                    return pageName;
                }

                public String getTempId() {
                    return tempId;
                }

                public String getUrl() {
                    return url;
                }
            }
        }
    }
}
