/*
 * Shows the special wage codes set on the fragment as a vertical RecyclerView list. onCreateView
 * inflates and binds the layout before logging a click event. onViewCreated wraps a copy of
 * specialWageCodes in the adapter. The steps match the other cost-code list fragments; only the
 * code type and the layout differ.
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
import ir.nortetec.ecareapp.ui.adapter.bills_adapters.BillsVipServiceCodesAndCostsAdapter;

import java.util.ArrayList;
import java.util.List;

import ir.nortetec.ecareapp.utils.AnalyticsTracker;

public class BillsVipServiceCodesAndCostsFragment extends Fragment {

  /**
   * Defaults to an empty list, which yields an empty adapter. Assign the codes before the view is
   * created, and never assign null, because the copy in onViewCreated would throw.
   */
  public List<ConfigResult.Result.Data.CostCodes.SpecialWageCodes> specialWageCodes =
      new ArrayList<>();

  @BindView(R.id.recyclerview_vip_service_codes_and_costs_fragment)
  public RecyclerView recyclerView;

  @Override
  public View onCreateView(
      LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    LayoutInflater nInflater = LayoutInflater.from(inflater.getContext());
    View view =
        nInflater.inflate(
            ir.nortetec.ecareapp.R.layout.fragment_vip_service_codes_and_costs, container, false);
    ButterKnife.bind(this, view);
    AnalyticsTracker.logClick(
        new ClickTracker(
            "vip_service_codes_and_costs", BillsVipServiceCodesAndCostsFragment.class.getSimpleName()));
    return view;
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    ArrayList<ConfigResult.Result.Data.CostCodes.SpecialWageCodes> list =
        new ArrayList<>(specialWageCodes);
    BillsVipServiceCodesAndCostsAdapter vipServiceCodesAndCostsAdapter =
        new BillsVipServiceCodesAndCostsAdapter(list);
    recyclerView.setAdapter(vipServiceCodesAndCostsAdapter);
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
  }
}
