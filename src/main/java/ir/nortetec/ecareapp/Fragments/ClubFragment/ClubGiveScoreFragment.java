/*
 * Shows the user's pending club scores and total score, and lets the user claim them. onCreateView
 * binds the views and starts with the button disabled and the list hidden. onViewCreated builds
 * the adapter through showScores and then fetches pending items with loadScores, whose result sets
 * the list, the total and the button state. A tap on the give-score button opens a confirm dialog,
 * and its yes button calls giveScore. giveScore posts the save request and then reloads through
 * loadScores on success, on a server error and on a network failure. The callback field holds only
 * the latest request, and onPause cancels it.
 */
package ir.nortetec.ecareapp.Fragments.ClubFragment;

import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.github.ybq.android.spinkit.SpinKitView;
import com.github.ybq.android.spinkit.style.FadingCircle;

import io.adtrace.sdk.AdTrace;

import ir.nortetec.ecareapp.Adapter.ClubGiveScoreAdapter;
import ir.nortetec.ecareapp.App.Application;
import ir.nortetec.ecareapp.Dialog.ResultDialog;
import ir.nortetec.ecareapp.Fragments.BaseFragment;
import ir.nortetec.ecareapp.Fragments.DrawerFragments.DrawerMainPageFragment;
import ir.nortetec.ecareapp.Models_Array.Links;
import ir.nortetec.ecareapp.Models_Array.ScoreModel;
import ir.nortetec.ecareapp.Models_Main.DecryptionResultModel;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.Rest.Cache;
import ir.nortetec.ecareapp.Rest.RetrofitCancelCallBack;
import ir.nortetec.ecareapp.Utils.ErrorHandle;
import ir.nortetec.ecareapp.analytics.adtrace.EnumAdtraceEventItem;

import java.util.ArrayList;
import java.util.List;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class ClubGiveScoreFragment extends BaseFragment {
    private String msisdn;
    private String accessToken;
    private String deviceId;
    /**
     * An empty list handed to the adapter in showScores; loaded groups go to the adapter through
     * setScoreGroups, and nothing in the code adds them to this list.
     */
    private List<List<ScoreModel>> scoreList = new ArrayList<>();
    /**
     * Created in showScores during onViewCreated; the response handlers of loadScores and
     * giveScore both use it, so it must exist before any request returns.
     */
    private ClubGiveScoreAdapter scoreAdapter;
    /**
     * These view fields are assigned by the injector in onCreateView and set to null by its reset;
     * they are package-visible so the injector can write them.
     */
    SpinKitView progressBar;
    TextView giveScoreText;
    TextView totalScore;
    RelativeLayout giveScoreBg;
    ConstraintLayout scoreBtnLayout;
    RecyclerView rvScores;
    ConstraintLayout mainLayout;

    /**
     * Each call to loadScores or giveScore replaces this, so onPause can cancel only the most
     * recently started request.
     */
    private RetrofitCancelCallBack callback;
    /**
     * Kept in a field so the dialog's own button listeners can dismiss it.
     */
    private Dialog confirmDialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ConstraintLayout view = (ConstraintLayout) inflater.inflate(R.layout.fragment_club_give_score, container, false);
        ButterKnife.inject(this, view);
        ViewCompat.setLayoutDirection(view, ViewCompat.LAYOUT_DIRECTION_RTL);
        // Until the first loadScores result arrives, the button stays greyed and disabled and both
        // the button row and the list stay hidden.
        setGiveScoreEnabled(false);
        setScoresVisible(false);
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Null until the first request starts; after that it is the last callback created. The
        // spinner is hidden whether or not a request was pending.
        if (callback != null) {
            callback.setCancelled(true);
        }
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        Application.trackScreen(Application.rbtSelection);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.drawable.ic_custom_menu);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle("");

        // These fields are later handed to loadScores and giveScore as parameters.
        msisdn = Application.getUserType();
        accessToken = Application.getPhoneNumber();
        deviceId = Application.getOperatorName();
        FadingCircle fadingCircle = new FadingCircle();
        progressBar.setIndeterminateDrawable(fadingCircle);
        // showScores has to run before loadScores, so that scoreAdapter exists when the response
        // handler calls setScoreGroups on it.
        showScores(scoreList);
        loadScores(msisdn, accessToken, deviceId);
        // onResume runs after onViewCreated, so its trackScreen call reports this name.
        Application.setRbtSelection("subClubGiveScoreFragment");
    }

    /**
     * Shows the response message in a dialog that can be cancelled, with the text of each returned
     * link turned into a tappable span.
     */
    private void showHyperlinkDialog(DecryptionResultModel model) {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_hyperlink);

        RelativeLayout r_layout_dialog_result_close = (RelativeLayout) dialog.findViewById(R.id.r_layout_dialog_result_close);
        r_layout_dialog_result_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        String text = model.getMessage();
        TextView txt_dialog_result = (TextView) dialog.findViewById(R.id.text_dialog_result);
        txt_dialog_result.setMovementMethod(LinkMovementMethod.getInstance());
        SpannableString spannableString = new SpannableString(text);
        // Only the first occurrence of each link text gets a span. indexOf returns -1 when the
        // text is absent, and end > start also skips an empty text. Example: in the message "Visit
        // shop now", the link text "shop" gives start 6 and end 10.
        for (final Links link : model.getData().getLinks()) {
            String toSpan = link.getText();
            int start = text.indexOf(toSpan);
            int end = start + toSpan.length();
            if (start != -1 && end > start) {
                spannableString.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        int pageId;
                        Bundle bundle = new Bundle();
                        // The tap closes the dialog and then opens a page through
                        // DrawerMainPageFragment. One fixed url value selects page 33 with
                        // runChild set to 0. Any other url selects page 50 and passes the url as
                        // source.
                        switch (link.getUrl()) {
                            case "mymci://":
                                pageId = 33;
                                bundle.putInt("runChild", 0);
                                break;
                            default:
                                pageId = 50;
                                bundle.putString("source", link.getUrl());
                                break;
                        }
                        DrawerMainPageFragment.showPage(pageId, bundle);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        // Links are drawn without an underline. They take the main_blue color only
                        // while the fragment is attached to an activity; otherwise the paint keeps
                        // its current color.
                        ds.setUnderlineText(false);
                        if (getActivity() != null) {
                            ds.setColor(getActivity().getResources().getColor(R.color.main_blue));
                        }
                    }
                }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        txt_dialog_result.setText(spannableString);
        // The font is loaded from assets again each time this dialog opens.
        Typeface type = Typeface.createFromAsset(
                getActivity().getAssets(),
                "fonts/BMitra.ttf");
        txt_dialog_result.setTypeface(type);
        dialog.show();
        YoYo.with(Techniques.RotateIn).duration(450).playOn(r_layout_dialog_result_close);
    }

    private void loadScores(final String msisdn, final String accessToken, final String deviceId) {
        // The spinner shows until the handler hides it on any return code or on failure.
        progressBar.setVisibility(View.VISIBLE);
        callback = new RetrofitCancelCallBack<DecryptionResultModel>() {
            @Override
            protected void handleResult(DecryptionResultModel model, Response response) {
                switch (model.getReturnCode()) {
                    case "0":
                        setScoresVisible(true);
                        progressBar.setVisibility(View.GONE);
                        // A non-empty score list pins the bottom of r_scores to the parent's
                        // bottom with a 16 pixel margin and replaces the adapter's groups. A null
                        // or empty list hides the list and clears that bottom constraint, so
                        // r_scores is no longer held to the bottom.
                        if (model.getData().getScores() != null &&
                                model.getData().getScores().size() != 0) {
                            if (model.getData().getScores() != null ||
                                    model.getData().getScores().size() != 0) {
                                ConstraintSet constraintSet = new ConstraintSet();
                                constraintSet.clone(mainLayout);
                                constraintSet.connect(R.id.r_scores, ConstraintSet.BOTTOM,
                                        ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM,
                                        16);
                                constraintSet.applyTo(mainLayout);
                                rvScores.setVisibility(View.VISIBLE);
                                scoreAdapter.setScoreGroups(model.getData().getScores());
                            }
                        } else {
                            rvScores.setVisibility(View.GONE);
                            ConstraintSet constraintSet = new ConstraintSet();
                            constraintSet.clone(mainLayout);
                            constraintSet.clear(R.id.r_scores, ConstraintSet.BOTTOM);
                            constraintSet.applyTo(mainLayout);
                        }
                        // The button is enabled only for a non-zero total: a total of 0 leaves it
                        // greyed, while a total of 120 enables it. Either way the total is shown
                        // as its decimal text.
                        if (model.getData().getTotalScore() == 0) {
                            setGiveScoreEnabled(false);
                        } else {
                            setGiveScoreEnabled(true);
                        }
                        totalScore.setText(String.valueOf(model.getData().getTotalScore()));
                        break;
                    // On any other return code the server message is shown, and the list and
                    // button keep the state they had before; on the first load that means hidden
                    // and disabled.
                    default:
                        progressBar.setVisibility(View.GONE);
                        ResultDialog.showInfo(getActivity(), model.getMessage());
                        break;
                }
            }

            @Override
            protected void handleFailure(RetrofitError error) {
                progressBar.setVisibility(View.GONE);
                new ErrorHandle().handleError(error);
            }
        };
        // The callback is stored before the request is sent, so onPause can cancel it while the
        // request is still in flight.
        Application.getRestClient().getClubService().getWaitedScoreItems(Application.getUserType(),
                Application.getPhoneNumber(), Application.getOperatorName(), "android", "5", callback);
    }

    /**
     * Does nothing while the fragment has no context, so the button's look and enabled state stay
     * as they were.
     */
    private void setGiveScoreEnabled(boolean enabled) {
        if (getContext() != null) {
            if (enabled) {
                giveScoreText.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                giveScoreBg.setBackground(ContextCompat.getDrawable(getContext(),
                        R.drawable.layout_botton_box_orange_complete_club));
                giveScoreBg.setEnabled(true);
            } else {
                giveScoreText.setTextColor(ContextCompat.getColor(getContext(), R.color.light_dark2));
                giveScoreBg.setBackground(ContextCompat.getDrawable(getContext(),
                        R.drawable.layout_button_box_dark_gray));
                giveScoreBg.setEnabled(false);
            }
        }
    }

    private void giveScore(final String msisdn, final String accessToken, final String deviceId) {
        // The old groups are cleared and the list is hidden before the save is sent, so no stale
        // pending scores show while the request runs.
        scoreAdapter.clearScoreGroups();
        setScoresVisible(false);
        progressBar.setVisibility(View.VISIBLE);
        callback = new RetrofitCancelCallBack<DecryptionResultModel>() {
            @Override
            protected void handleResult(DecryptionResultModel model, Response response) {
                switch (model.getReturnCode()) {
                    case "0":
                        // The cache entry for this path is invalidated and two analytics events
                        // are logged, whether or not the fragment is still active.
                        Cache.invalidateCache("/saveWaitedScore");
                        Application.logEvent("FiroozeiClub_Scoring_SaveScores", null);
                        AdTrace.trackEvent(EnumAdtraceEventItem.club_get_score.getEvent());
                        // The reload happens only when the fragment is still active, and the
                        // dialog only when the response also carries links.
                        if (isFragmentActive()) {
                            if (model.getData().getLinks() != null) {
                                showHyperlinkDialog(model);
                            }
                            loadScores(msisdn, accessToken, deviceId);
                        }
                        break;
                    // A server error and a network failure both reload as well, so the list, the
                    // total and the button again match the server even when saving failed;
                    // loadScores shows the spinner again itself.
                    default:
                        ResultDialog.showInfo(getActivity(), model.getMessage());
                        loadScores(msisdn, accessToken, deviceId);
                        break;
                }
            }

            @Override
            protected void handleFailure(RetrofitError error) {
                new ErrorHandle().handleError(error);
                loadScores(msisdn, accessToken, deviceId);
            }
        };
        Application.getRestClient().getClubService().saveWaitedScore(Application.getUserType(), Application.getPhoneNumber(), Application.getOperatorName(), "android", "5", callback);
    }

    /**
     * Shows or hides the button row and the list together; loadScores can later hide the list on
     * its own.
     */
    private void setScoresVisible(boolean visible) {
        scoreBtnLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        rvScores.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Bound by the injector to the give-score button. It only logs an event and asks for
     * confirmation; nothing is sent until the user confirms.
     */
    void onGiveScoreClicked() {
        AdTrace.trackEvent(EnumAdtraceEventItem.save_waited_score.getEvent());
        showConfirmDialog();
    }


    private void showConfirmDialog() {
        confirmDialog = new Dialog(getActivity());
        confirmDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so only the close, yes and no buttons can dismiss it. Yes starts
        // giveScore before it dismisses.
        confirmDialog.setCancelable(false);
        confirmDialog.setContentView(R.layout.dialog_confirm);

        RelativeLayout r_layout_dialog_result_close = confirmDialog.findViewById(R.id.r_layout_dialog_confirm_close);
        r_layout_dialog_result_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmDialog.dismiss();
            }
        });

        String text = getString(R.string.club_confirm_get_score);
        TextView txt_dialog_confirm = confirmDialog.findViewById(R.id.txt_dialog_confirm);
        txt_dialog_confirm.setText(text);

        confirmDialog.findViewById(R.id.btn_dialog_confirm_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                giveScore(msisdn, accessToken, deviceId);
                confirmDialog.dismiss();
            }
        });

        confirmDialog.findViewById(R.id.btn_dialog_confirm_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmDialog.dismiss();
            }
        });

        confirmDialog.show();
        YoYo.with(Techniques.RotateIn).duration(450).playOn(r_layout_dialog_result_close);
    }

    /**
     * Creates a new adapter over the given list each time it is called and attaches it. Nested
     * scrolling is off, so the list does not take nested scroll events itself.
     */
    void showScores(List<List<ScoreModel>> scoreList) {
        scoreAdapter = new ClubGiveScoreAdapter(getContext(), scoreList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        rvScores.setLayoutManager(linearLayoutManager);
        rvScores.setNestedScrollingEnabled(false);
        rvScores.setAdapter(scoreAdapter);
    }

    /**
     * Bound by the injector to the floating button; it shows the give_new_score text through the
     * base class, with the second argument passed as it stands.
     */
    void showGiveNewScore() {
        showMessage(R.string.give_new_score, "a86");
    }
}
