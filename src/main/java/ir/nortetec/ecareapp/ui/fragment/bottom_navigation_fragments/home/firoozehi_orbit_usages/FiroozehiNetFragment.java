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
import ir.nortetec.ecareapp.ui.activity.services.FiroozehiOrbitActivity;

import ir.nortetec.ecareapp.ui.adapter.home.ServicesListAdapter;
import ir.nortetec.ecareapp.ui.listener.ItemCallback;

/**
 * Lists services for the net part of the orbit screen. The adapter reports back through
 * onItemClick, which needs getActivity() to return a FiroozehiOrbitActivity.
 */
public class FiroozehiNetFragment extends Fragment implements ItemCallback {

    @BindView(R.id.recycler_view_firoozei_net_fragment)
    public RecyclerView recyclerView;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // This runs after onCreateView, so ButterKnife has already bound recyclerView here.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        ServicesListAdapter servicesListAdapter = new ServicesListAdapter(this);
        recyclerView.setAdapter(servicesListAdapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = LayoutInflater.from(inflater.getContext()).inflate(R.layout.fragment_firoozehi_net, container, false);
        // bind the view using butterknife
        ButterKnife.bind(this, v);
        return v;
    }

    /**
     * The cast throws ClassCastException if getActivity() returns any other activity type.
     */
    @Override
    public void onItemClick(Object id) {
        ((FiroozehiOrbitActivity) getActivity()).frameLayout.setVisibility(View.VISIBLE);
    }
}
