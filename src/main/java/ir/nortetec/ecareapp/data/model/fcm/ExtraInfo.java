/*
 * Carries three string fields, mapped from JSON keys through Gson annotations, and lets them pass
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor, which is
 * reached through CREATOR, must handle the fields in the same order: packageId, packageFilter,
 * chargeType.
 */
package ir.nortetec.ecareapp.data.model.fcm;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ExtraInfo implements Parcelable {
    @SerializedName("packageId")
    private String packageId = "";
    @SerializedName("packageFilter")
    private String packageFilter = "";
    @SerializedName("chargeType")
    private String chargeType;

    /**
     * Reads the fields in the order writeToParcel wrote them. A null written for a field reads
     * back as null and replaces the empty-string default.
     */
    public ExtraInfo(Parcel in) {
        packageId = in.readString();
        packageFilter = in.readString();
        chargeType = in.readString();
    }

    public String getChargeType() {
        return chargeType;
    }

    public String getPackageFilter() {
        return packageFilter;
    }

    public String getPackageId() {
        return packageId;
    }

    public void setChargeType(String chargeType) {
        this.chargeType = chargeType;
    }

    public void setPackageFilter(String packageFilter) {
        this.packageFilter = packageFilter;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A new field must be added here and in the Parcel constructor at the same position; otherwise
     * every later read shifts by one.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(packageId);
        dest.writeString(packageFilter);
        dest.writeString(chargeType);
    }

    public static final Creator<ExtraInfo> CREATOR = new Creator<ExtraInfo>() {
        @Override
        public ExtraInfo createFromParcel(Parcel in) {
            return new ExtraInfo(in);
        }

        @Override
        public ExtraInfo[] newArray(int size) {
            return new ExtraInfo[size];
        }
    };
}
