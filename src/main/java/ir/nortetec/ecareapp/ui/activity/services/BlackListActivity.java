/*
 * Shows whether the account's numbers (ACL entries) are on the operator's black list and lets one
 * be taken off. onCreate calls loadBlackListStatus, whose observer either shows a "not listed"
 * state or fills a RecyclerView with the stored ACL entries that match the returned records.
 * Picking a row through onAclSelected records selectedAcl and enables the exit button. A click on
 * that button sends removeFromBlackList and, on success, clears inactiveCandidates and loads the
 * list again. Each request observer is added to subscriptions, which onDestroy disposes before the
 * views are unbound.
 */
package ir.nortetec.ecareapp.ui.activity.services;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import ir.nortetec.ecareapp.utils.CommonUtils;

import androidx.core.content.ContextCompat;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.ClickTracker;
import ir.nortetec.ecareapp.data.model.auth.LoginData;
import ir.nortetec.ecareapp.data.model.operator_service.BlackListInquiryResult;
import ir.nortetec.ecareapp.ui.activity.BaseActivity;
import ir.nortetec.ecareapp.ui.adapter.AclAdapter;
import ir.nortetec.ecareapp.ui.widgets.LoadingButton;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import ir.nortetec.ecareapp.data.model.ResultWithOutData;
import io.reactivex.schedulers.Schedulers;

import ir.nortetec.ecareapp.utils.AnalyticsTracker;
import ir.nortetec.ecareapp.utils.PreferenceStore;
import ir.nortetec.ecareapp.utils.RulesDialog;
import ir.nortetec.ecareapp.data.api.RequestFactory;
import ir.nortetec.ecareapp.ui.model.BlackListStatus.BlackListState;
import ir.nortetec.ecareapp.ui.enums.RulesSource.RulesType;
import ir.nortetec.ecareapp.ui.listener.AclSelectionListener;
import ir.nortetec.ecareapp.data.api.DataManager;

public class BlackListActivity extends BaseActivity implements AclSelectionListener {

    @BindView(R.id.toolbar_title_tv) public TextView toolbarTitle;
    @BindView(R.id.black_list_iv_black_list_activity) public ImageView blackListIv;
    @BindView(R.id.black_list_title_tv_black_list_activity) public TextView blackListTitle;
    @BindView(R.id.black_list_description_tv_black_list_activity) public TextView blackListDescription;
    @BindView(R.id.exit_black_list_btn_black_list_activity) public LoadingButton exitBlackListBtn;
    @BindView(R.id.rv_black_list_activity) public RecyclerView recyclerView;
    @BindView(R.id.container_cv_black_list_activity) public CardView container;

    public String TAG = BlackListActivity.class.getName();
    public Unbinder binder;
    /**
     * Holds every request observer from this screen so onDestroy can dispose them together.
     */
    public CompositeDisposable subscriptions = new CompositeDisposable();

    /**
     * Filled from PreferenceStore under PreferenceKey.ACL only when some record is listed.
     */
    public List<LoginData.Result.Data.Acl> aclList;
    /**
     * Despite its name, this collects records whose status is not INACTIVE. loadBlackListStatus
     * appends to it without clearing, so a caller must clear it before loading again, as the
     * removal success handler does.
     */
    public ArrayList<BlackListInquiryResult.Result.Data> inactiveCandidates = new ArrayList<>();
    public AclAdapter aclAdapter;

    /**
     * Set by onAclSelected and read by the exit button click.
     */
    public LoginData.Result.Data.Acl selectedAcl;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_black_list);


        applyStatusBarColor();

        binder = ButterKnife.bind(this, getWindow().getDecorView());

        toolbarTitle.setText(getString(R.string.exit_black_list));
        loadBlackListStatus();

        AnalyticsTracker.logEvent("BlackListService");
        AnalyticsTracker.logScreenView("black_list");
    }

    public final void loadBlackListStatus() {
        // dismissLoadingDialog is called in both onSuccess and onError, so the dialog closes on
        // either outcome.
        showLoadingDialog();
        RequestFactory factory = DataManager.getInstance().getRequestFactory();
        Single request = Single.fromCallable(() -> factory.apiService.getBlackListStatus().blockingGet());
        Scheduler io = Schedulers.io();
        Single inquiry = CommonUtils.retryWithDelayOn(2, 2000,
                CommonUtils.handleErrorsOn(factory, CommonUtils.applySchedulers(request.subscribeOn(io), io), io).observeOn(AndroidSchedulers.mainThread()), io);
        DisposableSingleObserver observer = new DisposableSingleObserver() {
            @Override
            public void onSuccess(Object result) {
                BlackListInquiryResult blackListInquiryResult = (BlackListInquiryResult) result;

                // The response data is copied into a new ArrayList before it is filtered.
                ArrayList<BlackListInquiryResult.Result.Data> dataList = new ArrayList<>(blackListInquiryResult.getResult().getData());

                for (BlackListInquiryResult.Result.Data data : dataList) {
                    if (!data.getStatus().equals(BlackListState.INACTIVE.toString())) {
                        inactiveCandidates.add(data);
                    }
                }

                // An empty list means no record is in a non-INACTIVE state, so the success image
                // and hint are shown and the list card is hidden.
                if (inactiveCandidates.size() == 0) {
                    blackListIv.setImageDrawable(ContextCompat.getDrawable(BlackListActivity.this, R.drawable.succesful));
                    blackListIv.setVisibility(View.VISIBLE);
                    blackListTitle.setText(R.string.not_in_black_list);
                    blackListDescription.setText(R.string.black_list_hint);
                    blackListDescription.setVisibility(View.VISIBLE);
                    container.setVisibility(View.GONE);
                } else {
                    container.setVisibility(View.VISIBLE);
                    aclList = (List) PreferenceStore.getList(
                            BlackListActivity.this,
                            PreferenceStore.PreferenceKey.ACL,
                            LoginData.Result.Data.Acl.class);

                    // Keeps the order of inactiveCandidates, not of aclList, and adds every ACL
                    // entry whose id matches. For example, candidate ids [B, A] and ACL ids [A, B,
                    // C] give [B, A], while an id with no ACL match adds nothing.
                    ArrayList<LoginData.Result.Data.Acl> sortedList = new ArrayList<>();
                    for (int i = 0; i < inactiveCandidates.size(); i++) {

                        for (int j = 0; j < aclList.size(); j++) {
                            if (inactiveCandidates.get(i).getId().equals(aclList.get(j).getId())) {
                                sortedList.add(aclList.get(j));
                            }
                        }
                    }

                    // Starts with an empty selected number, so no row is marked until
                    // onAclSelected sets selectedMsisdn.
                    aclAdapter = new AclAdapter(sortedList, "", BlackListActivity.this, true);
                    recyclerView.setAdapter(aclAdapter);
                    CommonUtils.setLinearLayoutManager(1, false, recyclerView);
                }
                dismissLoadingDialog();
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                showErrorMessage(e);
                // On failure the list card is hidden, whatever it showed before.
                container.setVisibility(View.GONE);

                dismissLoadingDialog();
            }
        };
        inquiry.subscribe(observer);
        subscriptions.add(observer);
    }

    @Override
    public void onAclSelected(Object acl) {
        selectedAcl = (LoginData.Result.Data.Acl) acl;
        selectedAcl.getMsisdn();
        selectedAcl.getId();
        // The adapter is given the number with a leading "0" ("912" becomes "0912");
        // notifyDataSetChanged then redraws the rows with the new selection.
        aclAdapter.selectedMsisdn = "0".concat(selectedAcl.getMsisdn());
        aclAdapter.notifyDataSetChanged();
        // Enabling the button here means selectedAcl has been set before the removal click reads
        // it.
        exitBlackListBtn.setEnabled(true);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes pending requests before the bindings are cleared, so late callbacks do not
        // reach views whose fields are null.
        disposeSubscription(subscriptions);
        if (binder != null) binder.unbind();
    }

    @OnClick({R.id.toolbar_back_iv, R.id.exit_black_list_btn_black_list_activity, R.id.acl_numbers_cv, R.id.rules_btn_rules_layout})
    public void onClick(View view) {
        // isClickAllowed gates all four bound views; an allowed click is logged by its resource
        // entry name before it is handled.
        if (isClickAllowed()) {
            AnalyticsTracker.logClick(new ClickTracker(view.getResources().getResourceEntryName(view.getId()), BlackListActivity.class.getSimpleName()));
            // A click on acl_numbers_cv is logged only, because the switch has no case for it.
            switch (view.getId()) {
                case R.id.rules_btn_rules_layout:
                   RulesDialog rulesDialog = new RulesDialog(this, RulesType.BLACK_LIST);
                   if (!rulesDialog.isShowing()) rulesDialog.showDialog();
                   break;
                case R.id.toolbar_back_iv:
                    onBackPressed();
                    break;
                case R.id.exit_black_list_btn_black_list_activity:
                    // The number is copied to a local so the request lambda uses the selection at
                    // click time, even if selectedAcl changes later.
                    String selectedMsisdn = selectedAcl.getMsisdn();
                    exitBlackListBtn.startLoading();
                    AnalyticsTracker.logEvent("RemoveFromBlackList");
                    AnalyticsTracker.logEvent("remove_from_blacklist");
                    RequestFactory factory = DataManager.getInstance().getRequestFactory();
                    Single request = Single.fromCallable(() -> factory.apiService.removeFromBlackList(selectedMsisdn).blockingGet());
                    Scheduler io = Schedulers.io();
                    // The final observeOn puts the observer on the main thread, where it changes
                    // the button and starts the reload.
                    Single removal = CommonUtils.retryWithDelayOn(2, 2000,
                            CommonUtils.handleErrors(factory, request.subscribeOn(io).observeOn(AndroidSchedulers.mainThread())), io).observeOn(AndroidSchedulers.mainThread());
                    DisposableSingleObserver<ResultWithOutData> observer = new DisposableSingleObserver<ResultWithOutData>() {
                        @Override
                        public void onSuccess(ResultWithOutData result) {
                            // The list is read again, so the number that left it drops out.
                            exitBlackListBtn.stopLoading();
                            // The button stays disabled until a row from the reloaded list is
                            // picked again.
                            exitBlackListBtn.setEnabled(false);
                            inactiveCandidates.clear();
                            loadBlackListStatus();
                        }

                        @Override
                        public void onError(Throwable e) {
                            exitBlackListBtn.stopLoading();
                            showErrorMessage(e);
                        }
                    };
                    removal.subscribe(observer);
                    subscriptions.add(observer);
                    break;
            }
        }
    }
}
