/*
 * Binds the title, description and image views of CipInfoAdapter.CipInfoViewHolder by id under the
 * row's source view. unbind nulls them again and throws if it runs a second time.
 */
package ir.nortetec.ecareapp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;

public class CipInfoAdapter$CipInfoViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  public CipInfoAdapter.CipInfoViewHolder target;

  @UiThread
  public CipInfoAdapter$CipInfoViewHolder_ViewBinding(CipInfoAdapter.CipInfoViewHolder target, View source) {
    this.target = target;

    target.levelTitleTv = Utils.castView(Utils.findRequiredView(source, R.id.level_title, "field 'levelTitleTv'"), R.id.level_title, "field 'levelTitleTv'", TextView.class);
    target.levelDescTv = Utils.castView(Utils.findRequiredView(source, R.id.level_desc, "field 'levelDescTv'"), R.id.level_desc, "field 'levelDescTv'", TextView.class);
    // The image id must resolve to an ImageView, or castView throws with the quoted field name in
    // its message.
    target.imageView = Utils.castView(Utils.findRequiredView(source, R.id.image, "field 'imageView'"), R.id.image, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    CipInfoAdapter.CipInfoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.levelTitleTv = null;
    target.levelDescTv = null;
    target.imageView = null;
  }
}
