/*
 * Binds the two views of one OtherLotteryAdapter.ViewHolder, the selection mark image and the name
 * text, from an item view, and clears them on unbind. ButterKnife.bind in the holder constructor
 * runs this binding. A missing id or a wrong view class throws IllegalStateException, and a second
 * unbind throws because the target is already null.
 */
package ir.nortetec.ecareapp.ui.adapter.club;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;

public class OtherLotteryAdapter$ViewHolder_ViewBinding implements Unbinder {
    public OtherLotteryAdapter.ViewHolder target;

    public OtherLotteryAdapter$ViewHolder_ViewBinding(OtherLotteryAdapter.ViewHolder target, View source) {
        this.target = target;

        target.lotterySelectedIv = Utils.castView(Utils.findRequiredView(source, R.id.lottery_selected_iv, "field 'lotterySelectedIv'"), R.id.lottery_selected_iv, "field 'lotterySelectedIv'", ImageView.class);
        target.lotteryNameTv = Utils.castView(Utils.findRequiredView(source, R.id.lottery_item_name_tv, "field 'lotteryNameTv'"), R.id.lottery_item_name_tv, "field 'lotteryNameTv'", TextView.class);
    }

    @Override
    public void unbind() {
        OtherLotteryAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lotterySelectedIv = null;
        target.lotteryNameTv = null;
    }
}
