package ir.nortetec.ecareapp.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;

public class GiftReportQRCode_ViewBinding implements Unbinder {
  public GiftReportQRCode_ViewBinding(GiftReportQRCode target, View source) {
    // findRequiredView throws first if the close button id is absent from the layout.
    ImageView closeBtn = Utils.castView(Utils.findRequiredView(source, R.id.close_btn_gift_report_bottom_sheet, "field 'closeBtn'"), R.id.close_btn_gift_report_bottom_sheet, "field 'closeBtn'", ImageView.class);
    // The target has no field to receive the view, so binding always fails
    throw null;
  }

  @Override
  public void unbind() {
    // Always throws, since the constructor never completes a binding.
    throw new IllegalStateException("Bindings already cleared.");
  }
}
