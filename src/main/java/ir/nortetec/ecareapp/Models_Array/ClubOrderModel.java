/*
 * An order with an int id and string type, status and createdBy. createdBy has no getter, and a
 * missing id reads as 0.
 */
package ir.nortetec.ecareapp.Models_Array;

import com.google.gson.annotations.SerializedName;

public class ClubOrderModel {

    @SerializedName("id")
    private int id;
    @SerializedName("orderType")
    private String orderType;
    @SerializedName("orderStatus")
    private String orderStatus;
    @SerializedName("createdBy")
    private String createdBy;

    public int getId() {
        return id;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getOrderType() {
        return orderType;
    }
}
