/*
 * Binds fourteen view fields of BillingSaveCdrPostPaidFragment to views in its layout by id, and
 * routes clicks on seven views to fragment methods. The views open the export actions and three
 * tabs. Two views serve as both a stored field and a click target. reset sets all fourteen fields
 * back to null.
 */
package ir.nortetec.ecareapp.Fragments.BillingFragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ir.nortetec.ecareapp.R;

// Generated code from Butter Knife. Do not modify!
public class BillingSaveCdrPostPaidFragment$$ViewInjector<T extends BillingSaveCdrPostPaidFragment> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView throws when an id is absent from the layout, with the quoted text in the
   * message. castView casts each view to its field's type, so a missing or mistyped view fails
   * during binding.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.recyclerView = finder.castView((View) finder.findRequiredView(source, R.id.recycler_save_cdr_post_paid, "field 'recycler_save_cdr_post_paid'"), R.id.recycler_save_cdr_post_paid, "field 'recycler_save_cdr_post_paid'");
    target.dateRangeLayout = finder.castView((View) finder.findRequiredView(source, R.id.l_layout_save_cdr_post_paid_description, "field 'l_layout_save_cdr_post_paid_description'"), R.id.l_layout_save_cdr_post_paid_description, "field 'l_layout_save_cdr_post_paid_description'");
    target.summaryLayout = finder.castView((View) finder.findRequiredView(source, R.id.l_layout_save_cdr_post_paid_header, "field 'l_layout_save_cdr_post_paid_header'"), R.id.l_layout_save_cdr_post_paid_header, "field 'l_layout_save_cdr_post_paid_header'");
    target.fromDateText = finder.castView((View) finder.findRequiredView(source, R.id.text_save_cdr_post_paid_from_date, "field 'text_save_cdr_post_paid_from_date'"), R.id.text_save_cdr_post_paid_from_date, "field 'text_save_cdr_post_paid_from_date'");
    target.toDateText = finder.castView((View) finder.findRequiredView(source, R.id.text_save_cdr_post_paid_to_date, "field 'text_save_cdr_post_paid_to_date'"), R.id.text_save_cdr_post_paid_to_date, "field 'text_save_cdr_post_paid_to_date'");
    target.loadingView = finder.castView((View) finder.findRequiredView(source, R.id.progress_save_cdr_post_paid, "field 'progress_save_cdr_post_paid'"), R.id.progress_save_cdr_post_paid, "field 'progress_save_cdr_post_paid'");
    target.fromDateLayout = finder.castView((View) finder.findRequiredView(source, R.id.r_layout_save_cdr_post_paid_from_date, "field 'r_layout_save_cdr_post_paid_from_date'"), R.id.r_layout_save_cdr_post_paid_from_date, "field 'r_layout_save_cdr_post_paid_from_date'");
    target.toDateLayout = finder.castView((View) finder.findRequiredView(source, R.id.r_layout_save_cdr_post_paid_to_date, "field 'r_layout_save_cdr_post_paid_to_date'"), R.id.r_layout_save_cdr_post_paid_to_date, "field 'r_layout_save_cdr_post_paid_to_date'");
    target.roamingLayout = finder.castView((View) finder.findRequiredView(source, R.id.l_layout_save_cdr_post_paid_roaming, "field 'l_layout_save_cdr_post_paid_roaming'"), R.id.l_layout_save_cdr_post_paid_roaming, "field 'l_layout_save_cdr_post_paid_roaming'");
    target.dataMobileLayout = finder.castView((View) finder.findRequiredView(source, R.id.l_layout_save_cdr_post_paid_data_mobile, "field 'l_layout_save_cdr_post_paid_data_mobile'"), R.id.l_layout_save_cdr_post_paid_data_mobile, "field 'l_layout_save_cdr_post_paid_data_mobile'");
    target.dataPackageLayout = finder.castView((View) finder.findRequiredView(source, R.id.l_layout_save_cdr_post_paid_package, "field 'l_layout_save_cdr_post_paid_package'"), R.id.l_layout_save_cdr_post_paid_package, "field 'l_layout_save_cdr_post_paid_package'");
    // This view is both stored and clickable, so its description names both the field and the
    // method, and a failure message covers both uses.
    view = (View) finder.findRequiredView(source, R.id.l_layout_save_cdr_post_excel, "field 'l_layout_save_cdr_post_excel' and method 'btn_excel'");
    // Stored as secondaryButtonsLayout. A click runs exportCsvWithPermission, and the debouncing
    // listener collapses a rapid double tap into one call.
    target.secondaryButtonsLayout = finder.castView(view, R.id.l_layout_save_cdr_post_excel, "field 'l_layout_save_cdr_post_excel'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.exportCsvWithPermission();
        }
      });
    // Same pattern as above: stored as primaryButtonsLayout, and a click runs
    // exportPdfWithPermission.
    view = (View) finder.findRequiredView(source, R.id.l_layout_save_cdr_post_pdf, "field 'l_layout_save_cdr_post_pdf' and method 'btn_pdf'");
    target.primaryButtonsLayout = finder.castView(view, R.id.l_layout_save_cdr_post_pdf, "field 'l_layout_save_cdr_post_pdf'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.exportPdfWithPermission();
        }
      });
    // The spinner is bound only as a field and gets no listener here.
    target.optionSpinner = finder.castView((View) finder.findRequiredView(source, R.id.spinner_save_cdr, "field 'spinner_save_cdr'"), R.id.spinner_save_cdr, "field 'spinner_save_cdr'");
    // The floating button is a click-only view: it is never stored, and a click runs setupTitle.
    view = (View) finder.findRequiredView(source, R.id.fab_save_cdr_post_paid, "method 'fab'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.setupTitle();
      }
    });
    // The save button is also click-only and runs onExportClicked.
    view = (View) finder.findRequiredView(source, R.id.button_save_cdr_post_paid, "method 'btn_saveCdr'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onExportClicked();
      }
    });
    // The three r_layout rows handle the tab clicks, while the matching l_layout views were bound
    // above as fields. Roaming calls showRoamingTab.
    view = (View) finder.findRequiredView(source, R.id.r_layout_save_cdr_post_paid_roaming, "method 'roaming'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.showRoamingTab();
      }
    });
    // The data-mobile row calls showDataMobileTab.
    view = (View) finder.findRequiredView(source, R.id.r_layout_save_cdr_post_paid_data_mobile, "method 'dataMobile'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.showDataMobileTab();
      }
    });
    // The package row calls showDataPackageTab.
    view = (View) finder.findRequiredView(source, R.id.r_layout_save_cdr_post_paid_package, "method 'packagerl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.showDataPackageTab();
      }
    });
  }

  /**
   * Nulls every field set in inject, including the two views that also carry listeners. The
   * listeners themselves stay attached to the views.
   */
  @Override public void reset(T target) {
    target.recyclerView = null;
    target.dateRangeLayout = null;
    target.summaryLayout = null;
    target.fromDateText = null;
    target.toDateText = null;
    target.loadingView = null;
    target.fromDateLayout = null;
    target.toDateLayout = null;
    target.roamingLayout = null;
    target.dataMobileLayout = null;
    target.dataPackageLayout = null;
    target.secondaryButtonsLayout = null;
    target.primaryButtonsLayout = null;
    target.optionSpinner = null;
  }
}
