/*
 * Connects the transfer-credit fragment's layout to the fragment. The constructor looks up each
 * required view in the inflated source by id, checks its type, stores most of them in the
 * fragment's fields, and routes every clickable one to the fragment's single onClick handler
 * through a debouncing listener. Clickable views are also kept in this binding's own fields so
 * unbind can detach their listeners later. The superclass binding is set up first in the
 * constructor and released last in unbind. unbind may run only once; a second call throws.
 */
package ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.home.transfer_credit;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.ui.fragment.BaseFullBottomSheetStyleFragment_ViewBinding;
import ir.nortetec.ecareapp.ui.widgets.LoadingButton;
import ir.nortetec.ecareapp.ui.widgets.PhoneNumberEditText;
import ir.nortetec.ecareapp.ui.widgets.PriceEditText;

public class TransferCreditFragment_ViewBinding extends BaseFullBottomSheetStyleFragment_ViewBinding {
  /**
   * Set in the constructor and cleared in unbind; unbind treats null here as proof that it already
   * ran.
   */
  public TransferCreditFragment target;

  /**
   * Each of these View fields holds a view whose click listener this binding installed, so unbind
   * can reset it. The fragment itself has no field for the contacts, close, plus or minus views,
   * so this binding is the only holder of those.
   */
  public View selectFromContactsView;

  public View oneThousandView;

  public View twoThousandsView;

  public View threeThousandsView;

  public View fiftyThousandsView;

  public View seventyThousandsView;

  public View oneHundredView;

  public View confirmView;

  public View closeView;

  public View plusView;

  public View minusView;

  public TransferCreditFragment_ViewBinding(final TransferCreditFragment target, View source) {
    // The base binding is set up before this class's own lookups; unbind reverses the order by
    // calling super.unbind last.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under source; the description string only
    // names the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.select_from_contacts_iv, "field 'contactsIv' and method 'onClick'");
    // Only checks the view type; the fragment keeps no field for it.
    Utils.castView(view, R.id.select_from_contacts_iv, "field 'contactsIv'", ImageView.class);
    selectFromContactsView = view;
    // DebouncingOnClickListener suppresses clicks fired in quick succession, which keeps a double
    // tap from starting the same action twice. Every listener here forwards the clicked view to
    // the same target.onClick, so that method must tell the sources apart from the view it
    // receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.one_thousands_btn_transfer_credit_fragment, "field 'oneThousandBtn' and method 'onClick'");
    // castView throws if the found view is not a MaterialButton, so a change of view type in the
    // layout fails at bind time rather than later.
    target.oneThousandBtn = Utils.castView(view, R.id.one_thousands_btn_transfer_credit_fragment, "field 'oneThousandBtn'", MaterialButton.class);
    oneThousandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.two_thousands_btn_transfer_credit_fragment, "field 'twoThousandsBtn' and method 'onClick'");
    target.twoThousandsBtn = Utils.castView(view, R.id.two_thousands_btn_transfer_credit_fragment, "field 'twoThousandsBtn'", MaterialButton.class);
    twoThousandsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.three_thousands_btn_transfer_credit_fragment, "field 'threeThousandsBtn' and method 'onClick'");
    target.threeThousandsBtn = Utils.castView(view, R.id.three_thousands_btn_transfer_credit_fragment, "field 'threeThousandsBtn'", MaterialButton.class);
    threeThousandsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fifty_thousands_btn_transfer_credit_fragment, "field 'fiftyThousandsBtn' and method 'onClick'");
    target.fiftyThousandsBtn = Utils.castView(view, R.id.fifty_thousands_btn_transfer_credit_fragment, "field 'fiftyThousandsBtn'", MaterialButton.class);
    fiftyThousandsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.seventy_thousands_btn_transfer_credit_fragment, "field 'seventyThousandsBtn' and method 'onClick'");
    target.seventyThousandsBtn = Utils.castView(view, R.id.seventy_thousands_btn_transfer_credit_fragment, "field 'seventyThousandsBtn'", MaterialButton.class);
    seventyThousandsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.one_hundred_amount_btn_transfer_credit_fragment, "field 'oneHundredBtn' and method 'onClick'");
    target.oneHundredBtn = Utils.castView(view, R.id.one_hundred_amount_btn_transfer_credit_fragment, "field 'oneHundredBtn'", MaterialButton.class);
    oneHundredView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // desiredLl gets no click listener, so unbind only has to null the field.
    target.desiredLl = Utils.castView(Utils.findRequiredView(source, R.id.desired_amount_ll_transfer_credit_fragment, "field 'desiredLl'"), R.id.desired_amount_ll_transfer_credit_fragment, "field 'desiredLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.confirm_btn_transfer_card_fragment, "field 'confirmButton' and method 'onClick'");
    target.confirmButton = Utils.castView(view, R.id.confirm_btn_transfer_card_fragment, "field 'confirmButton'", LoadingButton.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The phone, price and rial views are bound only as fields, with no listeners to remove later.
    target.phoneNumberEt = Utils.castView(Utils.findRequiredView(source, R.id.phone_number_edt, "field 'phoneNumberEt'"), R.id.phone_number_edt, "field 'phoneNumberEt'", PhoneNumberEditText.class);
    target.priceEditText = Utils.castView(Utils.findRequiredView(source, R.id.price_edt, "field 'priceEditText'"), R.id.price_edt, "field 'priceEditText'", PriceEditText.class);
    target.rialFormatTv = Utils.castView(Utils.findRequiredView(source, R.id.rial_format_price_tv, "field 'rialFormatTv'"), R.id.rial_format_price_tv, "field 'rialFormatTv'", TextView.class);
    // Close, plus and minus are click sources only: the description names no field and nothing is
    // assigned to target, so no type is checked for them.
    view = Utils.findRequiredView(source, R.id.close_transfer_credit_fragment, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.plus_iv_edit_text, "method 'onClick'");
    plusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.minus_iv_edit_text, "method 'onClick'");
    minusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    TransferCreditFragment target = this.target;
    // A null target means the bindings were already cleared, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any later call stops at the check above.
    this.target = null;

    // Nulling the fragment's view fields keeps the old view tree from staying reachable through
    // the fragment once its view is destroyed.
    target.oneThousandBtn = null;
    target.twoThousandsBtn = null;
    target.threeThousandsBtn = null;
    target.fiftyThousandsBtn = null;
    target.seventyThousandsBtn = null;
    target.oneHundredBtn = null;
    target.desiredLl = null;
    target.confirmButton = null;
    target.phoneNumberEt = null;
    target.priceEditText = null;
    target.rialFormatTv = null;

    // Each listener is removed before the reference is dropped, because the anonymous listener
    // captures target and would otherwise keep the fragment reachable from the view.
    selectFromContactsView.setOnClickListener(null);
    selectFromContactsView = null;
    oneThousandView.setOnClickListener(null);
    oneThousandView = null;
    twoThousandsView.setOnClickListener(null);
    twoThousandsView = null;
    threeThousandsView.setOnClickListener(null);
    threeThousandsView = null;
    fiftyThousandsView.setOnClickListener(null);
    fiftyThousandsView = null;
    seventyThousandsView.setOnClickListener(null);
    seventyThousandsView = null;
    oneHundredView.setOnClickListener(null);
    oneHundredView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    plusView.setOnClickListener(null);
    plusView = null;
    minusView.setOnClickListener(null);
    minusView = null;

    // The base binding is released last, the reverse of the constructor's order.
    super.unbind();
  }
}
