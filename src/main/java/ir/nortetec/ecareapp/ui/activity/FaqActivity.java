/*
 * Shows the questions of one FAQ category in a vertical list and logs an analytics screen view and
 * a category event for it. onCreate reads the title and type from the launching intent's extras.
 * It collects the questions of every config FaqItem whose type equals that type and hands them to
 * FaqAdapter. The adapter's expand listener collapses every question except the tapped one.
 * ButterKnife binds the views in onCreate and unbinds them in onDestroy.
 */
package ir.nortetec.ecareapp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import ir.nortetec.ecareapp.MciApp;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.model.config.ConfigResult.Result.Data.FaqItem;
import ir.nortetec.ecareapp.ui.adapter.FaqAdapter;

import java.util.ArrayList;

import ir.nortetec.ecareapp.utils.AnalyticsTracker;

public class FaqActivity extends BaseActivity {

    // Ui
    @BindView(R.id.faq_rv_faq_activity)
    public RecyclerView faqRv;
    @BindView(R.id.toolbar_title_tv)
    public TextView titleTv;
    // Variables
    public ArrayList<FaqItem> faqItems = new ArrayList<>();
    /**
     * Stays null when the intent has no extras; equals(null) is false by the Object contract, so
     * no category matches and the list is empty.
     */
    public String faqType;

    // Butter knife
    public Unbinder unbinder;
    public static final String TAG4 = FaqActivity.class.getName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq);
        applyStatusBarColor();
        // Binding must follow setContentView so the toolbar title and RecyclerView exist in the
        // decor view before titleTv is written below.
        unbinder = ButterKnife.bind(this, getWindow().getDecorView());
        if (getIntent().getExtras() != null){
            // The screen name is the fixed prefix joined to the title, so each category is
            // reported as its own screen.
            AnalyticsTracker.logScreenView("FaqActivity_" + getIntent().getExtras().getString("faq_title"));

            // Each known category title maps to its own event name; any other title falls to the
            // default and logs faq_other.
            switch (getIntent().getExtras().getString("faq_title")) {
                case "\u0634\u0627\u0631\u0698 \u0645\u0646":
                    AnalyticsTracker.logEvent("faq_charge");
                    break;
                case "\u0635\u0648\u0631\u062a\u200c\u062d\u0633\u0627\u0628 \u0645\u0646":
                    AnalyticsTracker.logEvent("faq_bill");
                    break;
                case "\u067e\u06cc\u0627\u0645\u06a9\u200c\u0647\u0627\u06cc \u062a\u0628\u0644\u06cc\u063a\u0627\u062a\u06cc \u0648 \u0645\u062d\u062a\u0648\u0627\u06cc\u06cc":
                    AnalyticsTracker.logEvent("faq_bulk_sms");
                    break;
                case "\u062a\u0639\u0631\u0641\u0647 \u062e\u062f\u0645\u0627\u062a":
                    AnalyticsTracker.logEvent("faq_costs");
                    break;
                case "\u0622\u0648\u0627\u06cc \u0627\u0646\u062a\u0638\u0627\u0631":
                    AnalyticsTracker.logEvent("faq_rbt");
                    break;
                case "\u0627\u06cc\u0646\u062a\u0631\u0646\u062a":
                    AnalyticsTracker.logEvent("faq_net");
                    break;
                default:
                    AnalyticsTracker.logEvent("faq_other");
                    break;
            }

            // The toolbar shows the same title string that chose the analytics event.
            titleTv.setText(getIntent().getExtras().getString("faq_title"));
            faqType = getIntent().getExtras().getString("faq_type");

        }

        // Copies every FAQ category from the app-wide config, so MciApp.instance must already hold
        // a loaded config result with data when this screen opens.
        faqItems.addAll(MciApp.instance.getConfigResult().getResult().getData().getFaqItem());

        String title = titleTv.getText().toString();

        // Questions of every matching category are merged in config order, so two FaqItems with
        // the same type both contribute.
        ArrayList<FaqItem.FaqQuestions> faqQuestionsList = new ArrayList<>();
        for (FaqItem faqItem : faqItems) {
            if (faqItem.getFaqType().equals(faqType)){
                faqQuestionsList.addAll(faqItem.getFaqQuestions());
            }
        }
        if (faqQuestionsList.size() > 1)
            faqQuestionsList.get(0).setExpanded(true);
        FaqAdapter faqAdapter = new FaqAdapter(faqQuestionsList);
        // indexOf finds each question's position by equals and compares it with the tapped view's
        // tag, which must hold the row's Integer position. For example, tapping row 2 of 4
        // collapses rows 0, 1 and 3 and leaves row 2 as it was. The adapter is told to redraw
        // after the states change.
        faqAdapter.expandListener = (view, isExpanded) -> {
            for (FaqItem.FaqQuestions faqQuestions : faqQuestionsList) {
                if (faqQuestionsList.indexOf(faqQuestions) != (int) view.getTag())
                    faqQuestions.setExpanded(false);
                faqAdapter.notifyDataSetChanged();
            }
        };
        faqRv.setAdapter(faqAdapter);
        faqRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @OnClick({R.id.toolbar_back_iv})
    public void onClick(View view) {
        // The id check limits this handler to the back icon, the one view bound to it.
        if (view.getId() == R.id.toolbar_back_iv) {
            onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding clears faqRv and titleTv and detaches the back-icon listener.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
