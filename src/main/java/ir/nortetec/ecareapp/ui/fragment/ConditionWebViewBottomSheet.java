package ir.nortetec.ecareapp.ui.fragment;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.ui.listener.DialogActionListener;

/**
 * Terms shown in a web view with an "I have read them" box; submit works once the box is ticked
 * and hands over to actionListener.
 */
public class ConditionWebViewBottomSheet extends BaseBottomSheet {

    public boolean submitEnabled = true;
    public String content;
    public String hint;
    public String submitTitle;
    public MaterialButton submitBtn;
    public TextView rulesHintTv;
    public DialogActionListener actionListener;

    public ConditionWebViewBottomSheet(Context context) {
        super(context, R.style.BaseBottomSheetDialogStyleForAdjustResize);
        setContentView(R.layout.bottom_sheet_condition_webview);
        submitBtn = findViewById(R.id.submit_btn_condition_bottom_sheet);
        // The view under this id must be a CheckBox, since the listener below casts it to one.
        // Each tick turns submit on and each untick turns it off again.
        rulesHintTv = findViewById(R.id.rules_hint_cb_condition_bottom_sheet);
        ((CheckBox) rulesHintTv).setOnCheckedChangeListener((box, checked) -> submitBtn.setEnabled(checked));
        submitBtn.setOnClickListener(v -> {
            // The sheet closes before onConfirm runs. With no actionListener set, a tap only
            // closes the sheet.
            dismiss();
            if (actionListener != null) actionListener.onConfirm();
        });
    }
}
