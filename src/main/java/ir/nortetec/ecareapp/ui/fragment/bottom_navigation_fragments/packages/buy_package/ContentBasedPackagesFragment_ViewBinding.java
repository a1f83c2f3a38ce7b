/*
 * Binds the content-based packages fragment's views from an inflated layout. The base class binds
 * its own views first; this class then looks up a recycler view, two text views and a card,
 * assigns them to the fragment's fields, and routes clicks on three views to the fragment's
 * onClick. unbind reverses all of it and may be called only once.
 */
package ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.packages.buy_package;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.ui.fragment.BaseFullBottomSheetStyleFragment_ViewBinding;

public class ContentBasedPackagesFragment_ViewBinding extends BaseFullBottomSheetStyleFragment_ViewBinding{
    /**
     * Set in the constructor and cleared first in unbind, so a second unbind call finds null and
     * throws.
     */
    public ContentBasedPackagesFragment target;

    /**
     * Each of the three click views is kept here only so unbind can detach its listener.
     */
    public View changePhoneNumberView;

    public View aclNumbersView;

    public View closeBottomSheetView;

    public ContentBasedPackagesFragment_ViewBinding(final ContentBasedPackagesFragment target, View source) {
        // The base class binds its own views from the same source before any of this class's
        // lookups.
        super(target, source);

        this.target = target;

        View view;
        // Each required lookup fails binding if the layout lacks the id, and the quoted text names
        // the field in that failure message.
        target.combinePackagesRv = Utils.findRequiredViewAsType(source, R.id.combine_packages_rv_content_based_packages_fragment, "field 'combinePackagesRv'", RecyclerView.class);
        target.activeNumberTv = Utils.findRequiredViewAsType(source, R.id.active_number_tv, "field 'activeNumberTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.change_phone_number_tv, "field 'changeNumberTv' and method 'onClick'");
        target.changeNumberTv = Utils.castView(view, R.id.change_phone_number_tv, "field 'changeNumberTv'", TextView.class);
        changePhoneNumberView = view;
        // DebouncingOnClickListener drops a click that follows another too quickly. It then calls
        // doClick, which forwards the clicked view so onClick can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.acl_numbers_cv, "field 'changeNumberCv' and method 'onClick'");
        target.changeNumberCv = Utils.castView(view, R.id.acl_numbers_cv, "field 'changeNumberCv'", CardView.class);
        aclNumbersView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // Only a listener is bound here; the fragment has no field for this view.
        view = Utils.findRequiredView(source, R.id.close_bottomsheet_combine_iv, "method 'onClick'");
        closeBottomSheetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        ContentBasedPackagesFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Fragment fields are nulled before listeners are detached, and the base class is unbound
        // last, the reverse of the order used in the constructor.
        target.combinePackagesRv = null;
        target.activeNumberTv = null;
        target.changeNumberTv = null;
        target.changeNumberCv = null;

        changePhoneNumberView.setOnClickListener(null);
        changePhoneNumberView = null;
        aclNumbersView.setOnClickListener(null);
        aclNumbersView = null;
        closeBottomSheetView.setOnClickListener(null);
        closeBottomSheetView = null;

        super.unbind();
    }
}
