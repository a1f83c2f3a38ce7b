package ir.nortetec.ecareapp.ui.activity.services;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.ybq.android.spinkit.SpinKitView;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.model.operator_service.VasResult;
import ir.nortetec.ecareapp.ui.activity.BaseActivity;
import ir.nortetec.ecareapp.ui.adapter.VasServiceAdapter;

import k.b.m_2;
import k.b.n_2;

import ir.nortetec.ecareapp.data.api.RepositoryProvider;
import ir.nortetec.ecareapp.data.api.ServicesRepository;
import ir.nortetec.ecareapp.data.api.VasSearchCall;
import ir.nortetec.ecareapp.ui.listener.ItemClickCallback;
import ir.nortetec.ecareapp.ui.activity.services.SearchResultActivity.VasSearchObserver;
import ir.nortetec.ecareapp.utils.CommonUtils;


/**
 * Lists content services found for the category passed in the "search_category" extra. Taps on
 * results come back through onItemClicked.
 */
public class SearchResultActivity extends BaseActivity implements ItemClickCallback {
    public static final String CLASS_NAME = SearchResultActivity.class.getName();
    public VasServiceAdapter vasAdapter = new VasServiceAdapter(this);
    public k.b.t.a disposables = new k.b.t.a();
    public String searchCategory;
    @BindView(R.id.result_rv_search_result_activity)
    public RecyclerView recyclerView;
    @BindView(R.id.vas_search_loading_search_result_activity)
    public SpinKitView searchLoading;
    @BindView(R.id.vas_result_not_found_tv_search_result_activity)
    public TextView resultNotFoundTv;
    @BindView(R.id.toolbar_title_tv)
    public TextView toolbarTitleTv;

    @Override
    public void onItemClicked(Object object)
    {
        // The adapter is expected to pass VasResult.Result.Data items. Any other type throws
        // ClassCastException here.
        VasResult.Result.Data vas = (VasResult.Result.Data) object;
        vas.getServiceName();
        Intent intent = new Intent(this, ContentBasedServicesDetailsActivity.class);
        intent.putExtra("vas_obj", vas);
        // Request code 2000 must match the check in onActivityResult.
        startActivityForResult(intent, 2000);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // A successful result from the details screen is passed on to this activity's own caller.
        // In every other case the result is left as it was.
        if (requestCode == 2000 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @OnClick(R.id.toolbar_back_iv)
    public void onClick(View view) {
        if (canClick())
        {
            switch (view.getId()) {
                case R.id.toolbar_back_iv:
                    onBackPressed();
                    break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_result);
        setupLayout();
        ButterKnife.bind(this, getWindow().getDecorView());
        toolbarTitleTv.setText("نتایج جستجو");

        // getStringExtra returns null when the extra is missing, and that null is passed on to
        // VasSearchCall.
        searchCategory = getIntent().getStringExtra("search_category");

        ServicesRepository repository = RepositoryProvider.getInstance().getServicesRepository();
        n_2 call = n_2.f(new VasSearchCall(repository, searchCategory));
        m_2 scheduler = k.b.y.a.b;
        n_2 request = CommonUtils.retryWithDelayOn(2, 2000,
                CommonUtils.handleErrors(repository, call.o(scheduler).j(k.b.s.a.a.a())), scheduler)
                .j(k.b.s.a.a.a());
        VasSearchObserver observer = new VasSearchObserver(this);
        request.b(observer);
        // Registering the observer lets onDestroy dispose a search that is still running.
        disposables.c(observer);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposeAll(disposables);
    }
}
