/*
 * Connects RbtSearchResultsActivity's list and toolbar title to its layout, and routes clicks on
 * the toolbar back icon to the activity's onClick. The constructor finds and casts each required
 * view by id. unbind clears the two fields, removes the back listener and drops the target, so a
 * second unbind throws IllegalStateException.
 */
package ir.nortetec.ecareapp.ui.activity.services;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;

public class RbtSearchResultsActivity_ViewBinding implements Unbinder {
  public RbtSearchResultsActivity target;

  /**
   * The back icon is not an activity field; it is kept here only so unbind can remove the listener
   * set on it.
   */
  public View backView;

  public RbtSearchResultsActivity_ViewBinding(final RbtSearchResultsActivity target,
      View source) {
    this.target = target;

    View view;
    target.searchResultRv = Utils.castView(
        Utils.findRequiredView(source, R.id.search_results_rv_rbt_search_results_activity, "field 'searchResultRv'"), R.id.search_results_rv_rbt_search_results_activity, "field 'searchResultRv'", RecyclerView.class);
    target.toolbarTitle = Utils.castView(
        Utils.findRequiredView(source, R.id.toolbar_title_tv, "field 'toolbarTitle'"), R.id.toolbar_title_tv, "field 'toolbarTitle'", TextView.class);
    // looked up only to make sure the view is present in the layout
    TextView notFoundTv = Utils.castView(
        Utils.findRequiredView(source, R.id.result_not_found_tv_rbt_search_results_activity, "field 'notFoundTv'"), R.id.result_not_found_tv_rbt_search_results_activity, "field 'notFoundTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_back_iv, "method 'onClick'");
    backView = view;
    // DebouncingOnClickListener drops a click that follows another too closely. Otherwise it calls
    // the activity's onClick, which logs the click and goes back.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    RbtSearchResultsActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.searchResultRv = null;
    target.toolbarTitle = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
