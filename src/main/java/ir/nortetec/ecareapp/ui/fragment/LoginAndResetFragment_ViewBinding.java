/*
 * Binds LoginAndResetFragment to its inflated views. otpBtn and phoneNumberEdt are stored in the
 * target, and clicks on the OTP button and on the help, helper codes and shop cards go to
 * target.onClick through debouncing listeners. Each clicked view is kept in a field, declared
 * after the constructor, so unbind can remove its listener. findRequiredView throws as soon as one
 * id is missing from the layout.
 */
package ir.nortetec.ecareapp.ui.fragment;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.ui.widgets.LoadingButton;
import ir.nortetec.ecareapp.ui.widgets.PhoneNumberEditText;

public class LoginAndResetFragment_ViewBinding implements Unbinder {
    public LoginAndResetFragment_ViewBinding(final LoginAndResetFragment target, View source) {
        this.target = target;
        // The OTP view serves both as a field and as a click source, so one lookup feeds both.
        otpBtnView=Utils.findRequiredView(source, R.id.otp_btn_login_reset_fragment, "field 'otpBtn' and method 'onClick'");
        target.otpBtn = Utils.castView(otpBtnView, R.id.otp_btn_login_reset_fragment, "field 'otpBtn'", LoadingButton.class);
        otpBtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // The phone field gets no click listener; its input reaches the fragment through the
        // listener set in onViewCreated.
        target.phoneNumberEdt = Utils.castView(Utils.findRequiredView(source, R.id.phone_number_edt_login_reset_fragment, "field 'phoneNumberEdt'"), R.id.phone_number_edt_login_reset_fragment, "field 'phoneNumberEdt'", PhoneNumberEditText.class);
        appHelpView=Utils.findRequiredView(source, R.id.app_help_cv_login_reset_fragment, "method 'onClick'");
        appHelpView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        helperCodesView= Utils.findRequiredView(source, R.id.helper_codes_cv_login_reset_fragment, "method 'onClick'");
        helperCodesView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        shopView= Utils.findRequiredView(source, R.id.shop_cv_login_reset_fragment, "method 'onClick'");
        shopView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }
    public LoginAndResetFragment target ;

    public View otpBtnView;
    public View appHelpView;
    public View helperCodesView;
    public View shopView;

    @Override
    public void unbind() {
        LoginAndResetFragment target = this.target;
        // Nulling target first makes a second unbind throw instead of touching the already cleared
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.otpBtn = null;
        target.phoneNumberEdt = null;

        // Listeners are removed so the views no longer hold the anonymous listeners that capture
        // target.
        otpBtnView.setOnClickListener(null);
        otpBtnView = null;
        appHelpView.setOnClickListener(null);
        appHelpView = null;
        helperCodesView.setOnClickListener(null);
        helperCodesView=null;
        shopView.setOnClickListener(null);
        shopView=null;
    }
}
