/*
 * Binds click handling for the sign-up screen by attaching a debouncing listener to each of three
 * required views. Each listener forwards to a SignUpActivity method: the send-phone-number button
 * to submitPhoneNumber, the login button to submitPassword, and the return layout to
 * returnToLoginPage.
 */
package ir.nortetec.ecareapp.Activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ir.nortetec.ecareapp.R;

public class SignUpActivity$$ViewInjector<T extends SignUpActivity> implements ButterKnife.Injector<T> {
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails at injection time if the layout lacks this id, and the debouncing
        // listener ignores repeated taps in quick succession.
        finder.findRequiredView(source, R.id.button_signup_send_phone_number, "method 'button_signup_send_phone_number'").setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.submitPhoneNumber();
            }
        });
        finder.findRequiredView(source, R.id.button_login, "method 'button_login'").setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.submitPassword();
            }
        });
        finder.findRequiredView(source, R.id.l_layout_signup_returnToLoginPage, "method 'l_layout_signup_returnToLoginPage'").setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.returnToLoginPage();
            }
        });
    }

    public void reset(T target) {

    }
}
