/*
 * Binds ServicesHelpSmsFragment's five description views and its fab click for ButterKnife. inject
 * finds each view by id in source, casts it to its field's type and stores it on target. It then
 * attaches a debounced listener that calls onFabClick, and reset nulls the five fields.
 */
package ir.nortetec.ecareapp.Fragments.ServiceFragments;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ir.nortetec.ecareapp.R;

public class ServicesHelpSmsFragment$$ViewInjector<T extends ServicesHelpSmsFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required, so an id missing from source throws and leaves the later fields
    // unset.
    view = finder.findRequiredView(source, R.id.service_help_sms_description_1, "field 'service_help_sms_description_1'");
    target.description1Text = finder.castView(view, R.id.service_help_sms_description_1, "field 'service_help_sms_description_1'");
    view = finder.findRequiredView(source, R.id.service_help_sms_description_2, "field 'service_help_sms_description_2'");
    target.description2Text = finder.castView(view, R.id.service_help_sms_description_2, "field 'service_help_sms_description_2'");
    view = finder.findRequiredView(source, R.id.service_help_sms_description_3, "field 'service_help_sms_description_3'");
    target.description3Text = finder.castView(view, R.id.service_help_sms_description_3, "field 'service_help_sms_description_3'");
    view = finder.findRequiredView(source, R.id.service_help_sms_description_4, "field 'service_help_sms_description_4'");
    target.description4Text = finder.castView(view, R.id.service_help_sms_description_4, "field 'service_help_sms_description_4'");
    view = finder.findRequiredView(source, R.id.service_help_sms_description_5, "field 'service_help_sms_description_5'");
    target.description5Text = finder.castView(view, R.id.service_help_sms_description_5, "field 'service_help_sms_description_5'");
    view = finder.findRequiredView(source, R.id.fab_help_sms, "method 'fab'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onFabClick();
        }
      });
  }

  /**
   * The fab's listener is not removed and still refers to target.
   */
  @Override public void reset(T target) {
    target.description1Text = null;
    target.description2Text = null;
    target.description3Text = null;
    target.description4Text = null;
    target.description5Text = null;
  }
}
