/*
 * Binds the balance screen's views into ChargeRemainsFragment's fields, wires its buy button and
 * undoes all of it on unbind. The constructor looks up each view by id and casts it to the field's
 * type. A click on the buy button goes through a debouncing listener to the fragment's onClick.
 * unbind clears the fields and the listener, so the fragment holds no view references afterwards.
 */
package ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.charge;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.github.ybq.android.spinkit.SpinKitView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;

public class ChargeRemainsFragment_ViewBinding implements Unbinder {
    public ChargeRemainsFragment target;

    /**
     * Kept so unbind can detach the click listener after the fragment's chargeButton field has
     * been cleared.
     */
    public View chargeButtonView;

    public ChargeRemainsFragment_ViewBinding(final ChargeRemainsFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an exception naming the field when the id is missing from the
        // layout, and castView throws when the view has a different type.
        target.chargeRemains = Utils.castView(Utils.findRequiredView(source, R.id.charge_remains_tv_charge_remains_fragment, "field 'chargeRemains'"), R.id.charge_remains_tv_charge_remains_fragment, "field 'chargeRemains'", TextView.class);
        target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.rv_charge_remains_fragment, "field 'recyclerView'"), R.id.rv_charge_remains_fragment, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.buy_charge_btn_charge_remains_fragment, "field 'chargeButton' and method 'onClick'");
        target.chargeButton = Utils.castView(view, R.id.buy_charge_btn_charge_remains_fragment, "field 'chargeButton'", Button.class);
        chargeButtonView = view;
        // DebouncingOnClickListener ignores a repeat click that arrives right after one it has
        // already handled, so a double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.viewPager = Utils.castView(Utils.findRequiredView(source, R.id.view_pager_charge_remains_fragment, "field 'viewPager'"), R.id.view_pager_charge_remains_fragment, "field 'viewPager'", ViewPager.class);
        target.chargeRemainsLoading = Utils.castView(Utils.findRequiredView(source, R.id.charge_remains_loading_sv_charge_remains_fragment, "field 'chargeRemainsLoading'"), R.id.charge_remains_loading_sv_charge_remains_fragment, "field 'chargeRemainsLoading'", SpinKitView.class);
        target.bannersLoading = Utils.castView(Utils.findRequiredView(source, R.id.loading_banners_sv_charge_remains_fragment, "field 'bannersLoading'"), R.id.loading_banners_sv_charge_remains_fragment, "field 'bannersLoading'", SpinKitView.class);
        target.bannersCv = Utils.castView(Utils.findRequiredView(source, R.id.include_banner_cv_charge_remains_fragment, "field 'bannersCv'"), R.id.include_banner_cv_charge_remains_fragment, "field 'bannersCv'", CardView.class);
    }

    @Override
    public void unbind() {
        ChargeRemainsFragment target = this.target;
        // A second call to unbind throws, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.chargeRemains = null;
        target.recyclerView = null;
        target.chargeButton = null;
        target.viewPager = null;
        target.chargeRemainsLoading = null;
        target.bannersLoading = null;
        target.bannersCv = null;

        chargeButtonView.setOnClickListener(null);
        chargeButtonView = null;

    }
}
