/*
 * Binds the views of the club order-completion layout to the fields of a ClubCompleteOrder and
 * wires its three click actions. inject looks up each id in source, casts it where the field has a
 * narrower type, and stores it on the target; reset later nulls the same fields. inject has to run
 * before the fragment touches any of these fields, which is why ClubCompleteOrder calls
 * ButterKnife.inject before its mode switch in onCreateView.
 */
package ir.nortetec.ecareapp.Fragments.ClubFragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ir.nortetec.ecareapp.R;

/**
 * Bound to T extends ClubCompleteOrder so subclasses share these bindings; it writes the
 * fragment's package-visible and protected fields directly, so it must stay in the same package as
 * the fragment.
 */
public class ClubCompleteOrder$$ViewInjector<T extends ClubCompleteOrder> implements ButterKnife.Injector<T> {
  /**
   * source is the view the fragment passes in, its inflated root, and every id below is looked up
   * inside it.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from source, so each id here must exist in the
    // inflated layout; the quoted text only names the field or method in that failure message.
    view = finder.findRequiredView(source, R.id.progress_complete_order, "field 'progress_complete_order'");
    target.progressView = finder.castView(view, R.id.progress_complete_order, "field 'progress_complete_order'");
    view = finder.findRequiredView(source, R.id.spinner_complete_order_state, "field 'spinner_complete_order_state'");
    target.stateSpinner = finder.castView(view, R.id.spinner_complete_order_state, "field 'spinner_complete_order_state'");
    view = finder.findRequiredView(source, R.id.spinner_complete_order_city, "field 'spinner_complete_order_city'");
    target.citySpinner = finder.castView(view, R.id.spinner_complete_order_city, "field 'spinner_complete_order_city'");
    view = finder.findRequiredView(source, R.id.edittext_complete_order_avenue, "field 'edittext_complete_order_main_avenue'");
    target.avenueInput = finder.castView(view, R.id.edittext_complete_order_avenue, "field 'edittext_complete_order_main_avenue'");
    view = finder.findRequiredView(source, R.id.edittext_complete_order_street, "field 'edittext_complete_order_street'");
    target.streetInput = finder.castView(view, R.id.edittext_complete_order_street, "field 'edittext_complete_order_street'");
    view = finder.findRequiredView(source, R.id.edittext_complete_order_alley, "field 'edittext_complete_order_alley'");
    target.alleyInput = finder.castView(view, R.id.edittext_complete_order_alley, "field 'edittext_complete_order_alley'");
    view = finder.findRequiredView(source, R.id.edittext_complete_order_number, "field 'edittext_complete_order_number'");
    target.numberInput = finder.castView(view, R.id.edittext_complete_order_number, "field 'edittext_complete_order_number'");
    view = finder.findRequiredView(source, R.id.edittext_complete_order_floor, "field 'edittext_complete_order_floor'");
    target.floorInput = finder.castView(view, R.id.edittext_complete_order_floor, "field 'edittext_complete_order_floor'");
    view = finder.findRequiredView(source, R.id.edittext_complete_order_unit, "field 'edittext_complete_order_unit'");
    target.unitInput = finder.castView(view, R.id.edittext_complete_order_unit, "field 'edittext_complete_order_unit'");
    view = finder.findRequiredView(source, R.id.edittext_complete_order_post_code, "field 'edittext_complete_order_post_code'");
    target.postCodeInput = finder.castView(view, R.id.edittext_complete_order_post_code, "field 'edittext_complete_order_post_code'");
    view = finder.findRequiredView(source, R.id.edittext_complete_order_national_code, "field 'edittext_complete_order_national_code'");
    target.nationalCodeInput = finder.castView(view, R.id.edittext_complete_order_national_code, "field 'edittext_complete_order_national_code'");
    view = finder.findRequiredView(source, R.id.edittext_complete_order_phone_number, "field 'edittext_complete_order_phone_number'");
    target.phoneNumberInput = finder.castView(view, R.id.edittext_complete_order_phone_number, "field 'edittext_complete_order_phone_number'");
    view = finder.findRequiredView(source, R.id.edittext_complete_order_email, "field 'edittext_complete_order_email'");
    target.emailInput = finder.castView(view, R.id.edittext_complete_order_email, "field 'edittext_complete_order_email'");
    view = finder.findRequiredView(source, R.id.r_layout_complete_order_form, "field 'r_layout_complete_order_form'");
    target.formLayout = finder.castView(view, R.id.r_layout_complete_order_form, "field 'r_layout_complete_order_form'");
    // reservedLayout and the two fields after it stay plain View with no cast, because the
    // fragment only toggles visibility or background on them.
    view = finder.findRequiredView(source, R.id.r_layout_complete_order, "field 'r_layout_complete_order'");
    target.reservedLayout = view;
    // This single view is both stored in incompletePaidLayout and used as the cancel button, so
    // hiding that field in incomplete_paid mode also removes the cancel action.
    view = finder.findRequiredView(source, R.id.r_layout_complete_order_cancel, "field 'r_layout_complete_order_cancel' and method 'btn_cancel'");
    target.incompletePaidLayout = view;
    // The debouncing listener ignores a second tap that arrives straight after the first, so one
    // quick double tap opens one cancel dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onCancelClick();
      }
    });
    view = finder.findRequiredView(source, R.id.r_layout_complete_order_sub_header, "field 'r_layout_complete_order_sub_header'");
    target.subHeaderLayout = view;
    view = finder.findRequiredView(source, R.id.n_scroll_complete_order_result, "field 'n_scroll_complete_order_result'");
    target.scrollView = finder.castView(view, R.id.n_scroll_complete_order_result, "field 'n_scroll_complete_order_result'");
    view = finder.findRequiredView(source, R.id.text_complete_order_description, "field 'text_complete_order_description'");
    target.descriptionText = finder.castView(view, R.id.text_complete_order_description, "field 'text_complete_order_description'");
    view = finder.findRequiredView(source, R.id.image_complete_order, "field 'image_complete_order'");
    target.orderImage = finder.castView(view, R.id.image_complete_order, "field 'image_complete_order'");
    view = finder.findRequiredView(source, R.id.tv_submenu_header_club_complete_order, "field 'tv_submenu_header_club_complete_order'");
    target.subMenuHeaderText = finder.castView(view, R.id.tv_submenu_header_club_complete_order, "field 'tv_submenu_header_club_complete_order'");
    view = finder.findRequiredView(source, R.id.r_layout_sub_menu_header_club_complete_order, "field 'r_layout_sub_menu_header_club_complete_order'");
    target.subMenuHeaderLayout = finder.castView(view, R.id.r_layout_sub_menu_header_club_complete_order, "field 'r_layout_sub_menu_header_club_complete_order'");
    // The confirm and back views are not stored in any field; they are found only to attach
    // listeners, and reset has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.r_layout_complete_order_confirm, "method 'btn_confirm'");
    // Debouncing here stops a double tap from running confirmOrder twice and sending two shipment
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.confirmOrder();
      }
    });
    // Back returns the fragment to the page that goToHome opens.
    view = finder.findRequiredView(source, R.id.r_layout_complete_order_back, "method 'btn_back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.goToHome();
      }
    });
  }

  /**
   * reset nulls only the field references and leaves the click listeners attached to the views; it
   * covers the same 22 fields that inject assigns.
   */
  @Override public void reset(T target) {
    target.progressView = null;
    target.stateSpinner = null;
    target.citySpinner = null;
    target.avenueInput = null;
    target.streetInput = null;
    target.alleyInput = null;
    target.numberInput = null;
    target.floorInput = null;
    target.unitInput = null;
    target.postCodeInput = null;
    target.nationalCodeInput = null;
    target.phoneNumberInput = null;
    target.emailInput = null;
    target.formLayout = null;
    target.reservedLayout = null;
    target.incompletePaidLayout = null;
    target.subHeaderLayout = null;
    target.scrollView = null;
    target.descriptionText = null;
    target.orderImage = null;
    target.subMenuHeaderText = null;
    target.subMenuHeaderLayout = null;
  }
}
