package ir.nortetec.ecareapp.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import ir.nortetec.ecareapp.R;

/**
 * The old start screen, where a logout lands: shows the logo for a moment, then the login screen.
 */
public class SplashActivity extends BaseActivity {
    /** How long the logo stays, in milliseconds. */
    static final long SPLASH_DELAY = 1500;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable openLogin = () -> {
        startActivity(new Intent(SplashActivity.this, LoginActivity.class));
        finish();
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_old);
        // Posted on the main looper, so the login screen is started on the UI thread.
        handler.postDelayed(openLogin, SPLASH_DELAY);
    }

    @Override
    protected void onDestroy() {
        // Removing the callback stops the login screen from opening after this screen was left,
        // for example by back within the 1.5 s delay.
        handler.removeCallbacks(openLogin);
        super.onDestroy();
    }
}
