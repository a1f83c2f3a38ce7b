/*
 * Converts one of the user's prepaid lines to postpaid. onCreate lists the prepaid lines from the
 * stored account list, and picking one in the adapter sets selectedAcl and enables the confirm
 * button. Confirming opens the terms sheet; accepting it requests a one-time code and opens a code
 * sheet whose entry is kept in otpCode and passed to checkSimStatus. That check either opens a
 * top-up payment for the shortfall, after whose success broadcast the check runs again with the
 * same code, or calls convert, which removes the line from the list and offers a logout and app
 * restart. Every request's observer goes into disposables, which are disposed in onDestroy.
 */
package ir.nortetec.ecareapp.ui.activity.services;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;

import androidx.webkit.WebSettingsCompat;
import androidx.webkit.WebViewFeature;

import ir.nortetec.ecareapp.HomeScreenWidget;
import ir.nortetec.ecareapp.MciApp;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.ClickTracker;
import ir.nortetec.ecareapp.data.model.ResultWithOutData;
import ir.nortetec.ecareapp.data.model.auth.LoginData;
import ir.nortetec.ecareapp.data.model.login.OtpRequestBodyForMciServices;
import ir.nortetec.ecareapp.data.model.config.ConfigResult;
import ir.nortetec.ecareapp.data.model.payment.BuyChargeByWalletRequestBody;
import ir.nortetec.ecareapp.ui.activity.BaseActivity;
import ir.nortetec.ecareapp.ui.activity.LauncherActivity;
import ir.nortetec.ecareapp.ui.adapter.AclAdapter;
import ir.nortetec.ecareapp.ui.fragment.ConditionWebViewBottomSheet;
import ir.nortetec.ecareapp.ui.fragment.payment.ChoosingTypeOfPaymentFragment;

import java.util.ArrayList;
import java.util.Objects;

import android.content.Context;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;
import ir.nortetec.ecareapp.data.model.operator_service.PreToPostStatusResult;
import ir.nortetec.ecareapp.ui.fragment.OtpBottomSheet;
import ir.nortetec.ecareapp.ui.listener.ActivationListener;
import ir.nortetec.ecareapp.ui.widgets.LoadingButton;
import androidx.fragment.app.FragmentTransaction;

import ir.nortetec.ecareapp.utils.AnalyticsTracker;
import ir.nortetec.ecareapp.utils.PreferenceStore;
import ir.nortetec.ecareapp.utils.RulesDialog;
import ir.nortetec.ecareapp.data.api.RequestFactory;
import ir.nortetec.ecareapp.data.api.DataManager;
import ir.nortetec.ecareapp.data.api.SimStatusRequest;
import ir.nortetec.ecareapp.ui.model.services.OtpType;
import ir.nortetec.ecareapp.ui.sim.SimType;
import ir.nortetec.ecareapp.ui.model.services.RechargeType;
import ir.nortetec.ecareapp.ui.model.PurchaseType;
import ir.nortetec.ecareapp.ui.enums.RulesSource.RulesType;
import ir.nortetec.ecareapp.ui.common.ConditionWebViewClient;
import ir.nortetec.ecareapp.helper.ConfirmationDialog;
import ir.nortetec.ecareapp.ui.listener.AclSelectionListener;
import ir.nortetec.ecareapp.ui.listener.DialogActionListener;
import ir.nortetec.ecareapp.utils.DeviceUtils;
import ir.nortetec.ecareapp.utils.AppUtils;
import ir.nortetec.ecareapp.utils.CommonUtils;

public class ConvertToPostPaidActivity extends BaseActivity implements AclSelectionListener, View.OnClickListener {

    /**
     * Used as the screen name when clicks are logged.
     */
    public static final String TAG = ConvertToPostPaidActivity.class.getSimpleName();


    /**
     * The lines from allAcls whose sim type is prepaid; the adapter shows this same list, so any
     * removal here must be followed by adapter notifications.
     */
    public ArrayList<LoginData.Result.Data.Acl> prepaidAcls;
    /**
     * Every stored line, read once in onCreate from the ACL preference.
     */
    public ArrayList<LoginData.Result.Data.Acl> allAcls;
    public AclAdapter aclAdapter;
    public Unbinder unbinder;
    /**
     * Listens for the local broadcast sent after a successful top-up; it is registered in onCreate
     * and unregistered in onDestroy.
     */
    public BroadcastReceiver successReceiver;
    /**
     * Kept in a field so the dialog's own confirm handler can dismiss it.
     */
    public ConfirmationDialog dialog;
    /**
     * The line picked in the list; null until onAclSelected runs, and read by the code request,
     * the status check, the conversion and the top-up screen.
     */
    public LoginData.Result.Data.Acl selectedAcl;
    /**
     * Collects each request observer so onDestroy can dispose any request still pending.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    /** The one-time code the user entered; the conversion is sent with it (again after a top-up). */
    public String otpCode;
    /**
     * The code entry sheet; checkSimStatus stops its button spinner and closes it, and it stays
     * null until the terms are accepted.
     */
    public OtpBottomSheet otpSheet;
    public int counter;

    @BindView(R.id.recycler_view_convert_to_post_paid_activity)
    public RecyclerView recyclerView;
    @BindView(R.id.toolbar_title_tv)
    public TextView titleTv;
    @BindView(R.id.confirmation_btn_convert_to_post_paid_activity)
    public MaterialButton preToPostConfirmationBtn;
    @BindView(R.id.empty_iv_convert_to_post_paid_activity)
    public ImageView emptyIv;
    @BindView(R.id.empty_tv_convert_to_post_paid_activity)
    public TextView emptyTv;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_convert_to_post_paid);
        // Binds the annotated views and click handlers; the returned Unbinder is released in
        // onDestroy.
        unbinder = ButterKnife.bind(this, getWindow().getDecorView());


        allAcls = (ArrayList) PreferenceStore.getList(ConvertToPostPaidActivity.this, PreferenceStore.PreferenceKey.ACL, LoginData.Result.Data.Acl.class);
        prepaidAcls = new ArrayList<>();

        // Keeps only the lines whose getSimType() string equals SimType.PREPAID.toString(); the
        // comparison is case-sensitive.
        for (LoginData.Result.Data.Acl acl : allAcls) {
            if (acl.getSimType().equals(SimType.PREPAID.toString())) {
                prepaidAcls.add(acl);
            }
        }

        // With no prepaid line, the empty image and text replace the list and the confirm button,
        // so the conversion flow cannot be started.
        if (prepaidAcls.size() == 0) {
            emptyIv.setVisibility(View.VISIBLE);
            emptyTv.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            preToPostConfirmationBtn.setVisibility(View.GONE);
        }

        // The adapter starts with an empty selected number and reports each pick back through
        // onAclSelected.
        aclAdapter = new AclAdapter(prepaidAcls, "", this);
        recyclerView.setAdapter(aclAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The receiver reads otpCode and selectedAcl when the broadcast arrives, so both must
        // still hold the values used in the first status check.
        successReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // the credit was topped up: the conversion is asked for again with the same code
                checkSimStatus(ConvertToPostPaidActivity.this, otpCode);
            }
        };
        LocalBroadcastManager.getInstance(this).registerReceiver(
                successReceiver,
                new IntentFilter("success_charging_pre_to_post"));
        titleTv.setText(getString(R.string.convert_to_post_paid));

        applyStatusBarColor();


        AnalyticsTracker.logScreenView("ConvertToPostPaid");
        AnalyticsTracker.logEvent("pre_to_post");
    }


    @OnClick({R.id.confirmation_btn_convert_to_post_paid_activity,
            R.id.toolbar_back_iv,
            R.id.rules_btn_rules_layout})
    @Override
    public void onClick(View v) {
        // Returns early, before any logging, when BaseActivity's isClickAllowed refuses the click.
        if (!isClickAllowed()) {
            return;
        }
        // Logs the clicked view's full resource entry name together with this screen's TAG.
        AnalyticsTracker.logClick(new ClickTracker(v.getResources().getResourceName(v.getId()), TAG));
        switch (v.getId()) {
            case R.id.toolbar_back_iv:
                onBackPressed();
                break;
            case R.id.confirmation_btn_convert_to_post_paid_activity:
                AnalyticsTracker.logScreenView("PreToPostConfirmationBottomSheet");
                AnalyticsTracker.logEvent("pre_to_post_confirmation");

                // Reads the conversion terms from the config held by MciApp, which must already be
                // loaded at this point.
                ConfigResult.Result.Data.RolesAndCaptions rolesAndCaptions = MciApp.instance.getConfigResult().getResult().getData().getRolesAndCaptions();
                ConditionWebViewBottomSheet bottomSheet = new ConditionWebViewBottomSheet(this);
                // Submit starts disabled, and the check below applies that to the button before
                // the sheet is shown.
                bottomSheet.submitEnabled = false;
                String preToPost = rolesAndCaptions.getPreToPost();
                String hint = getString(R.string.convert_to_post_paid_hint);
                String submitTitle = getString(R.string.convert_to_post_paid);
                getString(R.string.rules_and_captions);
                bottomSheet.content = preToPost;
                bottomSheet.hint = hint;
                bottomSheet.submitTitle = submitTitle;
                WebView webView = (WebView) bottomSheet.findViewById(R.id.rules_webview);
                if (!bottomSheet.submitEnabled) {
                    bottomSheet.submitBtn.setEnabled(false);
                }
                // In dark mode the WebView is forced dark where that is supported; otherwise it is
                // asked to prefer the page's own dark theme. Only in this mode is
                // ConditionWebViewClient attached.
                if (PreferenceStore.getBoolean(bottomSheet.getContext(), PreferenceStore.PreferenceKey.DARK_MODE, false)) {
                    if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
                        WebSettingsCompat.setForceDark(webView.getSettings(), WebSettingsCompat.FORCE_DARK_ON);
                    } else if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK_STRATEGY)) {
                        WebSettingsCompat.setForceDarkStrategy(webView.getSettings(), WebSettingsCompat.DARK_STRATEGY_PREFER_WEB_THEME_OVER_USER_AGENT_DARKENING);
                    }
                    webView.setWebViewClient(new ConditionWebViewClient(bottomSheet, webView));
                }
                // Wraps the config HTML in a page that loads the bundled font from the app assets
                // and justifies small text; with a null base URL the page loads as about:blank.
                String html = new StringBuilder("<html><head><style type=\"text/css\">@font-face {font-family: MyFont;src: url(\"file:///android_asset/fonts/iran_sans.ttf\")}body {font-family: MyFont;font-size: small;text-align: justify;}</style></head><body>").append(bottomSheet.content).append("</body></html>").toString();
                webView.getSettings().setJavaScriptEnabled(true);
                webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
                bottomSheet.submitBtn.setText(bottomSheet.submitTitle);
                bottomSheet.rulesHintTv.setText(bottomSheet.hint);
                bottomSheet.show();
                // Set after show(); it runs when the sheet reports acceptance. It needs
                // selectedAcl to be non-null, because it reads that line's number twice.
                bottomSheet.actionListener = () -> {
                    // terms accepted: a one-time code goes to the picked line and is asked for
                    requestOtp(selectedAcl.getMsisdn());
                    otpSheet = new OtpBottomSheet(ConvertToPostPaidActivity.this);
                    otpSheet.headerText = getString(R.string.convert_to_post_paid);
                    // Each entered code is first stored in otpCode, so a later top-up broadcast
                    // can resend the same code.
                    otpSheet.presenter = new ActivationListener<String, LoadingButton>() {
                        @Override
                        public void onActivate(String code, LoadingButton button) {
                            otpCode = code;
                            checkSimStatus(ConvertToPostPaidActivity.this, code);
                        }
                    };
                    // The placeholder xx in the prompt is replaced with the number plus a leading
                    // zero, e.g. 9123456789 becomes 09123456789.
                    otpSheet.showOtpDialog(getString(R.string.enter_otp_pre_to_post).replace("xx", "0" + selectedAcl.getMsisdn()),
                            getString(R.string.confirm));
                };
                break;
            case R.id.rules_btn_rules_layout:
                AnalyticsTracker.logScreenView("ConvertToPostPaidRulesBottomSheet");
                AnalyticsTracker.logEvent("pre_to_post_rules");
                // Shows the pre-to-post rules in a dialog; this does not touch the selection or
                // the conversion flow.
                new RulesDialog(this, RulesType.PRE_TO_POST).showDialog();
                break;
        }
    }

    @Override
    public void onAclSelected(Object item) {
        AnalyticsTracker.logClick(new ClickTracker("convert_to_postpaid_item_selected", TAG));
        selectedAcl = (LoginData.Result.Data.Acl) item;
        selectedAcl.getMsisdn();
        selectedAcl.getId();
        // Stores the zero-prefixed number as the adapter's selection and redraws every row so the
        // change shows across the list.
        aclAdapter.selectedMsisdn = "0".concat(selectedAcl.getMsisdn());
        aclAdapter.notifyDataSetChanged();
        // Enables confirmation now that selectedAcl, which the confirm flow reads, is set.
        preToPostConfirmationBtn.setEnabled(true);
    }

    /**
     * Asks the operator service to send a pre2post one-time code to phone. The loading dialog
     * shown here is dismissed on both success and error; the code itself is typed into the code
     * sheet later and is not returned here.
     */
    public final void requestOtp(String phone) {
        showLoadingDialog();
        AnalyticsTracker.logScreenView("PreToPostOtpBottomSheet");
        AnalyticsTracker.logEvent("pre_to_post_otp");
        OtpRequestBodyForMciServices otpRequestBody = new OtpRequestBodyForMciServices();
        otpRequestBody.setOtpPhoneNumber(phone);
        otpRequestBody.setAppcode("YOUR_APP_CODE");
        // The values carry the line's number again as the service parameter, separate from the
        // phone the code is sent to.
        otpRequestBody.setValues(new OtpRequestBodyForMciServices.Values(selectedAcl.getMsisdn()));
        String key = OtpType.pre2post.toString();
        Single<ResultWithOutData> request = DataManager.getInstance().getOperatorService().requestServiceOtp(key, otpRequestBody);
        Scheduler scheduler = Schedulers.io();
        DisposableSingleObserver observer = new DisposableSingleObserver() {
            @Override
            public void onSuccess(Object result) {
                ResultWithOutData data = (ResultWithOutData) result;
                new StringBuilder("requestForOtp : onSuccess: data :").append(data.getResult().getData()).toString();
                dismissLoadingDialog();
            }

            @Override
            public void onError(Throwable e) {
                showErrorMessage(e);
                dismissLoadingDialog();
                e.toString();
                e.printStackTrace();
            }
        };
        // The network work and its disposal run on the io scheduler; callbacks come back on the
        // main thread because they touch dialogs.
        request.subscribeOn(scheduler).unsubscribeOn(scheduler).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        // Added so onDestroy disposes it if the request is still running.
        disposables.add(observer);
    }

    /**
     * Builds the success dialog, whose confirm button logs out and restarts the app.
     */
    public final void showSuccessDialog() {
        String message = getString(R.string.successful_convert_to_post_paid);
        String btnConfirmTitle = getString(R.string.exit_and_login_);
        dialog = new ConfirmationDialog(ConvertToPostPaidActivity.this, message,
                btnConfirmTitle, new DialogActionListener() {
            @Override
            public void onConfirm() {
                dialog.dismiss();
                // SHOW_DEEP_LINK is set before the restart so the next launch can read it.
                PreferenceStore.putBoolean(MciApp.instance.getApplicationContext(),
                        PreferenceStore.PreferenceKey.SHOW_DEEP_LINK, true);
                // A loading dialog covers the logout, and both callbacks below dismiss it before
                // calling restartApp.
                showLoadingDialog();
                // the session of the stored SESSION_ID ends
                Single<ResultWithOutData> request = DataManager.getInstance().getAuthService().logout();
                Scheduler scheduler = Schedulers.io();
                Single<ResultWithOutData> retried = CommonUtils.retryWithDelay(2, 2000, CommonUtils.applySchedulers(request.subscribeOn(scheduler), scheduler));
                // logged out or not, the app starts again and asks for a login as a postpaid line
                DisposableSingleObserver<ResultWithOutData> observer = new DisposableSingleObserver<ResultWithOutData>() {
                    @Override
                    public void onSuccess(ResultWithOutData result) {
                        dismissLoadingDialog();
                        restartApp(ConvertToPostPaidActivity.this);
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoadingDialog();
                        restartApp(ConvertToPostPaidActivity.this);
                    }
                };
                retried.subscribe(observer);
                disposables.add(observer);
            }
        });
    }

    /** Sends the conversion of the selected line with the one-time code. */
    public void convert(String otpCode) {
        // Both callbacks dismiss the loading dialog; on error the line stays in the list and the
        // error is shown.
        showLoadingDialog();
        DisposableSingleObserver<ResultWithOutData> observer = new DisposableSingleObserver<ResultWithOutData>() {
            @Override
            public void onSuccess(ResultWithOutData result) {
                // The line is dropped from the list before the success dialog offers the logout.
                dismissLoadingDialog();
                removeSelectedAcl();
                showSuccessDialog();
            }

            @Override
            public void onError(Throwable e) {
                dismissLoadingDialog();
                showErrorMessage(e);
            }
        };
        // Needs selectedAcl set and the code from the code sheet; runs on io, with results
        // delivered on the main thread.
        DataManager.getInstance().getOperatorService().convertToPostpaid(selectedAcl.getMsisdn(), otpCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
        disposables.add(observer);
    }

    /**
     * Removes the converted line from prepaidAcls and tells the adapter. The loop keeps the last
     * row whose number matches selectedAcl; if none matches, the list is shown again unchanged.
     */
    public final void removeSelectedAcl() {
        showLoadingDialog();
        int index = -1;
        recyclerView.setVisibility(View.GONE);
        for (int i = 0; i < prepaidAcls.size(); i++) {
            if (Objects.equals(selectedAcl.getMsisdn(), prepaidAcls.get(i).getMsisdn())) {
                index = i;
            }
        }
        if (index != -1 && prepaidAcls.size() > 0) {
            dismissLoadingDialog();
            recyclerView.setVisibility(View.VISIBLE);
            // Removes by object, while the adapter notifications use the index that was found by
            // number.
            prepaidAcls.remove(selectedAcl);
            // Announces one removed row at index, then marks the rows from index onward as changed
            // so they rebind at their new positions.
            aclAdapter.notifyItemRangeRemoved(index, 1);
            aclAdapter.notifyItemRangeChanged(index, prepaidAcls.size(), null);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            dismissLoadingDialog();
        }
    }

    /**
     * Returns the minAmount of the last top-up type in the config whose minimum is positive, not
     * the largest one. For example, minimums 0, 20000 and 10000 give 10000, and no positive
     * minimum gives 0.
     */
    public final int getMinTopUpAmount() {
        int minAmount = 0;

        for (ConfigResult.Result.Data.TopUpTypes topUpType : MciApp.instance.getConfigResult().getResult().getData().getTopUpTypes()) {
            if (topUpType.getMinAmount() > 0) {
                minAmount = topUpType.getMinAmount();
            }
        }

        return minAmount;
    }

    /**
     * Clears the stored session, asks HomeScreenWidget to refresh through an UPDATE_WIDGET
     * broadcast, then starts LauncherActivity with NEW_TASK and CLEAR_TASK, so every activity in
     * the task, this one included, is removed.
     */
    public static void restartApp(ConvertToPostPaidActivity activity) {
        DeviceUtils.clearSession(activity.getApplicationContext());
        Intent intent = new Intent(activity, HomeScreenWidget.class);
        intent.setAction("UPDATE_WIDGET");
        activity.sendBroadcast(intent);
        intent = new Intent(activity, LauncherActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }

    /**
     * Static, so both the top-up receiver and the code sheet can call it with the activity; it
     * reads activity.selectedAcl, which must be set. SimStatusRequest runs as a callable on io,
     * passes through CommonUtils.handleErrors and retryWithDelayOn, and its result is observed on
     * the main thread.
     */
    public static void checkSimStatus(ConvertToPostPaidActivity activity, String otpCode) {
        RequestFactory requestFactory = DataManager.getInstance().getRequestFactory();
        String msisdn = activity.selectedAcl.getMsisdn();
        Single<PreToPostStatusResult> request = Single.fromCallable(new SimStatusRequest(requestFactory, msisdn));
        Scheduler scheduler = Schedulers.io();
        Single<PreToPostStatusResult> retried = CommonUtils.retryWithDelayOn(2, 2000,
                CommonUtils.handleErrors(requestFactory, CommonUtils.applySchedulers(request.subscribeOn(scheduler), scheduler)), scheduler)
                .observeOn(AndroidSchedulers.mainThread());
        // Converted: the line leaves the list and the user logs in again. Credit short of the
        // postpaid deposit: the missing amount is topped up first.
        DisposableSingleObserver<PreToPostStatusResult> observer = new DisposableSingleObserver<PreToPostStatusResult>() {
            @Override
            public void onSuccess(PreToPostStatusResult result) {
                // The code sheet is closed on every success, including when a top-up comes next;
                // otpSheet is null only if no code sheet has been opened yet.
                if (activity.otpSheet != null) {
                    activity.otpSheet.loadingButton.stopLoading();
                    activity.otpSheet.dismiss();
                }
                // Example: a required amount of 12300 opens the payment screen for that shortfall,
                // while 0 or less goes straight to convert with the same code.
                if (result.getResult().getData().getRequiredAmount() > 0) {
                    openChargeFragment(activity, result.getResult().getData().getRequiredAmount());
                } else {
                    activity.convert(otpCode);
                }
            }

            @Override
            public void onError(Throwable e) {
                // On error the sheet stays open with its spinner stopped, so another code can be
                // entered.
                if (activity.otpSheet != null) activity.otpSheet.loadingButton.stopLoading();
                activity.showErrorMessage(e);
            }
        };
        retried.subscribe(observer);
        activity.disposables.add(observer);
    }

    /**
     * Opens the payment chooser as a full-page fragment to top up the selected line by the
     * shortfall price. The step size is the multipleAmount of the last top-up type whose value is
     * positive.
     */
    public static void openChargeFragment(ConvertToPostPaidActivity activity, Long price) {
        int multipleAmount = 0;
        for (ConfigResult.Result.Data.TopUpTypes topUpType : MciApp.instance.getConfigResult().getResult().getData().getTopUpTypes()) {
            if (topUpType.getMultipleAmount() > 0) {
                multipleAmount = topUpType.getMultipleAmount();
            }
        }
        int minAmount = activity.getMinTopUpAmount();

        // Raise the amount to the minimum top-up, otherwise round it up to the next allowed multiple
        if (price < minAmount) {
            price = (long) minAmount;
        } else if (price % multipleAmount != 0) {
            price = (price / multipleAmount + 1) * multipleAmount;
        }
        ChoosingTypeOfPaymentFragment choosingTypeOfPaymentFragment = new ChoosingTypeOfPaymentFragment();
        // Flags the fragment as opened from this conversion screen.
        choosingTypeOfPaymentFragment.isFromPreToPost = true;
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        Bundle bundle = new Bundle();
        // Passes a charge purchase, the price formatted with thousand separators and the
        // zero-prefixed number as arguments.
        bundle.putSerializable("purchase_type", PurchaseType.CHARGE);
        bundle.putSerializable("purchase_amount_with_thousand_separator", AppUtils.formatPrice(activity, price));
        bundle.putString("phone_number", "0".concat(activity.selectedAcl.getMsisdn()));

        BuyChargeByWalletRequestBody chargeRequestBody = new BuyChargeByWalletRequestBody();
        // The request body carries the normalized number and the rounded price as a dynamic
        // recharge.
        chargeRequestBody.setMsisdn(AppUtils.normalizePhoneNumber(activity.selectedAcl.getMsisdn()));
        chargeRequestBody.setAmount(price);
        chargeRequestBody.setRechargeType(RechargeType.DYNAMIC.toString());
        bundle.putSerializable("charge_request_body", chargeRequestBody);

        choosingTypeOfPaymentFragment.setArguments(bundle);
        transaction.setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_down, R.anim.slide_in_up, R.anim.slide_out_down);
        // Added over the activity in container_full_page and put on the back stack, so Back
        // removes the payment screen and returns to the list.
        transaction.add(R.id.container_full_page, choosingTypeOfPaymentFragment).addToBackStack(null).commit();
    }

    @Override
    public void onDestroy() {
        // Unbinds the views, disposes any pending request and unregisters the top-up receiver,
        // undoing what onCreate and the request methods set up.
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        disposeSubscription(disposables);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(successReceiver);
    }
}
