/*
 * Generated ButterKnife binding for BominoPlansBottomSheet: it sets plansRv and confirmBtn on the
 * sheet and routes taps on the confirm button and the close icon to the sheet's onClick through
 * debouncing listeners. The two clickable views are kept so unbind can clear their listeners.
 */
package ir.nortetec.ecareapp.ui.fragment.bomino;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;

import ir.nortetec.ecareapp.R;

public class BominoPlansBottomSheet_ViewBinding implements Unbinder {
  public BominoPlansBottomSheet target;

  public View viewConfirmBtn;

  public View viewClose;

  public BominoPlansBottomSheet_ViewBinding(BominoPlansBottomSheet target, View source) {
    this.target = target;

    View view;
    // The RecyclerView must be bound before the sheet's constructor sets its layout manager and
    // adapter, which is why bind runs first there.
    target.plansRv = Utils.castView(Utils.findRequiredView(source, R.id.plans_rv, "field 'plansRv'"), R.id.plans_rv, "field 'plansRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.confirm_btn_plans_bottom_sheet, "field 'confirmBtn' and method 'onClick'");
    target.confirmBtn = Utils.castView(view, R.id.confirm_btn_plans_bottom_sheet, "field 'confirmBtn'", MaterialButton.class);
    viewConfirmBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_iv_plans_bottom_sheet, "method 'onClick'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    BominoPlansBottomSheet target = this.target;
    // unbind works only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.plansRv = null;
    target.confirmBtn = null;

    viewConfirmBtn.setOnClickListener(null);
    viewConfirmBtn = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
