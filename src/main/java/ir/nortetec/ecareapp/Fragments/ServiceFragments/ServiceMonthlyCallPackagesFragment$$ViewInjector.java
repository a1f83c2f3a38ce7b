/*
 * Binds ServiceMonthlyCallPackagesFragment to its inflated layout. inject finds each required view
 * by id in source and casts it into one of three fragment fields. It gives the report and floating
 * buttons debounced click listeners that call openReportFragment and openSupport. reset nulls the
 * three fields again.
 */
package ir.nortetec.ecareapp.Fragments.ServiceFragments;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.github.ybq.android.spinkit.SpinKitView;

import ir.nortetec.ecareapp.R;

public class ServiceMonthlyCallPackagesFragment$$ViewInjector<T extends ServiceMonthlyCallPackagesFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView throws with the quoted description when the id is absent, and castView
        // throws when the view is not a SpinKitView, so a mismatched layout stops inject here.
        target.progressView = (SpinKitView) finder.castView(finder.findRequiredView(source, R.id.pv_monthly_call_packages, "field 'pv_accompanying_conversation_packages'"), R.id.pv_monthly_call_packages, "field 'pv_accompanying_conversation_packages'");
        target.packagesRecycler = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.rv_monthly_call_package, "field 'rv_accompanying_conversation_packages'"), R.id.rv_monthly_call_package, "field 'rv_accompanying_conversation_packages'");
        // Looked up once so the stored field and the click listener refer to the same widget.
        View view = finder.findRequiredView(source, R.id.btn_report_usage_monthly_call_package, "field 'btn_report_usage_monthly_call_package' and method 'btnGotReportMonthlyPackageClicked'");
        target.reportButton = (Button) finder.castView(view, R.id.btn_report_usage_monthly_call_package, "field 'btn_report_usage_monthly_call_package'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openReportFragment(p0);
            }
        });
        // The floating button gets only a listener and no field, so reset has nothing to clear for
        // it.
        finder.findRequiredView(source, R.id.fab_monthly_call_packages, "method 'fab'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openSupport();
            }
        });
    }

    public void reset(T target) {
        target.progressView = null;
        target.packagesRecycler = null;
        target.reportButton = null;
    }
}
