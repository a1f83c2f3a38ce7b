/*
 * Binds RequestForCallBottomSheet to its view. The constructor stores the RecyclerView in the
 * sheet's callReasonRv field and makes the close view dismiss the sheet on click. unbind clears
 * both and throws if it is called a second time.
 */
package ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.support;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;

public class RequestForCallBottomSheet_ViewBinding implements Unbinder {
    public RequestForCallBottomSheet bottomSheet;

    public View closeView;

    public RequestForCallBottomSheet_ViewBinding(final RequestForCallBottomSheet sheet, View view) {
        this.bottomSheet = sheet;

        View view2;
        view2 = Utils.findRequiredView(view, R.id.call_reason_rv_request_for_call_bottomsheet, "field 'callReasonRv'");
        this.bottomSheet.callReasonRv = Utils.castView(view2, R.id.call_reason_rv_request_for_call_bottomsheet, "field 'callReasonRv'", RecyclerView.class);
        // The close view has no field in the sheet, so it is kept here to let unbind remove its
        // listener.
        view2 = Utils.findRequiredView(view, R.id.close_bottomsheet_request_for_call, "method 'onClick'");
        this.closeView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // The listener is attached only to the close view, so the id matches and the click
                // dismisses the sheet; ButterKnife's debouncing base drops repeat clicks until it
                // re-enables.
                if (clicked.getId() == R.id.close_bottomsheet_request_for_call) {
                    sheet.dismiss();
                }
            }
        });
    }

    @Override
    public void unbind() {
        RequestForCallBottomSheet sheet = bottomSheet;
        if (sheet == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            bottomSheet = null;
            sheet.callReasonRv = null;
            this.closeView.setOnClickListener(null);
            this.closeView = null;
        }
    }
}
