/*
 * Shows login ACL entries in a RecyclerView, one row per entry with an image, a formatted phone
 * number and a check mark on the entry whose number matches selectedMsisdn. onCreateViewHolder
 * inflates the row and AclVh binds its views, then onBindViewHolder fills that row from acls at
 * the given position. Taps and long presses both go to the AclSelectionListener with the tapped
 * entry; the adapter itself does not change selectedMsisdn.
 */
package ir.nortetec.ecareapp.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ir.nortetec.ecareapp.utils.CommonUtils;
import ir.nortetec.ecareapp.utils.AppUtils;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.model.auth.LoginData;
import ir.nortetec.ecareapp.ui.helper.imageloader.ImageLoader;

import java.util.ArrayList;

import ir.nortetec.ecareapp.ui.listener.AclSelectionListener;

public class AclAdapter extends RecyclerView.Adapter {

    public ArrayList<LoginData.Result.Data.Acl> acls;
    public AclSelectionListener selectionListener;
    public String selectedMsisdn;
    /**
     * When true, each bound row's background is marked selected to match its check box; the
     * three-argument constructor leaves it false.
     */
    public boolean highlightActive = false;

    public AclAdapter(ArrayList<LoginData.Result.Data.Acl> acls, String selectedMsisdn, AclSelectionListener selectionListener) {
        this.acls = acls;
        this.selectionListener = selectionListener;
        this.selectedMsisdn = selectedMsisdn;
    }

    public AclAdapter(ArrayList<LoginData.Result.Data.Acl> acls, String selectedMsisdn, AclSelectionListener selectionListener, boolean highlightActive) {
        this.acls = acls;
        this.selectionListener = selectionListener;
        this.selectedMsisdn = selectedMsisdn;
        this.highlightActive = highlightActive;
    }

    @Override
    public int getItemCount() {
        return acls.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AclVh aclVh = (AclVh) holder;
        acls.get(position).getImageUrl();
        ImageLoader.loadImageWithPlaceholder(aclVh.itemView.getContext(),R.drawable.simkarthaye_man,
                R.drawable.simkarthaye_man,
                acls.get(position).getImageUrl(),
                aclVh.userLevelIv);

        if (highlightActive) {
            // Posted instead of run now, so it reads isChecked only after the setChecked call
            // further down this method has applied the current entry's state.
            aclVh.backGround.post(() -> aclVh.backGround.setSelected(aclVh.activeAclIv.isChecked()));
        }

        // Numbers that AppUtils.isValidPhoneNumber accepts get a leading 0 and, for POSTPAID or
        // PREPAID SIM types, a Persian type label. For example, msisdn "912..." with type PREPAID
        // shows "0912..." followed by the prepaid label. Other values are shown unchanged.
        if (AppUtils.isValidPhoneNumber(acls.get(position).getMsisdn())) {
            if ("POSTPAID".equals(acls.get(position).getSimType()))
                aclVh.aclNumber.setText("0".concat(acls.get(position).getMsisdn()).concat(" (دائمی) "));
            else if ("PREPAID".equals(acls.get(position).getSimType()))
                aclVh.aclNumber.setText("0".concat(acls.get(position).getMsisdn()).concat(" (اعتباری) "));
            else
                aclVh.aclNumber.setText("0".concat(acls.get(position).getMsisdn()));

        } else aclVh.aclNumber.setText(acls.get(position).getMsisdn());

        // selectedMsisdn is compared with a leading 0 added to the entry's number, so an entry
        // "912..." is checked when selectedMsisdn is "0912...". Both branches set the state
        // because a recycled holder keeps the previous row's value.
        if (("0".concat(acls.get(position).getMsisdn())).equals(selectedMsisdn))
            aclVh.activeAclIv.setChecked(true);
        else aclVh.activeAclIv.setChecked(false);

        // Entries with id "-1" hide the check box. INVISIBLE still keeps the box's layout space.
        if ((acls.get(position).getId()).equals("-1"))
            aclVh.activeAclIv.setVisibility(View.INVISIBLE);
        else aclVh.activeAclIv.setVisibility(View.VISIBLE);


        // Hides the divider under the last row only.
        if (position == (acls.size() - 1)) aclVh.separator.setVisibility(View.INVISIBLE);


        // The lambdas capture the position passed to this bind call. A long press reports the same
        // entry and returns true, which consumes the press.
        aclVh.itemView.setOnClickListener(v -> selectionListener.onAclSelected(acls.get(position)));

        aclVh.itemView.setOnLongClickListener(v -> {
            selectionListener.onAclSelected(acls.get(position));
            return true;
        });

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = CommonUtils.inflate(parent, R.layout.acls_numbers_item_adapter, parent, false);
        return new AclVh(view);
    }

    public class AclVh extends RecyclerView.ViewHolder {
        @BindView(R.id.active_acl_iv_acl_numbers_item_adapter)
        public CheckBox activeAclIv;
        @BindView(R.id.acl_number_tv_item_adapter)
        public TextView aclNumber;
        @BindView(R.id.separator_view_acl_item_adapter)
        public View separator;
        @BindView(R.id.back_ground_ll_acl_number_adapter)
        public LinearLayout backGround;
        @BindView(R.id.user_level_iv_item_adapter)
        public ImageView userLevelIv;


        public AclVh(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // With the check box not clickable, taps on it do not toggle it and pass on to the
            // row's listeners. Its checked state changes only through onBindViewHolder.
            activeAclIv.setClickable(false);
        }
    }
}
