/*
 * Stands in for play-services-maps (not served by the registry here): a polygon on the map.
 */
package com.google.android.gms.maps.model;

import com.google.android.gms.maps.GoogleMap;

import java.util.ArrayList;
import java.util.List;

public final class Polygon {
    private final List<LatLng> points;
    private final GoogleMap map;
    private final int fillColor;

    public Polygon(PolygonOptions options, GoogleMap map) {
        this.points = new ArrayList<>(options.points);
        this.fillColor = options.fillColor;
        this.map = map;
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public int getFillColor() {
        return fillColor;
    }

    public void remove() {
        map.removePolygon(this);
    }
}
