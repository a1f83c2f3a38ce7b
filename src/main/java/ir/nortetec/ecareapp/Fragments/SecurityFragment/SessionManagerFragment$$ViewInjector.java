/*
 * Binds the views of a SessionManagerFragment layout to its fields, wires two click handlers, and
 * clears those fields again. ButterKnife calls inject with a Finder that looks up each id in the
 * source and casts it to the field's type. reset is meant for when the fragment's views go away.
 * Views are bound one id at a time in a fixed order, so the first missing or mistyped view throws
 * and stops the rest.
 */
package ir.nortetec.ecareapp.Fragments.SecurityFragment;

import android.view.View;

import ir.nortetec.ecareapp.R;

public class SessionManagerFragment$$ViewInjector<T extends ir.nortetec.ecareapp.Fragments.SecurityFragment.SessionManagerFragment> extends Object implements butterknife.ButterKnife.Injector<T> {

  @Override 
  public void inject(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws rather than returning null when the id is absent, and the quoted
    // text names the field in that error; castView does the same for a view of the wrong type.
    view = finder.findRequiredView(source, R.id.app_version_active_session, "field 'app_version_active_session'");
    target.appVersionView = (android.widget.TextView) finder.castView(view, R.id.app_version_active_session, "field 'app_version_active_session'");
    view = finder.findRequiredView(source, R.id.device_model_active_session, "field 'device_model_active_session'");
    target.deviceModelView = (android.widget.TextView) finder.castView(view, R.id.device_model_active_session, "field 'device_model_active_session'");
    view = finder.findRequiredView(source, R.id.date_active_session, "field 'date_active_session'");
    target.dateView = (android.widget.TextView) finder.castView(view, R.id.date_active_session, "field 'date_active_session'");
    view = finder.findRequiredView(source, R.id.scroll_session_manager_main, "field 'mainView'");
    target.mainView = (androidx.core.widget.NestedScrollView) finder.castView(view, R.id.scroll_session_manager_main, "field 'mainView'");
    view = finder.findRequiredView(source, R.id.active_sessions_recycler_view, "field 'active_sessions_recycler_view'");
    target.sessionsRecyclerView = (androidx.recyclerview.widget.RecyclerView) finder.castView(view, R.id.active_sessions_recycler_view, "field 'active_sessions_recycler_view'");
    view = finder.findRequiredView(source, R.id.progress_session_manager, "field 'progress_session_manager'");
    target.progressView = (com.github.ybq.android.spinkit.SpinKitView) finder.castView(view, R.id.progress_session_manager, "field 'progress_session_manager'");
    view = finder.findRequiredView(source, R.id.button_repeal_other_active_session, "field 'button_repeal_other_active_session' and method 'repealOtherSessions'");
    target.repealOtherButton = (android.widget.Button) finder.castView(view, R.id.button_repeal_other_active_session, "field 'button_repeal_other_active_session'");
    // The debouncing listener drops a click that comes too soon after another, so a double tap
    // shows one confirmation dialog rather than two.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override 
      public void doClick(
        android.view.View v
      ) {
        target.onRepealOtherSessionsClick();
      }
    });
    view = finder.findRequiredView(source, R.id.txt_session_manager_not_any, "field 'txt_session_manager_not_any'");
    target.emptyMessageView = (android.widget.TextView) finder.castView(view, R.id.txt_session_manager_not_any, "field 'txt_session_manager_not_any'");
    // This view has no field; only its click listener is kept, and it calls the fragment's logout
    // handler.
    view = finder.findRequiredView(source, R.id.btn_logout, "method 'logoutBtn'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override 
      public void doClick(
        android.view.View v
      ) {
        target.onLogoutClick();
      }
    });
  }

  @Override 
  public void reset(final T target) {
    target.appVersionView = null;
    target.deviceModelView = null;
    target.dateView = null;
    target.mainView = null;
    target.sessionsRecyclerView = null;
    target.progressView = null;
    target.repealOtherButton = null;
    target.emptyMessageView = null;
  }
}
