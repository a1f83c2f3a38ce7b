package ir.nortetec.ecareapp.ui.fragment.bill_email;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alimuzaffar.lib.pin.PinEntryEditText;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.ui.widgets.LoadingButton;

import ir.nortetec.ecareapp.ui.fragment.BaseBottomSheet;
import ir.nortetec.ecareapp.ui.listener.ActivationListener;

/**
 * This class shows verification bottom sheet for bill email verification code
 */
public class BillEmailVerificationBottomSheet extends BaseBottomSheet implements View.OnClickListener {

    /* Declaration */
    @BindView(R.id.pin_et_email_verification_bottom_sheet)
    public PinEntryEditText pinEt;
    /**
     * Set only by the pin watcher in the binding class, and only when the entered text is exactly
     * six characters long.
     */
    @BindView(R.id.send_code_email_verification_bottom_sheet)
    public LoadingButton sendCodeBtn;
    @BindView(R.id.content_tv_email_verification_bottom_sheet)
    public TextView contentTv;
    public ActivationListener presenter;
    public String verificationCode = "";
    /* Declaration */

    /*
    This is constructor of class that  have Context as param. set bottom sheet layout style and view
    */
    public BillEmailVerificationBottomSheet(Context context) {
        super(context, R.style.BaseBottomSheetDialogStyleForAdjustResize);
        setContentView(R.layout.email_verification_bottom_sheet);
        // This must follow setContentView, because the binding looks views up in the decor view
        // and throws if a required id is missing.
        ButterKnife.bind(this, getWindow().getDecorView());
    }

    /**
     * This method listen click events in this bottom sheet
     *
     * @param view On click view
     */
    @Override
    @OnClick({R.id.close_iv_email_verification_bottom_sheet, R.id.send_code_email_verification_bottom_sheet})
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.close_iv_email_verification_bottom_sheet:
                dismiss();
                break;

            case R.id.send_code_email_verification_bottom_sheet:
                // show progress animation on confirm button
                sendCodeBtn.startLoading();
                // send code to verify bill email address
                presenter.onActivate(verificationCode, sendCodeBtn);
                break;

        }
    }
}
