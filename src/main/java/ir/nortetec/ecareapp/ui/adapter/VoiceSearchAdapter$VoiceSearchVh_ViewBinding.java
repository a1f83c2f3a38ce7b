/*
 * Fills VoiceSearchVh's heading TextView and nested RecyclerView from the item view, and sets both
 * back to null on unbind.
 */
package ir.nortetec.ecareapp.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;

public class VoiceSearchAdapter$VoiceSearchVh_ViewBinding implements Unbinder {
  public VoiceSearchAdapter.VoiceSearchVh target;

  @UiThread
  public VoiceSearchAdapter$VoiceSearchVh_ViewBinding(VoiceSearchAdapter.VoiceSearchVh target,
      View source) {
    this.target = target;

    // Both views are required. A missing id, or a view of the wrong type, makes the lookup throw
    // here.
    target.mainCatTv = Utils.castView(Utils.findRequiredView(source, R.id.main_cat_tv, "field 'mainCatTv'"), R.id.main_cat_tv, "field 'mainCatTv'", TextView.class);
    target.subCatRv = Utils.castView(Utils.findRequiredView(source, R.id.voice_search_sub_cat_rv, "field 'subCatRv'"), R.id.voice_search_sub_cat_rv, "field 'subCatRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VoiceSearchAdapter.VoiceSearchVh target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null before clearing the fields makes any later unbind call fail at once
    // with IllegalStateException.
    this.target = null;

    target.mainCatTv = null;
    target.subCatRv = null;
  }
}
