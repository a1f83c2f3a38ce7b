/*
 * Binds the four views a ClubLotteryWinnerFragment needs into its spinner, list, header and
 * skeleton fields, and reset clears the same four. Each lookup throws if the id is missing from
 * source, and the two castView calls also check the view's type.
 */
package ir.nortetec.ecareapp.Fragments.ClubFragment;

import android.view.View;

import butterknife.ButterKnife;

import ir.nortetec.ecareapp.R;

public class ClubLotteryWinnerFragment$$ViewInjector<T extends ClubLotteryWinnerFragment> implements ButterKnife.Injector<T> {
    /**
     * The fragment calls this from onCreateView before it touches any of these fields; until then
     * all four are null.
     */
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.spnLottery, "field 'spnLottery'");
        target.lotterySpinner = finder.castView(view, R.id.spnLottery, "field 'spnLottery'");
        view = finder.findRequiredView(source, R.id.rvWinnerList, "field 'rvWinnerList'");
        target.winnerList = finder.castView(view, R.id.rvWinnerList, "field 'rvWinnerList'");
        view = finder.findRequiredView(source, R.id.vHeader, "field 'vHeader'");
        target.header = view;
        view = finder.findRequiredView(source, R.id.skv, "field 'skv'");
        target.skeletonView = view;
    }

    /**
     * Clears exactly the four fields inject sets; this injector attaches no listeners, so there is
     * nothing else to undo.
     */
    @Override public void reset(T target) {
        target.lotterySpinner = null;
        target.winnerList = null;
        target.header = null;
        target.skeletonView = null;
    }
}
