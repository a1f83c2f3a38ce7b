/*
 * A bottom sheet that lists voice packages for one phone number and lets the user switch number,
 * switch between two package tabs, and share, activate or buy a package. onViewCreated reads the
 * stored ACL numbers and the active number, then calls loadPackages. Its result goes to
 * filterPackages when isAnaRestanSubscription holds for userType or packageMode is "ANARESTAN",
 * and to buildAllPackagesResponse otherwise; a successful load ends in setupAdapter, which
 * rebuilds the RecyclerView adapter. The tab cards later re-filter the same packages list through
 * filterPackagesByType without a new request. The packages list, the number shown in
 * activeNumberTv and the isDiscountSelected and isSimTypeFiltered flags are shared by every filter
 * step, and all requests and timers go into one CompositeDisposable that is handed off in
 * onDestroyView.
 */
package ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.packages.buy_package;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import androidx.core.content.ContextCompat;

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

import io.reactivex.disposables.CompositeDisposable;

import ir.nortetec.ecareapp.utils.AclNumbersBottomSheet;
import ir.nortetec.ecareapp.utils.AnalyticsTracker;
import ir.nortetec.ecareapp.utils.PreferenceStore;
import ir.nortetec.ecareapp.data.api.DataManager;
import ir.nortetec.ecareapp.ui.sim.SimType;
import ir.nortetec.ecareapp.ui.common.ClubSubPage;
import ir.nortetec.ecareapp.ui.fragment.GlobalLayoutListener;
import ir.nortetec.ecareapp.data.model.ResultWithOutData;
import ir.nortetec.ecareapp.data.model.payment.BuyPackageByWalletRequest;
import ir.nortetec.ecareapp.ui.activity.MainActivity;
import ir.nortetec.ecareapp.ui.fragment.payment.ChoosingTypeOfPaymentFragment;
import ir.nortetec.ecareapp.ui.model.PurchaseType;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.fragment.app.FragmentTransaction;
import ir.nortetec.ecareapp.ui.enums.PackageCategory;
import ir.nortetec.ecareapp.ui.listener.ActivationListener;
import ir.nortetec.ecareapp.ui.listener.ItemCallback;
import ir.nortetec.ecareapp.ui.listener.PackageCallback;

/**
 * Acts as its adapter's ActivationListener and PackageCallback, so the activate and buy buttons in
 * the rows call back into onActivate and onPurchaseClicked.
 */
public class ConversationPackagesFragment extends BaseFullBottomSheetStyleFragment implements ActivationListener, PackageCallback<Data> {

    public static final String TAG61 = ConversationPackagesFragment.class.getSimpleName();
    public Unbinder unbinder;

    /**
     * Replaced by a new instance on every setupAdapter call and null until the first load
     * succeeds; tab switches call setPackages on whatever instance is current.
     */
    public GenericBuyPackageAdapter adapter;
    /**
     * Holds every load, activation, purchase and close-timer observer so they can be released
     * together in onDestroyView.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Unfiltered voice packages of the shown number; tab switches re-filter this list, and it is
     * cleared before a number switch and when the view is destroyed.
     */
    public ArrayList<Data> packages = new ArrayList<>();

    /**
     * Stored ACL numbers, plus one entry with id "-1" when the active number fails
     * isAnaRestanSubscription; this field only feeds the number picker.
     */
    public ArrayList<Acl> aclList = new ArrayList<>();

    /**
     * Read by filterPackagesByType to choose between the "TAKHFIFI" and "TASHVIGHI" categories for
     * a postpaid number; onClick sets it before re-filtering, and it is kept across number
     * switches.
     */
    public boolean isDiscountSelected = false;
    /**
     * Switches filterPackagesByType to its second mode and onClick to selectDiscountTabBySim;
     * nothing in this class sets it to true.
     */
    public boolean isSimTypeFiltered = false;
    /**
     * When "ANARESTAN", a load goes through filterPackages, skips caching and is then reset to
     * "NORMAL", so the mode lasts for one load only.
     */
    public String packageMode = "NORMAL";
    /**
     * Package code from the "package_code" argument; setupAdapter moves the matching package to
     * the top on each rebuild, and empty means no package is moved.
     */
    public String focusedPackageCode = "";
    /**
     * Passed to selectDiscountTabBySim, which calls equals on it, so it has to be set whenever
     * isSimTypeFiltered is true.
     */
    public String simType;

    @BindView(R.id.discount_cv_conversation_packages_fragment)
    public MaterialCardView disCountCv;
    @BindView(R.id.monthly_cv_conversation_packages_fragment)
    public MaterialCardView monthlyCv;
    @BindView(R.id.conversation_packages_rv_conversation_packages_fragment)
    public RecyclerView conversationPackagesRv;
    @BindView(R.id.loading_conversation_packages_fragment)
    public SpinKitView loading;
    @BindView(R.id.active_number_tv)
    public TextView activeNumberTv;
    /**
     * Row holding the two tab cards; buildAllPackagesResponse shows it only for postpaid loads,
     * and filterPackagesByType hides it when its result is empty.
     */
    @BindView(R.id.layout_ll_conversation_packages_fragment)
    public LinearLayout typesButtonsLayout;
    @BindView(R.id.buy_conv_title_tv_conversation_fragment)
    public TextView convTitleTv;
    /**
     * emptyIv and notFoundTv together form the empty state; showLoading hides them and
     * filterPackagesByType shows them when nothing passes its filter.
     */
    @BindView(R.id.empty_iv_conversation_packages_fragment)
    public ImageView emptyIv;
    @BindView(R.id.not_found_tv_conversation_packages_fragment)
    public TextView notFoundTv;
    /**
     * Filled in onCreateView from DeviceUtils.getCurrentMsisdn; both isAnaRestanSubscription
     * checks that choose the filterPackages path use it, not the number shown in activeNumberTv.
     */
    public String userType = "";


    /**
     * Binds the views before anything touches them; for a PREPAID current sim the title switches
     * to the prepaid text, otherwise the layout's own title stays.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_conversation_packages, container, false);
        unbinder = ButterKnife.bind(this, v);
        if (((BaseActivity) getActivity()).getCurrentSimType().equals(SimType.PREPAID))
            convTitleTv.setText(getString(R.string.buy_conv_package_prepaid));

        userType = DeviceUtils.getCurrentMsisdn(requireContext());

        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(this, view));

        // Replaces the field initializer with the stored list; the picker and the "-1" entry below
        // work on this copy, while getSimTypeForNumber reads storage again and never sees that
        // entry.
        aclList = PreferenceStore.getList(getActivity().getApplicationContext(), PreferenceStore.PreferenceKey.ACL, LoginData.Result.Data.Acl.class);

        String phone = PreferenceStore.getString(getActivity().getApplicationContext(), PreferenceStore.PreferenceKey.MOBILE_NUMBER, "");
        // A stored number that needsLeadingZero gets "0" prefixed, so the shown number carries the
        // zero that substring(1) removes in later lookups.
        if (AppUtils.needsLeadingZero(phone)) phone = "0" + phone;
        activeNumberTv.setText(phone);
        boolean isAnaSub = ((BaseActivity) requireActivity()).isAnaRestanSubscription(activeNumberTv.getText().toString());

        // The subscription check is made on the number without its leading zero, so the zero is
        // stripped here when present; only a number that fails the check gets the "-1" picker
        // entry.
        if (phone.startsWith("0")) {

            if (!((BaseActivity) requireActivity()).isAnaRestanSubscription(activeNumberTv.getText().toString().substring(1)))
                aclList.add(new Acl("-1", getString(R.string.desired_phone_number)));
        } else {

            if (!((BaseActivity) requireActivity()).isAnaRestanSubscription(activeNumberTv.getText().toString()))
                aclList.add(new Acl("-1", getString(R.string.desired_phone_number)));
        }

        // Arguments are optional; without "package_code", focusedPackageCode stays empty and no
        // row is moved.
        if ((getArguments() != null) && (getArguments().getString("package_code") != null)) {
            focusedPackageCode = getArguments().getString("package_code");
        }

        logScreenView(ConversationPackagesFragment.class.getName());

        // The shown number's ACL sim type sets the first load: POSTPAID passes paymentType true,
        // which shows the two tabs, and any other result, NOT_DEFINED included, loads without
        // them.
        if (getSimTypeForNumber(activeNumberTv.getText().toString().substring(1)) == SimType.POSTPAID) {
            loadPackages(true, false);
        } else {
            loadPackages(false, false);
        }
    }

    /**
     * Keeps VOICE packages that list "ANARESTAN" among their supported sim types, or that list
     * "PREPAID" and are in category "TASHVIGHI". If neither the userType check nor packageMode
     * "ANARESTAN" holds, the list stays empty and an empty adapter is built.
     */
    public final void filterPackages(AllPackagesResult result) {

        showPackageList();


        // Clears the shared list in place, so this path drops whatever an earlier load stored.
        if (packages != null)
            packages.clear();

        if (((BaseActivity) requireActivity()).isAnaRestanSubscription(userType) || packageMode.equals("ANARESTAN")) {


            // The inner break stops at the first qualifying supported type, so each package is
            // added at most once; for example, supported ["PREPAID","ANARESTAN"] with another
            // category fails at j=0, is added at j=1, and the loop ends.
            for (int i = 0; i < result.getResult().getData().size(); i++) {
                for (int j = 0; j < result.getResult().getData().get(i).getSupportedSimTypes().size(); j++) {
                    if (result.getResult().getData().get(i).getInfo().getPackageType().equals("VOICE")) {

                        if (result.getResult().getData().get(i).getSupportedSimTypes().get(j).equals("ANARESTAN")) {
                            packages.add(result.getResult().getData().get(i));

                            String log = "filterPackagesForAnar: checked anar " + result.getResult().getData().get(i);
                            break;

                        }

                        if (result.getResult().getData().get(i).getSupportedSimTypes().get(j).equals("PREPAID")) {
                            if (result.getResult().getData().get(i).getInfo().getPackageCategory().equals("TASHVIGHI")) {
                                result.getResult().getData().get(i).getInfo().getPackageCategory();
                                packages.add(result.getResult().getData().get(i));
                                break;
                            }

                        }

                    }

                }


            }

        }

        // Only hides the empty state; with no matches it stays as showLoading left it, hidden,
        // over a list with no rows.
        if (packages.size() > 0) {

            emptyIv.setVisibility(View.GONE);
            notFoundTv.setVisibility(View.GONE);
        }

        int totalAmount = packages.size();
        // setupAdapter receives the field itself, so moving the focused package reorders packages
        // in place.
        setupAdapter(packages);

    }

    /**
     * Fetches all VOICE packages for the shown number minus its first character, with the spinner
     * up until a result arrives. paymentType says whether the number is handled as postpaid and is
     * passed on to the list builder. shouldCacheResult would store the response and its time in
     * PreferenceStore, but every call in this class passes false.
     */
    public final void loadPackages(final boolean paymentType, final boolean shouldCacheResult) {

        DeviceUtils.getCurrentMsisdn(getContext());


        showLoading();

        // The same retryWithDelay(2, 2000) and applySchedulers wrapping is used for activation in
        // onActivate; a failure still left after retrying reaches onError below.
        Single request = CommonUtils.applySchedulers(CommonUtils.retryWithDelay(2, 2000,
                DataManager.getInstance().getOperatorService().getAllPackages(activeNumberTv.getText().toString().substring(1), "VOICE")).subscribeOn(Schedulers.io()), Schedulers.io());
        DisposableSingleObserver<AllPackagesResult> observer = new DisposableSingleObserver<AllPackagesResult>() {

            @Override
            public void onSuccess(AllPackagesResult result) {
                // Uses userType, the device's current number, rather than activeNumberTv, so
                // switching to another ACL number does not change which path is taken.
                boolean isAnaRestanSub = ((BaseActivity) requireActivity()).isAnaRestanSubscription(userType);


                // Caching is skipped in ANARESTAN mode, so a one-off ANARESTAN load never
                // overwrites the stored packages.
                if (!packageMode.equals("ANARESTAN")) {

                    if (shouldCacheResult) {
                        Context context = requireContext();
                        PreferenceStore.putLong(context, PreferenceStore.PreferenceKey.CACHED_PACKAGES_TIME, System.currentTimeMillis());
                        PreferenceStore.putObject(context, PreferenceStore.PreferenceKey.ALL_PACKAGES, result);

                    }

                }


                if (!isAnaRestanSub && !packageMode.equals("ANARESTAN")) {
                    buildAllPackagesResponse(paymentType, result);
                } else {
                    String mode = packageMode;
                    filterPackages(result);
                    // Reset only after filterPackages returns, so the next load, such as one from
                    // the number picker, uses the normal path unless userType still qualifies.
                    packageMode = "NORMAL";
                }
            }

            @Override
            public void onError(Throwable e) {
                // Hides the spinner before the error is shown so the sheet is not left loading
                // while the timer below runs.
                showPackageList();
                showError(e);
                // close the sheet shortly after a failed load
                Single<Long> timer = Single.timer(1L, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                DisposableSingleObserver<Long> closeObserver = new DisposableSingleObserver<Long>() {
                    @Override
                    public void onSuccess(Long aLong) {
                        onBackgroundClick(getView());
                    }

                    @Override
                    public void onError(Throwable error) {
                    }
                };
                timer.subscribe(closeObserver);
                // Tracked with the other observers so it is handed off with them in onDestroyView.
                disposables.add(closeObserver);
            }
        };
        request.subscribe(observer);
        disposables.add(observer);
    }

    /**
     * Returns the SimType stored for a number in the ACL list. The match is exact string equality
     * with getMsisdn, so callers pass the shown text either without its first character or through
     * normalizePhoneNumber. A missing or empty list, or no match, gives NOT_DEFINED, and
     * SimType.valueOf throws IllegalArgumentException if the stored name is not one of its
     * constants.
     */
    public final SimType getSimTypeForNumber(String number) {
        // This local list shadows the field, so the "-1" picker entry added in onViewCreated never
        // takes part in the lookup.
        ArrayList<Acl> aclList = (ArrayList<LoginData.Result.Data.Acl>)
                PreferenceStore.getList(getActivity(), PreferenceStore.PreferenceKey.ACL, LoginData.Result.Data.Acl.class);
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

    /**
     * Handles loads not on the isAnaRestanSubscription path: it sets up the tab row, refills
     * packages from the result and rebuilds the adapter with the filtered list.
     */
    private void buildAllPackagesResponse(boolean paymentType, AllPackagesResult result) {

        if (result != null) {
            int totalAmount = result.getResult().getData().size();
        }

        // show the discount/monthly type buttons only for postpaid numbers
        if (!isSimTypeFiltered) {

            // The visibility change is posted to the view's queue, while selectDiscountTab runs at
            // once. On a first load or after a picker switch it only colors the cards, because
            // packages is still empty, and its isEmpty guards keep it away from an adapter that
            // may still be null.
            if (paymentType) {
                typesButtonsLayout.post(() -> typesButtonsLayout.setVisibility(View.VISIBLE));
                selectDiscountTab(isDiscountSelected);
            } else
                typesButtonsLayout.setVisibility(View.GONE);
        }

        showPackageList();

        // When the list already holds packages, the current adapter is updated first and then
        // replaced by setupAdapter below; an empty list is simply filled.
        if (packages.size() > 0) {
            int totalSize = packages.size();
            packages.clear();
            packages.addAll(result.getResult().getData());
            adapter.setPackages(filterPackagesByType(paymentType, packages));
        } else if (result != null)
            packages.addAll(result.getResult().getData());

        // setupAdapter gets the new list returned by filterPackagesByType, so moving the focused
        // package reorders that copy, not packages.
        setupAdapter(filterPackagesByType(paymentType, packages));

    }

    /**
     * Returns a new list of VOICE packages and leaves the given list unchanged. The category is
     * "TAKHFIFI" only when type and isDiscountSelected are both true, and "TASHVIGHI" otherwise.
     * With isSimTypeFiltered false a package must be activable and list the shown number's sim
     * type among its supported types; with it true it only has to be purchasable. The empty state
     * and the tab row are updated from the result size.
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

                                    // Adds the package once per matching entry, so a supported
                                    // list that names the same type twice adds it twice;
                                    // getSimTypeForNumber rereads storage on every comparison.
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
                                    // Example: type true, isDiscountSelected false, category
                                    // "TASHVIGHI", activable, supported ["PREPAID","POSTPAID"],
                                    // shown number POSTPAID: only the second entry matches, so one
                                    // copy is added.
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

                        // With type false the tab choice is ignored and only "TASHVIGHI" passes,
                        // so both tabs show the same list for a number that is not postpaid.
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
            // The second mode skips the sim-type comparison and tests isPurchasable instead of
            // isActivable.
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
        // An empty result also hides the tab row; a later non-empty result here does not show it
        // again, only buildAllPackagesResponse does.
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
     * Every handled click is dropped unless the activity's isClickAllowed returns true. The tab
     * cards set isDiscountSelected first, because the tab methods read that field, not their
     * argument, when filtering.
     */
    @Override
    @OnClick({R.id.discount_cv_conversation_packages_fragment, R.id.monthly_cv_conversation_packages_fragment,
            R.id.acl_numbers_cv, R.id.close_bottomsheet_conversation_iv})
    public void onClick(View v) {
        if (((BaseActivity) getActivity()).isClickAllowed()) {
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

                    // With no ACL numbers the picker is never built.
                    if (aclList == null || aclList.isEmpty())
                        return;
                    AclNumbersBottomSheet aclNumbersBottomSheet = new AclNumbersBottomSheet(getContext(),
                            new ArrayList<>(aclList), activeNumberTv.getText().toString());
                    aclNumbersBottomSheet.setOnAclSelectedListener(acl -> {
                        // An own number loads its voice packages; the custom item is not one of them.
                        if ("-1".equals(acl.getId())) return;
                        // A number that needsLeadingZero gets the zero back, so later substring(1)
                        // lookups strip the right character. packages is cleared so
                        // buildAllPackagesResponse refills it for the new number, and the tab flag
                        // comes from the picked entry's stored sim type.
                        String number = AppUtils.needsLeadingZero(acl.getMsisdn()) ? "0" + acl.getMsisdn() : acl.getMsisdn();
                        activeNumberTv.setText(number);
                        packages.clear();
                        loadPackages(SimType.POSTPAID.name().equals(acl.getSimType()), false);
                    });
                    final String title = getString(R.string.select_phone_number);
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
     * Highlights the chosen card (rules_background, elevation 3), flattens the other, then
     * re-filters packages into the current adapter. Whether the postpaid rules apply comes from
     * the shown number's ACL sim type, and the category comes from isDiscountSelected; isDiscount
     * only picks the colors. Nothing is re-filtered while packages is empty, which leaves adapter
     * untouched before it is first created.
     */
    public final void selectDiscountTab(boolean isDiscount) {
        if (isDiscount) {
            disCountCv.setCardBackgroundColor(ContextCompat.getColor(getContext(), R.color.rules_background));
            disCountCv.setCardElevation(3);

            monthlyCv.setCardBackgroundColor(ContextCompat.getColor(getContext(), R.color.bg_background));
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
            monthlyCv.setCardBackgroundColor(ContextCompat.getColor(getContext(), R.color.rules_background));
            monthlyCv.setCardElevation(3);

            disCountCv.setCardBackgroundColor(ContextCompat.getColor(getContext(), R.color.bg_background));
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
     * Same as selectDiscountTab, but it highlights with bg_selected_background and takes the
     * postpaid decision from simTypeName instead of an ACL lookup; equals is called on
     * simTypeName, so it must not be null.
     */
    public final void selectDiscountTabBySim(boolean isDiscount, String simTypeName) {
        if (isDiscount) {
            disCountCv.setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.bg_selected_background));
            disCountCv.setCardElevation(3);

            monthlyCv.setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.bg_background));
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
            monthlyCv.setCardBackgroundColor(ContextCompat.getColor(getContext(), R.color.bg_selected_background));
            monthlyCv.setCardElevation(3);

            disCountCv.setCardBackgroundColor(ContextCompat.getColor(getContext(), R.color.bg_background));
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
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsTracker.logScreenView("buy_conv_pack", ConversationPackagesFragment.class.getSimpleName());
    }


    /**
     * Clears the list and hands the subscriptions to the activity before ButterKnife unbinds the
     * views, while getActivity() is still attached.
     */
    @Override
    public void onDestroyView() {
        if (packages != null)
            packages.clear();
        ((BaseActivity) getActivity()).disposeSubscription(disposables);
        if (unbinder != null) unbinder.unbind();
        super.onDestroyView();
    }

    /**
     * Builds a fresh adapter over a copy of the list and wires this fragment in for activation,
     * purchase and share. If focusedPackageCode matches a package's code, that package is marked
     * focused and moved to index 0 of the given list: codes [A, B, C] with C focused become [C, A,
     * B], and only the first match moves. adapter.paymentType comes from the activity's
     * getSimTypeForMsisdn on the shown number, leading zero included.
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

        // The layout manager and adapter are replaced on every call, so the list starts again from
        // the top after each load; tab switches use setPackages and do not redo the focus move.
        conversationPackagesRv.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new GenericBuyPackageAdapter(PackageCategory.VOICE, new ArrayList<>(packages));

        SimType paymentType = ((BaseActivity) getActivity()).getSimTypeForMsisdn(activeNumberTv.getText().toString());
        adapter.paymentType = paymentType;

        conversationPackagesRv.setAdapter(adapter);

        adapter.activationListener = this;
        adapter.packageCallback = this;
        adapter.moreInfoListener = new ItemCallback<Data>() {
            @Override
            public <T> void onItemClick(T data) {
                onShareClick((Data) data);
            }
        };
    }

    /**
     * Shares a package as plain text through the system chooser. The text is fixed message
     * wording, the package details from CommonUtils.appendPackageDetails, a deep link whose page
     * is ClubSubPage.BUY_VOICE_PACKAGE and whose extra is the package code, then two hint strings
     * and a closing link.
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
        builder.append(getString(R.string.install_app_hint));
        builder.append(" ");
        builder.append(getString(R.string.active_package_hint));
        intent.putExtra(Intent.EXTRA_TEXT, builder.append("\n").append("\n").append("https://share.example/").toString());
        builder.toString();
        startActivity(Intent.createChooser(intent, getString(R.string.conversation)));
    }

    /**
     * Asks for confirmation before activating a package for the shown number. The sheet is shown
     * first and configured afterwards; show() commits a fragment transaction that runs later on
     * the main thread, so these fields are set before the sheet is attached.
     */
    @Override
    public void onActivate(Object data, Object button) {
        ThreeDotsLoadingButton loadingButton = (ThreeDotsLoadingButton) button;
        Data rData = (Data) data;
        final String message = rData.getTitle();
        rData.getInfo().isActivable();
        ConfirmationBottomSheet confirmationBottomSheet = ConfirmationBottomSheet.newInstance();
        confirmationBottomSheet.show(getParentFragmentManager(), "confirmation");
        confirmationBottomSheet.description = getString(R.string.activate).concat(" ").concat(message);
        final String confirm = getString(R.string.confirm);
        final String cancel = getString(R.string.cancel);
        confirmationBottomSheet.positiveText = confirm;
        confirmationBottomSheet.negativeText = cancel;
        confirmationBottomSheet.amount = AppUtils.formatPrice(getContext(), rData.getAmount());
        // Confirming buys the package from the shown number's credit (or bill).
        confirmationBottomSheet.positiveListener = new ItemCallback<Object>() {
            @Override
            public <T> void onItemClick(T o) {
                // The row's button spins until the request ends either way. The sheet is dismissed
                // at once, but the observer is kept in disposables, so the result still arrives
                // after the sheet is gone.
                loadingButton.showLoading();
                Single<ResultWithOutData> request = CommonUtils.handleErrors(DataManager.getInstance().getRequestFactory(),
                        CommonUtils.applySchedulers(CommonUtils.retryWithDelay(2, 2000, DataManager.getInstance().getOperatorService()
                                .activatePackage(rData.getId(), AppUtils.normalizePhoneNumber(activeNumberTv.getText().toString()))).subscribeOn(Schedulers.io()), Schedulers.io()));
                DisposableSingleObserver<ResultWithOutData> observer = new DisposableSingleObserver<ResultWithOutData>() {
                    @Override
                    public void onSuccess(ResultWithOutData result) {
                        loadingButton.resetButton();
                        showSuccessSnackbar(getString(R.string.package_activated_successfully));
                        // Announces the activation in-process under the "voice_package_activate"
                        // action.
                        LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(new Intent("voice_package_activate"));
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingButton.resetButton();
                        showError(e);
                    }
                };
                request.subscribe(observer);
                disposables.add(observer);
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
     * Hides the list and empty state while the spinner shows; showPackageList reverses the spinner
     * and list but leaves the empty state to the filters.
     */
    public final void showLoading() {
        loading.setVisibility(View.VISIBLE);
        conversationPackagesRv.setVisibility(View.GONE);
        emptyIv.setVisibility(View.GONE);
        notFoundTv.setVisibility(View.GONE);
    }

    /**
     * Fetches the package again by its topup code, then opens ChoosingTypeOfPaymentFragment over
     * the full-page container with a BuyPackageByWalletRequest for the shown number. Only the
     * first package of the response is used, so the response has to hold at least one entry.
     */
    @Override
    public <T> void onPurchaseClicked(T item) {
        String topupCode = ((Data) item).getTopupCode();
        Single request = CommonUtils.retryWithDelay(2, 2000,
                CommonUtils.applySchedulers(CommonUtils.createTopupRequest(topupCode).subscribeOn(Schedulers.io()), Schedulers.io()));
        // The package comes back with its current price and goes to the payment page.
        DisposableSingleObserver<AllPackagesResult> observer = new DisposableSingleObserver<AllPackagesResult>() {
            @Override
            public void onSuccess(AllPackagesResult result) {
                Data data = result.getResult().getData().get(0);
                BuyPackageByWalletRequest body = new BuyPackageByWalletRequest();
                body.setPackageId(data.getId());
                // The request body carries the normalized number, while "phone_number" carries the
                // shown text with its leading zero.
                body.setMsisdn(AppUtils.normalizePhoneNumber(activeNumberTv.getText().toString()));
                Bundle bundle = new Bundle();
                bundle.putSerializable("purchase_type", PurchaseType.PACKAGE);
                bundle.putString("purchase_amount_with_thousand_separator", AppUtils.formatPrice(getContext(), data.getAmount()));
                bundle.putSerializable("buy_package_request_body", body);
                bundle.putString("phone_number", activeNumberTv.getText().toString());
                bundle.putString("package_title", data.getTitle());
                ChoosingTypeOfPaymentFragment payment = new ChoosingTypeOfPaymentFragment();
                payment.setArguments(bundle);
                // showFullPageLayout is called only when the host is MainActivity; the payment
                // page is added, not replaced, with a back-stack entry, so back returns to this
                // sheet.
                if (getActivity() instanceof MainActivity) ((MainActivity) getActivity()).showFullPageLayout();
                FragmentTransaction transaction = CommonUtils.animatedTransaction(getActivity().getSupportFragmentManager(),
                        R.anim.slide_in_up, R.anim.slide_out_down, R.anim.slide_in_up, R.anim.slide_out_down);
                transaction.add(R.id.container_full_page, payment).addToBackStack(null).commit();
            }

            @Override
            public void onError(Throwable e) {
                showError(e);
            }
        };
        request.subscribe(observer);
        disposables.add(observer);
    }
}
