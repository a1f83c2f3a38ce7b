/*
 * Connects the charge-purchase fragment to the views of its inflated layout and sends clicks from
 * most of those views to a single handler on the fragment. The constructor looks up each view by
 * resource id inside the source view and casts it to the widget type the fragment expects. It
 * stores the view on the target fragment, and for clickable views it also keeps its own reference
 * and attaches a debouncing listener that calls target.onClick. unbind undoes all of this in a
 * fixed order: it clears the fragment's fields, detaches every listener through the references
 * held here, and then lets the base binding clean up. It can run only once per binding.
 */
package ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.charge;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.ui.fragment.BaseFullBottomSheetStyleFragment_ViewBinding;
import ir.nortetec.ecareapp.ui.widgets.PhoneNumberEditText;
import ir.nortetec.ecareapp.ui.widgets.PriceEditText;

/**
 * Extends the base full-bottom-sheet binding. The base constructor binds first, before any view
 * here is looked up, and the base unbind runs last, after this class has cleared its own views.
 */
public class ChargeBuyFragment_ViewBinding extends BaseFullBottomSheetStyleFragment_ViewBinding {
  /**
   * The fragment being bound. It stays non-null from construction until unbind, so null here means
   * the bindings were already cleared and a second unbind is rejected.
   */
  public ChargeBuyFragment target;

  /**
   * The ...View fields hold a second reference to each clickable view. unbind nulls the fragment's
   * fields before it detaches listeners, so these references are the only way left to reach the
   * views at that point.
   */
  public View fiveThousandsButtonView;

  public View twoThousandsButtonView;

  public View oneThousandsButtonView;

  public View desiredButtonView;

  public View twentyThousandsButtonView;

  public View tenThousandsButtonView;

  public View requestForChargeButtonView;

  public View priceEditTextView;

  public View desiredLinearLayoutView;

  public View closeBottomSheetView;

  public View regularChargeCvView;

  public View awesomeChargeCvView;

  public View pinChargeCvView;

  public View teenChargeCvView;

  public View womenChargeCvView;

  public View fiftyThousandsYouthBtnView;

  public View oneHundredYouthBtnView;

  public View twoHundredYouthBtnView;

  public View fiveHundredYouthBtnView;

  public View oneMillionYouthBtnView;

  public View oneLoyaltyBtnView;

  public View twoLoyaltyBtnView;

  public View fiveLoyaltyBtnView;

  public View tenLoyaltyBtnView;

  public View twentyLoyaltyBtnView;

  public View fiftyLoyaltyBtnView;

  public View loyaltyChargeCvView;

  /**
   * minusView, plusView and priceHolderView exist only here, with no matching field on the
   * fragment. They are bound for their click listeners alone and are reached again only in unbind.
   */
  public View minusView;

  public View plusView;

  public View priceHolderView;

  /**
   * The source must contain every id requested below. A lookup that finds no view, or a cast to
   * the wrong widget type, fails the whole binding, and the quoted field or method name in each
   * call goes into that failure message.
   */
  public ChargeBuyFragment_ViewBinding(final ChargeBuyFragment target, View source) {
    super(target, source);

    this.target = target;

    // One scratch variable is reused for each lookup. Every listener group copies it into its own
    // field before the next lookup overwrites it.
    View view;
    view = Utils.findRequiredView(source, R.id.five_thousands_btn_charge_buy_fragment, "field 'fiveThousandsButton' and method 'onClick'");
    target.fiveThousandsButton = Utils.castView(view, R.id.five_thousands_btn_charge_buy_fragment, "field 'fiveThousandsButton'", MaterialButton.class);
    fiveThousandsButtonView = view;
    // The debouncing listener drops a repeat click that arrives before clicks are re-enabled on
    // the next main-thread pass. A quick double tap on a price or purchase button therefore
    // reaches the fragment only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view in this class forwards to the same target.onClick, passing the
        // clicked view. The fragment has to tell them apart from that view, for example by its id.
        target.onClick(v);
      }
    });
    // The fixed-amount buttons all follow the same steps: look up the view, cast it to
    // MaterialButton, store it on the fragment, keep it here, and attach the forwarding listener.
    view = Utils.findRequiredView(source, R.id.two_thousands_charge_buy_fragment, "field 'twoThousandsButton' and method 'onClick'");
    target.twoThousandsButton = Utils.castView(view, R.id.two_thousands_charge_buy_fragment, "field 'twoThousandsButton'", MaterialButton.class);
    twoThousandsButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.one_thousands_btn_charge_buy_fragment, "field 'oneThousandsButton' and method 'onClick'");
    target.oneThousandsButton = Utils.castView(view, R.id.one_thousands_btn_charge_buy_fragment, "field 'oneThousandsButton'", MaterialButton.class);
    oneThousandsButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.desired_btn_charge_buy_fragment, "field 'desiredButton' and method 'onClick'");
    target.desiredButton = Utils.castView(view, R.id.desired_btn_charge_buy_fragment, "field 'desiredButton'", MaterialButton.class);
    desiredButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.twenty_thousands_btn_charge_buy_fragment, "field 'twentyThousandsButton' and method 'onClick'");
    target.twentyThousandsButton = Utils.castView(view, R.id.twenty_thousands_btn_charge_buy_fragment, "field 'twentyThousandsButton'", MaterialButton.class);
    twentyThousandsButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ten_thousands_btn_charge_buy_fragment, "field 'tenThousandsButton' and method 'onClick'");
    target.tenThousandsButton = Utils.castView(view, R.id.ten_thousands_btn_charge_buy_fragment, "field 'tenThousandsButton'", MaterialButton.class);
    tenThousandsButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The purchase request button uses the same handler as the amount buttons. It is not special
    // here; any difference in behaviour comes from the fragment's onClick.
    view = Utils.findRequiredView(source, R.id.buy_charge_btn_charge_buy_fragment, "field 'requestForChargeButton' and method 'onClick'");
    target.requestForChargeButton = Utils.castView(view, R.id.buy_charge_btn_charge_buy_fragment, "field 'requestForChargeButton'", MaterialButton.class);
    requestForChargeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Both views here are looked up and cast, but the result is not assigned. The layout must
    // still contain a LinearLayout with each id, or binding fails even though the fragment keeps
    // no reference.
    Utils.castView(Utils.findRequiredView(source, R.id.header_ll_charge_buy_fragmnet, "field 'headerLinearLayout'"), R.id.header_ll_charge_buy_fragmnet, "field 'headerLinearLayout'", LinearLayout.class);
    Utils.castView(Utils.findRequiredView(source, R.id.charge_types_ll_charge_buy_fragment, "field 'chargeTypesLinearLayout'"), R.id.charge_types_ll_charge_buy_fragment, "field 'chargeTypesLinearLayout'", LinearLayout.class);
    // The price field gets a click listener in addition to being stored. Tapping it reaches the
    // same onClick as the buttons, while text input goes through the PriceEditText widget itself.
    view = Utils.findRequiredView(source, R.id.price_edt, "field 'priceEditText' and method 'onClick'");
    target.priceEditText = Utils.castView(view, R.id.price_edt, "field 'priceEditText'", PriceEditText.class);
    priceEditTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The rial-format text view is only stored. It has no listener, so nothing in this class
    // reacts to it.
    target.rialFormatTv = Utils.castView(Utils.findRequiredView(source, R.id.rial_format_price_tv, "field 'rialFormatTv'"), R.id.rial_format_price_tv, "field 'rialFormatTv'", TextView.class);
    // The transparent header frame and the card view are checked for presence and type only.
    // Nothing is stored, so unbind has nothing to clear for them.
    Utils.castView(Utils.findRequiredView(source, R.id.transparent_background_all_full_bottom_sheet_style_fragments, "field 'headerTransparentFrameLayout'"), R.id.transparent_background_all_full_bottom_sheet_style_fragments, "field 'headerTransparentFrameLayout'", FrameLayout.class);
    Utils.castView(Utils.findRequiredView(source, R.id.card_view_charge_buy_fragment, "field 'cardView'"), R.id.card_view_charge_buy_fragment, "field 'cardView'", CardView.class);
    // The desired-amount row is both stored on the fragment and made clickable, so a tap anywhere
    // in the row reaches onClick alongside the desired button above.
    view = Utils.findRequiredView(source, R.id.desired_amount_ll_charge_buy_fragment, "field 'desiredLinearLayout' and method 'onClick'");
    target.desiredLinearLayout = Utils.castView(view, R.id.desired_amount_ll_charge_buy_fragment, "field 'desiredLinearLayout'", LinearLayout.class);
    desiredLinearLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The close icon is an ImageView, not a button, yet it shares the same debounced forwarding to
    // onClick as every other clickable view.
    view = Utils.findRequiredView(source, R.id.close_charge_buy_fragment, "field 'closeBottomSheet' and method 'onClick'");
    target.closeBottomSheet = Utils.castView(view, R.id.close_charge_buy_fragment, "field 'closeBottomSheet'", ImageView.class);
    closeBottomSheetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The charge-type cards (regular, awesome, pin, teen, women, and loyalty further down) are
    // MaterialCardViews. Each is stored and made clickable, so choosing a type is also handled by
    // the single onClick.
    view = Utils.findRequiredView(source, R.id.regular_charge_cv_charge_buy_fragment, "field 'regularChargeCv' and method 'onClick'");
    target.regularChargeCv = Utils.castView(view, R.id.regular_charge_cv_charge_buy_fragment, "field 'regularChargeCv'", MaterialCardView.class);
    regularChargeCvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.awesome_charge_cv_charge_buy_fragment, "field 'awesomeChargeCv' and method 'onClick'");
    target.awesomeChargeCv = Utils.castView(view, R.id.awesome_charge_cv_charge_buy_fragment, "field 'awesomeChargeCv'", MaterialCardView.class);
    awesomeChargeCvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pin_charge_cv_charge_buy_fragment, "field 'pinChargeCv' and method 'onClick'");
    target.pinChargeCv = Utils.castView(view, R.id.pin_charge_cv_charge_buy_fragment, "field 'pinChargeCv'", MaterialCardView.class);
    pinChargeCvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.teen_charge_cv_charge_buy_fragment, "field 'teenChargeCv' and method 'onClick'");
    target.teenChargeCv = Utils.castView(view, R.id.teen_charge_cv_charge_buy_fragment, "field 'teenChargeCv'", MaterialCardView.class);
    teenChargeCvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.women_charge_cv_charge_buy_fragment, "field 'womenChargeCv' and method 'onClick'");
    target.womenChargeCv = Utils.castView(view, R.id.women_charge_cv_charge_buy_fragment, "field 'womenChargeCv'", MaterialCardView.class);
    womenChargeCvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Lookups from here to the youth rows have no listeners. They hand the fragment the scroll
    // view, the active-number label and the row containers it can show, hide or scroll.
    target.hScrollView = Utils.castView(Utils.findRequiredView(source, R.id.horizontal_sv_charge_buy_fragment, "field 'hScrollView'"), R.id.horizontal_sv_charge_buy_fragment, "field 'hScrollView'", HorizontalScrollView.class);
    target.activeNumberTv = Utils.castView(Utils.findRequiredView(source, R.id.active_number_tv, "field 'activeNumberTv'"), R.id.active_number_tv, "field 'activeNumberTv'", TextView.class);
    target.firstRowLin = Utils.castView(Utils.findRequiredView(source, R.id.first_row_choosing_amount_ll_charge_buy_fragment, "field 'firstRowLin'"), R.id.first_row_choosing_amount_ll_charge_buy_fragment, "field 'firstRowLin'", LinearLayout.class);
    target.secondRowLin = Utils.castView(Utils.findRequiredView(source, R.id.second_row_choosing_buttons_ll_charge_buy_fragment, "field 'secondRowLin'"), R.id.second_row_choosing_buttons_ll_charge_buy_fragment, "field 'secondRowLin'", LinearLayout.class);
    target.firstRowYouth = Utils.castView(Utils.findRequiredView(source, R.id.first_row_youth_ll_charge_buy_fragment, "field 'firstRowYouth'"), R.id.first_row_youth_ll_charge_buy_fragment, "field 'firstRowYouth'", LinearLayout.class);
    target.secondRowYouth = Utils.castView(Utils.findRequiredView(source, R.id.second_row_youth_ll_charge_buy_fragment, "field 'secondRowYouth'"), R.id.second_row_youth_ll_charge_buy_fragment, "field 'secondRowYouth'", LinearLayout.class);
    // This call combines the lookup and the cast but drops the result. The youth desired button
    // must exist as a MaterialButton, yet it gets no field and no listener here.
    Utils.findRequiredViewAsType(source, R.id.desired_btn_youth_charge_buy_fragment, "field 'youthDesiredBtn'", MaterialButton.class);
    // The youth amount buttons repeat the lookup, store, keep and listen steps. Their clicks enter
    // the same onClick as the regular amount buttons.
    view = Utils.findRequiredView(source, R.id.fifty_thousands_btn_youth_charge_buy_fragment, "field 'fiftyThousandsYouthBtn' and method 'onClick'");
    target.fiftyThousandsYouthBtn = Utils.castView(view, R.id.fifty_thousands_btn_youth_charge_buy_fragment, "field 'fiftyThousandsYouthBtn'", MaterialButton.class);
    fiftyThousandsYouthBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.one_hundred_thousands_youth_btn_charge_buy_fragment, "field 'oneHundredYouthBtn' and method 'onClick'");
    target.oneHundredYouthBtn = Utils.castView(view, R.id.one_hundred_thousands_youth_btn_charge_buy_fragment, "field 'oneHundredYouthBtn'", MaterialButton.class);
    oneHundredYouthBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.two_hundred_thousands_youth_btn_charge_buy_fragment, "field 'twoHundredYouthBtn' and method 'onClick'");
    target.twoHundredYouthBtn = Utils.castView(view, R.id.two_hundred_thousands_youth_btn_charge_buy_fragment, "field 'twoHundredYouthBtn'", MaterialButton.class);
    twoHundredYouthBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.five_hundred_youth_btn_charge_buy_fragment, "field 'fiveHundredYouthBtn' and method 'onClick'");
    target.fiveHundredYouthBtn = Utils.castView(view, R.id.five_hundred_youth_btn_charge_buy_fragment, "field 'fiveHundredYouthBtn'", MaterialButton.class);
    fiveHundredYouthBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.one_million_youth_btn_charge_buy_fragment, "field 'oneMillionYouthBtn' and method 'onClick'");
    target.oneMillionYouthBtn = Utils.castView(view, R.id.one_million_youth_btn_charge_buy_fragment, "field 'oneMillionYouthBtn'", MaterialButton.class);
    oneMillionYouthBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These lookups bind the holder card, the phone-number row and the PhoneNumberEditText without
    // listeners. The fragment reads and configures them directly.
    target.aclHolderCv = Utils.castView(Utils.findRequiredView(source, R.id.acl_holder_cv_charge_buy_fragment, "field 'aclHolderCv'"), R.id.acl_holder_cv_charge_buy_fragment, "field 'aclHolderCv'", CardView.class);
    target.phoneNumberHolderLL = Utils.castView(Utils.findRequiredView(source, R.id.phone_number_ll_layout_charge_buy_fragment, "field 'phoneNumberHolderLL'"), R.id.phone_number_ll_layout_charge_buy_fragment, "field 'phoneNumberHolderLL'", LinearLayout.class);
    target.phoneNumberEt = Utils.castView(Utils.findRequiredView(source, R.id.phone_number_edt, "field 'phoneNumberEt'"), R.id.phone_number_edt, "field 'phoneNumberEt'", PhoneNumberEditText.class);
    // The two loyalty row containers are stored without listeners, while the loyalty amount
    // buttons that follow are each made clickable.
    target.firstLoyaltyRow = Utils.castView(Utils.findRequiredView(source, R.id.first_loyalty_amount_ll_charge_buy_fragment, "field 'firstLoyaltyRow'"), R.id.first_loyalty_amount_ll_charge_buy_fragment, "field 'firstLoyaltyRow'", LinearLayout.class);
    target.secondLoyaltyRow = Utils.castView(Utils.findRequiredView(source, R.id.second_loyalty_amount_ll_charge_buy_fragment, "field 'secondLoyaltyRow'"), R.id.second_loyalty_amount_ll_charge_buy_fragment, "field 'secondLoyaltyRow'", LinearLayout.class);
    // Each loyalty button follows the usual steps. Some ids drop the btn segment, but each lookup
    // and cast uses the same id it is given, so the pairs stay consistent.
    view = Utils.findRequiredView(source, R.id.one_loyalty_btn_charge_buy_fragment, "field 'oneLoyaltyBtn' and method 'onClick'");
    target.oneLoyaltyBtn = Utils.castView(view, R.id.one_loyalty_btn_charge_buy_fragment, "field 'oneLoyaltyBtn'", MaterialButton.class);
    oneLoyaltyBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.two_loyalty_charge_buy_fragment, "field 'twoLoyaltyBtn' and method 'onClick'");
    target.twoLoyaltyBtn = Utils.castView(view, R.id.two_loyalty_charge_buy_fragment, "field 'twoLoyaltyBtn'", MaterialButton.class);
    twoLoyaltyBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.five_loyalty_btn_charge_buy_fragment, "field 'fiveLoyaltyBtn' and method 'onClick'");
    target.fiveLoyaltyBtn = Utils.castView(view, R.id.five_loyalty_btn_charge_buy_fragment, "field 'fiveLoyaltyBtn'", MaterialButton.class);
    fiveLoyaltyBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ten_loyalty_btn_charge_buy_fragment, "field 'tenLoyaltyBtn' and method 'onClick'");
    target.tenLoyaltyBtn = Utils.castView(view, R.id.ten_loyalty_btn_charge_buy_fragment, "field 'tenLoyaltyBtn'", MaterialButton.class);
    tenLoyaltyBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.twenty_loyalty_charge_buy_fragment, "field 'twentyLoyaltyBtn' and method 'onClick'");
    target.twentyLoyaltyBtn = Utils.castView(view, R.id.twenty_loyalty_charge_buy_fragment, "field 'twentyLoyaltyBtn'", MaterialButton.class);
    twentyLoyaltyBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fifty_loyalty_btn_charge_buy_fragment, "field 'fiftyLoyaltyBtn' and method 'onClick'");
    target.fiftyLoyaltyBtn = Utils.castView(view, R.id.fifty_loyalty_btn_charge_buy_fragment, "field 'fiftyLoyaltyBtn'", MaterialButton.class);
    fiftyLoyaltyBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The loyalty card is bound last among the type cards. unbind clears its field and listener in
    // the same way as the others.
    view = Utils.findRequiredView(source, R.id.loyalty_charge_cv_charge_buy_fragment, "field 'loyaltyChargeCv' and method 'onClick'");
    target.loyaltyChargeCv = Utils.castView(view, R.id.loyalty_charge_cv_charge_buy_fragment, "field 'loyaltyChargeCv'", MaterialCardView.class);
    loyaltyChargeCvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The description names only the method, because this view fills no fragment field. The
    // reference kept here is what lets unbind detach its listener later.
    view = Utils.findRequiredView(source, R.id.minus_iv_edit_text, "method 'onClick'");
    minusView = view;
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
    // The price holder container is clickable as a whole, so a tap on its padding, not just on the
    // plus, minus or text parts, also reaches onClick.
    view = Utils.findRequiredView(source, R.id.holder_ll_price_holder_layout, "method 'onClick'");
    priceHolderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Teardown runs in three stages: first the fragment's view fields, then each listener through
   * the references held here, and finally the base binding. Skipping the middle stage would leave
   * the views holding listeners that still point at the fragment.
   */
  @Override
  public void unbind() {
    // The fragment is read into a local variable because the field is cleared on the next lines,
    // while the fragment's fields still need nulling afterwards.
    ChargeBuyFragment target = this.target;
    // A second call finds target already null and throws, so each binding can be released exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the remaining work, so the binding counts as released as soon as
    // this check has passed.
    this.target = null;

    // After these assignments, fragment code that touches any of these widgets sees null. Any use
    // of them has to happen before unbind or be guarded against null.
    target.fiveThousandsButton = null;
    target.twoThousandsButton = null;
    target.oneThousandsButton = null;
    target.desiredButton = null;
    target.twentyThousandsButton = null;
    target.tenThousandsButton = null;
    target.requestForChargeButton = null;
    target.priceEditText = null;
    target.rialFormatTv = null;
    target.desiredLinearLayout = null;
    target.closeBottomSheet = null;
    target.regularChargeCv = null;
    target.awesomeChargeCv = null;
    target.pinChargeCv = null;
    target.teenChargeCv = null;
    target.womenChargeCv = null;
    target.hScrollView = null;
    target.activeNumberTv = null;
    target.firstRowLin = null;
    target.secondRowLin = null;
    target.firstRowYouth = null;
    target.secondRowYouth = null;
    target.fiftyThousandsYouthBtn = null;
    target.oneHundredYouthBtn = null;
    target.twoHundredYouthBtn = null;
    target.fiveHundredYouthBtn = null;
    target.oneMillionYouthBtn = null;
    target.aclHolderCv = null;
    target.phoneNumberHolderLL = null;
    target.phoneNumberEt = null;
    target.firstLoyaltyRow = null;
    target.secondLoyaltyRow = null;
    target.oneLoyaltyBtn = null;
    target.twoLoyaltyBtn = null;
    target.fiveLoyaltyBtn = null;
    target.tenLoyaltyBtn = null;
    target.twentyLoyaltyBtn = null;
    target.fiftyLoyaltyBtn = null;
    target.loyaltyChargeCv = null;

    // Each anonymous listener captures the final target parameter. Setting the listener to null
    // stops the view from keeping the fragment reachable, and only then is the local reference
    // dropped.
    fiveThousandsButtonView.setOnClickListener(null);
    fiveThousandsButtonView = null;
    twoThousandsButtonView.setOnClickListener(null);
    twoThousandsButtonView = null;
    oneThousandsButtonView.setOnClickListener(null);
    oneThousandsButtonView = null;
    desiredButtonView.setOnClickListener(null);
    desiredButtonView = null;
    twentyThousandsButtonView.setOnClickListener(null);
    twentyThousandsButtonView = null;
    tenThousandsButtonView.setOnClickListener(null);
    tenThousandsButtonView = null;
    requestForChargeButtonView.setOnClickListener(null);
    requestForChargeButtonView = null;
    priceEditTextView.setOnClickListener(null);
    priceEditTextView = null;
    desiredLinearLayoutView.setOnClickListener(null);
    desiredLinearLayoutView = null;
    closeBottomSheetView.setOnClickListener(null);
    closeBottomSheetView = null;
    regularChargeCvView.setOnClickListener(null);
    regularChargeCvView = null;
    awesomeChargeCvView.setOnClickListener(null);
    awesomeChargeCvView = null;
    pinChargeCvView.setOnClickListener(null);
    pinChargeCvView = null;
    teenChargeCvView.setOnClickListener(null);
    teenChargeCvView = null;
    womenChargeCvView.setOnClickListener(null);
    womenChargeCvView = null;
    fiftyThousandsYouthBtnView.setOnClickListener(null);
    fiftyThousandsYouthBtnView = null;
    oneHundredYouthBtnView.setOnClickListener(null);
    oneHundredYouthBtnView = null;
    twoHundredYouthBtnView.setOnClickListener(null);
    twoHundredYouthBtnView = null;
    fiveHundredYouthBtnView.setOnClickListener(null);
    fiveHundredYouthBtnView = null;
    oneMillionYouthBtnView.setOnClickListener(null);
    oneMillionYouthBtnView = null;
    oneLoyaltyBtnView.setOnClickListener(null);
    oneLoyaltyBtnView = null;
    twoLoyaltyBtnView.setOnClickListener(null);
    twoLoyaltyBtnView = null;
    fiveLoyaltyBtnView.setOnClickListener(null);
    fiveLoyaltyBtnView = null;
    tenLoyaltyBtnView.setOnClickListener(null);
    tenLoyaltyBtnView = null;
    twentyLoyaltyBtnView.setOnClickListener(null);
    twentyLoyaltyBtnView = null;
    fiftyLoyaltyBtnView.setOnClickListener(null);
    fiftyLoyaltyBtnView = null;
    loyaltyChargeCvView.setOnClickListener(null);
    loyaltyChargeCvView = null;
    // The three views with no fragment field get the same treatment, since their listeners capture
    // the fragment just like the others.
    minusView.setOnClickListener(null);
    minusView = null;
    plusView.setOnClickListener(null);
    plusView = null;
    priceHolderView.setOnClickListener(null);
    priceHolderView = null;

    // The base binding is released last, after every view this class set up has been detached,
    // mirroring the constructor, which bound the base first.
    super.unbind();
  }
}
