/*
 * Binds OfficeMoreInfoActivity's list, title and toolbar title views by id, and routes the call
 * button and back icon through debouncing click listeners to onClick. A missing or wrong-typed
 * view stops binding with an exception. unbind may run only once: it nulls the activity's fields
 * and removes both listeners.
 */
package ir.nortetec.ecareapp.ui.activity.map;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;

public class OfficeMoreInfoActivity_ViewBinding implements Unbinder {
  public OfficeMoreInfoActivity target;

  /**
   * Held so unbind can detach the listener from the call button; the activity keeps no field for
   * this view.
   */
  public View callButtonView;

  public View backButtonView;

  public OfficeMoreInfoActivity_ViewBinding(final OfficeMoreInfoActivity target, View source) {
    this.target = target;

    View view;
    target.moreInfoRv = Utils.castView(Utils.findRequiredView(source, R.id.more_info_rv_office_more_info_activity, "field 'moreInfoRv'"), R.id.more_info_rv_office_more_info_activity, "field 'moreInfoRv'", RecyclerView.class);
    target.titleTvOfficeCode = Utils.castView(Utils.findRequiredView(source, R.id.title_office_code_office_more_info_activity, "field 'titleTvOfficeCode'"), R.id.title_office_code_office_more_info_activity, "field 'titleTvOfficeCode'", TextView.class);
    target.toolBarTitle = Utils.castView(Utils.findRequiredView(source, R.id.toolbar_title_tv, "field 'toolBarTitle'"), R.id.toolbar_title_tv, "field 'toolBarTitle'", TextView.class);
    // Found only to attach a click listener; no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.call_btn_office_more_info_activity, "method 'onClick'");
    callButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_back_iv, "method 'onClick'");
    backButtonView = view;
    // Forwards the back icon tap to onClick, which calls onBackPressed; the debouncing base class
    // holds back quick repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    OfficeMoreInfoActivity target = this.target;
    // Guards against a second unbind, which would otherwise null fields on a cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moreInfoRv = null;
    target.titleTvOfficeCode = null;
    target.toolBarTitle = null;

    // Detaching the listeners drops their hold on the activity along with the view references.
    callButtonView.setOnClickListener(null);
    callButtonView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
