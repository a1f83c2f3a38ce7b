/*
 * Shows the incentive voice packages for the number in serviceCode and lets the user activate or
 * buy one, plus a separate incentive call that needs its checkbox ticked. onViewCreated loads the
 * package list and hands it to a GenericBuyPackageAdapter, which calls back into onActivate for
 * activation and into onPurchaseClicked for purchase. Activation goes through a confirmation
 * bottom sheet before its request, while purchase sends a top-up request observed by
 * TopupObserver. setServiceCode and setServiceName must be called before the view is created,
 * since onViewCreated reads both. Request observers are kept in disposables for onDestroyView.
 */
package ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.home.incentive_usages;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.Single;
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
import ir.nortetec.ecareapp.ui.enums.PackageCategory;
import ir.nortetec.ecareapp.ui.adapter.packages_adapter.GenericBuyPackageAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import io.reactivex.observers.DisposableSingleObserver;
import ir.nortetec.ecareapp.data.model.operator_service.AllPackagesResult;
import ir.nortetec.ecareapp.ui.activity.BaseActivity;
import ir.nortetec.ecareapp.ui.fragment.ConfirmationWithRulesBottomSheet;
import ir.nortetec.ecareapp.ui.widgets.LoadingButton;
import ir.nortetec.ecareapp.ui.widgets.ThreeDotsLoadingButton;

import java.util.ArrayList;

import ir.nortetec.ecareapp.utils.CommonUtils;
import ir.nortetec.ecareapp.utils.AppUtils;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

import ir.nortetec.ecareapp.utils.AnalyticsTracker;
import ir.nortetec.ecareapp.data.api.DataManager;
import ir.nortetec.ecareapp.ui.fragment.BaseFragment;
import ir.nortetec.ecareapp.ui.listener.ActivationListener;
import ir.nortetec.ecareapp.ui.listener.PackageCallback;

public class IncentiveCallsFragment extends BaseFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, ActivationListener, PackageCallback<AllPackagesResult.Result.Data> {
    public static final String TAG = IncentiveCallsFragment.class.getName();
    @BindView(R.id.checkbox_incentive_call_incentive_fragment)
    public CheckBox callCheckBox;
    @BindView(R.id.request_btn_activate_incentive_call_incentive_fragment)
    public LoadingButton activateCall;
    @BindView(R.id.loading_incentive_call_fragment)
    public SpinKitView loading;
    /**
     * Copy of the last loaded list; it stays null until a load succeeds.
     */
    public ArrayList<AllPackagesResult.Result.Data> packages;
    @BindView(R.id.empty_box_iv_incentive)
    public ImageView emptyBoxIv;
    @BindView(R.id.empty_hint_tv_incentive)
    public TextView emptyHint;
    /**
     * Empty until setServiceCode is called. It is used both for the package query and as the
     * number a package is activated on.
     */
    public String serviceCode = "";
    public String serviceName = "";
    public CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Kept so onDestroyView can release the bindings; its unbind throws if it is called a second
     * time.
     */
    public Unbinder unbinder;
    @BindView(R.id.incentive_call_packages_rv)
    public RecyclerView packagesRv;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_incentive_calls, container, false);
        // Binding fills the @BindView fields, and everything below and in onViewCreated depends on
        // them.
        unbinder = ButterKnife.bind(this, view);
        setScreenName(IncentiveCallsFragment.class.getSimpleName());
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        callCheckBox.setOnCheckedChangeListener(this);
        // serviceName starts as "", so this runs only after setServiceName(null). The first
        // character of serviceCode is dropped before the SIM type lookup, so serviceCode must be
        // non-null and, as checked, non-empty.
        if (serviceName == null && serviceCode.length() > 0) {
            serviceName = ((BaseActivity) getActivity()).getSimTypeForMsisdn(serviceCode.substring(1)).name();
        }

        Single<AllPackagesResult> request = CommonUtils.retryWithDelay(2, 2000,
                DataManager.getInstance().getRequestFactory().getIncentivePackages("1", serviceCode));
        Single<AllPackagesResult> single = CommonUtils.applySchedulers(request.subscribeOn(Schedulers.io()), Schedulers.io());
        DisposableSingleObserver<AllPackagesResult> observer = new DisposableSingleObserver<AllPackagesResult>() {
            @Override
            public void onSuccess(AllPackagesResult result) {
                // Both outcomes hide the spinner, so it does not stay on after the load ends.
                loading.setVisibility(View.GONE);
                // The server list is copied into a new ArrayList. An empty list shows the
                // empty-box image and hint in place of rows.
                packages = new ArrayList<>(result.getResult().getData());
                emptyBoxIv.setVisibility(packages.isEmpty() ? View.VISIBLE : View.GONE);
                emptyHint.setVisibility(packages.isEmpty() ? View.VISIBLE : View.GONE);
                // A fresh adapter and layout manager are set on each success. The adapter sends
                // row actions back to this fragment: activation through onActivate and purchase
                // through its PackageCallback methods.
                GenericBuyPackageAdapter adapter = new GenericBuyPackageAdapter(PackageCategory.VOICE, packages);
                adapter.activationListener = IncentiveCallsFragment.this::onActivate;
                adapter.packageCallback = IncentiveCallsFragment.this;
                packagesRv.setLayoutManager(new LinearLayoutManager(getContext()));
                packagesRv.setAdapter(adapter);
            }

            @Override
            public void onError(Throwable e) {
                loading.setVisibility(View.GONE);
                handleError(e);
            }
        };
        single.subscribe(observer);
        disposables.add(observer);
    }

    @Override
    public void onDestroyView() {
        // Unbinding sets every bound view field to null and removes the click listeners, so it
        // comes after the observers have been handed to the activity.
        super.onDestroyView();
        ((BaseActivity) requireActivity()).disposeSubscription(disposables);
        if (unbinder != null)
            unbinder.unbind();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The activate button's clickable and enabled states follow the checkbox, so the incentive
        // call can only be requested once the box is ticked.
        if (isChecked) {
            activateCall.setClickable(true);
            activateCall.setEnabled(true);
        } else {
            activateCall.setClickable(false);
            activateCall.setEnabled(false);
        }
    }

    @Override
    @OnClick({R.id.request_btn_activate_incentive_call_incentive_fragment, R.id.share_hamrahi_call_package_iv})
    public void onClick(View v) {
        if (v.getId() == R.id.request_btn_activate_incentive_call_incentive_fragment) {
            if (callCheckBox.isChecked()) {
                AnalyticsTracker.logEvent("activate_incentive_pack_checkbox");
                activateCall.startLoading();
                // Requests the incentive call with argument "1"; the loading state started above
                // is ended in both callbacks.
                Single<ResultWithOutData> request = CommonUtils.retryWithDelay(2, 2000,
                        DataManager.getInstance().getRequestFactory().activateIncentiveCall("1"));
                Single<ResultWithOutData> single = request.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                DisposableSingleObserver<ResultWithOutData> observer = new DisposableSingleObserver<ResultWithOutData>() {
                    @Override
                    public void onSuccess(ResultWithOutData result) {
                        activateCall.stopLoading();
                        // The snackbar is skipped when the fragment is no longer attached to a
                        // BaseActivity, because getActivity then returns null or another type.
                        if (getActivity() instanceof BaseActivity) ((BaseActivity) getActivity()).showSuccessSnackbar(getString(R.string.incentive_activated));
                    }

                    @Override
                    public void onError(Throwable e) {
                        activateCall.stopLoading();
                        handleError(e);
                    }
                };
                single.subscribe(observer);
                disposables.add(observer);
            } else {
                ((BaseActivity) getActivity()).showErrorSnackbar(getString(R.string.accept_hamrahi_terms_hint));
                activateCall.stopLoading();
            }
        }
    }

    @Override
    public <T> void onPurchaseClicked(T t) {
        // Precondition: the adapter passes an AllPackagesResult.Result.Data; any other type throws
        // ClassCastException here.
        AllPackagesResult.Result.Data data = (AllPackagesResult.Result.Data) t;
        ((BaseActivity) requireActivity()).showLoadingDialog();
        String topupCode = data.getTopupCode();
        String title = data.getTitle();
        long amount = data.getAmount();
        // A one-element array lets the observer change a flag that this method's reference still
        // sees, since a captured local can't be reassigned from an inner class.
        boolean[] isActivated = {false};
        Single<AllPackagesResult> request = CommonUtils.createTopupRequest(topupCode);
        Single<AllPackagesResult> single = CommonUtils.retryWithDelay(2, 2000,
                CommonUtils.applySchedulers(request.subscribeOn(Schedulers.io()), Schedulers.io()));
        TopupObserver observer = new TopupObserver(this, isActivated, title, amount);
        // The observer also receives the number the purchase is for, next to the title, amount and
        // shared flag.
        observer.msisdn = serviceCode;
        single.subscribe(observer);
        disposables.add(observer);
    }

    /** The calls page's "Buy": as the net page's, to the payment choice. */
    public static class TopupObserver extends NetPurchaseObserver {
        public TopupObserver(IncentiveCallsFragment fragment, boolean[] isActivated, String title, long amount) {
            super(fragment, isActivated, title, amount);
        }
    }

    @Override
    public void onActivate(Object item, Object btnGetSms) {
        // Precondition: the adapter passes the row's button as a ThreeDotsLoadingButton and the
        // row's package as Data. The button shows loading while the request runs and is reset on
        // both outcomes.
        ThreeDotsLoadingButton button = (ThreeDotsLoadingButton) btnGetSms;
        AllPackagesResult.Result.Data data = (AllPackagesResult.Result.Data) item;
        ConfirmationWithRulesBottomSheet confirmationWithRulesBottomSheet = ConfirmationWithRulesBottomSheet.newInstance();
        // The sheet is shown before its fields are set. show() commits a fragment transaction,
        // which runs later on the main thread, after this method returns.
        confirmationWithRulesBottomSheet.show(getChildFragmentManager(), "confirmation");
        confirmationWithRulesBottomSheet.packageType = "CALL";
        // For example, with an activate string "Activate" and a title "Gold", the description
        // reads "Activate  Gold", with two spaces.
        confirmationWithRulesBottomSheet.description = getString(R.string.activate) + "  ".concat(data.getTitle());
        confirmationWithRulesBottomSheet.title = getString(R.string.incentive_calls_tab);
        String positiveText = getString(R.string.buy);
        String negativeText = getString(R.string.cancel);
        confirmationWithRulesBottomSheet.positiveText = positiveText;
        confirmationWithRulesBottomSheet.negativeText = negativeText;
        confirmationWithRulesBottomSheet.amount = AppUtils.formatPrice(getContext(), data.getAmount());
        confirmationWithRulesBottomSheet.positiveListener = new ItemCallback<Object>() {
            @Override
            public <P> void onItemClick(P ignored) {
                button.showLoading();
                // Activates by package id on serviceCode after AppUtils.normalizePhoneNumber. The
                // observer goes into disposables so it is disposed with the view.
                disposables.add(DataManager.getInstance().getOperatorService().activatePackage(data.getId(), AppUtils.normalizePhoneNumber(serviceCode))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableSingleObserver<ResultWithOutData>() {
                            @Override
                            public void onSuccess(ResultWithOutData result) {
                                // String.replace swaps every "x" in the package_activated text for
                                // the title. A template "x is active" with title "Gold" gives
                                // "Gold is active", and any other lowercase x in the template is
                                // replaced as well.
                                button.resetButton();
                                ((BaseActivity) requireActivity()).showSuccessSnackbar(getString(R.string.package_activated).replace("x", data.getTitle()));
                            }

                            @Override
                            public void onError(Throwable e) {
                                button.resetButton();
                                handleError(e);
                            }
                        }));
            }
        };
        confirmationWithRulesBottomSheet.negativeListener = new ItemCallback<Object>() {
            @Override
            public <P> void onItemClick(P ignored) {
                // Cancel only closes the sheet; no request is made.
                confirmationWithRulesBottomSheet.dismiss();
            }
        };


    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs the screen view on every resume.
        AnalyticsTracker.logScreenView("incentive_voice", IncentiveCallsFragment.class.getSimpleName());
    }

    /** The number the page lists packages for. */
    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }

    /** The SIM type of that number (null: read from the stored lines). */
    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }
}
