/*
 * Binds the internet accompaniment fragment's views and click handlers from its inflated layout,
 * and clears them again. inject looks up each view by resource id in the given source, casts it to
 * the type of the matching field and stores it on the target. It then attaches debounced click
 * listeners that forward to three of the target's methods. reset nulls the same fifteen view
 * fields but leaves on the views the click listeners that inject set. inject must run before the
 * target touches any of these fields.
 */
package ir.nortetec.ecareapp.Fragments.ServiceFragments;

import android.view.View;

import butterknife.ButterKnife;

import ir.nortetec.ecareapp.R;

/**
 * The fields written here have default access, so this injector only works from inside the
 * fragment's own package.
 */
public class ServiceInternetAccompanimentFragment$$ViewInjector<T extends ir.nortetec.ecareapp.Fragments.ServiceFragments.ServiceInternetAccompanimentFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // source is the hierarchy searched for each id (the fragment passes its inflated root);
        // one local variable is reused for every lookup.
        View view;
        // findRequiredView throws if the id is absent from source, and the quoted description
        // names the field in that error; castView then casts to the field's declared type, so a
        // mismatch between layout and field also fails here rather than later.
        view = finder.findRequiredView(source, R.id.text_suggested_internet, "field 'text_suggested_internet'");
        target.textSuggestedInternet = finder.castView(view, R.id.text_suggested_internet, "field 'text_suggested_internet'");
        view = finder.findRequiredView(source, R.id.services_internet_rule_1, "field 'services_internet_rule_1'");
        target.servicesInternetRule1 = finder.castView(view, R.id.services_internet_rule_1, "field 'services_internet_rule_1'");
        view = finder.findRequiredView(source, R.id.services_internet_rule_2, "field 'services_internet_rule_2'");
        target.servicesInternetRule2 = finder.castView(view, R.id.services_internet_rule_2, "field 'services_internet_rule_2'");
        view = finder.findRequiredView(source, R.id.services_internet_rule_3, "field 'services_internet_rule_3'");
        target.servicesInternetRule3 = finder.castView(view, R.id.services_internet_rule_3, "field 'services_internet_rule_3'");
        view = finder.findRequiredView(source, R.id.services_internet_rule_4, "field 'services_internet_rule_4'");
        target.servicesInternetRule4 = finder.castView(view, R.id.services_internet_rule_4, "field 'services_internet_rule_4'");
        view = finder.findRequiredView(source, R.id.services_internet_rule_5, "field 'services_internet_rule_5'");
        target.servicesInternetRule5 = finder.castView(view, R.id.services_internet_rule_5, "field 'services_internet_rule_5'");
        // The result text, scroll view and result layout bound here are the views the fragment
        // swaps between when an activation reply arrives.
        view = finder.findRequiredView(source, R.id.text_internet_accompaniment_result, "field 'text_internet_accompaniment_result'");
        target.resultText = finder.castView(view, R.id.text_internet_accompaniment_result, "field 'text_internet_accompaniment_result'");
        view = finder.findRequiredView(source, R.id.service_internet_accompaniment_txt_show, "field 'service_internet_accompaniment_txt_show'");
        target.showRulesText = finder.castView(view, R.id.service_internet_accompaniment_txt_show, "field 'service_internet_accompaniment_txt_show'");
        view = finder.findRequiredView(source, R.id.progress_internet_accompaniment, "field 'progress_internet_accompaniment'");
        target.progress = finder.castView(view, R.id.progress_internet_accompaniment, "field 'progress_internet_accompaniment'");
        view = finder.findRequiredView(source, R.id.checkbox_internet_accompaniment_agreement, "field 'checkbox_internet_accompaniment_agreement'");
        target.agreementCheckBox = finder.castView(view, R.id.checkbox_internet_accompaniment_agreement, "field 'checkbox_internet_accompaniment_agreement'");
        // Stored as a NestedScrollView, so the layout must use that widget type for this id.
        view = finder.findRequiredView(source, R.id.n_scroll_internet_accompaniment, "field 'n_scroll_internet_accompaniment'");
        target.scrollView = finder.castView(view, R.id.n_scroll_internet_accompaniment, "field 'n_scroll_internet_accompaniment'");
        view = finder.findRequiredView(source, R.id.l_layout_internet_accompaniment_result, "field 'l_layout_internet_accompaniment_result'");
        target.resultLayout = finder.castView(view, R.id.l_layout_internet_accompaniment_result, "field 'l_layout_internet_accompaniment_result'");
        view = finder.findRequiredView(source, R.id.ll_internet_accompaniment_rule, "field 'll_internet_accompaniment_rule'");
        target.rulesLayout = finder.castView(view, R.id.ll_internet_accompaniment_rule, "field 'll_internet_accompaniment_rule'");
        view = finder.findRequiredView(source, R.id.service_internet_accompaniment_img_show, "field 'service_internet_accompaniment_img_show'");
        target.showRulesImage = finder.castView(view, R.id.service_internet_accompaniment_img_show, "field 'service_internet_accompaniment_img_show'");
        view = finder.findRequiredView(source, R.id.service_internet_accompaniment_img_close, "field 'service_internet_accompaniment_img_close'");
        target.hideRulesImage = finder.castView(view, R.id.service_internet_accompaniment_img_close, "field 'service_internet_accompaniment_img_close'");
        // A method binding: the view is only needed for its listener, so no field is set, and the
        // description names the method for the error message.
        view = finder.findRequiredView(source, R.id.button_internet_accompaniment, "method 'button_internet_accompaniment'");
        // DebouncingOnClickListener ignores further clicks that arrive right after one it has
        // passed on, so a quick double tap starts the activation flow once.
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View v
                    ) {
                        target.onActivateButtonClick();
                    }
                });
        // The floating action button opens the suggested-package message.
        view = finder.findRequiredView(source, R.id.fab_internet_accompaniment, "method 'fab'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View v
                    ) {
                        target.onSuggestedPackageClick();
                    }
                });
        // Tapping this close area flips the rules section between shown and hidden.
        view = finder.findRequiredView(source, R.id.service_internet_accompaniment_rl_close, "method 'button'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View v
                    ) {
                        target.toggleRules();
                    }
                });
    }

    @Override
    public void reset(T target) {
        target.textSuggestedInternet = null;
        target.servicesInternetRule1 = null;
        target.servicesInternetRule2 = null;
        target.servicesInternetRule3 = null;
        target.servicesInternetRule4 = null;
        target.servicesInternetRule5 = null;
        target.resultText = null;
        target.showRulesText = null;
        target.progress = null;
        target.agreementCheckBox = null;
        target.scrollView = null;
        target.resultLayout = null;
        target.rulesLayout = null;
        target.showRulesImage = null;
        target.hideRulesImage = null;
    }
}
