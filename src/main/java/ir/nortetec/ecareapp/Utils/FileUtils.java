package ir.nortetec.ecareapp.Utils;

import android.os.Environment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import ir.nortetec.ecareapp.MciApp;

/** Files the older screens write. */
public final class FileUtils {
    private FileUtils() {
    }

    /** A new, not yet existing file in the app's pictures folder for a camera photo. */
    public static String createImageFilePath() {
        File folder = MciApp.instance.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (folder == null) {
            // Used when external storage is unavailable: a Pictures folder under the internal
            // files.
            folder = new File(MciApp.instance.getFilesDir(), "Pictures");
        }
        folder.mkdirs();
        // Locale.US keeps the digits in the name Western, whatever the device language.
        String stamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        return new File(folder, "IMG_" + stamp + ".jpg").getAbsolutePath();
    }
}
