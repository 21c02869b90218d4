package com.ralnoria.tone;

/** The recorder singleton the manager hands out; handed out only for a licence key that is not expired. */
public class SoundRecorder {
    private static SoundRecorder instance;

    public static synchronized SoundRecorder getInstance(RalnoRiaManager manager) {
        if (manager.keyExpired) {
            throw new IllegalStateException("Key : " + manager.key + " is expired.");
        }
        if (instance == null) {
            instance = new SoundRecorder();
        }
        return instance;
    }
}
