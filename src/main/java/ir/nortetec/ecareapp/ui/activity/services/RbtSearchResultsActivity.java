/*
 * Shows a search-results screen with a vertical RecyclerView and opens RingBackToneDetailsActivity
 * for a selected RingBackToneModel. onCreate binds the views, reads the active tone code from the
 * intent and sets the list's layout manager. onAclSelected hands the chosen model, whether it
 * matches the active code, and that code on to the details screen.
 */
package ir.nortetec.ecareapp.ui.activity.services;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.ClickTracker;
import ir.nortetec.ecareapp.data.model.RingBackToneModel;
import ir.nortetec.ecareapp.ui.activity.BaseActivity;

import ir.nortetec.ecareapp.utils.AnalyticsTracker;
import ir.nortetec.ecareapp.ui.listener.AclSelectionListener;

public class RbtSearchResultsActivity extends BaseActivity implements AclSelectionListener {

    @BindView(R.id.search_results_rv_rbt_search_results_activity)
    public RecyclerView searchResultRv;
    @BindView(R.id.toolbar_title_tv)
    public TextView toolbarTitle;

    public String className = RbtSearchResultsActivity.class.getName();
    public io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    /**
     * Starts empty, and onCreate replaces it with the intent's active_rbt_code extra, which is
     * null when the extra is absent.
     */
    public String activeRbtCode = "";

    @Override
    public void onAclSelected(Object item) {
        // The item must be a RingBackToneModel, or the cast throws ClassCastException.
        RingBackToneModel model = (RingBackToneModel)item;
        Intent intent = new Intent(this, RingBackToneDetailsActivity.class);
        intent.putExtra("rbt_obj", model);
        // activeRbtCode holds the active tone's download URL. A null or empty activeRbtCode never
        // matches.
        boolean active = activeRbtCode != null && !activeRbtCode.isEmpty() && activeRbtCode.equals(model.getDownloadUrl());
        model.getSongCode();
        model.getAmount();
        intent.putExtra("is_active", active);
        // The active code is passed on unchanged, null included, next to the computed is_active
        // flag.
        intent.putExtra("active_rbt_code", activeRbtCode);
        startActivity(intent);
    }

    @OnClick({R.id.toolbar_back_iv})
    public void onClick(View view) {
        // Logged before the id check, so every click routed here is tracked.
        AnalyticsTracker.logClick(new ClickTracker(view.getResources().getResourceEntryName(view.getId()),
                RbtSearchResultsActivity.class.getSimpleName()));
        if (view.getId() == R.id.toolbar_back_iv){
            onBackPressed();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rbt_search_results);
        ButterKnife.bind(this, this.getWindow().getDecorView());
        if (getIntent() != null){
            activeRbtCode = getIntent().getStringExtra("active_rbt_code");
        }
        applyStatusBarColor();
        searchResultRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        String query = "";
        if (getIntent() != null && getIntent().getExtras() != null)
            query = getIntent().getExtras().getString("search_txt");

        toolbarTitle.setText(R.string.search_result);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        disposeSubscription(disposables);
    }

}
