/*
 * Every old activity inherits two behaviours from this class. The base context is wrapped for
 * Calligraphy fonts before anything is inflated. The system font scale is capped before creation
 * and again on every resume. A static captcha flag, shared by all activities in the process, is
 * kept beside them.
 */
package ir.nortetec.ecareapp.Activity;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;

import androidx.appcompat.app.AppCompatActivity;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Base of the old activities: Calligraphy fonts, the system font size capped so the fixed-size
 * old layouts keep fitting, and the flag that keeps one captcha dialog open at a time.
 */
public class BaseActivity extends AppCompatActivity {
    /** Largest system font scale the old layouts are drawn with. */
    public static final float MAX_FONT_SCALE = 1.15f;

    /** True while a captcha dialog is on screen; CaptchaDialog clears it when dismissed. */
    private static boolean captchaShown;

    /**
     * The flag is static, so it starts false in each new process and is shared by every activity
     * rather than kept per screen.
     */
    public static boolean isCaptchaShown() {
        return captchaShown;
    }

    public static void setCaptchaShown(boolean shown) {
        captchaShown = shown;
    }

    /**
     * Caps the configuration's font scale at MAX_FONT_SCALE and applies it to the context's
     * resources; a smaller scale is left as it is.
     */
    @SuppressWarnings("deprecation")
    public static void limitFontScale(Context context, Configuration configuration) {
        // With a system scale of 1.3, fontScale becomes 1.15 and, at a density of 2.0,
        // scaledDensity becomes 2.3, the factor sp sizes are multiplied by. A scale of 1.0 leaves
        // the resources untouched.
        if (configuration.fontScale > MAX_FONT_SCALE) {
            configuration.fontScale = MAX_FONT_SCALE;
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            metrics.scaledDensity = configuration.fontScale * metrics.density;
            context.getResources().updateConfiguration(configuration, metrics);
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This runs before super.onCreate, so views a subclass inflates after that call already
        // use the capped scale.
        limitFontScale(this, getResources().getConfiguration());
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        limitFontScale(this, getResources().getConfiguration());
    }
}
