/*
 * Shows a vertical list from ServicesListAdapter for the calls part of the orbit screen. The view
 * is inflated and bound in onCreateView, and onViewCreated then sets up the list on the bound
 * RecyclerView.
 */
package ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.home.firoozehi_orbit_usages;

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

import ir.nortetec.ecareapp.ui.adapter.home.ServicesListAdapter;
import ir.nortetec.ecareapp.ui.listener.ItemCallback;

public class FiroozeiCallsFragment extends Fragment implements ItemCallback {

    @BindView(R.id.recycler_view_firoozei_call_fragment)
    public RecyclerView recyclerView;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Passing this as the ItemCallback sends list item clicks to onItemClick below.
        ServicesListAdapter servicesListAdapter = new ServicesListAdapter(this);
        recyclerView.setAdapter(servicesListAdapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = LayoutInflater.from(inflater.getContext()).inflate(R.layout.fragment_firoozei_call, container, false);
        // bind the view using butterknife
        ButterKnife.bind(this, v);
        return v;
    }

    /**
     * Item clicks from the adapter arrive here and have no effect.
     */
    @Override
    public void onItemClick(Object id) {

    }
}
