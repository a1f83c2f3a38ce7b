/*
 * Connects the fragment's view fields and button handlers to the inflated view. Each required view
 * is found by id and cast to the type of its target field. The help, contact and transfer buttons
 * get debouncing listeners that call showBillingHelp, pickContact and startTransfer. reset drops
 * the field references again.
 */
package ir.nortetec.ecareapp.Fragments.BillingFragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ir.nortetec.ecareapp.R;

public class BillingTransferCreditFragment$$ViewInjector<T extends BillingTransferCreditFragment> implements ButterKnife.Injector<T> {
	@Override
	@SuppressWarnings("unchecked")
	public void inject(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView fails with the quoted description in its message when the id is absent
		// from the source, so a layout without this view cannot bind silently.
		view = finder.findRequiredView(source, R.id.progress_transfer_credit, "field 'progress_transfer_credit'");
		target.progressTransferCredit = finder.castView(view, R.id.progress_transfer_credit, "field 'progress_transfer_credit'");
		view = finder.findRequiredView(source, R.id.edittext_transfer_phone_number, "field 'edittext_transfer_phone_number'");
		target.phoneNumberField = finder.castView(view, R.id.edittext_transfer_phone_number, "field 'edittext_transfer_phone_number'");
		view = finder.findRequiredView(source, R.id.spinner_transfer_credit, "field 'spinner_transfer_credit'");
		target.transferCreditSpinner = finder.castView(view, R.id.spinner_transfer_credit, "field 'spinner_transfer_credit'");
		view = finder.findRequiredView(source, R.id.fab_transfer_credit, "method 'fab'");
		// DebouncingOnClickListener ignores a further click until the current one has been
		// handled, so a quick double tap runs the handler once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.showBillingHelp();
			}
		});
		view = finder.findRequiredView(source, R.id.btn_load_contacts, "method 'loadContacts'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.pickContact();
			}
		});
		view = finder.findRequiredView(source, R.id.button_transfer_credit, "method 'transfer'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.startTransfer();
			}
		});
	}

	@Override
	public void reset(T target) {
		// Only the three field references are cleared; the click listeners set in inject stay on
		// their views.
		target.progressTransferCredit = null;
		target.phoneNumberField = null;
		target.transferCreditSpinner = null;
	}
}
