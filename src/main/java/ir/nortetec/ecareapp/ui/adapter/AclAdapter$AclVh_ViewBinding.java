/*
 * Wires the five view fields of AclAdapter.AclVh to views inside an inflated row and later
 * releases them. The constructor looks up each id under the given source view and stores the cast
 * result in the holder's public field; unbind then drops the holder reference and nulls those
 * fields, and may run only once.
 */
package ir.nortetec.ecareapp.ui.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;

public class AclAdapter$AclVh_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  public AclAdapter.AclVh target;

  @UiThread
  public AclAdapter$AclVh_ViewBinding(AclAdapter.AclVh target, View source) {
    this.target = target;

    // findRequiredView throws with the quoted field name in its message if the id is absent under
    // source, and castView throws the same way if the found view is not a TextView.
    target.aclNumber = Utils.castView(Utils.findRequiredView(source, R.id.acl_number_tv_item_adapter, "field 'aclNumber'"), R.id.acl_number_tv_item_adapter, "field 'aclNumber'", TextView.class);
    target.activeAclIv = Utils.castView(Utils.findRequiredView(source, R.id.active_acl_iv_acl_numbers_item_adapter, "field 'activeAclIv'"), R.id.active_acl_iv_acl_numbers_item_adapter, "field 'activeAclIv'", CheckBox.class);
    target.separator = Utils.findRequiredView(source, R.id.separator_view_acl_item_adapter, "field 'separator'");
    target.backGround = Utils.castView(Utils.findRequiredView(source, R.id.back_ground_ll_acl_number_adapter, "field 'backGround'"), R.id.back_ground_ll_acl_number_adapter, "field 'backGround'", LinearLayout.class);
    target.userLevelIv = Utils.castView(Utils.findRequiredView(source, R.id.user_level_iv_item_adapter, "field 'userLevelIv'"), R.id.user_level_iv_item_adapter, "field 'userLevelIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    AclAdapter.AclVh target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aclNumber = null;
    target.activeAclIv = null;
    target.separator = null;
    target.backGround = null;
    target.userLevelIv = null;
  }
}
