/*
 * This class wires the login screen's views to LoginActivity in the form ButterKnife 6 loads by
 * class name, so it must keep the activity's name with the $$ViewInjector suffix in the same
 * package. inject stores the root CoordinatorLayout in a field and gives seven views debounced
 * click listeners that call the activity's handlers. reset clears that field.
 */
package ir.nortetec.ecareapp.Activity;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ir.nortetec.ecareapp.R;

/**
 * Binds the login screen: its root layout and the click handlers of the login button, the sign-up
 * links, the buy-charge / codes / help items and the login info icon (in the ButterKnife 6 form of
 * the other old screens; the generated file was missing).
 */
public class LoginActivity$$ViewInjector<T extends LoginActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws when the id is not in the inflated layout, and the quoted text
        // names the member in that error, so a renamed id fails at inject time instead of on first
        // use.
        target.coordinatorLayout = (CoordinatorLayout) finder.castView(finder.findRequiredView(source, R.id.coordinator_login, "field 'coordinatorLayout'"), R.id.coordinator_login, "field 'coordinatorLayout'");
        click(finder, source, R.id.button_login, "method 'onLoginClick'", target::onLoginClick);
        click(finder, source, R.id.text_login_signup, "method 'openSignUp'", target::openSignUp);
        click(finder, source, R.id.text_login_forgot_password, "method 'openSignUpAndClear'", target::openSignUpAndClear);
        click(finder, source, R.id.l_layout_login_buy_charge, "method 'openPhoneItem'", target::openPhoneItem);
        click(finder, source, R.id.l_layout_login_codes, "method 'openLoginItemOne'", target::openLoginItemOne);
        click(finder, source, R.id.l_layout_login_help, "method 'openLoginItemZero'", target::openLoginItemZero);
        click(finder, source, R.id.image_login_info, "method 'showLoginInfo'", target::showLoginInfo);
    }

    /**
     * DebouncingOnClickListener drops further clicks, on any view, until the main thread has
     * handled a post made after the accepted one, so a double tap runs a handler once.
     */
    private static void click(ButterKnife.Finder finder, Object source, int id, String what, final Runnable action) {
        finder.findRequiredView(source, id, what).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                action.run();
            }
        });
    }

    public void reset(T target) {
        target.coordinatorLayout = null;
    }
}
