/*
 * Binds BuySimCardActivity's views and clicks for ButterKnife. The constructor looks up nine views
 * by id into the activity's fields. It routes four views to the activity's onClick, and the search
 * button is both a field and one of those four. unbind clears the fields and detaches the
 * listeners.
 */
package ir.nortetec.ecareapp.ui.activity.shop;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.ui.widgets.LoadingButton;

public class BuySimCardActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind. A null value marks the bindings as cleared.
   */
  public BuySimCardActivity target;

  /**
   * Each clickable view is kept only so that unbind can detach its listener.
   */
  public View searchButtonView;

  public View backView;

  public View numbersView;

  public View preCodeView;

  public BuySimCardActivity_ViewBinding(final BuySimCardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the id, and castView throws if the view is not
    // of the given class. So every field is non-null once construction finishes.
    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.sim_card_info_buy_sim_card_activity, "field 'recyclerView'"), R.id.sim_card_info_buy_sim_card_activity, "field 'recyclerView'", RecyclerView.class);
    target.preCodeTv = Utils.castView(Utils.findRequiredView(source, R.id.pre_code_tv_buy_sim_card_activity, "field 'preCodeTv'"), R.id.pre_code_tv_buy_sim_card_activity, "field 'preCodeTv'", TextView.class);
    target.startNumberTv = Utils.castView(Utils.findRequiredView(source, R.id.number_tv_buy_sim_card_activity, "field 'startNumberTv'"), R.id.number_tv_buy_sim_card_activity, "field 'startNumberTv'", TextView.class);
    target.titleTv = Utils.castView(Utils.findRequiredView(source, R.id.title_tv_buy_sim_card_activity, "field 'titleTv'"), R.id.title_tv_buy_sim_card_activity, "field 'titleTv'", TextView.class);
    target.captchaIv = Utils.castView(Utils.findRequiredView(source, R.id.captcha_buy_sim_card_activity, "field 'captchaIv'"), R.id.captcha_buy_sim_card_activity, "field 'captchaIv'", ImageView.class);
    target.editText = Utils.castView(Utils.findRequiredView(source, R.id.captcha_et_buy_sim_card_activity, "field 'editText'"), R.id.captcha_et_buy_sim_card_activity, "field 'editText'", EditText.class);
    // One lookup serves both the loadingButton field and its click listener. It is cast to
    // LoadingButton, the type the activity calls startLoading and stopLoading on.
    view = Utils.findRequiredView(source, R.id.search_sims_btn_buy_sim_activity, "field 'loadingButton' and method 'onClick'");
    target.loadingButton = Utils.castView(view, R.id.search_sims_btn_buy_sim_activity, "field 'loadingButton'", LoadingButton.class);
    searchButtonView = view;
    // The listener passes the tapped view to target.onClick, where the activity switches on its
    // id. DebouncingOnClickListener is ButterKnife's listener that ignores a repeat click arriving
    // too soon.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.simAmount = Utils.castView(Utils.findRequiredView(source, R.id.sim_amount_buy_sim_card_activity, "field 'simAmount'"), R.id.sim_amount_buy_sim_card_activity, "field 'simAmount'", TextView.class);
    target.moreDetails = Utils.castView(Utils.findRequiredView(source, R.id.details_tv_buy_sim_card_activity, "field 'moreDetails'"), R.id.details_tv_buy_sim_card_activity, "field 'moreDetails'", TextView.class);
    // The back, number and prefix rows have no field in the activity. Only their click listeners
    // are set.
    view = Utils.findRequiredView(source, R.id.back_rl_buy_sim_card_activity, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.numbers_ll_buy_sim_card_activity, "method 'onClick'");
    numbersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pre_code_ll_buy_sim_card_activity, "method 'onClick'");
    preCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BuySimCardActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.preCodeTv = null;
    target.startNumberTv = null;
    target.titleTv = null;
    target.captchaIv = null;
    target.editText = null;
    target.loadingButton = null;
    target.simAmount = null;
    target.moreDetails = null;

    // Each anonymous listener holds the activity through target. Detaching the listeners drops
    // that reference from the views.
    searchButtonView.setOnClickListener(null);
    searchButtonView = null;
    backView.setOnClickListener(null);
    backView = null;
    numbersView.setOnClickListener(null);
    numbersView = null;
    preCodeView.setOnClickListener(null);
    preCodeView = null;
  }
}
