/*
 * Builds a two-tab pager of content-service fragments under a toolbar with back and search
 * actions. The fragments go into a ViewPager2 adapter, and TabLayoutMediator labels each tab from
 * a title array at the same index. Back and search share one onClick: back always runs, while
 * search waits on the base class click gate.
 */
package ir.nortetec.ecareapp.ui.activity.services;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.ui.activity.BaseActivity;
import ir.nortetec.ecareapp.ui.adapter.BillPagerAdapter;
import ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.services.ContentBasedServiceCategoriesFragment;
import ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.services.MyActiveContentBasedServiceFragment;

import java.util.ArrayList;

/**
 * The content (VAS) services page of the services tab: the catalogue by category and the line's
 * active services under two tabs, and a search action that opens the category grid.
 */
public class ContentBasedServicesActivity extends BaseActivity implements View.OnClickListener {

    public TabLayout tabLayout;
    public ViewPager2 viewPager;
    public ImageView searchIv;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content_based_services);
        // Runs after setContentView, with the layout in place.
        applyStatusBarColor();
        ((TextView) findViewById(R.id.toolbar_title_tv)).setText(R.string.content_services);
        tabLayout = findViewById(R.id.tab_layout_content_based_services_activity);
        viewPager = findViewById(R.id.view_pager_content_based_services_activity);
        searchIv = findViewById(R.id.extra_option_menu_iv);
        // The toolbar's extra option icon is reused as this page's search button, so it is made
        // visible and given the search image here.
        searchIv.setVisibility(View.VISIBLE);
        searchIv.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_search_grey_24dp));
        searchIv.setOnClickListener(this);
        findViewById(R.id.toolbar_back_iv).setOnClickListener(this);
        // fragments and titles are parallel lists: title i labels fragment i
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new ContentBasedServiceCategoriesFragment());
        fragments.add(new MyActiveContentBasedServiceFragment());
        int[] titles = {R.string.vas_categories_tab, R.string.my_active_vas_packages_tab};
        // Tab 0 is the categories fragment and tab 1 is the active services fragment, matching the
        // order of titles.
        viewPager.setAdapter(new BillPagerAdapter(this, fragments));
        // attach() links the tabs to the pager; the titles array must have at least as many
        // entries as the adapter has pages, or titles[position] throws.
        new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> tab.setText(titles[position])).attach();
    }

    @Override
    public void onClick(View v) {
        // Back skips isClickAllowed, so it works even while other taps are gated.
        if (v.getId() == R.id.toolbar_back_iv) {
            onBackPressed();
        } else if (isClickAllowed()) {
            // Only the search icon reaches this branch, since it and the back arrow are the only
            // views given this listener.
            startActivity(new Intent(this, SearchContentServicesActivity.class));
        }
    }
}
