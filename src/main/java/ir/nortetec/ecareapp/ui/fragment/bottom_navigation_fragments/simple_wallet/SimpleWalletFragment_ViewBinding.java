/*
 * Extends the base full-bottom-sheet binding to attach SimpleWalletFragment to its layout. After
 * the base constructor binds its own views, this one finds the list, spinner and empty-state views
 * by id and casts them into the fragment's fields. It then gives the increase-wallet button, the
 * transparent background and the close icon debouncing listeners that call the fragment's onClick.
 * unbind undoes this, clearing this class's fields and listeners before the base class clears its
 * own.
 */
package ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.simple_wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.ui.fragment.BaseFullBottomSheetStyleFragment_ViewBinding;

public class SimpleWalletFragment_ViewBinding extends BaseFullBottomSheetStyleFragment_ViewBinding {
    public SimpleWalletFragment target;
    public View increaseWalletView;
    public View transparentBackgroundView;
    public View closeView;

    @UiThread
    public SimpleWalletFragment_ViewBinding(final SimpleWalletFragment target, View source) {
        // The base binding runs first, so its views are bound before this class looks up the
        // wallet views in the same source.
        super(target, source);
        this.target = target;

        // the credit view is still required in the layout, although it is not bound to a field
        Utils.castView(Utils.findRequiredView(source, R.id.credit_value_tv_simple_wallet_fragment, "field 'userCredit'"), R.id.credit_value_tv_simple_wallet_fragment, "field 'userCredit'", TextView.class);
        // Each lookup throws if the id is absent or the view has another type, naming the field in
        // the message.
        target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.rv_simple_wallet_fragment, "field 'recyclerView'"), R.id.rv_simple_wallet_fragment, "field 'recyclerView'", RecyclerView.class);
        target.loadingView = Utils.castView(Utils.findRequiredView(source, R.id.loading_transactions_sv_simple_wallet_fragment, "field 'loadingView'"), R.id.loading_transactions_sv_simple_wallet_fragment, "field 'loadingView'", SpinKitView.class);
        target.emptyIv = Utils.castView(Utils.findRequiredView(source, R.id.empty_iv_simple_wallet_fragment, "field 'emptyIv'"), R.id.empty_iv_simple_wallet_fragment, "field 'emptyIv'", ImageView.class);
        target.emptyTv = Utils.castView(Utils.findRequiredView(source, R.id.empty_tv_simple_wallet_fragment, "field 'emptyTv'"), R.id.empty_tv_simple_wallet_fragment, "field 'emptyTv'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.increase_wallet_btn_simple_wallet_fragment, "method 'onClick'");
        increaseWalletView = view;
        // All three clickable views share the fragment's single onClick, which tells them apart by
        // id; the debouncing listener drops rapid repeat taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.transparent_background_all_full_bottom_sheet_style_fragments, "method 'onClick'");
        transparentBackgroundView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.closeIv, "method 'onClick'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        SimpleWalletFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a second unbind throw at the check above.
        this.target = null;

        target.recyclerView = null;
        target.loadingView = null;
        target.emptyIv = null;
        target.emptyTv = null;

        // Removing each listener drops the fragment reference captured by its anonymous listener
        // class.
        increaseWalletView.setOnClickListener(null);
        increaseWalletView = null;
        transparentBackgroundView.setOnClickListener(null);
        transparentBackgroundView = null;
        closeView.setOnClickListener(null);
        closeView = null;

        // super.unbind() runs last, after this class has cleared everything it bound, so the base
        // class releases its own views afterwards.
        super.unbind();
    }
}
