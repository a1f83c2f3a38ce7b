/*
 * Shows a message sheet whose text and options come from public fields that the caller sets before
 * showing it. onCreateView inflates and binds the layout. onViewCreated then copies description
 * and buttonText into the views and, when showCloseBtn is set, reveals the close button and
 * resizes the main button. Each click is logged under the view's resource entry name and this
 * class name, then reported to listener, so listener must be set before any click.
 */
package ir.nortetec.ecareapp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ir.nortetec.ecareapp.utils.AppUtils;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import com.google.android.material.button.MaterialButton;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.ClickTracker;

import ir.nortetec.ecareapp.ui.listener.Callback;
import ir.nortetec.ecareapp.utils.AnalyticsTracker;

public class InfoBottomSheet extends BottomSheetDialogFragment {

    @BindView(R.id.description_tv_info_bottom_sheet)
    public TextView descriptionTv;
    @BindView(R.id.ok_or_share_btn_info_bottomsheet)
    public Button okBtn;
    @BindView(R.id.close_btn_info_bottom_sheet)
    public MaterialButton closeBtn;
    /**
     * Read once in onViewCreated, so changes made after the view exists are not shown.
     */
    public String description,buttonText;
    public Callback listener;
    public boolean showCloseBtn=false;
    public static final int DEFAULT_FLAG = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View viewRoot= inflater.inflate(R.layout.bottom_sheet_info, container, false);
        ButterKnife.bind(this,viewRoot);

        return viewRoot;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        descriptionTv.setText(description);
        okBtn.setText(buttonText);
        if (showCloseBtn) {
            closeBtn.setVisibility(View.VISIBLE);
            // dpToPx is given the context and a dp value and its result is used as pixels for the
            // layout params.
            LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AppUtils.dpToPx(getContext(),60F));
            // Margins in dp, converted the same way: 32 left, 16 top, 32 right, 0 bottom.
            params.setMargins(AppUtils.dpToPx(getContext(),32F),AppUtils.dpToPx(getContext(),16F),AppUtils.dpToPx(getContext(),32F),AppUtils.dpToPx(getContext(),0F));
            okBtn.setLayoutParams(params);
        }
    }


    public InfoBottomSheet() {
    }


    @OnClick
    public void onClick(View view) {
        ClickTracker tracker = new ClickTracker(view.getResources().getResourceEntryName(view.getId()),InfoBottomSheet.class.getSimpleName());
        AnalyticsTracker.logClick(tracker);
        switch (view.getId()) {
            case R.id.ok_or_share_btn_info_bottomsheet:
                // With the close button shown, the main button reports true and leaves the sheet
                // open, so the listener decides what follows. Without it, the button reports null
                // and dismisses, the same as closing.
                if (showCloseBtn)listener.onResult(true);else
                {listener.onResult(null);
                dismiss();}
                break;
            case R.id.close_btn_info_bottom_sheet:
            case R.id.close_confirmation_bottom_sheet:
                listener.onResult(null);
                dismiss();
                break;
        }
    }
}
