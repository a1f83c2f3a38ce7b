/*
 * Fragment that inflates fragment_my_services and binds its RecyclerView with Butter Knife in
 * onCreateView. In onViewCreated it gives that list a vertical LinearLayoutManager and a
 * MciServicesAdapter whose click listener does nothing.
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
import ir.nortetec.ecareapp.ui.adapter.MciServicesAdapter;


public class ActiveServicesFragment extends Fragment {

    @BindView(R.id.services_rv_active_services_fragment)
    public RecyclerView servicesRv;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_services, container, false);
        // Binding here, before the view is returned, is what makes servicesRv non-null by the time
        // onViewCreated runs.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        MciServicesAdapter servicesAdapter = new MciServicesAdapter(getContext(), null, item -> {
        });
        servicesRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        servicesRv.setAdapter(servicesAdapter);
    }
}
