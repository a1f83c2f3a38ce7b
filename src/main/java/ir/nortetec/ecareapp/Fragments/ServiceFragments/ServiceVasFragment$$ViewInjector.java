/*
 * Binds three click targets in the fragment's layout to fragment methods: the floating button
 * calls activateService, the Excel row calls requestExcelExport and the PDF row calls
 * requestPdfExport. Each view is looked up as required before its listener is set. Each listener
 * is a DebouncingOnClickListener, so repeated taps in quick succession trigger only one call.
 */
package ir.nortetec.ecareapp.Fragments.ServiceFragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ir.nortetec.ecareapp.R;

public class ServiceVasFragment$$ViewInjector<T extends ServiceVasFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // The string names the binding being made, for the error reported when the view id is
        // absent from the layout.
        View view = finder.findRequiredView(source, R.id.fab_vas, "method 'fab'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.activateService();
            }
        });

        // The same local is reused for each view because no view reference is kept after its
        // listener is set.
        view = finder.findRequiredView(source, R.id.l_layout_vas_excel, "method 'btn_excel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.requestExcelExport();
            }
        });

        view = finder.findRequiredView(source, R.id.l_layout_vas_pdf, "method 'btn_pdf'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.requestPdfExport();
            }
        });
    }

    /**
     * Nothing is cleared on reset because no views are stored on the target.
     */
    @Override
    public void reset(T target) {
    }
}
