/*
 * Carries the result of a roaming package payment returned from a bank. A Uri's query parameters
 * fill five string fields, and the object then travels between Android components as a Parcelable.
 */
package ir.nortetec.ecareapp.Models_UI;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public class BuyRoamingPackageFromBankUiModel implements Parcelable {
    public String result;
    public String packageName;
    public String referenceNumber;
    public String bankLogoUrl;
    public String price;

    /**
     * Absent query parameters come back null, so result, price or any other field may be null when
     * the return Uri leaves them out.
     */
    public BuyRoamingPackageFromBankUiModel(Uri uri) {
        result = uri.getQueryParameter("result");
        packageName = uri.getQueryParameter("packageName");
        referenceNumber = uri.getQueryParameter("referenceNumber");
        bankLogoUrl = uri.getQueryParameter("bankLogoUrl");
        price = uri.getQueryParameter("price");
    }
    public BuyRoamingPackageFromBankUiModel(Parcel in) {
        result = in.readString();
        packageName = in.readString();
        referenceNumber = in.readString();
        bankLogoUrl = in.readString();
         price = in.readString();
    }
    public static final Creator<BuyRoamingPackageFromBankUiModel> CREATOR = new Creator<BuyRoamingPackageFromBankUiModel>() {
        @Override
        public BuyRoamingPackageFromBankUiModel createFromParcel(Parcel in) {
            return new BuyRoamingPackageFromBankUiModel(in);
        }

        @Override
        public BuyRoamingPackageFromBankUiModel[] newArray(int size) {
            return new BuyRoamingPackageFromBankUiModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order result, packageName, referenceNumber, bankLogoUrl, price must match the
        // reads in the Parcel constructor. A new field must be added at the same position in both
        // methods.
        dest.writeString(result);
        dest.writeString(packageName);
        dest.writeString(referenceNumber);
        dest.writeString(bankLogoUrl);
        dest.writeString(price);
    }
}
