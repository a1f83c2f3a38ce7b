/*
 * Connects FaqActivity's RecyclerView and title fields to views found in a source view and routes
 * back-icon clicks to its onClick. unbind undoes all of this and can run once.
 */
package ir.nortetec.ecareapp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;

/**
 * ViewBinding for FAQ screen
 */
public class FaqActivity_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind, which marks the binding as spent.
     */
    public FaqActivity target;
    public View toolbarBackView;

    public FaqActivity_ViewBinding(final FaqActivity target, View source) {
        this.target = target;

        // findRequiredView fails, naming the quoted field, when the id is missing, and castView
        // fails when the view has another type.
        target.faqRv = Utils.castView(Utils.findRequiredView(source, R.id.faq_rv_faq_activity, "field 'faqRv'"), R.id.faq_rv_faq_activity, "field 'faqRv'", RecyclerView.class);
        target.titleTv = Utils.castView(Utils.findRequiredView(source, R.id.toolbar_title_tv, "field 'titleTv'"), R.id.toolbar_title_tv, "field 'titleTv'", TextView.class);
        toolbarBackView = Utils.findRequiredView(source, R.id.toolbar_back_iv, "method 'onClick'");
        // The debouncing listener ignores rapid repeat clicks before calling the activity.
        toolbarBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        FaqActivity vTarget = target;
        if (vTarget == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind throw before it reaches the already cleared
        // view fields.
        target = null;

        vTarget.faqRv = null;
        vTarget.titleTv = null;

        toolbarBackView.setOnClickListener(null);
        toolbarBackView = null;
    }
}
