/*
 * Shows a full-page sheet with three tabs of bill cost codes taken from the app's config.
 * onCreateView inflates the layout and binds the views. onViewCreated then builds the three pages
 * when config data exists, links tab titles to the pager, opens the third tab, and passes each
 * page its code list. onDestroyView clears the pager's pages before unbinding the views. The close
 * icon and the sheet's transparent background both hand the click to the base class, and every
 * click is logged first.
 */
package ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.bill;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import ir.nortetec.ecareapp.MciApp;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.ClickTracker;
import ir.nortetec.ecareapp.data.model.config.ConfigResult;
import ir.nortetec.ecareapp.ui.fragment.BaseFullBottomSheetStyleFragment;
import ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.bill.details.BillsPackagesCostsFragment;
import ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.bill.details.BillsServiceFeesFragment;
import ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.bill.details.BillsVipServiceCodesAndCostsFragment;

import java.util.ArrayList;

import ir.nortetec.ecareapp.utils.AnalyticsTracker;
import ir.nortetec.ecareapp.ui.adapter.BillPagerAdapter;
import ir.nortetec.ecareapp.ui.fragment.GlobalLayoutListener;

public class BillsCodesAndServiceCostsFragmentContainer extends BaseFullBottomSheetStyleFragment {

    /**
     * Passed to click logging as the screen name for every click on this sheet.
     */
    public static String TAG = BillsCodesAndServiceCostsFragmentContainer.class.getSimpleName();

    @BindView(R.id.tab_layout_bills_codes_and_service_fragments)
    public TabLayout tabLayout;
    @BindView(R.id.view_pager_bills_and_codes_service_fragment)
    public ViewPager2 viewPager;
    public Unbinder unbinder;
    public BillPagerAdapter pagerAdapter;
    /**
     * The pages handed to the pager adapter. It is filled in onViewCreated, so it is empty until
     * then.
     */
    public ArrayList<Fragment> fragments = new ArrayList<>();
    public ConfigResult.Result.Data configData;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = LayoutInflater.from(inflater.getContext()).inflate(R.layout.fragment_bills_codes_and_service_costs, container, false);
        unbinder = ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(this, view));
        // The config is read from the app singleton. When its data is null, no pages are added, so
        // the adapter gets an empty list while the titles still hold three entries, and the
        // assignment of code lists below is skipped.
        configData = MciApp.instance.getConfigResult().getResult().getData();
        if (configData != null) {
            this.fragments.add(new BillsPackagesCostsFragment());
            this.fragments.add(new BillsVipServiceCodesAndCostsFragment());
            this.fragments.add(new BillsServiceFeesFragment());
        }
        // Titles must keep the same order as the pages added above: position 0 is packages, 1 is
        // VIP services and 2 is service fees. The mediator looks each title up by that position.
        ArrayList<String> titles = new ArrayList<>();
        titles.add(getActivity().getString(R.string.packages));
        titles.add(getActivity().getString(R.string.vip_service_tab));
        titles.add(getActivity().getString(R.string.service_fees_tab));

        pagerAdapter = new BillPagerAdapter(getActivity(), fragments);
        viewPager.setAdapter(pagerAdapter);
        BillPagerAdapter finalPagerAdapter = pagerAdapter;
        // attach must come after setAdapter, because TabLayoutMediator throws
        // IllegalStateException when the pager has no adapter. The callback gives each tab its
        // title by position.
        new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> tab.setText(titles.get(position))).attach();
        // Opens on index 2, the service fees tab, rather than the first tab.
        viewPager.setCurrentItem(2);

        // Each cast names the class added at that index above, so the two must change together. If
        // pages are reordered, a cast throws ClassCastException.
        if (configData != null) {
            ((BillsPackagesCostsFragment) finalPagerAdapter.getItem(0)).packageWageCodes = configData.getCostCodes().getPackageWageCodes();
            ((BillsVipServiceCodesAndCostsFragment) finalPagerAdapter.getItem(1)).specialWageCodes = configData.getCostCodes().getSpecialWageCodes();

            ((BillsServiceFeesFragment) finalPagerAdapter.getItem(2)).wageCodes = configData.getCostCodes().getWageCodes();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The unbinder is set only in onCreateView, so a view that was never created skips both
        // teardown steps.
        if (unbinder != null) {
            // Removes the pager's fragments before the views are unbound
            pagerAdapter.onDestroy();
            // Nulls tabLayout and viewPager, so nothing may touch them after this point.
            unbinder.unbind();
        }
    }

    @OnClick({R.id.close_iv_bills_codes_and_service_costs_fragment_container})
    @Override
    public void onClick(View v) {
        // Every click is logged with the view's resource entry name, whichever ID it has.
        AnalyticsTracker.logClick(new ClickTracker(v.getResources().getResourceEntryName(v.getId()), TAG));
        // The two IDs fall through to the same call. A click on any other ID is only logged.
        switch (v.getId()) {
            case R.id.close_iv_bills_codes_and_service_costs_fragment_container:
            case R.id.transparent_background_all_full_bottom_sheet_style_fragments:
                super.onClick(v);
        }
    }
}
