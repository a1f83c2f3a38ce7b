/*
 * Connects SearchOfficeActivity's @BindView fields and its back button to the inflated layout, and
 * disconnects them again. The constructor looks up each required view by id, casts it to the
 * field's type and assigns it, and throws if a view is missing or has the wrong type. unbind
 * clears those fields and the click listener and may run only once.
 */
package ir.nortetec.ecareapp.ui.activity.map;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.github.ybq.android.spinkit.SpinKitView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;

public class SearchOfficeActivity_ViewBinding implements Unbinder {
  public SearchOfficeActivity target;

  /**
   * Kept so unbind can remove the click listener set on it.
   */
  public View backView;

  public SearchOfficeActivity_ViewBinding(final SearchOfficeActivity target, View source) {
    this.target = target;

    View view;
    target.searchEt = Utils.castView(Utils.findRequiredView(source, R.id.search_et_search_office_activity, "field 'searchEt'"), R.id.search_et_search_office_activity, "field 'searchEt'", EditText.class);
    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.rv_search_office_activity, "field 'recyclerView'"), R.id.rv_search_office_activity, "field 'recyclerView'", RecyclerView.class);
    target.loading = Utils.castView(Utils.findRequiredView(source, R.id.loading_search_office_activity, "field 'loading'"), R.id.loading_search_office_activity, "field 'loading'", SpinKitView.class);
    target.notFoundTv = Utils.castView(Utils.findRequiredView(source, R.id.not_found_tv_search_office_activity, "field 'notFoundTv'"), R.id.not_found_tv_search_office_activity, "field 'notFoundTv'", TextView.class);
    target.emptyIv = Utils.castView(Utils.findRequiredView(source, R.id.empty_iv_search_office_activity, "field 'emptyIv'"), R.id.empty_iv_search_office_activity, "field 'emptyIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back_iv_search_office_activity, "method 'onClick'");
    backView = view;
    // The debouncing listener drops a click that follows another too quickly, then forwards the
    // rest to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    SearchOfficeActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchEt = null;
    target.recyclerView = null;
    target.loading = null;
    target.notFoundTv = null;
    target.emptyIv = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
