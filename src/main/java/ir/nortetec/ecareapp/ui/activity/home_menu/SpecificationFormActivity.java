/*
 * Collects an owner name, a bank name, a 24-character sheba value typed twice and a phone number,
 * checks them as the user types and sends them as a refund request. Each edit text has a
 * FieldWatcher whose check updates one or two boolean flags and then enables the confirm button
 * only while all five flags are true. Confirm opens a confirmation sheet whose positive action
 * calls sendRefundRequest. That method sends a deposit or credit body, chosen by the
 * isDepositRefund extra, and on success shows a message sheet that finishes the activity.
 */
package ir.nortetec.ecareapp.ui.activity.home_menu;

import android.text.Editable;
import android.text.TextWatcher;
import ir.nortetec.ecareapp.data.api.DataManager;
import ir.nortetec.ecareapp.data.model.ResultWithOutData;
import ir.nortetec.ecareapp.data.model.refund.DepositRefundReqBody;
import ir.nortetec.ecareapp.data.model.refund.RefundReqBody;
import ir.nortetec.ecareapp.ui.listener.ItemCallback;
import ir.nortetec.ecareapp.utils.AppUtils;
import ir.nortetec.ecareapp.utils.CommonUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.helper.MessageBottomSheet;
import ir.nortetec.ecareapp.ui.activity.BaseActivity;
import ir.nortetec.ecareapp.ui.fragment.ConfirmationBottomSheet;
import ir.nortetec.ecareapp.ui.widgets.LoadingButton;

import io.reactivex.disposables.CompositeDisposable;


public class SpecificationFormActivity extends BaseActivity implements View.OnClickListener {

    public static final String TAG = SpecificationFormActivity.class.getName();
    public Unbinder unbinder;
    @BindView(R.id.toolbar_title_tv)
    public TextView toolbarTitle;
    @BindView(R.id.account_owner_name_input_edittext_specification_form_activity)
    public TextInputEditText ownerNameEdittext;
    @BindView(R.id.bank_name_input_edittext_specification_form_activity)
    public TextInputEditText bankNameEdittext;
    @BindView(R.id.sheba_number_input_edittext_specification_form_activity)
    public TextInputEditText shebaEdittext;
    @BindView(R.id.sheba_confirm_number_input_edittext_specification_form_activity)
    public TextInputEditText shebaConfirmEdittext;
    @BindView(R.id.tel_number_input_edittext_specification_form_activity)
    public TextInputEditText telEdittext;
    @BindView(R.id.sheba_number_input_layout_specification_form_activity)
    public TextInputLayout shebaInputLayout;
    @BindView(R.id.sheba_confirm_number_input_layout_specification_form_activity)
    public TextInputLayout shebaConfirmInputLayout;
    @BindView(R.id.tel_number_input_layout_specification_form_activity)
    public TextInputLayout telInputLayout;
    @BindView(R.id.confirm_btn_bottom_sheet_automatic_refund_fragment)
    public LoadingButton confirmBtn;

    /**
     * Read from the "isDepositRefund" intent extra in onCreate, defaulting to false. It picks the
     * confirmation title, and it decides whether sendRefundRequest sends a DepositRefundReqBody
     * with type "deposit" or a RefundReqBody with type "credit".
     */
    public boolean isDepositRefund;

    /**
     * Holds the refund request's observer so onDestroy can dispose it and stop its callbacks from
     * touching confirmBtn after the views are unbound.
     */
    public CompositeDisposable disposables = new CompositeDisposable();


    /**
     * One flag per field, each set by that field's watcher; the sheba watcher also rewrites
     * shebaConfirmValid. They start false, so confirm stays disabled until every field has been
     * edited into a valid state, and the unboxing in allFieldsValid never meets null.
     */
    public Boolean ownerNameValid = false;
    public Boolean bankNameValid = false;
    public Boolean shebaValid = false;
    public Boolean shebaConfirmValid = false;
    public Boolean telValid = false;

    /**
     * Removes at most one leading zero: "0123" becomes "123", "00123" becomes "0123", and "123"
     * comes back unchanged. It is applied to the phone text before AppUtils.isValidPhoneNumber.
     */
    public final String stripLeadingZero(String number) {
        if (number.startsWith("0"))
            number.substring(1);

        return number.startsWith("0") ? number.substring(1) : number;
    }

    public static boolean allFieldsValid(SpecificationFormActivity activity) {
        return activity.ownerNameValid &&
                activity.bankNameValid &&
                activity.shebaValid &&
                activity.shebaConfirmValid &&
                activity.telValid;
    }

    public static boolean shebaMatches(SpecificationFormActivity activity) {
        return activity.shebaConfirmEdittext.getText().toString().equals(activity.shebaEdittext.getText().toString());
    }

    /**
     * True only when both texts are exactly 24 characters and differ, so the mismatch error
     * appears once both entries are complete, not while the second one is still being typed.
     */
    public static boolean shebaMismatch(SpecificationFormActivity activity) {
        return activity.shebaEdittext.getText().toString().length() == 24 && activity.shebaConfirmEdittext.getText().toString().length() == 24 && !activity.shebaEdittext.getText().toString().equals(activity.shebaConfirmEdittext.getText().toString());
    }
    public static void showSuccessDialog(SpecificationFormActivity activity) {
        MessageBottomSheet messageBottomSheet = MessageBottomSheet.newInstance();
        messageBottomSheet.title = activity.getString(R.string.automatic_refund);
        messageBottomSheet.message = activity.getString(R.string.your_request_has_been_registered);
        // the form is done once the user has read the answer
        messageBottomSheet.dismissListener = activity::finish;
        messageBottomSheet.show(activity.getSupportFragmentManager(), "message");
    }

    @Override
    @OnClick({R.id.confirm_btn_bottom_sheet_automatic_refund_fragment, R.id.toolbar_back_iv})
    public void onClick(View view) {
        // Both clicks share this handler and are told apart by view id; the confirm button can
        // only be clicked while FieldWatcher has left it enabled.
        switch (view.getId()) {
            case R.id.confirm_btn_bottom_sheet_automatic_refund_fragment:
                ConfirmationBottomSheet confirmationBottomSheet = ConfirmationBottomSheet.newInstance();
                confirmationBottomSheet.positiveText = getString(R.string.confirm);
                confirmationBottomSheet.negativeText = getString(R.string.cancel);
                String title = isDepositRefund ? getString(R.string.automatic_refund_) :getString(R.string.Refund_credit_amount);
                String description = getString(R.string.refund_hint_message);
                confirmationBottomSheet.title = title;
                confirmationBottomSheet.description = description;
                // Positive dismisses the sheet and then starts the request; negative only
                // dismisses it, leaving the form as it was.
                confirmationBottomSheet.positiveListener = new ItemCallback() {
                    @Override
                    public void onItemClick(Object item) {
                        confirmationBottomSheet.dismiss();
                        sendRefundRequest();
                    }
                };
                confirmationBottomSheet.negativeListener = new ItemCallback() {
                    @Override
                    public void onItemClick(Object item) {
                        confirmationBottomSheet.dismiss();
                    }
                };
                confirmationBottomSheet.show(getSupportFragmentManager(), "confirm");
                break;
            case R.id.toolbar_back_iv:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_specification_form);
        // Must follow setContentView, because the views looked up from the decor view exist only
        // once the layout is inflated.
        unbinder = ButterKnife.bind(this, getWindow().getDecorView());
        applyStatusBarColor();
        toolbarTitle.setText(getString(R.string.specification_form));
        isDepositRefund = getIntent().getBooleanExtra("isDepositRefund", false);
        // The owner name needs more than 2 characters after trimming, so "ab " (2 after trim)
        // fails and "abc" passes; the bank name on the next line needs at least 2.
        ownerNameEdittext.addTextChangedListener(new FieldWatcher(() -> ownerNameValid = ownerNameEdittext.getText().toString().trim().length() > 2));
        bankNameEdittext.addTextChangedListener(new FieldWatcher(() -> bankNameValid = bankNameEdittext.getText().toString().trim().length() > 1));
        // Editing the first sheba field can make or break the match, so this watcher also
        // recomputes shebaConfirmValid; without that, correcting the first entry to equal the
        // second would leave confirm disabled.
        shebaEdittext.addTextChangedListener(new FieldWatcher(() -> {
            shebaValid = shebaEdittext.getText().toString().length() == 24;
            shebaConfirmValid = shebaConfirmEdittext.getText().toString().length() == 24 && shebaMatches(this);
        }));
        shebaConfirmEdittext.addTextChangedListener(new FieldWatcher(() -> {
            shebaConfirmValid = shebaConfirmEdittext.getText().toString().length() == 24 && shebaMatches(this);
            // Passing null clears the error as soon as the texts match or either length differs
            // from 24.
            shebaConfirmInputLayout.setError(shebaMismatch(this) ? getString(R.string.sheba_mismatch) : null);
        }));
        // One leading zero is stripped before the AppUtils check, so a number typed with or
        // without that zero is judged alike.
        telEdittext.addTextChangedListener(new FieldWatcher(() -> telValid = AppUtils.isValidPhoneNumber(stripLeadingZero(telEdittext.getText().toString()))));

        // Disabled at the start because all five flags start false and no watcher has run yet.
        confirmBtn.setEnabled(false);
        confirmBtn.setOnClickListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing before unbinding stops a pending request from calling onSuccess or onError
        // against views that unbind is about to null.
        if (disposables != null)
            disposeSubscription(disposables);
        if (unbinder != null)
            unbinder.unbind();
    }

    /** The refund request with the form's account (and, for a deposit, its code): the answer sheet, or the error. */
    public final void sendRefundRequest() {
        // Loading starts before the body is built and stops in both onSuccess and onError, so the
        // button returns to its normal state whatever the outcome.
        confirmBtn.startLoading();
        Object body;
        // Both body classes get the same four values: owner name, bank title, the first sheba
        // field as the iban, and the phone number as typed, without the leading-zero stripping
        // used for validation.
        if (isDepositRefund) {
            DepositRefundReqBody deposit = new DepositRefundReqBody();
            deposit.setFullname(ownerNameEdittext.getText().toString());
            deposit.setBankTitle(bankNameEdittext.getText().toString());
            deposit.setIban(shebaEdittext.getText().toString());
            deposit.setContactPhoneNumber(telEdittext.getText().toString());
            body = deposit;
        } else {
            RefundReqBody refund = new RefundReqBody();
            refund.setFullname(ownerNameEdittext.getText().toString());
            refund.setBankTitle(bankNameEdittext.getText().toString());
            refund.setIban(shebaEdittext.getText().toString());
            refund.setContactPhoneNumber(telEdittext.getText().toString());
            body = refund;
        }
        DisposableSingleObserver<ResultWithOutData> observer = new DisposableSingleObserver<ResultWithOutData>() {
            @Override
            public void onSuccess(ResultWithOutData result) {
                confirmBtn.stopLoading();
                showSuccessDialog(SpecificationFormActivity.this);
            }

            @Override
            public void onError(Throwable e) {
                confirmBtn.stopLoading();
                showErrorMessage(e);
            }
        };
        // Wrapped by CommonUtils.retryWithDelay; the request runs on the IO scheduler, and results
        // reach the observer on the main thread, where the views can be changed.
        CommonUtils.retryWithDelay(2, 2000, DataManager.getInstance().getOperatorService().requestRefund(isDepositRefund ? "deposit" : "credit", body))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        // Added after subscribe so the dispose in onDestroy cancels it if the activity closes
        // while the request is still pending.
        disposables.add(observer);
    }

    /** A field of the form: its check runs on each change, and confirm follows all five checks. */
    public class FieldWatcher implements TextWatcher {
        /**
         * Set once per field in onCreate; it must update its flag before allFieldsValid reads the
         * flags.
         */
        public final Runnable check;

        public FieldWatcher(Runnable check) {
            this.check = check;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            check.run();
            // Runs after check.run so the button reflects the flag just updated; the other two
            // TextWatcher methods are left empty.
            confirmBtn.setEnabled(allFieldsValid(SpecificationFormActivity.this));
        }
    }
}
