/*
 * Lets the user buy a mobile charge card: it loads the available vouchers and banks, validates the
 * phone number, amount and bank, then starts a recharge order and sends payment to either an
 * in-app payment activity or an external payment URL. onCreateView injects views, wires the
 * spinner and text listeners, and calls loadRechargeInfo, which fills both spinners from cache or
 * the server. The spinner listeners write selectedBankName and desiredCharge, which validateAndBuy
 * and requestBuyCharge read. orderId and paymentToken are saved when the in-app payment starts and
 * reused in onActivityResult to finish the order. Every network call stores its callback in
 * retrofitCallBack so onPause can cancel the latest one, and requestPending blocks a second order
 * while one is in flight.
 */
package ir.nortetec.ecareapp.Fragments.BillingFragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.loader.content.CursorLoader;

import butterknife.ButterKnife;

import com.github.ybq.android.spinkit.SpinKitView;
import com.github.ybq.android.spinkit.style.FadingCircle;
import com.google.gson.Gson;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.telnono.lib.mpl.view.PaymentInitiator;

import io.adtrace.sdk.AdTrace;

import ir.nortetec.ecareapp.App.Application;
import ir.nortetec.ecareapp.Dialog.ResultDialog;
import ir.nortetec.ecareapp.Fragments.BaseFragment;
import ir.nortetec.ecareapp.Fragments.DrawerFragments.DrawerMainPageFragment;
import ir.nortetec.ecareapp.Models_Array.BankModel;
import ir.nortetec.ecareapp.Models_Array.EvoucherModel;
import ir.nortetec.ecareapp.Models_Array.PayDataObject;
import ir.nortetec.ecareapp.Models_Main.DecryptionResultModel;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.Rest.Cache;
import ir.nortetec.ecareapp.Rest.RetrofitCancelCallBack;
import ir.nortetec.ecareapp.Utils.EditTextUtils;
import ir.nortetec.ecareapp.Utils.ErrorHandle;
import ir.nortetec.ecareapp.Utils.OpenUrl;
import ir.nortetec.ecareapp.Utils.Validation;
import ir.nortetec.ecareapp.analytics.adtrace.EnumAdtraceEventItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Fields without modifiers are package-private so the generated view injector can assign the bound
 * views and call the click handlers.
 */
public class BillingBuyChargeCardFragment extends BaseFragment {
    /**
     * selectedBankName holds a bank code, not a display name, and desiredCharge holds the amount
     * as a digit string; both start empty, and validateAndBuy treats empty as unset. orderId and
     * paymentToken are filled only on the in-app payment path.
     */
    String desiredCharge = "", selectedBankName = "", paymentToken = "", orderId = "";
    List<BankModel> banks;
    List<EvoucherModel> evouchers;
    List<String> chargeCardLabels;
    EditText phoneNumberEditText;
    SpinKitView progressView;
    Spinner chargeCardSpinner;
    Spinner bankSpinner;
    LinearLayout desiredInfoLayout;
    EditText desiredChargeEditText;
    TextView headerTextView;
    RelativeLayout headerLayout;
    RelativeLayout phoneNumberLayout;
    /**
     * Set just before an order request is sent and cleared in each callback and in onPause, so
     * taps on buy while an order is in flight send nothing.
     */
    Boolean requestPending = false;
    /**
     * Only the most recently created callback is kept; starting a new request replaces it, so
     * onPause cancels only that one.
     */
    private RetrofitCancelCallBack retrofitCallBack;

    static {
        new Random();
    }

    public BillingBuyChargeCardFragment() {
    }

    /**
     * Stores showHeader in the arguments bundle so it survives fragment recreation; onCreateView
     * reads it to decide whether the header bar is shown.
     */
    public static BillingBuyChargeCardFragment newInstance(Boolean showHeader) {
        Bundle args = new Bundle();
        args.putBoolean("showHeader", showHeader);
        BillingBuyChargeCardFragment instance = new BillingBuyChargeCardFragment();
        instance.setArguments(args);

        return instance;
    }

    /**
     * Fills both spinners from a successful recharge-info response and keeps the voucher and bank
     * lists so that spinner positions can be mapped back to them.
     */
    private void bindRechargeInfo(DecryptionResultModel decoded) {
        evouchers = decoded.getData().getEvouchers();
        banks = decoded.getData().getBanks();

        // Labels are the voucher names in server order, with the desired-charge title appended
        // last when the response has one; with three vouchers, positions 0 to 2 map to evouchers
        // and position 3 is the free-amount entry.
        chargeCardLabels = new ArrayList<>();
        String[] bankNameArray = new String[banks.size()];

        for (int i = 0; i < evouchers.size(); i++) {
            chargeCardLabels.add(evouchers.get(i).getName());
        }
        if (decoded.getData().getChargeDesiredTitle() != null) {
            chargeCardLabels.add(decoded.getData().getChargeDesiredTitle());
        }

        ArrayAdapter<String> chargeCardAdapter = new ArrayAdapter<>(getActivity(), R.layout.item_spinner, chargeCardLabels);
        chargeCardSpinner.setAdapter(chargeCardAdapter);

        // bankNameArray is parallel to banks, so spinner position i selects banks.get(i) in both
        // the adapter and the selection listener.
        for (int i = 0; i < banks.size(); i++) {
            bankNameArray[i] = banks.get(i).getName();
        } //adapter fill
        bankSpinner.setAdapter(new MyAdpter(getActivity(), R.layout.item_spinner_customize, bankNameArray));
    }

    /**
     * Checks run in a fixed order: bank chosen, then phone number, then amount. The request is
     * sent only when all pass and no order is pending; an invalid phone number ends the method
     * without a request.
     */
    private void validateAndBuy() {
        if (!selectedBankName.equals("")) { //bank is selected
            if (Validation.validatePhoneNumber(phoneNumberEditText.getText().toString())) {
                // When the free-amount field is visible it overrides the voucher amount, with the
                // formatter's commas stripped, so "50,000" becomes "50000". When the field is
                // hidden, desiredCharge keeps the amount set by the voucher spinner.
                if (desiredChargeEditText.isShown() && !desiredChargeEditText.getText().toString().equals("")) {
                    desiredCharge = desiredChargeEditText.getText().toString().replaceAll(",", "");
                } else if (desiredChargeEditText.isShown()) {
                    desiredCharge = "";
                    Toast.makeText(getActivity(), R.string.validation_desire_charge_card, Toast.LENGTH_SHORT).show();
                }
                // An empty amount, from a blank free-amount field or from no voucher having been
                // selected yet, stops the order here.
                if (!desiredCharge.equals("")) //charge amount is set
                    if (!requestPending) {
                        requestPending = true;
                        // substring(1) drops the first character of the typed number, so
                        // "09121234567" is sent as "9121234567".
                        requestBuyCharge(phoneNumberEditText.getText().toString().substring(1), selectedBankName, desiredCharge);
                    }
            }
        } else
            Toast.makeText(getActivity(), R.string.validation_select_bank, Toast.LENGTH_SHORT).show();
    }

    /**
     * Starts a recharge order for the given number, bank code and amount; on return code "0" it
     * sends the user to payment, and every outcome hides the progress view and clears
     * requestPending.
     */
    public void requestBuyCharge(String phoneNumberBuy, String bankName, String price) {
        progressView.setVisibility(View.VISIBLE);
        retrofitCallBack = new RetrofitCancelCallBack<DecryptionResultModel>() {
            @Override
            protected void handleResult(DecryptionResultModel decoded, Response response) {
                progressView.setVisibility(View.GONE);
                requestPending = false;
                String returnCode = decoded.getReturnCode();
                switch (returnCode) {
                    case "0":
                        Cache.invalidateCache("/startAuthenticatedRechargeOrder");
                        try {
                            // The "ParsianSdk" bank code pays inside the app through
                            // PaymentInitiator under request code 1; orderId and paymentToken are
                            // kept in fields because onActivityResult needs them to finish the
                            // order.
                            if (selectedBankName.equals("ParsianSdk")) {

                                Application.logEvent("BillingCharge_Charge_BuyCharge_Confirm", null);

                                AdTrace.trackEvent(EnumAdtraceEventItem.buy_charge.getEvent());
                                Intent intent = new Intent(getActivity(), PaymentInitiator.class);
                                intent.putExtra("Type", "1");
                                intent.putExtra("Token", decoded.getData().getPaymentToken());
                                intent.putExtra("OrderID", Long.valueOf(decoded.getData().getOrderId()));
                                intent.putExtra("TSPEnabled", 1);
                                orderId = decoded.getData().getOrderId();
                                paymentToken = decoded.getData().getPaymentToken();
                                startActivityForResult(intent, 1);
                            } else {

                                Application.logEvent("BillingCharge_Charge_BuyCharge_Confirm", null);

                                AdTrace.trackEvent(EnumAdtraceEventItem.buy_charge.getEvent());
                                // Any other bank code pays through OpenUrl: bankName, paymentToken
                                // and orderId are appended as a query to the server's payment URL,
                                // and this fragment sends no finish request for that path.
                                openPaymentUrl(decoded.getData().getPaymentUrl() + "?bankName=" + selectedBankName + "&paymentToken=" + decoded.getData().getPaymentToken() + "&orderId=" + decoded.getData().getOrderId());
                            }
                        } catch (IOException error) {
                            error.printStackTrace();
                        }
                        break;
                    // Both return codes log the user out with the server's message; any other
                    // non-zero code is only shown in a dialog.
                    case "-614":
                    case "-641":
                        Application.logoutAndRedirect(decoded.getMessage());
                        break;
                    default:
                        ResultDialog.showInfo(getActivity(), decoded.getMessage());
                        break;
                }
            }

            @Override
            protected void handleFailure(RetrofitError retrofitError) {
                requestPending = false;
                progressView.setVisibility(View.GONE);
                new ErrorHandle().handleError(retrofitError);
            }
        };
        // The ordering account is the signed-in user's phone number, while phoneNumberBuy is the
        // number being recharged, which may differ.
        Application.getRestClient().getPaymentService().startAuthenticatedRechargeOrder(Application.getUserType(), Application.getPhoneNumber(), phoneNumberBuy, bankName, price, Application.getOperatorName(), retrofitCallBack);
    }

    /**
     * Finishes an in-app payment by sending the stored order data together with the pay info, pay
     * data and signature returned by the payment activity; a "0" response falls into the default
     * branch and only shows the server message.
     */
    public void requestBuyChargeWithDetails(String userType, String msisdn, String phoneNumberBuy, String bankName, String price, String operatorName, String orderId, String payInfo, String payData, String dataSign, String paymentToken) {
        progressView.setVisibility(View.VISIBLE);
        retrofitCallBack = new RetrofitCancelCallBack<DecryptionResultModel>() {
            @Override
            protected void handleResult(DecryptionResultModel decoded, Response response) {
                progressView.setVisibility(View.GONE);
                requestPending = false;
                String returnCode = decoded.getReturnCode();
                switch (returnCode) {
                    case "-614":
                    case "-641":
                        Application.logoutAndRedirect(decoded.getMessage());
                        break;
                    default:
                        ResultDialog.showInfo(getActivity(), decoded.getMessage());
                        break;
                }
            }

            @Override
            protected void handleFailure(RetrofitError retrofitError) {
                requestPending = false;
                progressView.setVisibility(View.GONE);
                new ErrorHandle().handleError(retrofitError);
            }
        };
        Application.getRestClient().getPaymentService().finishAuthenticatedRechargeOrder(userType, msisdn, phoneNumberBuy, bankName, price, operatorName, orderId, payInfo, payData, dataSign, paymentToken, retrofitCallBack);
    }

    public void openPaymentUrl(String paymentUrl) throws IOException {
        OpenUrl.open(getActivity(), paymentUrl);
    }

    void showBuyChargeInfo() {
        ResultDialog.showInfo(getActivity(), getActivity().getResources().getString(R.string.general_buy_charge_info));
    }

    void onBuyClicked() {
        validateAndBuy();
    }

    void showFabHelp() {
        showMessage(R.string.billing_buy_charge_card, "b11");
    }

    /**
     * When Cache.shouldRefresh returns false, the cached response is bound at once with no
     * progress view; otherwise the info is fetched and, on return code "0", bound and then stored
     * under the same key.
     */
    public void loadRechargeInfo() {
        final String cacheKey = Cache.buildCacheKey("/getRechargeInfo", "");
        if (Cache.shouldRefresh(cacheKey)) {
            progressView.setVisibility(View.VISIBLE);
            retrofitCallBack = new RetrofitCancelCallBack<DecryptionResultModel>() {
                @Override
                protected void handleResult(DecryptionResultModel decoded, Response response) {
                    String returnCode = decoded.getReturnCode();

                    switch (returnCode) {
                        case "0": {
                            bindRechargeInfo(decoded);
                            Cache.storeDecryptionResponse(cacheKey, decoded);
                            break;
                        }
                        case "-614":
                        case "-641":
                            Application.logoutAndRedirect(decoded.getMessage());
                            break;
                        default:
                            ResultDialog.showInfo(getActivity(), decoded.getMessage());
                            break;
                    }
                    // The progress view is hidden after every return code, including the logout
                    // and error-dialog branches.
                    progressView.setVisibility(View.GONE);
                }

                @Override
                protected void handleFailure(RetrofitError retrofitError) {
                    progressView.setVisibility(View.GONE);
                    new ErrorHandle().handleError(retrofitError);
                }
            };
            Application.getRestClient().getPaymentService().getUserRechargeInfo(Application.getUserType(), Application.getPhoneNumber(), Application.getOperatorName(), "3", "android", retrofitCallBack);
        } else {
            bindRechargeInfo(Cache.getDecryptionResponse(cacheKey));
        }
    }

    /**
     * Opens the contacts picker filtered to phone entries; the pick comes back in onActivityResult
     * under request code 28.
     */
    void pickContact() {
        Intent i = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        i.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
        startActivityForResult(i, 28);
    }

    void showMyPoints() {
        DrawerMainPageFragment.showPage(33, null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 28) {
            if (resultCode == Activity.RESULT_OK) {
                // Calling loadInBackground directly queries the picked row's URI on the current
                // thread, and only the first row is read.
                Uri contactData = data.getData();
                CursorLoader cursorLoader = new CursorLoader(getActivity(), contactData, null, null, null, null);
                Cursor c = cursorLoader.loadInBackground();
                if (c.moveToFirst()) {
                    int phoneIndex = c.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DATA1);
                    String phoneNumber = c.getString(phoneIndex);
                    // Spaces are removed before the format check, so "0912 123 4567" is checked as
                    // "09121234567".
                    phoneNumber = phoneNumber.replaceAll(" ", "");
                    // Accepts four forms of the same mobile number, each with an exact length: 09
                    // with 11 characters, +989 with 13, 00989 with 14 and 989 with 12.
                    if ((phoneNumber.startsWith("09") && phoneNumber.length() == 11) |
                            (phoneNumber.startsWith("+989") && phoneNumber.length() == 13) |
                            (phoneNumber.startsWith("00989") && phoneNumber.length() == 14) |
                            (phoneNumber.startsWith("989") && phoneNumber.length() == 12)) {
                        // All four forms end in the same nine digits after the leading 9, so
                        // keeping the last nine and prefixing 09 normalizes them: "+989121234567"
                        // becomes "121234567" and then "09121234567".
                        phoneNumber = phoneNumber.substring(phoneNumber.length() - 9);
                        phoneNumberEditText.setText("09" + phoneNumber);
                    } else {
                        Toast.makeText(getActivity(), "لطفا شماره را به صورت صحیح وارد نمایید", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        } else if (requestCode == 1) {
            // The in-app payment activity reports through resultCode 1 rather than RESULT_OK, with
            // status 0 in the extras marking a paid order; other statuses end here without a
            // finish request.
            if (resultCode == 1) {
                String jsonResponse = data.getStringExtra("enData");
                PayDataObject info = new Gson().fromJson(jsonResponse, PayDataObject.class);
                int status = data.getIntExtra("status", -1);
                String message = data.getStringExtra("message");
                if (status == 0) {
                    // Reuses the number now in the field together with the bank, amount, orderId
                    // and paymentToken stored when the order started, so these need to stay
                    // unchanged between starting the payment and receiving its result.
                    requestBuyChargeWithDetails(Application.getUserType(), Application.getPhoneNumber(), phoneNumberEditText.getText().toString().substring(1), selectedBankName, desiredCharge, Application.getOperatorName(), orderId,
                            info.getPayInfo(), info.getPayData(), info.getDataSign(), paymentToken);
                }
            }
        }
        Log.d("resulted", "requestCode" + requestCode + "resultCode" + resultCode);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        CoordinatorLayout rootView = (CoordinatorLayout) inflater.inflate(R.layout.fragment_billing_buy_charge_card, container, false);
        ButterKnife.inject(this, rootView);

        if (Application.getOperatorName().equals("Pre-Paid"))
            phoneNumberEditText.setText("09" + Application.getUserType().substring(1));

        Boolean showHeader = getArguments().getBoolean("showHeader", false);
        if (showHeader) {
            headerTextView.setText(R.string.general_buy_credit);
            headerLayout.setVisibility(View.VISIBLE);
            headerLayout.setOnClickListener(view -> {
                DrawerMainPageFragment.showPage(0, null);
            });
        } else {
            headerLayout.setVisibility(View.GONE);
        }

        FadingCircle doubleBounce = new FadingCircle();
        progressView.setIndeterminateDrawable(doubleBounce);
        // Called only after the views are injected, because bindRechargeInfo sets both spinners'
        // adapters.
        loadRechargeInfo();

        /** select Bank */
        bankSpinner.setOnItemSelectedListener(
                new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                        // Stores the bank code, not the name; pos indexes banks because the
                        // adapter was built from the same list in the same order.
                        selectedBankName = banks.get(pos).getCode();
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                }
        );

        /** select CharegeCard */
        chargeCardSpinner.setOnItemSelectedListener(
                new AdapterView.OnItemSelectedListener() {

                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                        // The free-amount entry is recognized by comparing its label with the
                        // general_charge_desired string, so it matches only when the server's
                        // desired-charge title equals that local string.
                        if (chargeCardLabels.get(pos).equals(getResources().getString(R.string.general_charge_desired))) { //desired charge option selected
                            desiredInfoLayout.setVisibility(View.VISIBLE);

                            phoneNumberEditText.setEnabled(true);
                            phoneNumberLayout.setBackground(getResources().getDrawable(R.drawable.edittext_box)); //change background of phoneNumberEditText
                            phoneNumberEditText.setTextColor(getResources().getColor(R.color.dark));
                        } else {
                            // For a voucher, pos indexes evouchers directly because voucher labels
                            // come first; its amount becomes desiredCharge, and the free-amount
                            // field is cleared and hidden so validateAndBuy uses the voucher
                            // amount.
                            desiredCharge = String.valueOf(evouchers.get(pos).getRechargeAmount());
                            desiredInfoLayout.setVisibility(View.GONE);
                            desiredChargeEditText.setText("");
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                }
        );

        desiredChargeEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The listener is removed while the formatted text is written back, since setText
                // would otherwise call afterTextChanged again without end; it is re-added
                // afterwards.
                desiredChargeEditText.removeTextChangedListener(this);
                try {
                    String originalString = s.toString();
                    String formattedString = EditTextUtils.formatWithCommas(originalString);
                    desiredChargeEditText.setText(formattedString);
                    // Moves the cursor to the end because setText resets it; when formatWithCommas
                    // throws NumberFormatException the text stays as typed.
                    desiredChargeEditText.setSelection(desiredChargeEditText.getText().length());
                } catch (NumberFormatException nfe) {
                    nfe.printStackTrace();
                }
                desiredChargeEditText.addTextChangedListener(this);
            }
        });
        Application.setRbtSelection("Billing_19_buyChargeCard");
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancels the pending callback so it does not touch views after the fragment pauses;
        // requestPending is reset here because the cancelled callback will not clear it.
        if (retrofitCallBack != null) {
            retrofitCallBack.setCancelled(true);
            requestPending = false;
            progressView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Screen tracking uses Application.rbtSelection; onCreateView has already called
        // setRbtSelection by the time the fragment resumes.
        Application.trackScreen(Application.rbtSelection);

    }

    /**
     * Inner rather than static so it can read the fragment's banks list and activity; it shows
     * each bank's name and icon in both the closed spinner and its drop-down.
     */
    public class MyAdpter extends ArrayAdapter<String> {

        public MyAdpter(Context context, int textViewResourceId, String[] objects) {
            super(context, textViewResourceId, objects);
        }

        /**
         * Inflates a fresh row on every call without reusing convertView, and takes the bank from
         * banks by position rather than from the adapter's own name array, so the two must stay in
         * the same order.
         */
        public View getItemView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = getActivity().getLayoutInflater();
            View mySpinner = inflater.inflate(R.layout.item_spinner_customize_rlt, parent, false);
            TextView main_text = (TextView) mySpinner
                    .findViewById(R.id.text_spinner_customize_bankName);
            main_text.setText(banks.get(position).getName());
            main_text.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            main_text.setPadding(0, 0, (int) getResources().getDimension(R.dimen.dimen_8), 0);

            ImageView icon = (ImageView) mySpinner
                    .findViewById(R.id.image_spinner_customize_bankIcon);
            // Picasso loads the bank icon asynchronously, showing the info drawable until the icon
            // arrives; the empty callback leaves the placeholder in place on error.
            Picasso.get().load(banks.get(position).getIconUrl()).placeholder(R.drawable.ic_information).into(icon, new Callback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError(Exception e) {

                }
            });

            return mySpinner;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            return getItemView(position, convertView, parent);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return getItemView(position, convertView, parent);
        }
    }
}
