/*
 * Shows the incentive SMS packages for one phone number and lets the user activate the SMS
 * incentive or buy a listed package, along the same path as the internet page. The setters take
 * the number and optional SIM type before the view exists. onViewCreated then loads the list with
 * them and connects each row's activation button to onItemClick and its purchase button to
 * purchasePackage. onItemClick confirms through a bottom sheet and activates the package for the
 * number, purchasePackage runs a top-up request observed by SmsPurchaseObserver, and onClick
 * activates the incentive once the terms box is ticked. All observers share the disposables field,
 * which onDestroyView passes to the host activity before unbinding.
 */
package ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.home.incentive_usages;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.github.ybq.android.spinkit.SpinKitView;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.model.ResultWithOutData;
import ir.nortetec.ecareapp.ui.listener.ItemCallback;
import ir.nortetec.ecareapp.ui.listener.PackageCallback;
import ir.nortetec.ecareapp.ui.enums.PackageCategory;
import ir.nortetec.ecareapp.ui.adapter.packages_adapter.GenericBuyPackageAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.Single;
import io.reactivex.Scheduler;
import ir.nortetec.ecareapp.data.model.operator_service.AllPackagesResult;
import ir.nortetec.ecareapp.ui.activity.BaseActivity;
import ir.nortetec.ecareapp.ui.fragment.ConfirmationWithRulesBottomSheet;
import ir.nortetec.ecareapp.ui.widgets.LoadingButton;
import ir.nortetec.ecareapp.ui.widgets.ThreeDotsLoadingButton;

import java.util.ArrayList;

import io.reactivex.disposables.CompositeDisposable;

import ir.nortetec.ecareapp.data.api.DataManager;
import ir.nortetec.ecareapp.ui.fragment.BaseRoutingFragment;
import ir.nortetec.ecareapp.ui.listener.PackageActionListener;
import ir.nortetec.ecareapp.ui.listener.PackageActivationListener;

import ir.nortetec.ecareapp.utils.AppUtils;
import ir.nortetec.ecareapp.utils.CommonUtils;
import ir.nortetec.ecareapp.utils.AnalyticsTracker;

/**
 * Serves as its own click, checkbox, activation and purchase listener, so every callback below
 * runs on this fragment instance.
 */
public class IncentiveSmsFragment extends BaseRoutingFragment implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener, PackageActivationListener, PackageActionListener<AllPackagesResult.Result.Data> {

    public static final String TAG = IncentiveSmsFragment.class.getSimpleName();

    /**
     * Terms checkbox whose state drives activateSms through onCheckedChanged; onClick reads it
     * again.
     */
    @BindView(R.id.checkbox_sms_packages_incentive_fragment)
    public CheckBox smsCheckBox;
    @BindView(R.id.activate_btn_sms_incentive_fragment)
    public LoadingButton activateSms;
    @BindView(R.id.loading_incentive_sms_fragment)
    public SpinKitView loading;
    @BindView(R.id.empty_box_iv_incentive)
    public ImageView emptyBoxIv;
    @BindView(R.id.empty_hint_tv_incentive)
    public TextView emptyHint;
    @BindView(R.id.sms_incentive_rv)
    public RecyclerView smsRv;

    /**
     * Number the page serves, sent with the list request and the package activation and given to
     * the purchase observer; onViewCreated calls length() on it, so it must be non-null by then.
     */
    public String offerCode = "";
    /**
     * Empty by default, so the SIM-type lookup runs only after setOperatorType(null).
     */
    public String offerName = "";
    /**
     * A fresh copy of each loaded list, handed to the adapter.
     */
    public ArrayList<AllPackagesResult.Result.Data> packageList;
    public Unbinder unbinder;
    /**
     * Collects every observer so onDestroyView can pass them to the host activity in one call.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public View onCreateView(LayoutInflater inflater,
                   ViewGroup container,
                   Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_incentive_sms, container, false);
        // The Unbinder returned here is released at the end of onDestroyView.
        unbinder = ButterKnife.bind(this, v);
        setScreenName(IncentiveSmsFragment.class.getSimpleName());
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Registered before anything else; registering does not fire it, so the button keeps its
        // layout state until the box is toggled.
        smsCheckBox.setOnCheckedChangeListener(this);

        // Resolve the offer name from the offer code when it is missing
        if (offerName == null && offerCode.length() > 0)
            offerName = ((BaseActivity) getActivity()).getSimTypeForMsisdn(offerCode.substring(1)).name();

        // The lookup above drops offerCode's first character with substring(1) instead of
        // normalizing it, while this request sends offerCode as it stands with "3", the value
        // onClick also gives activateIncentive.
        Scheduler io = Schedulers.io();
        Single<AllPackagesResult> request = CommonUtils.applySchedulers(CommonUtils.retryWithDelay(2, 2000,
                DataManager.getInstance().getOperatorService().getIncentives("3", offerCode)).subscribeOn(io), io);
        // The packages are listed with buy buttons: from credit after a confirmation, or directly.
        DisposableSingleObserver<AllPackagesResult> observer = new DisposableSingleObserver<AllPackagesResult>() {
            @Override
            public void onSuccess(AllPackagesResult result) {
                // Hidden on both outcomes, so the spinner never outlives the request.
                loading.setVisibility(View.GONE);
                packageList = new ArrayList<>(result.getResult().getData());
                // An empty list shows the empty-state image and hint and leaves an adapter with no
                // rows; a non-empty one hides them.
                emptyBoxIv.setVisibility(packageList.isEmpty() ? View.VISIBLE : View.GONE);
                emptyHint.setVisibility(packageList.isEmpty() ? View.VISIBLE : View.GONE);
                GenericBuyPackageAdapter adapter = new GenericBuyPackageAdapter(PackageCategory.SMS, packageList);
                // The row's activation button reaches onItemClick with its package and button, and
                // its purchase button reaches purchasePackage.
                adapter.activationListener = (packge, button) -> onItemClick(packge, button);
                adapter.packageCallback = new PackageCallback<AllPackagesResult.Result.Data>() {
                    @Override
                    public <P> void onPurchaseClicked(P packge) {
                        purchasePackage(packge);
                    }
                };
                smsRv.setLayoutManager(new LinearLayoutManager(getContext()));
                smsRv.setAdapter(adapter);
            }

            @Override
            public void onError(Throwable e) {
                loading.setVisibility(View.GONE);
                // No adapter is set on failure, so the list stays without rows while handleError
                // reports the error.
                handleError(e);
            }
        };
        // The observer is the Disposable of this subscription; adding it lets onDestroyView cut
        // the request off.
        request.subscribe(observer);
        disposables.add(observer);

    }

    @Override
    public void onDestroyView() {
        // Here super runs first and the disposables go to the host activity's disposeSubscription
        // after it, still ahead of unbind, which nulls the views the pending callbacks write to.
        super.onDestroyView();
        ((BaseActivity) getActivity()).disposeSubscription(disposables);
        if (unbinder != null) unbinder.unbind();
    }

    @Override
    public void onItemClick(Object packg, Object button) {
        // The casts assume the adapter hands over a ThreeDotsLoadingButton and a package of this
        // type; anything else throws ClassCastException.
        ThreeDotsLoadingButton smsButton = (ThreeDotsLoadingButton) button;
        AllPackagesResult.Result.Data packge = (AllPackagesResult.Result.Data) packg;

        ConfirmationWithRulesBottomSheet cBS = ConfirmationWithRulesBottomSheet.newInstance();
        // show() commits without running the transaction at once, so the fields assigned below are
        // set before the sheet builds its views.
        cBS.show(getChildFragmentManager(), "confirmation");
        cBS.packageType = "SMS";
        // The activate string, two spaces, then the title.
        cBS.description = getString(R.string.activate) + "  ".concat(packge.getTitle());
        cBS.title = getString(R.string.incentive_sms_tab);
        final String positiveBtn = getString(R.string.buy);
        final String negativeBtn = getString(R.string.cancel);
        cBS.positiveText = positiveBtn;
        cBS.negativeText = negativeBtn;
        cBS.amount = AppUtils.formatPrice(getContext(), packge.getAmount());
        // Confirmed, the package is bought from the line's credit for the number of the page.
        cBS.positiveListener = new ItemCallback<Object>() {
            @Override
            public <P> void onItemClick(P item) {
                smsButton.showLoading();
                // Sends the package id with the normalized number; the row button shows loading
                // until either callback resets it, and disposables holds the subscription so the
                // view's teardown ends it.
                disposables.add(DataManager.getInstance().getOperatorService().activatePackage(packge.getId(), AppUtils.normalizePhoneNumber(offerCode))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableSingleObserver<ResultWithOutData>() {
                            @Override
                            public void onSuccess(ResultWithOutData result) {
                                smsButton.resetButton();
                                // replace swaps every lowercase x for the title; for example
                                // "Package x activated" with title "100 SMS" gives "Package 100
                                // SMS activated".
                                showSuccessSnackbar(getString(R.string.package_activated).replace("x", packge.getTitle()));
                            }

                            @Override
                            public void onError(Throwable e) {
                                smsButton.resetButton();
                                handleError(e);
                            }
                        }));
            }
        };
        // Cancel just dismisses the sheet; no request is made.
        cBS.negativeListener = new ItemCallback<Object>() {
            @Override
            public <P> void onItemClick(P item) {
                cBS.dismiss();
            }
        };
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Clickable and enabled change together, so the button is inert and looks inactive while
        // the box is unticked.
        if (isChecked) {
            activateSms.setClickable(true);
            activateSms.setEnabled(true);
        } else {
            activateSms.setClickable(false);
            activateSms.setEnabled(false);
        }
    }

    @Override
    @OnClick({R.id.activate_btn_sms_incentive_fragment, R.id.share_hamrahi_sms_package_iv})
    public void onClick(View view) {
        // The host's isClickAllowed gates both bound views; the share image has no case and so
        // ends here.
        if (((BaseActivity) getActivity()).isClickAllowed())
            switch (view.getId()) {
                case R.id.activate_btn_sms_incentive_fragment:
                    // With the box unticked the user gets the terms hint instead of a request;
                    // here the analytics event is logged only when the box is ticked.
                    if (smsCheckBox.isChecked()) {
                        AnalyticsTracker.logEvent("activate_incentive_package_checkbox");
                        activateSms.startLoading();

                        Scheduler io = Schedulers.io();
                        // Callbacks are observed on the main thread, where stopLoading touches the
                        // button, and it is stopped on both outcomes.
                        Single<ResultWithOutData> request = CommonUtils.retryWithDelay(2, 2000, DataManager.getInstance().getOperatorService().activateIncentive("3"))
                                .subscribeOn(io).unsubscribeOn(io).observeOn(AndroidSchedulers.mainThread());
                        DisposableSingleObserver<ResultWithOutData> observer = new DisposableSingleObserver<ResultWithOutData>() {
                            @Override
                            public void onSuccess(ResultWithOutData result) {
                                activateSms.stopLoading();
                                showSuccessSnackbar(getString(R.string.incentive_activated));
                            }

                            @Override
                            public void onError(Throwable e) {
                                activateSms.stopLoading();
                                handleError(e);
                            }
                        };
                        request.subscribe(observer);
                        disposables.add(observer);
                    } else {
                        ((BaseActivity) getActivity()).showErrorSnackbar(getString(R.string.accept_hamrahi_terms_hint));
                    }
                default:
            }

    }

    @Override
    public <T> void purchasePackage(T packge) {
        AllPackagesResult.Result.Data packge1 = (AllPackagesResult.Result.Data) packge;

        ((BaseActivity) requireActivity()).showLoadingDialog();
        String topupCode = packge1.getTopupCode();
        String displayName = packge1.getTitle();
        long amount = packge1.getAmount();
        // A one-element array, so the observer receives a flag it can write while sharing the slot
        // with this method; the loading dialog opened above is not closed here.
        final boolean[] isError = {false};

        Scheduler io = Schedulers.io();
        Single<AllPackagesResult> request = CommonUtils.retryWithDelay(2, 2000,
                CommonUtils.applySchedulers(CommonUtils.createTopupRequest(topupCode).subscribeOn(io), io));
        SmsPurchaseObserver observer = new SmsPurchaseObserver(this, isError, displayName, amount);
        // Set before subscribe so the number is there before any callback runs.
        observer.msisdn = offerCode;
        request.subscribe(observer);
        disposables.add(observer);
    }

    /** The SMS page's "Buy": as the net page's, to the payment choice. */
    public static class SmsPurchaseObserver extends NetPurchaseObserver {
        /**
         * Forwards all four arguments to NetPurchaseObserver unchanged, so that constructor's
         * fragment parameter must accept this page as well as the net one.
         */
        public SmsPurchaseObserver(IncentiveSmsFragment fragment, boolean[] isError, String displayName, long amount) {
            super(fragment, isError, displayName, amount);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logged on every resume.
        AnalyticsTracker.logScreenView("incentive_sms", IncentiveSmsFragment.class.getSimpleName());
    }

    /** The number the page lists packages for. */
    public void setPhoneNumber(String phoneNumber) {
        // Must be called before onViewCreated, which reads offerCode for the lookup and the list
        // request.
        offerCode = phoneNumber;
    }

    /** The SIM type of that number (null: read from the stored lines). */
    public void setOperatorType(String operatorType) {
        offerName = operatorType;
    }
}
