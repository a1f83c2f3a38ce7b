package ir.nortetec.ecareapp.Activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import ir.nortetec.ecareapp.App.Application;
import ir.nortetec.ecareapp.R;

/**
 * Asks the user to rate the app before logging out (ExitDialog opens it until the app was rated
 * or launched twice). "Rate" opens the app's store page and remembers that it was rated, so the
 * next logout goes straight through; "Later" just closes.
 */
public class RateActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rate);
        findViewById(R.id.button_rate_now).setOnClickListener(v -> rate());
        findViewById(R.id.button_rate_later).setOnClickListener(v -> finish());
    }

    void rate() {
        // Marked as rated before the store is opened, so the next logout skips this screen even if
        // no store app was found.
        Application.getPreferences().setRated(true);
        // The market scheme needs an installed store app; without one, startActivity throws
        // ActivityNotFoundException.
        Uri store = Uri.parse("market://details?id=" + getPackageName());
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, store));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, R.string.no_app_for_link, Toast.LENGTH_SHORT).show();
        }
        // The screen closes whether or not the store opened.
        finish();
    }
}
