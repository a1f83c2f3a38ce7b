/*
 * Binds the settings screen's views into SettingActivity's fields and sends clicks on five views
 * to the activity's single onClick(View). The constructor does all the binding at once, and unbind
 * undoes it. unbind may be called once; after that the binder is spent. Views that carry a click
 * listener are also kept in this binder's fields so unbind can detach their listeners. Views bound
 * only as fields are simply nulled on the activity.
 */
package ir.nortetec.ecareapp.ui.activity.home_menu;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;

public class SettingActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared first in unbind; a null value here is how unbind detects
     * a repeat call.
     */
    public SettingActivity target;

    /**
     * The five clickable views are kept so unbind can remove their listeners; the logout, session
     * manager and password manager views exist only in these fields and never on the activity.
     */
    public View softUpdateView;

    public View logoutView;

    public View sessionManagerView;

    public View backView;

    public View passManagerView;

    /**
     * Each lookup pairs Utils.findRequiredView, which throws with the quoted field description
     * when the id is absent from source, with Utils.castView, which throws when the view has
     * another class. A layout change that drops or retypes any of these ids therefore fails here,
     * at bind time, instead of leaving a null field.
     */
    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        // Reused for each view that gets both a field and a click listener, so the same instance
        // is cast, saved in a binder field and given its listener.
        View view;
        target.toolbarTitle = Utils.castView(Utils.findRequiredView(source, R.id.toolbar_title_tv, "field 'toolbarTitle'"), R.id.toolbar_title_tv, "field 'toolbarTitle'", TextView.class);
        target.biometricSwitch = Utils.castView(Utils.findRequiredView(source, R.id.biometric_switch_setting_activity, "field 'biometricSwitch'"), R.id.biometric_switch_setting_activity, "field 'biometricSwitch'", SwitchCompat.class);
        view = Utils.findRequiredView(source, R.id.soft_update_ll_setting_activity, "field 'softUpdateLinearLayout' and method 'onClick'");
        target.softUpdateLinearLayout = Utils.castView(view, R.id.soft_update_ll_setting_activity, "field 'softUpdateLinearLayout'", LinearLayout.class);
        softUpdateView = view;
        // Every listener forwards to target.onClick, so the activity tells the clicks apart by
        // view id; the debouncing base class ignores a click that arrives before the previous
        // click's re-enable has run on the main thread.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.currentVersionTextView = Utils.castView(Utils.findRequiredView(source, R.id.current_version_tv_setting_activity, "field 'currentVersionTextView'"), R.id.current_version_tv_setting_activity, "field 'currentVersionTextView'", TextView.class);
        target.arrowIv = Utils.castView(Utils.findRequiredView(source, R.id.arrow_iv_setting_activity, "field 'arrowIv'"), R.id.arrow_iv_setting_activity, "field 'arrowIv'", ImageView.class);
        target.updateTv = Utils.castView(Utils.findRequiredView(source, R.id.update_tv_setting_activity, "field 'updateTv'"), R.id.update_tv_setting_activity, "field 'updateTv'", TextView.class);
        target.themeSwitch = Utils.castView(Utils.findRequiredView(source, R.id.change_theme_switch_setting_activity, "field 'themeSwitch'"), R.id.change_theme_switch_setting_activity, "field 'themeSwitch'", SwitchCompat.class);
        view = Utils.findRequiredView(source, R.id.toolbar_back_iv, "field 'backBtn' and method 'onClick'");
        target.backBtn = Utils.castView(view, R.id.toolbar_back_iv, "field 'backBtn'", ImageView.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.toolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar_rl, "field 'toolbar'"), R.id.toolbar_rl, "field 'toolbar'", RelativeLayout.class);
        target.chevronIv = Utils.castView(Utils.findRequiredView(source, R.id.chevron, "field 'chevronIv'"), R.id.chevron, "field 'chevronIv'", ImageView.class);
        target.chevronPass = Utils.castView(Utils.findRequiredView(source, R.id.chevron_pass, "field 'chevronPass'"), R.id.chevron_pass, "field 'chevronPass'", ImageView.class);
        target.changeThemeIv = Utils.castView(Utils.findRequiredView(source, R.id.change_theme_iv, "field 'changeThemeIv'"), R.id.change_theme_iv, "field 'changeThemeIv'", ImageView.class);
        // These views are required in the layout but are not kept on the activity
        LinearLayout parentLl = Utils.castView(Utils.findRequiredView(source, R.id.setting_parent_ll, "field 'parentLl'"), R.id.setting_parent_ll, "field 'parentLl'", LinearLayout.class);
        LinearLayout fcmView = Utils.castView(Utils.findRequiredView(source, R.id.fcm_view, "field 'fcmView'"), R.id.fcm_view, "field 'fcmView'", LinearLayout.class);
        MaterialButton retrieveFcmTokenBtn = Utils.castView(Utils.findRequiredView(source, R.id.retrieve_fcm_token, "field 'retrieveFcmTokenBtn'"), R.id.retrieve_fcm_token, "field 'retrieveFcmTokenBtn'", MaterialButton.class);
        target.container = Utils.castView(Utils.findRequiredView(source, R.id.container, "field 'container'"), R.id.container, "field 'container'", LinearLayout.class);
        // These three views are bound for their click only, so the description names just the
        // method and no activity field is assigned.
        view = Utils.findRequiredView(source, R.id.logout_account_cv_setting_activity, "method 'onClick'");
        logoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.session_manager_ll_setting_activity, "method 'onClick'");
        sessionManagerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.pass_manager_ll_setting_activity, "method 'onClick'");
        passManagerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local so the activity fields can still be nulled after this.target is
        // cleared; clearing it first makes any later call reach the exception below.
        SettingActivity target = this.target;
        if (target != null) {
            this.target = null;
            target.toolbarTitle = null;
            target.biometricSwitch = null;
            target.softUpdateLinearLayout = null;
            target.currentVersionTextView = null;
            target.arrowIv = null;
            target.updateTv = null;
            target.themeSwitch = null;
            target.backBtn = null;
            target.toolbar = null;
            target.chevronIv = null;
            target.chevronPass = null;
            target.changeThemeIv = null;
            target.container = null;
            // Removing each listener drops the anonymous class's reference to target, so these
            // views stop keeping the activity reachable through this binder.
            softUpdateView.setOnClickListener(null);
            softUpdateView = null;
            backView.setOnClickListener(null);
            backView = null;
            logoutView.setOnClickListener(null);
            logoutView = null;
            sessionManagerView.setOnClickListener(null);
            sessionManagerView = null;
            passManagerView.setOnClickListener(null);
            passManagerView = null;
        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
