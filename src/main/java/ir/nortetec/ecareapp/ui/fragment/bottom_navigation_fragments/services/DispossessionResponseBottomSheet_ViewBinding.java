/*
 * ButterKnife binding for the result bottom sheet. It extends the base full-sheet binding, assigns
 * the icon and message views, and routes clicks on three views to the fragment's onClick. Those
 * three views are kept in fields so unbind can remove their listeners.
 */
package ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.services;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.ui.fragment.BaseFullBottomSheetStyleFragment_ViewBinding;

public class DispossessionResponseBottomSheet_ViewBinding extends BaseFullBottomSheetStyleFragment_ViewBinding {
  /**
   * Cleared in unbind; its being null marks the binding as already released.
   */
  public DispossessionResponseBottomSheet target12;

  public View backButton;

  public View backgroundView;

  public View transparentLayout;

  public DispossessionResponseBottomSheet_ViewBinding(final DispossessionResponseBottomSheet target12,
      View source) {
    // The base binding gets the same fragment and root view before this class binds its own views.
    super(target12, source);

    this.target12 = target12;

    // Each lookup throws if the id is missing from the layout or the view has the wrong type.
    target12.iconIv = Utils.castView(Utils.findRequiredView(source, R.id.image_view_dispossession_bottom_sheet, "field 'iconIv'"), R.id.image_view_dispossession_bottom_sheet, "field 'iconIv'", ImageView.class);
    target12.detailsTv = Utils.castView(Utils.findRequiredView(source, R.id.details_tv_dispossession_bottom_sheet, "field 'detailsTv'"), R.id.details_tv_dispossession_bottom_sheet, "field 'detailsTv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back_btn_dispossession_bottom_sheet, "method 'onClick'");
    backButton = view;
    // ButterKnife's debouncing listener calls doClick, which passes the clicked view to onClick so
    // that its id selects the branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target12.onClick(p0);
      }
    });
    // This id also selects the close branch in the fragment's onClick.
    view = Utils.findRequiredView(source, R.id.transparent_background_all_full_bottom_sheet_style_fragments, "method 'onClick'");
    backgroundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target12.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.transparent_ll_dispossession_bottom_sheet, "method 'onClick'");
    transparentLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target12.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DispossessionResponseBottomSheet target12 = this.target12;
    // A second unbind throws, because the target was nulled by the first.
    if (target12 == null) throw new IllegalStateException("Bindings already cleared.");
    this.target12 = null;

    target12.iconIv = null;
    target12.detailsTv = null;

    // Removing each listener stops the views from calling back into a fragment that is going away.
    backButton.setOnClickListener(null);
    backButton = null;
    backgroundView.setOnClickListener(null);
    backgroundView = null;
    transparentLayout.setOnClickListener(null);
    transparentLayout = null;

    // The base binding is released last, after this class has cleared its own fields.
    super.unbind();
  }
}
