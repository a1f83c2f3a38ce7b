/*
 * Binds ServicesCodeActivity's toolbar title and code list from a root view and routes back-icon
 * clicks to onClick. unbind clears them once.
 */
package ir.nortetec.ecareapp.ui.activity.services;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;

public class ServicesCodeActivity_ViewBinding implements Unbinder {
  public ServicesCodeActivity target;

  public View toolbarBackView;

  public ServicesCodeActivity_ViewBinding(final ServicesCodeActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.castView(Utils.findRequiredView(source, R.id.toolbar_title_tv, "field 'toolbarTitle'"), R.id.toolbar_title_tv, "field 'toolbarTitle'", TextView.class);
    target.codesRv = Utils.castView(Utils.findRequiredView(source, R.id.codes_rv_services_code_activity, "field 'codesRv'"), R.id.codes_rv_services_code_activity, "field 'codesRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_back_iv, "method 'onClick'");
    // Kept so unbind can detach the listener.
    toolbarBackView = view;
    // Quick repeated taps on the back icon are collapsed into one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ServicesCodeActivity target = this.target;
    // A second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.toolbarTitle = null;
    target.codesRv = null;

    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
  }
}
