/*
 * Shows a screen with two swipeable tabs, a calls page and an internet page, under a titled
 * toolbar. onCreate builds the fragment list and a matching title list in the same order.
 * BillPagerAdapter feeds the fragments to the ViewPager2, and TabLayoutMediator names each tab
 * from the titles by position. The back button is the only click handled.
 */
package ir.nortetec.ecareapp.ui.activity.services;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;

import ir.nortetec.ecareapp.R;
import com.google.android.material.tabs.TabLayoutMediator;
import ir.nortetec.ecareapp.data.ClickTracker;
import ir.nortetec.ecareapp.ui.activity.BaseActivity;
import ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.home.firoozehi_orbit_usages.FiroozehiNetFragment;
import ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.home.firoozehi_orbit_usages.FiroozeiCallsFragment;

import java.util.ArrayList;

import ir.nortetec.ecareapp.utils.AnalyticsTracker;
import ir.nortetec.ecareapp.ui.adapter.BillPagerAdapter;

public class FiroozehiOrbitActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The full class name, unlike the simple name used in click logging.
     */
    public static final String TAG = FiroozehiOrbitActivity.class.getName();


    @BindView(R.id.tab_layout_firoozehi_orbit_activity)
    public TabLayout tabLayout;
    @BindView(R.id.view_pager_firoozei_orbit_activity)
    public ViewPager2 viewPager;
    /**
     * Full-page container over the tabs; hideFrameLayout hides it.
     */
    @BindView(R.id.container_full_page)
    public FrameLayout frameLayout;
    @BindView(R.id.toolbar_title_tv)
    public TextView toolbarTitle;

    /**
     * Hides the full-page container; nothing in this class calls it.
     */
    public void hideFrameLayout() {
        frameLayout.setVisibility(View.GONE);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_firoozehi_orbit);
        applyStatusBarColor();
        ButterKnife.bind(this, getWindow().getDecorView());
        toolbarTitle.setText(getString(R.string.firoozei_orbit));
        final ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new FiroozeiCallsFragment());
        fragments.add(new FiroozehiNetFragment());

        final ArrayList<String> titles = new ArrayList<>();
        titles.add(getString(R.string.conversation));
        titles.add(getString(R.string.internet_tab));

        final BillPagerAdapter billPagerAdapter = new BillPagerAdapter(this, fragments);
        viewPager.setAdapter(billPagerAdapter);
        // Each tab's title is looked up by pager position, so the two lists must keep the same
        // order and size.
        new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> tab.setText(titles.get(position)))
                .attach();
        // Posted so the first tab is selected, without animation, after the pager has laid out.
        viewPager.post(() -> viewPager.setCurrentItem(0, false));
    }

    @OnClick({R.id.toolbar_back_iv})
    @Override
    public void onClick(View v) {
        AnalyticsTracker.logClick(new ClickTracker(v.getResources().getResourceName(v.getId()), FiroozehiOrbitActivity.class.getSimpleName()));
        switch (v.getId()) {
            case R.id.toolbar_back_iv:
                onBackPressed();
                break;
        }
    }
}
