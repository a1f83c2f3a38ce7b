/*
 * Connects SimSaveActivity's view fields and click handler to its layout. The constructor looks up
 * each required view by id, casts it into the matching field of the target, and gives three views
 * debouncing click listeners that all forward to target.onClick, which tells them apart by view
 * id. unbind reverses this by clearing the target's fields and removing the listeners.
 */
package ir.nortetec.ecareapp.ui.activity.simsave;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.card.MaterialCardView;

import ir.nortetec.ecareapp.R;

public class SimSaveActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which later serves as the already-unbound check.
   */
  public SimSaveActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  public View toolbarBackView;

  public View changeAclView;

  public View rulesView;

  public SimSaveActivity_ViewBinding(final SimSaveActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and castView throws if the view
    // is not of the field's type.
    target.toolbarTv = Utils.castView(Utils.findRequiredView(source, R.id.toolbar_title_tv, "field 'toolbarTv'"), R.id.toolbar_title_tv, "field 'toolbarTv'", TextView.class);
    target.selectedAclTv = Utils.castView(Utils.findRequiredView(source, R.id.selected_acl_tv_save_sim_activity, "field 'selectedAclTv'"), R.id.selected_acl_tv_save_sim_activity, "field 'selectedAclTv'", TextView.class);
    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.sim_package_rv_save_sim_activity, "field 'recyclerView'"), R.id.sim_package_rv_save_sim_activity, "field 'recyclerView'", RecyclerView.class);
    target.descTv = Utils.castView(Utils.findRequiredView(source, R.id.desc_tv_save_sim_activity, "field 'descTv'"), R.id.desc_tv_save_sim_activity, "field 'descTv'", TextView.class);
    target.aclSwitchRel = Utils.castView(Utils.findRequiredView(source, R.id.acl_switch_rel_save_sim_activity, "field 'aclSwitchRel'"), R.id.acl_switch_rel_save_sim_activity, "field 'aclSwitchRel'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.change_acl_cv, "field 'changeAclCv' and method 'onClick'");
    target.changeAclCv = Utils.castView(view, R.id.change_acl_cv, "field 'changeAclCv'", MaterialCardView.class);
    changeAclView = view;
    // The debouncing listener calls doClick, which passes the clicked view on to the activity's
    // shared handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_back_iv, "method 'onClick'");
    toolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rules_btn_rules_layout, "method 'onClick'");
    rulesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    SimSaveActivity target = this.target;
    // A second call to unbind fails here because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTv = null;
    target.selectedAclTv = null;
    target.recyclerView = null;
    target.descTv = null;
    target.aclSwitchRel = null;
    target.changeAclCv = null;

    // Removing the listeners drops their references to the activity along with the stored views.
    changeAclView.setOnClickListener(null);
    changeAclView = null;
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    rulesView.setOnClickListener(null);
    rulesView = null;
  }
}
