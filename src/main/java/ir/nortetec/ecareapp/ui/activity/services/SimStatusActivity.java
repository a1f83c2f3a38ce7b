/*
 * Lists each number in the stored ACL with its SIM activation status, and lets the user open a
 * status sheet or a dispossession form for a row. onCreate builds one placeholder row per ACL
 * entry. fetchSimStatuses then asks the server for all statuses, matches them to rows by acl id on
 * the main thread, and refreshes the adapter; an "update_sim_status" local broadcast runs that
 * fetch again. Row actions come back through onSimAction, which stacks a
 * SimCardStatusBottomSheetDialogue in container_full_page, and onActivate, which opens the
 * dispossession form. The form is submitted through sendDispossessionRequestObservable, and the
 * answer is shown in a success or failure response sheet. Both request observers are kept in
 * disposables, which onDestroy disposes.
 */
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

import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;
import ir.nortetec.ecareapp.data.model.ResultWithOutData;
import ir.nortetec.ecareapp.ui.widgets.LoadingButton;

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
import ir.nortetec.ecareapp.ui.listener.ActivationListener;
import ir.nortetec.ecareapp.ui.listener.SimActionListener;
import ir.nortetec.ecareapp.ui.listener.SimStatusDispossessionListener;
import ir.nortetec.ecareapp.ui.enums.RulesSource;
import ir.nortetec.ecareapp.ui.service.ServiceType;
import ir.nortetec.ecareapp.utils.AclNumbersBottomSheet;
import ir.nortetec.ecareapp.utils.AnalyticsTracker;
import ir.nortetec.ecareapp.utils.DispossessionHost;
import ir.nortetec.ecareapp.utils.ObservableList;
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
        implements ActivationListener, FragmentManager.OnBackStackChangedListener, SimActionListener, ObservableList.Listener, DispossessionHost {


    // View Binding for Butter Knife
    @BindView(R.id.toolbar_title_tv)
    public TextView toolbarTitle;
    @BindView(R.id.status_list_rv_sim_status_activity)
    public RecyclerView simListRv;
    // Constants
    public static final String TAG = SimStatusActivity.class.getSimpleName();
    // Members
    public Unbinder unbinder;
    /**
     * Set only when the stored ACL list is non-null; while it is null, both fetch callbacks return
     * before touching any row.
     */
    public SimCardStatusAdapter adapter;
    /**
     * The list is constructed with this activity, which implements ObservableList.Listener. The onItemAdded and onItemRemoved callbacks below
     * are empty, so adding rows has no side effect here.
     */
    public ArrayList<SimStatusModel> simStatusList = new ObservableList<>(this);
    /**
     * Holds the status fetch and dispossession observers so onDestroy can dispose them together.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Registered in onCreate and unregistered in onDestroy; the two calls must stay paired.
     */
    public BroadcastReceiver receiver;
    /**
     * Replaced in onCreate by the list read from PreferenceStore, which may be null; a null list
     * leaves the screen with no rows and no adapter.
     */
    public ArrayList<LoginData.Result.Data.Acl> aclList = new ArrayList<>();
    public DispossessionFormBody formBody = new DispossessionFormBody();
    /**
     * Set in onCreate when the config's disabled services include SIM_RESIGN; onActivate then
     * refuses to open the form.
     */
    public boolean isSimResignDisabled = false;
    /**
     * showAclSheet picks the sheet title from status: "ALLOWED" and "IN_PROGRESS" each set their
     * own string, and any other value keeps the sheet's own title.
     */
    public String status = "", lastStatus = "";
    /**
     * Set in onActivate and kept so that both dispossession callbacks can dismiss the form when
     * the answer arrives.
     */
    public DispossessionFormBottomSheet dispossessionFormBottomSheet;
    /** The number whose dispossession form is open. */
    public String dispossessionMsisdn;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind below, which looks the bound views up in
        // the decor view and throws if a required one is missing.
        setContentView(R.layout.activity_sim_status);
        applyStatusBarColor();
        // View Binding
        unbinder = ButterKnife.bind(this, getWindow().getDecorView());
        // Setting Toolbar Title
        toolbarTitle.setText(getString(R.string.activation_status));
        // The cast assumes PreferenceStore.getList returns an ArrayList; a null result is handled
        // below by building neither rows nor adapter.
        aclList = (ArrayList<LoginData.Result.Data.Acl>)
                PreferenceStore.getList(MciApp.instance.getApplicationContext(),
                        PreferenceStore.PreferenceKey.ACL, LoginData.Result.Data.Acl.class);
        if (aclList != null)
            for (LoginData.Result.Data.Acl acl : aclList) {
                // Each ACL entry becomes a row whose last two values start as "loading" until a
                // fetch replaces the status; for example, three stored numbers show three loading
                // rows.
                simStatusList.add
                        (new SimStatusModel(acl.getId(), acl.getMsisdn(), acl.getSimType(), "loading", "loading"));
            }
        if (aclList != null) {
            // The activity is passed twice because it implements the listener interfaces whose
            // methods below handle the row actions.
            adapter = new SimCardStatusAdapter(simStatusList, this, this);
            simListRv.setAdapter(adapter);
            CommonUtils.setLinearLayoutManager(1, false, simListRv);
        }

        // The first fetch runs with the rows built above and without showing the loading dialog;
        // only the broadcast path shows it before fetching.
        fetchSimStatuses();
        // The whole config chain must be non-null here; an empty disabled list leaves
        // isSimResignDisabled false.
        List <String> result =  MciApp.instance.getConfigResult().getResult().getData().getServicesPage().getDisabled();
        for (String str : result) {
            if(str.equals(ServiceType.SIM_RESIGN.name())) isSimResignDisabled = true;
        }

        // Any non-null intent shows the loading dialog. After 1500 ms it posts a
        // refresh of the statuses on the main looper.
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent != null) {
                    showLoadingDialog();
                    // The refresh runs 1500 ms later on the main looper, whichever thread
                    // delivered the broadcast; each broadcast posts its own fetch, so two quick
                    // broadcasts start two fetches.
                    new Handler(Looper.getMainLooper()).postDelayed(
                            SimStatusActivity.this::fetchSimStatuses
                            , 1500);
                }
            }
        };
        // Only local broadcasts with the action "update_sim_status" reach the receiver.
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, new IntentFilter("update_sim_status"));
        getSupportFragmentManager().addOnBackStackChangedListener(this);
    }

    @Override
    public void onDestroy() {
        // Each registration made in onCreate is undone here before the base class is destroyed.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        getSupportFragmentManager().removeOnBackStackChangedListener(this);
        // Disposing drops pending status and dispossession results, so their callbacks do not run
        // against the views unbound just after.
        if (disposables != null) disposeSubscription(disposables);
        if (unbinder != null) {
            unbinder.unbind();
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
        // The base class's isClickAllowed gates both buttons; a refused click is not logged.
        if (!isClickAllowed()) return;
        // The click is logged under the view's resource entry name together with this screen's
        // TAG.
        AnalyticsTracker.logClick(new ClickTracker(view.getResources().getResourceEntryName(view.getId()), TAG));
        switch (view.getId()) {
            case R.id.toolbar_back_iv:
                onBackPressed();
                break;
            case R.id.rules_btn_rules_layout:
                AnalyticsTracker.logScreenView("SimStatusRulesBottomSheet");
                AnalyticsTracker.logEvent("sim_status_rules");

                // A new dialog is built on every click, so the isShowing check only concerns this
                // new instance.
                final RulesDialog dialog = new RulesDialog(this, RulesSource.RulesType.SIM_STATUS);
                String rules = getString(R.string.html);
                if (!dialog.isShowing()) {
                    dialog.showDialog();
                }
                break;
        }
    }

    /** The row's connect / block action: the SIM card status sheet for that row. */
    @Override
    public void onSimAction(String msisdn, int position, String status) {
        // The position must be within simStatusList's range, because it indexes that list directly.
        int pos = position;
        SimStatusModel simStatusModel = simStatusList.get(pos);
        String acl_id = simStatusModel.getAclId();
        String mobile = simStatusModel.getPhoneNumber();
        String simStatus = simStatusModel.getSimStatus();

        FragmentManager fm = this.getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        Fragment dialog;
        Bundle bundle = new Bundle();

        dialog = new SimCardStatusBottomSheetDialogue();
        // The whole row model is passed as a Serializable under "acl_object", so the sheet
        // receives the number, acl id and current status together.
        bundle.putSerializable("acl_object", simStatusModel);
        dialog.setArguments(bundle);

        ft.setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_down, R.anim.slide_in_up, R.anim.slide_out_down);
        // Replacing the content of container_full_page and adding the transaction to the back
        // stack lets back remove the sheet; the same animation pair serves both entering and
        // popping.
        ft.replace(R.id.container_full_page, dialog);
        ft.addToBackStack(null);
        ft.commit();
    }

    /**
     * The row's dispossession action: the ownership dispossession form for that number. A prepaid
     * line's remaining credit is paid back, so its form asks for the bank details too.
     */
    @Override
    public void onActivate(Object msisdn, Object extra) {
        // When SIM_RESIGN is disabled, the method stops here with a snackbar before any form is
        // created.
        if (isSimResignDisabled) {
            showErrorSnackbar(getString(R.string.service_temporary_unavailable));
            return;
        }
        // Stored so that sendDispossessionRequestObservable later submits for this same number.
        dispossessionMsisdn = (String) msisdn;
        // The second argument is true only when getSimTypeForMsisdn returns PREPAID for the
        // number.
        dispossessionFormBottomSheet = new DispossessionFormBottomSheet(this,
                getSimTypeForMsisdn(dispossessionMsisdn) == ir.nortetec.ecareapp.ui.sim.SimType.PREPAID, this);
    }

    /** Sends the filled form; the answer is shown in the response sheet. */
    @Override
    public void sendDispossessionRequestObservable(DispossessionFormBody body, LoadingButton confirmBtn) {
        formBody = body;
        // Both outcomes stop the button's loading state and dismiss the form before a response
        // sheet is shown, so the form does not stay open after an answer.
        DisposableSingleObserver<ResultWithOutData> observer = new DisposableSingleObserver<ResultWithOutData>() {
            @Override
            public void onSuccess(ResultWithOutData result) {
                confirmBtn.stopLoading();
                dispossessionFormBottomSheet.dismiss();
                showSuccessResponse(SimStatusActivity.this, getString(R.string.dispossession_request_registered));
            }

            @Override
            public void onError(Throwable e) {
                confirmBtn.stopLoading();
                dispossessionFormBottomSheet.dismiss();
                showFailureResponse(getErrorMessage(e));
            }
        };
        // The request runs on the io scheduler and is delivered on the main thread, where the
        // button, the form and the fragment manager are touched.
        DataManager.getInstance().getOperatorService().submitDispossession(dispossessionMsisdn, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
        // Added to disposables so that onDestroy disposes it if the answer is still pending.
        disposables.add(observer);
    }


    /**
     * Builds a sheet of the ACL numbers with the device's current number. Picking one runs the
     * same onActivate as a row action, so the SIM_RESIGN check still applies. Nothing happens when
     * the list is null or empty.
     */
    public static void showAclSheet(SimStatusActivity activity) {
        if (activity.aclList != null && !activity.aclList.isEmpty()) {
            AclNumbersBottomSheet aclSheet = new AclNumbersBottomSheet(activity
                    , new ArrayList<>(activity.aclList), DeviceUtils.getCurrentMsisdn(MciApp.instance));
            aclSheet.setOnAclSelectedListener(acl -> activity.onActivate(acl.getMsisdn(), null));
            if (activity.status.equals("ALLOWED")) {
                String tvNew = activity.getString(R.string.select_number_for_code);
                aclSheet.titleTv.setText(tvNew);
            }
                else if (activity.status.equals("IN_PROGRESS")) {
                String tvNew = activity.getString(R.string.select_sim_to_unblock);
                aclSheet.titleTv.setText(tvNew);
            }
            // Dismissing the sheet also dismisses the loading dialog.
            aclSheet.setOnDismissListener(dialog -> activity.dismissLoadingDialog());
        }
    }

    @Override
    public void onItemAdded(Object item) {
    }

    @Override
    public void onItemRemoved(Object item) {
    }

    /**
     * Requests every ACL status in one call and writes the results into the adapter's rows. With
     * no adapter, success only dismisses the dialog, and an error only dismisses it and shows the
     * message.
     */
    public final void fetchSimStatuses() {

        RequestFactory requestFactory = DataManager.getInstance().getRequestFactory();

        // Status request with retry, delivered on the main thread
        Scheduler scheduler = Schedulers.io();
        // The callable runs on io, handleErrors and retryWithDelayOn wrap it using the same io
        // scheduler, and the last observeOn brings the result back to the main thread, where the
        // adapter is changed.
        Single request = CommonUtils.retryWithDelayOn(2, 2000, CommonUtils.handleErrors(requestFactory,
                Single.fromCallable(new SimStatusCallable(requestFactory))
                        .subscribeOn(scheduler)
                        .observeOn(AndroidSchedulers.mainThread())), scheduler)
                .observeOn(AndroidSchedulers.mainThread());
        DisposableSingleObserver observer = new DisposableSingleObserver() {
                    @Override
                    public void onError(Throwable e) {
                        // On failure every row shows "error", including rows already filled by an
                        // earlier fetch.
                        dismissLoadingDialog();
                        showErrorMessage(e);
                        SimCardStatusAdapter adapter = SimStatusActivity.this.adapter;
                        if (adapter == null) return;
                        for (SimStatusModel model : adapter.simStatuses) {
                            model.setSimStatus("error");
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onSuccess(Object result) {
                        // The raw Single delivers Object; the cast relies on SimStatusCallable
                        // producing a SimStatusInquiry.
                        SimStatusInquiry inquiry = (SimStatusInquiry) result;
                        dismissLoadingDialog();
                        SimCardStatusAdapter adapter = SimStatusActivity.this.adapter;
                        if (adapter == null) return;
                        ArrayList<SimStatusInquiry.Result.Data> statuses = new ArrayList<>(inquiry.getResult().getData());
                        // The ACL list is read again from preferences through the adapter's
                        // context instead of reusing aclList; it must be non-null, since the loop
                        // below iterates it.
                        ArrayList<LoginData.Result.Data.Acl> acls = (ArrayList<LoginData.Result.Data.Acl>)
                                PreferenceStore.getList(adapter.context, PreferenceStore.PreferenceKey.ACL, LoginData.Result.Data.Acl.class);
                        // Attach the acl id of each listed number
                        for (SimStatusModel model : adapter.simStatuses) {
                            // The first ACL entry with an equal msisdn wins; a row with no match
                            // keeps the acl id it already had.
                            for (LoginData.Result.Data.Acl acl : acls) {
                                if (model.getPhoneNumber().equals(acl.getMsisdn())) {
                                    model.setAclId(acl.getId());
                                    break;
                                }
                            }
                        }
                        // Apply the fetched status to the sim with the same acl id
                        for (SimStatusModel model : adapter.simStatuses) {
                            // For example, a row with acl id 7 takes the status of the response
                            // item whose acl id is 7. A row with no matching item keeps its
                            // previous value, such as "loading". Every row's acl id must be
                            // non-null for the equals call.
                            for (SimStatusInquiry.Result.Data data : statuses) {
                                if (model.getAclId().equals(data.getAclId())) {
                                    model.setSimStatus(data.getStatus());
                                    break;
                                }
                            }
                        }
                        // A single full refresh after both passes redraws every row.
                        adapter.notifyDataSetChanged();
                    }
                };
        request.subscribe(observer);
        disposables.add(observer);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onBackStackChanged() {
        getSupportFragmentManager().getBackStackEntryCount();
        getSupportFragmentManager().getBackStackEntryCount();
    }

    /**
     * The bundle keys "dispossession_detail" and "image_id" are shared with showFailureResponse.
     * Only the image differs, and only this variant attaches a SimStatusDispossessionListener.
     */
    public static void showSuccessResponse(SimStatusActivity activity,String message) {
        FragmentTransaction ft = CommonUtils.animatedTransaction(activity.getSupportFragmentManager(), R.anim.slide_in_up,
                        R.anim.slide_out_down,
                        R.anim.slide_in_up,
                        R.anim.slide_out_down);
        DispossessionResponseBottomSheet dialog;
        String TAG = DispossessionResponseBottomSheet.logTag;
        Bundle bundle = new Bundle();
        dialog = new DispossessionResponseBottomSheet();
        bundle.putString("dispossession_detail", message);
        bundle.putInt("image_id", R.drawable.succesful);
        dialog.setArguments(bundle);
        ft.replace(R.id.container_full_page, dialog);
        ft.addToBackStack(null);
        // commitAllowingStateLoss lets the transaction go through even after the activity state
        // was saved, but then the sheet is lost on restore; the failure path uses plain commit.
        ft.commitAllowingStateLoss();
        // The listener is set on the fragment instance after the commit, not in the arguments
        // bundle, so it is not restored if the fragment is recreated.
        dialog.listener = new SimStatusDispossessionListener(activity);
    }

    /**
     * Builds the same sheet as showSuccessResponse with the failure image and no listener; plain
     * commit throws if it is called after the activity state has been saved.
     */
    public final void showFailureResponse(String message) {
        FragmentManager fm = this.getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        DispossessionResponseBottomSheet dialog;
        String TAG = DispossessionResponseBottomSheet.logTag;
        Bundle bundle = new Bundle();
        dialog = new DispossessionResponseBottomSheet();
        bundle.putString("dispossession_detail", message);
        bundle.putInt("image_id", R.drawable.failed_transaction);
        dialog.setArguments(bundle);
        ft.setCustomAnimations(R.anim.slide_in_up,
                R.anim.slide_out_down,
                R.anim.slide_in_up,
                R.anim.slide_out_down);
        ft.replace(R.id.container_full_page, dialog);
        ft.addToBackStack(null);
        ft.commit();
    }

}
