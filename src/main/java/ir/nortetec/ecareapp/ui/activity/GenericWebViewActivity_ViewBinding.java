/*
 * Binds GenericWebViewActivity's WebView and toolbar title fields and routes clicks on the title,
 * back icon and root layout to the one onClick. Because that handler receives all three, any
 * per-view behavior depends on the clicked view's id. unbind clears the fields and detaches every
 * listener, and it can run only once.
 */
package ir.nortetec.ecareapp.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;

/**
 * ViewBinding for WebView
 */
public class GenericWebViewActivity_ViewBinding implements Unbinder {

    /**
     * Null after unbind; a later unbind call throws.
     */
    public GenericWebViewActivity target;
    public View toolbarTitleView;
    public View toolbarBackView;
    public View rootView;

    public GenericWebViewActivity_ViewBinding(final GenericWebViewActivity target, View source) {
        this.target = target;

        target.webView = Utils.castView(Utils.findRequiredView(source, R.id.main_wv_generic_web_view_activity, "field 'webView'"), R.id.main_wv_generic_web_view_activity, "field 'webView'", WebView.class);
        // The title is both a field and a click source, so the found view is kept here to detach
        // its listener later and is also cast into the TextView field.
        toolbarTitleView = Utils.findRequiredView(source, R.id.toolbar_title_tv, "field 'toolbarTitle' and method 'onClick'");
        target.toolbarTitle = Utils.castView(toolbarTitleView, R.id.toolbar_title_tv, "field 'toolbarTitle'", TextView.class);
        toolbarTitleView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        toolbarBackView = Utils.findRequiredView(source, R.id.toolbar_back_iv, "method 'onClick'");
        toolbarBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // The layout must contain R.id.root; taps on that root view also reach onClick.
        rootView = Utils.findRequiredView(source, R.id.root, "method 'onClick'");
        rootView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        GenericWebViewActivity vTarget = target;
        if (vTarget == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first means a repeated call throws rather than dereferencing the view
        // fields, which the first call set to null.
        target = null;

        vTarget.webView = null;
        vTarget.toolbarTitle = null;

        // Each listener is detached before its field is dropped, so the views stop referencing the
        // activity through the anonymous listeners.
        toolbarTitleView.setOnClickListener(null);
        toolbarTitleView = null;
        toolbarBackView.setOnClickListener(null);
        toolbarBackView = null;
        rootView.setOnClickListener(null);
        rootView = null;
    }
}
