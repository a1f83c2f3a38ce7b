/*
 * Holds a profile list reply: meta with a transaction id, status with an int code and message, and
 * result wrapping data that holds the profiles, a description string and an isParent flag. Every
 * nested class is static, so each can be created or referenced without an outer instance.
 * Data.description and Profile.isActive are the only values with setters, so these two can be
 * changed in place after parsing while everything else stays as read.
 */
package ir.nortetec.ecareapp.data.model.bomino;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BominoProfilesModel {
    private Meta meta;
    private Result result;
    private Status status;

    public Meta getMeta() {
        return meta;
    }

    public Result getResult() {
        return result;
    }

    public Status getStatus() {
        return status;
    }

    public static class Meta {
        private String transactionId;

        public String getTransactionId() {
            return transactionId;
        }
    }

    public static class Status {
        private int code;
        private String message;

        public int getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }
    }

    public static class Result {

        private Data data;

        public Data getData() {
            return data;
        }

        public static class Data {

            /**
             * Stays null if the reply has no profiles key. getProfiles returns this same list, so
             * changes a caller makes to it show up in the model.
             */
            private ArrayList<Profile> profiles;
            private String description;
            private boolean isParent;

            public String getDescription() {
                return description;
            }

            public ArrayList<Profile> getProfiles() {
                return profiles;
            }

            public boolean isParent() {
                return isParent;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public static class Profile {
                /**
                 * The JSON key is "package", a Java keyword, so the field takes another name and
                 * this annotation keeps the key.
                 */
                @SerializedName("package")
                private String bominoPackage;
                private String birthDate;
                private String msisdn;
                private String name;
                private String bominoProfileId;
                private boolean isActive;

                public String getBirthDate() {
                    return birthDate;
                }

                public String getBominoPackage() {
                    return bominoPackage;
                }

                public String getBominoProfileId() {
                    return bominoProfileId;
                }

                public String getMsisdn() {
                    return msisdn;
                }

                public String getName() {
                    return name;
                }

                public boolean isActive() {
                    return isActive;
                }

                /**
                 * Changes only this in-memory profile; nothing here sends the new value anywhere.
                 */
                public void setActive(boolean active) {
                    isActive = active;
                }
            }
        }
    }
}
