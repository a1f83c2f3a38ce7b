/*
 * A view binder in ButterKnife's generated form for SimpleBuyVoicePackageFragment. The constructor
 * finds the two package cards and the close icon and keeps them in fields. Each one gets a
 * debouncing listener that forwards to the fragment's onClick. unbind clears the target, detaches
 * and nulls each view, and then delegates to the base binding.
 */
package ir.nortetec.ecareapp.ui.fragment.simple_mode;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.ui.fragment.BaseFullBottomSheetStyleFragment_ViewBinding;

public class SimpleBuyVoicePackageFragment_ViewBinding extends BaseFullBottomSheetStyleFragment_ViewBinding {
  /**
   * Set in the constructor and cleared in unbind; null means the bindings are already cleared.
   */
  public SimpleBuyVoicePackageFragment target;

  public View conversationPackageCardView;

  public View hamrahiVoiceCardView;

  public View closeButtonView;

  public SimpleBuyVoicePackageFragment_ViewBinding(SimpleBuyVoicePackageFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws with this description if the id is missing from the inflated layout.
    view = Utils.findRequiredView(source, R.id.conversation_package_cv_simple_buy_voice_package_fragment, "method 'onClick'");
    conversationPackageCardView = view;
    // The debounce shares one flag across listeners, so quick taps on two cards trigger one
    // navigation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onClick(clickView);
      }
    });
    view = Utils.findRequiredView(source, R.id.hamrahi_voice_package_cv_simple_buy_voice_package_fragment, "method 'onClick'");
    hamrahiVoiceCardView = view;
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
    // Guards against a second unbind, which would otherwise hit the fields nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listener drops the view's hold on the fragment.
    conversationPackageCardView.setOnClickListener(null);
    conversationPackageCardView = null;
    hamrahiVoiceCardView.setOnClickListener(null);
    hamrahiVoiceCardView = null;
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;

    // The base binding is released after this class's own views.
    super.unbind();
  }
}
