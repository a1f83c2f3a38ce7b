/*
 * Holds the refund request form: six EditTexts and a submit button that opens the confirmation
 * sheet. onCreateView inflates the layout and binds the views. onViewCreated then gives all six
 * fields one shared FormWatcher, so every edit runs the full check again and either enables or
 * disables submit. Each click is logged to AnalyticsTracker before dispatch. Submit stacks
 * RefundConfirmFragment in the full-page container, and any other click goes to the base class.
 */
package ir.nortetec.ecareapp.ui.fragment.refund;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import ir.nortetec.ecareapp.utils.AppUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.button.MaterialButton;


import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.ClickTracker;
import ir.nortetec.ecareapp.ui.activity.MainActivity;
import ir.nortetec.ecareapp.ui.fragment.BaseFullBottomSheetStyleFragment;

import ir.nortetec.ecareapp.utils.CommonUtils;

import ir.nortetec.ecareapp.utils.AnalyticsTracker;
import ir.nortetec.ecareapp.ui.fragment.GlobalLayoutListener;
import androidx.fragment.app.FragmentTransaction;
import androidx.core.content.ContextCompat;

public class RefundFormFragment extends BaseFullBottomSheetStyleFragment {
    public static final String TAG = RefundFormFragment.class.getSimpleName();
    public String shebaInput = "";
    public String confirmShebaInput = "";

    /**
     * These fields are filled by RefundFormFragment_ViewBinding during ButterKnife.bind and set
     * back to null by its unbind, so they hold views only while the fragment's view exists.
     */
    @BindView(R.id.refund_type_et_refund_form_fragment)
    public EditText refundTypeEt;
    @BindView(R.id.refund_user_name_et_refund_form_fragment)
    public EditText refundUserNameEt;
    @BindView(R.id.refund_et_bank_refund_form_fragment)
    public EditText refundBankEt;
    @BindView(R.id.refund_et_sheba_refund_form_fragment)
    public EditText shebaEt;
    @BindView(R.id.refund_sheba_again_et_refund_form_fragment)
    public EditText confirmShebaEt;
    @BindView(R.id.number_et_refund_form_fragment)
    public EditText phoneNumberEt;
    @BindView(R.id.type_refund_tv_refund_form_fragment)
    public TextView typeTv;
    @BindView(R.id.refund_user_name_tv_refund_form_fragment)
    public TextView usernameHintTv;
    @BindView(R.id.refund_bank_tv_refund_form_fragment)
    public TextView bankHintTv;
    @BindView(R.id.refund_sheba_tv_refund_form_fragment)
    public TextView shebaHintTv;
    @BindView(R.id.refund_sheba_confirm_tv_refund_form_fragment)
    public TextView shebaConfirmHintTv;
    @BindView(R.id.refund_number_tv_refund_form_fragment)
    public TextView refundNumberHintTv;
    @BindView(R.id.hint_confirm_tv_form_fragment)
    public TextView hintConfirmTv;
    /**
     * Until the first edit, the button keeps whatever enabled state and colour the layout gives
     * it. After that, FormWatcher sets both through enableSubmit or disableSubmit.
     */
    @BindView(R.id.submit_btn_refund_form_fragment)
    public MaterialButton submitBtn;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(this, view));
        // One instance can serve all six fields because the watcher ignores which Editable changed
        // and checks the whole form each time.
        FormWatcher watcher = new FormWatcher();
        refundTypeEt.addTextChangedListener(watcher);
        refundUserNameEt.addTextChangedListener(watcher);
        refundBankEt.addTextChangedListener(watcher);
        shebaEt.addTextChangedListener(watcher);
        confirmShebaEt.addTextChangedListener(watcher);
        // The watchers are attached here, after onCreateView has bound the fields. Attaching them
        // earlier would use fields that are still null.
        phoneNumberEt.addTextChangedListener(watcher);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(inflater.getContext()).inflate(R.layout.fragment_refund_form, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    @OnClick
    public void onClick(View view) {
        // getResourceEntryName turns the id into its resource name, such as
        // submit_btn_refund_form_fragment, and the name is logged with TAG. It throws
        // Resources.NotFoundException for a view with no resource id.
        AnalyticsTracker.logClick(new ClickTracker(view.getResources().getResourceEntryName(view.getId()), TAG));
        switch (view.getId()) {
            case R.id.submit_btn_refund_form_fragment:
                // A new confirmation sheet is built on every handled submit click. The form's text
                // is not passed to it.
                final RefundConfirmFragment fragment = new RefundConfirmFragment();
                // The result of getActivity() is cast to MainActivity, so this throws ClassCastException
                // under any other host.
                FragmentTransaction ft = CommonUtils.animatedTransaction(getActivity().getSupportFragmentManager(), R.anim.slide_in_up, R.anim.slide_out_down, R.anim.slide_in_up, R.anim.slide_out_down);
                ((MainActivity) getActivity()).showFullPageLayout();
                // add keeps the filled form under the confirmation sheet, so popping the entry
                // returns to the form with its text still in place.
                ft.add(R.id.container_full_page, fragment);
                ft.addToBackStack(null);
                ft.commit();
                break;
            default:
                // Close and background taps are handled by the base class.
                super.onClick(view);
                break;
        }
    }

    /**
     * The helpers take the fragment explicitly. page.getContext() must not be null, so they should
     * be called only while the fragment is attached.
     */
    public static void disableSubmit(RefundFormFragment page) {
        page.submitBtn.setEnabled(false);
        // grey_100 gives the disabled look, and enableSubmit brings back brandDeepAccent. The
        // colour is always set together with the enabled flag.
        page.submitBtn.setBackgroundColor(ContextCompat.getColor(page.getContext(), R.color.grey_100));
    }

    public static void enableSubmit(RefundFormFragment page) {
        page.submitBtn.setEnabled(true);
        page.submitBtn.setBackgroundColor(ContextCompat.getColor(page.getContext(), R.color.brandDeepAccent));
    }

    /** Submit is offered once every field is filled, the two sheba numbers (24 characters) agree and the number is valid. */
    public class FormWatcher implements TextWatcher {
        /**
         * Only afterTextChanged does any work, because the check needs only the final text of each
         * field.
         */
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The && chain stops at the first false, so AppUtils.isValidPhoneNumber runs only
            // after every text check has passed. For example, a 24-character sheba with a
            // 23-character repeat fails at equals, and submit turns grey. The repeat field's
            // length is never checked on its own, because being equal to a 24-character sheba
            // already forces it. Length counts every character, so a sheba typed with spaces fails
            // the == 24 test.
            boolean complete = refundTypeEt.getText().length() > 0 && refundUserNameEt.getText().length() > 0
                    && refundBankEt.getText().length() > 0 && shebaEt.getText().length() == 24
                    && shebaEt.getText().toString().equals(confirmShebaEt.getText().toString())
                    && AppUtils.isValidPhoneNumber(phoneNumberEt.getText().toString());
            // This runs on every edit, even when the result is the same as before.
            if (complete) enableSubmit(RefundFormFragment.this);
            else disableSubmit(RefundFormFragment.this);
        }
    }
}
