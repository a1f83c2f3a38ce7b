package ir.nortetec.ecareapp.ui.activity.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import g.m.b.b0;

import ir.nortetec.ecareapp.MciApp;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.ClickTracker;
import ir.nortetec.ecareapp.data.model.SimStatusModel;
import ir.nortetec.ecareapp.data.model.auth.LoginData;
import ir.nortetec.ecareapp.data.model.operator_service.DispossessionFormBody;
import ir.nortetec.ecareapp.data.model.operator_service.SimStatusInquiry;
import ir.nortetec.ecareapp.ui.activity.BaseActivity;
import ir.nortetec.ecareapp.ui.adapter.SimCardStatusAdapter;
import ir.nortetec.ecareapp.ui.fragment.DispossessionFormBottomSheet;
import ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.services.DispossessionResponseBottomSheet;
import ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.services.SimCardStatusBottomSheetDialogue;

import java.util.ArrayList;
import java.util.List;

import ir.nortetec.ecareapp.data.api.RequestFactory;
import ir.nortetec.ecareapp.data.api.SimStatusCallable;
import ir.nortetec.ecareapp.ui.activity.services.SimStatusActivity.AclDismissListener;
import ir.nortetec.ecareapp.ui.activity.services.SimStatusActivity.AclSelectListener;
import ir.nortetec.ecareapp.ui.activity.services.SimStatusActivity.DispossessionResponseListener;
import ir.nortetec.ecareapp.ui.activity.services.SimStatusActivity.RefreshSimStatusRunnable;
import ir.nortetec.ecareapp.ui.listener.ActivationListener;
import ir.nortetec.ecareapp.ui.listener.ItemChangeListener;
import ir.nortetec.ecareapp.ui.listener.ItemClickListener;
import ir.nortetec.ecareapp.ui.enums.RulesSource;
import ir.nortetec.ecareapp.ui.service.ServiceType;
import ir.nortetec.ecareapp.utils.AclNumbersBottomSheet;
import ir.nortetec.ecareapp.utils.AnalyticsTracker;
import ir.nortetec.ecareapp.ui.common.ListenableArrayList;
import ir.nortetec.ecareapp.utils.PreferenceStore;
import ir.nortetec.ecareapp.utils.RulesDialog;
import ir.nortetec.ecareapp.utils.DeviceUtils;
import ir.nortetec.ecareapp.data.api.DataManager;
import ir.nortetec.ecareapp.utils.CommonUtils;
import androidx.fragment.app.FragmentTransaction;

/**
 * Shows Activation status of sim cards as a list
 */

public class SimStatusActivity extends BaseActivity
        implements ActivationListener, b0.m_2, ItemClickListener, ItemChangeListener, ListenableArrayList.ListChangeListener {


    // View Binding for Butter Knife
    @BindView(R.id.toolbar_title_tv)
    public TextView toolbarTitle;
    @BindView(R.id.status_list_rv_sim_status_activity)
    public RecyclerView simListRv;
    // Constants
    public static final String TAG = SimStatusActivity.class.getSimpleName();
    // Members
    public Unbinder unbinder;
    public SimCardStatusAdapter adapter;
    /**
     * The list is constructed with this activity, which implements
     * ListenableArrayList.ListChangeListener. The onItemAdded and onItemRemoved callbacks below
     * are empty, so adding rows has no side effect here.
     */
    public ArrayList<SimStatusModel> simStatusList = new ListenableArrayList<>(this);
    public k.b.t.a disposables = new k.b.t.a();
    public BroadcastReceiver receiver;
    public ArrayList<LoginData.Result.Data.Acl> aclList = new ArrayList<>();
    public DispossessionFormBody formBody = new DispossessionFormBody();
    public boolean isSimResignDisabled = false;
    /**
     * Read only by showAclSheet. "ALLOWED" and "IN_PROGRESS" each pick a sheet title. Any other
     * value, including the initial empty string, leaves the sheet's own title.
     */
    public String status = "", lastStatus = "";
    public DispossessionFormBottomSheet dispossessionFormBottomSheet;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sim_status);
        applyStatusBarColor();
        // View Binding
        unbinder = ButterKnife.a(this, getWindow().getDecorView());
        // Setting Toolbar Title
        toolbarTitle.setText(getString(R.string.activation_status));
        // The stored ACL list may be null. In that case no rows are added and no adapter is
        // created, but fetchSimStatuses below still runs.
        aclList = (ArrayList<LoginData.Result.Data.Acl>)
                PreferenceStore.getList(MciApp.instance.getApplicationContext(),
                        PreferenceStore.PreferenceKey.ACL, LoginData.Result.Data.Acl.class);
        if (aclList != null)
            for (LoginData.Result.Data.Acl acl : aclList) {
                // Every number starts as "loading". It stays that way until fetchSimStatuses sets
                // the fetched status or "error".
                simStatusList.add
                        (new SimStatusModel(acl.getId(), acl.getMsisdn(), acl.getSimType(), "loading", "loading"));
            }
        if (aclList != null) {
            adapter = new SimCardStatusAdapter(simStatusList, this, this);
            simListRv.setAdapter(adapter);
            CommonUtils.setLinearLayoutManager(1, false, simListRv);
        }

        fetchSimStatuses();
        // The flag only ever goes from false to true. An empty disabled list leaves SIM_RESIGN
        // enabled.
        List <String> result =  MciApp.instance.getConfigResult().getResult().getData().getServicesPage().getDisabled();
        for (String str : result) {
            if(str.equals(ServiceType.SIM_RESIGN.name())) isSimResignDisabled = true;
        }

        // Any non-null intent shows the loading dialog. After 1500 ms it posts a
        // RefreshSimStatusRunnable that holds this activity on the main looper.
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent != null) {
                    showLoadingDialog();
                    new Handler(Looper.getMainLooper()).postDelayed(
                            new RefreshSimStatusRunnable(SimStatusActivity.this)
                            , 1500);
                }
            }
        };
        // Only the "update_sim_status" action reaches the receiver. The same receiver object is
        // unregistered in onDestroy.
        g.r.a.a.a(this).b(receiver, new IntentFilter("update_sim_status"));
        D().b(this);
    }

    @Override
    public void onDestroy() {
        g.r.a.a.a(this).d(receiver);
        if (this.D().l != null)
            this.D().l.remove(this);
        // Disposing pending status requests stops their callbacks from touching the adapter and
        // dialogs after this activity is destroyed.
        if (disposables != null) disposeSubscription(disposables);
        if (unbinder != null) {
            // This clears the bound views and click listeners. A second call throws
            // IllegalStateException, so it must run only once.
            unbinder.a();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Handles clicks on the toolbar back button and the rules button
     *
     * @param view clicked view
     */
    @OnClick({R.id.toolbar_back_iv, R.id.rules_btn_rules_layout})
    public void onClick(View view) {
        // Clicks refused by isClickAllowed are neither logged nor handled.
        if (!isClickAllowed()) return;
        // The log uses the clicked view's id entry name, e.g. "toolbar_back_iv" or
        // "rules_btn_rules_layout", together with TAG.
        AnalyticsTracker.logClick(new ClickTracker(view.getResources().getResourceEntryName(view.getId()), TAG));
        switch (view.getId()) {
            case R.id.toolbar_back_iv:
                onBackPressed();
                break;
            case R.id.rules_btn_rules_layout:
                AnalyticsTracker.logScreenView("SimStatusRulesBottomSheet");
                AnalyticsTracker.logEvent("sim_status_rules");

                final RulesDialog dialog = new RulesDialog(this, RulesSource.RulesType.SIM_STATUS);
                String rules = getString(R.string.html);
                if (!dialog.isShowing()) {
                    dialog.showRules();
                }
                break;
        }
    }

    @Override
    public void onItemClicked(Object item, Object position) {
        // The position must be a boxed Integer within simStatusList's range, because it indexes
        // that list directly.
        int pos = (int) position;
        SimStatusModel simStatusModel = simStatusList.get(pos);
        String acl_id = simStatusModel.getAclId();
        String mobile = simStatusModel.getPhoneNumber();
        String simStatus = simStatusModel.getSimStatus();

        b0 fm = this.D();
        g.m.b.a ft = new g.m.b.a(fm);
        Fragment dialog;
        Bundle bundle = new Bundle();

        dialog = new SimCardStatusBottomSheetDialogue();
        // The whole row model travels in the bundle under "acl_object", so SimStatusModel has to
        // stay Serializable.
        bundle.putSerializable("acl_object", simStatusModel);
        dialog.P0(bundle);

        ft.i(R.anim.slide_in_up, R.anim.slide_out_down, R.anim.slide_in_up, R.anim.slide_out_down);
        ft.h(R.id.container_full_page, dialog);
        ft.d(null);
        ft.e();
    }


    /**
     * Does nothing when aclList is null or empty. The sheet receives a copy of the list, so
     * changes made to the sheet's list do not reach aclList.
     */
    public static void showAclSheet(SimStatusActivity activity) {
        if (activity.aclList != null && !activity.aclList.isEmpty()) {
            AclNumbersBottomSheet aclSheet = new AclNumbersBottomSheet(activity
                    , new ArrayList<>(activity.aclList), DeviceUtils.getCurrentMsisdn(MciApp.instance));
            aclSheet.setOnAclSelectedListener(new AclSelectListener(activity));
            if (activity.status.equals("ALLOWED")) {
                String tvNew = activity.getString(R.string.select_number_for_code);
                aclSheet.titleTv.setText(tvNew);
            }
                else if (activity.status.equals("IN_PROGRESS")) {
                String tvNew = activity.getString(R.string.select_sim_to_unblock);
                aclSheet.titleTv.setText(tvNew);
            }
            aclSheet.setOnDismissListener(new AclDismissListener(activity));
        }
    }

    @Override
    public void onItemAdded(Object item) {
    }

    @Override
    public void onItemRemoved(Object item) {
    }

    /**
     * Fetches the status of every listed sim. On failure, every row becomes "error". On success,
     * acl ids are first re-matched by phone number, then statuses are matched by acl id; in both
     * passes the first match wins. A row with no matching number keeps its old acl id. A row with
     * no status in the response keeps its previous value, e.g. "loading".
     */
    public final void fetchSimStatuses() {

        k.b.t.a disposables = this.disposables;
        RequestFactory requestFactory = DataManager.getInstance().getRequestFactory();

        // Status request with retry, delivered on the main thread
        k.b.m_2 scheduler = k.b.y.a.b;
        k.b.n_2 request = CommonUtils.retryWithDelayOn(2, 2000, CommonUtils.handleErrors(requestFactory,
                k.b.n_2.f(new SimStatusCallable(requestFactory))
                        .o(scheduler)
                        .j(k.b.s.a.a.a())), scheduler)
                .j(k.b.s.a.a.a());
        k.b.w.c_2 observer = new k.b.w.c_2() {
                    @Override
                    public void b(Throwable e) {
                        dismissLoadingDialog();
                        showErrorMessage(e);
                        SimCardStatusAdapter adapter = SimStatusActivity.this.adapter;
                        for (SimStatusModel model : adapter.simStatuses) {
                            model.setSimStatus("error");
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onSuccess(Object result) {
                        SimStatusInquiry inquiry = (SimStatusInquiry) result;
                        dismissLoadingDialog();
                        SimCardStatusAdapter adapter = SimStatusActivity.this.adapter;
                        ArrayList<SimStatusInquiry.Result.Data> statuses = new ArrayList<>(inquiry.getResult().getData());
                        // The ACL list is reread from preferences rather than taken from aclList,
                        // so ids reflect what is stored when the response arrives.
                        ArrayList<LoginData.Result.Data.Acl> acls = (ArrayList<LoginData.Result.Data.Acl>)
                                PreferenceStore.getList(adapter.context, PreferenceStore.PreferenceKey.ACL, LoginData.Result.Data.Acl.class);
                        // Attach the acl id of each listed number
                        for (SimStatusModel model : adapter.simStatuses) {
                            for (LoginData.Result.Data.Acl acl : acls) {
                                if (model.getPhoneNumber().equals(acl.getMsisdn())) {
                                    model.setAclId(acl.getId());
                                    break;
                                }
                            }
                        }
                        // Apply the fetched status to the sim with the same acl id
                        for (SimStatusModel model : adapter.simStatuses) {
                            for (SimStatusInquiry.Result.Data data : statuses) {
                                if (model.getAclId().equals(data.getAclId())) {
                                    model.setSimStatus(data.getStatus());
                                    break;
                                }
                            }
                        }
                        // A single refresh runs after both passes, so rows are redrawn once per
                        // response.
                        adapter.notifyDataSetChanged();
                    }
                };
        request.b(observer);
        // Adding the observer to disposables lets onDestroy cancel a request that is still in
        // flight.
        disposables.c(observer);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void r() {
        D().L();
        D().L();
    }

    /**
     * The bundle keys "dispossession_detail" and "image_id" are shared with showFailureResponse.
     * Only the image differs, and only this variant attaches a DispossessionResponseListener.
     */
    public static void showSuccessResponse(SimStatusActivity activity,String message) {
        FragmentTransaction ft = CommonUtils.animatedTransaction(activity.D(), R.anim.slide_in_up,
                        R.anim.slide_out_down,
                        R.anim.slide_in_up,
                        R.anim.slide_out_down);
        DispossessionResponseBottomSheet dialog;
        String TAG = DispossessionResponseBottomSheet.logTag;
        Bundle bundle = new Bundle();
        dialog = new DispossessionResponseBottomSheet();
        bundle.putString("dispossession_detail", message);
        bundle.putInt("image_id", R.drawable.succesful);
        dialog.P0(bundle);
        ft.h(R.id.container_full_page, dialog);
        ft.d(null);
        ft.k();
        dialog.listener = new DispossessionResponseListener(activity);
    }

    /**
     * Same bundle keys as showSuccessResponse, with the failure image. No response listener is
     * attached here.
     */
    public final void showFailureResponse(String message) {
        b0 fm = this.D();
        g.m.b.a ft = new g.m.b.a(fm);
        DispossessionResponseBottomSheet dialog;
        String TAG = DispossessionResponseBottomSheet.logTag;
        Bundle bundle = new Bundle();
        dialog = new DispossessionResponseBottomSheet();
        bundle.putString("dispossession_detail", message);
        bundle.putInt("image_id", R.drawable.failed_transaction);
        dialog.P0(bundle);
        ft.i(R.anim.slide_in_up,
                R.anim.slide_out_down,
                R.anim.slide_in_up,
                R.anim.slide_out_down);
        ft.h(R.id.container_full_page, dialog);
        ft.d(null);
        ft.e();
    }

}
