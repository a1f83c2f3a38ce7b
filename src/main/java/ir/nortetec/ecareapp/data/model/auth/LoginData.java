/*
 * Gson model of the sign-in answer, nested as result.data. Data holds the two tokens, the signup
 * flag, the session and the acl list. Client code also builds Acl entries itself through Acl's
 * constructors and setters.
 */
package ir.nortetec.ecareapp.data.model.auth;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Answer of a sign-in (OTP, password or token): the access and refresh tokens, the session and the
 * lines (acl) the user may act for.
 */
public class LoginData {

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

            /**
             * Both token strings are kept exactly as the server sent them.
             */
            @SerializedName("token")
            private String token;

            @SerializedName("refreshToken")
            private String refreshToken;

            /**
             * True when this sign-in created the account.
             */
            @SerializedName("signup")
            private boolean signup;

            /**
             * Null if the answer lacks a session object.
             */
            @SerializedName("session")
            private Session session;

            /**
             * Lines are kept in server order. getAcl returns this list itself, so an entry a
             * caller appends lands in this object.
             */
            @SerializedName("acl")
            private ArrayList<Acl> acl;

            public String getToken() {
                return token;
            }

            public String getRefreshToken() {
                return refreshToken;
            }

            public boolean isSignup() {
                return signup;
            }

            public Session getSession() {
                return session;
            }

            public ArrayList<Acl> getAcl() {
                return acl;
            }

            /**
             * The session's id, key and prime strings, stored without checks.
             */
            public static class Session {

                @SerializedName("id")
                private String id;

                @SerializedName("key")
                private String key;

                @SerializedName("prime")
                private String prime;

                public String getId() {
                    return id;
                }

                public String getKey() {
                    return key;
                }

                public String getPrime() {
                    return prime;
                }
            }

            /**
             * One line of the user. simType and subsType hold SimType names; an id of "-1" marks the
             * "other number" entry that pickers append, with its label in msisdn.
             */
            public static class Acl {

                /**
                 * Held as a string, so the "-1" marker is compared as text, not as a number.
                 */
                @SerializedName("id")
                private String id;

                @SerializedName("msisdn")
                private String msisdn;

                /**
                 * Has a setter, unlike subsType, so it can be changed after parsing.
                 */
                @SerializedName("simType")
                private String simType;

                @SerializedName("subsType")
                private String subsType;

                /**
                 * level and imageUrl have only getters, so outside code never sets them.
                 */
                @SerializedName("level")
                private String level;

                @SerializedName("imageUrl")
                private String imageUrl;

                /**
                 * Gson can use this no-argument constructor; fields stay null until parsed.
                 */
                public Acl() {
                }

                /**
                 * Builds an entry with only id and msisdn and leaves simType, subsType, level and
                 * imageUrl null; this suits the "-1" entry, whose label goes in msisdn.
                 */
                public Acl(String id, String msisdn) {
                    this.id = id;
                    this.msisdn = msisdn;
                }

                /**
                 * Like the two-argument constructor, but also sets the sim type for entries whose
                 * type is already known.
                 */
                public Acl(String id, String msisdn, String simType) {
                    this.id = id;
                    this.msisdn = msisdn;
                    this.simType = simType;
                }

                public String getId() {
                    return id;
                }

                /**
                 * An entry's id can be replaced after construction or parsing.
                 */
                public void setId(String id) {
                    this.id = id;
                }

                public String getMsisdn() {
                    return msisdn;
                }

                public String getSimType() {
                    return simType;
                }

                public void setSimType(String simType) {
                    this.simType = simType;
                }

                public String getSubsType() {
                    return subsType;
                }

                public String getLevel() {
                    return level;
                }

                public String getImageUrl() {
                    return imageUrl;
                }
            }
        }
    }
}
