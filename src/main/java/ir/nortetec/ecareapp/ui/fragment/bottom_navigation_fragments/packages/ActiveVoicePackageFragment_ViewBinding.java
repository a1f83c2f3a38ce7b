/*
 * Binds the active voice page's list and empty-state layout into the fragment's fields, and nulls
 * them on unbind. Each lookup throws if the id is absent from the inflated view or the view is not
 * of the expected type. unbind throws if it is called a second time.
 */
package ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.packages;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;

public class ActiveVoicePackageFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, which treats null as already unbound.
   */
  public ActiveVoicePackageFragment target;

  public ActiveVoicePackageFragment_ViewBinding(ActiveVoicePackageFragment target, View source) {
    this.target = target;

    target.conversationPackageRv = Utils.castView(Utils.findRequiredView(source, R.id.conversation_package_rv_active_voice_package_fragment, "field 'conversationPackageRv'"), R.id.conversation_package_rv_active_voice_package_fragment, "field 'conversationPackageRv'", RecyclerView.class);
    target.noActivePackage = Utils.castView(Utils.findRequiredView(source, R.id.no_active_voice_package_ll_active_voice_package_fragment, "field 'noActivePackage'"), R.id.no_active_voice_package_ll_active_voice_package_fragment, "field 'noActivePackage'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ActiveVoicePackageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.conversationPackageRv = null;
    target.noActivePackage = null;
  }
}
