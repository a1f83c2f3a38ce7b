/*
 * Wires the views of the defaced-PIN billing layout into fields of the fragment and routes taps to
 * its methods: the submit button calls submitPin, the floating button calls openPinInstructions,
 * and two link texts call loadHelpPageOne and loadHelpPageTwo. inject must run after the layout
 * exists. Each lookup goes through findRequiredView, which fails with the quoted description when
 * an id is absent. castView then casts the view to the field's type and uses the same description
 * in its error. reset undoes only the field assignments, so the fragment must not read these
 * fields after it runs.
 */
package ir.nortetec.ecareapp.Fragments.BillingFragments;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;

import androidx.core.widget.NestedScrollView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ir.nortetec.ecareapp.R;

/**
 * The bound on T lets the same bindings serve this fragment type or any subclass of it, with every
 * field and method reached through the target reference.
 */
public class BillingUseDefacedPinFragment$$ViewInjector<T extends ir.nortetec.ecareapp.Fragments.BillingFragments.BillingUseDefacedPinFragment> implements ButterKnife.Injector<T> {
  /**
   * Looks up each required view from source through the finder, in the order written here; a
   * missing or wrongly typed view throws, which stops injection partway and leaves every field
   * after it unset.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    target.serialInput = (EditText) finder.castView(finder.findRequiredView(source, R.id.edittext_buy_charge_card_by_defaced_pin_pin, "field 'edittext_buy_charge_card_by_defaced_pin_pin'"), R.id.edittext_buy_charge_card_by_defaced_pin_pin, "field 'edittext_buy_charge_card_by_defaced_pin_pin'");
    target.buttonLoader = (SpinKitView) finder.castView(finder.findRequiredView(source, R.id.progress_buy_charge_card_by_defaced_pin, "field 'progress_buy_charge_card_by_defaced_pin'"), R.id.progress_buy_charge_card_by_defaced_pin, "field 'progress_buy_charge_card_by_defaced_pin'");
    // The submit button is fetched once, and that one reference serves both the field and the
    // click listener; the local view variable is reused for each later view that needs a listener.
    View view = finder.findRequiredView(source, R.id.button_buy_charge_card_by_defaced_pin, "field 'button_buy_charge_card_by_defaced_pin' and method 'btn_buy'");
    target.submitButton = (Button) finder.castView(view, R.id.button_buy_charge_card_by_defaced_pin, "field 'button_buy_charge_card_by_defaced_pin'");
    // The debouncing listener drops a second tap that lands before the first has been handled, so
    // a quick double tap on submit gives one submitPin call.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.submitPin();
        }
      });
    // Fifteen PIN boxes, pinDigit1 through pinDigit15, each bound to its own numbered id; any one
    // of them missing from the layout aborts injection at that point.
    target.pinDigit1 = (EditText) finder.castView(finder.findRequiredView(source, R.id.edittext_defaced_pin_1, "field 'edittext_defaced_pin_1'"), R.id.edittext_defaced_pin_1, "field 'edittext_defaced_pin_1'");
    target.pinDigit2 = (EditText) finder.castView(finder.findRequiredView(source, R.id.edittext_defaced_pin_2, "field 'edittext_defaced_pin_2'"), R.id.edittext_defaced_pin_2, "field 'edittext_defaced_pin_2'");
    target.pinDigit3 = (EditText) finder.castView(finder.findRequiredView(source, R.id.edittext_defaced_pin_3, "field 'edittext_defaced_pin_3'"), R.id.edittext_defaced_pin_3, "field 'edittext_defaced_pin_3'");
    target.pinDigit4 = (EditText) finder.castView(finder.findRequiredView(source, R.id.edittext_defaced_pin_4, "field 'edittext_defaced_pin_4'"), R.id.edittext_defaced_pin_4, "field 'edittext_defaced_pin_4'");
    target.pinDigit5 = (EditText) finder.castView(finder.findRequiredView(source, R.id.edittext_defaced_pin_5, "field 'edittext_defaced_pin_5'"), R.id.edittext_defaced_pin_5, "field 'edittext_defaced_pin_5'");
    target.pinDigit6 = (EditText) finder.castView(finder.findRequiredView(source, R.id.edittext_defaced_pin_6, "field 'edittext_defaced_pin_6'"), R.id.edittext_defaced_pin_6, "field 'edittext_defaced_pin_6'");
    target.pinDigit7 = (EditText) finder.castView(finder.findRequiredView(source, R.id.edittext_defaced_pin_7, "field 'edittext_defaced_pin_7'"), R.id.edittext_defaced_pin_7, "field 'edittext_defaced_pin_7'");
    target.pinDigit8 = (EditText) finder.castView(finder.findRequiredView(source, R.id.edittext_defaced_pin_8, "field 'edittext_defaced_pin_8'"), R.id.edittext_defaced_pin_8, "field 'edittext_defaced_pin_8'");
    target.pinDigit9 = (EditText) finder.castView(finder.findRequiredView(source, R.id.edittext_defaced_pin_9, "field 'edittext_defaced_pin_9'"), R.id.edittext_defaced_pin_9, "field 'edittext_defaced_pin_9'");
    target.pinDigit10 = (EditText) finder.castView(finder.findRequiredView(source, R.id.edittext_defaced_pin_10, "field 'edittext_defaced_pin_10'"), R.id.edittext_defaced_pin_10, "field 'edittext_defaced_pin_10'");
    target.pinDigit11 = (EditText) finder.castView(finder.findRequiredView(source, R.id.edittext_defaced_pin_11, "field 'edittext_defaced_pin_11'"), R.id.edittext_defaced_pin_11, "field 'edittext_defaced_pin_11'");
    target.pinDigit12 = (EditText) finder.castView(finder.findRequiredView(source, R.id.edittext_defaced_pin_12, "field 'edittext_defaced_pin_12'"), R.id.edittext_defaced_pin_12, "field 'edittext_defaced_pin_12'");
    target.pinDigit13 = (EditText) finder.castView(finder.findRequiredView(source, R.id.edittext_defaced_pin_13, "field 'edittext_defaced_pin_13'"), R.id.edittext_defaced_pin_13, "field 'edittext_defaced_pin_13'");
    target.pinDigit14 = (EditText) finder.castView(finder.findRequiredView(source, R.id.edittext_defaced_pin_14, "field 'edittext_defaced_pin_14'"), R.id.edittext_defaced_pin_14, "field 'edittext_defaced_pin_14'");
    target.pinDigit15 = (EditText) finder.castView(finder.findRequiredView(source, R.id.edittext_defaced_pin_15, "field 'edittext_defaced_pin_15'"), R.id.edittext_defaced_pin_15, "field 'edittext_defaced_pin_15'");
    // The floating button is bound as a field and also gets the listener that calls
    // openPinInstructions.
    view = finder.findRequiredView(source, R.id.fab_buy_charge_card_by_defaced_pin, "field 'fab_buy_charge_card_by_defaced_pin' and method 'fab'");
    target.floatingButton = (FloatingActionButton) finder.castView(view, R.id.fab_buy_charge_card_by_defaced_pin, "field 'fab_buy_charge_card_by_defaced_pin'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.openPinInstructions();
        }
      });
    // The web view, scroll container and page-level spinner are bound as plain fields with no
    // listener; pageLoader is a different spinner from buttonLoader.
    target.webView = (WebView) finder.castView(finder.findRequiredView(source, R.id.web_view_buy_charge_defaced_link, "field 'web_view_buy_charge_defaced_link'"), R.id.web_view_buy_charge_defaced_link, "field 'web_view_buy_charge_defaced_link'");
    target.contentScroll = (NestedScrollView) finder.castView(finder.findRequiredView(source, R.id.n_scroll_buy_charge_card_by_defaced_pin, "field 'n_scroll_buy_charge_card_by_defaced_pin'"), R.id.n_scroll_buy_charge_card_by_defaced_pin, "field 'n_scroll_buy_charge_card_by_defaced_pin'");
    target.pageLoader = (SpinKitView) finder.castView(finder.findRequiredView(source, R.id.progress_buy_charge_card_by_defaced_pin_main, "field 'progress_buy_charge_card_by_defaced_pin_main'"), R.id.progress_buy_charge_card_by_defaced_pin_main, "field 'progress_buy_charge_card_by_defaced_pin_main'");
    // The two link texts are looked up only to attach listeners and get no field, so reset has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.text_bill_buy_charge_defaced_link_1, "method 'text_bill_buy_charge_defaced_link_1'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.loadHelpPageOne();
        }
      });
    view = finder.findRequiredView(source, R.id.text_bill_buy_charge_defaced_link_2, "method 'text_bill_buy_charge_defaced_link_2'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.loadHelpPageTwo();
        }
      });
  }

  /**
   * Nulls the same 22 fields that inject assigns, so the fragment stops holding references to
   * these views; the click listeners stay on the views themselves. Any field added to inject needs
   * a matching line here.
   */
  @Override public void reset(T target) {
    target.serialInput = null;
    target.buttonLoader = null;
    target.submitButton = null;
    target.pinDigit1 = null;
    target.pinDigit2 = null;
    target.pinDigit3 = null;
    target.pinDigit4 = null;
    target.pinDigit5 = null;
    target.pinDigit6 = null;
    target.pinDigit7 = null;
    target.pinDigit8 = null;
    target.pinDigit9 = null;
    target.pinDigit10 = null;
    target.pinDigit11 = null;
    target.pinDigit12 = null;
    target.pinDigit13 = null;
    target.pinDigit14 = null;
    target.pinDigit15 = null;
    target.floatingButton = null;
    target.webView = null;
    target.contentScroll = null;
    target.pageLoader = null;
  }
}
