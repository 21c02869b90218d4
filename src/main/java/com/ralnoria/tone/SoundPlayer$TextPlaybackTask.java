/*
 * Generates tone data for one text with the given voice, amplitude and volume. It then plays the
 * data through a fresh AudioTrack whose end marker hands teardown to the matching marker listener.
 * If generation yields null, the task resets the player's state and reports an error instead.
 */
package com.ralnoria.tone;

public class SoundPlayer$TextPlaybackTask implements java.lang.Runnable {
    public final com.ralnoria.tone.SoundPlayer soundPlayer;
    public final String text;
    public final int voice;
    public final int amplitude;
    public final int volume;

    public SoundPlayer$TextPlaybackTask(com.ralnoria.tone.SoundPlayer player, String text, int voice, int amplitude, int volume)
    {
        this.soundPlayer = player;
        this.text = text;
        this.voice = voice;
        this.amplitude = amplitude;
        this.volume = volume;
        return;
    }

    @Override
    public void run()
    {
        com.ralnoria.tone.SoundPlayer.setToneData(this.soundPlayer, com.ralnoria.tone.SoundPlayer.generateToneData(this.soundPlayer, this.text, com.ralnoria.tone.SoundPlayer.getToneSettings(this.soundPlayer).mode, this.voice, this.amplitude, this.volume));
        if (com.ralnoria.tone.SoundPlayer.getToneData(this.soundPlayer) != null) {
            com.ralnoria.tone.SoundPlayer.setFrameCount(this.soundPlayer, com.ralnoria.tone.SoundPlayer.getToneData(this.soundPlayer).length / 2);
            // The track uses the music stream, 44100 Hz, mono, 16-bit PCM and streaming mode, with
            // a buffer of frameCount * 2, equal to the tone data length when that length is even.
            com.ralnoria.tone.SoundPlayer.setAudioTrack(this.soundPlayer, new android.media.AudioTrack(3, 44100, 4, 2, (com.ralnoria.tone.SoundPlayer.getFrameCount(this.soundPlayer) * 2), 1));
            com.ralnoria.tone.SoundPlayer.getAudioTrack(this.soundPlayer).setNotificationMarkerPosition(com.ralnoria.tone.SoundPlayer.getFrameCount(this.soundPlayer));
            com.ralnoria.tone.SoundPlayer.getAudioTrack(this.soundPlayer).setPlaybackPositionUpdateListener(new com.ralnoria.tone.SoundPlayer$TextPlaybackTask$MarkerListener(this));
            // The marker and listener are set before play() and write(), so the end-of-data
            // callback cannot be missed even for a short tone.
            com.ralnoria.tone.SoundPlayer.getAudioTrack(this.soundPlayer).play();
            com.ralnoria.tone.SoundPlayer.getAudioTrack(this.soundPlayer).write(com.ralnoria.tone.SoundPlayer.getToneData(this.soundPlayer), 0, com.ralnoria.tone.SoundPlayer.getToneData(this.soundPlayer).length);
        } else {
            com.ralnoria.tone.SoundPlayer.setPlaying(this.soundPlayer, false);
            this.soundPlayer.setDeviceVolume(com.ralnoria.tone.SoundPlayer.getOriginalVolume(this.soundPlayer));
            // Playing is cleared and the original volume restored before code 207 and its TTUtils
            // message reach the error callback.
            if (com.ralnoria.tone.SoundPlayer.getPlaybackListener(this.soundPlayer) != null) {
                com.ralnoria.tone.SoundPlayer.getPlaybackListener(this.soundPlayer).TTOnPlaybackError(207, com.ralnoria.tone.TTUtils.getErrorMessage(207));
            }
        }
        return;
    }
}
