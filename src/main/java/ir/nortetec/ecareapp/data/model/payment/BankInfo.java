package ir.nortetec.ecareapp.data.model.payment;

import android.content.Context;

import ir.nortetec.ecareapp.R;

/**
 * The bank of a card, told by the first six digits of its number (its BIN), and that bank's logo.
 */
public class BankInfo {

    public final String bin;
    public final Context context;

    public BankInfo(String bin, Context context) {
        this.bin = bin;
        this.context = context;
    }

    /** The logo of the card's bank; cards of other banks get the general card logo. */
    public int getLogo() {
        // Matches the whole string exactly, so bin must be just the six digits, with no spaces. A
        // null bin makes the switch throw NullPointerException.
        switch (bin) {
            case "603799":
                return R.drawable.bank_melli;
            case "589210":
                return R.drawable.bank_sepah;
            case "627353":
                return R.drawable.bank_tejarat;
            case "610433":
            case "991975":
                return R.drawable.bank_mellat;
            default:
                return R.drawable.bank_card;
        }
    }
}
