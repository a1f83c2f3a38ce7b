/*
 * Binds the three text views of a WinnersAdapter.ViewHolder row by resource id, and nulls them on
 * unbind, under ButterKnife's Unbinder contract.
 */
package ir.nortetec.ecareapp.ui.adapter.club;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;

public class WinnersAdapter$ViewHolder_ViewBinding implements Unbinder {
    public WinnersAdapter.ViewHolder target;

    public WinnersAdapter$ViewHolder_ViewBinding(WinnersAdapter.ViewHolder target, View source) {
        // Each lookup throws if the row lacks the id or if the view is not a TextView.
        this.target = target;

        target.noTv = Utils.castView(Utils.findRequiredView(source, R.id.no_tv_winners_item_adapter, "field 'noTv'"), R.id.no_tv_winners_item_adapter, "field 'noTv'", TextView.class);
        target.winnerPrizeTv = Utils.castView(Utils.findRequiredView(source, R.id.winner_prize_tv, "field 'winnerPrizeTv'"), R.id.winner_prize_tv, "field 'winnerPrizeTv'", TextView.class);
        target.winnerPhoneNumberTv = Utils.castView(Utils.findRequiredView(source, R.id.winner_phone_number_tv, "field 'winnerPhoneNumberTv'"), R.id.winner_phone_number_tv, "field 'winnerPhoneNumberTv'", TextView.class);
    }

    @Override
    public void unbind() {
        WinnersAdapter.ViewHolder target = this.target;
        // unbind can run only once per instance; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.noTv = null;
        target.winnerPrizeTv = null;
        target.winnerPhoneNumberTv = null;
    }
}
