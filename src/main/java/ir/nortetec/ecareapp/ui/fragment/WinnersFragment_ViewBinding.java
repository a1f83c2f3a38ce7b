/*
 * Binds WinnersFragment's list, button and title by id when ButterKnife.bind runs in onCreateView,
 * and clears those fields in unbind, which onDestroy calls. The constructor also looks up
 * winners_card_rv, so the layout must contain all four ids or binding fails.
 */
package ir.nortetec.ecareapp.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;

import ir.nortetec.ecareapp.R;

public class WinnersFragment_ViewBinding implements Unbinder {
    public WinnersFragment target;

    public WinnersFragment_ViewBinding(WinnersFragment target, View source) {
        this.target = target;

        RecyclerView winnersRv = Utils.findRequiredViewAsType(source, R.id.winners_card_rv, "field 'winnersRv'", RecyclerView.class);
        target.rewardRv = Utils.findRequiredViewAsType(source, R.id.simple_rv, "field 'rewardRv'", RecyclerView.class);
        target.seeOthersBtn = Utils.findRequiredViewAsType(source, R.id.other_winners_list, "field 'seeOthersBtn'", MaterialButton.class);
        target.winnersTitleTv = Utils.findRequiredViewAsType(source, R.id.winners_title_tv, "field 'winnersTitleTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WinnersFragment target = this.target;
        // Clearing target makes a repeated unbind throw rather than null the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rewardRv = null;
        target.seeOthersBtn = null;
        target.winnersTitleTv = null;
    }
}
