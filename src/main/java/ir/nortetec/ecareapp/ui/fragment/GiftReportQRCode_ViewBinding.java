/*
 * Only checks that source holds the close button as an ImageView, throwing otherwise, then
 * discards it; nothing is stored on the target or kept for unbind.
 */
package ir.nortetec.ecareapp.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;

public class GiftReportQRCode_ViewBinding implements Unbinder {
  public GiftReportQRCode_ViewBinding(GiftReportQRCode target, View source) {
    ImageView closeBtn = Utils.castView(Utils.findRequiredView(source, R.id.close_btn_gift_report_bottom_sheet, "field 'closeBtn'"), R.id.close_btn_gift_report_bottom_sheet, "field 'closeBtn'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Always throws.
    throw new IllegalStateException("Bindings already cleared.");
  }
}
