/*
 * Connects the views of an inflated confirmation layout to a ConfirmationBottomSheet and sends
 * their clicks to the sheet. The constructor runs once, with the sheet and the root view that
 * ButterKnife.bind receives in onCreateView. It fills the sheet's view fields and keeps the three
 * clickable views (positive, negative and close) so their listeners can be removed later. unbind()
 * reverses this and may be called only once.
 */
package ir.nortetec.ecareapp.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;

public class ConfirmationBottomSheet_ViewBinding implements Unbinder {
    public ConfirmationBottomSheet target;

    public View positiveBtnView;

    public View negativeBtnView;

    public View closeView;

    /**
     * Utils.findRequiredView throws if an id is missing from the layout. The quoted text names the
     * field or method, and ButterKnife puts it in that error message.
     */
    public ConfirmationBottomSheet_ViewBinding(final ConfirmationBottomSheet target, View source) {
        this.target = target;

        View view;
        target.descriptionTv = Utils.castView(Utils.findRequiredView(source, R.id.bottom_sheet_description_tv_confirmation_bottom_sheet, "field 'descriptionTv'"), R.id.bottom_sheet_description_tv_confirmation_bottom_sheet, "field 'descriptionTv'", TextView.class);
        target.titleTv = Utils.castView(Utils.findRequiredView(source, R.id.title_tv_confirmation_bottom_sheet, "field 'titleTv'"), R.id.title_tv_confirmation_bottom_sheet, "field 'titleTv'", TextView.class);
        // This view is both cast into the sheet's positiveBtn field and kept in positiveBtnView,
        // so unbind can clear its listener.
        view = Utils.findRequiredView(source, R.id.positive_btn_confirmation_bottom_sheet, "field 'positiveBtn' and method 'onClick'");
        target.positiveBtn = Utils.castView(view, R.id.positive_btn_confirmation_bottom_sheet, "field 'positiveBtn'", Button.class);
        positiveBtnView = view;
        // Each accepted click goes to target.onClick, which then applies its own 390 ms
        // repeat-click check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.negative_btn_confirmation_bottom_sheet, "field 'negativeBtn' and method 'onClick'");
        target.negativeBtn = Utils.castView(view, R.id.negative_btn_confirmation_bottom_sheet, "field 'negativeBtn'", Button.class);
        negativeBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.amountTv = Utils.castView(Utils.findRequiredView(source, R.id.bottom_sheet_amount_tv, "field 'amountTv'"), R.id.bottom_sheet_amount_tv, "field 'amountTv'", TextView.class);
        // The close view has no field in the sheet, only a click method, so closeView is the only
        // reference kept to it.
        view = Utils.findRequiredView(source, R.id.close_confirmation_bottom_sheet, "method 'onClick'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        ConfirmationBottomSheet target = this.target;
        // Clearing target before the views means a second call fails here instead of touching
        // views that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.descriptionTv = null;
        target.titleTv = null;
        target.positiveBtn = null;
        target.negativeBtn = null;
        target.amountTv = null;

        // Removing the listeners drops the anonymous classes that capture the sheet, so the views
        // stop referring to it.
        positiveBtnView.setOnClickListener(null);
        positiveBtnView = null;
        negativeBtnView.setOnClickListener(null);
        negativeBtnView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
