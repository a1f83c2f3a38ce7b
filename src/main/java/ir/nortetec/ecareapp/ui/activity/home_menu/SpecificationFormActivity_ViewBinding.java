/*
 * Binds the refund form's views into SpecificationFormActivity's fields and sends clicks on the
 * confirm button and the toolbar back image to its onClick(View). All binding happens in the
 * constructor; unbind nulls the same fields, detaches both click listeners and may run only once.
 * Lookups use required-view checks, so a missing id or a view of the wrong class fails while this
 * binder is being built.
 */
package ir.nortetec.ecareapp.ui.activity.home_menu;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.ui.widgets.LoadingButton;

public class SpecificationFormActivity_ViewBinding implements Unbinder {
    public SpecificationFormActivity target;

    /**
     * Kept so unbind can detach the listeners set here; the back image is bound for its click only
     * and has no activity field.
     */
    public View confirmView;

    public View backView;

    /**
     * The quoted field descriptions go into the exception message when a required id is missing or
     * has the wrong class, which is how a failed binding names the activity field.
     */
    public SpecificationFormActivity_ViewBinding(final SpecificationFormActivity target, View source) {
        this.target = target;

        View view;
        target.toolbarTitle = Utils.castView(Utils.findRequiredView(source, R.id.toolbar_title_tv, "field 'toolbarTitle'"), R.id.toolbar_title_tv, "field 'toolbarTitle'", TextView.class);
        // Required in the layout but not kept on the activity
        TextInputLayout ownerNameInputLayout = Utils.castView(Utils.findRequiredView(source, R.id.account_owner_name_input_layout_specification_form_activity, "field 'ownerNameInputLayout'"), R.id.account_owner_name_input_layout_specification_form_activity, "field 'ownerNameInputLayout'", TextInputLayout.class);
        target.ownerNameEdittext = Utils.castView(Utils.findRequiredView(source, R.id.account_owner_name_input_edittext_specification_form_activity, "field 'ownerNameEdittext'"), R.id.account_owner_name_input_edittext_specification_form_activity, "field 'ownerNameEdittext'", TextInputEditText.class);
        // Required in the layout but not kept on the activity
        TextInputLayout bankNameInputLayout = Utils.castView(Utils.findRequiredView(source, R.id.bank_name_input_layout_specification_form_activity, "field 'bankNameInputLayout'"), R.id.bank_name_input_layout_specification_form_activity, "field 'bankNameInputLayout'", TextInputLayout.class);
        target.bankNameEdittext = Utils.castView(Utils.findRequiredView(source, R.id.bank_name_input_edittext_specification_form_activity, "field 'bankNameEdittext'"), R.id.bank_name_input_edittext_specification_form_activity, "field 'bankNameEdittext'", TextInputEditText.class);
        // The three layouts from here on are stored on the activity, though onCreate sets an error
        // only on shebaConfirmInputLayout.
        target.shebaInputLayout = Utils.castView(Utils.findRequiredView(source, R.id.sheba_number_input_layout_specification_form_activity, "field 'shebaInputLayout'"), R.id.sheba_number_input_layout_specification_form_activity, "field 'shebaInputLayout'", TextInputLayout.class);
        target.shebaEdittext = Utils.castView(Utils.findRequiredView(source, R.id.sheba_number_input_edittext_specification_form_activity, "field 'shebaEdittext'"), R.id.sheba_number_input_edittext_specification_form_activity, "field 'shebaEdittext'", TextInputEditText.class);
        target.shebaConfirmInputLayout = Utils.castView(Utils.findRequiredView(source, R.id.sheba_confirm_number_input_layout_specification_form_activity, "field 'shebaConfirmInputLayout'"), R.id.sheba_confirm_number_input_layout_specification_form_activity, "field 'shebaConfirmInputLayout'", TextInputLayout.class);
        target.shebaConfirmEdittext = Utils.castView(Utils.findRequiredView(source, R.id.sheba_confirm_number_input_edittext_specification_form_activity, "field 'shebaConfirmEdittext'"), R.id.sheba_confirm_number_input_edittext_specification_form_activity, "field 'shebaConfirmEdittext'", TextInputEditText.class);
        target.telInputLayout = Utils.castView(Utils.findRequiredView(source, R.id.tel_number_input_layout_specification_form_activity, "field 'telInputLayout'"), R.id.tel_number_input_layout_specification_form_activity, "field 'telInputLayout'", TextInputLayout.class);
        target.telEdittext = Utils.castView(Utils.findRequiredView(source, R.id.tel_number_input_edittext_specification_form_activity, "field 'telEdittext'"), R.id.tel_number_input_edittext_specification_form_activity, "field 'telEdittext'", TextInputEditText.class);
        // One lookup serves both the confirmBtn field and the click binding, so the description
        // names both, and the cast fails if the layout's view is not a LoadingButton.
        view = Utils.findRequiredView(source, R.id.confirm_btn_bottom_sheet_automatic_refund_fragment, "field 'confirmBtn' and method 'onClick'");
        target.confirmBtn = Utils.castView(view, R.id.confirm_btn_bottom_sheet_automatic_refund_fragment, "field 'confirmBtn'", LoadingButton.class);
        confirmView = view;
        // The debouncing base class drops a second tap that arrives before the first tap's
        // re-enable has run on the main thread.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Looked up only for its click, so nothing is written to the activity.
        view = Utils.findRequiredView(source, R.id.toolbar_back_iv, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The local copy lets the fields be nulled after this.target is cleared; a second call
        // finds null and throws below.
        SpecificationFormActivity target = this.target;
        if (target != null) {
            this.target = null;
            target.toolbarTitle = null;
            target.ownerNameEdittext = null;
            target.bankNameEdittext = null;
            target.shebaInputLayout = null;
            target.shebaEdittext = null;
            target.shebaConfirmInputLayout = null;
            target.shebaConfirmEdittext = null;
            target.telInputLayout = null;
            target.telEdittext = null;
            target.confirmBtn = null;
            // Detaching the listeners drops their references to target, so the views stop holding
            // the activity through this binder.
            confirmView.setOnClickListener(null);
            confirmView = null;
            backView.setOnClickListener(null);
            backView = null;
        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
