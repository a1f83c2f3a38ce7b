/*
 * Lists the customer levels from the app-wide config on MciApp.instance in a vertical RecyclerView
 * through CipInfoAdapter, under a toolbar titled from resources. ButterKnife binds the views in
 * onCreate, the back arrow routes to onBackPressed, and onDestroy releases the binding.
 */
package ir.nortetec.ecareapp.ui.activity.home_menu;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import ir.nortetec.ecareapp.utils.CommonUtils;

import ir.nortetec.ecareapp.MciApp;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.model.config.ConfigResult;
import ir.nortetec.ecareapp.ui.activity.BaseActivity;
import ir.nortetec.ecareapp.ui.adapter.CipInfoAdapter;

import java.util.List;


/**
 * Activity for CIP INFO.
 */
public class CipInfoActivity extends BaseActivity {

    @BindView(R.id.cip_rv) public RecyclerView cipRv;
    @BindView(R.id.toolbar_title_tv) public TextView toolbarTitleTv;
    @BindView(R.id.toolbar_back_iv) public ImageView backIv;
    public Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cip_info);
        // Must follow setContentView; cipRv, toolbarTitleTv and backIv stay null until this line
        // runs.
        unbinder = ButterKnife.bind(this, getWindow().getDecorView());


        toolbarTitleTv.setText(getString(R.string.cip_info_title));

        // The list goes straight to the adapter; the getter chain has no null checks, so the
        // config must be loaded before this screen opens.
        List<ConfigResult.Result.Data.CustomerLevel> params = MciApp.instance.getConfigResult().getResult().getData().getCustomerLevel();
        CipInfoAdapter cipInfoAdapter = new CipInfoAdapter(params);
        // The layout is vertical and not reversed, so the first level appears at the top.
        CommonUtils.setLinearLayoutManager(RecyclerView.VERTICAL, false, cipRv);
        cipRv.setAdapter(cipInfoAdapter);

        backIv.setOnClickListener(v -> onBackPressed());

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The null check skips unbinding when onCreate did not reach the bind call.
        if (unbinder != null)
            unbinder.unbind();
    }

}
