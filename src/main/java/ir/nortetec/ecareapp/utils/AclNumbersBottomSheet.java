package ir.nortetec.ecareapp.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.model.auth.LoginData;
import ir.nortetec.ecareapp.ui.listener.AclSelectionListener;

import java.util.List;

/**
 * Lists the user's own numbers (the ACL) and hands the tapped one to the listener. The sheet shows
 * itself when it is built; the active number is marked.
 */
public class AclNumbersBottomSheet extends BottomSheetDialog {

    public TextView titleTv;
    public TextView descriptionTv;
    public AclSelectionListener<LoginData.Result.Data.Acl> listener;

    public AclNumbersBottomSheet(Context context, List<LoginData.Result.Data.Acl> acls, String activeNumber) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.bottom_sheet_acl_numbers, null);
        setContentView(view);
        titleTv = view.findViewById(R.id.title_tv_acl_numbers);
        descriptionTv = view.findViewById(R.id.description_tv_acl_numbers);
        LinearLayout numbersLl = view.findViewById(R.id.numbers_ll_acl_numbers);
        for (LoginData.Result.Data.Acl acl : acls) {
            TextView row = (TextView) LayoutInflater.from(context).inflate(R.layout.item_acl_number, numbersLl, false);
            String number = AppUtils.needsLeadingZero(acl.getMsisdn()) ? "0" + acl.getMsisdn() : acl.getMsisdn();
            row.setText(number);
            row.setSelected(number.equals(activeNumber));
            row.setOnClickListener(v -> {
                dismiss();
                if (listener != null) listener.onAclSelected(acl);
            });
            numbersLl.addView(row);
        }
        show();
    }

    public void setOnAclSelectedListener(AclSelectionListener<LoginData.Result.Data.Acl> listener) {
        this.listener = listener;
    }
}
