/*
 * Shows a list of short dial codes for operator services, chosen by the current SIM type. onCreate
 * builds a fixed list of ServiceCodes, each a string resource name plus a code, and hands it to
 * ServicesCodeAdapter with this activity as the ItemCallback. onItemClick turns the clicked object
 * into text, percent-encodes each '#', and opens the phone dialer with it. The back icon and back
 * press both finish the screen.
 */
package ir.nortetec.ecareapp.ui.activity.services;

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
import butterknife.Unbinder;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.model.operator_service.ServiceCodes;
import ir.nortetec.ecareapp.ui.activity.BaseActivity;
import ir.nortetec.ecareapp.ui.adapter.ServicesCodeAdapter;

import java.util.ArrayList;

import ir.nortetec.ecareapp.utils.CommonUtils;
import ir.nortetec.ecareapp.utils.AnalyticsTracker;
import ir.nortetec.ecareapp.ui.listener.ItemCallback;
import ir.nortetec.ecareapp.ui.sim.SimType;

public class ServicesCodeActivity extends BaseActivity implements ItemCallback {

    public static final String TAG = ServicesCodeActivity.class.getName();

    @BindView(R.id.codes_rv_services_code_activity)
    public RecyclerView codesRv;
    @BindView(R.id.toolbar_title_tv)
    public TextView toolbarTitle;

    public Unbinder unbinder;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_services_code);

        applyStatusBarColor();
        unbinder = ButterKnife.bind(this, getWindow().getDecorView());
        toolbarTitle.setText(getString(R.string.services_code));
        // Logged once per onCreate, so a recreated activity logs them again.
        AnalyticsTracker.logScreenView("ServicesCodes");
        AnalyticsTracker.logEvent("service_codes");
        ArrayList<ServiceCodes> serviceCodesArrayList = new ArrayList<>();
        // POSTPAID gets 14 entries; every other SIM type falls into the 12-entry branch.
        if (getCurrentSimType().equals(SimType.POSTPAID)) {
            // The final-term and mid-term entries use the same code.
            serviceCodesArrayList.add(new ServiceCodes(getString(R.string.final_term), "*10*1111#"));
            serviceCodesArrayList.add(new ServiceCodes(getString(R.string.mid_term), "*10*1111#"));
            serviceCodesArrayList.add(new ServiceCodes(getString(R.string.net_packages), "*100#"));
            serviceCodesArrayList.add(new ServiceCodes(getString(R.string.buy_charge), "*1*1#"));
            serviceCodesArrayList.add(new ServiceCodes(getString(R.string.rbt), "*10*22#"));
            serviceCodesArrayList.add(new ServiceCodes(getString(R.string.conv_service), "*10*24#"));
            serviceCodesArrayList.add(new ServiceCodes(getString(R.string.active_deactivate_free_traffic), "*100*11#"));
            serviceCodesArrayList.add(new ServiceCodes(getString(R.string.active_deactive_roaming), "*10*29#"));
            serviceCodesArrayList.add(new ServiceCodes(getString(R.string.birthday_gif), "*10*41#"));
            serviceCodesArrayList.add(new ServiceCodes(getString(R.string.conv_packages), "*10*33#"));
            serviceCodesArrayList.add(new ServiceCodes(getString(R.string.increase_credit), "*10*112#"));
            serviceCodesArrayList.add(new ServiceCodes(getString(R.string.shetab_gift), "*10*115#"));
            serviceCodesArrayList.add(new ServiceCodes(getString(R.string.transfer_charge_from_post_to_pre), "*10*141#"));
            serviceCodesArrayList.add(new ServiceCodes(getString(R.string.tracking_phone), "*10*212#"));
        } else {
            serviceCodesArrayList.add(new ServiceCodes(getString(R.string.buy_charge), "*1*1#"));
            serviceCodesArrayList.add(new ServiceCodes(getString(R.string.reports_of_charge_amount), "*10*121#"));
            serviceCodesArrayList.add(new ServiceCodes(getString(R.string.net_packages), "*100#"));
            serviceCodesArrayList.add(new ServiceCodes(getString(R.string.rbt), "*10*22#"));
            serviceCodesArrayList.add(new ServiceCodes(getString(R.string.transfer), "*10*14#"));
            serviceCodesArrayList.add(new ServiceCodes(getString(R.string.umbrella_tab), "*10*26#"));
            serviceCodesArrayList.add(new ServiceCodes(getString(R.string.conv_service), "*10*24#"));
            serviceCodesArrayList.add(new ServiceCodes(getString(R.string.active_deactivate_free_traffic), "*100*11#"));
            serviceCodesArrayList.add(new ServiceCodes(getString(R.string.active_deactive_roaming), "*10*29#"));
            serviceCodesArrayList.add(new ServiceCodes(getString(R.string.birthday_gif), "*10*41#"));
            serviceCodesArrayList.add(new ServiceCodes(getString(R.string.conv_packages), "*10*33#"));
            serviceCodesArrayList.add(new ServiceCodes(getString(R.string.tracking_phone), "*10*212#"));
        }
        // List order is display order, since the adapter receives the list exactly as built.
        ServicesCodeAdapter servicesCodeAdapter = new ServicesCodeAdapter(serviceCodesArrayList, this);
        CommonUtils.setLinearLayoutManager(LinearLayoutManager.VERTICAL, false, codesRv);
        codesRv.setAdapter(servicesCodeAdapter);

    }

    @Override
    public void onItemClick(Object service) {
        // The dialled text is whatever String.valueOf yields for the object the adapter passes
        // back.
        String serviceCodes = String.valueOf(service);
        StringBuilder sb = new StringBuilder();

        Intent dialIntent = new Intent(Intent.ACTION_DIAL);
        char[] charArray = serviceCodes.toCharArray();
        // '#' has to be encoded inside a tel: URI
        for (char c : charArray)
            if (c == '#') {
                // Example: "*100#" becomes "*100%23", giving the URI "tel:*100%23". Copying the
                // builder before appending gives the same text as appending directly.
                sb = new StringBuilder(sb.toString()).append(Uri.encode("#"));
            } else
                sb.append(c);
        dialIntent.setData(Uri.parse("tel:" + sb.toString()));
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call.
        startActivity(dialIntent);
    }



    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // finish runs after the default back handling, which already closes the activity.
        finish();
    }

    @OnClick({R.id.toolbar_back_iv})
    public void onClick(View view) {
        if (view.getId() == R.id.toolbar_back_iv) {
            onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers an onCreate that ended before binding.
        if (unbinder != null)
            unbinder.unbind();
    }
}
