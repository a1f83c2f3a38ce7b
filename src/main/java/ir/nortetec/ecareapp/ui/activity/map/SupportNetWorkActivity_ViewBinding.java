/*
 * Binds SupportNetWorkActivity's map, back layout, state label and state card to the inflated
 * layout, and routes clicks on the back layout and the card to the activity's onClick. Each view
 * is looked up by id as required and cast to its field's type, and either step throws if it fails.
 * unbind clears every field and both click listeners, and throws if it is called a second time.
 */
package ir.nortetec.ecareapp.ui.activity.map;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.helper.map.Map;

public class SupportNetWorkActivity_ViewBinding implements Unbinder {
  public SupportNetWorkActivity target;

  /**
   * The two clickable views are kept so unbind can detach the listeners set on them.
   */
  public View backRlView;

  public View stateCvView;

  public SupportNetWorkActivity_ViewBinding(final SupportNetWorkActivity target, View source) {
    this.target = target;

    View view;
    target.map = Utils.castView(Utils.findRequiredView(source, R.id.map_support_network_activity, "field 'map'"), R.id.map_support_network_activity, "field 'map'", Map.class);
    view = Utils.findRequiredView(source, R.id.back_rl_support_network_activity, "field 'backRl' and method 'onClick'");
    target.backRl = Utils.castView(view, R.id.back_rl_support_network_activity, "field 'backRl'", RelativeLayout.class);
    backRlView = view;
    // Debouncing drops a click that arrives too soon after another, before the activity's onClick
    // applies its own isClickAllowed check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.stateTv = Utils.castView(Utils.findRequiredView(source, R.id.state_tv_support_network_activity, "field 'stateTv'"), R.id.state_tv_support_network_activity, "field 'stateTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.state_cv_support_network_activity, "field 'statesCv' and method 'onClick'");
    target.statesCv = Utils.castView(view, R.id.state_cv_support_network_activity, "field 'statesCv'", CardView.class);
    stateCvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    SupportNetWorkActivity target = this.target;
    // target is set to null just below, so this check is what rejects a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.map = null;
    target.backRl = null;
    target.stateTv = null;
    target.statesCv = null;

    backRlView.setOnClickListener(null);
    backRlView = null;
    stateCvView.setOnClickListener(null);
    stateCvView = null;
  }
}
