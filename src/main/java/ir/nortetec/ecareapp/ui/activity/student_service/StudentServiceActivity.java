/*
 * Shows whether the student package is active for one of the user's numbers and lets the user
 * activate it. onCreate fills a banner pager, which a Timer advances every five seconds through a
 * main-thread Handler. It then loads the saved ACL numbers and queries the device's current number
 * with fetchPackageStatus. The inquiry result rewrites the description, the state icon and the
 * activate button, and both picking another number and a successful activation run the inquiry
 * again for selectedNumber. Each subscription goes into disposables, and onDestroy disposes them,
 * stops the banner timer and unbinds the views.
 */
package ir.nortetec.ecareapp.ui.activity.student_service;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import ir.nortetec.ecareapp.MciApp;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.model.ImageSliderModel;
import ir.nortetec.ecareapp.data.model.auth.LoginData;
import ir.nortetec.ecareapp.data.model.config.ConfigResult;
import ir.nortetec.ecareapp.data.model.student_service.StudentServiceResult;
import ir.nortetec.ecareapp.network.core.MCIException;
import ir.nortetec.ecareapp.ui.activity.BaseActivity;
import ir.nortetec.ecareapp.ui.fragment.ConfirmationBottomSheet;
import ir.nortetec.ecareapp.ui.widgets.LoadingButton;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import ir.nortetec.ecareapp.utils.CommonUtils;
import ir.nortetec.ecareapp.utils.DeviceUtils;
import ir.nortetec.ecareapp.utils.AppUtils;

import android.content.Intent;
import android.net.Uri;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;
import ir.nortetec.ecareapp.data.api.RequestFactory;
import ir.nortetec.ecareapp.data.model.ResultWithOutData;
import ir.nortetec.ecareapp.ui.activity.GenericWebViewActivity;
import ir.nortetec.ecareapp.ui.listener.ItemCallback;

import ir.nortetec.ecareapp.utils.AclNumbersBottomSheet;
import ir.nortetec.ecareapp.utils.AnalyticsTracker;
import ir.nortetec.ecareapp.utils.PreferenceStore;
import ir.nortetec.ecareapp.utils.RulesDialog;
import ir.nortetec.ecareapp.data.mapper.ProfileMapper;
import ir.nortetec.ecareapp.data.api.DataManager;
import ir.nortetec.ecareapp.data.api.StudentStatusCallable;
import ir.nortetec.ecareapp.ui.adapter.BannerSliderAdapter;
import ir.nortetec.ecareapp.ui.enums.RulesSource;

public class StudentServiceActivity extends BaseActivity {

    @BindView(R.id.toolbar_title_tv)
    public TextView toolbarTitle;

    @BindView(R.id.desc_tv_activity_student_service)
    public TextView descTv;

    @BindView(R.id.package_state_iv_activity_student_service)
    public ImageView packageStateIv;

    @BindView(R.id.banner_slider_activity_student_service)
    public ViewPager bannerViewPager;

    @BindView(R.id.activate_btn_activity_student_service)
    public LoadingButton activateBtn;

    @BindView(R.id.selected_acl_tv)
    public TextView selectedAclTv;

    public Unbinder unbinder;
    /**
     * Holds the inquiry and activation observers so that onDestroy can dispose any request still
     * running before the views are cleared.
     */
    public CompositeDisposable disposables;
    /**
     * Numbers offered in the ACL picker; copied from PreferenceStore in onCreate, so later changes
     * to the stored list are not seen here.
     */
    public List<LoginData.Result.Data.Acl> acls;
    public static final String TAG45 = StudentServiceActivity.class.getSimpleName();

    //banner
    public Timer bannerTimer;
    /**
     * Number of banner pages; stays 0, and no timer is created, when the config has no student
     * banners.
     */
    public int bannerCount = 0;
    /**
     * Created on the main thread in onCreate, so posted runnables run there; stays null when there
     * are no banners, which onDestroy checks.
     */
    public Handler handler;
    public Runnable bannerRunnable;
    /**
     * Index of the page the runnable scrolls to next; it is advanced on the Timer thread and read
     * by bannerRunnable on the main thread.
     */
    public int bannerPosition = 0;

    /**
     * Number whose package state is shown and which activateStudentPackage and the confirmation
     * text use; the ACL picker updates it.
     */
    public String selectedNumber = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_service);
        unbinder = ButterKnife.bind(this, getWindow().getDecorView());

        //set banner
        ArrayList<ImageSliderModel> imageList = new ArrayList<>();
        // The banner list comes from the app-wide config result; if it is null or empty, the pager
        // is left as the layout declares it and no timer starts.
        List<ConfigResult.Result.Data.Banners.StudentBanners> studentBannersList = MciApp.instance
                .getConfigResult().getResult().getData().getBanners().getStudentBanners();
        if (studentBannersList != null && !studentBannersList.isEmpty()) {
            bannerViewPager.setVisibility(View.VISIBLE);
            for (ConfigResult.Result.Data.Banners.StudentBanners student : studentBannersList) {
                student.getImageUrl();
                // Each config banner becomes one slider item carrying its image, action type,
                // title and action URL, in config order.
                imageList.add(new ImageSliderModel(student.getImageUrl(), student.getActionType(), student.getTitle(), student.getAction()));
            }
            BannerSliderAdapter bannerSliderAdapter = new BannerSliderAdapter(this, imageList,
                    new ItemCallback<ImageSliderModel>() {
                        @Override
                        public <T> void onItemClick(T item) {
                            // a web page banner opens in the app's web view
                            Intent intent = new Intent(StudentServiceActivity.this, GenericWebViewActivity.class);
                            intent.putExtra("web_url", ((ImageSliderModel) item).getActionUrl());
                            intent.putExtra("web_title", ((ImageSliderModel) item).getWebsiteTitle());
                            startActivity(intent);
                        }
                    },
                    new ItemCallback<ImageSliderModel>() {
                        @Override
                        public <T> void onItemClick(T item) {
                            // Passes the URL to whatever installed app handles ACTION_VIEW for it.
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(((ImageSliderModel) item).getActionUrl())));
                        }
                    },
                    new ItemCallback<ImageSliderModel>() {
                        // setPackage on the link intent limits resolution to this app's own
                        // components.
                        @Override
                        public <T> void onItemClick(T item) {
                            // an app page comes back in through the app's own page link
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/dlink?page="
                                    + ((ImageSliderModel) item).getActionUrl())).setPackage(getPackageName()));
                        }
                    }, "student");
            bannerViewPager.setAdapter(bannerSliderAdapter);

            // With three banners the timer moves bannerPosition through 1, 2, 0, 1 and so on, so
            // the pager wraps to the first page after the last.
            bannerCount = imageList.size();
            handler = new Handler();
            bannerRunnable = new Runnable() {
                public void run() {
                    bannerViewPager.setCurrentItem(bannerPosition, true);
                }
            };
            bannerTimer = new Timer();
            // The first move happens five seconds after onCreate and then every five seconds, on
            // the Timer's own background thread.
            bannerTimer.schedule(new TimerTask() {
                                     @Override
                                     public void run() {
                                         // avoid exception:
                                         // "Only the original thread that created a view hierarchy can touch its views"
                                         if (bannerCount > bannerPosition + 1) {
                                             bannerPosition++;
                                         } else {
                                             bannerPosition = 0;
                                         }
                                         handler.post(bannerRunnable);
                                     }
                                 },
                    5000, 5000);
        }

        // Created before the first request so that fetchPackageStatus can add its observer.
        disposables = new CompositeDisposable();
        toolbarTitle.setText(getString(R.string.student_service));
        acls = new ArrayList<>();
        // addAll throws if PreferenceStore returns null, so a stored ACL list must already exist.
        List<LoginData.Result.Data.Acl> aclList = (List<LoginData.Result.Data.Acl>)
                PreferenceStore.getList(this, PreferenceStore.PreferenceKey.ACL,
                        LoginData.Result.Data.Acl.class);
        acls.addAll(aclList);

        selectedNumber = DeviceUtils.getCurrentMsisdn(this);
        // padLeadingZero prepends 0 only when it is missing, so a number stored as 123 shows as
        // 0123.
        selectedAclTv.setText(padLeadingZero(selectedNumber));

        acls.size();
        selectedNumber = DeviceUtils.getCurrentMsisdn(this);
        // The first inquiry is for the device's own number, with showLoading false, so no success
        // snackbar appears.
        fetchPackageStatus(selectedNumber, false);
    }

    /**
     * Queries the package state of number and updates the screen from the result. The loading
     * dialog is shown here and dismissed on both outcomes; showLoading only decides whether a
     * success snackbar appears, which is the case after activation. The request runs
     * StudentStatusCallable on the io scheduler, passes errors to ProfileMapper through
     * onErrorResumeNext, and is wrapped by CommonUtils.retryWithDelayOn with 2 and 2000.
     */
    public final void fetchPackageStatus(String number, boolean showLoading) {
        showLoadingDialog();

        RequestFactory api = DataManager.getInstance().getRequestFactory();

        // build the inquiry request on the background scheduler
        Single single = Single.fromCallable(new StudentStatusCallable(api, number));
        Scheduler scheduler = Schedulers.io();
        Single request = CommonUtils.applySchedulers(
                CommonUtils.retryWithDelayOn(2, 2000,
                        CommonUtils.applySchedulers(single.subscribeOn(scheduler), scheduler).onErrorResumeNext(new ProfileMapper(api)),
                        scheduler),
                scheduler);

        // Added to disposables below so onDestroy can cancel it; otherwise a late result would
        // touch view fields that unbind has nulled.
        DisposableSingleObserver<StudentServiceResult> observer = new DisposableSingleObserver<StudentServiceResult>() {
            @Override
            public void onSuccess(StudentServiceResult studentServiceResult) {
                dismissLoadingDialog();
                if (showLoading) {
                    showSuccessSnackbar(getString(R.string.operation_successfull));
                }
                // Only ACTIVE and INACTIVE change the screen; a null or any other status leaves
                // the previous state on display.
                String status = studentServiceResult.getResult().getData().getStatus();
                if (status != null) {
                    //  check status and if ACTIVE
                    if (status.equals("ACTIVE")) {
                        String inquiryDed = "";

                        packageStateIv.setVisibility(View.VISIBLE);
                        packageStateIv.setImageDrawable(ContextCompat.getDrawable(StudentServiceActivity.this, R.drawable.succesful));

                        inquiryDed = getString(R.string.active_student_package);
                        // The string resource carries the placeholder aa for the number and bb for
                        // the expiry date; replace swaps every occurrence of each.
                        inquiryDed = inquiryDed.replace("aa", padLeadingZero(number));

                        inquiryDed = inquiryDed.replace("bb", AppUtils.formatDate(studentServiceResult.getResult().getData().getExpDate()));

                        descTv.setText(inquiryDed);

                        // An active package hides the activate button entirely.
                        activateBtn.setVisibility(View.GONE);

                    } else if (status.equals("INACTIVE")) {
                        String inquiryDed = "";
                        inquiryDed = getString(R.string.inactive_student_pack_desc);
                        // Enabled here because an earlier 1076 error for another number leaves the
                        // button visible but disabled.
                        activateBtn.setVisibility(View.VISIBLE);
                        activateBtn.setEnabled(true);
                        packageStateIv.setVisibility(View.GONE);
                        descTv.setText(inquiryDed);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                dismissLoadingDialog();
                // Stays empty for any error that is not an MCIException, which sends it to the
                // default branch.
                String errorCode = "";
                try {
                    if (e instanceof MCIException) {
                        // 1076 is the server's result code (not the HTTP status) for a number that
                        // cannot have the package.
                        errorCode = String.valueOf(((MCIException) e).subCode);
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }

                switch (errorCode) {
                    // The number is shown with a failed icon and a visible but disabled activate
                    // button, so activation cannot be started for it.
                    case "1076":
                        String inquiryDed = getString(R.string.not_allowable_for_student_package);
                        inquiryDed = inquiryDed.replace("xx", padLeadingZero(number));
                        descTv.setText(inquiryDed);
                        packageStateIv.setVisibility(View.VISIBLE);
                        packageStateIv.setImageDrawable(ContextCompat.getDrawable(
                                StudentServiceActivity.this
                                , R.drawable.failed_transaction));
                        activateBtn.setVisibility(View.VISIBLE);
                        activateBtn.setEnabled(false);
                        break;
                    default:
                        // Every other failure, including errors that are not MCIException, is
                        // reported through showErrorMessage without changing the views.
                        showErrorMessage(e);
                        break;
                }
            }
        };
        request.subscribe(observer);
        disposables.add(observer);
    }

    /** Activates the student package for the selected number, then shows its new state. */
    public void activateStudentPackage() {
        // The button's own loading state is used here instead of the dialog, and it is stopped on
        // both outcomes.
        activateBtn.startLoading();
        DisposableSingleObserver<ResultWithOutData> observer = new DisposableSingleObserver<ResultWithOutData>() {
            @Override
            public void onSuccess(ResultWithOutData result) {
                activateBtn.stopLoading();
                // Queries again with showLoading true, so the success snackbar confirms the
                // activation and the screen shows the new state.
                fetchPackageStatus(selectedNumber, true);
            }

            @Override
            public void onError(Throwable e) {
                activateBtn.stopLoading();
                showErrorMessage(e);
            }
        };
        // Runs on the io scheduler and delivers to the main thread, where the observer touches the
        // button.
        DataManager.getInstance().getOperatorService().activateStudentPackage(selectedNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
        disposables.add(observer);
    }

    @OnClick({R.id.toolbar_back_iv, R.id.change_acl_cv_activity_student_service, R.id.rules_btn_rules_layout, R.id.activate_btn_activity_student_service})
    public void onClick(View view) {
        // Clicks that isClickAllowed rejects are dropped before any branch runs.
        if (!isClickAllowed()) {
            return;
        }

        switch (view.getId()) {
            case R.id.toolbar_back_iv:
                onBackPressed();
                break;

            case R.id.change_acl_cv_activity_student_service:
                AnalyticsTracker.logEvent("AclSwitchStudentService");
                AnalyticsTracker.logEvent("acl_switch_student_service");

                // With no stored numbers, the change-number card does nothing.
                if (acls != null && !acls.isEmpty()) {
                    List<LoginData.Result.Data.Acl> acl = acls;
                    AclNumbersBottomSheet aclNumbersBottomSheet =
                            new AclNumbersBottomSheet(
                                    this, new ArrayList<>(acl)
                                    , selectedAclTv.getText().toString());
                    aclNumbersBottomSheet.setOnAclSelectedListener(selected -> {
                        // the state of the picked number is shown
                        selectedNumber = selected.getMsisdn();
                        selectedAclTv.setText(padLeadingZero(selectedNumber));
                        fetchPackageStatus(selectedNumber, false);
                    });
                    aclNumbersBottomSheet.titleTv.setText(getString(R.string.select_phone_number));
                }
                break;

            case R.id.rules_btn_rules_layout:
                RulesDialog dialog = new RulesDialog(this, RulesSource.RulesType.STUDENT);
                String txt = getString(R.string.html);
                // showDialog is called only when the dialog is not already showing.
                if (!dialog.isShowing())
                    dialog.showDialog();
                break;

            case R.id.activate_btn_activity_student_service:
                ConfirmationBottomSheet bottomSheet =
                        ConfirmationBottomSheet.newInstance();

                String description = getString(R.string.confirmation_activate_student_package);
                // xx in the confirmation text becomes the padded selectedNumber, the same number
                // that activateStudentPackage will send.
                description = description.replace("xx", padLeadingZero(selectedNumber));

                String confirmation_title = getString(R.string.student_service);
                String confirmation_description = (description);
                String confirmation_positiveText = getString(R.string.accept);
                String confirmation_negativeText = getString(R.string.cancel2);

                bottomSheet.title = (confirmation_title);
                bottomSheet.description = (confirmation_description);
                bottomSheet.positiveText = (confirmation_positiveText);
                bottomSheet.negativeText = (confirmation_negativeText);
                bottomSheet.positiveListener = new ItemCallback() {
                    @Override
                    public void onItemClick(Object item) {
                        // The sheet is dismissed before activation starts, and activation runs
                        // only after this positive choice.
                        bottomSheet.dismiss();
                        activateStudentPackage();
                    }
                };
                bottomSheet.negativeListener = new ItemCallback() {
                    @Override
                    public void onItemClick(Object item) {
                        bottomSheet.dismiss();
                    }
                };

                bottomSheet.show(
                        getSupportFragmentManager()
                        , "student_package_confirmation");

                break;
        }
    }

    /**
     * Prefixes 0 when the number lacks it: 123 becomes 0123, 0123 is returned unchanged, and an
     * empty string becomes 0. A null number throws NullPointerException.
     */
    public final String padLeadingZero(String number) {
        if (!number.startsWith("0")) {
            number = "0" + number;
        }
        return number;
    }

    @Override
    public void onDestroy() {
        // Cleanup unbinds the views, disposes pending requests, drops any queued page change and
        // cancels the timer so that it posts nothing more.
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (disposables != null) {
            disposeSubscription(disposables);
        }
        if (handler != null) {
            // Removes a page change still queued on the main thread, which would otherwise scroll
            // a pager field that unbind has set to null.
            handler.removeCallbacks(bannerRunnable);
        }
        if (bannerTimer != null) {
            // Stops the Timer thread; without this, the task keeps posting bannerRunnable after
            // the activity is gone.
            bannerTimer.cancel();
        }
    }


}
