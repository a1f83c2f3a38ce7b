/*
 * Binds DiagramActivity's toolbar title field and connects the toolbar back icon to its onClick
 * through a debouncing listener. unbind clears the field and the listener, and throws
 * IllegalStateException if the binding was already cleared.
 */
package ir.nortetec.ecareapp.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;

public class DiagramActivity_ViewBinding implements Unbinder {
    public DiagramActivity target;

    /**
     * Kept so unbind can remove the back icon's click listener.
     */
    public View backButton;

    public DiagramActivity_ViewBinding(DiagramActivity diagramActivity,
            View source) {
        this.target = diagramActivity;

        View view = Utils.findRequiredView(source, R.id.toolbar_title_tv, "field 'toolbarTitle'");
        diagramActivity.toolbarTitle = Utils.castView(view, R.id.toolbar_title_tv, "field 'toolbarTitle'", TextView.class);

        view = Utils.findRequiredView(source, R.id.toolbar_back_iv, "method 'onClick'");
        this.backButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                diagramActivity.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {

        DiagramActivity diagramActivity = this.target;
        // A null target means unbind already ran, so a second call throws.
        if(diagramActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            diagramActivity.toolbarTitle = null;
            this.backButton.setOnClickListener(null);
            this.backButton = null;
        }
    }
}
