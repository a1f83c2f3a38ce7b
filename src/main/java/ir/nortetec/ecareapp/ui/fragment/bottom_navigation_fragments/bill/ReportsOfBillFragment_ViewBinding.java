/*
 * Looks up the date, report-type, email and submit views of the bill reports layout and checks the
 * type of each one. Only the fragment reference is kept, so the binding can be released a single
 * time.
 */
package ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.bill;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputEditText;

import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;

public class ReportsOfBillFragment_ViewBinding implements Unbinder {
  public ReportsOfBillFragment target;

  /**
   * Each findRequiredView call throws if source has no view with that id. Each castView call
   * throws if the view is not of the given class. So a layout change that drops or retypes one of
   * these views fails here, when the view is bound.
   */
  @UiThread
  public ReportsOfBillFragment_ViewBinding(ReportsOfBillFragment target, View source) {
    this.target = target;

    // the views are only looked up and type-checked, nothing is stored
    Utils.castView(
        Utils.findRequiredView(
            source, R.id.start_date_tv_reports_of_bill_fragment, "field 'startDateTv'"),
        R.id.start_date_tv_reports_of_bill_fragment,
        "field 'startDateTv'",
        TextView.class);
    Utils.castView(
        Utils.findRequiredView(source, R.id.end_date_tv_reports_of_bill_fragment, "field 'endDateTv'"),
        R.id.end_date_tv_reports_of_bill_fragment,
        "field 'endDateTv'",
        TextView.class);
    Utils.castView(
        Utils.findRequiredView(source, R.id.type_tv_reports_of_bill_fragment, "field 'reportTypeTv'"),
        R.id.type_tv_reports_of_bill_fragment,
        "field 'reportTypeTv'",
        TextView.class);
    Utils.castView(
        Utils.findRequiredView(
            source, R.id.email_input_et_reports_of_bill_fragment, "field 'emailInputEt'"),
        R.id.email_input_et_reports_of_bill_fragment,
        "field 'emailInputEt'",
        TextInputEditText.class);
    Utils.castView(
        Utils.findRequiredView(source, R.id.submit_btn_reports_of_bill_fragment, "field 'submitBtn'"),
        R.id.submit_btn_reports_of_bill_fragment,
        "field 'submitBtn'",
        Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportsOfBillFragment target = this.target;
    // A second unbind call finds target already null and throws, so callers must unbind exactly
    // once.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
  }
}
