/*
 * Shows the support screen: a vertical list of FAQ sections taken from the app's loaded config,
 * plus shortcuts for back, nearby offices and the support network. onCreate copies the config's
 * FAQ items into faqItems and turns each one into a SupportItem of image and title for the
 * adapter. Its callback maps a tapped title back to its FAQ item and opens FaqActivity with that
 * title and type. The shortcuts act only when isClickAllowed passes, and the Unbinder from
 * onCreate is released in onDestroy.
 */
package ir.nortetec.ecareapp.ui.activity.support;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import ir.nortetec.ecareapp.MciApp;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.model.SupportItem;
import ir.nortetec.ecareapp.data.model.config.ConfigResult;
import ir.nortetec.ecareapp.ui.activity.BaseActivity;
import ir.nortetec.ecareapp.ui.activity.map.MapOfficeActivity;
import ir.nortetec.ecareapp.ui.activity.map.SupportNetWorkActivity;
import ir.nortetec.ecareapp.ui.adapter.SupportAdapter;

import java.util.ArrayList;

import ir.nortetec.ecareapp.ui.activity.FaqActivity;
import ir.nortetec.ecareapp.ui.listener.ItemCallback;
import ir.nortetec.ecareapp.utils.AnalyticsTracker;

public class SupportActivity extends BaseActivity implements View.OnClickListener {

    public static final String TAG = SupportActivity.class.getSimpleName();
    /**
     * Set by ButterKnife.bind in onCreate; onDestroy unbinds it and then sets it to null.
     */
    public Unbinder unbinder;

    @BindView(R.id.support_rv_support_fragment)
    public RecyclerView supportRv;

    /**
     * Kept in config order so the click callback can find an item by its title; if titles repeat,
     * the first match is the one that opens.
     */
    public ArrayList<ConfigResult.Result.Data.FaqItem> faqItems = new ArrayList<>();

    @OnClick
    @Override
    public void onClick(View view) {
        // A click that isClickAllowed rejects does nothing, and an id outside the three cases is
        // ignored.
        if (isClickAllowed()) {
            switch (view.getId()) {
                case R.id.back_support_activity:
                    onBackPressed();
                    break;
                case R.id.around_offices_iv_support_fragment:
                    startActivity(new Intent(this, MapOfficeActivity.class));
                    break;
                case R.id.support_network_iv_support_fragment:
                    startActivity(new Intent(this, SupportNetWorkActivity.class));
                    break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.support_fragment);
        // Binding against the decor view returns the Unbinder that onDestroy uses. setContentView
        // must come first so that the ids exist.
        unbinder = ButterKnife.bind(this, getWindow().getDecorView());
        applyStatusBarColor();
        ConfigResult result = MciApp.instance.getConfigResult();
        // Needs the config to be loaded with a FAQ list before this screen opens; a null anywhere
        // in this chain throws.
        faqItems.addAll(result.getResult().getData().getFaqItem());
        supportRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        ArrayList<SupportItem> queries = new ArrayList<>();
        // One row per FAQ item, in the same order, so list rows line up with faqItems.
        for (ConfigResult.Result.Data.FaqItem item : faqItems){
            queries.add(new SupportItem(item.getFaqImage(), item.getFaqTitle()));
        }
        SupportAdapter supportAdapter = new SupportAdapter(queries, new ItemCallback<String>() {
            // A tapped section opens its questions, found by the section's title.
            @Override
            public <T> void onItemClick(T title) {
                for (ConfigResult.Result.Data.FaqItem item : faqItems) {
                    // Titles must match exactly; break stops at the first match, so one tap opens
                    // one FaqActivity.
                    if (item.getFaqTitle().equals(title)) {
                        startActivity(new Intent(SupportActivity.this, FaqActivity.class)
                                .putExtra("faq_title", item.getFaqTitle()).putExtra("faq_type", item.getFaqType()));
                        break;
                    }
                }
            }
        });
        supportRv.setAdapter(supportAdapter);
        logScreenView(SupportActivity.class.getSimpleName());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logged on every resume under "support", while logScreenView in onCreate records only the
        // creation.
        AnalyticsTracker.logScreenView("support", SupportActivity.class.getSimpleName());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
