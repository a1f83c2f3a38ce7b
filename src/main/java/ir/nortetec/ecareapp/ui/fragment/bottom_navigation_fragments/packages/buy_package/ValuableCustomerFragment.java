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

import g.m.b.b0;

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

import k.b.m_2;
import k.b.n_2;
import k.b.t.a;

import core.app.main.util.AclNumbersDialog;
import core.app.main.util.EventTracker;
import core.app.main.util.PreferenceStore;
import core.app.main.data.remote.AllPackagesCallable;
import core.app.main.data.remote.OperatorService;
import core.app.main.data.remote.ServiceRepository;
import core.app.main.ui.helper.PopupHelper;
import core.app.main.ui.helper.purchase.PurchaseType;
import core.app.main.ui.fragment.FullScreenLayoutListener;
import core.app.main.ui.fragment.navigation.packages.buy.ValuableCustomerAclSelectListener;
import core.app.main.ui.fragment.navigation.packages.buy.ValuableCustomerPurchaseCallback;
import core.app.main.ui.fragment.navigation.packages.buy.ValuableCustomerSimTypeObserver;
import core.app.main.ui.listener.OnItemButtonClickListener;
import core.app.main.ui.listener.OnItemClickListener;

/**
 * Bottom-sheet screen listing packages for the active number, with a switch to other ACL numbers
 * whose level is not "NORMAL". It is both the row-click and row-button listener for the adapter it
 * builds.
 */
public class ValuableCustomerFragment extends BaseFullBottomSheetStyleFragment
        implements OnItemClickListener<AllPackagesResult.Result.Data>,
        OnItemButtonClickListener<AllPackagesResult.Result.Data, ThreeDotsLoadingButton> {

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
     * Holds every observer started here, so pending requests can be disposed of together.
     */
    public a disposables = new a();
    public String mobileNumber = "";
    public String phoneNumber = "";
    public String simType = "";

    public DynamicDetailedPackageAdapter packagesAdapter;
    public List<AllPackagesResult.Result.Data> packages;
    public List<LoginData.Result.Data.Acl> aclList;

    public Unbinder unbinder;

    @Override
    public View k0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_valuable_customer, container, false);
        unbinder = ButterKnife.a(this, view);
        return view;
    }

    @Override
    public void B0(View view, Bundle savedInstanceState) {

        view.getViewTreeObserver().addOnGlobalLayoutListener(new FullScreenLayoutListener(this, view));

        // Arguments may be absent; phoneNumber then stays "", and the "dynamic_package_type" value
        // is read but never used.
        Bundle bundle = this.f;
        if (bundle != null) {
            phoneNumber = bundle.getString("phone_number");
            bundle.getString("dynamic_package_type");
        }

        aclList = new ArrayList<>();
        ArrayList<LoginData.Result.Data.Acl> aclArrayList = (ArrayList<LoginData.Result.Data.Acl>) PreferenceStore.getList(
                z().getApplicationContext(),
                PreferenceStore.Key.ACL,
                LoginData.Result.Data.Acl.class);
        // Only ACL entries with a non-null level other than "NORMAL" are offered; entries with a
        // null level are dropped.
        for (LoginData.Result.Data.Acl acl : aclArrayList) {
            if (acl.getLevel() != null && !acl.getLevel().equals("NORMAL")) {
                aclList.add(acl);
            }
        }

        mobileNumber = PreferenceStore.getString(z().getApplicationContext(), PreferenceStore.Key.MOBILE_NUMBER, "");
        // When the helper accepts the stored number, a leading "0" is added for display only;
        // mobileNumber itself is sent to the API unchanged.
        String number = c.i.a.f.a.i0(mobileNumber) ? "0" + mobileNumber : mobileNumber;
        activeNumberTv.setText(number);

        // Starts with id "105"; loadPackages falls back to "2" on an empty result or an error.
        loadPackages("105");
    }

    @Override
    @OnClick({R.id.close_bottomsheet_internet_iv, R.id.acl_numbers_cv})
    public void onClick(View view) {
        EventTracker.trackClick(new ClickTracker(view.getResources().getResourceEntryName(view.getId()), TAG));
        // Clicks are still tracked when the activity refuses them; only the action is skipped.
        if (((BaseActivity) z()).isClickAllowed()) {
            switch (view.getId()) {
                case R.id.close_bottomsheet_internet_iv:
                    closeBottomSheet(view);
                    break;
                case R.id.acl_numbers_cv:
                    EventTracker.trackEvent("AclSwitchBuyInternet");
                    EventTracker.trackAction("acl_switch_net");
                    // Reorders aclList in place as postpaid first, then prepaid; entries with any
                    // other SIM type are removed from aclList for good, not just hidden in this
                    // dialog.
                    if (aclList != null && !aclList.isEmpty()) {
                        List<LoginData.Result.Data.Acl> aclListPostpaid = new ArrayList<>();
                        List<LoginData.Result.Data.Acl> aclListPrepaid = new ArrayList<>();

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
                        // The dialog gets a copy, so the later reordering of aclList does not
                        // change a list it is showing.
                        AclNumbersDialog aclNumberDialog = new AclNumbersDialog(K0(), new ArrayList<>(aclList), activeNumberTv.getText().toString());
                        aclNumberDialog.setOnNumberSelectedListener(new ValuableCustomerAclSelectListener(this));
                        aclNumberDialog.titleTv.setText(U(R.string.select_phone_number));
                    }
                    break;
                default:
                    super.onClick(view);
            }
        }
    }

    /**
     * Each call builds a new request and observer and adds it to disposables; the fallback from
     * "105" to "2" therefore stacks a second call rather than replacing the first.
     */
    public final void loadPackages(String dynamicPackageIdForApi) {
        packagesRv.setVisibility(View.GONE);
        ((BaseActivity) I0()).showLoading(); // Show loading indicator
        // simType is fetched from phoneNumber while the request is sent for mobileNumber, so the
        // two numbers may differ.
        simType = ((BaseActivity) I0()).getSimTypeOf(phoneNumber).name();
        OperatorService allPackagesService = ServiceRepository.getInstance().getOperatorService();

        n_2 packagesCall = n_2.f(new AllPackagesCallable(allPackagesService, mobileNumber, dynamicPackageIdForApi));
        m_2 ioScheduler = k.b.y.a.b;
        // Wraps the call with retries (2, 2000 passed to the helper) on the io scheduler, with
        // results delivered on the main thread.
        n_2 retryingPackageCall = c.e.a.a.a.e(
                c.e.a.a.a.c(2, 2000,
                        c.e.a.a.a.f(allPackagesService,
                                packagesCall.n(ioScheduler).r(ioScheduler).i(k.b.s.a.a.a())),
                        ioScheduler),
                ioScheduler);

        k.b.w.c_2<AllPackagesResult> packagesObserver = new k.b.w.c_2<AllPackagesResult>() {
            @Override
            public void onSuccess(AllPackagesResult result) {
                ((BaseActivity) I0()).hideLoading(); // Hide loading indicator
                // A null or empty data list counts as "nothing found" and goes to the fallback,
                // not the empty state.
                if (result.getResult().getData() != null && result.getResult().getData().size() > 0) {
                    packages = new ArrayList<>();
                    for (AllPackagesResult.Result.Data responsePackageData : result.getResult().getData()) {
                        // This loop fills a SIM-type filtered list, but that list is overwritten
                        // below and never reaches the adapter.
                        for (int i = 0; i < responsePackageData.getSupportedSimTypes().size(); i++)
                            if (responsePackageData.getSupportedSimTypes().get(i).equalsIgnoreCase(simType)) {
                                packages.add(responsePackageData);
                            }
                    }
                    packagesLoading.setVisibility(View.GONE);
                    // The unfiltered list replaces the SIM-type filtered one
                    packages = result.getResult().getData();
                    setEmptyState(false);
                    packagesRv.setLayoutManager(new LinearLayoutManager(C()));
                    // The adapter gets a copy, so later changes to packages do not reach the rows
                    // on screen.
                    packagesAdapter = new DynamicDetailedPackageAdapter(new ArrayList<>(packages), false, dynamicPackageIdForApi);
                    packagesRv.setAdapter(packagesAdapter);
                    PopupHelper popupHelper = c.e.a.a.a.k(activeNumberTv, (BaseActivity) I0());
                    packagesAdapter.popupHelper = popupHelper;
                    packagesAdapter.itemClickListener = ValuableCustomerFragment.this;
                    packagesAdapter.buttonClickListener = ValuableCustomerFragment.this;
                    packagesAdapter.purchaseCallback = new ValuableCustomerPurchaseCallback(ValuableCustomerFragment.this);
                } else {
                    // Only "105" falls back; an empty result for "2" ends in the empty state,
                    // which prevents endless looping.
                    if (dynamicPackageIdForApi.equals("105")) // Nothing for "105": retry with "2"
                        loadPackages("2");
                    else
                        setEmptyState(true);
                }
            }

            @Override
            public void b(Throwable e) {
                packagesLoading.setVisibility(View.GONE);
                // An error on "105" hides nothing here and just moves to "2"; the error is shown,
                // and loading hidden, only when "2" fails as well.
                if (dynamicPackageIdForApi.equals("2"))
                {
                    showError(e); // Show error message for final fallback failure
                    ((BaseActivity) I0()).hideLoading(); // Hide loading indicator
                    setEmptyState(true);
                } else {
                    loadPackages("2"); // If the first load fails, retry with "2"
                }
            }
        };
        retryingPackageCall.b(packagesObserver);
        disposables.c(packagesObserver);
    }

    /**
     * true shows the empty box and hint and hides the list; false does the reverse. The spinner is
     * hidden either way.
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
     * Static so the helper observer can reach the fragment; the observer is tracked so it is
     * disposed of with the others.
     */
    public static void fetchSimType(ValuableCustomerFragment fragment, String number) {
        n_2<SimTypeResult> simTypeCall = ServiceRepository.getInstance().getOperatorService()
                .getSimType(c.i.a.f.a.N0(number));
        m_2 ioScheduler = k.b.y.a.b;
        n_2 retryingSimTypeCall = c.e.a.a.a.d(2, 2000, simTypeCall.n(ioScheduler).i(k.b.s.a.a.a()), ioScheduler);
        ValuableCustomerSimTypeObserver observer = new ValuableCustomerSimTypeObserver(fragment, number);
        retryingSimTypeCall.b(observer);
        fragment.disposables.c(observer);
    }


    /**
     * Opens the payment chooser full-page for the selected package, billed to phoneNumber
     * (reformatted by N0) and not to the displayed active number.
     */
    public static void showPaymentFragment(ValuableCustomerFragment fragment, Long amount, String packageCode, String title) {
        ChoosingTypeOfPaymentFragment choosingTypeOfPaymentFragment = new ChoosingTypeOfPaymentFragment();
        b0 fm = fragment.z().C();
        g.m.b.a fragmentTransaction = new g.m.b.a(fm);

        BuyPackageByWalletRequest request = c.e.a.a.a.i(packageCode);
        request.setMsisdn(c.i.a.f.a.N0(fragment.phoneNumber));
        Bundle bundlePayment = new Bundle();
        bundlePayment.putSerializable("purchase_type", PurchaseType.BUY_HAMRAHI_PACKAGE);
        bundlePayment.putString("purchase_amount_with_thousand_separator",
                c.i.a.f.a.U(fragment.C(), amount));
        bundlePayment.putSerializable("buy_package_request_body", request);
        bundlePayment.putString("phone_number", fragment.phoneNumber);
        bundlePayment.putString("package_title", title);
        choosingTypeOfPaymentFragment.P0(bundlePayment);

        fragmentTransaction.i(R.anim.slide_in_up, R.anim.slide_out_down,
                R.anim.slide_in_up, R.anim.slide_out_down);
        // Only MainActivity is prepared for full-page content; other hosts get the transaction
        // with no preparation.
        if (fragment.z() instanceof MainActivity) {
            ((MainActivity) fragment.z()).prepareForFullPage();
        }
        c.e.a.a.a.b0(fragmentTransaction, R.id.container_full_page, choosingTypeOfPaymentFragment, null);
    }

}
