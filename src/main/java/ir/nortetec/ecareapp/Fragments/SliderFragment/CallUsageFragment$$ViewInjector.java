/*
 * Binds the call-usage fragment's views to its fields and wires two debounced click handlers. The
 * pie chart view is stored in pieChart and also gets a listener that calls onUsageClick. The
 * layout with id l_layout_get_data_package_usage gets a listener that calls onDonutClick. Every
 * lookup uses findRequiredView, so a layout missing any of these ids fails at injection. reset
 * nulls the four view fields but leaves the listeners on the views.
 */
package ir.nortetec.ecareapp.Fragments.SliderFragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.github.mikephil.charting.charts.PieChart;
import com.github.ybq.android.spinkit.SpinKitView;

import ir.nortetec.ecareapp.R;

public class CallUsageFragment$$ViewInjector<T extends CallUsageFragment> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // One lookup serves both the field and the click binding, so the chart view itself
        // receives the listener.
        view = finder.findRequiredView(source, R.id.donut_progress_call_usage, "field 'donut_progress_call_usage' and method 'btn_open_2'");
        target.pieChart = (PieChart) finder.castView(view, R.id.donut_progress_call_usage, "field 'donut_progress_call_usage'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onUsageClick();
            }
        });
        view = finder.findRequiredView(source, R.id.text_call_usage_rest, "field 'text_call_usage_rest'");
        target.restText = (TextView) finder.castView(view, R.id.text_call_usage_rest, "field 'text_call_usage_rest'");
        view = finder.findRequiredView(source, R.id.text_call_usage_total, "field 'text_call_usage_total'");
        target.totalText = (TextView) finder.castView(view, R.id.text_call_usage_total, "field 'text_call_usage_total'");
        view = finder.findRequiredView(source, R.id.progress_call_usage, "field 'progress_call_usage'");
        target.progressView = (SpinKitView) finder.castView(view, R.id.progress_call_usage, "field 'progress_call_usage'");
        view = finder.findRequiredView(source, R.id.l_layout_get_data_package_usage, "method 'btn_open'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onDonutClick();
            }
        });
    }

    @Override public void reset(T target) {
        target.pieChart = null;
        target.restText = null;
        target.totalText = null;
        target.progressView = null;
    }
}
