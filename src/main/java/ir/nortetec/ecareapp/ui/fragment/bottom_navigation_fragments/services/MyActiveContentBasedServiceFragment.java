/*
 * Lists the user's active content services and lets each one be deactivated. onViewCreated calls
 * loadActiveServices, which fetches the list, copies it into activeServices, and then either shows
 * the empty-state views or sets a new adapter. The adapter gets an ActiveVasDetailsListener. Its
 * click shows the loading dialog, deactivates the service at the given position, and on success
 * loads the list again; the reload's callbacks dismiss the dialog. Every subscription goes into
 * disposables, which are handed to the host in onDestroyView before the view bindings are cleared.
 */
package ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.services;

import android.content.Intent;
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
import butterknife.Unbinder;

import ir.nortetec.ecareapp.utils.CommonUtils;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.ClickTracker;
import ir.nortetec.ecareapp.data.model.operator_service.ActiveVastResult;
import ir.nortetec.ecareapp.ui.activity.BaseActivity;
import ir.nortetec.ecareapp.ui.adapter.ActiveVasServicesAdapter;

import java.util.ArrayList;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;
import ir.nortetec.ecareapp.data.model.ResultWithOutData;

import ir.nortetec.ecareapp.utils.AnalyticsTracker;
import ir.nortetec.ecareapp.data.api.DataManager;
import ir.nortetec.ecareapp.ui.fragment.BaseFragment;
import ir.nortetec.ecareapp.ui.listener.ItemCallback;

public class MyActiveContentBasedServiceFragment extends BaseFragment implements ItemCallback {
    public static final String logTag = MyActiveContentBasedServiceFragment.class.getSimpleName();

    @BindView(R.id.content_based_services_rv_my_active_content_based_services_fragment)
    public RecyclerView servicesRv;
    @BindView(R.id.not_found_active_services_tv_my_active_content_based_service_fragment)
    public TextView notFoundActiveServices;

    @BindView(R.id.empty_box_iv_my_content_based_services)
    public ImageView emptyBoxIv;

    /**
     * Shared with the adapter as the same list object; it is cleared and refilled on each load,
     * and positions reported by the adapter index into it.
     */
    public ArrayList<ActiveVastResult.Result.Data> activeServices;
    public CompositeDisposable disposables = new CompositeDisposable();
    public Unbinder unbinder;

    public MyActiveContentBasedServiceFragment() {
        // Created here so the list exists before any load or click.
        activeServices = new ArrayList<>();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        loadActiveServices();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void loadActiveServices() {
        // retryWithDelay wraps the raw request, and then subscribeOn(io) and observeOn(mainThread)
        // apply, so the callbacks below run on the main thread where they touch views.
        Single<ActiveVastResult> request = CommonUtils.retryWithDelay(2, 2000, DataManager.getInstance().getOperatorService()
                .getActiveVasList())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        DisposableSingleObserver<ActiveVastResult> observer = new DisposableSingleObserver<ActiveVastResult>() {
                    @Override
                    public void onSuccess(ActiveVastResult activeVastResult) {
                        // Contents are replaced in place so that an adapter already holding this
                        // list sees the new data.
                        activeServices.clear();
                        activeServices.addAll(activeVastResult.getResult().getData());
                        activeServices.size();
                        if (activeServices.isEmpty()) {
                            notFoundActiveServices.setVisibility(View.VISIBLE);
                            emptyBoxIv.setVisibility(View.VISIBLE);
                            // When an earlier load set an adapter, it still holds this now-empty
                            // list and must redraw. For example, deactivating the last service
                            // reloads zero items, and the notify clears the rows.
                            if (servicesRv.getAdapter() != null)
                                servicesRv.getAdapter().notifyDataSetChanged();
                        } else {
                            notFoundActiveServices.setVisibility(View.GONE);
                            emptyBoxIv.setVisibility(View.GONE);
                            // A non-empty result always gets a fresh adapter wired to a new
                            // deactivate listener.
                            ActiveVasServicesAdapter activeVasServicesAdapter = new ActiveVasServicesAdapter(activeServices, MyActiveContentBasedServiceFragment.this,
                                    new ActiveVasDetailsListener());
                            servicesRv.setLayoutManager(new LinearLayoutManager(MyActiveContentBasedServiceFragment.this.getActivity()));
                            servicesRv.setAdapter(activeVasServicesAdapter);
                        }
                        // The loading dialog is dismissed only while the fragment is added. The cast
                        // assumes getActivity() is a BaseActivity.
                        if (MyActiveContentBasedServiceFragment.this.isAdded()) {
                            ((BaseActivity) MyActiveContentBasedServiceFragment.this.getActivity()).dismissLoadingDialog();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The dialog is dismissed only while the fragment is attached, the same as
                        // on success.
                        if (MyActiveContentBasedServiceFragment.this.isAdded()) {
                            ((BaseActivity) MyActiveContentBasedServiceFragment.this.getActivity()).dismissLoadingDialog();
                        }
                        e.printStackTrace();
                        handleError(e);
                    }
                };
        request.subscribe(observer);
        disposables.add(observer);
    }

    @Override
    public void onItemClick(Object vas) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_content_based_services, container, false);
        // Kept so onDestroyView can clear the bound view fields.
        unbinder = ButterKnife.bind(this, view);
        AnalyticsTracker.logScreenView("MyActiveVasPackages");
        AnalyticsTracker.logEvent("my_active_packages");
        AnalyticsTracker.logClick(new ClickTracker("my_active_vas_packages_tab", logTag));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ((BaseActivity) getActivity()).disposeSubscription(disposables);
        // The null check skips unbinding when onCreateView never ran.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /** The row's deactivate button: turns the service at that position off and loads the list again. */
    public class ActiveVasDetailsListener implements ItemCallback {
        /**
         * The adapter passes the row position as an Integer; for example, position 2 deactivates
         * activeServices.get(2). A position beyond the current list throws
         * IndexOutOfBoundsException.
         */
        @Override
        public void onItemClick(Object position) {
            ((BaseActivity) getActivity()).showLoadingDialog();
            Single<ResultWithOutData> request = DataManager.getInstance().getOperatorService()
                    .deactivateVas(activeServices.get((Integer) position).getServiceId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
            DisposableSingleObserver<ResultWithOutData> observer = new DisposableSingleObserver<ResultWithOutData>() {
                @Override
                public void onSuccess(ResultWithOutData result) {
                    // The dialog shown for this call stays up until the reload's own callbacks
                    // dismiss it.
                    loadActiveServices();
                }

                // No reload follows a failure, so the dialog has to be dismissed here.
                @Override
                public void onError(Throwable e) {
                    ((BaseActivity) getActivity()).dismissLoadingDialog();
                    handleError(e);
                }
            };
            request.subscribe(observer);
            disposables.add(observer);
        }
    }
}
