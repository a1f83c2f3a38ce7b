/*
 * Hosts the charge screen: a two-page ViewPager2 with matching tabs, plus two icons that open the
 * diagram and charge history screens. onCreateView inflates and binds the layout and marks the
 * charge item in MainActivity's bottom menu. onViewCreated builds the pages, links tabs to pages,
 * logs each selected page and picks the starting page from the arguments. onDestroyView removes
 * the page callback registered there.
 */
package ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.charge;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import ir.nortetec.ecareapp.R;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;

import androidx.navigation.Navigation;

import com.google.android.material.tabs.TabLayoutMediator;

import ir.nortetec.ecareapp.ui.activity.DiagramActivity;
import ir.nortetec.ecareapp.ui.activity.HistoryDetailsContainerActivity;
import ir.nortetec.ecareapp.ui.activity.MainActivity;

import java.util.ArrayList;

import ir.nortetec.ecareapp.ui.adapter.BillPagerAdapter;
import ir.nortetec.ecareapp.ui.model.history.HistoryDetailType;
import ir.nortetec.ecareapp.ui.fragment.BaseRoutingFragment;
import ir.nortetec.ecareapp.utils.AnalyticsTracker;

public class ChargeFragment extends BaseRoutingFragment implements View.OnClickListener {

  /**
   * Counted back from the last page when no arguments are given. With two pages, 2 - 1 - 0 = 1, so
   * the charge remains page opens without a scroll animation.
   */
  public static final int DEFAULT_TAB;
  public String openFragmentType;
  @BindView(R.id.tab_layout_charge_fragment)
  public TabLayout tabLayout;
  @BindView(R.id.view_pager_charge_fragment)
  public ViewPager2 viewPager;
  public String tag = ChargeFragment.class.getName();
  /**
   * Kept as a field so onDestroyView can unregister the same callback instance.
   */
  public ViewPager2.OnPageChangeCallback pageChangeListener;

  static {
    DEFAULT_TAB = 0;
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    ArrayList<Fragment> fragmentArrayList = new ArrayList<>();
    fragmentArrayList.add(new UmbrellaFragment());
    fragmentArrayList.add(new ChargeRemainsFragment());
    // The mediator matches titles to pages by index, so this list must keep the same order and
    // size as fragmentArrayList.
    ArrayList<String> tabItemsList = new ArrayList<>();
    tabItemsList.add(getString(ir.nortetec.ecareapp.R.string.umbrella_tab));
    tabItemsList.add(getString(ir.nortetec.ecareapp.R.string.charge_remains_tab));
    int maxCache = 1;
    BillPagerAdapter billPagerAdapter = new BillPagerAdapter(getActivity(), fragmentArrayList);
    viewPager.setAdapter(billPagerAdapter);
    // A limit of 1 keeps one page on each side of the current one alive, so with two pages both
    // stay created while either is shown.
    viewPager.setOffscreenPageLimit(maxCache);
    pageChangeListener = new ViewPager2.OnPageChangeCallback() {
      @Override
      public void onPageSelected(int position) {
        // A page that is left takes the keyboard of its number field with it.
        if (getView() != null) hideKeyboard(requireContext(), getView());
        // Logs the page's class name, for example ChargeRemainsFragment when position is 1.
        AnalyticsTracker.logScreenView(fragmentArrayList.get(position).getClass().getSimpleName());
      }
    };
    viewPager.registerOnPageChangeCallback(pageChangeListener);
    TabLayoutMediator mediator =
        new TabLayoutMediator(
            tabLayout,
            viewPager,
            (tab, position) -> tab.setText(tabItemsList.get(position))
        );
    // attach creates one tab per adapter item and keeps tab selection and page selection in step.
    mediator.attach();
    Bundle bundle = getArguments();
    if (bundle != null) {
      // toString is called directly on the stored value, so when arguments exist they are expected
      // to carry this key.
      openFragmentType = bundle.getSerializable("open_other_fragments_in_charge").toString();
      switch (openFragmentType) {
        case "open_umbrella_fragment":
          // post runs the change from the view's message queue after onViewCreated returns, once
          // the adapter and tabs are in place. Unlike the no-arguments path, this one animates the
          // scroll.
          viewPager.post(() -> viewPager.setCurrentItem(0));
          break;
        case "open_charge_reports_fragment":
          viewPager.post(() -> viewPager.setCurrentItem(1));
          break;
      }
    } else {
      // DefaultTabRunnable is posted only when the fragment has no arguments.
      // the charge remains page (the last one) opens first
      viewPager.post(() -> viewPager.setCurrentItem(fragmentArrayList.size() - 1 - DEFAULT_TAB, false));
    }
  }

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Two screen views are logged on each creation, one under the class name and one under a short
    // name. onResume logs another each time the fragment resumes.
    AnalyticsTracker.logScreenView("ChargeFragment");
    AnalyticsTracker.logScreenView("charge");
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    LayoutInflater nInflater = LayoutInflater.from(inflater.getContext());
    View view = nInflater.inflate(ir.nortetec.ecareapp.R.layout.charge_fragment, container, false);
    ButterKnife.bind(this, view);
    // the charge tab is the selected one
    MainActivity activity = (MainActivity) getActivity();
    // getActivity is cast to MainActivity just above, so hosting this fragment in any other
    // activity throws there.
    activity.setSelectedMenuIcon(activity.bottomNavigationView.getMenu().findItem(R.id.charge_fragment));
    MainActivity.updateMenuIcons(activity, activity.items, R.id.charge_fragment);
    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    if (viewPager != null) {
      // unregister the page change callback
      viewPager.unregisterOnPageChangeCallback(pageChangeListener);
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    AnalyticsTracker.logScreenView("charge", ChargeFragment.class.getSimpleName());
  }

  @OnClick
  @Override
  public void onClick(View v) {
    // Clicks go through only when the inherited isClickAllowed check passes. The two ids are the
    // icons that the view binding routes to this method.
    if (isClickAllowed()) {
      switch (v.getId()) {
        case ir.nortetec.ecareapp.R.id.dialgram_iv_charge_fragment:
          Intent intent = new Intent(getActivity(), DiagramActivity.class);
          intent.putExtra("FRAGMENT", "CHARGE");
          startActivity(intent);
          break;
        case ir.nortetec.ecareapp.R.id.charge_details_iv_charge_fragment:
          AnalyticsTracker.logEvent("charge_details");
          AnalyticsTracker.logScreenView("ChargeHistoryDetails");
          AnalyticsTracker.logScreenView("charge_history_detail");
          Intent openChargeHistoryDetailsIntent = new Intent(getContext(), HistoryDetailsContainerActivity.class);
          openChargeHistoryDetailsIntent.putExtra(
              "history_detail_type",
              HistoryDetailType.CHARGE
          );
          startActivity(openChargeHistoryDetailsIntent);
          break;
      }
    }
  }

  @Override
  public void navigateHome() {
    // getView must be non-null here, so this works only while the fragment's view exists.
    Navigation.findNavController(getView()).navigate(ir.nortetec.ecareapp.R.id.home_fragment, null, null);
  }
}
