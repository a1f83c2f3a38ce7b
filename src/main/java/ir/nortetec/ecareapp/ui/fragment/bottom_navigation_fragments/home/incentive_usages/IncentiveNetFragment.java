/*
 * Shows the incentive internet packages for one phone number and lets the user activate the
 * incentive offer or buy a listed package. The host sets the number, and optionally the SIM type,
 * through the setters before the view exists. onViewCreated then requests the list with that
 * number, fills the RecyclerView, and wires each row's two buttons back to onItemClick and
 * purchasePackage. onItemClick opens a confirmation sheet whose positive action activates the
 * package for the number, purchasePackage starts a top-up request observed by NetPurchaseObserver,
 * and onClick activates the incentive itself once the terms checkbox is ticked. Every request's
 * observer goes into the shared disposables, which onDestroyView hands off before the views are
 * unbound.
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
import ir.nortetec.ecareapp.data.ClickTracker;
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
 * Acts as its own listener for the checkbox, the clicks routed from the view binding, and the
 * adapter's activation and purchase callbacks, so every callback below runs on this fragment
 * instance.
 */
public class IncentiveNetFragment extends
        BaseRoutingFragment implements CompoundButton.OnCheckedChangeListener, View.OnClickListener,
        PackageActivationListener, PackageActionListener<AllPackagesResult.Result.Data> {

    /**
     * Used as the screen tag of the click event sent when the incentive is activated.
     */
    public static final String TAG = IncentiveNetFragment.class.getSimpleName();

    /**
     * Terms checkbox; its state enables activateBtn through onCheckedChanged and is read again in
     * onClick.
     */
    @BindView(R.id.checkbox_incentive_packages_net_incentive_fragment)
    public CheckBox netCheckBox;
    @BindView(R.id.request_btn_activate_incentive_net_packages_fragment)
    public LoadingButton activateBtn;
    @BindView(R.id.loading_incentive_net_fragment)
    public SpinKitView loading;
    @BindView(R.id.empty_box_iv_incentive)
    public ImageView emptyBoxIv;
    @BindView(R.id.empty_hint_tv_incentive)
    public TextView emptyHint;
    @BindView(R.id.net_incentive_rv)
    public RecyclerView netRv;

    /**
     * Phone number the page works for, sent with the list request and the package activation and
     * given to the purchase observer; onViewCreated calls length() on it, so it must be set and
     * non-null before the view is created.
     */
    public String offerCode = "";
    /**
     * Starts as an empty string, so the SIM-type lookup in onViewCreated runs only after
     * setOperatorType(null).
     */
    public String offerName = "";
    /**
     * Replaced with a fresh copy of the server's list on each successful load, and that copy is
     * what the adapter receives.
     */
    public ArrayList<AllPackagesResult.Result.Data> packageList;
    public Unbinder unbinder;
    /**
     * Holds every request observer of this fragment so onDestroyView can hand them off together.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public View onCreateView(LayoutInflater inflater,
                   ViewGroup container,
                   Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_incentive_net, container, false);

        // Binds the annotated fields and the click routing; the returned Unbinder is released at
        // the end of onDestroyView.
        unbinder = ButterKnife.bind(this, v);
        setScreenName(IncentiveNetFragment.class.getSimpleName());

        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Resolve the offer name from the offer code when it is missing
        if (offerName == null && offerCode.length() > 0)
            offerName = ((BaseActivity) getActivity()).getSimTypeForMsisdn(AppUtils.normalizePhoneNumber(offerCode)).name();

        // The lookup above normalizes offerCode, but the request sends it as it stands, together
        // with "2", the same value onClick gives activateIncentive; the SMS page passes "3" in
        // both places. Here retryWithDelay(2, 2000, ...) sits inside applySchedulers.
        Scheduler io = Schedulers.io();
        Single<AllPackagesResult> request = CommonUtils.applySchedulers(CommonUtils.retryWithDelay(2, 2000,
                DataManager.getInstance().getOperatorService().getIncentives("2", offerCode)).subscribeOn(io), io);
        // The packages are listed with buy buttons: from credit after a confirmation, or directly.
        DisposableSingleObserver<AllPackagesResult> observer = new DisposableSingleObserver<AllPackagesResult>() {
            @Override
            public void onSuccess(AllPackagesResult result) {
                // Hidden on both outcomes, so the spinner never stays up after the request ends.
                loading.setVisibility(View.GONE);
                packageList = new ArrayList<>(result.getResult().getData());
                // With an empty list the empty-state image and hint show and an adapter with no
                // rows is still set; otherwise both are hidden.
                emptyBoxIv.setVisibility(packageList.isEmpty() ? View.VISIBLE : View.GONE);
                emptyHint.setVisibility(packageList.isEmpty() ? View.VISIBLE : View.GONE);
                GenericBuyPackageAdapter adapter = new GenericBuyPackageAdapter(PackageCategory.INTERNET, packageList);
                // The row's activation button reaches onItemClick with its package and button, and
                // its purchase button reaches purchasePackage.
                adapter.activationListener = (packge, button) -> onItemClick(packge, button);
                adapter.packageCallback = new PackageCallback<AllPackagesResult.Result.Data>() {
                    @Override
                    public <P> void onPurchaseClicked(P packge) {
                        purchasePackage(packge);
                    }
                };
                netRv.setLayoutManager(new LinearLayoutManager(getContext()));
                netRv.setAdapter(adapter);
            }

            @Override
            public void onError(Throwable e) {
                loading.setVisibility(View.GONE);
                // No adapter is set on failure, so the list shows no rows while handleError
                // reports the error.
                handleError(e);
            }
        };
        // The observer is itself the Disposable of this subscription, so adding it after subscribe
        // still lets onDestroyView cut the request off.
        request.subscribe(observer);
        disposables.add(observer);

        // Registering the listener does not fire it for the current state, so the button keeps its
        // layout state until the box is toggled.
        netCheckBox.setOnCheckedChangeListener(this);
    }

    @Override
    public void onDestroyView() {
        // The requests go to clearDisposables before super and before unbind, because their
        // callbacks write to views that unbind sets to null.
        clearDisposables(disposables);
        super.onDestroyView();
        if (unbinder != null) unbinder.unbind();
    }

    @Override
    public void onItemClick(Object packg, Object button) {
        // Both casts assume the adapter passes a ThreeDotsLoadingButton and a package of this
        // type; anything else throws ClassCastException.
        ThreeDotsLoadingButton button1 = (ThreeDotsLoadingButton) button;
        AllPackagesResult.Result.Data packge = (AllPackagesResult.Result.Data) packg;
        String packageName = packge.getTitle();
        ConfirmationWithRulesBottomSheet cBS = ConfirmationWithRulesBottomSheet.newInstance();
        // show() commits the transaction without running it at once, so the fields set below are
        // in place when the sheet builds its views.
        cBS.show(getChildFragmentManager(), "confirmation_incentive_net");
        cBS.packageType = "NET";
        // The description is the activate string, two spaces, then the title.
        cBS.description = getString(R.string.activate) + "  ".concat(packge.getTitle());
        cBS.title = getString(R.string.incentive_net_tab);
        final String positiveBtn = getString(R.string.buy);
        final String negativeBtn = getString(R.string.cancel);
        cBS.positiveText = positiveBtn;
        cBS.negativeText = negativeBtn;
        cBS.amount = AppUtils.formatPrice(getContext(), packge.getAmount());
        // Confirmed, the package is bought from the line's credit for the number of the page.
        cBS.positiveListener = new ItemCallback<Object>() {
            @Override
            public <P> void onItemClick(P item) {
                button1.showLoading();
                // Sends the package id with the normalized number; the row button shows loading
                // until either callback resets it, and disposables holds the subscription so the
                // view's teardown ends it.
                disposables.add(DataManager.getInstance().getOperatorService().activatePackage(packge.getId(), AppUtils.normalizePhoneNumber(offerCode))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableSingleObserver<ResultWithOutData>() {
                            @Override
                            public void onSuccess(ResultWithOutData result) {
                                button1.resetButton();
                                // replace swaps every lowercase x for the title; for example
                                // "Package x activated" with title "5GB" gives "Package 5GB
                                // activated".
                                showSuccessSnackbar(getString(R.string.package_activated).replace("x", packge.getTitle()));
                            }

                            @Override
                            public void onError(Throwable e) {
                                button1.resetButton();
                                handleError(e);
                            }
                        }));
            }
        };
        // Cancel only dismisses the sheet; nothing is requested.
        cBS.negativeListener = new ItemCallback<Object>() {
            @Override
            public <P> void onItemClick(P item) {
                cBS.dismiss();
            }
        };
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Clickable and enabled change together, so the button neither reacts nor looks active
        // while the terms are unticked.
        if (isChecked) {
            activateBtn.setClickable(true);
            activateBtn.setEnabled(true);
        } else {
            activateBtn.setClickable(false);
            activateBtn.setEnabled(false);
        }
    }


    @Override
    @OnClick({R.id.request_btn_activate_incentive_net_packages_fragment, R.id.share_hamrahi_net_package_iv})
    public void onClick(View view) {
        // The host's isClickAllowed gates both bound views; the share image has no case, so its
        // click ends here.
        if (((BaseActivity) getActivity()).isClickAllowed())
            switch (view.getId()) {
                case R.id.request_btn_activate_incentive_net_packages_fragment:
                    // Logged on every tap that passes the gate, even with the box unticked, while
                    // the click event below fires only when it is ticked.
                    AnalyticsTracker.logEvent("activate_incentive_net");
                    // A second guard behind the disabled button: with the box unticked nothing is
                    // requested and no message is shown.
                    if (netCheckBox.isChecked()) {
                        AnalyticsTracker.logClick(new ClickTracker("activate_incentive_package_checkbox", TAG));
                        activateBtn.startLoading();
                        Scheduler io = Schedulers.io();
                        // Observing on the main thread puts both callbacks where the button can be
                        // touched; stopLoading runs on either outcome, so the button never stays
                        // loading.
                        Single<ResultWithOutData> request = CommonUtils.retryWithDelay(2, 2000, DataManager.getInstance().getOperatorService().activateIncentive("2"))
                                .subscribeOn(io).unsubscribeOn(io).observeOn(AndroidSchedulers.mainThread());
                        DisposableSingleObserver<ResultWithOutData> observer = new DisposableSingleObserver<ResultWithOutData>() {
                            @Override
                            public void onSuccess(ResultWithOutData result) {
                                activateBtn.stopLoading();
                                showSuccessSnackbar(getString(R.string.incentive_activated));
                            }

                            @Override
                            public void onError(Throwable e) {
                                activateBtn.stopLoading();
                                handleError(e);
                            }
                        };
                        request.subscribe(observer);
                        disposables.add(observer);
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
        // A one-element array, so the observer gets a flag it can write while this method shares
        // the same slot; the loading dialog opened above is not closed in this method.
        final boolean[] isError = {false};

        Scheduler io = Schedulers.io();
        // Here applySchedulers sits inside retryWithDelay, the reverse of the nesting in the list
        // request.
        Single<AllPackagesResult> request = CommonUtils.retryWithDelay(2, 2000,
                CommonUtils.applySchedulers(CommonUtils.createTopupRequest(topupCode).subscribeOn(io), io));
        NetPurchaseObserver observer = new NetPurchaseObserver(this, isError, displayName, amount);
        // Set before subscribe so the number is there before any callback can run.
        observer.msisdn = offerCode;
        request.subscribe(observer);
        disposables.add(observer);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logged on every resume, not only the first display.
        AnalyticsTracker.logScreenView("incentive_net", IncentiveNetFragment.class.getSimpleName());
    }

    /** The number the page lists packages for. */
    public void setPhoneNumber(String phoneNumber) {
        // Must run before onViewCreated, which reads offerCode for the SIM-type lookup and the
        // list request.
        offerCode = phoneNumber;
    }

    /** The SIM type of that number (null: read from the stored lines). */
    public void setOperatorType(String operatorType) {
        offerName = operatorType;
    }
}
