/*
 * Plays the intro video full screen. onViewCreated records that the intro was shown, builds an
 * ExoPlayer, attaches it to the bound PlayerView and starts streaming the URL taken from the app
 * config. onPause and onResume share lastPlaybackPosition and playOnResume to carry the position
 * and play state across a pause. onDestroy releases the player. The close control calls the
 * activity's back handling. The chained config lookup requires the config result to be loaded
 * before the view is created.
 */
package ir.nortetec.ecareapp.ui.fragment.video_fragment;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.drm.ExoMediaCrypto;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;

import com.google.android.exoplayer2.ui.PlayerView;

import ir.nortetec.ecareapp.MciApp;
import ir.nortetec.ecareapp.R;

import ir.nortetec.ecareapp.utils.PreferenceStore;
import ir.nortetec.ecareapp.ui.fragment.BaseRoutingFragment;

/**
 * Full-screen player for the intro video. Its address is read from the banners config. Playback
 * pauses in onPause and resumes from the saved position in onResume.
 */
public class VideoPlayerFragment extends BaseRoutingFragment implements View.OnClickListener {
    /**
     * Public class-name tag; it is not referenced elsewhere in this class.
     */
    public static final String TAG = VideoPlayerFragment.class.getSimpleName();

    /**
     * Assigned by the binding during onCreateView, so it is set before onViewCreated uses it.
     */
    @BindView(R.id.player_view_video_player_fragment)
    public PlayerView playerView;

    /**
     * Built in onViewCreated and released in onDestroy; it is null before the first view is
     * created.
     */
    public SimpleExoPlayer player;
    /**
     * Position in milliseconds, saved in onPause and used in onResume.
     */
    public long lastPlaybackPosition;
    /**
     * Starts true and lastPlaybackPosition starts at 0, so the first onResume seeks to 0 ms and
     * plays.
     */
    public boolean playOnResume = true;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        // The flag is written before the player is built, so it is set even if the video later
        // fails to load.
        PreferenceStore.putBoolean(getContext().getApplicationContext(), PreferenceStore.PreferenceKey.INTRO_VIDEO_WAS_SHOWED, true);
        Context context = getContext();
        // onViewCreated can run again on the same instance when the view is re-created, so any
        // earlier player is released before it is replaced.
        if (player != null) {
            player.release();
        }
        player = new SimpleExoPlayer.Builder(context, new DefaultRenderersFactory(context)).build();
        playerView.setPlayer(player);

        // User agent in the form "ExoPlayerInfo/<versionName> (Linux;Android <release>) ExoPlayerLib/2.11.4"
        Context versionContext = getContext();
        // Kept as "?" if the package lookup throws, giving "ExoPlayerInfo/? (...)".
        String versionName = "?";
        try {
            String packageName = versionContext.getPackageName();
            versionName = versionContext.getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        String userAgent = "ExoPlayerInfo/" + versionName + " (Linux;Android " + Build.VERSION.RELEASE + ") ExoPlayerLib/2.11.4";
        // The data source factory uses the user agent built above for its network requests.
        DefaultDataSourceFactory mediaDataSourceFactory = new DefaultDataSourceFactory(getContext(), userAgent);

        DefaultExtractorsFactory defaultExtractorFactory = new DefaultExtractorsFactory();
        // A no-op DRM session manager; only unprotected media is expected.
        DrmSessionManager<ExoMediaCrypto> drmSessionManager = DrmSessionManager.getDummyDrmSessionManager();
        DefaultLoadErrorHandlingPolicy loadErrorPolicy = new DefaultLoadErrorHandlingPolicy();
        // Any null link in this getter chain throws here, before any media is prepared.
        Uri uri = Uri.parse(MciApp.instance.getConfigResult().getResult().getData().getBanners().getIntroVideoUrl());

        // The source checks whether to keep loading every 1024 * 1024 = 1,048,576 bytes it reads.
        ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(mediaDataSourceFactory, defaultExtractorFactory).setDrmSessionManager(drmSessionManager).setLoadErrorHandlingPolicy(loadErrorPolicy).setContinueLoadingCheckIntervalBytes(1024 * 1024).createMediaSource(uri);
        // Both flags reset position and state, so playback starts from the beginning on each new
        // view.
        player.prepare(mediaSource, true, true);
        // Playback begins as soon as enough media is buffered.
        player.setPlayWhenReady(true);

        String videoUrl = MciApp.instance.getConfigResult().getResult().getData().getBanners().getIntroVideoUrl();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(inflater.getContext()).inflate(R.layout.fragment_video_player, container, false);
        // Assigns playerView and wires the close click before onViewCreated runs.
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the player's resources once the fragment itself is destroyed, not just its
        // view.
        player.release();
    }


    @OnClick({R.id.close_ll_video_player_fragment})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close_ll_video_player_fragment:
                // Closing is left to the activity's back handling, which pops or finishes as it
                // normally does.
                getActivity().onBackPressed();
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The position and the play state are saved whether the player is playing or already paused.
        if (player != null) {
            // For example, pausing at 12,000 ms while already paused saves 12,000 and false, so
            // onResume seeks there and stays paused.
            lastPlaybackPosition = player.getCurrentPosition();
            playOnResume = player.getPlayWhenReady();
            player.setPlayWhenReady(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (player != null) {
            // Only one media source is prepared, so the current window index stays that source's
            // window and the seek only moves within it.
            player.seekTo(player.getCurrentWindowIndex(), lastPlaybackPosition);
            player.setPlayWhenReady(playOnResume);
        }
    }
}
