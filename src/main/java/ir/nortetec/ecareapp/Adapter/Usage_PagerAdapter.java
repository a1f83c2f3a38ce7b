package ir.nortetec.ecareapp.Adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import ir.nortetec.ecareapp.Fragments.SliderFragment.CallUsageFragment;
import ir.nortetec.ecareapp.Fragments.SliderFragment.ClubScoreFragment;
import ir.nortetec.ecareapp.Fragments.SliderFragment.NotrinoUsageFragment;
import ir.nortetec.ecareapp.Fragments.SliderFragment.SmsUsageFragment;

/**
 * The four slides of the main page's header: club score, internet usage (the page it opens on),
 * call usage and SMS usage.
 */
public class Usage_PagerAdapter extends FragmentPagerAdapter {

    /**
     * FragmentPagerAdapter keeps the fragments it has created in the manager, so getItem runs only
     * the first time a position is needed.
     */
    public Usage_PagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public Fragment getItem(int position) {
        // Position 3, and any other number, falls to the default. The positions must stay in step
        // with getCount's 4.
        switch (position) {
            case 0:
                return new ClubScoreFragment();
            case 1:
                return new NotrinoUsageFragment();
            case 2:
                return new CallUsageFragment();
            default:
                return new SmsUsageFragment();
        }
    }

    @Override
    public int getCount() {
        return 4;
    }
}
