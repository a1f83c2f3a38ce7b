/*
 * Stands in for ExoPlayer 2.11's SimpleExoPlayer (exoplayer-core is not served by the registry here). A player is
 * a renderer: this one keeps the source, the play state and the position, and plays through the framework's
 * VideoView that its PlayerView hands over.
 */
package com.google.android.exoplayer2;

import android.content.Context;
import android.widget.VideoView;

import com.google.android.exoplayer2.source.ProgressiveMediaSource;

import java.util.Collections;

public class SimpleExoPlayer {

    private VideoView view;
    private ProgressiveMediaSource source;
    private boolean playWhenReady;
    private long position;

    /** The surface to play on (its PlayerView hands it over); loads the source prepared so far. */
    public void setVideoView(VideoView view) {
        this.view = view;
        load();
    }

    /**
     * resetState is ignored here; the library also clears the playback state.
     */
    public void prepare(ProgressiveMediaSource source, boolean resetPosition, boolean resetState) {
        this.source = source;
        if (resetPosition) {
            position = 0;
        }
        load();
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
        if (view == null) {
            return;
        }
        if (playWhenReady) {
            view.start();
        } else {
            view.pause();
        }
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public long getCurrentPosition() {
        return view != null ? view.getCurrentPosition() : position;
    }

    /** One source is one window. */
    public int getCurrentWindowIndex() {
        return 0;
    }

    public void seekTo(int windowIndex, long positionMs) {
        position = positionMs;
        if (view != null) {
            view.seekTo((int) positionMs);
        }
    }

    public void release() {
        if (view != null) {
            view.stopPlayback();
        }
        view = null;
        source = null;
    }

    private void load() {
        if (view == null || source == null) {
            return;
        }
        view.setVideoURI(source.uri, Collections.singletonMap("User-Agent", source.dataSourceFactory.userAgent));
        view.seekTo((int) position);
        if (playWhenReady) {
            view.start();
        }
    }

    public static class Builder {

        public Builder(Context context, DefaultRenderersFactory renderersFactory) {
        }

        public SimpleExoPlayer build() {
            return new SimpleExoPlayer();
        }
    }
}
