/*
 * Binder for the activation sheet. The constructor looks up the close icon by id and casts it to
 * ImageView, which raises an error first when the layout lacks that id. unbind keeps no bindings
 * and throws IllegalStateException on every call.
 */
package ir.nortetec.ecareapp.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;

public class VasActivationBottomSheet_ViewBinding implements Unbinder {

    public VasActivationBottomSheet_ViewBinding(VasActivationBottomSheet target, View source) {
        ImageView closeIv = Utils.castView(Utils.findRequiredView(source, R.id.close_iv_vas_activation_bottom_sheet,
                "field 'closeIv' and method 'onClick'"), R.id.close_iv_vas_activation_bottom_sheet, "field 'closeIv'",
                ImageView.class);
        // binding this sheet always fails here
        throw null;
    }

    @Override
    @CallSuper
    public void unbind() {
        throw new IllegalStateException("Bindings already cleared.");
    }
}
