package ir.nortetec.ecareapp.Models_Array;

/** Internet used on one date, summed for the usage chart. */
public class InternetUsage {
    private float usedTraffic;
    private String date;

    public InternetUsage(float usedTraffic, String date) {
        this.usedTraffic = usedTraffic;
        this.date = date;
    }

    public float getUsedTraffic() {
        return usedTraffic;
    }

    /**
     * The only mutable field, so a running total can grow in place while the date stays fixed.
     */
    public void setUsedTraffic(float usedTraffic) {
        this.usedTraffic = usedTraffic;
    }

    public String getDate() {
        return date;
    }
}
