/*
 * Screen for choosing a new password. Two password fields are mirrored into newPass and repNewPass
 * by PassTextWatcher, which also shows the weak-password and mismatch errors and enables confirm
 * only for a strong, matching pair. Confirm sends the password in a ResetPassBody through the
 * operator service. ConfirmPassObserver then stops the button's loading and either records
 * password login and leaves the screen or reports the error. Views are bound in onCreateView
 * before onViewCreated adds the watchers and eye toggles, and both the views and the request
 * subscription are released in onDestroyView.
 */
package ir.nortetec.ecareapp.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import ir.nortetec.ecareapp.utils.CommonUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.model.auth.ResetPassBody;
import ir.nortetec.ecareapp.ui.fragment.launcher.HelperServiceCodesFragment;
import ir.nortetec.ecareapp.ui.widgets.LoadingButton;

import ir.nortetec.ecareapp.data.api.DataManager;
import ir.nortetec.ecareapp.ui.fragment.BaseFragment;
import ir.nortetec.ecareapp.data.model.ResultWithOutData;
import ir.nortetec.ecareapp.ui.activity.BaseActivity;
import ir.nortetec.ecareapp.ui.activity.auth.EnterReferralUserActivity;
import ir.nortetec.ecareapp.ui.activity.home_menu.PasswordManagerActivity;
import ir.nortetec.ecareapp.ui.enums.RulesSource;
import ir.nortetec.ecareapp.utils.AnalyticsTracker;
import ir.nortetec.ecareapp.utils.PreferenceStore;
import ir.nortetec.ecareapp.utils.RulesDialog;

public class ResetPassFragment extends BaseFragment implements View.OnClickListener {
    public static final String TAG = ResetPassFragment.class.getSimpleName();
    @BindView(R.id.new_pass_et)
    public EditText newPassEt;
    @BindView(R.id.rep_new_pass_et)
    public EditText repNewPassEt;
    @BindView(R.id.show_rep_new_password_iv)
    public ImageView showRepPassIv;
    @BindView(R.id.show_new_pass_iv)
    public ImageView showNewPassIv;
    @BindView(R.id.error_pass_tv)
    public TextView errorTv;
    @BindView(R.id.not_equal_error_tv)
    public TextView notEqualTv;
    @BindView(R.id.confirm_btn_reset_pass_fragment)
    public LoadingButton confirmBtn;
    public Unbinder unbinder;
    /**
     * Holds the reset request's subscription so it can be handed to clearDisposables together with
     * the view.
     */
    public CompositeDisposable compositeDisposable;
    /**
     * These mirror the two fields' text. Starting empty keeps equals away from null, and two empty
     * fields count as equal.
     */
    public String newPass = "";
    public String repNewPass = "";

    /**
     * false means the field is masked; each flag flips on every finger lift over its eye icon.
     */
    public boolean isNewPassVisible = false;
    public boolean isRepPassVisible = false;

    // at least eight characters with a digit, a lower-case and an upper-case letter and no whitespace
    public static boolean isValidPassword(ResetPassFragment fragment, String password) {
        // matches tests the whole string. For example, "Passw0rd" passes, "passw0rd" fails for
        // lacking an upper-case letter, "Pass w0rd" fails on the space and "Pa1" fails on length.
        // A null password would throw, but the caller passes newPass, which starts as "" and is
        // only set from field text.
        return password.matches("(?=.*[0-9])(?=.*[a-z])(?=.*[A-Z])(?=\\S+$).{8,}");
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Created here, after binding, because confirm clicks add their request to it.
        compositeDisposable = new CompositeDisposable();


        // The repeated flag tells each watcher which string to update; both watchers then recheck
        // the same pair.
        newPassEt.addTextChangedListener(new PassTextWatcher(this, false));
        repNewPassEt.addTextChangedListener(new PassTextWatcher(this, true));

        // Each eye shows or hides its password on a tap.
        showNewPassIv.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                isNewPassVisible = !isNewPassVisible;
                // A null transformation shows plain text and the password method masks it again.
                // Setting the selection puts the cursor back at the end after the switch.
                newPassEt.setTransformationMethod(isNewPassVisible ? null : PasswordTransformationMethod.getInstance());
                newPassEt.setSelection(newPassEt.length());
            }
            // Returning true consumes every touch on the icon, so its click binding never reaches
            // onClick, which has no case for it anyway.
            return true;
        });
        showRepPassIv.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                isRepPassVisible = !isRepPassVisible;
                repNewPassEt.setTransformationMethod(isRepPassVisible ? null : PasswordTransformationMethod.getInstance());
                repNewPassEt.setSelection(repNewPassEt.length());
            }
            return true;
        });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_reset_pass, container, false);
        // Binding must happen here, before onViewCreated uses the fields; the unbinder is kept for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        // Window.setStatusBarColor exists only from API 21.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getActivity().getWindow();
            window.setStatusBarColor(ContextCompat.getColor(getContext(), R.color.login_toolbar));
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
        // The subscription set is handed to the base's clearDisposables after the views are
        // unbound.
        clearDisposables(compositeDisposable);
    }

    @OnClick({R.id.show_rep_new_password_iv, R.id.show_new_pass_iv, R.id.confirm_btn_reset_pass_fragment
            , R.id.shop_cv_reset_pass_fragment, R.id.helper_codes_cv_reset_pass_fragment
            , R.id.app_help_cv_reset_pass_fragment})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.confirm_btn_reset_pass_fragment:
                // Only the match is rechecked here; strength is enforced by the watcher, which
                // disables the button after any edit that leaves a weak or unmatched pair. For
                // example, "Passw0rd" twice sends the request, while "Passw0rd" and "Passw0rD"
                // show the mismatch message.
                if (newPass.equals(repNewPass)) {
                    confirmBtn.startLoading();
                    ResetPassBody resetBody = new ResetPassBody();
                    resetBody.setPassword(newPass);
                    // The service call is wrapped by retryWithDelay with 2 and 2000 and subscribed
                    // on the io scheduler. applySchedulers is given the io scheduler too, and the
                    // resulting subscription is added to compositeDisposable; the outcome goes to
                    // ConfirmPassObserver.
                    compositeDisposable.add(CommonUtils
                            .applySchedulers(CommonUtils
                                    .retryWithDelay(2, 2000,
                                            DataManager.getInstance().getOperatorService()
                                                    .resetPassword(resetBody))
                                    .subscribeOn(Schedulers.io()), Schedulers.io())
                            .subscribeWith(new ConfirmPassObserver(this)));
                } else {
                    showError(getString(R.string.repeated_pass_is_not_matched));
                }
                break;

            case R.id.shop_cv_reset_pass_fragment:
                try {
                    // Any failure to start the view intent, such as no app able to open the link,
                    // shows the same no-browser toast instead of crashing.
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://shop.example/"));
                    startActivity(intent);
                } catch (SecurityException e) {
                    Toast.makeText(getContext(), getString(R.string.no_browser_found), Toast.LENGTH_LONG).show();
                    e.printStackTrace();
                } catch (Exception e) {
                    Toast.makeText(getContext(), getString(R.string.no_browser_found), Toast.LENGTH_LONG).show();
                    e.printStackTrace();
                }
                break;

            case R.id.helper_codes_cv_reset_pass_fragment:

                // The keyboard is hidden before the page is swapped out.
                hideKeyboard(getContext(), view);
                AnalyticsTracker.logClick("helper_codes_login");
                HelperServiceCodesFragment helperServiceCodesFragment = HelperServiceCodesFragment.newInstance(true);
                FragmentManager fm = getActivity().getSupportFragmentManager();

                // This replaces the page inside the host activity's container, so the host layout
                // must hold container_full_page_reset_pass_activity. Adding to the back stack lets
                // Back return here.
                fm.beginTransaction().replace(R.id.container_full_page_reset_pass_activity, helperServiceCodesFragment)
                        .addToBackStack(null)
                        .commit();

                break;

            case R.id.app_help_cv_reset_pass_fragment:
                // A fresh dialog is built on each click; the about-app type selects its content.
                RulesDialog rulesDialog = new RulesDialog(getContext(), RulesSource.RulesType.ABOUT_APP);
                AnalyticsTracker.logClick("about_app");
                if (!rulesDialog.isShowing()) {
                    rulesDialog.showDialog();
                }
                break;

        }
    }

    /**
     * Keeps newPass or repNewPass (repeated) in step with its field; the error texts tell a weak
     * password and a repeat that differs, and confirm is enabled for a strong, repeated one.
     */
    public static class PassTextWatcher implements TextWatcher {
        public final ResetPassFragment fragment;
        public final boolean repeated;

        public PassTextWatcher(ResetPassFragment fragment, boolean repeated) {
            this.fragment = fragment;
            this.repeated = repeated;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The edited side is stored first, so both checks below see the latest text of both
            // fields.
            if (repeated) fragment.repNewPass = s.toString();
            else fragment.newPass = s.toString();
            boolean valid = isValidPassword(fragment, fragment.newPass);
            boolean equal = fragment.newPass.equals(fragment.repNewPass);
            // For example, newPass "Abcdefg1" with an empty repeat hides both errors but leaves
            // confirm disabled. A repeat of "Abc" then shows notEqualTv, and a newPass of "abc"
            // shows errorTv. An empty field never shows its error, so a blank form shows none.
            fragment.errorTv.setVisibility(valid || fragment.newPass.isEmpty() ? View.GONE : View.VISIBLE);
            fragment.notEqualTv.setVisibility(equal || fragment.repNewPass.isEmpty() ? View.GONE : View.VISIBLE);
            fragment.confirmBtn.setEnabled(valid && equal);
        }
    }

    /**
     * The new password is saved: from the password settings the page closes, after a forgotten
     * password at login the app goes home.
     */
    public static class ConfirmPassObserver extends DisposableSingleObserver<ResultWithOutData> {
        public final ResetPassFragment fragment;

        public ConfirmPassObserver(ResetPassFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onSuccess(ResultWithOutData result) {
            // Loading stops first on both paths so the button is usable again.
            fragment.confirmBtn.stopLoading();
            // requireActivity throws if the fragment is detached, and the cast expects the host to
            // be a BaseActivity.
            BaseActivity activity = (BaseActivity) fragment.requireActivity();
            PreferenceStore.putBoolean(activity, PreferenceStore.PreferenceKey.LOGIN_BY_PASS, true);
            Toast.makeText(activity, R.string.task_done_successfully, Toast.LENGTH_LONG).show();
            // From PasswordManagerActivity the activity just finishes; from any other host,
            // openHome is called.
            if (activity instanceof PasswordManagerActivity) activity.finish();
            else EnterReferralUserActivity.openHome(activity);
        }

        @Override
        public void onError(Throwable e) {
            fragment.confirmBtn.stopLoading();
            // The failure is handed to the base fragment's handleError.
            fragment.handleError(e);
        }
    }
}
