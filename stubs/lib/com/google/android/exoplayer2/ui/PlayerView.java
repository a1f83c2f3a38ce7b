// Stands in for ExoPlayer 2.11's PlayerView: the framework's VideoView, handed to the player it shows.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

import com.google.android.exoplayer2.SimpleExoPlayer;

public class PlayerView extends VideoView {

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayer(SimpleExoPlayer player) {
        // A null player throws here; the library's PlayerView detaches instead.
        player.setVideoView(this);
    }
}
