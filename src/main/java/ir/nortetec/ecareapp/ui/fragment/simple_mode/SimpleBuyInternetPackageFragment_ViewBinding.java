/*
 * A view binder in ButterKnife's generated form for SimpleBuyInternetPackageFragment. The
 * constructor finds three views in the inflated layout and keeps them in fields. It gives each one
 * a debouncing listener that forwards to the fragment's onClick. unbind reverses this: it drops
 * the target, detaches and nulls each view, and then lets the base binding clear its own views.
 * ButterKnife.bind creates it from onCreateView, and the Unbinder it returns is what onDestroyView
 * calls.
 */
package ir.nortetec.ecareapp.ui.fragment.simple_mode;

import android.view.View;

import com.google.android.material.card.MaterialCardView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.ui.fragment.BaseFullBottomSheetStyleFragment_ViewBinding;

public class SimpleBuyInternetPackageFragment_ViewBinding extends BaseFullBottomSheetStyleFragment_ViewBinding {
  /**
   * Non-null from construction until unbind; setting it to null is what marks the bindings as
   * cleared.
   */
  public SimpleBuyInternetPackageFragment target;

  public View incentiveCardView;

  public View internetPackageCardView;

  public View closeButtonView;

  public SimpleBuyInternetPackageFragment_ViewBinding(SimpleBuyInternetPackageFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The description string only appears in the exception thrown when the id is absent from the
    // layout.
    view = Utils.findRequiredView(source, R.id.hamrahi_net_package_cv_simple_buy_internet_package_fragment, "field 'incentiveCv' and method 'onClick'");
    // Type check of the bound card; the result is not stored
    Utils.castView(view, R.id.hamrahi_net_package_cv_simple_buy_internet_package_fragment, "field 'incentiveCv'", MaterialCardView.class);
    incentiveCardView = view;
    // ButterKnife's debouncing listener ignores a click that arrives before its shared flag is
    // reset on the main thread. A fast double tap on any of these views therefore reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onClick(clickView);
      }
    });
    view = Utils.findRequiredView(source, R.id.internet_package_cv_simple_buy_internet_package_fragment, "method 'onClick'");
    internetPackageCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onClick(clickView);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_bottomsheet_package_iv, "method 'onClick'");
    closeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onClick(clickView);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind fails loudly instead of dereferencing the views it has already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Detaching the listener stops the view from keeping a reference to the fragment after the
    // view is destroyed.
    incentiveCardView.setOnClickListener(null);
    incentiveCardView = null;
    internetPackageCardView.setOnClickListener(null);
    internetPackageCardView = null;
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;

    // The base class is cleared last, after this class's own views.
    super.unbind();
  }
}
