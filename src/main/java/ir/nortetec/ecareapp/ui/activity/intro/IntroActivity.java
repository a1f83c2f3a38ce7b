/*
 * Runs a five-page intro carousel whose dots and buttons follow the page being shown, then hands
 * off to the login screen. onCreate fills a ViewPager2 with one fragment per page and registers
 * IntroPageChangeListener. On every page selection, that listener calls updatePageIndicators and
 * shows or hides the previous and next buttons. onClick moves the pager one page, or starts
 * LoginActivity and closes this screen. The views and click wiring must be bound before any of
 * this runs, so ButterKnife.bind comes straight after setContentView.
 */
package ir.nortetec.ecareapp.ui.activity.intro;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.ClickTracker;
import ir.nortetec.ecareapp.ui.activity.BaseActivity;
import ir.nortetec.ecareapp.ui.activity.auth.LoginActivity;
import ir.nortetec.ecareapp.ui.fragment.intro_fragments.IntroFifthPageFragment;
import ir.nortetec.ecareapp.ui.fragment.intro_fragments.IntroFirstPageFragment;
import ir.nortetec.ecareapp.ui.fragment.intro_fragments.IntroFourthPageFragment;
import ir.nortetec.ecareapp.ui.fragment.intro_fragments.IntroSecondPageFragment;
import ir.nortetec.ecareapp.ui.fragment.intro_fragments.IntroThirdPageFragment;

import java.util.ArrayList;

import ir.nortetec.ecareapp.ui.activity.intro.IntroActivity.IntroPageChangeListener;
import ir.nortetec.ecareapp.ui.adapter.club.IntroPagerAdapter;
import ir.nortetec.ecareapp.utils.AnalyticsTracker;

public class IntroActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Fully qualified class name, for example
     * "ir.nortetec.ecareapp.ui.activity.intro.IntroActivity".
     */
    public static final String CLASS_NAME = IntroActivity.class.getName();

    @BindView(R.id.view_pager_intro_activity)
    public ViewPager2 viewPager;
    @BindView(R.id.circle_iv_intro_activity)
    public ImageView circleIv;
    @BindView(R.id.logo_iv_intro_activity)
    public ImageView logoIv;
    @BindView(R.id.current_iv_first_page_intro_activity)
    public ImageView firstCurrentIv;
    @BindView(R.id.current_iv_second_page_intro_activity)
    public ImageView secondCurrentIv;
    @BindView(R.id.current_iv_third_page_intro_activity)
    public ImageView thirdCurrentIv;
    @BindView(R.id.current_iv_fourth_page_intro_activity)
    public ImageView fourthCurrentIv;
    @BindView(R.id.current_iv_fifth_intro_activity)
    public ImageView fifthCurrentIv;
    @BindView(R.id.next_fragment_tv_intro_activity)
    public TextView nextFragmentTv;
    @BindView(R.id.finish_tv_intro_activity)
    public TextView finishTv;
    @BindView(R.id.previous_item_tv_intro_activity)
    public TextView previousTv;

    public IntroPagerAdapter pagerAdapter;

    /**
     * Scratch list that only lives inside one updatePageIndicators call and is emptied at its end,
     * so dots never pile up between calls.
     */
    public ArrayList<ImageView> pageIndicators = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro);
        ButterKnife.bind(this);
        applyStatusBarColor();

        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new IntroFirstPageFragment());
        fragments.add(new IntroSecondPageFragment());
        fragments.add(new IntroThirdPageFragment());
        fragments.add(new IntroFourthPageFragment());
        fragments.add(new IntroFifthPageFragment());

        pagerAdapter = new IntroPagerAdapter(this, fragments);
        viewPager.setAdapter(pagerAdapter);
        // With five pages, a limit of 4 keeps every page alive on both sides, so no intro fragment
        // is rebuilt while swiping.
        viewPager.setOffscreenPageLimit(4);

        viewPager.registerOnPageChangeCallback(new IntroPageChangeListener(this));
    }

    /**
     * Fills the dot for position with the brand circle and collects the other four dots, then
     * clears those to the transparent circle. For example, position 2 fills the third dot and
     * clears dots one, two, four and five. A position outside 0..4 matches no case, so the list
     * stays empty and no dot changes.
     */
    public void updatePageIndicators(int position) {
        switch (position) {
            case 0:
                firstCurrentIv.setBackgroundResource(R.drawable.circle_brand);
                pageIndicators.add(secondCurrentIv);
                pageIndicators.add(thirdCurrentIv);
                pageIndicators.add(fourthCurrentIv);
                pageIndicators.add(fifthCurrentIv);
                break;
            case 1:
                secondCurrentIv.setBackgroundResource(R.drawable.circle_brand);
                pageIndicators.add(firstCurrentIv);
                pageIndicators.add(thirdCurrentIv);
                pageIndicators.add(fourthCurrentIv);
                pageIndicators.add(fifthCurrentIv);
                break;
            case 2:
                thirdCurrentIv.setBackgroundResource(R.drawable.circle_brand);
                pageIndicators.add(firstCurrentIv);
                pageIndicators.add(secondCurrentIv);
                pageIndicators.add(fourthCurrentIv);
                pageIndicators.add(fifthCurrentIv);
                break;
            case 3:
                fourthCurrentIv.setBackgroundResource(R.drawable.circle_brand);
                pageIndicators.add(firstCurrentIv);
                pageIndicators.add(secondCurrentIv);
                pageIndicators.add(thirdCurrentIv);
                pageIndicators.add(fifthCurrentIv);
                break;
            case 4:
                fifthCurrentIv.setBackgroundResource(R.drawable.circle_brand);
                pageIndicators.add(firstCurrentIv);
                pageIndicators.add(secondCurrentIv);
                pageIndicators.add(thirdCurrentIv);
                pageIndicators.add(fourthCurrentIv);
                break;
        }

        for (ImageView iv : pageIndicators) {
            iv.setBackgroundResource(R.drawable.circle_transparent);
        }
        pageIndicators.clear();
    }

    @OnClick
    @Override
    public void onClick(View v) {
        // Drops clicks that isClickAllowed rejects, before anything is logged or navigated.
        if (!isClickAllowed()) {
            return;
        }

        // Logs the clicked view's resource entry name, such as "finish_tv_intro_activity", with
        // this screen's simple class name.
        AnalyticsTracker.logClick(new ClickTracker(v.getResources().getResourceEntryName(v.getId()), IntroActivity.class.getSimpleName()));

        switch (v.getId()) {
            case R.id.next_fragment_tv_intro_activity:
                // Goes forward with no animation. The listener hides this button on the last page,
                // so a tap there is not expected.
                if (viewPager.getCurrentItem() <= 4) {
                    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, false);
                    break;
                }
                // beyond the last page, step back like the previous button
            case R.id.previous_item_tv_intro_activity:
                // The one-argument setCurrentItem scrolls smoothly, unlike the forward step. The
                // guard keeps page 0 from stepping below zero.
                if (viewPager.getCurrentItem() > 0)
                    viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
                break;
            case R.id.finish_tv_intro_activity:
                // CLEAR_TOP removes activities above an existing LoginActivity in the task.
                // finish() then removes the intro, so Back does not come back to it.
                startActivity(new Intent(this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                finish();
                break;
        }
    }

    /**
     * Keeps the dots and the buttons in step with the page shown: no "previous" on the first page,
     * no "next" on the last.
     */
    public static class IntroPageChangeListener extends ViewPager2.OnPageChangeCallback {
        /**
         * Reference to the activity, used on every page selection to reach its indicator views,
         * buttons and adapter.
         */
        public IntroActivity activity;

        public IntroPageChangeListener(IntroActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onPageSelected(int position) {
            activity.updatePageIndicators(position);
            activity.previousTv.setVisibility(position > 0 ? View.VISIBLE : View.INVISIBLE);
            // Hides next on the last page. With 5 items, position 4 gives 4 < 4, which is false,
            // so the button becomes INVISIBLE. Positions 0 to 3 keep it visible.
            activity.nextFragmentTv.setVisibility(position < activity.pagerAdapter.getItemCount() - 1 ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
