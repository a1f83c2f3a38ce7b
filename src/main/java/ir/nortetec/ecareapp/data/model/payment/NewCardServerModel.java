/*
 * Describes a card entry: alias, expiry and pan strings plus a store flag. Each maps to the JSON
 * key of the same name and is exposed through plain getters and setters.
 */
package ir.nortetec.ecareapp.data.model.payment;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NewCardServerModel implements Serializable {
    @SerializedName("alias")
    private String alias;
    @SerializedName("expiry")
    private String expiry;
    @SerializedName("pan")
    private String pan;
    /**
     * A primitive boolean, so it is false unless setStore(true) is called.
     */
    @SerializedName("store")
    private boolean store;

    public String getAlias() {
        return alias;
    }

    public String getExpiry() {
        return expiry;
    }

    public String getPan() {
        return pan;
    }

    public boolean isStore() {
        return store;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setExpiry(String expiry) {
        this.expiry = expiry;
    }

    public void setPan(String pan) {
        this.pan = pan;
    }

    public void setStore(boolean store) {
        this.store = store;
    }
}
