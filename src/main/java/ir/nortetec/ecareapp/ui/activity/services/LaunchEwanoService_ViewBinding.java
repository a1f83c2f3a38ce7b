/*
 * Connects LaunchEwanoService's view fields to its layout. The constructor finds each required
 * view by id under source, casts it to the field's type and stores it in the target. unbind clears
 * those fields and drops the target, so a second unbind throws IllegalStateException.
 */
package ir.nortetec.ecareapp.ui.activity.services;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;

import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;

public class LaunchEwanoService_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and that null is how a repeated unbind is detected.
   */
  public LaunchEwanoService target;

  public LaunchEwanoService_ViewBinding(LaunchEwanoService target, View source) {
    this.target = target;

    // looked up only to make sure the view is present in the layout
    TextView descriptionTv = Utils.castView(
        Utils.findRequiredView(source, R.id.ewano_description_tv, "field 'descriptionTv'"), R.id.ewano_description_tv, "field 'descriptionTv'", TextView.class);
    target.downloadBtn = Utils.castView(
        Utils.findRequiredView(source, R.id.download_btn, "field 'downloadBtn'"), R.id.download_btn, "field 'downloadBtn'", MaterialButton.class);
    target.toolbarTitleTv = Utils.castView(
        Utils.findRequiredView(source, R.id.toolbar_title_tv, "field 'toolbarTitleTv'"), R.id.toolbar_title_tv, "field 'toolbarTitleTv'", TextView.class);
  }

  @Override
  public void unbind() {
    LaunchEwanoService target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.downloadBtn = null;
    target.toolbarTitleTv = null;
  }
}
