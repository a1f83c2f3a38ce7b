/*
 * Shows the wallet screen: the main balance, the last 30 days of transactions, and the entry
 * points for charging the wallet and cashing out. loadWalletBalance and loadTransactions each send
 * a request off the main thread and update the bound views on the main thread. Both run when the
 * view is created, again when a local "updater_after_purchase" broadcast arrives, and again after
 * a cash-out succeeds. Cash-out runs from onClick, through a CashOutDialog given this fragment as
 * its ActivationListener, to onActivate, which sends the refund request. Every request observer is
 * collected in disposables, and the receiver is unregistered in onDestroyView.
 */
package ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.wallet;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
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

import com.github.ybq.android.spinkit.SpinKitView;


import ir.nortetec.ecareapp.MciApp;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.model.payment.TransactionResult;
import ir.nortetec.ecareapp.data.model.wallet.WalletResponse;
import ir.nortetec.ecareapp.data.model.ResultWithOutData;
import ir.nortetec.ecareapp.ui.activity.BaseActivity;
import ir.nortetec.ecareapp.ui.activity.MainActivity;
import ir.nortetec.ecareapp.ui.activity.home_menu.TransactionsActivity;
import ir.nortetec.ecareapp.ui.adapter.WalletTransactionsAdapter;
import ir.nortetec.ecareapp.ui.fragment.payment.ChargeWalletFragment;
import ir.nortetec.ecareapp.ui.fragment.payment.FailedPaymentFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import io.reactivex.observers.DisposableSingleObserver;

import ir.nortetec.ecareapp.utils.AnalyticsTracker;
import ir.nortetec.ecareapp.utils.RulesDialog;
import ir.nortetec.ecareapp.data.api.CashOutRequest;
import ir.nortetec.ecareapp.data.api.DataManager;
import ir.nortetec.ecareapp.data.repository.PaymentRepository;
import ir.nortetec.ecareapp.ui.fragment.BaseRoutingFragment;
import ir.nortetec.ecareapp.helper.CashOutDialog;
import ir.nortetec.ecareapp.ui.listener.ActivationListener;
import ir.nortetec.ecareapp.ui.enums.RulesSource;
import ir.nortetec.ecareapp.utils.AppUtils;
import ir.nortetec.ecareapp.utils.CommonUtils;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.navigation.Navigation;

/**
 * Implements ActivationListener so it can be handed to CashOutDialog; onActivate receives the item
 * id and the value that becomes selectedTimestamp.
 */
public class WalletFragment extends BaseRoutingFragment implements View.OnClickListener, ActivationListener {

    @BindView(R.id.wallet_amount_hint_tv_wallet_fragment)
    public TextView walletAmountTv;
    @BindView(R.id.loading_amount_tv_wallet_fragment)
    public SpinKitView loading;
    @BindView(R.id.recycler_view_wallet_fragment)
    public RecyclerView recyclerView;

    @BindView(R.id.empty_iv_transaction_wallet_fragment)
    public ImageView emptyIv;
    @BindView(R.id.empty_tv_transaction_wallet_fragment)
    public TextView emptyTv;
    @BindView(R.id.transactions_loading_wallet_fragment)
    public SpinKitView transactionsLoading;

    /**
     * Updated from the main balance, and set to 0 when that balance is not positive. Used by
     * the cash-out minimum check and passed to ChargeWalletFragment.
     */
    public long walletAmount;

    /**
     * Created in onViewCreated and removed in onDestroyView; it is null before the view exists,
     * which is why onDestroyView checks it.
     */
    public BroadcastReceiver updateReceiver;
    /**
     * Collects the observers of the balance, transaction and cash-out requests, so onDestroyView
     * can pass them all to BaseActivity.disposeSubscription at once.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    public CashOutDialog cashOutDialog;
    /**
     * Set by onActivate from its itemId argument.
     */
    public String selectedItemId ="";
    /**
     * openFailedPayment parses this as a long, so it must hold digits by then. Only onActivate
     * sets it.
     */
    public String selectedTimestamp ="";
    public long lastRequestTime;

    public static final String TAG = WalletFragment.class.getSimpleName();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = LayoutInflater.from(inflater.getContext()).inflate(R.layout.wallet_fragment, container, false);
        // Fills the @BindView fields and wires the four click targets through
        // WalletFragment_ViewBinding; this must run before onViewCreated touches any bound view.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((MainActivity) getActivity()).bottomNavigationView.setVisibility(View.VISIBLE);
        loadWalletBalance();

        // Reloads both balance and transactions whenever another screen sends the
        // "updater_after_purchase" broadcast locally.
        updateReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(android.content.Context context, Intent intent) {
                // a purchase changed the wallet
                loadWalletBalance();
                loadTransactions();
            }
        };
        // Registered on the application context's LocalBroadcastManager, the same instance
        // onDestroyView unregisters from; the manager holds the receiver, and with it this
        // fragment, until then.
        LocalBroadcastManager.getInstance(getContext().getApplicationContext())
                .registerReceiver(updateReceiver, new IntentFilter("updater_after_purchase"));

        loadTransactions();

        // Raises the balance spinner above its siblings so it is drawn over the amount text while
        // loading.
        loading.bringToFront();
    }

    /**
     * Fetches the balance on an io thread and handles the reply on the main thread, where views
     * may be changed. On success it also opens the charge screen once, if the arguments ask for
     * it.
     */
    public final void loadWalletBalance() {
        Single balanceRequest = CommonUtils.retryWithDelay(2, 2000, DataManager.getInstance().getOperatorService().getWalletBalance())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        DisposableSingleObserver observer = new DisposableSingleObserver() {
            @Override
            public void onError(Throwable e) {
                walletAmountTv.setTextColor(ContextCompat.getColor(requireContext(), R.color.redd));
                // getString needs the fragment attached, hence the isAdded check before the error
                // text is set.
                if (isAdded()) {
                    walletAmountTv.setText(getString(R.string.fetching_remaining_error));
                }
                loading.setVisibility(View.GONE);
                walletAmountTv.setVisibility(View.VISIBLE);
                e.toString();
                handleError(e);
                e.printStackTrace();
            }

            @Override
            public void onSuccess(Object walletResponse) {
                // The observer is raw-typed, so the reply arrives as Object and is cast here.
                WalletResponse response = (WalletResponse) walletResponse;
                response.getStatus().getMessage();
                loading.setVisibility(View.GONE);
                walletAmountTv.setVisibility(View.VISIBLE);
                walletAmountTv.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorText));

                // Only the balance flagged main is used, and the loop stops at the first one. For
                // balances [{main:false, value:900}, {main:true, value:5000}], the text becomes
                // formatPrice(5000) and walletAmount 5000; a main value of 0 or -20 shows and
                // stores 0. If getResult() is null, or no balance is main, neither the text nor
                // walletAmount changes.
                if (response.getResult() != null)
                    if (response.getResult().getData().getBalance() != null) {
                        if (response.getResult().getData().getBalances().size() > 0) {
                            for (WalletResponse.ResultWallet.DataWallet.Balance balance : response.getResult().getData().getBalances()) {
                                if (balance.isMain()) {
                                    if (balance.getValue() > 0) {
                                        walletAmountTv.setText(AppUtils.formatPrice(requireContext(), Long.parseLong(String.valueOf(balance.getValue()))));
                                        walletAmount = Long.parseLong(String.valueOf(balance.getValue()));
                                    } else {
                                        walletAmountTv.setText(AppUtils.formatPrice(requireContext(), 0));
                                        walletAmount = 0;
                                    }
                                    break;
                                }
                            }
                        }
                    } else {
                        walletAmountTv.setText(AppUtils.formatPrice(requireContext(), 0));
                        walletAmount = 0;
                    }

                // Comes after walletAmount is set, so ChargeWalletFragment.newInstance receives
                // the amount just loaded when the screen was opened with "open_charge_wallet"
                // true.
                Bundle arguments = getArguments();
                if (arguments!=null && arguments.getBoolean("open_charge_wallet"))
                    openChargeWallet();
                // opened once: later reloads (a purchase, a cash-out) leave it closed
                if (arguments != null) arguments.remove("open_charge_wallet");
            }
        };
        balanceRequest.subscribe(observer);
        disposables.add(observer);
    }

    /**
     * Static and given the fragment explicitly; it is called from onActivate's error path.
     * selectedTimestamp is parsed as a long and passed through AppUtils.formatPrice, and that text
     * and the reason become FailedPaymentFragment's constructor arguments.
     */
    public static void openFailedPayment(WalletFragment fragment, String reason) {
        AnalyticsTracker.logEvent("NotSuccessfulCashOut");
        AnalyticsTracker.logEvent("unsuccessful_cash_out");

        String date = AppUtils.formatPrice(fragment.requireContext(), Long.parseLong(fragment.selectedTimestamp));
        FailedPaymentFragment failedFragment = new FailedPaymentFragment(date, reason);
        ((MainActivity) fragment.requireActivity()).showFullPageLayout();

        // The failure page replaces whatever sits in container_full_page, once
        // MainActivity.showFullPageLayout has run; addToBackStack lets back return to the wallet.
        FragmentManager manager = fragment.getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.container_full_page, failedFragment);
        transaction.setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_down
                , R.anim.slide_in_up, R.anim.slide_out_down);
        transaction.addToBackStack(null);
        // commitAllowingStateLoss does not throw if the activity has already saved its state,
        // which a late network error can find.
        transaction.commitAllowingStateLoss();
    }

    /**
     * All four clickable views are routed here by WalletFragment_ViewBinding, and
     * BaseActivity.isClickAllowed can reject any click before the switch.
     */
    @Override
    @OnClick()
    public void onClick(View view) {
        if (!((BaseActivity) getActivity()).isClickAllowed()) return;
        Intent intent;

        switch (view.getId()) {
            case R.id.cash_out_btn_wallet_fragment:
                AnalyticsTracker.logClick("cash_out");
                // With refunds disabled in MciApp's config, the service_error text is shown with
                // its "xx" placeholder replaced by the cash_out string.
                if (MciApp.instance.getConfigResult().getResult().getData().getRefund().isRefundEnabled()) {
                    // With a minimum of 10000, a walletAmount of 10000 opens CashOutDialog with
                    // that amount and this listener, while 9999 shows error_in_operation_refund.
                    if (walletAmount >= MciApp.instance.getConfigResult().getResult().getData().getRefund().getMinAmount()) {
                        AnalyticsTracker.logEvent("cash_out");
                        // Kept in a field so onActivate can dismiss it.
                        cashOutDialog = new CashOutDialog(getActivity(), this, walletAmount);
                    } else {
                        showMessage(getString(R.string.error_in_operation_refund));
                        return;
                    }
                } else
                    showMessage(getString(R.string.service_error).replace("xx", getString(R.string.cash_out)));

                break;
            case R.id.increase_balance_btn_wallet_fragment:
                AnalyticsTracker.logClick("increase_wallet");
                // Passes the current walletAmount, which is still 0 until a balance reply has set
                // it.
                openChargeWallet();
                break;
            case R.id.wallet_hint_iv_wallet_fragment:
                AnalyticsTracker.logClick("wallet_info");
                // A new RulesDialog of type WALLET_HINT explains the wallet.
                RulesDialog dialog = new RulesDialog(getContext(), RulesSource.RulesType.WALLET_HINT);
                if (!dialog.isShowing())
                    dialog.showDialog();
                break;

            case R.id.all_transactions_tv_wallet_fragment:
                AnalyticsTracker.logClick("all_transactions_wallet");
                // The full history lives in TransactionsActivity; this screen lists only the last
                // 30 days.
                intent = new Intent(getContext(), TransactionsActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Requests transactions from 30 days ago up to now. Both bounds use the pattern
     * yyyy-MM-dd'T'HH:mm:ss in the device's default time zone, and Locale.US keeps the digits
     * ASCII. The reply shows either the list or the empty state.
     */
    public final void loadTransactions() {
        // Keeps the transactions spinner drawn above the list and the empty views.
        transactionsLoading.bringToFront();
        Calendar calendar = Calendar.getInstance();
        Date currentTime = calendar.getTime();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        String timeParam = dateFormat.format(currentTime);


        // start of the range: 30 days before now
        long lastMonthMillis = calendar.getTime().getTime() - 30L * 24 * 3600 * 1000;
        // The start bound uses the same pattern as timeParam; the 30L factor keeps the product in
        // long arithmetic, since 30*24*3600*1000 = 2,592,000,000 exceeds the int maximum of
        // 2,147,483,647.
        String lastMonthTime = dateFormat.format(new Date(lastMonthMillis));

        // unsubscribeOn(io) moves disposal of the request off the main thread as well.
        Single transactionsRequest = CommonUtils.retryWithDelay(2,2000, DataManager.getInstance().getPaymentRepository().getTransactions(lastMonthTime,timeParam))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        DisposableSingleObserver observer = new DisposableSingleObserver() {
                    @Override
                    public void onSuccess(Object o) {
                        TransactionResult response = (TransactionResult) o;

                        transactionsLoading.setVisibility(View.GONE);
                        ArrayList transactions =
                                new ArrayList<>(response.getResult().getData());

                        // A non-empty list gets a fresh adapter and layout manager on every call,
                        // so a reload replaces the rows rather than appending to them.
                        if (transactions.size() > 0) {
                            recyclerView.setAdapter(new WalletTransactionsAdapter(transactions, getContext()));
                            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                            recyclerView.setVisibility(View.VISIBLE);
                            emptyIv.setVisibility(View.GONE);
                            emptyTv.setVisibility(View.GONE);
                        } else {
                            emptyIv.setVisibility(View.VISIBLE);
                            emptyTv.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure shows the same empty state as an empty list, after handleError
                        // has received the throwable.
                        e.printStackTrace();
                        handleError(e);
                        transactionsLoading.setVisibility(View.GONE);
                        emptyIv.setVisibility(View.VISIBLE);
                        emptyTv.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }
                };
        transactionsRequest.subscribe(observer);
        disposables.add(observer);
    }

    /**
     * Opens ChargeWalletFragment in container_full_page with the current walletAmount and puts it
     * on the back stack. It is called from the increase button and from the balance reply.
     */
    public final void openChargeWallet() {
        ChargeWalletFragment fragment = ChargeWalletFragment.newInstance(walletAmount);

        FragmentManager manager = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        ((MainActivity) getActivity()).showFullPageLayout();
        // The custom animations are set before replace, so they apply to that replace and to its
        // pop from the back stack.
        transaction.setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_down
                , R.anim.slide_in_up, R.anim.slide_out_down);
        transaction.replace(R.id.container_full_page, fragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    /**
     * Runs the cash-out. It stores both arguments, casting each to String, strips serviceName with
     * AppUtils.removeSeparator into selectedTimestamp, closes the dialog, and sends a
     * CashOutRequest built from the repository and that timestamp. Success shows a snackbar and
     * reloads balance and transactions; failure opens the failure page with BaseActivity's message
     * for the error.
     */
    @Override
    public void onActivate(Object itemId, Object serviceName) {
        selectedItemId = (String) itemId;
        selectedTimestamp = AppUtils.removeSeparator((String) serviceName);
        cashOutDialog.dismiss();
        PaymentRepository repository = DataManager.getInstance().getPaymentRepository();
        // Single.fromCallable runs CashOutRequest's call on the io scheduler when subscribed, and
        // the reply returns on the main thread.
        Single refundRequest = CommonUtils.retryWithDelay(2, 2000, Single.fromCallable(new CashOutRequest(repository, selectedTimestamp))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()));
        DisposableSingleObserver<ResultWithOutData> observer = new DisposableSingleObserver<ResultWithOutData>() {
            @Override
            public void onSuccess(ResultWithOutData result) {
                AnalyticsTracker.logEvent("successful_cash_out");
                showSuccessSnackbar(getString(R.string.cash_out_registered));
                loadWalletBalance();
                loadTransactions();
            }

            @Override
            public void onError(Throwable e) {
                openFailedPayment(WalletFragment.this, ((BaseActivity) requireActivity()).getErrorMessage(e));
            }
        };
        refundRequest.subscribe(observer);
        disposables.add(observer);
    }

    /**
     * Back navigates to home_fragment through the view's NavController.
     */
    @Override
    public void onBackPressed() {
        Navigation.findNavController(getView()).navigate(R.id.home_fragment, null, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logged on every resume, not only on the first display.
        AnalyticsTracker.logScreenView("wallet", WalletFragment.class.getSimpleName());
    }

    @Override
    public void onDestroyView() {
        // Pending replies are disposed through BaseActivity so their callbacks do not touch this
        // destroyed view; the receiver is removed from the same application-context manager it was
        // registered with.
        super.onDestroyView();
        if (disposables != null) ((BaseActivity) getActivity()).disposeSubscription(disposables);
        if (updateReceiver != null)
            LocalBroadcastManager.getInstance(getContext().getApplicationContext()).unregisterReceiver(updateReceiver);
    }

}
