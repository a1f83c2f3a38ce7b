/*
 * Loads the catalogue of value-added services, groups it by category in a list, and opens a
 * details screen for the service the user picks. onCreateView inflates the layout, binds the views
 * and logs analytics. onViewCreated then builds a deferred request that runs off the main thread,
 * wraps it with CommonUtils.handleErrorsOn and CommonUtils.retryWithDelay, and subscribes a
 * VasCategoriesObserver. That observer fills the RecyclerView. The adapter reports a tapped
 * service through onItemClick, which copies it into a VasResult data object and starts
 * ContentBasedServicesDetailsActivity. Every subscription is collected in disposables, which are
 * handed to the host activity when the view is destroyed.
 */
package ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.services;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.ybq.android.spinkit.SpinKitView;

import ir.nortetec.ecareapp.utils.CommonUtils;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.ClickTracker;
import ir.nortetec.ecareapp.data.model.operator_service.TopVasListResult;
import ir.nortetec.ecareapp.data.model.operator_service.VasResult;
import ir.nortetec.ecareapp.ui.activity.BaseActivity;
import ir.nortetec.ecareapp.ui.activity.services.ContentBasedServicesDetailsActivity;

import androidx.recyclerview.widget.LinearLayoutManager;

import io.reactivex.Single;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;
import ir.nortetec.ecareapp.data.ContentBasedServiceList;
import ir.nortetec.ecareapp.ui.adapter.ContentBasedServicesCategoryAdapter;

import java.util.ArrayList;

import ir.nortetec.ecareapp.utils.AnalyticsTracker;
import ir.nortetec.ecareapp.data.api.VasCategoriesCallable;
import ir.nortetec.ecareapp.data.api.RequestFactory;
import ir.nortetec.ecareapp.ui.fragment.BaseFragment;
import ir.nortetec.ecareapp.ui.listener.ItemCallback;
import ir.nortetec.ecareapp.data.api.DataManager;

public class ContentBasedServiceCategoriesFragment extends BaseFragment implements ItemCallback {
    /**
     * Used as the screen label in every click event this fragment logs.
     */
    public static final String className = ContentBasedServiceCategoriesFragment.class.getName();
    @BindView(R.id.service_rv_content_based_service_categories_fragment)
    public RecyclerView serviceCategoriesRv;
    @BindView(R.id.vas_loading_sv_content_based_service_categories_fragment)
    public SpinKitView loadingView;
    /**
     * Holds the catalogue subscription so onDestroyView can pass it to the host activity for
     * disposal.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        RequestFactory requestFactory = DataManager.getInstance().getRequestFactory();
        // fromCallable defers the call, so the callable runs only when the Single is subscribed,
        // and then on the io scheduler set below.
        Single<TopVasListResult> categoriesRequest = Single.fromCallable(new VasCategoriesCallable(requestFactory));
        Scheduler scheduler = Schedulers.io();
        // The callable runs on the io scheduler. The outer observeOn(mainThread) is applied after
        // the error-handling and retry wrappers, so the observer always touches views on the main
        // thread, whichever path produced the result.
        Single<TopVasListResult> request = CommonUtils.retryWithDelay(2, 2000, CommonUtils.handleErrorsOn(requestFactory,
                categoriesRequest.subscribeOn(scheduler).observeOn(AndroidSchedulers.mainThread()), scheduler).observeOn(AndroidSchedulers.mainThread()));
        VasCategoriesObserver observer = new VasCategoriesObserver();
        // Subscribing is what starts the request; adding the observer to disposables lets the host
        // cancel it later.
        request.subscribe(observer);
        disposables.add(observer);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_other_content_based_services, container, false);
        // Fills the @BindView fields; this runs before onViewCreated, so loadingView and
        // serviceCategoriesRv are set when the observer uses them.
        ButterKnife.bind(this, view);
        AnalyticsTracker.logScreenView("VasCategories");

        AnalyticsTracker.logEvent("vas_categories");
        AnalyticsTracker.logClick(new ClickTracker("vas_categories_tab", className));
        return view;
    }

    @Override
    public void onItemClick(Object categorie) {
        // The adapter must pass a DataBean; any other type throws ClassCastException here.
        TopVasListResult.ResultBean.DataBean category = (TopVasListResult.ResultBean.DataBean) categorie;
        category.getServiceName();
        AnalyticsTracker.logClick(new ClickTracker("vas_item_selected", className));
        AnalyticsTracker.logScreenView("ContentBasedServicesDetails");
        AnalyticsTracker.logEvent("vas_details");
        VasResult.Result.Data vas = new VasResult.Result.Data();
        vas.setPrice(category.getPrice());
        vas.setServiceName(category.getServiceName());
        // The id arrives as a string and must parse as a decimal integer; a value such as "12a" or
        // null throws NumberFormatException before the screen opens.
        vas.setServiceId(Integer.parseInt(category.getServiceId()));
        vas.setShortcode(category.getShortcode());
        vas.setImageUrl(category.getImageUrl());
        Intent intent = new Intent(getActivity(), ContentBasedServicesDetailsActivity.class);
        // The copied service travels under the key vas_obj; 2000 is the request code returned with
        // any result.
        intent.putExtra("vas_obj", vas);
        startActivityForResult(intent, 2000);
    }

    /**
     * Pending requests are disposed through the host. The cast assumes getActivity() returns a BaseActivity.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ((BaseActivity) getActivity()).disposeSubscription(disposables);
    }

    /** Shows the catalogue: a header and a row of services for each category, in the order they come. */
    public class VasCategoriesObserver extends DisposableSingleObserver<TopVasListResult> {
        @Override
        public void onSuccess(TopVasListResult result) {
            loadingView.setVisibility(View.GONE);
            ArrayList<ContentBasedServiceList> contentItems = new ArrayList<>();
            ArrayList<TopVasListResult.ResultBean.DataBean> services = null;
            String categoryName = null;
            for (TopVasListResult.ResultBean.DataBean service : result.getResult().getData()) {
                if (!service.getCategoryName().equals(categoryName)) {
                    categoryName = service.getCategoryName();
                    services = new ArrayList<>();
                    contentItems.add(new ContentBasedServiceList(categoryName, service.getCategoryType(), true, false));
                    // The row item holds the same list object that later services of this run are
                    // added to, so it fills after being placed in contentItems.
                    contentItems.add(new ContentBasedServiceList(services, false));
                }
                services.add(service);
            }
            // A new layout manager and adapter are set on each successful load.
            serviceCategoriesRv.setLayoutManager(new LinearLayoutManager(getContext()));
            serviceCategoriesRv.setAdapter(new ContentBasedServicesCategoryAdapter(ContentBasedServiceCategoriesFragment.this, contentItems, getContext()));
        }

        @Override
        public void onError(Throwable e) {
            // The spinner is hidden on failure too, before BaseFragment.handleError deals with the
            // exception.
            loadingView.setVisibility(View.GONE);
            handleError(e);
        }
    }
}
