package ir.nortetec.ecareapp.Utils;

import android.content.Context;
import android.util.Base64;
import android.util.Log;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import ir.nortetec.ecareapp.calendar.ArabicShaping;

/**
 * Encryption of values the older screens keep or send: AES/CBC with a random IV in front of the
 * cipher text, Base64 text out. The key bytes come from the caller (normally
 * ArabicShaping.getKey().getBytes()); they are hashed to an AES key, so any key length works.
 * encode() is plain Base64 of the text, for values the server reads.
 */
public class Enc {
    private static final String TAG = "Enc";
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";

    public Enc(Context context) {
        // Runs on every construction, before callers take a key from ArabicShaping.
        ArabicShaping.init(context);
    }

    public String encrypt(String text, byte[] key) {
        if (text == null || text.isEmpty()) {
            return "";
        }
        try {
            // A fresh random IV on each call, so the same text seals differently every time;
            // decrypt reads it from the first 16 bytes.
            byte[] iv = new byte[16];
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, aesKey(key), new IvParameterSpec(iv));
            byte[] sealed = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
            // Layout: IV, then cipher text. For example, a 5-byte text pads to one 16-byte block,
            // giving 32 bytes and 44 Base64 characters.
            byte[] out = new byte[iv.length + sealed.length];
            System.arraycopy(iv, 0, out, 0, iv.length);
            System.arraycopy(sealed, 0, out, iv.length, sealed.length);
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            Log.w(TAG, "encrypt failed", e);
            // A failure gives "", the same as empty input, so callers cannot tell them apart.
            return "";
        }
    }

    /** The text back, or "" when there is nothing stored or it was sealed with another key. */
    public String decrypt(String sealedText, byte[] key) {
        if (sealedText == null || sealedText.isEmpty()) {
            return "";
        }
        try {
            byte[] in = Base64.decode(sealedText, Base64.NO_WRAP);
            // 16 bytes or fewer would be an IV with no cipher text; this is treated as nothing
            // stored.
            if (in.length <= 16) {
                return "";
            }
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, aesKey(key), new IvParameterSpec(in, 0, 16));
            return new String(cipher.doFinal(in, 16, in.length - 16), StandardCharsets.UTF_8);
        } catch (Exception e) {
            Log.w(TAG, "decrypt failed", e);
            return "";
        }
    }

    public String encode(String text) {
        // Only an encoding: it is reversed without any key.
        return text == null ? "" : Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    private static SecretKeySpec aesKey(byte[] key) throws Exception {
        // Any key length is hashed to 32 bytes. The first 16 form an AES-128 key, so encrypt and
        // decrypt need the very same key bytes.
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(key);
        return new SecretKeySpec(digest, 0, 16, "AES");
    }
}
