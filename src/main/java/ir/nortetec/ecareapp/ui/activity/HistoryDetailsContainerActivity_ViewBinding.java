/*
 * Binds HistoryDetailsContainerActivity's toolbar title field and routes back-icon clicks to its
 * onClick; unbind clears both and can run once.
 */
package ir.nortetec.ecareapp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;

/**
 * ViewBinding for detail container page (bill and charge)
 */
public class HistoryDetailsContainerActivity_ViewBinding implements Unbinder {
  public HistoryDetailsContainerActivity target;

  public View toolbarBackView;

  public HistoryDetailsContainerActivity_ViewBinding(final HistoryDetailsContainerActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_back_iv, "field 'back' and method 'onClick'");
    // castView makes binding fail unless the back view is an ImageView; toolbarBackView keeps the
    // view for detaching its listener.
    ImageView back = Utils.castView(view, R.id.toolbar_back_iv, "field 'back'", ImageView.class);
    toolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onClick(clickView);
      }
    });
    // The title must be a TextView, because the activity calls setText on toolbarName.
    target.toolbarName = Utils.castView(Utils.findRequiredView(source, R.id.toolbar_title_tv, "field 'toolbarName'"), R.id.toolbar_title_tv, "field 'toolbarName'", TextView.class);
  }

  @Override
  public void unbind() {
    HistoryDetailsContainerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind throw.
    this.target = null;

    target.toolbarName = null;

    // Only the back view has a listener to detach; the title field is just cleared.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
  }
}
