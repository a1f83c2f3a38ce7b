/*
 * Binds SmsPackagesFragment's recycler view and active-number text view from the inflated layout,
 * after the base bottom-sheet binding has run. It attaches debounced click listeners to the close
 * icon and the ACL card, and both call the fragment's onClick. These are the same two ids listed
 * in the fragment's @OnClick, and onClick tells them apart by id. unbind clears the fragment
 * fields and removes both listeners before calling the base unbind; a second call throws.
 */
package ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.packages.buy_package;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.ui.fragment.BaseFullBottomSheetStyleFragment_ViewBinding;

public class SmsPackagesFragment_ViewBinding extends BaseFullBottomSheetStyleFragment_ViewBinding {

    /**
     * Non-null only between construction and unbind, and checked there to catch a repeated unbind.
     */
    public SmsPackagesFragment fragmentTarget;

    public View closeBottomsheetView;

    public View aclNumbersView;

    public SmsPackagesFragment_ViewBinding(final SmsPackagesFragment fragmentTarget, View source) {
        // The base binding runs first so that inherited fields are set before these.
        super(fragmentTarget, source);

        this.fragmentTarget = fragmentTarget;

        View view;
        fragmentTarget.smsPackagesRv = Utils.castView(Utils.findRequiredView(source, R.id.sms_packages_rv_sms_packages_fragment, "field 'smsPackagesRv'"), R.id.sms_packages_rv_sms_packages_fragment,
                "field 'smsPackagesRv'", RecyclerView.class);
        fragmentTarget.activeNumberTv = Utils.castView(Utils.findRequiredView(source, R.id.active_number_tv, "field 'activeNumberTv'"), R.id.active_number_tv, "field 'activeNumberTv'",
                TextView.class);
        // The close icon has no field on the fragment; the view is kept only so unbind can detach
        // its listener.
        view = Utils.findRequiredView(source, R.id.close_bottomsheet_sms_iv, "method 'onClick'");
        closeBottomsheetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragmentTarget.onClick(v);
            }
        });
        // Unlike the desired-packages binding, acl_numbers_cv is only a click target here, with no
        // matching field on the fragment.
        view = Utils.findRequiredView(source, R.id.acl_numbers_cv, "method 'onClick'");
        aclNumbersView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragmentTarget.onClick(v);
            }
        });
    }


    @Override
    public void unbind() {
        SmsPackagesFragment target = fragmentTarget;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        fragmentTarget = null;

        target.smsPackagesRv = null;
        target.activeNumberTv = null;

        // Detaching the listeners removes their captured reference to the fragment before the
        // views are dropped.
        closeBottomsheetView.setOnClickListener(null);
        closeBottomsheetView = null;
        aclNumbersView.setOnClickListener(null);
        aclNumbersView = null;

        super.unbind();
    }
}
