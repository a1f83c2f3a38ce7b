/*
 * Gson fills this tree from the incentive-campaign response, a list of campaigns under
 * result.data. Each DataBean gives its tab's texts, status and buttons, and its Action says what
 * the tab is. Only the Action is Parcelable, so it can be put in a Bundle or Intent and rebuilt on
 * the other side. The enums name the expected values, but the fields hold plain strings, so
 * matching goes by name.
 */
package ir.nortetec.ecareapp.data.model.campaign;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The incentive plans' campaigns: each is shown as a tab, by the type of its action.
 */
public class ActiveCampaignV101Result {

    @SerializedName("result")
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    /** What a campaign's tab is. */
    public enum CampaignType {
        /** A web page of the plan, opened with a token. */
        LTWEBVIEW,
        /** A package offered for purchase. */
        PACKAGEPURCHASE,
        /** Activated on the server with one button. */
        SERVICE
    }

    /**
     * These are the values expected in DataBean's status. valueOf on any other string throws
     * IllegalArgumentException, so a new server status needs either a guard or an added constant.
     */
    public enum CampaignStatus {
        ACTIVE,
        INACTIVE
    }

    public static class ResultBean {

        @SerializedName("data")
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            @SerializedName("id")
            private String id;
            @SerializedName("title")
            private String title;
            @SerializedName("description")
            private String description;
            @SerializedName("imageUrl")
            private String imageUrl;
            /**
             * The status is kept as a String so that an unknown value still parses. Turning it
             * into a CampaignStatus is left to the caller.
             */
            @SerializedName("status")
            private String status;
            @SerializedName("statusMessage")
            private String statusMessage;
            @SerializedName("buttonCaption")
            private String buttonCaption;
            @SerializedName("moreInfoButtonCaption")
            private String moreInfoButtonCaption;
            @SerializedName("moreInfo")
            private String moreInfo;
            @SerializedName("confirmMessage")
            private String confirmMessage;
            /** The campaign asks for a phone number to give its offer to. */
            @SerializedName("offer")
            private boolean offer;
            /**
             * Null, not empty, when the key is missing.
             */
            @SerializedName("offers")
            private List<String> offers;
            /**
             * Only Action is Parcelable; the rest of DataBean cannot be written to a Parcel as it
             * stands.
             */
            @SerializedName("action")
            private Action action;

            public String getId() {
                return id;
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

            public String getStatus() {
                return status;
            }

            public String getStatusMessage() {
                return statusMessage;
            }

            public String getButtonCaption() {
                return buttonCaption;
            }

            public String getMoreInfoButtonCaption() {
                return moreInfoButtonCaption;
            }

            public String getMoreInfo() {
                return moreInfo;
            }

            public String getConfirmMessage() {
                return confirmMessage;
            }

            public boolean isOffer() {
                return offer;
            }

            public List<String> getOffers() {
                return offers;
            }

            public Action getAction() {
                return action;
            }

            /** What the campaign's tab does: its type, and for LTWEBVIEW the page and its token's client and scope. */
            public static class Action implements Parcelable {

                @SerializedName("type")
                private String type;
                @SerializedName("url")
                private String url;
                @SerializedName("clientId")
                private String clientId;
                @SerializedName("scope")
                private String scope;

                /**
                 * Gson uses this no-argument constructor when it builds the object from JSON.
                 */
                public Action() {
                }

                /**
                 * Reads the four strings in the order writeToParcel writes them: type, url,
                 * clientId, scope. A new field must be added at the same place in both methods, or
                 * every value after it shifts.
                 */
                protected Action(Parcel in) {
                    type = in.readString();
                    url = in.readString();
                    clientId = in.readString();
                    scope = in.readString();
                }

                /**
                 * Android uses CREATOR to rebuild an Action from a Parcel, and newArray to make
                 * typed arrays of it.
                 */
                public static final Creator<Action> CREATOR = new Creator<Action>() {
                    @Override
                    public Action createFromParcel(Parcel in) {
                        return new Action(in);
                    }

                    @Override
                    public Action[] newArray(int size) {
                        return new Action[size];
                    }
                };

                public String getType() {
                    return type;
                }

                public String getUrl() {
                    return url;
                }

                public String getClientId() {
                    return clientId;
                }

                public String getScope() {
                    return scope;
                }

                /**
                 * Returns 0 because the parcel carries no file descriptors.
                 */
                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * writeString accepts null, so fields absent from the JSON come through the round
                 * trip as null.
                 */
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(type);
                    dest.writeString(url);
                    dest.writeString(clientId);
                    dest.writeString(scope);
                }
            }
        }
    }
}
