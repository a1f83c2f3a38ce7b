/*
 * Finds the banner row's slider and its enclosing layout in the inflated row view and stores them
 * on the holder. unbind clears both references again. The constructor does the binding, and unbind
 * may follow once.
 */
package ir.nortetec.ecareapp.ui.adapter.mci_services;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;

public class MciServicesAdapter$MciServiceBannerVh_ViewBinding implements Unbinder {
  public MciServicesAdapter.MciServiceBannerVh target;

  public MciServicesAdapter$MciServiceBannerVh_ViewBinding(MciServicesAdapter.MciServiceBannerVh target,
      View source) {
    this.target = target;

    // findRequiredView fails if the row layout lacks the id, and castView fails if the view found
    // is not a ViewPager. The quoted field name only labels that error.
    target.bannerVp = Utils.castView(Utils.findRequiredView(source, R.id.services_banner_slider, "field 'bannerVp'"), R.id.services_banner_slider, "field 'bannerVp'", ViewPager.class);
    target.servicesBannerRel = Utils.castView(Utils.findRequiredView(source, R.id.services_banner_rel, "field 'servicesBannerRel'"), R.id.services_banner_rel, "field 'servicesBannerRel'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MciServicesAdapter.MciServiceBannerVh target = this.target;
    // The first unbind nulls target, so a second call throws here instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerVp = null;
    target.servicesBannerRel = null;
  }
}
