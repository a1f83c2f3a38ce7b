/*
 * Binds the connection test fragment's three status texts to their layout IDs and routes taps on
 * the floating button to startConnectionTest; reset nulls the three fields again. Each required
 * lookup throws when its ID is missing, and the debouncing listener ignores taps that follow too
 * closely on one already handled.
 */
package ir.nortetec.ecareapp.Fragments.ServiceFragments;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import ir.nortetec.ecareapp.R;

public class ServiceConnectionTestFragment$$ViewInjector<T extends ir.nortetec.ecareapp.Fragments.ServiceFragments.ServiceConnectionTestFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_connection_test_network, "field 'text_connection_test_network'");
    target.networkText = finder.castView(view, R.id.text_connection_test_network, "field 'text_connection_test_network'");
    view = finder.findRequiredView(source, R.id.text_connection_test_service, "field 'text_connection_test_service'");
    target.serviceText = finder.castView(view, R.id.text_connection_test_service, "field 'text_connection_test_service'");
    view = finder.findRequiredView(source, R.id.text_connection_test_network_2, "field 'text_connection_test_network_2'");
    target.networkDetailText = finder.castView(view, R.id.text_connection_test_network_2, "field 'text_connection_test_network_2'");
    // Only the floating button is bound to a method; the three texts get no listeners.
    view = finder.findRequiredView(source, R.id.fab_connection_test, "method 'fab'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.startConnectionTest();
        }
      });
  }

  /**
   * Leaves the floating button's listener on the view; only the field references are dropped.
   */
  @Override public void reset(T target) {
    target.networkText = null;
    target.serviceText = null;
    target.networkDetailText = null;
  }
}
