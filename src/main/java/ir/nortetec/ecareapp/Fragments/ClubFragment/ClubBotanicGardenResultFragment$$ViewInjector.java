/*
 * Binds the result fragment's views by resource id. inject looks up each required view in source,
 * casts it into the matching field of target, and attaches debounced click handlers that call
 * createPdf and pdf. reset clears the five view fields afterwards. inject must run once the layout
 * is inflated and before any of those fields are read.
 */
package ir.nortetec.ecareapp.Fragments.ClubFragment;

import android.view.View;

import butterknife.ButterKnife;

import ir.nortetec.ecareapp.R;

public class ClubBotanicGardenResultFragment$$ViewInjector<T extends ir.nortetec.ecareapp.Fragments.ClubFragment.ClubBotanicGardenResultFragment>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup passes a description of the field or method being bound, and
        // findRequiredView uses it in the error it raises when the id is absent from the layout.
        view = finder.findRequiredView(source, R.id.img_botanic_barcode, "field 'img_botanic_barcode'");
        target.img_botanic_barcode = finder.castView(view, R.id.img_botanic_barcode, "field 'img_botanic_barcode'");
        view = finder.findRequiredView(source, R.id.text_botanic_barcode, "field 'text_botanic_barcode'");
        target.text_botanic_barcode = finder.castView(view, R.id.text_botanic_barcode, "field 'text_botanic_barcode'");
        view = finder.findRequiredView(source, R.id.progress_botanic_garden, "field 'progress_botanic_garden'");
        target.progress_botanic_garden = finder.castView(view, R.id.progress_botanic_garden, "field 'progress_botanic_garden'");
        view = finder.findRequiredView(source, R.id.n_scroll_botanic_garden, "field 'n_scroll_botanic_garden'");
        target.n_scroll_botanic_garden = finder.castView(view, R.id.n_scroll_botanic_garden, "field 'n_scroll_botanic_garden'");
        view = finder.findRequiredView(source, R.id.text_botanic_garden, "field 'text_botanic_garden'");
        target.text_botanic_garden = finder.castView(view, R.id.text_botanic_garden, "field 'text_botanic_garden'");
        // The layout container and the image each get their own listener. The debouncing listener
        // drops repeat taps that land in quick succession, so one tap starts one PDF flow.
        view = finder.findRequiredView(source, R.id.r_layout_botanic_garden_pdf, "method 'createPdf'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View v
                    ) {
                        target.createPdf();
                    }
                });
        view = finder.findRequiredView(source, R.id.img_botanic_garden_pdf, "method 'pdf'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View v
                    ) {
                        target.pdf();
                    }
                });
    }

    /**
     * Only the view fields are nulled; the click listeners that inject set stay on their views.
     */
    @Override
    public void reset(T target) {
        target.img_botanic_barcode = null;
        target.text_botanic_barcode = null;
        target.progress_botanic_garden = null;
        target.n_scroll_botanic_garden = null;
        target.text_botanic_garden = null;
    }
}
