/*
 * Shows a bottom sheet of internet packages for one phone number, with a row of duration filters
 * and a way to switch to another number. onViewCreated reads the stored number and ACL list from
 * PreferenceStore and reads optional arguments that name a package to bring to the top. It then
 * loads the filters, and loadPackages fetches every package and keeps the internet ones that fit
 * the restricted mode, the chosen other number or the device's own sim type. Picking a number from
 * the ACL sheet, or typing one that fetchSimType resolves, sets aclEnabled, selectedNumber and
 * simType and then reloads. Activation goes through a confirmation sheet, and purchase goes
 * through TopupObserver to ChoosingTypeOfPaymentFragment; Rx subscriptions are collected in
 * disposables.
 */
package ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.packages.buy_package;

import io.reactivex.Single;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;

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

import com.google.gson.Gson;
import ir.nortetec.ecareapp.data.model.FiltersResult;
import ir.nortetec.ecareapp.data.model.ResultWithOutData;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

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

import io.reactivex.disposables.CompositeDisposable;

import ir.nortetec.ecareapp.data.api.DataManager;
import ir.nortetec.ecareapp.ui.common.ClubSubPage;
import ir.nortetec.ecareapp.ui.fragment.GlobalLayoutListener;
import ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.EnterPhoneNumberBottomSheetFragment;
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

/**
 * Serves as its own ActivationListener for package activation, ItemCallback for filter clicks and
 * PackageCallback for purchase clicks; setupRecyclerView registers this instance on each new
 * package adapter.
 */
public class BuyInternetPackagesFragment extends BaseFullBottomSheetStyleFragment implements ActivationListener, ItemCallback, PackageCallback<AllPackagesResult.Result.Data> {

    /**
     * Used as the screen name in every ClickTracker this class logs.
     */
    public static final String TAG = BuyInternetPackagesFragment.class.getSimpleName();

    @BindView(R.id.active_number_tv)
    public TextView activeNumberTv;

    @BindView(R.id.filters_rv_internet_package_fragment)
    public RecyclerView filtersRv;

    @BindView(R.id.internet_packages_rv_buy_internet_package_fragment)
    public RecyclerView internetPackagesRv;

    @BindView(R.id.loading_internet_packages_sv_buy_internet_package_fragment)
    public SpinKitView loading;

    @BindView(R.id.loading_package_filter)
    public SpinKitView loadingPackageFilter;

    @BindView(R.id.empty_space_v_internet_packages_fragment)
    public View emptySpaceView;

    public FiltersAdapter filtersAdapter;
    public GenericBuyPackageAdapter packagesAdapter;
    /**
     * Owned by the fragment and shared with filtersAdapter, so onItemClick can flip the selection
     * states in place and then ask the adapter to redraw.
     */
    public ArrayList<Filters> filters;
    public Unbinder unbinder;
    /**
     * Comes from PreferenceStore and is changed in place: a "-1" entry is appended when the view
     * is created, and each ACL click regroups it.
     */
    public List<LoginData.Result.Data.Acl> aclList;
    /**
     * The other number last chosen; loadPackages writes it back into activeNumberTv on each
     * ACL-mode load.
     */
    public String selectedNumber;

    /**
     * Internet packages kept by the last load; filterByDuration always filters from this full set,
     * and onDestroyView clears it.
     */
    public ArrayList<AllPackagesResult.Result.Data> packages = new ArrayList<>();

    /**
     * Set in onAttach and cleared in onDetach; loadPackages drops a result that arrives while this
     * is null.
     */
    public Context context;

    //RxJava
    public CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Replaced by the "package_type" argument whenever arguments exist, and passed to every
     * package adapter this class creates.
     */
    public PackageCategory purchaseType = PackageCategory.INTERNET;

    /**
     * False means packages are chosen for the device's own number; true means they are chosen for
     * selectedNumber with simType, which also changes the adapter's aclMode and paymentType.
     */
    public boolean aclEnabled = false;

    /**
     * When equal to "ANARESTAN", loadPackages uses the restricted filter, skips caching and then
     * sets this back to "NORMAL".
     */
    public String packageMode = "NORMAL";
    /**
     * A sim type name for the chosen other number; it is matched as text against each package's
     * supported sim types and parsed with SimType.valueOf.
     */
    public String simType;
    /**
     * Raw "package_code" argument, kept only when it parses as ExtraInfo JSON.
     */
    public String packageCode = "";
    public String subscriberId = "";
    /**
     * Id of the package that setupRecyclerView moves to the top and marks focused; empty means no
     * package is moved.
     */
    public String packageId = "";
    public String packageFilter = "";

    /**
     * Set when isAnaRestanSubscription holds for the device number, and it forces the restricted
     * branch on every load.
     */
    public boolean restrictedAccess = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_buy_internet_packages, container, false);
        // Binding has to happen here, before onViewCreated and loadPackages touch the @BindView
        // fields; the unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        logScreenView(BuyInternetPackagesFragment.class.getName());
        // Holds the device number from DeviceUtils; the package requests below use the text in
        // activeNumberTv instead.
        subscriberId = DeviceUtils.getCurrentMsisdn(requireContext());
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(this, view));

        // Checked once per view creation, so the flag stays fixed for the life of this fragment.
        if (((BaseActivity) requireActivity()).isAnaRestanSubscription(DeviceUtils.getCurrentMsisdn(requireContext()))) {
            restrictedAccess = true;
        }

        // Unchecked cast of the stored list; the list must be mutable because the "-1" entry is
        // appended to it just below.
        aclList = (List<LoginData.Result.Data.Acl>)
                PreferenceStore.getList(getActivity().getApplicationContext(), PreferenceStore.PreferenceKey.ACL, LoginData.Result.Data.Acl.class);

        String mobileNumber = PreferenceStore.getString(getActivity().getApplicationContext(), PreferenceStore.PreferenceKey.MOBILE_NUMBER, "");

        // Adds the zero when AppUtils asks for it, for example "9XXXXXXXXX" becomes "09XXXXXXXXX";
        // loadPackages later drops the first character again before calling the server.
        if (AppUtils.needsLeadingZero(mobileNumber)) {
            mobileNumber = "0" + mobileNumber;
        }

        activeNumberTv.setText(mobileNumber);

        //Add the custom item for last position of ACL numbers
        aclList.add(
                new LoginData.Result.Data.Acl(
                        "-1",
                        getString(R.string.desired_phone_number)
                )
        );


        Bundle b = getArguments();
        // Without arguments, purchaseType stays INTERNET and no package is focused.
        if (b != null) {
            purchaseType = (PackageCategory) b.getSerializable("package_type");
            if (b.getString("package_code") != null && !b.getString("package_code").isEmpty()) {
                packageCode = b.getString("package_code");
                // The code may be ExtraInfo JSON carrying a package id and a filter; a null parse
                // result leaves packageId and packageFilter at their defaults.
                try {
                    Gson jsonParser = new Gson();
                    ExtraInfo extraInfo = jsonParser.fromJson(packageCode, ExtraInfo.class);
                    if (extraInfo != null) {
                        packageId = extraInfo.getPackageId();
                        //Related packageFilter to packageCode
                        packageFilter = extraInfo.getPackageFilter();
                    }
                } catch (Exception e) {
                    // If Gson throws, the whole argument is used as a plain package id, and
                    // packageCode and packageFilter are reset to empty.
                    packageCode = "";
                    packageId = b.getString("package_code");
                    packageFilter = "";
                }
            }
        }

        // This local list shadows the field; the first adapter holds its own empty list, is not
        // attached to any view here, and is replaced by setupRecyclerView or refilled by
        // loadPackages.
        ArrayList<AllPackagesResult.Result.Data> packages = new ArrayList<>();
        packagesAdapter = new GenericBuyPackageAdapter(purchaseType, packages);

        // Asks the operator service for the "PACKAGE" filters; the result is used only to build
        // the horizontal filter row.
        Single filtersSingle = CommonUtils.retryWithDelay(2, 2000, DataManager.getInstance().getOperatorService().getFilters("PACKAGE"));
        Scheduler scheduler = Schedulers.io();
        Single scheduledSingle = CommonUtils.applySchedulers(filtersSingle.subscribeOn(scheduler), scheduler);
        // The duration filters arrive as one list; the first one ("all") starts selected.
        DisposableSingleObserver<FiltersResult> getPackagesListSubscription = new DisposableSingleObserver<FiltersResult>() {
            @Override
            public void onSuccess(FiltersResult result) {
                // A copy is made so that the fragment owns the list whose states onItemClick
                // changes.
                filters = new ArrayList<>(result.getResult().getData());
                filtersAdapter = new FiltersAdapter(filters, BuyInternetPackagesFragment.this);
                // The views may already be unbound when the response arrives, so the row is set up
                // only while filtersRv is still bound.
                if (filtersRv != null) {
                    CommonUtils.setLinearLayoutManager(RecyclerView.HORIZONTAL, false, filtersRv);
                    filtersRv.setAdapter(filtersAdapter);
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // A failed filter request hides the row, and the package list can still load.
                if (filtersRv != null) filtersRv.setVisibility(View.GONE);
            }
        };
        scheduledSingle.subscribe(getPackagesListSubscription);
        // Added so that onDestroyView stops this request together with the others.
        disposables.add(getPackagesListSubscription);

        // Runs only while attached; without context, loadPackages would also drop its own result.
        if (context != null) loadPackages(false);
    }

    /**
     * Each click is logged before the isClickAllowed gate, so rejected clicks are tracked too.
     */
    @OnClick({R.id.close_bottomsheet_internet_iv, R.id.rules_btn_rules_layout, R.id.acl_numbers_cv})
    @Override
    public void onClick(View view) {
        //Track action
        AnalyticsTracker.logClick(new ClickTracker(view.getResources().getResourceEntryName(view.getId()), TAG));

        if (((BaseActivity) getActivity()).isClickAllowed()) {

            switch (view.getId()) {
                case R.id.acl_numbers_cv:
                    AnalyticsTracker.logEvent("AclSwitchBuyInternet");
                    AnalyticsTracker.logEvent("acl_switch_net");

                    if (aclList == null || aclList.isEmpty())
                        return;

                    // Regroups the ACL numbers with POSTPAID first and PREPAID second, keeping
                    // their order within each group; any entry whose getSimType() is neither value
                    // is dropped.
                    List<LoginData.Result.Data.Acl> postPaidAclList = new ArrayList<>();
                    List<LoginData.Result.Data.Acl> prePiadAclList = new ArrayList<>();

                    for (int i = 0; i < aclList.size(); i++) {

                        if ("POSTPAID".equals(aclList.get(i).getSimType())) {
                            postPaidAclList.add(aclList.get(i));
                        } else if ("PREPAID".equals(aclList.get(i).getSimType())) {
                            prePiadAclList.add(aclList.get(i));
                        }
                    }

                    // aclList is rewritten in place, so the new order is kept for the next time
                    // the sheet opens; for example, [PREPAID a, POSTPAID b] becomes [b, a] and
                    // then gets the "-1" entry.
                    aclList.clear();
                    aclList.addAll(postPaidAclList);
                    aclList.addAll(prePiadAclList);

                    // The custom "-1" entry is added again only when the device number is not an
                    // isAnaRestanSubscription number.
                    if (!((BaseActivity) requireActivity()).isAnaRestanSubscription(DeviceUtils.getCurrentMsisdn(requireContext())))
                        aclList.add(
                                new LoginData.Result.Data.Acl(
                                        "-1",
                                        getString(R.string.desired_phone_number)
                                )
                        );
                    // The sheet gets a copy, so later changes to aclList do not change the rows it
                    // shows.
                    List<LoginData.Result.Data.Acl> items = new ArrayList<>(aclList);

                    postPaidAclList.clear();
                    prePiadAclList.clear();

                    // The number shown now is passed along with the list of items.
                    AclNumbersBottomSheet aclNumbersBottomSheet =
                            new AclNumbersBottomSheet(
                                    context,
                                    items,
                                    activeNumberTv.getText().toString());

                    // Handles the row that the user picks in the ACL sheet.
                    aclNumbersBottomSheet.setOnAclSelectedListener(acl -> {
                        // The custom item asks for another number; an own number loads its packages.
                        if ("-1".equals(acl.getId())) {
                            EnterPhoneNumberBottomSheetFragment enterPhoneNumber = EnterPhoneNumberBottomSheetFragment.newInstance();
                            // A typed number is not trusted to have a sim type; fetchSimType asks
                            // the server for it and then loads that number's packages.
                            enterPhoneNumber.phoneNumberListener = number -> fetchSimType(this, (String) number);
                            enterPhoneNumber.show(getChildFragmentManager(), "enter_phone_number");
                        } else {
                            // The state is set before loadPackages, because the request reads
                            // activeNumberTv and the filter reads simType.
                            aclEnabled = true;
                            selectedNumber = AppUtils.needsLeadingZero(acl.getMsisdn()) ? "0" + acl.getMsisdn() : acl.getMsisdn();
                            simType = acl.getSimType();
                            activeNumberTv.setText(selectedNumber);
                            loadPackages(false);
                        }
                    });

                    String s = getString(R.string.select_phone_number);
                    aclNumbersBottomSheet.titleTv.setText(s);

                    break;
                // Shows the internet rules of RulesType.INTERNET.
                case R.id.rules_btn_rules_layout:
                    RulesDialog rulesDialog = new RulesDialog(getContext(), RulesType.INTERNET);
                    rulesDialog.showDialog();
                    break;
                // Closing goes through onBackgroundClick, which is the same path the error timer
                // in loadPackages uses.
                case R.id.close_bottomsheet_internet_iv:
                    onBackgroundClick(view);
                    break;
                default:
                    super.onClick(view);
                    break;
            }
        }
    }

    /**
     * Keeps the context for loadPackages and the ACL sheet until onDetach.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * data is the chosen package and titleView is its activation button, which shows loading while
     * the request runs.
     */
    @Override
    public void onActivate(Object data, Object titleView) {

        ThreeDotsLoadingButton packageActivationBtn = (ThreeDotsLoadingButton) titleView;
        AllPackagesResult.Result.Data packages = (AllPackagesResult.Result.Data) data;

        ConfirmationBottomSheet confirmPurchase = ConfirmationBottomSheet.newInstance();
        confirmPurchase.show(getChildFragmentManager(), "confirmation");
        // The description joins the activate string, two spaces and the package title.
        confirmPurchase.description = getString(R.string.activate) + "  ".concat(packages.getTitle());
        String confirm = getString(R.string.confirm);
        String cancel = getString(R.string.cancel);
        confirmPurchase.positiveText = confirm;
        confirmPurchase.negativeText = cancel;

        //showing the amount of payment
        confirmPurchase.amount = AppUtils.formatPrice(getContext(), packages.getAmount());
        // Confirming activates the package from the credit (or bill) of the shown number.
        confirmPurchase.positiveListener = new ItemCallback<Object>() {
            // Activates the package by id for the normalized text of activeNumberTv, whether that
            // is the device number or a selected one.
            @Override
            public <T> void onItemClick(T o) {
                AnalyticsTracker.logClick(new ClickTracker("confirm_buy_net_" + packages.getTitle(), TAG));
                // The button stays in its loading state until one of the observers below calls
                // resetButton.
                packageActivationBtn.showLoading();
                Single<ResultWithOutData> activateSingle = CommonUtils.retryWithDelay(2, 2000, DataManager.getInstance().getOperatorService()
                        .activatePackage(packages.getId(), AppUtils.normalizePhoneNumber(activeNumberTv.getText().toString())));
                Scheduler io = Schedulers.io();
                DisposableSingleObserver<ResultWithOutData> activateObserver = new DisposableSingleObserver<ResultWithOutData>() {
                    @Override
                    public void onSuccess(ResultWithOutData result) {
                        packageActivationBtn.resetButton();
                        ((BaseActivity) requireActivity()).showSuccessSnackbar(getString(R.string.package_activated_successfully));
                        // Sends a local "net_package_activate" broadcast so that receivers within
                        // the app can react to the activation.
                        LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(new Intent("net_package_activate"));
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        packageActivationBtn.resetButton();
                        ((BaseActivity) requireActivity()).showErrorMessage(e);
                    }
                };
                // The request goes through CommonUtils.handleErrors with the request factory
                // before it is subscribed.
                CommonUtils.handleErrors(DataManager.getInstance().getRequestFactory(), CommonUtils.applySchedulers(activateSingle.subscribeOn(io), io)).subscribe(activateObserver);
                disposables.add(activateObserver);
                // The sheet closes right after the request starts; the outcome is reported only
                // through the button, a snackbar or an error message.
                confirmPurchase.dismiss();
            }
        };
        // Cancelling only logs the click and closes the sheet; no request is made.
        confirmPurchase.negativeListener = new ItemCallback<Object>() {
            @Override
            public <T> void onItemClick(T o) {
                AnalyticsTracker.logClick(new ClickTracker("cancel_buy_net_" + packages.getTitle(), TAG));
                confirmPurchase.dismiss();
            }
        };
    }

    /**
     * The loading dialog shown here is dismissed by TopupObserver on success and on error.
     */
    @Override
    public <T> void onPurchaseClicked(T item) {

        AllPackagesResult.Result.Data data = (AllPackagesResult.Result.Data) item;
        ((BaseActivity) requireActivity()).showLoadingDialog();

        // Both branches request the same topup code; they differ only in the second value given to
        // TopupObserver, which is simType in ACL mode and the normalized active number otherwise.
        if (aclEnabled) {
            String topupCode = data.getTopupCode();
            String selectedAcl = simType;

            Single<AllPackagesResult> topupSingle = CommonUtils.createTopupRequest(topupCode);
            Scheduler scheduler = Schedulers.io();
            Single<AllPackagesResult> retrySingle = CommonUtils.retryWithDelay(2, 2000, CommonUtils.applySchedulers(topupSingle.subscribeOn(scheduler), scheduler));
            // The observer is added to disposables, so leaving the view cancels a purchase lookup
            // that is still running.
            DisposableSingleObserver<AllPackagesResult> topupCodeObserver = new TopupObserver(this, selectedAcl);
            retrySingle.subscribe(topupCodeObserver);
            disposables.add(topupCodeObserver);
        } else {

            String topupCode = data.getTopupCode();
            String msisdn = AppUtils.normalizePhoneNumber(activeNumberTv.getText().toString());

            Single<AllPackagesResult> topupSingle = CommonUtils.createTopupRequest(topupCode);
            Scheduler scheduler = Schedulers.io();
            Single<AllPackagesResult> retrySingle = CommonUtils.retryWithDelay(2, 2000, CommonUtils.applySchedulers(topupSingle.subscribeOn(scheduler), scheduler));
            DisposableSingleObserver<AllPackagesResult> topupCodeObserver = new TopupObserver(this, msisdn);
            retrySingle.subscribe(topupCodeObserver);
            disposables.add(topupCodeObserver);
        }
    }

    /**
     * Shows the spinner and hides both lists until a response arrives; isRefresh only decides
     * whether a normal-mode result is cached.
     */
    public final void loadPackages(final boolean isRefresh) {

        loading.setVisibility(View.VISIBLE);
        emptySpaceView.setVisibility(View.VISIBLE);
        internetPackagesRv.setVisibility(View.GONE);
        filtersRv.setVisibility(View.GONE);

        // The first character of the shown number is cut off, for example "09XXXXXXXXX" is sent as
        // "9XXXXXXXXX", together with the "INTERNET" category.
        Single packagesSingle = CommonUtils.retryWithDelay(2, 2000, DataManager.getInstance().getOperatorService().getAllPackages(activeNumberTv.getText().toString().substring(1), "INTERNET"));
        Scheduler scheduler = Schedulers.io();
        Single scheduledSingle = CommonUtils.applySchedulers(packagesSingle.subscribeOn(scheduler), scheduler);

        // The observer is untyped, so onSuccess casts its result to AllPackagesResult.
        DisposableSingleObserver getPackagesListSubscription =
                new DisposableSingleObserver() {
                    @Override
                    public void onError(Throwable e) {
                        if (filtersRv != null)
                            filtersRv.setVisibility(View.GONE);

                        // After the error is shown, a one-second timer closes the sheet and
                        // dismisses the loading dialog.
                        showError(e);

                        showContent();

                        //Run after one second
                        final DisposableSingleObserver tickTimer = new DisposableSingleObserver() {

                            @Override
                            public void onSuccess(Object aLong) {
                                onBackgroundClick(getView());
                                ((BaseActivity) getActivity()).dismissLoadingDialog();
                            }

                            @Override
                            public void onError(Throwable e) {

                            }
                        };

                        Single<Long> timer = Single.timer(1L, TimeUnit.SECONDS)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread());
                        timer.subscribe(tickTimer);

                        // The timer is added to disposables, so destroying the view cancels the
                        // pending close.
                        disposables.add(tickTimer);
                    }

                    @Override
                    public void onSuccess(Object object) {
                        AllPackagesResult result = (AllPackagesResult) object;

                        showContent();

                        // A result that arrives after onDetach is dropped, apart from the
                        // showContent call above.
                        if (context != null) {
                            // Caches the full result and the time of caching in PreferenceStore;
                            // the calls in this class all pass false, so they never write the
                            // cache.
                            if (!(packageMode.equals("ANARESTAN")) && isRefresh) {
                                //Cache result and save time when cached
                                PreferenceStore.putLong(context, PreferenceStore.PreferenceKey.CACHED_PACKAGES_TIME, System.currentTimeMillis());
                                PreferenceStore.putObject(context, PreferenceStore.PreferenceKey.ALL_PACKAGES, result);
                            }

                            // Restricted mode keeps only INTERNET packages whose first supported
                            // sim type is "ANARESTAN", ignores aclEnabled, and rebuilds the
                            // adapter.
                            if (restrictedAccess || packageMode.equals("ANARESTAN")) {  //Anaresan

                                packages.clear();

                                showContent();
                                ((BaseActivity) getActivity()).dismissLoadingDialog();
                                if (loadingPackageFilter != null)
                                    loadingPackageFilter.setVisibility(View.GONE);
                                for (int pack = 0; pack < result.getResult().getData().size(); pack++) {
                                    if (result.getResult().getData().get(pack).getInfo().getPackageType().equals("INTERNET") &&
                                            result.getResult().getData().get(pack).getSupportedSimTypes().get(0).equals("ANARESTAN")) {
                                        packages.add(result.getResult().getData().get(pack));
                                    }
                                }
                                packages.size();
                                setupRecyclerView(packages);
                                // The reset means that a later load without restrictedAccess takes
                                // the normal branch.
                                packageMode = "NORMAL";
                            } else {
                                if (filtersRv != null)
                                    filtersRv.setVisibility(View.VISIBLE);

                                showContent();

                                //We need this condition when app is used by ACL users. We are using this packages
                                // instead of general category
                                if (aclEnabled) {
                                    // Restores the chosen number in the view, since loading may
                                    // have started from another path that set it.
                                    activeNumberTv.setText(selectedNumber);

                                    // A non-empty list means an earlier load already built an
                                    // adapter, so it is refilled in place; an empty list leads to
                                    // a full build through setupRecyclerView.
                                    if (packages.size() > 0) {
                                        packages.clear();
                                        if (filtersRv != null) filtersRv.setVisibility(View.VISIBLE);

                                        showContent();

                                        //Keep purchasable internet packages that support the selected sim type
                                        for (AllPackagesResult.Result.Data pack :
                                                result.getResult().getData()) {

                                            // In ACL mode a package must be INTERNET, subtype
                                            // "NORMAL" and purchasable; activable-only packages
                                            // are left out.
                                            if (pack.getInfo().getPackageType().equals(PackageCategory.INTERNET.toString()) &&

                                                    "NORMAL".equals(pack.getSubType()) &&
                                                    pack.getInfo().isPurchasable()) {

                                                // A package is added once for each entry of
                                                // getSupportedSimTypes() that equals simType.
                                                for (String supportedSimType : pack.getSupportedSimTypes()) {
                                                    if (supportedSimType.equals(simType)) {
                                                        packages.add(pack);
                                                    }
                                                }
                                            }
                                        }
                                        packages.size();
                                        // The existing adapter's list is replaced and redrawn
                                        // without calling setupRecyclerView, so packageId is not
                                        // moved to the top on this path.
                                        packagesAdapter.packages.clear();
                                        packagesAdapter.packages.addAll(packages);
                                        packagesAdapter.notifyDataSetChanged();
                                        // aclMode and paymentType are set after
                                        // notifyDataSetChanged, so they apply to rows that are
                                        // bound later.
                                        packagesAdapter.aclMode = true;
                                        SimType aclSimType;
                                        // A null simType, or a name that is not a SimType
                                        // constant, makes valueOf throw, and the payment type then
                                        // becomes NOT_DEFINED.
                                        try {
                                            aclSimType = SimType.valueOf(simType);
                                        } catch (Exception e) {
                                            aclSimType = SimType.NOT_DEFINED;
                                        }
                                        packagesAdapter.paymentType = aclSimType;
                                        filtersRv.smoothScrollToPosition(0);
                                    } else {

                                        // This is the first load for a chosen number, and it uses
                                        // the same purchasable and sim type test as the branch
                                        // above.
                                        showContent();

                                        //Keep purchasable internet packages that support the selected sim type
                                        for (AllPackagesResult.Result.Data pack :
                                                result.getResult().getData()) {

                                            if (pack.getInfo().getPackageType().equals(PackageCategory.INTERNET.toString()) &&
                                                    "NORMAL".equals(pack.getSubType()) &&
                                                    pack.getInfo().isPurchasable()) {
                                                for (String supportedSimType : pack.getSupportedSimTypes()) {
                                                    if (supportedSimType.equals(simType)) {
                                                        packages.add(pack);
                                                    }
                                                }
                                            }
                                        }
                                        filtersRv.smoothScrollToPosition(0);

                                        // Builds a new adapter and applies the packageId focus.
                                        setupRecyclerView(packages);
                                    }

                                    ((BaseActivity) getActivity()).dismissLoadingDialog();
                                } else {

                                    // For the device's own number, the same choice applies: refill
                                    // the adapter in place when earlier packages exist, otherwise
                                    // build a new one.
                                    if (packages.size() > 0) {
                                        packages.size();

                                        packages.clear();

                                        for (AllPackagesResult.Result.Data pack :
                                                result.getResult().getData()) {

                                            if (pack.getInfo().getPackageType().equals(PackageCategory.INTERNET.toString()) &&
                                                    "NORMAL".equals(pack.getSubType())) {
                                                // An activable package is kept without checking
                                                // isPurchasable; any other package must be
                                                // purchasable; both must support the sim type found
                                                // for the shown number.
                                                if (pack.getInfo().isActivable()) {

                                                    for (String supportedSimType : pack.getSupportedSimTypes()) {
                                                        // The sim type is looked up again from
                                                        // activeNumberTv for every supported type of every
                                                        // package, and its enum name must match the text
                                                        // exactly.
                                                        if (((BaseActivity) getActivity()).getSimTypeForMsisdn(activeNumberTv.getText().toString()).name().equals(supportedSimType)) {
                                                            packages.add(pack);
                                                        }
                                                    }
                                                    packages.size();
                                                } else if (pack.getInfo().isPurchasable()) {

                                                    for (String supportedSimType : pack.getSupportedSimTypes()) {
                                                        if (((BaseActivity) getActivity()).getSimTypeForMsisdn(activeNumberTv.getText().toString()).name().equals(supportedSimType)) {
                                                            packages.add(pack);
                                                        }
                                                    }
                                                }
                                            }
                                        }

                                        filtersRv.smoothScrollToPosition(0);

                                        packages.size();
                                        // aclMode is turned off and paymentType comes from the
                                        // shown number, so a switch back from ACL mode clears the
                                        // earlier settings.
                                        packagesAdapter.packages.clear();
                                        packagesAdapter.packages.addAll(packages);
                                        packagesAdapter.notifyDataSetChanged();
                                        packagesAdapter.aclMode = false;
                                        SimType currentSimType = ((BaseActivity) getActivity()).getSimTypeForMsisdn(activeNumberTv.getText().toString());
                                        packagesAdapter.paymentType = currentSimType;
                                    } else {
                                        // Walks the same data with an Iterator and applies the
                                        // same activable or purchasable test as the branch above.
                                        Iterator iterator = result.getResult().getData().iterator();
                                        while (iterator.hasNext()) {
                                            AllPackagesResult.Result.Data pack = (AllPackagesResult.Result.Data) iterator.next();

                                            if (pack.getInfo().getPackageType().equals(PackageCategory.INTERNET.toString()) &&
                                                    "NORMAL".equals(pack.getSubType())) {

                                                if (pack.getInfo().isActivable()) {

                                                    for (String supportedSimType : pack.getSupportedSimTypes()) {
                                                        if (((BaseActivity) getActivity()).getSimTypeForMsisdn(activeNumberTv.getText().toString()).name().equals(supportedSimType)) {
                                                            packages.add(pack);
                                                        }
                                                    }
                                                    packages.size();

                                                } else if (pack.getInfo().isPurchasable()) {

                                                    for (String supportedSimType : pack.getSupportedSimTypes()) {
                                                        if (((BaseActivity) getActivity()).getSimTypeForMsisdn(activeNumberTv.getText().toString()).name().equals(supportedSimType)) {
                                                            packages.add(pack);
                                                        }
                                                    }
                                                }
                                            }
                                        }

                                        filtersRv.smoothScrollToPosition(0);

                                        // The first build for the device number, which also
                                        // applies the packageId focus.
                                        setupRecyclerView(packages);
                                    }
                                }
                            }
                        }
                    }
                };

        scheduledSingle.subscribe(getPackagesListSubscription);
        disposables.add(getPackagesListSubscription);

    }

    /**
     * loading is null once ButterKnife has unbound the views, so late callbacks skip all view
     * changes here.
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
     * Works on the full packages field and not on the adapter's list, so moving between filters
     * never narrows results step by step.
     */
    public final ArrayList<AllPackagesResult.Result.Data> filterByDuration(String selectedDuration) {
        ArrayList<AllPackagesResult.Result.Data> filteredData = new ArrayList<>();
        for (int i = 0; i < packages.size(); i++) {

            // A filter whose duration is this fixed string keeps every package; any other value
            // keeps only packages whose getDurationStr() is equal to it, and null durations are
            // left out; for example, durations [A, A, B] with A selected give two packages.
            if (selectedDuration.equals(" \u0647\u0645\u0647 ")) {
                filteredData.add(packages.get(i));
            } else if (packages.get(i).getInfo().getDurationStr() != null &&
                    packages.get(i).getInfo().getDurationStr().equals(selectedDuration)) {
                filteredData.add(packages.get(i));
            }
        }

        // Scrolls back to the top whenever the filter changes.
        internetPackagesRv.smoothScrollToPosition(0);

        return filteredData;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Logs the screen view again on every resume, not only on the first one.
     */
    @Override
    public void onResume() {
        super.onResume();
        AnalyticsTracker.logScreenView("buy_net_bottom_sheet_fragment", BuyInternetPackagesFragment.class.getSimpleName());
    }

    /**
     * Takes the list to show, which is usually the packages field, and may reorder that list in
     * place.
     */
    public final void setupRecyclerView(List<AllPackagesResult.Result.Data> packages) {

        packages.size();

        // Moves the first package whose id equals packageId to the front and marks it focused; for
        // example, ids [a, b, c] with packageId "c" become [c, a, b].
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

        // A new vertical layout manager and a new adapter are created on every call, which
        // replaces the old adapter and all its listeners.
        RecyclerView.LayoutManager layoutManager
                = new LinearLayoutManager(getContext());
        internetPackagesRv.setLayoutManager(layoutManager);

        //instantiate the adapters
        SimType simType;

        if (aclEnabled) {
            // The adapter gets a copy, so later clear() calls on the field do not empty the rows
            // on screen.
            packagesAdapter = new GenericBuyPackageAdapter(purchaseType, new ArrayList<>(packages), aclEnabled);
            try {
                simType = SimType.valueOf(this.simType);
            } catch (Exception e) {
                simType = SimType.NOT_DEFINED;
            }
        } else {
            packagesAdapter = new GenericBuyPackageAdapter(purchaseType, new ArrayList<>(packages));
            // Without ACL mode, the payment type comes from the sim type found for the shown
            // number.
            simType = ((BaseActivity) getActivity()).getSimTypeForMsisdn(activeNumberTv.getText().toString());
        }

        // paymentType is set before setAdapter, so the first binding already sees it.
        packagesAdapter.paymentType = simType;

        //setup the recycler view
        internetPackagesRv.setAdapter(packagesAdapter);

        //setup the adapter listener
        packagesAdapter.activationListener = this;
        // Item clicks and purchase clicks both come back to this fragment: item clicks reach
        // onItemClick and purchases reach onPurchaseClicked.
        packagesAdapter.itemClickListener = this;
        packagesAdapter.packageCallback = this;
        // Shares a package as plain text through the system chooser, with an empty subject line.
        packagesAdapter.moreInfoListener = new ItemCallback<AllPackagesResult.Result.Data>() {
            @Override
            public <T> void onItemClick(T t) {
                AllPackagesResult.Result.Data packageModel = (AllPackagesResult.Result.Data) t;
                Intent i = new Intent(android.content.Intent.ACTION_SEND);
                i.setType("text/plain");
                i.putExtra(Intent.EXTRA_SUBJECT, "");
                // The shared link carries ClubSubPage.BUY_NET_PACKAGE as the page and the package
                // id as extra, which the page focuses (setupRecyclerView). It is appended as is, without URL encoding.
                String link = "https://app.example/dlink" + "?page=";
                String subLink = "&extra=";
                String packageLink =
                        link +
                                ClubSubPage.BUY_NET_PACKAGE +
                                subLink + packageModel.getId();

                // The message puts fixed text lines around the package title and amount, then the
                // link, two string resources and the app address.
                StringBuilder shareMessage = new StringBuilder();
                shareMessage.append("\u062f\u0648\u0633\u062a \u0645\u0646 \u0633\u0644\u0627\u0645\u060c");
                shareMessage.append("\n");
                shareMessage.append("\u0645\u0646");
                shareMessage.append(" ");
                shareMessage.append(packageModel.getTitle());
                shareMessage.append(" ");
                shareMessage.append("\u0631\u0648 \u0628\u0627 \u0642\u06cc\u0645\u062a ");
                // The raw amount goes into the text, not the value that formatPrice produces for
                // the confirmation sheet.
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
                shareMessage.append(getString(R.string.install_app_hint));
                shareMessage.append(" ");
                shareMessage.append(getString(R.string.active_package_hint));
                shareMessage.append("\n");
                shareMessage.append("\n");
                shareMessage.append("https://app.example/");

                i.putExtra(Intent.EXTRA_TEXT, shareMessage.toString());
                // The chooser title comes from R.string.internet.
                startActivity(Intent.createChooser(i, getString(R.string.internet)));
            }
        };
    }

    /**
     * Marks as selected only the filter that is the same object as the clicked one, clears all the
     * others, and shows the packages with that duration.
     */
    @Override
    public void onItemClick(Object object) {
        Filters selectedFilter = (Filters) object;
        // The comparison checks that the objects are the same, so two equal filters from the list
        // are still treated as separate entries.
        for (Filters filter : filters) {
            if (filter == selectedFilter) {
                filter.setState(true);
            } else {
                filter.setState(false);
            }
        }

        filtersAdapter.notifyDataSetChanged();

        // setPackages gets a new filtered list each time, and packages keeps the full set.
        packagesAdapter.setPackages(filterByDuration(selectedFilter.getDuration()));
    }

    /**
     * Called when the view is torn down, before the fragment detaches.
     */
    @Override
    public void onDestroyView() {
        // Subscriptions are handed to disposeSubscription before the views are unbound, so pending
        // callbacks do not run against released views.
        disposeSubscription(disposables);

        super.onDestroyView();
        // The loaded set is cleared, and the next view reloads it from the server.
        if (packages != null) packages.clear();
        if (unbinder != null) unbinder.unbind();
    }

    /**
     * Clearing context makes loadPackages drop results that arrive after detach.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        context = null;
    }

    /**
     * Static and given the fragment, so the sim type lookup works from the phone number dialog's
     * callback.
     */
    public static void fetchSimType(BuyInternetPackagesFragment fragment, String number) {
        CompositeDisposable disposables = fragment.disposables;
        Single<SimTypeResult> simTypeSingle = DataManager.getInstance().getOperatorService()
                .getSimType(AppUtils.normalizePhoneNumber(number));
        Scheduler scheduler = Schedulers.io();
        // The request is built from the normalized number, while the number as typed is stored and
        // shown, so the first-character cut in loadPackages acts on that typed text.
        Single retrySingle = CommonUtils.retryWithDelayOn(2, 2000, simTypeSingle.subscribeOn(scheduler).observeOn(AndroidSchedulers.mainThread()), scheduler);
        // The entered number's packages load once its sim type is known.
        DisposableSingleObserver<SimTypeResult> fetchSimTypeSubscription = new DisposableSingleObserver<SimTypeResult>() {
            @Override
            public void onSuccess(SimTypeResult result) {
                // Sets the same state as picking an ACL number, then loads packages for the typed
                // number.
                fragment.aclEnabled = true;
                fragment.selectedNumber = number;
                fragment.simType = result.getResult().getData().getSimType();
                fragment.activeNumberTv.setText(number);
                fragment.loadPackages(false);
            }

            @Override
            public void onError(Throwable e) {
                // A failed lookup shows the error and leaves the current number and packages as
                // they were.
                fragment.showError(e);
            }
        };
        retrySingle.subscribe(fetchSimTypeSubscription);
        disposables.add(fetchSimTypeSubscription);
    }

    /**
     * extra is the package id, and the amount is formatted here with a thousand separator for
     * display.
     */
    public static void openPaymentFragment(BuyInternetPackagesFragment fragment, long purchaseAmount, String extra, String packageTitle) {

        ChoosingTypeOfPaymentFragment choosingTypeOfPaymentFragment = new ChoosingTypeOfPaymentFragment();

        // The payment page is added to the activity's own fragment manager, into
        // container_full_page, and not as a child of this sheet.
        FragmentTransaction fragmentTransaction = fragment.getActivity().getSupportFragmentManager().beginTransaction();

        BuyPackageByWalletRequest buyPackageByWalletRequest = new BuyPackageByWalletRequest();

        buyPackageByWalletRequest.setPackageId(extra);

        // The request body carries the normalized number, and the bundle below also carries the
        // number as shown.
        buyPackageByWalletRequest.setMsisdn(AppUtils.normalizePhoneNumber(fragment.activeNumberTv.getText().toString()));

        Bundle bundle = new Bundle();
        bundle.putSerializable("purchase_type", PurchaseType.PACKAGE);
        bundle.putString("purchase_amount_with_thousand_separator", AppUtils.formatPrice(fragment.getContext(), purchaseAmount));

        bundle.putSerializable("buy_package_request_body", buyPackageByWalletRequest);
        bundle.putString("phone_number", fragment.activeNumberTv.getText().toString());
        bundle.putString("package_title", packageTitle);

        fragment.activeNumberTv.getText().toString();

        choosingTypeOfPaymentFragment.setArguments(bundle);

        fragmentTransaction.setCustomAnimations(
                R.anim.slide_in_up,
                R.anim.slide_out_down,
                R.anim.slide_in_up,
                R.anim.slide_out_down);

        // MainActivity must show its full-page layout before the page is added to
        // container_full_page.
        if (fragment.getActivity() instanceof MainActivity) {
            ((MainActivity) fragment.getActivity()).showFullPageLayout();
        }

        // The page is added to the back stack, so back returns to this sheet.
        fragmentTransaction.add(R.id.container_full_page, choosingTypeOfPaymentFragment).addToBackStack(null).commit();
    }

    /**
     * Receives the package of a topup code with its current price and opens the payment page for
     * it; msisdn is the number (or, for another number, its sim type) the purchase was asked for.
     */
    public static class TopupObserver extends DisposableSingleObserver<AllPackagesResult> {
        /**
         * The fragment is used to dismiss the loading dialog, open the payment page and show
         * errors.
         */
        public final BuyInternetPackagesFragment fragment;
        public final String msisdn;

        public TopupObserver(BuyInternetPackagesFragment fragment, String msisdn) {
            this.fragment = fragment;
            this.msisdn = msisdn;
        }

        @Override
        public void onSuccess(AllPackagesResult result) {
            ((BaseActivity) fragment.requireActivity()).dismissLoadingDialog();
            // Only the first package in the response is used; its current amount, id and title go
            // to the payment page.
            AllPackagesResult.Result.Data data = result.getResult().getData().get(0);
            openPaymentFragment(fragment, data.getAmount(), data.getId(), data.getTitle());
        }

        /**
         * Dismisses the loading dialog that onPurchaseClicked showed, then reports the error
         * through the fragment.
         */
        @Override
        public void onError(Throwable e) {
            ((BaseActivity) fragment.requireActivity()).dismissLoadingDialog();
            fragment.showError(e);
        }
    }
}
