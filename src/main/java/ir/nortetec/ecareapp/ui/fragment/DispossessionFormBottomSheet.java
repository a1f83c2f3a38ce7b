/*
 * A bottom-sheet form that collects identity fields, optional bank fields and a reason, turns its
 * confirm button on once enough fields pass their length checks, and hands a filled
 * DispossessionFormBody to the host. Each text edit reaches onTextChanged through an
 * InputTextWatcher, which adds or removes a RequiredField in validFields. That ObservableList
 * calls back onItemAdded or onItemRemoved, and those set whether the confirm button is enabled.
 * The two reason radio buttons both add REASON on click and uncheck each other through
 * onCheckedChanged. withBankInfo decides which views are shown and whether typed or fixed bank
 * values go into the body.
 */
package ir.nortetec.ecareapp.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.ClickTracker;
import ir.nortetec.ecareapp.data.model.operator_service.DispossessionFormBody;
import ir.nortetec.ecareapp.ui.widgets.LoadingButton;

import java.util.ArrayList;

import ir.nortetec.ecareapp.utils.AnalyticsTracker;
import ir.nortetec.ecareapp.ui.fragment.BaseBottomSheet;
import ir.nortetec.ecareapp.utils.InputTextWatcher;
import ir.nortetec.ecareapp.utils.ObservableList;
import ir.nortetec.ecareapp.ui.model.DispossessionReason;
import ir.nortetec.ecareapp.ui.model.RequiredField;
import ir.nortetec.ecareapp.utils.DispossessionHost;

/**
 * Acts as listener for its own views, its text watchers and its validFields list, so every
 * callback lands on this one instance and reads the same fields.
 */
public class DispossessionFormBottomSheet extends BaseBottomSheet implements View.OnClickListener, InputTextWatcher.Listener, ObservableList.Listener, CompoundButton.OnCheckedChangeListener {
    /**
     * Used as the screen name in click analytics.
     */
    public static final String TAG = DispossessionFormBottomSheet.class.getSimpleName();
    @BindView(R.id.sheba_et_dispossession_bottom_sheet)
    public EditText shebaEt;
    @BindView(R.id.bank_name_et_dispossession_bottom_sheet)
    public EditText bankName;
    @BindView(R.id.bank_code_et_dispossession_bottom_sheet)
    public EditText bankCode;
    @BindView(R.id.bank_info_hint_tv_dispossession_bottom_sheet)
    public TextView bankNumberHint;
    @BindView(R.id.national_code_et_dispossession_bottom_sheet)
    public EditText nationalCodeEt;
    @BindView(R.id.id_code_et_dispossession_bottom_sheet)
    public EditText certificateEt;
    @BindView(R.id.father_et_dispossession_bottom_sheet)
    public EditText fatherNameEt;
    @BindView(R.id.confirm_btn_dispossession_bottom_sheet)
    public LoadingButton confirmBtn;
    @BindView(R.id.no_need_iv_dispossession_bottom_sheet)
    public RadioButton noNeedIv;
    @BindView(R.id.no_info_about_it_dispossession_bottom_sheet)
    public RadioButton noInfoAboutSimIv;
    @BindView(R.id.IR_Sheba_hint_tv_dispossession_bottom_sheet)
    public TextView irSheba;
    @BindView(R.id.sheba_rl_dispossession_bottom_sheet)
    public RelativeLayout shebaRl;
    /**
     * Holds the fields that currently pass their checks, and this sheet is its listener, so each
     * add or remove goes to onItemAdded or onItemRemoved. The confirm state depends on the list
     * size, not on which entries it holds.
     */
    public ArrayList<RequiredField> validFields = new ObservableList<>(this);
    public DispossessionHost host;
    /**
     * Replaced with a new instance on each confirm click, so values from an earlier attempt never
     * carry over.
     */
    public DispossessionFormBody formBody = new DispossessionFormBody();
    /**
     * Fixed at construction; decides which bank views are visible, how many valid fields enable
     * confirm (7 or 4), and whether typed or fixed bank values are sent.
     */
    public boolean withBankInfo;
    /**
     * Set only by clicks on the two reason buttons and stays null until one of them is clicked.
     */
    public String reason;

    /**
     * host is called on every confirm click, so it must be non-null.
     */
    public DispossessionFormBottomSheet(Context context, boolean withBankInfo, DispossessionHost host) {
        super(context, R.style.BaseBottomSheetDialogStyleForAdjustResize);
        this.withBankInfo = withBankInfo;
        this.host = host;
        setContentView(R.layout.bottom_sheet_disposession);
        // Binding has to follow setContentView, because the views are looked up in the decor view
        // that the layout has just filled.
        ButterKnife.bind(this, getWindow().getDecorView());
        // Hidden bank views take no input, so their entries are never added and only four fields
        // can become valid.
        if (!this.withBankInfo) {
            shebaRl.setVisibility(View.GONE);
            bankName.setVisibility(View.GONE);
            bankCode.setVisibility(View.GONE);
            bankNumberHint.setVisibility(View.GONE);
        }
        validFields.size();
        // Each watcher reports its own field's id to onTextChanged; these six watchers match the
        // six cases checked there.
        nationalCodeEt.addTextChangedListener(new InputTextWatcher(nationalCodeEt, this));
        certificateEt.addTextChangedListener(new InputTextWatcher(certificateEt, this));
        fatherNameEt.addTextChangedListener(new InputTextWatcher(fatherNameEt, this));
        shebaEt.addTextChangedListener(new InputTextWatcher(shebaEt, this));
        bankName.addTextChangedListener(new InputTextWatcher(bankName, this));
        bankCode.addTextChangedListener(new InputTextWatcher(bankCode, this));
        // show() runs the dialog's onCreate on first display, which sets the resize mode and makes
        // bank views visible again when withBankInfo is set; the reason listeners are attached
        // after that.
        show();
        // Both radio buttons point to this class's own onCheckedChanged, so checking one unchecks
        // the other.
        noNeedIv.setOnCheckedChangeListener(this::onCheckedChanged);
        noInfoAboutSimIv.setOnCheckedChangeListener(this::onCheckedChanged);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only the checked transition acts; the setChecked(false) calls below re-enter this method
        // with isChecked false and stop here, so the two buttons do not loop.
        if (isChecked) {
            if (buttonView.getId() == R.id.no_info_about_it_dispossession_bottom_sheet) {
                noNeedIv.setChecked(false);
            }
            if (buttonView.getId() == R.id.no_need_iv_dispossession_bottom_sheet) {
                noInfoAboutSimIv.setChecked(false);
            }
        }
    }

    @Override
    @OnClick({R.id.no_need_iv_dispossession_bottom_sheet, R.id.no_info_about_it_dispossession_bottom_sheet,
            R.id.close_iv_bottom_sheet_dispossession, R.id.confirm_btn_dispossession_bottom_sheet
    })
    public void onClick(View view) {
        // Logs every handled click, including reason and close taps, using the view's resource
        // entry name and TAG.
        AnalyticsTracker.logClick(new ClickTracker(view.getResources().getResourceEntryName(view.getId()), TAG));
        switch (view.getId()) {
            case R.id.close_iv_bottom_sheet_dispossession:
                dismiss();
                break;
            case R.id.confirm_btn_dispossession_bottom_sheet:
                // Loading starts before the body is built, and the same button object is handed to
                // the host together with the body.
                confirmBtn.startLoading();
                formBody = new DispossessionFormBody();
                formBody.setFatherName(fatherNameEt.getText().toString());
                formBody.setSsn(certificateEt.getText().toString());
                formBody.setNationalCode(nationalCodeEt.getText().toString());
                // With bank info, the three bank values come straight from the text fields; the
                // length rules in onTextChanged only gate the button and do not alter the text.
                if (withBankInfo) {
                    formBody.setBank(bankName.getText().toString());
                    formBody.setBankBranchCode(bankCode.getText().toString());
                    formBody.setIban(shebaEt.getText().toString());
                } else {
                    // Bank details are not asked for, so fixed default values are sent
                    formBody.setBank(getContext().getString(R.string.melli));
                    formBody.setBankBranchCode("123123");
                    formBody.setIban("1231231231231234");
                }
                // reason holds the string form of whichever DispossessionReason button was clicked
                // last.
                formBody.setReason(reason);
                host.sendDispossessionRequestObservable(formBody, confirmBtn);
                break;
            case R.id.no_info_about_it_dispossession_bottom_sheet:
                // Each click adds REASON, also when an earlier reason click has already added it.
                validFields.add(RequiredField.REASON);
                reason = DispossessionReason.DISINFORMED.toString();
                break;
            case R.id.no_need_iv_dispossession_bottom_sheet:
                validFields.add(RequiredField.REASON);
                reason = DispossessionReason.UNREQUIRED.toString();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Adjust-resize makes the window shrink when the keyboard opens instead of being covered
        // by it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Runs during the first show(); it only turns bank views on and does not touch
        // bankNumberHint.
        if (withBankInfo) {
            shebaRl.setVisibility(View.VISIBLE);
            bankName.setVisibility(View.VISIBLE);
            bankCode.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * Called by each InputTextWatcher with the edited field's id and its current text; each case
     * adds its RequiredField when the text meets a length rule and removes it otherwise.
     */
    @Override
    public void onTextChanged(int viewId, String text) {
        switch (viewId) {
            case R.id.national_code_et_dispossession_bottom_sheet:
                // The national code must be exactly 10 characters: 9 or 11 characters both remove
                // NATIONAL_CODE.
                if (text.length() == 10) {
                    validFields.add(RequiredField.NATIONAL_CODE);
                } else {
                    // Removal is skipped only when the list is empty; otherwise it is attempted
                    // even if this field was never added.
                    if (!validFields.isEmpty()) {
                        validFields.remove(RequiredField.NATIONAL_CODE);
                    }
                }
                break;
            case R.id.bank_code_et_dispossession_bottom_sheet:
                if (text.length() >= 1) {
                    validFields.add(RequiredField.BANK_CODE);
                } else {
                    if (!validFields.isEmpty()) {
                        validFields.remove(RequiredField.BANK_CODE);
                    }
                }
                break;
            case R.id.bank_name_et_dispossession_bottom_sheet:
                if (text.length() >= 2) {
                    validFields.add(RequiredField.BANK_NAME);
                } else {
                    if (!validFields.isEmpty()) {
                        validFields.remove(RequiredField.BANK_NAME);
                    }
                }
                break;
            case R.id.sheba_et_dispossession_bottom_sheet:
                // The IR prefix hint shows while the Sheba field has any text and hides when the
                // field is cleared.
                if (text.length() > 0){
                    irSheba.setVisibility(View.VISIBLE);
                }else {
                    irSheba.setVisibility(View.GONE);

                }
                // Sheba counts as valid from 10 characters on, with no upper bound.
                if (text.length() >= 10) {
                    validFields.add(RequiredField.SHEBA);
                } else {
                    if (!validFields.isEmpty()) {
                        validFields.remove(RequiredField.SHEBA);
                    }
                }
                break;
            case R.id.id_code_et_dispossession_bottom_sheet:
                if (text.length() >= 1) {
                    validFields.add(RequiredField.CERTIFICATE_CODE);
                } else {
                    if (!validFields.isEmpty()) {
                        validFields.remove(RequiredField.CERTIFICATE_CODE);
                    }
                }
                break;
            case R.id.father_et_dispossession_bottom_sheet:
                // The father's name needs at least 2 characters; a single character removes
                // FATHER_NAME.
                if (text.length() >= 2) {
                    validFields.add(RequiredField.FATHER_NAME);
                } else {
                    if (!validFields.isEmpty()) {
                        validFields.remove(RequiredField.FATHER_NAME);
                    }
                }
                break;
        }
    }

    @Override
    public void onItemRemoved(Object removedObject) {
        RequiredField requiredField = (RequiredField) removedObject;
        String message = "removeListener: item removed : " + requiredField;
        confirmBtn.setEnabled(false);
    }

    @Override
    public void onItemAdded(Object addedObject) {
        RequiredField requiredField = (RequiredField) addedObject;
        String message = "addListener: " + requiredField;
        // Seven fields are required with bank info, four without
        if (withBankInfo) {
            if (validFields.size() == 7) {
                confirmBtn.setEnabled(true);
            } else {
                confirmBtn.setEnabled(false);
            }
        } else if (validFields.size() == 4) {
            confirmBtn.setEnabled(true);
        } else {
            confirmBtn.setEnabled(false);
        }
    }
}
