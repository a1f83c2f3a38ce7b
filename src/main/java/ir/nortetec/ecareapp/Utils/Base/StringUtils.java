/*
 * Reads a raw resource into a string.
 */
package ir.nortetec.ecareapp.Utils.Base;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/** Text helpers. */
public final class StringUtils {
    private StringUtils() {
    }

    /** The whole raw resource as UTF-8 text ("" when it cannot be read). */
    public static String readRawResource(Context context, int resId) {
        // try-with-resources closes the stream on both the return path and the IOException path.
        try (InputStream in = context.getResources().openRawResource(resId)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // Decoding once at the end keeps intact a multi-byte UTF-8 character that spans two
            // 4096-byte reads.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }
}
