/*
 * Binds the roaming-package bank result screen's views into the fragment's fields and wires two
 * click handlers. Each view is found by resource id in the source and cast to its field's type.
 * inject has to run on the inflated layout, which the fragment does in onCreateView. reset nulls
 * the six bound fields so the fragment no longer holds those views. The header view is both stored
 * in a field and given a listener that calls goBack. The second layout gets only a listener, which
 * calls showBuyRoamingPackage.
 */
package ir.nortetec.ecareapp.Fragments.ServiceFragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ir.nortetec.ecareapp.R;

public class BuyRoamingPackageResultBankFragment$$ViewInjector<T extends ir.nortetec.ecareapp.Fragments.ServiceFragments.BuyRoamingPackageResultBankFragment> implements ButterKnife.Injector<T> {
    /**
     * Each required lookup throws when its id is absent from source, and the quoted description
     * text appears only in that error. A layout missing any of these ids therefore fails the whole
     * injection.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        target.image = finder.castView((View) finder.findRequiredView(source, R.id.buy_roaming_package_ivImage, "field 'buy_roaming_package_ivImage'"), R.id.buy_roaming_package_ivImage, "field 'buy_roaming_package_ivImage'");
        target.type = finder.castView((View) finder.findRequiredView(source, R.id.buy_roaming_package_type_tv, "field 'buy_roaming_package_type_tv'"), R.id.buy_roaming_package_type_tv, "field 'buy_roaming_package_type_tv'");
        target.referenceNumber = finder.castView((View) finder.findRequiredView(source, R.id.buy_roaming_package_reference_number_tv, "field 'buy_roaming_package_reference_number_tv'"), R.id.buy_roaming_package_reference_number_tv, "field 'buy_roaming_package_reference_number_tv'");
        target.buyAmount = finder.castView((View) finder.findRequiredView(source, R.id.buy_roaming_package_buy_amount_tv, "field 'buy_roaming_package_buy_amount_tv'"), R.id.buy_roaming_package_buy_amount_tv, "field 'buy_roaming_package_buy_amount_tv'");
        target.transactionDescription = finder.castView((View) finder.findRequiredView(source, R.id.buy_roaming_package_transaction_description_tv, "field 'buy_roaming_package_transaction_description_tv'"), R.id.buy_roaming_package_transaction_description_tv, "field 'buy_roaming_package_transaction_description_tv'");
        // The header is kept in a local variable so that the same View can be cast into the header
        // field and also given a click listener.
        view = (View) finder.findRequiredView(source, R.id.roaming_package_result_bank_header, "field 'roaming_package_result_bank_header' and method 'back'");
        target.header = finder.castView(view, R.id.roaming_package_result_bank_header, "field 'roaming_package_result_bank_header'");
        // DebouncingOnClickListener ignores repeat clicks until its posted re-enable runs, so a
        // quick double tap triggers goBack once.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.goBack();
                    }
                });
        // This layout is bound only for its click and is stored in no field, which is why reset
        // has nothing to clear for it.
        view = (View) finder.findRequiredView(source, R.id.back_to_buy_roaming_package_from_result_bank_rl, "method 'showBuyRoamingPackage'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.showBuyRoamingPackage();
                    }
                });
    }

    /**
     * Clears exactly the fields that inject assigned; the two click listeners stay on their views.
     */
    @Override public void reset(T target) {
        target.image = null;
        target.type = null;
        target.referenceNumber = null;
        target.buyAmount = null;
        target.transactionDescription = null;
        target.header = null;
    }
}
