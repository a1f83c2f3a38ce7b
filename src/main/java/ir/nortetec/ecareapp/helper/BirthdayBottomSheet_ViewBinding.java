/*
 * Butter Knife style binder for BirthdayBottomSheet, found by the "_ViewBinding" name suffix: it
 * assigns the title and GIF views into the sheet's fields and wires three buttons to its onClick
 * through debouncing listeners, and unbind undoes all of it.
 */
package ir.nortetec.ecareapp.helper;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;

public class BirthdayBottomSheet_ViewBinding implements Unbinder {
  public BirthdayBottomSheet target;

  public View receiveGiftBtn;

  public View ignoreGiftBtn;

  public View closeBtn;

  public BirthdayBottomSheet_ViewBinding(final BirthdayBottomSheet target, View source) {
    this.target = target;

    View view;
    // castView throws if the found view is not the expected class, so the title must be a TextView
    // and the GIF view an ImageView; both fields are filled before the sheet's constructor goes on
    // to use titleTv.
    target.titleTv = Utils.castView(Utils.findRequiredView(source, R.id.title_tv_birthday_bottom_sheet, "field 'titleTv'"), R.id.title_tv_birthday_bottom_sheet, "field 'titleTv'", TextView.class);
    target.gifIv = Utils.castView(Utils.findRequiredView(source, R.id.gif_iv, "field 'gifIv'"), R.id.gif_iv, "field 'gifIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.receive_gift_btn_birthday_bottom_sheet, "method 'onClick'");
    receiveGiftBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ignore_gift_btn_birthday_bottom_sheet, "method 'onClick'");
    ignoreGiftBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_btn_birthday_bottom_sheet, "method 'onClick'");
    closeBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local so its fields can still be cleared after this.target is
    // nulled; a second call throws.
    BirthdayBottomSheet target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.titleTv = null;
    target.gifIv = null;
    // Only the listeners installed here are removed; each button is then released by nulling its
    // reference.
    receiveGiftBtn.setOnClickListener(null);
    receiveGiftBtn = null;
    ignoreGiftBtn.setOnClickListener(null);
    ignoreGiftBtn = null;
    closeBtn.setOnClickListener(null);
    closeBtn = null;
  }
}
