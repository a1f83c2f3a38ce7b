/*
 * Fragment that shows the entries of the static services list in a vertical RecyclerView through
 * MciServicesAdapter, with a click listener that does nothing. onCreateView inflates
 * fragment_other_services and binds servicesRv, and onViewCreated then builds the adapter on that
 * field.
 */
package ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.services;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.model.MciService;
import ir.nortetec.ecareapp.ui.adapter.MciServicesAdapter;

import java.util.ArrayList;


public class OtherServicesFragment extends Fragment {

    @BindView(R.id.services_rv_other_services_fragment)
    public RecyclerView servicesRv;

    /**
     * Static, so one list is shared by every instance and outlives them. The adapter holds this
     * same list, so entries added later show only after the adapter is notified or rebuilt.
     */
    public static ArrayList<MciService> services = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_other_services, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        MciServicesAdapter servicesAdapter = new MciServicesAdapter(getContext(), services, item -> {
        });
        servicesRv.setLayoutManager(new LinearLayoutManager(getContext()));
        servicesRv.setAdapter(servicesAdapter);
    }
}
