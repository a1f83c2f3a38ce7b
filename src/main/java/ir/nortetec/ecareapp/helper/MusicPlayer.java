/*
 * Keeps one shared MediaPlayer at a time in static state and runs it on the main thread. prepare
 * releases any earlier player, builds a new one and starts asynchronous preparation. start either
 * plays at once or sets a flag that the prepared callback acts on. Progress reports come from a
 * runnable on a main-looper handler that reposts itself every 500 ms only while its own player
 * plays, so pause, stop, release or a newer prepare all end the chain.
 */
package ir.nortetec.ecareapp.helper;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

/**
 * The one player of the ring-back tone screens: prepares a tone from its address, plays, pauses
 * and stops it, and reports the played share (0 to 100) to a listener every half second while it
 * plays, and 100 when it ends.
 */
public final class MusicPlayer {

    /**
     * Null before the first prepare and after release; the callbacks compare against it to tell
     * the current player from one that has been replaced.
     */
    public static MediaPlayer player;
    public static final Handler progressHandler = new Handler(Looper.getMainLooper());
    public static Runnable progressRunnable;
    /**
     * Set only by the current player's prepared callback and reset by each prepare.
     */
    private static boolean prepared;
    /**
     * Records a start that was asked for before preparation ended; pause, stop and a preparation
     * error clear it.
     */
    private static boolean startWhenPrepared;

    private MusicPlayer() {
    }

    /** Receives the played share of the tone (0 to 100) and the tone's length in milliseconds. */
    public interface ProgressListener {
        void onPlaybackProgress(int progress, long duration);
    }

    /** Prepares the tone at url, not yet playing; a tone that cannot be read leaves the player idle. */
    public static void prepare(String url, Context context, ProgressListener listener) {
        release();
        MediaPlayer mediaPlayer = new MediaPlayer();
        player = mediaPlayer;
        prepared = false;
        startWhenPrepared = false;
        progressRunnable = new Runnable() {
            @Override
            public void run() {
                if (player == mediaPlayer && mediaPlayer.isPlaying()) {
                    int duration = mediaPlayer.getDuration();
                    // The played share uses integer math, so 30000 ms of 120000 gives
                    // 30000*100/120000 = 25; an unknown length (0 or below) reports 0.
                    listener.onPlaybackProgress(duration > 0 ? mediaPlayer.getCurrentPosition() * 100 / duration : 0, duration);
                    progressHandler.postDelayed(this, 500);
                }
            }
        };
        // Always reports 100, so a listener's bar ends full; the runnable then stops because the
        // player no longer plays.
        mediaPlayer.setOnCompletionListener(mp -> listener.onPlaybackProgress(100, mp.getDuration()));
        mediaPlayer.setOnPreparedListener(mp -> {
            // A player that was released and replaced before its preparation ended must not start.
            if (player != mediaPlayer) return;
            prepared = true;
            if (startWhenPrepared) {
                startWhenPrepared = false;
                mp.start();
                // Removing before posting keeps only one chain of reports running.
                progressHandler.removeCallbacks(progressRunnable);
                progressHandler.post(progressRunnable);
            }
        });
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            boolean preparing = player == mediaPlayer && !prepared;
            if (preparing) startWhenPrepared = false;
            // Returning true marks the error as handled, which keeps MediaPlayer from calling the
            // completion listener; so only errors while the current player prepares are swallowed,
            // and any other error ends in a 100 report.
            return preparing;
        });
        try {
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Prepares the tone at url, plays it and starts the progress reports. */
    public static void play(String url, ProgressListener listener) {
        prepare(url, null, listener);
        start();
        // Right after prepare the player is not yet prepared, so this first run finds it not
        // playing and ends; the prepared callback posts the chain again.
        progressHandler.post(progressRunnable);
    }

    /** Plays the tone, at once or as soon as it is prepared (the caller posts progressRunnable for the reports). */
    public static void start() {
        try {
            if (player != null) {
                if (prepared) player.start();
                else startWhenPrepared = true;
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    public static void pause() {
        stopProgressUpdates();
        // Clearing the flag stops a tone that is still preparing from starting later.
        startWhenPrepared = false;
        try {
            if (player != null && player.isPlaying()) player.pause();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    public static void stop() {
        stopProgressUpdates();
        startWhenPrepared = false;
        try {
            if (player != null && player.isPlaying()) player.stop();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Also ends the progress reports; prepared and startWhenPrepared are reset only by the next
     * prepare.
     */
    public static void release() {
        stopProgressUpdates();
        if (player != null) {
            player.release();
            player = null;
        }
    }

    public static void stopProgressUpdates() {
        if (progressRunnable != null) progressHandler.removeCallbacks(progressRunnable);
    }
}
