/*
 * Binds the callback screen's reason spinner, number text, response layout, loading spinner,
 * history list and collapsing toolbar to the fragment. It also wires the send button and the
 * floating button to onSendClick and onFabClick. Every lookup is required, so the layout must
 * contain all eight ids or inject fails; reset nulls the six stored fields but leaves the
 * listeners in place.
 */
package ir.nortetec.ecareapp.Fragments.SupportFragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import ir.nortetec.ecareapp.R;

public class SupportCallBackFragment$$ViewInjector<T extends ir.nortetec.ecareapp.Fragments.SupportFragments.SupportCallBackFragment> implements ButterKnife.Injector<T> {
  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.spinner_callback_reason, "field 'spinner_callback_reason'");
    target.reasonSpinner = (Spinner) finder.castView(view, R.id.spinner_callback_reason, "field 'spinner_callback_reason'");
    view = finder.findRequiredView(source, R.id.text_callback_number, "field 'text_callback_number'");
    target.numberText = (TextView) finder.castView(view, R.id.text_callback_number, "field 'text_callback_number'");
    view = finder.findRequiredView(source, R.id.l_layout_callback_response, "field 'l_layout_callback_response'");
    target.responseLayout = (LinearLayout) finder.castView(view, R.id.l_layout_callback_response, "field 'l_layout_callback_response'");
    view = finder.findRequiredView(source, R.id.progress_callback, "field 'progress_callback'");
    target.progress = (SpinKitView) finder.castView(view, R.id.progress_callback, "field 'progress_callback'");
    view = finder.findRequiredView(source, R.id.recycler_callback_history, "field 'recycler_callback_history'");
    target.historyList = (RecyclerView) finder.castView(view, R.id.recycler_callback_history, "field 'recycler_callback_history'");
    view = finder.findRequiredView(source, R.id.collapsing_toolbar_support_callback_fragment, "field 'collapsing_toolbar_support_callback_fragment'");
    target.toolbarLayout = (CollapsingToolbarLayout) finder.castView(view, R.id.collapsing_toolbar_support_callback_fragment, "field 'collapsing_toolbar_support_callback_fragment'");
    // The send button and floating button are only clicked and never stored, so reset does not
    // touch them.
    view = finder.findRequiredView(source, R.id.button_callback_send, "method 'btn'");
    // Debounced so that a quick double tap starts one onSendClick and not two send requests.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clicked
        ) {
          target.onSendClick();
        }
      });
    view = finder.findRequiredView(source, R.id.fab_callback, "method 'fab'");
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
   * Must match the fields set in inject; after this the fragment must not touch them until inject
   * runs again.
   */
  @Override public void reset(T target) {
    target.reasonSpinner = null;
    target.numberText = null;
    target.responseLayout = null;
    target.progress = null;
    target.historyList = null;
    target.toolbarLayout = null;
  }
}
