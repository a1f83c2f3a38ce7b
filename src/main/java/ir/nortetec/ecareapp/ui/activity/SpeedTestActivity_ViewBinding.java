package ir.nortetec.ecareapp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.github.anastr.speedviewlib.PointerSpeedometer;

import h.b.b;
import h.b.c_2;

import ir.nortetec.ecareapp.R;

/**
 * Looks up each bound view once, checks its type, and keeps the back icon so its listener can be
 * removed on unbind.
 */
public class SpeedTestActivity_ViewBinding implements Unbinder {
  public SpeedTestActivity target;

    public View toolbarBackView;

  /**
   * A required view missing from the layout or of the wrong class fails here, at construction,
   * naming the field in the message.
   */
  public SpeedTestActivity_ViewBinding(final SpeedTestActivity target, View source) {
        this.target = target;

    View view;
        view = c_2.b(source, R.id.pointer_speedometer_speed_test_activity, "field 'pointerSpeedometer'");
        target.pointerSpeedometer = c_2.a(view, R.id.pointer_speedometer_speed_test_activity, "field 'pointerSpeedometer'", PointerSpeedometer.class);
        // The layouts are only looked up and type-checked, not stored.
        RelativeLayout downloadSpeedRel = c_2.a(c_2.b(source, R.id.download_speed_rl_speed_test_activity, "field 'downloadSpeedRel'"), R.id.download_speed_rl_speed_test_activity, "field 'downloadSpeedRel'", RelativeLayout.class);
        target.downloadSpeedTv = c_2.a(c_2.b(source, R.id.download_speed_tv_speed_test_activity, "field 'downloadSpeedTv'"), R.id.download_speed_tv_speed_test_activity, "field 'downloadSpeedTv'", TextView.class);
        RelativeLayout uploadSpeedRel = c_2.a(c_2.b(source, R.id.upload_speed_rl_speed_test_activity, "field 'uploadSpeedRel'"), R.id.upload_speed_rl_speed_test_activity, "field 'uploadSpeedRel'", RelativeLayout.class);
        target.uploadSpeedTv = c_2.a(c_2.b(source, R.id.upload_speed_tv_speed_test_activity, "field 'uploadSpeedTv'"), R.id.upload_speed_tv_speed_test_activity, "field 'uploadSpeedTv'", TextView.class);
        target.startSpeedTestBtn = c_2.a(c_2.b(source, R.id.start_speed_test_btn_speed_test_activity, "field 'startSpeedTestBtn'"), R.id.start_speed_test_btn_speed_test_activity, "field 'startSpeedTestBtn'", Button.class);
        target.toolbarTitleTv = c_2.a(c_2.b(source, R.id.toolbar_title_tv, "field 'toolbarTitleTv'"), R.id.toolbar_title_tv, "field 'toolbarTitleTv'", TextView.class);
        // The back icon is wired to onClick but not stored on the activity, only here for later
        // unbinding.
        view = c_2.b(source, R.id.toolbar_back_iv, "method 'onClick'");
    toolbarBackView = view;
        view.setOnClickListener(new b(){
      @Override
      public void a(View p0) {
        target.onClick(p0);
      }
    });
    }

  /**
   * Unbinding twice throws; the target is cleared first so a second call is detected.
   */
  @Override
  public void a() {
    SpeedTestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pointerSpeedometer = null;
        target.downloadSpeedTv = null;
        target.uploadSpeedTv = null;
        target.startSpeedTestBtn = null;
        target.toolbarTitleTv = null;

        // The listener is detached so the icon no longer holds this binding and its target.
        toolbarBackView.setOnClickListener(null);
        toolbarBackView = null;

    }
}
