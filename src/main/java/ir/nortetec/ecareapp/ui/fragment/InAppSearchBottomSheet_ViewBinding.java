/*
 * Binds and releases the bottom sheet's views. The constructor finds each of the three views by id
 * in the source view and casts it to its field type, and findRequiredView and castView throw when
 * a view is missing or of another type. unbind nulls those fields so they no longer hold the
 * views.
 */
package ir.nortetec.ecareapp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;

public class InAppSearchBottomSheet_ViewBinding implements Unbinder {
  public InAppSearchBottomSheet target;

  public InAppSearchBottomSheet_ViewBinding(InAppSearchBottomSheet target, View source) {
    this.target = target;

    target.resultRv = Utils.castView(Utils.findRequiredView(source, R.id.voice_search_result_rv, "field 'resultRv'"), R.id.voice_search_result_rv, "field 'resultRv'", RecyclerView.class);
    target.searchTv = Utils.castView(Utils.findRequiredView(source, R.id.voice_search_input_tv, "field 'searchTv'"), R.id.voice_search_input_tv, "field 'searchTv'", TextView.class);
    target.voiceSearchIv = Utils.castView(Utils.findRequiredView(source, R.id.voice_search_iv, "field 'voiceSearchIv'"), R.id.voice_search_iv, "field 'voiceSearchIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    InAppSearchBottomSheet target = this.target;
    // unbind works once: the first call clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears its own reference before nulling the sheet's fields.
    this.target = null;

    target.resultRv = null;
    target.searchTv = null;
    target.voiceSearchIv = null;
  }
}
