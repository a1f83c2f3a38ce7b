/*
 * Binds ShopSimCardsActivity's three plan RecyclerViews and its toolbar title, and sends clicks on
 * the toolbar back button to the activity's onClick. The constructor throws if any required id is
 * missing or has a view of another class. unbind() may run only once; it nulls the fields and
 * removes the listener.
 */
package ir.nortetec.ecareapp.ui.activity.shop;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;

public class ShopSimCardsActivity_ViewBinding implements Unbinder {
    public ShopSimCardsActivity target;
    public View viewBack;

    /**
     * Only the back button needs a stored view, since it is the one view with a listener to clear
     * later.
     */
    public ShopSimCardsActivity_ViewBinding(final ShopSimCardsActivity shopSimCardsActivity, View view) {
        this.target = shopSimCardsActivity;
        shopSimCardsActivity.postPaidRv = Utils.castView(Utils.findRequiredView(view, R.id.post_paid_sim_cards_rv_shop_sim_cards_activity, "field 'postPaidRv'"), R.id.post_paid_sim_cards_rv_shop_sim_cards_activity, "field 'postPaidRv'", RecyclerView.class);
        shopSimCardsActivity.prePaidRv = Utils.castView(Utils.findRequiredView(view, R.id.pre_paid_sim_cards_rv_shop_sims_cards_activity, "field 'prePaidRv'"), R.id.pre_paid_sim_cards_rv_shop_sims_cards_activity, "field 'prePaidRv'", RecyclerView.class);
        shopSimCardsActivity.specialsRv = Utils.castView(Utils.findRequiredView(view, R.id.special_sim_plans_rv_shop_sim_card_activity, "field 'specialsRv'"), R.id.special_sim_plans_rv_shop_sim_card_activity, "field 'specialsRv'", RecyclerView.class);
        shopSimCardsActivity.titleTv = Utils.castView(Utils.findRequiredView(view, R.id.toolbar_title_tv_white_layout, "field 'titleTv'"), R.id.toolbar_title_tv_white_layout, "field 'titleTv'", TextView.class);
        View back = Utils.findRequiredView(view, R.id.back_iv_white_toolbar, "method 'onClick'");
        this.viewBack = back;
        // Debounced, so taps that arrive before the main thread re-enables the listener are
        // dropped; onClick then checks the id and calls onBackPressed.
        back.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                shopSimCardsActivity.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        ShopSimCardsActivity shopSimCardsActivity = this.target;
        // A second unbind throws rather than clearing views twice.
        if (shopSimCardsActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        shopSimCardsActivity.postPaidRv = null;
        shopSimCardsActivity.prePaidRv = null;
        shopSimCardsActivity.specialsRv = null;
        shopSimCardsActivity.titleTv = null;
        // Removing the listener releases the reference the anonymous listener holds to the
        // activity.
        this.viewBack.setOnClickListener(null);
        this.viewBack = null;
    }
}
