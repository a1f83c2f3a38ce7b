/*
 * Connects a post-paid summary CDR fragment to its layout. inject finds each view by id in source,
 * casts it, and writes it into one of sixteen fields on the fragment. It also attaches seven
 * debounced click listeners that forward taps to the fragment's export, navigation, panel and
 * search methods. reset clears those sixteen fields and leaves the listeners in place. Any
 * fragment code that touches these fields depends on inject having completed, since a field is
 * null until its lookup succeeds.
 */
package ir.nortetec.ecareapp.Fragments.BillingFragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ir.nortetec.ecareapp.R;

/**
 * Holds no per-instance data, so the same injector can serve any fragment of type T; the type
 * bound is what lets it assign fields and call methods on target without casts.
 */
public class BillingSaveSummaryCdrPostPaidFragment$$ViewInjector<T extends BillingSaveSummaryCdrPostPaidFragment>
    implements ButterKnife.Injector<T> {
  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.l_layout_save_summary_post_paid_description, "field 'l_layout_save_summary_post_paid_description'");
    // Field names and ids are paired only by the id passed here; for example phoneNumberLayout
    // receives the view with the description-layout id, so which view a field holds is decided
    // here, not by its name.
    target.phoneNumberLayout = finder.castView(view, R.id.l_layout_save_summary_post_paid_description, "field 'l_layout_save_summary_post_paid_description'");
    view = finder.findRequiredView(source, R.id.edittext_save_summary_post_paid_email, "field 'edittext_save_summary_post_paid_email'");
    // The view cast here must be assignable to phoneNumberInput's declared type, otherwise
    // castView throws with this description rather than a bare ClassCastException.
    target.phoneNumberInput = finder.castView(view, R.id.edittext_save_summary_post_paid_email, "field 'edittext_save_summary_post_paid_email'");
    view = finder.findRequiredView(source, R.id.recycler_save_summary_post_paid, "field 'recycler_save_summary_post_paid'");
    target.recyclerView = finder.castView(view, R.id.recycler_save_summary_post_paid, "field 'recycler_save_summary_post_paid'");
    view = finder.findRequiredView(source, R.id.text_save_summary_from_date_post_paid, "field 'text_save_summary_from_date_post_paid'");
    target.fromDateText = finder.castView(view, R.id.text_save_summary_from_date_post_paid, "field 'text_save_summary_from_date_post_paid'");
    view = finder.findRequiredView(source, R.id.text_save_summary_to_date_post_paid, "field 'text_save_summary_to_date_post_paid'");
    target.toDateText = finder.castView(view, R.id.text_save_summary_to_date_post_paid, "field 'text_save_summary_to_date_post_paid'");
    view = finder.findRequiredView(source, R.id.progress_save_summary_post_paid, "field 'progress_save_summary_post_paid'");
    target.loadingView = finder.castView(view, R.id.progress_save_summary_post_paid, "field 'progress_save_summary_post_paid'");
    view = finder.findRequiredView(source, R.id.r_layout_save_summary_from_date_post_paid, "field 'r_layout_save_summary_from_date_post_paid'");
    target.fromDateButton = finder.castView(view, R.id.r_layout_save_summary_from_date_post_paid, "field 'r_layout_save_summary_from_date_post_paid'");
    view = finder.findRequiredView(source, R.id.r_layout_save_summary_to_date_post_paid, "field 'r_layout_save_summary_to_date_post_paid'");
    target.toDateButton = finder.castView(view, R.id.r_layout_save_summary_to_date_post_paid, "field 'r_layout_save_summary_to_date_post_paid'");
    view = finder.findRequiredView(source, R.id.spinner_save_summary_post_paid, "field 'spinner_save_summary_post_paid'");
    // Example of ordering: if this spinner id were missing, the eight fields above would already
    // hold views, while optionSpinner and the seven fields after it would stay null.
    target.optionSpinner = finder.castView(view, R.id.spinner_save_summary_post_paid, "field 'spinner_save_summary_post_paid'");
    view = finder.findRequiredView(source, R.id.l_layout_save_summary_post_paid_email, "field 'l_layout_save_summary_post_paid_email'");
    target.dateRangeLayout = finder.castView(view, R.id.l_layout_save_summary_post_paid_email, "field 'l_layout_save_summary_post_paid_email'");
    view = finder.findRequiredView(source, R.id.l_layout_save_summary_post_paid_header, "field 'l_layout_save_summary_post_paid_header'");
    target.summaryLayout = finder.castView(view, R.id.l_layout_save_summary_post_paid_header, "field 'l_layout_save_summary_post_paid_header'");
    view = finder.findRequiredView(source, R.id.l_layout_save_summary_post_paid_roaming, "field 'l_layout_save_summary_post_paid_roaming'");
    target.romingLayout = finder.castView(view, R.id.l_layout_save_summary_post_paid_roaming, "field 'l_layout_save_summary_post_paid_roaming'");
    view = finder.findRequiredView(source, R.id.l_layout_save_summary_post_paid_data_mobile, "field 'l_layout_save_summary_post_paid_data_mobile'");
    target.dataMobileLayout = finder.castView(view, R.id.l_layout_save_summary_post_paid_data_mobile, "field 'l_layout_save_summary_post_paid_data_mobile'");
    view = finder.findRequiredView(source, R.id.l_layout_save_summary_post_paid_package, "field 'l_layout_save_summary_post_paid_package'");
    target.dataPackageLayout = finder.castView(view, R.id.l_layout_save_summary_post_paid_package, "field 'l_layout_save_summary_post_paid_package'");
    // The description mentions both a field and a method because this one lookup feeds
    // tableHeaderLayout and also receives the excel click handler below.
    view = finder.findRequiredView(source, R.id.l_layout_save_summary_cdr_post_excel, "field 'l_layout_save_summary_cdr_post_excel' and method 'btn_excel'");
    target.tableHeaderLayout = finder.castView(view, R.id.l_layout_save_summary_cdr_post_excel, "field 'l_layout_save_summary_cdr_post_excel'");
    // The debouncing listener drops taps that land before the previous tap has been handled, so
    // requestListExport is not started twice by a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // target is final so the anonymous class can capture it; the listener keeps a reference to
        // that fragment while it stays on the view.
        target.requestListExport();
      }
    });
    view = finder.findRequiredView(source, R.id.l_layout_save_summary_cdr_post_pdf, "field 'l_layout_save_summary_cdr_post_pdf' and method 'btn_pdf'");
    target.tableFooterLayout = finder.castView(view, R.id.l_layout_save_summary_cdr_post_pdf, "field 'l_layout_save_summary_cdr_post_pdf'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.requestPdfExport();
      }
    });
    // Views from here on get no field, only a click listener, which is why none of them appear in
    // reset.
    view = finder.findRequiredView(source, R.id.fab_save_summary_post_paid, "method 'fab'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.openSummaryScreen();
      }
    });
    // The roaming, data-mobile and package rows each route a tap to the matching show method on
    // the fragment.
    view = finder.findRequiredView(source, R.id.r_layout_save_summary_post_paid_roaming, "method 'roming'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.showRomingPanel();
      }
    });
    view = finder.findRequiredView(source, R.id.r_layout_save_summary_post_paid_data_mobile, "method 'dataMobile'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.showDataMobilePanel();
      }
    });
    view = finder.findRequiredView(source, R.id.r_layout_save_summary_post_paid_package, "method 'packagerl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.showDataPackagePanel();
      }
    });
    // The last lookup wires the main button to onSearchClicked; once it completes, inject has set
    // all sixteen fields and all seven listeners.
    view = finder.findRequiredView(source, R.id.button_save_summary_post_paid, "method 'btn_saveCdr'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onSearchClicked();
      }
    });
  }

  @Override
  public void reset(T target) {
    target.phoneNumberLayout = null;
    target.phoneNumberInput = null;
    target.recyclerView = null;
    target.fromDateText = null;
    target.toDateText = null;
    target.loadingView = null;
    target.fromDateButton = null;
    target.toDateButton = null;
    target.optionSpinner = null;
    target.dateRangeLayout = null;
    target.summaryLayout = null;
    target.romingLayout = null;
    target.dataMobileLayout = null;
    target.dataPackageLayout = null;
    target.tableHeaderLayout = null;
    target.tableFooterLayout = null;
  }
}
