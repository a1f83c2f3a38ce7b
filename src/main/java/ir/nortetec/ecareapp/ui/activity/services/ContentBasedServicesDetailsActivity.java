/*
 * Renders the service passed in the "vas_obj" extra and sends its activation request. The activate
 * button goes through the click gate to activate(), which shows a loading dialog and calls the
 * operator service with the service id. The reply is observed on the main thread so it can update
 * the UI. The observer is kept in a CompositeDisposable that onDestroy disposes.
 */
package ir.nortetec.ecareapp.ui.activity.services;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.api.DataManager;
import ir.nortetec.ecareapp.data.model.ResultWithOutData;
import ir.nortetec.ecareapp.data.model.operator_service.VasResult;
import ir.nortetec.ecareapp.ui.activity.BaseActivity;
import ir.nortetec.ecareapp.ui.helper.imageloader.ImageLoader;
import ir.nortetec.ecareapp.utils.AppUtils;

/**
 * One content service (the "vas_obj" extra): name, daily price, short code and description, and
 * its activation. An activated service ends the screen with RESULT_OK.
 */
public class ContentBasedServicesDetailsActivity extends BaseActivity {

    /**
     * Set once from the intent in onCreate; activate reads its service id.
     */
    public VasResult.Result.Data vas;
    public CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content_based_services_details);
        applyStatusBarColor();
        // The extra must be present and be this type; if it is missing, vas is null and the next
        // line throws.
        vas = (VasResult.Result.Data) getIntent().getSerializableExtra("vas_obj");
        ((TextView) findViewById(R.id.toolbar_title_tv)).setText(vas.getServiceName());
        ((TextView) findViewById(R.id.service_name_tv_vas_details)).setText(vas.getServiceName());
        ((TextView) findViewById(R.id.service_cost_tv_vas_details)).setText(getString(R.string.daily)
                .concat(" ").concat(AppUtils.formatPrice(this, vas.getPrice())));
        ((TextView) findViewById(R.id.short_code_tv_vas_details)).setText(vas.getShortcode());
        ((TextView) findViewById(R.id.description_tv_vas_details)).setText(vas.getDescription());
        ImageLoader.loadUrl(this, vas.getImageUrl(), (ImageView) findViewById(R.id.service_iv_vas_details));
        findViewById(R.id.toolbar_back_iv).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.activate_btn_vas_details).setOnClickListener(v -> {
            // Taps the base class gate refuses do not start a second activation.
            if (isClickAllowed()) activate();
        });
    }

    public void activate() {
        showLoadingDialog();
        DisposableSingleObserver<ResultWithOutData> observer = new DisposableSingleObserver<ResultWithOutData>() {
            @Override
            public void onSuccess(ResultWithOutData result) {
                dismissLoadingDialog();
                showSuccessSnackbar(getString(R.string.vas_activated));
                // The screen stays open after success; RESULT_OK reaches the caller when the user
                // leaves.
                setResult(RESULT_OK);
            }

            @Override
            public void onError(Throwable e) {
                dismissLoadingDialog();
                showErrorMessage(e);
            }
        };
        // The request runs on an io thread and its result comes back on the main thread, where the
        // dialog and snackbar are touched.
        DataManager.getInstance().getOperatorService().activateVas(vas.getServiceId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
        // Added after subscribing so onDestroy can dispose a request that is still running.
        disposables.add(observer);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposeSubscription(disposables);
    }
}
