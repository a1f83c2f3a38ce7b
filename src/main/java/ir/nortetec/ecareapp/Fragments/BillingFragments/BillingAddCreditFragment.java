/*
 * Runs the add-credit screen: loading it fetches the allowed amounts into a spinner, the add
 * button turns the chosen amount into a bill and payment id plus a bank list, and the bank-link
 * button pays through the chosen bank. The three request methods share the callBack field, which
 * always points at the latest request so onPause can cancel it. Account values read from
 * Application at creation feed every request, and the ids and bank fields filled by earlier
 * responses feed the final payment. The amount step must therefore succeed before the payment step
 * has real values.
 */
package ir.nortetec.ecareapp.Fragments.BillingFragments;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.ButterKnife;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.github.ybq.android.spinkit.SpinKitView;
import com.github.ybq.android.spinkit.style.FadingCircle;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import io.adtrace.sdk.AdTrace;

import ir.nortetec.ecareapp.App.Application;
import ir.nortetec.ecareapp.Dialog.ResultDialog;
import ir.nortetec.ecareapp.Fragments.BaseFragment;
import ir.nortetec.ecareapp.Fragments.DrawerFragments.DrawerMainPageFragment;
import ir.nortetec.ecareapp.Fragments.IPostPaidPage;
import ir.nortetec.ecareapp.Models_Array.AdvancePaymentBankInfoList;
import ir.nortetec.ecareapp.Models_Main.DecryptionResultModel;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.Rest.Cache;
import ir.nortetec.ecareapp.Rest.RetrofitCancelCallBack;
import ir.nortetec.ecareapp.Utils.Constants;
import ir.nortetec.ecareapp.Utils.ErrorHandle;
import ir.nortetec.ecareapp.Utils.OpenUrl;
import ir.nortetec.ecareapp.Utils.SimType;
import ir.nortetec.ecareapp.analytics.adtrace.EnumAdtraceEventItem;

import java.io.IOException;
import java.util.List;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class BillingAddCreditFragment extends BaseFragment implements IPostPaidPage {

    NestedScrollView scrollView;
    Spinner amountSpinner;
    SpinKitView progressView;
    LinearLayout payResponseLayout;
    TextView billIdText;
    TextView paymentIdText;
    WebView webView;
    RelativeLayout mainContent;
    Spinner bankSpinner;
    TextView headerText;
    RelativeLayout headerLayout;

    /**
     * Replaced by each new request, so only the most recent callback is reachable for cancelling.
     */
    private RetrofitCancelCallBack callBack;

    private String billId;
    private String billType;
    private String mobileNumber;
    private String selectedAmount;
    /**
     * Bill and payment ids from the last successful addCredit response, passed on to
     * submitPayment.
     */
    private String billIdValue;
    private String paymentId;
    private String bankId;
    /**
     * Copied from the selected bank entry; false routes payment through bankLink instead of a
     * server request.
     */
    private boolean bankEnabled;
    private String bankLink;
    private List<AdvancePaymentBankInfoList> bankInfoList;
    String[] addCreditValues;
    long amount;

    public BillingAddCreditFragment() {
    }

    /**
     * onCreateView reads this argument, so instances need arguments set the way this factory sets
     * them.
     */
    public static BillingAddCreditFragment newInstance(Boolean showHeader) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("showHeader", showHeader);
        BillingAddCreditFragment fragment = new BillingAddCreditFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        CoordinatorLayout view = (CoordinatorLayout) inflater.inflate(R.layout.fragment_billing_add_credit, container, false);
        // Views must be injected before any field below is used.
        ButterKnife.inject(this, view);
        if (Boolean.valueOf(getArguments().getBoolean("showHeader"))) {
            headerText.setText(getResources().getString(R.string.billing_add_credit));
            headerLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DrawerMainPageFragment.showPage(1, (Bundle) null);
                }
            });
        } else
            headerLayout.setVisibility(View.GONE);

        // Content stays hidden until the amounts request returns code "0", which shows it.
        mainContent.setVisibility(View.INVISIBLE);
        billId = Application.getUserType();
        billType = Application.getPhoneNumber();
        mobileNumber = Application.getOperatorName();

        FadingCircle doubleBounce = new FadingCircle();
        progressView.setIndeterminateDrawable(doubleBounce);

        addCreditValues = getActivity().getResources().getStringArray(R.array.add_credit_value);

        requestBillInfo(billId, mobileNumber);
        amountSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The amount is read from the spinner's adapter, which holds the amounts returned
                // by the server, so the chosen value is the one shown.
                selectedAmount = String.valueOf(adapterView.getItemAtPosition(i));
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // onResume passes Application.rbtSelection to trackScreen, and onCreateView runs first, so
        // the tracked name is this screen's.
        Application.setRbtSelection("Billing_12_addCredit");
        return view;
    }


    /**
     * Builds a name array with the same order and length as bankInfoList. Spinner position i
     * therefore maps to bankInfoList entry i. MyAdapter draws rows from bankInfoList by position,
     * so the names array mainly fixes the row count.
     */
    private void bindBankList(DecryptionResultModel result) {
        String[] bankNames;
        bankInfoList = result.getData().getAdvancePaymentBankList().getAdvancePaymentBankInfoList();
        bankNames = new String[bankInfoList.size()];
        for (int i = 0; i < bankInfoList.size(); i++) {
            bankNames[i] = bankInfoList.get(i).getName();
        }

        MyAdapter myAdapter = new MyAdapter(getActivity(), R.layout.item_spinner_customize, bankNames);
        bankSpinner.setAdapter(myAdapter);
        bankSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int and, long l) {
                // Stores the chosen bank's id, enabled flag and url; submitPayment reads all
                // three.
                bankId = bankInfoList.get(and).getBankId();
                bankEnabled = bankInfoList.get(and).isEnabled();
                bankLink = bankInfoList.get(and).getUrl();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }


    /**
     * Shows the progress view and sends the amounts request. Code "0" reveals the content and
     * fills the amount spinner with the server's amounts. "-614" and "-641" log the user out with
     * the server message, and any other code shows the message in a dialog.
     */
    private void requestBillInfo(String id, String mobileNumber) {
        progressView.setVisibility(View.VISIBLE);
        callBack = new RetrofitCancelCallBack<DecryptionResultModel>() {
            @Override
            protected void handleResult(DecryptionResultModel result, Response response) {
                progressView.setVisibility(View.GONE);
                // Progress is hidden before this check so it never stays on screen; a detached
                // fragment has no activity to build adapters or dialogs with.
                if (getActivity() == null)
                    return;

                switch (result.getReturnCode()) {
                    case "0":
                        mainContent.setVisibility(View.VISIBLE);
                        ArrayAdapter adapter = new ArrayAdapter<String>(getActivity(), R.layout.item_spinner, result.getData().getAdvancePaymentAmounts());
                        amountSpinner.setAdapter(adapter);
                        break;
                    case "-614":
                    case "-641":
                        Application.logoutAndRedirect(result.getMessage());
                        break;
                    default:
                        ResultDialog.showInfo(getActivity(), result.getMessage());
                }
            }

            @Override
            protected void handleFailure(RetrofitError errorMessage) {
                progressView.setVisibility(View.GONE);
                ErrorHandle handle = new ErrorHandle();
                handle.handleError(errorMessage);
            }
        };
        Application.getRestClient().getPaymentService().getAdvancePaymentAmounts(id, mobileNumber, callBack);
    }

    /**
     * The panel slides in over 350 ms, and the scroll to the bottom runs at 380 ms, just after the
     * animation ends, so the finished panel is brought into view.
     */
    private void showPayResponse() {
        YoYo.with(Techniques.SlideInUp)
                .duration(350)
                .playOn(payResponseLayout);
        payResponseLayout.setVisibility(View.VISIBLE);

        new Handler().postDelayed(new Runnable() {
            public void run() {
                scrollView.fullScroll(NestedScrollView.FOCUS_DOWN);
            }
        }, 380);
    }

    /**
     * On code "0" this reveals the pay panel, binds the bank list and keeps the bill and payment
     * ids in fields for submitPayment as well as showing them. Logout and message handling match
     * requestBillInfo.
     */
    public void requestPaymentInfo(String buyType, String billType, String amount, String mobile) {
        progressView.setVisibility(View.VISIBLE);
        callBack = new RetrofitCancelCallBack<DecryptionResultModel>() {
            @Override
            protected void handleResult(DecryptionResultModel result, Response response) {
                progressView.setVisibility(View.GONE);
                switch (result.getReturnCode()) {
                    case "0":
                        showPayResponse();
                        bindBankList(result);
                        billIdValue = result.getData().getBillId();
                        paymentId = result.getData().getPaymentId();
                        billIdText.setText(result.getData().getBillId());
                        paymentIdText.setText(result.getData().getPaymentId());
                        break;
                    case "-614":
                    case "-641":
                        Application.logoutAndRedirect(result.getMessage());
                        break;
                    default:
                        ResultDialog.showInfo(getActivity(), result.getMessage());
                }
            }

            @Override
            protected void handleFailure(RetrofitError errorMessage) {
                progressView.setVisibility(View.GONE);
                ErrorHandle handle = new ErrorHandle();
                handle.handleError(errorMessage);
            }
        };
        Application.getRestClient().getPaymentService().addCredit(buyType, billType, amount, mobile, callBack);
    }

    /**
     * Takes one of two routes, chosen by bankEnabled from the bank selection. An enabled bank gets
     * a payment request carrying the fixed "4" and the return URL; on code "0" the cached
     * "/initPaymentRequest" entry is invalidated and the returned token is appended directly to
     * Constants.advancePaymentMidpageUrl and opened. A bank that is not enabled has its own link
     * opened with no request sent.
     */
    public void submitPayment(String buyType, String billType, String paymentId, String billId, String bankId, String operator) {
        progressView.setVisibility(View.VISIBLE);
        callBack = new RetrofitCancelCallBack<DecryptionResultModel>() {
            @Override
            protected void handleResult(DecryptionResultModel result, Response response) {
                progressView.setVisibility(View.GONE);
                if (getActivity() == null)
                    return;

                switch (result.getReturnCode()) {
                    case "0":
                        Cache.invalidateCache("/initPaymentRequest");

                        try {
                            openPaymentUrl(Constants.advancePaymentMidpageUrl + result.getData().getPaymentToken());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        break;
                    case "-614":
                    case "-641":
                        Application.logoutAndRedirect(result.getMessage());
                        break;
                    default:
                        ResultDialog.showInfo(getActivity(), result.getMessage());
                }
            }

            @Override
            protected void handleFailure(RetrofitError errorMessage) {
                progressView.setVisibility(View.GONE);
                ErrorHandle handle = new ErrorHandle();
                handle.handleError(errorMessage);
            }
        };
        // banks that are not enabled for direct payment are opened through their own link
        if (bankEnabled)
            Application.getRestClient().getPaymentService().initPaymentRequest(buyType, billType, paymentId, billId, bankId, operator, "4", "exampleapp://payment/addcredit", callBack);
        else
            try {
                openPaymentUrl(bankLink);
            } catch (IOException e) {
                e.printStackTrace();
            }
    }

    /**
     * Hides the pay panel first so a new response slides it in again. The amount text goes through
     * parseInt and back to a string, so "5000" is sent as "5000"; text that is not an integer
     * makes parseInt throw. billId is passed as the buyType argument.
     */
    void onAddCreditClick() {
        AdTrace.trackEvent(EnumAdtraceEventItem.add_credit.getEvent());
        payResponseLayout.setVisibility(View.GONE);
        if ((selectedAmount == null) || (selectedAmount.equals(""))) {
            Toast.makeText(getActivity(), R.string.error_amount_not_valid, Toast.LENGTH_SHORT).show();
        } else {
            amount = Integer.parseInt(selectedAmount);
            requestPaymentInfo(billId,
                    billType,
                    String.valueOf(amount),
                    mobileNumber);
        }
    }

    public void openPaymentUrl(String url) throws IOException {
        OpenUrl.open(getActivity(), url);

    }


    /**
     * Until requestPaymentInfo succeeds and a bank is selected, these fields keep their defaults
     * of null and false.
     */
    void onBankLinkClick() {
        submitPayment(billId,
                billType,
                paymentId,
                billIdValue,
                bankId,
                mobileNumber
        );
    }

    void onInfoClick() {
        ResultDialog.showInfo(getActivity(), getActivity().getResources().getString(R.string.general_buy_add_credit));
    }

    void onFabClick() {
        // Passes the screen title, the code "b9" and the post-paid SIM type to BaseFragment's
        // showMessage.
        showMessage(R.string.billing_add_credit, "b9", SimType.POST_PAID);
    }

    /**
     * Flags only the most recent request's callback as cancelled; callbacks it replaced are not
     * flagged.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (callBack != null) {
            callBack.setCancelled(true);
            progressView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Application.trackScreen(Application.rbtSelection);
    }

    /**
     * Both the closed spinner and its drop-down use getCustomView. A new row is inflated on every
     * call and convertView is not reused. Row text and logo come from bankInfoList by position, so
     * the list must match the one used to build the adapter.
     */
    public class MyAdapter extends ArrayAdapter<String> {

        public MyAdapter(Context context, int textViewResourceId, String[] objects) {
            super(context, textViewResourceId, objects);
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            return getCustomView(position, convertView, parent);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return getCustomView(position, convertView, parent);
        }

        public View getCustomView(int position, View convertView, ViewGroup parent) {
            View row = getActivity().getLayoutInflater().inflate(R.layout.item_spinner_customize_rlt, parent, false);
            TextView title = row.findViewById(R.id.text_spinner_customize_bankName);
            title.setText(bankInfoList.get(position).getName());
            final ImageView icon = row.findViewById(R.id.image_spinner_customize_bankIcon);
            // A logo loads only for a non-null, non-empty URL, with the placeholder shown until it
            // arrives; otherwise the icon keeps what the row layout sets.
            if (bankInfoList.get(position).getLogoUrl() != null && !bankInfoList.get(position).getLogoUrl().equals(""))
                Picasso.get()
                        .load(bankInfoList.get(position).getLogoUrl())
                        .placeholder(R.drawable.ic_information)
                        .into(icon, new Callback() {
                            @Override
                            public void onSuccess() {
                            }

                            @Override
                            public void onError(Exception e) {
                            }
                        });
            return row;
        }
    }


}
