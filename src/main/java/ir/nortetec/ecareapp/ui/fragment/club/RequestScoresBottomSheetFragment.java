/*
 * Shows a bottom sheet with the member's reserved club scores, their history list and a button
 * that moves them into the club score. onCreateView builds the styled two-line title.
 * onViewCreated fetches the reserved scores, fills the total, the history list and the empty hint,
 * and stores the total in requestedScore. The button calls requestScores, which reads
 * requestedScore, so before that fetch succeeds it acts as if nothing were reserved. On success it
 * broadcasts the new total on "update_loyalty_score_activity" and pops the back stack;
 * onDestroyView clears pending requests before unbinding views.
 */
package ir.nortetec.ecareapp.ui.fragment.club;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.textview.MaterialTextView;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.ui.fragment.BaseFullBottomSheetStyleFragment;
import ir.nortetec.ecareapp.ui.widgets.ThreeDotsLoadingButtonPlus;

import ir.nortetec.ecareapp.utils.CommonUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import ir.nortetec.ecareapp.utils.AnalyticsTracker;
import ir.nortetec.ecareapp.data.api.DataManager;
import ir.nortetec.ecareapp.ui.fragment.GlobalLayoutListener;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import io.reactivex.observers.DisposableSingleObserver;
import ir.nortetec.ecareapp.data.model.club.LoyaltyReservedInquiry;
import ir.nortetec.ecareapp.data.model.operator_service.LoyaltyScoreInquiryResult;
import ir.nortetec.ecareapp.ui.adapter.club.ScoresHistoryAdapter;
import ir.nortetec.ecareapp.utils.AppUtils;

public class RequestScoresBottomSheetFragment extends BaseFullBottomSheetStyleFragment {
    @BindView(R.id.available_scores_tv_request_scores_bottomsheet_fragment)
    public MaterialTextView availableScoresTv;
    @BindView(R.id.scores_history_rv_request_scores_bottomsheet_fragment)
    public RecyclerView scoresHistoryRv;
    @BindView(R.id.request_scores_btn_request_scores_bottomsheet_fragment)
    public ThreeDotsLoadingButtonPlus requestScoreBtn;
    @BindView(R.id.request_for_score_hint_tv_request_scores_bottomsheet_fragment)
    public TextView requestForScoreHintTv;
    @BindView(R.id.loading_reserved_scores_sv_request_scores_bottomsheet_fragment)
    public SpinKitView loadingReservedView;
    @BindView(R.id.total_score_title_tv_request_scores)
    public TextView totalTitleTv;

    /**
     * Holds both the reserved-score fetch and the request call, so onDestroyView can drop their
     * callbacks before the views are unbound.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    public static final String TAG = RequestScoresBottomSheetFragment.class.getName();
    public Unbinder unbinder;
    /**
     * The reserved total from the last successful fetch. It is 0 before that fetch or when nothing
     * is reserved, and requestScores will not call the server while it is 0.
     */
    public int requestedScore = 0;

    public RequestScoresBottomSheetFragment() {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(this, view));
        AnalyticsTracker.logScreenView("RequestScoresBottomSheet", RequestScoresBottomSheetFragment.class.getSimpleName());
        AnalyticsTracker.logEvent("request_score");
        // The request button is wired here rather than in the binding, so its only tap guard is
        // the isClickAllowed check inside requestScores.
        requestScoreBtn.setClick(v -> requestScores());
        loadingReservedView.setVisibility(View.VISIBLE);


        // The fetch goes through CommonUtils.retryWithDelay(2, 2000, ...) on the io scheduler and
        // delivers its results on the main thread.
        disposables.add(CommonUtils.retryWithDelay(2, 2000, DataManager.getInstance().getScoreService().getReservedScores())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<LoyaltyReservedInquiry>() {
                    @Override
                    public void onSuccess(LoyaltyReservedInquiry reservedInquiry) {
                        loadingReservedView.setVisibility(View.GONE);
                        // For example, a reserved total of 120 sets requestedScore to 120, shows
                        // the number localized and hides the hint below.
                        requestedScore = reservedInquiry.getResult().getData().getScore();
                        availableScoresTv.setText(AppUtils.localizeNumber(getContext(), String.valueOf(requestedScore)));
                        scoresHistoryRv.setLayoutManager(new LinearLayoutManager(getContext()));
                        // The history list is rebuilt from the details of the same response on
                        // each successful fetch.
                        scoresHistoryRv.setAdapter(new ScoresHistoryAdapter(reservedInquiry.getResult().getData().getDetails()));
                        // The hint tells there is nothing to request yet.
                        requestForScoreHintTv.setVisibility(requestedScore == 0 ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure requestedScore stays 0, so the button only shows the
                        // no-reserved-scores message.
                        loadingReservedView.setVisibility(View.GONE);
                        showError(e);
                    }
                }));
    }

    /**
     * Adds the reserved scores to the club score, hands the new score to the club page and closes
     * the sheet; with nothing reserved it only says so.
     */
    public final void requestScores() {
        // The base sheet's isClickAllowed is checked before any logging, so refused taps are not
        // counted.
        if (!isClickAllowed()) return;
        AnalyticsTracker.logEvent("request_score_club");
        if (requestedScore == 0) {
            showErrorSnackbar(getString(R.string.no_reserved_scores));
            return;
        }
        // Unlike the fetch, this call has no retry wrapper; a failure goes straight to showError
        // and the sheet stays open.
        disposables.add(DataManager.getInstance().getScoreService().requestReservedScores()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<LoyaltyScoreInquiryResult>() {
                    @Override
                    public void onSuccess(LoyaltyScoreInquiryResult result) {
                        Intent updateLoyaltyScore = new Intent("update_loyalty_score_activity");
                        // The server returns the score as text, which is parsed as a float and
                        // truncated, so "1250.7" is sent as 1250. Non-numeric text makes
                        // Float.parseFloat throw NumberFormatException.
                        updateLoyaltyScore.putExtra("score", (int) Float.parseFloat(result.getResult().getData().getScore()));
                        // requireContext and requireActivity throw IllegalStateException if the
                        // fragment is no longer attached when the response arrives.
                        LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(updateLoyaltyScore);
                        // String.replace swaps every "x" in the message for requestedScore, so a
                        // template "x points added" with 120 reads "120 points added". The number
                        // shown is the amount requested, not the new total.
                        showSuccessSnackbar(getString(R.string.scores_added).replace("x", String.valueOf(requestedScore)));
                        // Pops the top back-stack entry of the activity's fragment manager, which
                        // closes this sheet when it was the last entry added.
                        requireActivity().getSupportFragmentManager().popBackStack();
                    }

                    @Override
                    public void onError(Throwable e) {
                        showError(e);
                    }
                }));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_request_for_scores, container, false);
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        unbinder = ButterKnife.bind(this, view);
        // The title is two strings joined by a newline. From the end of the first string to the
        // end of the text, newline included, it is drawn at 0.8 size in colorText, and the first
        // string is bold. With a 12-character first string, for example, the bold span covers 0 to
        // 12 and the smaller style runs from 12 to the end.
        String spannable = getString(R.string.all_available_scores) + "\n" + getString(R.string.hamrahi_coefficient);
        Spannable spanText = new SpannableString(spannable);
        spanText.setSpan(new RelativeSizeSpan(0.8f), getString(R.string.all_available_scores).length(), spanText.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spanText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorText)), getString(R.string.all_available_scores).length(), spanText.length(), 0);
        spanText.setSpan(new StyleSpan(Typeface.BOLD), 0, getString(R.string.all_available_scores).length(), 0);
        totalTitleTv.setText(spanText);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing keeps the composite usable when the view is created again.
        if (disposables != null) disposables.clear();
        // The binding's unbind throws on a second call, so this relies on onDestroyView running
        // once per onCreateView.
        unbinder.unbind();
    }

    @Override
    @OnClick({R.id.close_bottom_sheet_request_scores_fragment})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close_bottom_sheet_request_scores_fragment:
                // Closing is handled by the base sheet, and the cancel event is logged after it.
                super.onClick(view);
                AnalyticsTracker.logEvent("cancel_score_club");
                break;
            default:
                super.onClick(view);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsTracker.logScreenView(RequestScoresBottomSheetFragment.class.getSimpleName());
        AnalyticsTracker.logScreenView("request_score");
    }
}
