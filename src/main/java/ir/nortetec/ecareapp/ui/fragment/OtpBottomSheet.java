/*
 * Bottom-sheet dialog that asks for a four-character code and passes it to an ActivationListener.
 * The constructor inflates and binds the layout. headerText, descriptionRightAligned and presenter
 * must be set before showOtpDialog fills the texts, attaches the text watcher and shows the sheet.
 * The action button is enabled only while the field holds exactly four characters, and onError
 * marks the field when a code is refused.
 */
package ir.nortetec.ecareapp.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.ClickTracker;
import ir.nortetec.ecareapp.ui.widgets.LoadingButton;

import ir.nortetec.ecareapp.utils.AnalyticsTracker;
import ir.nortetec.ecareapp.ui.fragment.BaseBottomSheet;
import ir.nortetec.ecareapp.ui.listener.ActivationListener;

public class OtpBottomSheet extends BaseBottomSheet implements View.OnClickListener, TextWatcher {

    /**
     * Used as the screen name in click logging.
     */
    public static final String TAG = OtpBottomSheet.class.getSimpleName();


    @BindView(R.id.description_tv_block_sim_otp_bottom_sheet)
    public TextView descriptionTv;

    @BindView(R.id.block_sim_et_otp_bottom_sheet)
    public EditText editText;

    @BindView(R.id.de_active_btn_otp_bottom_sheet)
    public LoadingButton loadingButton;

    @BindView(R.id.header_title_tv_otp_bottom_sheet)
    public TextView headerTv;


    /**
     * Read by showOtpDialog, so set it before calling that method.
     */
    public boolean descriptionRightAligned = false;

    /**
     * Copied into the header by showOtpDialog; empty unless set first.
     */
    public String headerText = "";


    /**
     * Receives the typed code and the button on each action click; it is used without a null
     * check.
     */
    public ActivationListener presenter;
    public String description;

    public String buttonText;

    public OtpBottomSheet(Context context) {
        super(context, R.style.BaseBottomSheetDialogStyleForAdjustResize);
        setContentView(R.layout.block_sim_otp_bottom_sheet);
        // Binding to the decor view right after setContentView makes the view fields usable from
        // the constructor on.
        ButterKnife.bind(this, getWindow().getDecorView());


    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
    }


    @Override
    @OnClick({R.id.de_active_btn_otp_bottom_sheet, R.id.close_iv_block_sim_otp_bottom_sheet})
    public void onClick(View view) {
        // Every click is logged with the view's resource entry name and TAG before it is handled.
        AnalyticsTracker.logClick(new ClickTracker(view.getResources().getResourceEntryName(view.getId()), TAG));
        switch (view.getId()) {
            case R.id.de_active_btn_otp_bottom_sheet:
                loadingButton.startLoading();
                // The button is passed along so onActivate can stop the loading it started.
                presenter.onActivate(editText.getText().toString(), loadingButton);
                break;

            case R.id.close_iv_block_sim_otp_bottom_sheet:
                dismiss();
                break;
        }
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {


    }

    @Override
    public void afterTextChanged(Editable s) {
        // Exactly 4 characters enables the button; 3 or 5 disable it.
        if (s.toString().length() == 4)
            loadingButton.setEnabled(true);
        else
            loadingButton.setEnabled(false);

    }


    public void showOtpDialog(String description, String buttonText) {
        this.description = description;
        this.buttonText = buttonText;
        if (descriptionRightAligned)
            this.descriptionTv.setGravity(Gravity.RIGHT);
        this.headerTv.setText(headerText);
        // The watcher is attached only here, so the button does not follow typing until this
        // method runs.
        this.editText.addTextChangedListener(this);

        descriptionTv.setText(this.description);
        loadingButton.setText(this.buttonText);
        show();
        // Focus moves to the field after showing, so typing can begin at once.
        editText.requestFocus();
    }

    /** A refused code: the sheet stays open and says so under the field. */
    public void onError(Throwable error) {
        // The Throwable is not inspected; every failure shows the same wrong-code text.
        editText.setError(getContext().getString(R.string.wrong_otp));
    }
}
