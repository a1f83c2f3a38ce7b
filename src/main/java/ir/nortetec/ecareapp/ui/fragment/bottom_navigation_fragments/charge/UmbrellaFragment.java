/*
 * Lets the user enter or pick a phone number and send an umbrella call or charge request for it
 * through the operator service. PhoneNumberEditText reports validation through onValidated, which
 * sets isNumberValid. Tapping the call or charge button pushes that option onto optionStack and
 * recolours the buttons. The request button is enabled only when both a valid number and an option
 * exist. A request runs as an RxJava Single off the main thread, and its errors go through
 * ProfileMapper before ResultObserver stops the loading state and reports the outcome. Every
 * subscription is held in disposables and disposed in onDestroyView, and contact picking asks for
 * READ_CONTACTS first on API 30 and above.
 */
package ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.charge;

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
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.ClickTracker;
import ir.nortetec.ecareapp.data.model.operator_service.UmbrellaRequestBody;
import ir.nortetec.ecareapp.ui.activity.BaseActivity;
import ir.nortetec.ecareapp.ui.widgets.LoadingButton;
import ir.nortetec.ecareapp.ui.widgets.PhoneNumberEditText;

import java.util.Stack;

import ir.nortetec.ecareapp.utils.CommonUtils;
import ir.nortetec.ecareapp.utils.DeviceUtils;
import io.reactivex.observers.DisposableSingleObserver;
import ir.nortetec.ecareapp.data.model.ResultWithOutData;
import ir.nortetec.ecareapp.utils.AppUtils;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import ir.nortetec.ecareapp.utils.RulesDialog;
import ir.nortetec.ecareapp.utils.AnalyticsTracker;
import ir.nortetec.ecareapp.data.api.DataManager;
import ir.nortetec.ecareapp.data.api.UmbrellaChargeSource;
import ir.nortetec.ecareapp.data.api.UmbrellaCallSource;
import ir.nortetec.ecareapp.data.api.RequestFactory;
import ir.nortetec.ecareapp.data.mapper.ProfileMapper;
import ir.nortetec.ecareapp.ui.enums.RulesSource.RulesType;
import ir.nortetec.ecareapp.ui.model.charge.ChargeOption;
import ir.nortetec.ecareapp.ui.fragment.BaseFragment;

public class UmbrellaFragment extends BaseFragment
        implements View.OnClickListener, PhoneNumberEditText.PhoneNumberListener {

    /**
     * Full class name, logged as the screen tag of the umbrella_tab click in onCreateView.
     */
    public static final String TAG = UmbrellaFragment.class.getName();

    public Unbinder unbinder;
    /**
     * Each call or charge tap pushes a value and nothing here pops, so the top is always the
     * latest choice while the stack grows by one per tap.
     */
    public Stack<ChargeOption> optionStack = new Stack<>();
    /**
     * Copied from the top of optionStack in updateButtonColors; stays null until the first call or
     * charge tap, and while null a request tap does nothing.
     */
    public ChargeOption selectedOption;
    @BindView(R.id.phone_number_edt)
    public PhoneNumberEditText editText;
    @BindView(R.id.select_from_contacts_iv)
    public ImageView selectFromContacts;
    @BindView(R.id.charge_btn_umbrella_fragment)
    public MaterialButton chargeButton;
    @BindView(R.id.call_btn_umbrella_fragment)
    public MaterialButton callButton;
    @BindView(R.id.request_btn_umbrella_fragment)
    public LoadingButton requestButton;
    /**
     * Tags the contact picker launched in pickContact so onActivityResult can recognise its
     * result.
     */
    public int contactPickRequestCode = 1000;
    public CompositeDisposable disposables;

    /**
     * False until onValidated reports a valid number that is not the device's own.
     */
    public boolean isNumberValid = false;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        editText.setPhoneNumberListener(this);
        // Hides the soft keyboard as soon as the number field loses focus.
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) hideKeyboard(requireContext(), v);
        });
        // Replaces the debouncing listener the binder attached to this button in onCreateView, so
        // request taps reach onClick directly.
        requestButton.setOnClickListener(this);
        // Created here, after the views are bound; onClick adds observers to it, so a request
        // needs this to have run.
        disposables = new CompositeDisposable();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        String dataResult = "onActivityResult : data =>" + data;
        // Reacts only to an accepted contact pick; any other code or a cancel only falls through
        // to super.
        if (requestCode == contactPickRequestCode && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                Uri phoneUri = data.getData();

                String[] filePaths = {ContactsContract.CommonDataKinds.Phone.NUMBER};

                // Reads only the Phone.NUMBER column of the contact row the picker returned.
                Cursor phoneCursor = getContext().getContentResolver().query(phoneUri, filePaths, null, null, null);

                if (phoneCursor != null && phoneCursor.moveToFirst()) {
                    String phoneNumber = phoneCursor.getString(phoneCursor.getColumnIndex(filePaths[0]));
                    // If normalizing leaves an empty string, the number is rejected with a toast
                    // and the field is left unchanged.
                    phoneNumber = AppUtils.normalizePhoneNumber(phoneNumber);
                    if (phoneNumber.isEmpty())
                        Toast.makeText(getContext(), getString(R.string.selected_number_is_not_valid), Toast.LENGTH_SHORT).show();
                    else
                        editText.setText(phoneNumber);
                } else {
                    // A null cursor or a cursor with no rows both count as an invalid selection.
                    Toast.makeText(getContext(), getString(R.string.invalid_selected_number), Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(getContext(), getString(R.string.invalid_selected_number), Toast.LENGTH_SHORT).show();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public final void updateButtonColors() {
        // peek on an empty stack throws EmptyStackException; both callers push first. The chosen
        // button gets blue_accent with a brandColor stroke, and the other is reset to
        // container_color with a border_color stroke.
        switch (optionStack.peek()) {
            case CALL:
                callButton.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.blue_accent));
                callButton.setStrokeColor(ContextCompat.getColorStateList(getContext(), R.color.brandColor));
                chargeButton.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.container_color));
                chargeButton.setStrokeColor(ContextCompat.getColorStateList(getContext(), R.color.border_color));
                break;
            case CHARGE:
                chargeButton.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.blue_accent));
                chargeButton.setStrokeColor(ContextCompat.getColorStateList(getContext(), R.color.brandColor));
                callButton.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.container_color));
                callButton.setStrokeColor(ContextCompat.getColorStateList(getContext(), R.color.border_color));
                break;
        }

        // Once an option exists, the request button follows isNumberValid alone.
        selectedOption = optionStack.peek();
        if (selectedOption != null && !optionStack.isEmpty())
            requestButton.setEnabled(isNumberValid);
    }

    public final void pickContact() {
        AnalyticsTracker.logClick(new ClickTracker("select_from_contacts_umbrella", UmbrellaFragment.class.getSimpleName()));

        Intent contactPickIntent = new Intent(Intent.ACTION_PICK);
        // Show user only contacts w/ phone numbers
        contactPickIntent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
        // The result arrives in onActivityResult under contactPickRequestCode.
        startActivityForResult(contactPickIntent, contactPickRequestCode);
    }

    @Override
    public void onValidated(boolean isValid, String phoneNumber) {

        // A valid number that equals the device MSISDN is still refused; for example, entering
        // your own number gives isValid true but isNumberValid false.
        isNumberValid = isValid && !phoneNumber.equals(DeviceUtils.getCurrentMsisdn(requireContext()));

        String myNumber = DeviceUtils.getCurrentMsisdn(requireContext());
        if (phoneNumber.equals(myNumber)) {
            // The error text has its "xx" placeholder replaced by the device's own number.
            showError(getString(R.string.active_acl_umberella_err).replace("xx", myNumber));
        }

        // Enabling needs both a valid number and at least one chosen option.
        if (isNumberValid)
            requestButton.setEnabled(!optionStack.isEmpty());
        else
            requestButton.setEnabled(false);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AnalyticsTracker.logClick(new ClickTracker("umbrella_tab", TAG));
        LayoutInflater mInflate = LayoutInflater.from(inflater.getContext());
        // Inflated with the fragment's own LayoutInflater built from the given context; the
        // contact picker icon is then made visible.
        View view = mInflate.inflate(R.layout.automated_charge_fragment, container, false);
        // The Unbinder is kept so onDestroyView can clear the bound views and listeners.
        unbinder = ButterKnife.bind(this, view);
        selectFromContacts.setVisibility(View.VISIBLE);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BaseFragment.hideKeyboard(getContext(), editText);
        ((BaseActivity) getActivity()).disposeSubscription(disposables);
        if (unbinder != null) unbinder.unbind();
    }

    @Override
    @OnClick
    public void onClick(View v) {
        // Taps are handled only when the host BaseActivity's isClickAllowed returns true.
        if (((BaseActivity) getActivity()).isClickAllowed())
            switch (v.getId()) {

                case R.id.rules_btn_rules_layout:
                    AnalyticsTracker.logEvent("rules_umbrella");
                    RulesDialog dialog = new RulesDialog(getContext(), RulesType.UMBRELLA);
                    // The dialog is new each time, so the isShowing check only matters if
                    // RulesDialog shows itself on creation.
                    if (!dialog.isShowing())
                        dialog.showDialog();
                    break;
                case R.id.request_btn_umbrella_fragment:
                    AnalyticsTracker.logEvent("request_umbrella");
                    // The loading state starts only when an option is chosen, so ResultObserver
                    // always has a spinner to stop.
                    if (selectedOption != null) {
                        requestButton.startLoading();
                        if (selectedOption.equals(ChargeOption.CALL)) {

                            String myNumber = DeviceUtils.getCurrentMsisdn(getContext());
                            String targetNumber = editText.getText().toString();

                            UmbrellaRequestBody umbrellaRequestBody = new UmbrellaRequestBody();
                            // The raw field text is sent as the target MSISDN.
                            umbrellaRequestBody.setMsisdn(editText.getText().toString());
                            RequestFactory umbrellaService = DataManager.getInstance().getRequestFactory();
                            Scheduler io = Schedulers.io();
                            // CommonUtils.retryWithDelayOn wraps the call with 2, 2000 and the IO
                            // scheduler; errors first pass through ProfileMapper, and the result
                            // is observed on the main thread.
                            Single<ResultWithOutData> request = CommonUtils.retryWithDelayOn(2, 2000,
                                    Single.fromCallable(new UmbrellaCallSource(umbrellaService, umbrellaRequestBody))
                                            .subscribeOn(io)
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .onErrorResumeNext(new ProfileMapper<ResultWithOutData>(umbrellaService)), io)
                                    .observeOn(AndroidSchedulers.mainThread());
                            DisposableSingleObserver<ResultWithOutData> callObserver = new ResultObserver(getString(R.string.umbrella_call_success));
                            request.subscribe(callObserver);
                            // Adding the observer to disposables ties the in-flight request to the
                            // view's lifetime.
                            disposables.add(callObserver);


                        } else if (selectedOption.equals(ChargeOption.CHARGE)) {
                            UmbrellaRequestBody umbrellaRequestBody = new UmbrellaRequestBody();
                            umbrellaRequestBody.setMsisdn(editText.getText().toString());
                            RequestFactory umbrellaService = DataManager.getInstance().getRequestFactory();
                            Scheduler io = Schedulers.io();
                            // Same chain as the call branch, but built on UmbrellaChargeSource and
                            // reporting the charge success message.
                            Single<ResultWithOutData> request = CommonUtils.retryWithDelayOn(2, 2000,
                                    Single.fromCallable(new UmbrellaChargeSource(umbrellaService, umbrellaRequestBody))
                                            .subscribeOn(io)
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .onErrorResumeNext(new ProfileMapper<ResultWithOutData>(umbrellaService)), io)
                                    .observeOn(AndroidSchedulers.mainThread());
                            DisposableSingleObserver<ResultWithOutData> chargeObserver = new ResultObserver(getString(R.string.umbrella_charge_success));
                            request.subscribe(chargeObserver);
                            disposables.add(chargeObserver);
                        }
                    }
                    break;
                case R.id.call_btn_umbrella_fragment:
                    AnalyticsTracker.logEvent("umbrella_call");
                    // Pushing instead of replacing makes the top of the stack the current choice
                    // that updateButtonColors reads.
                    optionStack.push(ChargeOption.CALL);
                    updateButtonColors();
                    break;
                case R.id.charge_btn_umbrella_fragment:
                    AnalyticsTracker.logEvent("umbrella_charge");
                    optionStack.push(ChargeOption.CHARGE);
                    updateButtonColors();
                    break;
                case R.id.select_from_contacts_iv:
                    AnalyticsTracker.logEvent("select_from_contact_umbrella");
                    BaseFragment.hideKeyboard(getContext(), v);
                    // The runtime READ_CONTACTS request is made only on API 30 and above; older
                    // versions open the picker straight away.
                    if (Build.VERSION.SDK_INT >= 30) {
                        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_CONTACTS)
                                != PackageManager.PERMISSION_GRANTED) {
                            // Request code 23 is matched in onRequestPermissionsResult, which
                            // opens the picker once permission is granted.
                            requestPermissions(new String[]{
                                    Manifest.permission.READ_CONTACTS}
                                    , 23);
                        } else {
                            pickContact();
                        }
                    } else {
                        pickContact();
                    }

                    break;

            }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResult) {
        // An interrupted permission request arrives with empty arrays and is ignored.
        if (grantResult.length == 0 || permissions.length == 0) return;
        int grantCode = grantResult[0];
        String permissionName = permissions[0];
        if (requestCode == 23) {
            // Only the first grant result is checked; a denial shows an error snackbar instead of
            // the picker.
            if (grantResult[0] == PackageManager.PERMISSION_GRANTED)
                pickContact();
            else ((BaseActivity) requireActivity()).showErrorSnackbar("\u0645\u062c\u0648\u0632 \u062f\u0633\u062a\u0631\u0633\u06cc \u062f\u0627\u062f\u0647 \u0646\u0634\u062f");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsTracker.logScreenView("umbrella", UmbrellaFragment.class.getSimpleName());
    }

    /** Ends the request's loading and tells how it went. */
    public class ResultObserver extends DisposableSingleObserver<ResultWithOutData> {
        /**
         * Message shown on success; the call and charge branches each pass their own.
         */
        public final String successMessage;

        public ResultObserver(String successMessage) {
            this.successMessage = successMessage;
        }

        @Override
        public void onSuccess(ResultWithOutData result) {
            // The loading state is stopped before the snackbar on success and before handleError
            // on failure, so the button never stays busy.
            requestButton.stopLoading();
            ((BaseActivity) requireActivity()).showSuccessSnackbar(successMessage);
        }

        @Override
        public void onError(Throwable e) {
            requestButton.stopLoading();
            // The failure goes to BaseFragment's handleError for display.
            handleError(e);
        }
    }
}
