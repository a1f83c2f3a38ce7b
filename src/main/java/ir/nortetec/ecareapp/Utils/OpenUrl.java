/*
 * Builds a view intent from the parsed address and starts whatever app handles it; when no app
 * does, a short toast tells the user instead of crashing.
 */
package ir.nortetec.ecareapp.Utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import ir.nortetec.ecareapp.R;

/** Opens an address (web page, tel:, market: ...) in the app that handles it. */
public final class OpenUrl {
    private OpenUrl() {
    }

    public static void open(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof Activity)) {
            // A start from a non-Activity context, such as the application, needs a new task, or
            // Android refuses it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, R.string.open_url_no_app, Toast.LENGTH_SHORT).show();
        }
    }
}
