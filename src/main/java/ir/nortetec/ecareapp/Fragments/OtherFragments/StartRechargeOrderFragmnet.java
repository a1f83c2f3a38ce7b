/*
 * Lets the user buy a mobile top-up. loadRechargeInfo fetches the charge cards and banks, or reads
 * them from Cache, and bindRechargeInfo fills the two spinners. The spinner listeners record the
 * chosen bank code and amount in static fields. btn_buy checks the inputs and opens a captcha
 * dialog; startPurchase then calls submitRecharge, which starts an order and either launches the
 * payment SDK or opens a payment URL. When the SDK returns, onActivityResult passes the saved
 * order id, token and pay data to sendRechargeOrder to finish the order.
 */
package ir.nortetec.ecareapp.Fragments.OtherFragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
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
import ir.nortetec.ecareapp.Dialog.CaptchaDialog;
import ir.nortetec.ecareapp.Dialog.ResultDialog;
import ir.nortetec.ecareapp.Fragments.BaseFragment;
import ir.nortetec.ecareapp.Models_Array.BankModel;
import ir.nortetec.ecareapp.Models_Array.EvoucherModel;
import ir.nortetec.ecareapp.Models_Array.PayDataObject;
import ir.nortetec.ecareapp.Models_Main.DecryptionResultModel;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.Rest.Cache;
import ir.nortetec.ecareapp.Rest.RetrofitCancelCallBack;
import ir.nortetec.ecareapp.Utils.Constants;
import ir.nortetec.ecareapp.Utils.ErrorHandle;
import ir.nortetec.ecareapp.Utils.OpenUrl;
import ir.nortetec.ecareapp.Utils.Validation;
import ir.nortetec.ecareapp.analytics.adtrace.EnumAdtraceEventItem;

import java.io.IOException;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class StartRechargeOrderFragmnet extends BaseFragment
{
    /**
     * Set in onCreateView and kept static so the static submitRecharge and openPaymentUrl can
     * start activities and open URLs.
     */
    static Activity hostActivity;
    private static Random random = new Random();
    Spinner spinner_recharge_order_selectChargeCard;
    Spinner spinner_recharge_order_selectBank;
    LinearLayout ll_recharge_order_information_desired;
    EditText et_recharge_order_selectChargeCard_desired;
    /**
     * Filled by bindRechargeInfo. chargeLabels follows evoucherList in the same order, plus an
     * optional trailing custom-amount title, so any spinner position below evoucherList.size()
     * indexes both lists.
     */
    List<EvoucherModel> evoucherList;
    List<BankModel> bankList;
    List<String> chargeLabels;

    static EditText phoneNumberEdit;
    static SpinKitView progressView;
    /**
     * Holds the latest request callback; each new request replaces it, and onPause marks whichever
     * one is current as cancelled.
     */
    static RetrofitCancelCallBack rechargeCallback;
    /**
     * Saved from the start-order reply in the SDK branch and sent back, with the SDK's pay data,
     * in sendRechargeOrder.
     */
    static String orderId, paymentToken;
    /**
     * Phone number without its leading 0, saved by startPurchase for the finishing call.
     */
    static String pendingPhone;

    /**
     * Amount sent with the order. The charge spinner sets it from a card's recharge amount, or
     * btn_buy sets it from the custom field; an empty string means no amount is chosen.
     */
    static String desiredCharge = "";
    /**
     * Holds the selected bank's code, not its display name; it stays empty until the bank spinner
     * reports a selection.
     */
    static String selectedBankName = "";

    /**
     * Turns a recharge-info reply into spinner contents. Both list fields are replaced on every
     * call, so the spinner listeners always index the latest lists.
     */
    private void bindRechargeInfo(DecryptionResultModel model)
    {
        evoucherList = model.getData().getEvouchers();
        bankList = model.getData().getBanks();
        chargeLabels = new ArrayList<>();

        String[] bankNames = new String[bankList.size()];

        for (int i = 0; i < evoucherList.size(); i++)
        {
            chargeLabels.add(evoucherList.get(i).getName());
        }
        // The custom-amount entry is appended last, and only when the server sends a title. The
        // charge spinner recognises it by comparing the label with
        // R.string.general_charge_desired.
        if(model.getData().getChargeDesiredTitle() != null){
            chargeLabels.add(model.getData().getChargeDesiredTitle());
        }

        // getActivity() is needed for the adapters, so they are built only while the fragment is
        // added; the lists are stored either way.
        if (isAdded())
        {
            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(getActivity(), R.layout.item_spinner, chargeLabels);
            spinner_recharge_order_selectChargeCard.setAdapter(arrayAdapter);
            for (int i = 0; i < bankList.size(); i++)
            {
                bankNames[i] = bankList.get(i).getName();
            }
            MyAdpter adapter = new MyAdpter(getActivity(), R.layout.item_spinner_customize, bankNames);
            spinner_recharge_order_selectBank.setAdapter(adapter);
        }
    }

    /**
     * Starts a recharge order for a phone without its leading 0, a bank code and an amount,
     * showing progress until the reply arrives. On return code "0" it launches the payment SDK
     * when the bank code is "ParsianSdk" and opens the gateway URL for any other bank.
     */
    public static void submitRecharge(String phone, String bankName, String desiredCharge)
    {
        progressView.setVisibility(View.VISIBLE);
        rechargeCallback = new RetrofitCancelCallBack<DecryptionResultModel>()
        {
            @Override
            protected void handleResult(DecryptionResultModel model, Response response)
            {
                progressView.setVisibility(View.GONE);
                switch (model.getReturnCode())
                {
                    case "0":
                        try
                        {

                            if (selectedBankName.equals("ParsianSdk"))
                            {

                                AdTrace.trackEvent(EnumAdtraceEventItem.buy_charge.getEvent());
                                Application.logEvent("BillingCharge_Charge_BuyCharge_Confirm", null);

                                // The SDK is started with request code 1; onActivityResult treats
                                // request code 1 with result code 1 as an SDK result.
                                Intent intent = new Intent(hostActivity, PaymentInitiator.class);
                                intent.putExtra("Type", "1");
                                intent.putExtra("Token", model.getData().getPaymentToken());
                                // OrderID is sent as a Long, so the order id must be a numeric
                                // string; Long.valueOf throws NumberFormatException otherwise.
                                intent.putExtra("OrderID", Long.valueOf(model.getData().getOrderId()));
                                intent.putExtra("TSPEnabled", 1);
                                // Kept so sendRechargeOrder can refer to this order once the SDK
                                // returns.
                                orderId        = model.getData().getOrderId();
                                paymentToken   = model.getData().getPaymentToken();
                                hostActivity.startActivityForResult(intent, 1);
                            } else
                            {
                                AdTrace.trackEvent(EnumAdtraceEventItem.buy_charge.getEvent());
                                Application.logEvent("BillingCharge_Charge_BuyCharge_Confirm", null);

                                // Example: with payment URL P, bank code B1, token t and order 7,
                                // the result is "P?bankName=B1&paymentToken=t&orderId=7"; the
                                // parts are joined as they are, without URL encoding.
                                String newPaymentUrl =
                                        model.getData().getPaymentUrl() + "?bankName=" + selectedBankName + "&paymentToken=" + model.getData().getPaymentToken() + "&orderId=" + model.getData().getOrderId();
                                openPaymentUrl(newPaymentUrl);
                            }
                        } catch (IOException e)
                        {
                            e.printStackTrace();
                        }
                        // The phone field is cleared after a successful start in both branches,
                        // while pendingPhone still holds the number.
                        phoneNumberEdit.setText("");
                        break;
                    // Both return codes log the user out and redirect, showing the server's
                    // message.
                    case "-641":
                    case "-614":
                        Application.logoutAndRedirect(model.getMessage());
                        break;
                    default:
                        if (model.getMessage() != Constants.NO_MESSAGE)
                        {
                            Toast.makeText(Application.getAppContext(), model.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                        break;
                }
            }
            @Override
            protected void handleFailure(RetrofitError error)
            {
                progressView.setVisibility(View.GONE);
                ErrorHandle errorHandle = new ErrorHandle();
                errorHandle.handleError(error);
            }
        };
        Application.getRestClient().getPaymentService().startRechargeOrder(phone, bankName, desiredCharge, rechargeCallback);
    }

    /**
     * Opens the gateway URL through OpenUrl with the static host activity; submitRecharge catches
     * the IOException this declares.
     */
    public static void openPaymentUrl(String gatewayUrl) throws IOException
    {
        OpenUrl.open(hostActivity, gatewayUrl);
    }

    /**
     * Drops the first character of the phone field, the leading 0, so "09120000000" is sent as
     * "9120000000". It submits with the current bank code and amount, and expects a non-empty
     * field.
     */
    public static void startPurchase()
    {
        submitRecharge(phoneNumberEdit.getText().toString().substring(1), selectedBankName, desiredCharge); // Remove the leading 0
        // Saved for sendRechargeOrder, which needs the same phone once the payment SDK returns.
        pendingPhone = phoneNumberEdit.getText().toString().substring(1);
    }

    /**
     * Finishes the order after the SDK reports success, sending the saved order data with the
     * SDK's payInfo, payData and signature. Any reply except the two logout codes is shown to the
     * user in an info dialog.
     */
    public void sendRechargeOrder(String phone, String bankName, String desiredCharge, String paymentToken, String orderId, String payInfo, String payData, String signData)
    {
        progressView.setVisibility(View.VISIBLE);
        rechargeCallback = new RetrofitCancelCallBack<DecryptionResultModel>()
        {
            @Override
            protected void handleResult(DecryptionResultModel model, Response response)
            {
                progressView.setVisibility(View.GONE);
                switch (model.getReturnCode())
                {
                    case "0":
                        ResultDialog.showInfo(getActivity(), model.getMessage());
                        break;
                    case "-641":
                    case "-614":
                        Application.logoutAndRedirect(model.getMessage());
                        break;
                    default:
                        ResultDialog.showInfo(getActivity(), model.getMessage());
                        break;
                }
            }
            @Override
            protected void handleFailure(RetrofitError error)
            {
                progressView.setVisibility(View.GONE);
                ErrorHandle errorHandle = new ErrorHandle();
                errorHandle.handleError(error);
            }
        };
        Application.getRestClient().getPaymentService().finishRechargeOrder(phone, bankName, desiredCharge, paymentToken, orderId, payInfo, payData, signData, rechargeCallback);
    }

    /**
     * Requires a selected bank and a valid phone number, then works out the amount and opens the
     * captcha dialog with the phone minus its leading 0.
     */
    void btn_buy()
    {
        if (selectedBankName .equals(""))
        {
            Toast.makeText(getActivity(), R.string.validation_select_bank, Toast.LENGTH_SHORT).show();
            return;
        } else if (!Validation.validatePhoneNumber(phoneNumberEdit.getText().toString()))
        {

        } else
        {
            // When the custom field is visible and filled, its text with commas stripped replaces
            // the spinner amount, so "1,500,000" becomes "1500000". When it is visible but empty,
            // the amount is cleared and a toast asks for one.
            if (et_recharge_order_selectChargeCard_desired.isShown() && !et_recharge_order_selectChargeCard_desired.getText().toString().equals(""))
            {
                desiredCharge = et_recharge_order_selectChargeCard_desired.getText().toString().replaceAll(",", "");
            } else if (et_recharge_order_selectChargeCard_desired.isShown())
            {
                desiredCharge = "";
                Toast.makeText(getActivity(), R.string.validation_desire_charge_card, Toast.LENGTH_SHORT).show();
            }

            // No captcha is shown when no amount was worked out, for example when the custom field
            // was left empty.
            if (!desiredCharge.equals(""))
            {
                CaptchaDialog.showWithAction(getActivity(), phoneNumberEdit.getText().toString().substring(1));
            }
        }
    }

    void btn_info()
    {
        // Shows the fixed buy-charge help text from resources in an info dialog.
        String infoText = getActivity().getResources().getString(R.string.general_buy_charge_info);
        ResultDialog.showInfo(getActivity(), infoText);
    }

    /**
     * Uses a cache entry keyed on the "/getRechargeInfo" path. If Cache says the entry needs a
     * refresh, the method fetches fresh data, then binds and stores a successful reply; otherwise
     * it binds the cached model with no network call.
     */
    public void loadRechargeInfo()
    {
        final String cacheKey = Cache.buildCacheKey("/getRechargeInfo", "");

        if (Cache.shouldRefresh(cacheKey))
        {
            progressView.setVisibility(View.VISIBLE);
            rechargeCallback = new RetrofitCancelCallBack<DecryptionResultModel>()
            {
                @Override
                protected void handleResult(DecryptionResultModel model, Response response)
                {
                    switch (model.getReturnCode())
                    {
                        case "0":
                            bindRechargeInfo(model);
                            // Only successful replies are cached, so after an error reply the data
                            // is fetched again next time.
                            Cache.storeDecryptionResponse(cacheKey, model);
                            break;
                        case "-641":
                        case "-614":
                            Application.logoutAndRedirect(model.getMessage());
                            break;
                        default:
                            ResultDialog.showInfo(getActivity(), model.getMessage());
                            break;
                    }
                    progressView.setVisibility(View.GONE);
                }

                @Override
                protected void handleFailure(RetrofitError error)
                {
                    progressView.setVisibility(View.GONE);
                    ErrorHandle errorHandle = new ErrorHandle();
                    errorHandle.handleError(error);
                }
            };
            Application.getRestClient().getPaymentService().getRechargeInfo(rechargeCallback);
        } else
        {
            DecryptionResultModel cachedData = Cache.getDecryptionResponse(cacheKey);
            bindRechargeInfo(cachedData);
        }
    }

    /**
     * Opens the system picker limited to phone-number entries. Request code 28 routes the picked
     * contact to the contact branch of onActivityResult.
     */
    void loadContacts()
    {
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
        startActivityForResult(intent, 28);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        String phoneNumber = "";
        // Contact picker result
        if (requestCode == 28)
        {
            if (resultCode == Activity.RESULT_OK)
            {
                Uri contactURI = data.getData();
                CursorLoader loader = new CursorLoader(getActivity(), contactURI, null, null, null, null);
                Cursor cursor = loader.loadInBackground();
                if (cursor.moveToFirst())
                {
                    int column = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                    phoneNumber = cursor.getString(column);
                    phoneNumber = phoneNumber.replaceAll(" ", "");
                    boolean isPhone = (phoneNumber.startsWith("09") && phoneNumber.length() == 11) | (phoneNumber.startsWith("+989") && phoneNumber.length() == 13)
                            | (phoneNumber.startsWith("00989") && phoneNumber.length() == 14) | (phoneNumber.startsWith("989") && phoneNumber.length() == 12);
                    if (isPhone)
                    {
                        phoneNumber = phoneNumber.substring(phoneNumber.length() - 9);
                        phoneNumberEdit.setText("09" + phoneNumber);
                    } else
                    {
                        // Any other form shows a toast and leaves the phone field as it was.
                        Toast.makeText(hostActivity, "لطفا شماره را به صورت صحیح وارد نمایید", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
        // Payment SDK result
        else if (requestCode == 1 && resultCode == 1) {
            String encryptedPayData = data.getStringExtra("enData");
            Gson gson = new Gson();
            PayDataObject payDataObject = gson.fromJson(encryptedPayData, PayDataObject.class);
            int status = data.getIntExtra("status", -1);
            String msg = data.getStringExtra("message");
            if (status == 0) {
                // Uses the static fields saved by startPurchase and submitRecharge, so the
                // finishing call refers to the same order.
                sendRechargeOrder(pendingPhone, selectedBankName, desiredCharge, paymentToken, orderId, payDataObject.getPayInfo(), payDataObject.getPayData(), payDataObject.getDataSign());
            }
        }
    }

    /**
     * Inflates the layout and injects the views, then stores the phone field, progress view and
     * host activity in static fields for the static methods. It registers the listeners last and
     * calls loadRechargeInfo, which needs progressView to be set already.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState)
    {
        RelativeLayout fragmentView = (RelativeLayout) inflater.inflate(R.layout.fragment_start_recharge_order, parent, false);

        ButterKnife.inject(this, fragmentView);

        phoneNumberEdit = (EditText) fragmentView.findViewById(R.id.edittext_recharge_order_PhoneNumber);
        progressView = (SpinKitView) fragmentView.findViewById(R.id.progress_recharge_order);
        FadingCircle fadingCircle = new FadingCircle();
        progressView.setIndeterminateDrawable(fadingCircle);
        hostActivity = getActivity();

        spinner_recharge_order_selectBank.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                // Stores the bank's code; submitRecharge compares this value with "ParsianSdk".
                selectedBankName = bankList.get(position).getCode();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });

        spinner_recharge_order_selectChargeCard.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                // The custom-amount title shows the amount field. Any other position indexes
                // evoucherList directly, which lines up because the labels follow that list: with
                // three cards, positions 0 to 2 are cards and 3 is the custom title.
                if (chargeLabels.get(position).equals(getResources().getString(R.string.general_charge_desired)))
                {
                    ll_recharge_order_information_desired.setVisibility(View.VISIBLE);
                } else
                {
                    desiredCharge = String.valueOf(evoucherList.get(position).getRechargeAmount());
                    ll_recharge_order_information_desired.setVisibility(View.GONE);
                    // Clearing the field runs afterTextChanged with "", which fails to parse and
                    // leaves the field empty.
                    et_recharge_order_selectChargeCard_desired.setText("");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });

        et_recharge_order_selectChargeCard_desired.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                String char1 = Arrays.toString(s.toString().split("(?<=\\G.{4})"));
            }

            @Override
            public void afterTextChanged(Editable s)
            {
                // The listener is removed while the text is rewritten, because setText would
                // otherwise call afterTextChanged again; it is added back at the end, even after a
                // parse error.
                et_recharge_order_selectChargeCard_desired.removeTextChangedListener(this);
                try
                {
                    String givenString = s.toString();
                    Long longval;
                    if (givenString.contains(","))
                    {
                        givenString = givenString.replaceAll(",", "");
                    }
                    // Empty text, non-digits or values beyond the long range throw
                    // NumberFormatException, which is caught below, and the text stays as typed.
                    longval = Long.parseLong(givenString);

                    DecimalFormat formatter = (DecimalFormat) NumberFormat.getInstance(Locale.US);
                    // Groups digits with commas in the US locale, so "1500000" becomes
                    // "1,500,000"; the cursor is then moved to the end.
                    formatter.applyPattern("#,###,###,###");
                    String formattedString = formatter.format(longval);
                    et_recharge_order_selectChargeCard_desired.setText(formattedString);
                    et_recharge_order_selectChargeCard_desired.setSelection(et_recharge_order_selectChargeCard_desired.getText().length());
                } catch (NumberFormatException nfe)
                {
                    nfe.printStackTrace();
                }
                et_recharge_order_selectChargeCard_desired.addTextChangedListener(this);
            }
        });

        Application.setRbtSelection("StartRechargeOrder_Fragmnet");
        loadRechargeInfo();
        return fragmentView;
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // Marks the current request callback cancelled and hides the progress view when the
        // fragment pauses.
        if (rechargeCallback != null)
        {
            rechargeCallback.setCancelled(true);
            progressView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        Application.trackScreen(Application.rbtSelection);
    }

    /**
     * Bank spinner adapter that draws both the closed view and the dropdown rows with getBankView.
     * The name array given to super sets the row count, while each row reads its name and icon
     * from bankList at the same position.
     */
    public class MyAdpter extends ArrayAdapter<String>
    {
        public MyAdpter(Context ctx, int txtViewResourceId, String[] objects)
        {
            super(ctx, txtViewResourceId, objects);
        }

        @Override public View getDropDownView(int position, View convertView, ViewGroup parent)
        {
            return getBankView(position, convertView, parent);
        }

        @Override public View getView(int position, View convertView, ViewGroup parent)
        {
            return getBankView(position, convertView, parent);
        }

        public View getBankView(int position, View convertView, ViewGroup parent)
        {
            LayoutInflater inflater = getActivity().getLayoutInflater();
            // A new row is inflated on every call; convertView is not reused.
            View itemView = inflater.inflate(R.layout.item_spinner_customize, parent, false);

            // item name
            TextView bankName = (TextView) itemView.findViewById(R.id.text_spinner_customize_bankName);
            bankName.setText(bankList.get(position).getName());

            // item bank icon
            ImageView bankImage = (ImageView) itemView.findViewById(R.id.image_spinner_customize_bankIcon);
            String imageUrl = bankList.get(position).getIconUrl();
            // Picasso loads the bank icon in the background and shows ic_information until it
            // arrives; the callback does nothing on success or on error.
            Picasso.get().load(imageUrl).placeholder(R.drawable.ic_information).into(bankImage, new Callback()
            {
                @Override
                public void onSuccess()
                {
                }

                @Override
                public void onError(Exception e)
                {
                }
            });

            return itemView;
        }

    }
}
