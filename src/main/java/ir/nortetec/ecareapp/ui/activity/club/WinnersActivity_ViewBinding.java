/*
 * Connects a WinnersActivity to its layout. The constructor looks up four required views by id,
 * casts each to its widget type and stores three of them on the activity. unbind clears those
 * three fields once and throws if it is called again.
 */
package ir.nortetec.ecareapp.ui.activity.club;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;

import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;

public class WinnersActivity_ViewBinding implements Unbinder {
  public WinnersActivity target;

  public WinnersActivity_ViewBinding(WinnersActivity target, View source) {
    this.target = target;

    // A missing id or a wrong widget type throws during construction, so every id here, including
    // toolbar_back_iv, must exist in the layout.
    target.winnersRv = Utils.castView(Utils.findRequiredView(source, R.id.winners_card_rv, "field 'winnersRv'"), R.id.winners_card_rv, "field 'winnersRv'", RecyclerView.class);
    // Looked up and type-checked only; not stored on the activity
    ImageView backIv = Utils.castView(Utils.findRequiredView(source, R.id.toolbar_back_iv, "field 'backIv'"), R.id.toolbar_back_iv, "field 'backIv'", ImageView.class);
    target.toolbarTitleTv = Utils.castView(Utils.findRequiredView(source, R.id.toolbar_title_tv, "field 'toolbarTitleTv'"), R.id.toolbar_title_tv, "field 'toolbarTitleTv'", TextView.class);
    target.seeOthersBtn = Utils.castView(Utils.findRequiredView(source, R.id.other_winners_list, "field 'seeOthersBtn'"), R.id.other_winners_list, "field 'seeOthersBtn'", MaterialButton.class);
  }

  @Override
  public void unbind() {
    WinnersActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing is what makes a second unbind fail the check above.
    this.target = null;

    target.winnersRv = null;
    target.toolbarTitleTv = null;
    target.seeOthersBtn = null;
  }
}
