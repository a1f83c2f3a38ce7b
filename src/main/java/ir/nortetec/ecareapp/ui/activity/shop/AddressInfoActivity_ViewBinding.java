/*
 * Wires AddressInfoActivity's views and clicks for ButterKnife, which builds this class when the
 * activity calls ButterKnife.bind with its decor view. The constructor looks up views by id,
 * stores the five fields the activity declares, and routes five clickable views to the activity's
 * onClick. unbind undoes both and is the Unbinder the activity keeps.
 */
package ir.nortetec.ecareapp.ui.activity.shop;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;

public class AddressInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind. A null value marks the bindings as already
   * cleared.
   */
  public AddressInfoActivity target;

  /**
   * Each clickable view is kept only so that unbind can detach its listener.
   */
  public View addNewAddressView;

  public View addAddressButtonView;

  public View backView;

  public View statesView;

  public View cityView;

  public AddressInfoActivity_ViewBinding(final AddressInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the id, so a layout that drops any of these
    // views fails at bind time. The message names the field and method tied to the id.
    view = Utils.findRequiredView(source, R.id.add_new_address_rl_address_info_activity, "field 'addNewAddress' and method 'onClick'");
    target.addNewAddress = Utils.castView(view, R.id.add_new_address_rl_address_info_activity, "field 'addNewAddress'", LinearLayout.class);
    addNewAddressView = view;
    // Each listener passes the tapped view to target.onClick, where the activity switches on the
    // view id. DebouncingOnClickListener is ButterKnife's listener that ignores a repeat click
    // arriving too soon after the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.addressInfoLl = Utils.castView(Utils.findRequiredView(source, R.id.address_info_ll_address_info_activity, "field 'addressInfoLl'"), R.id.address_info_ll_address_info_activity, "field 'addressInfoLl'", LinearLayout.class);
    // These lookups keep no result. They only check that each view exists with the given type, and
    // throw otherwise.
    Utils.castView(Utils.findRequiredView(source, R.id.add_address_hint_rl_address_info_activity, "field 'addAddressHintRl'"), R.id.add_address_hint_rl_address_info_activity, "field 'addAddressHintRl'", RelativeLayout.class);
    Utils.castView(Utils.findRequiredView(source, R.id.recycler_view_address_info_activity, "field 'recyclerView'"), R.id.recycler_view_address_info_activity, "field 'recyclerView'", RecyclerView.class);
    target.title = Utils.castView(Utils.findRequiredView(source, R.id.toolbar_title_tv, "field 'title'"), R.id.toolbar_title_tv, "field 'title'", TextView.class);
    Utils.castView(Utils.findRequiredView(source, R.id.add_address_iv_address_info_activity, "field 'addAddressIv'"), R.id.add_address_iv_address_info_activity, "field 'addAddressIv'", ImageView.class);
    Utils.castView(Utils.findRequiredView(source, R.id.name_et_address_info_activity, "field 'nameEt'"), R.id.name_et_address_info_activity, "field 'nameEt'", EditText.class);
    Utils.castView(Utils.findRequiredView(source, R.id.last_name_et_address_info_activity, "field 'lastName'"), R.id.last_name_et_address_info_activity, "field 'lastName'", EditText.class);
    Utils.castView(Utils.findRequiredView(source, R.id.address_et_address_info_activity, "field 'addressEt'"), R.id.address_et_address_info_activity, "field 'addressEt'", EditText.class);
    Utils.castView(Utils.findRequiredView(source, R.id.paluqe_et_address_info_activity, "field 'pluqeEt'"), R.id.paluqe_et_address_info_activity, "field 'pluqeEt'", EditText.class);
    target.stateTv = Utils.castView(Utils.findRequiredView(source, R.id.state_tv_address_info_activity, "field 'stateTv'"), R.id.state_tv_address_info_activity, "field 'stateTv'", TextView.class);
    target.cityTv = Utils.castView(Utils.findRequiredView(source, R.id.city_tv_address_info_activity, "field 'cityTv'"), R.id.city_tv_address_info_activity, "field 'cityTv'", TextView.class);
    // Same onClick target. The activity has no field for this button, so the view is stored here
    // only for unbind.
    view = Utils.findRequiredView(source, R.id.add_address_btn_address_info_activity, "method 'onClick'");
    addAddressButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_back_iv, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.states_ll_address_info_activity, "method 'onClick'");
    statesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.city_ll_address_info_activity, "method 'onClick'");
    cityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddressInfoActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addNewAddress = null;
    target.addressInfoLl = null;
    target.title = null;
    target.stateTv = null;
    target.cityTv = null;

    // Each anonymous listener holds the activity through target. Clearing the listeners drops that
    // reference from the views.
    addNewAddressView.setOnClickListener(null);
    addNewAddressView = null;
    addAddressButtonView.setOnClickListener(null);
    addAddressButtonView = null;
    backView.setOnClickListener(null);
    backView = null;
    statesView.setOnClickListener(null);
    statesView = null;
    cityView.setOnClickListener(null);
    cityView = null;
  }
}
