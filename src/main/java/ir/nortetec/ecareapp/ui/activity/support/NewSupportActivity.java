/*
 * Runs the support screen: taps on its options open other screens, launch dialer, SMS or mail
 * intents, send an ask-me request, or open a bottom sheet of call-back reasons whose chosen code
 * is sent as a request. Views are bound in onCreate, and a single onClick dispatches on the tapped
 * view's id. Each request shows the loading dialog until its observer succeeds or fails, and every
 * observer goes into compositeDisposable so onDestroy can dispose them before unbinding the views.
 * The call-options panel slides its rows in and disables the other option buttons while open; it
 * closes by animation, or at once on a back press.
 */
package ir.nortetec.ecareapp.ui.activity.support;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.model.operator_service.CallMeBackReason;
import ir.nortetec.ecareapp.ui.activity.BaseActivity;
import ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.support.RequestForCallBottomSheet;

import java.util.ArrayList;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;
import ir.nortetec.ecareapp.data.model.ResultWithOutData;
import ir.nortetec.ecareapp.ui.listener.AclSelectionListener;
import ir.nortetec.ecareapp.ui.listener.ItemCallback;
import ir.nortetec.ecareapp.utils.CommonUtils;

import ir.nortetec.ecareapp.utils.AnalyticsTracker;
import ir.nortetec.ecareapp.data.api.AskMeSubscribe;
import ir.nortetec.ecareapp.data.api.RequestFactory;
import ir.nortetec.ecareapp.data.api.DataManager;

public class NewSupportActivity extends BaseActivity implements View.OnClickListener {
    public final static String TAG = NewSupportActivity.class.getSimpleName();
    @BindView(R.id.call_iv_support_fragment)
    public ImageView callSupportIv;
    @BindView(R.id.call_ll_support_fragment)
    public LinearLayout callLl;
    @BindView(R.id.main_rl_support_fragment)
    public ConstraintLayout mainRl;
    @BindView(R.id.direct_call_to_support_ll_support_fragment)
    public LinearLayout directCallLin;
    @BindView(R.id.message_to_support_ll_support_fragment)
    public LinearLayout messageLin;
    @BindView(R.id.email_to_support_ll_support_fragment)
    public LinearLayout emailLin;
    @BindView(R.id.support_header_lin)
    public LinearLayout surveyAndSuggestion;
    @BindView(R.id.ticket_cl)
    public ConstraintLayout ticketCl;
    @BindView(R.id.ask_me_cl)
    public ConstraintLayout askMeCl;
    @BindView(R.id.call_me_back_cl)
    public ConstraintLayout callMeBackCl;

    @BindView(R.id.toolbar_title_tv)
    public TextView toolBarTitleTv;

    public Unbinder unbinder;
    /**
     * Holds the observers of in-flight requests so onDestroy can cancel them; created with the
     * activity and set to null on destroy.
     */
    public CompositeDisposable compositeDisposable;

    public NewSupportActivity() {
        this.compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_support);
        // Binding against the decor view fills the @BindView fields; the returned unbinder is kept
        // so onDestroy can release them.
        unbinder = ButterKnife.bind(this, getWindow().getDecorView());
        logScreenView(NewSupportActivity.class.getSimpleName());
        applyStatusBarColor();


        toolBarTitleTv.setText(getString(R.string.support));
    }

    /**
     * The method is used for enabling disabling buttons
     *
     * @param enable enabled status
     */
    public final void setButtonsEnabled(boolean enable) {
        // Only the header and the three option panels are switched; the call rows and the call
        // icon are left alone, so the panel stays usable and can be closed while these are off.
        surveyAndSuggestion.setEnabled(enable);
        ticketCl.setEnabled(enable);
        callMeBackCl.setEnabled(enable);
        askMeCl.setEnabled(enable);
    }

    /**
     * This method is used to set the calls panels
     */
    public final void toggleCallOptions() {
        // GONE means closed. Opening shows the panel first so its rows can animate; each row then
        // starts displaced downward and slides back to its place, later rows taking longer (150,
        // 300, 450, 600 ms). For example, with rows 100 px high and the icon 60 px, the email row
        // starts 100 + 100 + 60 = 260 px below its place.
        if (callLl.getVisibility() == View.GONE) {
            callLl.setVisibility(View.VISIBLE);
            setButtonsEnabled(false);
            TranslateAnimation animate = new TranslateAnimation(0, 0, directCallLin.getHeight() + callSupportIv.getHeight(), 0);
            animate.setDuration(150);
            animate.setFillAfter(true);
            directCallLin.startAnimation(animate);
            TranslateAnimation animate1 = new TranslateAnimation(0, 0, directCallLin.getHeight() * 2 + callSupportIv.getHeight(), 0);
            animate1.setDuration(300);
            animate1.setFillAfter(true);
            directCallLin.startAnimation(animate1);
            TranslateAnimation animate2 = new TranslateAnimation(0, 0, directCallLin.getHeight() + messageLin.getHeight() + callSupportIv.getHeight(), 0);
            animate2.setDuration(450);
            animate2.setFillAfter(true);
            messageLin.startAnimation(animate2);
            TranslateAnimation animate3 = new TranslateAnimation(0, 0, messageLin.getHeight() + emailLin.getHeight() + callSupportIv.getHeight(), 0);
            animate3.setDuration(600);
            animate3.setFillAfter(true);
            emailLin.startAnimation(animate3);
        } else {
            // Closing runs the reverse: each row slides from its place down by a sum of row
            // heights, the email row farthest and over the longest time (600 ms).
            TranslateAnimation animate = new TranslateAnimation(0, 0, 0, emailLin.getHeight() + messageLin.getHeight() + directCallLin.getHeight() + directCallLin.getHeight());
            animate.setDuration(600);
            animate.setFillAfter(true);
            emailLin.startAnimation(animate);
            // Fill-after holds the row at its lowered end position, and the row is marked
            // INVISIBLE right away, so once the animation ends it is no longer drawn.
            emailLin.setVisibility(View.INVISIBLE);

            TranslateAnimation animate1 = new TranslateAnimation(0, 0, 0, emailLin.getHeight() + messageLin.getHeight() + directCallLin.getHeight());
            animate1.setDuration(450);
            animate1.setFillAfter(true);
            messageLin.startAnimation(animate1);
            messageLin.setVisibility(View.INVISIBLE);

            TranslateAnimation animate2 = new TranslateAnimation(0, 0, 0, emailLin.getHeight() + messageLin.getHeight());
            animate2.setDuration(300);
            animate2.setFillAfter(true);
            directCallLin.startAnimation(animate2);
            directCallLin.setVisibility(View.INVISIBLE);

            TranslateAnimation animate3 = new TranslateAnimation(0, 0, 0, emailLin.getHeight());
            animate3.setDuration(150);
            animate3.setFillAfter(true);
            directCallLin.startAnimation(animate3);
            directCallLin.setVisibility(View.INVISIBLE);

            // After 600 ms, the length of the longest closing animation, the panel is removed and
            // the buttons re-enabled. The null check covers an activity destroyed in the meantime,
            // because unbinding in onDestroy nulls callLl.
            new Handler().postDelayed(() -> {
                if (callLl == null) {
                    return;
                }
                callLl.setVisibility(View.GONE);
                setButtonsEnabled(true);
            }, 600);
            mainRl.setEnabled(true);
            mainRl.setClickable(true);
        }
    }

    @Override
    public void onBackPressed() {
        // A back press while the panel shows closes it at once, with no animation, instead of
        // leaving the screen.
        if (callLl.getVisibility() == View.VISIBLE) {
            callLl.setVisibility(View.GONE);
            setButtonsEnabled(true);
        } else {
            super.onBackPressed();
        }
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.toolbar_back_iv, R.id.ask_me_cl, R.id.ticket_cl, R.id.call_me_back_cl, R.id.suggestion_cv_support_fragment
            , R.id.survey_cv_support_fragment, R.id.call_ll_support_fragment, R.id.call_iv_support_fragment
            , R.id.direct_call_to_support_ll_support_fragment, R.id.message_to_support_ll_support_fragment, R.id.email_to_support_ll_support_fragment})
    @Override
    public void onClick(View v) {
        // The binding class routes taps from every listed view here, and the branch is chosen by
        // the tapped view's id.
        switch (v.getId()) {
            case R.id.toolbar_back_iv:
                onBackPressed();
                break;
            case R.id.ask_me_cl:
                // The loading dialog stays up until AskMeObserver's onSuccess or onError dismisses
                // it.
                showLoadingDialog();
                RequestFactory requestFactory = DataManager.getInstance().getRequestFactory();
                // fromCallable defers the call until subscription, so nothing is sent before the
                // subscribe below.
                Single<ResultWithOutData> askMeSingle = Single.fromCallable(new AskMeSubscribe(requestFactory));
                Scheduler scheduler = Schedulers.io();
                // retried twice with a 2000 ms delay
                Single<ResultWithOutData> askMeRequest = CommonUtils.retryWithDelay(2, 2000, CommonUtils.applySchedulers(CommonUtils.handleErrorsOn(requestFactory, CommonUtils.applySchedulers(askMeSingle.subscribeOn(scheduler), scheduler), scheduler), scheduler));
                AskMeObserver askMeObserver = new AskMeObserver(NewSupportActivity.this);
                askMeRequest.subscribe(askMeObserver);
                // Registered so that onDestroy disposes it, which cancels a request still running
                // when the screen goes away.
                compositeDisposable.add(askMeObserver);
                break;
            case R.id.ticket_cl:
                startActivity(new Intent(NewSupportActivity.this, TicketsActivity.class));
                break;
            case R.id.call_me_back_cl:
                AnalyticsTracker.logEvent("support_request_call");
                // The sheet's views must be bound before callReasonRv is used below, so the
                // content view is set and ButterKnife bound right after the listener is attached.
                RequestForCallBottomSheet requestForCallBottomSheet = new RequestForCallBottomSheet(this);
                // ReasonCallback sends the request once a reason is picked; the chain is a row
                // tap, then CallReasonItemListener, which dismisses the sheet, then this listener.
                requestForCallBottomSheet.requestCallListener = new ReasonCallback(this);
                requestForCallBottomSheet.setContentView(R.layout.bottom_sheet_request_for_call);
                ButterKnife.bind(requestForCallBottomSheet, requestForCallBottomSheet.getWindow().getDecorView());
                // Thirteen reasons, each a display string paired with the service-type code that
                // is sent; the codes run from 141001 to 141011, then 141013 and 141014.
                ArrayList<CallMeBackReason> reasons = new ArrayList<>();
                reasons.add(new CallMeBackReason(requestForCallBottomSheet.getContext().getString(R.string.antenna_problems), "141001"));
                reasons.add(new CallMeBackReason(requestForCallBottomSheet.getContext().getString(R.string.bill_and_financial), "141002"));
                reasons.add(new CallMeBackReason(requestForCallBottomSheet.getContext().getString(R.string.exit_blocking_list), "141003"));
                reasons.add(new CallMeBackReason(requestForCallBottomSheet.getContext().getString(R.string.notrino_service), "141004"));
                reasons.add(new CallMeBackReason(requestForCallBottomSheet.getContext().getString(R.string.special_services), "141005"));
                reasons.add(new CallMeBackReason(requestForCallBottomSheet.getContext().getString(R.string.vas_services), "141006"));
                reasons.add(new CallMeBackReason(requestForCallBottomSheet.getContext().getString(R.string.sms_send_recieve_problems), "141007"));
                reasons.add(new CallMeBackReason(requestForCallBottomSheet.getContext().getString(R.string.vas_sms), "141008"));
                reasons.add(new CallMeBackReason(requestForCallBottomSheet.getContext().getString(R.string.not_in_person_services), "141009"));
                reasons.add(new CallMeBackReason(requestForCallBottomSheet.getContext().getString(R.string.roaming_services), "141010"));
                reasons.add(new CallMeBackReason(requestForCallBottomSheet.getContext().getString(R.string.conv_tarefe), "141011"));
                reasons.add(new CallMeBackReason(requestForCallBottomSheet.getContext().getString(R.string.prank_call), "141013"));
                reasons.add(new CallMeBackReason(requestForCallBottomSheet.getContext().getString(R.string.other_reasons), "141014"));
                // The adapter shows each reason's text and reports that reason's code to
                // CallReasonItemListener on tap.
                CallReasonsAdapter adapter = new CallReasonsAdapter(reasons, new CallReasonItemListener(requestForCallBottomSheet));
                requestForCallBottomSheet.callReasonRv.setLayoutManager(new LinearLayoutManager(requestForCallBottomSheet.getContext()));
                requestForCallBottomSheet.callReasonRv.setAdapter(adapter);
                if (!requestForCallBottomSheet.isShowing()) {
                    requestForCallBottomSheet.show();

                }
                break;
            case R.id.suggestion_cv_support_fragment:
                AnalyticsTracker.logEvent("support_suggestion");
                // Two screen-view names are logged for the suggestion screen, as for the survey
                // screen below, before the activity starts.
                AnalyticsTracker.logScreenView("SuggestionActivity");
                AnalyticsTracker.logScreenView("suggestion");

                startActivity(new Intent(NewSupportActivity.this, SuggestionActivity.class));
                break;
            case R.id.survey_cv_support_fragment:
                AnalyticsTracker.logEvent("support_survey");
                AnalyticsTracker.logScreenView("SurveyActivity");
                AnalyticsTracker.logScreenView("survey");

                startActivity(new Intent(NewSupportActivity.this, SurveyActivity.class));
                break;
            case R.id.call_ll_support_fragment:
            // The panel itself and the call icon both toggle the options panel, opening it when
            // closed and closing it when open.
            case R.id.call_iv_support_fragment:
                toggleCallOptions();
                break;
            case R.id.direct_call_to_support_ll_support_fragment:
                AnalyticsTracker.logEvent("support_direct_call");

                // ACTION_DIAL only opens the dialer with the number filled in; the user still
                // places the call, and the options panel is left as it is.
                Intent i = new Intent(Intent.ACTION_DIAL);
                i.setData(Uri.parse("tel:".concat("5550")));
                startActivity(i);
                break;
            case R.id.message_to_support_ll_support_fragment:
                AnalyticsTracker.logEvent("support_msg");
                // Unlike the direct-call row, this row toggles the options panel before handing
                // off to the messaging app.
                toggleCallOptions();
                Intent smsIntent = new Intent(Intent.ACTION_VIEW);
                smsIntent.setData(Uri.parse("sms:" + "5550"));
                startActivity(smsIntent);
                break;
            case R.id.email_to_support_ll_support_fragment:
                AnalyticsTracker.logEvent("support_email");

                toggleCallOptions();
                Intent emailIntent = new Intent(Intent.ACTION_VIEW);
                // The address is built by joining the number and the domain; the chooser lets the
                // user pick which app handles the mailto URI.
                Uri data = Uri.parse("mailto:"
                        + 5550 + "@mail.example");
                emailIntent.setData(data);
                emailIntent.putExtra(Intent.EXTRA_EMAIL, "email");
                startActivity(Intent.createChooser(emailIntent, getString(R.string.send_email)));
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check guards against a repeated onDestroy; clear disposes the held observers,
        // dispose makes any observer added later be disposed at once, and the field is then
        // dropped.
        if (compositeDisposable != null) {
            compositeDisposable.clear();
            compositeDisposable.dispose();
            compositeDisposable = null;
        }
        if (unbinder != null) {
            // Unbinding nulls the bound view fields, which is why the delayed close in
            // toggleCallOptions checks callLl for null.
            unbinder.unbind();
        }
    }


    /**
     * Outcome of the ask-me and call-back requests: the loading dialog goes, then the success
     * message or the error.
     */
    public class RequestObserver extends DisposableSingleObserver<ResultWithOutData> {
        /**
         * An inner class, so its callbacks reach the activity's dialog and message methods; the
         * snackbar text is set per request, one for ask-me and one for call-back.
         */
        public final String successMessage;

        public RequestObserver(String successMessage) {
            this.successMessage = successMessage;
        }

        @Override
        public void onSuccess(ResultWithOutData result) {
            // The dialog is dismissed on success and on error alike, so it does not outlast the
            // request.
            dismissLoadingDialog();
            showSuccessSnackbar(successMessage);
        }

        @Override
        public void onError(Throwable e) {
            dismissLoadingDialog();
            showErrorMessage(e);
        }
    }

    /** The ask-me request's outcome: the loading dialog goes, then the subscription message or the error. */
    public class AskMeObserver extends RequestObserver {
        public AskMeObserver(NewSupportActivity activity) {
            super(activity.getString(R.string.ask_me_subscribed));
        }
    }

    /**
     * The chosen call-back reason's code is sent like ask-me: the loading dialog up until the
     * answer, then the message or the error.
     */
    public static class ReasonCallback implements AclSelectionListener<String> {
        private final NewSupportActivity activity;

        public ReasonCallback(NewSupportActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onAclSelected(String serviceType) {
            activity.showLoadingDialog();
            RequestFactory factory = DataManager.getInstance().getRequestFactory();
            // Only the service-type code is sent, and the reason text is null. As with ask-me,
            // CommonUtils adds error handling, the io scheduler and two retries 2000 ms apart.
            Single<ResultWithOutData> callBackRequest = CommonUtils.retryWithDelay(2, 2000, CommonUtils.applySchedulers(CommonUtils.handleErrorsOn(factory,
                    factory.apiService.requestCallBack(new CallMeBackReason(null, serviceType)), Schedulers.io()), Schedulers.io()));
            // activity.new is needed because RequestObserver is an inner class tied to its
            // activity; the success text confirms the call-back request.
            DisposableSingleObserver<ResultWithOutData> callBackObserver = activity.new RequestObserver(activity.getString(R.string.call_back_requested));
            callBackRequest.subscribe(callBackObserver);
            // Tracked in the activity's set so that onDestroy cancels it along with the others.
            activity.compositeDisposable.add(callBackObserver);
        }
    }

    /** A tapped reason closes the sheet and hands the reason's code to the sheet's listener. */
    public static class CallReasonItemListener implements ItemCallback<String> {
        private final RequestForCallBottomSheet sheet;

        public CallReasonItemListener(RequestForCallBottomSheet sheet) {
            this.sheet = sheet;
        }

        @Override
        public <T> void onItemClick(T serviceType) {
            // The sheet closes first, then its listener, set to ReasonCallback when the sheet was
            // built, sends the code. The cast relies on the adapter passing the reason's
            // service-type code as a String.
            sheet.dismiss();
            sheet.requestCallListener.onAclSelected((String) serviceType);
        }
    }
}
