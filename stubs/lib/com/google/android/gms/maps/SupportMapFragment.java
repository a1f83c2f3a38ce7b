/*
 * Stands in for play-services-maps' SupportMapFragment (not served by the registry here): a
 * fragment whose view is the stand-in MapView; getMapAsync hands over that view's GoogleMap.
 */
package com.google.android.gms.maps;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class SupportMapFragment extends Fragment {

    private MapView mapView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mapView = new MapView(inflater.getContext());
        return mapView;
    }

    /** Hands the map over once the fragment has its view (at once when it already has one). */
    public void getMapAsync(OnMapReadyCallback callback) {
        // Any calling thread is accepted here; the real fragment throws unless called on the main
        // thread.
        if (mapView != null) {
            mapView.getMapAsync(callback);
        } else {
            getLifecycle().addObserver((androidx.lifecycle.LifecycleEventObserver) (owner, event) -> {
                if (event == androidx.lifecycle.Lifecycle.Event.ON_START && mapView != null) {
                    mapView.getMapAsync(callback);
                }
            });
        }
    }
}
