/*
 * Binds the title TextView and icon ImageView of a SupportAdapter row into
 * SupportAdapter.SupportVh, and releases them on unbind.
 */
package ir.nortetec.ecareapp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;

public class SupportAdapter$SupportVh_ViewBinding implements Unbinder {
  public SupportAdapter.SupportVh target;

  public SupportAdapter$SupportVh_ViewBinding(SupportAdapter.SupportVh supportVh, View view) {
    this.target = supportVh;
    // findRequiredView and castView fail during construction if either id is missing from the row
    // view or holds a different view class.
    supportVh.supportTitleTv = Utils.castView(Utils.findRequiredView(view, R.id.support_title_tv,
        "field 'supportTitleTv'"), R.id.support_title_tv, "field 'supportTitleTv'", TextView.class);
    supportVh.supportIconIv =
        Utils.castView(Utils.findRequiredView(view, R.id.support_icon_imv, "field 'supportIconIv'"),
            R.id.support_icon_imv, "field 'supportIconIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    SupportAdapter.SupportVh supportVh = this.target;
    // Only the first call finds a target. It is nulled before the fields, so every later call
    // falls through to the throw.
    if (supportVh != null) {
      this.target = null;
      supportVh.supportTitleTv = null;
      supportVh.supportIconIv = null;
      return;
    }
    throw new IllegalStateException("Bindings already cleared.");
  }
}
