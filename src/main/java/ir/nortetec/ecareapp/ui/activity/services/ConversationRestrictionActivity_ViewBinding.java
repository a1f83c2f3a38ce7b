package ir.nortetec.ecareapp.ui.activity.services;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;

import h.c.b;
import h.c.c_2;

import ir.nortetec.ecareapp.R;

/**
 * Connects the layout views and click listeners to the activity. unbind reverses every step, and
 * the activity calls it in onDestroy.
 */
public class ConversationRestrictionActivity_ViewBinding implements Unbinder {
    public ConversationRestrictionActivity target;

    public View view7f0a00d4;
    public View view7f0a02f5;

    public ConversationRestrictionActivity_ViewBinding(final ConversationRestrictionActivity target, View source) {
        this.target = target;

        View view;
        // The view ids must exist in the inflated layout. Each field is assigned from the view
        // found under its id.
        target.toolbarTitle = c_2.d(source, R.id.toolbar_title_tv, "field 'toolbarTitle'", TextView.class);
        target.restrictionSwitch = c_2.d(source, R.id.conversation_restriction_status_switch, "field 'restrictionSwitch'", Switch.class);
        target.restrictionStatusTv = c_2.d(source, R.id.conversation_restriction_status_tv, "field 'restrictionStatusTv'", TextView.class);
        view = c_2.c(source, R.id.toolbar_back_iv, "method 'onClick'");
        view7f0a00d4 = view;
        // Both clickable views go to the same onClick, which checks the view id to decide what to
        // do.
        view.setOnClickListener(new b() {
            @Override
            public void a(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = c_2.c(source, R.id.rules_btn_rules_layout, "method 'onClick'");
        view7f0a02f5 = view;
        view.setOnClickListener(new b() {
            @Override
            public void a(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        ConversationRestrictionActivity target = this.target;
        // A second unbind is an error. The target is cleared first so the check works.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTitle = null;
        target.restrictionSwitch = null;
        target.restrictionStatusTv = null;

        // The listeners are detached so the views no longer hold a reference to the finished
        // activity.
        view7f0a00d4.setOnClickListener(null);
        view7f0a00d4 = null;
        view7f0a02f5.setOnClickListener(null);
        view7f0a02f5 = null;
    }
}
