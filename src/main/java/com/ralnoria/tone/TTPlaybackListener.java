package com.ralnoria.tone;

/** Told by the playback tasks when their tones have played, or why they could not. */
public interface TTPlaybackListener {
    void TTOnPlaybackFinished(String[] texts, int voice, int[] volumes);

    void TTOnPlaybackError(int code, String message);
}
