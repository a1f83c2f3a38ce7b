/*
 * Builds an OkHttp client with 30-second connect and read timeouts, and holds an atomic slot where
 * one built client can be kept for shared use.
 */
package ir.nortetec.ecareapp.utils;

import android.content.Context;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.OkHttpClient;

/**
 * The one HTTP client the image loader fetches images with, built once.
 */
public final class HttpClientProvider {

    /**
     * createClient never stores into this slot, so it stays null until something sets it.
     */
    public static final AtomicReference<OkHttpClient> client = new AtomicReference<>();

    private HttpClientProvider() {
    }

    public static OkHttpClient createClient(Context context) {
        return new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
    }
}
