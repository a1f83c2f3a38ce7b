/*
 * Connects an InfoBottomSheet to its inflated views. The description text, main button and close
 * button are stored in the target's fields, and clicks on the two buttons and on the
 * close-confirmation view are forwarded to target.onClick through debouncing listeners. The three
 * clicked views are also kept here so unbind can detach their listeners. unbind works once: it
 * nulls target first, so a second call throws.
 */
package ir.nortetec.ecareapp.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;

public class InfoBottomSheet_ViewBinding implements Unbinder {
    public InfoBottomSheet target;

    public View closeBtnView;

    public View okBtnView;

    public View closeConfirmationView;

    public InfoBottomSheet_ViewBinding(final InfoBottomSheet target, View source) {
        this.target = target;

        target.descriptionTv = Utils.castView(Utils.findRequiredView(source, R.id.description_tv_info_bottom_sheet, "field 'descriptionTv'"), R.id.description_tv_info_bottom_sheet, "field 'descriptionTv'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.ok_or_share_btn_info_bottomsheet, "field 'okBtn' and method 'onClick'");
        target.okBtn = Utils.castView(view, R.id.ok_or_share_btn_info_bottomsheet, "field 'okBtn'", Button.class);
        okBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // The view variable is reassigned inside the call, so closeBtnView and the listener below
        // get the close button rather than the main button.
        target.closeBtn = Utils.castView(view=Utils.findRequiredView(source, R.id.close_btn_info_bottom_sheet, "field 'closeBtn' and method 'onClick'"), R.id.close_btn_info_bottom_sheet, "field 'closeBtn'", MaterialButton.class);
        closeBtnView=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // Only a click route is bound here; the sheet keeps no field for this view.
        View view1 = Utils.findRequiredView(source, R.id.close_confirmation_bottom_sheet, "method 'onClick'");
        closeConfirmationView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        InfoBottomSheet target = this.target;
        // target doubles as the bound flag: null means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.descriptionTv = null;
        target.okBtn = null;
        target.closeBtn = null;

        okBtnView.setOnClickListener(null);
        okBtnView = null;
        closeBtnView.setOnClickListener(null);
        closeBtnView = null;
        closeConfirmationView.setOnClickListener(null);
        closeConfirmationView = null;
    }
}
