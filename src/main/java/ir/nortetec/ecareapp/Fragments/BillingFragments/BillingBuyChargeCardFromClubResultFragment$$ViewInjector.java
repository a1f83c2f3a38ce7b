/*
 * Binds the views of the club charge-card result screen to its fragment and routes taps to its
 * methods. Three text views are stored on the target, and tvOpenClub is also wired to openClub.
 * The header and show-charge views are looked up only to attach the back and showCharge listeners.
 * reset clears just the three stored fields.
 */
package ir.nortetec.ecareapp.Fragments.BillingFragments;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ir.nortetec.ecareapp.R;

public class BillingBuyChargeCardFromClubResultFragment$$ViewInjector<T extends ir.nortetec.ecareapp.Fragments.BillingFragments.BillingBuyChargeCardFromClubResultFragment> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tvChargeType, "field 'tvChargeType'");
        target.tvChargeType = (TextView) finder.castView(view, R.id.tvChargeType, "field 'tvChargeType'");
        view = finder.findRequiredView(source, R.id.tvMessage, "field 'tvMessage'");
        target.tvMessage = (TextView) finder.castView(view, R.id.tvMessage, "field 'tvMessage'");
        // The description names both the field and the method because this one view is stored and
        // also made clickable.
        view = finder.findRequiredView(source, R.id.tvOpenClub, "field 'tvOpenClub' and method 'openClub'");
        target.tvOpenClub = (TextView) finder.castView(view, R.id.tvOpenClub, "field 'tvOpenClub'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View v
                    ) {
                        target.openClub();
                    }
                });
        view = finder.findRequiredView(source, R.id.vHeader, "method 'back'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View v
                    ) {
                        target.back();
                    }
                });
        // Unlike the bank result screen, vShowCharge is not stored here, so the fragment has no
        // field through which to change its visibility.
        view = finder.findRequiredView(source, R.id.vShowCharge, "method 'showCharge'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View v
                    ) {
                        target.showCharge();
                    }
                });
    }

    /**
     * The header and show-charge views were never assigned to fields, so only the three text views
     * are cleared.
     */
    @Override public void reset(T target) {
        target.tvChargeType = null;
        target.tvMessage = null;
        target.tvOpenClub = null;
    }
}
