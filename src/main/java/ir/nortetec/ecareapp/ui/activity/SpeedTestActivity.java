package ir.nortetec.ecareapp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.anastr.speedviewlib.PointerSpeedometer;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.ClickTracker;

import java.text.DecimalFormat;

import ir.nortetec.ecareapp.ui.activity.SpeedTestActivity.SpeedTestClickListener;
import ir.nortetec.ecareapp.utils.AnalyticsTracker;

/**
 * Screen with a speedometer, download and upload readouts and a start button; the button's
 * listener is attached in onCreate, only the toolbar back icon is bound by click annotation.
 */
public class SpeedTestActivity extends BaseActivity {
    public static final String TAG = SpeedTestActivity.class.getName();
    @BindView(R.id.pointer_speedometer_speed_test_activity)
    public PointerSpeedometer pointerSpeedometer;
    @BindView(R.id.download_speed_tv_speed_test_activity)
    public TextView downloadSpeedTv;
    @BindView(R.id.upload_speed_tv_speed_test_activity)
    public TextView uploadSpeedTv;
    @BindView(R.id.start_speed_test_btn_speed_test_activity)
    public Button startSpeedTestBtn;
    @BindView(R.id.toolbar_title_tv)
    public TextView toolbarTitleTv;


    /**
     * Shows at most two fraction digits and drops trailing zeros, so 12.5 prints as "12.5" and
     * 12.0 as "12".
     */
    public DecimalFormat decimalFormat = new DecimalFormat("#.##");
    public float downloadSpeed = 0;
    public float uploadSpeed = 0;

    /**
     * Holds the subscriptions this screen starts; they are disposed in onDestroy.
     */
    public k.b.t.a disposables = new k.b.t.a();

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @OnClick({R.id.toolbar_back_iv})
    public void onClick(View view) {
        // The click is logged with the view's resource entry name, so every id routed here must be
        // a named resource or getResourceEntryName throws.
        AnalyticsTracker.logClick(new ClickTracker(view.getResources().getResourceEntryName(view.getId()), TAG));
        if (view.getId() == R.id.toolbar_back_iv) {
            onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speed_test);
        setStatusBarColor2();
        // Views must be bound before any field use below; the toolbar title would be null
        // otherwise.
        ButterKnife.a(this, getWindow().getDecorView());
        toolbarTitleTv.setText(R.string.speed_test);

        startSpeedTestBtn.setOnClickListener(new SpeedTestClickListener(this));

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposeSafely(disposables);
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsTracker.logScreenView("speed_test", SpeedTestActivity.class.getSimpleName());
    }
}
