package ir.nortetec.ecareapp.ui.activity.map;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import butterknife.ButterKnife;

import c.i.a.e.f.j.h.t;
import c.i.a.e.j.d;
import c.i.a.e.j.f0;
import c.i.a.e.j.h_2;
import c.i.a.e.p.e0;
import c.i.a.e.p.g_2;
import c.i.a.e.p.i_2;
import c.i.a.e.p.v;
import c.i.a.e.p.x;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.ui.activity.BaseActivity;
import ir.nortetec.ecareapp.ui.fragment.map.MapFragment;

import java.util.ArrayList;
import java.util.concurrent.Executor;
import ir.nortetec.ecareapp.utils.AnalyticsTracker;


/**
 * Full-screen map of offices. It checks the device location settings, keeps the newest location
 * fix, and hosts MapFragment.
 */
public class MapOfficeActivity extends BaseActivity implements View.OnClickListener {

    public static final String CLASS_NAME = MapOfficeActivity.class.getName();
    public MapFragment mapFragment;
    public c.i.a.e.j.a fusedLocationClient;
    public h_2 settingsClient;
    public d locationSettingsResponse;
    public LocationResult lastLocationResult;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        ButterKnife.bind(this);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Runs before the map fragment is attached, so the settings check and the update request
        // start first.
        requestLocationUpdates();

        g.m.b.a transaction = new g.m.b.a(D());
        transaction.h(R.id.map_fragment_container, mapFragment = new MapFragment());
        transaction.e();

        AnalyticsTracker.logScreenView("MapOffice");
        AnalyticsTracker.logEvent("map_office");
    }

    /**
     * Builds a high-accuracy request at a 10000 ms interval (10 s), checks it against the device
     * settings, and starts updates only when both location permissions are held. Each call makes
     * new clients and a new callback.
     */
    public final void requestLocationUpdates() {
        settingsClient = new h_2(this);
        fusedLocationClient = new c.i.a.e.j.a(this);

        LocationRequest locationRequest = new LocationRequest();
        locationRequest.n(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.m(10000L);

        ArrayList<LocationRequest> list = new ArrayList<>();
        list.add(locationRequest);

        // The settings check contains only the single request built above.
        locationSettingsResponse = new d(list, false, false, null);

        // check the device location settings against the request
        t.a settingsCall = new t.a<>();
        settingsCall.a = new f0(locationSettingsResponse);
        g_2 settingsTask = settingsClient.c(0, settingsCall.a());

        c.i.a.e.p.e<c.i.a.e.j.e> successListener = new c.i.a.e.p.e<c.i.a.e.j.e>() {
            @SuppressLint("MissingPermission")
            @Override
            public void onSuccess(c.i.a.e.j.e response) {
                // settings already satisfy the request
            }
        };
        c.i.a.e.p.f0 settingsTaskImpl = (c.i.a.e.p.f0) settingsTask;
        Executor mainExecutor = i_2.a;
        x successCompletion = new x<>(mainExecutor, successListener);
        // The success listener is registered on the main executor and also tied to this activity's
        // lifecycle.
        settingsTaskImpl.b.a(successCompletion);
        e0.j(this).k(successCompletion);
        settingsTaskImpl.v();

        c.i.a.e.p.d failureListener = new c.i.a.e.p.d() {
            @Override
            public void c(Exception e) {
                // Every failure is cast to ApiException, and the status code picks the reaction.
                switch (((ApiException) e).a.b) {
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        try {
                            ResolvableApiException rae = (ResolvableApiException) e;
                            Status status = rae.a;
                            // A resolution is launched only when the status carries one. Request
                            // code 100 is the one the resolution result comes back with.
                            if (status.m()) {
                                PendingIntent resolution = status.d;
                                c.i.a.c.k1.e.p(resolution);
                                MapOfficeActivity.this.startIntentSenderForResult(resolution.getIntentSender(), 100, null, 0, 0, 0);
                            }
                        } catch (IntentSender.SendIntentException sie) {
                            // the resolution dialog could not be started
                        }
                        break;
                    case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                        // With SETTINGS_CHANGE_UNAVAILABLE the user gets a long toast, and no
                        // updates are requested from here.
                        Toast.makeText(MapOfficeActivity.this, "Location settings are inadequate, and cannot be " +
                                "fixed here. Fix in Settings.", Toast.LENGTH_LONG).show();
                }
            }
        };
        v failureCompletion = new v<>(mainExecutor, failureListener);
        settingsTaskImpl.b.a(failureCompletion);
        e0.j(this).k(failureCompletion);
        settingsTaskImpl.v();

        c.i.a.e.j.b locationCallback = new c.i.a.e.j.b() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                // Null results are skipped, so lastLocationResult keeps the most recent real fix.
                if (locationResult != null) {
                    lastLocationResult = locationResult;
                }
            }
        };

        // Updates start only when both fine and coarse permission are granted; with no permission,
        // nothing is requested and lastLocationResult stays null.
        if (g.i.c.a.a(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && g.i.c.a.a(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)
            fusedLocationClient.e(locationRequest, locationCallback, Looper.getMainLooper());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Code 99 is the permission request code. Only the first entry of the results is checked.
        if (requestCode == 99) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // After a grant the request is issued again, since the earlier call skipped it for
                // lack of permission; after that the fragment starts its own location updates.
                requestLocationUpdates();

                mapFragment.initLocationClient();
                mapFragment.requestLocationUpdates();
                // The map moves to the last fix only if one already arrived; right after a grant
                // this is usually still null.
                if (lastLocationResult != null)
                    mapFragment.map.b(lastLocationResult.m().getLatitude(), lastLocationResult.m().getLongitude());
            }
        }
    }
}
