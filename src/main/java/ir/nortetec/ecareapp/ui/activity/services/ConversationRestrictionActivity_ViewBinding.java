/*
 * Connects the views of ConversationRestrictionActivity for ButterKnife. The constructor looks up
 * three views into the target's fields and wires two clickable views to target.onClick. unbind
 * clears those fields and listeners again, and may run only once.
 */
package ir.nortetec.ecareapp.ui.activity.services;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;

public class ConversationRestrictionActivity_ViewBinding implements Unbinder {
    public ConversationRestrictionActivity target;

    /**
     * These keep the two clickable views so that unbind can remove their listeners.
     */
    public View view7f0a00d4;
    public View view7f0a02f5;

    public ConversationRestrictionActivity_ViewBinding(final ConversationRestrictionActivity target, View source) {
        this.target = target;

        View view;
        // The string names the field in the error ButterKnife raises when the view is missing from
        // the layout.
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'toolbarTitle'", TextView.class);
        target.restrictionSwitch = Utils.findRequiredViewAsType(source, R.id.conversation_restriction_status_switch, "field 'restrictionSwitch'", Switch.class);
        target.restrictionStatusTv = Utils.findRequiredViewAsType(source, R.id.conversation_restriction_status_tv, "field 'restrictionStatusTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.toolbar_back_iv, "method 'onClick'");
        view7f0a00d4 = view;
        // ButterKnife's debouncing listener drops rapid repeat clicks before they reach onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rules_btn_rules_layout, "method 'onClick'");
        view7f0a02f5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        ConversationRestrictionActivity target = this.target;
        // target is cleared first, so a second unbind is caught here and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTitle = null;
        target.restrictionSwitch = null;
        target.restrictionStatusTv = null;

        // Removing the listeners drops the views' references to the activity.
        view7f0a00d4.setOnClickListener(null);
        view7f0a00d4 = null;
        view7f0a02f5.setOnClickListener(null);
        view7f0a02f5 = null;
    }
}
