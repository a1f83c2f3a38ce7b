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

import c.i.a.c.a1.c_2;
import c.i.a.c.a1.e;
import c.i.a.c.c1.f_2;
import c.i.a.c.f1.s_2;
import c.i.a.c.j1.n_2;
import c.i.a.c.j1.q_2;
import c.i.a.c.t0;
import c.i.a.c.z;

import com.google.android.exoplayer2.ui.PlayerView;

import ir.nortetec.ecareapp.MciApp;
import ir.nortetec.ecareapp.R;

import base.app.core.util.PrefsHelper;
import base.app.core.ui.fragment.BaseFragment2;

/**
 * Full-screen player for the intro video. Its address is read from the banners config. Playback
 * pauses in t0 and resumes from the saved position in x0.
 */
public class VideoPlayerFragment extends BaseFragment2 implements View.OnClickListener {
    public static final String TAG = VideoPlayerFragment.class.getSimpleName();

    @BindView(R.id.player_view_video_player_fragment)
    public PlayerView playerView;

    public t0 player;
    public long lastPlaybackPosition;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        // The intro video is marked as shown as soon as the view exists, even if playback later
        // fails or the user closes the screen at once.
        PrefsHelper.putBoolean(C().getApplicationContext(), PrefsHelper.PrefKey.INTRO_VIDEO_WAS_SHOWED, true);
        Context context = C();
        // The player is created here, after the binding in onCreateView has set playerView.
        player = new t0.b(context, new z(context)).a();
        playerView.setPlayer(player);

        // User agent in the form "ExoPlayerInfo/<versionName> (Linux;Android <release>) ExoPlayerLib/2.11.4"
        Context versionContext = C();
        // "?" stays in the user agent when the package info lookup fails.
        String versionName = "?";
        try {
            String packageName = versionContext.getPackageName();
            versionName = versionContext.getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        String userAgent = "ExoPlayerInfo/" + versionName + " (Linux;Android " + Build.VERSION.RELEASE + ") ExoPlayerLib/2.11.4";
        n_2 mediaDataSourceFactory = new n_2(C(), userAgent);

        f_2 defaultExtractorFactory = new f_2();
        c_2<e> drmSessionManager = c_2.a;
        q_2 loadErrorPolicy = new q_2();
        // Every getter in this chain must return non-null, or opening this screen throws.
        Uri uri = Uri.parse(MciApp.dataManager.getConfig().getResult().getData().getBanners().getIntroVideoUrl());

        // The argument 1024 * 1024 equals 1,048,576 bytes, which is 1 MiB.
        s_2 mediaSource = new s_2(uri, mediaDataSourceFactory, defaultExtractorFactory, drmSessionManager, loadErrorPolicy, null, 1024 * 1024, null);
        // This prepares the new source and resets both the position and the state.
        player.K(mediaSource, true, true);
        player.e(true);

        String videoUrl = MciApp.dataManager.getConfig().getResult().getData().getBanners().getIntroVideoUrl();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(inflater.getContext()).inflate(R.layout.fragment_video_player, container, false);
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void l0() {
        super.l0();
        // The player is released when the fragment is destroyed. After that, player is not set
        // back to null.
        player.L();
    }


    @OnClick({R.id.close_ll_video_player_fragment})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close_ll_video_player_fragment:
                z().onBackPressed();
                break;
        }
    }

    @Override
    public void t0() {
        super.t0();
        // The position is saved only while playing. If the player was already paused, the earlier
        // saved position is kept.
        if (player != null && player.l()) {
            lastPlaybackPosition = player.I();
            player.e(false);
        }
    }

    @Override
    public void x0() {
        super.x0();
        if (player != null) {
            // Playback seeks back to the saved position in the current window. On the first resume
            // this position is 0.
            player.j(player.F(), lastPlaybackPosition);
            player.e(true);
        }
    }
}
