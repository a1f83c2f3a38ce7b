/*
 * Shows a dismissible message sheet with a description and an optional title. The close icon and
 * the OK button both log the click and dismiss the sheet when the base class allows clicks. The
 * Unbinder returned by ButterKnife.bind is released when the sheet leaves the window.
 */
package ir.nortetec.ecareapp.ui.fragment;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.ClickTracker;

import ir.nortetec.ecareapp.utils.AnalyticsTracker;
import ir.nortetec.ecareapp.ui.fragment.BaseBottomSheet;

public class GeneralMessageBottomSheet extends BaseBottomSheet {

    /**
     * Set in the constructor and used once in onDetachedFromWindow to clear the bindings.
     */
    public Unbinder unbinder;
    @BindView(R.id.tv_description_message)
    public AppCompatTextView tvDescription;
    @BindView(R.id.tv_title_message)
    public AppCompatTextView tvTitle;
    public String description = "";
    public String title = "";

    public GeneralMessageBottomSheet(Context context, String title, String description) {
        super(context, R.style.BaseBottomSheetDialogStyleForAdjustResize);
        setContentView(R.layout.bottom_sheet_general_message);
        unbinder = ButterKnife.bind(this, getWindow().getDecorView());
        this.title = title;
        this.description = description;
        tvDescription.setText(description);
        // title must be non-null, since isEmpty is called on it; an empty title hides the title
        // view instead of setting its text.
        if (this.title.isEmpty()) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setText(this.title);
        }


    }

    @OnClick({R.id.iv_close, R.id.btn_ok})
    public void onClick(View view) {
        // Clicks are tracked before the isClickAllowed check, so taps that are then ignored are
        // still tracked.
        AnalyticsTracker.logClick(new ClickTracker(view.getResources().getResourceName(view.getId()), ConfirmationBottomSheet.class.getSimpleName()));

        if (!isClickAllowed())
            return;

        switch (view.getId()) {
            case R.id.iv_close:
                // Close and OK have the same effect: both cases dismiss.
                dismiss();
                break;
            case R.id.btn_ok:
                dismiss();
                break;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unbinding nulls tvDescription and tvTitle, so they must not be used after detach.
        if (unbinder != null)
            unbinder.unbind();
    }

}
