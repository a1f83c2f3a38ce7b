/*
 * Gson model whose three option lists sit under result.data, each reached through two getters.
 */
package ir.nortetec.ecareapp.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The values a build-your-own package can take (result.data): internet in gigabytes, voice in
 * minutes, SMS in messages.
 */
public class CustomPackage {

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
             * Internet values are Doubles so that fractional gigabytes such as 0.5 survive; voice
             * and SMS are whole counts.
             */
            @SerializedName("internet")
            private List<Double> internet;
            @SerializedName("voice")
            private List<Integer> voice;
            @SerializedName("sms")
            private List<Integer> sms;

            /**
             * The lists are returned as parsed, in server order; a missing key gives null, not an
             * empty list.
             */
            public List<Double> getInternet() {
                return internet;
            }

            public List<Integer> getVoice() {
                return voice;
            }

            public List<Integer> getSms() {
                return sms;
            }
        }
    }
}
