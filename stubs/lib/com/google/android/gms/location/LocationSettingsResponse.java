/*
 * Stands in for play-services-location (not served by the registry here): a passed settings check.
 */
package com.google.android.gms.location;

/**
 * Empty here; the real response also gives getLocationSettingsStates().
 */
public class LocationSettingsResponse {
}
