/*
 * Stores the banner image view of a multi-banner item on its holder and clears it on unbind.
 */
package ir.nortetec.ecareapp.ui.adapter.mci_services;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;

public class MultiBannerAdapter$MultiBannerVh_ViewBinding implements Unbinder {
  public MultiBannerAdapter.MultiBannerVh target;

  public MultiBannerAdapter$MultiBannerVh_ViewBinding(MultiBannerAdapter.MultiBannerVh target,
      View source) {
    this.target = target;

    // The lookup fails if banner_iv is missing from the item layout or is not an ImageView.
    target.bannerIv = Utils.castView(Utils.findRequiredView(source, R.id.banner_iv, "field 'bannerIv'"), R.id.banner_iv, "field 'bannerIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    MultiBannerAdapter.MultiBannerVh target = this.target;
    // A second unbind throws, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerIv = null;
  }
}
