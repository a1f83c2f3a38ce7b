package ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.packages.buy_package;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.card.MaterialCardView;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.model.auth.LoginData;
import ir.nortetec.ecareapp.data.model.auth.LoginData.Result.Data.Acl;
import ir.nortetec.ecareapp.data.model.operator_service.AllPackagesResult;
import ir.nortetec.ecareapp.data.model.operator_service.AllPackagesResult.Result.Data;
import ir.nortetec.ecareapp.ui.activity.BaseActivity;
import ir.nortetec.ecareapp.ui.adapter.packages_adapter.GenericBuyPackageAdapter;
import ir.nortetec.ecareapp.ui.fragment.BaseFullBottomSheetStyleFragment;
import ir.nortetec.ecareapp.ui.fragment.ConfirmationBottomSheet;
import ir.nortetec.ecareapp.ui.widgets.ThreeDotsLoadingButton;

import ir.nortetec.ecareapp.utils.CommonUtils;
import ir.nortetec.ecareapp.utils.DeviceUtils;
import ir.nortetec.ecareapp.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import k.b.t.a;

import ir.nortetec.ecareapp.utils.AclNumbersBottomSheet;
import ir.nortetec.ecareapp.utils.AnalyticsTracker;
import ir.nortetec.ecareapp.utils.PreferenceStore;
import ir.nortetec.ecareapp.data.api.DataManager;
import ir.nortetec.ecareapp.ui.sim.SimType;
import ir.nortetec.ecareapp.ui.common.ClubSubPage;
import ir.nortetec.ecareapp.ui.fragment.GlobalLayoutListener;
import ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.packages.buy_package.ConversationPackagesFragment.AclSelectListener;
import ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.packages.buy_package.ConversationPackagesFragment.ActivateCancelListener;
import ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.packages.buy_package.ConversationPackagesFragment.ActivateConfirmListener;
import ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.packages.buy_package.ConversationPackagesFragment.PurchaseClickListener;
import ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.packages.buy_package.ConversationPackagesFragment.ShowTypesRunnable;
import ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.packages.buy_package.ConversationPackagesFragment.TopupObserver;
import ir.nortetec.ecareapp.ui.enums.PackageCategory;
import ir.nortetec.ecareapp.ui.listener.ActivationListener;
import ir.nortetec.ecareapp.ui.listener.ItemCallback;
import ir.nortetec.ecareapp.ui.listener.PackageCallback;

public class ConversationPackagesFragment extends BaseFullBottomSheetStyleFragment implements ActivationListener, PackageCallback<Data> {

    public static final String TAG61 = ConversationPackagesFragment.class.getSimpleName();
    public Unbinder unbinder;

    public GenericBuyPackageAdapter adapter;
    public a disposables = new a();
    public ArrayList<Data> packages = new ArrayList<>();

    public ArrayList<Acl> aclList = new ArrayList<>();

    /**
     * This is read by filterPackagesByType to choose TAKHFIFI over TASHVIGHI for postpaid numbers.
     */
    public boolean isDiscountSelected = false;
    /**
     * When true, filtering checks purchasability instead of activability and sim-type match, and
     * buildAllPackagesResponse leaves the type buttons alone.
     */
    public boolean isSimTypeFiltered = false;
    /**
     * This is either "NORMAL" or "ANARESTAN", and it selects between filterPackages and
     * buildAllPackagesResponse on success.
     */
    public String packageMode = "NORMAL";
    /**
     * An empty value means no package is moved to the top. It is set from the optional
     * "package_code" argument.
     */
    public String focusedPackageCode = "";
    public String simType;

    @BindView(R.id.discount_cv_conversation_packages_fragment)
    public MaterialCardView disCountCv;
    @BindView(R.id.monthly_cv_conversation_packages_fragment)
    public MaterialCardView monthlyCv;
    @BindView(R.id.conversation_packages_rv)
    public RecyclerView conversationPackagesRv;
    @BindView(R.id.buy_conv_loading)
    public SpinKitView loading;
    @BindView(R.id.activeNumberTv)
    public TextView activeNumberTv;
    @BindView(R.id.type_buttons_layout)
    public LinearLayout typesButtonsLayout;
    @BindView(R.id.conv_title_tv)
    public TextView convTitleTv;
    @BindView(R.id.empty_iv)
    public ImageView emptyIv;
    @BindView(R.id.not_found_tv)
    public TextView notFoundTv;
    public String userType = "";


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_conversation_packages, container, false);
        unbinder = ButterKnife.bind(this, v);
        if (((BaseActivity) z()).getCurrentSimType().equals(SimType.PREPAID))
            convTitleTv.setText(U(R.string.buy_conv_package_prepaid));

        userType = DeviceUtils.getCurrentMsisdn(K0());

        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(this, view));

        // The field is replaced from preferences before the optional "-1" entry is appended, so
        // running this again does not stack duplicate placeholders.
        aclList = (ArrayList<LoginData.Result.Data.Acl>) PreferenceStore.getList(z().getApplicationContext(), PreferenceStore.PreferenceKey.ACL, LoginData.Result.Data.Acl.class);

        String phone = PreferenceStore.getString(z().getApplicationContext(), PreferenceStore.PreferenceKey.MOBILE_NUMBER, "");
        // The displayed number is made to start with "0". Later lookups use substring(1) on this
        // text to get the form stored in the ACL list.
        if (AppUtils.needsLeadingZero(phone)) phone = "0" + phone;
        activeNumberTv.setText(phone);
        boolean isAnaSub = ((BaseActivity) I0()).isAnaRestanSubscription(activeNumberTv.getText().toString());

        // The placeholder with id "-1" is added only when the number is not an ANARESTAN
        // subscription. The leading zero is stripped for that check when present.
        if (phone.startsWith("0")) {

            if (!((BaseActivity) I0()).isAnaRestanSubscription(activeNumberTv.getText().toString().substring(1)))
                aclList.add(new Acl("-1", U(R.string.desired_phone_number)));
        } else {

            if (!((BaseActivity) I0()).isAnaRestanSubscription(activeNumberTv.getText().toString()))
                aclList.add(new Acl("-1", U(R.string.desired_phone_number)));
        }

        if ((this.f != null) && (this.f.getString("package_code") != null)) {
            focusedPackageCode = this.f.getString("package_code");
        }

        logScreenView(ConversationPackagesFragment.class.getName());

        // Only a POSTPAID number loads with paymentType true, which enables the discount/monthly
        // tabs. PREPAID and NOT_DEFINED numbers take the false path.
        if (getSimTypeForNumber(activeNumberTv.getText().toString().substring(1)) == SimType.POSTPAID) {
            loadPackages(true, false);
        } else {
            loadPackages(false, false);
        }
    }

    /**
     * This is the ANARESTAN path. It keeps VOICE packages that support "ANARESTAN", and also
     * prepaid-capable ones in the TASHVIGHI category. When neither the subscription check nor the
     * mode applies, the list stays empty and an empty adapter is installed.
     */
    public final void filterPackages(AllPackagesResult result) {

        showPackageList();


        if (packages != null)
            packages.clear();

        if (((BaseActivity) I0()).isAnaRestanSubscription(userType) || packageMode.equals("ANARESTAN")) {


            for (int i = 0; i < result.getResult().getData().size(); i++) {
                for (int j = 0; j < ((Data) result.getResult().getData().get(i)).getSupportedSimTypes().size(); j++) {
                    if (((Data) result.getResult().getData().get(i)).getInfo().getPackageType().equals("VOICE")) {

                        if (((Data) result.getResult().getData().get(i)).getSupportedSimTypes().get(j).equals("ANARESTAN")) {
                            packages.add((Data) result.getResult().getData().get(i));

                            String log = "filterPackagesForAnar: checked anar " + result.getResult().getData().get(i);

                        }

                        if (((Data) result.getResult().getData().get(i)).getSupportedSimTypes().get(j).equals("PREPAID")) {
                            if (((Data) result.getResult().getData().get(i)).getInfo().getPackageCategory().equals("TASHVIGHI")) {
                                ((Data) result.getResult().getData().get(i)).getInfo().getPackageCategory();
                                packages.add((Data) result.getResult().getData().get(i));
                            }

                        }

                    }

                }


            }

        }

        // This path only hides the empty-state views. With no packages they keep the hidden state
        // that showLoading set.
        if (packages.size() > 0) {

            emptyIv.setVisibility(View.GONE);
            notFoundTv.setVisibility(View.GONE);
        }

        int totalAmount = packages.size();
        setupAdapter(packages);

    }

    /**
     * paymentType true means postpaid tab filtering. shouldCacheResult stores the result and its
     * time unless the mode is ANARESTAN.
     */
    public final void loadPackages(final boolean paymentType, final boolean shouldCacheResult) {

        DeviceUtils.getCurrentMsisdn(C());


        showLoading();

        // The retry wraps only the package request, and scheduling is applied outside it. The
        // number is sent without its leading zero.
        k.b.n_2 request = CommonUtils.applySchedulers(CommonUtils.retryWithDelay(2, 2000,
                DataManager.getInstance().getOperatorService().getAllPackages(activeNumberTv.getText().toString().substring(1), "VOICE")).o(k.b.y.a.b), k.b.y.a.b);
        k.b.w.c_2<AllPackagesResult> observer = new k.b.w.c_2<AllPackagesResult>() {

            @Override
            public void onSuccess(AllPackagesResult result) {
                boolean isAnaRestanSub = ((BaseActivity) I0()).isAnaRestanSubscription(userType);


                if (!packageMode.equals("ANARESTAN")) {

                    // Only results from NORMAL mode are cached, and the timestamp is written
                    // before the object. Both calls from onViewCreated pass false, so they never
                    // cache.
                    if (shouldCacheResult) {
                        Context context = K0();
                        PreferenceStore.putLong(context, PreferenceStore.PreferenceKey.CACHED_PACKAGES_TIME, System.currentTimeMillis());
                        PreferenceStore.putObject(context, PreferenceStore.PreferenceKey.ALL_PACKAGES, result);

                    }

                }


                if (!isAnaRestanSub && !packageMode.equals("ANARESTAN")) {
                    buildAllPackagesResponse(paymentType, result);
                } else {
                    String mode = packageMode;
                    filterPackages(result);
                    // The ANARESTAN mode lasts for a single successful load and then falls back to
                    // NORMAL. The error path does not reset it.
                    packageMode = "NORMAL";
                }
            }

            @Override
            public void b(Throwable e) {
                showPackageList();
                showError(e);
                // close the sheet shortly after a failed load
                k.b.n_2<Long> timer = k.b.n_2.q(1L, TimeUnit.SECONDS).o(k.b.y.a.b).j(k.b.s.a.a.a());
                k.b.w.c_2<Long> closeObserver = new k.b.w.c_2<Long>() {
                    @Override
                    public void onSuccess(Long aLong) {
                        onBackgroundClick(G);
                    }

                    @Override
                    public void b(Throwable error) {
                    }
                };
                timer.b(closeObserver);
                // Registering the timer observer lets m0 dispose the pending close together with
                // the request if teardown comes first.
                disposables.c(closeObserver);
            }
        };
        request.b(observer);
        disposables.c(observer);
    }

    /**
     * This reads the ACL list from preferences on every call rather than using the aclList field,
     * so the "-1" entry added in onViewCreated never matches. The number must match an msisdn
     * exactly, and callers pass it without the leading zero. A missing list, an empty list or no
     * match gives NOT_DEFINED. The stored sim type must be the exact name of a SimType constant,
     * or valueOf throws.
     */
    public final SimType getSimTypeForNumber(String number) {
        ArrayList<Acl> aclList = (ArrayList<LoginData.Result.Data.Acl>)
                PreferenceStore.getList(z(), PreferenceStore.PreferenceKey.ACL, LoginData.Result.Data.Acl.class);
        if (aclList == null || aclList.isEmpty())
            return SimType.NOT_DEFINED;
        for (Acl acl : aclList) {
            if (number.equals(acl.getMsisdn())) {
                return SimType.valueOf(acl.getSimType());
            }
        }
        return SimType.NOT_DEFINED;
    }

    public final void showPackageList() {
        loading.setVisibility(View.GONE);
        conversationPackagesRv.setVisibility(View.VISIBLE);
    }

    private void buildAllPackagesResponse(boolean paymentType, AllPackagesResult result) {

        if (result != null) {
            int totalAmount = result.getResult().getData().size();
        }

        // show the discount/monthly type buttons only for postpaid numbers
        if (!isSimTypeFiltered) {

            if (paymentType) {
                // Posting defers showing the type buttons until the view has finished its pending
                // layout.
                typesButtonsLayout.post(new ShowTypesRunnable(this));
                selectDiscountTab(isDiscountSelected);
            } else
                typesButtonsLayout.setVisibility(View.GONE);
        }

        showPackageList();

        // On a reload, the existing adapter is refreshed first, and then setupAdapter rebuilds it
        // from the same filtered data. On the first load, packages is still empty, so the result
        // is simply added.
        if (packages.size() > 0) {
            int totalSize = packages.size();
            packages.clear();
            packages.addAll(result.getResult().getData());
            adapter.setPackages(filterPackagesByType(paymentType, packages));
        } else if (result != null)
            packages.addAll(result.getResult().getData());

        setupAdapter(filterPackagesByType(paymentType, packages));

    }

    /**
     * Two rule sets. Without the sim-type filter, a VOICE package is kept only if it is activable
     * and one of its supported sim types equals the name of the active number's SimType. With the
     * filter, it only needs to be purchasable. In both, TAKHFIFI is used only when type is true
     * and the discount tab is selected; otherwise TASHVIGHI is used. For example, a postpaid
     * number on the discount tab keeps a TAKHFIFI activable package listing "POSTPAID" and drops
     * one listing only "PREPAID".
     */
    public final ArrayList<Data> filterPackagesByType(boolean type, ArrayList<Data> packages) {
        ArrayList<Data> f_packages = new ArrayList<>();
        if (!isSimTypeFiltered) {

            for (Data data : packages) {
                if (data.getInfo().getPackageType().equals(PackageCategory.VOICE.toString())) {

                    if (type) {
                        if (isDiscountSelected) {

                            if (data.getInfo().getPackageCategory().equals("TAKHFIFI")) {
                                if (data.getInfo().isActivable()) {
                                    data.getInfo().isActivable();

                                    for (String packageSupport : data.getSupportedSimTypes()) {
                                        if (packageSupport.equals(getSimTypeForNumber(AppUtils.normalizePhoneNumber(activeNumberTv.getText().toString())).toString())) {
                                            f_packages.add(data);
                                        }
                                    }
                                }
                            }

                        } else {
                            if (data.getInfo().getPackageCategory().equals("TASHVIGHI")) {
                                if (data.getInfo().isActivable()) {
                                    data.getInfo().isActivable();
                                    for (String packageSupport : data.getSupportedSimTypes()) {

                                        String logg = "queryOnPackages: packageSupport : our simType :  " + getSimTypeForNumber(AppUtils.normalizePhoneNumber(activeNumberTv.getText().toString())).toString();

                                        if (packageSupport.equals(getSimTypeForNumber(AppUtils.normalizePhoneNumber(activeNumberTv.getText().toString())).toString())) {
                                            f_packages.add(data);
                                        }
                                    }
                                    int totlsize = f_packages.size();
                                }
                            }
                        }
                    } else {

                        if (data.getInfo().getPackageCategory().equals("TASHVIGHI")) {
                            if (data.getInfo().isActivable()) {
                                data.getInfo().isActivable();
                                for (String packageSupport : data.getSupportedSimTypes()) {

                                    String logg3 = "queryOnPackages: prePaid : phoneNumber type : " + getSimTypeForNumber(AppUtils.normalizePhoneNumber(activeNumberTv.getText().toString())).toString();

                                    if (packageSupport.equals(getSimTypeForNumber(AppUtils.normalizePhoneNumber(activeNumberTv.getText().toString())).toString())) {
                                        f_packages.add(data);
                                    }
                                }
                            }
                        }
                    }
                }
            }

        } else {
            for (Data data : packages) {
                if (data.getInfo().getPackageType().equals(PackageCategory.VOICE.toString())) {

                    if (type) {
                        if (isDiscountSelected) {

                            if (data.getInfo().getPackageCategory().equals("TAKHFIFI")) {
                                if (data.getInfo().isPurchasable()) {

                                    data.getInfo().isActivable();
                                    f_packages.add(data);

                                }
                            }
                        } else {

                            if (data.getInfo().getPackageCategory().equals("TASHVIGHI")) {
                                if (data.getInfo().isPurchasable()) {

                                    data.getInfo().isActivable();
                                    f_packages.add(data);


                                    int tot = f_packages.size();

                                }
                            }
                        }

                    } else {

                        if (data.getInfo().getPackageCategory().equals("TASHVIGHI")) {
                            if (data.getInfo().isPurchasable()) {
                                data.getInfo().isActivable();
                                f_packages.add(data);
                            }
                        }
                    }
                }
            }
        }
        // An empty result also hides the discount/monthly buttons, so the tab switch disappears
        // together with the list.
        if (f_packages.size() == 0) {
            typesButtonsLayout.setVisibility(View.GONE);
            emptyIv.setVisibility(View.VISIBLE);
            notFoundTv.setVisibility(View.VISIBLE);
        } else {
            emptyIv.setVisibility(View.GONE);
            notFoundTv.setVisibility(View.GONE);
        }
        return f_packages;
    }

    /**
     * The tab clicks set isDiscountSelected before refiltering, because filterPackagesByType reads
     * that field rather than a parameter. Every click is ignored unless isClickAllowed passes.
     */
    @Override
    @OnClick({R.id.discount_cv_conversation_packages_fragment, R.id.monthly_cv_conversation_packages_fragment,
            R.id.acl_numbers_cv, R.id.close_bottomsheet_conversation_iv})
    public void onClick(View v) {
        if (((BaseActivity) z()).isClickAllowed()) {
            switch (v.getId()) {
                case R.id.monthly_cv_conversation_packages_fragment:
                    AnalyticsTracker.logEvent("monthly_conv_pack");
                    isDiscountSelected = false;
                    if (isSimTypeFiltered) {
                        selectDiscountTabBySim(false, simType);
                    } else {
                        selectDiscountTab(false);
                    }
                    break;
                case R.id.discount_cv_conversation_packages_fragment:
                    isDiscountSelected = true;
                    AnalyticsTracker.logEvent("discount_conv_pack");
                    if (isSimTypeFiltered) {
                        selectDiscountTabBySim(true, simType);
                    } else {
                        selectDiscountTab(true);
                    }
                    break;
                case R.id.acl_numbers_cv:

                    AnalyticsTracker.logEvent("acl_switch_buy_conv");

                    AnalyticsTracker.logScreenView("AclSwitchBuyConversationPackage");
                    AnalyticsTracker.logEvent("acl_switch_conversation");

                    // With no ACL entries, the number picker is not opened at all.
                    if (aclList == null || aclList.isEmpty())
                        return;
                    AclNumbersBottomSheet aclNumbersBottomSheet = new AclNumbersBottomSheet(C(),
                            new ArrayList<>(aclList), activeNumberTv.getText().toString());
                    aclNumbersBottomSheet.setOnNumberSelectedListener(new AclSelectListener(ConversationPackagesFragment.this));
                    final String title = U(R.string.select_phone_number);
                    aclNumbersBottomSheet.titleTv.setText(title);
                    break;
                case R.id.close_bottomsheet_conversation_iv:
                    AnalyticsTracker.logEvent("close_conv_package");
                    onBackgroundClick(v);
                    break;
                default:
                    super.onClick(v);
                    break;
            }
        }
    }


    /**
     * The isDiscount argument only drives the card styling. The filtering reads the
     * isDiscountSelected field, so callers must set that field first, as onClick does. On the
     * first load, packages is still empty when buildAllPackagesResponse calls this, which keeps
     * the not-yet-created adapter untouched.
     */
    public final void selectDiscountTab(boolean isDiscount) {
        if (isDiscount) {
            disCountCv.setCardBackgroundColor(g.i.c.a.b(C(), R.color.rules_background));
            disCountCv.setCardElevation(3);

            monthlyCv.setCardBackgroundColor(g.i.c.a.b(C(), R.color.bg_background));
            monthlyCv.setCardElevation(0);
            if (getSimTypeForNumber(activeNumberTv.getText().toString().substring(1)).toString().equals(SimType.POSTPAID.toString())) {
                if (!packages.isEmpty()) {
                    adapter.setPackages(filterPackagesByType(true, packages));
                }
            } else {
                if (!packages.isEmpty()) {
                    adapter.setPackages(filterPackagesByType(false, packages));
                }

            }

        } else {
            monthlyCv.setCardBackgroundColor(g.i.c.a.b(C(), R.color.rules_background));
            monthlyCv.setCardElevation(3);

            disCountCv.setCardBackgroundColor(g.i.c.a.b(C(), R.color.bg_background));
            disCountCv.setCardElevation(0);
            if (getSimTypeForNumber(activeNumberTv.getText().toString().substring(1)).toString().equals(SimType.POSTPAID.toString())) {
                if (!packages.isEmpty()) {
                    adapter.setPackages(filterPackagesByType(true, packages));
                }
            } else {
                if (!packages.isEmpty()) {
                    adapter.setPackages(filterPackagesByType(false, packages));
                }

            }
        }
    }

    /**
     * This mirrors selectDiscountTab but takes the sim type as a string. Only "POSTPAID" selects
     * the postpaid filtering.
     */
    public final void selectDiscountTabBySim(boolean isDiscount, String simTypeName) {
        if (isDiscount) {
            disCountCv.setCardBackgroundColor(g.i.c.a.b(K0(), R.color.bg_selected_background));
            disCountCv.setCardElevation(3);

            monthlyCv.setCardBackgroundColor(g.i.c.a.b(K0(), R.color.bg_background));
            monthlyCv.setCardElevation(0);

            if (simTypeName.equals(SimType.POSTPAID.toString())) {
                if (!packages.isEmpty()) {
                    adapter.setPackages(filterPackagesByType(true, packages));
                }
            } else {
                if (!packages.isEmpty()) {
                    adapter.setPackages(filterPackagesByType(false, packages));
                }

            }

        } else {
            monthlyCv.setCardBackgroundColor(g.i.c.a.b(C(), R.color.bg_selected_background));
            monthlyCv.setCardElevation(3);

            disCountCv.setCardBackgroundColor(g.i.c.a.b(C(), R.color.bg_background));
            disCountCv.setCardElevation(0);

            if (simTypeName.equals(SimType.POSTPAID.toString())) {
                if (!packages.isEmpty()) {
                    adapter.setPackages(filterPackagesByType(true, packages));
                }
            } else {
                if (!packages.isEmpty()) {
                    adapter.setPackages(filterPackagesByType(false, packages));
                }

            }

        }
    }

    @Override
    public void l0() {
        E = true;
    }

    @Override
    public void x0() {
        E = true;
        AnalyticsTracker.logScreenView("buy_conv_pack", ConversationPackagesFragment.class.getSimpleName());
    }


    /**
     * The subscriptions are disposed before the views are unbound, so no pending callback touches
     * views that are no longer bound.
     */
    @Override
    public void m0() {
        if (packages != null)
            packages.clear();
        ((BaseActivity) z()).disposeSubscription(disposables);
        if (unbinder != null) unbinder.unbind();
        E = true;
    }

    /**
     * This mutates the list it is given: the first package whose code matches focusedPackageCode
     * is flagged and moved to index 0, so codes [A, B, C] with C focused become [C, A, B]. When
     * the packages field is passed in, its order changes too. The adapter receives a copy.
     */
    public final void setupAdapter(List<Data> packages) {

        // move the requested package to the top of the list
        if (focusedPackageCode != null && !focusedPackageCode.isEmpty()) {
            for (int i = 0; i < packages.size(); i++) {
                if (packages.get(i).getCode().equals(focusedPackageCode)) {
                    Data pk = packages.get(i);
                    pk.setFocused(true);
                    packages.remove(i);
                    packages.add(0, pk);
                    break;
                }
            }
        }

        conversationPackagesRv.setLayoutManager(new LinearLayoutManager(C()));
        adapter = new GenericBuyPackageAdapter(PackageCategory.VOICE, new ArrayList<>(packages));

        SimType paymentType = ((BaseActivity) z()).getSimTypeForMsisdn(activeNumberTv.getText().toString());
        adapter.paymentType = paymentType;

        conversationPackagesRv.setAdapter(adapter);

        adapter.activationListener = this;
        adapter.itemClickListener = this;
        adapter.purchaseClickListener = new PurchaseClickListener(this);
        adapter.moreInfoClickListener = new ItemCallback<Data>() {
            @Override
            public <T> void onItemClick(T data) {
                onShareClick((Data) data);
            }
        };
    }

    /**
     * This builds a plain-text share message. The deep link ends with the "&extra=" separator
     * followed by the package code, so package "X" yields a link ending in "&extra=X".
     */
    private void onShareClick(Data data) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, "");
        String linkBase = "https://share.example/dlink".concat("?page=");
        String deepLink = (linkBase + ClubSubPage.BUY_VOICE_PACKAGE + "&extra=").concat(data.getCode());
        StringBuilder builder = new StringBuilder("\u062f\u0648\u0633\u062a \u0645\u0646 \u0633\u0644\u0627\u0645\u060c").append("\n").append("\u0645\u0646 ");
        CommonUtils.appendPackageDetails(data, builder, " ", "\u0631\u0648 \u0628\u0627 \u0642\u06cc\u0645\u062a ",
                " \u0631\u06cc\u0627\u0644");
        builder.append(" \u062f\u0631 \u0633\u0627\u0645\u0627\u0646\u0647 \u0646\u0645\u0648\u0646\u0647 \u0645\u0634\u0627\u0647\u062f\u0647 \u06a9\u0631\u062f\u0645.").append("\n").append("\u0627\u06af\u0647 \u0634\u0645\u0627\u0647\u0645 \u0627\u067e\u0644\u06cc\u06a9\u06cc\u0634\u0646 \u0646\u0645\u0648\u0646\u0647 \u0631\u0648 \u062f\u0627\u0631\u06cc\u062f \u06a9\u0627\u0641\u06cc\u0647 \u0631\u0648\u06cc \u0644\u06cc\u0646\u06a9 \u0632\u06cc\u0631 \u06a9\u0644\u06cc\u06a9 \u06a9\u0646\u06cc\u062f \u062a\u0627 \u0627\u06cc\u0646 \u0628\u0633\u062a\u0647 \u0631\u0648 \u0645\u0634\u0627\u0647\u062f\u0647 \u0648 \u062f\u0631 \u0635\u0648\u0631\u062a \u062a\u0645\u0627\u06cc\u0644 \u0641\u0639\u0627\u0644 \u0648 \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u06a9\u0646\u06cc\u062f.").append("\n");
        builder.append("\n").append(deepLink).append("\n").append("\n");
        builder.append(U(R.string.install_app_hint));
        builder.append(" ");
        builder.append(U(R.string.active_package_hint));
        intent.putExtra(Intent.EXTRA_TEXT, builder.append("\n").append("\n").append("https://share.example/").toString());
        builder.toString();
        V0(Intent.createChooser(intent, U(R.string.conversation)));
    }

    /**
     * The confirm listener receives the package, its loading button and the sheet. The amount is
     * formatted from the package amount.
     */
    @Override
    public void onActivateClick(Object data, Object button) {
        ThreeDotsLoadingButton loadingButton = (ThreeDotsLoadingButton) button;
        Data rData = (Data) data;
        final String message = rData.getTitle();
        rData.getInfo().isActivable();
        ConfirmationBottomSheet confirmationBottomSheet = ConfirmationBottomSheet.newInstance();
        confirmationBottomSheet.d1(L(), "confirmation");
        confirmationBottomSheet.description = U(R.string.activate).concat(" ").concat(message);
        final String confirm = U(R.string.confirm);
        final String cancel = U(R.string.cancel);
        confirmationBottomSheet.confirmText = confirm;
        confirmationBottomSheet.cancelText = cancel;
        confirmationBottomSheet.amount = AppUtils.formatPrice(C(), rData.getAmount());
        confirmationBottomSheet.positiveListener = new ActivateConfirmListener(ConversationPackagesFragment.this, rData, loadingButton, confirmationBottomSheet);
        confirmationBottomSheet.negativeListener = new ActivateCancelListener(ConversationPackagesFragment.this, confirmationBottomSheet);
    }

    /**
     * The empty-state views are hidden while loading. showPackageList restores only the list, and
     * the filtering code decides the empty-state views afterwards.
     */
    public final void showLoading() {
        loading.setVisibility(View.VISIBLE);
        conversationPackagesRv.setVisibility(View.GONE);
        emptyIv.setVisibility(View.GONE);
        notFoundTv.setVisibility(View.GONE);
    }

    /**
     * Tapping an item requests a topup with that package's topup code. Here the scheduler is
     * applied inside the retry, which is the reverse of loadPackages. The observer is registered
     * so that teardown disposes it.
     */
    @Override
    public <T> void onItemClick(T item) {
        String topupCode = ((Data) item).getTopupCode();
        k.b.n_2 request = CommonUtils.retryWithDelay(2, 2000,
                CommonUtils.applySchedulers(CommonUtils.createTopupRequest(topupCode).o(k.b.y.a.b), k.b.y.a.b));
        TopupObserver observer = new TopupObserver(this);
        request.b(observer);
        disposables.c(observer);
    }
}
