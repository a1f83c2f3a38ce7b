/*
 * Shows the subscriber's active ring-back tone, an auto-advancing banner strip and two catalogue
 * lists (top and suggested), and lets the user preview tones through the shared static
 * MusicPlayer. onCreate starts two independent requests, the active-tone inquiry in loadActiveRbt
 * and the catalogue config. Each one runs on the io scheduler, goes through
 * CommonUtils.handleErrors and CommonUtils.retryWithDelayOn, and reports on the main thread. Both
 * observers are collected in one CompositeDisposable that onDestroy disposes. Playback state is
 * spread over isPlaying, the two playing indexes and each model's playing flag, and the click
 * handlers, onStop and onActivityResult reset these together before notifying the adapters. Search
 * and detail screens are opened with request code 1000, and a RESULT_OK from them reloads the
 * active tone.
 */
package ir.nortetec.ecareapp.ui.activity.services;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import ir.nortetec.ecareapp.utils.CommonUtils;

import com.github.ybq.android.spinkit.SpinKitView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;

import ir.nortetec.ecareapp.MciApp;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.model.ImageSliderModel;
import ir.nortetec.ecareapp.data.model.RingBackToneModel;
import ir.nortetec.ecareapp.data.model.config.ConfigResult;
import ir.nortetec.ecareapp.data.model.operator_service.RbtInquiryResult;
import ir.nortetec.ecareapp.network.core.MCIException;
import ir.nortetec.ecareapp.ui.activity.BaseActivity;
import ir.nortetec.ecareapp.ui.adapter.rbt.TopSongsAdapter;
import ir.nortetec.ecareapp.ui.helper.imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.Timer;

import ir.nortetec.ecareapp.data.api.RequestFactory;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;
import ir.nortetec.ecareapp.data.model.operator_service.RbtConfigResult;
import ir.nortetec.ecareapp.data.model.operator_service.RbtSearchResult;
import java.util.List;
import java.util.TimerTask;
import ir.nortetec.ecareapp.ui.adapter.BannerSliderAdapter;
import ir.nortetec.ecareapp.ui.listener.ActivationListener;
import ir.nortetec.ecareapp.ui.listener.ItemCallback;
import ir.nortetec.ecareapp.utils.RbtConstants;
import ir.nortetec.ecareapp.utils.AnalyticsTracker;
import ir.nortetec.ecareapp.helper.MusicPlayer;
import ir.nortetec.ecareapp.data.api.DataManager;
import ir.nortetec.ecareapp.utils.AppUtils;

/**
 * The activity receives playback progress as MusicPlayer.ProgressListener, row play toggles
 * through onActivate, and row taps through onItemClick.
 */
public class RingBackToneActivity extends BaseActivity implements MusicPlayer.ProgressListener, ActivationListener, ItemCallback<RingBackToneModel> {

    public static final String TAG = RingBackToneActivity.class.getName();

    /**
     * Recomputed on every row tap in onItemClick and reset to false when the active-tone inquiry
     * fails.
     */
    public boolean isActive = false;
    /**
     * Holds the active tone's download URL once the inquiry succeeds, and is empty before that or
     * after a failed inquiry. The header play button plays it, and the search and detail screens
     * receive it.
     */
    public String activeRbtCode = "";
    public Unbinder unbinder;

    public int pendingIndex = 0;
    /**
     * Set only when at least one banner item exists, and the timer is scheduled only in that
     * branch, so the modulo in bannerRunnable never divides by zero.
     */
    public int bannerCount = 0;

    @BindView(R.id.top_songs_rv_ring_back_tone_activity)
    public RecyclerView topSongsRv;

    @BindView(R.id.suggested_rbt_rv_ring_back_tone_activity)
    public RecyclerView suggestedSongsRv;

    @BindView(R.id.current_song_play_iv_ring_back_tone_activity)
    public ImageView playIv;

    @BindView(R.id.song_pb_ring_back_tone_activity)
    public ProgressBar songPb;

    @BindView(R.id.toolbar_title_tv)
    public TextView toolbarTitle;

    @BindView(R.id.current_song_name_tv_ring_back_tone_activity)
    public TextView currentSongName;

    @BindView(R.id.current_song_artist_ring_back_tone_activity)
    public TextView currentSongArtistName;

    @BindView(R.id.current_song_activation_date_tv_ring_back_tone_activity)
    public TextView currentSongActivationDate;

    @BindView(R.id.current_song_thumbnail_iv_ring_back_tone_activity)
    public ImageView currentSongThumbnail;

    @BindView(R.id.extra_option_menu_iv)
    public ImageView searchForRingBackTonesIv;

    @BindView(R.id.top_rbt_hint_tv_ring_back_tone_activity)
    public TextView topRbtHint;

    @BindView(R.id.active_rbt_ll_ring_back_tone_activity)
    public LinearLayout activeRbtLin;

    @BindView(R.id.top_rbt_ll_ring_back_tone_activity)
    public LinearLayout topRbtLin;

    @BindView(R.id.suggested_rbt_ll_ring_back_tone_activity)
    public LinearLayout suggestedRbtLin;

    @BindView(R.id.rbt_loading_kit_ring_back_tone_activity)
    public SpinKitView loadingView;

    @BindView(R.id.rbt_banner_vp)
    public ViewPager sliderViewpager;

    @BindView(R.id.rbt_banner_rel)
    public RelativeLayout rbtBannerRel;

    /**
     * A value of -1 means no row in that list is marked playing; onActivate sets these and onStop
     * clears only the recorded row.
     */
    public int topPlayingIndex = -1, suggestedPlayingIndex = -1;
    /**
     * True only after the header play button has started the active tone; onActivate clears it
     * because a row preview takes over the shared player.
     */
    public boolean isPlaying = false;
    public TopSongsAdapter topSongsAdapter;
    public TopSongsAdapter suggestedSongsAdapter;
    /**
     * Null until the inquiry succeeds; it is sent to the detail screen as "rbt_obj" when the
     * active-tone card is tapped.
     */
    public RbtInquiryResult.Result.Data activeRbtData;
    /**
     * The adapters are built over these exact list objects, so showSongs clears and refills them
     * in place rather than replacing them.
     */
    public ArrayList<RingBackToneModel> topSongs = new ArrayList<>();
    public ArrayList<RingBackToneModel> suggestedSongs = new ArrayList<>();
    public CompositeDisposable disposables = new CompositeDisposable();
    public ArrayList<ConfigResult.Result.Data.Banners.RbtBanners> rbtBanners = new ArrayList<>();

    /**
     * The Timer runs its task on its own background thread, so the task only posts bannerRunnable
     * through bannerHandler, which is created in onCreate on the main thread and so posts to the
     * main looper where the ViewPager may be changed.
     */
    public Timer bannerTimer;
    public Handler bannerHandler;
    public Runnable bannerRunnable;

    static {
        // Lets AppCompat inflate vector drawables that are referenced from other resources on
        // older API levels; it runs once when the class loads.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_waiting_song);
        AnalyticsTracker.logScreenView("RingBackTone");
        AnalyticsTracker.logScreenView("rbt");

        applyStatusBarColor();

        // Must run before any @BindView field is used; the returned Unbinder is released last in
        // onDestroy.
        unbinder = ButterKnife.bind(this, getWindow().getDecorView());
        toolbarTitle.setText(getString(R.string.ring_back_tone));
        searchForRingBackTonesIv.setVisibility(View.VISIBLE);
        searchForRingBackTonesIv.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_search_grey_24dp));
        // Search receives the current active code so it can tell the active tone apart; request
        // code 1000 routes its result through onActivityResult.
        searchForRingBackTonesIv.setOnClickListener(v -> {
            Intent intent = new Intent(this, SearchRingBackToneActivity.class);
            intent.putExtra("active_rbt_code", activeRbtCode);
            startActivityForResult(intent, 1000);
        });
        // The spinner is hidden only by the config request's observer, on success or on error; the
        // inquiry never touches it.
        loadingView.setVisibility(View.VISIBLE);
        loadActiveRbt();
        // Without a banner list no slider is built and bannerTimer and bannerHandler stay null,
        // which onDestroy checks for.
        if (MciApp.instance.getConfigResult().getResult().getData().getBanners().getRbtBanners() != null) {
            rbtBanners.addAll(MciApp.instance.getConfigResult().getResult().getData().getBanners().getRbtBanners());
            ArrayList<ImageSliderModel> sliderItems = new ArrayList<>();
            for (int i = 0; i < rbtBanners.size(); i++) {
                ConfigResult.Result.Data.Banners.RbtBanners bannerItem = rbtBanners.get(i);
                sliderItems.add(new ImageSliderModel(bannerItem.getImageUrl(), bannerItem.getActionType(),
                        bannerItem.getTitle(), bannerItem.getAction()));
            }
            if (!sliderItems.isEmpty()) {
                // web and browser banners open their address; page banners have no page here
                ItemCallback<ImageSliderModel> openAddress = new ItemCallback<ImageSliderModel>() {
                    @Override
                    public <T> void onItemClick(T banner) {
                        // Casts the generic item back to ImageSliderModel and hands its action URL
                        // to whatever activity handles ACTION_VIEW.
                        startActivity(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(((ImageSliderModel) banner).getActionUrl())));
                    }
                };
                sliderViewpager.setAdapter(new BannerSliderAdapter(this, sliderItems, openAddress, openAddress, null, "rbt"));
                bannerCount = sliderItems.size();
                bannerHandler = new Handler();
                // Advances one page and wraps around: with 3 banners and page 2 showing, (2 + 1) %
                // 3 = 0 returns to the first page with a smooth scroll.
                bannerRunnable = () -> sliderViewpager.setCurrentItem((sliderViewpager.getCurrentItem() + 1) % bannerCount, true);
                bannerTimer = new Timer();
                // The first tick comes 5000 ms after onCreate and then every 5000 ms, until
                // onDestroy cancels the timer.
                bannerTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        bannerHandler.post(bannerRunnable);
                    }
                }, 5000, 5000);
            }
        }


        RequestFactory requestFactory = DataManager.getInstance().getRequestFactory();

        // fromCallable wraps the blocking call so the network request runs on the io thread rather
        // than the main thread.
        Single requestSingle = Single.fromCallable(
                () -> requestFactory.apiService.getRbtConfig().blockingGet()
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        Single rbtGetConfigSingle = CommonUtils.handleErrors(
                requestFactory,
                requestSingle
        );

        // observeOn is applied again after the retry wrapper so that the final callbacks always
        // arrive on the main thread.
        rbtGetConfigSingle = CommonUtils.retryWithDelayOn(2, 2000, rbtGetConfigSingle, Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());


        DisposableSingleObserver<RbtConfigResult> observer = new DisposableSingleObserver<RbtConfigResult>() {
            @Override
            public void onSuccess(RbtConfigResult result) {
                loadingView.setVisibility(View.GONE);
                // The returned adapters are kept for later notifications. Both stay null until
                // this point, which is why onClick and onActivityResult check them for null.
                topSongsAdapter = showSongs(result.getResult().getData().getTop(), topSongs, true, topSongsRv, topRbtLin);
                suggestedSongsAdapter = showSongs(result.getResult().getData().getSuggested(), suggestedSongs, false, suggestedSongsRv, suggestedRbtLin);
            }

            @Override
            public void onError(Throwable e) {
                loadingView.setVisibility(View.GONE);
                showErrorMessage(e);
            }
        };

        rbtGetConfigSingle.subscribe(observer);

        // Adding the observer lets onDestroy cancel a request still in flight, so its callbacks
        // cannot touch views after unbinding.
        disposables.add(observer);

        logScreenView(RingBackToneActivity.class.getSimpleName());
    }

    @Override
    public void onResume() {
        super.onResume();

        // Logs on every resume, including a return from the search or detail screens, not only on
        // first creation.
        AnalyticsTracker.logScreenView("rbt", RingBackToneActivity.class.getSimpleName());

    }

    @Override
    public void onStop() {
        super.onStop();
        // Leaving the screen stops progress updates and resets the header control and whichever
        // row was marked playing.
        MusicPlayer.stopProgressUpdates();

        songPb.setProgress(0);
        playIv.setImageResource(R.drawable.play_music);
        // Only the row recorded as playing is cleared and notified; the list checks keep get()
        // from running on a list that was never filled.
        if (topPlayingIndex != -1) {
            if (topSongs != null && !topSongs.isEmpty()) {
                topSongs.get(topPlayingIndex).setPlaying(false);
                topSongsAdapter.notifyItemChanged(topPlayingIndex);
                topPlayingIndex = -1;
            }
        }
        if (suggestedPlayingIndex != -1) {
            if (suggestedSongs != null && !suggestedSongs.isEmpty()) {
                suggestedSongs.get(suggestedPlayingIndex).setPlaying(false);
                suggestedSongsAdapter.notifyItemChanged(suggestedPlayingIndex);
                suggestedPlayingIndex = -1;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Pending requests, the banner timer and any queued banner step are cancelled before views
        // are unbound, so nothing scheduled can reach a nulled view field.
        disposeSubscription(disposables);
        if (bannerTimer != null) {
            bannerTimer.cancel();
            bannerTimer.purge();
        }
        if (bannerHandler != null) {
            bannerHandler.removeCallbacks(bannerRunnable);
        }
        if (unbinder != null) {
            unbinder.unbind();
        }

    }

    /**
     * Fetches the subscriber's active tone, using the same request pipeline as the config call; it
     * is called from onCreate and again after a child screen returns RESULT_OK.
     */
    public final void loadActiveRbt() {

        RequestFactory requestFactory = DataManager.getInstance().getRequestFactory();

        Single requestSingle = Single.fromCallable(
                () -> requestFactory.apiService.getActiveRbt().blockingGet()
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        Single rbtInquirySingle = CommonUtils.handleErrors(
                requestFactory,
                requestSingle
        );

        rbtInquirySingle = CommonUtils.retryWithDelayOn(2, 2000, rbtInquirySingle, Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());


        DisposableSingleObserver observer = new DisposableSingleObserver() {
            @Override
            public void onError(Throwable e) {
                // On failure the active code and flag are cleared and the card is hidden, so the
                // detail screen and header play button then get an empty code.
                showErrorMessage(e);
                activeRbtCode = "";
                isActive = false;
                if (e instanceof MCIException) {
                    int errorCode = ((MCIException) e).code;
                }

                activeRbtLin.setVisibility(View.GONE);

            }

            @Override
            public void onSuccess(Object obj) {

                RbtInquiryResult response = (RbtInquiryResult) obj;

                // The data is kept even when status is null, so the detail screen can still
                // receive it.
                activeRbtData = response.getResult().getData();
                // A status is required to do anything further. Info is optional, and without it
                // activeRbtCode keeps its previous value.
                if (response.getResult().getData().getStatus() != null) {
                    if (response.getResult().getData().getInfo() != null) {
                        if (response.getResult().getData().getInfo().getDownloadUrl() != null && !response.getResult().getData().getInfo().getDownloadUrl().isEmpty()) {
                            response.getResult().getData().getInfo().getDownloadUrl();
                        }

                        // Copied even when null; for example, info with a null download URL leaves
                        // activeRbtCode null, which onItemClick treats as no match.
                        activeRbtCode = response.getResult().getData().getInfo().getDownloadUrl();
                    }
                    // Only the ACTIVE status shows the card. Other statuses leave its visibility
                    // unchanged, which is why onActivityResult hides the card before reloading.
                    if (response.getResult().getData().getStatus().equals(RbtConstants.RbtStatus.ACTIVE.toString())) {

                        activeRbtLin.setVisibility(View.VISIBLE);
                        currentSongActivationDate.setText(AppUtils.formatDate(response.getResult().getData().getCreatedts()));
                        currentSongActivationDate.setSelected(true);
                        currentSongArtistName.setText(response.getResult().getData().getInfo().getToneSinger());
                        currentSongName.setText(response.getResult().getData().getTitle());
                        currentSongName.setSelected(true);
                        ImageLoader.loadUrl(RingBackToneActivity.this, response.getResult().getData().getInfo().getImageUrl(), currentSongThumbnail);

                    }
                }

            }
        };

        rbtInquirySingle.subscribe(observer);
        disposables.add(observer);
    }

    /** Fills a tone list from the catalogue and shows it; a list the config lacks stays hidden. */
    public TopSongsAdapter showSongs(List<RbtSearchResult.Result.RbtInfo> tones, ArrayList<RingBackToneModel> songs, boolean top,
                                     RecyclerView list, LinearLayout section) {
        // Clearing first keeps repeated calls from duplicating rows, because the same list object
        // backs the adapter.
        songs.clear();
        if (tones != null) {
            for (RbtSearchResult.Result.RbtInfo tone : tones) {
                // The top flag is stored in the model so onActivate can tell which list a tapped
                // row belongs to; every row starts as not playing.
                songs.add(new RingBackToneModel(tone.getCode(), tone.getTitle(), tone.getInfo().getToneSinger(),
                        tone.getInfo().getImageUrl(), tone.getInfo().getDownloadUrl(), tone.getDisplayAmount(),
                        tone.getCreatedts(), tone.getExpts(), top, false));
            }
        }
        // A new adapter and layout manager are attached on each call rather than reusing earlier
        // ones.
        TopSongsAdapter adapter = new TopSongsAdapter(this, this, songs, this);
        list.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(this));
        list.setAdapter(adapter);
        // For example, a null or empty tone list leaves songs empty, so the whole section is
        // hidden.
        section.setVisibility(songs.isEmpty() ? View.GONE : View.VISIBLE);
        return adapter;
    }

    @OnClick({R.id.toolbar_back_iv, R.id.current_ring_back_tone_cv_ring_back_tone_activity, R.id.current_song_play_iv_ring_back_tone_activity})
    public void onClick(View view) {
        // Every bound click is dropped when BaseActivity's isClickAllowed refuses it.
        if (!isClickAllowed()) {
            return;
        }
        switch (view.getId()) {
            case R.id.toolbar_back_iv:
                onBackPressed();
                break;
            case R.id.current_ring_back_tone_cv_ring_back_tone_activity:
                // The card always opens the detail screen as the active tone, passing the inquiry
                // data and code under the same request code as the search screen.
                Intent intent = new Intent(this, RingBackToneDetailsActivity.class);
                intent.putExtra("is_active", true);
                intent.putExtra("is_from_active_rbt_layout", true);
                intent.putExtra("active_rbt_code", activeRbtCode);
                intent.putExtra("rbt_obj", activeRbtData);
                startActivityForResult(intent, 1000);
                break;
            case R.id.current_song_play_iv_ring_back_tone_activity:

                songPb.setVisibility(View.VISIBLE);
                // When no player exists yet, play creates one for the active tone first, so the
                // isPlaying() check below has a player to query.
                if(MusicPlayer.player == null){
                    MusicPlayer.play(activeRbtCode, this);
                }
                // Both conditions are needed: if a row preview is playing, isPlaying is false, so
                // the tap switches to the active tone instead of stopping the player.
                if (MusicPlayer.player.isPlaying() && isPlaying) {
                    MusicPlayer.stopProgressUpdates();
                    MusicPlayer.stop();
                    playIv.setImageResource(R.drawable.play_music);
                } else {
                    MusicPlayer.prepare(activeRbtCode, this, this);
                    if (MusicPlayer.player != null) {
                        MusicPlayer.start();
                    }
                    if (MusicPlayer.progressHandler != null) {
                        // A delay of 0 starts the progress callbacks at once instead of waiting
                        // for the first interval.
                        MusicPlayer.progressHandler.postDelayed(MusicPlayer.progressRunnable, 0);
                    }
                    isPlaying = true;
                    playIv.setImageResource(R.drawable.stop_music);
                }

                // Header playback replaces any row preview, so every row flag in both lists is
                // cleared and both adapters are refreshed.
                for (RingBackToneModel model : suggestedSongs) {
                    model.setPlaying(false);
                }
                for (RingBackToneModel model : topSongs) {
                    model.setPlaying(false);
                }

                if (topSongsAdapter != null) {
                    topSongsAdapter.notifyDataSetChanged();
                }
                if (suggestedSongsAdapter != null) {
                    suggestedSongsAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    public void onPlaybackProgress(int currentProgress, long totalDuration) {
        songPb.setProgress(currentProgress);
        // When the reported value reaches exactly 100, updates stop, the bar and icon reset and
        // the player is released, so the next tap begins from a fresh player.
        if (currentProgress == 100) {
            MusicPlayer.stopProgressUpdates();
            songPb.setProgress(0);
            playIv.setImageResource(R.drawable.play_music);
            MusicPlayer.release();
        }
    }

    @Override
    public void onActivate(Object index, Object item) {
        RingBackToneModel currRingBackToneModel = (RingBackToneModel) item;
        int currIndex = (Integer) index;
        playIv.setImageResource(R.drawable.play_music);
        songPb.setProgress(0);
        songPb.setVisibility(View.INVISIBLE);
        isPlaying = false;

        // Tapping the row that is already playing stops it. Tapping any other row stops the
        // player, clears the flags in both lists, marks that row and plays its download URL, so at
        // most one row across both lists is marked playing.
        if (currRingBackToneModel.isTopPriority()) {
            topPlayingIndex = currIndex;
            if (topSongs.get(currIndex).isPlaying()) {
                topSongs.get(currIndex).setPlaying(false);
                MusicPlayer.stop();
            } else {
                MusicPlayer.stop();
                for (RingBackToneModel model : topSongs) {
                    model.setPlaying(false);
                }
                for (RingBackToneModel model : suggestedSongs) {
                    model.setPlaying(false);
                }
                topSongs.get(currIndex).setPlaying(true);
                currRingBackToneModel.getDownloadUrl();
                MusicPlayer.play(currRingBackToneModel.getDownloadUrl(), RingBackToneActivity.this);
            }
        } else {
            suggestedPlayingIndex = currIndex;
            if (suggestedSongs.get(currIndex).isPlaying()) {
                suggestedSongs.get(currIndex).setPlaying(false);
                MusicPlayer.stop();
            } else {
                MusicPlayer.stop();
                for (RingBackToneModel model : suggestedSongs) {
                    model.setPlaying(false);
                }
                for (RingBackToneModel model : topSongs) {
                    model.setPlaying(false);
                }
                suggestedSongs.get(currIndex).setPlaying(true);
                MusicPlayer.play(currRingBackToneModel.getDownloadUrl(), RingBackToneActivity.this);
            }
        }
        // Neither adapter is null-checked here; rows exist only after onSuccess has built both
        // adapters.
        suggestedSongsAdapter.notifyDataSetChanged();
        topSongsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1000 is handled, which is the code used by the search and detail
        // screens.
        if (requestCode == 1000) {
            if (resultCode == RESULT_OK) {
                activeRbtLin.setVisibility(View.GONE);
                // The OK result is also set on this screen, so its own caller learns about the
                // change.
                setResult(RESULT_OK);
                loadActiveRbt();
            }
            // Row playing flags are cleared whatever the result code.
            for (RingBackToneModel model : suggestedSongs) {
                model.setPlaying(false);
            }
            for (RingBackToneModel model : topSongs) {
                model.setPlaying(false);
            }

            if (suggestedSongsAdapter != null) {
                suggestedSongsAdapter.notifyDataSetChanged();
            }
            if (topSongsAdapter != null) {
                topSongsAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public <T> void onItemClick(T item) {
        RingBackToneModel currRingBackToneModel = (RingBackToneModel) item;
        Intent intent = new Intent(this, RingBackToneDetailsActivity.class);
        intent.putExtra("rbt_obj", currRingBackToneModel);
        intent.putExtra("is_from_active_rbt_layout", false);
        // activeRbtCode holds the active tone's download URL. A null or empty activeRbtCode never matches.
        isActive = activeRbtCode != null && !activeRbtCode.isEmpty() && activeRbtCode.equals(currRingBackToneModel.getDownloadUrl());
        intent.putExtra("is_active", isActive);
        intent.putExtra("active_rbt_code", activeRbtCode);
        startActivityForResult(intent, 1000);
    }

    @Override
    public void onBackPressed() {
        // finish() is also called after the default back handling.
        super.onBackPressed();
        finish();
    }
}
