/*
 * Lets a club member enter a shipping address for an order and submit it, or cancel the order.
 * Static helpers build the arguments; onCreateView reads the order key, mode and header flag,
 * injects the views and hides one of two layouts by mode, and onViewCreated fills defaults and
 * starts the province load. Picking a province loads its cities, and confirmOrder validates the
 * form before submitOrder sends it. Every request stores its callback in the shared cancelCallBack
 * field, which onPause marks cancelled.
 */
package ir.nortetec.ecareapp.Fragments.ClubFragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.ButterKnife;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.github.ybq.android.spinkit.SpinKitView;
import com.github.ybq.android.spinkit.style.FadingCircle;

import ir.nortetec.ecareapp.App.Application;
import ir.nortetec.ecareapp.Dialog.ResultDialog;
import ir.nortetec.ecareapp.Fragments.BaseFragment;
import ir.nortetec.ecareapp.Fragments.DrawerFragments.DrawerMainPageFragment;
import ir.nortetec.ecareapp.Models_Array.ClubGeographicalModel;
import ir.nortetec.ecareapp.Models_Main.DecryptionResultModel;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.Rest.Cache;
import ir.nortetec.ecareapp.Rest.RetrofitCancelCallBack;
import ir.nortetec.ecareapp.Utils.ErrorHandle;
import ir.nortetec.ecareapp.Utils.NothingSelectedSpinnerAdapter;
import ir.nortetec.ecareapp.Utils.OpenUrl;

import java.util.List;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class ClubCompleteOrder extends BaseFragment implements AdapterView.OnItemSelectedListener {

	/**
	 * The constant names double as the "order_status" argument values, because onCreateView parses
	 * them with valueOf.
	 */
	public enum ClubCompleteOrderMode {
		reserved,
		incomplete_paid
	}

	protected SpinKitView progressView;

	Spinner stateSpinner;
	Spinner citySpinner;

	EditText avenueInput;
	EditText streetInput;
	EditText alleyInput;
	EditText numberInput;
	EditText floorInput;
	EditText unitInput;

	EditText postCodeInput;
	EditText nationalCodeInput;
	EditText phoneNumberInput;
	EditText emailInput;

	RelativeLayout formLayout;
	View reservedLayout;
	View incompletePaidLayout;
	View subHeaderLayout;

	NestedScrollView scrollView;
	TextView descriptionText;
	ImageView orderImage;

	TextView subMenuHeaderText;
	RelativeLayout subMenuHeaderLayout;

    private RetrofitCancelCallBack cancelCallBack;

    /**
     * Stays reserved unless onCreateView parses a valid "order_status" argument, so newInstance,
     * which sets no status, always gives reserved mode.
     */
    private ClubCompleteOrderMode orderMode = ClubCompleteOrderMode.reserved;
	private String userId;
	private String accessToken;
	private String sessionId;


	/**
	 * orderMode must equal an enum constant name exactly, for example "incomplete_paid"; any other
	 * text makes onCreateView fall back to reserved. These bundles set no "showHeader", so that
	 * flag reads as false.
	 */
	public static Bundle buildArguments(String orderKey, String orderMode) {
		Bundle args = new Bundle();

		args.putString("key", orderKey);
		args.putString("order_status", orderMode);

		return args;
	}

	public static Bundle buildReservedArguments(String searchKey) {
		Bundle args = new Bundle();

		args.putString("key", searchKey);
		args.putString("order_status", ClubCompleteOrderMode.reserved.name());

		return args;
	}

	/**
	 * Sets the key and header flag but no "order_status", so the fragment opens in reserved mode.
	 */
	public static ClubCompleteOrder newInstance  (String key ,Boolean showHeader) {

		Bundle arguments=new Bundle();
		arguments.putString("key", key);
		arguments.putBoolean("showHeader", showHeader);

		ClubCompleteOrder fragment =new ClubCompleteOrder();
		fragment.setArguments(arguments);

		return fragment;

	}


	Boolean showHeader = Boolean.FALSE;
	/**
	 * Both ids stay empty until the user picks a spinner row, and confirmOrder refuses to submit
	 * while either one is empty.
	 */
	String selectedStateId = "";
	String selectedCityId = "";
	String orderKey="";
	Boolean requestPending=false;
	/**
	 * Spinner row i+1 shows element i of these lists, because both loaders copy the names in list
	 * order behind one placeholder row.
	 */
	private List<ClubGeographicalModel> provinceList;
	private List<ClubGeographicalModel> cityList;


	// Submit order ************************************************************
	private void submitOrder(String userId, String accessToken, String sessionId, final String orderKey,
							 String provinceId, String cityId, String avenue, String street, String alley,
							 String number, String floor, String unit, String nationalCode, String postCode,
							 String phoneNumber, String email) {

		// The three id parameters are not sent; the request reads its session values from
		// Application directly.
		requestPending = true;
		progressView.setVisibility(View.VISIBLE);

		cancelCallBack = new RetrofitCancelCallBack<DecryptionResultModel>() {

			@Override
			protected void handleResult(DecryptionResultModel decryptionResult, Response response) {

				// The UI work runs only while the fragment is still attached, but requestPending
				// is reset either way.
				if (isAdded()) {

					switch (decryptionResult.getReturnCode()) {

						case "0":

							// Return code "0" means success here, and the response carries a
							// payment URL that is opened outside the form.
							OpenUrl.open(getActivity(), decryptionResult.getData().getPaymentUrl());

							break;

						case "-614":
						case "-641":

							// Both of these codes log the user out and show the server's message.
							Application.logoutAndRedirect(decryptionResult.getMessage());

							break;

						case "-108":

							// Joins every validation message with a trailing newline, so ["a",
							// "b"] becomes "a\nb\n", and shows them in one dialog.
							String failedDocuments="";
							for (int i = 0; i < decryptionResult.getData().getValidationMessages().length; i++) {

								failedDocuments=failedDocuments+decryptionResult.getData().getValidationMessages()[i]+"\n";

							}

							ResultDialog.showInfo(getActivity(), failedDocuments);

							break;

						case "-319":

							// Opens another drawer page with the same order key, under the same
							// "key" argument name this fragment reads.
							Bundle completeOrderArgs=new Bundle();
							completeOrderArgs.putString("key", orderKey);

							DrawerMainPageFragment.showPage(49, completeOrderArgs);

							break;

						default:

							ResultDialog.showInfo(getActivity(), decryptionResult.getMessage());

					}

					progressView.setVisibility(View.GONE);

				}

				requestPending = false;

			}

			@Override
			protected void handleFailure(RetrofitError error) {

				requestPending = false;
				// On a transport failure the spinner is hidden even if the fragment has detached,
				// unlike the result path above.
				progressView.setVisibility(View.GONE);

				new ErrorHandle().handleError(error);

			}

		};


		Application.getRestClient().getClubService().submitClubProductShipment(
				Application.getUserType(), Application.getPhoneNumber(), "android", Application.getOperatorName(),
				"5",
				orderKey, provinceId, cityId,
				avenue, street, alley, number, floor,
				unit, nationalCode, postCode, phoneNumber, email, "myapp://club/payment",
				cancelCallBack
		);

	}

	private void cancelOrder(String userId, String accessToken, String sessionId, String orderNumber) {

		this.cancelCallBack = new RetrofitCancelCallBack<DecryptionResultModel>() {
			@Override
			protected void handleResult(DecryptionResultModel decryptionResult, Response response) {

				if (isAdded()) {
					// The server message is shown for every return code; only "0" also clears the
					// cached response and leaves this page.
					ResultDialog.showInfo(getActivity(), decryptionResult.getMessage());

					switch (decryptionResult.getReturnCode()) {
						case "0":

							// Invalidates the cache entry under this path so the next read fetches
							// fresh data instead of the cached copy.
							Cache.invalidateCache("/cancelClubOrder");

							DrawerMainPageFragment.showPage(33, null);

							break;

					}
				}

			}

			@Override
			protected void handleFailure(RetrofitError error) {
				new ErrorHandle().handleError(error);
			}
		};

		Application.getRestClient().getClubService().cancelClubOrder(Application.getUserType(), Application.getPhoneNumber(), Application.getOperatorName(), orderNumber, cancelCallBack);

	}

	private void showCancelDialog() {

		final Dialog dialog = new Dialog(getActivity());
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Not cancelable, so back and outside taps are ignored and only the three buttons close
		// the dialog.
		dialog.setCancelable(false);
		dialog.setContentView(R.layout.dialog_club_cancel_orders);

		View ibClose = dialog.findViewById(R.id.ibClose);
		View accept_btn = dialog.findViewById(R.id.btnAccept);
		View cancel_btn = dialog.findViewById(R.id.btnCancel);

		accept_btn.setOnClickListener(view -> {
			// Sends the cancel request with the order key read in onCreateView, then closes the
			// dialog without waiting for the reply.
			cancelOrder(userId, accessToken, sessionId, orderKey);
			dialog.dismiss();
		});

		ibClose.setOnClickListener(view -> dialog.dismiss());
		cancel_btn.setOnClickListener(view -> dialog.dismiss());

		dialog.show();
		YoYo.with(Techniques.RotateIn)
			.duration(450)
			.playOn(ibClose);

	}

	// Provinces ************************************************************
	public void loadProvinces(String userId, String accessToken, String sessionId) {

		// The cache key has no per-user or per-region part, so one stored province list serves
		// every later load until Cache says to refresh.
		final String cacheKey = Cache.buildCacheKey("/loadClubProvinces", "");
		boolean forceLoad = Cache.shouldRefresh(cacheKey);

		// The network branch and the cache branch build the same adapter; only a "0" response is
		// stored, so a failed load is retried on the next call.
		if (forceLoad) {

			progressView.setVisibility(View.VISIBLE);

			this.cancelCallBack = new RetrofitCancelCallBack<DecryptionResultModel>() {
				@Override
				protected void handleResult(DecryptionResultModel decryptionResult, Response response) {

					if (isAdded()) {

						progressView.setVisibility(View.GONE);
						switch (decryptionResult.getReturnCode()) {

							case "0":

								provinceList = decryptionResult.getData().getProvinces();

								String[] state = new String[provinceList.size()];

								for (int i = 0; i < provinceList.size(); i++) {

									state[i] = provinceList.get(i).getName();

								}

								ArrayAdapter<String> provinceAdapter = new ArrayAdapter<String>(
										getActivity(), R.layout.item_spinner_nothing_selected, state);

								// The wrapping adapter adds the placeholder row at position 0,
								// which is why onItemSelected subtracts one from the position.
								stateSpinner.setAdapter(new NothingSelectedSpinnerAdapter(provinceAdapter,
										R.layout.item_spinner_nothing_selected, getActivity()));

								Cache.storeDecryptionResponse(cacheKey, decryptionResult);

								break;

							case "-614":
                            case "-641":

                                Application.logoutAndRedirect(decryptionResult.getMessage());

                                break;

							default:

								ResultDialog.showInfo(getActivity(), decryptionResult.getMessage());

						}

					}

				}

				@Override
				protected void handleFailure(RetrofitError error) {

					progressView.setVisibility(View.GONE);
					new ErrorHandle().handleError(error);

				}

			};

			Application.getRestClient().getClubService().getAllProvinces(Application.getUserType(), Application.getPhoneNumber(), Application.getOperatorName(), cancelCallBack);

		} else {

			// Reached only when Cache reports the entry is fresh, so the entry is taken to be
			// present here.
			DecryptionResultModel result = Cache.getDecryptionResponse(cacheKey);

			provinceList = result.getData().getProvinces();

			String[] state = new String[provinceList.size()];

			for (int i = 0; i < provinceList.size(); i++) {

				state[i] = provinceList.get(i).getName();

			}

			ArrayAdapter<String> provinceAdapter = new ArrayAdapter<String>(
					getActivity(), R.layout.item_spinner_nothing_selected, state);

			stateSpinner.setAdapter(new NothingSelectedSpinnerAdapter(provinceAdapter,
					R.layout.item_spinner_nothing_selected, getActivity()));

		}

	}

	/**
	 * Cities are not cached, so every province pick sends a new request, and its callback replaces
	 * the shared cancelCallBack.
	 */
	public void loadCities(String userId, String accessToken, String provinceId, String sessionId) {

		progressView.setVisibility(View.VISIBLE);

		this.cancelCallBack = new RetrofitCancelCallBack<DecryptionResultModel>() {
			@Override
			protected void handleResult(DecryptionResultModel decryptionResult, Response response) {

				if (isAdded()) {

					progressView.setVisibility(View.GONE);
					switch (decryptionResult.getReturnCode()) {

						case "0":

							cityList = decryptionResult.getData().getCities();

							String[] city = new String[cityList.size()];

							for (int i = 0; i < cityList.size(); i++) {

								city[i] = cityList.get(i).getName();

							}

							// Same placeholder wrapping as the province spinner, so city row n
							// maps to cityList index n-1.
							ArrayAdapter<String> provinceAdapter = new ArrayAdapter<String>(getActivity(),
									R.layout.item_spinner_nothing_selected, city);

							citySpinner.setAdapter(new NothingSelectedSpinnerAdapter(provinceAdapter,
									R.layout.item_spinner_nothing_selected, getActivity()));

							break;

						case "-614":
                        case "-641":

                            Application.logoutAndRedirect(decryptionResult.getMessage());

                            break;

						default:

							ResultDialog.showInfo(getActivity(), decryptionResult.getMessage());

					}
				}

			}

			@Override
			protected void handleFailure(RetrofitError error) {

				progressView.setVisibility(View.GONE);
				new ErrorHandle().handleError(error);

			}

		};

		Application.getRestClient().getClubService().getCitiesByProvinceId(Application.getUserType(), Application.getPhoneNumber(), provinceId, Application.getOperatorName(), cancelCallBack);

	}


	/**
	 * Runs from the back button that ViewInjector wires up.
	 */
	void goToHome() {

		DrawerMainPageFragment.showPage(33, null);

	}

	/**
	 * Runs from the cancel layout; it only asks for confirmation, and the request is sent from the
	 * dialog's accept button.
	 */
	void onCancelClick() {

		showCancelDialog();

	}

	void confirmOrder() {

		String streetInTerm;
		String alleyInTerm;

		// Street and alley are optional, and an empty value is sent as a single space instead of
		// an empty string.
		streetInTerm=streetInput.getText().toString().equals("")? " " : streetInput.getText().toString() ;
		alleyInTerm= alleyInput.getText().toString().equals("")? " " : alleyInput.getText().toString() ;

		// Every other field, plus both spinner ids, must be non-empty; whitespace-only input
		// counts as filled.
		if (!selectedStateId.equals("") && !selectedCityId.equals("") && !nationalCodeInput.getText().toString().equals("") &&
				!avenueInput.getText().toString().equals("") && !numberInput.getText().toString().equals("") &&
				!floorInput.getText().toString().equals("") && !unitInput.getText().toString().equals("") &&
				!postCodeInput.getText().toString().equals("") && !phoneNumberInput.getText().toString().equals("") &&
				!emailInput.getText().toString().equals("")
				) {

			if (emailInput.getText().toString().length() > 2 && emailInput.getText().toString().contains("@") && emailInput.getText().toString().contains(".")) {

				submitOrder(userId, accessToken, sessionId, String.valueOf(getArguments().getString("key")), selectedStateId, selectedCityId,
						String.valueOf(avenueInput.getText()), streetInTerm, alleyInTerm, String.valueOf(numberInput.getText()),
						String.valueOf(floorInput.getText()), String.valueOf(unitInput.getText()), String.valueOf(nationalCodeInput.getText()),
						String.valueOf(postCodeInput.getText()), String.valueOf(phoneNumberInput.getText()), String.valueOf(emailInput.getText()));

			} else {

				Toast.makeText(getActivity(), getString(R.string.validation_email_complete_order), Toast.LENGTH_SHORT).show();

			}

		} else {

			Toast.makeText(getActivity(), getString(R.string.validation_complete_order), Toast.LENGTH_SHORT).show();

		}

	}


	@Override
	@Nullable
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// inflate with attachToRoot false still gives the root layout params from container, which
		// the header branch below changes.
		RelativeLayout rootView = (RelativeLayout) inflater.inflate(R.layout.fragment_complete_order, container, false);


		showHeader= getArguments().getBoolean("showHeader");

		if (showHeader) {

			// The cast assumes the container is a FrameLayout; the 60dp bottom margin keeps the
			// form clear of the header shown in that mode.
			FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) rootView.getLayoutParams();
			layoutParams.setMargins(0, 0,
					0, (int) getActivity().getResources().getDimension(R.dimen.dimen_60));

		}


		if (getArguments().get("key") != null)
			orderKey = getArguments().getString("key");
		if (getArguments().get("order_status") != null) {

			// valueOf throws on text that is not a constant name, and the catch turns that into
			// reserved mode.
			try {

				orderMode = ClubCompleteOrderMode.valueOf(getArguments().getString("order_status"));

			} catch (Exception e) {

				e.printStackTrace();
				orderMode = ClubCompleteOrderMode.reserved;

			}

		}

		// Forces left-to-right layout on the form whatever the device locale.
		ViewCompat.setLayoutDirection(rootView, ViewCompat.LAYOUT_DIRECTION_LTR);

		// Must run before the mode switch below, which uses injected views that are null until
		// this call.
		ButterKnife.inject(this, rootView);

		switch (orderMode) {

			case reserved:

				// Reserved mode hides reservedLayout and restyles the sub-header, while
				// incomplete_paid mode hides the cancel layout instead.
				reservedLayout.setVisibility(View.GONE);
				subHeaderLayout.setBackground(getResources().getDrawable(R.drawable.layout_button_rounded_orange));
				break;

			case incomplete_paid:

				incompletePaidLayout.setVisibility(View.GONE);
				break;

		}

		return rootView;

	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

		super.onViewCreated(view, savedInstanceState);

		ActionBar ab = ((AppCompatActivity) getActivity()).getSupportActionBar();
		ab.setHomeAsUpIndicator(R.drawable.ic_custom_menu);
		ab.setDisplayHomeAsUpEnabled(true);
		ab.setTitle("");

		// These values come from Application and are passed on to the loaders and to submitOrder.
		userId = Application.getUserType();
		accessToken = Application.getPhoneNumber();
		sessionId = Application.getOperatorName();

		// Prefills the phone field with a leading "0" joined to the value read above; the user can
		// still edit it.
		phoneNumberInput.setText("0" + userId);

		FadingCircle cornerCircle = new FadingCircle();
		progressView.setIndeterminateDrawable(cornerCircle);

		// Both spinners share this fragment as listener, and onItemSelected tells them apart by
		// view id.
		stateSpinner.setOnItemSelectedListener(this);
		citySpinner.setOnItemSelectedListener(this);

		if (showHeader) {

			subMenuHeaderText.setText(R.string.club_incomplete_order_title);
			subMenuHeaderLayout.setOnClickListener(v -> DrawerMainPageFragment.showPage(33, null));

		}
		else subMenuHeaderLayout.setVisibility(View.GONE);

		// Set before onResume runs, so the first trackScreen call reports this value.
		Application.setRbtSelection("subClub_completeOrder_Fragment");
		loadProvinces(userId, accessToken, sessionId);

	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

		if (parent.getItemAtPosition(position) != null) {

			// position 0 is the "nothing selected" placeholder row
			switch (parent.getId()) {

				case R.id.spinner_complete_order_state:

					// Picking row 3 stores provinceList index 2; a new province also clears the
					// city id and adapter, so a city from the previous province cannot be
					// submitted.
					selectedStateId = provinceList.get(position - 1).getId();

					loadCities(userId, accessToken, selectedStateId, sessionId);
					selectedCityId = "";
					citySpinner.setAdapter(null);

					break;

				case R.id.spinner_complete_order_city:

					// Uses the same row-to-index shift as the province case.
					selectedCityId = cityList.get(position - 1).getId();

					break;

			}

		}

	}

	/**
	 * Leaves the stored ids unchanged when nothing is selected.
	 */
	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}

	@Override
	public void onPause() {

		super.onPause();

		// Only the most recent request can be cancelled here, because each request overwrites the
		// field; the spinner is hidden since no result will hide it.
		if (cancelCallBack != null) {
			cancelCallBack.setCancelled(true);
			progressView.setVisibility(View.GONE);
		}

	}

	@Override
	public void onResume() {

		super.onResume();
		// Reports the value that onViewCreated stored through setRbtSelection.
		Application.trackScreen(Application.rbtSelection);

	}

}
