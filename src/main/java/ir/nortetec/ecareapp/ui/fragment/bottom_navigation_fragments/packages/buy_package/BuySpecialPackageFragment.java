/*
 * Shows the special packages available to one phone number in a full-height bottom sheet and
 * drives their activation and purchase. loadPackages queries the operator service for the number
 * in phoneNumber and fills a GenericBuyPackageAdapter, which calls back into onActivate and
 * onPurchaseClicked. The user can switch to one of the account's ACL numbers or type another one;
 * fetchSimType resolves a typed number, sets isDesiredNumber and reloads. Purchases first fetch
 * the current price, then either confirm or open the payment page. Every request joins the shared
 * disposables, which loadPackages creates on its first run and onDestroyView disposes.
 */
package ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.packages.buy_package;

import ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.EnterPhoneNumberBottomSheetFragment;
import ir.nortetec.ecareapp.ui.listener.ItemCallback;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.content.Intent;
import io.reactivex.observers.DisposableSingleObserver;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;

import androidx.fragment.app.FragmentManager;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.ClickTracker;
import ir.nortetec.ecareapp.data.model.ResultWithOutData;
import ir.nortetec.ecareapp.data.model.auth.LoginData;
import ir.nortetec.ecareapp.data.model.fcm.ExtraInfo;
import ir.nortetec.ecareapp.data.model.operator_service.AllPackagesResult;
import ir.nortetec.ecareapp.data.model.operator_service.SimTypeResult;
import ir.nortetec.ecareapp.data.model.payment.BuyPackageByWalletRequest;
import ir.nortetec.ecareapp.ui.activity.BaseActivity;
import ir.nortetec.ecareapp.ui.activity.MainActivity;
import ir.nortetec.ecareapp.ui.adapter.packages_adapter.GenericBuyPackageAdapter;
import ir.nortetec.ecareapp.ui.fragment.BaseFullBottomSheetStyleFragment;
import ir.nortetec.ecareapp.ui.fragment.ConfirmationWithRulesBottomSheet;
import ir.nortetec.ecareapp.ui.fragment.payment.ChoosingTypeOfPaymentFragment;
import ir.nortetec.ecareapp.ui.widgets.ThreeDotsLoadingButton;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import ir.nortetec.ecareapp.data.api.RetryWithDelay;
import ir.nortetec.ecareapp.data.api.DataManager;
import ir.nortetec.ecareapp.ui.fragment.GlobalLayoutListener;
import ir.nortetec.ecareapp.ui.listener.ActivationListener;
import ir.nortetec.ecareapp.ui.listener.PackageCallback;
import ir.nortetec.ecareapp.ui.sim.SimType;
import ir.nortetec.ecareapp.ui.enums.PackageCategory;
import ir.nortetec.ecareapp.ui.model.PurchaseType;
import ir.nortetec.ecareapp.utils.AclNumbersBottomSheet;
import ir.nortetec.ecareapp.utils.AnalyticsTracker;
import ir.nortetec.ecareapp.utils.PreferenceStore;
import ir.nortetec.ecareapp.utils.DeviceUtils;
import ir.nortetec.ecareapp.utils.AppUtils;
import ir.nortetec.ecareapp.utils.CommonUtils;

public class BuySpecialPackageFragment extends BaseFullBottomSheetStyleFragment implements
        ActivationListener, PackageCallback<AllPackagesResult.Result.Data> {

    /**
     * Also serves as the screen name sent with each click to AnalyticsTracker.
     */
    public static final String TAG = BuySpecialPackageFragment.class.getSimpleName();
    @BindView(R.id.packages_rv_buy_special_package_fragment)
    public RecyclerView packagesRv;
    @BindView(R.id.active_number_tv)
    public TextView activeNumberTv;
    @BindView(R.id.empty_box_iv_dynamic)
    public ImageView emptyIv;
    @BindView(R.id.empty_hint_tv_valuable)
    public TextView emptyTv;
    /**
     * Rebuilt on every successful load, so it holds the packages of the last number queried.
     */
    public GenericBuyPackageAdapter adapter;
    public String packageTitle;
    /**
     * phoneNumber starts as the device number from onCreateView and is the number used by the
     * package, activation and purchase calls. confirmType comes from the arguments and decides in
     * onActivate whether activation asks first.
     */
    public String phoneNumber = "", confirmType = "";

    /**
     * Set to true only after fetchSimType succeeds for a typed number, and reset when an own ACL
     * number is picked. onPurchaseClicked uses it to choose a confirmation sheet over direct
     * payment.
     */
    public boolean isDesiredNumber = false;
    /**
     * Read from preferences in onViewCreated and rearranged in place by the ACL click, so each
     * click starts from the order left by the previous one.
     */
    public List<LoginData.Result.Data.Acl> aclList;
    /**
     * Derived from the package_code argument in onViewCreated. Both stay empty when that argument
     * is missing or empty.
     */
    public String packageId = "", packageCode = "";
    /**
     * Sim type of the last typed number, parsed from the getSimType response.
     */
    public SimType presenter;

    /**
     * Shared by every request of this fragment. It is null until loadPackages first runs, so
     * onActivate, onPurchaseClicked and fetchSimType rely on that first load having happened.
     */
    public CompositeDisposable disposables;


    public Unbinder unbinder;


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        view.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(this, view));

        // Shows the device number at once; the stored mobile number below replaces it.
        activeNumberTv.setText("0".concat(phoneNumber));


        if (getArguments() != null) {

            // The code is either a JSON object for ExtraInfo or a bare package id. A JSON object
            // yields its package id. A bare value such as 1234 makes Gson throw, and the catch
            // keeps 1234 as the id. A broken object such as {abc also throws, but it starts with a
            // brace, so packageId stays empty.
            if (getArguments().getString("package_code") != null && !getArguments().getString("package_code").isEmpty()) {
                packageCode = getArguments().getString("package_code");
                try {
                    ExtraInfo extraInfo = new Gson().fromJson(packageCode,
                            ExtraInfo.class);
                    if (extraInfo != null)
                        packageId = extraInfo.getPackageId();
                } catch (Exception e) {
                    String er = "getIntentData: " + e;
                    if (!packageCode.startsWith("{")) packageId = packageCode;
                }
            }

            // This is null when the argument is absent. In that case onActivate throws inside its
            // try and only prints the stack trace.
            confirmType = getArguments().getString("package_confirm_type");
        }

        // The ACL list is cast without a type check. The ACL click later keeps only the POSTPAID
        // and PREPAID entries from it.
        aclList = (List<LoginData.Result.Data.Acl>) PreferenceStore.getList(getActivity().
                getApplicationContext(), PreferenceStore.PreferenceKey.ACL, LoginData.Result.Data.Acl.class);

        // This local shadows the field and only feeds the label. loadPackages keeps querying the
        // number set in onCreateView.
        String phoneNumber = PreferenceStore.getString(getActivity().getApplicationContext(),
                PreferenceStore.PreferenceKey.MOBILE_NUMBER, "");

        if (AppUtils.needsLeadingZero(phoneNumber)) phoneNumber = "0" + phoneNumber;

        activeNumberTv.setText(phoneNumber);



        // The -1 entry stands for typing another number. The ACL listener recognises it by that id
        // and opens the phone-number entry sheet.
        aclList.add(new LoginData.Result.Data.Acl("-1",
                getString(R.string.desired_phone_number)));

        // Must run here, before any activation or purchase, because it creates disposables.
        loadPackages();

    }


    /**
     * Shows the progress dialog and requests special-category packages for phoneNumber with
     * retries. On the result it either fills the list or shows the empty state, and both paths
     * dismiss the dialog. Callers update activeNumberTv first, because the adapter's payment type
     * is read from that label.
     */
    public final void loadPackages() {
        ((BaseActivity) getActivity()).showProgressDialog();

        // Lazy creation lets the first call, from onViewCreated, set up the container that the
        // other requests add to.
        if (disposables == null) disposables = new CompositeDisposable();
        CompositeDisposable disposable = disposables;
        // Raw Single types are used here, so onSuccess casts the result back to AllPackagesResult.
        Single single = CommonUtils.retryWithDelay(2, 2000, DataManager.getInstance().getOperatorService().getAllPackages(phoneNumber, PackageCategory
                .SPECIAL.name()));
        Scheduler scheduler = Schedulers.io();
        Single scheduledSingle = CommonUtils.applySchedulers(single.subscribeOn(scheduler), scheduler);

        DisposableSingleObserver observer = new DisposableSingleObserver() {
            @Override
            public void onError(Throwable e) {
                ((BaseActivity) BuySpecialPackageFragment.this.getActivity()).dismissProgressDialog();
                showError(e);
                // A failed load leaves the list hidden, the same as an empty result.
                setEmptyState(BuySpecialPackageFragment.this, Boolean.TRUE);
            }

            @Override
            public void onSuccess(Object result) {
                AllPackagesResult packagesResult = (AllPackagesResult) result;
                String tag = TAG;

                String logTag = TAG;

                ((BaseActivity) BuySpecialPackageFragment.this.getActivity()).dismissProgressDialog();
                // Null data and empty data both count as no packages. With three items the list is
                // shown and the adapter gets a copy of all three.
                if (packagesResult.getResult().getData() != null &&
                        packagesResult.getResult().getData().size() > 0) {

                    int numberOfPackages = packagesResult.getResult().getData().size();

                    setEmptyState(BuySpecialPackageFragment.this, Boolean.FALSE);

                    // The adapter is built on the UI thread. It receives this fragment as both its
                    // activation listener and its purchase listener, which routes taps to
                    // onActivate and onPurchaseClicked.
                    BuySpecialPackageFragment.this.getActivity().runOnUiThread(() -> {
                        adapter = new GenericBuyPackageAdapter(PackageCategory.SPECIAL, new ArrayList<>(packagesResult.getResult().getData()));
                        // The payment type follows the sim type of the number on the label, not of
                        // phoneNumber.
                        adapter.paymentType = ((BaseActivity) requireActivity()).getSimTypeForMsisdn(activeNumberTv.getText().toString());
                        adapter.activationListener = BuySpecialPackageFragment.this;
                        adapter.packageCallback = BuySpecialPackageFragment.this;
                        packagesRv.setLayoutManager(new LinearLayoutManager(getContext()));
                        packagesRv.setAdapter(adapter);
                    });

                } else {
                    setEmptyState(BuySpecialPackageFragment.this, Boolean.TRUE);
                }
            }

        };
        // The observer joins disposables so that onDestroyView can dispose it even while the
        // request is still in flight.
        scheduledSingle.subscribe(observer);
        disposable.add(observer);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_buy_special_packages, container, false);

        unbinder = ButterKnife.bind(this, view);
        phoneNumber = DeviceUtils.getCurrentMsisdn(requireContext());
        return view;
    }

    @Override
    public void onDestroyView() {
        // Requests are disposed before the views are unbound, so no late callback reaches a
        // cleared view field.
        disposeSubscription(disposables);
        super.onDestroyView();
        if (unbinder != null) unbinder.unbind();
    }

    /**
     * TRUE hides the list and shows the empty image and hint; FALSE does the opposite. The method
     * is static, so callbacks pass the fragment in explicitly.
     */
    public static void setEmptyState(BuySpecialPackageFragment fragment, Boolean isEmpty) {
        if (isEmpty) {

            fragment.packagesRv.setVisibility(View.GONE);
            fragment.emptyTv.setVisibility(View.VISIBLE);
            fragment.emptyIv.setVisibility(View.VISIBLE);

        } else {
            fragment.packagesRv.setVisibility(View.VISIBLE);
            fragment.emptyTv.setVisibility(View.GONE);
            fragment.emptyIv.setVisibility(View.GONE);
        }
    }

    /**
     * Activates a package from account credit, either straight away or after a confirmation sheet,
     * depending on confirmType. The item and view come from the adapter and are cast to the
     * package data and its loading button.
     */
    @Override
    public void onActivate(Object item, Object view) {
        ThreeDotsLoadingButton loadingButton = (ThreeDotsLoadingButton) view;
        AllPackagesResult.Result.Data data = (AllPackagesResult.Result.Data) item;
        try {
            // valueOf throws for a null or unknown confirmType, and the catch below then swallows
            // it, so no activation starts. A known type at ordinal 0 or 2 activates at once.
            int ordinal = AllPackagesResult.ConfirmType.valueOf(confirmType).ordinal();
            // confirm types at ordinals 1 and 3 ask the user before buying
            if (ordinal != 1 && ordinal != 3) {
                loadingButton.showLoading();
                CompositeDisposable disposable = disposables;
                Single<ResultWithOutData> single = DataManager.getInstance().getOperatorService().activatePackage(data.getId(),
                        phoneNumber).retryWhen(new RetryWithDelay(2, 2000));
                // The result arrives on the main thread because BuyPackageObserver resets the
                // button and shows a snackbar.
                Single<ResultWithOutData> scheduledSingle = single.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io());

                DisposableSingleObserver<ResultWithOutData> buyPackageObserver = new BuyPackageObserver(this, loadingButton);
                scheduledSingle.subscribe(buyPackageObserver);
                disposable.add(buyPackageObserver);
            } else {
                ConfirmationWithRulesBottomSheet confirmationBottomSheet = ConfirmationWithRulesBottomSheet.
                        newInstance();

                confirmationBottomSheet.show(getChildFragmentManager(), "confirmation_special_package");
                confirmationBottomSheet.packageType = "SPECIAL";
                // The description is the activate label, two spaces, then the package title; the
                // sheet's title is the package title alone.
                confirmationBottomSheet.description = getString(R.string.activate) + "  ".concat(data.getTitle());
                confirmationBottomSheet.title = data.getTitle();
                String buy_pack = getString(R.string.buy);
                String cancel = getString(R.string.cancel);
                confirmationBottomSheet.positiveText = buy_pack;
                confirmationBottomSheet.negativeText = cancel;

                confirmationBottomSheet.amount = AppUtils.formatPrice(getContext(),
                        data.getAmount());
                confirmationBottomSheet.positiveListener = new ItemCallback<Object>() {
                    @Override
                    public <T> void onItemClick(T o) {
                        // Confirming runs the same activation as the direct path and then closes
                        // the sheet. The observer joins disposables, so leaving the screen cancels
                        // the request.
                        loadingButton.showLoading();
                        DisposableSingleObserver<ResultWithOutData> buyObserver = new BuyPackageObserver(BuySpecialPackageFragment.this, loadingButton);
                        DataManager.getInstance().getOperatorService().activatePackage(data.getId(), phoneNumber)
                                .retryWhen(new RetryWithDelay(2, 2000)).subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread()).subscribe(buyObserver);
                        disposables.add(buyObserver);
                        confirmationBottomSheet.dismiss();
                    }
                };

                confirmationBottomSheet.negativeListener = new ItemCallback<Object>() {
                    @Override
                    public <T> void onItemClick(T o) {
                        confirmationBottomSheet.dismiss();
                    }
                };
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Handles the close button, the rules button and the ACL number card. Every click is logged
     * first, and nothing else happens when the activity does not allow clicks. The rules button
     * has no case of its own and reaches the base class through default.
     */
    @OnClick({R.id.close_bottomsheet_special_iv, R.id.rules_btn_rules_layout, R.id.acl_numbers_cv})
    @Override
    public void onClick(View view) {

        AnalyticsTracker.logClick(new ClickTracker(view.getResources().getResourceEntryName(view.getId()), TAG));
        String er = "onClick: view : id :" + view;
        if (((BaseActivity) getActivity()).isClickAllowed()) {
            switch (view.getId()) {
                case R.id.acl_numbers_cv:
                    AnalyticsTracker.logEvent("AclSwitchBuyInternet");
                    AnalyticsTracker.logEvent("acl_switch_net");
                    // With no ACL numbers the picker is not opened.
                    if (aclList == null || aclList.isEmpty()) return;

                    ArrayList<LoginData.Result.Data.Acl> prepaidList = new ArrayList<>();
                    ArrayList<LoginData.Result.Data.Acl> postpaidList = new ArrayList<>();

                    // Reorders the list in place: postpaid entries come first, then prepaid, each
                    // keeping its old order. Any entry with another sim type or none is dropped.
                    // For example, [PREPAID a, POSTPAID b, PREPAID c] becomes [b, a, c].
                    for (LoginData.Result.Data.Acl item : aclList) {
                        if ("POSTPAID".equals(item.getSimType())) {
                            postpaidList.add(item);
                        } else if ("PREPAID".equals(item.getSimType())) {
                            prepaidList.add(item);
                        }
                    }

                    aclList.clear();
                    aclList.addAll(postpaidList);
                    aclList.addAll(prepaidList);

                    // The typed-number entry is appended at the end again unless
                    // isAnaRestanSubscription is true for the device number.
                    if (!((BaseActivity) requireActivity()).isAnaRestanSubscription(DeviceUtils.getCurrentMsisdn(requireContext())))
                        aclList.add(new LoginData.Result.Data.Acl("-1",
                                getString(R.string.desired_phone_number)
                        ));
                    prepaidList.clear();
                    postpaidList.clear();
                    // The sheet gets a copy of the list and the current label text, so later
                    // changes to aclList do not reach an open sheet.
                    AclNumbersBottomSheet aclSheet = new AclNumbersBottomSheet(getContext(),
                            new ArrayList<>(aclList), activeNumberTv.getText().toString());
                    aclSheet.setOnAclSelectedListener(acl -> {
                        // The custom item asks for another number; an own number loads its packages.
                        if ("-1".equals(acl.getId())) {
                            EnterPhoneNumberBottomSheetFragment enterPhoneNumber = EnterPhoneNumberBottomSheetFragment.newInstance();
                            // The typed number goes to fetchSimType, which reloads only after the
                            // number's sim type is known.
                            enterPhoneNumber.phoneNumberListener = number -> fetchSimType(this, (String) number);
                            enterPhoneNumber.show(getChildFragmentManager(), "enter_phone_number");
                        } else {
                            // Switching to an own number clears isDesiredNumber. phoneNumber takes
                            // the msisdn as stored, while the label gains a leading zero when
                            // needed. The label is set before loadPackages reads it.
                            isDesiredNumber = false;
                            phoneNumber = acl.getMsisdn();
                            activeNumberTv.setText(AppUtils.needsLeadingZero(phoneNumber) ? "0" + phoneNumber : phoneNumber);
                            loadPackages();
                        }
                    });
                    String hint = getString(R.string.select_phone_number);
                    aclSheet.titleTv.setText(hint);
                    aclSheet.show();

                    break;
                // Closing goes through the same path as a tap on the background.
                case R.id.close_bottomsheet_special_iv:
                    onBackgroundClick(view);
                    break;
                default:
                    super.onClick(view);


            }
        }
    }

    /**
     * Starts a purchase by showing the loading dialog, fetching the package for its topup code
     * with retries, and handing the result to PriceObserver, which dismisses the dialog. Both
     * branches send the same request and differ only in the flag: a typed number gets a
     * confirmation sheet first, while an own number goes straight to payment.
     */
    @Override
    public <T> void onPurchaseClicked(T item) {
        AllPackagesResult.Result.Data packageData = (AllPackagesResult.Result.Data) item;
        ((BaseActivity) requireActivity()).showLoadingDialog();
        if (isDesiredNumber) {
            String packageTopupCode = packageData.getTopupCode();
            String finalPackageTitle = packageTitle;
            CompositeDisposable disposable = disposables;
            Single<AllPackagesResult> single = CommonUtils.createTopupRequest(packageTopupCode);
            Scheduler scheduler = Schedulers.io();
            Single scheduledSingle = CommonUtils.retryWithDelay(2, 2000, CommonUtils.applySchedulers(single.subscribeOn(scheduler), scheduler));
            DisposableSingleObserver<AllPackagesResult> topupSuccessObserver = new PriceObserver(this, true);
            scheduledSingle.subscribe(topupSuccessObserver);
            disposable.add(topupSuccessObserver);
        } else {
            String topupCode = packageData.getTopupCode();
            String number = AppUtils.normalizePhoneNumber(activeNumberTv.getText().toString());
            CompositeDisposable disposable = disposables;
            Single<AllPackagesResult> single = CommonUtils.createTopupRequest(topupCode);
            Scheduler scheduler = Schedulers.io();
            Single scheduledSingle = CommonUtils.retryWithDelay(2, 2000, CommonUtils.applySchedulers(single.subscribeOn(scheduler), scheduler));
            DisposableSingleObserver<AllPackagesResult> purchaseObserver = new PriceObserver(this, false);
            scheduledSingle.subscribe(purchaseObserver);
            disposable.add(purchaseObserver);
        }
    }

    /**
     * show a confirmation bottom sheet for buying the special package
     */
    public static void showConfirmation(BuySpecialPackageFragment fragment, long price, String topupCode, String packageTitle) {
        // The method is static so PriceObserver can call it. Confirming opens the payment page
        // with the same price, code and title and then closes the sheet; cancelling only closes
        // it.
        ConfirmationWithRulesBottomSheet confirmationBottomSheet = ConfirmationWithRulesBottomSheet.
                newInstance();

        confirmationBottomSheet.show(fragment.getChildFragmentManager(), "confirmation_incentive_net");
        confirmationBottomSheet.packageType = "SPECIAL";
        confirmationBottomSheet.description = fragment.getString(R.string.activate) + "  ".concat(packageTitle);
        confirmationBottomSheet.title = fragment.getString(R.string.buy_special_package);
        String buy_pack = fragment.getString(R.string.buy);
        String cancel_desired_pack = fragment.getString(R.string.cancel);
        confirmationBottomSheet.positiveText = buy_pack;
        confirmationBottomSheet.negativeText = cancel_desired_pack;
        confirmationBottomSheet.amount = AppUtils.formatPrice(fragment.getContext(),
                price);
        confirmationBottomSheet.positiveListener = new ItemCallback<Object>() {
            @Override
            public <T> void onItemClick(T o) {
                navigateToPayment(fragment, price, topupCode, packageTitle);
                confirmationBottomSheet.dismiss();
            }
        };

        confirmationBottomSheet.negativeListener = new ItemCallback<Object>() {
            @Override
            public <T> void onItemClick(T o) {
                confirmationBottomSheet.dismiss();
            }
        };

    }


    /**
     * navigate to choose payment type
     */
    public static void navigateToPayment(BuySpecialPackageFragment fragment, long price, String topupCode, String title) {
        // The payment page is added over the current screen into the full-page container and
        // placed on the back stack, so pressing back returns here.
        ChoosingTypeOfPaymentFragment paymentFragment = new ChoosingTypeOfPaymentFragment();
        FragmentTransaction fragTrans = fragment.getActivity().getSupportFragmentManager().beginTransaction();
        BuyPackageByWalletRequest buyPackageRequest = new BuyPackageByWalletRequest();
        // The request carries the passed-in code as its package id; PriceObserver passes the
        // package's id here.
        buyPackageRequest.setPackageId(topupCode);
        // The request uses the normalised number, while the phone_number argument keeps the
        // label's text as shown.
        buyPackageRequest.setMsisdn(AppUtils.normalizePhoneNumber(fragment.activeNumberTv.getText().toString()));
        Bundle bundle = new Bundle();
        bundle.putSerializable("purchase_type", PurchaseType.SPECIAL_PACKAGE);
        bundle.putString("purchase_amount_with_thousand_separator", AppUtils.formatPrice(fragment.getContext(), price));
        bundle.putSerializable("buy_package_request_body", buyPackageRequest);
        bundle.putString("phone_number", fragment.activeNumberTv.getText().toString());
        bundle.putString("package_title", title);
        // Also tells the payment page whether the number was typed in rather than taken from the
        // account.
        bundle.putBoolean("is_desired_number", fragment.isDesiredNumber);

        String phoneNumebr = fragment.activeNumberTv.getText().toString();

        paymentFragment.setArguments(bundle);
        fragTrans.setCustomAnimations(
                R.anim.slide_in_up,
                R.anim.slide_out_down, R.anim.slide_in_up, R.anim.slide_out_down);
        // Only a MainActivity host is told to show its full-page layout before the commit.
        if (fragment.getActivity() instanceof MainActivity)
            ((MainActivity) fragment.getActivity()).showFullPageLayout();

        fragTrans.add(R.id.container_full_page, paymentFragment).addToBackStack(null).commit();

    }

    /**
     * Looks up the sim type of a typed number, then makes that number the active one and reloads.
     * The request and the stored phoneNumber use the normalised number, while the label shows the
     * number as typed. On failure the active number and the list stay unchanged.
     */
    public static void fetchSimType(BuySpecialPackageFragment fragment, String phoneNumber) {
        ((BaseActivity) fragment.requireActivity()).showProgressDialog();
        CompositeDisposable disposable = fragment.disposables;

        Single<SimTypeResult> single = DataManager.getInstance().getOperatorService().getSimType(
                AppUtils.normalizePhoneNumber(phoneNumber)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io());

        // Another number's special packages load once its sim type is known.
        DisposableSingleObserver<SimTypeResult> simTypeObserver = new DisposableSingleObserver<SimTypeResult>() {
            @Override
            public void onSuccess(SimTypeResult result) {
                ((BaseActivity) fragment.requireActivity()).dismissProgressDialog();
                fragment.isDesiredNumber = true;
                // SimType.valueOf needs the response's sim type to match a constant name exactly.
                fragment.presenter = SimType.valueOf(result.getResult().getData().getSimType());
                fragment.phoneNumber = AppUtils.normalizePhoneNumber(phoneNumber);
                fragment.activeNumberTv.setText(phoneNumber);
                // phoneNumber and the label are both set before the reload. The reload queries
                // phoneNumber and reads the sim type from the label.
                fragment.loadPackages();
            }

            @Override
            public void onError(Throwable e) {
                ((BaseActivity) fragment.requireActivity()).dismissProgressDialog();
                fragment.showError(e);
            }
        };
        single.subscribe(simTypeObserver);

        disposable.add(simTypeObserver);

    }


    /** The result of buying from credit: the button stops loading, then success or the error. */
    public static class BuyPackageObserver extends DisposableSingleObserver<ResultWithOutData> {
        public final BuySpecialPackageFragment fragment;
        public final ThreeDotsLoadingButton button;

        public BuyPackageObserver(BuySpecialPackageFragment fragment, ThreeDotsLoadingButton button) {
            this.fragment = fragment;
            this.button = button;
        }

        @Override
        public void onSuccess(ResultWithOutData result) {
            // The button is reset on both outcomes, so it never stays in its loading state.
            button.resetButton();
            fragment.showSuccessSnackbar(fragment.getString(R.string.package_activated_successfully));
            // After success, a local broadcast with the action updater_after_purchase goes to any
            // receiver registered for that action.
            LocalBroadcastManager.getInstance(fragment.requireContext()).sendBroadcast(new Intent("updater_after_purchase"));
        }

        @Override
        public void onError(Throwable e) {
            button.resetButton();
            fragment.showError(e);
        }
    }

    /**
     * A package with its current price: for another number it is confirmed first, for an own
     * number it goes straight to the payment page.
     */
    public static class PriceObserver extends DisposableSingleObserver<AllPackagesResult> {
        public final BuySpecialPackageFragment fragment;
        public final boolean confirmFirst;

        public PriceObserver(BuySpecialPackageFragment fragment, boolean confirmFirst) {
            this.fragment = fragment;
            this.confirmFirst = confirmFirst;
        }

        @Override
        public void onSuccess(AllPackagesResult result) {
            ((BaseActivity) fragment.requireActivity()).dismissLoadingDialog();
            // Only the first returned entry is used. Its amount, id and title become the price,
            // code and title of the next step.
            AllPackagesResult.Result.Data data = result.getResult().getData().get(0);
            if (confirmFirst) showConfirmation(fragment, data.getAmount(), data.getId(), data.getTitle());
            else navigateToPayment(fragment, data.getAmount(), data.getId(), data.getTitle());
        }

        @Override
        public void onError(Throwable e) {
            ((BaseActivity) fragment.requireActivity()).dismissLoadingDialog();
            fragment.showError(e);
        }
    }
}
