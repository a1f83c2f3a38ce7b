/*
 * Shows a bottom sheet where the user sets a four-character password or, in change mode, types the
 * current one plus a new one twice. The constructor sets the layout, binds views through the
 * generated binding, picks the mode and attaches one watcher per field. Each watcher mirrors its
 * field into currentPass, newPass or repeatPass and calls updateConfirmButton, which enables
 * confirm from those three strings alone. Clicks on confirm and close reach onClick through the
 * binding and must pass the isClickAllowed time gate; confirm then hands the strings to the
 * callback. Detaching from the window unbinds the views.
 */
package ir.nortetec.ecareapp.ui.fragment.bomino;

import android.content.Context;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.ui.activity.services.bomino.BominoPasswordActionsActivity;

import ir.nortetec.ecareapp.ui.fragment.BaseBottomSheet;
import ir.nortetec.ecareapp.ui.listener.SetPasswordCallback;

public class SetPasswordBottomSheet extends BaseBottomSheet implements View.OnClickListener {

    public static final String TAG = SetPasswordBottomSheet.class.getSimpleName();
    /**
     * Set once in the constructor; true shows the current-password label and makes
     * updateConfirmButton require the current password too.
     */
    public boolean isChangePassword = false;
    /**
     * Elapsed-realtime of the last click attempt, allowed or not; starting at 0 lets the first
     * click through, since elapsedRealtime counts from boot.
     */
    public long mLastClickTime = 0;
    public Context context;
    /**
     * Mirrors of the three fields, written only by the watchers; in set mode currentPass stays
     * empty because its field is hidden and never typed into.
     */
    public String currentPass = "";
    public String newPass = "";
    public String repeatPass = "";
    /**
     * Receives (currentPass, newPass) from confirm; the sheet does not dismiss itself after
     * calling it.
     */
    public SetPasswordCallback callback;

    @BindView(R.id.title_tv_pass_bottom_sheet)
    public TextView titleTv;

    @BindView(R.id.enter_current_pass_tv)
    public TextView enterCurrentTv;

    @BindView(R.id.confirm_pass_btn)
    public MaterialButton confirmBtn;

    @BindView(R.id.til_current_pass)
    public TextInputLayout tilCurrentPass;

    @BindView(R.id.current_pass_et)
    public TextInputEditText currentPassEt;

    @BindView(R.id.til_new_pass)
    public TextInputLayout tillNewPass;

    @BindView(R.id.new_pass_et)
    public TextInputEditText newPassEt;

    @BindView(R.id.til_rep_pass)
    public TextInputLayout tillRepPass;

    @BindView(R.id.rep_pass_et)
    public TextInputEditText repPassEt;

    /**
     * Kept so onDetachedFromWindow can release the bindings, which nulls the view fields above.
     */
    public Unbinder unbinder;

    public SetPasswordBottomSheet(Context context, boolean isChangePassword, SetPasswordCallback callback) {
        super(context, R.style.BaseBottomSheetDialogStyleForAdjustResize);
        // The layout must be in place before binding, since the views are looked up in the
        // window's decor view.
        setContentView(R.layout.bottom_sheet_set_password);
        // ButterKnife builds SetPasswordBottomSheet_ViewBinding here, which fills every bound
        // field and wires onClick, so no view field may be touched before this call.
        unbinder = ButterKnife.bind(this, this.getWindow().getDecorView());
        this.context = context;
        this.isChangePassword = isChangePassword;
        this.callback = callback;
        // Clear icons stay hidden until a field gets text; the watchers toggle them from then on.
        tilCurrentPass.setStartIconVisible(false);
        tillNewPass.setStartIconVisible(false);
        tillRepPass.setStartIconVisible(false);
        // Set mode hides the current-password row and its label and focuses the new field; change
        // mode shows the label and focuses the current field, leaving the current field's own
        // visibility as the layout gives it.
        if(!isChangePassword) {
            titleTv.setText(getContext().getString(R.string.set_password));
            tilCurrentPass.setVisibility(View.GONE);
            enterCurrentTv.setVisibility(View.GONE);
            newPassEt.requestFocus();
        } else {
            titleTv.setText(getContext().getString(R.string.change_password));
            enterCurrentTv.setVisibility(View.VISIBLE);
            currentPassEt.requestFocus();
        }
        // Watchers are attached after the mode setup, so the confirm button keeps its layout state
        // until the user first types.
        currentPassEt.addTextChangedListener(watcher(tilCurrentPass, text -> currentPass = text));
        newPassEt.addTextChangedListener(watcher(tillNewPass, text -> newPass = text));
        repPassEt.addTextChangedListener(watcher(tillRepPass, text -> repeatPass = text));
        // Tapping a start icon clears its field; the resulting afterTextChanged stores an empty
        // string, hides the icon and rechecks confirm, which an empty new or repeat field leaves
        // disabled.
        tilCurrentPass.setStartIconOnClickListener(v -> currentPassEt.setText(""));
        tillNewPass.setStartIconOnClickListener(v -> newPassEt.setText(""));
        tillRepPass.setStartIconOnClickListener(v -> repPassEt.setText(""));
        // The sheet shows itself at the end of construction, so callers do not call show.
        show();
    }

    // Enables confirm only when every shown field holds four characters and both new entries match.
    /** Keeps a field's value, shows its clear icon while it has text, and rechecks confirm. */
    public android.text.TextWatcher watcher(TextInputLayout layout, java.util.function.Consumer<String> value) {
        return new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(android.text.Editable s) {
                // Stored before the recheck so updateConfirmButton reads the new text.
                value.accept(s.toString());
                layout.setStartIconVisible(s.length() > 0);
                updateConfirmButton(SetPasswordBottomSheet.this);
            }
        };
    }

    public static void updateConfirmButton(SetPasswordBottomSheet sheet) {
        // Change mode needs all three strings at exactly four characters and newPass equal to
        // repeatPass; set mode ignores currentPass. For example new "1234" with repeat "1243"
        // stays disabled, and so does "123" with "123".
        if (sheet.isChangePassword)
            sheet.confirmBtn.setEnabled(!(sheet.currentPass.length() != 4 || sheet.newPass.length() != 4 ||
                    sheet.repeatPass.length() != 4 || !sheet.newPass.equals(sheet.repeatPass)));
        else
            sheet.confirmBtn.setEnabled(!(sheet.newPass.length() != 4 || sheet.repeatPass.length() != 4 ||
                    !sheet.newPass.equals(sheet.repeatPass)));
    }

    // Ignores a click that comes within 390 ms of the previous one.
    @Override
    public boolean isClickAllowed() {
        // The time stamp is refreshed on rejected clicks too, so taps at 0, 300 and 600 ms let
        // only the first through: each tap is measured from the one just before it, not from the
        // last allowed one.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 390) {
            mLastClickTime = SystemClock.elapsedRealtime();
            return false;
        } else {
            mLastClickTime = SystemClock.elapsedRealtime();
            return true;
        }
    }

    @OnClick({R.id.confirm_pass_btn, R.id.close_iv_reset_pass})
    @Override
    public void onClick(View view) {
        if (isClickAllowed()) {
            switch (view.getId()) {
                case R.id.close_iv_reset_pass:
                    // Close passes the same time gate as confirm.
                    dismiss();
                    break;
                case R.id.confirm_pass_btn:
                    // With a new password typed, it must be exactly four characters; with none,
                    // the current password must be four characters and is submitted with an empty
                    // new password. Either failure shows the same length message and keeps the
                    // sheet open.
                    if (!newPass.isEmpty()) {
                        if(newPass.length() == 4) {
                            callback.submitPassword(currentPass, newPass);
                        } else {
                            showMessage(getContext().getString(R.string.bomino_pass_char));
                        }
                    } else  {
                        if(currentPass.length() == 4) {
                            callback.submitPassword(currentPass, newPass);
                        } else {
                            showMessage(getContext().getString(R.string.bomino_pass_char));
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Unbinding nulls the bound view fields and removes the click listeners on confirm and
        // close.
        super.onDetachedFromWindow();
        if (unbinder != null)
            unbinder.unbind();
    }
}
