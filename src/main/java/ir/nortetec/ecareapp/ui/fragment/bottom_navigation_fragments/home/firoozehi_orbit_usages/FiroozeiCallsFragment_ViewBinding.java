/*
 * Binds FiroozeiCallsFragment's RecyclerView from the inflated layout in the constructor and
 * clears it in unbind; findRequiredView fails if the layout lacks the id.
 */
package ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.home.firoozehi_orbit_usages;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;

public class FiroozeiCallsFragment_ViewBinding implements Unbinder {
  public FiroozeiCallsFragment target;

  public FiroozeiCallsFragment_ViewBinding(FiroozeiCallsFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recycler_view_firoozei_call_fragment, "field 'recyclerView'"), R.id.recycler_view_firoozei_call_fragment, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FiroozeiCallsFragment target = this.target;
    // A null target means unbind already ran, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
