/*
 * Stands in for play-services-location (not served by the registry here): receives location updates.
 */
package com.google.android.gms.location;

public abstract class LocationCallback {
    public void onLocationResult(LocationResult result) {
    }
}
