/*
 * Fills the three view fields of a BillHistoryDetailsFragment from an inflated view and clears
 * them again. The constructor looks up each id as a required view and casts it to the field's
 * type. unbind releases the fragment and nulls every field, and it can succeed only once per
 * binding.
 */
package ir.nortetec.ecareapp.ui.fragment.history_details;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.github.ybq.android.spinkit.SpinKitView;

import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;

public class BillHistoryDetailsFragment_ViewBinding implements Unbinder {
  public BillHistoryDetailsFragment target;

  public BillHistoryDetailsFragment_ViewBinding(BillHistoryDetailsFragment target, View source) {
    this.target = target;

    // findRequiredView fails if the id is missing from source, and castView fails on a wrong type;
    // the quoted field name goes into those error messages.
    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.rv_bill_history_details_fragment, "field 'recyclerView'"), R.id.rv_bill_history_details_fragment, "field 'recyclerView'", RecyclerView.class);
    target.loading = Utils.castView(Utils.findRequiredView(source, R.id.loading_sv_bill_history_details_fragment, "field 'loading'"), R.id.loading_sv_bill_history_details_fragment, "field 'loading'", SpinKitView.class);
    target.emptyResultLL = Utils.castView(Utils.findRequiredView(source, R.id.empty_result_ll_bill_history_details_fragment, "field 'emptyResultLL'"), R.id.empty_result_ll_bill_history_details_fragment, "field 'emptyResultLL'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BillHistoryDetailsFragment target = this.target;
    // The first call sets target to null, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled on the fragment itself, so after this any code that touches
    // recyclerView, loading or emptyResultLL, such as showList, meets null.
    target.recyclerView = null;
    target.loading = null;
    target.emptyResultLL = null;
  }
}
