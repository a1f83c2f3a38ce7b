/*
 * Binds CustomWebViewFragment's header text and web view container from its layout, before the
 * fragment's onCreateView uses them.
 */
package ir.nortetec.ecareapp.Fragments.OtherFragments;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import ir.nortetec.ecareapp.R;

public class CustomWebViewFragment$$ViewInjector<T extends CustomWebViewFragment>
    implements ButterKnife.Injector<T>
{

  /**
   * Both lookups are required, so a layout missing either id fails injection with the quoted
   * description instead of leaving a field null.
   */
  @Override
  public void inject(ButterKnife.Finder finder, T target, Object source)
  {
    target.headerText =
        ((TextView) finder.castView(
            (View) finder.findRequiredView(source, R.id.text_webview_submenu_header,
                "field 'text_webview_submenu_header'"), R.id.text_webview_submenu_header,
            "field 'text_webview_submenu_header'"));
    target.webViewLayout =
        ((RelativeLayout) finder.castView((View) finder.findRequiredView(source,
            R.id.r_layout_web_view, "field 'r_layout_web_view'"), R.id.r_layout_web_view,
            "field 'r_layout_web_view'"));
  }

  /**
   * Drops both view references, so the fragment no longer holds the old view.
   */
  public void reset(T target)
  {
    target.headerText = null;
    target.webViewLayout = null;
  }
}
