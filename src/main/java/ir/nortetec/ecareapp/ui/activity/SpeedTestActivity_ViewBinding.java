/*
 * Wires the speed-test screen's views into the activity's fields and routes taps on the toolbar
 * back icon to the activity's onClick. The constructor looks up each view by id in the given
 * source. A missing view or one of the wrong class makes the lookup throw, with a message naming
 * the field. The back icon is kept so unbind can detach its listener. unbind clears every bound
 * field, and a second call throws.
 */
package ir.nortetec.ecareapp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.github.anastr.speedviewlib.PointerSpeedometer;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;

public class SpeedTestActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the binding as already cleared.
   */
  public SpeedTestActivity target;

    /**
     * Kept only so unbind can remove the click listener it was given.
     */
    public View toolbarBackView;

  public SpeedTestActivity_ViewBinding(final SpeedTestActivity target, View source) {
        this.target = target;

    View view;
        // A generic required lookup followed by a checked cast; the description string names the
        // field in any error the lookup or cast raises.
        view = Utils.findRequiredView(source, R.id.pointer_speedometer_speed_test_activity, "field 'pointerSpeedometer'");
        target.pointerSpeedometer = Utils.castView(view, R.id.pointer_speedometer_speed_test_activity, "field 'pointerSpeedometer'", PointerSpeedometer.class);
        // The layouts are only looked up and type-checked, not stored.
        RelativeLayout downloadSpeedRel = Utils.castView(Utils.findRequiredView(source, R.id.download_speed_rl_speed_test_activity, "field 'downloadSpeedRel'"), R.id.download_speed_rl_speed_test_activity, "field 'downloadSpeedRel'", RelativeLayout.class);
        target.downloadSpeedTv = Utils.castView(Utils.findRequiredView(source, R.id.download_speed_tv_speed_test_activity, "field 'downloadSpeedTv'"), R.id.download_speed_tv_speed_test_activity, "field 'downloadSpeedTv'", TextView.class);
        RelativeLayout uploadSpeedRel = Utils.castView(Utils.findRequiredView(source, R.id.upload_speed_rl_speed_test_activity, "field 'uploadSpeedRel'"), R.id.upload_speed_rl_speed_test_activity, "field 'uploadSpeedRel'", RelativeLayout.class);
        target.uploadSpeedTv = Utils.castView(Utils.findRequiredView(source, R.id.upload_speed_tv_speed_test_activity, "field 'uploadSpeedTv'"), R.id.upload_speed_tv_speed_test_activity, "field 'uploadSpeedTv'", TextView.class);
        target.startSpeedTestBtn = Utils.castView(Utils.findRequiredView(source, R.id.start_speed_test_btn_speed_test_activity, "field 'startSpeedTestBtn'"), R.id.start_speed_test_btn_speed_test_activity, "field 'startSpeedTestBtn'", Button.class);
        target.toolbarTitleTv = Utils.castView(Utils.findRequiredView(source, R.id.toolbar_title_tv, "field 'toolbarTitleTv'"), R.id.toolbar_title_tv, "field 'toolbarTitleTv'", TextView.class);
        // The back icon has no field of its own and is looked up only to attach the click handler.
        view = Utils.findRequiredView(source, R.id.toolbar_back_iv, "method 'onClick'");
    toolbarBackView = view;
        // ButterKnife's debouncing listener ignores repeated taps that arrive in quick succession,
        // so a double tap does not call onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    }

  @Override
  public void unbind() {
    SpeedTestActivity target = this.target;
    // A second unbind fails fast instead of clearing fields on a target that is already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pointerSpeedometer = null;
        target.downloadSpeedTv = null;
        target.uploadSpeedTv = null;
        target.startSpeedTestBtn = null;
        target.toolbarTitleTv = null;

        // Detaching the listener stops later taps from reaching the released activity through
        // target.
        toolbarBackView.setOnClickListener(null);
        toolbarBackView = null;

    }
}
