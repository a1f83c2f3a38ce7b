package ir.nortetec.ecareapp.ui.fragment.reset_password;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.model.EditPasswordBody;
import ir.nortetec.ecareapp.data.model.ResultWithOutData;
import ir.nortetec.ecareapp.data.model.SettingPasswordBody;
import ir.nortetec.ecareapp.data.model.login.OtpRequestBody;
import ir.nortetec.ecareapp.ui.activity.BaseActivity;
import ir.nortetec.ecareapp.ui.activity.home_menu.PasswordManagerActivity;
import ir.nortetec.ecareapp.ui.widgets.LoadingButton;

import ir.nortetec.ecareapp.utils.CommonUtils;
import ir.nortetec.ecareapp.utils.DeviceUtils;
import ir.nortetec.ecareapp.utils.PreferenceStore;
import ir.nortetec.ecareapp.utils.PreferenceStore.PreferenceKey;
import ir.nortetec.ecareapp.data.mapper.ProfileMapper;
import ir.nortetec.ecareapp.data.api.DataManager;
import ir.nortetec.ecareapp.data.api.EditPasswordCallable;
import ir.nortetec.ecareapp.data.repository.PasswordRepository;
import ir.nortetec.ecareapp.data.api.SetPasswordCallable;
import ir.nortetec.ecareapp.ui.fragment.BaseFragment;
import ir.nortetec.ecareapp.ui.fragment.reset_password.PasswordManagerFragment.EditPasswordObserver;
import ir.nortetec.ecareapp.ui.fragment.reset_password.PasswordManagerFragment.ForgetPassListener;
import ir.nortetec.ecareapp.ui.fragment.reset_password.PasswordManagerFragment.NewPasswordWatcher;
import ir.nortetec.ecareapp.ui.fragment.reset_password.PasswordManagerFragment.OldPasswordWatcher;
import ir.nortetec.ecareapp.ui.fragment.reset_password.PasswordManagerFragment.RepeatPasswordWatcher;
import ir.nortetec.ecareapp.ui.fragment.reset_password.PasswordManagerFragment.SetPasswordObserver;
import ir.nortetec.ecareapp.ui.fragment.reset_password.PasswordManagerFragment.ShowNewPassTouchListener;
import ir.nortetec.ecareapp.ui.fragment.reset_password.PasswordManagerFragment.ShowOldPassTouchListener;
import ir.nortetec.ecareapp.ui.fragment.reset_password.PasswordManagerFragment.ShowRepeatedPassTouchListener;

/**
 * Sets or changes the account password. The IS_PASS_SET extra picks the mode. When it is true, the
 * old-password row and the forget link show and submit sends an edit. Otherwise submit sets a
 * first password. Forget requests an OTP and then replaces this fragment with OtpToResetFragment.
 */
public class PasswordManagerFragment extends BaseFragment implements View.OnClickListener {

    public static final String TAG = PasswordManagerFragment.class.getSimpleName();

    @BindView
    public EditText oldPassEt;

    @BindView
    public EditText newPassEt;

    @BindView
    public EditText repeatPassEt;

    @BindView
    public TextView forgetPassTv;

    @BindView
    public TextView errorTv;

    @BindView
    public TextView equalityErrorTv;

    @BindView
    public TextView hintTv;

    @BindView
    public LoadingButton submitBtn;

    @BindView
    public ImageView showNewPassIv;

    @BindView
    public ImageView showRepeatedPassIv;

    @BindView
    public ImageView showOldPassIv;

    @BindView
    public RelativeLayout oldPassRl;

    /**
     * Submit sends these strings exactly as they stand, and each starts empty.
     */
    public boolean isPasswordSet = false;
    public String newPassword = "";
    public String oldPassword = "";
    public String repeatPassword = "";
    public boolean showNewPass = false;
    public boolean showOldPass = false;
    public boolean showRepeatedPass = false;

    /**
     * Created once, at field initialisation, and disposed in onDestroyView. A disposed
     * CompositeDisposable disposes anything added to it later at once.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    public Unbinder ui;

    // At least 8 characters with a digit, a lower-case and an upper-case letter and no whitespace.
    public static boolean isPasswordValid(PasswordManagerFragment fragment, String password) {
        // Examples: "Passw0rd" matches, with 8 characters, a digit, a lower-case and an upper-case
        // letter. "Pass w0rd" fails on the space, and "Pa55w0r" fails with only 7 characters.
        return password.matches("(?=.*[0-9])(?=.*[a-z])(?=.*[A-Z])(?=\\S+$).{8,}");
    }

    @Override
    public void onViewCreated(View target, Bundle savedInstanceState) {
        // If the extra is missing this defaults to false, which is set-password mode. The value is
        // also stored under LOGIN_BY_PASS.
        isPasswordSet = getActivity().getIntent().getBooleanExtra("IS_PASS_SET", false);
        PreferenceStore.putBoolean(getContext(), PreferenceKey.LOGIN_BY_PASS, isPasswordSet);

        if (isPasswordSet) {
            forgetPassTv.setVisibility(View.VISIBLE);
            oldPassRl.setVisibility(View.VISIBLE);
            // The "xxxx" in the resource is replaced with the device's mobile number in both
            // modes.
            hintTv.setText(getString(R.string.edit_pass_hint).replace("xxxx", DeviceUtils.getCurrentMsisdn(getContext())));
        } else {
            forgetPassTv.setVisibility(View.GONE);
            oldPassRl.setVisibility(View.GONE);
            hintTv.setText(getString(R.string.set_pass_hint).replace("xxxx", DeviceUtils.getCurrentMsisdn(getContext())));
        }

        oldPassEt.addTextChangedListener(new OldPasswordWatcher(this));
        newPassEt.addTextChangedListener(new NewPasswordWatcher(this));
        repeatPassEt.addTextChangedListener(new RepeatPasswordWatcher(this));

        // setOnClickListener replaces any click listener the view already had, so
        // ForgetPassListener handles forgetPassTv taps.
        forgetPassTv.setOnClickListener(new ForgetPassListener(this));
        showNewPassIv.setOnTouchListener(new ShowNewPassTouchListener(this));
        showOldPassIv.setOnTouchListener(new ShowOldPassTouchListener(this));
        showRepeatedPassIv.setOnTouchListener(new ShowRepeatedPassTouchListener(this));
    }

    public final void sendOtpRequest() {
        ((BaseActivity) requireActivity()).showLoadingDialog();

        OtpRequestBody body = new OtpRequestBody();
        body.setPhoneNumber(DeviceUtils.getCurrentMsisdn(getContext()));
        body.setAppCode("APP_CODE_PLACEHOLDER");

        // Work runs on io and results arrive on the main thread, where the dialog and navigation
        // must be handled.
        disposables.add(CommonUtils.retryWithDelay(2, 2000, DataManager.getInstance().getAuthService().requestOtp(body))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<ResultWithOutData>() {
                    @Override
                    public void onError(Throwable e) {
                        ((BaseActivity) requireActivity()).dismissLoadingDialog();
                        handleError(e);
                    }

                    @Override
                    public void onSuccess(ResultWithOutData resultWithOutData) {
                        ((BaseActivity) requireActivity()).dismissLoadingDialog();
                        openOtpFragment(body.getPhoneNumber());
                    }
                }));
    }

    private void openOtpFragment(String phoneNumber) {
        OtpToResetFragment fragment = new OtpToResetFragment();

        FragmentManager fm = getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        // replace without addToBackStack drops this fragment from back navigation.
        fragmentTransaction.replace(R.id.container_full_page, fragment);
        fragmentTransaction.commit();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_password_manager, container, false);
        ui = ButterKnife.bind(this, root);
        ((PasswordManagerActivity) getActivity()).onFragmentShown();
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (ui != null) {
            ui.unbind();
        }
        if (disposables != null) {
            // clear disposes the pending requests, and dispose makes the container reject any
            // added later.
            disposables.clear();
            disposables.dispose();
        }
    }

    @OnClick
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_back_iv:
                getActivity().onBackPressed();
                break;

            case R.id.forget_pass_tv:
                sendOtpRequest();
                break;

            case R.id.submit_new_pass_btn:
                // Both branches start the loading state, use the same retry (2, 2000) on io and
                // map the result through ProfileMapper. They differ only in the request body and
                // the observer.
                if (isPasswordSet) {
                    submitBtn.startLoading();
                    EditPasswordBody body = new EditPasswordBody(oldPassword, newPassword);
                    PasswordRepository repository = DataManager.getInstance().getPasswordRepository();
                    // Single.defer builds the request on each subscription, so every retry makes a
                    // fresh call instead of replaying the first one.
                    disposables.add(
                            CommonUtils.applySchedulers(
                                    CommonUtils.retryWithDelayOn(2, 2000,
                                            CommonUtils.applySchedulers(
                                                    Single.defer(new EditPasswordCallable(repository, body)).subscribeOn(Schedulers.io()),
                                                    Schedulers.io()
                                            ).onErrorResumeNext(new ProfileMapper(repository)),
                                            Schedulers.io()
                                    ), Schedulers.io())
                                    .subscribeWith(new EditPasswordObserver(this))
                    );
                } else {
                    submitBtn.startLoading();
                    // Setting a first password sends only the new one; oldPassword is not used in
                    // this branch.
                    SettingPasswordBody body = new SettingPasswordBody(newPassword);
                    PasswordRepository repository = DataManager.getInstance().getPasswordRepository();

                    disposables.add(
                            CommonUtils.applySchedulers(
                                    CommonUtils.retryWithDelayOn(2, 2000,
                                            CommonUtils.applySchedulers(
                                                    Single.defer(new SetPasswordCallable(repository, body)).subscribeOn(Schedulers.io()),
                                                    Schedulers.io()
                                            ).onErrorResumeNext(new ProfileMapper(repository)),
                                            Schedulers.io()
                                    ), Schedulers.io())
                                    .subscribeWith(new SetPasswordObserver(this))
                    );
                }
                break;

            default:
                break;
        }
    }
}
