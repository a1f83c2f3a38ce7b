/*
 * Connects ResetPassFragment to its inflated layout. The constructor finds each view by id, stores
 * the seven widgets in the fragment's fields and gives six views a debouncing click listener that
 * forwards to the fragment's onClick. Views with listeners are also kept here so unbind can detach
 * them. It is created when ButterKnife.bind runs in onCreateView and released by unbind in
 * onDestroyView. A layout missing any of these ids makes binding fail.
 */
package ir.nortetec.ecareapp.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.ui.widgets.LoadingButton;

public class ResetPassFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind and used to detect a second unbind.
     */
    public ResetPassFragment target;

    public View showRepPassView;
    public View showNewPassView;
    public View confirmView;
    /**
     * The shop, helper-codes and app-help cards have no field on the fragment; these references
     * exist only so unbind can clear their listeners.
     */
    public View shopView;
    public View helperCodesView;
    public View appHelpView;

    public ResetPassFragment_ViewBinding(final ResetPassFragment target, View source) {
        this.target = target;

        // Reused for each view that needs both a field and a listener, then saved to its own
        // field.
        View view;
        target.newPassEt = Utils.findRequiredViewAsType(source, R.id.new_pass_et, "field 'newPassEt'", EditText.class);
        target.repNewPassEt = Utils.findRequiredViewAsType(source, R.id.rep_new_pass_et, "field 'repNewPassEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.show_rep_new_password_iv, "field 'showRepPassIv' and method 'onClick'");
        target.showRepPassIv = Utils.castView(view, R.id.show_rep_new_password_iv, "field 'showRepPassIv'", ImageView.class);
        showRepPassView = view;
        // Every listener forwards to target.onClick, which switches on the view id; the debouncing
        // base drops repeated clicks fired in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.show_new_pass_iv, "field 'showNewPassIv' and method 'onClick'");
        target.showNewPassIv = Utils.castView(view, R.id.show_new_pass_iv, "field 'showNewPassIv'", ImageView.class);
        showNewPassView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.errorTv = Utils.findRequiredViewAsType(source, R.id.error_pass_tv, "field 'errorTv'", TextView.class);
        target.notEqualTv = Utils.findRequiredViewAsType(source, R.id.not_equal_error_tv, "field 'notEqualTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.confirm_btn_reset_pass_fragment, "field 'confirmBtn' and method 'onClick'");
        target.confirmBtn = Utils.castView(view, R.id.confirm_btn_reset_pass_fragment, "field 'confirmBtn'", LoadingButton.class);
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.shop_cv_reset_pass_fragment, "method 'onClick'");
        shopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.helper_codes_cv_reset_pass_fragment, "method 'onClick'");
        helperCodesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.app_help_cv_reset_pass_fragment, "method 'onClick'");
        appHelpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ResetPassFragment target = this.target;
        // A second call throws, since target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After onDestroyView, any fragment code touching these fields sees null.
        target.newPassEt = null;
        target.repNewPassEt = null;
        target.showRepPassIv = null;
        target.showNewPassIv = null;
        target.errorTv = null;
        target.notEqualTv = null;
        target.confirmBtn = null;

        // Removing the listeners drops the views' reference to the fragment held by the anonymous
        // listener classes.
        showRepPassView.setOnClickListener(null);
        showRepPassView = null;
        showNewPassView.setOnClickListener(null);
        showNewPassView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
        shopView.setOnClickListener(null);
        shopView = null;
        helperCodesView.setOnClickListener(null);
        helperCodesView = null;
        appHelpView.setOnClickListener(null);
        appHelpView = null;
    }
}
