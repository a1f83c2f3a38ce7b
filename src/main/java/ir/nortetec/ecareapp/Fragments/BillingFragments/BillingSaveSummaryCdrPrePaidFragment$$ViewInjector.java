/*
 * Attaches a pre-paid summary CDR fragment to its inflated layout by resolving sixteen view ids
 * into the fragment's fields. It also installs seven debounced click handlers that call the
 * fragment's export, header, tab and search methods. inject performs each lookup in sequence
 * against source through finder and stops at the first id it cannot find or cast. reset nulls the
 * sixteen fields afterwards. Fields are usable only once inject has returned normally.
 */
package ir.nortetec.ecareapp.Fragments.BillingFragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ir.nortetec.ecareapp.R;

/**
 * Keeps no state, so a single instance can inject or reset any number of fragments of type T; the
 * bound on T gives direct access to the fields and handler methods.
 */
public class BillingSaveSummaryCdrPrePaidFragment$$ViewInjector<T extends BillingSaveSummaryCdrPrePaidFragment>
    implements ButterKnife.Injector<T> {
  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for each lookup; it only holds the found view until it is cast into a field or given
    // a listener.
    View view;
    view = finder.findRequiredView(source, R.id.edittext_save_summary_pre_paid_email, "field 'edittext_save_summary_pre_paid_email'");
    target.phoneInput = finder.castView(view, R.id.edittext_save_summary_pre_paid_email, "field 'edittext_save_summary_pre_paid_email'");
    view = finder.findRequiredView(source, R.id.text_save_summary_from_date_pre_paid, "field 'text_save_summary_from_date_pre_paid'");
    target.fromDateView = finder.castView(view, R.id.text_save_summary_from_date_pre_paid, "field 'text_save_summary_from_date_pre_paid'");
    view = finder.findRequiredView(source, R.id.text_save_summary_to_date_pre_paid, "field 'text_save_summary_to_date_pre_paid'");
    target.toDateView = finder.castView(view, R.id.text_save_summary_to_date_pre_paid, "field 'text_save_summary_to_date_pre_paid'");
    view = finder.findRequiredView(source, R.id.progress_save_summary_pre_paid, "field 'progress_save_summary_pre_paid'");
    target.loadingView = finder.castView(view, R.id.progress_save_summary_pre_paid, "field 'progress_save_summary_pre_paid'");
    view = finder.findRequiredView(source, R.id.r_layout_save_summary_from_date_pre_paid, "field 'r_layout_save_summary_from_date_pre_paid'");
    target.fromDateButton = finder.castView(view, R.id.r_layout_save_summary_from_date_pre_paid, "field 'r_layout_save_summary_from_date_pre_paid'");
    view = finder.findRequiredView(source, R.id.r_layout_save_summary_to_date_pre_paid, "field 'r_layout_save_summary_to_date_pre_paid'");
    target.toDateButton = finder.castView(view, R.id.r_layout_save_summary_to_date_pre_paid, "field 'r_layout_save_summary_to_date_pre_paid'");
    view = finder.findRequiredView(source, R.id.l_layout_save_summary_pre_paid_description, "field 'l_layout_save_summary_pre_paid_description'");
    // The id alone decides which view a field gets, so toDateContainer holds the view with the
    // description-layout id and fromDateContainer below holds the email-layout id.
    target.toDateContainer = finder.castView(view, R.id.l_layout_save_summary_pre_paid_description, "field 'l_layout_save_summary_pre_paid_description'");
    view = finder.findRequiredView(source, R.id.recycler_save_summary_pre_paid, "field 'recycler_save_summary_pre_paid'");
    target.resultRecyclerView = finder.castView(view, R.id.recycler_save_summary_pre_paid, "field 'recycler_save_summary_pre_paid'");
    view = finder.findRequiredView(source, R.id.l_layout_save_summary_pre_paid_email, "field 'l_layout_save_summary_pre_paid_email'");
    target.fromDateContainer = finder.castView(view, R.id.l_layout_save_summary_pre_paid_email, "field 'l_layout_save_summary_pre_paid_email'");
    // A single lookup here both fills resultHeader and receives the excel handler, which is why
    // the description names a field and a method.
    view = finder.findRequiredView(source, R.id.l_layout_save_summary_cdr_pre_excel, "field 'l_layout_save_summary_cdr_pre_excel' and method 'btn_excel'");
    target.resultHeader = finder.castView(view, R.id.l_layout_save_summary_cdr_pre_excel, "field 'l_layout_save_summary_cdr_pre_excel'");
    // Debouncing means a second tap that arrives while the first is still being handled is
    // ignored, so requestSheetExport runs once per tap burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // target is final so the listener can capture it; each handler calls back into the exact
        // fragment passed to inject.
        target.requestSheetExport();
      }
    });
    view = finder.findRequiredView(source, R.id.l_layout_save_summary_cdr_pre_pdf, "field 'l_layout_save_summary_cdr_pre_pdf' and method 'btn_pdf'");
    target.resultFooter = finder.castView(view, R.id.l_layout_save_summary_cdr_pre_pdf, "field 'l_layout_save_summary_cdr_pre_pdf'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.requestPdfExport();
      }
    });
    // Example: if this spinner id were absent, the eleven fields above and both export listeners
    // would already be set, while typeSpinner and the four fields after it would remain null.
    view = finder.findRequiredView(source, R.id.spinner_save_summary_pre_paid, "field 'spinner_save_summary_pre_paid'");
    target.typeSpinner = finder.castView(view, R.id.spinner_save_summary_pre_paid, "field 'spinner_save_summary_pre_paid'");
    view = finder.findRequiredView(source, R.id.l_layout_save_summary_pre_paid_roaming, "field 'l_layout_save_summary_pre_paid_roaming'");
    target.roamingLayout = finder.castView(view, R.id.l_layout_save_summary_pre_paid_roaming, "field 'l_layout_save_summary_pre_paid_roaming'");
    view = finder.findRequiredView(source, R.id.l_layout_save_summary_pre_paid_data_mobile, "field 'l_layout_save_summary_pre_paid_data_mobile'");
    target.dataMobileLayout = finder.castView(view, R.id.l_layout_save_summary_pre_paid_data_mobile, "field 'l_layout_save_summary_pre_paid_data_mobile'");
    view = finder.findRequiredView(source, R.id.l_layout_save_summary_pre_paid_package, "field 'l_layout_save_summary_pre_paid_package'");
    target.dataPackageLayout = finder.castView(view, R.id.l_layout_save_summary_pre_paid_package, "field 'l_layout_save_summary_pre_paid_package'");
    view = finder.findRequiredView(source, R.id.l_layout_save_summary_pre_paid_header, "field 'l_layout_save_summary_pre_paid_header'");
    target.dataPackageHeaderLayout = finder.castView(view, R.id.l_layout_save_summary_pre_paid_header, "field 'l_layout_save_summary_pre_paid_header'");
    // The floating button has no field and only gets a listener that calls initializeHeader; the
    // same holds for the three tab rows and the search button below.
    view = finder.findRequiredView(source, R.id.fab_save_summary_pre_paid, "method 'fab'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.initializeHeader();
      }
    });
    // Each tab row maps to its own show method (roaming, data mobile, package), so adding a tab
    // means adding one lookup and listener pair here.
    view = finder.findRequiredView(source, R.id.r_layout_save_summary_pre_paid_roaming, "method 'roming'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.showRoamingTab();
      }
    });
    view = finder.findRequiredView(source, R.id.r_layout_save_summary_pre_paid_data_mobile, "method 'dataMobile'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.showDataMobileTab();
      }
    });
    view = finder.findRequiredView(source, R.id.r_layout_save_summary_pre_paid_package, "method 'packagerl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.showDataPackageTab();
      }
    });
    // Final lookup; a normal return means all sixteen fields are set and all seven listeners are
    // attached.
    view = finder.findRequiredView(source, R.id.button_save_summary_pre_paid, "method 'btn_saveCdr'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onSearchClicked();
      }
    });
  }

  @Override
  public void reset(T target) {
    target.phoneInput = null;
    target.fromDateView = null;
    target.toDateView = null;
    target.loadingView = null;
    target.fromDateButton = null;
    target.toDateButton = null;
    target.toDateContainer = null;
    target.resultRecyclerView = null;
    target.fromDateContainer = null;
    target.resultHeader = null;
    target.resultFooter = null;
    target.typeSpinner = null;
    target.roamingLayout = null;
    target.dataMobileLayout = null;
    target.dataPackageLayout = null;
    target.dataPackageHeaderLayout = null;
  }
}
