/*
 * Reads the category from the launching intent and runs one VasSearchCall for it on the io
 * scheduler, wrapped by CommonUtils error handling and retryWithDelayOn. VasSearchObserver fills
 * the adapter when the answer arrives and hides the spinner on an answer or an error. The list's
 * layout manager and adapter are set only then. Choosing a result opens
 * ContentBasedServicesDetailsActivity with request code 2000, and a RESULT_OK from it becomes this
 * activity's own result.
 */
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

import androidx.recyclerview.widget.LinearLayoutManager;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import ir.nortetec.ecareapp.data.api.DataManager;
import ir.nortetec.ecareapp.data.api.RequestFactory;
import ir.nortetec.ecareapp.data.api.VasSearchCall;
import ir.nortetec.ecareapp.ui.listener.AclSelectionListener;
import ir.nortetec.ecareapp.utils.CommonUtils;


/**
 * Lists content services found for the category passed in the "search_category" extra. Taps on
 * results come back through onAclSelected.
 */
public class SearchResultActivity extends BaseActivity implements AclSelectionListener {
    public static final String CLASS_NAME = SearchResultActivity.class.getName();
    /**
     * The activity passes itself to the adapter as the selection listener.
     */
    public VasServiceAdapter vasAdapter = new VasServiceAdapter(this);
    public CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Read once in onCreate; null when the extra was not given.
     */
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
    public void onAclSelected(Object object)
    {
        // The cast requires the selected object to be a VasResult.Result.Data; anything else
        // throws ClassCastException.
        VasResult.Result.Data vas = (VasResult.Result.Data) object;
        vas.getServiceName();
        Intent intent = new Intent(this, ContentBasedServicesDetailsActivity.class);
        // The whole item goes into the intent, so Data must be a type putExtra accepts, such as
        // Parcelable or Serializable.
        intent.putExtra("vas_obj", vas);
        startActivityForResult(intent, 2000);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Code 2000 matches the detail request; only RESULT_OK is passed on, and the caller
        // receives it when this activity finishes.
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
        if (isClickAllowed())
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
        applyStatusBarColor();
        ButterKnife.bind(this, getWindow().getDecorView());
        // The toolbar title is a fixed string, not a resource.
        toolbarTitleTv.setText("نتایج جستجو");

        searchCategory = getIntent().getStringExtra("search_category");

        RequestFactory repository = DataManager.getInstance().getRequestFactory();
        // fromCallable runs VasSearchCall only when the request is subscribed, and subscribeOn
        // puts that run on the io scheduler.
        Single<VasResult> call = Single.fromCallable(new VasSearchCall(repository, searchCategory));
        Scheduler scheduler = Schedulers.io();
        // Results are observed on the main thread because the observer touches views.
        Single<VasResult> request = CommonUtils.retryWithDelayOn(2, 2000,
                CommonUtils.handleErrors(repository, call.subscribeOn(scheduler).observeOn(AndroidSchedulers.mainThread())), scheduler)
                .observeOn(AndroidSchedulers.mainThread());
        VasSearchObserver observer = new VasSearchObserver();
        request.subscribe(observer);
        disposables.add(observer);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The pending search observer is handed to disposeSubscription.
        disposeSubscription(disposables);
    }

    /** Lists the services found, or says that none were. */
    public class VasSearchObserver extends DisposableSingleObserver<VasResult> {
        @Override
        public void onSuccess(VasResult result) {
            searchLoading.setVisibility(View.GONE);
            // Clearing first keeps only this answer in the list; the adapter is attached after it
            // is filled, so no change notification is needed.
            vasAdapter.items.clear();
            vasAdapter.items.addAll(result.getResult().getData());
            // With zero results the not-found text becomes VISIBLE; one or more results hide it.
            resultNotFoundTv.setVisibility(vasAdapter.items.isEmpty() ? View.VISIBLE : View.GONE);
            recyclerView.setLayoutManager(new LinearLayoutManager(SearchResultActivity.this));
            recyclerView.setAdapter(vasAdapter);
        }

        @Override
        public void onError(Throwable e) {
            // On error the list never gets an adapter and stays empty; only the spinner is hidden
            // and the error is shown.
            searchLoading.setVisibility(View.GONE);
            showErrorMessage(e);
        }
    }
}
