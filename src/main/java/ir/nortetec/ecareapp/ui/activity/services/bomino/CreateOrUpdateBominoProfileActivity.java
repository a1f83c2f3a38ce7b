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

import k.b.m_2;
import k.b.n_2;

import ir.nortetec.ecareapp.utils.AppUtils;
import ir.nortetec.ecareapp.utils.DeviceUtils;

import ir.nortetec.ecareapp.ui.common.ImeiInfoProvider;
import ir.nortetec.ecareapp.data.api.ApiClient2;
import ir.nortetec.ecareapp.data.api.DataManager;
import ir.nortetec.ecareapp.data.api.CreateBominoProfileCall;
import ir.nortetec.ecareapp.data.api.UpdateBominoProfileCall;
import ir.nortetec.ecareapp.ui.activity.services.bomino.CreateOrUpdateBominoProfileActivity.BirthdayPickerListener;
import ir.nortetec.ecareapp.ui.activity.services.bomino.CreateOrUpdateBominoProfileActivity.ChildNameWatcher;
import ir.nortetec.ecareapp.ui.activity.services.bomino.CreateOrUpdateBominoProfileActivity.CreateProfileObserver;
import ir.nortetec.ecareapp.ui.activity.services.bomino.CreateOrUpdateBominoProfileActivity.NameIconClickListener;
import ir.nortetec.ecareapp.ui.activity.services.bomino.CreateOrUpdateBominoProfileActivity.OtpRequestObserver;
import ir.nortetec.ecareapp.ui.activity.services.bomino.CreateOrUpdateBominoProfileActivity.PhoneIconClickListener;
import ir.nortetec.ecareapp.ui.activity.services.bomino.CreateOrUpdateBominoProfileActivity.PhoneNumberWatcher;
import ir.nortetec.ecareapp.ui.activity.services.bomino.CreateOrUpdateBominoProfileActivity.UpdateProfileObserver;
import ir.nortetec.ecareapp.ui.common.DatePickerBuilder;
import ir.nortetec.ecareapp.utils.CommonUtils;

/**
 * Form that either creates a new Bomino child profile or, when "is_update_profile" is set, edits
 * one whose current values come in as intent extras.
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
     * Read from the intent in onCreate; chooses the update or create path in onClick, saveProfile
     * and updateConfirmButton.
     */
    public boolean isUpdateProfile = false;
    public Unbinder unbinder;
    public k.b.t.a compositeDisposable = new k.b.t.a();
    /**
     * Holds the birthday in the "yyyy-MM-dd" form it arrives in, not the displayed text; it is
     * compared against the original extra to detect changes.
     */
    public String birthday = "";
    public String otpCode = "";
    /**
     * Set once an OTP request has been sent, so saveProfile attaches otpCode to the body.
     */
    public boolean otpSent = false;
    /**
     * Only a number reported valid by notifyValidity is kept here; an invalid one leaves it empty,
     * which disables the confirm button.
     */
    public String phoneNumber = "";
    public String placeholder = "";
    public String password = "";

    public OtpBottomSheet otpSheet = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_or_update_bomino_profile);
        Map bindings = ButterKnife.BINDINGS;
        // Binding must follow setContentView, or the views to bind are not yet in the decor view.
        unbinder = ButterKnife.bind(this, getWindow().getDecorView());
        // A fresh container per creation so disposeSafely in onDestroy only drops this instance's
        // requests.
        compositeDisposable = new k.b.t.a();

        etChildPhoneNum.setPhoneNumberListener(this);
        etChildName.setNextFocusDownId(R.id.tv_child_birthday);

        etChildName.addTextChangedListener(new ChildNameWatcher(this));

        etChildPhoneNum.addTextChangedListener(new PhoneNumberWatcher(this));

        tilChildName.setStartIconOnClickListener(new NameIconClickListener(this));

        tilChildPhoneNum.setStartIconOnClickListener(new PhoneIconClickListener(this));

        // Start icons are hidden at first; the watchers added above are given the activity and may
        // show them.
        tilChildName.setStartIconVisible(false);

        tilChildPhoneNum.setStartIconVisible(false);

        isUpdateProfile = getIntent().getBooleanExtra("is_update_profile", false);

        // Update mode prefills the form from extras; create mode leaves it empty.
        if (!(getIntent() == null) && isUpdateProfile) {
            etChildName.setText(getIntent().getStringExtra("bomino_profile_name"));
            String inputBirthdayFormat = "yyyy-MM-dd";
            String profileBirthday = getIntent().getStringExtra("bomino_profile_birthday");
            // An unparseable birthday is shown as the unknown string, but the raw extra is still
            // kept in birthday and sent unchanged on save.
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
                        ? new ImeiInfoProvider(birthdate.getTime()).toDateText()
                        : MciApp.instance.getString(R.string.unknown_reward);
                tvChildBirthday.setText(birthDateText);

                birthday = profileBirthday;
            }
            String profilePhoneNumber = getIntent().getStringExtra("bomino_profile_phone_number");
            etChildPhoneNum.setText(profilePhoneNumber);
            // Set directly here, since notifyValidity may not run for the prefilled text.
            phoneNumber = profilePhoneNumber;
        }
        toolbar.setText(getString(isUpdateProfile ? R.string.edit_info : R.string.add_new_child));
    }

    @OnClick({R.id.tv_child_birthday, R.id.btn_confirm, R.id.toolbar_back_iv})
    @Override
    public void onClick(View view) {
        // All three clicks are gated by isClickAllowed, so rapid repeats are ignored.
        if (isClickAllowed()) {
            switch (view.getId()) {
                case R.id.toolbar_back_iv:
                    onBackPressed();
                    break;
                case R.id.btn_confirm:

                    String ownPhoneNumber = DeviceUtils.getCurrentMsisdn(this);
                    // A number other than the user's own (or the stored one) has to be confirmed by OTP first
                    boolean isOwnMsisdn = false;
                    // On update, neither the stored number nor the user's own one needs OTP; on
                    // create, only the user's own number skips it.
                    if (isUpdateProfile) {
                        String originalPhoneNumber = getIntent().getStringExtra("bomino_profile_phone_number");
                        if (!phoneNumber.equals(originalPhoneNumber) && !phoneNumber.equals(ownPhoneNumber)) {
                            isOwnMsisdn = true;
                        }
                    } else if (!phoneNumber.equals(ownPhoneNumber)) {
                        isOwnMsisdn = true;
                    }
                    if (isOwnMsisdn) {
                        showLoading();
                        OtpRequestBody body = new OtpRequestBody();
                        body.setPhoneNumber(phoneNumber);
                        body.setAppCode("YOUR_APP_CODE");
                        // The OTP request is retried up to 2 times 2000 apart, runs on the
                        // k.b.y.a.b scheduler and delivers results on the k.b.s.a.a.a() one.
                        n_2 otpRequest = CommonUtils.retryWithDelay(2, 2000, DataManager.getInstance().getAuthService().requestOtp(body))
                                .n(k.b.y.a.b)
                                .i(k.b.s.a.a.a());
                        OtpRequestObserver otpObserver = new OtpRequestObserver(this);
                        otpRequest.b(otpObserver);
                        // Added to the container so the request is dropped if the activity is
                        // destroyed first.
                        compositeDisposable.c(otpObserver);
                        // Set when the request is sent, not when it succeeds; the later
                        // saveProfile call will include otpCode whatever it holds then.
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
                    // maxYear is -1 and minYear 1370, which sit with persianCalendar set to true
                    // below.
                    builder.maxYear = -1;
                    builder.displayMode = 2;
                    int brandDeepAccent = g.i.c.a.b(this, R.color.brandDeepAccent);
                    builder.accentColor = brandDeepAccent;
                    builder.textColor = getResources().getColor(R.color.colorText);
                    boolean isPersianDatePicker = true;
                    builder.persianCalendar = isPersianDatePicker;
                    builder.listener = new BirthdayPickerListener(this);
                    builder.show();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void notifyValidity(boolean isValid, String phoneNumber) {
        // Confirm-button state is recomputed on every validity change, valid or not.
        if (isValid) {
            this.phoneNumber = phoneNumber;
            etChildPhoneNum.setBackground(g.i.c.a.d(this,
                    R.drawable.bg_round_container_color));
        } else {
            this.phoneNumber = "";
            etChildPhoneNum.setBackground(g.i.c.a.d(this,
                    R.drawable.bg_white_with_error));
        }
        updateConfirmButton();
    }

    /**
     * Sends the create or update request; password and otpCode are attached only when set, so
     * empty values are never sent.
     */
    public final void saveProfile() {
        if (isUpdateProfile) {
            // Without a "profile_id" extra an update sends nothing and shows no loading.
            String bominoId = getIntent().getStringExtra("profile_id");
            String passwordId = getIntent().getStringExtra("bomino_password");
            // Read again on each save, so an extra present in the intent replaces any password set
            // earlier.
            if (passwordId != null) {
                password = getIntent().getStringExtra("bomino_password");
            }
            if (bominoId != null) {
                showLoading();
                UpdateProfileBominoBody body = new UpdateProfileBominoBody(etChildName.getEditableText()
                        .toString(), birthday, phoneNumber, bominoId);
                // Both branches set the password the same way; only the OTP code depends on
                // otpSent.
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
                ApiClient2 apiClient = DataManager.getInstance().getRequestFactory();
                n_2 request = n_2.e(new UpdateBominoProfileCall(apiClient, body));
                m_2 scheduler = k.b.y.a.b;
                // Retried up to 2 times 2000 apart on k.b.y.a.b, with results delivered on the
                // k.b.s.a.a.a() scheduler.
                n_2 call = CommonUtils.retryWithDelayOn(2, 2000,
                        CommonUtils.handleErrors(apiClient, CommonUtils.applySchedulers(request.n(scheduler), scheduler)), scheduler)
                        .i(k.b.s.a.a.a());
                UpdateProfileObserver observer = new UpdateProfileObserver(this);
                call.b(observer);
                compositeDisposable.c(observer);
            }
        } else {
            showLoading();
           String passwordId = getIntent().getStringExtra("bomino_password");
            if (passwordId != null) {
                password = getIntent().getStringExtra("bomino_password");
            }
            BominoCreateProfileBody body = new BominoCreateProfileBody(etChildName.getEditableText()
                    .toString(), birthday, phoneNumber);
            // An OTP code goes with every create that followed an OTP request, with or without a
            // password.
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
            ApiClient2 apiClient = DataManager.getInstance().getRequestFactory();
            n_2 request = n_2.e(new CreateBominoProfileCall(apiClient, body));
            m_2 scheduler = k.b.y.a.b;
            n_2 call = CommonUtils.retryWithDelayOn(2, 2000,
                    CommonUtils.handleErrors(apiClient, CommonUtils.applySchedulers(request.n(scheduler), scheduler)), scheduler)
                    .i(k.b.s.a.a.a());
            CreateProfileObserver observer = new CreateProfileObserver(this);
            call.b(observer);
            compositeDisposable.c(observer);
        }
    }

    /**
     * In update mode the button needs at least one changed value; in both modes the name needs
     * more than 2 characters and the number must be valid, and create mode also needs a birthday
     * picked.
     */
    public final void updateConfirmButton() {
        if (!(getIntent() == null) && isUpdateProfile) {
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
        // Pending requests are disposed before the views are unbound, so their observers stop
        // receiving results.
        disposeSafely(compositeDisposable);
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Shared error handler for the observers. A null throwable dismisses the OTP sheet.
     */
    public static void handleError(CreateOrUpdateBominoProfileActivity t, Throwable throwable) {
        if (throwable == null && t.otpSheet != null) {
            t.otpSheet.dismiss();
        }
        // Server errors other than code 1203 close the OTP sheet; the rest are shown inside it
        if (throwable instanceof MCIException && ((MCIException) throwable).subCode != 1203) {
            t.showError(throwable);
            if (t.otpSheet != null) {
                t.otpSheet.dismiss();
            }
        } else {
            if (t.otpSheet != null) {
                t.otpSheet.onError(throwable);
                t.otpSheet.loadingButton.setEnabled(true);
                t.otpSheet.loadingButton.stopLoading();
            }
        }
    }
}
