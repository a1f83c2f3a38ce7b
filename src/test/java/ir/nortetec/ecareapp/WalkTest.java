/*
 * Walks the app by touch in Robolectric, from the launcher through the intro, login,
 * activation-code, simple home and main screens, then the numbers dialog and the menu. `next`
 * waits for each started screen and gets it up through `host.follow`. `touch` first runs `check`
 * on the screen, then hit-tests the control's centre and dispatches a down and up there. `check`
 * saves a numbered screenshot and records every shown control that has no size or lies off the
 * screen. These records go into the shared `faults` list, so all problems are reported together by
 * one final assertion.
 */
package ir.nortetec.ecareapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import ir.nortetec.ecareapp.ui.activity.LauncherActivity;
import ir.nortetec.ecareapp.ui.activity.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The walk from the start by touch on a phone of 360 by 740 dp: each touch goes to the point of the screen where the
 * control is drawn, and every control that a screen shows is checked to have a size and to lie on the screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class WalkTest {

    Host host;
    /**
     * Filled by every `check` call across the whole walk; it must still be empty at the end for
     * the test to pass.
     */
    final List<String> faults = new ArrayList<>();
    /**
     * Numbers the screenshots in walk order; it is pre-incremented, so the first one is
     * "walk-1-…".
     */
    int screens;

    @Before
    public void setUp() throws Exception {
        host = new Host();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void fromTheStartEveryControlHasASizeLiesOnTheScreenAndTakesATouch() throws Exception {
        // The login field gets this number with a leading "0" added, and the backend's OTP map is
        // keyed by the number without it.
        String msisdn = host.backend.state().lines.get(0).msisdn;
        Activity intro = next(host.launch(LauncherActivity.class, new Intent(Intent.ACTION_MAIN)));
        touch(intro, R.id.finish_tv_intro_activity);
        Activity login = next(intro);
        ((EditText) login.findViewById(R.id.phone_number_edt)).setText("0" + msisdn);
        touch(login, R.id.login_btn_login_fragment);
        Activity code = next(login);
        // Waits until the backend holds a code for this number, so the code is never read before
        // it exists.
        assertTrue(host.waitFor(() -> host.backend.state().otpCodes.containsKey(msisdn)));
        check(code, "code");
        ((EditText) code.findViewById(R.id.verify_et_activation_code_activity)).setText(host.backend.state().otpCodes.get(msisdn));
        Activity simple = next(code);
        touch(simple, R.id.switch_to_pro_home_cv_simple_home_activity);
        // Follows two screen starts after the simple home, and the second must be the main screen.
        MainActivity main = (MainActivity) next(next(simple));
        // Home comes last, so the home-fragment controls touched below are the ones shown.
        for (int tab : new int[] {R.id.charge_fragment, R.id.packages_fragment, R.id.services_fragment, R.id.wallet_fragment, R.id.home_fragment}) {
            touch(main, tab);
        }
        touch(main, R.id.phone_numbers_lin);
        Dialog numbers = ShadowDialog.getLatestDialog();
        assertTrue(numbers.isShowing());
        View sheet = numbers.getWindow().getDecorView();
        // The sheet is measured against its own window, not the activity's.
        check("numbers", sheet, new Rect(0, 0, sheet.getWidth(), sheet.getHeight()), false);
        numbers.dismiss();
        touch(main, R.id.menu_iv_home_fragment);
        check(next(main), "menu");
        // Comparing with "" makes a failure print every fault, one per line.
        assertEquals("", String.join("\n", faults));
    }

    /** The next screen the app started, once it is up. */
    Activity next(Activity from) throws Exception {
        assertTrue(host.waitFor(() -> {
            Intent peek = shadowOf(from).peekNextStartedActivity();
            if (peek == null) peek = shadowOf(from.getApplication()).peekNextStartedActivity();
            // The intent is consumed, from the activity if it holds one and otherwise from the
            // application, so waiting goes on for a real screen.
            if (peek != null && peek.getComponent() == null) { // a permission request, which no screen of the app answers
                if (shadowOf(from).getNextStartedActivity() == null) shadowOf(from.getApplication()).getNextStartedActivity();
                return false;
            }
            return peek != null;
        }));
        return host.follow(from);
    }

    /** Checks the screen, then touches the control where it is drawn, as a finger would. */
    void touch(Activity activity, int id) throws Exception {
        String name = check(activity, null);
        View view = activity.findViewById(id);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Aims at the centre: a view at (40,100) sized 200x60 is touched at (140,130).
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        View decor = activity.getWindow().getDecorView();
        View hit = hit(decor, x, y);
        // Counts as reached when the hit is the view itself, a view inside it, or a clickable
        // ancestor of it.
        boolean reached = hit != null && (hit == view || isAncestor(view, hit) || isAncestor(hit, view));
        assertTrue(name + ": a touch on " + activity.getResources().getResourceEntryName(id) + " reaches " + hit, reached);
        long now = SystemClock.uptimeMillis();
        // The clock moves a second before each touch, while both events keep the earlier `now` as
        // their down time.
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(1));
        decor.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        decor.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Lets the click and anything it posts run before the next step.
        host.idle();
    }

    /** The deepest clickable view drawn at the point, the last drawn first. */
    static View hit(View view, float x, float y) {
        // An invisible or gone view hides its whole subtree from the touch.
        if (view.getVisibility() != View.VISIBLE) return null;
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The right and bottom edges are exclusive, so a point on them misses the view.
        if (x < at[0] || y < at[1] || x >= at[0] + view.getWidth() || y >= at[1] + view.getHeight()) return null;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Later children are tried first, since by default they are drawn on top.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View found = hit(group.getChildAt(i), x, y);
                if (found != null) return found;
            }
        }
        // Returns null when no clickable view is found here, so the search goes on with the
        // parent's other children.
        return view.isClickable() ? view : null;
    }

    static boolean isAncestor(View ancestor, View view) {
        // Stops at the first parent that is not a View, and the view is never counted as its own
        // ancestor.
        for (Object parent = view.getParent(); parent instanceof View; parent = ((View) parent).getParent()) {
            if (parent == ancestor) return true;
        }
        return false;
    }

    /** Draws the screen and notes each shown control with no size or off the screen; returns the screen's name. */
    String check(Activity activity, String name) throws Exception {
        host.idle();
        // For example, a screen class with the name "code" becomes "<SimpleName>-code".
        String screen = activity.getClass().getSimpleName() + (name == null ? "" : "-" + name);
        host.screenshot(activity, "walk-" + ++screens + "-" + screen);
        View decor = activity.getWindow().getDecorView();
        Rect window = new Rect(0, 0, decor.getWidth(), decor.getHeight());
        check(screen, decor, window, false);
        return screen;
    }

    void check(String screen, View view, Rect window, boolean scrolled) {
        if (view.getVisibility() != View.VISIBLE) return;
        // A control is any visible view with an id that is clickable or shows text or an image.
        boolean control = view.getId() != View.NO_ID && (view.isClickable() || view instanceof TextView || view instanceof ImageView);
        if (control) {
            int[] at = new int[2];
            view.getLocationInWindow(at);
            Rect drawn = new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
            String name = view.getResources().getResourceEntryName(view.getId());
            // An empty label is excused from both checks, but an empty text field is not.
            boolean empty = view instanceof TextView && ((TextView) view).getText().length() == 0 && !(view instanceof EditText);
            // Gives, for example, "[0,0][0,48]" for a zero-width view.
            if ((view.getWidth() == 0 || view.getHeight() == 0) && !empty) faults.add(screen + ": " + name + " is " + drawn.toShortString());
            else if (!scrolled && !empty && !window.contains(drawn)) faults.add(screen + ": " + name + " lies off the screen at " + drawn.toShortString());
        }
        if (view instanceof ViewGroup) {
            // Once set, the flag holds for the whole subtree; the scroller itself is still checked
            // with its parent's flag.
            boolean scrolls = scrolled || view instanceof NestedScrollView || view instanceof android.widget.ScrollView
                    || view instanceof android.widget.HorizontalScrollView || view instanceof android.widget.AbsListView || view instanceof RecyclerView || view instanceof ViewPager
                    || view instanceof androidx.viewpager2.widget.ViewPager2;
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) check(screen, group.getChildAt(i), window, scrolls);
        }
    }
}
