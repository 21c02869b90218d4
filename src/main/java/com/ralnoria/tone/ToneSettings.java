package com.ralnoria.tone;

/** How the player shapes its tones: mode 0 plays 100 ms tones, any other mode 50 ms tones. */
public class ToneSettings {
    public int mode;
}
