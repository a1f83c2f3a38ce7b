/*
 * Lists the service wage codes given to the fragment in a RecyclerView. onCreateView logs a click
 * event, inflates the layout and binds the view. onViewCreated copies wageCodes into a new adapter
 * and attaches a vertical layout manager.
 */
package ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.bill.details;

import ir.nortetec.ecareapp.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ir.nortetec.ecareapp.data.ClickTracker;
import ir.nortetec.ecareapp.data.model.config.ConfigResult;
import ir.nortetec.ecareapp.ui.adapter.bills_adapters.BillsCodesAndServicesCostsAdapter;

import java.util.ArrayList;
import java.util.List;

import ir.nortetec.ecareapp.utils.AnalyticsTracker;

public class BillsServiceFeesFragment extends Fragment {

  /**
   * Starts empty, so onViewCreated still builds an empty adapter when no codes are set. The caller
   * replaces it before the view is created and must not set it to null, since copying a null list
   * throws.
   */
  public List<ConfigResult.Result.Data.CostCodes.WageCodes> wageCodes = new ArrayList<>();

  @BindView(R.id.recyclerview_bills_service_fees_fragment)
  public RecyclerView recyclerView;

  @Override
  public View onCreateView(
      LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    AnalyticsTracker.logClick(
        new ClickTracker(
            "bills_service_fees", BillsServiceFeesFragment.class.getSimpleName()));
    LayoutInflater nInflater = LayoutInflater.from(inflater.getContext());
    View view =
        nInflater.inflate(ir.nortetec.ecareapp.R.layout.fragment_bills_service_fees, container, false);
    ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    // The copy keeps later additions to or removals from wageCodes out of the adapter's list.
    ArrayList<ConfigResult.Result.Data.CostCodes.WageCodes> list = new ArrayList<>(wageCodes);
    BillsCodesAndServicesCostsAdapter wageCodesAndServicesCostsAdapter =
        new BillsCodesAndServicesCostsAdapter(list);
    recyclerView.setAdapter(wageCodesAndServicesCostsAdapter);
    // tell the adapter's observers that the data set changed
    wageCodesAndServicesCostsAdapter.notifyDataSetChanged();
    // Without a layout manager the RecyclerView lays out no items, so this call is required even
    // though it comes after setAdapter.
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
  }
}
