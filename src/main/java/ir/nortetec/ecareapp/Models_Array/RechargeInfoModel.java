/*
 * Describes one recharge record from JSON: serial number, amount, result, channel and time, each
 * held as a string and exposed through a getter.
 */
package ir.nortetec.ecareapp.Models_Array;

import com.google.gson.annotations.SerializedName;

public class RechargeInfoModel {
    @SerializedName("serialNumber")
    private String serialNumber;
    @SerializedName("amount")
    private String amount;
    /**
     * result is kept as the raw server string, and nothing here turns it into a success flag.
     */
    @SerializedName("result")
    private String result;
    @SerializedName("channel")
    private String channel;
    @SerializedName("time")
    private String time;

    public String getAmount () {
        return amount;
    }

    public String getChannel () {
        return channel;
    }

    public String getTime () {
        return time;
    }

    public String getResult () {
        return result;
    }

    public String getSerialNumber () {
        return serialNumber;
    }
}
