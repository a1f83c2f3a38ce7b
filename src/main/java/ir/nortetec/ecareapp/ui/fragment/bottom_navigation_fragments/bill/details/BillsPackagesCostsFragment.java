/*
 * Shows the package wage codes handed to the fragment as a vertical list. The caller fills
 * packageWageCodes; onCreateView then logs a click event, inflates the layout and binds the
 * RecyclerView. onViewCreated passes a copy of the codes to the adapter. The Unbinder kept from
 * binding is released in onDestroyView, which clears the bound view.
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
import butterknife.Unbinder;

import ir.nortetec.ecareapp.data.ClickTracker;
import ir.nortetec.ecareapp.data.model.config.ConfigResult;
import ir.nortetec.ecareapp.ui.adapter.bills_adapters.BillsPackagesCostsAdapter;

import java.util.ArrayList;
import java.util.List;

import ir.nortetec.ecareapp.utils.AnalyticsTracker;

public class BillsPackagesCostsFragment extends Fragment {

  public static final String TAG = BillsPackagesCostsFragment.class.getSimpleName();
  /**
   * Must be set by whoever creates the fragment before its view is built; if it is left null, the
   * RecyclerView gets no adapter at all.
   */
  public List<ConfigResult.Result.Data.CostCodes.PackageWageCodes> packageWageCodes;

  public Unbinder unbinder;

  @BindView(R.id.recyclerview_bills_packages_costs_fragment)
  public RecyclerView recyclerView;

  @Override
  public View onCreateView(
      LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    AnalyticsTracker.logClick(
        new ClickTracker(
            "bills_packages_costs",
            TAG
        ));
    LayoutInflater nInflater = LayoutInflater.from(inflater.getContext());
    View view =
        nInflater.inflate(ir.nortetec.ecareapp.R.layout.fragment_bills_packages_costs, container, false);
    // The returned Unbinder is kept so onDestroyView can clear recyclerView later.
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    if (packageWageCodes != null) {
      ArrayList<ConfigResult.Result.Data.CostCodes.PackageWageCodes> list =
          new ArrayList<>(packageWageCodes);
      BillsPackagesCostsAdapter billsDataAndArbitrationCostsAdapter =
          new BillsPackagesCostsAdapter(list);
      recyclerView.setAdapter(billsDataAndArbitrationCostsAdapter);
      recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // unbinder is still null if onCreateView never ran, so the check keeps this call from
    // throwing.
    if (unbinder != null) {
      unbinder.unbind();
    }
  }

  @Override
  public void onResume() {
    super.onResume();
  }
}
