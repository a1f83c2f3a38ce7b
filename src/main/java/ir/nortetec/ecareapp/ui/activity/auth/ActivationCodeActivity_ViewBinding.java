/*
 * Connects the activation-code screen's seven views to the activity's fields and routes taps on
 * the login button and the resend link to the activity's onClick. Both clickable views are kept so
 * unbind can remove their listeners; the other views only have their fields cleared. Each lookup
 * throws when the id is missing or the view has another class, with a message naming the field.
 * After unbind, a second call throws.
 */
package ir.nortetec.ecareapp.ui.activity.auth;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.alimuzaffar.lib.pin.PinEntryEditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.ui.widgets.LoadingButton;

public class ActivationCodeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the binding as cleared.
   */
  public ActivationCodeActivity target;

    /**
     * Kept only so unbind can remove its click listener.
     */
    public View activationButtonView;

    public View resendButtonView;

  public ActivationCodeActivity_ViewBinding(final ActivationCodeActivity target, View source) {
        this.target = target;

    View view;
        target.activationCodeEdt = Utils.castView(Utils.findRequiredView(source, R.id.verify_et_activation_code_activity, "field 'activationCodeEdt'"), R.id.verify_et_activation_code_activity, "field 'activationCodeEdt'", PinEntryEditText.class);
        // One view serves as both a field and a click source, so its description names both.
        view = Utils.findRequiredView(source, R.id.login_btn_activation_code_activity, "field 'activationBtn' and method 'onClick'");
        target.activationBtn = Utils.castView(view, R.id.login_btn_activation_code_activity, "field 'activationBtn'", LoadingButton.class);
    activationButtonView = view;
        // The debouncing listener ignores taps in quick succession before they reach the
        // activity's onClick, which also applies its own isClickAllowed check.
        view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
        target.minutesTv = Utils.castView(Utils.findRequiredView(source, R.id.minute_timer_tv_activation_code_activity, "field 'minutesTv'"), R.id.minute_timer_tv_activation_code_activity, "field 'minutesTv'", TextView.class);
        target.secondsTv = Utils.castView(Utils.findRequiredView(source, R.id.seconds_timer_tv_activation_code_activity, "field 'secondsTv'"), R.id.seconds_timer_tv_activation_code_activity, "field 'secondsTv'", TextView.class);
        target.timeSeparatorTv = Utils.castView(Utils.findRequiredView(source, R.id.time_separator_tv_activation_code_activity, "field 'timeSeparatorTv'"), R.id.time_separator_tv_activation_code_activity, "field 'timeSeparatorTv'", TextView.class);
        // The resend link is bound the same way as the login button: a field plus a click handler.
        view = Utils.findRequiredView(source, R.id.resend_otp_tv_code_activation_code_activity, "field 'resendHintTv' and method 'onClick'");
        target.resendHintTv = Utils.castView(view, R.id.resend_otp_tv_code_activation_code_activity, "field 'resendHintTv'", TextView.class);
    resendButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
        target.phoneNumberHintTv = Utils.castView(Utils.findRequiredView(source, R.id.hint_activation_phone_number, "field 'phoneNumberHintTv'"), R.id.hint_activation_phone_number, "field 'phoneNumberHintTv'", TextView.class);
    }

  @Override
  public void unbind() {
    ActivationCodeActivity target = this.target;
    // A second unbind fails instead of nulling fields on a released target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.activationCodeEdt = null;
        target.activationBtn = null;
        target.minutesTv = null;
        target.secondsTv = null;
        target.timeSeparatorTv = null;
        target.resendHintTv = null;
        target.phoneNumberHintTv = null;

        // Removing both listeners keeps later taps from reaching the released activity.
        activationButtonView.setOnClickListener(null);
        activationButtonView = null;
        resendButtonView.setOnClickListener(null);
        resendButtonView = null;

    }
}
