/*
 * Carries the result of a charge card purchase through a bank. The fields are read from a
 * returning Uri's query parameters, and the object then moves between Android components as a
 * Parcelable. The Parcel constructor reads the four strings in the same order writeToParcel writes
 * them, which is required because a Parcel has no field names.
 */
package ir.nortetec.ecareapp.Models_UI;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public class BuyChargeCardFromBankUiModel implements Parcelable {

    public String chargeType;
    public String serialNumber;
    public String referenceNumber;
    public String bankLogoUrl;

    /**
     * The empty constructor leaves all four fields null, for callers that set them directly.
     */
    public BuyChargeCardFromBankUiModel() {
    }

    public BuyChargeCardFromBankUiModel(Uri uri) {
        // getQueryParameter returns null for a missing key, so any parameter absent from the Uri
        // leaves its field null.
        chargeType = uri.getQueryParameter("chargeType");
        referenceNumber = uri.getQueryParameter("referenceNumber");
        bankLogoUrl = uri.getQueryParameter("bankLogoUrl");
        serialNumber = uri.getQueryParameter("serialNumber");
    }

    protected BuyChargeCardFromBankUiModel(Parcel in) {
        chargeType = in.readString();
        serialNumber = in.readString();
        referenceNumber = in.readString();
        bankLogoUrl = in.readString();
    }

    public static final Creator<BuyChargeCardFromBankUiModel> CREATOR = new Creator<BuyChargeCardFromBankUiModel>() {
        @Override
        public BuyChargeCardFromBankUiModel createFromParcel(Parcel in) {
            return new BuyChargeCardFromBankUiModel(in);
        }

        @Override
        public BuyChargeCardFromBankUiModel[] newArray(int size) {
            return new BuyChargeCardFromBankUiModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(chargeType);
        dest.writeString(serialNumber);
        dest.writeString(referenceNumber);
        dest.writeString(bankLogoUrl);
    }
}
