/*
 * Gson fills result.data with one Data per ticket. Data overrides equals and hashCode over all six
 * fields, so two tickets are equal only when code, title, description, status, answer and time all
 * match. This lets a list diff or a set tell an updated ticket from an unchanged one.
 */
package ir.nortetec.ecareapp.data.model.operator_service;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Answer of the tickets list: the user's support tickets, each with its number (code), title,
 * status (FEEDBACK, CLOSED or still open), status text, the support's answer and its time.
 */
public class TicketsResult {

    @SerializedName("result")
    private Result result;

    public Result getResult() {
        return result;
    }

    public static class Result {

        @SerializedName("data")
        private ArrayList<Data> data;

        public ArrayList<Data> getData() {
            return data;
        }

        public static class Data {

            @SerializedName("code")
            private String code;

            @SerializedName("title")
            private String title;

            @SerializedName("description")
            private String description;

            @SerializedName("status")
            private String status;

            /**
             * A field named result inside Data holds the support's answer text and is unrelated to
             * the outer result object.
             */
            @SerializedName("result")
            private String result;

            @SerializedName("ts")
            private String ts;

            public String getCode() {
                return code;
            }

            public String getTitle() {
                return title;
            }

            public String getDescription() {
                return description;
            }

            public String getStatus() {
                return status;
            }

            public String getResult() {
                return result;
            }

            public String getTs() {
                return ts;
            }

            @Override
            public boolean equals(Object o) {
                // The same instance is equal at once. instanceof then rejects null and other
                // types, and Objects.equals handles null fields, so two tickets lacking the same
                // keys still compare equal.
                if (this == o) return true;
                if (!(o instanceof Data)) return false;
                Data data = (Data) o;
                return Objects.equals(code, data.code) && Objects.equals(title, data.title)
                        && Objects.equals(description, data.description) && Objects.equals(status, data.status)
                        && Objects.equals(result, data.result) && Objects.equals(ts, data.ts);
            }

            @Override
            public int hashCode() {
                // Built from the same six fields as equals, so equal tickets hash alike; change
                // both together.
                return Objects.hash(code, title, description, status, result, ts);
            }
        }
    }
}
