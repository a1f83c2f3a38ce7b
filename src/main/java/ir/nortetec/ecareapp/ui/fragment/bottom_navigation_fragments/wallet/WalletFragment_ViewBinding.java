/*
 * Connects WalletFragment to its inflated layout. The constructor looks up each required view by
 * id, casts it and stores it in the fragment's field. It gives four clickable views debounced
 * listeners that forward to WalletFragment.onClick, which switches on the view id. unbind reverses
 * this and may run only once. The view passed in must be the root of the wallet_fragment layout,
 * because any missing id or wrong view type throws.
 */
package ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.github.ybq.android.spinkit.SpinKitView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;

public class WalletFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which relies on its null value to detect a second
     * call.
     */
    public WalletFragment walletFragment;

    /**
     * The four click views are held only so unbind can remove their listeners.
     */
    public View increaseBalanceView;
    public View allTransactionsView;
    public View walletHintView;
    public View cashOutView;

    public WalletFragment_ViewBinding(final WalletFragment fragment, View view) {
        this.walletFragment = fragment;

        View view2;
        // The toolbar is looked up and cast but not stored, so a layout without a RelativeLayout
        // under this id fails here.
        view2 = Utils.findRequiredView(view, R.id.toolbar_wallet_fragment, "field 'toolBar'");
        Utils.castView(view2, R.id.toolbar_wallet_fragment, "field 'toolBar'", RelativeLayout.class);

        // The quoted text only names the target in the exception thrown when the view is missing
        // or of another type.
        view2 = Utils.findRequiredView(view, R.id.wallet_amount_hint_tv_wallet_fragment, "field 'walletAmountTv'");
        fragment.walletAmountTv = Utils.castView(view2, R.id.wallet_amount_hint_tv_wallet_fragment, "field 'walletAmountTv'", TextView.class);

        view2 = Utils.findRequiredView(view, R.id.loading_amount_tv_wallet_fragment, "field 'loading'");
        fragment.loading = Utils.castView(view2, R.id.loading_amount_tv_wallet_fragment, "field 'loading'", SpinKitView.class);

        view2 = Utils.findRequiredView(view, R.id.recycler_view_wallet_fragment, "field 'recyclerView'");
        fragment.recyclerView = Utils.castView(view2, R.id.recycler_view_wallet_fragment, "field 'recyclerView'", RecyclerView.class);

        view2 = Utils.findRequiredView(view, R.id.empty_iv_transaction_wallet_fragment, "field 'emptyIv'");
        fragment.emptyIv = Utils.castView(view2, R.id.empty_iv_transaction_wallet_fragment, "field 'emptyIv'", ImageView.class);

        view2 = Utils.findRequiredView(view, R.id.empty_tv_transaction_wallet_fragment, "field 'emptyTv'");
        fragment.emptyTv = Utils.castView(view2, R.id.empty_tv_transaction_wallet_fragment, "field 'emptyTv'", TextView.class);

        view2 = Utils.findRequiredView(view, R.id.transactions_loading_wallet_fragment, "field 'transactionsLoading'");
        fragment.transactionsLoading = Utils.castView(view2, R.id.transactions_loading_wallet_fragment, "field 'transactionsLoading'", SpinKitView.class);


        // Each DebouncingOnClickListener drops further clicks until its re-enable posted to the
        // main thread runs, then hands the clicked view to fragment.onClick.
        view2 = Utils.findRequiredView(view, R.id.increase_balance_btn_wallet_fragment, "method 'onClick'");
        this.increaseBalanceView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                fragment.onClick(clicked);
            }
        });
        view2 = Utils.findRequiredView(view, R.id.all_transactions_tv_wallet_fragment, "method 'onClick'");
        this.allTransactionsView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                fragment.onClick(clicked);
            }
        });
        view2 = Utils.findRequiredView(view, R.id.wallet_hint_iv_wallet_fragment, "method 'onClick'");
        this.walletHintView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                fragment.onClick(clicked);
            }
        });
        view2 = Utils.findRequiredView(view, R.id.cash_out_btn_wallet_fragment, "method 'onClick'");
        this.cashOutView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                fragment.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        WalletFragment fragment = this.walletFragment;
        // A second unbind finds the field null and throws IllegalStateException.
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Nulling the fragment's view fields lets the destroyed views be collected even if the
            // fragment outlives them; clearing each listener drops its reference to the fragment.
            this.walletFragment = null;
            fragment.walletAmountTv = null;
            fragment.loading = null;
            fragment.recyclerView = null;
            fragment.emptyIv = null;
            fragment.emptyTv = null;
            fragment.transactionsLoading = null;
            this.increaseBalanceView.setOnClickListener(null);
            this.increaseBalanceView = null;
            this.allTransactionsView.setOnClickListener(null);
            this.allTransactionsView = null;
            this.walletHintView.setOnClickListener(null);
            this.walletHintView = null;
            this.cashOutView.setOnClickListener(null);
            this.cashOutView = null;
        }
    }
}
