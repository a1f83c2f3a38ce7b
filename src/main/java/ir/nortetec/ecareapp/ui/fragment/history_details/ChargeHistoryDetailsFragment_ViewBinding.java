/*
 * Fills the four view fields of a ChargeHistoryDetailsFragment from an inflated view and clears
 * them again. The constructor resolves each id as a required view, casts it to the field's type
 * and writes it onto the fragment. unbind drops the fragment reference and nulls every field. It
 * throws if it is called a second time.
 */
package ir.nortetec.ecareapp.ui.fragment.history_details;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.github.ybq.android.spinkit.SpinKitView;

import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;

public class ChargeHistoryDetailsFragment_ViewBinding implements Unbinder {
  public ChargeHistoryDetailsFragment target;

  /**
   * target is stored before any lookup, so a lookup that throws leaves a binding that already
   * references the fragment.
   */
  public ChargeHistoryDetailsFragment_ViewBinding(ChargeHistoryDetailsFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view has another type, and the
    // quoted field name appears in the message.
    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.rv_charge_history_details_fragment, "field 'recyclerView'"), R.id.rv_charge_history_details_fragment, "field 'recyclerView'", RecyclerView.class);
    target.loading = Utils.castView(Utils.findRequiredView(source, R.id.loading_sv_charge_history_details_fragment, "field 'loading'"), R.id.loading_sv_charge_history_details_fragment, "field 'loading'", SpinKitView.class);
    target.emptyIv = Utils.castView(Utils.findRequiredView(source, R.id.empty_box_iv_charge_history_activity, "field 'emptyIv'"), R.id.empty_box_iv_charge_history_activity, "field 'emptyIv'", ImageView.class);
    target.noItemTv = Utils.castView(Utils.findRequiredView(source, R.id.not_found_tv_charge_history_activity, "field 'noItemTv'"), R.id.not_found_tv_charge_history_activity, "field 'noItemTv'", TextView.class);
  }

  @Override
  public void unbind() {
    ChargeHistoryDetailsFragment target = this.target;
    // The first unbind nulls target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's four view fields are null, so an observer callback arriving later
    // would find no views.
    target.recyclerView = null;
    target.loading = null;
    target.emptyIv = null;
    target.noItemTv = null;
  }
}
