/*
 * Lets the user combine one data, one voice and one SMS offer, get a price for the combination,
 * and buy it. onCreateView binds the views and loads the offer list, either from Cache or from the
 * service. populatePackages splits that list into three spinners, and onItemSelected tracks the
 * three choices and requests a price once all of them are set. buyBundle shows a confirmation
 * dialog, whose ok button calls buyPackage with the code returned by pricing. finalCode is the
 * shared gate: it holds a value only after a successful price answer, and it is cleared when a new
 * price is requested or a spinner returns to its prompt.
 */
package ir.nortetec.ecareapp.Fragments.ServiceFragments;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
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

import io.adtrace.sdk.AdTrace;

import ir.nortetec.ecareapp.App.Application;
import ir.nortetec.ecareapp.Dialog.ResultDialog;
import ir.nortetec.ecareapp.Fragments.BaseFragment;
import ir.nortetec.ecareapp.Fragments.IPrePaidPage;
import ir.nortetec.ecareapp.Models_Array.SmartBundlePackagesInfo;
import ir.nortetec.ecareapp.Models_Main.DecryptionResultModel;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.Rest.Cache;
import ir.nortetec.ecareapp.Rest.RetrofitCancelCallBack;
import ir.nortetec.ecareapp.Utils.EditTextUtils;
import ir.nortetec.ecareapp.Utils.ErrorHandle;
import ir.nortetec.ecareapp.Utils.SimType;
import ir.nortetec.ecareapp.analytics.adtrace.EnumAdtraceEventItem;

import java.util.ArrayList;
import java.util.List;

import java9.util.stream.Collectors;
import java9.util.stream.StreamSupport;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class ServiceBuyMixedPackageFragment extends BaseFragment implements IPrePaidPage, AdapterView.OnItemSelectedListener {

    SpinKitView progressView;
    NestedScrollView scrollView;
    Spinner internetSpinner;
    Spinner callSpinner;
    Spinner smsSpinner;
    TextView finalCostText;
    TextView noteText;
    Button buyButton;

    /**
     * These three are set once in onCreateView from Application getters and passed unchanged, in
     * this order, to every service call.
     */
    String msisdn;
    String userToken;
    String sessionId;
    /**
     * Each list holds the offers shown in its spinner. List index i corresponds to spinner
     * position i + 1, because populatePackages inserts a prompt at position 0.
     */
    List<SmartBundlePackagesInfo> internetPackages = new ArrayList<>();
    List<SmartBundlePackagesInfo> callPackages = new ArrayList<>();
    List<SmartBundlePackagesInfo> smsPackages = new ArrayList<>();
    /**
     * buyBundle only continues while this is non-null. It is passed to buyPackage as firstCode.
     */
    String finalCode = null;
    /**
     * Display string built from the comma-formatted cost plus the currency string. It is shown in
     * the cost text and in the confirmation message.
     */
    String finalCost = null;
    /**
     * Each selection is null while its spinner shows the prompt at position 0.
     */
    SmartBundlePackagesInfo selectedInternetPackage = null;
    SmartBundlePackagesInfo selectedCallPackage = null;
    SmartBundlePackagesInfo selectedSmsPackage = null;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        CoordinatorLayout layout = (CoordinatorLayout) inflater.inflate(R.layout.fragment_buy_mixed_package, container, false);
        // Must run before progressView is used below, because the view fields stay null until
        // injected.
        ButterKnife.inject(this, layout);

        FadingCircle anim = new FadingCircle();
        progressView.setIndeterminateDrawable(anim);

        // The values are read once here, so later changes in Application are not seen by this
        // fragment's requests.
        msisdn = Application.getUserType();
        userToken = Application.getPhoneNumber();
        sessionId = Application.getOperatorName();

        // Runs after injection because it may show progressView, or fill the spinners
        // synchronously from the cache.
        loadPackages(msisdn, userToken, sessionId);

        Application.setRbtSelection("ServiceBuyMixedPackageFragment");


        return layout;
    }

    /**
     * These are kept so that onPause can cancel them. Each request replaces its field, so only the
     * latest request of each kind can be cancelled.
     */
    private RetrofitCancelCallBack packagesCallBack;
    private RetrofitCancelCallBack purchaseCallBack;
    private RetrofitCancelCallBack buyCallBack;

    /**
     * Builds a non-cancelable confirmation dialog. The close, cancel and ok buttons each dismiss
     * it, and only ok starts the purchase.
     */
    private void showConfirmDialog(Context context, String message) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_confirm_ok_cancel);

        RelativeLayout close = (RelativeLayout) dialog.findViewById(R.id.r_layout_dialog_confirm_ok_cancel_close);
        Button ok = (Button) dialog.findViewById(R.id.button_dialog_confirm_ok);
        Button cancel = (Button) dialog.findViewById(R.id.button_dialog_confirm_cancel);

        close.setOnClickListener(view -> dialog.dismiss());

        ok.setOnClickListener(view -> {
            dialog.dismiss();
            // The selections and finalCode are read when ok is tapped, not when the dialog opened.
            // The ids are passed in call, sms, internet order to match buyPackage's parameters.
            buyPackage(msisdn, userToken, sessionId, String.valueOf(selectedCallPackage.getId()),
                    String.valueOf(selectedSmsPackage.getId()), String.valueOf(selectedInternetPackage.getId()), finalCode);
        });

        cancel.setOnClickListener(view -> dialog.dismiss());

        TextView textView = (TextView) dialog.findViewById(R.id.text_dialog_confirm_ok_cancel);
        textView.setText(message);

        dialog.show();
        YoYo.with(Techniques.RotateIn).duration(450).playOn(close);
    }

    /**
     * Splits the response with a substring match on the package type. An offer whose type contains
     * more than one of DATA, VOICE and SMS lands in every matching list; for example, a type
     * "DATA_SMS" goes to both the internet and SMS lists.
     */
    private void populatePackages(DecryptionResultModel response) {

        internetPackages = StreamSupport.stream(response.getData().getSmartBundlePackagesInfo())
                .filter(e -> e.getPackageType().contains("DATA"))
                .collect(Collectors.toList());

        callPackages = StreamSupport.stream(response.getData().getSmartBundlePackagesInfo())
                .filter(e -> e.getPackageType().contains("VOICE"))
                .collect(Collectors.toList());

        smsPackages = StreamSupport.stream(response.getData().getSmartBundlePackagesInfo())
                .filter(e -> e.getPackageType().contains("SMS"))
                .collect(Collectors.toList());

        // The display names are built from the filtered lists, so each name's position stays
        // aligned with its offer.
        List<String> internetNames = StreamSupport.stream(internetPackages).map(SmartBundlePackagesInfo::getPackageDisplayText).collect(Collectors.toList());
        List<String> callNames = StreamSupport.stream(callPackages).map(SmartBundlePackagesInfo::getPackageDisplayText).collect(Collectors.toList());
        List<String> smsNames = StreamSupport.stream(smsPackages).map(SmartBundlePackagesInfo::getPackageDisplayText).collect(Collectors.toList());

        // Inserting a prompt at index 0 shifts every offer down by one. onItemSelected undoes that
        // shift with position - 1.
        internetNames.add(0, getString(R.string.select_internet_package));
        callNames.add(0, getString(R.string.select_call_package));
        smsNames.add(0, getString(R.string.select_sms_package));

        // Only the first entry of the response's text list is shown, and it is parsed as HTML.
        noteText.setText(Html.fromHtml(response.getText().get(0).getValue()));

        ArrayAdapter<String> internetAdapter = new ArrayAdapter<>(getActivity()
                , R.layout.spinner_mixed_package_text, internetNames);
        internetAdapter.setDropDownViewResource(R.layout.spinner_mixed_pachage_dropdown);
        internetSpinner.setAdapter(internetAdapter);
        ArrayAdapter<String> callAdapter = new ArrayAdapter<>(getActivity()
                , R.layout.spinner_mixed_package_text, callNames);
        callAdapter.setDropDownViewResource(R.layout.spinner_mixed_pachage_dropdown);
        callSpinner.setAdapter(callAdapter);
        ArrayAdapter<String> smsAdapter = new ArrayAdapter<>(getActivity()
                , R.layout.spinner_mixed_package_text, smsNames);
        smsAdapter.setDropDownViewResource(R.layout.spinner_mixed_pachage_dropdown);
        smsSpinner.setAdapter(smsAdapter);

        // The fragment handles all three spinners itself and tells them apart by view id in
        // onItemSelected.
        internetSpinner.setOnItemSelectedListener(this);
        callSpinner.setOnItemSelectedListener(this);
        smsSpinner.setOnItemSelectedListener(this);

        // The content only slides in once the spinners have their adapters.
        showContent();
    }

    private void showContent() {
        YoYo.with(Techniques.SlideInUp).duration(350).playOn(scrollView);
        scrollView.setVisibility(View.VISIBLE);
    }

    /**
     * Called by the click listener that the view injector attaches to the buy button.
     */
    void buyBundle(View view) {

        // finalCode is set only by a successful price answer, and a price is only requested while
        // all three selections are non-null.
        if (finalCode != null) {
            String message = getString(R.string.mixed_package_confirmation,
                    selectedInternetPackage.getPackageSizeText(),
                    selectedCallPackage.getPackageSizeText(),
                    selectedSmsPackage.getPackageSizeText(),
                    finalCost);
            showConfirmDialog(getActivity(), message);
        } else {
            Toast.makeText(getActivity(), getString(R.string.please_fill_all_fields), Toast.LENGTH_SHORT).show();
        }
    }

    public void loadPackages(String msisdn, String userToken, String sessionId) {

        final String cacheKey = Cache.buildCacheKey("/getSmartBundlePackageInfo", "");
        // When no refresh is needed, the stored response is used. In that case populatePackages
        // runs right away and the progress view is never shown.
        if (Cache.shouldRefresh(cacheKey)) {
            progressView.setVisibility(View.VISIBLE);
            packagesCallBack = new RetrofitCancelCallBack<DecryptionResultModel>() {
                @Override
                protected void handleResult(DecryptionResultModel response, Response r) {

                    progressView.setVisibility(View.GONE);

                    // Return codes are compared as strings. "0" is success, "-614" and "-641" both
                    // log the user out with the server message, and any other code shows that
                    // message in an info dialog.
                    switch (response.getReturnCode()) {
                        case "0":
                            populatePackages(response);
                            // Only successful responses are cached, and only after they have been
                            // displayed.
                            Cache.storeDecryptionResponse(cacheKey, response);
                            break;
                        case "-614":
                        case "-641":
                            Application.logoutAndRedirect(response.getMessage());
                            break;
                        default:
                            ResultDialog.showInfo(getActivity(), response.getMessage());
                            break;
                    }
                }

                @Override
                protected void handleFailure(RetrofitError error) {
                    progressView.setVisibility(View.GONE);
                    new ErrorHandle().handleError(error);
                }
            };
            Application.getRestClient().getServiceApi()
                    .getSmartBundlePackageInfo(msisdn
                            , userToken
                            , sessionId
                            , packagesCallBack);

        } else {
            DecryptionResultModel model = Cache.getDecryptionResponse(cacheKey);
            populatePackages(model);
        }
    }

    /**
     * Disables buying and clears finalCode before the request, so an earlier price cannot be
     * bought while a new one is pending.
     */
    public void fetchFinalCost(String msisdn, String userToken, String sessionId, String callPackageId, String smsPackageId, String internetPackageId) {

        buyButton.setEnabled(false);
        finalCode = null;
        progressView.setVisibility(View.VISIBLE);
        purchaseCallBack = new RetrofitCancelCallBack<DecryptionResultModel>() {
            @Override
            protected void handleResult(DecryptionResultModel response, Response r) {
                progressView.setVisibility(View.GONE);

                switch (response.getReturnCode()) {
                    case "0":
                        // finalCost and finalCode are updated together on success, so the
                        // confirmation shows the price that belongs to the code sent to
                        // buyPackage.
                        finalCost = EditTextUtils.formatWithCommas(response.getData().getFinalCost()) + getString(R.string.general_rial);
                        finalCode = response.getData().getFinalCode();
                        finalCostText.setText(finalCost);
                        break;
                    case "-614":
                    case "-641":
                        Application.logoutAndRedirect(response.getMessage());
                        break;
                    default:
                        ResultDialog.showInfo(getActivity(), response.getMessage());
                        break;
                }
                // Re-enabled for every return code, including the logout and error branches.
                buyButton.setEnabled(true);
            }

            @Override
            protected void handleFailure(RetrofitError error) {
                // A transport failure clears finalCode again and re-enables the button, so the
                // user can change a selection to retry.
                buyButton.setEnabled(true);
                finalCode = null;
                progressView.setVisibility(View.GONE);
                new ErrorHandle().handleError(error);
            }
        };
        Application.getRestClient().getServiceApi()
                .getSmartBundlePrice(msisdn
                        , userToken
                        , sessionId
                        , callPackageId
                        , smsPackageId
                        , internetPackageId
                        , purchaseCallBack);
    }

    /**
     * firstCode is the finalCode from pricing. It is sent with the three package ids, in call,
     * sms, internet order.
     */
    public void buyPackage(String msisdn, String userToken, String sessionId, String callPackageId, String smsPackageId, String internetPackageId, String firstCode) {
        progressView.setVisibility(View.VISIBLE);
        buyCallBack = new RetrofitCancelCallBack<DecryptionResultModel>() {
            @Override
            protected void handleResult(DecryptionResultModel response, Response r) {
                progressView.setVisibility(View.GONE);
                switch (response.getReturnCode()) {
                    case "0":
                        // On success, the cached entry for the purchase path is dropped and an
                        // analytics event is reported.
                        Cache.invalidateCache("/buySmartBundlePackage");
                        AdTrace.trackEvent(EnumAdtraceEventItem.buy_mixed_package.getEvent());
                        break;
                    case "-614":
                    case "-641":
                        Application.logoutAndRedirect(response.getMessage());
                        // This return skips the result dialog below. Every other code, whether
                        // success or not, shows the server message.
                        return;
                    default:
                        break;
                }
                ResultDialog.showInfo(getActivity(), response.getMessage());
            }

            @Override
            protected void handleFailure(RetrofitError error) {
                progressView.setVisibility(View.GONE);
                new ErrorHandle().handleError(error);
            }
        };
        Application.getRestClient().getServiceApi()
                .buySmartBundlePackage(msisdn
                        , userToken
                        , sessionId
                        , callPackageId
                        , smsPackageId
                        , internetPackageId
                        , firstCode
                        , buyCallBack);
    }

    void showHelpDialog() {
        // The literal "a81" and SimType.GENERAL are passed unchanged to BaseFragment.showMessage.
        showMessage(R.string.buy_desired_mixed_package, "a81", SimType.GENERAL);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // One listener serves all three spinners, and the view id decides which selection to
        // update.
        switch (parent.getId()) {
            case R.id.spinner_buy_mixed_package_internet:
                // Example: the internet spinner shows [prompt, A, B]. Position 2 selects
                // internetPackages.get(1), which is B, while position 0 clears the selection.
                if (position > 0) {
                    selectedInternetPackage = internetPackages.get(position - 1);
                } else {
                    selectedInternetPackage = null;
                }
                break;
            case R.id.spinner_buy_mixed_package_call:
                if (position > 0) {
                    selectedCallPackage = callPackages.get(position - 1);
                } else {
                    selectedCallPackage = null;
                }
                break;
            case R.id.spinner_buy_mixed_package_sms:
                if (position > 0) {
                    selectedSmsPackage = smsPackages.get(position - 1);
                } else {
                    selectedSmsPackage = null;
                }
                break;
        }

        // Any spinner returning to its prompt voids the current price and resets the cost text to
        // a fixed zero label.
        if (position == 0) {
            finalCode = null;
            finalCostText.setText("0 ریال");
        }
        // A new price is requested whenever a selection changes while all three are set, so
        // changing any one of them reprices the bundle. After a position-0 choice this check
        // fails, because that selection was just cleared.
        if (selectedSmsPackage != null && selectedInternetPackage != null && selectedCallPackage != null) {
            fetchFinalCost(msisdn, userToken, sessionId, String.valueOf(selectedCallPackage.getId()), String.valueOf(selectedSmsPackage.getId()), String.valueOf(selectedInternetPackage.getId()));
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onPause() {
        super.onPause();
        // Each pending request is flagged cancelled and the progress view is hidden. The fields
        // are not cleared, and onResume does not restart any request.
        if (packagesCallBack != null) {
            packagesCallBack.setCancelled(true);
            progressView.setVisibility(View.GONE);
        }
        if (purchaseCallBack != null) {
            purchaseCallBack.setCancelled(true);
            progressView.setVisibility(View.GONE);
        }
        if (buyCallBack != null) {
            buyCallBack.setCancelled(true);
            progressView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Screen tracking runs on every resume and uses Application.rbtSelection as the screen
        // name.
        Application.trackScreen(Application.rbtSelection);
    }
}
