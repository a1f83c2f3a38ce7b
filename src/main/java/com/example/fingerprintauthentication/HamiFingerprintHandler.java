/*
 * Runs fingerprint authentication through FingerprintManager and relays the results to caller
 * listeners. checkAvailability checks for sensor hardware, enrolled fingerprints and a secure lock
 * screen, and names the first two gaps to an availability listener. startAuthentication gets a
 * cipher-backed CryptoObject from HamiFingerprintHelper and starts a scan. This object receives
 * the system callbacks and forwards them to the callback stored by startAuthentication, so that
 * call must come before any result arrives. cancel stops a running scan through the shared
 * CancellationSignal.
 */
package com.example.fingerprintauthentication;

import android.annotation.TargetApi;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;

import androidx.core.content.ContextCompat;

@TargetApi(Build.VERSION_CODES.M)
public class HamiFingerprintHandler extends FingerprintManager.AuthenticationCallback {
    private Context context;
    private HamiFingerprintAvalability availability;
    private HamiFingerPrintAuthCallback callback;
    private FingerprintManager fingerprintManager;
    private KeyguardManager keyguardManager;
    private CancellationSignal cancellationSignal;
    private FingerprintManager.CryptoObject cryptoObject;
    /**
     * Set only by cancel and never reset here; once true, each later startAuthentication call runs
     * cancel before starting.
     */
    private boolean cancelled;

    public HamiFingerprintHandler(Context context){
        this.context = context;
    }

    public void cancel()
    {
        // Acts only while a signal exists; the signal is dropped afterwards, so a second call does
        // nothing.
        if (cancellationSignal != null) {
            cancelled = true;
            cancellationSignal.cancel();
            cancellationSignal = null;
        }
    }

    public void startAuthentication(HamiFingerPrintAuthCallback callback) {
        this.callback = callback;
        // A new helper is built on each call; if the key or cipher setup fails, it reports through
        // the callback and returns null.
        cryptoObject = new HamiFingerprintHelper(callback).getCryptoObject();
        if (cancelled) {
            cancel();
        }
        fingerprintManager = (FingerprintManager) this.context.getSystemService(Context.FINGERPRINT_SERVICE);
        // A fresh signal is needed for each attempt, because a CancellationSignal stays cancelled
        // once cancel has been called.
        cancellationSignal = new CancellationSignal();
        // Without the fingerprint permission, authentication is not started.
        if (ContextCompat.checkSelfPermission(this.context, android.Manifest.permission.USE_FINGERPRINT) != PackageManager.PERMISSION_GRANTED) {return;}
        // With flags 0 and a null handler, the system delivers callbacks on the main looper to
        // this object.
        fingerprintManager.authenticate(cryptoObject,cancellationSignal,0, this, null);
    }
    public boolean checkAvailability(HamiFingerprintAvalability fingerprintAvalability) {
        this.availability = fingerprintAvalability;
        // API 23 is Android M, the first release that has FingerprintManager.
        if (Build.VERSION.SDK_INT >= 23) {
            if (context == null){
                return false;
            }
            fingerprintManager = (FingerprintManager)context.getSystemService(Context.FINGERPRINT_SERVICE);
            keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
            if (fingerprintManager != null){
                if (!fingerprintManager.isHardwareDetected()) {
                    availability.onHardwareUnavailable();
                    return false;
                }
                if(!fingerprintManager.hasEnrolledFingerprints()) {
                    availability.onNoFingerprintsEnrolled();
                    return false;
                }
                // No listener method is called here; only the false result shows that the secure
                // lock screen is missing.
                if (!keyguardManager.isKeyguardSecure()) {
                    return false;
                }
                return true;
            }

        }
        else {
            this.availability.onUnsupportedOsVersion();
            return false;
        }
        // Reached when the fingerprint service is absent; no listener method is called.
        return false;
    }

    //MARK Authentication Callback
    @Override
    public void onAuthenticationError(int errMsgId, CharSequence errString)
    {
        // errMsgId is discarded; the system's message text is passed on with the shared code 566.
        this.callback.onError(566,errString.toString());
    }
    @Override
    public void onAuthenticationFailed() {
        // Called for a finger that does not match; the sensor keeps listening, but the caller
        // still gets onError with a fixed message.
        this.callback.onError(566,"Failed to generate cipher key for authentication.");
    }
    @Override
    public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
        // helpMsgId and helpString are ignored, and the same fixed message is sent.
        this.callback.onError(566,"Failed to generate cipher key for authentication.");
    }
    @Override
    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        // The returned CryptoObject holds the cipher that this successful scan authorized.
        this.callback.onSuccess(result.getCryptoObject());
    }
}
