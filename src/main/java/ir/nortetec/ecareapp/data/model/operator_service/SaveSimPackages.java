/*
 * Gson unpacks result.data.content.types, one Types entry per plan with its title, duration type,
 * amounts and top-up code, all as text. Types defines equals and hashCode over topupCode, amount
 * and title only. Two plans that differ just in type or displayAmount therefore count as the same,
 * so a plan parsed again from a fresh answer still matches one kept earlier in a list or set.
 */
package ir.nortetec.ecareapp.data.model.operator_service;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

/** The save-sim plans on offer (one and two years). */
public class SaveSimPackages {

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

            @SerializedName("content")
            private Content content;

            public Content getContent() {
                return content;
            }

            public static class Content {

                @SerializedName("types")
                private List<Types> types;

                public List<Types> getTypes() {
                    return types;
                }

                public static class Types {

                    @SerializedName("title")
                    private String title;
                    /** ONE_YEAR or TWO_YEARS (DurationType) */
                    @SerializedName("type")
                    private String type;
                    @SerializedName("amount")
                    private String amount;
                    @SerializedName("displayAmount")
                    private String displayAmount;
                    @SerializedName("topupCode")
                    private String topupCode;

                    public String getTitle() {
                        return title;
                    }

                    public String getType() {
                        return type;
                    }

                    public String getAmount() {
                        return amount;
                    }

                    public String getDisplayAmount() {
                        return displayAmount;
                    }

                    public String getTopupCode() {
                        return topupCode;
                    }

                    @Override
                    public boolean equals(Object o) {
                        // instanceof is false for null, so equals(null) returns false.
                        // Objects.equals treats two null fields as equal, so two plans missing all
                        // three keys are equal.
                        return o instanceof Types && Objects.equals(topupCode, ((Types) o).topupCode)
                                && Objects.equals(amount, ((Types) o).amount) && Objects.equals(title, ((Types) o).title);
                    }

                    @Override
                    public int hashCode() {
                        // Hashes the same three fields that equals compares, which keeps equal
                        // plans on the same hash code. Adding a field to one without the other
                        // breaks HashSet and HashMap lookups.
                        return Objects.hash(topupCode, amount, title);
                    }
                }
            }
        }
    }
}
