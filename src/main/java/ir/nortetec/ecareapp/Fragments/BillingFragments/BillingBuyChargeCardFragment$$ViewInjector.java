/*
 * Binds the buy-charge-card fragment's views and click handlers once its layout is inflated.
 * inject looks up each required view by id in the source and casts it into the matching field of
 * the target. It also attaches debounced click listeners that forward to the target's handler
 * methods. reset clears only the nine view fields, and the click listeners stay on their views.
 * inject must run before the target reads any of these fields, and after reset they are null
 * again.
 */
package ir.nortetec.ecareapp.Fragments.BillingFragments;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.github.ybq.android.spinkit.SpinKitView;

import ir.nortetec.ecareapp.R;

/**
 * Implements ButterKnife's Injector for any subtype T of the fragment, so inject and reset can
 * write the fragment's package-private view fields directly.
 */
public class BillingBuyChargeCardFragment$$ViewInjector<T extends BillingBuyChargeCardFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is absent from the source, putting the quoted
        // description in the message, so a layout missing any of these ids fails at injection
        // instead of later through a null field.
        view = finder.findRequiredView(source, R.id.edittext_buy_charge_card_phone_number, "field 'edittext_buy_charge_card_phone_number'");
        // castView casts to the field's declared type; a view of another class under this id fails
        // here and names the same description.
        target.phoneNumberEditText = finder.castView(view, R.id.edittext_buy_charge_card_phone_number, "field 'edittext_buy_charge_card_phone_number'");
        view = finder.findRequiredView(source, R.id.progress_buy_charge_card, "field 'progress_buy_charge_card'");
        target.progressView = finder.castView(view, R.id.progress_buy_charge_card, "field 'progress_buy_charge_card'");
        view = finder.findRequiredView(source, R.id.spinner_buy_charge_card_charge_card, "field 'spinner_buy_charge_card_charge_card'");
        target.chargeCardSpinner = finder.castView(view, R.id.spinner_buy_charge_card_charge_card, "field 'spinner_buy_charge_card_charge_card'");
        view = finder.findRequiredView(source, R.id.spinner_buy_charge_card_select_bank, "field 'spinner_buy_charge_card_selectBank'");
        target.bankSpinner = finder.castView(view, R.id.spinner_buy_charge_card_select_bank, "field 'spinner_buy_charge_card_selectBank'");
        view = finder.findRequiredView(source, R.id.ll_buy_charge_card_information_desired, "field 'll_buy_charge_card_information_desired'");
        target.desiredInfoLayout = finder.castView(view, R.id.ll_buy_charge_card_information_desired, "field 'll_buy_charge_card_information_desired'");
        view = finder.findRequiredView(source, R.id.et_recharge_order_buy_charge_card_desired, "field 'et_recharge_order_buy_charge_card_desired'");
        target.desiredChargeEditText = finder.castView(view, R.id.et_recharge_order_buy_charge_card_desired, "field 'et_recharge_order_buy_charge_card_desired'");
        view = finder.findRequiredView(source, R.id.tv_header_buy_charge, "field 'tv_header_buy_charge'");
        target.headerTextView = finder.castView(view, R.id.tv_header_buy_charge, "field 'tv_header_buy_charge'");
        view = finder.findRequiredView(source, R.id.r_layout_header_buy_charge, "field 'r_layout_header_buy_charge'");
        target.headerLayout = finder.castView(view, R.id.r_layout_header_buy_charge, "field 'r_layout_header_buy_charge'");
        view = finder.findRequiredView(source, R.id.v_buy_charge_card_phone_number, "field 'v_buy_charge_card_phone_number'");
        target.phoneNumberLayout = finder.castView(view, R.id.v_buy_charge_card_phone_number, "field 'v_buy_charge_card_phone_number'");
        // Views bound only for clicks are not kept in fields; the local view variable is reused
        // for each lookup and dropped once its listener is set.
        view = finder.findRequiredView(source, R.id.fab_buy_charge_card, "method 'fab'");
        // DebouncingOnClickListener ignores a second click that arrives before the first one's
        // re-enable has been posted back to the main thread, so a double tap calls the handler
        // once.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.showFabHelp();
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.img_buy_recharge_order_info, "method 'btn_info'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.showBuyChargeInfo();
                    }
                }
        );
        // The buy button routes to onBuyClicked, which runs validation and may send the order
        // request.
        view = finder.findRequiredView(source, R.id.button_buy_charge_card, "method 'btn_buy'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onBuyClicked();
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.btn_load_contacts, "method 'loadContacts'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.pickContact();
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.tv_billing_show_my_point, "method 'tv_show'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.showMyPoints();
                    }
                }
        );
    }

    /**
     * Nulls the view fields so the fragment stops holding its destroyed views; the listeners set
     * in inject still reference target through the captured final parameter.
     */
    @Override
    public void reset(T target) {
        target.phoneNumberEditText = null;
        target.progressView = null;
        target.chargeCardSpinner = null;
        target.bankSpinner = null;
        target.desiredInfoLayout = null;
        target.desiredChargeEditText = null;
        target.headerTextView = null;
        target.headerLayout = null;
        target.phoneNumberLayout = null;
    }
}
