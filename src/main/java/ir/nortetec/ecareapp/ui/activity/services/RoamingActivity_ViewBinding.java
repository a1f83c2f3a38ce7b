/*
 * Connects RoamingActivity's views to its fields and its click handler. The constructor looks up
 * four views by id and casts each one to its field's type. It also gives three clickable views a
 * debouncing listener that forwards to target.onClick. unbind reverses this, nulling the fields
 * and removing the listeners, and it may run only once.
 */
package ir.nortetec.ecareapp.ui.activity.services;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.google.android.material.switchmaterial.SwitchMaterial;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;

public class RoamingActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value is how a second unbind is detected.
     */
    public RoamingActivity target;

    /**
     * These three views are kept only so unbind can remove their click listeners.
     */
    public View toolbarBackView;

    public View buyRoamingPackageView;

    public View rulesView;

    public RoamingActivity_ViewBinding(final RoamingActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws, naming the field, when the id is missing from the layout, and
        // castView throws when the view has another type, so the layout and the field types must
        // stay in step.
        target.toolbarTitle = Utils.castView(Utils.findRequiredView(source, R.id.toolbar_title_tv, "field 'toolbarTitle'"), R.id.toolbar_title_tv, "field 'toolbarTitle'", TextView.class);
        target.roamingStatusSwitch = Utils.castView(Utils.findRequiredView(source, R.id.roaming_status_switch_roaming_activity, "field 'roamingStatusSwitch'"), R.id.roaming_status_switch_roaming_activity, "field 'roamingStatusSwitch'", SwitchMaterial.class);
        target.roamingStatusTv = Utils.castView(Utils.findRequiredView(source, R.id.roaming_status_tv_roaming_activity, "field 'roamingStatusTv'"), R.id.roaming_status_tv_roaming_activity, "field 'roamingStatusTv'", TextView.class);
        target.roamingRv = Utils.castView(Utils.findRequiredView(source, R.id.active_roaming_packages_rv_roaming_activity, "field 'roamingRv'"), R.id.active_roaming_packages_rv_roaming_activity, "field 'roamingRv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.toolbar_back_iv, "method 'onClick'");
        toolbarBackView = view;
        // Each listener forwards to the same onClick, which dispatches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.buy_roaming_package_btn_roaming_activity, "method 'onClick'");
        buyRoamingPackageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rules_btn_rules_layout, "method 'onClick'");
        rulesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        RoamingActivity target = this.target;
        if (target == null) {
            // A second unbind throws here, since the first call nulled target.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.toolbarTitle = null;
        target.roamingStatusSwitch = null;
        target.roamingStatusTv = null;
        target.roamingRv = null;

        // Listeners are removed before the references are dropped, so these views no longer call
        // into the activity.
        toolbarBackView.setOnClickListener(null);
        toolbarBackView = null;
        buyRoamingPackageView.setOnClickListener(null);
        buyRoamingPackageView = null;
        rulesView.setOnClickListener(null);
        rulesView = null;
    }
}
