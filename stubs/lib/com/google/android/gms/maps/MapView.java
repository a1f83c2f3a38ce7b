/*
 * Stands in for play-services-maps (not served by the registry here). A map is a renderer: this
 * plain view loads no tiles; it lists what the GoogleMap holds (camera, markers as tappable rows,
 * polygons) so the code around it runs and can be looked at.
 */
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polygon;

import java.util.Locale;

public class MapView extends ScrollView {

    private final GoogleMap map = new GoogleMap(this);
    private final LinearLayout rows;

    public MapView(Context context) {
        super(context);
        setBackgroundColor(0xFFE8F0E0);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        rows.setPadding(24, 160, 24, 24);
        addView(rows);
        render();
    }

    /** Hands the map over on the main thread, then reports it loaded (at once: there are no tiles). */
    public void getMapAsync(OnMapReadyCallback callback) {
        // Any calling thread is accepted here; the real MapView throws unless called on the main
        // thread.
        new Handler(Looper.getMainLooper()).post(() -> {
            callback.onMapReady(map);
            map.loaded();
        });
    }

    void render() {
        rows.removeAllViews();
        TextView camera = row(String.format(Locale.US, "%.5f, %.5f  zoom %.0f",
                map.getCameraPosition().target.latitude, map.getCameraPosition().target.longitude, map.getCameraPosition().zoom));
        camera.setTextColor(Color.DKGRAY);
        for (Polygon polygon : map.polygons) {
            TextView row = row("area: " + polygon.getPoints().size() + " points");
            row.setBackgroundColor(polygon.getFillColor());
        }
        for (Marker marker : map.markers) {
            TextView row = row(marker.getTitle() + (marker.getSnippet() != null ? "\n" + marker.getSnippet() : ""));
            row.setBackgroundColor(Color.WHITE);
            row.setOnClickListener(v -> map.markerTapped(marker));
        }
    }

    private TextView row(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(Color.BLACK);
        view.setPadding(16, 16, 16, 16);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.topMargin = 8;
        rows.addView(view, params);
        return view;
    }
}
