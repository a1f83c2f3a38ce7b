/*
 * Result listener for one fingerprint attempt: the authorized CryptoObject on success, otherwise
 * an error code and message.
 */
package com.example.fingerprintauthentication;

import android.hardware.fingerprint.FingerprintManager;

public interface HamiFingerPrintAuthCallback {
    void onSuccess(FingerprintManager.CryptoObject cryptoObject);
    void onError(int errorCode, String message);
}
