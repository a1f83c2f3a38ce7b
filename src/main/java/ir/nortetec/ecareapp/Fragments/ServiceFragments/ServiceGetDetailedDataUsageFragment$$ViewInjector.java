/*
 * Binds the views of the detailed data-usage screen to fields of the target fragment and sends
 * their clicks to its methods through ButterKnife's Finder. inject resolves each resource id in
 * source, casts the view to the field's type and stores it. The excel and pdf containers are also
 * given click listeners. Five ids are looked up only to attach a listener. reset clears all twelve
 * fields the same way the summary screen's injector does, and it also leaves the listeners
 * attached.
 */
package ir.nortetec.ecareapp.Fragments.ServiceFragments;

import butterknife.ButterKnife;

/**
 * T may be the detailed-usage fragment or a subclass. The fields assigned here must be visible
 * from this package.
 */
public class ServiceGetDetailedDataUsageFragment$$ViewInjector<T extends ir.nortetec.ecareapp.Fragments.ServiceFragments.ServiceGetDetailedDataUsageFragment> implements ButterKnife.Injector<T> {
  /**
   * A missing id or a view of the wrong class makes findRequiredView or castView throw with the
   * quoted description. Any view this method names must therefore stay in the layout with the
   * expected type.
   */
  @Override public void inject(final ButterKnife.Finder finder,final T target, Object source) {
    target.fromDateText = (android.widget.TextView) finder.castView(
      (android.view.View) finder.findRequiredView(source, ir.nortetec.ecareapp.R.id.text_get_detailed_data_usage_from_date, "field 'text_get_detailed_data_usage_from_date'"),
      
      ir.nortetec.ecareapp.R.id.text_get_detailed_data_usage_from_date,
      "field 'text_get_detailed_data_usage_from_date'"
    )
    ;target.toDateText = (android.widget.TextView) finder.castView(
      (android.view.View) finder.findRequiredView(source, ir.nortetec.ecareapp.R.id.text_get_detailed_data_usage_to_date, "field 'text_get_detailed_data_usage_to_date'"),
      
      ir.nortetec.ecareapp.R.id.text_get_detailed_data_usage_to_date,
      "field 'text_get_detailed_data_usage_to_date'"
    )
    ;target.loadingView = (com.github.ybq.android.spinkit.SpinKitView) finder.castView(
      (android.view.View) finder.findRequiredView(source, ir.nortetec.ecareapp.R.id.progress_get_detailed_data_usage, "field 'progress_get_detailed_data_usage'"),
      
      ir.nortetec.ecareapp.R.id.progress_get_detailed_data_usage,
      "field 'progress_get_detailed_data_usage'"
    )
    ;target.fromDateLayout = (android.widget.RelativeLayout) finder.castView(
      (android.view.View) finder.findRequiredView(source, ir.nortetec.ecareapp.R.id.r_layout_get_detailed_data_usage_from_date, "field 'r_layout_get_detailed_data_usage_from_date'"),
      
      ir.nortetec.ecareapp.R.id.r_layout_get_detailed_data_usage_from_date,
      "field 'r_layout_get_detailed_data_usage_from_date'"
    )
    ;target.toDateLayout = (android.widget.RelativeLayout) finder.castView(
      (android.view.View) finder.findRequiredView(source, ir.nortetec.ecareapp.R.id.r_layout_get_detailed_data_usage_to_date, "field 'r_layout_get_detailed_data_usage_to_date'"),
      
      ir.nortetec.ecareapp.R.id.r_layout_get_detailed_data_usage_to_date,
      "field 'r_layout_get_detailed_data_usage_to_date'"
    )
    ;target.recyclerView = (androidx.recyclerview.widget.RecyclerView) finder.castView(
      (android.view.View) finder.findRequiredView(source, ir.nortetec.ecareapp.R.id.recycler_get_detailed_data_usage, "field 'recycler_get_detailed_data_usage'"),
      
      ir.nortetec.ecareapp.R.id.recycler_get_detailed_data_usage,
      "field 'recycler_get_detailed_data_usage'"
    )
    ;target.summaryLayout = (android.widget.LinearLayout) finder.castView(
      (android.view.View) finder.findRequiredView(source, ir.nortetec.ecareapp.R.id.l_layout_get_detailed_data_usage, "field 'l_layout_get_detailed_data_usage'"),
      
      ir.nortetec.ecareapp.R.id.l_layout_get_detailed_data_usage,
      "field 'l_layout_get_detailed_data_usage'"
    )
    ;target.romingLayout = (android.widget.LinearLayout) finder.castView(
      (android.view.View) finder.findRequiredView(source, ir.nortetec.ecareapp.R.id.l_layout_get_detailed_data_usage_roaming, "field 'l_layout_get_detailed_data_usage_roaming'"),
      
      ir.nortetec.ecareapp.R.id.l_layout_get_detailed_data_usage_roaming,
      "field 'l_layout_get_detailed_data_usage_roaming'"
    )
    ;target.dataPackageLayout = (android.widget.LinearLayout) finder.castView(
      (android.view.View) finder.findRequiredView(source, ir.nortetec.ecareapp.R.id.l_layout_get_detailed_data_usage_package, "field 'l_layout_get_detailed_data_usage_package'"),
      
      ir.nortetec.ecareapp.R.id.l_layout_get_detailed_data_usage_package,
      "field 'l_layout_get_detailed_data_usage_package'"
    )
    ;target.dataMobileLayout = (android.widget.LinearLayout) finder.castView(
      (android.view.View) finder.findRequiredView(source, ir.nortetec.ecareapp.R.id.l_layout_get_detailed_data_usage_data_mobile, "field 'l_layout_get_detailed_data_usage_data_mobile'"),
      
      ir.nortetec.ecareapp.R.id.l_layout_get_detailed_data_usage_data_mobile,
      "field 'l_layout_get_detailed_data_usage_data_mobile'"
    )
    ;android.view.View view = (android.view.View) finder.findRequiredView(source, ir.nortetec.ecareapp.R.id.l_layout_get_detailed_data_usage_summary_excel, "field 'l_layout_get_detailed_data_usage_summary_excel' and method 'btn_excel'")
    ;target.tabsLayout = (android.widget.LinearLayout) finder.castView(
      view,
      
      ir.nortetec.ecareapp.R.id.l_layout_get_detailed_data_usage_summary_excel,
      "field 'l_layout_get_detailed_data_usage_summary_excel'"
    )
    ;view
      
      .setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        // The excel container held in the local view is both the tabsLayout field and this click
        // target. Debounced taps on it call onExportClick.
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onExportClick();
        }
      });
    // The local view is reassigned only after the excel listener is attached, so that listener
    // stays on its own view. The pdf container becomes totalLayout, and its taps call onPdfClick.
    ;view = (android.view.View) finder.findRequiredView(source, ir.nortetec.ecareapp.R.id.l_layout_get_detailed_data_usage_summary_pdf, "field 'l_layout_get_detailed_data_usage_summary_pdf' and method 'btn_pdf'")
    ;target.totalLayout = (android.widget.LinearLayout) finder.castView(
      view,
      
      ir.nortetec.ecareapp.R.id.l_layout_get_detailed_data_usage_summary_pdf,
      "field 'l_layout_get_detailed_data_usage_summary_pdf'"
    )
    ;view
      
      .setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onPdfClick();
        }
      });
    // The floating button has no field. Taps on it call saveToFavorites.
    ;(
      (android.view.View) finder.findRequiredView(source, ir.nortetec.ecareapp.R.id.fab_get_detailed_data_usage, "method 'fab'"))
      
      .setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.saveToFavorites();
        }
      });
    // The clickable roaming row has a different id from romingLayout, so the two are separate
    // views. Each tap on the row calls onRomingTabClick.
    ;(
      (android.view.View) finder.findRequiredView(source, ir.nortetec.ecareapp.R.id.r_layout_get_detailed_data_usage_roaming, "method 'roming'"))
      
      .setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onRomingTabClick();
        }
      });
    // The package row's taps call onDataPackageTabClick. The quoted text 'dataMobile' appears only
    // in the exception thrown when this id is missing.
    ;(
      (android.view.View) finder.findRequiredView(source, ir.nortetec.ecareapp.R.id.r_layout_get_detailed_data_usage_package, "method 'dataMobile'"))
      
      .setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onDataPackageTabClick();
        }
      });
    // The data-mobile row's taps call onDataMobileTabClick. Its quoted description also appears
    // only in the missing-view exception.
    ;(
      (android.view.View) finder.findRequiredView(source, ir.nortetec.ecareapp.R.id.r_layout_get_detailed_data_usage_data_mobile, "method 'packagerl'"))
      
      .setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onDataMobileTabClick();
        }
      });
    // The search button calls onSearchClick. It must be in the layout, like every other view
    // looked up here.
    ;(
      (android.view.View) finder.findRequiredView(source, ir.nortetec.ecareapp.R.id.button_get_detailed_data_usage, "method 'btn'"))
      
      .setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onSearchClick();
        }
      });
    ;
  }

  /**
   * Sets to null each of the twelve fields inject assigned and nothing else. Listeners stay
   * attached to their views.
   */
  @Override public void reset(T target) {
    target.fromDateText = null;
    target.toDateText = null;
    target.loadingView = null;
    target.fromDateLayout = null;
    target.toDateLayout = null;
    target.recyclerView = null;
    target.summaryLayout = null;
    target.romingLayout = null;
    target.dataPackageLayout = null;
    target.dataMobileLayout = null;
    // tabsLayout and totalLayout are the excel and pdf containers. Clearing them does not detach
    // their export listeners.
    target.tabsLayout = null;
    target.totalLayout = null;
  }
}
