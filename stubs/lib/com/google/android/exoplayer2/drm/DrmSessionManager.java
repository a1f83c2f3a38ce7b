// Stands in for ExoPlayer 2.11's DrmSessionManager: only the manager for unprotected content.
package com.google.android.exoplayer2.drm;

public interface DrmSessionManager<T extends ExoMediaCrypto> {

    static <T extends ExoMediaCrypto> DrmSessionManager<T> getDummyDrmSessionManager() {
        return new DrmSessionManager<T>() {
        };
    }
}
