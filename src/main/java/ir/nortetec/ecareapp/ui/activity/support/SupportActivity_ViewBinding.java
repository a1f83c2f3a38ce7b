/*
 * Finds SupportActivity's views in the given source view and stores the RecyclerView in its field.
 * It also hooks the support-network icon, the nearby-offices icon and the back view to debouncing
 * listeners. Each lookup goes through findRequiredView, so a layout that lacks any of these ids
 * fails when binding. unbind clears the target, the list field and all three listeners, and throws
 * if it is called twice.
 */
package ir.nortetec.ecareapp.ui.activity.support;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;

/**
 * Binds the FAQ list and the office and back click targets of SupportActivity.
 * The support-network icon is a click target too.
 */
public class SupportActivity_ViewBinding implements Unbinder {
  public SupportActivity target;

  /**
   * Held only so that unbind can remove the listener; the activity keeps no field for this icon.
   */
  public View supportNetworkView;

  public View aroundOfficesView;

  public View backView;

  /**
   * source is the view that ButterKnife.bind received; SupportActivity passes its window's decor
   * view.
   */
  public SupportActivity_ViewBinding(final SupportActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.support_network_iv_support_fragment, "field 'supportNetWorkIv'");
    Utils.castView(view, R.id.support_network_iv_support_fragment, "field 'supportNetWorkIv'", ImageView.class);
    supportNetworkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Assigned here, before onCreate sets the layout manager and adapter on it.
    target.supportRv = Utils.castView(Utils.findRequiredView(source, R.id.support_rv_support_fragment, "field 'supportRv'"), R.id.support_rv_support_fragment, "field 'supportRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.around_offices_iv_support_fragment, "method 'onClick'");
    aroundOfficesView = view;
    // All three listeners forward to SupportActivity.onClick, which picks the action by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_support_activity, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SupportActivity target = this.target;
    // A cleared binding throws here, and SupportActivity sets its unbinder to null after its one
    // unbind call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // supportRv is the only activity field nulled, because the three click views are held in this
    // binding rather than in the activity.
    target.supportRv = null;

    supportNetworkView.setOnClickListener(null);
    supportNetworkView = null;
    aroundOfficesView.setOnClickListener(null);
    aroundOfficesView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
