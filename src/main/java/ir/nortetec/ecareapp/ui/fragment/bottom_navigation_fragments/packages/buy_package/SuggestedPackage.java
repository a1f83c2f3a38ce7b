/*
 * Shows a bottom sheet of packages for one phone number, keeping only those whose supported SIM
 * types include that number's SIM type, and opens a payment page when a row's buy button is
 * tapped. newInstance packs the arguments, and onViewCreated reads them back, collects the stored
 * non-NORMAL ACL entries, shows the stored mobile number and calls loadPackages. Picking another
 * number from the ACL sheet runs fetchSimType, whose observer replaces phoneNumber and calls
 * loadPackages again. Both requests register their observers in compositeDisposable, which
 * onDestroyView clears before the views are unbound.
 */
package ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.packages.buy_package;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.github.ybq.android.spinkit.SpinKitView;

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
import java.util.Iterator;
import java.util.List;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import ir.nortetec.ecareapp.utils.CommonUtils;
import ir.nortetec.ecareapp.utils.AppUtils;

import ir.nortetec.ecareapp.utils.AclNumbersBottomSheet;
import ir.nortetec.ecareapp.utils.AnalyticsTracker;
import ir.nortetec.ecareapp.utils.PreferenceStore;
import ir.nortetec.ecareapp.data.api.DataManager;
import ir.nortetec.ecareapp.data.api.PackagesService;
import ir.nortetec.ecareapp.data.api.PackagesCallable;
import ir.nortetec.ecareapp.ui.sim.SimType;
import ir.nortetec.ecareapp.ui.model.PurchaseType;
import ir.nortetec.ecareapp.ui.fragment.GlobalLayoutListener;
import ir.nortetec.ecareapp.ui.listener.PackageButtonListener;
import ir.nortetec.ecareapp.ui.listener.PackageFocusState;
import ir.nortetec.ecareapp.ui.listener.AclSelectionListener;
import ir.nortetec.ecareapp.ui.listener.ImageLoaderHelper;
import ir.nortetec.ecareapp.ui.listener.PackageCallback;

public class SuggestedPackage extends BaseFullBottomSheetStyleFragment implements PackageFocusState<AllPackagesResult.Result.Data>, PackageButtonListener<AllPackagesResult.Result.Data, ThreeDotsLoadingButton> {

    /**
     * Sent as the screen name with every click logged in onClick.
     */
    public static final String TAG = SuggestedPackage.class.getSimpleName();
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

    @BindView(R.id.title_tv_valuable)
    public TextView titleTv;

    /**
     * Read from preferences in onViewCreated and used only to fill activeNumberTv.
     */
    public String mobileNumber = "";

    public DynamicDetailedPackageAdapter packagesAdapter;

    /**
     * Rebuilt on each successful load from the SIM-type-filtered response; the adapter receives a
     * copy.
     */
    public List<AllPackagesResult.Result.Data> packages;

    public String dynamicPackageType = "";
    public String phoneNumber = "";
    public String simType = "";
    public String packageConfirmType = "";
    public String suggestedPackageCode = "";
    /**
     * When non-empty, loadPackages marks the package with this id as focused and moves it to the
     * front of the list.
     */
    public String focusedPackageId = "";

    /**
     * Rebuilt in onViewCreated from the stored ACL entries whose level is not NORMAL; onClick
     * reorders it in place.
     */
    public List<LoginData.Result.Data.Acl> aclList;

    public Unbinder unbinder;
    /**
     * Holds the observers from fetchSimType and loadPackages so onDestroyView can dispose any
     * request still pending.
     */
    public CompositeDisposable compositeDisposable = new CompositeDisposable();
    public String packageTitle = "";

    /**
     * Only success matters here; the SimTypeResult content is never read. The request uses the
     * normalized number, but the observer keeps the number as passed in, and that form is what
     * gets shown and loaded next.
     */
    public static void fetchSimType(SuggestedPackage fragment, String phoneNumber) {
        Single<SimTypeResult> simTypeSingle = DataManager.getInstance().getOperatorService().getSimType(AppUtils.normalizePhoneNumber(phoneNumber));
        Scheduler scheduler = Schedulers.io();
        // The IO-thread request, delivered on the main thread, is wrapped by
        // CommonUtils.retryWithDelayOn(2, 2000, ...) before subscription.
        Single retrySingle = CommonUtils.retryWithDelayOn(2, 2000, simTypeSingle.subscribeOn(scheduler).observeOn(AndroidSchedulers.mainThread()), scheduler);
        SimTypeObserver observer = new SimTypeObserver(fragment, phoneNumber);
        retrySingle.subscribe(observer);
        fragment.compositeDisposable.add(observer);
    }

    /**
     * The package id doubles as the package code in the purchase request; the amount is formatted
     * with thousand separators for display.
     */
    public static void openPaymentPage(SuggestedPackage fragment, Long amount, String packageCode, String packageTitle) {
        ChoosingTypeOfPaymentFragment paymentFragment = new ChoosingTypeOfPaymentFragment();
        FragmentManager fragmentManager = fragment.requireActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        BuyPackageByWalletRequest request = CommonUtils.createBuyPackageRequest(packageCode);
        Bundle bundle = CommonUtils.createPaymentBundle(fragment.phoneNumber, request);
        bundle.putSerializable("purchase_type", PurchaseType.BUY_HAMRAHI_PACKAGE);
        bundle.putString("purchase_amount_with_thousand_separator", AppUtils.formatPrice(fragment.getContext(), amount));
        // These puts run after createPaymentBundle, so these keys hold these values whatever the
        // helper wrote under them.
        bundle.putSerializable("buy_package_request_body", request);
        bundle.putString("phone_number", fragment.phoneNumber);
        bundle.putString("package_title", packageTitle);
        paymentFragment.setArguments(bundle);
        // The same slide-up and slide-down pair serves both the add and the back-stack pop.
        transaction.setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_down,
                R.anim.slide_in_up, R.anim.slide_out_down);
        // The full-page container is made visible before the payment fragment is added into
        // R.id.container_full_page.
        if (fragment.getActivity() instanceof MainActivity) {
            ((MainActivity) fragment.getActivity()).showFullPageLayout();
        }
        CommonUtils.addAndCommit(transaction, R.id.container_full_page, paymentFragment, null);
    }

    /**
     * The keys written here must match the ones onViewCreated reads back.
     */
    public static SuggestedPackage newInstance(String packageTitle, String dynamicPackageType, String phoneNumber, String packageConfirmType, String suggestedPackageCode) {

        Bundle args = new Bundle();
        args.putString("package_title", packageTitle);
        args.putString("dynamic_package_type", dynamicPackageType);
        args.putString("phone_number", phoneNumber);
        args.putString("package_confirm_type", packageConfirmType);
        args.putString("suggested_package_code", suggestedPackageCode);

        SuggestedPackage fragment = new SuggestedPackage();
        fragment.setArguments(args);
        return fragment;

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(this, view));

        if (getArguments() != null) {
            packageTitle = getArguments().getString("package_title");
            // A null or empty title leaves the layout's own text in titleTv.
            if (packageTitle != null && !packageTitle.isEmpty())
                titleTv.setText(packageTitle);

            // A key missing from the bundle yields null, replacing the field's empty default.
            phoneNumber = getArguments().getString("phone_number");
            dynamicPackageType = getArguments().getString("dynamic_package_type");
            packageConfirmType = getArguments().getString("package_confirm_type");
            suggestedPackageCode = getArguments().getString("suggested_package_code");

        }


        aclList = new ArrayList<>();
        ArrayList<LoginData.Result.Data.Acl> Acl = PreferenceStore.getList(getActivity().getApplicationContext(),
                PreferenceStore.PreferenceKey.ACL, LoginData.Result.Data.Acl.class);

        // Entries with a null level are skipped as well as NORMAL ones.
        for (LoginData.Result.Data.Acl a : Acl) {
            if (a.getLevel() != null && !a.getLevel().equals("NORMAL"))
                aclList.add(a);
        }

        mobileNumber = PreferenceStore.getString(getActivity().getApplicationContext(),
                PreferenceStore.PreferenceKey.MOBILE_NUMBER,
                "");

        // A stored number lacking its leading zero is shown with "0" prepended, matching the form
        // PhoneNumberSelectListener passes on.
        String displayedNumber = AppUtils.needsLeadingZero(mobileNumber) ? CommonUtils.concat("0", mobileNumber) : mobileNumber;
        activeNumberTv.setText(displayedNumber);
        // The first load uses the suggested package code from the arguments.
        loadPackages(suggestedPackageCode);
    }

    /**
     * The SIM type and the request both come from phoneNumber. The name() of the enum is later
     * compared case-insensitively against each
     * package's supportedSimTypes.
     */
    public final void loadPackages(String packageCode) {
        // The list is hidden and the blocking dialog shown until one of the observer callbacks
        // below runs.
        packagesRv.setVisibility(View.GONE);
        ((BaseActivity) requireActivity()).showLoadingDialog();
        // The SIM type is derived once per load from phoneNumber and captured by onSuccess for
        // filtering.
        simType = ((BaseActivity) requireActivity()).getSimTypeForMsisdn(phoneNumber).name();
        PackagesService operatorService = DataManager.getInstance().getPackagesService();
        // fromCallable defers the request until subscription, so with subscribeOn it runs on the
        // IO scheduler.
        Single packagesSingle = Single.fromCallable(new PackagesCallable(operatorService, AppUtils.normalizePhoneNumber(phoneNumber), packageCode));
        Scheduler scheduler = Schedulers.io();
        // Order of wrapping: handleErrors around the scheduled request, then retryWithDelayOn(2,
        // 2000, ...), then applySchedulers on the result.
        Single retryObservable = CommonUtils.applySchedulers(CommonUtils.retryWithDelayOn(2, 2000,
                CommonUtils.handleErrors(operatorService, packagesSingle.subscribeOn(scheduler).unsubscribeOn(scheduler).observeOn(AndroidSchedulers.mainThread())),
                scheduler), scheduler);
        DisposableSingleObserver<AllPackagesResult> observer = new DisposableSingleObserver<AllPackagesResult>() {
            @Override
            public void onError(Throwable e) {
                e.getLocalizedMessage();
                // On failure, after retries, the spinner and dialog are dismissed, the error is
                // shown and the empty state replaces the list.
                packagesLoading.setVisibility(View.GONE);
                showError(e);
                ((BaseActivity) requireActivity()).dismissLoadingDialog();
                setEmptyState(true);
            }

            @Override
            public void onSuccess(AllPackagesResult result) {
                ((BaseActivity) requireActivity()).dismissLoadingDialog();
                // Null or empty data falls through to the empty state below.
                if (result.getResult().getData() != null && result.getResult().getData().size() > 0) {
                    packages = new ArrayList<>();
                    // Collect the packages supported by the current SIM type
                    Iterator iterator = CommonUtils.packagesIterator(result);
                    while (iterator.hasNext()) {
                        AllPackagesResult.Result.Data data = (AllPackagesResult.Result.Data) iterator.next();
                        // There is no break, so a package listing the same SIM type twice (for
                        // example "PREPAID" and "prepaid") is added twice.
                        for (int i = 0; i < data.getSupportedSimTypes().size(); i++) {
                            if (data.getSupportedSimTypes().get(i).equalsIgnoreCase(simType)) {
                                packages.add(data);
                            }
                        }
                    }
                    packagesLoading.setVisibility(View.GONE);

                    // Example: filtered packages [A, B, C] with focusedPackageId equal to C's id
                    // become [C, A, B] with C marked focused; only the first match moves.
                    if (focusedPackageId != null && !focusedPackageId.isEmpty()) {
                        List<AllPackagesResult.Result.Data> packageList = packages;

                        // Find and reorder the focused package
                        for (int i = 0; i < packageList.size(); i++) {
                            AllPackagesResult.Result.Data packageItem = packageList.get(i);

                            if (packageItem.getId().equals(focusedPackageId)) {
                                packageItem.setFocused(true);

                                // Remove and reinsert at top
                                packageList.remove(i);
                                packageList.add(0, packageItem);
                                break;
                            }
                        }
                    }

                    packages.size();
                    // The emptiness check ran on the unfiltered data, so if no package matches the
                    // SIM type the list shows with no rows instead of the empty box.
                    setEmptyState(false);
                    packagesRv.setLayoutManager(new LinearLayoutManager(getContext()));
                    // The adapter gets its own copy, so later changes to packages do not reach the
                    // rows.
                    packagesAdapter = new DynamicDetailedPackageAdapter(new ArrayList(packages), false, packageCode);
                    packagesRv.setAdapter(packagesAdapter);
                    BaseActivity activity = (BaseActivity) requireActivity();
                    // Billing mode comes from the number displayed, not phoneNumber; on the first
                    // load the display holds the stored mobile number, and after a selection both
                    // hold the picked number.
                    SimType billingMode = activity.getSimTypeForMsisdn(activeNumberTv.getText().toString());
                    packagesAdapter.billingMode = billingMode;
                    // The fragment answers the focus and secondary-activation queries itself; the
                    // buy button is routed through PackageSelectListener to openPaymentPage.
                    packagesAdapter.focusStates = SuggestedPackage.this;
                    packagesAdapter.secondaryActivationStates = SuggestedPackage.this;
                    packagesAdapter.selectionStates = new PackageSelectListener(SuggestedPackage.this);
                    packagesAdapter.actionHandler = new PackageDetailsListener(SuggestedPackage.this);
                    packages.size();
                    return;
                }

                // Handle empty or missing package data
                setEmptyState(true);
            }
        };

        // Added after subscribing so onDestroyView can dispose the request if it is still running.
        retryObservable.subscribe(observer);

        // Track the observer to prevent memory leaks
        compositeDisposable.add(observer);
    }


    /**
     * The spinner is hidden in both cases; exactly one of the list or the empty box and hint is
     * visible.
     */
    public final void setEmptyState(boolean isEmpty) {
        packagesLoading.setVisibility(View.GONE);

        if (isEmpty) {
            // Show empty state
            packagesRv.setVisibility(View.GONE);
            emptyBoxIv.setVisibility(View.VISIBLE);
            emptyHint.setVisibility(View.VISIBLE);
        } else {
            packagesRv.setVisibility(View.VISIBLE);
            emptyBoxIv.setVisibility(View.GONE);
            emptyHint.setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_valuable_customer, container, false);
        // Binding fills the @BindView fields and click handlers, so it must happen before
        // onViewCreated touches any view.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Pending requests are disposed before unbind nulls the views, so no callback reaches a
        // cleared field.
        compositeDisposable.clear();
        ((BaseActivity) requireActivity()).dismissLoadingDialog();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    @OnClick
    @Override
    public void onClick(View view) {
        // Logged before the click gate, so clicks that isClickAllowed rejects are logged as well.
        AnalyticsTracker.logClick(new ClickTracker(view.getResources().getResourceEntryName(view.getId()),
                TAG));
        String logMessage = "onClick: view : id :" + view;
        if (!((BaseActivity) getActivity()).isClickAllowed()) {
            return;
        }
        switch (view.getId()) {
            case R.id.close_bottomsheet_internet_iv:
                onBackgroundClick(view);
                break;
            case R.id.acl_numbers_cv:

                // Two separate events are logged for the ACL switch click.
                AnalyticsTracker.logEvent("AclSwitchBuyInternet");

                String
                        page = "acl_switch_net";

                AnalyticsTracker.logEvent(page);

                // With no eligible ACL entries the click does nothing beyond logging.
                if (aclList != null && !aclList.isEmpty()) {

                    List<LoginData.Result.Data.Acl> postpaidList = new ArrayList<>();
                    List<LoginData.Result.Data.Acl> prepaidList = new ArrayList<>();

                    // Separate them while keeping original order
                    for (LoginData.Result.Data.Acl acl : aclList) {
                        // Entries whose SIM type is neither POSTPAID nor PREPAID, null included,
                        // are dropped from aclList by the clear and re-add. Example: [PREPAID a,
                        // POSTPAID b, PREPAID c] becomes [b, a, c].
                        if ("POSTPAID".equals(acl.getSimType())) {
                            postpaidList.add(acl);
                        } else if ("PREPAID".equals(acl.getSimType())) {
                            prepaidList.add(acl);
                        }

                    }

                    // Clear and re-add postpaid first, then prepaid
                    aclList.clear();
                    aclList.addAll(postpaidList);
                    aclList.addAll(prepaidList);
                    postpaidList.clear();
                    prepaidList.clear();
                    // The sheet receives a copy of the reordered list and the currently displayed
                    // number.
                    AclNumbersBottomSheet aclNumbersBottomSheet = new AclNumbersBottomSheet(requireContext(), new ArrayList<>(aclList), activeNumberTv.getText().toString());
                    // A pick goes through PhoneNumberSelectListener to fetchSimType, which reloads
                    // the list for that number.
                    aclNumbersBottomSheet.setOnAclSelectedListener(new PhoneNumberSelectListener(this));
                    String
                            titleBottom = getString(R.string.select_phone_number);

                    aclNumbersBottomSheet.titleTv.setText(titleBottom);
                }
                break;
            default:
                // Any other bound id is handled by the base class.
                super.onClick(view);
        }
    }
    /**
     * Answer to fetchSimType: the picked number becomes the one the packages are shown and paid
     * for, and the list loads again.
     */
    public static class SimTypeObserver extends DisposableSingleObserver<SimTypeResult> {
        public final SuggestedPackage fragment;
        public final String phoneNumber;

        public SimTypeObserver(SuggestedPackage fragment, String phoneNumber) {
            this.fragment = fragment;
            this.phoneNumber = phoneNumber;
        }

        @Override
        public void onSuccess(SimTypeResult result) {
            // Both the field and the display change only on success; on error they keep the
            // previous number.
            fragment.phoneNumber = phoneNumber;
            fragment.activeNumberTv.setText(phoneNumber);
            // The reload keeps the suggested package code from the arguments.
            fragment.loadPackages(fragment.suggestedPackageCode);
        }

        @Override
        public void onError(Throwable e) {
            fragment.showError(e);
        }
    }

    /** A number picked in the ACL sheet: its sim type is fetched, with the leading zero shown. */
    public static class PhoneNumberSelectListener implements AclSelectionListener<LoginData.Result.Data.Acl> {
        public final SuggestedPackage fragment;

        public PhoneNumberSelectListener(SuggestedPackage fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onAclSelected(LoginData.Result.Data.Acl acl) {
            // The leading zero is added before fetchSimType, so phoneNumber and the display
            // receive the zero-prefixed form.
            fetchSimType(fragment, AppUtils.needsLeadingZero(acl.getMsisdn()) ? "0" + acl.getMsisdn() : acl.getMsisdn());
        }
    }

    /** A row's buy button: the payment page opens for the package's id, amount and title. */
    public static class PackageSelectListener implements PackageCallback<AllPackagesResult.Result.Data> {
        public final SuggestedPackage fragment;

        public PackageSelectListener(SuggestedPackage fragment) {
            this.fragment = fragment;
        }

        @Override
        public <T> void onPurchaseClicked(T item) {
            // The adapter is expected to pass its own Data items here; the package id is sent as
            // the package code.
            AllPackagesResult.Result.Data data = (AllPackagesResult.Result.Data) item;
            openPaymentPage(fragment, data.getAmount(), data.getId(), data.getTitle());
        }
    }

    /** The handler the list holds for this page. */
    public static class PackageDetailsListener implements ImageLoaderHelper {
        public final SuggestedPackage fragment;

        public PackageDetailsListener(SuggestedPackage fragment) {
            this.fragment = fragment;
        }
    }
}
