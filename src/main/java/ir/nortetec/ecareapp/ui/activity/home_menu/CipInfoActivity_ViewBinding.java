/*
 * Binds CipInfoActivity's three views for ButterKnife: the constructor finds each one by id in the
 * source view, checks its type and stores it in the activity's field, and unbind clears those
 * fields. No listeners are attached here, because the activity sets its back-arrow listener
 * itself.
 */
package ir.nortetec.ecareapp.ui.activity.home_menu;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;

public class CipInfoActivity_ViewBinding implements Unbinder {
  public CipInfoActivity target;

  public CipInfoActivity_ViewBinding(CipInfoActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type throws here, with the field named in the message.
    target.cipRv = Utils.castView(Utils.findRequiredView(source, R.id.cip_rv, "field 'cipRv'"), R.id.cip_rv, "field 'cipRv'", RecyclerView.class);
    target.toolbarTitleTv = Utils.castView(Utils.findRequiredView(source, R.id.toolbar_title_tv, "field 'toolbarTitleTv'"), R.id.toolbar_title_tv, "field 'toolbarTitleTv'", TextView.class);
    target.backIv = Utils.castView(Utils.findRequiredView(source, R.id.toolbar_back_iv, "field 'backIv'"), R.id.toolbar_back_iv, "field 'backIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    CipInfoActivity target = this.target;
    // Guards against a second unbind; target is cleared first, so any later call fails at this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cipRv = null;
    target.toolbarTitleTv = null;
    target.backIv = null;
  }
}
