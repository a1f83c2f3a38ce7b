/*
 * Lets the user build a custom package from internet, voice and SMS amounts picked on three seek
 * bars, quotes its price, and activates it for the number shown at the top. onViewCreated reads
 * the stored numbers and calls fetchPackageData. When that succeeds, it keeps the server's option
 * lists in packageData, takes the first option of each as the current value, fills the seek bars
 * and calls calculatePrice. Releasing a seek bar updates its value and requotes, and the activate
 * button sends the same three values. Requests live in two CompositeDisposables that onDestroyView
 * cancels.
 */
package ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.packages.buy_package;

import ir.nortetec.ecareapp.data.model.ResultWithOutData;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.content.Intent;
import android.widget.SeekBar;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.github.ybq.android.spinkit.SpinKitView;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.model.CustomPackage;
import ir.nortetec.ecareapp.data.model.auth.LoginData;
import ir.nortetec.ecareapp.data.model.operator_service.CustomPackagePriceInquiry;
import ir.nortetec.ecareapp.helper.SeekbarWithIntervals;
import ir.nortetec.ecareapp.ui.activity.BaseActivity;
import ir.nortetec.ecareapp.ui.fragment.BaseFullBottomSheetStyleFragment;
import ir.nortetec.ecareapp.ui.widgets.ThreeDotsLoadingButton;

import java.util.ArrayList;
import java.util.List;

import ir.nortetec.ecareapp.utils.CommonUtils;
import ir.nortetec.ecareapp.utils.AppUtils;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import ir.nortetec.ecareapp.utils.RulesDialog;
import ir.nortetec.ecareapp.utils.PreferenceStore;
import ir.nortetec.ecareapp.utils.AclNumbersBottomSheet;
import ir.nortetec.ecareapp.utils.AnalyticsTracker;
import ir.nortetec.ecareapp.utils.NumberFormatter;
import ir.nortetec.ecareapp.data.api.PackageValuesRequest;
import ir.nortetec.ecareapp.data.api.PriceInquiryRequest;
import ir.nortetec.ecareapp.data.api.DataManager;
import ir.nortetec.ecareapp.data.api.RequestFactory;
import ir.nortetec.ecareapp.ui.enums.RulesSource;
import ir.nortetec.ecareapp.ui.fragment.GlobalLayoutListener;

public class DesiredPackagesFragment extends BaseFullBottomSheetStyleFragment {
    @BindView(R.id.sms_sb_desired_fragment)
    public SeekbarWithIntervals smsSb;
    @BindView(R.id.net_sb_desired_fragment)
    public SeekbarWithIntervals netSb;
    @BindView(R.id.conv_sb_desired_fragment)
    public SeekbarWithIntervals convSb;
    @BindView(R.id.desired_net_rl_desired_packages_fragment)
    public RelativeLayout netRel;
    @BindView(R.id.desired_voice_rl_desired_packages_fragment)
    public RelativeLayout voiceRel;
    @BindView(R.id.desired_sms_rl_desired_packages_fragment)
    public RelativeLayout smsRel;
    @BindView(R.id.internet_current_value_tv_desired_packages_fragment)
    public TextView internetCurrentValue;
    @BindView(R.id.conversation_current_value_tv_desired_packages_fragment)
    public TextView conversationCurrentValue;
    @BindView(R.id.sms_current_value_tv_desired_packages_fragment)
    public TextView smsCurrentValue;
    @BindView(R.id.desired_result_rel_desired_packages_fragment)
    public RelativeLayout resultRel;
    @BindView(R.id.loading_price_view_desired_packages_fragment)
    public SpinKitView loadingPrice;
    @BindView(R.id.desired_package_cost_tv_desired_packages_fragment)
    public TextView desiredPackageCostTv;
    @BindView(R.id.change_phone_number_tv)
    public TextView changeNumberTv;
    @BindView(R.id.acl_numbers_cv)
    public CardView changeNumberCv;
    @BindView(R.id.active_number_tv)
    public TextView activeNumberTv;
    @BindView(R.id.activate_custom_package_btn_desired_packages_fragment)
    public ThreeDotsLoadingButton activatePackageBtn;
    @BindView(R.id.loading_desired_package_values_view_desired_packages_fragment)
    public SpinKitView loadingPackageValues;
    /**
     * Starting SMS and voice value before the option lists arrive.
     */
    public static final int DEFAULT_VALUE = 0;
    public Unbinder unbinder;
    /**
     * Holds the option-list load and each activation request; cleared in onDestroyView.
     */
    public CompositeDisposable loadPackageDisposable = new CompositeDisposable();
    /**
     * Holds only the latest price quote: calculatePrice disposes it and creates a fresh one on
     * each call.
     */
    public CompositeDisposable priceDisposable = new CompositeDisposable();
    /**
     * Numbers the user may switch between, read from preferences in onViewCreated; its size
     * decides whether switching is offered.
     */
    public List<LoginData.Result.Data.Acl> aclList;
    /**
     * Null until fetchPackageData succeeds; the seek bar listeners and getSeekbarIntervals index
     * into its lists, so they must not run before that.
     */
    public CustomPackage.Result.Data packageData;
    /**
     * A Double because internet options can be fractional gigabytes, for example 0.5.
     */
    public Double internetValue = 0.0;
    public int smsValue = DEFAULT_VALUE, voiceValue = DEFAULT_VALUE;
    public String tag = DesiredPackagesFragment.class.getSimpleName();
    /**
     * Set to the start time of each quote request, not its completion.
     */
    public long lastCalculationTime = 0;
    /**
     * Amount string of the last successful quote; an empty or failed quote leaves it unchanged.
     */
    public String priceAmount = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_desired_package, container, false);
        // The unbinder is kept so onDestroyView can release these bindings.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(this, view));
        // Reads the number list and the active number from preferences. The list must be non-null
        // because its size is read below, and an absent number yields an empty label.
        aclList = PreferenceStore.getList(
                getActivity().getApplicationContext(), PreferenceStore.PreferenceKey.ACL,
                LoginData.Result.Data.Acl.class);
        String msisdn = PreferenceStore.getString(
                getActivity().getApplicationContext(), PreferenceStore.PreferenceKey.MOBILE_NUMBER,
                "");
        // Prefixes a 0 when AppUtils reports that the stored form needs one, the same rule the
        // number switcher applies to a picked number.
        if (AppUtils.needsLeadingZero(msisdn)) msisdn = "0" + msisdn;
        activeNumberTv.setText(msisdn);
        // With a single number there is nothing to switch to
        if (aclList.size() == 1) {
            changeNumberTv.setVisibility(View.GONE);
            changeNumberCv.setEnabled(false);
        }
        // The fetch result is delivered later on the main thread, so the button is disabled here
        // before it arrives; the fetch's onSuccess enables it again.
        fetchPackageData();
        activatePackageBtn.setEnabled(false);
        // Activating buys the chosen values from the shown number's credit (or bill).
        activatePackageBtn.setClick(v -> {
            AnalyticsTracker.logEvent("activate_desired_pack");
            activatePackageBtn.showLoading();
            // Internet amounts under one are sent with decimals and others as whole numbers: 0.5
            // gives 0.5, while 3.0 gives 3.
            String internetPrice = internetValue < 1 ? String.valueOf(internetValue) : String.valueOf(internetValue.intValue());
            RequestFactory requestFactory = DataManager.getInstance().getRequestFactory();
            DisposableSingleObserver<ResultWithOutData> activateObserver = new DisposableSingleObserver<ResultWithOutData>() {
                @Override
                public void onSuccess(ResultWithOutData result) {
                    // Both outcomes reset the button so its loading dots stop.
                    resetPriceViews(DesiredPackagesFragment.this);
                    showSuccessSnackbar(getString(R.string.package_activated_successfully));
                    // The local broadcast lets other parts of the app registered for this action
                    // refresh after a purchase.
                    LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(new Intent("updater_after_purchase"));
                }

                @Override
                public void onError(Throwable e) {
                    resetPriceViews(DesiredPackagesFragment.this);
                    showError(e);
                }
            };
            // Sends the current three values with the shown number in normalized form. Errors pass
            // through handleErrors, and the work runs on the io scheduler with callbacks on the
            // main thread.
            CommonUtils.handleErrors(requestFactory, requestFactory.apiService.activateCustomPackage(String.valueOf(voiceValue), internetPrice,
                    String.valueOf(smsValue), AppUtils.normalizePhoneNumber(activeNumberTv.getText().toString())))
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(activateObserver);
            // Tracked together with the package load so the same clear covers it.
            loadPackageDisposable.add(activateObserver);
        });
    }

    @Override
    @OnClick({R.id.acl_numbers_cv, R.id.close_bottomsheet_desired_iv, R.id.rules_btn_rules_layout})
    public void onClick(View view) {
        // Every click is dropped unless the activity's isClickAllowed accepts it.
        if (((BaseActivity) getActivity()).isClickAllowed()) {
            switch (view.getId()) {
                case R.id.close_bottomsheet_desired_iv:
                    AnalyticsTracker.logEvent("cancel_desired_pack");
                    // Closing goes through the base class's background-click path.
                    onBackgroundClick(view);
                    break;
                case R.id.acl_numbers_cv:
                    AnalyticsTracker.logEvent("acl_switch_desired_pack");
                    AnalyticsTracker.logScreenView("AclSwitchBuyDesiredPackage");
                    AnalyticsTracker.logEvent("acl_switch_desired_package");
                    // The switcher opens only when at least one number is stored, and it starts
                    // from the currently shown number.
                    if (aclList != null && !aclList.isEmpty()) {
                        for (int i = 0; i < aclList.size(); i++) {
                            String msisdn = aclList.get(i).getMsisdn();
                            String id = aclList.get(i).getId();
                        }
                        AclNumbersBottomSheet aclNumbersBottomSheet =
                                new AclNumbersBottomSheet(getContext(), new ArrayList<>(aclList),
                                        activeNumberTv.getText().toString());
                        aclNumbersBottomSheet.setOnAclSelectedListener(acl -> {
                            // The picked number is shown; the price does not depend on it.
                            activeNumberTv.setText(AppUtils.needsLeadingZero(acl.getMsisdn()) ? "0" + acl.getMsisdn() : acl.getMsisdn());
                            // resetPriceViews also restores the activate button's default text and
                            // state for the new number.
                            resetPriceViews(this);
                        });
                        String text = getString(R.string.select_phone_number);
                        aclNumbersBottomSheet.titleTv.setText(text);
                    }
                    break;
                case R.id.rules_btn_rules_layout:
                    AnalyticsTracker.logEvent("rules_desired");
                    AnalyticsTracker.logScreenView("DesiredPackagesRulesBottomSheet");
                    AnalyticsTracker.logEvent("desired_package_rules");
                    RulesDialog rulesDialog =
                            new RulesDialog(getContext(), RulesSource.RulesType.CUSTOM_PACKAGE);
                    // Shows the custom-package rules dialog only if it is not already showing.
                    if (!rulesDialog.isShowing()) {
                        rulesDialog.showDialog();
                    }
                    break;
                default:
                    // Other ids go to the base class's onClick.
                    super.onClick(view);
                    break;
            }
        }
    }

    /**
     * Requests a price quote for the current internet, voice and SMS values and shows it. It shows
     * the spinner and replaces the previous quote's disposable, so only the newest quote can
     * update the views. It then builds the request on the io scheduler, wraps it in handleErrors
     * and then retryWithDelayOn with 2 and 2000, and observes on the main thread. On success the
     * amount is shown formatted; on an error or an empty amount, an error text is shown instead.
     */
    public final void calculatePrice() {
        showPriceLoading();
        String internetPrice;
        if (internetValue < 1) {
            internetPrice = String.valueOf(internetValue);
        } else {
            internetPrice = String.valueOf(internetValue.intValue());
        }
        // Drop any price request still in flight before starting a new one
        priceDisposable.dispose();
        priceDisposable = null;
        priceDisposable = new CompositeDisposable();
        RequestFactory requestFactory = DataManager.getInstance().getRequestFactory();
        Single<CustomPackagePriceInquiry> inquirySingle =
                Single.fromCallable(new PriceInquiryRequest(requestFactory, String.valueOf(voiceValue),
                        internetPrice, String.valueOf(smsValue))).subscribeOn(
                        Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        // The second observeOn keeps the callbacks, which touch views, on the main thread whatever
        // thread the wrappers emit on.
        inquirySingle = CommonUtils.retryWithDelayOn(2, 2000,
                CommonUtils.handleErrors(requestFactory, inquirySingle), Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        DisposableSingleObserver<CustomPackagePriceInquiry> inquiryObserver =
                new DisposableSingleObserver<CustomPackagePriceInquiry>() {
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        showError(e);
                        resetPriceViews(DesiredPackagesFragment.this);
                        // The fragment may be detached when a late result arrives; in that case
                        // only the spinner reset above runs.
                        if (getContext() != null) {
                            desiredPackageCostTv
                                    .setText(R.string.error_in_calculate_price);
                            // Without a price, the activate button is hidden and made unclickable.
                            activatePackageBtn.setClickable(false);
                            activatePackageBtn.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onSuccess(CustomPackagePriceInquiry response) {
                        resetPriceViews(DesiredPackagesFragment.this);
                        if (getContext() != null) {
                            String amount = response.getResult().getData().getAmount();
                            // An empty amount counts as a failed quote.
                            if (amount.equals("")) {
                                desiredPackageCostTv
                                        .setText(R.string.error_in_calculate_price);
                            } else if (activatePackageBtn != null &&
                                    desiredPackageCostTv != null) {
                                activatePackageBtn.setVisibility(View.VISIBLE);
                                priceAmount = amount;
                                desiredPackageCostTv
                                        .setText(AppUtils.formatPrice(getContext(),
                                                Long.valueOf(amount)));
                            }
                        }
                    }
                };
        inquirySingle.subscribe(inquiryObserver);
        // Registered after subscribing; the next calculatePrice or onDestroyView disposes it.
        priceDisposable.add(inquiryObserver);
        lastCalculationTime = System.currentTimeMillis();
    }

    /**
     * Ends the price loading state: hides the spinner, shows the price text, and puts the activate
     * button back to its default text and state. It is static and takes the fragment, so the
     * anonymous observers and listeners can call it. Any exception, such as one from a view field
     * already nulled by unbind, is printed instead of thrown.
     */
    public static void resetPriceViews(DesiredPackagesFragment fragment) {
        try {
            // INVISIBLE rather than GONE keeps the spinner's space so the layout does not shift.
            fragment.loadingPrice.setVisibility(View.INVISIBLE);
            fragment.desiredPackageCostTv.setVisibility(View.VISIBLE);
            fragment.activatePackageBtn.setDefaultButtonText(
                    fragment.getActivateButtonText());
            fragment.activatePackageBtn.resetButton();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the plain activate label; the SIM-type lookup for the shown number needs the
     * fragment attached to a BaseActivity.
     */
    public final String getActivateButtonText() {
        ((BaseActivity) getActivity()).getSimTypeForMsisdn(
                AppUtils.normalizePhoneNumber(activeNumberTv.getText().toString())).toString();
        return getString(R.string.activate);
    }

    /**
     * Loads the package's option lists and sets up the screen from them. Both spinners show while
     * the request runs, with the same handleErrors and retryWithDelayOn wrapping as the price
     * quote. On error, every seek bar and the activate button are hidden and an error text is
     * shown, leaving nothing to choose. On success, each list's first entry becomes the current
     * value, so each list must be non-empty.
     */
    public final void fetchPackageData() {
        showPriceLoading();
        loadingPackageValues.setVisibility(View.VISIBLE);
        RequestFactory requestFactory = DataManager.getInstance().getRequestFactory();
        Single<CustomPackage> packageValuesFetchSingleSource =
                Single.fromCallable(new PackageValuesRequest(requestFactory))
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        packageValuesFetchSingleSource =
                CommonUtils.retryWithDelayOn(2, 2000,
                        CommonUtils.handleErrors(requestFactory, packageValuesFetchSingleSource),
                        Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        DisposableSingleObserver<CustomPackage> packageObserver =
                new DisposableSingleObserver<CustomPackage>() {
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        showError(e);
                        loadingPackageValues.setVisibility(View.GONE);
                        resetPriceViews(DesiredPackagesFragment.this);
                        resultRel.setVisibility(View.VISIBLE);
                        desiredPackageCostTv.setText(R.string.error_get_package2);
                        netSb.setVisibility(View.GONE);
                        smsSb.setVisibility(View.GONE);
                        convSb.setVisibility(View.GONE);
                        activatePackageBtn.setClickable(false);
                        activatePackageBtn.setVisibility(View.GONE);
                    }

                    @Override
                    public void onSuccess(CustomPackage response) {
                        loadingPackageValues.setVisibility(View.GONE);
                        activatePackageBtn.setEnabled(true);
                        netRel.setVisibility(View.VISIBLE);
                        voiceRel.setVisibility(View.VISIBLE);
                        smsRel.setVisibility(View.VISIBLE);
                        resultRel.setVisibility(View.VISIBLE);
                        // The option lists are kept because the seek bar listeners map a position
                        // to an entry by index.
                        packageData = response.getResult().getData();
                        internetValue = packageData.getInternet().get(0);
                        voiceValue = packageData.getVoice().get(0);
                        smsValue = packageData.getSms().get(0);
                        // The first quote is for the first option of each list; for example,
                        // internet options 0.5, 1.0 and 5.0 start at 0.5, and the label reads 0.5
                        // followed by the gigabyte text.
                        calculatePrice();
                        internetCurrentValue
                                .setText(packageData.getInternet().get(0).toString() + " " +
                                        getString(R.string.gig));
                        conversationCurrentValue
                                .setText(String.valueOf(packageData.getVoice().get(0)) + " " +
                                        getString(R.string.minutes));
                        smsCurrentValue.setText(String.valueOf(packageData.getSms().get(0)) + " " +
                                getString(R.string.num));
                        // Each bar gets one label per option in list order, so bar position i
                        // stands for list entry i.
                        netSb.setIntervals(getSeekbarIntervals("NET"));
                        netSb.setOnSeekBarChangeListener(new ValueSeekBarListener("NET"));
                        convSb.setIntervals(getSeekbarIntervals("VOICE"));
                        convSb.setOnSeekBarChangeListener(new ValueSeekBarListener("VOICE"));
                        smsSb.setIntervals(getSeekbarIntervals("SMS"));
                        smsSb.setOnSeekBarChangeListener(new ValueSeekBarListener("SMS"));
                        resetPriceViews(DesiredPackagesFragment.this);
                    }
                };
        packageValuesFetchSingleSource.subscribe(packageObserver);
        loadPackageDisposable.add(packageObserver);
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsTracker.logScreenView("buy_desired_packages", DesiredPackagesFragment.class.getSimpleName());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Listeners are removed first so no seek bar event can start a quote while the views are
        // being released.
        smsSb.setOnSeekBarChangeListener(null);
        netSb.setOnSeekBarChangeListener(null);
        convSb.setOnSeekBarChangeListener(null);
        // Cancels a package load, activation or price quote still in flight, so their callbacks
        // don't touch views that are unbound below.
        if (!loadPackageDisposable.isDisposed()) loadPackageDisposable.clear();
        priceDisposable.dispose();
        // Unbinding comes last because the lines above still use the bound seek bars.
        unbinder.unbind();
    }

    /**
     * Switches to the price loading state; the try/catch keeps a call on released views from
     * throwing.
     */
    public final void showPriceLoading() {
        try {
            loadingPrice.setVisibility(View.VISIBLE);
            // INVISIBLE keeps the price text's space while the spinner shows.
            desiredPackageCostTv.setVisibility(View.INVISIBLE);
            activatePackageBtn.showLoading();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the label list for one seek bar, with one entry per option in packageData, in the
     * same order, formatted by NumberFormatter. The key must be NET, SMS or VOICE; any other key
     * returns an empty list.
     */
    public final List<String> getSeekbarIntervals(String seekbar) {
        List<String> intervals = new ArrayList<>();
        switch (seekbar) {
            case "NET":
                for (Double value : packageData.getInternet()) {
                    // Fractional gigabytes keep their decimals, whole ones are shown as integers
                    if (value < 1) intervals.add(NumberFormatter.formatNumber(String.valueOf(value)));
                    else intervals.add(NumberFormatter.formatNumber(String.valueOf(value.intValue())));
                }
                break;
            case "SMS":
                for (Integer value : packageData.getSms()) {
                    intervals.add(NumberFormatter.formatNumber(String.valueOf(value)));
                }
                break;
            case "VOICE":
                for (Integer value : packageData.getVoice()) {
                    intervals.add(NumberFormatter.formatNumber(String.valueOf(value)));
                }
                break;
        }
        return intervals;
    }

    /**
     * Moves one value (NET, VOICE or SMS) to the position of its seek bar, shows it, and asks the
     * price again when the user lets go.
     */
    public class ValueSeekBarListener implements SeekBar.OnSeekBarChangeListener {
        /**
         * Selects which list and which current value this listener updates.
         */
        public final String seekbar;

        public ValueSeekBarListener(String seekbar) {
            this.seekbar = seekbar;
        }

        @Override
        public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
            switch (seekbar) {
                case "NET":
                    internetValue = packageData.getInternet().get(progress);
                    // A Double prints with its decimal here, so 1.0 shows as 1.0 rather than 1.
                    internetCurrentValue.setText(internetValue + " " + getString(R.string.gig));
                    break;
                case "VOICE":
                    voiceValue = packageData.getVoice().get(progress);
                    conversationCurrentValue.setText(voiceValue + " " + getString(R.string.minutes));
                    break;
                case "SMS":
                    smsValue = packageData.getSms().get(progress);
                    smsCurrentValue.setText(smsValue + " " + getString(R.string.num));
                    break;
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar bar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar bar) {
            calculatePrice();
        }
    }
}
