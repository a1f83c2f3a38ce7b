/*
 * Loads the user's charge history in the background when the fragment's view is created. It then
 * shows a list, shows an empty-box image with a not-found text, or passes the error on.
 * onCreateView inflates and binds the views, and onViewCreated subscribes an observer that hides
 * the spinner and reveals either the list or the empty views. The disposables set and the unbinder
 * are released together in onDestroy, after the views they touch were bound.
 */
package ir.nortetec.ecareapp.ui.fragment.history_details;

import ir.nortetec.ecareapp.ui.adapter.history_details_adapter.ChargeHistoryDetailsAdapter;
import ir.nortetec.ecareapp.data.model.operator_service.HistoryResults;
import androidx.recyclerview.widget.LinearLayoutManager;
import io.reactivex.observers.DisposableSingleObserver;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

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
import ir.nortetec.ecareapp.data.api.ChargeHistoryRequest;
import ir.nortetec.ecareapp.ui.fragment.BaseFragment;
import ir.nortetec.ecareapp.data.api.DataManager;

public class ChargeHistoryDetailsFragment extends BaseFragment {

    public static final String TAG = ChargeHistoryDetailsFragment.class.getSimpleName();
    /**
     * Receives the request observer so that the host activity can dispose it in onDestroy.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    @BindView(R.id.rv_charge_history_details_fragment) public RecyclerView recyclerView;
    @BindView(R.id.loading_sv_charge_history_details_fragment) public SpinKitView loading;
    @BindView(R.id.empty_box_iv_charge_history_activity) public ImageView emptyIv;
    @BindView(R.id.not_found_tv_charge_history_activity) public TextView noItemTv;
    /**
     * Set in onCreateView and checked for null before unbinding.
     */
    public Unbinder unbinder;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // fromCallable defers the charge history request until subscription.
        RequestFactory factory = DataManager.getInstance().getRequestFactory();
        Single<HistoryResults> single = Single.fromCallable(new ChargeHistoryRequest(factory));
        Scheduler scheduler = Schedulers.io();
        // Built inside out: the callable runs on the io scheduler through applySchedulers, then
        // handleErrors with the factory, retryWithDelayOn with 2 and 2000, and applySchedulers
        // again.
        Single<HistoryResults> request = CommonUtils.applySchedulers(
                CommonUtils.retryWithDelayOn(2, 2000,
                        CommonUtils.handleErrors(factory, CommonUtils.applySchedulers(single.subscribeOn(scheduler), scheduler)),
                        scheduler),
                scheduler);
        // Added to disposables after subscribing, so disposing the set also stops this observer.
        // The rows arrive newest first; an empty history shows the empty state.
        DisposableSingleObserver<HistoryResults> observer = new DisposableSingleObserver<HistoryResults>() {
            @Override
            public void onSuccess(HistoryResults result) {
                // The spinner is hidden first on every success, whichever branch follows.
                loading.setVisibility(View.GONE);
                // A null list is treated the same as an empty one, revealing both the image and
                // the text.
                if (result.getResult().getData() == null || result.getResult().getData().isEmpty()) {
                    emptyIv.setVisibility(View.VISIBLE);
                    noItemTv.setVisibility(View.VISIBLE);
                } else {
                    // The RecyclerView becomes visible only in this branch, so it stays hidden or
                    // unchanged when there are no rows.
                    recyclerView.setVisibility(View.VISIBLE);
                    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                    recyclerView.setAdapter(new ChargeHistoryDetailsAdapter(result.getResult().getData()));
                }
            }

            @Override
            public void onError(Throwable e) {
                // On failure no empty-state view is shown; BaseFragment's handleError receives the
                // throwable.
                loading.setVisibility(View.GONE);
                handleError(e);
            }
        };
        request.subscribe(observer);
        // Because the observer is itself a Disposable, adding it after subscribe still allows a
        // pending request to be cancelled.
        disposables.add(observer);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View inflate = inflater.inflate(R.layout.fragment_history_charge_fragment, container, false);
        // Binding here fills the fields that the observer in onViewCreated later uses.
        unbinder = ButterKnife.bind(this,inflate);
        return inflate;
    }

    @Override
    public void onDestroy() {
        // Teardown happens in onDestroy; the cast requires the host to be a BaseActivity, and
        // disposal precedes unbind.
        super.onDestroy();
        ((BaseActivity) getActivity()).disposeSubscription(disposables);
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
