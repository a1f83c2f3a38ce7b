/*
 * Binds the web view fragment's spinner, header text and header container to its fields, and makes
 * the floating button call showSourceTitle. inject must run after inflation; reset clears the
 * three view fields.
 */
package ir.nortetec.ecareapp.Fragments.OtherFragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ir.nortetec.ecareapp.R;

public class WebViewFragment$$ViewInjector<T extends WebViewFragment> implements ButterKnife.Injector<T>{
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.progress_web_view_fragment, "field 'progress'");
        target.progressBar = finder.castView(view, R.id.progress_web_view_fragment, "field 'progress'");
        view = (View) finder.findRequiredView(source, R.id.text_webview_submenu_header, "field 'text_webview_submenu_header'");
        target.headerText = finder.castView(view, R.id.text_webview_submenu_header, "field 'text_webview_submenu_header'");
        view = (View) finder.findRequiredView(source, R.id.r_layout_webview_subMenu_header, "field 'r_layout_webview_subMenu_header'");
        target.subMenuHeader = finder.castView(view, R.id.r_layout_webview_subMenu_header, "field 'r_layout_webview_subMenu_header'");
        // The floating button is not kept as a field; only its click listener is set, and it
        // suppresses rapid repeated taps.
        view = (View) finder.findRequiredView(source, R.id.fab_partial_web_view, "method 'fab'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.showSourceTitle();
            }
        });
    }

    /**
     * The click listener on the floating button stays attached; only the fields are cleared.
     */
    @Override
    public void reset(T target) {
        target.progressBar = null;
        target.headerText = null;
        target.subMenuHeader = null;
    }
}
