/*
 * Shows one charity's details in a bottom sheet and lets the user choose how many units to give
 * from their loyalty score. onViewCreated reads the charity and score from the arguments, binds
 * them through bindCharityData, and wires the plus, minus, participate and cancel controls. The
 * plus and minus buttons change the count in scoresEdt, but only within the score the user holds.
 * The confirm click opens a confirmation sheet whose positive action calls donate. donate swaps to
 * the loading panel and sends the request; on success it broadcasts the reduced score and pops the
 * back stack. Pending requests live in disposables, which onDestroyView clears before the views
 * are unbound.
 */
package ir.nortetec.ecareapp.ui.fragment.club;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.transition.Fade;
import androidx.transition.TransitionManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import io.reactivex.disposables.CompositeDisposable;

import ir.nortetec.ecareapp.R;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import ir.nortetec.ecareapp.data.api.DataManager;
import ir.nortetec.ecareapp.ui.listener.TouchListener;
import ir.nortetec.ecareapp.ui.listener.ItemCallback;
import ir.nortetec.ecareapp.data.model.club.OwnCharityResult;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.content.Intent;
import ir.nortetec.ecareapp.utils.AnalyticsTracker;
import ir.nortetec.ecareapp.data.ClickTracker;
import ir.nortetec.ecareapp.data.model.club.CharityInquiryResult;
import ir.nortetec.ecareapp.ui.fragment.BaseFullBottomSheetStyleFragment;
import ir.nortetec.ecareapp.ui.fragment.ConfirmationBottomSheet;
import ir.nortetec.ecareapp.ui.fragment.GlobalLayoutListener;
import ir.nortetec.ecareapp.ui.widgets.CustomProgressbar;
import ir.nortetec.ecareapp.ui.widgets.ThreeDotsLoadingButton;
import ir.nortetec.ecareapp.utils.AppUtils;

import java.util.concurrent.TimeUnit;

public class CharityParticipateStatistics extends BaseFullBottomSheetStyleFragment {
    //BinderView
    @BindView(R.id.statistics_participate_rl_charity_participate_statics)
    public RelativeLayout participateRel;
    @BindView(R.id.donate_rl_charity_participate_statics)
    public RelativeLayout donateRel;
    @BindView(R.id.statistics_participate_btn_charity_participate_statics)
    public ThreeDotsLoadingButton participateBtn;
    @BindView(R.id.cancel_donation_btn_charity_participate_statics)
    public Button cancelDonationBtn;
    @BindView(R.id.donate_charity_minus_charity_participate_statics)
    public ImageView minusIv;
    @BindView(R.id.donate_charity_plus_charity_participate_statics)
    public ImageView plusIv;
    @BindView(R.id.donate_charity_amount_et_charity_participate_statics)
    public EditText scoresEdt;
    @BindView(R.id.charity_title_tv_charity_participate_statics)
    public TextView charityTitleTv;
    @BindView(R.id.charity_description_tv_charity_participate_statics)
    public TextView charityDescriptionTv;
    @BindView(R.id.charity_required_score_tv_charity_participate_statics)
    public TextView charityRequiredScorePerUnit;
    @BindView(R.id.charity_expired_hint_charity_participate_statics)
    public TextView charityExpirationTv;
    @BindView(R.id.total_scores_tv_charity_participate_statics)
    public TextView loyaltyScoreTv;
    @BindView(R.id.item_day_tv_charity_participate_statics)
    public TextView dayTv;
    @BindView(R.id.item_hours_tv_charity_participate_statics)
    public TextView hourTv;
    @BindView(R.id.item_minutes_tv_charity_participate_statics)
    public TextView minuteTv;
    @BindView(R.id.loading_view_rl_charity_participate_statics)
    public RelativeLayout loadingViewRel;
    @BindView(R.id.number_of_participation_tv_charity_participate_statics)
    public TextView numberOfParticipation;
    @BindView(R.id.total_number_of_participation_tv_charity_participate_statics)
    public TextView totalNumberOfParticipation;
    @BindView(R.id.participation_pb_charity_participate_statics)
    public CustomProgressbar participationPb;
    @BindView(R.id.charity_time_remains_lin)
    public LinearLayout timeRemainsLl;
    /**
     * Holds the participate request so onDestroyView can drop it. clear keeps the container usable
     * if the view is created again.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Charity read from the "charity_obj" argument. When it is null the sheet closes in
     * onViewCreated, so the later methods assume it is set.
     */
    public CharityInquiryResult.Result.Data charityData;
    /**
     * User's loyalty score, kept as the text it arrives in. changeScoreCount and donate parse it
     * as a base-ten int.
     */
    public String loyaltyScore = "0";
    public Unbinder unbinder;
    /**
     * Sent as the screen name with every click logged in onClick.
     */
    public String className = CharityParticipateStatistics.class.getName();
    /**
     * Ceiling checked by the plus button: the count only rises while it is at or below this value.
     */
    public int participateLimit = 0;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_charity_statistics, container, false);
        // Pan mode moves the window instead of resizing it when the keyboard opens for scoresEdt.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // onDestroyView uses the returned Unbinder to release the bound views.
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsTracker.logScreenView("charity_participation_statics");
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable Bundle savedInstanceState) {
        ViewTreeObserver vto = view.getViewTreeObserver();
        // Registers GlobalLayoutListener, built with this fragment and the root view, for the
        // global layout passes of this view tree.
        vto.addOnGlobalLayoutListener(new GlobalLayoutListener(this, view));
        // With show set to true, switchVisibleLayout hides participateRel and shows donateRel.
        participateBtn.setClick(v -> switchVisibleLayout(participateRel, donateRel, true));
        // Cancelling resets the count to 0 before returning to the participate panel, so the
        // donate panel starts from zero when it is opened again.
        cancelDonationBtn.setOnClickListener(v -> {
            scoresEdt.setText("0");
            switchVisibleLayout(participateRel, donateRel, false);
        });
        minusIv.setOnClickListener(v -> changeScoreCount(true));
        plusIv.setOnClickListener(v -> changeScoreCount(false));
        scoresEdt.setOnTouchListener(TouchListener.instance);
        if (getActivity().getIntent() != null) {
            // The charity and the score come from the fragment arguments under "charity_obj" and
            // "loyalty_score".
            charityData = (CharityInquiryResult.Result.Data) getArguments().getSerializable("charity_obj");
            loyaltyScore = getArguments().getString("loyalty_score");
        }

        // Without a charity there is nothing to bind. The error is shown, onBackgroundClick gets
        // the view, and the method returns before any view is filled.
        if (charityData == null) {
            showErrorSnackbar(getString(R.string.error_in_get_charity_statistics));
            onBackgroundClick(view);
            return;
        }
        loyaltyScoreTv.setText(AppUtils.localizeNumber(getActivity(), loyaltyScore));
        participateBtn.setDefaultButtonText(getString(R.string.participate));
        bindCharityData(charityData);
        // Bundle.getBoolean returns false for a missing key, so arguments without "is_Active" also
        // disable the button and hide the remaining-time row.
        if (getArguments() != null && !getArguments().getBoolean("is_Active")) {
            participateBtn.setEnabled(false);
            timeRemainsLl.setVisibility(View.GONE);
        }

    }

    /**
     * Moves the unit count in scoresEdt down by one (isMinus) or up by one, then writes it back
     * and logs the click. The affordable number of units is loyaltyScore divided by the per-unit
     * score, cut toward zero: a score of 250 at 100 per unit allows 2.
     */
    public final void changeScoreCount(boolean isMinus) {
        String scoresEdtText = scoresEdt.getText().toString();
        int itemPrice = charityData.getScore();
        int allowScoresCount = Math.abs(Integer.valueOf(loyaltyScore) / itemPrice);
        int inputScoresCount;
        // An empty field counts as zero.
        if (scoresEdtText.isEmpty()) {
            inputScoresCount = 0;
        } else {
            inputScoresCount = Integer.parseInt(scoresEdt.getText().toString());
        }
        if (isMinus) {
            // Minus stops at 0, so the count never goes negative.
            if (inputScoresCount > 0) {
                inputScoresCount--;
            }
        } else {
            // Plus is refused with a snackbar when not even one unit is affordable. This returns
            // early, so no click is logged and the text is left as it is.
            if (allowScoresCount == 0) {
                showErrorSnackbar(getString(R.string.not_enough_score_to_participate));
                return;
            }
            // A rise needs a count below the affordable number and at or below participateLimit.
            // With the limit at its initial 0, a count can go from 0 to 1, and a second press
            // shows the limit message. Each refusal leaves the count unchanged.
            if (inputScoresCount < allowScoresCount) {
                if (inputScoresCount <= participateLimit) {
                    inputScoresCount++;
                } else {
                    showErrorSnackbar(getString(R.string.max_participate_lim_used));
                }
            } else {
                showErrorSnackbar(getString(R.string.not_enough_score_to_participate));
            }
        }
        if (isMinus) {
            AnalyticsTracker.logClick(new ClickTracker("minus_participate_club_from_statics", charityTitleTv.getText().toString()));
        } else {
            AnalyticsTracker.logClick(new ClickTracker("plus_participate_club_from_statics", charityTitleTv.getText().toString()));
        }
        // The count is written back even when unchanged, which also turns empty text into "0".
        scoresEdt.setText(String.valueOf(inputScoresCount));
    }

    /**
     * Fills the text views and the progress bar from the charity. Then, by status, it shows either
     * the countdown with the participate button or the expired hint.
     */
    public final void bindCharityData(CharityInquiryResult.Result.Data charityData) {
        charityTitleTv.setText(charityData.getTitle());
        charityDescriptionTv.setText(charityData.getDescription());
        charityRequiredScorePerUnit.setText(AppUtils.localizeNumber(getActivity(), String.valueOf(charityData.getScore())));
        numberOfParticipation.setText(AppUtils.localizeNumber(getActivity(), String.valueOf(charityData.getCharityUseCount().intValue())));
        totalNumberOfParticipation.setText(getString(R.string.participate_from).concat(AppUtils.localizeNumber(getActivity(), String.valueOf(charityData.getCharityMaxCount().intValue()))));
        // Progress is the use count over the max count, as a percentage cut to an int: 30 of 120
        // gives 0.25 and a progress of 25.
        float userParticipation = charityData.getCharityUseCount().floatValue() / charityData.getCharityMaxCount();
        participationPb.setProgress((int) (userParticipation * 100));

        // Only the exact status "ACTIVE" shows the countdown and the button. Any other status
        // hides the button and shows the expired hint.
        if (charityData.getStatus().equals("ACTIVE")) {
            charityExpirationTv.setVisibility(View.GONE);
            participateBtn.setVisibility(View.VISIBLE);
            try {
                // remaining time until expiry, split into days, hours and minutes
                long futureDate = AppUtils.parseDateToMillis(charityData.getExpDate());
                long distance = futureDate - System.currentTimeMillis();
                // Example: 98,400,000 ms left is 1 day. Removing 86,400,000 leaves 12,000,000,
                // which is 3 hours. Removing 10,800,000 leaves 1,200,000, which is 20 minutes.
                long daysUntilFinish = TimeUnit.MILLISECONDS.toDays(distance);
                distance = distance - TimeUnit.DAYS.toMillis(daysUntilFinish);
                long hoursUntilFinish = TimeUnit.MILLISECONDS.toHours(distance);
                distance = distance - TimeUnit.HOURS.toMillis(hoursUntilFinish);
                long minutesUntilFinish = TimeUnit.MILLISECONDS.toMinutes(distance);
                dayTv.setText(String.valueOf(daysUntilFinish));
                hourTv.setText(String.valueOf(hoursUntilFinish));
                minuteTv.setText(String.valueOf(minutesUntilFinish));
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            participateBtn.setVisibility(View.GONE);
            charityExpirationTv.setVisibility(View.VISIBLE);
        }
    }


    /**
     * With show true, showLayout becomes gone and hideLayout visible, fading hideLayout in. With
     * show false the roles swap and showLayout fades in. The Fade runs for 300 ms on its single
     * target.
     */
    public final void switchVisibleLayout(RelativeLayout showLayout, RelativeLayout hideLayout, boolean show) {
        Fade transition = new Fade();
        transition.setDuration(300L);
        if (show) {
            transition.addTarget(hideLayout);
            TransitionManager.beginDelayedTransition(showLayout, transition);
            showLayout.setVisibility(View.GONE);
            hideLayout.setVisibility(View.VISIBLE);
        } else {
            transition.addTarget(showLayout);
            TransitionManager.beginDelayedTransition(hideLayout, transition);
            hideLayout.setVisibility(View.GONE);
            showLayout.setVisibility(View.VISIBLE);
        }

    }

    /**
     * true hides both the participate and donate panels behind the loading panel. false brings
     * back only the participate panel, so donateRel stays hidden after a request ends.
     */
    public final void toggleLoadingState(boolean customLoading) {
        Fade transition = new Fade();
        transition.setDuration(300L);
        if (customLoading) {
            transition.addTarget(loadingViewRel);
            TransitionManager.beginDelayedTransition(participateRel, transition);
            participateRel.setVisibility(View.GONE);
            loadingViewRel.setVisibility(View.VISIBLE);
            donateRel.setVisibility(View.GONE);
        } else {
            transition.addTarget(participateRel);
            TransitionManager.beginDelayedTransition(loadingViewRel, transition);
            loadingViewRel.setVisibility(View.GONE);
            participateRel.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Gives count units to the charity; the new score and the list go to the charity sheet by
     * broadcast, and this sheet closes.
     */
    public final void donate(int count, int donated) {
        toggleLoadingState(true);
        // The request runs on the io scheduler and its result is handled on the main thread, where
        // the views are touched. The subscription goes into disposables so it can be cleared with
        // the view.
        disposables.add(DataManager.getInstance().getCharityService().participateCharity(charityData.getCode(), count)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<OwnCharityResult>() {
                    @Override
                    public void onSuccess(OwnCharityResult result) {
                        toggleLoadingState(false);
                        showSuccessSnackbar(result.getResult().getData().getSuccessMessage());
                        Intent updateLoyaltyScore = new Intent("update_loyalty_score");
                        // The broadcast score is the old score less the donated amount: 250 minus
                        // 200 gives 50.
                        updateLoyaltyScore.putExtra("score", Integer.parseInt(loyaltyScore) - donated);
                        LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(updateLoyaltyScore);
                        // Popping the back stack closes this sheet after the score update has been
                        // sent.
                        requireActivity().getSupportFragmentManager().popBackStack();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the participate panel comes back, and the count in scoresEdt
                        // is kept for another try.
                        toggleLoadingState(false);
                        showError(e);
                    }
                }));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing before unbinding keeps a pending callback from reaching views that are about to
        // be released.
        if (disposables != null) {
            disposables.clear();
        }
        unbinder.unbind();
    }

    @Override
    @OnClick({R.id.confirm_donation_btn_charity_participate_statics, R.id.close_bottom_sheet_charity_statistics_fragment})
    public void onClick(View v) {
        // Every click is logged, before dispatch, with the view's resource entry name and this
        // class name.
        AnalyticsTracker.logClick(new ClickTracker(v.getResources().getResourceEntryName(v.getId()), className));
        switch (v.getId()) {
            case R.id.confirm_donation_btn_charity_participate_statics:
                // Only empty text and the exact text "0" are rejected here.
                if (scoresEdt.getText().toString().isEmpty() || scoresEdt.getText().toString().equals("0")) {
                    showErrorSnackbar(getString(R.string.min_score_to_participate));
                    return;
                }
                final ConfirmationBottomSheet confirmationBottomSheet = ConfirmationBottomSheet.newInstance();
                // The template's "x" is replaced by the charity title, and "y" by the total score
                // below.
                String description = getString(R.string.charity_percipation_confirm).replace("x", charityData.getTitle());
                int donateAmount = charityData.getScore();
                // The total is the per-unit score times the count: 100 per unit and 2 units give
                // 200.
                donateAmount *= Integer.parseInt(scoresEdt.getText().toString());
                description = description.replace("y", String.valueOf(donateAmount));
                confirmationBottomSheet.description = description;
                confirmationBottomSheet.positiveText = getString(R.string.confirm);
                confirmationBottomSheet.negativeText = getString(R.string.cancel);
                // count and donated are fixed here, so donate later uses the values shown in the
                // confirmation even if the field changes meanwhile.
                final int count = Integer.parseInt(scoresEdt.getText().toString());
                final int donated = donateAmount;
                confirmationBottomSheet.positiveListener = new ItemCallback<Object>() {
                    @Override
                    public <T> void onItemClick(T item) {
                        donate(count, donated);
                    }
                };
                // The sheet is shown through the child fragment manager, so it belongs to this
                // fragment.
                confirmationBottomSheet.show(getChildFragmentManager(), "charity_confirm");
                break;
            // The close button and any other id fall through to the base class handler.
            case R.id.close_bottom_sheet_charity_statistics_fragment:
            default:
                super.onClick(v);
        }
    }
}
