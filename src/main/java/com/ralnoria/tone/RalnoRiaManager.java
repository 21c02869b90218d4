/*
 * Wraps a native library that answers questions about a 64-character key: whether it has expired,
 * when it expires, and its build info. It also hands out the recorder and player instances tied to
 * this manager. The constructor loads the library, so the native calls here need a manager built
 * first. Invalid keys raise InvalidKeyException, thrown unchecked where a method does not declare
 * it.
 */
package com.ralnoria.tone;

import android.content.Context;

import java.security.InvalidKeyException;
import java.util.Date;

public class RalnoRiaManager {
    public Context context;
    public String key;
    public boolean keyExpired;

    private native String getBuildInfo();

    private native long getExpiryDate(String str);

    private native int getExpiryNative(String str);

    public RalnoRiaManager(Context context, String key) {
        this.context = null;
        this.key = null;
        this.keyExpired = false;
        try {
            System.loadLibrary("ralnoria-lib");
            // The length check trims, but the untrimmed key is stored and sent to native code, so
            // 64 characters plus a trailing space passes.
            if (key == null || key.isEmpty() || key.trim().length() != 64) {
                throw new InvalidKeyException("Key : " + key + " is not valid Key.");
            }
            this.keyExpired = isKeyExpired(key);
            this.context = context;
            this.key = key;
        } catch (Exception e) {
            throw rethrow(e);
        }
    }

    public Date getKeyExpiryDate(String key) throws InvalidKeyException {
        if (key == null || key.isEmpty() || key.trim().length() != 64) {
            throw new InvalidKeyException("Key : " + key + " is not valid Key.");
        }
        // The native value is read as milliseconds since the epoch.
        return new Date(getExpiryDate(key));
    }

    public String getRalnoRiaLibBuildInfo() {
        return getBuildInfo();
    }

    public boolean isKeyExpired(String key) {
        try {
            if (key == null || key.isEmpty() || key.trim().length() != 64) {
                throw new InvalidKeyException("Key : " + key + " is not valid Key.");
            } else if (getExpiryNative(key) == 1) {
                return false;
            } else {
                return true;
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public SoundRecorder getSoundRecorderInstance() {
        return SoundRecorder.getInstance(this);
    }

    public SoundPlayer getSoundPlayerInstance() {
        return SoundPlayer.getInstance(this);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
