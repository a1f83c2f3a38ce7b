/*
 * Fills the menu header from the device's current number and a "score" string extra. It then
 * routes taps on the back arrow and five rows through one onClick. Four rows open their own pages
 * on top of this one. The wallet row instead closes the menu with RESULT_OK, so the page that
 * started it must use startActivityForResult to react to it.
 */
package ir.nortetec.ecareapp.ui.activity.home_menu;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.ui.activity.BaseActivity;
import ir.nortetec.ecareapp.utils.DeviceUtils;

/**
 * The home page's menu: the user's number and club score, and the account pages (profile,
 * customer level, wallet, settings, about). The wallet is a home page, so it returns RESULT_OK for
 * the home to open it.
 */
public class MenuActivity extends BaseActivity implements View.OnClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);
        ((TextView) findViewById(R.id.toolbar_title_tv)).setText(R.string.menu);
        ((TextView) findViewById(R.id.phone_number_tv_menu_activity)).setText(DeviceUtils.getCurrentMsisdn(this));
        // A launch without the "score" extra shows "0" instead of an empty score.
        String score = getIntent().getStringExtra("score");
        ((TextView) findViewById(R.id.score_tv_menu_activity)).setText(score != null ? score : "0");
        // The same listener (this activity) is set on each of the six views, and onClick tells
        // them apart by view id.
        for (int id : new int[]{R.id.toolbar_back_iv, R.id.profile_ll_menu_activity, R.id.cip_ll_menu_activity,
                R.id.wallet_ll_menu_activity, R.id.setting_ll_menu_activity, R.id.about_ll_menu_activity}) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        // Every tap, including the back arrow, goes through the base class gate first; a tap it
        // refuses does nothing.
        if (!isClickAllowed()) return;
        switch (view.getId()) {
            case R.id.toolbar_back_iv:
                onBackPressed();
                break;
            case R.id.profile_ll_menu_activity:
                startActivity(new Intent(this, ProfileDetailsActivity.class));
                break;
            case R.id.cip_ll_menu_activity:
                startActivity(new Intent(this, CipInfoActivity.class));
                break;
            case R.id.wallet_ll_menu_activity:
                // Sets the result before finish so the caller receives RESULT_OK as it regains
                // focus.
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.setting_ll_menu_activity:
                startActivity(new Intent(this, SettingActivity.class));
                break;
            case R.id.about_ll_menu_activity:
                startActivity(new Intent(this, AboutActivity.class));
                break;
        }
    }
}
