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

import k.b.n_2;
import k.b.t.a;

import ir.nortetec.ecareapp.utils.AnalyticsTracker;
import ir.nortetec.ecareapp.data.api.DataManager;
import ir.nortetec.ecareapp.ui.fragment.BaseFragment;
import ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.services.MyActiveContentBasedServiceFragment.ActiveVasDetailsListener;
import ir.nortetec.ecareapp.ui.listener.ItemCallback;

/**
 * Shows the user's active value-added services. When the list is empty, the not-found text and the
 * empty-box image show instead.
 */
public class MyActiveContentBasedServiceFragment extends BaseFragment implements ItemCallback {
    public static final String logTag = MyActiveContentBasedServiceFragment.class.getSimpleName();

    @BindView(R.id.content_based_services_rv_my_active_content_based_services_fragment)
    public RecyclerView servicesRv;
    @BindView(R.id.not_found_active_services_tv_my_active_content_based_service_fragment)
    public TextView notFoundActiveServices;

    @BindView(R.id.empty_box_iv_my_content_based_services)
    public ImageView emptyBoxIv;

    public ArrayList<ActiveVastResult.Result.Data> activeServices;
    public a disposables = new a();
    public Unbinder unbinder;

    /**
     * The list is created once and refilled in place on each response. An adapter already set
     * keeps seeing the same list object.
     */
    public MyActiveContentBasedServiceFragment() {
        activeServices = new ArrayList<>();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The active list is reloaded each time the view is created.
        loadActiveServices();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Requests the active list through retryWithDelay with 2 and 2000. On success it updates the
     * list and views.
     */
    public void loadActiveServices() {
        n_2 request = CommonUtils.retryWithDelay(2, 2000, DataManager.getInstance().getOperatorService()
                .getActiveVasList())
                .o(k.b.y.a.b)
                .j(k.b.s.a.a.a());
        k.b.w.c_2 observer = new k.b.w.c_2() {
                    @Override
                    public void onSuccess(Object o) {
                        ActiveVastResult activeVastResult = (ActiveVastResult) o;
                        // Cleared before addAll so items from an earlier load are not duplicated.
                        activeServices.clear();
                        activeServices.addAll(activeVastResult.getResult().getData());
                        activeServices.size();
                        // On an empty result the existing adapter is only notified. It shares
                        // activeServices, so it now shows zero items.
                        if (activeServices.isEmpty()) {
                            notFoundActiveServices.setVisibility(View.VISIBLE);
                            emptyBoxIv.setVisibility(View.VISIBLE);
                            if (servicesRv.getAdapter() != null)
                                servicesRv.getAdapter().notifyDataSetChanged();
                        } else {
                            notFoundActiveServices.setVisibility(View.GONE);
                            emptyBoxIv.setVisibility(View.GONE);
                            // Each non-empty result sets a new adapter and a new layout manager.
                            ActiveVasServicesAdapter activeVasServicesAdapter = new ActiveVasServicesAdapter(activeServices, MyActiveContentBasedServiceFragment.this,
                                    new ActiveVasDetailsListener(MyActiveContentBasedServiceFragment.this));
                            servicesRv.setLayoutManager(new LinearLayoutManager(MyActiveContentBasedServiceFragment.this.z()));
                            servicesRv.setAdapter(activeVasServicesAdapter);
                        }
                        // The loading dialog is dismissed only when V() holds. The cast assumes
                        // z() is a BaseActivity.
                        if (MyActiveContentBasedServiceFragment.this.V()) {
                            ((BaseActivity) MyActiveContentBasedServiceFragment.this.z()).dismissLoadingDialog();
                        }
                    }

                    @Override
                    public void b(Throwable e) {
                        if (MyActiveContentBasedServiceFragment.this.V()) {
                            ((BaseActivity) MyActiveContentBasedServiceFragment.this.z()).dismissLoadingDialog();
                        }
                        e.printStackTrace();
                        handleError(e);
                    }
                };
        request.b(observer);
        disposables.c(observer);
    }

    @Override
    public void onItemClick(Object vas) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_content_based_services, container, false);
        unbinder = ButterKnife.bind(this, view);
        AnalyticsTracker.logScreenView("MyActiveVasPackages");
        AnalyticsTracker.logEvent("my_active_packages");
        AnalyticsTracker.logClick(new ClickTracker("my_active_vas_packages_tab", logTag));
        return view;
    }

    /**
     * Requests are disposed before unbinding, so a late response cannot reach views that unbind
     * has set to null. unbinder stays null if onCreateView never ran.
     */
    @Override
    public void m0() {
        E = true;
        ((BaseActivity) z()).disposeSubscription(disposables);
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
