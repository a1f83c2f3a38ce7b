/*
 * Connects a ServiceMessageAccompanimentFragment to the views of its inflated layout. inject looks
 * up each view by resource id in the source view and assigns it to the matching package-private
 * field of the fragment. It also wires three clickable views to fragment methods: onActivateClick,
 * onSuggestedClick and toggleRules. reset nulls every field that inject assigned, so the fragment
 * stops holding views after its layout is gone. The fragment must be injected before any of its
 * methods touch these fields.
 */
package ir.nortetec.ecareapp.Fragments.ServiceFragments;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.github.ybq.android.spinkit.SpinKitView;

import ir.nortetec.ecareapp.R;

/**
 * T is bound to the fragment type, so the field names and method calls below must match the
 * fragment's members exactly, or this class stops compiling.
 */
public class ServiceMessageAccompanimentFragment$$ViewInjector<T extends ir.nortetec.ecareapp.Fragments.ServiceFragments.ServiceMessageAccompanimentFragment> implements ButterKnife.Injector<T> {
  /**
   * Each findRequiredView call fails when the id is absent from source, and the quoted description
   * is the label used in that failure. A layout missing any of these ids therefore breaks
   * injection instead of leaving a null field.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView converts each found View to the declared field type. For example, the view at
    // progress_message_accompaniment must really be a SpinKitView, and a mismatch fails here
    // rather than at first use.
    view = finder.findRequiredView(source, R.id.progress_message_accompaniment, "field 'progress_message_accompaniment'");
    target.progressView = finder.castView(view, R.id.progress_message_accompaniment, "field 'progress_message_accompaniment'");
    view = finder.findRequiredView(source, R.id.text_suggested_message, "field 'text_suggested_message'");
    target.suggestedText = finder.castView(view, R.id.text_suggested_message, "field 'text_suggested_message'");
    view = finder.findRequiredView(source, R.id.services_message_rule_1, "field 'services_message_rule_1'");
    target.rule1 = finder.castView(view, R.id.services_message_rule_1, "field 'services_message_rule_1'");
    view = finder.findRequiredView(source, R.id.services_message_rule_2, "field 'services_message_rule_2'");
    target.rule2 = finder.castView(view, R.id.services_message_rule_2, "field 'services_message_rule_2'");
    view = finder.findRequiredView(source, R.id.services_message_rule_3, "field 'services_message_rule_3'");
    target.rule3 = finder.castView(view, R.id.services_message_rule_3, "field 'services_message_rule_3'");
    view = finder.findRequiredView(source, R.id.services_message_rule_4, "field 'services_message_rule_4'");
    target.rule4 = finder.castView(view, R.id.services_message_rule_4, "field 'services_message_rule_4'");
    view = finder.findRequiredView(source, R.id.services_message_rule_5, "field 'services_message_rule_5'");
    target.rule5 = finder.castView(view, R.id.services_message_rule_5, "field 'services_message_rule_5'");
    view = finder.findRequiredView(source, R.id.service_message_accompaniment_txt, "field 'service_message_accompaniment_txt'");
    target.toggleText = finder.castView(view, R.id.service_message_accompaniment_txt, "field 'service_message_accompaniment_txt'");
    view = finder.findRequiredView(source, R.id.checkbox_message_accompaniment_agreement, "field 'checkbox_message_accompaniment_agreement'");
    target.agreementCheck = finder.castView(view, R.id.checkbox_message_accompaniment_agreement, "field 'checkbox_message_accompaniment_agreement'");
    view = finder.findRequiredView(source, R.id.l_layout_message_accompaniment_result, "field 'l_layout_message_accompaniment_result'");
    target.resultLayout = finder.castView(view, R.id.l_layout_message_accompaniment_result, "field 'l_layout_message_accompaniment_result'");
    view = finder.findRequiredView(source, R.id.text_message_accompaniment_result, "field 'text_message_accompaniment_result'");
    target.resultText = finder.castView(view, R.id.text_message_accompaniment_result, "field 'text_message_accompaniment_result'");
    view = finder.findRequiredView(source, R.id.n_scroll_message_accompaniment, "field 'n_scroll_message_accompaniment'");
    target.scrollView = finder.castView(view, R.id.n_scroll_message_accompaniment, "field 'n_scroll_message_accompaniment'");
    view = finder.findRequiredView(source, R.id.ll_message_accompaniment_rule, "field 'll_message_accompaniment_rule'");
    target.ruleLayout = finder.castView(view, R.id.ll_message_accompaniment_rule, "field 'll_message_accompaniment_rule'");
    view = finder.findRequiredView(source, R.id.service_message_accompaniment_img_show, "field 'service_message_accompaniment_img_show'");
    target.showImage = finder.castView(view, R.id.service_message_accompaniment_img_show, "field 'service_message_accompaniment_img_show'");
    view = finder.findRequiredView(source, R.id.service_message_accompaniment_img_close, "field 'service_message_accompaniment_img_close'");
    target.closeImage = finder.castView(view, R.id.service_message_accompaniment_img_close, "field 'service_message_accompaniment_img_close'");
    // This description string only labels a lookup failure. The handler that actually runs is
    // onActivateClick, whatever the label says.
    view = finder.findRequiredView(source, R.id.button_message_accompaniment, "method 'button_message_accompaniment'");
    // DebouncingOnClickListener ignores clicks that arrive too soon after an earlier one. A quick
    // double tap therefore cannot open two confirmation dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onActivateClick();
      }
    });
    // The floating button opens the suggested-message text through onSuggestedClick.
    view = finder.findRequiredView(source, R.id.fab_message_accompaniment, "method 'fab'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onSuggestedClick();
      }
    });
    // The click target is the close row, not the toggleText label or the two images. A tap
    // anywhere in that row flips the rule section.
    view = finder.findRequiredView(source, R.id.service_internet_accompaniment_rl_close, "method 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.toggleRules();
      }
    });
  }

  /**
   * All fifteen fields assigned in inject are cleared here. The click listeners stay attached to
   * their views, because reset never touches them.
   */
  @Override public void reset(T target) {
    target.progressView = null;
    target.suggestedText = null;
    target.rule1 = null;
    target.rule2 = null;
    target.rule3 = null;
    target.rule4 = null;
    target.rule5 = null;
    target.toggleText = null;
    target.agreementCheck = null;
    target.resultLayout = null;
    target.resultText = null;
    target.scrollView = null;
    target.ruleLayout = null;
    target.showImage = null;
    target.closeImage = null;
  }
}
