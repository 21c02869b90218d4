/*
 * Ends an array playback once the track reaches its marker. It tears down the player's current
 * track, clears the playing flag and restores the saved device volume. It then reports the
 * original texts, voice and volumes to the playback listener if one is set.
 */
package com.ralnoria.tone;

import android.media.AudioTrack;

public class SoundPlayer$ArrayPlaybackTask$MarkerListener implements AudioTrack.OnPlaybackPositionUpdateListener {
    public final com.ralnoria.tone.SoundPlayer$ArrayPlaybackTask task;

    public SoundPlayer$ArrayPlaybackTask$MarkerListener(com.ralnoria.tone.SoundPlayer$ArrayPlaybackTask playbackTask)
    {
        this.task = playbackTask;
        return;
    }

    @Override
    public void onMarkerReached(android.media.AudioTrack track)
    {
        // Detaching first keeps this track from sending more position callbacks while it is
        // stopped and released.
        com.ralnoria.tone.SoundPlayer.getAudioTrack(this.task.soundPlayer).setPlaybackPositionUpdateListener(null);
        try {
            // stop() throws IllegalStateException on an uninitialized track; it is only logged so
            // release still runs.
            com.ralnoria.tone.SoundPlayer.getAudioTrack(this.task.soundPlayer).stop();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        com.ralnoria.tone.SoundPlayer.getAudioTrack(this.task.soundPlayer).release();
        com.ralnoria.tone.SoundPlayer.setPlaying(this.task.soundPlayer, false);
        this.task.soundPlayer.setDeviceVolume(com.ralnoria.tone.SoundPlayer.getOriginalVolume(this.task.soundPlayer));
        if (com.ralnoria.tone.SoundPlayer.getPlaybackListener(this.task.soundPlayer) != null) {
            com.ralnoria.tone.SoundPlayer.getPlaybackListener(this.task.soundPlayer).TTOnPlaybackFinished(this.task.texts, this.task.voice, this.task.volumes);
        }
        return;
    }

    @Override
    public void onPeriodicNotification(android.media.AudioTrack track)
    {
        return;
    }
}
