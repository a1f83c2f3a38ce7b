/*
 * Lets a user redeem a scratched charge card by sending its serial and a fifteen-character PIN,
 * once the server confirms the feature is open to them. onCreateView binds the views, sets up the
 * text watchers and the web view, then starts a status check whose success reveals the form.
 * submitPin builds the PIN from the per-digit boxes and starts the purchase call. Both network
 * calls share one cancellable callback field, which onPause cancels and onResume may restart. Two
 * links load fixed help pages into an embedded web view beside the form.
 */
package ir.nortetec.ecareapp.Fragments.BillingFragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.InjectView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.ybq.android.spinkit.SpinKitView;
import com.github.ybq.android.spinkit.sprite.Sprite;
import com.github.ybq.android.spinkit.style.FadingCircle;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ir.nortetec.ecareapp.App.Application;
import ir.nortetec.ecareapp.Dialog.ResultDialog;
import ir.nortetec.ecareapp.Fragments.BaseFragment;
import ir.nortetec.ecareapp.Fragments.IPrePaidPage;
import ir.nortetec.ecareapp.Models_Main.DecryptionResultModel;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.Rest.RetrofitCancelCallBack;
import ir.nortetec.ecareapp.Utils.Constants;
import ir.nortetec.ecareapp.Utils.ErrorHandle;
import ir.nortetec.ecareapp.Utils.MciWebViewClient;
import ir.nortetec.ecareapp.Utils.SimType;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * A prepaid billing page built on BaseFragment. ButterKnife binds every view field in
 * onCreateView, so no method may touch them before that runs.
 */
public class BillingUseDefacedPinFragment extends BaseFragment implements IPrePaidPage {

    /**
     * Card serial typed by the user. submitPin refuses to send while it is empty.
     */
    @InjectView(R.id.edittext_buy_charge_card_by_defaced_pin_pin)
    EditText serialInput;
    /**
     * The fifteen one-character PIN boxes, in order. Each box has a watcher that copies its
     * character into the matching pinValue field and moves focus to the next box.
     */
    @InjectView(R.id.edittext_defaced_pin_1)
    EditText pinDigit1;
    @InjectView(R.id.edittext_defaced_pin_2)
    EditText pinDigit2;
    @InjectView(R.id.edittext_defaced_pin_3)
    EditText pinDigit3;
    @InjectView(R.id.edittext_defaced_pin_4)
    EditText pinDigit4;
    @InjectView(R.id.edittext_defaced_pin_5)
    EditText pinDigit5;
    @InjectView(R.id.edittext_defaced_pin_6)
    EditText pinDigit6;
    @InjectView(R.id.edittext_defaced_pin_7)
    EditText pinDigit7;
    @InjectView(R.id.edittext_defaced_pin_8)
    EditText pinDigit8;
    @InjectView(R.id.edittext_defaced_pin_9)
    EditText pinDigit9;
    @InjectView(R.id.edittext_defaced_pin_10)
    EditText pinDigit10;
    @InjectView(R.id.edittext_defaced_pin_11)
    EditText pinDigit11;
    @InjectView(R.id.edittext_defaced_pin_12)
    EditText pinDigit12;
    @InjectView(R.id.edittext_defaced_pin_13)
    EditText pinDigit13;
    @InjectView(R.id.edittext_defaced_pin_14)
    EditText pinDigit14;
    @InjectView(R.id.edittext_defaced_pin_15)
    EditText pinDigit15;
    /**
     * Shows one of the two help pages, loaded by the link handlers at the end of the class.
     */
    @InjectView(R.id.web_view_buy_charge_defaced_link)
    WebView webView;
    /**
     * Opens the PIN instructions. It is hidden once a help page is shown in the web view.
     */
    @InjectView(R.id.fab_buy_charge_card_by_defaced_pin)
    FloatingActionButton floatingButton;
    /**
     * Spinner that takes the submit button's place while a purchase request runs.
     */
    @InjectView(R.id.progress_buy_charge_card_by_defaced_pin)
    SpinKitView buttonLoader;
    /**
     * Spinner covering the page during the status check. onPause reads its visibility to tell
     * whether that check was interrupted.
     */
    @InjectView(R.id.progress_buy_charge_card_by_defaced_pin_main)
    SpinKitView pageLoader;
    @InjectView(R.id.button_buy_charge_card_by_defaced_pin)
    Button submitButton;
    /**
     * Form content. Only a status check that returns code "0" with isBlocked not true makes it
     * visible.
     */
    @InjectView(R.id.n_scroll_buy_charge_card_by_defaced_pin)
    NestedScrollView contentScroll;


    // An empty digit is held as "."
    private String pinValue1 = ".";
    /**
     * Each pinValue field holds exactly one character, either the box's single entry or ".". The
     * joined PIN is therefore always fifteen characters long.
     */
    private String pinValue2 = ".";
    private String pinValue3 = ".";
    private String pinValue4 = ".";
    private String pinValue5 = ".";
    private String pinValue6 = ".";
    private String pinValue7 = ".";
    private String pinValue8 = ".";
    private String pinValue9 = ".";
    private String pinValue10 = ".";
    private String pinValue11 = ".";
    private String pinValue12 = ".";
    private String pinValue13 = ".";
    private String pinValue14 = ".";
    private String pinValue15 = ".";
    /**
     * These three are read once in onCreateView from Application. They are passed unchanged, in
     * this order, to both service calls.
     */
    private String msisdn;
    private String authKey;
    private String clientCode;
    /**
     * Callback of the most recent request, whether status check or purchase. Each new request
     * overwrites it, so onPause can only cancel the latest one.
     */
    private RetrofitCancelCallBack<DecryptionResultModel> pendingCallback;
    /**
     * Set in onPause when a status check still had its loader showing. onResume clears it and
     * sends the check again.
     */
    private boolean statusCheckCancelled = false;


    @SuppressLint("SetJavaScriptEnabled")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // The views are inflated and injected before any line below touches a bound field.
        CoordinatorLayout view = (CoordinatorLayout) inflater.inflate(R.layout.fragment_billing_buy_charge_card_by_defaced_pin, container, false);
        ButterKnife.inject(this, view);
        msisdn = Application.getUserType();
        authKey = Application.getPhoneNumber();
        clientCode = Application.getOperatorName();
        // Each SpinKitView gets its own FadingCircle instance rather than sharing one sprite.
        Sprite doubleBounce = new FadingCircle();
        buttonLoader.setIndeterminateDrawable(doubleBounce);
        Sprite pageShadeLoader = new FadingCircle();
        pageLoader.setIndeterminateDrawable(pageShadeLoader);
        addPinTextWatchers();
        // JavaScript is enabled for the help pages, while access to local files stays off.
        // MciWebViewClient receives the web view's page callbacks.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAllowFileAccess(false);
        webView.setWebViewClient(new MciWebViewClient());
        // Records an analytics event each time the page's view is created.
        Application.logEvent("Billing_29_buyChargeCard_by_defaced_pin", null);
        // The status check starts on every view creation, so the form appears only after the
        // server answers.
        sendChargeRequest(msisdn, authKey, clientCode);

        return view;
    }

    /**
     * Applies one pattern to all fifteen boxes. On each change, a box holding exactly one
     * character stores it and sends focus onward. Any other length, such as empty after a delete,
     * resets its value to ".".
     */
    private void addPinTextWatchers() {
        pinDigit1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Example: typing 7 gives length 1, so pinValue1 becomes "7" and focus jumps to
                // box 2. Deleting it gives length 0, and pinValue1 returns to ".".
                if (pinDigit1.getText().toString().length() == 1){
                    pinValue1 = pinDigit1.getText().toString();
                    // Only the first box also marks the next box as selected; the others just
                    // request focus.
                    pinDigit2.requestFocus();
                    pinDigit2.setSelected(true);
                } else pinValue1 = ".";
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        pinDigit2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (pinDigit2.getText().toString().length() == 1){
                    pinValue2 = pinDigit2.getText().toString();
                    pinDigit3.requestFocus();
                } else pinValue2 = ".";
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        pinDigit3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (pinDigit3.getText().toString().length() == 1){
                    pinValue3 = pinDigit3.getText().toString();
                    pinDigit4.requestFocus();
                } else pinValue3 = ".";

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        pinDigit4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (pinDigit4.getText().toString().length() == 1){
                    pinValue4 = pinDigit4.getText().toString();
                    pinDigit5.requestFocus();
                } else pinValue4 = ".";

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        pinDigit5.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (pinDigit5.getText().toString().length() == 1){
                    pinValue5 = pinDigit5.getText().toString();
                    pinDigit6.requestFocus();
                } else pinValue5 = ".";

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        pinDigit6.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (pinDigit6.getText().toString().length() == 1){
                    pinValue6 = pinDigit6.getText().toString();
                    pinDigit7.requestFocus();
                } else pinValue6 = ".";

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        pinDigit7.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (pinDigit7.getText().toString().length() == 1){
                    pinValue7 = pinDigit7.getText().toString();
                    pinDigit8.requestFocus();
                } else pinValue7 = ".";

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        pinDigit8.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (pinDigit8.getText().toString().length() == 1){
                    pinValue8 = pinDigit8.getText().toString();
                    pinDigit9.requestFocus();
                } else pinValue8 = ".";

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        pinDigit9.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (pinDigit9.getText().toString().length() == 1){
                    pinValue9 = pinDigit9.getText().toString();
                    pinDigit10.requestFocus();
                } else pinValue9 = ".";

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        pinDigit10.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (pinDigit10.getText().toString().length() == 1){
                    pinValue10 = pinDigit10.getText().toString();
                    pinDigit11.requestFocus();
                } else pinValue10 = ".";

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        pinDigit11.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (pinDigit11.getText().toString().length() == 1){
                    pinValue11 = pinDigit11.getText().toString();
                    pinDigit12.requestFocus();
                } else pinValue11 = ".";

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        pinDigit12.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (pinDigit12.getText().toString().length() == 1){
                    pinValue12 = pinDigit12.getText().toString();
                    pinDigit13.requestFocus();
                } else pinValue12 = ".";

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        pinDigit13.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (pinDigit13.getText().toString().length() == 1){
                    pinValue13 = pinDigit13.getText().toString();
                    pinDigit14.requestFocus();
                } else pinValue13 = ".";

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        pinDigit14.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (pinDigit14.getText().toString().length() == 1){
                    pinValue14 = pinDigit14.getText().toString();
                    pinDigit15.requestFocus();
                } else pinValue14 = ".";

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        pinDigit15.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The last box has no successor, so it only stores its character and keeps focus.
                if (pinDigit15.getText().toString().length() == 1){
                    pinValue15 = pinDigit15.getText().toString();
                } else pinValue15 = ".";

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Cancels the pending callback so its result no longer updates this page. It also puts the
     * submit button back in case a purchase was running.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (pendingCallback != null) {
            pendingCallback.setCancelled(true);
            // Records whether the interrupted request was the status check, the only one that
            // shows pageLoader. A purchase in flight leaves this false and is not resent. A
            // finished check has already hidden the loader, so it is not repeated either.
            statusCheckCancelled = pageLoader.getVisibility() == View.VISIBLE;
            buttonLoader.setVisibility(View.GONE);
            submitButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports the screen to tracking on every resume, not only the first.
        Application.trackScreen(Application.rbtSelection);
        // Re-runs only an interrupted status check; otherwise the form keeps its current state.
        if (statusCheckCancelled) {
            statusCheckCancelled = false;
            sendChargeRequest(msisdn, authKey, clientCode);
        }
    }

    /**
     * Runs from onCreateView, and again on resume when a pause cancelled it, to ask whether this
     * user may use the defaced-PIN purchase. The page loader covers the screen until a result or
     * failure arrives.
     */
    public void sendChargeRequest(String msisdn, String authKey, String clientCode) {
        // Shown before the call and hidden again in both the result path and the failure path.
        pageLoader.setVisibility(View.VISIBLE);
        // Stored in pendingCallback so onPause can cancel it.
        pendingCallback = new RetrofitCancelCallBack<DecryptionResultModel>() {
            @Override
            protected void handleResult(DecryptionResultModel dataModel, Response response) {
                String errorEntryMessage = "";
                // Codes "-614" and "-641" share one branch by falling through, and both log the
                // user out with the server message. Any other code besides "0" shows that message
                // in a dialog and leaves the form hidden.
                switch (dataModel.getReturnCode()) {
                    case "0":
                        // Code "0" reveals the form unless isBlocked reads as true. When it does,
                        // the blocked message is shown in a dialog instead and the form stays
                        // hidden.
                        if (!Boolean.valueOf(dataModel.getData().getIsBlocked())) {
                            contentScroll.setVisibility(View.VISIBLE);
                        } else {
                            ResultDialog.showInfo(getActivity(), dataModel.getData().getBlockedMessage());
                        }
                        break;

                    case "-614":

                    case "-641":
                        errorEntryMessage = dataModel.getMessage();
                        Application.logoutAndRedirect(errorEntryMessage);
                        break;

                    default:
                        errorEntryMessage = dataModel.getMessage();
                        ResultDialog.showInfo(getActivity(), errorEntryMessage);
                        break;
                }
                // Runs after every result branch, including the logout one.
                pageLoader.setVisibility(View.GONE);
            }

            @Override
            protected void handleFailure(RetrofitError error) {
                pageLoader.setVisibility(View.GONE);
                // Failures go to ErrorHandle, and the form keeps whatever visibility it had.
                new ErrorHandle().handleError(error);
            }
        };
        // Arguments are passed in the same order in which the fields were read from Application.
        Application.getRestClient().getPaymentService().checkDefacedPinStatus(msisdn, authKey, clientCode, pendingCallback);
    }

    /**
     * Sends the assembled PIN and the serial. The button is swapped for its spinner until a result
     * or failure arrives, and the new callback replaces pendingCallback.
     */
    public void sendPurchaseRequest(String msisdn, String authKey, String pin, String serial, String clientCode) {
        buttonLoader.setVisibility(View.VISIBLE);
        submitButton.setVisibility(View.GONE);
        pendingCallback = new RetrofitCancelCallBack<DecryptionResultModel>() {
            @Override
            protected void handleResult(DecryptionResultModel dataModel, Response response) {
                String errorEntryMessage = "";
                // Success and unknown codes both just show the server message in a dialog. Codes
                // "-614" and "-641" fall through to a logout, as in the status check.
                switch (dataModel.getReturnCode()) {
                    case "0":
                        errorEntryMessage = dataModel.getMessage();
                        ResultDialog.showInfo(getActivity(), errorEntryMessage);
                        break;

                    case "-614":

                    case "-641":
                        errorEntryMessage = dataModel.getMessage();
                        Application.logoutAndRedirect(errorEntryMessage);
                        break;

                    default:
                        errorEntryMessage = dataModel.getMessage();
                        ResultDialog.showInfo(getActivity(), errorEntryMessage);
                        break;
                }
                // Restoring the button after every outcome lets the user retry or submit another
                // card.
                buttonLoader.setVisibility(View.GONE);
                submitButton.setVisibility(View.VISIBLE);
            }

            @Override
            protected void handleFailure(RetrofitError error) {
                // The button is restored on failure too, before the error is handled.
                buttonLoader.setVisibility(View.GONE);
                submitButton.setVisibility(View.VISIBLE);
                new ErrorHandle().handleError(error);
            }
        };
        Application.getRestClient().getPaymentService().useDefacedPin(msisdn, authKey, pin, serial, clientCode, pendingCallback);
    }

    @OnClick(R.id.button_buy_charge_card_by_defaced_pin)
    void submitPin() {

        // Joins the fifteen single-character values. For example, if only boxes 1 and 2 hold 4 and
        // 9, the PIN is "49" followed by thirteen dots, still fifteen characters.
        String defacedPin = pinValue1 + pinValue2 + pinValue3 + pinValue4 + pinValue5 + pinValue6 + pinValue7 + pinValue8 +
                pinValue9 + pinValue10 + pinValue11 + pinValue12 + pinValue13 + pinValue14 +
                pinValue15;
        // The serial is checked first, so an empty serial shows its own message even when the PIN
        // is also empty.
        if (serialInput.getText().toString().equals("") || serialInput.getText().toString() == null) {
            Toast.makeText(getActivity(), getString(R.string.validation_defaced_pin_2)
                    , Toast.LENGTH_SHORT).show();
        } else {
            // Every digit still empty
            if (!defacedPin.equals("...............")) {

                // A partly filled PIN is sent with its dots in place; only a fully empty one is
                // stopped here.
                sendPurchaseRequest(msisdn, authKey, defacedPin, serialInput.getText().toString(), clientCode);

            } else {

                // Reached only when no box holds a character and the serial is known to be
                // non-empty.
                Toast.makeText(getActivity(), getString(R.string.validation_defaced_pin)
                        , Toast.LENGTH_SHORT).show();
            }
        }
    }

    @OnClick(R.id.fab_buy_charge_card_by_defaced_pin)
    void openPinInstructions() {
        // Shows the instruction text through BaseFragment.showMessage, with the key "b29" and the
        // prepaid SIM type.
        showMessage(R.string.billing_buy_charge_card_enter_defaced_pin, "b29", SimType.PRE_PAID);
    }

    @OnClick(R.id.text_bill_buy_charge_defaced_link_1)
    void loadHelpPageOne() {
        // Both help links follow the same steps and differ only in the URL constant they load.
        webView.setVisibility(View.VISIBLE);
        webView.loadUrl(Constants.ONLINE_STATE_SITE_URL);
        // The floating button is hidden while a help page is shown, and nothing in this class
        // shows it again.
        floatingButton.setVisibility(View.GONE);
        // Both link handlers set the Application cache flag to true after starting the load.
        Application.setCacheReady(true);

    }

    @OnClick(R.id.text_bill_buy_charge_defaced_link_2)
    void loadHelpPageTwo() {
        webView.setVisibility(View.VISIBLE);
        webView.loadUrl(Constants.CUSTOMER_SERVICE_PHONE_URL);
        floatingButton.setVisibility(View.GONE);
        Application.setCacheReady(true);

    }
}
