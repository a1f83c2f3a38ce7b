/*
 * Shows the save-sim packages available to the user's prepaid numbers and lets the user activate
 * or share one. onCreate keeps only the PREPAID entries of the stored ACL list, selects the first
 * one's number into msisdn, points the adapter's callbacks at this activity and calls
 * loadSimPackages. That method inquires the number's save-sim status and shows the package list
 * only when the status is NONE. Activation goes through activatePlan, either after a confirmation
 * sheet (onActivate) or directly (onPurchaseClicked), and a successful activation broadcasts
 * "updater_after_purchase", which the receiver registered between onResume and onPause turns into
 * a reload. Every request observer is added to disposables, which onDestroy disposes.
 */
package ir.nortetec.ecareapp.ui.activity.simsave;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.card.MaterialCardView;

import ir.nortetec.ecareapp.utils.AppUtils;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.model.auth.LoginData;
import ir.nortetec.ecareapp.data.model.operator_service.InquirySaveSim;
import ir.nortetec.ecareapp.data.model.operator_service.SaveSimPackages;
import ir.nortetec.ecareapp.ui.activity.BaseActivity;
import ir.nortetec.ecareapp.ui.adapter.save_sim.SaveSimAdapter;
import ir.nortetec.ecareapp.ui.fragment.ConfirmationBottomSheet;
import ir.nortetec.ecareapp.ui.widgets.ThreeDotsLoadingButton;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import ir.nortetec.ecareapp.data.mapper.ProfileMapper;
import ir.nortetec.ecareapp.data.api.DataManager;
import io.reactivex.android.schedulers.AndroidSchedulers;
import ir.nortetec.ecareapp.data.api.RequestFactory;
import ir.nortetec.ecareapp.data.model.operator_service.ActivateSaveSimBody;
import ir.nortetec.ecareapp.data.model.operator_service.ActivateSimSavePackage;
import ir.nortetec.ecareapp.data.api.SaveSimInquiryCallable;
import ir.nortetec.ecareapp.data.api.SaveSimPackagesCallable;
import ir.nortetec.ecareapp.ui.common.ClubSubPage;
import ir.nortetec.ecareapp.ui.model.save_sim.InquiryStatus;
import ir.nortetec.ecareapp.ui.enums.RulesSource;
import ir.nortetec.ecareapp.ui.sim.SimType;
import ir.nortetec.ecareapp.ui.listener.ActivationListener;
import ir.nortetec.ecareapp.ui.listener.ItemCallback;
import ir.nortetec.ecareapp.ui.listener.PackageCallback;
import ir.nortetec.ecareapp.utils.AclNumbersBottomSheet;
import ir.nortetec.ecareapp.utils.AnalyticsTracker;
import ir.nortetec.ecareapp.utils.PreferenceStore;
import ir.nortetec.ecareapp.utils.RulesDialog;
import ir.nortetec.ecareapp.utils.CommonUtils;

public class SimSaveActivity extends BaseActivity implements View.OnClickListener, ActivationListener, ItemCallback, PackageCallback<SaveSimPackages.Result.Data.Content.Types> {


    public static final String TAG44 = SimSaveActivity.class.getSimpleName();
    public Unbinder unbinder;

    @BindView(R.id.toolbar_title_tv)
    public TextView toolbarTv;
    @BindView(R.id.selected_acl_tv_save_sim_activity)
    public TextView selectedAclTv;
    @BindView(R.id.sim_package_rv_save_sim_activity)
    public RecyclerView recyclerView;
    @BindView(R.id.desc_tv_save_sim_activity)
    public TextView descTv;
    @BindView(R.id.acl_switch_rel_save_sim_activity)
    public RelativeLayout aclSwitchRel;
    @BindView(R.id.change_acl_cv)
    public MaterialCardView changeAclCv;


    /**
     * Created with the field; onCreate sets its three callback fields to this activity before it
     * is attached to the RecyclerView.
     */
    public SaveSimAdapter adapter = new SaveSimAdapter();
    /**
     * Cache of the fetched packages: while it is empty loadSimPackages requests the list, and once
     * it is filled the same list is reused, including after the selected number changes.
     */
    public List<SaveSimPackages.Result.Data.Content.Types> simPackages;
    /**
     * Holds only the prepaid ACL entries; its first entry is the default selection and the whole
     * list feeds the number-picker sheet.
     */
    public List<LoginData.Result.Data.Acl> aclList;
    /**
     * Recreated by loadSimPackages when it has already been disposed, so later requests can still
     * be tracked.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Number used by both the inquiry and the activation requests, kept as stored in the ACL,
     * while the text view shows it with a leading "0".
     */
    public String msisdn = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sim_save);
        simPackages = new ArrayList<>();
        applyStatusBarColor();

        aclList = new ArrayList<>();
        // Reads the ACL list saved in preferences; the cast is unchecked, so the stored entries
        // must really be Acl objects.
        List<LoginData.Result.Data.Acl> allAcls = (List<LoginData.Result.Data.Acl>) PreferenceStore.getList(this, PreferenceStore.PreferenceKey.ACL, LoginData.Result.Data.Acl.class);
        String simType = "";
        // Keeps entries whose sim type equals the PREPAID enum name; simType ends up holding the
        // type of the last match, or stays empty when there is none.
        for (LoginData.Result.Data.Acl acl : allAcls) {
            if (acl.getSimType().equals(SimType.PREPAID.name())) {
                aclList.add(acl);
                simType = acl.getSimType();
            }
        }
        if (!simType.isEmpty()) {
            if (AppUtils.isValidPhoneNumber(simType)) {
                String selectedAcl = "0" + simType;
                selectedAclTv.setText(selectedAcl);
            }
        }

        // The bound view fields are filled by this call, so toolbarTv and the views used below
        // depend on it having run first.
        unbinder = ButterKnife.bind(this, getWindow().getDecorView());
        toolbarTv.setText(getString(R.string.prepaid_sim_save));
        if (aclList == null) {
            aclSwitchRel.setVisibility(View.GONE);
        } else if (aclList.size() == 0) {
            aclSwitchRel.setVisibility(View.GONE);
            changeAclCv.setVisibility(View.GONE);
            if (aclSwitchRel.getVisibility() == View.VISIBLE) {
                aclSwitchRel.getVisibility();

            }
        } else {
            // With at least one prepaid number the switch is shown and the first number becomes
            // the default, e.g. a stored "9121234567" is displayed as "09121234567" and kept in
            // msisdn as "9121234567".
            aclSwitchRel.setVisibility(View.VISIBLE);
            changeAclCv.setVisibility(View.VISIBLE);
            selectedAclTv.setText("0".concat(aclList.get(0).getMsisdn()));
            msisdn = aclList.get(0).getMsisdn();
        }
        // The activity implements every callback interface the adapter needs, so all three fields
        // point back here.
        adapter.listener = this;
        adapter.buttonsByType = this;
        adapter.payListener = this;
        CommonUtils.setLinearLayoutManager(1, false, recyclerView);

        recyclerView.setAdapter(adapter);
        // With no prepaid number no request is made; only the no-prepaid description is shown.
        if (aclList == null || aclList.size() <= 0) {
            descTv.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            descTv.setText(R.string.no_prepaid_desc);

        } else {
            loadSimPackages();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing the pending requests before unbinding stops their callbacks from touching
        // views that are about to be cleared.
        disposeSubscription(disposables);
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with the registration in onResume, so broadcasts reload the list only while the
        // screen is in the foreground.
        LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(updateReceiver);
    }


    /**
     * Reacts to the "updater_after_purchase" broadcast sent by activatePlan by running the status
     * inquiry again.
     */
    public BroadcastReceiver updateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            loadSimPackages();
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        LocalBroadcastManager.getInstance(this).registerReceiver(updateReceiver, new IntentFilter("updater_after_purchase"));
    }

    @Override
    @OnClick({R.id.change_acl_cv, R.id.toolbar_back_iv, R.id.rules_btn_rules_layout})
    public void onClick(View view) {

        // Clicks are handled only when isClickAllowed returns true.
        if (isClickAllowed()) {
            switch (view.getId()) {
                case R.id.toolbar_back_iv:
                    onBackPressed();
                    break;
                case R.id.change_acl_cv:
                    AnalyticsTracker.logEvent("AclSwitchBuyInternet");

                    AnalyticsTracker.logEvent("acl_switch_net");
                    //نمایش dialog انتخاب شماره ها
                    if (aclList == null || aclList.isEmpty()) {
                    } else {
                        // The sheet receives a copy of the prepaid list and the currently
                        // displayed number (with its leading "0") as the current selection.
                        AclNumbersBottomSheet aclSheet = new AclNumbersBottomSheet(this, new ArrayList<>(aclList), selectedAclTv.getText().toString());
                        aclSheet.setOnAclSelectedListener(propertiesBean -> {
                            // A leading "0" is added for display only when it is missing, msisdn
                            // takes the value as given, and the status is inquired again for the
                            // new number.
                            selectedAclTv.setText(propertiesBean.getMsisdn().startsWith("0") ? propertiesBean.getMsisdn() : "0".concat(propertiesBean.getMsisdn()));
                            msisdn = propertiesBean.getMsisdn();
                            loadSimPackages();
                        });
                        String selectNumberText = getString(R.string.select_phone_number);
                        aclSheet.titleTv.setText(selectNumberText);
                    }
                    break;
                case R.id.rules_btn_rules_layout:
                    // The rules dialog opens only if it is not already showing.
                    RulesDialog rulesDialog = new RulesDialog(this, RulesSource.RulesType.SAVE_SIM);
                    if (!rulesDialog.isShowing()) {
                        rulesDialog.showDialog();
                    }
                    break;
            }
        }
    }

    // Inquires the save-sim status of the selected number; packages are shown only when the status is NONE.
    public final void loadSimPackages() {
        // A disposed CompositeDisposable disposes anything added to it at once, so it is replaced
        // to keep the new observers alive.
        if (disposables.isDisposed()) {
            disposables = new CompositeDisposable();
        }
        showLoadingDialog();
        RequestFactory repository = DataManager.getInstance().getRequestFactory();
        Single inquiry = Single.fromCallable(new SaveSimInquiryCallable(repository, msisdn));
        Scheduler scheduler = Schedulers.io();
        // The inquiry runs on the io scheduler and is wrapped by the CommonUtils helpers for
        // scheduling, error handling and delayed retry before being observed.
        Single inquirySingle = CommonUtils.applySchedulers(CommonUtils.retryWithDelayOn(2, 2000, CommonUtils.handleErrors(repository, CommonUtils.applySchedulers(inquiry.subscribeOn(scheduler), scheduler)), scheduler), scheduler);
        DisposableSingleObserver<InquirySaveSim> inquiryObserver = new DisposableSingleObserver<InquirySaveSim>() {
            @Override
            public void onSuccess(InquirySaveSim response) {
                dismissLoadingDialog();
                // The status is compared with the NONE enum name; any other status shows the
                // server's description when it is non-empty, and leaves the views unchanged
                // otherwise.
                if (response.getResult().getData().getStatus().equals(InquiryStatus.Status.NONE.name())) {

                    descTv.setVisibility(View.GONE);

                    if (simPackages.size() == 0) {
                        // The package list is fetched once and then reused.
                        RequestFactory profileRepository = DataManager.getInstance().getRequestFactory();
                        Single packages = Single.fromCallable(new SaveSimPackagesCallable(profileRepository));
                        Scheduler packagesScheduler = Schedulers.io();
                        // Package-request errors are passed to ProfileMapper through
                        // onErrorResumeNext before the retry and scheduling wrappers apply.
                        Single packagesSingle = CommonUtils.applySchedulers(CommonUtils.retryWithDelayOn(2, 2000, CommonUtils.applySchedulers(packages.subscribeOn(packagesScheduler), packagesScheduler).onErrorResumeNext(new ProfileMapper(profileRepository)), packagesScheduler), packagesScheduler);
                        DisposableSingleObserver<SaveSimPackages> packagesObserver = new DisposableSingleObserver<SaveSimPackages>() {
                            @Override
                            public void onSuccess(SaveSimPackages result) {
                                // Replaces the cache with the server's list; the loading dialog
                                // was already dismissed when the inquiry succeeded.
                                simPackages = result.getResult().getData().getContent().getTypes();
                                recyclerView.setVisibility(View.VISIBLE);
                                adapter.differ.submitList(simPackages);
                            }

                            @Override
                            public void onError(Throwable e) {
                                showErrorMessage(e);
                            }
                        };
                        packagesSingle.subscribe(packagesObserver);
                        disposables.add(packagesObserver);
                    } else {
                        // With a cached list, the layout manager and adapter are set again and the
                        // cached list is resubmitted without a new request.
                        recyclerView.setVisibility(View.VISIBLE);
                        descTv.setVisibility(View.GONE);
                        adapter.differ.submitList(simPackages);
                        CommonUtils.setLinearLayoutManager(1, false, recyclerView);
                        recyclerView.setAdapter(adapter);
                    }
                } else {
                    // A status other than NONE leaves the package list hidden in favour of the
                    // server's description.
                    String desc = response.getResult().getData().getDescription();
                    if (desc != null && !desc.isEmpty()) {
                        descTv.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                        descTv.setText(desc);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                dismissLoadingDialog();
                showErrorMessage(e);

            }
        };
        inquirySingle.subscribe(inquiryObserver);
        disposables.add(inquiryObserver);

    }


    //this method will show dialog
    @Override
    public void onActivate(Object item, Object buttonsByType) {
        // The item must be a package and the second argument a ThreeDotsLoadingButton, otherwise
        // the casts throw; the button stays unclickable until cancel or the activation result
        // resets it.
        ThreeDotsLoadingButton loadingButton = (ThreeDotsLoadingButton) buttonsByType;
        loadingButton.button.setClickable(false);
        SaveSimPackages.Result.Data.Content.Types saveSimPlan = (SaveSimPackages.Result.Data.Content.Types) item;
        ConfirmationBottomSheet sheet = ConfirmationBottomSheet.newInstance();
        sheet.show(getSupportFragmentManager(), "");
        // The "xx" placeholder in the confirmation text is replaced with the package title.
        sheet.description = getString(R.string.activate_save_sim).replace("xx", saveSimPlan.getTitle());
        String confirm = getString(R.string.confirm);
        String cancel = getString(R.string.cancel);
        sheet.positiveText = confirm;
        sheet.negativeText = cancel;
        // The amount string is parsed as a long before formatting, so a non-numeric amount throws
        // NumberFormatException here.
        sheet.amount = AppUtils.formatPrice(this, Long.parseLong(saveSimPlan.getAmount()));

        // Confirming dismisses the sheet, switches the button to its loading state and activates
        // the package's topup code.
        sheet.positiveListener = new ItemCallback() {
            @Override
            public void onItemClick(Object ignored) {
                sheet.dismiss();
                loadingButton.showLoading();
                activatePlan(saveSimPlan.getTopupCode(), loadingButton);
            }
        };
        // Cancelling dismisses the sheet and resets the button so it can be clicked again.
        sheet.negativeListener = new ItemCallback() {
            @Override
            public void onItemClick(Object ignored) {
                sheet.dismiss();
                loadingButton.resetButton();
            }
        };
    }

    /**
     * Activates the save-sim plan for the selected number from its credit; the package list is
     * loaded again afterwards. The button, when there is one, shows the request's progress.
     */
    public void activatePlan(String topupCode, ThreeDotsLoadingButton loadingButton) {
        // Both outcomes dismiss the loading dialog shown by onPurchaseClicked and reset the button
        // when one was passed.
        DisposableSingleObserver<ActivateSimSavePackage> observer = new DisposableSingleObserver<ActivateSimSavePackage>() {
            @Override
            public void onSuccess(ActivateSimSavePackage result) {
                dismissLoadingDialog();
                if (loadingButton != null) loadingButton.resetButton();
                showSuccessSnackbar(getString(R.string.save_sim_activated));
                // The broadcast reaches updateReceiver while the activity is resumed, which
                // reloads the list for the current number.
                LocalBroadcastManager.getInstance(SimSaveActivity.this).sendBroadcast(new Intent("updater_after_purchase"));
            }

            @Override
            public void onError(Throwable e) {
                dismissLoadingDialog();
                if (loadingButton != null) loadingButton.resetButton();
                showErrorMessage(e);
            }
        };
        // The request runs on the io scheduler and reports on the main thread; its observer is
        // added to disposables so onDestroy can cancel it.
        DataManager.getInstance().getOperatorService().activateSaveSim(msisdn, new ActivateSaveSimBody(topupCode))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
        disposables.add(observer);
    }

    @Override
    public <T> void onPurchaseClicked(T item) {
        // The purchase path skips the confirmation sheet and uses the screen-wide loading dialog
        // instead of a button.
        String topupCode = ((SaveSimPackages.Result.Data.Content.Types) item).getTopupCode();
        showLoadingDialog();
        // The request is made for the selected number.
        activatePlan(topupCode, null);
    }

    @Override
    public void onItemClick(Object o) {
        // Shares a text that contains the package title, its display amount and a deep link.
        SaveSimPackages.Result.Data.Content.Types saveSimPackage = (SaveSimPackages.Result.Data.Content.Types) o;
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "");
        String shareUrl = "https://app.example/dlink".concat("?page=");
        // The link's page parameter is the SAVE_SIM sub-page and its extra parameter is the
        // package's topup code, so the link points at this exact package.
        shareUrl = (shareUrl + ClubSubPage.SAVE_SIM + "&extra=").concat(saveSimPackage.getTopupCode());
        String msg = "دوست من سلام،";
        msg = msg + "\n" + "من ";
        msg = msg + saveSimPackage.getTitle() + " " + "رو با قیمت " + saveSimPackage.getDisplayAmount() + " ریال";
        msg = msg + " در سامانه همراه من مشاهده کردم.";
        msg = msg + "\n" + "اگه شماهم اپلیکیشن همراه من رو دارید کافیه روی لینک زیر کلیک کنید تا این بسته رو مشاهده و در صورت تمایل فعال و استفاده کنید." + "\n" + "\n";
        msg += shareUrl + "\n" + "\n";
        msg = msg + getString(R.string.install_app_hint) + " " + getString(R.string.active_package_hint);
        sharingIntent.putExtra(Intent.EXTRA_TEXT, msg + "\n" + "\n" + "https://app.example/");
        // The share chooser is titled with the save_sim string.
        Intent chooser = Intent.createChooser(sharingIntent, getString(R.string.save_sim));
        startActivity(chooser);
    }
}
