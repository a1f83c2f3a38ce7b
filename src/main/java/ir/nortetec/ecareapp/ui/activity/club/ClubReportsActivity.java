/*
 * Screen with two swipeable history pages, one for scores and one for rewards, plus two tab cards
 * that show which page is active. onCreate binds the views, reads the score from the launching
 * intent into the scores page's arguments, and sets up the pager. Tab taps and page swipes both
 * end in selectTab, which keeps the card highlight and the pager position in step. onClick also
 * handles back and a rules dialog, and onDestroy releases the view binding.
 */
package ir.nortetec.ecareapp.ui.activity.club;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.card.MaterialCardView;

import ir.nortetec.ecareapp.utils.AppUtils;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.ui.activity.BaseActivity;
import ir.nortetec.ecareapp.ui.fragment.club.RewardsHistoryFragment;
import ir.nortetec.ecareapp.ui.fragment.club.ScoresHistoryFragment;

import java.util.ArrayList;

import ir.nortetec.ecareapp.ui.adapter.club.IntroPagerAdapter;
import ir.nortetec.ecareapp.ui.enums.RulesSource.RulesType;
import ir.nortetec.ecareapp.utils.RulesDialog;
import ir.nortetec.ecareapp.utils.AnalyticsTracker;

public class ClubReportsActivity extends BaseActivity {

    /**
     * Index 0 is the scores page. It is applied once, in onCreate, before swipes can change the
     * page.
     */
    public static final int DEFAULT_TAB = 0;
    @BindView(R.id.scores_tab_cv_club_reports_activity)
    public MaterialCardView scoresTab;
    @BindView(R.id.gifts_tab_cv_club_reports_activity)
    public MaterialCardView giftsTab;
    @BindView(R.id.reports_vp_club_reports_activity)
    public ViewPager2 viewPager;
    public Unbinder unbinder;
    /**
     * Filled from the intent extra "score" in onCreate; it defaults to 0 when the extra is absent.
     */
    public int score = 0;

    /**
     * Position 0 highlights the scores card and shows page 0. Any other value, for example 5,
     * highlights the gifts card and shows page 1, so only the two pages built in onCreate can be
     * reached. When called from onPageSelected, it requests the page that is already showing,
     * which moves only the highlight.
     */
    public final void selectTab(int position) {
        if (position == 0) {
            scoresTab.setCardBackgroundColor(ContextCompat.getColor(this, R.color.bg_selected_background));
            scoresTab.setCardElevation(3f);
            giftsTab.setCardBackgroundColor(ContextCompat.getColor(this, R.color.bg_background));
            giftsTab.setCardElevation(0f);
            viewPager.setCurrentItem(0);
        } else {
            giftsTab.setCardBackgroundColor(ContextCompat.getColor(this, R.color.bg_selected_background));
            giftsTab.setCardElevation(3f);
            scoresTab.setCardBackgroundColor(ContextCompat.getColor(this, R.color.bg_background));
            scoresTab.setCardElevation(0f);
            viewPager.setCurrentItem(1);
        }
    }

    /**
     * finish is called after super, so the screen closes no matter how the superclass handles
     * back.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.finish();
    }

    @OnClick({R.id.back_btn_club_reports_activity, R.id.scores_tab_club_reports_activity,
            R.id.gifts_tab_cv_club_reports_activity, R.id.rules_btn_rules_layout})
    public void onClick(View view) {
        // Each tab tap logs its own analytics event before switching pages. Switching pages by
        // swiping goes through selectTab directly and logs nothing.
        switch (view.getId()) {
            case R.id.back_btn_club_reports_activity:
                onBackPressed();
                break;
            case R.id.scores_tab_club_reports_activity:
                AnalyticsTracker.logEvent("score_report");
                selectTab(0);
                break;
            case R.id.gifts_tab_cv_club_reports_activity:
                AnalyticsTracker.logEvent("gift_reports");
                selectTab(1);
                break;
            case R.id.rules_btn_rules_layout:
                AnalyticsTracker.logEvent("rules_reports");
                // A new dialog for the club earning-points rules is created on each tap.
                RulesDialog rulesDialog = new RulesDialog(this, RulesType.CLUB_EARNING_POINTS);
                if (!rulesDialog.isShowing()) {
                    rulesDialog.showDialog();
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_club_reports);
        applyStatusBarColor();
        // ButterKnife.bind finds ClubReportsActivity_ViewBinding for this class and constructs it,
        // which fills the bound fields and sets the click listeners. The views must therefore
        // exist, so setContentView has to run first.
        unbinder = ButterKnife.bind(this, getWindow().getDecorView());
        score =
                getIntent().getIntExtra("score", 0);
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        // Only the scores page receives the score; the rewards page gets an empty Bundle.
        Bundle scoresArguments = new Bundle();
        scoresArguments.putInt("score", score);
        Fragment scoresFragment = new ScoresHistoryFragment();
        scoresFragment.setArguments(scoresArguments);
        fragmentList.add(scoresFragment);
        Bundle rewardsArguments = new Bundle();
        Fragment rewardsFragment = new RewardsHistoryFragment();
        rewardsFragment.setArguments(rewardsArguments);
        fragmentList.add(rewardsFragment);
        IntroPagerAdapter introPagerAdapter =
                new IntroPagerAdapter(this.getSupportFragmentManager(), fragmentList, getLifecycle());
        viewPager.setAdapter(introPagerAdapter);
        // A limit of 2 is enough to keep both pages attached around the visible one, so switching
        // tabs does not rebuild a page.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        // The initial tab is set before the callback is registered, so this first selection does
        // not come back through onPageSelected.
        selectTab(DEFAULT_TAB);
        // Keeps the tab cards in step when the user swipes instead of tapping a card.
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the view references and listeners. Unbinding a second time would throw, so this
        // must be the only call.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs a screen view each time the screen comes to the front, not only on first creation.
        AnalyticsTracker.logScreenView("club_reports", ClubReportsActivity.class.getSimpleName());
    }


}
