/*
 * Looks up the views of a pre-paid CDR screen's layout, stores them in the fragment's fields, and
 * attaches click handlers that call the fragment's own methods, following ButterKnife's Injector
 * contract. inject resolves each id in source through finder, casts the view to the field's type,
 * and assigns it to target. Seven of the views also get a debouncing click listener. reset undoes
 * only the field assignments. inject has to finish before the fragment reads any of these fields,
 * because each field is null until its lookup runs.
 */
package ir.nortetec.ecareapp.Fragments.BillingFragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ir.nortetec.ecareapp.R;

/**
 * T is bounded by the fragment type so target exposes the fields and handler methods directly; the
 * class has no fields of its own, so nothing carries over between inject calls.
 */
public class BillingSaveCdrPrePaidFragment$$ViewInjector<T extends BillingSaveCdrPrePaidFragment>
    implements ButterKnife.Injector<T> {
  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; it only carries each found view from findRequiredView
    // to castView or setOnClickListener.
    View view;
    view = finder.findRequiredView(source, R.id.text_save_cdr_pre_paid_from_date, "field 'text_save_cdr_pre_paid_from_date'");
    // castView converts the found view to the declared type of fromDateView and fails with the
    // same description if the layout holds a view of another class under this id.
    target.fromDateView = finder.castView(view, R.id.text_save_cdr_pre_paid_from_date, "field 'text_save_cdr_pre_paid_from_date'");
    view = finder.findRequiredView(source, R.id.text_save_cdr_pre_paid_to_date, "field 'text_save_cdr_pre_paid_to_date'");
    target.toDateView = finder.castView(view, R.id.text_save_cdr_pre_paid_to_date, "field 'text_save_cdr_pre_paid_to_date'");
    view = finder.findRequiredView(source, R.id.progress_save_cdr_pre_paid, "field 'progress_save_cdr_pre_paid'");
    target.loadingView = finder.castView(view, R.id.progress_save_cdr_pre_paid, "field 'progress_save_cdr_pre_paid'");
    view = finder.findRequiredView(source, R.id.r_layout_save_cdr_pre_paid_from_date, "field 'r_layout_save_cdr_pre_paid_from_date'");
    target.fromDateLayout = finder.castView(view, R.id.r_layout_save_cdr_pre_paid_from_date, "field 'r_layout_save_cdr_pre_paid_from_date'");
    view = finder.findRequiredView(source, R.id.r_layout_save_cdr_pre_paid_to_date, "field 'r_layout_save_cdr_pre_paid_to_date'");
    target.toDateLayout = finder.castView(view, R.id.r_layout_save_cdr_pre_paid_to_date, "field 'r_layout_save_cdr_pre_paid_to_date'");
    view = finder.findRequiredView(source, R.id.recycler_save_cdr_pre_paid, "field 'recycler_save_cdr_pre_paid'");
    target.resultList = finder.castView(view, R.id.recycler_save_cdr_pre_paid, "field 'recycler_save_cdr_pre_paid'");
    view = finder.findRequiredView(source, R.id.l_layout_save_cdr_pre_paid_description, "field 'l_layout_save_cdr_pre_paid_description'");
    target.customDateLayout = finder.castView(view, R.id.l_layout_save_cdr_pre_paid_description, "field 'l_layout_save_cdr_pre_paid_description'");
    // This id gets both a field and a click handler, so its description names both; the
    // description strings only ever appear in failure messages.
    view = finder.findRequiredView(source, R.id.l_layout_save_cdr_pre_excel, "field 'l_layout_save_cdr_pre_excel' and method 'btn_excel'");
    target.resultFooterLayout = finder.castView(view, R.id.l_layout_save_cdr_pre_excel, "field 'l_layout_save_cdr_pre_excel'");
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still being
    // handled and re-enables after the main thread moves on, so a double tap calls the fragment
    // method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // target is declared final so this anonymous listener can capture it; the view keeps
        // calling the fragment that was passed to inject for as long as the listener stays
        // attached.
        target.exportCdrWithPermission();
      }
    });
    view = finder.findRequiredView(source, R.id.l_layout_save_cdr_pre_pdf, "field 'l_layout_save_cdr_pre_pdf' and method 'btn_pdf'");
    target.resultHeaderLayout = finder.castView(view, R.id.l_layout_save_cdr_pre_pdf, "field 'l_layout_save_cdr_pre_pdf'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.exportPdfWithPermission();
      }
    });
    // Example of a partial failure: if spinner_save_cdr_pre were absent, the nine fields above and
    // the two export listeners would already be set, while typeSpinner and everything after it
    // would stay null.
    view = finder.findRequiredView(source, R.id.spinner_save_cdr_pre, "field 'spinner_save_cdr_pre'");
    target.typeSpinner = finder.castView(view, R.id.spinner_save_cdr_pre, "field 'spinner_save_cdr_pre'");
    view = finder.findRequiredView(source, R.id.l_layout_save_cdr_pre_paid_header, "field 'l_layout_save_cdr_pre_paid_header'");
    target.internetLayout = finder.castView(view, R.id.l_layout_save_cdr_pre_paid_header, "field 'l_layout_save_cdr_pre_paid_header'");
    view = finder.findRequiredView(source, R.id.l_layout_save_cdr_pre_paid_roaming, "field 'l_layout_save_cdr_pre_paid_roaming'");
    target.romingLayout = finder.castView(view, R.id.l_layout_save_cdr_pre_paid_roaming, "field 'l_layout_save_cdr_pre_paid_roaming'");
    view = finder.findRequiredView(source, R.id.l_layout_save_cdr_pre_paid_data_mobile, "field 'l_layout_save_cdr_pre_paid_data_mobile'");
    target.mobileDataLayout = finder.castView(view, R.id.l_layout_save_cdr_pre_paid_data_mobile, "field 'l_layout_save_cdr_pre_paid_data_mobile'");
    view = finder.findRequiredView(source, R.id.l_layout_save_cdr_pre_paid_package, "field 'l_layout_save_cdr_pre_paid_package'");
    target.packageLayout = finder.castView(view, R.id.l_layout_save_cdr_pre_paid_package, "field 'l_layout_save_cdr_pre_paid_package'");
    // From here on, views only get a click handler and no field, so they are looked up just to
    // attach a listener and reset has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.fab_save_cdr_pre_paid, "method 'fab'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.openSaveCdrPage();
      }
    });
    view = finder.findRequiredView(source, R.id.r_layout_save_cdr_pre_paid_roaming, "method 'roaming'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.showRomingSection();
      }
    });
    view = finder.findRequiredView(source, R.id.r_layout_save_cdr_pre_paid_data_mobile, "method 'dataMobile'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.showMobileDataSection();
      }
    });
    view = finder.findRequiredView(source, R.id.r_layout_save_cdr_pre_paid_package, "method 'packagerl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.showPackageSection();
      }
    });
    view = finder.findRequiredView(source, R.id.button_save_cdr_pre_paid, "method 'btn_saveCdr'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.submitRequest();
      }
    });
  }

  @Override
  public void reset(T target) {
    target.fromDateView = null;
    target.toDateView = null;
    target.loadingView = null;
    target.fromDateLayout = null;
    target.toDateLayout = null;
    target.resultList = null;
    target.customDateLayout = null;
    target.resultFooterLayout = null;
    target.resultHeaderLayout = null;
    target.typeSpinner = null;
    target.internetLayout = null;
    target.romingLayout = null;
    target.mobileDataLayout = null;
    target.packageLayout = null;
  }
}
