package ir.nortetec.ecareapp.data.model.auth;

import com.google.gson.annotations.SerializedName;

/** Asks for a one-time token that a web service of the given scope and client accepts for the line. */
public class GeneratingTokenBody {

    /**
     * Nothing here requires any of the three fields. A setter that is not called leaves its field
     * null.
     */
    @SerializedName("scope")
    private String scope;

    @SerializedName("clientId")
    private String clientId;

    @SerializedName("aclId")
    private String aclId;

    public void setScope(String scope) {
        this.scope = scope;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setAclId(String aclId) {
        this.aclId = aclId;
    }
}
