/*
 * Builds the support screen: a list of FAQ sections read from the app configuration, a slide-in
 * panel of contact options, and shortcuts to office maps, the support network, suggestions and
 * surveys. onCreate copies the configured FAQ items into faqItems, onViewCreated turns them into
 * icon-and-title rows, and SupportItemClickListener maps a tapped title back to its item to open
 * the questions screen. Clicks on every bound view land in onClick, which starts another screen,
 * opens a dialer, mail or SMS app, sends a call-back request, or calls toggleCallPanel. Both
 * toggleCallPanel and onBackPressed read the panel's open state from callLl's visibility, and
 * call-back requests are collected in disposables so onDestroy can dispose them.
 */
package ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.support;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import androidx.navigation.Navigation;

import ir.nortetec.ecareapp.MciApp;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.ClickTracker;
import ir.nortetec.ecareapp.data.model.SupportItem;
import ir.nortetec.ecareapp.data.model.config.ConfigResult;
import ir.nortetec.ecareapp.ui.activity.BaseActivity;
import ir.nortetec.ecareapp.ui.activity.MainActivity;
import ir.nortetec.ecareapp.ui.activity.map.MapOfficeActivity;
import ir.nortetec.ecareapp.ui.activity.map.SupportNetWorkActivity;
import ir.nortetec.ecareapp.ui.activity.support.SuggestionActivity;
import ir.nortetec.ecareapp.ui.activity.support.SurveyActivity;
import ir.nortetec.ecareapp.ui.adapter.SupportAdapter;

import java.util.ArrayList;

import ir.nortetec.ecareapp.ui.fragment.BaseFragment;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;
import ir.nortetec.ecareapp.data.api.DataManager;
import ir.nortetec.ecareapp.data.api.RequestFactory;
import ir.nortetec.ecareapp.data.model.ResultWithOutData;
import ir.nortetec.ecareapp.data.model.operator_service.CallMeBackReason;
import ir.nortetec.ecareapp.ui.activity.FaqActivity;
import ir.nortetec.ecareapp.ui.listener.ItemCallback;
import ir.nortetec.ecareapp.utils.CommonUtils;
import ir.nortetec.ecareapp.utils.AnalyticsTracker;

public class SupportFragment extends BaseFragment {

    public static final String TAG = SupportFragment.class.getName();
    /**
     * These view fields are filled when onCreateView binds the layout and set back to null on
     * unbind, so they are only valid between those two points.
     */
    @BindView(R.id.support_rv_support_fragment)
    public RecyclerView supportRv;
    @BindView(R.id.request_for_call_ll_support_fragment)
    public LinearLayout requestCallLin;
    @BindView(R.id.direct_call_to_support_ll_support_fragment)
    public LinearLayout directCallLin;
    @BindView(R.id.email_to_support_ll_support_fragment)
    public LinearLayout emailLin;
    @BindView(R.id.message_to_support_ll_support_fragment)
    public LinearLayout messageLin;
    @BindView(R.id.call_ll_support_fragment)
    public LinearLayout callLl;
    @BindView(R.id.main_rl_support_fragment)
    public RelativeLayout mainRl;
    @BindView(R.id.call_iv_support_fragment)
    public ImageView callSupportIv;
    @BindView(R.id.ask_me_ll_support_fragment)
    public LinearLayout askMeLl;
    @BindView(R.id.ask_me_iv_support_fragment)
    public ImageView askMeIv;

    /**
     * Copied from the app configuration in onCreate and read both when the rows are built and when
     * a tapped row is looked up, so the rows keep the config order.
     */
    public ArrayList<ConfigResult.Result.Data.FaqItem> faqItems = new ArrayList<>();
    /**
     * Holds the call-back request observers so that onDestroy can dispose any request still
     * pending.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Returned by ButterKnife.bind and used in onDestroy to clear the bound fields and their click
     * listeners.
     */
    public Unbinder unbinder;

    @Override
    public void onBackPressed() {
        // An open call panel is closed first, and back navigates to the home fragment only when
        // the panel is hidden.
        if (callLl.getVisibility() == View.VISIBLE)
            toggleCallPanel();
        else
            Navigation.findNavController(getView()).navigate(R.id.home_fragment, null, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs the configuration to be loaded before the fragment is created. Doing this in
        // onCreate rather than onCreateView means that recreating the view does not append the
        // items a second time.
        faqItems.addAll(MciApp.instance.getConfigResult().getResult().getData().getFaqItem());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.support_fragment, container, false);
        // Binding fills the @BindView fields and hooks each @OnClick view to onClick, so nothing
        // may touch those fields before this line. The host must be a MainActivity for the cast
        // that follows.
        unbinder = ButterKnife.bind(this, v);
        ((MainActivity)getActivity()).updateBottomNavigation();
        return v;
    }

    @Override
    public void onDestroy() {
        // The host must be a BaseActivity, which disposes the pending requests. Unbinding
        // afterwards nulls the view fields, and the delayed hide in toggleCallPanel checks for
        // that.
        super.onDestroy();
        ((BaseActivity)getActivity()).disposeSubscription(disposables);
        if (unbinder != null)
            unbinder.unbind();
    }

    // Shows or hides the call options panel, sliding each option in or out.
    public final void toggleCallPanel() {
        // callLl is GONE only when the panel is closed. For 600 ms after a close it is still
        // VISIBLE, so a tap in that window runs the close branch again.
        if (callLl.getVisibility() == View.GONE) {
            callLl.setVisibility(View.VISIBLE);
            // The main layout is disabled while the panel is open and enabled again when it
            // closes.
            mainRl.setEnabled(false);
            // Each option starts below its resting place by the summed heights of itself and the
            // rows under it, then slides up to 0. For example, if askMeLl is 100 px and askMeIv is
            // 60 px, askMeLl starts 160 px lower.
            TranslateAnimation animation1 = new TranslateAnimation(0, 0, askMeLl.getHeight() + askMeIv.getHeight(), 0);
            animation1.setDuration(150);
            // setFillAfter keeps each view at its end position once its animation finishes.
            animation1.setFillAfter(true);
            askMeLl.startAnimation(animation1);
            TranslateAnimation animation2 = new TranslateAnimation(0, 0, requestCallLin.getHeight() + callSupportIv.getHeight() + askMeLl.getHeight() + askMeIv.getHeight(), 0);
            animation2.setDuration(150);
            animation2.setFillAfter(true);
            requestCallLin.startAnimation(animation2);
            TranslateAnimation animation3 = new TranslateAnimation(0, 0, directCallLin.getHeight() + requestCallLin.getHeight() + callSupportIv.getHeight() + askMeLl.getHeight() + askMeIv.getHeight(), 0);
            // The durations grow from the lowest option upward (150, 150, 300, 450 and 600 ms), so
            // the upper options arrive later and the panel unfolds in steps.
            animation3.setDuration(300);
            animation3.setFillAfter(true);
            directCallLin.startAnimation(animation3);
            TranslateAnimation animation4 = new TranslateAnimation(0, 0, messageLin.getHeight() + directCallLin.getHeight() + callSupportIv.getHeight() + askMeLl.getHeight() + askMeIv.getHeight(), 0);
            animation4.setDuration(450);
            animation4.setFillAfter(true);
            messageLin.startAnimation(animation4);
            TranslateAnimation animation5 = new TranslateAnimation(0, 0, emailLin.getHeight() + messageLin.getHeight() + callSupportIv.getHeight() + askMeLl.getHeight() + askMeIv.getHeight(), 0);
            animation5.setDuration(600);
            animation5.setFillAfter(true);
            emailLin.startAnimation(animation5);
        } else {
            // Closing mirrors the opening. Each option slides down from 0 by the heights of the
            // rows below it, using the same durations, and is marked INVISIBLE at once while its
            // slide runs.
            Animation emailAnim = new TranslateAnimation(0, 0, 0, emailLin.getHeight() + messageLin.getHeight() + directCallLin.getHeight() + requestCallLin.getHeight() + askMeLl.getHeight());
            emailAnim.setDuration(600);
            emailAnim.setFillAfter(true);
            emailLin.startAnimation(emailAnim);
            emailLin.setVisibility(View.INVISIBLE);
            Animation messageAnim = new TranslateAnimation(0, 0, 0, emailLin.getHeight() + messageLin.getHeight() + directCallLin.getHeight() + askMeLl.getHeight());
            messageAnim.setDuration(450);
            messageAnim.setFillAfter(true);
            messageLin.startAnimation(messageAnim);
            messageLin.setVisibility(View.INVISIBLE);
            Animation directCallAnim = new TranslateAnimation(0, 0, 0, emailLin.getHeight() + messageLin.getHeight() + askMeLl.getHeight());
            directCallAnim.setDuration(300);
            directCallAnim.setFillAfter(true);
            directCallLin.startAnimation(directCallAnim);
            directCallLin.setVisibility(View.INVISIBLE);
            Animation requestCallAnim = new TranslateAnimation(0, 0, 0, emailLin.getHeight() + askMeLl.getHeight());
            requestCallAnim.setDuration(150);
            requestCallAnim.setFillAfter(true);
            requestCallLin.startAnimation(requestCallAnim);
            requestCallLin.setVisibility(View.INVISIBLE);
            // For example, with emailLin at 120 px, askMeLl drops 120 px over 150 ms.
            Animation askMeLLAnim = new TranslateAnimation(0, 0, 0, emailLin.getHeight());
            askMeLLAnim.setDuration(150);
            askMeLLAnim.setFillAfter(true);
            askMeLl.startAnimation(askMeLLAnim);
            askMeLl.setVisibility(View.INVISIBLE);
            // The container is hidden only after 600 ms, the length of the longest slide-out, so
            // the email option finishes moving before callLl turns GONE.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The views may have been unbound by the time this runs, and unbind sets
                    // callLl to null.
                    if (callLl == null) {
                        return;
                    }
                    callLl.setVisibility(View.GONE);
                }
            }, 600);
            // This runs at once rather than after the delay, so the main layout is enabled while
            // the options are still sliding out.
            mainRl.setEnabled(true);
        }
    }

    @OnClick({R.id.around_offices_iv_support_fragment, R.id.support_network_iv_support_fragment, R.id.call_iv_support_fragment, R.id.request_for_call_ll_support_fragment, R.id.email_to_support_ll_support_fragment,
            R.id.message_to_support_ll_support_fragment, R.id.direct_call_to_support_ll_support_fragment, R.id.call_ll_support_fragment, R.id.suggestion_cv_support_fragment,
            R.id.survey_cv_support_fragment})
    public void onClick(View view) {
        // Each click is logged first, named by the clicked view's resource entry name and this
        // fragment's simple class name.
        AnalyticsTracker.logClick(new ClickTracker(view.getResources().getResourceEntryName(view.getId()), SupportFragment.class.getSimpleName()));
        Intent intent;
        switch (view.getId()) {
            case R.id.around_offices_iv_support_fragment:
                startActivity(new Intent(getContext(), MapOfficeActivity.class));
                break;
            case R.id.support_network_iv_support_fragment:
                startActivity(new Intent(getContext(), SupportNetWorkActivity.class));
                break;
            case R.id.request_for_call_ll_support_fragment:
                // Opens a sheet for picking a reason. The request is sent only once the sheet
                // reports a choice through requestCallListener.
                RequestForCallBottomSheet bottomSheet = new RequestForCallBottomSheet(getActivity());
                // The chosen reason's code is sent as a call-back request, the activity showing
                // the loading dialog and then the outcome.
                bottomSheet.requestCallListener = serviceType -> {
                    // The activity is captured once and used in both callbacks to dismiss the
                    // loading dialog and report the outcome.
                    BaseActivity activity = (BaseActivity) getActivity();
                    activity.showLoadingDialog();
                    RequestFactory factory = DataManager.getInstance().getRequestFactory();
                    DisposableSingleObserver<ResultWithOutData> observer = new DisposableSingleObserver<ResultWithOutData>() {
                        @Override
                        public void onSuccess(ResultWithOutData result) {
                            activity.dismissLoadingDialog();
                            activity.showSuccessSnackbar(getString(R.string.call_back_requested));
                        }

                        @Override
                        public void onError(Throwable e) {
                            activity.dismissLoadingDialog();
                            activity.showErrorMessage(e);
                        }
                    };
                    // Before subscribing, the request passes through the CommonUtils
                    // error-handling, io-scheduler and retry helpers, with the retry given the
                    // arguments 2 and 2000.
                    CommonUtils.retryWithDelay(2, 2000, CommonUtils.applySchedulers(CommonUtils.handleErrorsOn(factory,
                            factory.apiService.requestCallBack(new CallMeBackReason(null, serviceType)), Schedulers.io()), Schedulers.io())).subscribe(observer);
                    // Added to disposables so that onDestroy disposes the observer if the request
                    // is still pending.
                    disposables.add(observer);
                };
                bottomSheet.show();
                break;
            case R.id.direct_call_to_support_ll_support_fragment:
                // Each contact option first closes the open panel and then hands off to another
                // app.
                toggleCallPanel();
                // ACTION_DIAL only fills in the number in the dialer, and the user still places
                // the call.
                intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + "5550"));
                startActivity(intent);
                break;
            case R.id.email_to_support_ll_support_fragment:
                toggleCallPanel();
                intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("mailto:support@mail.example"));
                intent.putExtra(Intent.EXTRA_EMAIL, "email");
                // Wrapped in a chooser, so the user picks the mail app each time.
                startActivity(Intent.createChooser(intent, getString(R.string.send_email)));
                break;
            case R.id.message_to_support_ll_support_fragment:
                toggleCallPanel();
                intent = new Intent(Intent.ACTION_VIEW);
                // With ACTION_VIEW, an sms: URI opens a messaging app addressed to the same number
                // the dial option uses.
                intent.setData(Uri.parse("sms:" + "5550"));
                startActivity(intent);
                break;
            // Tapping the panel's own background or the call icon both toggle the panel, so with
            // the panel open either one closes it.
            case R.id.call_ll_support_fragment:
            case R.id.call_iv_support_fragment:
                toggleCallPanel();
                break;
            case R.id.suggestion_cv_support_fragment:
                startActivity(new Intent(getActivity(), SuggestionActivity.class));
                break;
            case R.id.survey_cv_support_fragment:
                startActivity(new Intent(getActivity(), SurveyActivity.class));
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The rows are rebuilt on every view creation from the faqItems list kept since onCreate.
        supportRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        ArrayList<SupportItem> supportItems = new ArrayList<>();
        for (ConfigResult.Result.Data.FaqItem faqItem : faqItems) {
            // Each FAQ type picks an icon, and faqOthers and any unknown type share the fallback
            // icon, so each item yields one row in config order. For example, type faqBill with
            // title T gives a row with bill_faq and T.
            switch (faqItem.getFaqType()) {
                case "faqInternet":
                    supportItems.add(new SupportItem(R.drawable.mypackage_faq, faqItem.getFaqTitle()));
                    break;
                case "faqBill":
                    supportItems.add(new SupportItem(R.drawable.bill_faq, faqItem.getFaqTitle()));
                    break;
                case "faqCharge":
                    supportItems.add(new SupportItem(R.drawable.mycharge_faq, faqItem.getFaqTitle()));
                    break;
                case "faqPrice":
                    supportItems.add(new SupportItem(R.drawable.servicescost_faq, faqItem.getFaqTitle()));
                    break;
                case "faqBulkAndVAS":
                    supportItems.add(new SupportItem(R.drawable.adv_faq, faqItem.getFaqTitle()));
                    break;
                case "faqRBT":
                    supportItems.add(new SupportItem(R.drawable.all_songs, faqItem.getFaqTitle()));
                    break;
                case "faqOthers":
                default:
                    supportItems.add(new SupportItem(R.drawable.sayer_mavared, faqItem.getFaqTitle()));
            }
        }
        // The adapter gets the listener that maps a row's title back to its FAQ item.
        SupportAdapter supportAdapter = new SupportAdapter(supportItems, new SupportItemClickListener(this));
        supportRv.setAdapter(supportAdapter);


        // The screen name is the simple class name, the same name the click logging uses.
        setScreenName(SupportFragment.class.getSimpleName());
        String message = "onViewCreated: activity :" + getActivity();
    }

    /** A tapped section opens its questions, found by the section's title. */
    public static class SupportItemClickListener implements ItemCallback<String> {
        /**
         * Kept so the listener can read faqItems and start the activity from the fragment.
         */
        private final SupportFragment fragment;

        public SupportItemClickListener(SupportFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public <T> void onItemClick(T title) {
            // Scans in list order and stops at the first item whose title equals the clicked one.
            // With duplicate titles the first item wins, and with no match nothing opens.
            for (ConfigResult.Result.Data.FaqItem item : fragment.faqItems) {
                if (item.getFaqTitle().equals(title)) {
                    fragment.startActivity(new Intent(fragment.getActivity(), FaqActivity.class)
                            .putExtra("faq_title", item.getFaqTitle()).putExtra("faq_type", item.getFaqType()));
                    break;
                }
            }
        }
    }
}
