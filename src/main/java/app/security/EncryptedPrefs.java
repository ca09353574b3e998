/*
 * Wraps a SharedPreferences instance so callers use plain key names and values, while only hashed
 * names and encrypted values reach storage. The constructor loads or creates the AES key from a
 * second preferences store before any read or write. encrypt and decrypt use that key through the
 * instance passed to them. getString returns null for an entry that can't be decrypted, and
 * getStringSet drops such elements. putString with a null value deletes the entry instead of
 * storing it.
 */
package app.security;

import android.content.SharedPreferences;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.HashSet;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Preferences whose keys are stored hashed (SHA-256) and whose values are stored encrypted with
 * AES-GCM, each value with its own random IV in front of the cipher text. The AES key is made on
 * first use and kept in the app's plain preferences.
 */
public final class EncryptedPrefs {
    /**
     * The name the key is stored under in the key store. It is used as is, unlike the hashed names
     * of value entries.
     */
    private static final String KEY_NAME = "ENCRYPTED_PREFS_KEY";
    /**
     * 12 bytes is the usual GCM nonce size, and decrypt uses the same length to split the IV from
     * the cipher text.
     */
    private static final int IV_LENGTH = 12;
    /**
     * Shared by all instances for fresh IVs, because under GCM an IV must not repeat under one
     * key.
     */
    private static final SecureRandom RANDOM = new SecureRandom();

    public final SharedPreferences prefs;
    /**
     * Fixed for the life of the instance. If the stored key changes, every earlier value decrypts
     * to null.
     */
    private final SecretKey key;

    public EncryptedPrefs(SharedPreferences prefs, SharedPreferences keyStore) {
        this.prefs = prefs;
        String stored = keyStore.getString(KEY_NAME, null);
        if (stored == null) {
            try {
                KeyGenerator generator = KeyGenerator.getInstance("AES");
                // A 256-bit key is 32 random bytes, which Base64 turns into 44 characters.
                generator.init(256);
                stored = Base64.encodeToString(generator.generateKey().getEncoded(), Base64.NO_WRAP);
            } catch (GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
            // apply updates the in-memory preferences at once and writes to disk later, so a later
            // instance in this process already finds the key.
            keyStore.edit().putString(KEY_NAME, stored).apply();
        }
        this.key = new SecretKeySpec(Base64.decode(stored, Base64.NO_WRAP), "AES");
    }

    /** The name a key is stored under. */
    public static String hashKey(String key) {
        try {
            // The same name always gives the same 44-character Base64 digest of 32 bytes, so
            // lookups find the entry without the plain name being stored.
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(digest, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String encrypt(EncryptedPrefs encryptedPrefs, String value) {
        try {
            byte[] iv = new byte[IV_LENGTH];
            RANDOM.nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // doFinal appends a 128-bit tag, so the cipher text is 16 bytes longer than the plain
            // bytes.
            cipher.init(Cipher.ENCRYPT_MODE, encryptedPrefs.key, new GCMParameterSpec(128, iv));
            byte[] encrypted = cipher.doFinal(value.getBytes(StandardCharsets.UTF_8));
            // Example: a 5-byte value gives 12 IV bytes plus 5 plus 16 tag bytes, 33 bytes in all
            // before Base64.
            byte[] out = new byte[IV_LENGTH + encrypted.length];
            System.arraycopy(iv, 0, out, 0, IV_LENGTH);
            System.arraycopy(encrypted, 0, out, IV_LENGTH, encrypted.length);
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String decrypt(EncryptedPrefs encryptedPrefs, String stored) {
        try {
            byte[] in = Base64.decode(stored, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // The first 12 bytes serve as the IV and the rest is decrypted with the tag checked.
            // Input shorter than 12 bytes throws IllegalArgumentException here, so it also ends as
            // null.
            cipher.init(Cipher.DECRYPT_MODE, encryptedPrefs.key, new GCMParameterSpec(128, in, 0, IV_LENGTH));
            return new String(cipher.doFinal(in, IV_LENGTH, in.length - IV_LENGTH), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            // written with another key or not by this class
            return null;
        }
    }

    public boolean contains(String key) {
        return prefs.contains(hashKey(key));
    }

    public String getString(String key) {
        String stored = prefs.getString(hashKey(key), null);
        // A missing entry and an entry that can't be decrypted both give null.
        return stored == null ? null : decrypt(this, stored);
    }

    /** A null value removes the key. */
    public void putString(String key, String value) {
        if (value == null) {
            remove(key);
        } else {
            // Each write draws a fresh IV, so storing the same value twice gives different stored
            // text.
            prefs.edit().putString(hashKey(key), encrypt(this, value)).apply();
        }
    }

    public Set<String> getStringSet(String key, Set<String> defaultValue) {
        Set<String> stored = prefs.getStringSet(hashKey(key), null);
        // defaultValue is returned, as given, only when nothing is stored under the hashed name.
        if (stored == null) {
            return defaultValue;
        }
        Set<String> values = new HashSet<>(stored.size());
        for (String value : stored) {
            // Each element is decrypted on its own, and failures are skipped, so the result can be
            // smaller than the stored set.
            String plain = decrypt(this, value);
            if (plain != null) {
                values.add(plain);
            }
        }
        return values;
    }

    public void remove(String key) {
        prefs.edit().remove(hashKey(key)).apply();
    }
}
