/*
 * Measures network throughput and shows it on a speedometer and two readouts. Pressing the start
 * button disables it and runs one background job on the io scheduler. The job times a download and
 * then an upload through the operator service, one after the other. The pair of speeds comes back
 * on the main thread, where the readouts and pointer are updated and the button is enabled again.
 * Each test's observer is kept in a shared container, which onDestroy passes to
 * disposeSubscription.
 */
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

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;
import ir.nortetec.ecareapp.data.api.DataManager;
import ir.nortetec.ecareapp.data.api.OperatorService;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import ir.nortetec.ecareapp.utils.AnalyticsTracker;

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
     * The pattern keeps at most two decimals and drops trailing zeros: 12.5 shows as "12.5" and
     * 3.14159 as "3.14".
     */
    public DecimalFormat decimalFormat = new DecimalFormat("#.##");
    /**
     * Last measured speeds in megabits a second; both stay 0 until a test succeeds.
     */
    public float downloadSpeed = 0;
    public float uploadSpeed = 0;

    /**
     * Collects the observer of each started test so onDestroy can release them together.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @OnClick({R.id.toolbar_back_iv})
    public void onClick(View view) {
        // Logs the clicked view's resource entry name together with this screen's class name.
        AnalyticsTracker.logClick(new ClickTracker(view.getResources().getResourceEntryName(view.getId()), TAG));
        if (view.getId() == R.id.toolbar_back_iv) {
            onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speed_test);
        applyStatusBarColor();
        // Binding must come before any use of the annotated fields, such as the toolbar title on
        // the next line.
        ButterKnife.bind(this, getWindow().getDecorView());
        toolbarTitleTv.setText(R.string.speed_test);

        startSpeedTestBtn.setOnClickListener(v -> startSpeedTest());

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Hands the test observers to disposeSubscription once the screen is torn down.
        disposeSubscription(disposables);
    }

    /** Bytes moved each way by one test. */
    public static final int PAYLOAD_SIZE = 1_000_000;

    /**
     * Downloads a payload from the server and uploads one of the same size, timing each; the
     * speeds (megabits a second) show on the readouts and the pointer ends on the download speed.
     */
    public void startSpeedTest() {
        // The button stays disabled until onSuccess or onError enables it again, so this button
        // starts only one test at a time.
        startSpeedTestBtn.setEnabled(false);
        OperatorService service = DataManager.getInstance().getOperatorService();
        DisposableSingleObserver<float[]> observer = new DisposableSingleObserver<float[]>() {
            @Override
            public void onSuccess(float[] speeds) {
                // The index order matches the array built at the end of the callable: download
                // first, upload second.
                downloadSpeed = speeds[0];
                uploadSpeed = speeds[1];
                downloadSpeedTv.setText(decimalFormat.format(downloadSpeed));
                uploadSpeedTv.setText(decimalFormat.format(uploadSpeed));
                // The pointer shows only the download speed; the upload speed appears only as
                // text.
                pointerSpeedometer.speedTo(downloadSpeed);
                startSpeedTestBtn.setEnabled(true);
            }

            @Override
            public void onError(Throwable e) {
                startSpeedTestBtn.setEnabled(true);
                showErrorMessage(e);
            }
        };
        // The callable blocks on the io thread, so the download is complete before the upload
        // clock starts. An exception from either request leaves the callable and arrives in
        // onError, and no speeds are shown. Each time span includes request setup as well as the
        // transfer.
        Single.fromCallable(() -> {
            long start = System.nanoTime();
            // The rate uses the bytes actually received rather than PAYLOAD_SIZE, so a shorter
            // body still gives a correct rate.
            long downloaded = service.speedTestDownload(PAYLOAD_SIZE).blockingGet().bytes().length;
            float download = megabitsPerSecond(downloaded, System.nanoTime() - start);
            start = System.nanoTime();
            // Sends PAYLOAD_SIZE zero bytes as an octet-stream body. Only completion is awaited,
            // so the reply is not inspected.
            service.speedTestUpload(RequestBody.create(MediaType.parse("application/octet-stream"), new byte[PAYLOAD_SIZE])).blockingGet();
            float upload = megabitsPerSecond(PAYLOAD_SIZE, System.nanoTime() - start);
            return new float[]{download, upload};
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
        // Added after subscribing so onDestroy can dispose a test that is still running.
        disposables.add(observer);
    }

    /**
     * Bytes times 8 gives bits, dividing by 1e6 gives megabits, and scaling by 1e9 over the
     * nanoseconds gives a per-second rate. For example, 1,000,000 bytes in 2,000,000,000 ns gives
     * 8 megabits over 2 s, which is 4.0. Math.max keeps a zero span from dividing by zero.
     */
    public static float megabitsPerSecond(long bytes, long nanos) {
        return bytes * 8f / 1_000_000f / Math.max(nanos, 1) * 1_000_000_000f;
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsTracker.logScreenView("speed_test", SpeedTestActivity.class.getSimpleName());
    }
}
