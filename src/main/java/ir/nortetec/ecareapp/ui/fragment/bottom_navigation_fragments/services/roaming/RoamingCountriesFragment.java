/*
 * Shows a bottom sheet listing a fixed set of nine country names and opens the package sheet for
 * whichever one the user taps. onViewCreated builds the list and gives the adapter a callback. The
 * callback packs the chosen name under "country_name", shows a new BuyRoamingPackageFragment on
 * the parent fragment manager, then dismisses this sheet. The close icon only dismisses.
 */
package ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.services.roaming;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.ui.adapter.roaming.RoamingCountriesAdapter;

import java.util.ArrayList;

import ir.nortetec.ecareapp.ui.listener.ItemCallback;

public class RoamingCountriesFragment extends BottomSheetDialogFragment {

    @BindView(R.id.packages_rv_roaming_countries_fragment)
    public RecyclerView roamingPackagesRv;

    public RoamingCountriesFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                   Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_sheet_roaming_countries,
                container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        // The names are hard-coded in display order and are the adapter's only data.
        ArrayList<String> strings = new ArrayList<>();
        strings.add("Iran");
        strings.add("America");
        strings.add("Germany");
        strings.add("France");
        strings.add("Brazil");
        strings.add("Spain");
        strings.add("England");
        strings.add("Turkey");
        strings.add("Armenia");
        RoamingCountriesAdapter adapter = new RoamingCountriesAdapter(strings ,new ItemCallback<String>() {
            @Override
            public <T> void onItemClick(T country) {
                // The chosen country opens the package sheet, which shows its name.
                Bundle args = new Bundle();
                // The generic item is cast to String, so the adapter must pass the tapped name
                // itself; any other type throws ClassCastException here.
                args.putString("country_name", (String) country);
                BuyRoamingPackageFragment packageFragment = new BuyRoamingPackageFragment();
                packageFragment.setArguments(args);
                // Using the parent fragment manager rather than this sheet's own keeps the new
                // sheet alive after dismiss() removes this one.
                packageFragment.show(getParentFragmentManager(), "buy_roaming_package");
                dismiss();
            }
        });
        roamingPackagesRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        roamingPackagesRv.setAdapter(adapter);
    }

    @OnClick(R.id.close_roaming_package_iv)
    public void onClick(View view) {
        // Only the close icon is wired to this handler, so the switch has a single case; unlike
        // the package sheet, no click is logged here.
        switch (view.getId()) {
            case R.id.close_roaming_package_iv:
                dismiss();
                break;
        }
    }
}
