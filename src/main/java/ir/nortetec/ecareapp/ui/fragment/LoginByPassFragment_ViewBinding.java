/*
 * Connects LoginByPassFragment to its layout. The constructor finds each view by id, casts it into
 * the matching fragment field, and gives eight views a debounced click listener that calls the
 * fragment's onClick. The views that carry listeners are kept in fields so unbind can detach them;
 * unbind also nulls the fragment's bound fields and can run only once for each binding.
 */
package ir.nortetec.ecareapp.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.ui.widgets.LoadingButton;
import ir.nortetec.ecareapp.ui.widgets.PhoneNumberEditText;

/**
 * An Unbinder that holds a reference to the fragment between construction and unbind.
 */
public class LoginByPassFragment_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind; a second unbind call detects this and throws.
     */
    public LoginByPassFragment target;

    public View forgetPassView;

    public View loginBtnView;

    public View helperCodesView;

    public View showPassView;

    public View refreshCaptchaView;

    public View loginByOtpView;

    public View appHelpView;

    public View shopView;

    /**
     * findRequiredView throws if an id is missing from source, so the layout must contain every
     * view looked up here. Each castView checks the view is of the field's type.
     */
    public LoginByPassFragment_ViewBinding(final LoginByPassFragment target, View source) {
        this.target = target;

        // Reused for each view that needs a click listener, then copied into that view's own
        // field.
        View view;
        target.captchaIv = Utils.castView(Utils.findRequiredView(source, R.id.captcha_iv, "field 'captchaIv'"), R.id.captcha_iv, "field 'captchaIv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onClick'");
        target.loginBtn = Utils.castView(view, R.id.login_btn, "field 'loginBtn'", LoadingButton.class);
        loginBtnView = view;
        // DebouncingOnClickListener ignores a click that follows another too quickly; this comes
        // before the fragment's own isClickAllowed check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.staticPassEt = Utils.castView(Utils.findRequiredView(source, R.id.static_pass_et, "field 'staticPassEt'"), R.id.static_pass_et, "field 'staticPassEt'", EditText.class);
        target.captchaEt = Utils.castView(Utils.findRequiredView(source, R.id.captcha_et, "field 'captchaEt'"), R.id.captcha_et, "field 'captchaEt'", EditText.class);
        target.phoneNumberEt = Utils.castView(Utils.findRequiredView(source, R.id.phone_number_edt, "field 'phoneNumberEt'"), R.id.phone_number_edt, "field 'phoneNumberEt'", PhoneNumberEditText.class);
        view = Utils.findRequiredView(source, R.id.show_password_iv, "field 'showPassIv' and method 'onClick'");
        target.showPassIv = Utils.castView(view, R.id.show_password_iv, "field 'showPassIv'", ImageView.class);
        showPassView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.contactsIv = Utils.castView(Utils.findRequiredView(source, R.id.select_from_contacts_iv, "field 'contactsIv'"), R.id.select_from_contacts_iv, "field 'contactsIv'", ImageView.class);
        target.captchaProgress = Utils.castView(Utils.findRequiredView(source, R.id.captcha_progress, "field 'captchaProgress'"), R.id.captcha_progress, "field 'captchaProgress'", SpinKitView.class);
        // This view has no fragment field; it is kept here only so unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.refresh_captcha, "method 'onClick'");
        refreshCaptchaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.forget_pass_tv, "method 'onClick'");
        forgetPassView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.shop_cv_login_by_pass_activity, "method 'onClick'");
        shopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.helper_codes_cv_login_by_pass_activity, "method 'onClick'");
        helperCodesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.app_help_cv_login_by_pass_activity, "method 'onClick'");
        appHelpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_by_otp_tv, "method 'onClick'");
        loginByOtpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied to a local first, because the field is set to null before the
        // fragment's fields are cleared.
        LoginByPassFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the fragment's bound view fields are null until the next bind.
        target.captchaIv = null;
        target.loginBtn = null;
        target.staticPassEt = null;
        target.captchaEt = null;
        target.phoneNumberEt = null;
        target.showPassIv = null;
        target.contactsIv = null;
        target.captchaProgress = null;

        // Removing each listener drops the view's reference back to the fragment through the
        // anonymous listener classes.
        loginBtnView.setOnClickListener(null);
        loginBtnView = null;
        showPassView.setOnClickListener(null);
        showPassView = null;
        refreshCaptchaView.setOnClickListener(null);
        refreshCaptchaView = null;
        forgetPassView.setOnClickListener(null);
        forgetPassView = null;
        shopView.setOnClickListener(null);
        shopView = null;
        helperCodesView.setOnClickListener(null);
        helperCodesView = null;
        appHelpView.setOnClickListener(null);
        appHelpView = null;
        loginByOtpView.setOnClickListener(null);
        loginByOtpView = null;
    }
}
