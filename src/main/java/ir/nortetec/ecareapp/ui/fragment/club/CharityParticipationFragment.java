/*
 * Shows a bottom sheet listing charities that loyalty-club points can be given to, along with the
 * member's current score. onCreateView registers two local broadcast receivers. onViewCreated
 * reads the starting score from the arguments and calls loadCharities, whose result goes through
 * setupCharityList to build a fresh CharityAdapter, just as any "update_charity_list" broadcast
 * does. The adapter calls back into donate, which posts the donation and broadcasts a lowered
 * score on "update_loyalty_score"; loyaltyScoreReceiver picks that up, redraws the score and
 * relays it to the hosting activity. All of these read or write the loyaltyScore field, and
 * onDestroyView undoes the receivers, pending requests and view bindings in that order.
 */
package ir.nortetec.ecareapp.ui.fragment.club;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.github.ybq.android.spinkit.SpinKitView;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.ui.listener.ItemCallback;
import ir.nortetec.ecareapp.data.model.club.OwnCharityResult;
import androidx.fragment.app.Fragment;
import ir.nortetec.ecareapp.data.ClickTracker;
import ir.nortetec.ecareapp.data.model.club.CharityInquiryResult;
import ir.nortetec.ecareapp.ui.activity.club.CustomersClubActivity;
import ir.nortetec.ecareapp.ui.adapter.club.CharityAdapter;
import ir.nortetec.ecareapp.ui.fragment.BaseFullBottomSheetStyleFragment;

import java.util.List;

import ir.nortetec.ecareapp.utils.CommonUtils;
import ir.nortetec.ecareapp.utils.AppUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import ir.nortetec.ecareapp.utils.AnalyticsTracker;
import ir.nortetec.ecareapp.data.api.DataManager;
import ir.nortetec.ecareapp.ui.fragment.GlobalLayoutListener;

public class CharityParticipationFragment extends BaseFullBottomSheetStyleFragment {
    @BindView(R.id.rv_charity_participation_fragment)
    public RecyclerView charityRv;
    @BindView(R.id.total_scores_tv_charity_participate_fragment)
    public TextView loyaltyScoreTv;
    @BindView(R.id.loading_charities_sv_charity_participation_fragment)
    public SpinKitView loadingCharitiesView;

    /**
     * Holds every request started by loadCharities and donate, so onDestroyView can drop their
     * callbacks together before the views are unbound.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    /**
     * The fully qualified class name, sent as the screen with each click logged by onClick and by
     * the adapter's count listener.
     */
    public String screenName = CharityParticipationFragment.class.getName();
    public CharityInquiryResult.Result.Data charityData;
    public Unbinder unbinder;
    public static final int DEFAULT_SCORE = 0;
    /**
     * The current club score shown in loyaltyScoreTv. It is set from the arguments and replaced by
     * each score broadcast. Every new CharityAdapter receives it, and donate uses it as the base
     * when computing the score after a donation.
     */
    public int loyaltyScore;
    public CharityAdapter charityAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_charity_participation, container, false);
        // Makes the activity window pan rather than resize when the soft keyboard opens while this
        // sheet is shown.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        unbinder = ButterKnife.bind(this, view);
        // These registrations pair with the unregister calls in onDestroyView, so both receivers
        // only run while this view exists.
        LocalBroadcastManager.getInstance(getActivity())
                .registerReceiver(loyaltyScoreReceiver
                        , new IntentFilter("update_loyalty_score"));
        LocalBroadcastManager.getInstance(getActivity())
                .registerReceiver(charityListReceiver
                        , new IntentFilter("update_charity_list"));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsTracker.logScreenView("charity_participation");
        AnalyticsTracker.logEvent(CharityParticipationFragment.class.getSimpleName());
    }

    public BroadcastReceiver loyaltyScoreReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                // A broadcast without a "score" extra keeps the current value, since the default
                // passed is loyaltyScore itself.
                loyaltyScore = intent.getIntExtra("score", loyaltyScore);
                if (getActivity() != null) {
                    loyaltyScoreTv.setText(AppUtils.localizeNumber(getActivity(), String.valueOf(loyaltyScore)));
                    // The host activity is updated directly only when it is the club activity; the
                    // broadcast below goes out whenever the intent is non-null.
                    if (getActivity() instanceof CustomersClubActivity) {
                        CustomersClubActivity customersClubActivity = ((CustomersClubActivity) getActivity());
                        customersClubActivity.updateLoyaltyScore(loyaltyScore);
                    }
                }
                // The score is relayed under a different action than the one this receiver listens
                // to, so the receiver does not hear its own broadcast.
                Intent updateLoyaltyScore = new Intent("update_loyalty_score_activity");
                updateLoyaltyScore.putExtra("score", loyaltyScore);
                LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(updateLoyaltyScore);
            }
        }
    };

    public BroadcastReceiver charityListReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast without a charity result, or with a result whose data is null, leaves
            // the current list in place.
            if (intent == null || intent.getSerializableExtra("update_charity_list") == null) {
                return;
            }
            // The extra must be a CharityInquiryResult.Result; any other Serializable makes this
            // cast throw ClassCastException.
            CharityInquiryResult.Result charityResult = (CharityInquiryResult.Result) intent.getSerializableExtra("update_charity_list");
            if (charityResult != null && charityResult.getData() != null) {
                // Unlike loadCharities, this path does not change the visibility of the spinner or
                // the list.
                setupCharityList(charityResult.getData());
            }
        }
    };

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(this, view));
        Bundle args = getArguments();
        // loyalty_score arrives as a String, and Integer.parseInt throws NumberFormatException for
        // non-integer text such as "12.5". When the argument is absent, loyaltyScore stays 0.
        if (args != null && args.getString("loyalty_score") != null) {
            loyaltyScore = Integer.parseInt(getArguments().getString("loyalty_score"));
            loyaltyScoreTv.setText(AppUtils.localizeNumber(getActivity(), String.valueOf(loyaltyScore)));
        }
        // The list is requested on each view creation, so a recreated view fetches it again.
        loadCharities();
    }

    /**
     * Shows the spinner and hides the list, then fetches the charity list through
     * CommonUtils.retryWithDelay(2, 2000, ...) on the io scheduler and delivers the result on the
     * main thread. On success the spinner gives way to the list and setupCharityList runs; on
     * failure both are hidden and showError reports the problem.
     */
    public final void loadCharities() {
        loadingCharitiesView.setVisibility(View.VISIBLE);
        charityRv.setVisibility(View.GONE);
        disposables.add(CommonUtils.retryWithDelay(2, 2000, DataManager.getInstance().getCharityService().getCharityInquiry())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<CharityInquiryResult>(){
                    @Override
                    public void onSuccess(CharityInquiryResult charityInquiryResult) {
                        charityInquiryResult.getResult().getData().size();
                        loadingCharitiesView.setVisibility(View.GONE);
                        charityRv.setVisibility(View.VISIBLE);
                        setupCharityList(charityInquiryResult.getResult().getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingCharitiesView.setVisibility(View.GONE);
                        // On error the spinner and the list are both hidden, leaving only the
                        // message from showError.
                        charityRv.setVisibility(View.GONE);
                        e.printStackTrace();
                        showError(e);
                    }
                }));

    }

    /**
     * Builds a new adapter with the current loyaltyScore on every call, so the rows carry the
     * score as it was at this rebuild. Any exception while wiring is printed and the previous
     * adapter stays; for example, a null activity at getSupportFragmentManager.
     */
    private void setupCharityList(List<CharityInquiryResult.Result.Data> data) {
        try {
            charityRv.setLayoutManager(new LinearLayoutManager(getContext()));
            charityAdapter = new CharityAdapter(data, loyaltyScore);
            // A row's donate action reaches donate with its charity and the chosen count.
            charityAdapter.setCharityItemListener(this::donate);
            charityAdapter.setDialog(getActivity().getSupportFragmentManager());
            // Logs a click named from the charity code and the count; for example, code 7 and
            // count 3 give "donate_charity_7_3".
            charityAdapter.setCharityCountListener((code, count) -> AnalyticsTracker.logClick(new ClickTracker("donate_charity_" + code + "_" + count, screenName)));
            charityAdapter.setSelectionCallback(new ItemCallback<CharityInquiryResult.Result.Data>() {
                @Override
                public <T> void onItemClick(T item) {
                    // The generic item is cast back to the charity type; any other item type would
                    // throw ClassCastException here.
                    openStatistics((CharityInquiryResult.Result.Data) item);
                }
            });
            // Keeps only the view holder the adapter reported last, which the success branch of
            // donate resets.
            charityAdapter.setViewHolderMapListener((charity, charityVh) -> donatingVh = charityVh);
            charityRv.setAdapter(charityAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** The row whose donation is being confirmed; it goes back to its participate button once done. */
    public CharityAdapter.CharityVh donatingVh;

    /**
     * Gives count times the charity's score to it; the new score reaches this sheet and the club
     * page through "update_loyalty_score", and the list is read again.
     */
    public final void donate(CharityInquiryResult.Result.Data charity, int count) {
        // participateCharity runs on the io scheduler without the retry wrapper used by
        // loadCharities, so a failed donation goes straight to showError.
        disposables.add(DataManager.getInstance().getCharityService().participateCharity(charity.getCode(), count)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<OwnCharityResult>() {
                    @Override
                    public void onSuccess(OwnCharityResult result) {
                        // A response that arrives after the fragment has left its activity is
                        // dropped, so no score broadcast is sent.
                        if (getActivity() == null) return;
                        if (donatingVh != null) {
                            // Resets the remembered row's input to "0" and runs the adapter's
                            // switch animation between its participate and donate panels.
                            donatingVh.scoresEdt.setText("0");
                            charityAdapter.animateSwitch(donatingVh.participateRel, donatingVh.donateRel, false);
                        }
                        showSuccessSnackbar(result.getResult().getData().getSuccessMessage());
                        Intent updateLoyaltyScore = new Intent("update_loyalty_score");
                        // The new score is computed locally rather than read from the response.
                        // With loyaltyScore 500, a charity score of 20 (or -20, since Math.abs is
                        // taken) and count 3, the broadcast value is 500 - 60 = 440.
                        updateLoyaltyScore.putExtra("score", loyaltyScore - Math.abs(charity.getScore()) * count);
                        // This broadcast reaches loyaltyScoreReceiver above, which stores the
                        // value, redraws the label and relays it to the activity.
                        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(updateLoyaltyScore);
                        loadCharities();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the row keeps its current panel, since donatingVh is only
                        // reset on success.
                        showError(e);
                    }
                }));
    }

    /** Shows a charity's details and how many took part, above this sheet. */
    public final void openStatistics(CharityInquiryResult.Result.Data charity) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("charity_obj", charity);
        // The score goes under "loyalty_score" as a String, the same key and form this fragment
        // parses in onViewCreated.
        bundle.putString("loyalty_score", String.valueOf(loyaltyScore));
        // is_Active is true only when the status is exactly "ACTIVE"; null or any other text gives
        // false.
        bundle.putBoolean("is_Active", "ACTIVE".equals(charity.getStatus()));
        Fragment fragment = new CharityParticipateStatistics();
        fragment.setArguments(bundle);
        // The fragment is added rather than replaced into container_full_page, so this sheet stays
        // underneath. addToBackStack lets back close it. commitAllowingStateLoss commits even
        // after state was saved, at the cost of the transaction not being restored.
        CommonUtils.animatedTransaction(getActivity().getSupportFragmentManager(), R.anim.slide_in_up, R.anim.slide_out_down, R.anim.slide_in_up, R.anim.slide_out_down)
                .add(R.id.container_full_page, fragment)
                .addToBackStack("CharityParticipateStatistics")
                .commitAllowingStateLoss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // LocalBroadcastManager.getInstance needs a Context, so the receivers are only removed
        // while the activity is available.
        if (getActivity() != null) {
            LocalBroadcastManager.getInstance(getActivity())
                    .unregisterReceiver(loyaltyScoreReceiver);
            LocalBroadcastManager.getInstance(getActivity())
                    .unregisterReceiver(charityListReceiver);
        }
        if (disposables != null && !disposables.isDisposed()) {
            // Clearing cancels pending list and donation requests, so their callbacks cannot reach
            // the views that unbind releases below.
            disposables.clear();
        }
        // The binding's unbind throws IllegalStateException on a second call, so this must run
        // once per bind.
        unbinder.unbind();
    }

    @Override
    @OnClick({R.id.close_bottom_sheet_see_charity_fragment, R.id.charity_actions_taken_cv})
    public void onClick(View view) {
        // Every click is logged first, under the view's resource entry name.
        AnalyticsTracker.logClick(new ClickTracker(view.getResources().getResourceEntryName(view.getId()), screenName));
        switch (view.getId()) {
            case R.id.close_bottom_sheet_see_charity_fragment:
                // Closing is left to the base sheet's onClick.
                super.onClick(view);
                break;
            case R.id.charity_actions_taken_cv:
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("https://portal.example/club/campaign-info#cat_3"));
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(getContext(), getContext().getString(R.string.no_browser_found), Toast.LENGTH_LONG).show();
                    e.printStackTrace();
                }
                break;
            default:
                super.onClick(view);
                break;
        }
    }
}
