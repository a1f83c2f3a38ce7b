/*
 * Looks up four required views of a MoreInfoBottomSheet under a source view and assigns them to
 * its fields, with no click handling; unbind nulls those fields again.
 */
package ir.nortetec.ecareapp.helper;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;

import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;

public class MoreInfoBottomSheet_ViewBinding implements Unbinder {
  public MoreInfoBottomSheet target;

  /**
   * Each lookup pairs findRequiredView with castView against the expected widget type, so a
   * missing id or a mismatched type fails while binding rather than at first use.
   */
  public MoreInfoBottomSheet_ViewBinding(MoreInfoBottomSheet target, View source) {
    this.target = target;

    target.webView = Utils.castView(Utils.findRequiredView(source, R.id.more_web_view, "field 'webView'"), R.id.more_web_view, "field 'webView'", WebView.class);
    target.closeIv = Utils.castView(Utils.findRequiredView(source, R.id.close_more_bottom_sheet, "field 'closeIv'"), R.id.close_more_bottom_sheet, "field 'closeIv'", ImageView.class);
    target.okBtn = Utils.castView(Utils.findRequiredView(source, R.id.ok_btn_bottom_sheet, "field 'okBtn'"), R.id.ok_btn_bottom_sheet, "field 'okBtn'", MaterialButton.class);
    target.titleTv = Utils.castView(Utils.findRequiredView(source, R.id.title_tv, "field 'titleTv'"), R.id.title_tv, "field 'titleTv'", TextView.class);
  }

  @Override
  public void unbind() {
    MoreInfoBottomSheet target = this.target;
    // Clearing target first makes unbind one-shot: a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.closeIv = null;
    target.okBtn = null;
    target.titleTv = null;
  }
}
