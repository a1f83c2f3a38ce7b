/*
 * Binds the SMS usage layout's views to the fragment's fields and wires its click handlers. inject
 * must run after the layout is inflated and before the fragment touches any bound field, and reset
 * clears those fields again.
 */
package ir.nortetec.ecareapp.Fragments.SliderFragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.github.mikephil.charting.charts.PieChart;
import com.github.ybq.android.spinkit.SpinKitView;

import ir.nortetec.ecareapp.R;

public class SmsUsageFragment$$ViewInjector<T extends ir.nortetec.ecareapp.Fragments.SliderFragment.SmsUsageFragment> implements ButterKnife.Injector<T> {
  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the layout, so every view here must
    // exist. This same chart view is both stored and given a click handler.
    view = finder.findRequiredView(source, R.id.donut_progress_sms_usage, "field 'donut_progress_sms_usage' and method 'btn_open_2'");
    target.chart = (PieChart) finder.castView(view, R.id.donut_progress_sms_usage, "field 'donut_progress_sms_usage'");
    // The debouncing listener drops a second click that arrives in quick succession, so one tap
    // leads to one onChartClick call.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clicked
        ) {
          target.onChartClick();
        }
      });
    view = finder.findRequiredView(source, R.id.text_sms_usage_rest, "field 'text_sms_usage_rest'");
    target.restText = (TextView) finder.castView(view, R.id.text_sms_usage_rest, "field 'text_sms_usage_rest'");
    view = finder.findRequiredView(source, R.id.text_sms_usage_total, "field 'text_sms_usage_total'");
    target.totalText = (TextView) finder.castView(view, R.id.text_sms_usage_total, "field 'text_sms_usage_total'");
    view = finder.findRequiredView(source, R.id.progress_sms_usage, "field 'progress_sms_usage'");
    target.progress = (SpinKitView) finder.castView(view, R.id.progress_sms_usage, "field 'progress_sms_usage'");
    // This layout is only clicked and never stored, so reset has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.l_layout_get_data_package_usage, "method 'btn_open'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clicked
        ) {
          target.onOpenClick();
        }
      });
  }

  @Override public void reset(T target) {
    target.chart = null;
    target.restText = null;
    target.totalText = null;
    target.progress = null;
  }
}
