/*
 * Models a JSON response listing movies offered as packages, with fields bound to JSON keys
 * through Gson's @SerializedName and exposed mostly through getters. The root holds meta, status
 * and result; result.data carries a message and the movie list, and each Movie may hold a Content
 * with timing fields, a MovieInfo with display text and a list of PricingResult options. Movie
 * also implements Parcelable so it can be written to an Android Parcel, but only its eight scalar
 * string fields cross the parcel; content, expDate and isActivePackage come back as null, null and
 * false.
 */
package ir.nortetec.ecareapp.data.model.cinema;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MovieResult {


    /**
     * Nothing in this class writes these three fields, so they are filled only by deserialization.
     */
    @SerializedName("meta")
    private Meta meta;

    @SerializedName("result")
    private Result result;

    @SerializedName("status")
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


    /**
     * Wrapper whose only field is the "data" object.
     */
    public static class Result {

        @SerializedName("data")
        private Data data;

        public Data getData() {
            return data;
        }

        /**
         * Holds a response message and the movie list; the list is null when "movies" is absent.
         */
        public static class Data {

            @SerializedName("message")
            private String message;

            @SerializedName("movies")
            private List<Movie> movies;

            public String getMessage() {
                return message;
            }

            public List<Movie> getMovies() {
                return movies;
            }
        }

        /**
         * One movie package; Parcelable lets it be written to and rebuilt from an Android Parcel.
         */
        public static class Movie implements Parcelable {

            /**
             * Android requires a public static CREATOR on Parcelable types; it rebuilds a Movie
             * through the Parcel constructor and allocates typed arrays for newArray.
             */
            public static final Creator<Movie> CREATOR = new Creator<Movie>() {
                @Override
                public Movie createFromParcel(Parcel in) {
                    return new Movie(in);
                }

                @Override
                public Movie[] newArray(int size) {
                    return new Movie[size];
                }
            };

            @SerializedName("content")
            private Content content;

            @SerializedName("id")
            private String id;

            @SerializedName("key")
            private String key;

            @SerializedName("clientId")
            private String clientId;

            /**
             * The JSON key "class" is a Java keyword, so it is bound to the field movieClass
             * instead.
             */
            @SerializedName("class")
            private String movieClass;

            @SerializedName("serviceCode")
            private String serviceCode;

            @SerializedName("status")
            private String status;

            @SerializedName("creator")
            private String creator;

            @SerializedName("createdts")
            private String createdts;

            private String expDate;
            private boolean isActivePackage;

            /**
             * Reads eight strings in exactly the order writeToParcel writes them; changing one
             * order without the other shifts every later field into the wrong slot. content,
             * expDate and isActivePackage are not read, so they keep null, null and false.
             */
            public Movie(Parcel in) {
                id = in.readString();
                key = in.readString();
                clientId = in.readString();
                movieClass = in.readString();
                serviceCode = in.readString();
                status = in.readString();
                creator = in.readString();
                createdts = in.readString();
            }

            public Content getContent() {
                return content;
            }

            public String getCreatedts() {
                return createdts;
            }

            public String getCreator() {
                return creator;
            }

            public String getExpDate() {
                return expDate;
            }

            public String getId() {
                return id;
            }

            public String getMovieClass() {
                return movieClass;
            }

            public String getServiceCode() {
                return serviceCode;
            }

            public String getStatus() {
                return status;
            }

            public boolean isActivePackage() {
                return isActivePackage;
            }

            public void setActivePackage(boolean activePackage) {
                isActivePackage = activePackage;
            }

            public void setContent(Content content) {
                this.content = content;
            }

            public void setExpDate(String expDate) {
                this.expDate = expDate;
            }

            public void setId(String id) {
                this.id = id;
            }

            /**
             * Write order must stay id, key, clientId, movieClass, serviceCode, status, creator,
             * createdts to match the Parcel constructor; Parcel.writeString accepts null values.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(id);
                dest.writeString(key);
                dest.writeString(clientId);
                dest.writeString(movieClass);
                dest.writeString(serviceCode);
                dest.writeString(status);
                dest.writeString(creator);
                dest.writeString(createdts);
            }

            /**
             * Returns 0 because the parcel holds only strings and no file descriptors.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * One pricing option from the "pricing" array; the fields are primitives, so a missing
             * key leaves 0 or false instead of null.
             */
            public static class PricingResult {

                @SerializedName("amount")
                private long amount;

                /**
                 * Key "active" maps to isActive, read through isActive().
                 */
                @SerializedName("active")
                private boolean isActive;

                @SerializedName("code")
                private String code;

                @SerializedName("discount")
                private boolean discount;

                /**
                 * Stored as int but getDiscountAmount() returns it widened to long;
                 * Content.discountAmount is a separate long field.
                 */
                @SerializedName("discountAmount")
                private int discountAmount;

                @SerializedName("displayAmount")
                private long displayAmount;

                /**
                 * Key "expts" maps to expDate here, which is a different field from Movie.expDate.
                 */
                @SerializedName("expts")
                private String expDate;

                @SerializedName("extTopupCode")
                private String extTopupCode;

                @SerializedName("topupCode")
                private String topupCode;

                @SerializedName("weekDays")
                private List<Integer> weekDays;

                /**
                 * The explicit defaults false and 0 match Java's primitive defaults, so a missing
                 * key reads the same either way.
                 */
                @SerializedName("purchasable")
                private boolean isPurchasable = false;

                @SerializedName("discountRate")
                private int discountRate = 0;

                public long getAmount() {
                    return amount;
                }

                public String getCode() {
                    return code;
                }

                public long getDiscountAmount() {
                    return discountAmount;
                }

                public int getDiscountRate() {
                    return discountRate;
                }

                public long getDisplayAmount() {
                    return displayAmount;
                }

                public String getExpDate() {
                    return expDate;
                }

                public String getExtTopupCode() {
                    return extTopupCode;
                }

                public String getTopupCode() {
                    return topupCode;
                }

                public List<Integer> getWeekDays() {
                    return weekDays;
                }

                public boolean isActive() {
                    return isActive;
                }

                public boolean isDiscount() {
                    return discount;
                }

                public boolean isPurchasable() {
                    return isPurchasable;
                }

                public void setCode(String code) {
                    this.code = code;
                }

                public void setExtTopupCode(String extTopupCode) {
                    this.extTopupCode = extTopupCode;
                }

                public void setTopupCode(String topupCode) {
                    this.topupCode = topupCode;
                }
            }

            /**
             * Package content: raw effts and expts strings, a discount amount, a duration caption,
             * display info and the pricing options.
             */
            public static class Content {

                @SerializedName("effts")
                private String effts;

                @SerializedName("discountAmount")
                private long discountAmount;

                @SerializedName("expts")
                private String expts;

                @SerializedName("movieInfo")
                private MovieInfo movieInfo;

                @SerializedName("packageDurationCaption")
                private String packageDurationCaption;

                /**
                 * JSON key "pricing" fills pricingList; null when absent, so iterate only after a
                 * null check.
                 */
                @SerializedName("pricing")
                private List<PricingResult> pricingList;

                public long getDiscountAmount() {
                    return discountAmount;
                }

                public String getEffts() {
                    return effts;
                }

                public String getExpts() {
                    return expts;
                }

                public MovieInfo getMovieInfo() {
                    return movieInfo;
                }

                public String getPackageDurationCaption() {
                    return packageDurationCaption;
                }

                public List<PricingResult> getPricingList() {
                    return pricingList;
                }

                /**
                 * Display strings for a movie; each is null when its key is missing, and no URL or
                 * text is checked here.
                 */
                public static class MovieInfo {
                    @SerializedName("shareContent")
                    private String shareContent;

                    @SerializedName("url")
                    private String url;

                    @SerializedName("imageUrl")
                    private String imageUrl;

                    @SerializedName("category")
                    private String category;

                    @SerializedName("description")
                    private String description;

                    @SerializedName("shortDescription")
                    private String shortDescription;

                    @SerializedName("durationCaption")
                    private String durationCaption;

                    @SerializedName("terms")
                    private String terms;

                    @SerializedName("title")
                    private String title;

                    /**
                     * Key "subtitle", with a lowercase t, maps to subTitle.
                     */
                    @SerializedName("subtitle")
                    private String subTitle;

                    @SerializedName("year")
                    private String year;


                    public String getCategory() {
                        return category;
                    }

                    public String getDescription() {
                        return description;
                    }

                    public String getDurationCaption() {
                        return durationCaption;
                    }

                    public String getImageUrl() {
                        return imageUrl;
                    }

                    public String getShareContent() {
                        return shareContent;
                    }

                    public String getShortDescription() {
                        return shortDescription;
                    }

                    public String getSubTitle() {
                        return subTitle;
                    }

                    public String getTerms() {
                        return terms;
                    }

                    public String getTitle() {
                        return title;
                    }

                    public String getUrl() {
                        return url;
                    }

                    public String getYear() {
                        return year;
                    }
                }
            }
        }
    }

    /**
     * Holds the response transaction id under "meta".
     */
    public static class Meta {

        @SerializedName("transactionId")
        private String transactionId;

    }

    /**
     * Status with a primitive int code, so a missing "code" reads as 0 and cannot be told apart
     * from an explicit 0.
     */
    public static class Status {

        @SerializedName("code")
        private int code;

        @SerializedName("message")
        private String message;

        public int getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }


    }
}
