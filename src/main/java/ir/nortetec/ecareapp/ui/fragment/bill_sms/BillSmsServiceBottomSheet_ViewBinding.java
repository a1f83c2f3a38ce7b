/*
 * Binds the SMS sheet's four views into its fields and routes clicks on the close view to its
 * onClick through a debouncing listener. The status switch's change listener is not set here;
 * onCreateView attaches it after setting the initial state. unbind nulls the same four fields and
 * detaches the close listener. A second unbind throws because the bindings are already cleared.
 */
package ir.nortetec.ecareapp.ui.fragment.bill_sms;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.switchmaterial.SwitchMaterial;

import ir.nortetec.ecareapp.R;

public class BillSmsServiceBottomSheet_ViewBinding implements Unbinder {

    public BillSmsServiceBottomSheet target;

    public View closeView;

    public BillSmsServiceBottomSheet_ViewBinding(BillSmsServiceBottomSheet target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws, naming the field, when the id is missing from the inflated
        // layout, so onCreateView fails at once rather than at first use.
        target.statusLin = Utils.castView(Utils.findRequiredView(source, R.id.status_lin_bottom_sheet_bill_sms, "field 'statusLin'"), R.id.status_lin_bottom_sheet_bill_sms, "field 'statusLin'", LinearLayout.class);
        target.loadingLin = Utils.castView(Utils.findRequiredView(source, R.id.loading_lin_bottom_sheet_bill_sms, "field 'loadingLin'"), R.id.loading_lin_bottom_sheet_bill_sms, "field 'loadingLin'", LinearLayout.class);
        target.statusSwitch = Utils.castView(Utils.findRequiredView(source, R.id.status_switch_bottom_sheet_bill_sms, "field 'statusSwitch'"), R.id.status_switch_bottom_sheet_bill_sms, "field 'statusSwitch'", SwitchMaterial.class);
        target.statusTv = Utils.castView(Utils.findRequiredView(source, R.id.status_tv_bottom_sheet_bill_sms, "field 'statusTv'"), R.id.status_tv_bottom_sheet_bill_sms, "field 'statusTv'", TextView.class);

        view = Utils.findRequiredView(source, R.id.close_bottom_sheet_bill_sms, "method 'onClick'");
        closeView = view;
        // Quick repeated taps on close are collapsed by the debouncing listener before they reach
        // onClick and dismiss.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BillSmsServiceBottomSheet target = this.target;
        // A second unbind call fails here because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.statusLin = null;
        target.loadingLin = null;
        target.statusSwitch = null;
        target.statusTv = null;

        closeView.setOnClickListener(null);
        closeView = null;
    }
}
