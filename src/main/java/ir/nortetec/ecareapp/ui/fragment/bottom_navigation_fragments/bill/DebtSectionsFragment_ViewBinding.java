/*
 * Binds the debt sections fragment's RecyclerView from its layout and clears it on unbind. It has
 * no click handlers and no superclass bindings.
 */
package ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.bill;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;

public class DebtSectionsFragment_ViewBinding implements Unbinder {
  public DebtSectionsFragment target;

  @UiThread
  public DebtSectionsFragment_ViewBinding(DebtSectionsFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_debt_sections_fragment, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DebtSectionsFragment target = this.target;
    // A second unbind throws IllegalStateException instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
