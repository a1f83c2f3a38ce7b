/*
 * Listener told which requirement for fingerprint login the device lacks.
 */
package com.example.fingerprintauthentication;

public interface HamiFingerprintAvalability {
    void onHardwareUnavailable();
    void onNoFingerprintsEnrolled();
    void onUnsupportedOsVersion();
}
