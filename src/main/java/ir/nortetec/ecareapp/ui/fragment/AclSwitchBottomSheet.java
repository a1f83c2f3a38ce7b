package ir.nortetec.ecareapp.ui.fragment;

import android.content.Context;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.model.auth.LoginData;
import ir.nortetec.ecareapp.utils.AclNumbersBottomSheet;

import java.util.List;

/**
 * The home page's number switch: the user's own numbers, the active one marked; the tapped number
 * becomes the active line.
 */
public class AclSwitchBottomSheet extends AclNumbersBottomSheet {

    public AclSwitchBottomSheet(Context context, List<LoginData.Result.Data.Acl> acls, String activeNumber) {
        super(context, acls, activeNumber);
        // Set after super has built the sheet, this replaces the base titles with the
        // number-switch texts.
        titleTv.setText(R.string.change_number);
        descriptionTv.setText(R.string.change_number_guid);
    }
}
