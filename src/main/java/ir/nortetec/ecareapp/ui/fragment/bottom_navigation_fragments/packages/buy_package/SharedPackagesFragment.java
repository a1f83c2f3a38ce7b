/*
 * A fragment that inflates the shared-package layout, binds its recycler view through ButterKnife
 * and gives that list a vertical linear layout. onResult does nothing. onDestroy records a
 * "shared_packages" analytics event.
 */
package ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.packages.buy_package;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ir.nortetec.ecareapp.R;

import java.util.ArrayList;

import ir.nortetec.ecareapp.ui.listener.Callback;
import ir.nortetec.ecareapp.utils.AnalyticsTracker;

public class SharedPackagesFragment extends Fragment implements Callback {
  @BindView(R.id.shared_package_rv_shared_packages_fragment)
  public RecyclerView sharedPackageRv;

  @Override
  public void onViewCreated(View rootView, Bundle savedInstanceState) {
    // onCreateView binds sharedPackageRv before this runs, so the field is non-null here.
    this.sharedPackageRv.setLayoutManager(new LinearLayoutManager(this.getContext()));
    ArrayList temp = new ArrayList();
    temp.add("1 Gig");
    temp.add("2 Gig");
    temp.add("500 Meg");
    temp.add("10 Gig");
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View inflate = inflater.inflate(R.layout.fragment_shared_package, container, false);
    // This changes the host activity's whole window, not just this fragment: it pans instead of
    // resizing when the soft keyboard appears.
    getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    // Binding must happen before the view is returned so that onViewCreated sees the field set.
    ButterKnife.bind(this, inflate);
    return inflate;
  }

  @Override
  public void onResult(Object data) {

  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // This is logged once, when this fragment instance is destroyed, not each time its view is
    // torn down.
    AnalyticsTracker.logEvent("shared_packages");
  }
}
