/*
 * Binds the discount-accompaniment fragment's views for ButterKnife. inject finds twelve ids in
 * the source view, casts each to its widget type and stores it in the matching fragment field. It
 * then attaches debounced click listeners to three more views: the activate button goes to
 * onActivateClicked, the floating button to showSuggestedDiscount, and the rules header row to
 * toggleRules. reset nulls the twelve fields but leaves the listeners in place.
 */
package ir.nortetec.ecareapp.Fragments.ServiceFragments;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.ybq.android.spinkit.SpinKitView;

import ir.nortetec.ecareapp.R;

public class ServiceDiscountAccompanimentFragment$$ViewInjector<T extends ServiceDiscountAccompanimentFragment>
        implements ButterKnife.Injector<T> {

    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // One View variable is reused for every lookup. The same description string goes to both
        // findRequiredView and castView, so both steps name the same field.
        View view;
        view = (View) finder.findRequiredView(source, R.id.progress_discount_accompaniment, "field 'progress_discount_accompaniment'");
        target.progressView = (SpinKitView) finder.castView(view, R.id.progress_discount_accompaniment, "field 'progress_discount_accompaniment'");
        view = (View) finder.findRequiredView(source, R.id.text_suggested_discount, "field 'text_suggested_discount'");
        target.suggestedDiscountText = (TextView) finder.castView(view, R.id.text_suggested_discount, "field 'text_suggested_discount'");
        view = (View) finder.findRequiredView(source, R.id.services_discount_rule_1, "field 'services_discount_rule_1'");
        target.discountRule1Text = (TextView) finder.castView(view, R.id.services_discount_rule_1, "field 'services_discount_rule_1'");
        view = (View) finder.findRequiredView(source, R.id.services_discount_rule_2, "field 'services_discount_rule_2'");
        target.discountRule2Text = (TextView) finder.castView(view, R.id.services_discount_rule_2, "field 'services_discount_rule_2'");
        view = (View) finder.findRequiredView(source, R.id.service_discount_accompaniment_txt, "field 'service_discount_accompaniment_txt'");
        target.toggleRulesText = (TextView) finder.castView(view, R.id.service_discount_accompaniment_txt, "field 'service_discount_accompaniment_txt'");
        view = (View) finder.findRequiredView(source, R.id.checkbox_discount_accompaniment_agreement, "field 'checkbox_discount_accompaniment_agreement'");
        target.agreementCheckBox = (CheckBox) finder.castView(view, R.id.checkbox_discount_accompaniment_agreement, "field 'checkbox_discount_accompaniment_agreement'");
        view = (View) finder.findRequiredView(source, R.id.l_layout_discount_accompaniment_result, "field 'l_layout_discount_accompaniment_result'");
        target.resultLayout = (LinearLayout) finder.castView(view, R.id.l_layout_discount_accompaniment_result, "field 'l_layout_discount_accompaniment_result'");
        view = (View) finder.findRequiredView(source, R.id.text_discount_accompaniment_result, "field 'text_discount_accompaniment_result'");
        target.resultText = (TextView) finder.castView(view, R.id.text_discount_accompaniment_result, "field 'text_discount_accompaniment_result'");
        // The scroll view is cast by its fully qualified androidx name because NestedScrollView is
        // not imported here.
        view = (View) finder.findRequiredView(source, R.id.n_scroll_discount_accompaniment, "field 'n_scroll_discount_accompaniment'");
        target.scrollView = (androidx.core.widget.NestedScrollView) finder.castView(view, R.id.n_scroll_discount_accompaniment, "field 'n_scroll_discount_accompaniment'");
        // This panel is the one toggleRules shows and hides together with the two icons below.
        view = (View) finder.findRequiredView(source, R.id.ll_discount_accompaniment_rule, "field 'll_discount_accompaniment_rule'");
        target.rulesLayout = (LinearLayout) finder.castView(view, R.id.ll_discount_accompaniment_rule, "field 'll_discount_accompaniment_rule'");
        // toggleRules always sets one of these two icons VISIBLE and the other GONE.
        view = (View) finder.findRequiredView(source, R.id.service_discount_accompaniment_img_show, "field 'service_discount_accompaniment_img_show'");
        target.showRulesIcon = (ImageView) finder.castView(view, R.id.service_discount_accompaniment_img_show, "field 'service_discount_accompaniment_img_show'");
        view = (View) finder.findRequiredView(source, R.id.service_discount_accompaniment_img_close, "field 'service_discount_accompaniment_img_close'");
        target.hideRulesIcon = (ImageView) finder.castView(view, R.id.service_discount_accompaniment_img_close, "field 'service_discount_accompaniment_img_close'");
        // The three click targets below are not stored as fields; each is only held in the local
        // variable long enough to attach its listener.
        view = finder.findRequiredView(source, R.id.button_discount_accompaniment, "method 'button_discount_accompaniment'");
        // Forwards to onActivateClicked, which checks the agreement box before any request is
        // sent.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View v
            ) {
                target.onActivateClicked();
            }
        });
        // The floating button only opens the suggested-discount help message.
        view = finder.findRequiredView(source, R.id.fab_discount_accompaniment, "method 'fab'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View v
            ) {
                target.showSuggestedDiscount();
            }
        });
        // Taps on this header row open or close the rules panel through toggleRules.
        view = finder.findRequiredView(source, R.id.service_internet_accompaniment_rl_close, "method 'button'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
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
        // Clears every view field that inject set, so the fragment holds no view references
        // afterwards; the click listeners stay attached to the views.
        target.progressView = null;
        target.suggestedDiscountText = null;
        target.discountRule1Text = null;
        target.discountRule2Text = null;
        target.toggleRulesText = null;
        target.agreementCheckBox = null;
        target.resultLayout = null;
        target.resultText = null;
        target.scrollView = null;
        target.rulesLayout = null;
        target.showRulesIcon = null;
        target.hideRulesIcon = null;
    }
}
