/*
 * Fills the key and value text fields of a gift code row from its view, and reset clears both
 * fields.
 */
package ir.nortetec.ecareapp.Adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import ir.nortetec.ecareapp.R;

public class ClubGiftCodeAdapter$CodeViewHolder$$ViewInjector<T extends ClubGiftCodeAdapter.CodeViewHolder> implements ButterKnife.Injector<T> {
  /**
   * If either id is missing from the row layout, findRequiredView fails while the holder is being
   * built.
   */
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_item_gift_code_key, "field 'txt_item_gift_code_key'");
    target.keyText = finder.castView(view, R.id.txt_item_gift_code_key, "field 'txt_item_gift_code_key'");
    view = finder.findRequiredView(source, R.id.txt_item_gift_code_value, "field 'txt_item_gift_code_value'");
    target.valueText = finder.castView(view, R.id.txt_item_gift_code_value, "field 'txt_item_gift_code_value'");
  }

  @Override public void reset(T target) {
    target.keyText = null;
    target.valueText = null;
  }
}
