package ir.nortetec.ecareapp.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * ViewPager2 adapter of a tabbed page over a fixed list of page fragments, shown in list order.
 */
public class BillPagerAdapter extends FragmentStateAdapter {

    public List<Fragment> fragments;

    public BillPagerAdapter(FragmentActivity activity, List<Fragment> fragments) {
        super(activity);
        this.fragments = fragments;
    }

    public BillPagerAdapter(FragmentManager fragmentManager, List<Fragment> fragments, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }

    /** The page fragment at position. */
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    /** Drops the pages when the host goes away. */
    public void onDestroy() {
        fragments.clear();
    }
}
