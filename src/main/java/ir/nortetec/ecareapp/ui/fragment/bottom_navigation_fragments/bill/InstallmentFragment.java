/*
 * Shows the installment plan for a bill. When the view is created, loadInstallments fetches
 * installment payments off the main thread. If the reported count is "0", loadInstallment asks the
 * service to create installments, and on success fetches again. Otherwise the details fill
 * recyclerView through showInstallments, and the hint, spinner and button are hidden. Both request
 * observers go into the shared disposables, which are handed off in onDestroyView. Between
 * onResume and onPause, a local "updater_after_purchase" broadcast triggers a reload. onClick
 * opens a confirmation sheet or the installment rules dialog.
 */
package ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.bill;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.ybq.android.spinkit.SpinKitView;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.model.operator_service.InstallmentPaymentsResult;
import ir.nortetec.ecareapp.ui.activity.BaseActivity;
import ir.nortetec.ecareapp.ui.adapter.bills_adapters.InstallmentPaymentAdapter;
import ir.nortetec.ecareapp.ui.fragment.ConfirmationBottomSheet;
import ir.nortetec.ecareapp.ui.widgets.LoadingButton;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Stack;

import ir.nortetec.ecareapp.utils.AppUtils;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import ir.nortetec.ecareapp.data.api.RequestFactory;
import ir.nortetec.ecareapp.ui.listener.ItemCallback;
import ir.nortetec.ecareapp.data.model.ResultWithOutData;
import io.reactivex.observers.DisposableSingleObserver;
import ir.nortetec.ecareapp.data.api.DataManager;
import ir.nortetec.ecareapp.data.api.InstallmentRequest;
import ir.nortetec.ecareapp.ui.enums.RulesSource.RulesType;
import ir.nortetec.ecareapp.ui.fragment.BaseFragment;
import ir.nortetec.ecareapp.ui.listener.AclSelectionListener;
import ir.nortetec.ecareapp.utils.RulesDialog;
import ir.nortetec.ecareapp.calendar.PersianDate;
import ir.nortetec.ecareapp.utils.AnalyticsTracker;
import ir.nortetec.ecareapp.utils.CommonUtils;

/**
 * Implements AclSelectionListener only to satisfy the interface; clicks are served by the onClick
 * method below.
 */
public class InstallmentFragment extends BaseFragment implements View.OnClickListener, AclSelectionListener {

    /**
     * log tag
     */
    public static final String TAG = InstallmentFragment.class.getName();
    /**
     * recyclerView in this fragment
     */
    @BindView(R.id.rv_installment_fragment)
    public RecyclerView recyclerView;
    /**
     * installment hint textView
     */
    @BindView(R.id.installment_hint_tv_installment_fragment)
    public TextView installmentHintTv;
    /**
     * installment button
     */
    @BindView(R.id.installment_btn_installment_fragment)
    public LoadingButton installmentBtn;
    /**
     * Loading indicator shown while installments are loaded.
     */
    @BindView(R.id.loading_sv_installment_fragment)
    public SpinKitView loading;
    /**
     * Hint card view that shows before third of month.
     */
    @BindView(R.id.hint_cv_installment_fragment)
    public CardView hintCv;
    /**
     * Hint that shows before third of month.
     */
    @BindView(R.id.hint_before_third_of_month_installment_fragment)
    public TextView hintTv;

    private Stack<String> monthsText = new Stack<>();
    private ArrayList<String> installmentModel = new ArrayList<>();
    /**
     * Holds the observer of every request started by loadInstallments and loadInstallment,
     * including reloads triggered by the broadcast receiver.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    public InstallmentFragment() {
    }

    @Override
    public void onAclSelected(Object object) {
        //NO OP
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The first fetch starts here, after onCreateView has bound the views, because both result
        // callbacks write to recyclerView, loading, installmentHintTv and installmentBtn.
        loadInstallments();
        setScreenName(InstallmentFragment.class.getSimpleName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = LayoutInflater.from(inflater.getContext()).inflate(R.layout.fragment_installment, container, false);
        // Fills the @BindView fields through the generated InstallmentFragment_ViewBinding. That
        // class also wires the installment and rules buttons to onClick.
        ButterKnife.bind(this, v);
        return v;
    }

    /**
     * Try to load installments from APIs.
     */
    public final void loadInstallments() {
        CompositeDisposable compositeDisposable = disposables;
        // The service call is wrapped by CommonUtils.retryWithDelay, with 2 and 2000 as its
        // arguments, before any scheduling is applied.
        Single single = CommonUtils.retryWithDelay(
                2, 2000,
                DataManager.getInstance().getOperatorService().getInstallmentPayments());
        Scheduler scheduler = Schedulers.io();
        // Work runs on the io scheduler, and results are delivered on the Android main thread, so
        // the callbacks can change views directly.
        Single request = single.subscribeOn(scheduler).unsubscribeOn(scheduler).observeOn(AndroidSchedulers.mainThread());
        DisposableSingleObserver<InstallmentPaymentsResult> observer = new DisposableSingleObserver<InstallmentPaymentsResult>() {
            @Override
            public void onError(Throwable throwable) {
                loading.setVisibility(View.GONE);
                handleError(throwable);
                installmentHintTv.setText(R.string.installment_error);
                throwable.printStackTrace();
            }

            @Override
            public void onSuccess(InstallmentPaymentsResult installmentPaymentModelResult) {
                installmentPaymentModelResult.getResult().getData().getDetails().size();
                // The count is compared as text, so only the exact string "0" takes the path that
                // creates installments; any other value lists the details.
                if (installmentPaymentModelResult.getResult().getData().getInstallmentCount().equals("0")) {
                    loadInstallment();
                } else {
                    installmentHintTv.setVisibility(View.GONE);
                    // The details are copied into a new ArrayList before they reach the adapter.
                    showInstallments(InstallmentFragment.this, new ArrayList<>(installmentPaymentModelResult.getResult().getData().getDetails()));
                    loading.setVisibility(View.GONE);
                    installmentBtn.setVisibility(View.GONE);
                }
            }
        };
        // The observer is itself a Disposable, so adding it after subscribing lets the shared
        // composite cancel the request later.
        request.subscribe(observer);
        compositeDisposable.add(observer);
    }

    /**
     * Show retrieved installments into {@link #recyclerView}.
     *
     * @param fragment The fragment that shows the installments.
     * @param details  A list of retrieved installments.
     */
    public static void showInstallments(InstallmentFragment fragment, ArrayList details) {
        // Each call installs a new layout manager and adapter, so a reload replaces the list
        // instead of appending to it.
        fragment.recyclerView.setLayoutManager(new LinearLayoutManager(fragment.getContext()));
        // The item callback is empty, so tapping a row does nothing in this fragment.
        InstallmentPaymentAdapter adapter = new InstallmentPaymentAdapter(details, item -> {
        });
        fragment.recyclerView.setAdapter(adapter);
    }

    /**
     * Calls the installment service when no installment exists yet.
     */
    private void loadInstallment() {
        CompositeDisposable compositeDisposable = disposables;
        RequestFactory apiClient = DataManager.getInstance().getRequestFactory();
        // InstallmentRequest is used as a Callable, so the request runs only when the chain below
        // is subscribed to.
        Single single = Single.fromCallable(new InstallmentRequest(apiClient));
        Scheduler scheduler = Schedulers.io();
        // Wrapped from the inside out: the Single is subscribed on io, passed through
        // CommonUtils.applySchedulers and CommonUtils.handleErrors with apiClient, then through
        // retryWithDelayOn with 2 and 2000, then through applySchedulers once more.
        Single request = CommonUtils.applySchedulers(
                CommonUtils.retryWithDelayOn(2, 2000,
                        CommonUtils.handleErrors(apiClient, CommonUtils.applySchedulers(single.subscribeOn(scheduler), scheduler)),
                        scheduler),
                scheduler);
        DisposableSingleObserver<ResultWithOutData> observer = new DisposableSingleObserver<ResultWithOutData>() {
            @Override
            public void onSuccess(ResultWithOutData result) {
                // the bill is split now: its installments are listed
                loadInstallments();
            }

            @Override
            public void onError(Throwable e) {
                // On failure, the spinner is hidden and the hint shows the error text;
                // installmentBtn is left as it was.
                loading.setVisibility(View.GONE);
                handleError(e);
                installmentHintTv.setText(R.string.installment_error);
            }
        };
        request.subscribe(observer);
        compositeDisposable.add(observer);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // The shared composite is handed to clearDisposables before super.onDestroyView, while the
        // views that pending callbacks write to still exist.
        clearDisposables(disposables);
        super.onDestroyView();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Get current month text
     *
     * @return Current month text
     */
    public static String getCurrentMonthText(InstallmentFragment fragment) {
        Calendar calendar = Calendar.getInstance();
        PersianDate currentMonthCalendar = new PersianDate(calendar.getTimeInMillis());
        currentMonthCalendar.getMonthName();
        return currentMonthCalendar.getMonthName();
    }

    /**
     * Get previous month text
     *
     * @return Previous month text
     */
    public static String getPreviousMonthText(InstallmentFragment fragment) {
        Calendar calendar = Calendar.getInstance();
        // The month is subtracted on the Gregorian Calendar before conversion. Calendar clamps the
        // day, so on 31 March the value becomes 28 or 29 February before it reaches PersianDate.
        calendar.add(Calendar.MONTH, -1);
        PersianDate prevMonth = new PersianDate(calendar.getTimeInMillis());
        return prevMonth.getMonthName();
    }

    /**
     * Check if current day of month is on or before the third of month
     *
     * @return True if current day of month is on or before the third of month
     */
    public static boolean isBeforeThirdOfMonth(InstallmentFragment fragment) {
        Calendar calendar = Calendar.getInstance();
        PersianDate now = new PersianDate(calendar.getTimeInMillis());
        // Day 1, 2 and 3 return true, matching the on-or-before wording. The day comes from
        // PersianDate, not from the system Calendar.
        return now.day <= 3;
    }

    /**
     * The annotation lists no ids; clicks arrive through the listeners that
     * InstallmentFragment_ViewBinding sets on the installment and rules buttons.
     */
    @OnClick()
    @Override
    public void onClick(View view) {
        // Requires the fragment to be attached to a BaseActivity. When isClickAllowed returns
        // false, the click is dropped without any logging.
        if (((BaseActivity) getActivity()).isClickAllowed()) {
            switch (view.getId()) {
                case R.id.installment_btn_installment_fragment:
                    AnalyticsTracker.logClick("installment");
                    AnalyticsTracker.logScreenView("InstallmentConfirmationBottomSheet");
                    AnalyticsTracker.logScreenView("installment_confirmation");
                    ConfirmationBottomSheet dialog = ConfirmationBottomSheet.newInstance();
                    String positiveButtonTitle = getString(R.string.confirm);
                    String negativeButtonTitle = getString(R.string.cancel);
                    // Texts and listeners are set on the sheet's fields before show is called.
                    dialog.positiveText = positiveButtonTitle;
                    dialog.negativeText = negativeButtonTitle;
                    dialog.description = getString(R.string.installment_hint);

                    // Both sheet buttons only log the choice and dismiss the sheet; neither one
                    // starts a request.
                    dialog.positiveListener = new ItemCallback() {
                        @Override
                        public void onItemClick(Object item) {
                            AnalyticsTracker.logClick("confirm");
                            dialog.dismiss();
                        }
                    };
                    dialog.negativeListener = new ItemCallback() {
                        @Override
                        public void onItemClick(Object item) {
                            AnalyticsTracker.logClick("cancel");
                            dialog.dismiss();
                        }
                    };

                    // The sheet is shown on the parent fragment manager under the tag "confirm".
                    dialog.show(getParentFragmentManager(), "confirm");
                    break;

                case R.id.rules_btn_rules_layout:
                    AnalyticsTracker.logClick("installment_rules");
                    AnalyticsTracker.logScreenView("installment_rules");
                    // A RulesDialog of type INSTALLMENT is built on each click of the rules
                    // button.
                    RulesDialog rulesDialog = new RulesDialog(getContext(), RulesType.INSTALLMENT);
                    getString(R.string.html);
                    if (!rulesDialog.isShowing()) {
                        rulesDialog.isShowing();
                        rulesDialog.showDialog();
                    }

                    break;

            }

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The receiver is registered on the context from getActivity() but removed in onPause via
        // getContext().getApplicationContext(). LocalBroadcastManager is a single instance per process, so
        // both calls reach the same manager.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(updateReceiver, new IntentFilter("updater_after_purchase"));
        AnalyticsTracker.logScreenView("installment");
        AnalyticsTracker.logScreenView(InstallmentFragment.class.getSimpleName());
    }

    /**
     * Every broadcast with this action restarts loadInstallments and adds another observer to
     * disposables. Broadcasts sent while the fragment is paused are not received.
     */
    public BroadcastReceiver updateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            loadInstallments();
        }
    };

    @Override
    public void onPause() {
        super.onPause();
        // Each registration made in onResume is removed here. getContext() must still be non-null
        // at this point in the lifecycle.
        if (updateReceiver != null)
            LocalBroadcastManager.getInstance(getContext().getApplicationContext()).unregisterReceiver(updateReceiver);
    }
}
