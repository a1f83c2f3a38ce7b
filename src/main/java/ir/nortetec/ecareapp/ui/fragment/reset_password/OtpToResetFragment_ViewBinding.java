/*
 * Binds the seven views of OtpToResetFragment into its fields and sends taps on the resend text
 * and submit button to target.onClick through debouncing listeners. It implements Unbinder
 * directly with no base binding, and ButterKnife.bind hands it to the fragment's ui field. unbind
 * nulls the fragment fields and listeners, and a second call throws.
 */
package ir.nortetec.ecareapp.ui.fragment.reset_password;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alimuzaffar.lib.pin.PinEntryEditText;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.ui.widgets.LoadingButton;

/**
 * There is no superclass binding, so only the views listed here are bound or cleared.
 */
public class OtpToResetFragment_ViewBinding implements Unbinder {
    public OtpToResetFragment target;

    /**
     * The clickable views are kept apart from the fragment fields so their listeners can be
     * removed in unbind.
     */
    public View resendHintView;
    public View submitBtnView;

    public OtpToResetFragment_ViewBinding(final OtpToResetFragment target, View source) {
        this.target = target;

        // Each lookup throws when its id is missing, and each cast throws when the view has
        // another type; the description string names the field in that error.
        target.hintTv = Utils.castView(
                Utils.findRequiredView(source, R.id.enter_otp_hint_tv, "field 'hintTv'"),
                R.id.enter_otp_hint_tv, "field 'hintTv'", TextView.class);
        target.minutesTv = Utils.castView(
                Utils.findRequiredView(source, R.id.minute_timer_tv_activation_code_activity, "field 'minutesTv'"),
                R.id.minute_timer_tv_activation_code_activity,
                "field 'minutesTv'",
                TextView.class);
        target.secondsTv = Utils.castView(
                Utils.findRequiredView(source, R.id.seconds_timer_tv_activation_code_activity, "field 'secondsTv'"),
                R.id.seconds_timer_tv_activation_code_activity,
                "field 'secondsTv'",
                TextView.class);
        target.timeSeparatorTv = Utils.castView(
                Utils.findRequiredView(source, R.id.time_separator_tv_activation_code_activity, "field 'timeSeparatorTv'"),
                R.id.time_separator_tv_activation_code_activity,
                "field 'timeSeparatorTv'",
                TextView.class);
        // One lookup serves both the resendHintTv field and its click listener.
        View subjectView =  Utils.findRequiredView(source, R.id.resend_otp_tv_code_activation_code_activity,
                "field 'resendHintTv' and method 'onClick'");
        target.resendHintTv = Utils.castView(subjectView,
                R.id.resend_otp_tv_code_activation_code_activity,
                "field 'resendHintTv'",
                TextView.class);
        resendHintView = subjectView;
        // Debouncing drops a quick second tap on resend, so one tap does not send two requests or
        // start two timers.
        subjectView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View subjectView2 = Utils.findRequiredView(source, R.id.submit_otp_btn, "field 'submitBtn' and method 'onClick'");
        target.submitBtn = Utils.castView(subjectView2,
                R.id.submit_otp_btn,
                "field 'submitBtn'",
                LoadingButton.class);
        submitBtnView = subjectView2;
        // A debounced submit tap still reaches onClick, which also checks isClickAllowed and the
        // code length.
        subjectView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // otpEt is bound before onViewCreated adds the fragment's text watcher to it.
        target.otpEt = Utils.castView(
                Utils.findRequiredView(source, R.id.verify_et_activation_code_activity, "field 'otpEt'"),
                R.id.verify_et_activation_code_activity,
                "field 'otpEt'",
                PinEntryEditText.class);
    }

    @Override
    public void unbind() {
        // The local copy lets the fields be cleared after target has already been set to null.
        OtpToResetFragment otpToResetFragment = target;
        if (otpToResetFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing target first makes any later unbind throw "Bindings already cleared."
            target = null;
            otpToResetFragment.hintTv = null;
            otpToResetFragment.minutesTv = null;
            otpToResetFragment.secondsTv = null;
            otpToResetFragment.timeSeparatorTv = null;
            otpToResetFragment.resendHintTv = null;
            otpToResetFragment.submitBtn = null;
            otpToResetFragment.otpEt = null;
            // Listeners are removed so the released views no longer hold the binding's anonymous
            // listeners.
            resendHintView.setOnClickListener(null);
            resendHintView = null;
            submitBtnView.setOnClickListener(null);
            submitBtnView = null;
        }
    }
}
