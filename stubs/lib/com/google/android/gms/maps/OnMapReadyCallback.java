/*
 * Stands in for play-services-maps (not served by the registry here): the callback MapView.getMapAsync
 * hands its GoogleMap to.
 */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
