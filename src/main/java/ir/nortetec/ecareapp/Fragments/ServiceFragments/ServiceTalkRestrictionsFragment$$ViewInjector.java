/*
 * Binds the views of the talk-restrictions layout into the fragment's package-private fields and
 * connects the floating button to onFabClick, and reset clears those fields again. inject has to
 * run after the layout is inflated, because every lookup is made inside the given source view.
 * reset leaves the button listener in place.
 */
package ir.nortetec.ecareapp.Fragments.ServiceFragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ServiceTalkRestrictionsFragment$$ViewInjector<T extends ServiceTalkRestrictionsFragment> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each field is looked up with findRequiredView, which fails with the quoted description
        // in its message when the id is absent, and castView then checks the view against the
        // field's declared type.
        view = finder.findRequiredView(source, ir.nortetec.ecareapp.R.id.switch_talk_restriction, "field 'switch_talk_restriction'");
        target.restrictionSwitch = finder.castView(view, ir.nortetec.ecareapp.R.id.switch_talk_restriction, "field 'switch_talk_restriction'");
        view = finder.findRequiredView(source, ir.nortetec.ecareapp.R.id.progress_talk_restrictions, "field 'progress_talk_restrictions'");
        target.progressView = finder.castView(view, ir.nortetec.ecareapp.R.id.progress_talk_restrictions, "field 'progress_talk_restrictions'");
        view = finder.findRequiredView(source, ir.nortetec.ecareapp.R.id.text_service_talk_restriction, "field 'text_service_talk_restriction'");
        target.restrictionText = finder.castView(view, ir.nortetec.ecareapp.R.id.text_service_talk_restriction, "field 'text_service_talk_restriction'");
        view = finder.findRequiredView(source, ir.nortetec.ecareapp.R.id.tv_header_restrict, "field 'tv_header_restrict'");
        target.tv_header = finder.castView(view, ir.nortetec.ecareapp.R.id.tv_header_restrict, "field 'tv_header_restrict'");
        view = finder.findRequiredView(source, ir.nortetec.ecareapp.R.id.image_back_restrict, "field 'image_back_restrict'");
        target.backImage = finder.castView(view, ir.nortetec.ecareapp.R.id.image_back_restrict, "field 'image_back_restrict'");
        view = finder.findRequiredView(source, ir.nortetec.ecareapp.R.id.r_layout_header_restrict, "field 'r_layout_header_restrict'");
        target.r_layout_header = finder.castView(view, ir.nortetec.ecareapp.R.id.r_layout_header_restrict, "field 'r_layout_header_restrict'");
        view = finder.findRequiredView(source, ir.nortetec.ecareapp.R.id.fab_talk_restrictions, "method 'fab'");
        // The debouncing listener ignores a click that arrives while an earlier one is still being
        // posted, so a fast double tap reaches onFabClick once.
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(
                    View clicked
                ) {
                    target.onFabClick();
                }
            });
    }

    /**
     * Only the six bound fields are nulled; the click listener set on the floating button stays
     * attached to that view.
     */
    @Override public void reset(T target) {
        target.restrictionSwitch = null;
        target.progressView = null;
        target.restrictionText = null;
        target.tv_header = null;
        target.backImage = null;
        target.r_layout_header = null;
    }
}
