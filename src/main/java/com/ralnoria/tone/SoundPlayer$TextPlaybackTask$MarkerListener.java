/*
 * Ends a single-text playback when the track reaches its marker. It releases the player's track,
 * clears the playing flag, restores the saved device volume and notifies the listener.
 */
package com.ralnoria.tone;

import android.media.AudioTrack;

public class SoundPlayer$TextPlaybackTask$MarkerListener implements AudioTrack.OnPlaybackPositionUpdateListener {
    public final com.ralnoria.tone.SoundPlayer$TextPlaybackTask task;

    public SoundPlayer$TextPlaybackTask$MarkerListener(com.ralnoria.tone.SoundPlayer$TextPlaybackTask playbackTask)
    {
        this.task = playbackTask;
        return;
    }

    @Override
    public void onMarkerReached(android.media.AudioTrack track)
    {
        // Uses the player's stored track, not the callback argument; the listener is detached
        // before stop and release so no more callbacks arrive.
        com.ralnoria.tone.SoundPlayer.getAudioTrack(this.task.soundPlayer).setPlaybackPositionUpdateListener(null);
        try {
            com.ralnoria.tone.SoundPlayer.getAudioTrack(this.task.soundPlayer).stop();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        com.ralnoria.tone.SoundPlayer.getAudioTrack(this.task.soundPlayer).release();
        com.ralnoria.tone.SoundPlayer.setPlaying(this.task.soundPlayer, false);
        this.task.soundPlayer.setDeviceVolume(com.ralnoria.tone.SoundPlayer.getOriginalVolume(this.task.soundPlayer));
        if (com.ralnoria.tone.SoundPlayer.getPlaybackListener(this.task.soundPlayer) != null) {
            // The single text and volume are wrapped in one-element arrays so the finished
            // callback has the same shape as the array path; the amplitude is not reported.
            com.ralnoria.tone.SoundPlayer.getPlaybackListener(this.task.soundPlayer).TTOnPlaybackFinished(new String[] {this.task.text}, this.task.voice, new int[] {this.task.volume});
        }
        return;
    }

    @Override
    public void onPeriodicNotification(android.media.AudioTrack track)
    {
        return;
    }
}
