/*
 * Connects the seven view fields of PackagePurchaseCampFragment to views in its inflated layout,
 * and releases them again. The constructor looks up each id in source and casts the view to the
 * field's type. Utils.findRequiredViewAsType throws if an id is missing or the view has the wrong
 * type, and its message names the field. unbind nulls the fields once and throws
 * IllegalStateException on a second call, so the fragment must bind again before it can reuse
 * them.
 */
package ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.home.incentive_usages;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.button.MaterialButton;

import ir.nortetec.ecareapp.R;

public class PackagePurchaseCampFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which marks the bindings as cleared.
   */
  public PackagePurchaseCampFragment target;

  public PackagePurchaseCampFragment_ViewBinding(PackagePurchaseCampFragment target, View source) {
    this.target = target;

    target.bannerIv = Utils.findRequiredViewAsType(source, R.id.campaign_banner_iv, "field 'bannerIv'", ImageView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_campaign_view, "field 'loadingView'", SpinKitView.class);
    target.shareBtn = Utils.findRequiredViewAsType(source, R.id.share_campaign_btn, "field 'shareBtn'", ImageView.class);
    target.descWebView = Utils.findRequiredViewAsType(source, R.id.desc_web_view, "field 'descWebView'", WebView.class);
    target.buttonHolder = Utils.findRequiredViewAsType(source, R.id.button_holder_ll, "field 'buttonHolder'", LinearLayout.class);
    target.indirectActivateBtn = Utils.findRequiredViewAsType(source, R.id.activate_indirectly_btn, "field 'indirectActivateBtn'", MaterialButton.class);
    target.directActivateBtn = Utils.findRequiredViewAsType(source, R.id.activate_directly_btn, "field 'directActivateBtn'", MaterialButton.class);
  }

  @Override
  public void unbind() {
    PackagePurchaseCampFragment target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so any later unbind fails at the
    // guard.
    this.target = null;

    target.bannerIv = null;
    target.loadingView = null;
    target.shareBtn = null;
    target.descWebView = null;
    target.buttonHolder = null;
    target.indirectActivateBtn = null;
    target.directActivateBtn = null;
  }
}
