/*
 * Lets the user type a SIM card id, and colors the activate button as highlighted only while the
 * text is exactly 19 characters long. onCreate binds the views and registers the activity as the
 * field's TextWatcher, so every edit ends in afterTextChanged. The only click handled is the
 * toolbar back button.
 */
package ir.nortetec.ecareapp.ui.activity.services;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import androidx.core.content.ContextCompat;

import com.google.android.material.button.MaterialButton;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.ClickTracker;
import ir.nortetec.ecareapp.ui.activity.BaseActivity;

import ir.nortetec.ecareapp.utils.AnalyticsTracker;

/**
 * Screen for entering a sim card id to switch sim; the activate button is highlighted once the id is complete
 */

public class SwitchSimActivity extends BaseActivity implements TextWatcher {
    /**
     * getName gives the fully qualified class name, so clicks here are logged under a longer tag
     * than the simple names used by the other activities.
     */
    public static final String TAG = SwitchSimActivity.class.getName();
    public Unbinder unbinder;
    @BindView(R.id.toolbar_title_tv)
    public TextView toolbarTitle;
    @BindView(R.id.sim_card_id_switch_sim_activity)
    public EditText editText;
    @BindView(R.id.activate_sim_switch_sim_activity)
    public MaterialButton activateButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_switch_sim);
        applyStatusBarColor();
        // View Binding
        unbinder = ButterKnife.bind(this, getWindow().getDecorView());
        toolbarTitle.setText(getString(R.string.switch_sim));
        // Registered only after binding, because editText is null until ButterKnife.bind has run.
        editText.addTextChangedListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @OnClick({R.id.toolbar_back_iv,})
    public void onClick(View view) {
        // The click is logged under the view's resource entry name together with this screen's
        // TAG.
        AnalyticsTracker.logClick(new ClickTracker(view.getResources().getResourceEntryName(view.getId()), TAG));
        switch (view.getId()) {
            case R.id.toolbar_back_iv:
                onBackPressed();
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Required by contract
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Required by contract
    }

    @Override
    public void afterTextChanged(Editable s) {

        // The limit counts every character in the field: any text of exactly 19 characters
        // highlights the button, while 18 or 20 characters leave it grey.
        int charLimit = 19;

        // Only the colors change here; the button's enabled state is not touched.
        if (s.length() == charLimit) {
            activateButton.setBackgroundColor(ContextCompat.getColor(this, R.color.brandColor));
            activateButton.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else {
            activateButton.setBackgroundColor(ContextCompat.getColor(this, R.color.grey_100));
            activateButton.setTextColor(ContextCompat.getColor(this, R.color.text_color));
        }
    }
}
