/*
 * Lets the user add a child profile or edit an existing one, chosen by the "is_update_profile"
 * intent extra, and returns the outcome to the caller through setResult before finishing. onCreate
 * fills the form from intent extras in edit mode. The text watchers, the phone validator callback
 * and the date picker all funnel into updateConfirmButton, which gates the confirm button. Confirm
 * either calls saveProfile directly, or first requests an OTP for a number that is not the
 * device's own, opens OtpBottomSheet, and calls saveProfile once a code is entered. The fields
 * birthday, phoneNumber, otpSent, otpCode and password carry the form state into the request
 * bodies, and each request's observer goes into compositeDisposable, which onDestroy disposes.
 */
package ir.nortetec.ecareapp.ui.activity.services.bomino;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ir.nortetec.ecareapp.MciApp;
import ir.nortetec.ecareapp.R;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import androidx.core.content.ContextCompat;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;
import ir.nortetec.ecareapp.ui.listener.ActivationListener;
import ir.nortetec.ecareapp.ui.widgets.LoadingButton;
import ir.nortetec.ecareapp.data.model.ResultWithOutData;
import ir.nortetec.ecareapp.data.model.login.OtpRequestBody;
import ir.nortetec.ecareapp.data.model.bomino.BominoCreateProfileBody;
import ir.nortetec.ecareapp.data.model.bomino.UpdateProfileBominoBody;
import ir.nortetec.ecareapp.network.core.MCIException;
import ir.nortetec.ecareapp.ui.activity.BaseActivity;
import ir.nortetec.ecareapp.ui.fragment.OtpBottomSheet;
import ir.nortetec.ecareapp.ui.widgets.PhoneNumberEditText;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;


import ir.nortetec.ecareapp.utils.AppUtils;
import ir.nortetec.ecareapp.utils.DeviceUtils;

import ir.nortetec.ecareapp.calendar.PersianDate;
import ir.nortetec.ecareapp.data.api.RequestFactory;
import ir.nortetec.ecareapp.data.api.DataManager;
import ir.nortetec.ecareapp.data.api.CreateBominoProfileCall;
import ir.nortetec.ecareapp.data.api.UpdateBominoProfileCall;
import ir.nortetec.ecareapp.ui.common.DatePickerBuilder;
import ir.nortetec.ecareapp.utils.CommonUtils;

/**
 * Implements PhoneNumberEditText.PhoneNumberListener so that etChildPhoneNum reports each validity
 * verdict through onValidated.
 */
public class CreateOrUpdateBominoProfileActivity extends BaseActivity implements View.OnClickListener, PhoneNumberEditText.PhoneNumberListener {

    public static final String TAG =
            CreateOrUpdateBominoProfileActivity.class.getSimpleName();

    @BindView(R.id.toolbar_title_tv)
    public TextView toolbar;
    @BindView(R.id.et_child_name)
    public TextInputEditText etChildName;
    @BindView(R.id.til_child_name)
    public TextInputLayout tilChildName;
    @BindView(R.id.tv_child_birthday)
    public TextView tvChildBirthday;
    @BindView(R.id.et_child_phone_num)
    public PhoneNumberEditText etChildPhoneNum;
    @BindView(R.id.til_child_phone_num)
    public TextInputLayout tilChildPhoneNum;
    @BindView(R.id.btn_confirm)
    public MaterialButton btnConfirm;

    /**
     * False means create mode. It is read once in onCreate and then consulted by onClick,
     * saveProfile and updateConfirmButton.
     */
    public boolean isUpdateProfile = false;
    public Unbinder unbinder;
    public CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Birthday as sent to the server, in yyyy-MM-dd. It stays empty until a date is picked or
     * loaded in edit mode.
     */
    public String birthday = "";
    public String otpCode = "";
    /**
     * Set once an OTP request is under way and reset if that request fails. saveProfile adds
     * otpCode to the body only while this is true.
     */
    public boolean otpSent = false;
    /**
     * Holds only a number that passed validation, or the stored one in edit mode. A failed
     * validation empties it, which keeps confirm disabled.
     */
    public String phoneNumber = "";
    public String placeholder = "";
    public String password = "";

    /**
     * Created only after an OTP request succeeds. saveProfile and handleError close it or show
     * errors in it when it exists.
     */
    public OtpBottomSheet otpSheet = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_or_update_bomino_profile);
        // Binding must come before the listener setup below, because the bound view fields are
        // null until then.
        unbinder = ButterKnife.bind(this, getWindow().getDecorView());
        // A fresh container for this screen's requests, disposed in onDestroy.
        compositeDisposable = new CompositeDisposable();

        etChildPhoneNum.setPhoneNumberListener(this);
        etChildName.setNextFocusDownId(R.id.tv_child_birthday);

        etChildName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // the clear icon shows while there is a name
                tilChildName.setStartIconVisible(s.length() > 0);
                updateConfirmButton();
            }
        });

        etChildPhoneNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                tilChildPhoneNum.setStartIconVisible(s.length() > 0);
            }
        });

        // Each field's start icon acts as a clear button. Clearing the name also re-runs
        // updateConfirmButton through the name watcher.
        tilChildName.setStartIconOnClickListener(v -> etChildName.setText(""));

        tilChildPhoneNum.setStartIconOnClickListener(v -> etChildPhoneNum.setText(""));

        tilChildName.setStartIconVisible(false);

        tilChildPhoneNum.setStartIconVisible(false);

        // A missing extra yields false, so the screen opens in create mode.
        isUpdateProfile = getIntent().getBooleanExtra("is_update_profile", false);

        if (!(getIntent() == null) && isUpdateProfile) {
            etChildName.setText(getIntent().getStringExtra("bomino_profile_name"));
            String inputBirthdayFormat = "yyyy-MM-dd";
            String profileBirthday = getIntent().getStringExtra("bomino_profile_birthday");
            // The stored birthday is expected as yyyy-MM-dd. A value such as 2015-03-21 is parsed,
            // converted to a PersianDate, and only the first space-separated token of its
            // formatted text is shown. If parsing fails, the unknown_reward text is shown instead.
            // Either way, birthday keeps the raw string, so updateConfirmButton compares it
            // against the stored value.
            if (profileBirthday != null) {
                SimpleDateFormat sdf = new SimpleDateFormat(inputBirthdayFormat);
                Date birthdate = null;
                try {
                    birthdate = sdf.parse(profileBirthday);
                } catch (ParseException e) {
                    e.toString();
                    e.printStackTrace();
                }
                String birthDateText = birthdate != null
                        ? new PersianDate(birthdate.getTime()).format().split(" ")[0]
                        : MciApp.instance.getString(R.string.unknown_reward);
                tvChildBirthday.setText(birthDateText);

                birthday = profileBirthday;
            }
            // phoneNumber is assigned directly from the extra, so in edit mode it matches the
            // stored number until onValidated reports otherwise.
            String profilePhoneNumber = getIntent().getStringExtra("bomino_profile_phone_number");
            etChildPhoneNum.setText(profilePhoneNumber);
            phoneNumber = profilePhoneNumber;
        }
        toolbar.setText(getString(isUpdateProfile ? R.string.edit_info : R.string.add_new_child));
    }

    @OnClick({R.id.tv_child_birthday, R.id.btn_confirm, R.id.toolbar_back_iv})
    @Override
    public void onClick(View view) {
        // Taps are ignored whenever isClickAllowed() returns false.
        if (isClickAllowed()) {
            switch (view.getId()) {
                case R.id.toolbar_back_iv:
                    onBackPressed();
                    break;
                case R.id.btn_confirm:

                    String ownPhoneNumber = DeviceUtils.getCurrentMsisdn(this);
                    // A number other than the user's own (or the stored one) has to be confirmed by OTP first
                    boolean isOwnMsisdn = false;
                    // The flag is true exactly when an OTP is needed. For example, in create mode
                    // a child number B on a device whose own number is A sets it. In edit mode,
                    // keeping the stored number or entering the device's own number leaves it
                    // false and saves directly.
                    if (isUpdateProfile) {
                        String originalPhoneNumber = getIntent().getStringExtra("bomino_profile_phone_number");
                        if (!phoneNumber.equals(originalPhoneNumber) && !phoneNumber.equals(ownPhoneNumber)) {
                            isOwnMsisdn = true;
                        }
                    } else if (!phoneNumber.equals(ownPhoneNumber)) {
                        isOwnMsisdn = true;
                    }
                    if (isOwnMsisdn) {
                        // The loading dialog stays up until the OTP request succeeds or fails.
                        showLoadingDialog();
                        OtpRequestBody body = new OtpRequestBody();
                        body.setPhoneNumber(phoneNumber);
                        body.setAppCode("YOUR_APP_CODE");
                        // The OTP request is retried up to 2 times 2000 apart.
                        Single<ResultWithOutData> otpRequest = CommonUtils.retryWithDelay(2, 2000, DataManager.getInstance().getAuthService().requestOtp(body))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread());
                        // another person's number: the code sent to it is asked for, then the profile is saved
                        DisposableSingleObserver<ResultWithOutData> otpObserver = new DisposableSingleObserver<ResultWithOutData>() {
                            @Override
                            public void onSuccess(ResultWithOutData result) {
                                // The sheet's presenter receives the typed code. Storing it in
                                // otpCode before calling saveProfile is what lets the create or
                                // update body carry it.
                                dismissLoadingDialog();
                                otpSheet = new OtpBottomSheet(CreateOrUpdateBominoProfileActivity.this);
                                otpSheet.headerText = getString(isUpdateProfile ? R.string.edit_info : R.string.add_new_child);
                                otpSheet.presenter = new ActivationListener<String, LoadingButton>() {
                                    @Override
                                    public void onActivate(String code, LoadingButton button) {
                                        otpCode = code;
                                        saveProfile();
                                    }
                                };
                                // The "xx" placeholder in the prompt text is replaced with the
                                // number the code was sent to.
                                otpSheet.showOtpDialog(getString(R.string.enter_otp_bomino).replace("xx", phoneNumber), getString(R.string.confirm));
                            }

                            @Override
                            public void onError(Throwable e) {
                                dismissLoadingDialog();
                                // Resetting otpSent keeps a later saveProfile from sending an
                                // otpCode that was never issued.
                                otpSent = false;
                                showErrorMessage(e);
                            }
                        };
                        // The request runs on the io scheduler and delivers on the main thread.
                        // Its callbacks therefore cannot run before this handler returns, so the
                        // otpSent = true below is always set first, and an onError reset lands
                        // after it.
                        otpRequest.subscribe(otpObserver);
                        // Added to compositeDisposable so that onDestroy cancels a pending
                        // request, and its callbacks never touch a destroyed screen.
                        compositeDisposable.add(otpObserver);
                        otpSent = true;
                    } else {
                        saveProfile();
                    }
                    break;
                case R.id.tv_child_birthday:
                    DatePickerBuilder builder = new DatePickerBuilder(this);
                    builder.positiveText = getString(R.string.confirm);
                    builder.negativeText = getString(R.string.cancel_btn);
                    builder.minYear = 1370;
                    int background_color2 = getResources().getColor(R.color.background_color2);
                    builder.backgroundColor = background_color2;
                    builder.maxYear = -1;
                    builder.displayMode = 2;
                    int brandDeepAccent = ContextCompat.getColor(this, R.color.brandDeepAccent);
                    builder.accentColor = brandDeepAccent;
                    builder.textColor = getResources().getColor(R.color.colorText);
                    boolean isPersianDatePicker = true;
                    builder.persianCalendar = isPersianDatePicker;
                    // Locale.US keeps the stored birthday in ASCII digits whatever the device
                    // locale. The button is re-checked afterwards, since create mode needs a
                    // non-empty birthday label.
                    builder.listener = date -> {
                        // the birthday is sent as a Gregorian date and shown as the Persian one
                        birthday = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).format(new Date(date.getTimeInMillis()));
                        tvChildBirthday.setText(date.format().split(" ")[0]);
                        updateConfirmButton();
                    };
                    builder.show();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onValidated(boolean isValid, String phoneNumber) {
        if (isValid) {
            this.phoneNumber = phoneNumber;
            etChildPhoneNum.setBackground(ContextCompat.getDrawable(this,
                    R.drawable.bg_round_container_color));
        } else {
            this.phoneNumber = "";
            etChildPhoneNum.setBackground(ContextCompat.getDrawable(this,
                    R.drawable.bg_white_with_error));
        }
        updateConfirmButton();
    }

    /**
     * Builds the create or update body from the current form state and posts it. It is called
     * directly by confirm, or from the OTP sheet after a code is entered. The password comes from
     * the "bomino_password" extra when present and is added only when non-empty. The OTP code is
     * added only when otpSent is true.
     */
    public final void saveProfile() {
        if (isUpdateProfile) {
            String bominoId = getIntent().getStringExtra("profile_id");
            String passwordId = getIntent().getStringExtra("bomino_password");
            if (passwordId != null) {
                password = getIntent().getStringExtra("bomino_password");
            }
            // In edit mode a missing "profile_id" extra means nothing is sent and no loading
            // dialog appears.
            if (bominoId != null) {
                showLoadingDialog();
                UpdateProfileBominoBody body = new UpdateProfileBominoBody(etChildName.getEditableText()
                        .toString(), birthday, phoneNumber, bominoId);
                if (otpSent) {
                    if (!password.isEmpty()) {
                        body.setPassword(password);
                    }
                    body.setOtpCode(otpCode);
                } else {
                    if (!password.isEmpty()) {
                        body.setPassword(password);
                    }
                }
                // The request runs UpdateBominoProfileCall on the io scheduler and passes through
                // CommonUtils.applySchedulers and handleErrors before the retry wrapper.
                RequestFactory apiClient = DataManager.getInstance().getRequestFactory();
                Single<ResultWithOutData> request = Single.fromCallable(new UpdateBominoProfileCall(apiClient, body));
                Scheduler scheduler = Schedulers.io();
                // Retried up to 2 times 2000 apart, with results delivered on the main thread.
                Single<ResultWithOutData> call = CommonUtils.retryWithDelayOn(2, 2000,
                        CommonUtils.handleErrors(apiClient, CommonUtils.applySchedulers(request.subscribeOn(scheduler), scheduler)), scheduler)
                        .observeOn(AndroidSchedulers.mainThread());
                DisposableSingleObserver<ResultWithOutData> observer = new DisposableSingleObserver<ResultWithOutData>() {
                    @Override
                    public void onSuccess(ResultWithOutData result) {
                        dismissLoadingDialog();
                        // The OTP sheet exists only when a code was requested, so it is closed
                        // only then. The caller then receives the new name and number under the
                        // "_updated" keys.
                        if (otpSheet != null) otpSheet.dismiss();
                        Intent data = new Intent();
                        data.putExtra("bomino_update_profile_successfully", true);
                        data.putExtra("bomino_profile_name_updated", etChildName.getEditableText().toString());
                        data.putExtra("bomino_profile_phone_number_updated", phoneNumber);
                        setResult(RESULT_OK, data);
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoadingDialog();
                        // Errors go through handleError so they appear inside the OTP sheet when
                        // one is open.
                        handleError(CreateOrUpdateBominoProfileActivity.this, e);
                    }
                };
                call.subscribe(observer);
                compositeDisposable.add(observer);
            }
        } else {
            showLoadingDialog();
           String passwordId = getIntent().getStringExtra("bomino_password");
            if (passwordId != null) {
                password = getIntent().getStringExtra("bomino_password");
            }
            BominoCreateProfileBody body = new BominoCreateProfileBody(etChildName.getEditableText()
                    .toString(), birthday, phoneNumber);
            if (otpSent) {
                if (!password.isEmpty()) {
                    body.setOtpCode(otpCode);
                    body.setPassword(password);
                } else {
                    body.setOtpCode(otpCode);
                }
            } else {
                if (!password.isEmpty()) {
                    body.setPassword(password);
                }
            }
            RequestFactory apiClient = DataManager.getInstance().getRequestFactory();
            Single<ResultWithOutData> request = Single.fromCallable(new CreateBominoProfileCall(apiClient, body));
            Scheduler scheduler = Schedulers.io();
            // Built the same way as the update request, but with CreateBominoProfileCall.
            Single<ResultWithOutData> call = CommonUtils.retryWithDelayOn(2, 2000,
                    CommonUtils.handleErrors(apiClient, CommonUtils.applySchedulers(request.subscribeOn(scheduler), scheduler)), scheduler)
                    .observeOn(AndroidSchedulers.mainThread());
            // the new profile's number and id go back for the plan step
            DisposableSingleObserver<ResultWithOutData> observer = new DisposableSingleObserver<ResultWithOutData>() {
                @Override
                public void onSuccess(ResultWithOutData result) {
                    dismissLoadingDialog();
                    if (otpSheet != null) otpSheet.dismiss();
                    Intent data = new Intent();
                    data.putExtra("bomino_add_new_profile", true);
                    data.putExtra("bomino_child_number", phoneNumber);
                    // The result data is read as a Map. If it has no "bominoProfileId" key,
                    // String.valueOf turns the null into the text "null".
                    data.putExtra("bomino_profile_id", String.valueOf(((java.util.Map) result.getResult().getData()).get("bominoProfileId")));
                    setResult(RESULT_OK, data);
                    finish();
                }

                @Override
                public void onError(Throwable e) {
                    dismissLoadingDialog();
                    handleError(CreateOrUpdateBominoProfileActivity.this, e);
                }
            };
            call.subscribe(observer);
            compositeDisposable.add(observer);
        }
    }

    /**
     * Re-evaluates whether confirm may be pressed. It runs after every name change, date pick and
     * phone validation.
     */
    public final void updateConfirmButton() {
        if (!(getIntent() == null) && isUpdateProfile) {
            // && binds tighter than ||, so the button is disabled in three cases: all three fields
            // equal the stored values, the name has two characters or fewer, or phoneNumber is
            // empty. For example, renaming "Sara" to "Sarah" with the same birthday and number
            // enables it, while "Sa" disables it. If the stored name is null, only the length and
            // number checks apply.
            String profileName = getIntent().getStringExtra("bomino_profile_name");
            String profileBirthday = getIntent().getStringExtra("bomino_profile_birthday");
            String profilePhoneNumber = getIntent().getStringExtra("bomino_profile_phone_number");

            // Nothing changed, or the name or number is not valid
            if (profileName != null && etChildName.getEditableText().toString().equals(profileName) &&
                    birthday.equals(profileBirthday) && phoneNumber.equals(profilePhoneNumber) ||
                    etChildName.getEditableText().length() <= 2 || phoneNumber.isEmpty()) {
                btnConfirm.setEnabled(false);
            } else {
                btnConfirm.setEnabled(true);
            }
        } else {
            // Create mode needs a name longer than two characters, a shown birthday and a
            // validated number. The length check already implies the isEmpty check.
            if (!etChildName.getEditableText().toString().isEmpty() &&
                    etChildName.getEditableText().length() > 2
                    && !tvChildBirthday.getText().toString().isEmpty() && !phoneNumber.isEmpty())
                btnConfirm.setEnabled(true);
            else
                btnConfirm.setEnabled(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending requests are disposed before the views are unbound, so no callback reaches the
        // cleared view fields.
        disposeSubscription(compositeDisposable);
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Static, so the observers pass in the activity. It decides whether an error closes the OTP
     * sheet or is shown inside it.
     */
    public static void handleError(CreateOrUpdateBominoProfileActivity t, Throwable throwable) {
        // A null throwable closes an open sheet and then still takes the else branch below, since
        // null is not an MCIException.
        if (throwable == null && t.otpSheet != null) {
            t.otpSheet.dismiss();
        }
        // Server errors other than code 1203 close the OTP sheet; the rest are shown inside it, or as a message without one
        if (throwable instanceof MCIException && ((MCIException) throwable).subCode != 1203) {
            t.showErrorMessage(throwable);
            if (t.otpSheet != null) {
                t.otpSheet.dismiss();
            }
        } else {
            if (t.otpSheet != null) {
                // The sheet stays open with the error, and its button is re-enabled and stops
                // loading so the code can be entered again.
                t.otpSheet.onError(throwable);
                t.otpSheet.loadingButton.setEnabled(true);
                t.otpSheet.loadingButton.stopLoading();
            } else {
                t.showErrorMessage(throwable);
            }
        }
    }
}
