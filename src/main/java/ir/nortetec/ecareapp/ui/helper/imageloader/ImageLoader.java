/*
 * Loads images into ImageViews through Glide using static helpers. The helpers differ in source
 * (drawable id, GIF or URL), disk cache strategy, placeholder or error drawable, and fixed target
 * size. Two URL helpers turn the screen's density bucket from getDensityBucket into a square pixel
 * size for override. As an AppGlideModule, registerComponents makes Glide fetch GlideUrl models
 * with OkHttp, using the one client kept in HttpClientProvider.client.
 */
package ir.nortetec.ecareapp.ui.helper.imageloader;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;

import java.io.InputStream;
import java.util.concurrent.atomic.AtomicReference;

import ir.nortetec.ecareapp.utils.HttpClientProvider;

import okhttp3.OkHttpClient;

public class ImageLoader extends AppGlideModule {
    /**
     * Maps densityDpi to the first bucket whose upper bound it does not exceed. For example, 420
     * gives xxhdpi because it is above 320 and at most 480. A value above 640 matches no branch
     * and returns the empty string, which both size helpers send to their default case.
     */
    public static String getDensityBucket(Context context) {
        int densityDpi = context.getResources().getDisplayMetrics().densityDpi;
        String densityName = "";
        if (context.getResources().getDisplayMetrics().densityDpi <= 120) {
            densityName = "ldpi";
        } else if (context.getResources().getDisplayMetrics().densityDpi <= 160) {
            densityName = "mdpi";
        } else if (context.getResources().getDisplayMetrics().densityDpi <= 240) {
            densityName = "hdpi";
        } else if (context.getResources().getDisplayMetrics().densityDpi <= 320) {
            densityName = "xhdpi";
        } else if (context.getResources().getDisplayMetrics().densityDpi <= 480) {
            densityName = "xxhdpi";
        } else if (context.getResources().getDisplayMetrics().densityDpi <= 640) {
            densityName = "xxxhdpi";
        }
        return densityName;
    }

    /**
     * DiskCacheStrategy.DATA keeps only the fetched source data on disk, not the decoded or
     * transformed result.
     */
    public static void loadResource(Context context, Integer drawable, ImageView view) {
        Glide.with(context).load(drawable).diskCacheStrategy(DiskCacheStrategy.DATA).into(view);
    }

    public static void loadResourceResized(Context context, Integer drawable, Integer error, ImageView view) {
        // No disk cache strategy is set, so Glide's default applies. dontTransform skips any
        // transformation, and the error drawable is shown if loading fails.
        Glide.with(context).load(drawable).error(error).dontTransform().into(view);
    }

    public static void loadImageWithPlaceholder(Context context, Integer placeholder, Integer error, String url, ImageView view) {
        Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.DATA).placeholder(placeholder).error(error).dontTransform().into(view);
    }

    public static void loadGif(Context context, Integer gif, ImageView view) {
        Glide.with(context).asGif().load(gif).into(view);
    }

    public static void loadUrl(Context context, String url, ImageView view) {
        Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.DATA).into(view);
    }

    public static void loadUrlResized(Context context, String url, Integer error, ImageView view) {
        Glide.with(context).load(url).error(error).dontTransform().into(view);
    }

    /**
     * The side is 30 dp in pixels for each bucket: xxhdpi gives 90 px, and ldpi rounds 22.5 to 23.
     * xhdpi, an unknown bucket and the empty bucket all give 60. highSource switches the disk
     * cache from ALL, which also stores the resized result, to DATA, which stores only the source.
     */
    public static void loadUrlWithScale(Context context, String url, boolean highSource, ImageView view) {
        int imageSide;
        float density = context.getResources().getDisplayMetrics().density;
        String densityName = ImageLoader.getDensityBucket(context);
        String densityName2 = ImageLoader.getDensityBucket(context);
        switch (densityName2) {
            case "ldpi":
                imageSide = 23;
                break;
            case "mdpi":
                imageSide = 30;
                break;
            case "hdpi":
                imageSide = 45;
                break;
            case "xxhdpi":
                imageSide = 90;
                break;
            case "xxxhdpi":
                imageSide = 120;
                break;
            case "xhdpi":
            default:
                imageSide = 60;
                break;
        }
        DiskCacheStrategy diskCache = DiskCacheStrategy.ALL;
        if (highSource) {
            diskCache = DiskCacheStrategy.DATA;
        }
        Glide.with(context).load(url).override(imageSide, imageSide).dontTransform().diskCacheStrategy(diskCache).into(view);
    }

    /**
     * Same idea at 32 dp, giving 24, 32, 48, 64, 96 and 128 px from ldpi up to xxxhdpi; for
     * example, hdpi gives 32 × 1.5 = 48. An unmatched or empty bucket falls back to 48. No disk
     * cache strategy is set here.
     */
    public static void loadUrlScaledToDensity(Context context, String url, ImageView view) {
        int imageSide;
        String densityName = ImageLoader.getDensityBucket(context);
        switch (densityName) {
            case "hdpi":
                imageSide = 48;
                break;
            case "ldpi":
                imageSide = 24;
                break;
            case "mdpi":
                imageSide = 32;
                break;
            case "xhdpi":
                imageSide = 64;
                break;
            case "xxhdpi":
                imageSide = 96;
                break;
            case "xxxhdpi":
                imageSide = 128;
                break;
            default:
                imageSide = 48;
                break;
        }
        Glide.with(context).load(url).override(imageSide, imageSide).dontTransform().into(view);
    }

    /**
     * Builds the client with Glide's context. createClient runs on every call, but compareAndSet
     * stores a client only while the reference is still null. The client handed to OkHttpUrlLoader
     * is read back from the reference, so a later registration reuses the first stored client
     * rather than its own new one.
     */
    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        Context appContext = glide.getContext();
        AtomicReference<OkHttpClient> clientRef = HttpClientProvider.client;
        // The shared client is only stored once
        synchronized (clientRef) {
            clientRef.compareAndSet(null, HttpClientProvider.createClient(appContext));
        }
        // replace removes Glide's existing loaders for GlideUrl to InputStream, so URL loads go
        // through OkHttp alone.
        registry.replace(GlideUrl.class, InputStream.class,
                new OkHttpUrlLoader.Factory(clientRef.get()));
    }
}
