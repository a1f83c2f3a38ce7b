// Stands in for ExoPlayer 2.11's DefaultDataSourceFactory: keeps the user agent that the stand-in player sends
// with its requests.
package com.google.android.exoplayer2.upstream;

import android.content.Context;

public class DefaultDataSourceFactory {

    public final String userAgent;

    public DefaultDataSourceFactory(Context context, String userAgent) {
        this.userAgent = userAgent;
    }
}
