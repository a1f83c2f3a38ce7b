/*
 * Binds the views of the bank charge-card result screen to its fragment's fields and routes taps
 * to the fragment's methods. inject looks up each required view by id in the source, casts it to
 * the field's type and assigns it. The show-charge row is both stored and wired to showCharge,
 * while the header only gets a listener for back. reset clears the four stored fields so the
 * fragment no longer holds views after they are released.
 */
package ir.nortetec.ecareapp.Fragments.BillingFragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ir.nortetec.ecareapp.R;

public class BillingBuyChargeCardFromBankResultFragment$$ViewInjector<T extends ir.nortetec.ecareapp.Fragments.BillingFragments.BillingBuyChargeCardFromBankResultFragment> implements ButterKnife.Injector<T> {
    /**
     * findRequiredView fails when the id is absent from the source, and the description string
     * names the field or method in that failure; castView likewise reports a view of the wrong
     * type.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ivImage, "field 'ivImage'");
        target.ivImage = (ImageView) finder.castView(view, R.id.ivImage, "field 'ivImage'");
        view = finder.findRequiredView(source, R.id.tvChargeType, "field 'tvChargeType'");
        target.tvChargeType = (TextView) finder.castView(view, R.id.tvChargeType, "field 'tvChargeType'");
        view = finder.findRequiredView(source, R.id.tvReferenceNumber, "field 'tvReferenceNumber'");
        target.tvReferenceNumber = (TextView) finder.castView(view, R.id.tvReferenceNumber, "field 'tvReferenceNumber'");
        view = finder.findRequiredView(source, R.id.vShowCharge, "field 'vShowCharge' and method 'showCharge'");
        target.vShowCharge = (RelativeLayout) finder.castView(view, R.id.vShowCharge, "field 'vShowCharge'");
        // DebouncingOnClickListener suppresses rapid repeat taps, so a double tap triggers one
        // navigation rather than two.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View v
                    ) {
                        target.showCharge();
                    }
                });
        // vHeader is looked up only to attach the back handler; it is not stored on the target, so
        // reset has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.vHeader, "method 'back'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View v
                    ) {
                        target.back();
                    }
                });
    }

    /**
     * Only the stored fields are cleared; the click listeners stay attached to the views
     * themselves.
     */
    @Override public void reset(T target) {
        target.ivImage = null;
        target.tvChargeType = null;
        target.tvReferenceNumber = null;
        target.vShowCharge = null;
    }
}
