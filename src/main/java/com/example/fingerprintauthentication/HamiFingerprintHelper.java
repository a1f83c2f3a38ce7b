/*
 * Creates a fingerprint-gated AES key and an encrypting cipher for FingerprintManager.
 * getCryptoObject drives the flow: initCipher first calls createKey, which generates the key under
 * a fixed alias in the Android Keystore, then builds an AES/CBC/PKCS7 cipher, reloads the key and
 * initializes the cipher for encryption. The key store and cipher are static, so all instances
 * share them and each call overwrites them. Each failure is reported once through the callback
 * with code 566 and yields a null CryptoObject.
 */
package com.example.fingerprintauthentication;

import android.annotation.TargetApi;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.KeyProperties;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

@TargetApi(Build.VERSION_CODES.M)
public class HamiFingerprintHelper {
    private HamiFingerPrintAuthCallback callback;
    /**
     * Static: assigned by createKey and read by initCipher, shared across all helper instances.
     */
    static KeyStore keyStore;
    /**
     * Static and replaced on every initCipher call, even when its later init fails.
     */
    static Cipher cipher;

    public HamiFingerprintHelper(HamiFingerPrintAuthCallback callback){
        this.callback = callback;
    }
    private boolean initCipher() {


        // A new key is generated on every call, before the cipher is built.
        if (!createKey()){
            this.callback.onError(566,"Failed to generate secrete key for authentication.");
            return false;
        }
        try {
            cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/"
                    + KeyProperties.BLOCK_MODE_CBC + "/"
                    + KeyProperties.ENCRYPTION_PADDING_PKCS7);
        } catch (NoSuchAlgorithmException|
                NoSuchPaddingException e) {
            this.callback.onError(566,"Failed to generate secrete key for authentication.");
            return false;
        }
        try {
            // Loading with a null stream is how the Android Keystore is opened before entries are
            // read.
            keyStore.load(null);
            // Finds the key just generated by its alias; Android Keystore keys take no password,
            // hence null.
            SecretKey key = (SecretKey) keyStore.getKey("yourKey",null);
            // Init works without a fingerprint; the key's authentication requirement is enforced
            // when the cipher is used, which is why it goes into a CryptoObject.
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return true;
        } catch (KeyPermanentlyInvalidatedException e) {
            this.callback.onError(566,"Failed to generate cipher key for authentication.");
            return false;
        }catch (KeyStoreException | CertificateException
                | UnrecoverableKeyException | IOException
                | NoSuchAlgorithmException | InvalidKeyException e) {
            this.callback.onError(566,"Failed to generate cipher key for authentication.");
            return false;
        }
    }
    private boolean createKey(){
        // Cleared first so that a failed getInstance leaves no key store from an earlier call.
        keyStore = null;
        try {
            keyStore = KeyStore.getInstance("AndroidKeyStore");

        } catch (KeyStoreException e) {
            return false;
        }
        KeyGenerator keyGenerator = null;
        try {
            // Naming the provider makes the generator create the key inside the Android Keystore.
            keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
        } catch (NoSuchProviderException |
                NoSuchAlgorithmException e) {
            return false;
        }
        try {
            keyStore.load(null);
            // Generating under an alias that already exists replaces that entry; with user
            // authentication required and no validity period, each use of the key needs a
            // fingerprint.
            keyGenerator.init(new
                    KeyGenParameterSpec.Builder("yourKey",
                    KeyProperties.PURPOSE_ENCRYPT |
                            KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setUserAuthenticationRequired(true)
                    .setEncryptionPaddings(
                            KeyProperties.ENCRYPTION_PADDING_PKCS7)
                    .build());
            keyGenerator.generateKey();
            return true;
        } catch (NoSuchAlgorithmException |
                InvalidAlgorithmParameterException
                | CertificateException | IOException e) {
            return false;
        }
    }

    public FingerprintManager.CryptoObject getCryptoObject(){
        if (initCipher()){
            // Wraps the static cipher, so the object shares state that the next call on any helper
            // replaces.
            return new FingerprintManager.CryptoObject(cipher);
        }
        else {
            // The callback has already been given the reason before null is returned.
            return null;
        }
    }

    public class FingerprintException extends Exception {
    }
}
