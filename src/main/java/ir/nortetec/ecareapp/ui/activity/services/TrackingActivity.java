/*
 * Shows a screen with two pages, a results page and a submit page. Each page is a fragment in a
 * ViewPager2 with one tab per page. onCreate binds the views, fills a page list and a title list
 * in matching order, and hands the pages to the adapter. A TabLayoutMediator then takes each tab's
 * title by position. The toolbar back button goes through onBackPressed like the system back, and
 * onDestroy unbinds the views.
 */
package ir.nortetec.ecareapp.ui.activity.services;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.ui.activity.BaseActivity;

import java.util.ArrayList;

import ir.nortetec.ecareapp.ui.adapter.BillPagerAdapter;

public class TrackingActivity extends BaseActivity implements View.OnClickListener {

    public static final int ZERO = 0;
    public Unbinder unbinder;

    @BindView(R.id.tab_layout_tracking_activity)
    public TabLayout tabLayout;
    @BindView(R.id.view_pager_tracking_activity)
    public ViewPager2 viewPager;
    @BindView(R.id.toolbar_title_tv)
    public TextView toolbarTitle;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    @OnClick({R.id.toolbar_back_iv})
    public void onClick(View v) {
        // Only the toolbar back view is wired to this listener, through the view binding's
        // debounced click listener.
        switch (v.getId()) {
            case R.id.toolbar_back_iv:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tracking);
        unbinder = ButterKnife.bind(this, getWindow().getDecorView());
        toolbarTitle.setText(getString(R.string.tracking));
        applyStatusBarColor();
        tabLayout.setVisibility(View.VISIBLE);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        ArrayList<Fragment> fragments = new ArrayList<>();
        ArrayList<String> names = new ArrayList<>();
        // The two lists are read by position, so page i gets title i; both lists must grow
        // together and in the same order.
        fragments.add(new TrackingResultFragment());
        fragments.add(new PhoneSubmitFragment());
        names.add(getString(R.string.see_tracking_result));
        names.add(getString(R.string.submit_imei));

        BillPagerAdapter adapter = new BillPagerAdapter(
                this,
                fragments
        );

        if (viewPager != null) {
            viewPager.setAdapter(adapter);
            // With saving turned off, the pager's own state, such as the current page, is not
            // restored after the activity is recreated.
            viewPager.setSaveEnabled(false);
        }

        if (viewPager != null) {
            new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> tab.setText(names.get(position))).attach();
            // Posted, so it runs on a later pass of the main loop, after onCreate has returned:
            // both pages are kept, so the results page hears of a new submission.
            viewPager.post(() -> viewPager.setOffscreenPageLimit(fragments.size()));
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
