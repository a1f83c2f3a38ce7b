/*
 * A bottom-sheet fragment for SMS packages that shows the active phone number and lets the user
 * pick another one from stored ACL entries. onCreateView inflates and binds the views.
 * onViewCreated then loads the ACL list and mobile number from PreferenceStore and displays the
 * number. onClick logs each click, then opens the number picker for the ACL card, closes through
 * onBackgroundClick for the close icon, or defers any other id to the base class. onResult opens
 * the payment-type fragment in the activity's full-page container.
 */
package ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.packages.buy_package;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ir.nortetec.ecareapp.utils.AppUtils;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.ClickTracker;
import ir.nortetec.ecareapp.data.model.auth.LoginData;
import ir.nortetec.ecareapp.ui.activity.MainActivity;
import ir.nortetec.ecareapp.ui.fragment.BaseFullBottomSheetStyleFragment;
import ir.nortetec.ecareapp.ui.fragment.payment.ChoosingTypeOfPaymentFragment;

import java.util.ArrayList;

import ir.nortetec.ecareapp.utils.AclNumbersBottomSheet;
import ir.nortetec.ecareapp.utils.PreferenceStore;
import ir.nortetec.ecareapp.ui.listener.Callback;
import ir.nortetec.ecareapp.utils.AnalyticsTracker;

public class SmsPackagesFragment extends BaseFullBottomSheetStyleFragment
        implements Callback {
    /**
     * Used as the screen name in every ClickTracker entry this fragment logs.
     */
    public static final String fragmentClassName = SmsPackagesFragment.class.getName();
    /**
     * PreferenceStore.getList replaces this list in onViewCreated and may return null. onClick checks
     * for null before use.
     */
    public ArrayList<LoginData.Result.Data.Acl> aclList = new ArrayList<>();
    @BindView(R.id.sms_packages_rv_sms_packages_fragment)
    public RecyclerView smsPackagesRv;
    @BindView(R.id.active_number_tv)
    public TextView activeNumberTv;

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        smsPackagesRv.setLayoutManager(new LinearLayoutManager(this.getContext()));
        ArrayList mDataset = new ArrayList();
        mDataset.add("");
        mDataset.add("");
        mDataset.add("");

        // This replaces the initial empty list, so ACL-card clicks only see stored entries after
        // the view has been created.
        aclList = PreferenceStore.getList(this.getActivity().getApplicationContext(),
                PreferenceStore.PreferenceKey.ACL, LoginData.Result.Data.Acl.class);

        // Falls back to an empty string when no number is stored.
        String phoneNumber = PreferenceStore.getString(this.getActivity().getApplicationContext(),
                PreferenceStore.PreferenceKey.MOBILE_NUMBER, "");
        // The "0" prefix is added only when AppUtils.needsLeadingZero accepts the number, so a
        // stored X is shown as "0" + X. onClick applies the same rule to a picked ACL number, so
        // both paths display the same form.
        if (AppUtils.needsLeadingZero(phoneNumber)) {
            phoneNumber = "0" + phoneNumber;
        }
        activeNumberTv.setText(phoneNumber);
    }

    @Override
    public void onResult(Object data) {
        // A new payment fragment is built for each result; its bundle carries a fixed string under
        // a fixed key that the payment fragment can read.
        Fragment myFragment = new ChoosingTypeOfPaymentFragment();
        FragmentManager fm1 = getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm1.beginTransaction();
        Bundle bundle = new Bundle();
        bundle.putSerializable("open_choosing_type_fragment_from_packages", "open_choosing_type_fragment_from_packages_value");
        myFragment.setArguments(bundle);
        // The four animations cover enter, exit, pop-enter and pop-exit, so going back also slides
        // the page down.
        fragmentTransaction.setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_down,
                R.anim.slide_in_up, R.anim.slide_out_down);
        ((MainActivity) getActivity()).showFullPageLayout();
        fragmentTransaction.replace(R.id.container_full_page, myFragment);
        // Adding to the back stack lets Back undo the replacement and return to the previous
        // content of the full-page container.
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_sms_packages, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    @OnClick({R.id.close_bottomsheet_sms_iv, R.id.acl_numbers_cv})
    public void onClick(View v) {
        // The click tag is the resource entry name of the clicked view's id, which ClickTracker
        // pairs with this fragment's class name.
        String tagClick = v.getResources().getResourceEntryName(v.getId());
        ClickTracker clickTracker = new ClickTracker(tagClick, fragmentClassName);
        AnalyticsTracker.logClick(clickTracker);
        switch (v.getId()) {
            case R.id.acl_numbers_cv:
                AnalyticsTracker.logEvent("AclSwitchBuySmsPackage");
                AnalyticsTracker.logEvent("acl_switch_sms");

                // With a null or empty list no picker opens, and the click is only logged.
                if (aclList != null && !aclList.isEmpty()) {
                    // The dialog gets a copy of the list and the number currently on screen, so
                    // changes it makes do not touch aclList.
                    AclNumbersBottomSheet aclListDialog = new AclNumbersBottomSheet(this.getContext(), new ArrayList<>(aclList),
                            activeNumberTv.getText().toString());

                    // The chosen number is only written to the text view, using the same
                    // leading-zero rule as onViewCreated; nothing here saves it.
                    aclListDialog.setOnAclSelectedListener(acl -> activeNumberTv.setText(
                            AppUtils.needsLeadingZero(acl.getMsisdn()) ? "0" + acl.getMsisdn() : acl.getMsisdn()));
                    String title = getString(R.string.select_phone_number);
                    aclListDialog.titleTv.setText(title);
                }
                break;
            case R.id.close_bottomsheet_sms_iv:
                // The close icon goes through the same path as a click on the sheet's background.
                onBackgroundClick(v);
                break;
            default:
                // Any id not handled above goes to the base class handler.
                super.onClick(v);
        }
    }
}
