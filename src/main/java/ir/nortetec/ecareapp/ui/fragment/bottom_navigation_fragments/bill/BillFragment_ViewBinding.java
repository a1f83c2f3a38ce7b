/*
 * Wires BillFragment to its layout. The tab layout and ViewPager2 go into the fragment's fields,
 * and the diagram and services-menu icons both call the fragment's onClick, which branches on the
 * clicked view's id. Both clickable views are kept here so unbind can detach their listeners;
 * unbind throws if called twice.
 */
package ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.bill;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import ir.nortetec.ecareapp.R;

public class BillFragment_ViewBinding implements Unbinder {
    public BillFragment target;

    public View diagramView;
    public View servicesMenuView;

    public BillFragment_ViewBinding(final BillFragment target, View source) {
        this.target = target;

        View view;
        // A missing id or a wrong widget type throws here, while the fragment's view is being
        // created.
        view = Utils.findRequiredView(source, R.id.bills_tab_layout_bill_fragment, "field 'tabLayout'");
        target.tabLayout = Utils.castView(view, R.id.bills_tab_layout_bill_fragment, "field 'tabLayout'", TabLayout.class);
        view = Utils.findRequiredView(source, R.id.view_pager_bill_fragment, "field 'viewPager'");
        target.viewPager = Utils.castView(view, R.id.view_pager_bill_fragment, "field 'viewPager'", ViewPager2.class);
        view = Utils.findRequiredView(source, R.id.diagram_iv_bill_fragment, "method 'onClick'");
        diagramView = view;
        // The listener captures the fragment, hence its removal in unbind.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.services_menu_iv_bill_fragment, "method 'onClick'");
        servicesMenuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
            BillFragment target = this.target;
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            this.target = null;

            // From here on, the fragment's tabLayout and viewPager are null until a new binding is
            // made.
            target.tabLayout = null;
            target.viewPager = null;

            diagramView.setOnClickListener(null);
            diagramView = null;
            servicesMenuView.setOnClickListener(null);
            servicesMenuView = null;
        }
}
