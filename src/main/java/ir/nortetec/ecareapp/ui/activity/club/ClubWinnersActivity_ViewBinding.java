/*
 * Connects ClubWinnersActivity's bound fields and click handler to real views. The constructor
 * looks up each required view by id in the given source view, casts it into the activity's public
 * fields, and attaches debouncing click listeners to the back and other-lottery buttons that
 * forward to target.onClick. It keeps the target and both clickable views so that unbind can clear
 * the fields and detach the listeners, and unbind may succeed only once.
 */
package ir.nortetec.ecareapp.ui.activity.club;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.card.MaterialCardView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;

public class ClubWinnersActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null as its already-cleared marker.
     */
    public ClubWinnersActivity target;

    /**
     * Kept only so unbind can remove the listener attached here.
     */
    public View otherLotteryView;
    public View backView;

    public ClubWinnersActivity_ViewBinding(final ClubWinnersActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is absent from the layout, and castView fails when
        // the view is not of the field's type. The quoted string names the field in either failure
        // message.
        target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.winners_rv_club_winners_activity, "field 'recyclerView'"), R.id.winners_rv_club_winners_activity, "field 'recyclerView'", RecyclerView.class);
        target.lotteryNameTv = Utils.castView(Utils.findRequiredView(source, R.id.lottery_name_tv_club_winners_activity, "field 'lotteryNameTv'"), R.id.lottery_name_tv_club_winners_activity, "field 'lotteryNameTv'", TextView.class);
        target.otherLotteryHeaderCv = Utils.castView(Utils.findRequiredView(source, R.id.other_lottery_header_cv_club_winners_activity, "field 'otherLotteryHeaderCv'"), R.id.other_lottery_header_cv_club_winners_activity, "field 'otherLotteryHeaderCv'", MaterialCardView.class);
        target.otherLotteryListCv = Utils.castView(Utils.findRequiredView(source, R.id.other_lottery_list_cv_club_winners_activity, "field 'otherLotteryListCv'"), R.id.other_lottery_list_cv_club_winners_activity, "field 'otherLotteryListCv'", MaterialCardView.class);
        target.loading = Utils.castView(Utils.findRequiredView(source, R.id.loading_other_lotteries_view_club_winners_activity, "field 'loading'"), R.id.loading_other_lotteries_view_club_winners_activity, "field 'loading'", SpinKitView.class);
        // Both buttons reach the same onClick, which switches on the view id. The debouncing
        // listener swallows rapid repeat clicks, such as a double tap that would otherwise open
        // two dialogs.
        view = Utils.findRequiredView(source, R.id.other_lottery_tv_club_winners_activity, "method 'onClick'");
        otherLotteryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.back_winners_club_winners_activity, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        ClubWinnersActivity target = this.target;
        // A second unbind throws because target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity's view fields are null, so the activity must not touch them.
        target.recyclerView = null;
        target.lotteryNameTv = null;
        target.otherLotteryHeaderCv = null;
        target.otherLotteryListCv = null;
        target.loading = null;

        // Removing the listeners stops these views from calling back into the released activity.
        otherLotteryView.setOnClickListener(null);
        otherLotteryView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
