/*
 * Connects a payment-method chooser fragment to its inflated layout. The constructor looks up each
 * required view by id, casts it to the expected widget type and stores it in the fragment's
 * fields. For five clickable views it also installs a debouncing listener that forwards to the
 * fragment's single onClick. Those five views are kept in this object's own fields so that unbind
 * can detach their listeners later. The constructor needs the layout already inflated under
 * source, and unbind may run only once, because a second call throws.
 */
package ir.nortetec.ecareapp.ui.fragment.payment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import ir.nortetec.ecareapp.R;

public class ChoosingTypeOfPaymentFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value here is how a repeated unbind is
     * detected.
     */
    public ChoosingTypeOfPaymentFragment target;

    /**
     * These five hold exactly the views that got click listeners. The close control has no
     * fragment field at all, so for it this is the only reference.
     */
    public View viewSubmit;
    public View viewIpgCard;
    public View viewPayWithCredit;
    public View viewMpgCard;
    public View viewCloseBottomSheet;

    /**
     * Fails fast: findRequiredView throws if an id is absent under source, and castView throws if
     * the view is not of the stated class. A layout that drifts from these ids therefore breaks
     * here rather than later as a null field.
     */
    public ChoosingTypeOfPaymentFragment_ViewBinding(final ChoosingTypeOfPaymentFragment target, View source) {
        this.target = target;

        View view;
        // The description string is used only in the error message, where it names both the field
        // and the method that need this view.
        view = Utils.findRequiredView(source, R.id.open_mpg_fragment_ll_choosing_type_of_payment_fragment, "field 'mpgCardView' and method 'onClick'");
        target.mpgCardView = Utils.castView(view, R.id.open_mpg_fragment_ll_choosing_type_of_payment_fragment, "field 'mpgCardView'", MaterialCardView.class);
        // Kept here because unbind nulls target.mpgCardView before it removes listeners, so it
        // needs its own reference to reach this view.
        viewMpgCard = view;
        // Every clickable view forwards itself to the same target.onClick, so the fragment tells
        // the choices apart by view id. The debouncing wrapper collapses quick repeated taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.pay_ipg_Ll_choosing_type_of_payment_fragment, "field 'ipgCardView' and method 'onClick'");
        target.ipgCardView = Utils.castView(view, R.id.pay_ipg_Ll_choosing_type_of_payment_fragment, "field 'ipgCardView'", MaterialCardView.class);
        viewIpgCard = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Display-only views are looked up and cast in one expression, with no listener and no
        // extra reference kept here.
        target.purchaseTitleTv = Utils.castView(Utils.findRequiredView(source, R.id.purchase_title_tv_choosing_type_of_payment, "field 'purchaseTitleTv'"), R.id.purchase_title_tv_choosing_type_of_payment, "field 'purchaseTitleTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.pay_with_sim_credit_ll_choosing_type_of_payment_fragment, "field 'payWithCreditLayout' and method 'onClick'");
        target.payWithCreditLayout = Utils.castView(view, R.id.pay_with_sim_credit_ll_choosing_type_of_payment_fragment, "field 'payWithCreditLayout'", LinearLayout.class);
        viewPayWithCredit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.purchaseAmountTv = Utils.castView(Utils.findRequiredView(source, R.id.purchase_amount_tv_choosing_type_of_payment_fragment, "field 'purchaseAmountTv'"), R.id.purchase_amount_tv_choosing_type_of_payment_fragment, "field 'purchaseAmountTv'", TextView.class);
        target.loadingIpg = Utils.castView(Utils.findRequiredView(source, R.id.loading_ipg_sv_choosing_type_of_payment_fragment, "field 'loadingIpg'"), R.id.loading_ipg_sv_choosing_type_of_payment_fragment, "field 'loadingIpg'", SpinKitView.class);
        target.ipgLl = Utils.castView(Utils.findRequiredView(source, R.id.ipg_ll_choosing_type_of_payment_fragment, "field 'ipgLl'"), R.id.ipg_ll_choosing_type_of_payment_fragment, "field 'ipgLl'", LinearLayout.class);
        target.amountTitleTv = Utils.castView(Utils.findRequiredView(source, R.id.amount_title_tv_choosing_type_of_fragment, "field 'amountTitleTv'"), R.id.amount_title_tv_choosing_type_of_fragment, "field 'amountTitleTv'", TextView.class);
        target.walletBalanceTv = Utils.castView(Utils.findRequiredView(source, R.id.wallet_amount_tv_choosing_type_of_payment, "field 'walletBalanceTv'"), R.id.wallet_amount_tv_choosing_type_of_payment, "field 'walletBalanceTv'", TextView.class);
        // The wallet toggle is bound as a field only; no listener is attached here, so any change
        // handling has to be set up by the fragment itself.
        target.switchCompat = Utils.castView(Utils.findRequiredView(source, R.id.wallet_toggle_choosing_type_of_payment, "field 'switchCompat'"), R.id.wallet_toggle_choosing_type_of_payment, "field 'switchCompat'", SwitchCompat.class);
        target.mpgToggle = Utils.castView(Utils.findRequiredView(source, R.id.mpg_toggle_iv_choosing_type_of_payment, "field 'mpgToggle'"), R.id.mpg_toggle_iv_choosing_type_of_payment, "field 'mpgToggle'", ImageView.class);
        target.ipgToggle = Utils.castView(Utils.findRequiredView(source, R.id.ipg_toggle_iv_choosing_type_of_payment, "field 'ipgToggle'"), R.id.ipg_toggle_iv_choosing_type_of_payment, "field 'ipgToggle'", ImageView.class);
        target.walletBalanceLoading = Utils.castView(Utils.findRequiredView(source, R.id.loading_wallet_balance_choosing_type_of_payment, "field 'walletBalanceLoading'"), R.id.loading_wallet_balance_choosing_type_of_payment, "field 'walletBalanceLoading'", SpinKitView.class);
        target.purchaseAmountTvInWords = Utils.castView(Utils.findRequiredView(source, R.id.purchase_amount_tv_in_words_choosing_type_of_payment, "field 'purchaseAmountTvInWords'"), R.id.purchase_amount_tv_in_words_choosing_type_of_payment, "field 'purchaseAmountTvInWords'", TextView.class);
        target.purchaseAmountToPayTv = Utils.castView(Utils.findRequiredView(source, R.id.purchase_amount_to_pay_tv_choosing_type_of_payment, "field 'purchaseAmountToPayTv'"), R.id.purchase_amount_to_pay_tv_choosing_type_of_payment, "field 'purchaseAmountToPayTv'", TextView.class);
        // Looked up only so that a missing view fails the binding
        LinearLayout walletToggleLl = Utils.castView(Utils.findRequiredView(source, R.id.wallet_toggle_ll_choosing_type_of_payment, "field 'walletToggleLl'"), R.id.wallet_toggle_ll_choosing_type_of_payment, "field 'walletToggleLl'", LinearLayout.class);
        // This container is cast to CardView, so the layout element with this id must be a
        // CardView or a subclass of it.
        target.purchaseAmountToPayLl = Utils.castView(Utils.findRequiredView(source, R.id.purchase_amount_to_pay_ll_choosing_type_of_payment, "field 'purchaseAmountToPayLl'"), R.id.purchase_amount_to_pay_ll_choosing_type_of_payment, "field 'purchaseAmountToPayLl'", CardView.class);
        target.walletHintTv = Utils.castView(Utils.findRequiredView(source, R.id.wallet_hint_tv_choosing_type_of_payment, "field 'walletHintTv'"), R.id.wallet_hint_tv_choosing_type_of_payment, "field 'walletHintTv'", TextView.class);
        target.mpgIv = Utils.castView(Utils.findRequiredView(source, R.id.mpg_iv_choosing_type_of_payment, "field 'mpgIv'"), R.id.mpg_iv_choosing_type_of_payment, "field 'mpgIv'", ImageView.class);
        target.ipgIv = Utils.castView(Utils.findRequiredView(source, R.id.ipg_iv_choosing_type_of_payment, "field 'ipgIv'"), R.id.ipg_iv_choosing_type_of_payment, "field 'ipgIv'", ImageView.class);
        target.choosingPayMethodTv = Utils.castView(Utils.findRequiredView(source, R.id.choosing_pay_method_tv_choosing_type_of_payment, "field 'choosingPayMethodTv'"), R.id.choosing_pay_method_tv_choosing_type_of_payment, "field 'choosingPayMethodTv'", TextView.class);
        target.containerPayLl = Utils.castView(Utils.findRequiredView(source, R.id.container_pay_ll_choosing_type_of_payment, "field 'containerPayLl'"), R.id.container_pay_ll_choosing_type_of_payment, "field 'containerPayLl'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.submit_btn_choosing_type_of_payment_fragment, "field 'submitButton' and method 'onClick'");
        target.submitButton = Utils.castView(view, R.id.submit_btn_choosing_type_of_payment_fragment, "field 'submitButton'", MaterialButton.class);
        viewSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The close control is bound for its click only, so viewCloseBottomSheet is the sole
        // handle unbind has for detaching its listener.
        view = Utils.findRequiredView(source, R.id.close_bottom_sheet_choosing_type_of_payment_fragment, "method 'onClick'");
        viewCloseBottomSheet = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Clears target first, then nulls every fragment field set in the constructor, then removes
     * the five listeners.
     */
    @Override
    public void unbind() {
        ChoosingTypeOfPaymentFragment target = this.target;
        // A second unbind finds target null and throws, so each binding must be unbound exactly
        // once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling these lets the views be collected while the fragment object lives on. After
        // this, fragment code that touches them reads null.
        target.mpgCardView = null;
        target.ipgCardView = null;
        target.purchaseTitleTv = null;
        target.payWithCreditLayout = null;
        target.purchaseAmountTv = null;
        target.loadingIpg = null;
        target.ipgLl = null;
        target.amountTitleTv = null;
        target.walletBalanceTv = null;
        target.switchCompat = null;
        target.mpgToggle = null;
        target.ipgToggle = null;
        target.walletBalanceLoading = null;
        target.purchaseAmountTvInWords = null;
        target.purchaseAmountToPayTv = null;
        target.purchaseAmountToPayLl = null;
        target.walletHintTv = null;
        target.mpgIv = null;
        target.ipgIv = null;
        target.choosingPayMethodTv = null;
        target.containerPayLl = null;
        target.submitButton = null;

        // Each anonymous listener captured target, so removing it stops the view tree from keeping
        // the fragment reachable. These five fields are non-null here because the constructor sets
        // all of them before it returns.
        viewMpgCard.setOnClickListener(null);
        viewMpgCard = null;
        viewIpgCard.setOnClickListener(null);
        viewIpgCard = null;
        viewPayWithCredit.setOnClickListener(null);
        viewPayWithCredit = null;
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
        viewCloseBottomSheet.setOnClickListener(null);
        viewCloseBottomSheet = null;
    }
}
