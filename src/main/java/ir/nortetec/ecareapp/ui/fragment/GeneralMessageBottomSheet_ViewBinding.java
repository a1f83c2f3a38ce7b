/*
 * ButterKnife binding for GeneralMessageBottomSheet. It stores the two text views on the target
 * and wires the OK button and close icon to target.onClick through debouncing listeners. unbind
 * nulls the text-view fields, removes both listeners and refuses to run a second time.
 */
package ir.nortetec.ecareapp.ui.fragment;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;

import ir.nortetec.ecareapp.R;

public class GeneralMessageBottomSheet_ViewBinding implements Unbinder {
  public GeneralMessageBottomSheet target;

  public View btnOkView;

  public View closeView;

  public GeneralMessageBottomSheet_ViewBinding(GeneralMessageBottomSheet target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_description_message, "field 'tvDescription'");
    target.tvDescription = Utils.castView(view, R.id.tv_description_message, "field 'tvDescription'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onClick'");
    // The OK button is cast only to check its type; the sheet has no field for it, so only its
    // view is kept for unbinding.
    MaterialButton btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", MaterialButton.class);
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_message, "field 'tvTitle'");
    target.tvTitle = Utils.castView(view, R.id.tv_title_message, "field 'tvTitle'", AppCompatTextView.class);
    // The close icon is bound for its click handler only.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    GeneralMessageBottomSheet target = this.target;
    // A cleared target means unbind has already run, so the repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDescription = null;
    target.tvTitle = null;

    // Detaching the listeners stops clicks from reaching the sheet after unbinding.
    btnOkView.setOnClickListener(null);
    btnOkView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
