package ir.nortetec.ecareapp.ui.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import ir.nortetec.ecareapp.MciApp;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.ui.model.ClubRulesType;

/**
 * The club's guide: the part of the club's web site that the about-club sheet picked (rules, how to
 * join, how to get scores, about the club), by the "club_rules_to_show" extra.
 */
public class AboutClubActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_club);
        ClubRulesType type = (ClubRulesType) getIntent().getSerializableExtra("club_rules_to_show");
        // Without the extra, the about-club part is shown.
        if (type == null) type = ClubRulesType.ABOUT_CLUB;
        // The titles are indexed by ordinal, so the array must list them in ClubRulesType's order.
        String[] titles = getResources().getStringArray(R.array.club_rules_titles);
        ((TextView) findViewById(R.id.title_tv_about_club_activity)).setText(titles[type.ordinal()]);
        findViewById(R.id.back_iv_about_club_activity).setOnClickListener(v -> onBackPressed());
        String site = MciApp.instance.getConfigResult().getResult().getData().getRequirement().getLoyaltyWebsite();
        // The anchor is the type's lowercase name; for example, ABOUT_CLUB gives "#about_club".
        // With no site configured, only the title is shown.
        if (site != null) {
            ((WebView) findViewById(R.id.web_view_about_club_activity)).loadUrl(site + "#" + type.name().toLowerCase());
        }
    }
}
