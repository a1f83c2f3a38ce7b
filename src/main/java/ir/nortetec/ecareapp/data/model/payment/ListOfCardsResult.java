/*
 * Holds the saved-cards response as Gson builds it: one result object with a list of Cards, each
 * carrying id, pan, expiry and alias exactly as sent. Each card also has setters, so code holding
 * the list can overwrite a card's fields in place.
 */
package ir.nortetec.ecareapp.data.model.payment;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The user's saved bank cards; pan and expiry come encrypted and the app decrypts them.
 */
public class ListOfCardsResult {

    @SerializedName("result")
    private Result result;

    public Result getResult() {
        return result;
    }

    public static class Result {
        @SerializedName("cards")
        private List<Cards> cards;

        /**
         * Null, not an empty list, when the response has no cards key, because Gson does not
         * create missing collections.
         */
        public List<Cards> getCards() {
            return cards;
        }

        public static class Cards {
            @SerializedName("id")
            private String id;
            @SerializedName("pan")
            private String pan;
            @SerializedName("expiry")
            private String expiry;
            @SerializedName("alias")
            private String alias;

            public String getId() {
                return id;
            }

            public String getPan() {
                return pan;
            }

            public String getExpiry() {
                return expiry;
            }

            /**
             * The setters change only this in-memory object, so a rewritten list keeps whatever
             * values were set last.
             */
            public void setId(String id) {
                this.id = id;
            }

            public void setPan(String pan) {
                this.pan = pan;
            }

            public void setExpiry(String expiry) {
                this.expiry = expiry;
            }

            public void setAlias(String alias) {
                this.alias = alias;
            }
        }
    }
}
