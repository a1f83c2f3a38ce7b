/*
 * Loads the user's bill history in the background when the fragment's view is created, then shows
 * a list, an empty-state layout, or passes the error on. onCreateView inflates the layout and
 * binds the view fields, and onViewCreated builds and subscribes the request whose observer
 * toggles those views. The bound views, the disposables set and the unbinder are shared between
 * these callbacks and are torn down in onDestroyView, so binding must happen before the observer
 * can fire.
 */
package ir.nortetec.ecareapp.ui.fragment.history_details;

import ir.nortetec.ecareapp.ui.adapter.history_details_adapter.BillHistoryDetailsAdapter;
import ir.nortetec.ecareapp.data.model.operator_service.HistoryResults;
import androidx.recyclerview.widget.LinearLayoutManager;
import io.reactivex.observers.DisposableSingleObserver;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.ybq.android.spinkit.SpinKitView;

import ir.nortetec.ecareapp.utils.CommonUtils;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.ui.activity.BaseActivity;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

import io.reactivex.schedulers.Schedulers;

import ir.nortetec.ecareapp.data.api.RequestFactory;
import ir.nortetec.ecareapp.data.api.BillHistoryRequest;
import ir.nortetec.ecareapp.ui.fragment.BaseFragment;
import ir.nortetec.ecareapp.data.api.DataManager;

public class BillHistoryDetailsFragment extends BaseFragment {

    public static final String TAG = BillHistoryDetailsFragment.class.getSimpleName();
    /**
     * Holds the request observer so that the host activity can dispose it when the view goes away.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    @BindView(R.id.rv_bill_history_details_fragment) public RecyclerView recyclerView;
    @BindView(R.id.loading_sv_bill_history_details_fragment) public SpinKitView loading;
    @BindView(R.id.empty_result_ll_bill_history_details_fragment) public LinearLayout emptyResultLL;

    /**
     * Set in onCreateView; the null check in onDestroyView covers a view that was never bound.
     */
    public Unbinder unbinder;

    // Hides the loading indicator and shows the list.
    public static void showList(BillHistoryDetailsFragment fragment) {
        // Any exception, such as one raised after unbind has nulled these fields, is printed and
        // swallowed rather than propagated to the caller.
        try {
            fragment.loading.setVisibility(View.GONE);
            fragment.recyclerView.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // fromCallable defers the history request until subscription, so nothing is sent while the
        // chain is being assembled.
        RequestFactory factory = DataManager.getInstance().getRequestFactory();
        Single<HistoryResults> single = Single.fromCallable(new BillHistoryRequest(factory));
        Scheduler scheduler = Schedulers.io();
        // The chain is built inside out: the callable is subscribed on the io scheduler and passed
        // through applySchedulers, then handleErrors with the factory, then retryWithDelayOn with
        // 2 and 2000, then applySchedulers once more.
        Single<HistoryResults> request = CommonUtils.applySchedulers(
                CommonUtils.retryWithDelayOn(2, 2000,
                        CommonUtils.handleErrors(factory, CommonUtils.applySchedulers(single.subscribeOn(scheduler), scheduler)),
                        scheduler),
                scheduler);
        // The observer is also the Disposable kept in disposables, so disposing the set stops it.
        // The rows arrive newest first; an empty history shows the empty state.
        DisposableSingleObserver<HistoryResults> observer = new DisposableSingleObserver<HistoryResults>() {
            @Override
            public void onSuccess(HistoryResults result) {
                showList(BillHistoryDetailsFragment.this);
                // A null list and an empty list both end here, so either case shows the
                // empty-state layout.
                if (result.getResult().getData() == null || result.getResult().getData().isEmpty()) {
                    emptyResultLL.setVisibility(View.VISIBLE);
                } else {
                    // The layout manager and adapter are attached only when rows exist; for an
                    // empty result showList has still made the RecyclerView visible, but it has no
                    // adapter.
                    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                    recyclerView.setAdapter(new BillHistoryDetailsAdapter(result.getResult().getData()));
                }
            }

            @Override
            public void onError(Throwable e) {
                // Only the spinner is hidden here; BaseFragment's handleError receives the
                // throwable.
                loading.setVisibility(View.GONE);
                handleError(e);
            }
        };
        // Adding after subscribe still lets a later dispose of the set cancel a request that has
        // not yet returned.
        request.subscribe(observer);
        disposables.add(observer);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View inflate = inflater.inflate(R.layout.fragment_bill_history_details, container, false);
        // The returned unbinder is kept so the same fields can be released in onDestroyView.
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onDestroyView() {
        // The cast assumes the host is a BaseActivity; disposal runs before unbind so that no
        // callback is pending when the fields are cleared.
        super.onDestroyView();
        ((BaseActivity) getActivity()).disposeSubscription(disposables);
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
