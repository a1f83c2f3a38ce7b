/*
 * Loads a list of packages for the active number and shows only those whose supported SIM types
 * include that number's SIM type, then sends a tapped package to the payment page. onViewCreated
 * reads the phone number argument and the stored ACL entries, shows the stored mobile number, and
 * calls loadPackages("105"). If that load is empty or fails, loadPackages("2") runs once as a
 * fallback. Picking another ACL number runs fetchSimType, whose observer switches phoneNumber and
 * mobileNumber and reloads from "105". Every subscription goes into the shared disposables, which
 * onDestroyView clears before it unbinds the views.
 */
package ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.packages.buy_package;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.github.ybq.android.spinkit.SpinKitView;

import androidx.fragment.app.FragmentManager;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.ClickTracker;
import ir.nortetec.ecareapp.data.model.auth.LoginData;
import ir.nortetec.ecareapp.data.model.operator_service.AllPackagesResult;
import ir.nortetec.ecareapp.data.model.operator_service.SimTypeResult;
import ir.nortetec.ecareapp.data.model.payment.BuyPackageByWalletRequest;
import ir.nortetec.ecareapp.ui.activity.BaseActivity;
import ir.nortetec.ecareapp.ui.activity.MainActivity;
import ir.nortetec.ecareapp.ui.adapter.packages_adapter.DynamicDetailedPackageAdapter;
import ir.nortetec.ecareapp.ui.fragment.BaseFullBottomSheetStyleFragment;
import ir.nortetec.ecareapp.ui.fragment.payment.ChoosingTypeOfPaymentFragment;
import ir.nortetec.ecareapp.ui.widgets.ThreeDotsLoadingButton;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

import ir.nortetec.ecareapp.utils.AclNumbersBottomSheet;
import ir.nortetec.ecareapp.utils.AnalyticsTracker;
import ir.nortetec.ecareapp.utils.PreferenceStore;
import ir.nortetec.ecareapp.data.api.PackagesCallable;
import ir.nortetec.ecareapp.data.api.PackagesService;
import ir.nortetec.ecareapp.data.api.DataManager;
import ir.nortetec.ecareapp.ui.sim.SimType;
import ir.nortetec.ecareapp.ui.model.PurchaseType;
import ir.nortetec.ecareapp.ui.fragment.GlobalLayoutListener;
import ir.nortetec.ecareapp.ui.listener.AclSelectionListener;
import ir.nortetec.ecareapp.ui.listener.PackageCallback;
import ir.nortetec.ecareapp.utils.AppUtils;
import ir.nortetec.ecareapp.ui.listener.PackageButtonListener;
import ir.nortetec.ecareapp.ui.listener.PackageFocusState;
import ir.nortetec.ecareapp.utils.CommonUtils;
import androidx.fragment.app.FragmentTransaction;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

public class ValuableCustomerFragment extends BaseFullBottomSheetStyleFragment
        implements PackageFocusState<AllPackagesResult.Result.Data>,
        PackageButtonListener<AllPackagesResult.Result.Data, ThreeDotsLoadingButton> {

    /**
     * Used as the screen name when onClick logs a click.
     */
    public static final String TAG = ValuableCustomerFragment.class.getSimpleName();

    @BindView(R.id.packages_rv_valuable)
    public RecyclerView packagesRv;
    @BindView(R.id.empty_box_iv_valuable)
    public ImageView emptyBoxIv;
    @BindView(R.id.empty_hint_tv_valuable)
    public TextView emptyHint;
    @BindView(R.id.active_number_tv)
    public TextView activeNumberTv;
    @BindView(R.id.loading_sv_valuable)
    public SpinKitView packagesLoading;

    /**
     * Holds the observers from loadPackages and fetchSimType, and is cleared in onDestroyView.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Stored mobile number, sent to PackagesCallable as the request number; after an ACL pick it
     * holds the normalized form of the picked number.
     */
    public String mobileNumber = "";
    /**
     * Comes from the "phone_number" argument or an ACL pick; used for the SIM type lookup and as
     * the payment msisdn.
     */
    public String phoneNumber = "";
    /**
     * Name of the SimType found for phoneNumber, compared case-insensitively with each package's
     * supported SIM types.
     */
    public String simType = "";

    public DynamicDetailedPackageAdapter packagesAdapter;
    /**
     * Last SIM-filtered result; the adapter receives a copy of it.
     */
    public List<AllPackagesResult.Result.Data> packages;
    /**
     * ACL entries whose level is neither null nor "NORMAL", rebuilt in onClick with postpaid
     * entries before prepaid ones.
     */
    public List<LoginData.Result.Data.Acl> aclList;

    public Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_valuable_customer, container, false);
        // The Unbinder is kept so that onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Disposing first stops pending callbacks, which could otherwise reach views that unbind
        // sets to null a few lines later.
        disposables.clear();
        ((BaseActivity) requireActivity()).dismissLoadingDialog();
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        view.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(this, view));

        Bundle bundle = getArguments();
        if (bundle != null) {
            phoneNumber = bundle.getString("phone_number");
            bundle.getString("dynamic_package_type");
        }

        aclList = new ArrayList<>();
        // The loop below needs getList to return a list rather than null.
        ArrayList<LoginData.Result.Data.Acl> aclArrayList = (ArrayList<LoginData.Result.Data.Acl>) PreferenceStore.getList(
                getActivity().getApplicationContext(),
                PreferenceStore.PreferenceKey.ACL,
                LoginData.Result.Data.Acl.class);
        for (LoginData.Result.Data.Acl acl : aclArrayList) {
            // Entries with a null level are skipped as well as "NORMAL" ones; for example, levels
            // [NORMAL, null, GOLD] keep only the GOLD entry.
            if (acl.getLevel() != null && !acl.getLevel().equals("NORMAL")) {
                aclList.add(acl);
            }
        }

        mobileNumber = PreferenceStore.getString(getActivity().getApplicationContext(), PreferenceStore.PreferenceKey.MOBILE_NUMBER, "");
        // The "0" prefix is only for display; mobileNumber keeps its unprefixed form for the
        // request.
        String number = AppUtils.needsLeadingZero(mobileNumber) ? "0" + mobileNumber : mobileNumber;
        activeNumberTv.setText(number);

        // "105" is the first package id tried; the fallback to "2" is handled inside loadPackages.
        loadPackages("105");
    }

    @Override
    @OnClick({R.id.close_bottomsheet_internet_iv, R.id.acl_numbers_cv})
    public void onClick(View view) {
        // The click is logged under the view's resource entry name before the isClickAllowed
        // check, so refused clicks are logged too.
        AnalyticsTracker.logClick(new ClickTracker(view.getResources().getResourceEntryName(view.getId()), TAG));
        if (((BaseActivity) getActivity()).isClickAllowed()) {
            switch (view.getId()) {
                case R.id.close_bottomsheet_internet_iv:
                    onBackgroundClick(view);
                    break;
                case R.id.acl_numbers_cv:
                    AnalyticsTracker.logEvent("AclSwitchBuyInternet");
                    AnalyticsTracker.logEvent("acl_switch_net");
                    // With no ACL entries the tap does nothing and no dialog is built.
                    if (aclList != null && !aclList.isEmpty()) {
                        List<LoginData.Result.Data.Acl> aclListPostpaid = new ArrayList<>();
                        List<LoginData.Result.Data.Acl> aclListPrepaid = new ArrayList<>();

                        // aclList is rebuilt from this partition, so entries whose SIM type is
                        // neither value are dropped for good; for example, [PREPAID a, POSTPAID b,
                        // other c] becomes [POSTPAID b, PREPAID a].
                        for (LoginData.Result.Data.Acl acl : aclList) {
                            if ("POSTPAID".equals(acl.getSimType())) {
                                aclListPostpaid.add(acl);
                            } else if ("PREPAID".equals(acl.getSimType())) {
                                aclListPrepaid.add(acl);
                            }
                        }
                        aclList.clear();
                        aclList.addAll(aclListPostpaid);
                        aclList.addAll(aclListPrepaid);

                        aclListPostpaid.clear();
                        aclListPrepaid.clear();
                        // The dialog gets its own copy of the list and the number currently shown,
                        // including any leading zero.
                        AclNumbersBottomSheet aclNumberDialog = new AclNumbersBottomSheet(requireContext(), new ArrayList<>(aclList), activeNumberTv.getText().toString());
                        // A pick in the dialog leads to fetchSimType and then a reload for the
                        // picked number.
                        aclNumberDialog.setOnAclSelectedListener(new ValuableCustomerAclSelectListener(this));
                        aclNumberDialog.titleTv.setText(getString(R.string.select_phone_number));
                    }
                    break;
                default:
                    super.onClick(view);
            }
        }
    }

    public final void loadPackages(String dynamicPackageIdForApi) {
        // The list stays hidden until setEmptyState(false) shows it again on a non-empty result.
        packagesRv.setVisibility(View.GONE);
        ((BaseActivity) requireActivity()).showLoadingDialog(); // Show loading indicator
        // The SIM type is taken from phoneNumber, while the request itself uses mobileNumber.
        simType = ((BaseActivity) requireActivity()).getSimTypeForMsisdn(phoneNumber).name();
        PackagesService allPackagesService = DataManager.getInstance().getPackagesService();

        Single packagesCall = Single.fromCallable(new PackagesCallable(allPackagesService, mobileNumber, dynamicPackageIdForApi));
        Scheduler ioScheduler = Schedulers.io();
        // The callable runs on the io scheduler and is delivered on the main thread. It is wrapped
        // in CommonUtils.handleErrors, then in retryWithDelayOn with arguments 2 and 2000, and
        // finally passed to applySchedulers.
        Single retryingPackageCall = CommonUtils.applySchedulers(
                CommonUtils.retryWithDelayOn(2, 2000,
                        CommonUtils.handleErrors(allPackagesService,
                                packagesCall.subscribeOn(ioScheduler).unsubscribeOn(ioScheduler).observeOn(AndroidSchedulers.mainThread())),
                        ioScheduler),
                ioScheduler);

        DisposableSingleObserver<AllPackagesResult> packagesObserver = new DisposableSingleObserver<AllPackagesResult>() {
            @Override
            public void onSuccess(AllPackagesResult result) {
                ((BaseActivity) requireActivity()).dismissLoadingDialog(); // Hide loading indicator
                // Null or empty data goes to the fallback branch below rather than to the adapter.
                if (result.getResult().getData() != null && result.getResult().getData().size() > 0) {
                    List<AllPackagesResult.Result.Data> filteredPackages = new ArrayList<>();
                    for (AllPackagesResult.Result.Data responsePackageData : result.getResult().getData()) {
                        // This loop fills the SIM-type filtered list that reaches the adapter.
                        for (int i = 0; i < responsePackageData.getSupportedSimTypes().size(); i++)
                            if (responsePackageData.getSupportedSimTypes().get(i).equalsIgnoreCase(simType)) {
                                filteredPackages.add(responsePackageData);
                            }
                    }
                    // If the filter keeps nothing, the list is still shown, empty, rather than the
                    // empty-state views.
                    packagesLoading.setVisibility(View.GONE);
                    // The SIM-type filtered list becomes the shown one
                    packages = filteredPackages;
                    setEmptyState(false);
                    // Each load installs a new layout manager and a new adapter, replacing the
                    // ones from the previous number.
                    packagesRv.setLayoutManager(new LinearLayoutManager(getContext()));
                    packagesAdapter = new DynamicDetailedPackageAdapter(new ArrayList<>(packages), false, dynamicPackageIdForApi);
                    packagesRv.setAdapter(packagesAdapter);
                    // The billing mode comes from the number as shown on screen, which may carry
                    // the added leading zero.
                    SimType billingMode = ((BaseActivity) requireActivity()).getSimTypeForMsisdn(activeNumberTv.getText().toString());
                    packagesAdapter.billingMode = billingMode;
                    // The fragment itself serves as focus and button listener through the two
                    // interfaces it implements.
                    packagesAdapter.focusStates = ValuableCustomerFragment.this;
                    packagesAdapter.secondaryActivationStates = ValuableCustomerFragment.this;
                    // Buy taps on rows go to showPaymentFragment through this callback.
                    packagesAdapter.selectionStates = new ValuableCustomerPurchaseCallback(ValuableCustomerFragment.this);
                } else {
                    // The fallback cannot loop: "105" with no data leads to "2", and "2" with no
                    // data ends in the empty state.
                    if (dynamicPackageIdForApi.equals("105")) // Nothing for "105": retry with "2"
                        loadPackages("2");
                    else
                        setEmptyState(true);
                }
            }

            @Override
            public void onError(Throwable e) {
                packagesLoading.setVisibility(View.GONE);
                // Only "2" counts as the final attempt; any other id, "105" included, falls back
                // once. On that path the dialog stays up, because loadPackages shows it again.
                if (dynamicPackageIdForApi.equals("2"))
                {
                    showError(e); // Show error message for final fallback failure
                    ((BaseActivity) requireActivity()).dismissLoadingDialog(); // Hide loading indicator
                    setEmptyState(true);
                } else {
                    loadPackages("2"); // If the first load fails, retry with "2"
                }
            }
        };
        // The observer is added to disposables so that onDestroyView can dispose it.
        retryingPackageCall.subscribe(packagesObserver);
        disposables.add(packagesObserver);
    }

    /**
     * Passing true shows the empty box and hint and hides the list; passing false does the
     * reverse. The spinner is hidden in both cases.
     */
    public final void setEmptyState(boolean status) {
        packagesLoading.setVisibility(View.GONE);
        if (status) {
            packagesRv.setVisibility(View.GONE);
            emptyBoxIv.setVisibility(View.VISIBLE);
            emptyHint.setVisibility(View.VISIBLE);
        } else {
            packagesRv.setVisibility(View.VISIBLE);
            emptyBoxIv.setVisibility(View.GONE);
            emptyHint.setVisibility(View.GONE);
        }
    }

    /**
     * Only success or failure of the lookup matters; the SimTypeResult content is never read. The
     * subscription is tied to the fragment's disposables.
     */
    public static void fetchSimType(ValuableCustomerFragment fragment, String number) {
        Single<SimTypeResult> simTypeCall = DataManager.getInstance().getOperatorService()
                .getSimType(AppUtils.normalizePhoneNumber(number));
        Scheduler ioScheduler = Schedulers.io();
        // Unlike loadPackages, this call uses only the retry step, with no handleErrors or
        // applySchedulers.
        Single retryingSimTypeCall = CommonUtils.retryWithDelayOn(2, 2000, simTypeCall.subscribeOn(ioScheduler).observeOn(AndroidSchedulers.mainThread()), ioScheduler);
        ValuableCustomerSimTypeObserver observer = new ValuableCustomerSimTypeObserver(fragment, number);
        retryingSimTypeCall.subscribe(observer);
        fragment.disposables.add(observer);
    }


    /**
     * Opens ChoosingTypeOfPaymentFragment with a wallet buy request for packageCode. The request's
     * msisdn is the normalized phoneNumber, and the amount is formatted through
     * AppUtils.formatPrice.
     */
    public static void showPaymentFragment(ValuableCustomerFragment fragment, Long amount, String packageCode, String title) {
        ChoosingTypeOfPaymentFragment choosingTypeOfPaymentFragment = new ChoosingTypeOfPaymentFragment();
        FragmentManager fm = fragment.requireActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();

        BuyPackageByWalletRequest request = CommonUtils.createBuyPackageRequest(packageCode);
        request.setMsisdn(AppUtils.normalizePhoneNumber(fragment.phoneNumber));
        Bundle bundlePayment = new Bundle();
        bundlePayment.putSerializable("purchase_type", PurchaseType.BUY_HAMRAHI_PACKAGE);
        bundlePayment.putString("purchase_amount_with_thousand_separator",
                AppUtils.formatPrice(fragment.getContext(), amount));
        bundlePayment.putSerializable("buy_package_request_body", request);
        bundlePayment.putString("phone_number", fragment.phoneNumber);
        bundlePayment.putString("package_title", title);
        choosingTypeOfPaymentFragment.setArguments(bundlePayment);

        // The same slide animations are set for enter and exit and for the pop transitions.
        fragmentTransaction.setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_down,
                R.anim.slide_in_up, R.anim.slide_out_down);
        // The full-page layout is shown only when the host is a MainActivity; the fragment is then
        // added into container_full_page.
        if (fragment.getActivity() instanceof MainActivity) {
            ((MainActivity) fragment.getActivity()).showFullPageLayout();
        }
        CommonUtils.addAndCommit(fragmentTransaction, R.id.container_full_page, choosingTypeOfPaymentFragment, null);
    }

    /** A number picked in the ACL dialog: its sim type is fetched, with the leading zero shown. */
    public static class ValuableCustomerAclSelectListener implements AclSelectionListener<LoginData.Result.Data.Acl> {
        public final ValuableCustomerFragment fragment;

        public ValuableCustomerAclSelectListener(ValuableCustomerFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onAclSelected(LoginData.Result.Data.Acl acl) {
            // The picked number is passed with its leading zero; the observer stores both this
            // form and a normalized one.
            fetchSimType(fragment, AppUtils.needsLeadingZero(acl.getMsisdn()) ? "0" + acl.getMsisdn() : acl.getMsisdn());
        }
    }

    /**
     * Answer to fetchSimType: the picked number becomes the one the packages are shown and paid
     * for, and the list loads again from "105".
     */
    public static class ValuableCustomerSimTypeObserver extends DisposableSingleObserver<SimTypeResult> {
        public final ValuableCustomerFragment fragment;
        public final String number;

        public ValuableCustomerSimTypeObserver(ValuableCustomerFragment fragment, String number) {
            this.fragment = fragment;
            this.number = number;
        }

        @Override
        public void onSuccess(SimTypeResult result) {
            // phoneNumber and the shown text take the prefixed number, and mobileNumber takes the
            // normalized one. The reload starts again from "105".
            fragment.phoneNumber = number;
            fragment.mobileNumber = AppUtils.normalizePhoneNumber(number);
            fragment.activeNumberTv.setText(number);
            fragment.loadPackages("105");
        }

        @Override
        public void onError(Throwable e) {
            // On failure the current number and list stay as they were.
            fragment.showError(e);
        }
    }

    /** A row's buy button: the payment page opens for the package's id, amount and title. */
    public static class ValuableCustomerPurchaseCallback implements PackageCallback<AllPackagesResult.Result.Data> {
        public final ValuableCustomerFragment fragment;

        public ValuableCustomerPurchaseCallback(ValuableCustomerFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public <T> void onPurchaseClicked(T item) {
            // The cast assumes the adapter passes AllPackagesResult.Result.Data items; any other
            // type throws ClassCastException.
            AllPackagesResult.Result.Data data = (AllPackagesResult.Result.Data) item;
            // The package id is used as the package code in the buy request.
            showPaymentFragment(fragment, data.getAmount(), data.getId(), data.getTitle());
        }
    }
}
