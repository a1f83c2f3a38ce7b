/*
 * Binds BillingRegisterInstallmentFragment's eight view fields to views in its layout by id, and
 * wires two clickable views to the fragment's methods. The fragment's onCreateView calls
 * ButterKnife.inject right after inflating, so the fields are set before any other fragment code
 * reads them. reset later sets the same eight fields back to null.
 */
package ir.nortetec.ecareapp.Fragments.BillingFragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ir.nortetec.ecareapp.R;

// Generated code from Butter Knife. Do not modify!
public class BillingRegisterInstallmentFragment$$ViewInjector<T extends BillingRegisterInstallmentFragment> implements ButterKnife.Injector<T> {
  /**
   * Each findRequiredView call throws when the id is missing from the inflated layout, and its
   * quoted text appears in the error message. castView then casts the view to the field's declared
   * type, so a layout or type mismatch fails here rather than later in the fragment.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.progressView = finder.castView((View) finder.findRequiredView(source, R.id.progress_register_installment, "field 'progress_register_installment'"), R.id.progress_register_installment, "field 'progress_register_installment'");
    target.phoneEdit = finder.castView((View) finder.findRequiredView(source, R.id.edittext_register_installment, "field 'edittext_register_installment'"), R.id.edittext_register_installment, "field 'edittext_register_installment'");
    target.recyclerView = finder.castView((View) finder.findRequiredView(source, R.id.recycler_register_installment, "field 'recycler_register_installment'"), R.id.recycler_register_installment, "field 'recycler_register_installment'");
    target.registerButton = finder.castView((View) finder.findRequiredView(source, R.id.button_register_installment, "field 'button_register_installment'"), R.id.button_register_installment, "field 'button_register_installment'");
    target.ruleToggleText = finder.castView((View) finder.findRequiredView(source, R.id.service_message_accompaniment_txt, "field 'service_message_accompaniment_txt'"), R.id.service_message_accompaniment_txt, "field 'service_message_accompaniment_txt'");
    target.showRuleImage = finder.castView((View) finder.findRequiredView(source, R.id.service_message_accompaniment_img_show, "field 'service_message_accompaniment_img_show'"), R.id.service_message_accompaniment_img_show, "field 'service_message_accompaniment_img_show'");
    target.closeRuleImage = finder.castView((View) finder.findRequiredView(source, R.id.service_message_accompaniment_img_close, "field 'service_message_accompaniment_img_close'"), R.id.service_message_accompaniment_img_close, "field 'service_message_accompaniment_img_close'");
    target.ruleLayout = finder.castView((View) finder.findRequiredView(source, R.id.ll_message_accompaniment_rule, "field 'll_message_accompaniment_rule'"), R.id.ll_message_accompaniment_rule, "field 'll_message_accompaniment_rule'");
    // The floating button is only a click target and is never stored in a field.
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself on the main
    // thread, so a quick double tap starts the register flow once.
    view = (View) finder.findRequiredView(source, R.id.fab_register_installment, "method 'fab'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.startRegisterInstallment();
      }
    });
    // This close row is a click-only view that flips the rules panel through toggleRule.
    view = (View) finder.findRequiredView(source, R.id.service_internet_accompaniment_rl_close, "method 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.toggleRule();
      }
    });
  }

  /**
   * Only the eight fields are nulled, so the fragment keeps no references to the old views. The
   * click listeners stay attached to those views.
   */
  @Override public void reset(T target) {
    target.progressView = null;
    target.phoneEdit = null;
    target.recyclerView = null;
    target.registerButton = null;
    target.ruleToggleText = null;
    target.showRuleImage = null;
    target.closeRuleImage = null;
    target.ruleLayout = null;
  }
}
