/*
 * Sets a first password or changes an existing one, chosen by the IS_PASS_SET intent extra. Change
 * mode shows the old-password row and the forgotten-password link; set mode hides both. Three
 * PasswordWatcher instances copy each field into a string, show the error texts and enable submit.
 * Submit sends EditPasswordBody or SettingPasswordBody through the password repository with
 * retries and ProfileMapper error mapping, and the observers close the activity on success. The
 * forgotten-password link requests a code and replaces the page with OtpToResetFragment. Requests
 * live in disposables, which onDestroyView clears and disposes.
 */
package ir.nortetec.ecareapp.ui.fragment.reset_password;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.widget.Toast;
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

public class PasswordManagerFragment extends BaseFragment implements View.OnClickListener {

    public static final String TAG = PasswordManagerFragment.class.getSimpleName();

    @BindView(R.id.old_pass_et)
    public EditText oldPassEt;

    @BindView(R.id.new_pass_et)
    public EditText newPassEt;

    @BindView(R.id.repeat_pass_et)
    public EditText repeatPassEt;

    @BindView(R.id.forget_pass_tv)
    public TextView forgetPassTv;

    @BindView(R.id.error_pass_tv)
    public TextView errorTv;

    @BindView(R.id.not_equal_error_tv)
    public TextView equalityErrorTv;

    @BindView(R.id.hint_tv_password_manager_fragment)
    public TextView hintTv;

    @BindView(R.id.submit_new_pass_btn)
    public LoadingButton submitBtn;

    @BindView(R.id.show_new_pass_iv)
    public ImageView showNewPassIv;

    @BindView(R.id.show_rep_new_password_iv)
    public ImageView showRepeatedPassIv;

    @BindView(R.id.show_old_pass_iv)
    public ImageView showOldPassIv;

    @BindView(R.id.old_pass_rl)
    public RelativeLayout oldPassRl;

    /**
     * Read from the intent in onViewCreated; until then it is false, which means set mode.
     */
    public boolean isPasswordSet = false;
    /**
     * newPassword, oldPassword and repeatPassword mirror their fields, start empty and are updated
     * only by PasswordWatcher.
     */
    public String newPassword = "";
    public String oldPassword = "";
    public String repeatPassword = "";
    /**
     * One flag per eye icon; false means the field is masked, and each tap flips it.
     */
    public boolean showNewPass = false;
    public boolean showOldPass = false;
    public boolean showRepeatedPass = false;

    /**
     * Created with the fragment, not with the view, and disposed in onDestroyView.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    public Unbinder ui;

    // At least 8 characters with a digit, a lower-case and an upper-case letter and no whitespace.
    public static boolean isPasswordValid(PasswordManagerFragment fragment, String password) {
        // matches needs the whole string to fit: "Abcdefg1" passes, "abcdefg1" fails (no
        // upper-case), "Abc1" fails (only 4 characters), and "Abcd efg1" fails (space).
        return password.matches("(?=.*[0-9])(?=.*[a-z])(?=.*[A-Z])(?=\\S+$).{8,}");
    }

    @Override
    public void onViewCreated(View target, Bundle savedInstanceState) {
        // A missing extra means set mode; the choice is also saved as LOGIN_BY_PASS each time the
        // view is created.
        isPasswordSet = getActivity().getIntent().getBooleanExtra("IS_PASS_SET", false);
        PreferenceStore.putBoolean(getContext(), PreferenceKey.LOGIN_BY_PASS, isPasswordSet);

        if (isPasswordSet) {
            forgetPassTv.setVisibility(View.VISIBLE);
            oldPassRl.setVisibility(View.VISIBLE);
            // The "xxxx" placeholder in either hint string is replaced with the current number.
            hintTv.setText(getString(R.string.edit_pass_hint).replace("xxxx", DeviceUtils.getCurrentMsisdn(getContext())));
        } else {
            forgetPassTv.setVisibility(View.GONE);
            oldPassRl.setVisibility(View.GONE);
            hintTv.setText(getString(R.string.set_pass_hint).replace("xxxx", DeviceUtils.getCurrentMsisdn(getContext())));
        }

        // One watcher class serves all three fields; the EditText it gets decides which string it
        // updates.
        oldPassEt.addTextChangedListener(new PasswordWatcher(this, oldPassEt));
        newPassEt.addTextChangedListener(new PasswordWatcher(this, newPassEt));
        repeatPassEt.addTextChangedListener(new PasswordWatcher(this, repeatPassEt));

        // setOnClickListener replaces any click listener the view already had, so this
        // listener handles forgetPassTv taps.
        forgetPassTv.setOnClickListener(v -> sendOtpRequest());
        // Each eye shows or hides its password on a tap.
        showNewPassIv.setOnTouchListener((v, event) -> {
            // The flag is flipped and then applied, only on ACTION_UP, so each tap toggles once;
            // returning true consumes every touch, so the icon's own click handling never runs.
            if (event.getAction() == MotionEvent.ACTION_UP) showPassword(newPassEt, showNewPass = !showNewPass);
            return true;
        });
        showOldPassIv.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) showPassword(oldPassEt, showOldPass = !showOldPass);
            return true;
        });
        showRepeatedPassIv.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) showPassword(repeatPassEt, showRepeatedPass = !showRepeatedPass);
            return true;
        });
    }

    private static void showPassword(EditText editText, boolean show) {
        // A null transformation shows plain text, and the password transformation masks it again.
        editText.setTransformationMethod(show ? null : PasswordTransformationMethod.getInstance());
        // Moves the cursor to the end of the text after the display mode changes.
        editText.setSelection(editText.length());
    }

    /**
     * Shows a loading dialog and asks the auth service for a code sent to the current number,
     * wrapped by retryWithDelay with 2 and 2000. The request runs on io and reports on the main
     * thread, and both outcomes dismiss the dialog. requireActivity throws if the fragment is
     * detached when the result arrives.
     */
    public final void sendOtpRequest() {
        ((BaseActivity) requireActivity()).showLoadingDialog();

        OtpRequestBody body = new OtpRequestBody();
        body.setPhoneNumber(DeviceUtils.getCurrentMsisdn(getContext()));
        body.setAppCode("APP_CODE_PLACEHOLDER");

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
                        // The code screen opens only after the request has succeeded.
                        openOtpFragment(body.getPhoneNumber());
                    }
                }));
    }

    private void openOtpFragment(String phoneNumber) {
        OtpToResetFragment fragment = new OtpToResetFragment();

        FragmentManager fm = getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        // replace without a back stack entry, so Back does not return to this form from the code
        // screen.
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
        // clear disposes the pending requests, and dispose makes the container reject any later
        // ones.
        if (disposables != null) {
            disposables.clear();
            disposables.dispose();
        }
    }

    @OnClick({R.id.forget_pass_tv, R.id.submit_new_pass_btn})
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
                // The mode read in onViewCreated decides whether the old password is sent as well.
                if (isPasswordSet) {
                    submitBtn.startLoading();
                    // The strings come from the watchers, which only enable submit once the new
                    // password is valid and repeated.
                    EditPasswordBody body = new EditPasswordBody(oldPassword, newPassword);
                    PasswordRepository repository = DataManager.getInstance().getPasswordRepository();
                    // Single.defer builds the request again for each subscription, so a retry from
                    // retryWithDelayOn sends it again rather than replaying an old result.
                    // ProfileMapper, given the same repository, supplies the fallback on error.
                    disposables.add(
                            CommonUtils.applySchedulers(
                                    CommonUtils.retryWithDelayOn(2, 2000,
                                            CommonUtils.applySchedulers(
                                                    Single.defer(new EditPasswordCallable(repository, body)).subscribeOn(Schedulers.io()),
                                                    Schedulers.io()
                                            ).onErrorResumeNext(new ProfileMapper<>(repository)),
                                            Schedulers.io()
                                    ), Schedulers.io())
                                    .subscribeWith(new EditPasswordObserver(this))
                    );
                } else {
                    submitBtn.startLoading();
                    // Set mode sends only the new password, since no old one exists.
                    SettingPasswordBody body = new SettingPasswordBody(newPassword);
                    PasswordRepository repository = DataManager.getInstance().getPasswordRepository();

                    disposables.add(
                            CommonUtils.applySchedulers(
                                    CommonUtils.retryWithDelayOn(2, 2000,
                                            CommonUtils.applySchedulers(
                                                    Single.defer(new SetPasswordCallable(repository, body)).subscribeOn(Schedulers.io()),
                                                    Schedulers.io()
                                            ).onErrorResumeNext(new ProfileMapper<>(repository)),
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

    /**
     * Keeps the password of its field in step; the error texts tell a weak new password and a
     * repeat that differs, and submit is enabled for a strong, repeated one (and the old one when
     * changing).
     */
    public static class PasswordWatcher implements TextWatcher {
        /**
         * The fragment whose fields, strings and buttons the watcher updates.
         */
        public final PasswordManagerFragment fragment;
        /**
         * The field this watcher is attached to, compared by identity to pick which string to
         * store.
         */
        public final EditText field;

        public PasswordWatcher(PasswordManagerFragment fragment, EditText field) {
            this.fragment = fragment;
            this.field = field;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Anything that is not the old or new field is treated as the repeat field.
            if (field == fragment.oldPassEt) fragment.oldPassword = s.toString();
            else if (field == fragment.newPassEt) fragment.newPassword = s.toString();
            else fragment.repeatPassword = s.toString();
            // All checks run again after any edit, so changing the new password also updates the
            // mismatch error.
            boolean valid = isPasswordValid(fragment, fragment.newPassword);
            boolean equal = fragment.newPassword.equals(fragment.repeatPassword);
            // An empty new password hides the error; for example "abc" shows it and "Abcdefg1"
            // hides it.
            fragment.errorTv.setVisibility(valid || fragment.newPassword.isEmpty() ? View.GONE : View.VISIBLE);
            // With new "Abcdefg1" and repeat "Abcdefg" the mismatch error shows; an empty repeat
            // hides it.
            fragment.equalityErrorTv.setVisibility(equal || fragment.repeatPassword.isEmpty() ? View.GONE : View.VISIBLE);
            // In set mode, valid and equal are enough; in change mode the old password must also
            // be non-empty, though its value is not checked here.
            fragment.submitBtn.setEnabled(valid && equal && (!fragment.isPasswordSet || !fragment.oldPassword.isEmpty()));
        }
    }

    /** The password was changed: the user is told and the page closes. */
    public static class EditPasswordObserver extends DisposableSingleObserver<ResultWithOutData> {
        public final PasswordManagerFragment fragment;

        public EditPasswordObserver(PasswordManagerFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onSuccess(ResultWithOutData result) {
            // Loading stops before the toast, on success and on error alike.
            fragment.submitBtn.stopLoading();
            Toast.makeText(fragment.requireContext(), R.string.task_done_successfully, Toast.LENGTH_LONG).show();
            // Finishing the activity closes the whole password page, not only this fragment.
            fragment.requireActivity().finish();
        }

        @Override
        public void onError(Throwable e) {
            fragment.submitBtn.stopLoading();
            fragment.handleError(e);
        }
    }

    /** The first password was set: from now on it can be changed, and the page closes. */
    public static class SetPasswordObserver extends EditPasswordObserver {

        public SetPasswordObserver(PasswordManagerFragment fragment) {
            super(fragment);
        }

        @Override
        public void onSuccess(ResultWithOutData result) {
            // Saved before super.onSuccess, so the preference is written before the activity
            // finishes.
            PreferenceStore.putBoolean(fragment.requireContext(), PreferenceKey.LOGIN_BY_PASS, true);
            super.onSuccess(result);
        }
    }
}
