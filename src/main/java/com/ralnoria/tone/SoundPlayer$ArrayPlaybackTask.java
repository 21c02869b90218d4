/*
 * Renders the first text of an array request into tone data, stores it on the player and streams
 * it through a new AudioTrack. Completion is handled by the marker listener, and a failure to
 * generate data by the else branch. The task reads the player through its static accessors and
 * writes the player's tone data, frame count and track.
 */
package com.ralnoria.tone;

public class SoundPlayer$ArrayPlaybackTask implements java.lang.Runnable {
    public final com.ralnoria.tone.SoundPlayer soundPlayer;
    public final String[] texts;
    public final int voice;
    public final int[] volumes;

    public SoundPlayer$ArrayPlaybackTask(com.ralnoria.tone.SoundPlayer player, String[] texts, int voice, int[] volumes)
    {
        this.soundPlayer = player;
        this.texts = texts;
        this.voice = voice;
        this.volumes = volumes;
        return;
    }

    @Override
    public void run()
    {
        // Only texts[0] and volumes[0] are used and the amplitude is fixed at 100; an empty array
        // throws ArrayIndexOutOfBoundsException here.
        com.ralnoria.tone.SoundPlayer.setToneData(this.soundPlayer, com.ralnoria.tone.SoundPlayer.generateToneData(this.soundPlayer, this.texts[0], com.ralnoria.tone.SoundPlayer.getToneSettings(this.soundPlayer).mode, this.voice, 100, this.volumes[0]));
        if (com.ralnoria.tone.SoundPlayer.getToneData(this.soundPlayer) != null) {
            com.ralnoria.tone.SoundPlayer.setFrameCount(this.soundPlayer, com.ralnoria.tone.SoundPlayer.getToneData(this.soundPlayer).length / 2);
            com.ralnoria.tone.SoundPlayer.setAudioTrack(this.soundPlayer, new android.media.AudioTrack(3, 44100, 4, 2, (com.ralnoria.tone.SoundPlayer.getFrameCount(this.soundPlayer) * 2), 1));
            // The marker sits at the last frame, so it fires once all data has played; 88200
            // entries give 44100 frames, one second at 44100 Hz.
            com.ralnoria.tone.SoundPlayer.getAudioTrack(this.soundPlayer).setNotificationMarkerPosition(com.ralnoria.tone.SoundPlayer.getFrameCount(this.soundPlayer));
            com.ralnoria.tone.SoundPlayer.getAudioTrack(this.soundPlayer).setPlaybackPositionUpdateListener(new com.ralnoria.tone.SoundPlayer$ArrayPlaybackTask$MarkerListener(this));
            com.ralnoria.tone.SoundPlayer.getAudioTrack(this.soundPlayer).play();
            com.ralnoria.tone.SoundPlayer.getAudioTrack(this.soundPlayer).write(com.ralnoria.tone.SoundPlayer.getToneData(this.soundPlayer), 0, com.ralnoria.tone.SoundPlayer.getToneData(this.soundPlayer).length);
        } else {
            // With no tone data, the playing flag is cleared and the saved original volume
            // restored before error 207 is reported.
            com.ralnoria.tone.SoundPlayer.setPlaying(this.soundPlayer, false);
            this.soundPlayer.setDeviceVolume(com.ralnoria.tone.SoundPlayer.getOriginalVolume(this.soundPlayer));
            if (com.ralnoria.tone.SoundPlayer.getPlaybackListener(this.soundPlayer) != null) {
                com.ralnoria.tone.SoundPlayer.getPlaybackListener(this.soundPlayer).TTOnPlaybackError(207, com.ralnoria.tone.TTUtils.getErrorMessage(207));
            }
        }
        return;
    }
}
