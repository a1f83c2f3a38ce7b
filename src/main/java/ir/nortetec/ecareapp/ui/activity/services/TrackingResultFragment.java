/*
 * Shows the list of phone tracking results and lets the user cancel a running tracking. Each time
 * the view is created, a fresh CompositeDisposable and a local broadcast receiver are set up. The
 * first load runs at once, and every "update_phone_track_list" broadcast runs loadTrackingResult
 * again. A load hides the list and shows the spinner, then either fills the RecyclerView or shows
 * the empty image and text. The adapter calls cancelTracking, whose success reloads the list, and
 * onDestroyView disposes pending requests, unbinds the views and unregisters the receiver, in that
 * order.
 */
package ir.nortetec.ecareapp.ui.activity.services;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.ybq.android.spinkit.SpinKitView;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.model.TrackingResult;
import ir.nortetec.ecareapp.ui.adapter.TrackingAdapter;

import java.util.ArrayList;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import ir.nortetec.ecareapp.data.api.RequestFactory;
import ir.nortetec.ecareapp.data.api.TrackingResultSource;
import android.content.Context;
import android.content.Intent;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import ir.nortetec.ecareapp.data.model.ResultWithOutData;
import ir.nortetec.ecareapp.ui.fragment.BaseRoutingFragment;
import ir.nortetec.ecareapp.helper.LoadingDialog;
import ir.nortetec.ecareapp.data.api.DataManager;
import ir.nortetec.ecareapp.utils.CommonUtils;

public class TrackingResultFragment extends BaseRoutingFragment {

    public static final String TAG = TrackingResultFragment.class.getSimpleName();
    public Unbinder unbinder;

    @BindView(R.id.loading_tracking_fragment)
    public SpinKitView loading;
    @BindView(R.id.empty_box_iv_tracking_result_fragment)
    public ImageView emptyIv;
    @BindView(R.id.no_data_tv_tracking_result_fragment)
    public TextView emptyTv;
    @BindView(R.id.results_rv_tracking_fragment)
    public RecyclerView trackingRv;

    /**
     * Made new in each onCreateView; once disposed in onDestroyView, it also disposes anything
     * added to it afterwards, so it must not be reused for a later view.
     */
    public CompositeDisposable disposables;
    public LoadingDialog loadingDialog;
    /**
     * Set in onViewCreated and unregistered in onDestroyView, so it only listens while a view
     * exists.
     */
    public BroadcastReceiver resultReceiver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(
        LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState){
        View view = inflater
            .inflate(R.layout.fragment_tracking_result, container, false);
        unbinder = ButterKnife.bind(this, view);
        disposables = new CompositeDisposable();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The receiver is registered on the application context, and onDestroyView unregisters it with that
        // same context.
        resultReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Local broadcasts are delivered on the main thread, so the reload may touch the
                // views directly.
                loadTrackingResult();
            }
        };
        LocalBroadcastManager.getInstance(getContext().getApplicationContext()).registerReceiver(
            resultReceiver,
            new IntentFilter("update_phone_track_list")
        );
        loadTrackingResult();
    }

    /**
     * Static helper that takes the fragment explicitly. Both empty-state views always change
     * together, and GONE rather than INVISIBLE makes them give up their space.
     */
    public static void setEmptyViewVisible(TrackingResultFragment fragment, boolean isVisible){
        if(isVisible){
            fragment.emptyIv.setVisibility(View.VISIBLE);
            fragment.emptyTv.setVisibility(View.VISIBLE);
        }else{
            fragment.emptyIv.setVisibility(View.GONE);
            fragment.emptyTv.setVisibility(View.GONE);
        }
    }

    public final void loadTrackingResult() {
        // From here the list stays hidden unless a non-empty history reaches displayTrackingInfo,
        // so an empty or failed load never shows stale rows.
        trackingRv.setVisibility(View.GONE);
        loading.setVisibility(View.VISIBLE);
        RequestFactory requestFactory = DataManager.getInstance().getRequestFactory();
        Scheduler scheduler = Schedulers.io();
        // The source call runs on the io scheduler and is wrapped, innermost first, by
        // applySchedulers, handleErrors, retryWithDelayOn with 2 and 2_000, and applySchedulers
        // again.
        Single request = CommonUtils.applySchedulers(
            CommonUtils.retryWithDelayOn(
                2,
                2_000,
                CommonUtils.handleErrors(
                    requestFactory,
                    CommonUtils.applySchedulers(
                        Single.fromCallable(new TrackingResultSource(requestFactory)
                        ).subscribeOn(scheduler),
                        scheduler
                    )
                ),
                scheduler
            ),
            scheduler
        );
        DisposableSingleObserver observer = new DisposableSingleObserver(){
            @Override
            public void onSuccess(Object o){
                TrackingResult result = (TrackingResult) o;
                loading.setVisibility(View.GONE);

                // There are four outcomes. A non-empty history fills the list. An empty history,
                // or data with neither history nor message, shows the image and text. Data with
                // only a message shows that message without the image. No data at all shows the
                // image and text. For example, a history list of size 0 leaves the spinner and
                // list gone and both empty views visible.
                if(result.getResult().getData() != null){
                    setEmptyViewVisible(TrackingResultFragment.this, false);

                    if(result.getResult().getData().getHistoryResults() != null){
                        if(result.getResult().getData().getHistoryResults().size() > 0){
                            displayTrackingInfo(result.getResult().getData().getHistoryResults());
                        }else{
                            setEmptyViewVisible(TrackingResultFragment.this, true);
                        }
                    }else if(result.getResult()
                        .getData()
                        .getMessage() != null){
                        emptyIv.setVisibility(View.GONE);
                        emptyTv.setVisibility(View.VISIBLE);
                        emptyTv.setText(result.getResult()
                            .getData()
                            .getMessage());
                    }else{
                        setEmptyViewVisible(TrackingResultFragment.this, true);
                    }
                }else{
                    setEmptyViewVisible(TrackingResultFragment.this, true);
                }
            }

            // A new adapter and layout manager are set on every load, so reloaded data replaces
            // the old rows instead of merging with them.
            private void displayTrackingInfo(
                ArrayList<TrackingResult.Result.Data.HistoryResult> trackingResults
            ){
                trackingRv.setVisibility(View.VISIBLE);
                TrackingAdapter adapter = new TrackingAdapter(
                    trackingResults,
                    TrackingResultFragment.this::cancelTracking
                );
                trackingRv.setLayoutManager(new LinearLayoutManager(getContext()));
                trackingRv.setAdapter(adapter);
            }

            @Override
            public void onError(Throwable e){
                loading.setVisibility(View.GONE);
                handleError(e);
                setEmptyViewVisible(TrackingResultFragment.this, true);
                e.printStackTrace();
            }
        };
        request.subscribe(observer);
        // Tracked so that onDestroyView can cancel a request still in flight when the view goes away.
        disposables.add(observer);
    }

    /** The running tracking's cancel button: the tracking stops and the list loads again. */
    public void cancelTracking() {
        DisposableSingleObserver<ResultWithOutData> observer = new DisposableSingleObserver<ResultWithOutData>() {
            @Override
            public void onSuccess(ResultWithOutData result) {
                loadTrackingResult();
            }

            @Override
            public void onError(Throwable e) {
                handleError(e);
            }
        };
        // Unlike the load, this call has no retry or error wrapper. It runs on io and answers on
        // the main thread, and a failure only goes to handleError, leaving the list as it was.
        DataManager.getInstance().getOperatorService().cancelPhoneTracking()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
        disposables.add(observer);
    }

    public void finishActivity() {
        // requireActivity throws IllegalStateException if the fragment is not attached to an
        // activity.
        requireActivity().finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void hideLoadingDialog() {
        try {
            // Cancels only a dialog that exists and is showing; any exception from that is printed
            // and swallowed.
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (disposables != null) {
            // Disposed before unbinding, so callbacks that use the bound views are cancelled
            // before those fields become null.
            disposables.dispose();
            disposables.clear();
        }

        if (unbinder != null) {
            unbinder.unbind();
        }

        if (resultReceiver != null) {
            // getContext still works here, since onDestroyView runs while the fragment is
            // attached.
            LocalBroadcastManager.getInstance(getContext().getApplicationContext())
                .unregisterReceiver(resultReceiver);
        }
    }
}
