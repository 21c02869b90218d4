package com.ralnoria.tone;

import android.content.Context;
import android.media.AudioManager;
import android.media.AudioTrack;

/**
 * Plays text as tones. The playback tasks (SoundPlayer$TextPlaybackTask, SoundPlayer$ArrayPlaybackTask)
 * reach its state through the static accessors. Handed out only for a licence key that is not expired.
 */
public class SoundPlayer {
    /** Samples a second of the PCM data: 16-bit, mono, as the playback tasks open their AudioTrack. */
    static final int SAMPLE_RATE = 44100;
    /** Samples of one tone for mode 0; any other mode plays tones of half that length. */
    static final int TONE_SAMPLES = 4410;
    /** Lowest tone of each voice (0: audible, 1: near ultrasound) and the step between the 16 tones. */
    static final int[] BASE_FREQUENCIES = {1000, 17000};
    static final int[] FREQUENCY_STEPS = {200, 300};

    private static SoundPlayer instance;

    private final AudioManager audioManager;
    private final ToneSettings toneSettings = new ToneSettings();
    private TTPlaybackListener playbackListener;
    private AudioTrack audioTrack;
    private byte[] toneData;
    private int frameCount;
    private int originalVolume;
    private boolean playing;

    SoundPlayer(Context context) {
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public static synchronized SoundPlayer getInstance(RalnoRiaManager manager) {
        if (manager.keyExpired) {
            throw new IllegalStateException("Key : " + manager.key + " is expired.");
        }
        if (instance == null) {
            instance = new SoundPlayer(manager.context);
        }
        return instance;
    }

    public void setPlaybackListener(TTPlaybackListener listener) {
        this.playbackListener = listener;
    }

    public void setDeviceVolume(int volume) {
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
    }

    /**
     * Turns the UTF-8 bytes of a text into tones, high nibble first: one sine of 16 frequencies
     * a nibble, of the voice's band, at amplitude percent of full scale, as 16-bit little-endian
     * PCM. The device volume is kept first; then, unless the text is empty or the voice unknown
     * (answered with null), it is set to volume and the player marked playing.
     */
    static byte[] generateToneData(SoundPlayer player, String text, int mode, int voice, int amplitude, int volume) {
        player.originalVolume = player.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        if (text == null || text.isEmpty() || voice < 0 || voice >= BASE_FREQUENCIES.length) {
            return null;
        }
        player.setDeviceVolume(volume);
        player.playing = true;
        byte[] bytes = text.getBytes(java.nio.charset.StandardCharsets.UTF_8);
        int toneSamples = mode == 0 ? TONE_SAMPLES : TONE_SAMPLES / 2;
        double peak = 32767 * Math.max(0, Math.min(100, amplitude)) / 100.0;
        byte[] data = new byte[bytes.length * 2 * toneSamples * 2];
        int at = 0;
        for (byte b : bytes) {
            for (int nibble : new int[] {(b >> 4) & 0xF, b & 0xF}) {
                double frequency = BASE_FREQUENCIES[voice] + nibble * FREQUENCY_STEPS[voice];
                for (int i = 0; i < toneSamples; i++) {
                    short sample = (short) Math.round(peak * Math.sin(2 * Math.PI * frequency * i / SAMPLE_RATE));
                    data[at++] = (byte) sample;
                    data[at++] = (byte) (sample >> 8);
                }
            }
        }
        return data;
    }

    static AudioTrack getAudioTrack(SoundPlayer player) {
        return player.audioTrack;
    }

    static void setAudioTrack(SoundPlayer player, AudioTrack audioTrack) {
        player.audioTrack = audioTrack;
    }

    static void setPlaying(SoundPlayer player, boolean playing) {
        player.playing = playing;
    }

    static int getOriginalVolume(SoundPlayer player) {
        return player.originalVolume;
    }

    static TTPlaybackListener getPlaybackListener(SoundPlayer player) {
        return player.playbackListener;
    }

    static byte[] getToneData(SoundPlayer player) {
        return player.toneData;
    }

    static void setToneData(SoundPlayer player, byte[] toneData) {
        player.toneData = toneData;
    }

    static int getFrameCount(SoundPlayer player) {
        return player.frameCount;
    }

    static void setFrameCount(SoundPlayer player, int frameCount) {
        player.frameCount = frameCount;
    }

    static ToneSettings getToneSettings(SoundPlayer player) {
        return player.toneSettings;
    }
}
