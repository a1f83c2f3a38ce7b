/*
 * Shows a bottom sheet that asks for a four-character password, keeps the typed text in password,
 * and hands it to presenter when confirm is tapped. The constructor inflates the layout, binds the
 * views through ButterKnife, wires the text watcher and the clear icon, then shows itself, so a
 * caller gets a visible sheet straight from new. presenter must be assigned before the user can
 * tap confirm. When the password is refused, showError re-shows the sheet and puts an error under
 * the field, and the next edit clears that error.
 */
package ir.nortetec.ecareapp.ui.fragment.bomino;

import android.content.Context;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ir.nortetec.ecareapp.R;

import ir.nortetec.ecareapp.ui.fragment.BaseBottomSheet;
import ir.nortetec.ecareapp.ui.listener.BominoPasswordPresenter;

public class BominoPasswordBottomSheet extends BaseBottomSheet implements View.OnClickListener {
    public static final String TAG = BominoPasswordBottomSheet.class.getSimpleName();
    public Context context;

    public BominoPasswordPresenter presenter;
    public String password;

    @BindView(R.id.confirm_btn_bomino_pass_bottom_sheet)
    public MaterialButton confirmBtn;
    @BindView(R.id.current_pass_et)
    public TextInputEditText currentEt;
    @BindView(R.id.til_current_pass)
    public TextInputLayout tilCurrentPass;

    public BominoPasswordBottomSheet(Context context) {
        super(context, R.style.BaseBottomSheetDialogStyleForAdjustResize);
        setContentView(R.layout.bomino_pass_bottom_sheet);
        this.context = context;

        // Binding must come after setContentView, because the generated binding looks up each
        // required view in the decor view and throws if the layout lacks one.
        ButterKnife.bind(this, getWindow().getDecorView());

        tilCurrentPass.setStartIconVisible(false);
        currentEt.addTextChangedListener(new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(android.text.Editable s) {
                // the password is four digits; the clear icon shows while there is text
                password = s.toString();
                // Any edit wipes the error that showError set.
                tilCurrentPass.setError(null);
                tilCurrentPass.setStartIconVisible(s.length() > 0);
                // For example, typing 123 leaves confirm off, 1234 turns it on, and a fifth
                // character turns it off again.
                confirmBtn.setEnabled(s.length() == 4);
            }
        });
        tilCurrentPass.setStartIconOnClickListener(v -> currentEt.setText(""));

        show();
    }

    @OnClick({ R.id.close_iv_bomino_pass_bottom_sheet, R.id.confirm_btn_bomino_pass_bottom_sheet})
    @Override
    public void onClick(View v) {
        // isClickAllowed comes from BaseBottomSheet and can drop the tap before either branch
        // runs.
        if (!isClickAllowed())
            return;
        switch (v.getId()) {
            case R.id.close_iv_bomino_pass_bottom_sheet:
                this.dismiss();
                break;
            case R.id.confirm_btn_bomino_pass_bottom_sheet:
                // password holds the last text the watcher saw, so it matches the field at the
                // moment of the tap.
                final String stringPass = password;
                presenter.onPasswordEntered(stringPass);
                break;
            default:
                break;
        }
    }

    /** Shows why the password was refused under the field. */
    public void showError(Throwable error) {
        // Calls show() again so the sheet is visible even if it was hidden before the reply came
        // back.
        show();
        tilCurrentPass.setError(getContext().getString(R.string.wrong_bomino_password));
    }
}
