package ir.nortetec.ecareapp.helper.map;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;

/**
 * The app's map view: a MapView whose GoogleMap is kept in googleMap once it is ready (null
 * before), with the few moves the map screens make.
 */
public class Map extends FrameLayout implements OnMapReadyCallback {

    /**
     * Null until onMapReady. Every move below throws if it is called before then.
     */
    public GoogleMap googleMap;
    public OnMapReadyListener onMapReadyListener;
    public MapView mapView;

    public Map(Context context, AttributeSet attrs) {
        super(context, attrs);
        mapView = new MapView(context);
        addView(mapView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        // The listener is set before getMapAsync is requested, so it is present here for maps
        // asked for through setOnMapReadyListener.
        onMapReadyListener.onMapReady();
    }

    /** Asks for the map; the listener hears when googleMap is ready. */
    public void setOnMapReadyListener(OnMapReadyListener listener) {
        onMapReadyListener = listener;
        // The listener must be stored before the request, because onMapReady calls it.
        mapView.getMapAsync(this);
    }

    public void setMapLoaded(GoogleMap.OnMapLoadedCallback callback) {
        googleMap.setOnMapLoadedCallback(callback);
    }

    public void moveCamera(double latitude, double longitude) {
        // Always zooms to level 15, whatever the current zoom.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 15));
    }

    public LatLng getCenterPosition() {
        return googleMap.getCameraPosition().target;
    }

    public Polygon addPolygon(PolygonOptions options) {
        return googleMap.addPolygon(options);
    }

    public interface OnMapReadyListener {
        void onMapReady();
    }
}
