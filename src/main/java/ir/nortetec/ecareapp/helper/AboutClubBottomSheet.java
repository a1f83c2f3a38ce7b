/*
 * Handles taps on the club information bottom sheet: each of the four menu rows logs analytics and
 * opens AboutClubActivity with the "club_rules_to_show" extra set to the matching ClubRulesType,
 * while the close icon only logs and dismisses. The listed view IDs reach onClick through
 * AboutClubBottomSheet_ViewBinding, which wraps each one in a debouncing listener.
 */
package ir.nortetec.ecareapp.helper;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.OnClick;
import butterknife.Unbinder;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.ui.activity.AboutClubActivity;

import ir.nortetec.ecareapp.ui.fragment.BaseBottomSheet;
import ir.nortetec.ecareapp.ui.model.ClubRulesType;
import ir.nortetec.ecareapp.utils.AnalyticsTracker;

public class AboutClubBottomSheet extends BaseBottomSheet implements View.OnClickListener {

    public static final String TAG = AboutClubBottomSheet.class.getSimpleName();

    public Unbinder unbinder;

    public AboutClubBottomSheet(Context context) {
        super(context);
    }

    @Override
    @OnClick({R.id.close_iv_about_club_bottom_sheet, R.id.about_club_ll_about_club_bottom_sheet, R.id.guide_to_join_ll_about_club_bottom_sheet, R.id.guide_to_get_score_ll_about_club_bottom_sheet, R.id.rules_and_captions_ll_about_club_bottom_sheet})
    public void onClick(View view) {
        Intent intent = new Intent(getContext(), AboutClubActivity.class);
        // Switching on R.id values requires them to be compile-time constants, which holds in an
        // application module but not in a library module.
        switch (view.getId()) {
            case R.id.rules_and_captions_ll_about_club_bottom_sheet:
                // Click and event names differ for most rows (join sends event "guide_join_club"
                // but click "join_club_guide"), so analytics reports depend on both strings
                // exactly as written.
                AnalyticsTracker.logClick("club_rules");
                AnalyticsTracker.logEvent("club_rules");
                intent.putExtra("club_rules_to_show", ClubRulesType.RULES);
                // Each row starts the activity and then dismisses; the receiving activity finds
                // the chosen ClubRulesType only under this exact extra key.
                getContext().startActivity(intent);
                dismiss();
                break;
            case R.id.guide_to_join_ll_about_club_bottom_sheet:
                AnalyticsTracker.logEvent("guide_join_club");
                AnalyticsTracker.logClick("join_club_guide");
                intent.putExtra("club_rules_to_show", ClubRulesType.JOIN);
                getContext().startActivity(intent);
                dismiss();
                break;
            case R.id.guide_to_get_score_ll_about_club_bottom_sheet:
                AnalyticsTracker.logEvent("guide_get_score_club");
                AnalyticsTracker.logClick("get_score_guide");
                intent.putExtra("club_rules_to_show", ClubRulesType.SCORE);
                getContext().startActivity(intent);
                dismiss();
                break;
            case R.id.about_club_ll_about_club_bottom_sheet:
                AnalyticsTracker.logEvent("about_customers_club");
                AnalyticsTracker.logClick("about_club");
                intent.putExtra("club_rules_to_show", ClubRulesType.ABOUT_CLUB);
                getContext().startActivity(intent);
                dismiss();
                break;
            case R.id.close_iv_about_club_bottom_sheet:
                AnalyticsTracker.logClick("close_about_club");
                dismiss();
                break;
        }
    }
}
