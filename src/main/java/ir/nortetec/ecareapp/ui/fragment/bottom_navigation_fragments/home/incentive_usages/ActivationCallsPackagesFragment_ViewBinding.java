/*
 * Wires ActivationCallsPackagesFragment to its layout. The constructor looks up the list and the
 * three filter buttons by id and stores them in the fragment. It gives each button a debouncing
 * click listener that forwards to the fragment's onClick. The button views are also kept in fields
 * of this binding, so unbind can remove their listeners after clearing the fragment's references.
 */
package ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.home.incentive_usages;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;

import ir.nortetec.ecareapp.R;

public class ActivationCallsPackagesFragment_ViewBinding implements Unbinder {
  public ActivationCallsPackagesFragment target;

  /**
   * Read only by unbind, which detaches the click listener from this view.
   */
  public View allPackagesView;

  public View monthlyView;

  public View discountView;

  public ActivationCallsPackagesFragment_ViewBinding(final ActivationCallsPackagesFragment target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recycler_view_activation_calls_packages_fragment, "field 'recyclerView'"), R.id.recycler_view_activation_calls_packages_fragment, "field 'recyclerView'", RecyclerView.class);
    View view;
    // The description string goes into the exception message when the id is not found in the
    // layout.
    view = Utils.findRequiredView(source, R.id.all_activation_calls_packages_fragment, "field 'allPackagesBtn' and method 'onClick'");
    target.allPackagesBtn = Utils.castView(view, R.id.all_activation_calls_packages_fragment, "field 'allPackagesBtn'", MaterialButton.class);
    allPackagesView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a rapid double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.monthly_btn_activation_calls_packages_fragment, "field 'monthlyBtn' and method 'onClick'");
    target.monthlyBtn = Utils.castView(view, R.id.monthly_btn_activation_calls_packages_fragment, "field 'monthlyBtn'", MaterialButton.class);
    monthlyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.discount_activation_calls_packages_fragment, "field 'disCountBtn' and method 'onClick'");
    target.disCountBtn = Utils.castView(view, R.id.discount_activation_calls_packages_fragment, "field 'disCountBtn'", MaterialButton.class);
    discountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActivationCallsPackagesFragment target = this.target;
    // Guards against a second unbind, which would otherwise reach views that are already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.allPackagesBtn = null;
    target.monthlyBtn = null;
    target.disCountBtn = null;

    // Removing the listeners drops the references to target held by the anonymous listeners.
    allPackagesView.setOnClickListener(null);
    allPackagesView = null;
    monthlyView.setOnClickListener(null);
    monthlyView = null;
    discountView.setOnClickListener(null);
    discountView = null;
  }
}
