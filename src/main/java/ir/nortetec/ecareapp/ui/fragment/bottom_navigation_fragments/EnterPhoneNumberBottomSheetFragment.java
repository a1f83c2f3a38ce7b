/*
 * Bottom sheet that collects a phone number and hands it to an AclSelectionListener; the number is
 * either typed into a PhoneNumberEditText or picked from the device contacts. The edit text
 * reports validity through onValidated, and the confirm button checks that result before
 * delivering the number. The contact path may first request READ_CONTACTS, then opens a pick
 * intent whose result is normalized and written into the field. Two request codes tie these steps
 * together: 23 links the permission request to onRequestPermissionsResult, and
 * contactPickRequestCode links the picker to onActivityResult.
 */
package ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.ClickTracker;
import ir.nortetec.ecareapp.ui.activity.BaseActivity;
import ir.nortetec.ecareapp.ui.listener.AclSelectionListener;
import ir.nortetec.ecareapp.ui.widgets.PhoneNumberEditText;
import ir.nortetec.ecareapp.utils.AnalyticsTracker;
import ir.nortetec.ecareapp.utils.AppUtils;

public class EnterPhoneNumberBottomSheetFragment extends BottomSheetDialogFragment implements PhoneNumberEditText.PhoneNumberListener {
    public String logTag = EnterPhoneNumberBottomSheetFragment.class.getSimpleName();

    @BindView(R.id.phone_number_edt)
    public PhoneNumberEditText phoneNumberEdt;

    /**
     * Assigned by whoever shows the sheet; while it is null, a confirmed number is dropped but the
     * sheet still closes.
     */
    public AclSelectionListener phoneNumberListener;

    /**
     * Must stay equal to the value checked in onActivityResult; results that come back with other
     * codes are ignored there.
     */
    public int contactPickRequestCode = 1000;

    /**
     * Starts false, so confirming before the edit text has reported any validation result shows
     * the invalid-number toast.
     */
    public boolean isPhoneNumberValid = false;

    /**
     * When left empty, picking a contact logs no event; otherwise the event name is
     * "select_from_contacts_buy_" followed by this value, e.g. "x" gives
     * "select_from_contacts_buy_x".
     */
    public String buyFlowSource = "";

    /**
     * Attaches an empty arguments bundle, so getArguments() returns non-null.
     */
    public static EnterPhoneNumberBottomSheetFragment newInstance() {
        Bundle args = new Bundle();
        EnterPhoneNumberBottomSheetFragment fragment = new EnterPhoneNumberBottomSheetFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // the sheet opens fully, so the field and its keyboard are not cut off
        getDialog().setOnShowListener(dialog -> {
            View sheet = ((BottomSheetDialog) dialog).findViewById(com.google.android.material.R.id.design_bottom_sheet);
            // The sheet view is looked up by the Material library's id and may be missing, hence
            // the null check.
            if (sheet != null) BottomSheetBehavior.from(sheet).setState(BottomSheetBehavior.STATE_EXPANDED);
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // CHECK WHICH REQUEST WE'RE RESPONDING TO
        if (requestCode == contactPickRequestCode) {
            // Make sure the request was successful
            if (resultCode == Activity.RESULT_OK) {
                // Only RESULT_OK is handled; a cancelled pick leaves the field unchanged and shows
                // no message.
                if (data != null) {
                    // Get the URI and query the content provider for the phone number
                    Uri contactUri = data.getData();
                    String[] projection = new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER};
                    // Queries only the number column; the picker was opened on the phone content
                    // type, so the returned URI is a single phone row.
                    Cursor cursor = getContext().getContentResolver().query(contactUri,
                            projection, null, null, null);

                    if (cursor != null && cursor.moveToFirst()) {
                        int column = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                        String number = cursor.getString(column);
                        // An empty result from normalizePhoneNumber marks the number as unusable,
                        // so it is reported as an error instead of being written into the field.
                        number = AppUtils.normalizePhoneNumber(number);
                        if (number.isEmpty()) {
                            // Handle the error
                            Toast.makeText(getContext(), getString(R.string.selected_number_is_not_valid), Toast.LENGTH_SHORT).show();
                        } else {
                            phoneNumberEdt.setText(number);
                        }
                    } else {
                        // The contact wasn't found
                        Toast.makeText(getContext(), getString(R.string.invalid_selected_number), Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Toast.makeText(getContext(), getString(R.string.invalid_selected_number), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Started from two places, the click handler and a granted permission result; the chosen row
     * arrives in onActivityResult under contactPickRequestCode.
     */
    public final void pickContact() {
        if (!buyFlowSource.equals("")) {
            AnalyticsTracker.logClick(new ClickTracker("select_from_contacts_buy_" + buyFlowSource, logTag));
        }
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
        startActivityForResult(intent, contactPickRequestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Dialog style set to normal with the custom bottom sheet theme
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetStyle);

    }

    @Override
    public void onValidated(boolean isValid, String error) {
        // The error text is ignored; only the flag is kept for the confirm button.
        isPhoneNumberValid = isValid;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(
                R.layout.bottom_sheet_enter_phone_number, container, false);
        ButterKnife.bind(this, view);
        // Registered after binding, since phoneNumberEdt is null until ButterKnife.bind fills it.
        phoneNumberEdt.setPhoneNumberListener(this);

        return view;
    }

    @OnClick
    public void onClick(View view) {
        // Every click is logged under the clicked view's resource entry name before the switch
        // decides what it does.
        AnalyticsTracker.logClick(new ClickTracker(view.getResources().getResourceEntryName(view.getId()), logTag));

        switch (view.getId()) {
            case R.id.select_from_contacts_iv:
                // From API level R (Android 11) on, the contacts permission is checked first; if
                // it is missing, the request is made and pickContact runs later from
                // onRequestPermissionsResult.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    int result = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_CONTACTS);
                    if (result != PackageManager.PERMISSION_GRANTED)
                        requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, 23);
                    else {
                        pickContact();
                    }
                } else {
                    pickContact();
                }
                break;
            case R.id.confirm_phone_number_btn_enter_phone_number_bottomsheet_fragment:
                if (isPhoneNumberValid) {
                    if (phoneNumberListener != null)
                        if (AppUtils.needsLeadingZero(phoneNumberEdt.getText().toString())) {
                            phoneNumberListener.onAclSelected("0" + phoneNumberEdt.getText().toString());
                        } else {
                            phoneNumberListener.onAclSelected(phoneNumberEdt.getText().toString());
                        }
                    // Runs even with no listener set, so a valid confirm always closes the sheet.
                    dismiss();
                } else {
                    Toast.makeText(getContext(), getString(R.string.selected_number_is_not_valid),
                            Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // 23 must match the code passed to requestPermissions in onClick; on denial the host
            // is cast to BaseActivity to show the error.
            case 23: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // permission was granted
                    pickContact();
                } else {
                    // permission denied
                    ((BaseActivity) requireActivity()).showErrorSnackbar("مجوز دسترسی داده نشد");
                }
                break;
            }
        }
    }
}
