/*
 * Binds RefundFormFragment's six EditTexts, seven TextViews and submit button to views found by
 * id. It also sends clicks on submit, the close icon and the shared transparent background to the
 * fragment's onClick. Each field is found with findRequiredView and cast with castView, so a
 * missing id or a view of the wrong class throws at bind time with an exception that names the
 * field. unbind undoes this: it sets the fragment's fields to null, removes the three listeners
 * and then calls the base unbind. It can succeed only once.
 */
package ir.nortetec.ecareapp.ui.fragment.refund;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.ui.fragment.BaseFullBottomSheetStyleFragment_ViewBinding;

public class RefundFormFragment_ViewBinding extends BaseFullBottomSheetStyleFragment_ViewBinding {
    /**
     * Set in the constructor and set to null by unbind. A null value marks the binding as cleared.
     */
    public RefundFormFragment target;

    /**
     * This is kept apart from target.submitBtn because unbind sets that field to null before it
     * removes the button's listener.
     */
    public View submitView;
    public View closeView;
    public View backgroundView;

    public RefundFormFragment_ViewBinding(final RefundFormFragment target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // The description string appears in the exception message when the id is missing, or when
        // castView finds another class, for example a TextView where an EditText is expected.
        target.refundTypeEt = Utils.castView(Utils.findRequiredView(source, R.id.refund_type_et_refund_form_fragment, "field 'refundTypeEt'"), R.id.refund_type_et_refund_form_fragment, "field 'refundTypeEt'", EditText.class);
        target.refundUserNameEt = Utils.castView(Utils.findRequiredView(source, R.id.refund_user_name_et_refund_form_fragment, "field 'refundUserNameEt'"), R.id.refund_user_name_et_refund_form_fragment, "field 'refundUserNameEt'", EditText.class);
        target.refundBankEt = Utils.castView(Utils.findRequiredView(source, R.id.refund_et_bank_refund_form_fragment, "field 'refundBankEt'"), R.id.refund_et_bank_refund_form_fragment, "field 'refundBankEt'", EditText.class);
        target.shebaEt = Utils.castView(Utils.findRequiredView(source, R.id.refund_et_sheba_refund_form_fragment, "field 'shebaEt'"), R.id.refund_et_sheba_refund_form_fragment, "field 'shebaEt'", EditText.class);
        target.confirmShebaEt = Utils.castView(Utils.findRequiredView(source, R.id.refund_sheba_again_et_refund_form_fragment, "field 'confirmShebaEt'"), R.id.refund_sheba_again_et_refund_form_fragment, "field 'confirmShebaEt'", EditText.class);
        target.phoneNumberEt = Utils.castView(Utils.findRequiredView(source, R.id.number_et_refund_form_fragment, "field 'phoneNumberEt'"), R.id.number_et_refund_form_fragment, "field 'phoneNumberEt'", EditText.class);
        target.typeTv = Utils.castView(Utils.findRequiredView(source, R.id.type_refund_tv_refund_form_fragment, "field 'typeTv'"), R.id.type_refund_tv_refund_form_fragment, "field 'typeTv'", TextView.class);
        target.usernameHintTv = Utils.castView(Utils.findRequiredView(source, R.id.refund_user_name_tv_refund_form_fragment, "field 'usernameHintTv'"), R.id.refund_user_name_tv_refund_form_fragment, "field 'usernameHintTv'", TextView.class);
        target.bankHintTv = Utils.castView(Utils.findRequiredView(source, R.id.refund_bank_tv_refund_form_fragment, "field 'bankHintTv'"), R.id.refund_bank_tv_refund_form_fragment, "field 'bankHintTv'", TextView.class);
        target.shebaHintTv = Utils.castView(Utils.findRequiredView(source, R.id.refund_sheba_tv_refund_form_fragment, "field 'shebaHintTv'"), R.id.refund_sheba_tv_refund_form_fragment, "field 'shebaHintTv'", TextView.class);
        target.shebaConfirmHintTv = Utils.castView(Utils.findRequiredView(source, R.id.refund_sheba_confirm_tv_refund_form_fragment, "field 'shebaConfirmHintTv'"), R.id.refund_sheba_confirm_tv_refund_form_fragment, "field 'shebaConfirmHintTv'", TextView.class);
        target.refundNumberHintTv = Utils.castView(Utils.findRequiredView(source, R.id.refund_number_tv_refund_form_fragment, "field 'refundNumberHintTv'"), R.id.refund_number_tv_refund_form_fragment, "field 'refundNumberHintTv'", TextView.class);
        target.hintConfirmTv = Utils.castView(Utils.findRequiredView(source, R.id.hint_confirm_tv_form_fragment, "field 'hintConfirmTv'"), R.id.hint_confirm_tv_form_fragment, "field 'hintConfirmTv'", TextView.class);
        // The submit button is looked up once and used both as a bound field and as a click
        // source, and its description names both uses.
        view = Utils.findRequiredView(source, R.id.submit_btn_refund_form_fragment, "field 'submitBtn' and method 'onClick'");
        target.submitBtn = Utils.castView(view, R.id.submit_btn_refund_form_fragment, "field 'submitBtn'", MaterialButton.class);
        submitView = view;
        // The debouncing listener drops repeat clicks until its posted reset runs, so a fast
        // double tap normally opens the confirmation sheet only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The close icon has no field on the fragment, so closeView is the only reference kept to
        // it.
        view = Utils.findRequiredView(source, R.id.close_iv_refund_form_fragment, "method 'onClick'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // This id is shared by every full-bottom-sheet style fragment, so a tap outside the sheet
        // reaches onClick and then the base class.
        view = Utils.findRequiredView(source, R.id.transparent_background_all_full_bottom_sheet_style_fragments, "method 'onClick'");
        backgroundView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied to a local so its fields can still be cleared after this.target is
        // set to null below.
        RefundFormFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Setting this to null first means any later unbind call fails at the check above.
        this.target = null;

        // Setting these to null lets the old view hierarchy be released while the fragment object
        // lives on. After this point, anything that reads them, FormWatcher included, sees null.
        target.refundTypeEt = null;
        target.refundUserNameEt = null;
        target.refundBankEt = null;
        target.shebaEt = null;
        target.confirmShebaEt = null;
        target.phoneNumberEt = null;
        target.typeTv = null;
        target.usernameHintTv = null;
        target.bankHintTv = null;
        target.shebaHintTv = null;
        target.shebaConfirmHintTv = null;
        target.refundNumberHintTv = null;
        target.hintConfirmTv = null;
        target.submitBtn = null;

        // Each listener holds the fragment through its captured target, so it is removed before
        // the view reference is dropped.
        submitView.setOnClickListener(null);
        submitView = null;
        closeView.setOnClickListener(null);
        closeView = null;
        backgroundView.setOnClickListener(null);
        backgroundView = null;

        // The base binding is released last.
        super.unbind();
    }
}
