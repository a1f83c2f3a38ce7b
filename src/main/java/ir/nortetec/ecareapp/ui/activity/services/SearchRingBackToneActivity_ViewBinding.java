/*
 * Binds SearchRingBackToneActivity's view fields from a root view and routes back-icon clicks to
 * the activity's onClick. unbind nulls those fields and removes the click listener, and it may run
 * only once.
 */
package ir.nortetec.ecareapp.ui.activity.services;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.button.MaterialButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;

public class SearchRingBackToneActivity_ViewBinding implements Unbinder {
  public SearchRingBackToneActivity target;

  public View backPressView;

  public SearchRingBackToneActivity_ViewBinding(final SearchRingBackToneActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the id is missing from the layout, and
    // castView fails if the view is not of the given class.
    target.gridView = Utils.castView(Utils.findRequiredView(source, R.id.ring_back_tone_gridview_search_ring_back_tone_activity, "field 'gridView'"), R.id.ring_back_tone_gridview_search_ring_back_tone_activity, "field 'gridView'", GridView.class);
    target.searchInput = Utils.castView(Utils.findRequiredView(source, R.id.search_input_et_search_ring_back_tone_activity, "field 'searchInput'"), R.id.search_input_et_search_ring_back_tone_activity, "field 'searchInput'", EditText.class);
    target.clearTextIv = Utils.castView(Utils.findRequiredView(source, R.id.clear_search_text_iv_search_ring_back_tone_activity, "field 'clearTextIv'"), R.id.clear_search_text_iv_search_ring_back_tone_activity, "field 'clearTextIv'", ImageView.class);
    // The layout must contain this id as a MaterialButton or binding fails; the cast view is held
    // only in a local variable.
    view = Utils.findRequiredView(source, R.id.search_ring_back_tone_btn_search_ring_back_tone_activity, "field 'searchBtn'");
    MaterialButton searchBtn = Utils.castView(view, R.id.search_ring_back_tone_btn_search_ring_back_tone_activity, "field 'searchBtn'", MaterialButton.class);
    target.notFoundTv = Utils.castView(Utils.findRequiredView(source, R.id.result_not_found_tv_search_ring_back_tone_activity, "field 'notFoundTv'"), R.id.result_not_found_tv_search_ring_back_tone_activity, "field 'notFoundTv'", TextView.class);
    target.searchResultRv = Utils.castView(Utils.findRequiredView(source, R.id.search_results_rv_search_ring_back_tone_activity, "field 'searchResultRv'"), R.id.search_results_rv_search_ring_back_tone_activity, "field 'searchResultRv'", RecyclerView.class);
    target.rbtLoadingKit = Utils.castView(Utils.findRequiredView(source, R.id.rbt_loading_kit_search_ring_back_tone_activity, "field 'rbtLoadingKit'"), R.id.rbt_loading_kit_search_ring_back_tone_activity, "field 'rbtLoadingKit'", SpinKitView.class);
    view = Utils.findRequiredView(source, R.id.backpress_iv, "method 'onClick'");
    // Kept so unbind can detach the listener from this view.
    backPressView = view;
    // DebouncingOnClickListener lets through only the first of several clicks arriving in quick
    // succession, then forwards it to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    SearchRingBackToneActivity target = this.target;
    // A second unbind call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to the destroyed views.
    target.gridView = null;
    target.searchInput = null;
    target.clearTextIv = null;
    target.notFoundTv = null;
    target.searchResultRv = null;
    target.rbtLoadingKit = null;

    // The listener is detached so the view no longer references this binding or its target.
    backPressView.setOnClickListener(null);
    backPressView = null;
  }
}
