/*
 * Loads the line's usage records for whichever of three tabs is tapped and shows them in one
 * RecyclerView. Each tab tap resets the list, shows the loading view and starts one request. It
 * first clears the previous request so a late reply from another tab cannot fill the list. load
 * wraps any request with the shared error handling, retry and main-thread delivery, and
 * showRecords decides between the list and the not-found text.
 */
package ir.nortetec.ecareapp.ui.activity.services;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.api.DataManager;
import ir.nortetec.ecareapp.data.api.RequestFactory;
import ir.nortetec.ecareapp.data.model.operator_service.CDRResult;
import ir.nortetec.ecareapp.data.model.operator_service.VoiceCDRResult;
import ir.nortetec.ecareapp.ui.activity.BaseActivity;
import ir.nortetec.ecareapp.ui.adapter.CdrAdapter;
import ir.nortetec.ecareapp.ui.adapter.ConversationDetailsAdapter;
import ir.nortetec.ecareapp.ui.model.CdrType;
import ir.nortetec.ecareapp.utils.CommonUtils;

/**
 * The line's detailed usage records (home menu): calls and text messages (CdrAdapter) or every
 * record (ConversationDetailsAdapter), one tab each; an empty list shows the not-found text.
 */
public class ConversationDetailsActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The three tabs act as a single-choice group through their selected state, set in onClick.
     */
    public TextView callsTab, smsTab, allTab, notFoundTv;
    public RecyclerView recordsRv;
    public View loading;
    /**
     * Holds at most the one request of the current tab, because each tab tap clears it first.
     */
    public CompositeDisposable subscriptions = new CompositeDisposable();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conversation_details);
        ((TextView) findViewById(R.id.toolbar_title_tv)).setText(R.string.cdr_details);
        findViewById(R.id.toolbar_back_iv).setOnClickListener(this);
        callsTab = findViewById(R.id.calls_tab_conversation_details);
        smsTab = findViewById(R.id.sms_tab_conversation_details);
        allTab = findViewById(R.id.all_tab_conversation_details);
        notFoundTv = findViewById(R.id.not_found_tv_conversation_details);
        recordsRv = findViewById(R.id.records_rv_conversation_details);
        loading = findViewById(R.id.loading_conversation_details);
        recordsRv.setLayoutManager(new LinearLayoutManager(this));
        callsTab.setOnClickListener(this);
        smsTab.setOnClickListener(this);
        allTab.setOnClickListener(this);
        // Opens the page on the calls tab by running the same path as a tap on it.
        onClick(callsTab);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.toolbar_back_iv) {
            onBackPressed();
            return;
        }
        // Exactly the tapped tab is selected and the other two are cleared.
        callsTab.setSelected(v == callsTab);
        smsTab.setSelected(v == smsTab);
        allTab.setSelected(v == allTab);
        // Disposes the previous tab's request, so its reply never reaches its observer after
        // another tab is tapped.
        subscriptions.clear();
        // Removes the old tab's rows at once, before the new ones arrive.
        recordsRv.setAdapter(null);
        notFoundTv.setVisibility(View.GONE);
        loading.setVisibility(View.VISIBLE);
        RequestFactory requestFactory = DataManager.getInstance().getRequestFactory();
        if (v == allTab) {
            subscriptions.add(load(requestFactory, requestFactory.apiService.getCdrDetails(), new DisposableSingleObserver<CDRResult>() {
                @Override
                public void onSuccess(CDRResult result) {
                    // A null or empty data list counts as no records, and the adapter is set only
                    // when records exist.
                    if (showRecords(result.getResult().getData() != null && !result.getResult().getData().isEmpty()))
                        recordsRv.setAdapter(new ConversationDetailsAdapter(result.getResult().getData()));
                }

                @Override
                public void onError(Throwable e) {
                    // On error, both the list and the not-found text stay hidden, because the
                    // loading view is the only thing hidden here.
                    loading.setVisibility(View.GONE);
                    showErrorMessage(e);
                }
            }));
        } else {
            // Any tab other than all and sms is treated as calls.
            final CdrType cdrType = v == smsTab ? CdrType.CDR_SMS : CdrType.CDR_CALL;
            // The tab picks the request parameter: "SMS" for the sms tab, "VOICE" for calls; the
            // same cdrType goes to the adapter.
            subscriptions.add(load(requestFactory, requestFactory.apiService.getVoiceCdr(cdrType == CdrType.CDR_SMS ? "SMS" : "VOICE"), new DisposableSingleObserver<VoiceCDRResult>() {
                @Override
                public void onSuccess(VoiceCDRResult result) {
                    if (showRecords(result.getResult().getData() != null && !result.getResult().getData().isEmpty()))
                        recordsRv.setAdapter(new CdrAdapter(result.getResult().getData(), cdrType));
                }

                @Override
                public void onError(Throwable e) {
                    loading.setVisibility(View.GONE);
                    showErrorMessage(e);
                }
            }));
        }
    }

    /**
     * The request is wrapped in order: io subscription, then handleErrors, then retryWithDelay(2,
     * 2000), then delivery on the main thread. The observer it returns is the one passed in, ready
     * to be added to subscriptions.
     */
    public <T> DisposableSingleObserver<T> load(RequestFactory requestFactory, Single<T> request, DisposableSingleObserver<T> observer) {
        return CommonUtils.retryWithDelay(2, 2000, CommonUtils.handleErrors(requestFactory, request.subscribeOn(Schedulers.io())))
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(observer);
    }

    /** Hides the loading; shows the list when there are records, else the not-found text. */
    public boolean showRecords(boolean hasRecords) {
        loading.setVisibility(View.GONE);
        notFoundTv.setVisibility(hasRecords ? View.GONE : View.VISIBLE);
        recordsRv.setVisibility(hasRecords ? View.VISIBLE : View.GONE);
        // Returns its argument so a caller can show the state and decide on the adapter in a
        // single if.
        return hasRecords;
    }

    @Override
    public void onDestroy() {
        // Disposed before super.onDestroy, so no pending reply touches the views while the
        // activity is torn down.
        disposeSubscription(subscriptions);
        super.onDestroy();
    }
}
