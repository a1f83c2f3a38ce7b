/*
 * Shows the office map full screen in a MapFragment and keeps the latest device location.
 * requestLocationUpdates checks the device location settings against a high-accuracy, 10-second
 * request. It asks the user to change settings when that can be resolved, and registers for
 * updates only if fine and coarse location are both granted. Each update replaces
 * lastLocationResult. When permission request 99 is granted, setup runs again and the fragment is
 * started and centred. onDestroy unregisters the callback.
 */
package ir.nortetec.ecareapp.ui.activity.map;

import android.Manifest;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Task;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.ui.activity.BaseActivity;
import ir.nortetec.ecareapp.ui.fragment.map.MapFragment;

import ir.nortetec.ecareapp.utils.AnalyticsTracker;


public class MapOfficeActivity extends BaseActivity implements View.OnClickListener {

    public static final String CLASS_NAME = MapOfficeActivity.class.getName();
    public MapFragment mapFragment;
    public FusedLocationProviderClient fusedLocationClient;
    public SettingsClient settingsClient;
    /**
     * Holds the settings request built from the location request; despite its name, it is a
     * request and not a response.
     */
    public LocationSettingsRequest locationSettingsResponse;
    /**
     * Most recent non-null location batch; null until the first callback arrives.
     */
    public LocationResult lastLocationResult;
    /**
     * Kept in a field so onDestroy can unregister the same callback instance that was registered.
     */
    private LocationCallback locationCallback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        ButterKnife.bind(this);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Runs before the fragment transaction below, and the commit is asynchronous, so the
        // fragment may not exist yet when location setup starts.
        requestLocationUpdates();

        // mapFragment is assigned inside the call, so the permission-result path can reach the
        // same fragment that was added.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.map_fragment_container, mapFragment = new MapFragment())
                .commit();

        AnalyticsTracker.logScreenView("MapOffice");
        AnalyticsTracker.logEvent("map_office");
    }

    public final void requestLocationUpdates() {
        settingsClient = LocationServices.getSettingsClient(this);
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);

        LocationRequest locationRequest = new LocationRequest();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        // 10000 ms, so updates are requested about every 10 seconds.
        locationRequest.setInterval(10000L);

        locationSettingsResponse = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest).build();

        // check the device location settings against the request; both listeners are tied to this
        // activity's lifecycle and run on the main thread.
        Task<LocationSettingsResponse> settingsTask = settingsClient.checkLocationSettings(locationSettingsResponse);
        settingsTask.addOnSuccessListener(this, response -> {
            // settings already satisfy the request
        });
        settingsTask.addOnFailureListener(this, e -> {
            // RESOLUTION_REQUIRED opens the system dialog under request code 100, and
            // SETTINGS_CHANGE_UNAVAILABLE shows a toast. Any other status code is ignored.
            switch (((ApiException) e).getStatusCode()) {
                case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                    try {
                        ((ResolvableApiException) e).startResolutionForResult(MapOfficeActivity.this, 100);
                    } catch (IntentSender.SendIntentException sie) {
                        // the resolution dialog could not be started
                    }
                    break;
                case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                    Toast.makeText(MapOfficeActivity.this, "Location settings are inadequate, and cannot be " +
                            "fixed here. Fix in Settings.", Toast.LENGTH_LONG).show();
            }
        });

        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                if (locationResult != null) {
                    lastLocationResult = locationResult;
                }
            }
        };

        // This method never asks for permission itself; unless both checks pass, no updates are
        // registered and lastLocationResult stays null.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)
            fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    @Override
    protected void onDestroy() {
        // Stops updates so the main-looper callback no longer writes into an activity that is
        // being destroyed.
        if (fusedLocationClient != null && locationCallback != null)
            fusedLocationClient.removeLocationUpdates(locationCallback);
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only request code 99 is handled, and only the first grant result is checked.
        if (requestCode == 99) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                requestLocationUpdates();

                mapFragment.initLocationClient();
                mapFragment.startLocationUpdates();
                // Updates arrive asynchronously, so right after registering there may be no result
                // yet; the camera moves only if an earlier batch exists.
                if (lastLocationResult != null)
                    mapFragment.map.moveCamera(lastLocationResult.getLastLocation().getLatitude(), lastLocationResult.getLastLocation().getLongitude());
            }
        }
    }
}
