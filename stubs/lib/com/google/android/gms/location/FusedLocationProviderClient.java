/*
 * Stands in for play-services-location (not served by the registry here): delivers the device's
 * last known fix (GPS, else network) to the callback on the given looper, at the request's
 * interval, until the callback is removed.
 */
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Polls LocationManager's last known fix (GPS, else network) every request interval, unlike Play
 * services, which computes fresh fused fixes and honours the request's priority, which is ignored
 * here.
 */
public class FusedLocationProviderClient {
    private final Context context;
    private final Map<LocationCallback, Runnable> updates = new HashMap<>();

    FusedLocationProviderClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        Handler handler = new Handler(looper);
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Runnable update = new Runnable() {
            @Override
            public void run() {
                if (updates.get(callback) != this) return;
                Location fix = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                if (fix == null) fix = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                if (fix != null) callback.onLocationResult(LocationResult.create(Collections.singletonList(fix)));
                handler.postDelayed(this, request.getInterval());
            }
        };
        updates.put(callback, update);
        handler.post(update);
        return Tasks.forResult(null);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        updates.remove(callback);
        return Tasks.forResult(null);
    }
}
