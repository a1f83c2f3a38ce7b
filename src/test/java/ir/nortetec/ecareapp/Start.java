package ir.nortetec.ecareapp;

import android.app.Activity;
import android.content.Intent;

import ir.nortetec.ecareapp.ui.activity.LauncherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: launches the manifest's launcher activity in the manifest's application, as Android
 * does, with the backend replacement running, and follows the screens it opens, writing a screenshot
 * of each to target/screenshots/. Run: mvn test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {

    @Test
    public void start() throws Exception {
        Host host = new Host();
        try {
            // This matches the intent the home screen sends, with the launcher category.
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
            Activity screen = host.launch(LauncherActivity.class, launch);
            host.screenshot(screen, "1-" + screen.getClass().getSimpleName());
            // At most three screens after the launcher are followed, and they are numbered 2 to 4
            // after its 1.
            for (int i = 2; i <= 4; i++) {
                // This is an effectively final copy for the lambda below.
                Activity current = screen;
                // The result is ignored: if the screen has not finished after 30 s, follow() still
                // picks up any activity it started.
                host.waitFor(() -> current.isFinishing());
                Activity next = host.follow(current);
                if (next == null) break;
                screen = next;
                host.screenshot(screen, i + "-" + screen.getClass().getSimpleName());
                System.out.println("start: reached " + screen.getClass().getName());
            }
        } finally {
            // In finally so the backend stops and the activities end even when a step throws.
            host.stop();
        }
    }
}
