/*
 * Shows a bottom sheet for content-based packages together with the active phone number, and lets
 * the user switch that number among the account's ACL numbers. onViewCreated reads the ACL list
 * and the stored mobile number from preferences and fills the label. onClick opens the number
 * picker or closes the sheet. Picking a number only changes the label; no request is made here.
 */
package ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.packages.buy_package;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.ClickTracker;
import ir.nortetec.ecareapp.data.model.auth.LoginData;
import ir.nortetec.ecareapp.ui.fragment.BaseFullBottomSheetStyleFragment;

import java.util.ArrayList;

import ir.nortetec.ecareapp.ui.fragment.GlobalLayoutListener;
import ir.nortetec.ecareapp.ui.listener.ItemCallback;
import ir.nortetec.ecareapp.utils.AclNumbersBottomSheet;
import ir.nortetec.ecareapp.utils.AnalyticsTracker;
import ir.nortetec.ecareapp.utils.PreferenceStore;
import ir.nortetec.ecareapp.utils.AppUtils;

public class ContentBasedPackagesFragment extends BaseFullBottomSheetStyleFragment implements ItemCallback{

    /**
     * The full class name is sent as the screen name with each logged click.
     */
    public static final String TAG = ContentBasedPackagesFragment.class.getName();

    @BindView(R.id.combine_packages_rv_content_based_packages_fragment)
    public RecyclerView combinePackagesRv;

    @BindView(R.id.active_number_tv)
    public TextView activeNumberTv;

    @BindView(R.id.change_phone_number_tv)
    public TextView changeNumberTv;

    @BindView(R.id.acl_numbers_cv)
    public CardView changeNumberCv;

    /**
     * Starts empty and is replaced by the stored ACL list in onViewCreated.
     */
    public ArrayList<LoginData.Result.Data.Acl> aclList = new ArrayList<>();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {


        view.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(this, view));


        combinePackagesRv.setLayoutManager(new LinearLayoutManager(getContext()));

        ArrayList<String> packageList = new ArrayList<>();
        packageList.add("");
        packageList.add("");
        packageList.add("");
        packageList.add("");

        aclList = PreferenceStore.getList(getActivity().
                        getApplicationContext(), PreferenceStore.PreferenceKey.ACL,
                LoginData.Result.Data.Acl.class);

        String phoneNumber = PreferenceStore.getString(getActivity().getApplicationContext(),
                PreferenceStore.PreferenceKey.MOBILE_NUMBER, "");

        // The stored number may lack its leading zero; AppUtils decides whether to add one before
        // display.
        if (AppUtils.needsLeadingZero(phoneNumber))
            phoneNumber = "0" + phoneNumber;

        activeNumberTv.setText(phoneNumber);

        // With a single ACL number there is nothing to switch to, so the change text is hidden and
        // the card is disabled, and neither control opens the picker. With two or more numbers
        // both controls stay active.
        if(aclList.size()==1){
            changeNumberTv.setVisibility(View.GONE);
            changeNumberCv.setEnabled(false);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_content_based_packages, container, false);

        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onItemClick(Object item) {
    }

    @OnClick({R.id.change_phone_number_tv, R.id.acl_numbers_cv, R.id.close_bottomsheet_combine_iv})
    @Override
    public void onClick(View view) {
        AnalyticsTracker.logClick(new ClickTracker(view.getResources().getResourceEntryName(view.getId()), TAG));

        switch (view.getId()) {

            case R.id.change_phone_number_tv:
            case R.id.acl_numbers_cv:
                // With no numbers the picker is not opened.
                if (aclList == null || aclList.isEmpty()) return;
                // The picker gets a copy of the list and the current label text.
                AclNumbersBottomSheet aclSheet = new AclNumbersBottomSheet(getContext(),
                        new ArrayList<>(aclList), activeNumberTv.getText().toString());
                // The picked number becomes the shown one.
                aclSheet.setOnAclSelectedListener(acl -> activeNumberTv.setText(
                        AppUtils.needsLeadingZero(acl.getMsisdn()) ? "0" + acl.getMsisdn() : acl.getMsisdn()));
                String hint = getString(R.string.select_phone_number);
                aclSheet.titleTv.setText(hint);
                aclSheet.show();
                break;
            // Closing goes through the same path as a tap on the background. Any other id reaches
            // the base class.
            case R.id.close_bottomsheet_combine_iv:
                onBackgroundClick(view);
                break;
            default:
                super.onClick(view);
        }
    }
}
