/*
 * Shows a bottom-sheet screen that lists incentive packages of one kind (calls, SMS or internet)
 * for a phone number, and hosts that list in a child fragment. onViewCreated picks the kind from
 * the "package_type" argument, or internet when there is none, then calls a show method. The show
 * method replaces the child in frame_container_incentive_plans_fragment with one built from the
 * number in activeNumberTv and the current simType. loadSimType asks the operator service for a
 * number's SIM type; when a number is picked from the ACL sheet, it also rewrites activeNumberTv
 * and rebuilds the child for the kind in selectedType. The indicatorTypes stack records each kind
 * highlighted, and its top chooses which rules dialog opens.
 */
package ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.home.incentive_usages;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.card.MaterialCardView;

import ir.nortetec.ecareapp.utils.CommonUtils;
import ir.nortetec.ecareapp.utils.DeviceUtils;
import ir.nortetec.ecareapp.utils.AppUtils;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.model.auth.LoginData;
import ir.nortetec.ecareapp.data.model.operator_service.SimTypeResult;
import ir.nortetec.ecareapp.ui.activity.BaseActivity;
import ir.nortetec.ecareapp.ui.fragment.BaseFullBottomSheetStyleFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import ir.nortetec.ecareapp.utils.AclNumbersBottomSheet;
import ir.nortetec.ecareapp.utils.AnalyticsTracker;
import ir.nortetec.ecareapp.utils.PreferenceStore;
import ir.nortetec.ecareapp.utils.RulesDialog;
import ir.nortetec.ecareapp.data.api.DataManager;
import ir.nortetec.ecareapp.ui.enums.PackageListType;
import ir.nortetec.ecareapp.ui.enums.PackageCategory;
import ir.nortetec.ecareapp.ui.enums.RulesSource;
import ir.nortetec.ecareapp.ui.fragment.GlobalLayoutListener;

public class BuyHamrahiPackagesFragment extends BaseFullBottomSheetStyleFragment implements View.OnClickListener {

    @BindView(R.id.indicator_ll_incentive_fragment)
    public LinearLayout indicatorLl;
    @BindView(R.id.sms_indicator_cv_buy_hamrahi_packages_fragment)
    public MaterialCardView smsIndicatorCv;
    @BindView(R.id.net_indicator_cv_buy_hamrahi_packages_fragment)
    public MaterialCardView netIndicatorCv;
    @BindView(R.id.call_indicator_cv_buy_hamrahi_packages_fragment)
    public MaterialCardView callIndicatorCv;
    @BindView(R.id.anar_package_type_ll)
    public LinearLayout anarTypeLl;
    @BindView(R.id.active_number_tv)
    public TextView activeNumberTv;

    /**
     * Set only by a successful loadSimType; every show method passes it to the new child, so a
     * child built before the answer arrives gets the earlier value.
     */
    public String simType;
    /**
     * Owned numbers read from PreferenceStore in onViewCreated; the number-picker click reorders
     * this same list in place.
     */
    public List<LoginData.Result.Data.Acl> acls;

    /**
     * Grows by one entry per setupIndicators call and is never popped here; only its top is read,
     * by the rules button.
     */
    public Stack<PackageListType> indicatorTypes = new Stack<>();
    public CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Parsed from the "package_type" argument; it stays null when no bundle was given, and only a
     * non-null value hides the kind tabs.
     */
    public PackageCategory packageType;
    public final String TAG =
            BuyHamrahiPackagesFragment.class.getSimpleName();
    public Unbinder unbinder;
    public String activeNumber = "";
    /**
     * Lowercase key of the kind last shown: "voice", "sms" or "internet"; loadSimType maps it back
     * to a PackageCategory after a number change.
     */
    public String selectedType = "";

    /**
     * Stores the enum's toString() under "package_type", and onViewCreated reads it back with
     * PackageCategory.valueOf, so the round trip holds only while toString() returns the
     * constant's name.
     */
    public static BuyHamrahiPackagesFragment newInstance(PackageCategory packageCategory) {
        Bundle args = new Bundle();
        String type = packageCategory.toString();
        args.putString("package_type", type);
        BuyHamrahiPackagesFragment fragment = new BuyHamrahiPackagesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(this, view));
        // activeNumberTv is read here, before the stored number is written into it below, so this
        // sees the layout's own text; when that is empty the SIM type is looked up for
        // DeviceUtils.getCurrentMsisdn instead. Passing false means the answer updates only
        // simType.
        activeNumber = activeNumberTv.getText().toString();
        if (activeNumber.length() > 0) {
            loadSimType(activeNumberTv.getText().toString(), false);
        } else {
            loadSimType(DeviceUtils.getCurrentMsisdn(getContext()), false);
        }
        acls = (List) PreferenceStore.getList(getActivity().getApplicationContext(), PreferenceStore.PreferenceKey.ACL, LoginData.Result.Data.Acl.class);

        String number = PreferenceStore.getString(getActivity().getApplicationContext(), PreferenceStore.PreferenceKey.MOBILE_NUMBER,
                "");

        // A stored number that passes AppUtils.isValidPhoneNumber gets a leading "0" before
        // display; any other value, including the "" default, is shown as it is.
        if (AppUtils.isValidPhoneNumber(number)) {
            number = "0" + number;
        }
        activeNumberTv.setText(number);
        Bundle data = getArguments();
        if (data != null) {
            String packageTypeString = data.getString("package_type");
            packageType = PackageCategory.valueOf(packageTypeString);

        }
        // With no requested kind, the internet list opens and the kind tabs stay visible, so the
        // user can switch between kinds.
        if (packageType == null) {
            indicatorTypes.push(PackageListType.NET);
            // The child is built now, before loadSimType can answer on the main thread, so on a
            // fresh fragment it receives simType as null.
            showNetFragment();
            setupIndicators(PackageListType.NET);
        } else {
            new StringBuilder("getIntentData: package type : ").append(packageType).toString();
            // A requested kind opens only that kind's list, and both the kind tabs and the
            // anar_package_type_ll row are hidden, so the user cannot switch kinds here; any other
            // constant opens no list but still hides them.
            switch (packageType
            ) {
                case VOICE:
                    showCallsFragment();
                    indicatorTypes.push(PackageListType.CONVERSATION);
                    setupIndicators(PackageListType.CONVERSATION);
                    break;
                case SMS:
                    showSmsFragment();
                    indicatorTypes.push(PackageListType.SMS);
                    setupIndicators(PackageListType.SMS);
                    break;
                case INTERNET:
                    showNetFragment();
                    indicatorTypes.push(PackageListType.NET);
                    setupIndicators(PackageListType.NET);
                    break;
            }

            indicatorLl.setVisibility(View.GONE);
            anarTypeLl.setVisibility(View.GONE);
        }


    }


    /**
     * Looks up the SIM type of phoneNumber, after AppUtils.normalizePhoneNumber, through the
     * operator service. The call runs on the io scheduler and reports on the main thread, so the
     * observer may touch views. The subscription is kept in disposables so it can be ended along
     * with the view. With updateActiveNumber true, a success also shows phoneNumber and rebuilds
     * the child.
     */
    public final void loadSimType(String phoneNumber, final boolean updateActiveNumber) {

        disposables.add(CommonUtils.retryWithDelayOn(2, 2000,
                DataManager.getInstance().getOperatorService().getSimType(AppUtils.normalizePhoneNumber(phoneNumber))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()),
                Schedulers.io())
                .subscribeWith(
                        new DisposableSingleObserver<SimTypeResult>() {
                            @Override
                            public void onSuccess(SimTypeResult response) {
                                // Written before the child is rebuilt below, because the show
                                // methods read the number from this TextView.
                                if (updateActiveNumber) {
                                    activeNumberTv.setText(phoneNumber);

                                }

                                // The field changes on every success, but a child already shown
                                // keeps the value it was built with unless it is rebuilt below.
                                simType = response.getResult().getData().getSimType();

                                if (response.getResult().getData().getSubsType() != null) {

                                    String subsType = response.getResult().getData().getSubsType();
                                }

                                // Maps selectedType back to a category: "sms" gives SMS, "voice"
                                // gives VOICE, and anything else, "internet" included, gives
                                // INTERNET. For example, after the SMS tab was tapped, choosing
                                // another number rebuilds the SMS list for that number.
                                if (updateActiveNumber) {
                                    if (selectedType != null) {
                                        if (selectedType.equalsIgnoreCase("sms")) {
                                            packageType = PackageCategory.SMS;
                                        } else if (selectedType.equalsIgnoreCase("voice")) {
                                            packageType = PackageCategory.VOICE;

                                        } else {
                                            packageType = PackageCategory.INTERNET;

                                        }
                                    }
                                    refreshChildFragment();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {

                                e.printStackTrace();
                                showError(e);

                                ((BaseActivity) getActivity()).dismissLoadingDialog();

                            }
                        }));
    }

    /**
     * Chooses the show method by packageType's constant name, compared ignoring case; packageType
     * must be non-null, and a constant with any other name shows nothing. Its only caller is
     * loadSimType, right after packageType is set.
     */
    private void refreshChildFragment() {
        String s = "refreshChildFragment: " + packageType;
        if (packageType.name().equalsIgnoreCase("voice") ) {
            showCallsFragment();
        } else if (packageType.name().equalsIgnoreCase("sms")) {
            showSmsFragment();
        } else if (packageType.name().equalsIgnoreCase("internet")){
            showNetFragment();
        }
    }

    /**
     * Each show method sets selectedType and reads the number and simType at call time, so they
     * must be set before it runs. replace() drops whichever child was shown, through this
     * fragment's child fragment manager.
     */
    public final void showCallsFragment() {

        selectedType = "voice";
        IncentiveCallsFragment incentiveCallsFragment = new IncentiveCallsFragment();
        // The calls child takes the number through setServiceCode and the SIM type through
        // setServiceName, while the net and SMS children use setPhoneNumber and setOperatorType.
        incentiveCallsFragment.setServiceCode(activeNumberTv.getText().toString());
        incentiveCallsFragment.setServiceName(simType);
        getChildFragmentManager().beginTransaction().
                replace(R.id.frame_container_incentive_plans_fragment, incentiveCallsFragment).commit();
    }

    public final void showNetFragment() {
        selectedType = "internet";
        IncentiveNetFragment incentiveNetFragment = new IncentiveNetFragment();
        incentiveNetFragment.setPhoneNumber(activeNumberTv.getText().toString());
        incentiveNetFragment.setOperatorType(simType);
        getChildFragmentManager().beginTransaction().
                replace(R.id.frame_container_incentive_plans_fragment, incentiveNetFragment).commit();
    }

    public final void showSmsFragment() {
        selectedType = "sms";
        IncentiveSmsFragment incentiveSmsFragment = new IncentiveSmsFragment();
        incentiveSmsFragment.setPhoneNumber(activeNumberTv.getText().toString());
        incentiveSmsFragment.setOperatorType(simType);
        getChildFragmentManager().beginTransaction().
                replace(R.id.frame_container_incentive_plans_fragment, incentiveSmsFragment).commit();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // ButterKnife binds the views here, before onViewCreated reads them; the Unbinder is kept
        // so onDestroyView can release them.
        View rootView = inflater.inflate(R.layout.fragment_incentive, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        ((BaseActivity) getActivity()).isAnaRestanSubscription(DeviceUtils.getCurrentMsisdn(requireContext()));
        return rootView;
    }

    /**
     * Pushes the kind onto indicatorTypes, then styles the three kind cards by the stack's top,
     * which is the kind just pushed. That card gets rules_background and elevation 3, and the
     * other two get bg_background and elevation 0. For example, setupIndicators(SMS) raises
     * smsIndicatorCv and flattens the call and net cards.
     */
    public final void setupIndicators(PackageListType et) {
        String s = "setupIndicators: type :  " + et;
        indicatorTypes.push(et);
        if (indicatorTypes != null) {
            switch (indicatorTypes.peek()
            ) {
                case SMS:
                    smsIndicatorCv.setCardBackgroundColor(ContextCompat.getColor(getContext(), R.color.rules_background));
                    smsIndicatorCv.setCardElevation(3);
                    callIndicatorCv.setCardBackgroundColor(ContextCompat.getColor(getContext(), R.color.bg_background));
                    callIndicatorCv.setCardElevation(0);
                    netIndicatorCv.setCardBackgroundColor(ContextCompat.getColor(getContext(), R.color.bg_background));
                    netIndicatorCv.setCardElevation(0);

                    break;
                case NET:
                    netIndicatorCv.setCardBackgroundColor(ContextCompat.getColor(getContext(), R.color.rules_background));
                    netIndicatorCv.setCardElevation(3);
                    smsIndicatorCv.setCardBackgroundColor(ContextCompat.getColor(getContext(), R.color.bg_background));
                    smsIndicatorCv.setCardElevation(0);
                    callIndicatorCv.setCardBackgroundColor(ContextCompat.getColor(getContext(), R.color.bg_background));
                    callIndicatorCv.setCardElevation(0);
                    break;
                case CONVERSATION:
                    callIndicatorCv.setCardBackgroundColor(ContextCompat.getColor(getContext(), R.color.rules_background));
                    callIndicatorCv.setCardElevation(3);
                    smsIndicatorCv.setCardBackgroundColor(ContextCompat.getColor(getContext(), R.color.bg_background));
                    smsIndicatorCv.setCardElevation(0);
                    netIndicatorCv.setCardBackgroundColor(ContextCompat.getColor(getContext(), R.color.bg_background));
                    netIndicatorCv.setCardElevation(0);
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Hands disposables to BaseActivity.disposeSubscription, then nulls the bound view fields
        // through the Unbinder, and last runs any child fragment transactions still pending.
        super.onDestroyView();
        ((BaseActivity) getActivity()).disposeSubscription(disposables);
        if (unbinder != null) {
            unbinder.unbind();
        }
        getChildFragmentManager().executePendingTransactions();
    }

    @OnClick({R.id.sms_indicator_cv_buy_hamrahi_packages_fragment,
            R.id.net_indicator_cv_buy_hamrahi_packages_fragment,
            R.id.call_indicator_cv_buy_hamrahi_packages_fragment,
            R.id.sms_anar_cv,
            R.id.call_anar_cv, R.id.close_bottomsheet_internet_iv,
            R.id.rules_btn_rules_layout, R.id.change_phone_number_tv,
            R.id.acl_numbers_cv})
    @Override
    public void onClick(View view) {

        // Every tap is ignored unless BaseActivity.isClickAllowed permits it.
        if (((BaseActivity) getActivity()).isClickAllowed()) {
            switch (view.getId()) {
                case R.id.call_indicator_cv_buy_hamrahi_packages_fragment:
                case R.id.call_anar_cv:
                    AnalyticsTracker.logEvent("voice_indicator_hamrahi");

                    // The tapped card is disabled, so it stops firing clicks while its list is
                    // shown, and the other two are enabled again; the call tab and call_anar_cv
                    // both lead here.
                    callIndicatorCv.setEnabled(false);
                    netIndicatorCv.setEnabled(true);
                    smsIndicatorCv.setEnabled(true);
                    selectedType = "voice";
                    setupIndicators(PackageListType.CONVERSATION);
                    showCallsFragment();
                    break;
                case R.id.rules_btn_rules_layout:
                    AnalyticsTracker.logEvent("rules_hamrahi");
                    AnalyticsTracker.logScreenView("hamrahi_rules");
                    // The top of indicatorTypes is the kind last highlighted, so the rules dialog
                    // matches the list on screen.
                    if (indicatorTypes.peek() != null) {
                        String s = "showRulesBottomSheet: type : " + indicatorTypes.peek();
                        switch (indicatorTypes.peek()
                        ) {
                            case SMS:
                                RulesDialog smsRulesDialog = new RulesDialog(getContext(), RulesSource.RulesType.INCENTIVE_SMS);
                                if (!smsRulesDialog.isShowing()) {
                                    smsRulesDialog.show();
                                }

                                break;
                            case NET:

                                RulesDialog dialog = new RulesDialog(getContext(), RulesSource.RulesType.INCENTIVE_NET);
                                if (!dialog.isShowing()) {
                                    dialog.show();
                                }
                                break;
                            case CONVERSATION:

                                RulesDialog rulesDialog = new RulesDialog(getContext(), RulesSource.RulesType.INCENTIVE_CALL);
                                if (!rulesDialog.isShowing()) {
                                    rulesDialog.show();
                                }
                                break;
                        }
                    } else {
                        RulesDialog dialog = new RulesDialog(getContext(), RulesSource.RulesType.INCENTIVE_NET);
                        if (!dialog.isShowing()) {
                            dialog.show();
                        }
                    }
                    break;
                case R.id.close_bottomsheet_internet_iv:
                    AnalyticsTracker.logEvent("close_hamrahi");
                    // After logging, the base class's handler deals with the close button.
                    super.onClick(view);
                    break;
                case R.id.net_indicator_cv_buy_hamrahi_packages_fragment:
                    // Same steps as the call case, for the internet list.
                    netIndicatorCv.setEnabled(false);
                    smsIndicatorCv.setEnabled(true);
                    callIndicatorCv.setEnabled(true);
                    selectedType = "internet";
                    setupIndicators(PackageListType.NET);
                    showNetFragment();
                    break;
                case R.id.sms_anar_cv:
                case R.id.sms_indicator_cv_buy_hamrahi_packages_fragment:
                    AnalyticsTracker.logEvent("sms_indicator_hamrahi");

                    smsIndicatorCv.setEnabled(false);
                    netIndicatorCv.setEnabled(true);
                    callIndicatorCv.setEnabled(true);
                    selectedType = "sms";
                    setupIndicators(PackageListType.SMS);
                    showSmsFragment();
                    break;
                case R.id.change_phone_number_tv:
                case R.id.acl_numbers_cv:
                    // Nothing happens when no owned numbers were stored.
                    if (acls != null && !acls.isEmpty()) {
                        // List postpaid numbers before prepaid ones
                        List<LoginData.Result.Data.Acl> postPaidList = new ArrayList<>();
                        List<LoginData.Result.Data.Acl> prePaidList = new ArrayList<>();
                        for (LoginData.Result.Data.Acl acl : acls) {
                            if ("POSTPAID".equals(acl.getSimType()))
                                postPaidList.add(acl);
                            else if ("PREPAID".equals(acl.getSimType())) prePaidList.add(acl);
                        }
                        // The stored list is rebuilt in place, each group keeping its old order,
                        // and an entry with any other SIM type is dropped from acls. For example,
                        // [PREPAID a, POSTPAID b, PREPAID c] becomes [b, a, c].
                        acls.clear();
                        acls.addAll(postPaidList);
                        acls.addAll(prePaidList);
                        prePaidList.clear();
                        postPaidList.clear();
                        // The sheet gets a copy of the reordered list and the number now shown, so
                        // later changes to acls do not reach it.
                        AclNumbersBottomSheet aclNumbersDialog = new AclNumbersBottomSheet(getContext(), new ArrayList<>(acls), activeNumberTv.getText().toString());

                        // Another own number: its SIM type is read and the shown kind of packages
                        // is listed for it.
                        aclNumbersDialog.setOnAclSelectedListener(acl -> loadSimType("0" + acl.getMsisdn(), true));
                        aclNumbersDialog.titleTv.setText(getString(R.string.select_phone_number));
                    }
                    break;
                default:
                    // Any other bound id goes to the base class's handler.
                    super.onClick(view);
                    break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logged on every resume, not only on first display.
        AnalyticsTracker.logScreenView("hamrahi_packages", BuyHamrahiPackagesFragment.class.getSimpleName());

    }


}
