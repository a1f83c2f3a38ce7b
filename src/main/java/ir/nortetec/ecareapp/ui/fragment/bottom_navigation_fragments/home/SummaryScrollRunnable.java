package ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.home;

import android.view.View;

import ir.nortetec.ecareapp.data.model.SummaryInfo;
import ir.nortetec.ecareapp.ui.adapter.SummaryUsageInfoAdapter;

import java.util.ArrayList;

/**
 * Posted by the home when the package carousel settles on a card: shows that card's usage rows in
 * the usage list. A page whose view is gone by then (the home rebuilt for another number, another
 * tab shown) is left as it is.
 */
public class SummaryScrollRunnable implements Runnable {

    public final HomeFragment fragment;
    public final ArrayList<SummaryInfo> cardInfos;

    public SummaryScrollRunnable(HomeFragment fragment, ArrayList<SummaryInfo> cardInfos) {
        this.fragment = fragment;
        this.cardInfos = cardInfos;
    }

    @Override
    public void run() {
        // getView() is null once the fragment's view is gone, which can happen between posting and
        // running. In that case the usage list is left untouched.
        if (fragment.getView() == null) return;
        // A new adapter on each run replaces the previous card's rows instead of updating them.
        fragment.summaryPackageInfoRv.setAdapter(new SummaryUsageInfoAdapter(cardInfos));
        fragment.summaryPackageInfoRv.setVisibility(View.VISIBLE);
    }
}
