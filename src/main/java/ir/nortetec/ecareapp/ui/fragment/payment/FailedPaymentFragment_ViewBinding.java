/*
 * Attaches the failed-payment fragment to its layout on top of the base bottom-sheet binding. The
 * base binding is built first with the same target and root; then this constructor binds the eight
 * display fields and wires three clickable views to the fragment's onClick. Its unbind undoes its
 * own work and then hands over to the base unbind, so teardown runs in the reverse order of setup.
 */
package ir.nortetec.ecareapp.ui.fragment.payment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.button.MaterialButton;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.ui.fragment.BaseFullBottomSheetStyleFragment_ViewBinding;

public class FailedPaymentFragment_ViewBinding extends BaseFullBottomSheetStyleFragment_ViewBinding {
    /**
     * Cleared by unbind; a null value here makes a repeated unbind throw before the base class is
     * reached.
     */
    public FailedPaymentFragment target;

    /**
     * The three click views are held so unbind can remove their listeners. The back button has no
     * fragment field, so this is its only lasting reference.
     */
    public View viewBackToHome;

    public View viewFailedIv;

    public View viewTransparentBackground;

    public FailedPaymentFragment_ViewBinding(final FailedPaymentFragment target, View source) {
        // Runs the base binding with the same fragment and root view before any view below is
        // looked up.
        super(target, source);
        this.target = target;

        View view;
        // findRequiredView throws if the layout lacks this id, and its message names both the
        // field and the method that need it.
        view = Utils.findRequiredView(source, R.id.back_to_main_btn_failed_payment_fragment, "field 'backToHomeBtn' and method 'onClick'");
        // Looked up only so that a missing view fails the binding
        MaterialButton backToHomeBtn = Utils.castView(view, R.id.back_to_main_btn_failed_payment_fragment, "field 'backToHomeBtn'", MaterialButton.class);
        viewBackToHome = view;
        // The back button, the image and the transparent background all forward to
        // FailedPaymentFragment.onClick, whose switch decides between going home and only closing
        // the sheet.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.timeAndDateTv = Utils.castView(Utils.findRequiredView(source, R.id.time_and_date_tv_failed_payment_fragment, "field 'timeAndDateTv'"), R.id.time_and_date_tv_failed_payment_fragment, "field 'timeAndDateTv'", TextView.class);
        target.amountTv = Utils.castView(Utils.findRequiredView(source, R.id.amount_tv_failed_payment_fragment, "field 'amountTv'"), R.id.amount_tv_failed_payment_fragment, "field 'amountTv'", TextView.class);
        target.failedPaymentReason = Utils.castView(Utils.findRequiredView(source, R.id.failed_reason_tv_failed_payment_fragment, "field 'failedPaymentReason'"), R.id.failed_reason_tv_failed_payment_fragment, "field 'failedPaymentReason'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_failed_payment_fragment, "field 'failedIv' and method 'onClick'");
        target.failedIv = Utils.castView(view, R.id.iv_failed_payment_fragment, "field 'failedIv'", ImageView.class);
        viewFailedIv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.loading = Utils.castView(Utils.findRequiredView(source, R.id.loading_not_successful_payment_fragment, "field 'loading'"), R.id.loading_not_successful_payment_fragment, "field 'loading'", SpinKitView.class);
        target.userCreditTv = Utils.castView(Utils.findRequiredView(source, R.id.wallet_remain_tv_not_successful_payment_fragment, "field 'userCreditTv'"), R.id.wallet_remain_tv_not_successful_payment_fragment, "field 'userCreditTv'", TextView.class);
        target.backGroundLl = Utils.castView(Utils.findRequiredView(source, R.id.background_hint_ll_not_successful_payment, "field 'backGroundLl'"), R.id.background_hint_ll_not_successful_payment, "field 'backGroundLl'", LinearLayout.class);
        target.titleTv = Utils.castView(Utils.findRequiredView(source, R.id.title_tv_failed_payment_fragment, "field 'titleTv'"), R.id.title_tv_failed_payment_fragment, "field 'titleTv'", TextView.class);
        // A view holds one click listener, so if the base binding also set one on this background
        // view, this call replaces it and taps reach the fragment's onClick.
        view = Utils.findRequiredView(source, R.id.transparent_background_all_full_bottom_sheet_style_fragments, "method 'onClick'");
        viewTransparentBackground = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        FailedPaymentFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.timeAndDateTv = null;
        target.amountTv = null;
        target.failedPaymentReason = null;
        target.failedIv = null;
        target.loading = null;
        target.userCreditTv = null;
        target.backGroundLl = null;
        target.titleTv = null;

        // Each anonymous listener captured the fragment, so removing it keeps the view tree from
        // holding the fragment reachable.
        viewBackToHome.setOnClickListener(null);
        viewBackToHome = null;
        viewFailedIv.setOnClickListener(null);
        viewFailedIv = null;
        viewTransparentBackground.setOnClickListener(null);
        viewTransparentBackground = null;

        // Called last so that the base teardown mirrors the constructor, where super ran first; a
        // repeated unbind throws above and never gets here.
        super.unbind();
    }
}
