/*
 * Carries the charge-card result data between screens as a Parcelable. The DataModel constructor
 * fills the three texts, and setReturnPage adds the page to return to. writeToParcel and the
 * Parcel constructor copy all five fields in one fixed order.
 */
package ir.nortetec.ecareapp.Models_UI;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import ir.nortetec.ecareapp.Models_Main.DataModel;

/**
 * What the charge-card result page shows after a club gift bought a charge card (charge type,
 * message, the club score left) and the page it returns to.
 */
public class BuyChargeCardFromClubUiModel implements Parcelable {
    public String chargeType;
    public String message;
    public String clubScore;
    public int returnPage;
    public Bundle returnPageArgs;

    /**
     * returnPage stays 0 and returnPageArgs stays null until setReturnPage is called. chargeType
     * takes the recharge amount.
     */
    public BuyChargeCardFromClubUiModel(DataModel data) {
        chargeType = data.getRechargeAmount();
        message = data.getMessage();
        clubScore = data.getScore();
    }

    /**
     * Reads must follow writeToParcel's order exactly: three strings, then the int, then the
     * bundle. Reordering either side shifts every later value.
     */
    protected BuyChargeCardFromClubUiModel(Parcel in) {
        chargeType = in.readString();
        message = in.readString();
        clubScore = in.readString();
        returnPage = in.readInt();
        // This class's loader lets Parcelable values inside the bundle be rebuilt. A null bundle
        // written by writeBundle reads back as null.
        returnPageArgs = in.readBundle(getClass().getClassLoader());
    }

    public void setReturnPage(int page, Bundle args) {
        returnPage = page;
        returnPageArgs = args;
    }

    public static final Creator<BuyChargeCardFromClubUiModel> CREATOR = new Creator<BuyChargeCardFromClubUiModel>() {
        @Override
        public BuyChargeCardFromClubUiModel createFromParcel(Parcel in) {
            return new BuyChargeCardFromClubUiModel(in);
        }

        @Override
        public BuyChargeCardFromClubUiModel[] newArray(int size) {
            return new BuyChargeCardFromClubUiModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(chargeType);
        dest.writeString(message);
        dest.writeString(clubScore);
        dest.writeInt(returnPage);
        dest.writeBundle(returnPageArgs);
    }
}
