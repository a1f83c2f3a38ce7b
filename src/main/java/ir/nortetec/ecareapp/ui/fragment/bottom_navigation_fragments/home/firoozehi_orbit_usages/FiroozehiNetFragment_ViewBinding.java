/*
 * Connects FiroozehiNetFragment to its inflated layout. The constructor finds the required
 * RecyclerView by id, casts it and stores it in the fragment's field. unbind later clears that
 * field and this binding's own target reference, so calling unbind a second time throws.
 */
package ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.home.firoozehi_orbit_usages;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;

public class FiroozehiNetFragment_ViewBinding implements Unbinder {
  public FiroozehiNetFragment target;

  public FiroozehiNetFragment_ViewBinding(FiroozehiNetFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recycler_view_firoozei_net_fragment, "field 'recyclerView'"), R.id.recycler_view_firoozei_net_fragment, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FiroozehiNetFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
