/*
 * Shows a bottom sheet listing roaming package types for one country, and lets the user close it
 * or go back to pick another country. onCreateView inflates and binds the views. onViewCreated
 * then fills the list with two fixed labels and shows the country name passed in the arguments.
 * onClick logs each tap before acting on it. This sheet and RoamingCountriesFragment pass the user
 * back and forth: each dismisses itself and shows a new instance of the other on the parent
 * fragment manager.
 */
package ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.services.roaming;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.ClickTracker;

import java.util.ArrayList;

import ir.nortetec.ecareapp.utils.AnalyticsTracker;
import ir.nortetec.ecareapp.ui.adapter.roaming.RoamingPackageAdapter;

public class BuyRoamingPackageFragment extends BottomSheetDialogFragment {
    @BindView(R.id.roaming_package_country_name_tv_buy_roaming_package_fragment)
    public TextView countryName;
    @BindView(R.id.roaming_package_rv_buy_roaming_package_fragment)
    public RecyclerView roamingPackageRv;

    public BuyRoamingPackageFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                   Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_buy_roaming_package,
                container, false);
        // Binding here fills countryName and roamingPackageRv; onViewCreated relies on it having
        // run, or those fields are still null.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        // The list content is fixed: the adapter always receives the two labels "Internet" and
        // "SMS", whatever country is shown.
        ArrayList<String> strings = new ArrayList<>();
        strings.add("Internet");
        strings.add("SMS");

        RoamingPackageAdapter adapter = new RoamingPackageAdapter(strings);
        roamingPackageRv.setLayoutManager(new LinearLayoutManager(getContext()));
        roamingPackageRv.setAdapter(adapter);

        // The key "country_name" matches the one RoamingCountriesFragment writes; with no
        // arguments the title keeps whatever text the layout gives it.
        Bundle args = getArguments();
        if (args != null){
            String country = args.getString("country_name");
            countryName.setText(country);
        }
    }

    @OnClick({R.id.close_bottomsheet_package_iv, R.id.roaming_package_select_country})
    public void onClick(View view) {
        // Every tap is logged first, named by the clicked view's resource entry name and this
        // class's simple name, so both the close and select-country taps reach the tracker before
        // the switch acts on them.
        AnalyticsTracker.logClick(
                new ClickTracker(
                        view.getResources().getResourceEntryName(view.getId()),
                        BuyRoamingPackageFragment.class.getSimpleName()));
        switch (view.getId()) {
            case R.id.close_bottomsheet_package_iv:
                dismiss();
                break;
            // Runs dismiss() first, then opens a new RoamingCountriesFragment under the tag
            // "roaming_countries". Each tap creates a fresh instance.
            case R.id.roaming_package_select_country:
                dismiss();
                new RoamingCountriesFragment().show(getParentFragmentManager(), "roaming_countries");
                break;
        }
    }
}
