/*
 * Wires the verification sheet's views to its fields once ButterKnife binds it to the dialog's
 * decor view, and uses the PIN field to drive the sheet's state. A text watcher on the PIN field
 * enables the send button whenever exactly six characters are present, and copies the code into
 * verificationCode at those moments. Clicks on the send and close views both go to the sheet's
 * onClick. unbind reverses each step and may run only once.
 */
package ir.nortetec.ecareapp.ui.fragment.bill_email;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alimuzaffar.lib.pin.PinEntryEditText;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.ui.widgets.LoadingButton;

public class BillEmailVerificationBottomSheet_ViewBinding implements Unbinder {

    public BillEmailVerificationBottomSheet target;

    public View sendCodeView;
    public View pinView;
    public TextWatcher pinTextWatcher;
    public View closeView;

    public BillEmailVerificationBottomSheet_ViewBinding(BillEmailVerificationBottomSheet target, View source) {
        this.target = target;

        View view;
        // The description string appears in the error Utils raises when this id is missing from
        // the layout, so a renamed layout id fails at bind time rather than at first use.
        view = Utils.findRequiredView(source, R.id.send_code_email_verification_bottom_sheet, "field 'sendCodeBtn' and method 'onClick'");
        target.sendCodeBtn = Utils.castView(view, R.id.send_code_email_verification_bottom_sheet, "field 'sendCodeBtn'", LoadingButton.class);
        sendCodeView = view;
        // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a
        // fast double tap on send reaches onClick, and so onActivate, once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.contentTv = Utils.castView(Utils.findRequiredView(source, R.id.content_tv_email_verification_bottom_sheet, "field 'contentTv'"), R.id.content_tv_email_verification_bottom_sheet, "field 'contentTv'", TextView.class);

        view = Utils.findRequiredView(source, R.id.pin_et_email_verification_bottom_sheet, "field 'pinEt' and method 'verifyCodeListener'");
        target.pinEt = Utils.castView(view, R.id.pin_et_email_verification_bottom_sheet, "field 'pinEt'", PinEntryEditText.class);
        pinView = view;
        pinTextWatcher = new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // the send button is enabled only once the full six-digit code is entered
                if (s.toString().length() == 6) {
                    target.sendCodeBtn.setEnabled(true);
                    // Only a six-character entry is copied into the field that onClick passes to
                    // onActivate.
                    target.verificationCode = s.toString();
                } else {
                    // Below six characters the button is disabled, but verificationCode keeps its
                    // last full value. For example, typing 123456 stores it; deleting one digit
                    // disables the button while verificationCode still holds 123456 until a new
                    // sixth digit replaces it.
                    target.sendCodeBtn.setEnabled(false);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        };
        ((TextView) view).addTextChangedListener(pinTextWatcher);

        view = Utils.findRequiredView(source, R.id.close_iv_email_verification_bottom_sheet, "method 'onClick'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BillEmailVerificationBottomSheet target = this.target;
        // A second unbind throws here, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the three view fields are cleared; presenter and verificationCode keep their values
        // on the sheet.
        target.sendCodeBtn = null;
        target.contentTv = null;
        target.pinEt = null;

        // Listeners are detached before the references are dropped, so the views no longer call
        // back into the released sheet.
        sendCodeView.setOnClickListener(null);
        sendCodeView = null;
        ((TextView) pinView).removeTextChangedListener(pinTextWatcher);
        pinTextWatcher = null;
        pinView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
