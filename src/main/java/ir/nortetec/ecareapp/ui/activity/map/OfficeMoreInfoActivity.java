/*
 * Shows the details of one office passed in through the intent, and lets the user dial its phone
 * number. The office's name, address, phone and code go into infoList in that order, and the list
 * is shown through OfficeMoreInfoAdapter in a vertical RecyclerView. The header shows the office
 * code when it is present. The call button opens the dialer with the office phone, and the toolbar
 * back icon acts as Back.
 */
package ir.nortetec.ecareapp.ui.activity.map;

import android.content.Intent;
import android.net.Uri;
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
import ir.nortetec.ecareapp.data.model.office_around_me.OfficeLocationResult;
import ir.nortetec.ecareapp.ui.activity.BaseActivity;
import ir.nortetec.ecareapp.ui.adapter.office.OfficeMoreInfoAdapter;

import java.util.ArrayList;
import ir.nortetec.ecareapp.utils.AnalyticsTracker;


public class OfficeMoreInfoActivity extends BaseActivity implements View.OnClickListener {

    public static final String CLASS_NAME = OfficeMoreInfoActivity.class.getName();
    public OfficeLocationResult.Items officeItem;
    @BindView(R.id.more_info_rv_office_more_info_activity)
    public RecyclerView moreInfoRv;
    @BindView(R.id.title_office_code_office_more_info_activity)
    public TextView titleTvOfficeCode;
    @BindView(R.id.toolbar_title_tv)
    public TextView toolBarTitle;
    public ArrayList<String> infoList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_office_more_info);
        ButterKnife.bind(this);
        applyHomeStatusBarColor();

        toolBarTitle.setText(getString(R.string.more_info_));

        if (getIntent() != null) {
            // Reads the serializable extra under "office_more_info_item". If it is absent,
            // officeItem stays null and the list is shown empty.
            officeItem = (OfficeLocationResult.Items) getIntent().getSerializableExtra("office_more_info_item");

            if (officeItem != null) {
                infoList.add(officeItem.getOfficeName());
                infoList.add(officeItem.getAddress());
                infoList.add(officeItem.getPhone());
                infoList.add(officeItem.getOfficeCode());

                // Prefixes the code with the agency_phone string; without a code, the title text
                // keeps its layout value.
                if (officeItem.getOfficeCode() != null)
                    titleTvOfficeCode.setText(getString(R.string.agency_phone).concat(officeItem.getOfficeCode()));
            }
        }

        OfficeMoreInfoAdapter adapter = new OfficeMoreInfoAdapter(infoList);
        moreInfoRv.setAdapter(adapter);
        moreInfoRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
    }

    @OnClick({R.id.call_btn_office_more_info_activity, R.id.toolbar_back_iv})
    @Override
    public void onClick(View v) {
        // Logs the clicked view's resource entry name together with this screen's simple class
        // name.
        AnalyticsTracker.logClick(new ClickTracker(v.getResources().getResourceEntryName(v.getId()), OfficeMoreInfoActivity.class.getSimpleName()));
        switch (v.getId()) {
            case R.id.call_btn_office_more_info_activity:
                Intent intent = new Intent();
                // ACTION_DIAL only opens the dialer with the number filled in; the user still
                // places the call, and no call permission is needed.
                intent.setAction(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel: " + officeItem.getPhone()));
                startActivity(intent);
                break;
            case R.id.toolbar_back_iv:
                onBackPressed();
                break;
        }
    }
}
