/*
 * Stands in for play-services-maps (not served by the registry here): the map's state (camera,
 * markers, polygons) and its listeners, without tiles. A camera move ends idle at once, as a
 * real move does when it finishes; a tap on a marker's row is a tap on its info window.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the map's state in plain fields and redraws the MapView's rows after each change, without
 * the Maps SDK's check that calls come from the main thread.
 */
public class GoogleMap {

    private final MapView view;
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2);
    final List<Marker> markers = new ArrayList<>();
    final List<Polygon> polygons = new ArrayList<>();
    private boolean loaded;
    private OnMapLoadedCallback loadedCallback;
    private OnCameraIdleListener idleListener;
    private OnInfoWindowClickListener infoWindowListener;

    GoogleMap(MapView view) {
        this.view = view;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void moveCamera(CameraUpdate update) {
        camera = new CameraPosition(update.target, update.zoom);
        view.render();
        if (idleListener != null) idleListener.onCameraIdle();
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        view.render();
        return marker;
    }

    public Polygon addPolygon(PolygonOptions options) {
        Polygon polygon = new Polygon(options, this);
        polygons.add(polygon);
        view.render();
        return polygon;
    }

    /** Called by Polygon.remove(). */
    public void removePolygon(Polygon polygon) {
        // The Maps SDK's GoogleMap has no public removePolygon.
        polygons.remove(polygon);
        view.render();
    }

    public void clear() {
        markers.clear();
        polygons.clear();
        tileOverlays.clear();
        view.render();
    }

    public static final int MAP_TYPE_NONE = 0;
    public static final int MAP_TYPE_NORMAL = 1;
    final List<com.google.android.gms.maps.model.TileOverlay> tileOverlays = new ArrayList<>();
    private int mapType = MAP_TYPE_NORMAL;
    private boolean myLocationEnabled;

    public void setMapType(int type) {
        mapType = type;
    }

    public int getMapType() {
        return mapType;
    }

    /**
     * This only stores the flag, whereas the Maps SDK throws SecurityException here when location
     * permission has not been granted.
     */
    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public com.google.android.gms.maps.model.TileOverlay addTileOverlay(com.google.android.gms.maps.model.TileOverlayOptions options) {
        com.google.android.gms.maps.model.TileOverlay overlay = new com.google.android.gms.maps.model.TileOverlay(options);
        tileOverlays.add(overlay);
        view.render();
        return overlay;
    }

    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        loadedCallback = callback;
        if (loaded && callback != null) callback.onMapLoaded();
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        idleListener = listener;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        infoWindowListener = listener;
    }

    void loaded() {
        loaded = true;
        if (loadedCallback != null) loadedCallback.onMapLoaded();
    }

    void markerTapped(Marker marker) {
        if (infoWindowListener != null) infoWindowListener.onInfoWindowClick(marker);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }
}
