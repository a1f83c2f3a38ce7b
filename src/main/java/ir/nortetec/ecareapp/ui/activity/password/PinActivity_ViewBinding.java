/*
 * Binds PinActivity's editText and hint fields to views in the layout, and clears them again on
 * unbind. The constructor stores the target and fills both fields. unbind nulls them, and a second
 * call to unbind throws.
 */
package ir.nortetec.ecareapp.ui.activity.password;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;

public class PinActivity_ViewBinding implements Unbinder {
    public PinActivity target;

    public PinActivity_ViewBinding(PinActivity target, View source) {
        this.target = target;

        target.editText = Utils.castView(Utils.findRequiredView(source, R.id.pin_et_pin_activity, "field 'editText'"), R.id.pin_et_pin_activity, "field 'editText'", EditText.class);
        target.hint = Utils.castView(Utils.findRequiredView(source, R.id.pass_hint_pin_activity, "field 'hint'"), R.id.pass_hint_pin_activity, "field 'hint'", TextView.class);
    }

    @Override
    public void unbind() {
        PinActivity target = this.target;
        // Nulling target on the first call is what makes a repeated unbind fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editText = null;
        target.hint = null;
    }
}
