/*
 * Connects the fragment's layout views to its public view fields and sends clicks on the switch
 * icon and the four filter buttons to the fragment's onClick. The constructor looks up and casts
 * each required view and installs a debouncing click listener on the five clickable views. Those
 * five views are also kept in fields of this binding so that unbind can detach their listeners.
 * unbind nulls the fragment's view fields and this binding's own references, and a second call
 * throws.
 */
package ir.nortetec.ecareapp.ui.fragment.diagram;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.button.MaterialButton;

import ir.nortetec.ecareapp.R;

public class FreeConsumptionDiagramFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; it is set to null by unbind, which is how a repeated
   * unbind is detected.
   */
  public FreeConsumptionDiagramFragment target;

  /**
   * Kept only so that unbind can remove this view's click listener; the same holds for the other
   * four view fields.
   */
  public View viewShowAllUsage;

  public View viewSwitchChart;

  public View viewInternetUsage;

  public View viewConversationUsage;

  public View viewSmsUsage;

  /**
   * Must run on the UI thread. findRequiredView fails with an error naming the field if an id is
   * not in the layout, and castView fails if the view is not of the expected class.
   */
  @UiThread
  public FreeConsumptionDiagramFragment_ViewBinding(final FreeConsumptionDiagramFragment target,
      View source) {
    this.target = target;

    View view;
    target.lineChart = Utils.castView(Utils.findRequiredView(source, R.id.line_chart_usage_free_consumption_diagram_fragment, "field 'lineChart'"), R.id.line_chart_usage_free_consumption_diagram_fragment, "field 'lineChart'", LineChart.class);
    target.barChart = Utils.castView(Utils.findRequiredView(source, R.id.bar_chart_usage_free_consumption_diagram_fragment, "field 'barChart'"), R.id.bar_chart_usage_free_consumption_diagram_fragment, "field 'barChart'", BarChart.class);
    view = Utils.findRequiredView(source, R.id.switch_chart_iv_free_consumption_diagram_fragment, "field 'switchChartView' and method 'onClick'");
    target.switchChartView = Utils.castView(view, R.id.switch_chart_iv_free_consumption_diagram_fragment, "field 'switchChartView'", ImageView.class);
    viewSwitchChart = view;
    // DebouncingOnClickListener drops taps that come in too quickly after one another, then passes
    // the clicked view to target.onClick, which tells the buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.internet_usage_btn_free_consumption_diagram_fragment, "field 'internetUsageBtn' and method 'onClick'");
    target.internetUsageBtn = Utils.castView(view, R.id.internet_usage_btn_free_consumption_diagram_fragment, "field 'internetUsageBtn'", MaterialButton.class);
    viewInternetUsage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.sms_usage_btn_free_consumption_diagram_fragment, "field 'smsUsageBtn' and method 'onClick'");
    target.smsUsageBtn = Utils.castView(view, R.id.sms_usage_btn_free_consumption_diagram_fragment, "field 'smsUsageBtn'", MaterialButton.class);
    viewSmsUsage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.conversation_usage_btn_free_consumption_diagram_fragment, "field 'conversationUsageBtn' and method 'onClick'");
    target.conversationUsageBtn = Utils.castView(view, R.id.conversation_usage_btn_free_consumption_diagram_fragment, "field 'conversationUsageBtn'", MaterialButton.class);
    viewConversationUsage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.show_all_usage_btn_free_consumption_diagram_fragment, "field 'showAllUsageBtn' and method 'onClick'");
    target.showAllUsageBtn = Utils.castView(view, R.id.show_all_usage_btn_free_consumption_diagram_fragment, "field 'showAllUsageBtn'", MaterialButton.class);
    viewShowAllUsage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The spinner, the filter row and the no-result text take no clicks, so they are only looked
    // up and cast.
    target.loading = Utils.castView(Utils.findRequiredView(source, R.id.loading_sv_free_consumption_diagram_fragment, "field 'loading'"), R.id.loading_sv_free_consumption_diagram_fragment, "field 'loading'", SpinKitView.class);
    target.filtersLin = Utils.castView(Utils.findRequiredView(source, R.id.filters_ll_free_consumption_diagram_fragment, "field 'filtersLin'"), R.id.filters_ll_free_consumption_diagram_fragment, "field 'filtersLin'", LinearLayout.class);
    target.noResultForSelectedType = Utils.castView(Utils.findRequiredView(source, R.id.no_result_for_selected_type_tv_free_consumption_diagram_fragment, "field 'noResultForSelectedType'"), R.id.no_result_for_selected_type_tv_free_consumption_diagram_fragment, "field 'noResultForSelectedType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FreeConsumptionDiagramFragment target = this.target;
    // The first unbind clears target, so any later call fails here instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    // The view fields are set to null, so fragment code that runs after unbind and touches a view
    // will throw a NullPointerException.
    target.lineChart = null;
    target.barChart = null;
    target.switchChartView = null;
    target.internetUsageBtn = null;
    target.smsUsageBtn = null;
    target.conversationUsageBtn = null;
    target.showAllUsageBtn = null;
    target.loading = null;
    target.filtersLin = null;
    target.noResultForSelectedType = null;

    // Each listener is removed before its reference is dropped, so the views stop holding on to
    // the fragment.
    viewSwitchChart.setOnClickListener(null);
    viewSwitchChart = null;
    viewInternetUsage.setOnClickListener(null);
    viewInternetUsage = null;
    viewSmsUsage.setOnClickListener(null);
    viewSmsUsage = null;
    viewConversationUsage.setOnClickListener(null);
    viewConversationUsage = null;
    viewShowAllUsage.setOnClickListener(null);
    viewShowAllUsage = null;
  }
}
