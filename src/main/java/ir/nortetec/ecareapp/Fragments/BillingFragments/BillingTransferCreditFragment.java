/*
 * Lets the user transfer credit to another mobile number. The number is typed or taken from a
 * contact, and the amount comes from a spinner whose positions index a parallel array of values.
 * startTransfer asks for confirmation in a dialog, then requestTransfer sends a payment call whose
 * callback hides the progress view and reports the result. onCreateView must run first, because it
 * injects the views, reads the account fields and registers the listener that sets selectedValue.
 */
package ir.nortetec.ecareapp.Fragments.BillingFragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.loader.content.CursorLoader;

import butterknife.ButterKnife;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.github.ybq.android.spinkit.SpinKitView;
import com.github.ybq.android.spinkit.style.FadingCircle;

import ir.nortetec.ecareapp.App.Application;
import ir.nortetec.ecareapp.Dialog.ResultDialog;
import ir.nortetec.ecareapp.Fragments.BaseFragment;
import ir.nortetec.ecareapp.Fragments.INeedSecondPassword;
import ir.nortetec.ecareapp.Models_Main.DecryptionResultModel;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.Rest.Cache;
import ir.nortetec.ecareapp.Rest.RetrofitCancelCallBack;
import ir.nortetec.ecareapp.Utils.ErrorHandle;
import ir.nortetec.ecareapp.Utils.TextWatcherClass;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class BillingTransferCreditFragment extends BaseFragment implements INeedSecondPassword {
	/**
	 * Request code that onActivityResult matches to recognize the contact pick.
	 */
	private static final int PICK_CONTACT = 28;
	EditText phoneNumberField;
	SpinKitView progressTransferCredit;
	Spinner transferCreditSpinner;
	private String serviceNumber;
	private String customerId;
	private String accountCode;
	private String chargeCardId;
	private String selectedValue;
	/**
	 * Parallel to the spinner titles: the title at position i is paid as transferCreditValues[i],
	 * so both arrays need the same order and length.
	 */
	private String[] transferCreditValues;
	private Dialog confirmDialog;


	/**
	 * A new adapter is built on each call, which puts the spinner back on its first title;
	 * resetForm relies on this.
	 */
	private void loadFilterSpinner() {
		String[] transferCreditTitles = getActivity().getResources().getStringArray(R.array.transfer_credit_filter);   //converts array.xml> string-array into an String array
		ArrayAdapter<String> topAdapter = new ArrayAdapter<>(getActivity(), R.layout.item_spinner, transferCreditTitles);
		transferCreditSpinner.setAdapter(topAdapter);

	}

	/**
	 * Kept in a field so onPause can cancel it; only the latest request's callback is held.
	 */
	private RetrofitCancelCallBack transferCallBack;

	public void requestTransfer(String serviceNumber, String customerId, String accountCode,
								String chargeCardNumber, String creditValue, String chargeCardId) {

		progressTransferCredit.setVisibility(View.VISIBLE);
		transferCallBack = new RetrofitCancelCallBack<DecryptionResultModel>() {
			@Override
			protected void handleResult(DecryptionResultModel model, Response response) {

				progressTransferCredit.setVisibility(View.GONE);

				// "0" is success: the cached transfer response is invalidated, the form is
				// cleared, and the code falls through to show the server message. "-614" and
				// "-641" log the user out and return without a dialog. Any other code only shows
				// the message.
				switch (model.getReturnCode()) {
					case "0":
						Cache.invalidateCache("/newTransferCredit");
						resetForm();
						break;
					case "-614":
					case "-641":
						Application.logoutAndRedirect(model.getMessage());
						return;
				}
				ResultDialog.showInfo(getActivity(), model.getMessage());
			}

			@Override
			protected void handleFailure(RetrofitError error) {

				progressTransferCredit.setVisibility(View.GONE);

				new ErrorHandle().handleError(error);
			}
		};

		Application.getRestClient().getPaymentService().newTransferCredit(serviceNumber,
				customerId, accountCode, chargeCardNumber, creditValue, chargeCardId, transferCallBack);


	}

	void resetForm() {
		phoneNumberField.setText("");
		loadFilterSpinner();
	}

	void showBillingHelp() {
		showMessage(R.string.billing_transfer, "b7", true);
	}

	void pickContact() {
		Intent mPickPhoneIntent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
		mPickPhoneIntent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
		startActivityForResult(mPickPhoneIntent, PICK_CONTACT);
	}

	void startTransfer() {
		// The contact picker fills the field with the nine digits after the leading 9, so "9" plus
		// "121234567" gives "9121234567".
		String phoneNumber = "9" + phoneNumberField.getText().toString();
		if (!phoneNumberField.getText().toString().equals("")) {
			// selectedValue is set by the spinner listener registered in onCreateView.
			if (!selectedValue.equals("")) {
				confirmDialog = new Dialog(getActivity());
				confirmDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				// The dialog cannot be cancelled, so only the close area, yes or no dismiss it.
				confirmDialog.setCancelable(false);
				confirmDialog.setContentView(R.layout.dialog_transfer);
				final RelativeLayout layout = confirmDialog.findViewById(R.id.r_layout_dialog_transfer_close);
				layout.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						confirmDialog.dismiss();
					}
				});
				confirmDialog.findViewById(R.id.button_dialog_transfer_yes).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						// phoneNumber was captured when the dialog was built, so clearing the
						// field does not change the number that is sent.
						phoneNumberField.setText("");
						requestTransfer(serviceNumber, customerId, accountCode, phoneNumber, selectedValue, chargeCardId);
						confirmDialog.dismiss();
					}
				});
				confirmDialog.findViewById(R.id.button_dialog_transfer_no).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						confirmDialog.dismiss();
					}
				});
				confirmDialog.show();
				YoYo.with(Techniques.RotateIn).duration(450).playOn(layout);
			} else {
				Toast.makeText(getActivity(), R.string.validation_select_charge_card, Toast.LENGTH_SHORT).show();
			}
		} else {
			Toast toast = Toast.makeText(Application.getAppContext(), R.string.validation_transfer_enter_phone_number, Toast.LENGTH_LONG);
			toast.show();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
			case PICK_CONTACT:
				if (resultCode == Activity.RESULT_OK) {
					Uri contactData = data.getData();
					CursorLoader cursorLoader = new CursorLoader(getActivity(), contactData, null, null, null, null);
					// loadInBackground runs the query on the calling thread here, not through a
					// LoaderManager.
					Cursor cursor = cursorLoader.loadInBackground();
					if (cursor.moveToFirst()) {
						String number = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
						number = number.replaceAll(" ", "");
						boolean startsWithZero, startsWithPlus, startsWithDoubleZero, startsWithCountryCode;
						// After spaces are removed, four forms are accepted by prefix and exact
						// length: 09 (11), +989 (13), 00989 (14) and 989 (12). Each ends with the
						// same nine digits, so "+989121234567" has length 13 and substring(4)
						// gives "121234567".
						startsWithZero = number.startsWith("09") && number.length() == 11;
						startsWithPlus = number.startsWith("+989") && number.length() == 13;
						startsWithDoubleZero = number.startsWith("00989") && number.length() == 14;
						startsWithCountryCode = number.startsWith("989") && number.length() == 12;
						if (startsWithZero | startsWithPlus | startsWithDoubleZero | startsWithCountryCode) {
							String phoneNumber = number.substring(number.length() - 9);
							phoneNumberField.setText(phoneNumber);
						} else {
							// Any other format shows this toast and leaves the field unchanged.
							Toast.makeText(getActivity(), "\u0644\u0637\u0641\u0627 \u0634\u0645\u0627\u0631\u0647 \u0631\u0627 \u0628\u0647 \u0635\u0648\u0631\u062a \u0635\u062d\u06cc\u062d \u0648\u0627\u0631\u062f \u0646\u0645\u0627\u06cc\u06cc\u062f", Toast.LENGTH_SHORT).show();
						}
					}
				}
		}
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		CoordinatorLayout layout = (CoordinatorLayout) inflater.inflate(R.layout.fragment_billing_transfer_credit, container, false);
		ButterKnife.inject(this, layout);

		// Read once per view creation and passed unchanged with every transfer request.
		serviceNumber = Application.getUserType();
		customerId = Application.getPhoneNumber();
		accountCode = Application.getSimNumber();
		chargeCardId = Application.getOperatorName();

		FadingCircle doubleBounce = new FadingCircle();
		progressTransferCredit.setIndeterminateDrawable(doubleBounce);

		// The watcher is attached to the phone field so it sees each edit the user types.
		TextWatcherClass.FilterTextWatcher phoneWatcher = new TextWatcherClass.FilterTextWatcher(getActivity(), phoneNumberField);
		phoneNumberField.addTextChangedListener(phoneWatcher);

		transferCreditValues = getActivity().getResources().getStringArray(R.array.transfer_credit_value);
		loadFilterSpinner();
		transferCreditSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
				// Stores the value, not the title, for the chosen position.
				selectedValue = transferCreditValues[i];
			}

			@Override
			public void onNothingSelected(AdapterView<?> adapterView) {
			}
		});

		// Records the screen name that onResume passes to trackScreen.
		Application.setRbtSelection("Billing_10_transferCredit");
		return layout;
	}

	@Override
	public void onPause() {
		super.onPause();
		// Marks the last request's callback cancelled and hides the progress view, which that
		// callback would otherwise hide.
		if (transferCallBack != null) {
			transferCallBack.setCancelled(true);
			progressTransferCredit.setVisibility(View.GONE);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		Application.trackScreen(Application.rbtSelection);
	}

}
