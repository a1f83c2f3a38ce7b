/*
 * Wires the support activity's views. Each annotated field is found in the source view and
 * type-checked. Each listed clickable view gets a debouncing listener that forwards to the
 * activity's onClick. The clickable views are also kept in this object's fields, so unbind can
 * detach their listeners after nulling the activity's fields. Construction must happen before any
 * bound field is read, and unbind may run only once.
 */
package ir.nortetec.ecareapp.ui.activity.support;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;

public class NewSupportActivity_ViewBinding implements Unbinder {
  public NewSupportActivity target;

  /**
   * Kept only so that unbind can clear this view's click listener; there is one such field per
   * clickable view.
   */
  public View callSupportIvView;

  public View callLlView;

  public View directCallLinView;

  public View messageLinView;

  public View emailLinView;

  public View ticketClView;

  public View askMeClView;

  public View callMeBackClView;

  public View surveyCvView;

  public View suggestionCvView;

  public View toolbarBackIvView;

  public NewSupportActivity_ViewBinding(NewSupportActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, with the given description in
    // the message; castView then checks that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.call_iv_support_fragment, "field 'callSupportIv' and method 'onClick'");
    target.callSupportIv = Utils.castView(view, R.id.call_iv_support_fragment, "field 'callSupportIv'", ImageView.class);
    callSupportIvView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one's frame is
    // done, across all such listeners, so a quick double tap does not open two screens or send two
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.call_ll_support_fragment, "field 'callLl' and method 'onClick'");
    target.callLl = Utils.castView(view, R.id.call_ll_support_fragment, "field 'callLl'", LinearLayout.class);
    callLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view has no click handler, so findRequiredViewAsType does the lookup and the cast in
    // one step.
    target.mainRl = Utils.findRequiredViewAsType(source, R.id.main_rl_support_fragment, "field 'mainRl'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.direct_call_to_support_ll_support_fragment, "field 'directCallLin' and method 'onClick'");
    target.directCallLin = Utils.castView(view, R.id.direct_call_to_support_ll_support_fragment, "field 'directCallLin'", LinearLayout.class);
    directCallLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.message_to_support_ll_support_fragment, "field 'messageLin' and method 'onClick'");
    target.messageLin = Utils.castView(view, R.id.message_to_support_ll_support_fragment, "field 'messageLin'", LinearLayout.class);
    messageLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.email_to_support_ll_support_fragment, "field 'emailLin' and method 'onClick'");
    target.emailLin = Utils.castView(view, R.id.email_to_support_ll_support_fragment, "field 'emailLin'", LinearLayout.class);
    emailLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as a field only; the survey and suggestion cards below get click listeners but no
    // fields.
    target.surveyAndSuggestion = Utils.findRequiredViewAsType(source, R.id.support_header_lin, "field 'surveyAndSuggestion'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ticket_cl, "field 'ticketCl' and method 'onClick'");
    target.ticketCl = Utils.castView(view, R.id.ticket_cl, "field 'ticketCl'", ConstraintLayout.class);
    ticketClView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ask_me_cl, "field 'askMeCl' and method 'onClick'");
    target.askMeCl = Utils.castView(view, R.id.ask_me_cl, "field 'askMeCl'", ConstraintLayout.class);
    askMeClView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.call_me_back_cl, "field 'callMeBackCl' and method 'onClick'");
    target.callMeBackCl = Utils.castView(view, R.id.call_me_back_cl, "field 'callMeBackCl'", ConstraintLayout.class);
    callMeBackClView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toolBarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'toolBarTitleTv'", TextView.class);
    // A view bound for clicks alone passes a description that names only the method, since no
    // field is set.
    view = Utils.findRequiredView(source, R.id.survey_cv_support_fragment, "method 'onClick'");
    surveyCvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.suggestion_cv_support_fragment, "method 'onClick'");
    suggestionCvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The toolbar back arrow gets the same forwarding, and onClick treats its tap as a back press.
    view = Utils.findRequiredView(source, R.id.toolbar_back_iv, "method 'onClick'");
    toolbarBackIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewSupportActivity target = this.target;
    // The target is nulled on the first unbind, so a second call throws instead of clearing
    // everything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets its views be freed; code that runs later, such as the
    // delayed panel close, must check them for null.
    target.callSupportIv = null;
    target.callLl = null;
    target.mainRl = null;
    target.directCallLin = null;
    target.messageLin = null;
    target.emailLin = null;
    target.surveyAndSuggestion = null;
    target.ticketCl = null;
    target.askMeCl = null;
    target.callMeBackCl = null;
    target.toolBarTitleTv = null;

    // Each listener holds the activity through its captured target, so the listener is removed
    // before the view reference is dropped.
    callSupportIvView.setOnClickListener(null);
    callSupportIvView = null;
    callLlView.setOnClickListener(null);
    callLlView = null;
    directCallLinView.setOnClickListener(null);
    directCallLinView = null;
    messageLinView.setOnClickListener(null);
    messageLinView = null;
    emailLinView.setOnClickListener(null);
    emailLinView = null;
    ticketClView.setOnClickListener(null);
    ticketClView = null;
    askMeClView.setOnClickListener(null);
    askMeClView = null;
    callMeBackClView.setOnClickListener(null);
    callMeBackClView = null;
    surveyCvView.setOnClickListener(null);
    surveyCvView = null;
    suggestionCvView.setOnClickListener(null);
    suggestionCvView = null;
    toolbarBackIvView.setOnClickListener(null);
    toolbarBackIvView = null;
  }
}
