/*
 * Hands ViewPager2 the caller's fragments by position, with the page count equal to the list size.
 * Page state is tied to the given fragment manager and lifecycle.
 */
package ir.nortetec.ecareapp.ui.adapter.packages;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * Pages of the active packages screen: one fragment of the given list per tab.
 */
public class PackagesPagerAdapter extends FragmentStateAdapter {

    public final List<Fragment> fragments;

    public PackagesPagerAdapter(FragmentManager fragmentManager, List<Fragment> fragments, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the stored instance at that position, not a newly built fragment.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
