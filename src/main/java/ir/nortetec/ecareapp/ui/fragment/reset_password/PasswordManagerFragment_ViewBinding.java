/*
 * Binds PasswordManagerFragment's views with ButterKnife: the constructor looks up each field in
 * the source view by id and stores it on the target, and it sends the forget and submit taps to
 * target.onClick through debouncing listeners. unbind() undoes this by nulling every bound field
 * and detaching both listeners, and it may run only once. The constructor must run while source
 * holds the page's layout.
 */
package ir.nortetec.ecareapp.ui.fragment.reset_password;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.ui.widgets.LoadingButton;

/**
 * Binds PasswordManagerFragment's fields and sends forget and submit clicks to its onClick (its
 * generated binding did not survive; written the way ButterKnife generates it).
 */
public class PasswordManagerFragment_ViewBinding implements Unbinder {
    /**
     * unbind() sets this to null; a null here is how a second unbind() is detected and refused.
     */
    public PasswordManagerFragment target;

    /**
     * These are kept apart from the target's fields so that unbind() can still remove their click
     * listeners after it has nulled forgetPassTv and submitBtn.
     */
    public View forgetPassView;
    public View submitBtnView;

    public PasswordManagerFragment_ViewBinding(final PasswordManagerFragment target, View source) {
        this.target = target;

        // Each required lookup throws IllegalStateException if the id is missing from the layout
        // or the view has another type; the description string names the field in that message.
        target.oldPassEt = Utils.findRequiredViewAsType(source, R.id.old_pass_et, "field 'oldPassEt'", EditText.class);
        target.newPassEt = Utils.findRequiredViewAsType(source, R.id.new_pass_et, "field 'newPassEt'", EditText.class);
        target.repeatPassEt = Utils.findRequiredViewAsType(source, R.id.repeat_pass_et, "field 'repeatPassEt'", EditText.class);
        // One lookup feeds both the field and the click wiring: the plain view is kept for the
        // listener, then cast for the typed field.
        View view = Utils.findRequiredView(source, R.id.forget_pass_tv, "field 'forgetPassTv' and method 'onClick'");
        target.forgetPassTv = Utils.castView(view, R.id.forget_pass_tv, "field 'forgetPassTv'", TextView.class);
        forgetPassView = view;
        // ButterKnife's debouncing listener keeps repeated rapid taps from reaching onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.errorTv = Utils.findRequiredViewAsType(source, R.id.error_pass_tv, "field 'errorTv'", TextView.class);
        target.equalityErrorTv = Utils.findRequiredViewAsType(source, R.id.not_equal_error_tv, "field 'equalityErrorTv'", TextView.class);
        target.hintTv = Utils.findRequiredViewAsType(source, R.id.hint_tv_password_manager_fragment, "field 'hintTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.submit_new_pass_btn, "field 'submitBtn' and method 'onClick'");
        target.submitBtn = Utils.castView(view, R.id.submit_new_pass_btn, "field 'submitBtn'", LoadingButton.class);
        submitBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.showNewPassIv = Utils.findRequiredViewAsType(source, R.id.show_new_pass_iv, "field 'showNewPassIv'", ImageView.class);
        target.showRepeatedPassIv = Utils.findRequiredViewAsType(source, R.id.show_rep_new_password_iv, "field 'showRepeatedPassIv'", ImageView.class);
        target.showOldPassIv = Utils.findRequiredViewAsType(source, R.id.show_old_pass_iv, "field 'showOldPassIv'", ImageView.class);
        target.oldPassRl = Utils.findRequiredViewAsType(source, R.id.old_pass_rl, "field 'oldPassRl'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        PasswordManagerFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.oldPassEt = null;
        target.newPassEt = null;
        target.repeatPassEt = null;
        target.forgetPassTv = null;
        target.errorTv = null;
        target.equalityErrorTv = null;
        target.hintTv = null;
        target.submitBtn = null;
        target.showNewPassIv = null;
        target.showRepeatedPassIv = null;
        target.showOldPassIv = null;
        target.oldPassRl = null;
        // Detaching the listeners drops their references to the target, which the anonymous
        // classes capture.
        forgetPassView.setOnClickListener(null);
        forgetPassView = null;
        submitBtnView.setOnClickListener(null);
        submitBtnView = null;
    }
}
