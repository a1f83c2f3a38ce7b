/*
 * Hosts a full-page bill or charge history fragment chosen by the HistoryDetailType in the
 * launching intent and sets the matching toolbar title. onCreate binds the toolbar views, reads
 * the type, and then puts a new fragment for that type into container_full_page. The toolbar back
 * icon leads to onBackPressed, which finishes the activity, and onDestroy releases the bindings.
 */
package ir.nortetec.ecareapp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;


import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.ui.fragment.history_details.BillHistoryDetailsFragment;
import ir.nortetec.ecareapp.ui.fragment.history_details.ChargeHistoryDetailsFragment;

import ir.nortetec.ecareapp.ui.model.history.HistoryDetailType;

public class HistoryDetailsContainerActivity extends BaseActivity implements View.OnClickListener{

    // butter knife
    public Unbinder unbinder;

    @BindView(R.id.toolbar_title_tv)
    public TextView toolbarName;

    // variables
    public HistoryDetailType detailType;

    public static final String TAG6 = HistoryDetailsContainerActivity.class.getName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charge_and_bill_details_container);
        applyStatusBarColor();
        unbinder = ButterKnife.bind(this, getWindow().getDecorView());

        // Checking the extra first leaves detailType null when it is absent; when present, the
        // extra must be a HistoryDetailType for the cast to succeed.
        if (getIntent() != null && getIntent().getSerializableExtra("history_detail_type") != null) {
            detailType = (HistoryDetailType) getIntent().getSerializableExtra("history_detail_type");
        }

        if (detailType != null){
            // An enum constant without a case here leaves the title unset and the container empty.
            switch (detailType) {
                case CHARGE:
                    toolbarName.setText(R.string.charge_transaction_last_3_months);
                    ChargeHistoryDetailsFragment detailsFragment = new ChargeHistoryDetailsFragment();
                    // replace removes any fragment the container already holds before adding this
                    // one.
                    getSupportFragmentManager().beginTransaction()
                            .replace(R.id.container_full_page, detailsFragment).commit();
                    break;

                case BILL:
                    toolbarName.setText(R.string.bill_history);
                    BillHistoryDetailsFragment billHistoryDetailsFragment = new BillHistoryDetailsFragment();
                    getSupportFragmentManager().beginTransaction()
                            .replace(R.id.container_full_page, billHistoryDetailsFragment).commit();
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();

    }

    @Override
    @OnClick({R.id.toolbar_back_iv})
    public void onClick(View view) {
        if (view.getId() == R.id.toolbar_back_iv) {
            onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the toolbar title field and the back-icon listener.
        if (unbinder != null)
            unbinder.unbind();
    }
}
