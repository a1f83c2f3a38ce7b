/*
 * Binds the transactions screen's five views into TransactionsActivity's fields and sends clicks
 * on the toolbar back image to its onClick(View). The constructor binds everything through
 * required-view lookups that throw on a missing or mistyped view; unbind nulls the fields, removes
 * the back listener and throws if called again.
 */
package ir.nortetec.ecareapp.ui.activity.home_menu;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.github.ybq.android.spinkit.SpinKitView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;

public class TransactionsActivity_ViewBinding implements Unbinder {
    public TransactionsActivity target;

    /**
     * The back image has no activity field, so this reference is the only way unbind can reach it
     * to remove its listener.
     */
    public View backView;

    public TransactionsActivity_ViewBinding(final TransactionsActivity target, View source) {
        this.target = target;

        View view;
        target.transactionsRv = Utils.castView(Utils.findRequiredView(source, R.id.transaction_rv_transaction_activity, "field 'transactionsRv'"), R.id.transaction_rv_transaction_activity, "field 'transactionsRv'", RecyclerView.class);
        target.toolbarTitle = Utils.castView(Utils.findRequiredView(source, R.id.toolbar_title_tv, "field 'toolbarTitle'"), R.id.toolbar_title_tv, "field 'toolbarTitle'", TextView.class);
        target.emptyIv = Utils.castView(Utils.findRequiredView(source, R.id.empty_iv_transaction_activity, "field 'emptyIv'"), R.id.empty_iv_transaction_activity, "field 'emptyIv'", ImageView.class);
        target.emptyTv = Utils.castView(Utils.findRequiredView(source, R.id.empty_tv_transaction_activity, "field 'emptyTv'"), R.id.empty_tv_transaction_activity, "field 'emptyTv'", TextView.class);
        target.loadingView = Utils.castView(Utils.findRequiredView(source, R.id.loading_transactions_activity, "field 'loadingView'"), R.id.loading_transactions_activity, "field 'loadingView'", SpinKitView.class);
        view = Utils.findRequiredView(source, R.id.toolbar_back_iv, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copied before this.target is cleared so the fields can still be nulled; the cleared
        // field is what makes a repeat call throw below.
        TransactionsActivity target = this.target;
        if (target != null) {
            this.target = null;
            target.transactionsRv = null;
            target.toolbarTitle = null;
            target.emptyIv = null;
            target.emptyTv = null;
            target.loadingView = null;
            backView.setOnClickListener(null);
            backView = null;
        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
