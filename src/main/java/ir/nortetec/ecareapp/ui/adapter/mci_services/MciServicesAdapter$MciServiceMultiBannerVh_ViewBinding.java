/*
 * Assigns the multi-banner row's nested RecyclerView to its holder from the row view and releases
 * it again on unbind.
 */
package ir.nortetec.ecareapp.ui.adapter.mci_services;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;

public class MciServicesAdapter$MciServiceMultiBannerVh_ViewBinding implements Unbinder {
  public MciServicesAdapter.MciServiceMultiBannerVh target;

  public MciServicesAdapter$MciServiceMultiBannerVh_ViewBinding(
      MciServicesAdapter.MciServiceMultiBannerVh target, View source) {
    this.target = target;

    // Fails if multi_banner_rv is missing from the row or is not a RecyclerView.
    target.multiBannerRv = Utils.castView(Utils.findRequiredView(source, R.id.multi_banner_rv, "field 'multiBannerRv'"), R.id.multi_banner_rv, "field 'multiBannerRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MciServicesAdapter.MciServiceMultiBannerVh target = this.target;
    // Only one unbind is allowed per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.multiBannerRv = null;
  }
}
