/*
 * Binds the progress spinner, phone number input and recycler view of the installment list layout
 * to the target fragment by resource id. Taps on the floating button go to onFabClick through a
 * debouncing listener. reset nulls the three view fields but leaves that listener on its view.
 */
package ir.nortetec.ecareapp.Fragments.BillingFragments;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

public class BillingGetInstallmentListFragment$$ViewInjector<T extends ir.nortetec.ecareapp.Fragments.BillingFragments.BillingGetInstallmentListFragment>
 implements ButterKnife.Injector<T>
{

    /**
     * Each lookup fails if its id is missing from the layout or has another view type. These three
     * ids and the button id must all exist before inject can finish.
     */
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) { target.progressView = ((com.github.ybq.android.spinkit.SpinKitView) finder.castView(finder.findRequiredView(source, ir.nortetec.ecareapp.R.id.progress_get_installment_list, "field 'progress_get_installment_list'"), ir.nortetec.ecareapp.R.id.progress_get_installment_list, "field 'progress_get_installment_list'"));
    target.phoneNumberInput = ((EditText) finder.castView(finder.findRequiredView(source, ir.nortetec.ecareapp.R.id.edittext_get_installment_list_phone_number, "field 'edittext_get_installment_list_phone_number'"), ir.nortetec.ecareapp.R.id.edittext_get_installment_list_phone_number, "field 'edittext_get_installment_list_phone_number'"));
    target.recyclerView = ((androidx.recyclerview.widget.RecyclerView) finder.castView(finder.findRequiredView(source, ir.nortetec.ecareapp.R.id.recycler_get_installment_list, "field 'recycler_get_installment_list'"), ir.nortetec.ecareapp.R.id.recycler_get_installment_list, "field 'recycler_get_installment_list'"));
    // The button is looked up only to attach a listener and is not stored on the target.
    View view = finder.findRequiredView(source, ir.nortetec.ecareapp.R.id.fab_get_installment_list, "method 'fab'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
     @Override public void doClick(View p0) {

      target.onFabClick(); } });
    }

    @Override public void reset(T target) {

    target.progressView = null;
    target.phoneNumberInput = null;
    target.recyclerView = null;
    }
}
