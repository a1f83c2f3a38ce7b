/*
 * Shows the wallet screen as a full bottom-sheet-style fragment and loads the user's wallet
 * transactions for the past 30 days. onViewCreated shows the spinner, formats the two time bounds
 * and requests the transactions on an IO thread. It handles the reply on the main thread by
 * filling the list, showing the empty state, or showing the empty state plus an error. The
 * subscription is kept in disposables until onDestroy hands it to the host BaseActivity. onClick
 * logs every bound tap and forwards only the close icon and the background to the base class.
 */
package ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.simple_wallet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.ybq.android.spinkit.SpinKitView;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.model.payment.TransactionResult;
import ir.nortetec.ecareapp.ui.adapter.WalletTransactionsAdapter;
import io.reactivex.observers.DisposableSingleObserver;
import androidx.recyclerview.widget.LinearLayoutManager;
import java.util.ArrayList;
import ir.nortetec.ecareapp.data.ClickTracker;
import ir.nortetec.ecareapp.ui.activity.BaseActivity;
import ir.nortetec.ecareapp.ui.fragment.BaseFullBottomSheetStyleFragment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;


import ir.nortetec.ecareapp.utils.AnalyticsTracker;
import ir.nortetec.ecareapp.data.api.DataManager;
import ir.nortetec.ecareapp.ui.fragment.GlobalLayoutListener;
import ir.nortetec.ecareapp.utils.CommonUtils;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class SimpleWalletFragment extends BaseFullBottomSheetStyleFragment implements View.OnClickListener {

    /**
     * The full class name, used as the screen name in click logs.
     */
    public static final String TAG = SimpleWalletFragment.class.getName();
    @BindView(R.id.rv_simple_wallet_fragment)
    public RecyclerView recyclerView;
    @BindView(R.id.loading_transactions_sv_simple_wallet_fragment)
    public SpinKitView loadingView;
    @BindView(R.id.empty_iv_simple_wallet_fragment)
    public ImageView emptyIv;
    @BindView(R.id.empty_tv_simple_wallet_fragment)
    public TextView emptyTv;
    /**
     * Holds the transaction subscription so onDestroy can dispose it when the view goes away.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(inflater.getContext()).inflate(R.layout.fragment_simple_wallet, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The layout listener is registered with this fragment and its root view before any data
        // arrives.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(this, view));

        // The spinner is shown before the request so it covers the whole wait; both callbacks hide
        // it again.
        loadingView.setVisibility(View.VISIBLE);
        Calendar calendar = Calendar.getInstance();
        Date date = calendar.getTime();
        // Locale.US keeps the digits ASCII whatever the device locale, and the pattern carries no
        // zone, so both bounds are in the device's default time zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        // toDateTime is the current moment; fromDateTime subtracts 2592000000 ms, which is 30 × 24
        // × 3600 × 1000, so the window spans 30 days of 24 hours each.
        String toDateTime = simpleDateFormat.format(date);
        // transactions of the last 30 days
        String fromDateTime = simpleDateFormat.format(new Date(calendar.getTime().getTime() - 2592000000L));
        // Work runs on the IO scheduler and results arrive on the main thread, which the callbacks
        // need because they change views directly.
        Single<TransactionResult> transactions = CommonUtils.retryWithDelay(2, 2000, DataManager.getInstance().getOperatorService().getTransactions(fromDateTime, toDateTime))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        DisposableSingleObserver<TransactionResult> walletTransactionsObserver = new DisposableSingleObserver<TransactionResult>() {
            @Override
            public void onSuccess(TransactionResult result) {
                loadingView.setVisibility(View.GONE);
                // The data list is copied into a new ArrayList before it reaches the adapter. An
                // empty list shows the empty image and text instead, and the recycler view then
                // gets no layout manager or adapter.
                ArrayList<TransactionResult.Result.Data> transactions = new ArrayList<>(result.getResult().getData());
                if (transactions.isEmpty()) {
                    emptyIv.setVisibility(View.VISIBLE);
                    emptyTv.setVisibility(View.VISIBLE);
                } else {
                    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                    recyclerView.setAdapter(new WalletTransactionsAdapter(transactions, getContext()));
                }
            }

            // Any failure hides the spinner, shows the same empty state as an empty result, and
            // passes the cause to the inherited showError.
            @Override
            public void onError(Throwable e) {
                loadingView.setVisibility(View.GONE);
                emptyIv.setVisibility(View.VISIBLE);
                emptyTv.setVisibility(View.VISIBLE);
                showError(e);
            }
        };
        // subscribe starts the request right away; the observer itself is the handle that can
        // later be disposed.
        transactions.subscribe(walletTransactionsObserver);
        // Adding the observer to the composite is what lets onDestroy cancel a request still in flight.
        disposables.add(walletTransactionsObserver);
    }

    /**
     * All three ids are logged with TAG, but only the close icon and the transparent background
     * reach super.onClick, so a tap on the increase-wallet button is only recorded.
     */
    @OnClick({R.id.increase_wallet_btn_simple_wallet_fragment, R.id.closeIv, R.id.transparent_background_all_full_bottom_sheet_style_fragments})
    @Override
    public void onClick(View view) {
        AnalyticsTracker.logClick(
                new ClickTracker(
                        view.getResources().getResourceEntryName(view.getId()),
                        TAG));
        int i = view.getId();
        if (i == R.id.closeIv || i == R.id.transparent_background_all_full_bottom_sheet_style_fragments) {
            super.onClick(view);
        }
    }

    /**
     * The host must be a BaseActivity, or the cast throws. super.onDestroy() runs before the subscription
     * is disposed.
     */
    @Override
    public void onDestroy() {
        // disposeSubscription on the host receives the whole composite, which holds the
        // transaction observer added in onViewCreated.
        super.onDestroy();
        ((BaseActivity) getActivity()).disposeSubscription(disposables);
    }
}
