// Stands in for ExoPlayer 2.11's DefaultRenderersFactory: the stand-in player renders through the framework's
// VideoView, so there are no renderers to make.
package com.google.android.exoplayer2;

import android.content.Context;

public class DefaultRenderersFactory {

    public DefaultRenderersFactory(Context context) {
    }
}
