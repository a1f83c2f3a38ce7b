/*
 * The constructor looks up five views in source and stores them in EnterReferralUserActivity's
 * fields. It also keeps the two buttons here, so that their listeners can be removed later. unbind
 * reverses all of this and may be called only once.
 */
package ir.nortetec.ecareapp.ui.activity.auth;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.button.MaterialButton;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.ui.widgets.PhoneNumberEditText;

/**
 * Binds EnterReferralUserActivity's fields and sends its two buttons' clicks to onClick (its
 * generated binding did not survive; written the way ButterKnife generates it).
 */
public class EnterReferralUserActivity_ViewBinding implements Unbinder {
    public EnterReferralUserActivity target;

    public View enterAppView;
    public View submitView;

    public EnterReferralUserActivity_ViewBinding(final EnterReferralUserActivity target, View source) {
        this.target = target;

        // findRequiredView fails with an exception quoting this description when the id is not in
        // source. The one view found then serves both the field and the click.
        View view = Utils.findRequiredView(source, R.id.enter_app_btn_enter_referral_user_activity, "field 'enterAppBtn' and method 'onClick'");
        target.enterAppBtn = Utils.castView(view, R.id.enter_app_btn_enter_referral_user_activity, "field 'enterAppBtn'", MaterialButton.class);
        enterAppView = view;
        // ButterKnife's debouncing listener drops any click that arrives before it re-enables
        // itself on the next main-thread turn, so a quick double tap runs onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Both buttons reach the same onClick, which can tell them apart only by the view
                // passed in.
                target.onClick(v);
            }
        });
        target.phoneNumberEditText = Utils.findRequiredViewAsType(source, R.id.referral_user_number_et_enter_referral_user_activity, "field 'phoneNumberEditText'", PhoneNumberEditText.class);
        view = Utils.findRequiredView(source, R.id.submit_referral_user_number_btn_enter_referral_user_activity, "field 'submitReferralNumber' and method 'onClick'");
        target.submitReferralNumber = Utils.castView(view, R.id.submit_referral_user_number_btn_enter_referral_user_activity, "field 'submitReferralNumber'", MaterialButton.class);
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.selectContactIv = Utils.findRequiredViewAsType(source, R.id.select_contact_iv_enter_referral_user, "field 'selectContactIv'", ImageView.class);
        target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view_activity_sign_in, "field 'loadingView'", SpinKitView.class);
    }

    @Override
    public void unbind() {
        EnterReferralUserActivity target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.enterAppBtn = null;
        target.phoneNumberEditText = null;
        target.submitReferralNumber = null;
        target.selectContactIv = null;
        target.loadingView = null;
        // Removing the listeners drops their captured reference to the activity.
        enterAppView.setOnClickListener(null);
        enterAppView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
