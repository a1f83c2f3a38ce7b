/*
 * Lists the packages of one dynamic package type for a selected phone number and lets the user
 * activate, buy or share them. On view creation the fragment reads its arguments, builds the
 * number switcher from the stored ACL entries, requests the type's groups to fill a horizontal
 * filter row, and calls loadPackages, which fetches the packages, keeps the ones matching the
 * number's sim type and hands them to showPackages to build the adapter. Picking a filter, one of
 * the user's own numbers or a typed number changes dynamicPackageType, msisdn or the top-up fields
 * and then reloads. Each Rx subscription is added to one CompositeDisposable, which onDestroyView
 * clears after releasing the view bindings.
 */
package ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.packages.buy_package;

import io.reactivex.Single;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import android.content.Intent;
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

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.ClickTracker;
import ir.nortetec.ecareapp.data.model.Filters;
import ir.nortetec.ecareapp.data.model.ResultWithOutData;
import ir.nortetec.ecareapp.data.model.auth.LoginData;
import ir.nortetec.ecareapp.data.model.operator_service.ActivatePackageRequestBody;
import ir.nortetec.ecareapp.data.model.operator_service.AllPackagesResult;
import ir.nortetec.ecareapp.data.model.operator_service.SimTypeResult;
import ir.nortetec.ecareapp.data.model.payment.BuyPackageByWalletRequest;
import ir.nortetec.ecareapp.ui.activity.BaseActivity;
import ir.nortetec.ecareapp.ui.activity.MainActivity;
import ir.nortetec.ecareapp.ui.adapter.filters_adapter.FiltersAdapter;
import ir.nortetec.ecareapp.ui.adapter.packages_adapter.DynamicDetailedPackageAdapter;
import ir.nortetec.ecareapp.ui.fragment.BaseFullBottomSheetStyleFragment;
import ir.nortetec.ecareapp.ui.fragment.ConfirmationWithRulesBottomSheet;
import ir.nortetec.ecareapp.ui.fragment.payment.ChoosingTypeOfPaymentFragment;
import ir.nortetec.ecareapp.ui.widgets.ThreeDotsLoadingButton;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import ir.nortetec.ecareapp.data.api.RetryWithDelay;
import ir.nortetec.ecareapp.data.mapper.ProfileMapper;
import ir.nortetec.ecareapp.data.api.DataManager;
import ir.nortetec.ecareapp.data.api.PackagesCallable;
import ir.nortetec.ecareapp.data.api.PackagesService;
import ir.nortetec.ecareapp.ui.common.ClubSubPage;
import ir.nortetec.ecareapp.ui.model.PurchaseType;
import ir.nortetec.ecareapp.data.model.DynamicPackageResult;
import androidx.fragment.app.FragmentTransaction;
import ir.nortetec.ecareapp.ui.enums.RulesSource;
import ir.nortetec.ecareapp.ui.sim.SimType;
import ir.nortetec.ecareapp.ui.common.TrackingEvents;
import ir.nortetec.ecareapp.ui.fragment.GlobalLayoutListener;
import ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.EnterPhoneNumberBottomSheetFragment;
import ir.nortetec.ecareapp.ui.listener.ActivationListener;
import ir.nortetec.ecareapp.ui.listener.ItemCallback;
import ir.nortetec.ecareapp.ui.listener.PackageCallback;
import ir.nortetec.ecareapp.utils.AclNumbersBottomSheet;
import ir.nortetec.ecareapp.utils.AnalyticsTracker;
import ir.nortetec.ecareapp.utils.PreferenceStore;
import ir.nortetec.ecareapp.utils.RulesDialog;
import ir.nortetec.ecareapp.utils.DeviceUtils;
import ir.nortetec.ecareapp.utils.AppUtils;
import ir.nortetec.ecareapp.utils.CommonUtils;

/**
 * Acts as the callback target for three sources: the package adapter calls onActivate and
 * onPurchaseClicked, and the filters adapter calls onItemClick with the tapped Filters entry. The
 * static helpers take the fragment as a parameter so the anonymous observers and sheet listeners
 * can reach its fields and views.
 */
public class BuyDynamicPackageFragment extends BaseFullBottomSheetStyleFragment implements ActivationListener, PackageCallback<AllPackagesResult.Result.Data>, ItemCallback {

    /**
     * Used as the screen name in the click events that showPurchaseConfirmation logs.
     */
    public static final String TAG = BuyDynamicPackageFragment.class.getSimpleName();
    /**
     * Set in onCreateView and released in onDestroyView; ButterKnife's unbind sets the bound view
     * fields back to null, which is why several asynchronous callbacks check those views for null
     * first.
     */
    public Unbinder unbinder;
    /**
     * Its text is the number that loadPackages, showPackages and the purchase flow look up, so it
     * must hold the right number before loadPackages is called.
     */
    @BindView(R.id.active_number_tv)
    public TextView activeNumberTv;
    @BindView(R.id.packages_rv_buy_dynamic_package)
    public RecyclerView packageRv;
    @BindView(R.id.title_tv_buy_dynamic_package)
    public TextView titleTv;

    @BindView(R.id.empty_hint_tv_valuable)
    public TextView emptyTv;
    @BindView(R.id.empty_box_iv_dynamic)
    public ImageView emptyIv;

    @BindView(R.id.filters_rv_dynamic_package_fragment)
    public RecyclerView filtersRv;
    @BindView(R.id.loading_internet_packages_sv_buy_dynamic_package_fragment)
    public SpinKitView loading;

    /**
     * Spinner for the filter row; it is hidden when the groups request ends, whether it succeeds
     * or fails.
     */
    @BindView(R.id.loading_package_filter)
    public SpinKitView loadingPackageFilter;

    public DynamicDetailedPackageAdapter packageAdapter;
    /**
     * Replaced by a new list at the start of each loadPackages and filled in that call's
     * onSuccess.
     */
    public ArrayList<AllPackagesResult.Result.Data> packages;
    /**
     * One entry per group returned by getDynamicPackage; it stays null until that request
     * succeeds, and onItemClick walks it to update the selection.
     */
    public ArrayList<Filters> filters;
    public FiltersAdapter filtersAdapter;
    /**
     * Serves as the open-sheet guard for showIncentiveConfirmation: non-null while its sheet is
     * open, reset to null by the sheet's dismiss callback.
     */
    public ConfirmationWithRulesBottomSheet confirmationSheet;
    /**
     * Created once per fragment instance rather than per view; clear in onDestroyView disposes its
     * contents but leaves the container usable, so a recreated view can add to it again.
     */
    public CompositeDisposable disposables;
    /**
     * Holds the name of an AllPackagesResult.ConfirmType constant; onActivate converts it with
     * valueOf, and an empty, null or unknown name throws there and is caught, so the tap does
     * nothing.
     */
    public String confirmType = "";
    /**
     * Numbers offered in the switcher; built in onViewCreated and reordered in place each time the
     * switcher opens.
     */
    public List<LoginData.Result.Data.Acl> aclList;
    /**
     * The number sent with the package and activation requests; it starts as the stored mobile
     * number and changes only when the user picks one of their own ACL numbers.
     */
    public String msisdn = "";
    /**
     * Compared with the name of SimType.ANARESTAN in loadPackages; while it holds NORMAL, only
     * isAnaRestanSubscription can select the ANARESTAN filtering.
     */
    public String packageType = "NORMAL";
    /**
     * Starts as the type from the arguments and becomes the packageType of the tapped filter in
     * onItemClick; it is what PackagesCallable, the rules dialog and the confirmation sheets
     * receive.
     */
    public String dynamicPackageType = "";
    public String selectedPhoneNumber = "";
    /**
     * Name of the SimType that BaseActivity reports for the displayed number, recomputed at the
     * start of each loadPackages and matched against each package's supported sim types.
     */
    public String simType = "";
    /**
     * Sim type string the server returned for a typed number; the top-up branch of loadPackages
     * matches packages against it and showPackages turns it into a SimType.
     */
    public String simTypeName;
    /**
     * Becomes true when fetchSimType succeeds for a typed number and false when the user picks one
     * of their own numbers; it switches both the filtering in loadPackages and the adapter
     * constructor in showPackages.
     */
    public boolean isTopupFlow = false;
    /**
     * Together with isCipPackage it limits the switcher to ACL entries whose level is set and not
     * NORMAL.
     */
    public boolean isCipForDynamic = false;
    public String dynamicPackageTitle = "";
    /**
     * When true the custom number entry is not added, so only the user's own ACL numbers can be
     * chosen.
     */
    public boolean isCipPackage = false;
    /**
     * The typed number, written back into activeNumberTv after each top-up load.
     */
    public String pendingPhoneNumber;
    /**
     * Id of a package to pull to the top of the list; an empty or null value leaves the server
     * order as it is.
     */
    public String focusedPackageId = "";

    /**
     * The composite is made here so it exists before onViewCreated subscribes anything.
     */
    public BuyDynamicPackageFragment() {
        disposables = new CompositeDisposable();
    }

    /**
     * Empty state: shows the empty image and hint and hides both lists. It touches bound views
     * directly, so it may only run while the view is bound.
     */
    public static void hideContent(BuyDynamicPackageFragment fragment) {
        fragment.emptyIv.setVisibility(View.VISIBLE);
        fragment.emptyTv.setVisibility(View.VISIBLE);
        fragment.filtersRv.setVisibility(View.GONE);
        fragment.packageRv.setVisibility(View.GONE);
    }

    public static void showIncentiveConfirmation(BuyDynamicPackageFragment fragment, long amount, String packageId, String packageTitle) {
        // the sheet is created only once per fragment
        if (fragment.confirmationSheet == null) {
            // Because the field doubles as the guard, repeated taps while a sheet is open do
            // nothing and only one sheet is shown.
            fragment.confirmationSheet = ConfirmationWithRulesBottomSheet.newInstance();
            fragment.confirmationSheet.show(fragment.getChildFragmentManager(), "confirmation_incentive_net");
            ConfirmationWithRulesBottomSheet sheet = fragment.confirmationSheet;
            sheet.packageType = fragment.dynamicPackageType;
            // The description is the activate string, two spaces, then the package title; the
            // title line below is the buy_package string, one space and the type title.
            sheet.description = fragment.getString(R.string.activate) + "  ".concat(packageTitle);
            fragment.confirmationSheet.title = fragment.getString(R.string.buy_package).concat(" ").concat(fragment.dynamicPackageTitle);
            String positiveString = fragment.getString(R.string.buy);
            String negativeString = fragment.getString(R.string.cancel);
            sheet.positiveText = positiveString;
            sheet.negativeText = negativeString;
            // The sheet shows the price as formatted by AppUtils.formatPrice, while the raw amount
            // is kept for openPaymentTypeChooser.
            fragment.confirmationSheet.amount = AppUtils.formatPrice(fragment.getContext(), amount);
            // Buying goes on to the payment page; cancel or dismiss lets a new sheet open next time.
            sheet.positiveListener = new ItemCallback<Object>() {
                @Override
                public <T> void onItemClick(T o) {
                    // The payment page is opened before the dismiss; the dismiss still goes
                    // through fragment.confirmationSheet, which is cleared only by
                    // dismissCallback.
                    openPaymentTypeChooser(fragment, amount, packageId, packageTitle);
                    fragment.confirmationSheet.dismiss();
                }
            };
            sheet.negativeListener = new ItemCallback<Object>() {
                @Override
                public <T> void onItemClick(T o) {
                    fragment.confirmationSheet.dismiss();
                }
            };
            // Without this reset the field would stay non-null after the first sheet closes and
            // every later call would be ignored.
            sheet.dismissCallback = () -> fragment.confirmationSheet = null;
        }
    }

    /**
     * Builds the wallet purchase request from the package id and the normalized displayed number,
     * packs it with the formatted amount, number and title into the payment fragment's arguments,
     * and adds that fragment over the activity's full-page container. The activity's fragment
     * manager is used because the container belongs to the activity's layout.
     */
    public static void openPaymentTypeChooser(BuyDynamicPackageFragment fragment, long amount, String packageId, String packageTitle) {
        ChoosingTypeOfPaymentFragment paymentFragment = new ChoosingTypeOfPaymentFragment();
        FragmentTransaction transaction = fragment.getActivity().getSupportFragmentManager().beginTransaction();
        BuyPackageByWalletRequest request = new BuyPackageByWalletRequest();
        request.setPackageId(packageId);
        // The number comes from the displayed text, so in the top-up flow the request carries the
        // typed number instead of msisdn.
        request.setMsisdn(AppUtils.normalizePhoneNumber(fragment.activeNumberTv.getText().toString()));
        Bundle args = new Bundle();
        args.putSerializable("purchase_type", PurchaseType.PACKAGE);
        args.putString("purchase_amount_with_thousand_separator", AppUtils.formatPrice(fragment.getContext(), amount));
        args.putSerializable("buy_package_request_body", request);
        args.putString("phone_number", fragment.activeNumberTv.getText().toString());
        args.putString("package_title", packageTitle);
        paymentFragment.setArguments(args);
        // The same slide pair is used for enter and exit and for the back-stack pop, so pressing
        // back slides the payment page down again.
        transaction.setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_down, R.anim.slide_in_up, R.anim.slide_out_down);
        // The full-page container is shown only when the host is MainActivity.
        if (fragment.getActivity() instanceof MainActivity) {
            ((MainActivity) fragment.getActivity()).showFullPageLayout();
        }
        // add keeps this fragment under the payment page, and addToBackStack(null) lets back
        // remove the payment page and return here.
        transaction.add(R.id.container_full_page, paymentFragment).addToBackStack(null).commit();
    }

    /**
     * Asks the operator service for the sim type of a typed number, sending the normalized number
     * while the displayed text keeps the number as typed. On success it switches the fragment into
     * the top-up flow and reloads; failures are shown through showError.
     */
    public static void fetchSimType(BuyDynamicPackageFragment fragment, String phoneNumber) {
        Single<SimTypeResult> simTypeSingle = DataManager.getInstance().getOperatorService().getSimType(AppUtils.normalizePhoneNumber(phoneNumber));
        Scheduler io = Schedulers.io();
        // The request passes through CommonUtils.retryWithDelayOn on the io scheduler before the
        // observer sees a result or an error.
        Single observable = CommonUtils.retryWithDelayOn(2, 2000, simTypeSingle.subscribeOn(io).observeOn(AndroidSchedulers.mainThread()), io);
        // Another number's packages load once its sim type is known.
        DisposableSingleObserver<SimTypeResult> simTypeObserver = new DisposableSingleObserver<SimTypeResult>() {
            @Override
            public void onSuccess(SimTypeResult result) {
                // These fields are set before loadPackages because loadPackages reads
                // activeNumberTv for the sim type, and its onSuccess and showPackages read
                // isTopupFlow, pendingPhoneNumber and simTypeName.
                fragment.isTopupFlow = true;
                fragment.pendingPhoneNumber = phoneNumber;
                fragment.simTypeName = result.getResult().getData().getSimType();
                fragment.activeNumberTv.setText(phoneNumber);
                fragment.loadPackages();
            }

            @Override
            public void onError(Throwable e) {
                fragment.showError(e);
            }
        };
        observable.subscribe(simTypeObserver);
        // Added to the composite so onDestroyView disposes it and a late result cannot reach
        // released views.
        fragment.disposables.add(simTypeObserver);
    }

    /**
     * packageType is the type code sent with the requests and packageTypeStr the title shown to
     * the user; the keys used here are the ones onViewCreated reads back.
     */
    public static BuyDynamicPackageFragment newInstance(String packageType, String packageTypeStr, boolean isCipForDynamic, boolean isCipPackage, String confirmType) {
        Bundle args = new Bundle();
        args.putString("dynamic_package_type", packageType);
        args.putString("dynamic_package_type_str", packageTypeStr);
        args.putBoolean("is_cip_for_dynamic", isCipForDynamic);
        args.putBoolean("is_cip_package", isCipPackage);
        args.putString("package_confirm_type", confirmType);
        BuyDynamicPackageFragment fragment = new BuyDynamicPackageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife binds the annotated view fields here; they stay null until this runs.
        View view = inflater.inflate(R.layout.fragment_buy_dynamic_package, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(this, view));
        // Without arguments the fields keep their defaults: an empty type and title and an empty
        // confirmType, which onActivate cannot convert.
        if (getArguments() != null) {
            dynamicPackageType = getArguments().getString("dynamic_package_type");
            isCipForDynamic = getArguments().getBoolean("is_cip_for_dynamic");
            isCipPackage = getArguments().getBoolean("is_cip_package");
            dynamicPackageTitle = getArguments().getString("dynamic_package_type_str");
            titleTv.setText(getString(R.string.buy_package).concat(" ").concat(dynamicPackageTitle));
            confirmType = getArguments().getString("package_confirm_type");
        }

        // Starts as an empty list so the CIP branch below can add into it.
        aclList = new ArrayList<>();

        //If is CIP For dynamic and it's a CIP Package
        if (isCipForDynamic && isCipPackage) {
            // Example: stored entries with levels NORMAL, another level and no level leave only
            // the second one in aclList.
            for (LoginData.Result.Data.Acl acl : (List<LoginData.Result.Data.Acl>) PreferenceStore.getList(
                    getActivity().getApplicationContext(),
                    PreferenceStore.PreferenceKey.ACL,
                    LoginData.Result.Data.Acl.class)) {

                // Entries with no level are left out just like NORMAL ones.
                if (acl.getLevel() != null && !acl.getLevel().equals("NORMAL")) {
                    aclList.add(acl);
                }
            }
        } else {
            aclList = (List) PreferenceStore.getList(
                    getActivity().getApplicationContext(),
                    PreferenceStore.PreferenceKey.ACL,
                    LoginData.Result.Data.Acl.class);
        }
        msisdn = PreferenceStore.getString(getActivity().getApplicationContext(), PreferenceStore.PreferenceKey.MOBILE_NUMBER, "");
        // A stored number N is shown as 0N when AppUtils.needsLeadingZero says so, and unchanged
        // otherwise.
        String displayedNumber = AppUtils.needsLeadingZero(msisdn) ? "0" + msisdn : msisdn;
        activeNumberTv.setText(displayedNumber);

        // The entry with id -1 stands for typing another number; the switcher's listener checks
        // that id to open the number entry sheet.
        if (!isCipPackage) {
            aclList.add(new LoginData.Result.Data.Acl("-1", getString(R.string.desired_phone_number)));
        }

        // The groups request runs alongside the loadPackages call below, so the filters and the
        // packages may arrive in either order.
        Single dynamicPackageSingle = CommonUtils.retryWithDelay(2, 2000, DataManager.getInstance().getOperatorService().getDynamicPackage(this.dynamicPackageType));
        Scheduler io = Schedulers.io();
        Single observable = CommonUtils.applySchedulers(dynamicPackageSingle.subscribeOn(io), io);
        // The groups of this dynamic type become its filters, the first one selected.
        DisposableSingleObserver<DynamicPackageResult> dynamicPackageObserver = new DisposableSingleObserver<DynamicPackageResult>() {
            @Override
            public void onSuccess(DynamicPackageResult result) {
                if (loadingPackageFilter != null) loadingPackageFilter.setVisibility(View.GONE);
                filters = new ArrayList<>();
                for (DynamicPackageResult.Result.Data group : result.getResult().getDataList()) {
                    // filters.isEmpty() is evaluated before each add, so only the first group
                    // starts selected; groups A, B, C get the states true, false, false.
                    filters.add(new Filters(group.getTitle(), group.getPackageType(), filters.isEmpty()));
                }
                // The adapter reports taps back to this fragment's onItemClick.
                filtersAdapter = new FiltersAdapter(filters, BuyDynamicPackageFragment.this);
                // The null checks guard against views that ButterKnife's unbind has already set to
                // null.
                if (filtersRv != null) {
                    CommonUtils.setLinearLayoutManager(RecyclerView.HORIZONTAL, false, filtersRv);
                    filtersRv.setAdapter(filtersAdapter);
                }
            }

            @Override
            public void onError(Throwable e) {
                // On failure only the filter row disappears; the package list loads independently.
                if (loadingPackageFilter != null) loadingPackageFilter.setVisibility(View.GONE);
                if (filtersRv != null) filtersRv.setVisibility(View.GONE);
            }
        };
        observable.subscribe(dynamicPackageObserver);
        disposables.add(dynamicPackageObserver);

        loadPackages();

    }


    /**
     * Reads the sim type of the displayed number, resets the list, shows the spinner and fetches
     * the packages of dynamicPackageType for msisdn. onSuccess first shows the packages matching
     * the sim type, then, depending on isTopupFlow and whether that first pass found anything,
     * rebuilds the list with purchasable or activable packages. A null or empty reply, or a
     * failure, leads to the empty state.
     */
    public final void loadPackages() {
        // requireActivity is cast to BaseActivity, so the host must be one; the lookup uses the
        // displayed text, including any leading zero.
        simType = ((BaseActivity) requireActivity()).getSimTypeForMsisdn(activeNumberTv.getText().toString()).name();
        // A fresh list per call, so an earlier call's list is not refilled by this one.
        packages = new ArrayList<>();

        // The spinner replaces the list until the reply arrives.
        loading.setVisibility(View.VISIBLE);
        packageRv.setVisibility(View.GONE);

        // the packages service is created lazily
        DataManager.getInstance();
        if (DataManager.packagesService == null) {
            DataManager.packagesService = new PackagesService();
        }
        PackagesService packagesService = DataManager.packagesService;
        Scheduler io = Schedulers.io();
        // The callable runs on the io scheduler and its result is delivered on the main thread. A
        // failure goes to ProfileMapper, whose returned Single replaces the failed one, so onError
        // runs only when that replacement fails too.
        Single<AllPackagesResult> packagesSingle = Single.fromCallable(new PackagesCallable(packagesService, msisdn, this.dynamicPackageType))
                .subscribeOn(io)
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(io)
                .onErrorResumeNext(new ProfileMapper<AllPackagesResult>(packagesService));

        DisposableSingleObserver<AllPackagesResult> packagesObserver = new DisposableSingleObserver<AllPackagesResult>() {
            @Override
            public void onSuccess(AllPackagesResult allPackagesResult) {
                loading.setVisibility(View.GONE);
                // This check uses msisdn, the user's own number, not the number on screen.
                boolean isAnaRestane = ((BaseActivity) BuyDynamicPackageFragment.this.requireActivity()).isAnaRestanSubscription(
                        msisdn);
                // A null or empty data list leads straight to the empty state.
                if (allPackagesResult.getResult().getData() != null && !allPackagesResult.getResult().getData().isEmpty()) {

                    // A package is added once for each matching entry in its supported sim types,
                    // so a package that lists the same type twice appears twice.
                    if (isAnaRestane || packageType.equals(String.valueOf(SimType.ANARESTAN))) {
                        for (AllPackagesResult.Result.Data pkg : allPackagesResult.getResult().getData()) {
                            for (String spt : pkg.getSupportedSimTypes()) {
                                if (spt.equals(String.valueOf(SimType.ANARESTAN))) {
                                    packages.add(pkg);
                                }
                            }
                        }
                    } else {
                        for (AllPackagesResult.Result.Data pkg : allPackagesResult.getResult().getData()) {
                            for (String spt : pkg.getSupportedSimTypes()) {
                                // The match is an exact string comparison with the enum name; with
                                // simType PREPAID a package supporting PREPAID and POSTPAID is
                                // kept and one supporting only POSTPAID is not.
                                if (simType.equals(spt)) {
                                    packages.add(pkg);
                                }
                            }
                        }
                    }

                    // The focused package is moved before the first display so it appears at the
                    // top at once.
                    if ((focusedPackageId != null) && (!focusedPackageId.isEmpty())) {
                        moveFocusedToTop(packages);
                    }

                    // This first display uses the plain sim-type match; the branches below rebuild
                    // packages according to activation and purchase flags.
                    showPackages(packages);

                    if (filtersRv != null) {
                        filtersRv.setVisibility(View.VISIBLE);
                    }

                    if ((focusedPackageId != null) && (!focusedPackageId.isEmpty())) {
                        // The server's own list is reordered too, so the later passes that walk it
                        // add the focused package first.
                        moveFocusedToTop(allPackagesResult.getResult().getData());
                    }


                    // Top-up flow: packages must be purchasable and match simTypeName, the type
                    // the server returned for the typed number, except when the ANARESTAN rule
                    // applies.
                    if (isTopupFlow) {
                        activeNumberTv.setText(pendingPhoneNumber);
                        // When the first pass matched something, packages is cleared and refilled
                        // in place, the filter row is given a vertical layout, and showPackages is
                        // not called again in this branch.
                        if (packages.size() > 0) {
                            packages.clear();
                            if (filtersRv != null) {
                                filtersRv.setVisibility(View.VISIBLE);
                                filtersRv.setLayoutManager(new LinearLayoutManager(BuyDynamicPackageFragment.this.requireContext(), RecyclerView.VERTICAL, false));
                            }
                            if (isAnaRestane || packageType.equals(String.valueOf(SimType.ANARESTAN))) {
                                for (AllPackagesResult.Result.Data pkg : allPackagesResult.getResult().getData()) {
                                    if (pkg.getInfo().isPurchasable()) {
                                        for (String spt : pkg.getSupportedSimTypes()) {
                                            if (spt.equals(String.valueOf(SimType.ANARESTAN))) {
                                                packages.add(pkg);
                                            }
                                        }
                                    }
                                }
                            } else {
                                for (AllPackagesResult.Result.Data pkg : allPackagesResult.getResult().getData()) {
                                    if (pkg.getInfo().isPurchasable()) {
                                        for (String spt : pkg.getSupportedSimTypes()) {
                                            if (spt.equals(simTypeName)) {
                                                packages.add(pkg);
                                            }
                                        }
                                    }
                                }
                            }
                            filtersRv.smoothScrollToPosition(0);
                        } else {
                            // When the first pass matched nothing, the purchasable packages for
                            // simTypeName are collected and shown through showPackages.
                            for (AllPackagesResult.Result.Data pkg : allPackagesResult.getResult().getData()) {
                                if (pkg.getInfo().isPurchasable()) {
                                    for (String spt : pkg.getSupportedSimTypes()) {
                                        if (spt.equals(simTypeName)) {
                                            packages.add(pkg);
                                        }
                                    }
                                }
                            }

                            filtersRv.smoothScrollToPosition(0);
                            showPackages(packages);

                        }
                        ((BaseActivity) BuyDynamicPackageFragment.this.getActivity()).dismissLoadingDialog();
                    } else {
                        // Own-number flow with matches: packages is rebuilt in server order from
                        // activable packages, which follow the ANARESTAN rule or the displayed
                        // number's sim type, and purchasable ones, which follow the sim type only.
                        if (packages.size() > 0) {

                            int activableBeforePurchaseCount = packages.size();
                            packages.clear();

                            for (AllPackagesResult.Result.Data pkg : allPackagesResult.getResult().getData()) {
                                if (pkg.getInfo().isActivable()) {
                                    for (String spt : pkg.getSupportedSimTypes()) {
                                        // The ANARESTAN rule is checked for every supported type
                                        // of an activable package; purchasable packages below are
                                        // matched by the displayed number's sim type alone.
                                        if (isAnaRestane || packageType.equals(String.valueOf(SimType.ANARESTAN))) {
                                            if (spt.equals(String.valueOf(SimType.ANARESTAN))) {
                                                packages.add(pkg);
                                            }
                                        } else {
                                            if (((BaseActivity) BuyDynamicPackageFragment.this.getActivity()).getSimTypeForMsisdn(activeNumberTv.getText().toString()).name().equals(spt)) {
                                                packages.add(pkg);
                                            }
                                        }
                                    }
                                    activableBeforePurchaseCount = packages.size();
                                } else if (pkg.getInfo().isPurchasable()) {
                                    for (String spt : pkg.getSupportedSimTypes()) {
                                        if (((BaseActivity) BuyDynamicPackageFragment.this.getActivity()).getSimTypeForMsisdn(activeNumberTv.getText().toString()).name().equals(spt)) {
                                            packages.add(pkg);
                                        }
                                    }
                                }
                            }

                            filtersRv.smoothScrollToPosition(0);
                            // This branch does not call showPackages again; it only updates
                            // billingMode on the adapter that the first display created.
                            SimType simType = ((BaseActivity) BuyDynamicPackageFragment.this.getActivity()).getSimTypeForMsisdn(activeNumberTv.getText().toString());
                            packageAdapter.billingMode = simType;
                        } else {
                            // Own-number flow without matches: activable and purchasable packages
                            // for the displayed number's sim type are shown; the else-if means a
                            // package that is both is considered once, under the activable branch.
                            for (AllPackagesResult.Result.Data pkg : allPackagesResult.getResult().getData()) {
                                if (pkg.getInfo().isActivable()) {
                                    for (String spt : pkg.getSupportedSimTypes()) {
                                        if (((BaseActivity) BuyDynamicPackageFragment.this.getActivity()).getSimTypeForMsisdn(activeNumberTv.getText().toString()).name().equals(spt)) {
                                            packages.add(pkg);
                                        }
                                    }
                                } else if (pkg.getInfo().isPurchasable()) {
                                    for (String spt : pkg.getSupportedSimTypes()) {
                                        if (((BaseActivity) BuyDynamicPackageFragment.this.getActivity()).getSimTypeForMsisdn(activeNumberTv.getText().toString()).name().equals(spt)) {
                                            packages.add(pkg);
                                        }
                                    }
                                }
                            }

                            filtersRv.smoothScrollToPosition(0);
                            showPackages(packages);
                        }
                    }


                } else {
                    // Reached when the reply holds no packages at all.
                    hideContent(BuyDynamicPackageFragment.this);
                }
            }

            @Override
            public void onError(Throwable e) {
                // On failure both spinners go away and the empty state replaces the package and
                // filter lists.
                loading.setVisibility(View.GONE);
                if (loadingPackageFilter != null) {
                    loadingPackageFilter.setVisibility(View.GONE);
                }

                hideContent(BuyDynamicPackageFragment.this);
                if (filtersRv != null) {
                    filtersRv.setVisibility(View.GONE);
                }
                // hide the activity's loading after a short delay
                Single<Long> delaySingle = Single.timer(1L, TimeUnit.SECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
                // The dismiss is tracked in the composite, so it is dropped if the view is
                // destroyed before the delay ends.
                DisposableSingleObserver<Long> delayObserver = new DisposableSingleObserver<Long>() {
                    @Override
                    public void onSuccess(Long aLong) {
                        ((BaseActivity) BuyDynamicPackageFragment.this.requireActivity()).dismissLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                };
                delaySingle.subscribe(delayObserver);
                disposables.add(delayObserver);
            }
        };
        // Added to the composite so onDestroyView cancels a request still in flight.
        packagesSingle.subscribe(packagesObserver);
        disposables.add(packagesObserver);

    }

    /**
     * Finds the first package whose id equals focusedPackageId, marks it focused and moves it to
     * index 0, leaving the others in order; [A, B, C] with C focused becomes [C, A, B]. The list
     * is changed in place, and when no id matches it stays unchanged.
     */
    public final void moveFocusedToTop(List<AllPackagesResult.Result.Data> packages) {
        for (int i = 0; i < packages.size(); i++) {
            AllPackagesResult.Result.Data pkg = packages.get(i);
            if (pkg.getId().equals(focusedPackageId)) {
                pkg.setFocused(true);
                packages.remove(i);
                packages.add(0, pkg);
                break;
            }
        }
    }

    /**
     * Hides the empty state, shows the list with a vertical layout manager and builds a new
     * adapter for the given packages on each call. The top-up flow uses the adapter's two-argument
     * constructor and the server-provided sim type; the own-number flow takes the sim type of the
     * displayed number from BaseActivity.
     */
    public final void showPackages(List<AllPackagesResult.Result.Data> allPackages) {

        emptyTv.setVisibility(View.GONE);
        emptyIv.setVisibility(View.GONE);

        if (packageRv != null) {
            packageRv.setVisibility(View.VISIBLE);
            packageRv.setLayoutManager(new LinearLayoutManager(getContext()));
        }

        SimType simType;

        if (isTopupFlow) {
            packageAdapter = new DynamicDetailedPackageAdapter(allPackages, true);
            try {
                // A null name or one that matches no SimType constant throws, and the adapter then
                // gets NOT_DEFINED.
                simType = SimType.valueOf(this.simTypeName);
            } catch (Exception e) {
                simType = SimType.NOT_DEFINED;
            }
        } else {
            packageAdapter = new DynamicDetailedPackageAdapter(allPackages);
            simType = ((BaseActivity) requireActivity()).getSimTypeForMsisdn(activeNumberTv.getText().toString());
        }


        packageAdapter.billingMode = simType;
        // The fragment itself receives the adapter's activation and selection callbacks.
        packageAdapter.activationStates = this;
        packageAdapter.selectionStates = this;
        // The handler stored in purchaseStates builds a plain-text share message: fixed text, the
        // package details, a deep link to the package and install hints, and then opens the system
        // chooser.
        packageAdapter.purchaseStates = new ItemCallback<AllPackagesResult.Result.Data>() {
            @Override
            public <T> void onItemClick(T item) {
                AllPackagesResult.Result.Data trafficPackage = (AllPackagesResult.Result.Data) item;
                Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "");
                String pageLink = "https://share.app.example/dlink".concat("?page=");
                // With a page value P and package code C, the link ends in ?page=P&extra=C.
                String shareLink = (pageLink + ClubSubPage.BUY_NET_PACKAGE + "&extra=").concat(trafficPackage.getCode());
                StringBuilder shareText = new StringBuilder("\u062f\u0648\u0633\u062a \u0645\u0646 \u0633\u0644\u0627\u0645\u060c").append("\n").append("\u0645\u0646 ");
                // CommonUtils.appendPackageDetails writes the package details into the same
                // builder, placing them between the fixed pieces of text passed to it.
                CommonUtils.appendPackageDetails(trafficPackage, shareText, " ", "\u0631\u0648 \u0628\u0627 \u0642\u06cc\u0645\u062a ",
                        " \u0631\u06cc\u0627\u0644");
                shareText.append(" \u062f\u0631 \u0633\u0627\u0645\u0627\u0646\u0647 \u0647\u0645\u0631\u0627\u0647 \u0645\u0646 \u0645\u0634\u0627\u0647\u062f\u0647 \u06a9\u0631\u062f\u0645.").append("\n").append("\u0627\u06af\u0647 \u0634\u0645\u0627\u0647\u0645 \u0627\u067e\u0644\u06cc\u06a9\u06cc\u0634\u0646 \u0647\u0645\u0631\u0627\u0647 \u0645\u0646 \u0631\u0648 \u062f\u0627\u0631\u06cc\u062f \u06a9\u0627\u0641\u06cc\u0647 \u0631\u0648\u06cc \u0644\u06cc\u0646\u06a9 \u0632\u06cc\u0631 \u06a9\u0644\u06cc\u06a9 \u06a9\u0646\u06cc\u062f \u062a\u0627 \u0627\u06cc\u0646 \u0628\u0633\u062a\u0647 \u0631\u0648 \u0645\u0634\u0627\u0647\u062f\u0647 \u0648 \u062f\u0631 \u0635\u0648\u0631\u062a \u062a\u0645\u0627\u06cc\u0644 \u0641\u0639\u0627\u0644 \u0648 \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u06a9\u0646\u06cc\u062f.").append("\n");
                shareText.append("\n").append(shareLink).append("\n").append("\n");
                shareText.append(getString(R.string.install_app_hint));
                shareText.append(" ");
                shareText.append(getString(R.string.active_package_hint));
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareText.append("\n").append("\n").append("https://share.app.example/").toString());
                // The chooser title is the package2 string followed by the package title.
                startActivity(Intent.createChooser(shareIntent, getString(R.string.package2).concat(trafficPackage.getTitle())));
            }
        };


        // The adapter is attached after its callbacks and billingMode are set, so the first bind
        // already sees them.
        packageRv.setAdapter(packageAdapter);
    }

    /**
     * Shows the activity's loading dialog, requests the package by its top-up code, and lets
     * PaymentPageObserver close the dialog and open the payment page with the values from the
     * reply.
     */
    @Override
    public <T> void onPurchaseClicked(T item) {

        AllPackagesResult.Result.Data trafficPackage = (AllPackagesResult.Result.Data) item;

        ((BaseActivity) requireActivity()).showLoadingDialog();
        if (isTopupFlow) {
            String topupSimTypeName = simTypeName;
            // The request is built from the package's top-up code, not its id, and passes through
            // CommonUtils.applySchedulers and retryWithDelay before reaching the observer.
            Single<AllPackagesResult> topupSingle = CommonUtils.createTopupRequest(trafficPackage.getTopupCode());
            Scheduler io = Schedulers.io();
            Single observable = CommonUtils.retryWithDelay(2, 2000, CommonUtils.applySchedulers(topupSingle.subscribeOn(io), io));
            DisposableSingleObserver<AllPackagesResult> topupObserver = new PaymentPageObserver(this);
            observable.subscribe(topupObserver);
            // Tracked so onDestroyView can cancel it; PaymentPageObserver otherwise reaches for
            // the activity when the reply arrives.
            disposables.add(topupObserver);
        } else {
            String amountNumber = AppUtils.normalizePhoneNumber(activeNumberTv.getText().toString());

            Single<AllPackagesResult> topupSingle = CommonUtils.createTopupRequest(trafficPackage.getTopupCode());
            Scheduler io = Schedulers.io();
            Single observable = CommonUtils.retryWithDelay(2, 2000, CommonUtils.applySchedulers(topupSingle.subscribeOn(io), io));
            DisposableSingleObserver<AllPackagesResult> purchaseObserver = new PaymentPageObserver(this);
            observable.subscribe(purchaseObserver);
            disposables.add(purchaseObserver);
        }


    }

    /**
     * item is the tapped package and ob its ThreeDotsLoadingButton. The confirm type picks one of
     * three paths: activate at once, show the purchase confirmation when the type is INTPACKAGE,
     * or show an activation confirmation sheet. Any exception is printed and the tap is dropped.
     */
    @Override
    public void onActivate(Object item, Object ob) {
        ThreeDotsLoadingButton button = (ThreeDotsLoadingButton) ob;

        AllPackagesResult.Result.Data data = (AllPackagesResult.Result.Data) item;
        AllPackagesResult.ConfirmType convertedConfirmType;

        try {
            // An empty, null or unknown confirmType throws here and goes to the catch, so the
            // button never starts loading.
            convertedConfirmType = AllPackagesResult.ConfirmType.valueOf(confirmType);

            // confirm types at ordinals 1 and 3 ask the user before activating
            int ordinal = convertedConfirmType.ordinal();
            if (ordinal != 1 && ordinal != 3) {
                // The button keeps loading until ActivateObserver resets it on success or error.
                button.showLoading();
                // The activation names the package by id and the number by msisdn, with
                // RetryWithDelay applied to failures.
                Single<ResultWithOutData> activateSingle = DataManager.getInstance().getOperatorService()
                        .activatePackage(data.getId(), msisdn)
                        .retryWhen(new RetryWithDelay(2, 2000));
                Scheduler io = Schedulers.io();
                // Results are delivered on the main thread, where ActivateObserver updates the
                // button and shows messages.
                Single<ResultWithOutData> observable = activateSingle.subscribeOn(io).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(io);
                DisposableSingleObserver<ResultWithOutData> activateObserver = new ActivateObserver(this, button);
                observable.subscribe(activateObserver);
                disposables.add(activateObserver);
            } else if (dynamicPackageType.equals("INTPACKAGE")) {
                showPurchaseConfirmation(data, button);
            } else {
                // A new sheet is created on each tap; unlike showIncentiveConfirmation, there is
                // no guard against opening a second one.
                ConfirmationWithRulesBottomSheet confirmationSheet = ConfirmationWithRulesBottomSheet.newInstance();
                confirmationSheet.packageType = dynamicPackageType;
                confirmationSheet.description = getString(R.string.activate) + "  ".concat(data.getTitle());
                String positiveString = getString(R.string.confirm);
                String negativeString = getString(R.string.cancel);
                confirmationSheet.positiveText = positiveString;
                confirmationSheet.negativeText = negativeString;
                confirmationSheet.amount = AppUtils.formatPrice(getContext(), data.getAmount());
                // Confirming activates the package from credit (or the bill).
                confirmationSheet.positiveListener = new ItemCallback<Object>() {
                    @Override
                    public <T> void onItemClick(T o) {
                        button.showLoading();
                        DisposableSingleObserver<ResultWithOutData> activateObserver = new ActivateObserver(BuyDynamicPackageFragment.this, button);
                        // The activation Single is passed through CommonUtils.handleErrors with
                        // the request factory before ActivateObserver subscribes.
                        CommonUtils.handleErrors(DataManager.getInstance().getRequestFactory(), DataManager.getInstance().getOperatorService()
                                .activatePackage(data.getId(), msisdn).retryWhen(new RetryWithDelay(2, 2000))
                                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()))
                                .subscribe(activateObserver);
                        disposables.add(activateObserver);
                        // The sheet closes right after subscribing; the request is owned by the
                        // composite, not by the sheet, so it keeps running.
                        confirmationSheet.dismiss();
                    }
                };
                confirmationSheet.negativeListener = new ItemCallback<Object>() {
                    @Override
                    public <T> void onItemClick(T o) {
                        confirmationSheet.dismiss();
                    }
                };
                confirmationSheet.show(getChildFragmentManager(), "confirmation");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Shows a buy-style confirmation for a package. Confirming logs the click, activates the
     * package for msisdn, and on success resets the button, shows a snackbar, broadcasts
     * net_package_activate and reloads the list a second later; cancelling logs the click and
     * closes the sheet.
     */
    public final void showPurchaseConfirmation(AllPackagesResult.Result.Data data, ThreeDotsLoadingButton button) {
        ConfirmationWithRulesBottomSheet confirmationSheet = ConfirmationWithRulesBottomSheet.newInstance();
        confirmationSheet.show(getChildFragmentManager(), "confirmation");
        confirmationSheet.packageType = dynamicPackageType;
        confirmationSheet.description = getString(R.string.activate) + "  ".concat(data.getTitle());
        confirmationSheet.title = getString(R.string.buy_package).concat(" ").concat(dynamicPackageTitle);
        String positiveString = getString(R.string.buy);
        String negativeString = getString(R.string.cancel);
        confirmationSheet.positiveText = positiveString;
        confirmationSheet.negativeText = negativeString;
        confirmationSheet.amount = AppUtils.formatPrice(getContext(), data.getAmount());
        confirmationSheet.positiveListener = new ItemCallback<Object>() {
            @Override
            public <T> void onItemClick(T o) {
                // The click name is confirm_buy_net_ followed by the package title, logged under
                // this fragment's TAG.
                AnalyticsTracker.logClick(new ClickTracker(new StringBuilder("confirm_buy_net_").append(data.getTitle()).toString(), TAG));

                ActivatePackageRequestBody activatePackageRequestBody = new ActivatePackageRequestBody();
                activatePackageRequestBody.setPackageName(data.getTitle());
                activatePackageRequestBody.setRenewal(data.getInfo().isActivable());
                String amountNumber = msisdn;

                button.showLoading();
                // The request uses the package id and msisdn and is wrapped by
                // CommonUtils.retryWithDelay, then by applySchedulers for delivery.
                Single activateSingle = CommonUtils.retryWithDelay(2, 2000, DataManager.getInstance().getOperatorService().activatePackage(data.getId(), msisdn));
                Scheduler io = Schedulers.io();
                Single observable = CommonUtils.applySchedulers(activateSingle.subscribeOn(io), io);
                DisposableSingleObserver<ResultWithOutData> activateObserver = new DisposableSingleObserver<ResultWithOutData>() {
                    @Override
                    public void onSuccess(ResultWithOutData result) {
                        // Success and failure each log a TrackingEvents type name as the event.
                        AnalyticsTracker.logEvent(TrackingEvents.Type.SUCCESS_NOTRINO_BILL.name());

                        button.resetButton();
                        ((BaseActivity) BuyDynamicPackageFragment.this.getActivity()).showSuccessSnackbar(BuyDynamicPackageFragment.this.getString(R.string.package_activated_successfully));
                        // The same net_package_activate broadcast that ActivateObserver sends,
                        // delivered through LocalBroadcastManager to receivers in this process.
                        LocalBroadcastManager.getInstance(BuyDynamicPackageFragment.this.getContext()).sendBroadcast(new Intent("net_package_activate"));
                        // The timer runs on the io scheduler and its tick is delivered on the main
                        // thread, where loadPackages touches views.
                        Single<Long> delaySingle = Single.timer(1L, TimeUnit.SECONDS)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread());
                        // A second later the list is loaded again.
                        DisposableSingleObserver<Long> refreshDelayObserver = new DisposableSingleObserver<Long>() {
                            @Override
                            public void onSuccess(Long aLong) {
                                // The reload fetches the list again so it reflects the package's
                                // new state after activation.
                                loadPackages();
                            }

                            @Override
                            public void onError(Throwable e) {
                            }
                        };
                        delaySingle.subscribe(refreshDelayObserver);
                        disposables.add(refreshDelayObserver);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the button is reset so it can be tapped again, and the error
                        // goes to showError.
                        AnalyticsTracker.logEvent(TrackingEvents.Type.FAILED_NOTRING_BILL.name());
                        e.printStackTrace();
                        button.resetButton();
                        BuyDynamicPackageFragment.this.showError(e);
                    }
                };
                observable.subscribe(activateObserver);
                disposables.add(activateObserver);
                // The sheet closes as soon as the request starts; the button and the fragment
                // receive the result later.
                confirmationSheet.dismiss();
            }
        };
        confirmationSheet.negativeListener = new ItemCallback<Object>() {
            @Override
            public <T> void onItemClick(T o) {
                // The cancel click is logged with the prefix cancel_buy_net_ and the package
                // title.
                AnalyticsTracker.logClick(new ClickTracker(new StringBuilder("cancel_buy_net_").append(data.getTitle()).toString(), TAG));

                confirmationSheet.dismiss();
            }
        };

    }


    /**
     * Marks the tapped filter as the only selected one, comparing by identity; a Filters object
     * that is not in the list would leave every filter unselected.
     */
    @Override
    public void onItemClick(Object o) {
        Filters selectedFilter = (Filters) o;
        for (Filters filter : filters) {
            if (filter == selectedFilter) {
                filter.setState(true);
            } else {
                filter.setState(false);
            }
        }
        // The whole filter row is redrawn because both the old and the new selection change.
        filtersAdapter.notifyDataSetChanged();
        // The clicked group's type is the one whose packages are listed, so they are loaded again.
        dynamicPackageType = selectedFilter.getPackageType();
        loadPackages();
    }

    /**
     * Binds the rules button, the close icon, the number switcher and the transparent background
     * to onClick.
     */
    @OnClick({
            R.id.rules_btn_rules_layout,
            R.id.close_bottomsheet_internet_iv,
            R.id.acl_numbers_cv,
            R.id.transparent_background_all_full_bottom_sheet_style_fragments
    })
    @Override
    public void onClick(View view) {
        // The context is cast to BaseActivity, and when its isClickAllowed returns false the click
        // is ignored.
        if (((BaseActivity) requireContext()).isClickAllowed()) {

            switch (view.getId()) {
                case R.id.transparent_background_all_full_bottom_sheet_style_fragments:
                // The transparent background and the close icon both go through onBackgroundClick.
                onBackgroundClick(view);
                break;
                case R.id.rules_btn_rules_layout:
                AnalyticsTracker.logEvent("call_rest_rules");
                // The rules dialog gets the current type, which may be a filter group's type, and
                // the title from the arguments; exceptions while building or showing it are only
                // printed.
                String dynamicPackageTypeTmp = dynamicPackageType;
                try {
                    RulesDialog rulesDialog = new RulesDialog(requireContext(), RulesSource.RulesType.DYNAMIC_PACKAGE, dynamicPackageTypeTmp, dynamicPackageTitle);
                    if (!rulesDialog.isShowing()) {
                        rulesDialog.showDialog();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
                case R.id.close_bottomsheet_internet_iv:
                    onBackgroundClick(view);
                    break;
                case R.id.acl_numbers_cv:
                    AnalyticsTracker.logEvent("AclSwitchBuyInternet");
                    AnalyticsTracker.logEvent("acl_switch_net");
                    // With a null or empty list the switcher does not open.
                    if (aclList != null && !aclList.isEmpty()) {
                        // aclList is regrouped in place, postpaid first and then prepaid, each
                        // keeping its order; [prepaid a, postpaid b, prepaid c] becomes [b, a, c],
                        // and entries with any other sim type are dropped.
                        ArrayList<LoginData.Result.Data.Acl> prepaidList = new ArrayList<>();
                        ArrayList<LoginData.Result.Data.Acl> postpaidList = new ArrayList<>();
                        for (LoginData.Result.Data.Acl acl : aclList) {
                            if ("POSTPAID".equals(acl.getSimType())) {
                                postpaidList.add(acl);
                            } else if ("PREPAID".equals(acl.getSimType())) {
                                prepaidList.add(acl);
                            }
                        }

                        aclList.clear();
                        aclList.addAll(postpaidList);
                        aclList.addAll(prepaidList);


                        // The custom number entry is added again only when the device's current
                        // number is not an isAnaRestanSubscription number and the package is not a
                        // CIP package.
                        if (!((BaseActivity) requireActivity()).isAnaRestanSubscription(DeviceUtils.getCurrentMsisdn(requireContext()))) {
                            if (!isCipPackage) {
                                aclList.add(new LoginData.Result.Data.Acl("-1", getString(R.string.desired_phone_number)));
                            }

                        }

                        prepaidList.clear();
                        postpaidList.clear();
                        // The sheet gets a copy of aclList and the displayed number, so later
                        // edits of aclList do not change the list it shows.
                        AclNumbersBottomSheet bottomSheet = new AclNumbersBottomSheet(requireContext(), new ArrayList<>(aclList), activeNumberTv.getText().toString());
                        bottomSheet.setOnAclSelectedListener(acl -> {
                            // The custom item asks for another number; an own number loads its packages.
                            if ("-1".equals(acl.getId())) {
                                EnterPhoneNumberBottomSheetFragment enterPhoneNumber = EnterPhoneNumberBottomSheetFragment.newInstance();
                                // A typed number goes to fetchSimType, which switches to the
                                // top-up flow only when the sim type lookup succeeds.
                                enterPhoneNumber.phoneNumberListener = number -> fetchSimType(this, (String) number);
                                enterPhoneNumber.show(getChildFragmentManager(), "enter_phone_number");
                            } else {
                                // isTopupFlow is cleared before loadPackages because it picks the
                                // filtering branch and the adapter constructor.
                                isTopupFlow = false;
                                msisdn = acl.getMsisdn();
                                activeNumberTv.setText(AppUtils.needsLeadingZero(msisdn) ? "0" + msisdn : msisdn);
                                loadPackages();
                            }
                        });
                        String description = getString(R.string.select_phone_number);
                        // The description is set on the sheet's view after the listener is
                        // attached.
                        bottomSheet.descriptionTv.setText(description);
                    }
                    break;

            }
        }
    }

    /**
     * Releases the bindings and then clears the composite, disposing in-flight requests and timers
     * so their callbacks do not reach views that are now null.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (disposables != null) {
            disposables.clear();
        }
    }



    /** Receives a package with its current price and opens the payment page for it. */
    public static class PaymentPageObserver extends DisposableSingleObserver<AllPackagesResult> {
        /**
         * The fragment that gets the dialog dismissal, the payment page or the error.
         */
        public final BuyDynamicPackageFragment fragment;

        public PaymentPageObserver(BuyDynamicPackageFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onSuccess(AllPackagesResult result) {
            ((BaseActivity) fragment.requireActivity()).dismissLoadingDialog();
            // Price, id and title come from the first package in the reply, so the payment page
            // uses the amount the server returned now, not the one shown in the list.
            AllPackagesResult.Result.Data data = result.getResult().getData().get(0);
            openPaymentTypeChooser(fragment, data.getAmount(), data.getId(), data.getTitle());
        }

        @Override
        public void onError(Throwable e) {
            ((BaseActivity) fragment.requireActivity()).dismissLoadingDialog();
            // Errors are shown through the fragment after the loading dialog closes.
            fragment.showError(e);
        }
    }

    /** The result of an activation from credit: the button stops loading, then success or the error. */
    public static class ActivateObserver extends DisposableSingleObserver<ResultWithOutData> {
        /**
         * The fragment used for messages and the broadcast.
         */
        public final BuyDynamicPackageFragment fragment;
        /**
         * The tapped button, reset when the result arrives.
         */
        public final ThreeDotsLoadingButton button;

        public ActivateObserver(BuyDynamicPackageFragment fragment, ThreeDotsLoadingButton button) {
            this.fragment = fragment;
            this.button = button;
        }

        @Override
        public void onSuccess(ResultWithOutData result) {
            // The button is reset first in both outcomes, so it stops loading whether activation
            // succeeds or fails.
            button.resetButton();
            fragment.showSuccessSnackbar(fragment.getString(R.string.package_activated_successfully));
            // Announces the activation to in-process receivers under the net_package_activate
            // action.
            LocalBroadcastManager.getInstance(fragment.requireContext()).sendBroadcast(new Intent("net_package_activate"));
        }

        @Override
        public void onError(Throwable e) {
            button.resetButton();
            // The error is passed to the fragment's showError after the button is reset.
            fragment.showError(e);
        }
    }
}
