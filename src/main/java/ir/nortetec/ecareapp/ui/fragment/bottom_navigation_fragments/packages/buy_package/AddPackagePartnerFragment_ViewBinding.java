/*
 * Connects AddPackagePartnerFragment's annotated view fields to views found in source and routes
 * clicks on three views to the fragment's onClick. The constructor looks up each view by id and
 * casts it to its field type, failing with the field name in the message when a view is missing or
 * has the wrong type. unbind reverses this, clearing the fields and detaching the listeners, and
 * may run only once per instance.
 */
package ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.packages.buy_package;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.ui.fragment.BaseFullBottomSheetStyleFragment_ViewBinding;
import ir.nortetec.ecareapp.ui.widgets.PhoneNumberEditText;

public class AddPackagePartnerFragment_ViewBinding extends BaseFullBottomSheetStyleFragment_ViewBinding {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  public AddPackagePartnerFragment target;

  /**
   * The three click views are kept only so unbind can detach their listeners.
   */
  public View selectFromContactsView;

  public View closeView;

  public View confirmView;

  public AddPackagePartnerFragment_ViewBinding(final AddPackagePartnerFragment target, View source) {
    // The base class binds its own fields before this class binds the fragment's.
    super(target, source);
    this.target = target;

    View view;
    target.sharedPartnerRv = Utils.castView(Utils.findRequiredView(source, R.id.shared_partners_rv_add_package_partner_fragment, "field 'sharedPartnerRv'"), R.id.shared_partners_rv_add_package_partner_fragment, "field 'sharedPartnerRv'", RecyclerView.class);
    target.partnerNumberEt = Utils.castView(Utils.findRequiredView(source, R.id.phone_number_edt, "field 'partnerNumberEt'"), R.id.phone_number_edt, "field 'partnerNumberEt'", PhoneNumberEditText.class);
    target.max5Btn = Utils.castView(Utils.findRequiredView(source, R.id.max5_btn_add_package_partner_fragment, "field 'max5Btn'"), R.id.max5_btn_add_package_partner_fragment, "field 'max5Btn'", MaterialButton.class);
    target.max2Btn = Utils.castView(Utils.findRequiredView(source, R.id.max2_btn_add_package_partner_fragment, "field 'max2Btn'"), R.id.max2_btn_add_package_partner_fragment, "field 'max2Btn'", MaterialButton.class);
    target.noLimitBtn = Utils.castView(Utils.findRequiredView(source, R.id.no_limit_btn_add_package_partner_fragment, "field 'noLimitBtn'"), R.id.no_limit_btn_add_package_partner_fragment, "field 'noLimitBtn'", MaterialButton.class);
    // The contacts icon is both a field and a click source, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.select_from_contacts_iv, "field 'selectPhoneNumberFromContactList' and method 'onClick'");
    target.selectPhoneNumberFromContactList = Utils.castView(view, R.id.select_from_contacts_iv, "field 'selectPhoneNumberFromContactList'", ImageView.class);
    selectFromContactsView = view;
    // Debounced listener that forwards the clicked view to the fragment's onClick, where the view
    // id selects the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
          public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Close and confirm are looked up only for clicks and are not stored on the fragment.
    view = Utils.findRequiredView(source, R.id.close_bottomsheet_package_iv, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
          public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_and_continue_btn, "method 'onClick'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
          public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * A second call throws, because target is cleared on the first. The fragment fields are cleared
   * before the listeners are detached, and the base class is unbound last.
   */
  @Override
  public void unbind() {
    AddPackagePartnerFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before any other work so a repeated call fails at the check above.
    this.target = null;

    target.sharedPartnerRv = null;
    target.partnerNumberEt = null;
    target.max5Btn = null;
    target.max2Btn = null;
    target.noLimitBtn = null;
    target.selectPhoneNumberFromContactList = null;

    selectFromContactsView.setOnClickListener(null);
    selectFromContactsView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;

    super.unbind();
  }
}
