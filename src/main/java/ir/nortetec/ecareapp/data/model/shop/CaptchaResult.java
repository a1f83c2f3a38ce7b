/*
 * Carries a captcha response in result.data: the captcha's id and its picture as a data URL, where
 * the part after the comma is the base64-encoded PNG.
 */
package ir.nortetec.ecareapp.data.model.shop;

import com.google.gson.annotations.SerializedName;

/** A captcha: its id and its picture as a data URL ("data:image/png;base64,..."). */
public class CaptchaResult {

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

            @SerializedName("id")
            private String id;
            @SerializedName("image")
            private String image;

            public String getId() {
                return id;
            }

            /**
             * Returned whole, with its data: prefix; decoding it is left to the caller.
             */
            public String getImage() {
                return image;
            }
        }
    }
}
