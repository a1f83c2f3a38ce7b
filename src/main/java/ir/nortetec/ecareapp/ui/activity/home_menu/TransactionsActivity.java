/*
 * Lists the user's transactions from the last 90 days. onCreate binds the views, shows a spinner
 * and requests transactions between two formatted timestamps. The main-thread callback hides the
 * spinner and then either fills the RecyclerView with a TransactionAdapter or shows the empty
 * image and text. Those empty views also appear, with an error message, when the request fails.
 */
package ir.nortetec.ecareapp.ui.activity.home_menu;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.github.ybq.android.spinkit.SpinKitView;

import ir.nortetec.ecareapp.utils.AppUtils;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.model.payment.TransactionResult;
import ir.nortetec.ecareapp.ui.adapter.TransactionAdapter;
import io.reactivex.observers.DisposableSingleObserver;
import androidx.recyclerview.widget.LinearLayoutManager;
import java.util.ArrayList;
import ir.nortetec.ecareapp.ui.activity.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import io.reactivex.disposables.CompositeDisposable;

import ir.nortetec.ecareapp.data.api.DataManager;
import ir.nortetec.ecareapp.utils.AnalyticsTracker;
import ir.nortetec.ecareapp.utils.CommonUtils;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class TransactionsActivity extends BaseActivity {
    public static final String TAG = MenuActivity.class.getName();
    public Unbinder unbinder;
    public CompositeDisposable disposables = new CompositeDisposable();
    @BindView(R.id.transaction_rv_transaction_activity)
    public RecyclerView transactionsRv;
    @BindView(R.id.toolbar_title_tv)
    public TextView toolbarTitle;
    @BindView(R.id.empty_iv_transaction_activity)
    public ImageView emptyIv;
    @BindView(R.id.empty_tv_transaction_activity)
    public TextView emptyTv;
    @BindView(R.id.loading_transactions_activity)
    public SpinKitView loadingView;

    @OnClick({R.id.toolbar_back_iv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_back_iv:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transactions);
        applyStatusBarColor();
        unbinder = ButterKnife.bind(this, getWindow().getDecorView());
        loadingView.setVisibility(View.VISIBLE);
        Date date;
        Calendar cal = Calendar.getInstance();
        date = cal.getTime();
        // Locale.US keeps the digits ASCII whatever the device language; both timestamps use the
        // device's default time zone, since neither the calendar nor the formatter sets one.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        String now = sdf.format(date);
        // 90 days in milliseconds before now
        long timeLong = cal.getTime().getTime() - 7776000000L;
        // The start of the window: now minus 90 days, formatted like now and passed before it to
        // getTransactions.
        String myDate = sdf.format(new Date(timeLong));

        DisposableSingleObserver<TransactionResult> callback = new DisposableSingleObserver<TransactionResult>() {
            @Override
            public void onSuccess(TransactionResult result) {
                loadingView.setVisibility(View.GONE);
                // The data is copied into a new list for the adapter; on an empty result only the
                // empty views are shown and the RecyclerView gets no adapter.
                ArrayList<TransactionResult.Result.Data> transactions = new ArrayList<>(result.getResult().getData());
                if (transactions.isEmpty()) {
                    emptyIv.setVisibility(View.VISIBLE);
                    emptyTv.setVisibility(View.VISIBLE);
                } else {
                    transactionsRv.setLayoutManager(new LinearLayoutManager(TransactionsActivity.this));
                    transactionsRv.setAdapter(new TransactionAdapter(transactions, TransactionsActivity.this));
                }
            }

            @Override
            public void onError(Throwable e) {
                // The empty views double as the failure state, so the screen does not end with a
                // blank area once the spinner is hidden.
                loadingView.setVisibility(View.GONE);
                emptyIv.setVisibility(View.VISIBLE);
                emptyTv.setVisibility(View.VISIBLE);
                showErrorMessage(e);
            }
        };
        // unsubscribeOn(Schedulers.io()) moves disposal of the upstream onto an IO thread, while
        // observeOn keeps the callbacks on the main thread where they change views.
        CommonUtils.retryWithDelay(2, 2000, DataManager.getInstance().getOperatorService().getTransactions(myDate, now)).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
        // Tracked so the dispose in onDestroy stops the callback before unbind nulls the views it
        // touches.
        disposables.add(callback);
        toolbarTitle.setText(getString(R.string.transactions));

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logged on every resume, not only on creation, so coming back to the screen counts as
        // another view.
        AnalyticsTracker.logScreenView("transactions", TransactionsActivity.class.getSimpleName());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposeSubscription(disposables);
        unbinder.unbind();
    }
}
