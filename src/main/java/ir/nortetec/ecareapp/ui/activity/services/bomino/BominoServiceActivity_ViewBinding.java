/*
 * Binds a BominoServiceActivity to its inflated layout. The constructor looks up each required
 * view by id, casts it into the activity's field, and attaches click handlers that all forward to
 * the activity's single onClick. The four clickable views are kept in fields here only so that
 * unbind can detach their listeners later. Binding happens once in the constructor, and unbind may
 * run at most once after it; a second call throws.
 */
package ir.nortetec.ecareapp.ui.activity.services.bomino;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;

public class BominoServiceActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding fills. unbind sets it to null, and that is how a repeated
   * unbind is detected.
   */
  public BominoServiceActivity target;

  public View viewAddChild;

  public View viewNavToPassActions;

  public View viewRules;

  public View viewBack;

  public BominoServiceActivity_ViewBinding(final BominoServiceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field, when source lacks the id. castView throws when
    // the view has another type. Either way, a layout mismatch surfaces at bind time rather than
    // at first use.
    target.toolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar_title_tv, "field 'toolbar'"), R.id.toolbar_title_tv, "field 'toolbar'", TextView.class);
    target.passManagerCv = Utils.castView(Utils.findRequiredView(source, R.id.pass_manager_cv, "field 'passManagerCv'"), R.id.pass_manager_cv, "field 'passManagerCv'", MaterialCardView.class);
    target.titleBarLin = Utils.castView(Utils.findRequiredView(source, R.id.title_bar_lin_bomino_activity, "field 'titleBarLin'"), R.id.title_bar_lin_bomino_activity, "field 'titleBarLin'", LinearLayout.class);
    target.childRv = Utils.castView(Utils.findRequiredView(source, R.id.child_rv_bomino_activity, "field 'childRv'"), R.id.child_rv_bomino_activity, "field 'childRv'", RecyclerView.class);
    target.noChildTv = Utils.castView(Utils.findRequiredView(source, R.id.no_child_tv, "field 'noChildTv'"), R.id.no_child_tv, "field 'noChildTv'", TextView.class);
    target.isNotParentTv = Utils.castView(Utils.findRequiredView(source, R.id.is_not_parent_tv, "field 'isNotParentTv'"), R.id.is_not_parent_tv, "field 'isNotParentTv'", TextView.class);
    // The add-child button is both a field and a click target, so one lookup serves both. The
    // other three click targets are not stored on the activity, only here.
    view = Utils.findRequiredView(source, R.id.add_new_child_btn_bomino_activity, "field 'addChildBtn' and method 'onClick'");
    target.addChildBtn = Utils.castView(view, R.id.add_new_child_btn_bomino_activity, "field 'addChildBtn'", MaterialButton.class);
    viewAddChild = view;
    // DebouncingOnClickListener suppresses rapid repeat taps before calling doClick. Every handler
    // passes the tapped view, so the activity's onClick can tell the four targets apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rules_btn_rules_layout, "method 'onClick'");
    viewRules = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_back_iv, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_nav_to_pass_actions, "method 'onClick'");
    viewNavToPassActions = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    BominoServiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so the guard above trips on any later call, even if a step
    // below throws.
    this.target = null;

    target.toolbar = null;
    target.passManagerCv = null;
    target.titleBarLin = null;
    target.childRv = null;
    target.noChildTv = null;
    target.isNotParentTv = null;
    target.addChildBtn = null;

    // Each anonymous handler captured target, so removing the listeners stops the views from
    // holding the activity after unbind.
    viewAddChild.setOnClickListener(null);
    viewAddChild = null;
    viewRules.setOnClickListener(null);
    viewRules = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewNavToPassActions.setOnClickListener(null);
    viewNavToPassActions = null;
  }
}
