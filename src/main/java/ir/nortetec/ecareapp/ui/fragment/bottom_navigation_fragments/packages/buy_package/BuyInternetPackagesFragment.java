package ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.packages.buy_package;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import c.i.c.j_2;

import com.github.ybq.android.spinkit.SpinKitView;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.ClickTracker;
import ir.nortetec.ecareapp.data.model.Filters;
import ir.nortetec.ecareapp.data.model.auth.LoginData;
import ir.nortetec.ecareapp.data.model.fcm.ExtraInfo;
import ir.nortetec.ecareapp.data.model.operator_service.AllPackagesResult;
import ir.nortetec.ecareapp.data.model.operator_service.SimTypeResult;
import ir.nortetec.ecareapp.data.model.payment.BuyPackageByWalletRequest;
import ir.nortetec.ecareapp.ui.activity.BaseActivity;
import ir.nortetec.ecareapp.ui.activity.MainActivity;
import ir.nortetec.ecareapp.ui.adapter.filters_adapter.FiltersAdapter;
import ir.nortetec.ecareapp.ui.adapter.packages_adapter.GenericBuyPackageAdapter;
import ir.nortetec.ecareapp.ui.fragment.BaseFullBottomSheetStyleFragment;
import ir.nortetec.ecareapp.ui.fragment.ConfirmationBottomSheet;
import ir.nortetec.ecareapp.ui.fragment.payment.ChoosingTypeOfPaymentFragment;
import ir.nortetec.ecareapp.ui.widgets.ThreeDotsLoadingButton;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import k.b.t.a;

import ir.nortetec.ecareapp.data.api.DataManager;
import ir.nortetec.ecareapp.ui.common.ClubSubPage;
import ir.nortetec.ecareapp.ui.fragment.GlobalLayoutListener;
import ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.packages.buy_package.BuyInternetPackagesFragment.AclSelectListener;
import ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.packages.buy_package.BuyInternetPackagesFragment.ConfirmPurchaseListener;
import ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.packages.buy_package.BuyInternetPackagesFragment.DismissConfirmListener;
import ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.packages.buy_package.BuyInternetPackagesFragment.FetchSimTypeObserver;
import ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.packages.buy_package.BuyInternetPackagesFragment.PackagesObserver;
import ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.packages.buy_package.BuyInternetPackagesFragment.PurchaseListener;
import ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.packages.buy_package.BuyInternetPackagesFragment.SimTypeTopupObserver;
import ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.packages.buy_package.BuyInternetPackagesFragment.TopupObserver;
import ir.nortetec.ecareapp.ui.listener.ActivationListener;
import ir.nortetec.ecareapp.ui.listener.ItemCallback;
import ir.nortetec.ecareapp.ui.listener.PackageCallback;
import ir.nortetec.ecareapp.ui.sim.SimType;
import ir.nortetec.ecareapp.ui.enums.PackageCategory;
import ir.nortetec.ecareapp.ui.model.PurchaseType;
import ir.nortetec.ecareapp.ui.enums.RulesSource.RulesType;
import ir.nortetec.ecareapp.utils.AclNumbersBottomSheet;
import ir.nortetec.ecareapp.utils.AnalyticsTracker;
import ir.nortetec.ecareapp.utils.PreferenceStore;
import ir.nortetec.ecareapp.utils.RulesDialog;
import ir.nortetec.ecareapp.utils.DeviceUtils;
import ir.nortetec.ecareapp.utils.AppUtils;
import ir.nortetec.ecareapp.utils.CommonUtils;

public class BuyInternetPackagesFragment extends BaseFullBottomSheetStyleFragment implements ActivationListener, ItemCallback, PackageCallback<AllPackagesResult.Result.Data> {

    public static final String TAG = BuyInternetPackagesFragment.class.getSimpleName();

    @BindView
    public TextView activeNumberTv;

    @BindView
    public RecyclerView filtersRv;

    @BindView
    public RecyclerView internetPackagesRv;

    @BindView
    public SpinKitView loading;

    @BindView
    public SpinKitView loadingPackageFilter;

    @BindView
    public View emptySpaceView;

    public FiltersAdapter filtersAdapter;
    public GenericBuyPackageAdapter packagesAdapter;
    public ArrayList<Filters> filters;
    public Unbinder unbinder;
    public List<LoginData.Result.Data.Acl> aclList;
    public String selectedNumber;

    public ArrayList<AllPackagesResult.Result.Data> packages = new ArrayList<>();

    public Context context;

    //RxJava
    public a disposables = new a();

    public PackageCategory purchaseType = PackageCategory.INTERNET;

    public boolean aclEnabled = false;

    public String packageMode = "NORMAL";
    public String simType;
    public String packageCode = "";
    public String subscriberId = "";
    public String packageId = "";
    public String packageFilter = "";

    public boolean restrictedAccess = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_buy_internet_packages, container, false);
        unbinder = ButterKnife.a(this, view);
        logScreenView(BuyInternetPackagesFragment.class.getName());
        subscriberId = DeviceUtils.getCurrentMsisdn(K0());
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Registered for every created view; GlobalLayoutListener receives both the fragment and
        // its root view.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(this, view));

        if (((BaseActivity) I0()).isAnaRestanSubscription(DeviceUtils.getCurrentMsisdn(K0()))) {
            restrictedAccess = true;
        }

        // The stored ACL list must be non-null here, because the custom item is added to it
        // without a check.
        aclList = (List<LoginData.Result.Data.Acl>)
                PreferenceStore.getList(z().getApplicationContext(), PreferenceStore.PreferenceKey.ACL, LoginData.Result.Data.Acl.class);

        String mobileNumber = PreferenceStore.getString(z().getApplicationContext(), PreferenceStore.PreferenceKey.MOBILE_NUMBER, "");

        if (AppUtils.needsLeadingZero(mobileNumber)) {
            mobileNumber = "0" + mobileNumber;
        }

        activeNumberTv.setText(mobileNumber);

        //Add the custom item for last position of ACL numbers
        aclList.add(
                new LoginData.Result.Data.Acl(
                        "-1",
                        U(R.string.desired_phone_number)
                )
        );


        // purchaseType comes from the package_type argument. Without arguments it stays INTERNET.
        Bundle b = this.f;
        if (b != null) {
            purchaseType = (PackageCategory) b.getSerializable("package_type");
            if (b.getString("package_code") != null && !b.getString("package_code").isEmpty()) {
                packageCode = b.getString("package_code");
                try {
                    j_2 jsonParser = new j_2();
                    // package_code may hold JSON with a package id and a filter. If it does not
                    // parse, the whole string is used as the package id, and packageCode and
                    // packageFilter are reset to empty.
                    ExtraInfo extraInfo = jsonParser.b(packageCode, ExtraInfo.class);
                    if (extraInfo != null) {
                        packageId = extraInfo.getPackageId();
                        //Related packageFilter to packageCode
                        packageFilter = extraInfo.getPackageFilter();
                    }
                } catch (Exception e) {
                    packageCode = "";
                    packageId = b.getString("package_code");
                    packageFilter = "";
                }
            }
        }

        ArrayList<AllPackagesResult.Result.Data> packages = new ArrayList<>();
        // Placeholder adapter with an empty list. setupRecyclerView replaces it once packages
        // arrive.
        packagesAdapter = new GenericBuyPackageAdapter(purchaseType, packages);

        k.b.n_2 filtersSingle = CommonUtils.retryWithDelay(2, 2000, DataManager.getInstance().getOperatorService().getFilters("PACKAGE"));
        k.b.m_2 scheduler = k.b.y.a.b;
        k.b.n_2 scheduledSingle = CommonUtils.applySchedulers(filtersSingle.o(scheduler), scheduler);
        PackagesObserver getPackagesListSubscription = new PackagesObserver(this);
        scheduledSingle.b(getPackagesListSubscription);
        disposables.c(getPackagesListSubscription);

        // Packages load only while attached; context is set in onAttach.
        if (context != null) loadPackages(false);
    }

    @OnClick({R.id.close_bottomsheet_internet_iv, R.id.rules_btn_rules_layout, R.id.acl_numbers_cv})
    @Override
    public void onClick(View view) {
        //Track action
        AnalyticsTracker.logClick(new ClickTracker(view.getResources().getResourceEntryName(view.getId()), TAG));

        if (((BaseActivity) z()).isClickAllowed()) {

            switch (view.getId()) {
                case R.id.acl_numbers_cv:
                    AnalyticsTracker.logEvent("AclSwitchBuyInternet");
                    AnalyticsTracker.logEvent("acl_switch_net");

                    // Nothing opens when there are no ACL entries.
                    if (aclList == null || aclList.isEmpty())
                        return;

                    List<LoginData.Result.Data.Acl> postPaidAclList = new ArrayList<>();
                    List<LoginData.Result.Data.Acl> prePiadAclList = new ArrayList<>();

                    // Reorders aclList itself: POSTPAID entries first, then PREPAID. Entries with
                    // any other sim type are dropped, so the custom "-1" item is added again
                    // afterwards.
                    for (int i = 0; i < aclList.size(); i++) {

                        if ("POSTPAID".equals(aclList.get(i).getSimType())) {
                            postPaidAclList.add(aclList.get(i));
                        } else if ("PREPAID".equals(aclList.get(i).getSimType())) {
                            prePiadAclList.add(aclList.get(i));
                        }
                    }

                    aclList.clear();
                    aclList.addAll(postPaidAclList);
                    aclList.addAll(prePiadAclList);

                    // Restricted subscriptions do not get the custom number entry.
                    if (!((BaseActivity) I0()).isAnaRestanSubscription(DeviceUtils.getCurrentMsisdn(K0())))
                        aclList.add(
                                new LoginData.Result.Data.Acl(
                                        "-1",
                                        U(R.string.desired_phone_number)
                                )
                        );
                    // The sheet gets a copy, so later changes to aclList do not show in an open
                    // sheet.
                    List<LoginData.Result.Data.Acl> items = new ArrayList<>(aclList);

                    // The temporary lists only held references for the reorder and are emptied
                    // here.
                    postPaidAclList.clear();
                    prePiadAclList.clear();

                    AclNumbersBottomSheet aclNumbersBottomSheet =
                            new AclNumbersBottomSheet(
                                    context,
                                    items,
                                    activeNumberTv.getText().toString());

                    aclNumbersBottomSheet.setOnSelectListener(new AclSelectListener(this));

                    String s = U(R.string.select_phone_number);
                    aclNumbersBottomSheet.titleTv.setText(s);

                    break;
                case R.id.rules_btn_rules_layout:
                    RulesDialog rulesDialog = new RulesDialog(C(), RulesType.INTERNET);
                    rulesDialog.showRules();
                    break;
                case R.id.close_bottomsheet_internet_iv:
                    onBackgroundClick(view);
                    break;
                default:
                    super.onClick(view);
                    break;
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void showActivationConfirmation(Object data, Object titleView) {

        // Callers must pass the package data and its ThreeDotsLoadingButton, or the casts throw.
        ThreeDotsLoadingButton packageActivationBtn = (ThreeDotsLoadingButton) titleView;
        AllPackagesResult.Result.Data packages = (AllPackagesResult.Result.Data) data;

        ConfirmationBottomSheet confirmPurchase = ConfirmationBottomSheet.newInstance();
        confirmPurchase.d1(B(), "confirmation");
        // The resulting text is the activate label, two spaces, then the package title.
        confirmPurchase.description = U(R.string.activate) + "  ".concat(packages.getTitle());
        String confirm = U(R.string.confirm);
        String cancel = U(R.string.cancel);
        confirmPurchase.confirmText = confirm;
        confirmPurchase.cancelText = cancel;

        //showing the amount of payment
        confirmPurchase.amount = AppUtils.formatPrice(C(), packages.getAmount());
        confirmPurchase.confirmListener = new ConfirmPurchaseListener(this, packages, packageActivationBtn, confirmPurchase);
        confirmPurchase.cancelListener = new DismissConfirmListener(this, packages, confirmPurchase);
    }

    @Override
    public <T> void purchaseTopup(T item) {

        AllPackagesResult.Result.Data data = (AllPackagesResult.Result.Data) item;
        ((BaseActivity) I0()).showLoadingDialog();

        // In ACL mode the topup observer gets the selected sim type. Otherwise it gets the msisdn
        // derived from the displayed number.
        if (aclEnabled) {
            String topupCode = data.getTopupCode();
            String selectedAcl = simType;

            k.b.n_2 topupSingle = c.e.a.a.a.j(topupCode);
            k.b.m_2 scheduler = k.b.y.a.b;
            k.b.n_2 retrySingle = CommonUtils.retryWithDelay(2, 2000, CommonUtils.applySchedulers(topupSingle.o(scheduler), scheduler));
            SimTypeTopupObserver topupCodeObserver = new SimTypeTopupObserver(this, selectedAcl);
            retrySingle.b(topupCodeObserver);
            disposables.c(topupCodeObserver);
        } else {

            String topupCode = data.getTopupCode();
            String msisdn = AppUtils.normalizePhoneNumber(activeNumberTv.getText().toString());

            k.b.n_2 topupSingle = c.e.a.a.a.j(topupCode);
            k.b.m_2 scheduler = k.b.y.a.b;
            k.b.n_2 retrySingle = CommonUtils.retryWithDelay(2, 2000, CommonUtils.applySchedulers(topupSingle.o(scheduler), scheduler));
            TopupObserver topupCodeObserver = new TopupObserver(this, msisdn);
            retrySingle.b(topupCodeObserver);
            disposables.c(topupCodeObserver);
        }
    }

    /**
     * Shows only the spinner until the response arrives. With isRefresh true, a normal-mode
     * response is also written to the cache together with the time it was saved.
     */
    public final void loadPackages(final boolean isRefresh) {

        loading.setVisibility(View.VISIBLE);
        emptySpaceView.setVisibility(View.VISIBLE);
        internetPackagesRv.setVisibility(View.GONE);
        filtersRv.setVisibility(View.GONE);

        // The first character of the displayed number is dropped before the request, so the text
        // view must hold a non-empty number here or substring(1) throws.
        k.b.n_2 packagesSingle = CommonUtils.retryWithDelay(2, 2000, DataManager.getInstance().getOperatorService().getAllPackages(activeNumberTv.getText().toString().substring(1), "INTERNET"));
        k.b.m_2 scheduler = k.b.y.a.b;
        k.b.n_2 scheduledSingle = CommonUtils.applySchedulers(packagesSingle.o(scheduler), scheduler);

        k.b.w.c_2 getPackagesListSubscription =
                new k.b.w.c_2() {
                    @Override
                    public void b(Throwable e) {
                        if (filtersRv != null)
                            filtersRv.setVisibility(View.GONE);

                        showError(e);

                        showContent();

                        //Run after one second
                        final k.b.w.c_2 tickTimer = new k.b.w.c_2() {

                            @Override
                            public void onSuccess(Object aLong) {
                                onBackgroundClick(G);
                                ((BaseActivity) z()).dismissLoadingDialog();
                            }

                            @Override
                            public void b(Throwable e) {

                            }
                        };

                        k.b.n_2<Long> timer = k.b.n_2.q(1L, TimeUnit.SECONDS)
                                .o(k.b.y.a.b)
                                .j(k.b.s.a.a.a());
                        timer.b(tickTimer);

                        // The timer is tracked with the other subscriptions, so destroying the
                        // view within that second cancels the delayed close.
                        disposables.c(tickTimer);
                    }

                    @Override
                    public void onSuccess(Object object) {
                        AllPackagesResult result = (AllPackagesResult) object;

                        showContent();

                        // context is cleared in onDetach, so a response that arrives after the
                        // fragment is detached changes nothing.
                        if (context != null) {
                            // Only refresh loads in normal mode are cached; restricted-mode
                            // results never replace the cached package list.
                            if (!(packageMode.equals("ANARESTAN")) && isRefresh) {
                                //Cache result and save time when cached
                                PreferenceStore.putLong(context, PreferenceStore.PreferenceKey.CACHED_PACKAGES_TIME, System.currentTimeMillis());
                                PreferenceStore.putObject(context, PreferenceStore.PreferenceKey.ALL_PACKAGES, result);
                            }

                            // restrictedAccess is set in onViewCreated before the first load, so
                            // restricted subscribers always take this path. ANARESTAN mode lasts
                            // for a single load, because packageMode goes back to NORMAL below.
                            if (restrictedAccess || packageMode.equals("ANARESTAN")) {  //Anaresan

                                packages.clear();

                                showContent();
                                ((BaseActivity) z()).dismissLoadingDialog();
                                if (loadingPackageFilter != null)
                                    loadingPackageFilter.setVisibility(View.GONE);
                                for (int pack = 0; pack < result.getResult().getData().size(); pack++) {
                                    // Keeps INTERNET packages whose first supported sim type is
                                    // ANARESTAN. Every INTERNET package must list at least one sim
                                    // type, or get(0) throws.
                                    if (((AllPackagesResult.Result.Data) result.getResult().getData().get(pack)).getInfo().getPackageType().equals("INTERNET") &&
                                            ((AllPackagesResult.Result.Data) result.getResult().getData().get(pack)).getSupportedSimTypes().get(0).equals("ANARESTAN")) {
                                        packages.add((AllPackagesResult.Result.Data) result.getResult().getData().get(pack));
                                    }
                                }
                                packages.size();
                                setupRecyclerView(packages);
                                packageMode = "NORMAL";
                            } else {
                                if (filtersRv != null)
                                    filtersRv.setVisibility(View.VISIBLE);

                                showContent();

                                //We need this condition when app is used by ACL users. We are using this packages
                                // instead of general category
                                if (aclEnabled) {
                                    // The displayed number changes to the selected ACL number only
                                    // once its packages have arrived.
                                    activeNumberTv.setText(selectedNumber);

                                    // If packages were already loaded, the existing adapter is
                                    // refilled in place. On the first load, setupRecyclerView
                                    // builds a new adapter instead.
                                    if (packages.size() > 0) {
                                        packages.clear();
                                        if (filtersRv != null) filtersRv.setVisibility(View.VISIBLE);

                                        showContent();

                                        //Keep purchasable internet packages that support the selected sim type
                                        for (AllPackagesResult.Result.Data pack :
                                                result.getResult().getData()) {

                                            if (pack.getInfo().getPackageType().equals(PackageCategory.INTERNET.toString()) &&

                                                    c.e.a.a.a.r0(pack, "NORMAL") &&
                                                    pack.getInfo().isPurchasable()) {

                                                // A package is added once for every supported sim
                                                // type equal to simType, which is compared as a
                                                // plain string.
                                                for (String supportedSimType : pack.getSupportedSimTypes()) {
                                                    if (supportedSimType.equals(simType)) {
                                                        packages.add(pack);
                                                    }
                                                }
                                            }
                                        }
                                        packages.size();
                                        // The adapter keeps its own copy of the list, so it has to
                                        // be cleared and refilled here. Changing packages alone
                                        // would not update the rows.
                                        packagesAdapter.packages.clear();
                                        packagesAdapter.packages.addAll(packages);
                                        packagesAdapter.notifyDataSetChanged();
                                        packagesAdapter.aclMode = true;
                                        filtersRv.smoothScrollToPosition(0);
                                    } else {

                                        showContent();

                                        //Keep purchasable internet packages that support the selected sim type
                                        for (AllPackagesResult.Result.Data pack :
                                                result.getResult().getData()) {

                                            if (pack.getInfo().getPackageType().equals(PackageCategory.INTERNET.toString()) &&
                                                    c.e.a.a.a.r0(pack, "NORMAL") &&
                                                    pack.getInfo().isPurchasable()) {
                                                for (String supportedSimType : pack.getSupportedSimTypes()) {
                                                    if (supportedSimType.equals(simType)) {
                                                        packages.add(pack);
                                                    }
                                                }
                                            }
                                        }
                                        filtersRv.smoothScrollToPosition(0);

                                        setupRecyclerView(packages);
                                    }

                                    ((BaseActivity) z()).dismissLoadingDialog();
                                } else {

                                    // Without ACL, activable packages are tested first, and
                                    // purchasable ones only when they are not activable. Either
                                    // way, a package is kept only when the check against the
                                    // active number and one of its supported sim types passes.
                                    if (packages.size() > 0) {
                                        packages.size();

                                        packages.clear();

                                        for (AllPackagesResult.Result.Data pack :
                                                result.getResult().getData()) {

                                            if (pack.getInfo().getPackageType().equals(PackageCategory.INTERNET.toString()) &&
                                                    c.e.a.a.a.r0(pack, "NORMAL")) {
                                                if (pack.getInfo().isActivable()) {

                                                    for (String supportedSimType : pack.getSupportedSimTypes()) {
                                                        if (((BaseActivity) z()).getSimTypeForMsisdn(activeNumberTv.getText().toString()).name().equals(supportedSimType)) {
                                                            packages.add(pack);
                                                        }
                                                    }
                                                    packages.size();
                                                } else if (pack.getInfo().isPurchasable()) {

                                                    for (String supportedSimType : pack.getSupportedSimTypes()) {
                                                        if (((BaseActivity) z()).getSimTypeForMsisdn(activeNumberTv.getText().toString()).name().equals(supportedSimType)) {
                                                            packages.add(pack);
                                                        }
                                                    }
                                                }
                                            }
                                        }

                                        filtersRv.smoothScrollToPosition(0);

                                        packages.size();
                                        packagesAdapter.packages.clear();
                                        packagesAdapter.packages.addAll(packages);
                                        packagesAdapter.notifyDataSetChanged();
                                        packagesAdapter.aclMode = false;
                                        // The adapter's payment type is recomputed from the active
                                        // number so that it matches the refilled rows.
                                        SimType currentSimType = ((BaseActivity) z()).getSimTypeForMsisdn(activeNumberTv.getText().toString());
                                        packagesAdapter.paymentType = currentSimType;
                                    } else {
                                        // First load without ACL: same filtering as above, then
                                        // setupRecyclerView creates the adapter.
                                        Iterator iterator = result.getResult().getData().iterator();
                                        while (iterator.hasNext()) {
                                            AllPackagesResult.Result.Data pack = (AllPackagesResult.Result.Data) iterator.next();

                                            if (pack.getInfo().getPackageType().equals(PackageCategory.INTERNET.toString()) &&
                                                    c.e.a.a.a.r0(pack, "NORMAL")) {

                                                if (pack.getInfo().isActivable()) {

                                                    for (String supportedSimType : pack.getSupportedSimTypes()) {
                                                        if (((BaseActivity) z()).getSimTypeForMsisdn(activeNumberTv.getText().toString()).name().equals(supportedSimType)) {
                                                            packages.add(pack);
                                                        }
                                                    }
                                                    packages.size();

                                                } else if (pack.getInfo().isPurchasable()) {

                                                    for (String supportedSimType : pack.getSupportedSimTypes()) {
                                                        if (((BaseActivity) z()).getSimTypeForMsisdn(activeNumberTv.getText().toString()).name().equals(supportedSimType)) {
                                                            packages.add(pack);
                                                        }
                                                    }
                                                }
                                            }
                                        }

                                        filtersRv.smoothScrollToPosition(0);

                                        setupRecyclerView(packages);
                                    }
                                }
                            }
                        }
                    }
                };

        scheduledSingle.b(getPackagesListSubscription);
        disposables.c(getPackagesListSubscription);

    }

    /**
     * loading is null once the views are unbound in onDestroyView, and this guard covers late
     * callbacks. The other views are assumed to be bound whenever loading is.
     */
    public final void showContent() {
        if (loading != null) {
            loading.setVisibility(View.GONE);
            emptySpaceView.setVisibility(View.GONE);
            internetPackagesRv.setVisibility(View.VISIBLE);
            filtersRv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Works on the full packages list, not on the adapter's copy, so changing filters never loses
     * packages. When selectedDuration equals the literal compared below, every package passes.
     * Otherwise a package with no duration string is dropped.
     */
    public final ArrayList<AllPackagesResult.Result.Data> filterByDuration(String selectedDuration) {
        ArrayList<AllPackagesResult.Result.Data> filteredData = new ArrayList<>();
        for (int i = 0; i < packages.size(); i++) {

            if (selectedDuration.equals(" \u0647\u0645\u0647 ")) {
                filteredData.add(packages.get(i));
            } else if (packages.get(i).getInfo().getDurationStr() != null &&
                    packages.get(i).getInfo().getDurationStr().equals(selectedDuration)) {
                filteredData.add(packages.get(i));
            }
        }

        internetPackagesRv.smoothScrollToPosition(0);

        return filteredData;
    }

    @Override
    public void onStart() {
        E = true;
    }

    @Override
    public void onResume() {
        E = true;
        AnalyticsTracker.logScreenView("buy_net_bottom_sheet_fragment", BuyInternetPackagesFragment.class.getSimpleName());
    }

    /**
     * The list passed in is reordered in place. Only the first package whose id equals packageId
     * is marked focused and moved to index 0, and the rest keep their order.
     */
    public final void setupRecyclerView(List<AllPackagesResult.Result.Data> packages) {

        packages.size();

        // packageId is empty unless package_code was given in the arguments, so the order is
        // normally left as the server sent it.
        if (packageId != null && !packageId.isEmpty()) {
            for (int i = 0; i < packages.size(); i++) {
                AllPackagesResult.Result.Data packageData = packages.get(i);
                if (packageData.getId().equals(packageId)) {
                    packageData.setFocused(true);
                    packages.remove(i);
                    packages.add(0, packageData);
                    break;
                }
            }
        }

        packages.size();

        RecyclerView.LayoutManager layoutManager
                = new LinearLayoutManager(C());
        internetPackagesRv.setLayoutManager(layoutManager);

        //instantiate the adapters
        SimType simType;

        if (aclEnabled) {
            // The adapter gets a copy of the list, so clearing packages later does not empty the
            // rows on screen.
            packagesAdapter = new GenericBuyPackageAdapter(purchaseType, new ArrayList<>(packages), aclEnabled);
            // A null or unknown sim type name makes valueOf throw; both cases fall back to
            // NOT_DEFINED.
            try {
                simType = SimType.valueOf(this.simType);
            } catch (Exception e) {
                simType = SimType.NOT_DEFINED;
            }
        } else {
            packagesAdapter = new GenericBuyPackageAdapter(purchaseType, new ArrayList<>(packages));
            simType = ((BaseActivity) z()).getSimTypeForMsisdn(activeNumberTv.getText().toString());
        }

        // The payment type must be set before the adapter is attached, so the first binding
        // already sees it.
        packagesAdapter.paymentType = simType;

        //setup the recycler view
        internetPackagesRv.setAdapter(packagesAdapter);

        //setup the adapter listener
        packagesAdapter.activationListener = this;
        packagesAdapter.itemClickListener = this;
        packagesAdapter.purchaseListener = new PurchaseListener(this);
        packagesAdapter.moreInfoListener = new ItemCallback<AllPackagesResult.Result.Data>() {
            @Override
            public <T> void onItemClick(T t) {
                AllPackagesResult.Result.Data packageModel = (AllPackagesResult.Result.Data) t;
                Intent i = new Intent(android.content.Intent.ACTION_SEND);
                i.setType("text/plain");
                i.putExtra(Intent.EXTRA_SUBJECT, "");
                // The shared link carries ClubSubPage.BUY_NET_PACKAGE as the page and the package
                // code as extra. The code is appended as is, without URL encoding.
                String link = "https://app.example/dlink" + "?page=";
                String subLink = "&extra=";
                String packageLink =
                        link +
                                ClubSubPage.BUY_NET_PACKAGE +
                                subLink + packageModel.getCode();

                StringBuilder shareMessage = new StringBuilder();
                shareMessage.append("\u062f\u0648\u0633\u062a \u0645\u0646 \u0633\u0644\u0627\u0645\u060c");
                shareMessage.append("\n");
                shareMessage.append("\u0645\u0646");
                shareMessage.append(" ");
                shareMessage.append(packageModel.getTitle());
                shareMessage.append(" ");
                shareMessage.append("\u0631\u0648 \u0628\u0627 \u0642\u06cc\u0645\u062a ");
                shareMessage.append(packageModel.getAmount());
                shareMessage.append(" \u0631\u06cc\u0627\u0644");
                shareMessage.append(" \u062f\u0631 \u0633\u0627\u0645\u0627\u0646\u0647 \u0646\u0648\u0627 \u0645\u0634\u0627\u0647\u062f\u0647 \u06a9\u0631\u062f\u0645.");
                shareMessage.append("\n");
                shareMessage.append("\u0627\u06af\u0647 \u0634\u0645\u0627\u0647\u0645 \u0627\u067e\u0644\u06cc\u06a9\u06cc\u0634\u0646 \u0646\u0648\u0627 \u0631\u0648 \u062f\u0627\u0631\u06cc\u062f \u06a9\u0627\u0641\u06cc\u0647 \u0631\u0648\u06cc \u0644\u06cc\u0646\u06a9 \u0632\u06cc\u0631 \u06a9\u0644\u06cc\u06a9 \u06a9\u0646\u06cc\u062f \u062a\u0627 \u0627\u06cc\u0646 \u0628\u0633\u062a\u0647 \u0631\u0648 \u0645\u0634\u0627\u0647\u062f\u0647 \u0648 \u062f\u0631 \u0635\u0648\u0631\u062a \u062a\u0645\u0627\u06cc\u0644 \u0641\u0639\u0627\u0644 \u0648 \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u06a9\u0646\u06cc\u062f.");
                shareMessage.append("\n");
                shareMessage.append("\n");
                shareMessage.append(packageLink);
                shareMessage.append("\n");
                shareMessage.append("\n");
                shareMessage.append(U(R.string.install_app_hint));
                shareMessage.append(" ");
                shareMessage.append(U(R.string.active_package_hint));
                shareMessage.append("\n");
                shareMessage.append("\n");
                shareMessage.append("https://app.example/");

                i.putExtra(Intent.EXTRA_TEXT, shareMessage.toString());
                V0(Intent.createChooser(i, U(R.string.internet)));
            }
        };
    }

    @Override
    public void onItemClick(Object object) {
        Filters selectedFilter = (Filters) object;
        // Filters are compared by identity, so only the exact instance that was clicked is marked
        // selected. The filters list must already be filled when a filter is clicked.
        for (Filters filter : filters) {
            if (filter == selectedFilter) {
                filter.setState(true);
            } else {
                filter.setState(false);
            }
        }

        filtersAdapter.notifyDataSetChanged();

        // The adapter list is replaced with the filtered subset, while packages keeps the full set
        // for the next filter.
        packagesAdapter.setPackages(filterByDuration(selectedFilter.getDuration()));
    }

    @Override
    public void onDestroyView() {
        // Subscriptions are disposed before packages is cleared, so a late response cannot refill
        // the list after the view is gone.
        disposeSubscription(disposables);

        E = true;
        if (packages != null) packages.clear();
        if (unbinder != null) unbinder.a();
    }

    @Override
    public void onDetach() {
        E = true;
        // Cleared here so that pending callbacks and the check in onViewCreated see a detached
        // fragment.
        context = null;
    }

    /**
     * ACL sim type lookup for the given number. The subscription is added to the fragment's
     * disposables, so it ends together with the view.
     */
    public static void fetchSimType(BuyInternetPackagesFragment fragment, String number) {
        a disposables = fragment.disposables;
        k.b.n_2<SimTypeResult> simTypeSingle = DataManager.getInstance().getOperatorService()
                .getSimType(AppUtils.normalizePhoneNumber(number));
        k.b.m_2 scheduler = k.b.y.a.b;
        k.b.n_2 retrySingle = CommonUtils.retryWithDelayOn(2, 2000, simTypeSingle.o(scheduler).j(k.b.s.a.a.a()), scheduler);
        FetchSimTypeObserver fetchSimTypeSubscription =
                new FetchSimTypeObserver(fragment, number);
        retrySingle.b(fetchSimTypeSubscription);
        disposables.c(fetchSimTypeSubscription);
    }

    /**
     * Opens the payment choice screen. The request's msisdn, phone_number and the formatted amount
     * all come from the number and amount shown at this moment.
     */
    public static void openPaymentFragment(BuyInternetPackagesFragment fragment, long purchaseAmount, String extra, String packageTitle) {

        ChoosingTypeOfPaymentFragment choosingTypeOfPaymentFragment = new ChoosingTypeOfPaymentFragment();

        g.m.b.b0 fragmentManager = fragment.z().D();
        g.m.b.a fragmentTransaction = new g.m.b.a(fragmentManager);

        BuyPackageByWalletRequest buyPackageByWalletRequest = new BuyPackageByWalletRequest();

        buyPackageByWalletRequest.setPackageId(extra);

        buyPackageByWalletRequest.setMsisdn(AppUtils.normalizePhoneNumber(fragment.activeNumberTv.getText().toString()));

        Bundle bundle = new Bundle();
        bundle.putSerializable("purchase_type", PurchaseType.PACKAGE);
        // The amount is passed as text that is already formatted, not as a number.
        bundle.putString("purchase_amount_with_thousand_separator", AppUtils.formatPrice(fragment.C(), purchaseAmount));

        bundle.putSerializable("buy_package_request_body", buyPackageByWalletRequest);
        bundle.putString("phone_number", fragment.activeNumberTv.getText().toString());
        bundle.putString("package_title", packageTitle);

        fragment.activeNumberTv.getText().toString();

        choosingTypeOfPaymentFragment.P0(bundle);

        fragmentTransaction.i(
                R.anim.slide_in_up,
                R.anim.slide_out_down,
                R.anim.slide_in_up,
                R.anim.slide_out_down);

        // The full-page container is prepared before the transaction targets container_full_page.
        if (fragment.z() instanceof MainActivity) {
            ((MainActivity) fragment.z()).prepareFullPageContainer();
        }

        fragmentTransaction.add(R.id.container_full_page, choosingTypeOfPaymentFragment).addToBackStack(null).commit();
    }
}
