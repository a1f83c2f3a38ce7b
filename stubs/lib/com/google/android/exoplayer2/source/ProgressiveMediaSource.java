// Stands in for ExoPlayer 2.11's ProgressiveMediaSource: a media file at an address, loaded through a data
// source factory (the stand-in player hands both to the framework's VideoView).
package com.google.android.exoplayer2.source;

import android.net.Uri;

import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;

public class ProgressiveMediaSource {

    public final Uri uri;
    public final DefaultDataSourceFactory dataSourceFactory;

    ProgressiveMediaSource(Uri uri, DefaultDataSourceFactory dataSourceFactory) {
        this.uri = uri;
        this.dataSourceFactory = dataSourceFactory;
    }

    public static class Factory {

        private final DefaultDataSourceFactory dataSourceFactory;

        /**
         * Ignores the extractors factory, which ExoPlayer uses to parse containers.
         */
        public Factory(DefaultDataSourceFactory dataSourceFactory, DefaultExtractorsFactory extractorsFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }

        /**
         * This and the next two setters ignore their argument; ExoPlayer's factory applies each to
         * the sources it creates.
         */
        public Factory setDrmSessionManager(DrmSessionManager<?> drmSessionManager) {
            return this;
        }

        public Factory setLoadErrorHandlingPolicy(DefaultLoadErrorHandlingPolicy loadErrorHandlingPolicy) {
            return this;
        }

        public Factory setContinueLoadingCheckIntervalBytes(int continueLoadingCheckIntervalBytes) {
            return this;
        }

        public ProgressiveMediaSource createMediaSource(Uri uri) {
            return new ProgressiveMediaSource(uri, dataSourceFactory);
        }
    }
}
