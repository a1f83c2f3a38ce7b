/*
 * Describes the profile response as Gson reads it: result, then data holding the name, the email,
 * one Attribute object and a list of Addresses. Data is the part the app keeps. Its email and
 * attributes can be replaced after parsing, so a kept copy can be brought up to date in place.
 * Every field is a string, a nested object or a list, and reads as null when the JSON lacks it.
 */
package ir.nortetec.ecareapp.data.model.profile;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The signed-in subscriber's profile: name, email and the profile attributes. The app keeps
 * result.data as PreferenceKey.USER_PROFILE.
 */
public class UserProfile {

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
            @SerializedName("firstName")
            private String firstName;
            @SerializedName("lastName")
            private String lastName;
            @SerializedName("email")
            private String email;
            @SerializedName("attributes")
            private Attribute attributes;

            public String getFirstName() {
                return firstName;
            }

            public String getLastName() {
                return lastName;
            }

            public String getEmail() {
                return email;
            }

            /**
             * Changes only this object; storing or sending the new address is left to the caller.
             */
            public void setEmail(String email) {
                this.email = email;
            }

            public Attribute getAttributes() {
                return attributes;
            }

            /**
             * Replaces the whole Attribute object, so any attribute the new object leaves null is
             * null afterwards.
             */
            public void setAttributes(Attribute attributes) {
                this.attributes = attributes;
            }

            /**
             * Gson matches by key, not by position, so declaring this field after the getters
             * changes nothing in parsing.
             */
            @SerializedName("addresses")
            private ArrayList<Addresses> addresses;

            /**
             * Declared as ArrayList rather than List, so callers get the concrete type; it is null
             * when the profile has no addresses key.
             */
            public ArrayList<Addresses> getAddresses() {
                return addresses;
            }

            /** A delivery address of the profile (the shop's address page lists them). */
            public static class Addresses {
                /**
                 * Only the two names and the address text are read; Gson ignores any other keys an
                 * address object carries.
                 */
                @SerializedName("cityName")
                private String cityName;
                @SerializedName("stateName")
                private String stateName;
                @SerializedName("address")
                private String address;

                public String getCityName() {
                    return cityName;
                }

                public String getStateName() {
                    return stateName;
                }

                public String getAddress() {
                    return address;
                }
            }

            /** Profile attributes, as ProfileAttributeServerModel sends them. */
            public static class Attribute {
                @SerializedName("job")
                private String job;
                @SerializedName("educationDegree")
                private String educationDegree;
                @SerializedName("educationField")
                private String educationField;
                @SerializedName("educationUniversity")
                private String educationUniversity;
                @SerializedName("company")
                private String company;
                @SerializedName("industry")
                private String industry;
                /** yyyy-MM-dd */
                @SerializedName("birthDate")
                private String birthDate;

                /**
                 * Returned as the raw yyyy-MM-dd string; no date parsing or checking happens here.
                 */
                public String getBirthDate() {
                    return birthDate;
                }

                // the details a SIM card purchase takes from the profile (ShopPreRegisterActivity)
                @SerializedName("fatherName")
                private String fatherName;
                /**
                 * A free string from the server; no set of allowed values is checked here.
                 */
                @SerializedName("gender")
                private String gender;
                /**
                 * Kept as a string, so any leading zeros of the code survive parsing.
                 */
                @SerializedName("nationalCode")
                private String nationalCode;
                @SerializedName("ssn")
                private String ssn;
                @SerializedName("postalCode")
                private String postalCode;
                @SerializedName("homePhoneNumber")
                private String homePhoneNumber;
                @SerializedName("issuePlace")
                private String issuePlace;
                @SerializedName("birthPlace")
                private String birthPlace;

                public String getFatherName() {
                    return fatherName;
                }

                public String getGender() {
                    return gender;
                }

                public String getNationalCode() {
                    return nationalCode;
                }

                public String getSsn() {
                    return ssn;
                }

                public String getPostalCode() {
                    return postalCode;
                }

                public String getHomePhoneNumber() {
                    return homePhoneNumber;
                }

                public String getIssuePlace() {
                    return issuePlace;
                }

                public String getBirthPlace() {
                    return birthPlace;
                }

                public String getJob() {
                    return job;
                }

                public String getEducationDegree() {
                    return educationDegree;
                }

                public String getEducationField() {
                    return educationField;
                }

                public String getEducationUniversity() {
                    return educationUniversity;
                }

                public String getCompany() {
                    return company;
                }

                public String getIndustry() {
                    return industry;
                }
            }
        }
    }
}
