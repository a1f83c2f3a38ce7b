/*
 * Binds the sub-category row's TextView into SubCategoryVh by looking it up in the row view, and
 * clears it again on unbind.
 */
package ir.nortetec.ecareapp.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;

public class VoiceSearchAdapter$SubCategoryAdapter$SubCategoryVh_ViewBinding implements Unbinder {
  public VoiceSearchAdapter.SubCategoryAdapter.SubCategoryVh target;

  @UiThread
  public VoiceSearchAdapter$SubCategoryAdapter$SubCategoryVh_ViewBinding(
      VoiceSearchAdapter.SubCategoryAdapter.SubCategoryVh target, View source) {
    this.target = target;

    // findRequiredView throws if the layout has no sub_cat_tv, and castView throws if that view is
    // not a TextView.
    target.subCatTv = Utils.castView(Utils.findRequiredView(source, R.id.sub_cat_tv, "field 'subCatTv'"), R.id.sub_cat_tv, "field 'subCatTv'", TextView.class);
  }

  @Override
  public void unbind() {
    VoiceSearchAdapter.SubCategoryAdapter.SubCategoryVh target = this.target;
    // unbind may run only once. target is set to null on the first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subCatTv = null;
  }
}
