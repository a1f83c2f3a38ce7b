package ir.nortetec.ecareapp.Activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import ir.nortetec.ecareapp.Fragments.BaseFragment;
import ir.nortetec.ecareapp.Fragments.OtherFragments.HelpFragment;
import ir.nortetec.ecareapp.Fragments.OtherFragments.StartRechargeOrderFragmnet;
import ir.nortetec.ecareapp.Fragments.OtherFragments.USSDFragment;
import ir.nortetec.ecareapp.R;

import java.util.List;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class LoginItemActivity extends BaseActivity {
    Toolbar toolbar;
    protected TextView toolbarTitle;

    /**
     * Sets up the toolbar and shows the fragment chosen by the "ItemNumber" extra.
     *
     * @param savedInstanceState : used when the activity is restored
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // The transition is overridden before super.onCreate so the push animation applies to this
        // activity's entry.
        applyTransitionAnimation();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_item);
        ButterKnife.inject(this);

        toolbar = (Toolbar) findViewById(R.id.toolbar_loginitem);
        // The toolbar is forced right-to-left so the right-pointing arrow set below sits at the
        // leading edge.
        toolbar.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        Drawable arrowDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_arrow_right_white, null);
        toolbar.setNavigationIcon(arrowDrawable);

        // Reuse the toolbar's collapsing layout params (or wrap the current ones)
        // and apply mode 0 to them.
        ViewGroup.LayoutParams layoutParams = toolbar.getLayoutParams();
        // Existing collapsing params are modified in place; otherwise the current params are
        // copied into the collapsing type so setLayoutParams gets a compatible object.
        CollapsingToolbarLayout.LayoutParams toolbarParams;
        if (layoutParams instanceof CollapsingToolbarLayout.LayoutParams)
            toolbarParams = (CollapsingToolbarLayout.LayoutParams) layoutParams;
        else
            toolbarParams = new CollapsingToolbarLayout.LayoutParams(layoutParams);
        toolbarParams.setCollapseMode(CollapsingToolbarLayout.LayoutParams.COLLAPSE_MODE_OFF);
        toolbar.setLayoutParams(toolbarParams);
        // The layout pass is requested so the changed params take effect.
        toolbar.requestLayout();
        // A missing "ItemNumber" extra falls back to 0, which shows the help screen.
        showFragment(getIntent().getIntExtra("ItemNumber", 0));
    }

    private void showFragment(int ItemNumber) {
        BaseFragment targetFragment = null;
        // Only 0, 1 and 2 pick a fragment; any other value leaves targetFragment null and the
        // title unchanged.
        switch (ItemNumber) {
            case 0:
                // toolbarTitle is bound by the view injector, so these calls depend on
                // ButterKnife.a(this) having run in onCreate.
                toolbarTitle.setText(getResources().getString(R.string.login_help));
                targetFragment = new HelpFragment();
                break;
            case 1:
                toolbarTitle.setText(getResources().getString(R.string.login_codes));
                targetFragment = new USSDFragment();
                break;
            case 2:
                toolbarTitle.setText(getResources().getString(R.string.general_buy_credit));
                targetFragment = new StartRechargeOrderFragmnet();
                break;
        }

        //Attach the fragment to load first view
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.f_layout_content_loginItem, targetFragment)
                .commit();
    }

    /**
     * get rect of current view in screen coordinates
     *
     * @param view : application view to be checked
     * @return the rectangle of specific view
     */
    protected Rect getViewRect(View view) {
        // Example: a 200x50 view located at (10, 300) gives the rect (10, 300, 210, 350).
        Rect viewRect = new Rect();
        int[] coordinates = new int[2];
        view.getLocationOnScreen(coordinates);
        viewRect.left = coordinates[0];
        viewRect.top = coordinates[1];
        viewRect.right = coordinates[0] + view.getWidth();
        viewRect.bottom = coordinates[1] + view.getHeight();
        return viewRect;
    }

    /**
     * wraps the base context so that Calligraphy can apply custom fonts
     *
     * @param newBase : base context
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        // The font wrapper must be applied here, before any view is inflated, for its fonts to
        // reach the layout.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     * when keyboard is open touching elsewhere should hide keyboard
     *
     * @param ev : parameter are used to detect the event of touching screen
     * @return the result of the default dispatch
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The event is dispatched before checking focus, so the focus read below reflects any
        // change the touch itself caused.
        boolean ret = super.dispatchTouchEvent(ev);
        View view = getCurrentFocus();
        // getX and getY are relative to the activity's window while getViewRect returns screen
        // coordinates, so the containment test assumes the window sits at the screen origin.
        int x = (int) ev.getX();
        int y = (int) ev.getY();
        if (view instanceof EditText) {
            View view1 = getCurrentFocus();
            Rect rect = getViewRect(view1);
            // The keyboard is hidden only on ACTION_UP outside the focused field; touches inside
            // the field, or on down and move events, leave it open.
            if (ev.getAction() == MotionEvent.ACTION_UP && !rect.contains(x, y)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(
                        getWindow().getCurrentFocus().getWindowToken(), 0);
            }
        }
        return ret;
    }

    /**
     * applies the push-in/push-out transition animation
     */
    protected void applyTransitionAnimation() {
        overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
    }

    /**
     * forwards the result to every added fragment
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is forwarded to each added fragment as well, and null or detached entries in
        // the list are skipped.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (fragment != null && fragment.isAdded()) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }
}
