/*
 * Binds the privacy screen's views to a PrivacyFragment through ButterKnife. inject looks up each
 * required view by id in the source, casts it to the field's widget type and stores it on the
 * target. It also wires the change-pass-code button to openChangePassCode. reset clears the stored
 * view fields. The fragment must call inject before it touches any of these fields, since they
 * stay null until then.
 */
package ir.nortetec.ecareapp.Fragments.SecurityFragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ir.nortetec.ecareapp.R;

public class PrivacyFragment$$ViewInjector<T extends ir.nortetec.ecareapp.Fragments.SecurityFragment.PrivacyFragment>
    implements ButterKnife.Injector<T> {
  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the inflated
    // layout, and castView fails the same way when the view has the wrong widget type, so a layout
    // change shows up here rather than as a later null.
    view = finder.findRequiredView(source, R.id.l_layout_config, "field 'llPinCode'");
    target.pinCodeLayout = (LinearLayout) finder.castView(view, R.id.l_layout_config, "field 'llPinCode'");
    view = finder.findRequiredView(source, R.id.l_layout_enable_fingerprint, "field 'llFingerprint'");
    target.fingerprintLayout = (LinearLayout) finder.castView(view, R.id.l_layout_enable_fingerprint, "field 'llFingerprint'");
    view = finder.findRequiredView(source, R.id.switch_enable_pass_code, "field 'passCodeSwitch'");
    target.passCodeSwitch = (SwitchCompat) finder.castView(view, R.id.switch_enable_pass_code, "field 'passCodeSwitch'");
    view = finder.findRequiredView(source, R.id.switch_enable_finger_print, "field 'fingerprintSwitch'");
    target.fingerprintSwitch = (SwitchCompat) finder.castView(view, R.id.switch_enable_finger_print, "field 'fingerprintSwitch'");
    view = finder.findRequiredView(source, R.id.spinner_enable_pincode_time, "field 'spinner_enable_pincode_time'");
    target.pinTimeSpinner = (Spinner) finder.castView(view, R.id.spinner_enable_pincode_time, "field 'spinner_enable_pincode_time'");
    view = finder.findRequiredView(source, R.id.register_fingerprint_message, "field 'register_fingerprint_message'");
    target.fingerprintMessage = (TextView) finder.castView(view, R.id.register_fingerprint_message, "field 'register_fingerprint_message'");
    view = finder.findRequiredView(source, R.id.button_change_pass_code, "method 'changePassCode'");
    // DebouncingOnClickListener swallows a second tap that arrives before the first has been
    // handled, so a double tap does not start two change-pass-code screens.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clickedView
        ) {
          target.openChangePassCode();
        }
      });
  }

  @Override
  public void reset(T target) {
    // Only the six view fields are cleared; the click listener stays on the button and still
    // references the target.
    target.pinCodeLayout = null;
    target.fingerprintLayout = null;
    target.passCodeSwitch = null;
    target.fingerprintSwitch = null;
    target.pinTimeSpinner = null;
    target.fingerprintMessage = null;
  }
}
