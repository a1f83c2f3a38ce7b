/*
 * Binds the recharge-history fragment's views and click handlers once its layout has been
 * inflated. inject looks up each view by id in source and stores eight of them in the fragment's
 * package-visible fields. It also attaches debounced listeners that forward clicks to the
 * fragment's export, floating-button and search methods. reset clears those eight fields but
 * leaves the listeners set on the views. Both methods work on the same target, so inject must run
 * before the fragment reads any bound field.
 */
package ir.nortetec.ecareapp.Fragments.BillingFragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.github.ybq.android.spinkit.SpinKitView;

import ir.nortetec.ecareapp.R;

public class BillingRechargeHistoryFragment$$ViewInjector<T extends ir.nortetec.ecareapp.Fragments.BillingFragments.BillingRechargeHistoryFragment>
implements ButterKnife.Injector<T>
{
  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source)
  {
    // findRequiredView fails when the id is missing from source, and the description string is
    // what that error names. castView then checks the view against the field's type.
    target.recyclerView = ((RecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.recycler_recharge_history, "field 'recycler_recharge_history'"), R.id.recycler_recharge_history, "field 'recycler_recharge_history'"));
    target.fromDateText = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.text_recharge_history_from_date, "field 'text_recharge_history_from_date'"), R.id.text_recharge_history_from_date, "field 'text_recharge_history_from_date'"));
    target.toDateText = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.text_recharge_history_to_date, "field 'text_recharge_history_to_date'"), R.id.text_recharge_history_to_date, "field 'text_recharge_history_to_date'"));
    target.progressView = ((SpinKitView)finder.castView((View)finder.findRequiredView(source, R.id.progress_recharge_history, "field 'progress_recharge_history'"), R.id.progress_recharge_history, "field 'progress_recharge_history'"));
    target.fromDateLayout = ((RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.r_layout_recharge_history_from_date, "field 'r_layout_recharge_history_from_date'"), R.id.r_layout_recharge_history_from_date, "field 'r_layout_recharge_history_from_date'"));
    target.toDateLayout = ((RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.r_layout_recharge_history_to_date, "field 'r_layout_recharge_history_to_date'"), R.id.r_layout_recharge_history_to_date, "field 'r_layout_recharge_history_to_date'"));
    // The excel view is kept in a local so that one lookup fills the field and also receives the
    // listener. The pdf view below is handled the same way.
    View view = (View)finder.findRequiredView(source, R.id.l_layout_recharge_history_excel, "field 'l_layout_recharge_history_excel' and method 'btn_excel'");
    target.excelLayout = ((LinearLayout)finder.castView(view, R.id.l_layout_recharge_history_excel, "field 'l_layout_recharge_history_excel'"));
    // The debouncing listener drops further clicks that arrive while one click is being handled,
    // so one tap starts one export request.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.requestExcelExport();
      }
    });
    view = (View)finder.findRequiredView(source, R.id.l_layout_recharge_history_pdf, "field 'l_layout_recharge_history_pdf' and method 'btn_pdf'");
    target.pdfLayout = ((LinearLayout)finder.castView(view, R.id.l_layout_recharge_history_pdf, "field 'l_layout_recharge_history_pdf'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.requestPdfExport();
      }
    });
    ((View)finder.findRequiredView(source, R.id.fab_recharge_history, "method 'fab'")).setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        // The floating button is bound only for its click and has no field, so reset has nothing
        // of it to clear.
        target.onFabClick();
      }
    });
    ((View)finder.findRequiredView(source, R.id.button_recharge_history, "method 'btn_saveCdr'")).setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        // A search click goes to onSearchClick, which checks that both dates were chosen before it
        // sends any request.
        target.onSearchClick();
      }
    });
  }
  
  /**
   * Only the fields that inject set are nulled here. The anonymous listeners still hold target and
   * stay attached to their views.
   */
  public void reset(T target)
  {
    target.recyclerView = null;
    target.fromDateText = null;
    target.toDateText = null;
    target.progressView = null;
    target.fromDateLayout = null;
    target.toDateLayout = null;
    target.excelLayout = null;
    target.pdfLayout = null;
  }
}
