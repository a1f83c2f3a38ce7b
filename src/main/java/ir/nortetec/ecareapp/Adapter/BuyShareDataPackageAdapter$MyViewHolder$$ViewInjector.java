/*
 * Binds the views of one share-data-package row into the holder's fields and wires three clicks to
 * its flip and purchase methods. inject looks up each required view by resource id in source,
 * casts it to the field's type and stores it on target. Taps on the detail area flip forward, the
 * yes button confirms the purchase and the no button flips back. reset clears only the view
 * fields, leaving the click listeners and the holder's packageInfo in place. inject must run
 * before the holder binds data, because bindPackage writes straight into these fields.
 */
package ir.nortetec.ecareapp.Adapter;

import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ir.nortetec.ecareapp.R;

public class BuyShareDataPackageAdapter$MyViewHolder$$ViewInjector<T extends BuyShareDataPackageAdapter.MyViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the row layout, and castView fails when
    // the view has the wrong type. The quoted string only describes the target in that error.
    view = finder.findRequiredView(source, R.id.text_item_buy_share_data_package_name, "field 'text_item_buy_share_data_package_name'");
    target.nameText = finder.castView(view, R.id.text_item_buy_share_data_package_name, "field 'text_item_buy_share_data_package_name'");
    view = finder.findRequiredView(source, R.id.text_item_buy_share_data_package_mount, "field 'text_item_buy_share_data_package_mount'");
    target.mountText = finder.castView(view, R.id.text_item_buy_share_data_package_mount, "field 'text_item_buy_share_data_package_mount'");
    view = finder.findRequiredView(source, R.id.text_item_buy_share_data_package_user_max, "field 'text_item_buy_share_data_package_user_max'");
    target.userMaxText = finder.castView(view, R.id.text_item_buy_share_data_package_user_max, "field 'text_item_buy_share_data_package_user_max'");
    view = finder.findRequiredView(source, R.id.text_item_buy_share_data_package_duration, "field 'text_item_buy_share_data_package_duration'");
    target.durationText = finder.castView(view, R.id.text_item_buy_share_data_package_duration, "field 'text_item_buy_share_data_package_duration'");
    view = finder.findRequiredView(source, R.id.text_item_buy_share_data_package_price, "field 'text_item_buy_share_data_package_price'");
    target.priceText = finder.castView(view, R.id.text_item_buy_share_data_package_price, "field 'text_item_buy_share_data_package_price'");
    view = finder.findRequiredView(source, R.id.view_flipper_share_data_package, "field 'view_flipper_share_data_package'");
    target.packageFlipper = finder.castView(view, R.id.view_flipper_share_data_package, "field 'view_flipper_share_data_package'");
    view = finder.findRequiredView(source, R.id.text_item_buy_share_data_package_cost, "field 'text_item_buy_share_data_package_cost'");
    target.costText = finder.castView(view, R.id.text_item_buy_share_data_package_cost, "field 'text_item_buy_share_data_package_cost'");
    view = finder.findRequiredView(source, R.id.r_layout_buy_share_data_package_detail, "method 'activateBtnClick'");
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap starts one flip
    // rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.flipForward(v);
      }
    });
    // On the back face, yes reports the bound package and returns to the front face.
    view = finder.findRequiredView(source, R.id.button_buy_share_data_package_yes, "method 'onYesBtnClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.confirmPurchase(v);
      }
    });
    view = finder.findRequiredView(source, R.id.button_buy_share_data_package_no, "method 'onNoBtnClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.flipBack(v);
      }
    });
  }

  /**
   * Only the fields are nulled; the views keep their listeners, and those listeners still capture
   * target.
   */
  @Override public void reset(T target) {
    target.nameText = null;
    target.mountText = null;
    target.userMaxText = null;
    target.durationText = null;
    target.priceText = null;
    target.packageFlipper = null;
    target.costText = null;
  }
}
