// Stands in for ExoPlayer 2.11's ExoMediaCrypto (the type a DrmSessionManager hands out).
package com.google.android.exoplayer2.drm;

public interface ExoMediaCrypto {
}
