/*
 * Exercises the tone player directly, built in setUp rather than obtained through RalnoRiaManager,
 * whose key check is shown to refuse both a short key and a full-length one. Playback tasks are
 * run synchronously. Robolectric's AudioTrack shadow copies every written buffer into played, and
 * a listener turns each finish or error callback into a line in told. The music stream volume
 * starts at 5, so each test can see a task raise it and put it back, and reachEndMarker delivers
 * the marker event that completes playback. Tone data is checked for its size and, by zero
 * crossings, for the pitch of each nibble.
 */
package com.ralnoria.tone;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.media.AudioManager;
import android.media.AudioTrack;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.ByteArrayOutputStream;
import java.lang.ref.WeakReference;
import java.security.InvalidKeyException;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ToneTest {
  private static final String KEY = "0123456789abcdef0123456789abcdef0123456789abcdef0123456789abcdef";

  private final Application app = ApplicationProvider.getApplicationContext();
  private final AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
  /**
   * Callback transcripts in order: finished with the texts joined by commas, the voice and the
   * last volume, or error with its code and message.
   */
  private final List<String> told = new ArrayList<>();
  /**
   * Every byte any AudioTrack writes during a test, appended by the listener added in setUp.
   */
  private final ByteArrayOutputStream played = new ByteArrayOutputStream();
  private SoundPlayer player;

  @Before
  public void setUp() {
    // Behind the licence check: the player the manager would hand out for a valid key.
    player = new SoundPlayer(app);
    player.setPlaybackListener(new TTPlaybackListener() {
      @Override
      public void TTOnPlaybackFinished(String[] texts, int voice, int[] volumes) {
        told.add("finished " + String.join(",", texts) + " voice " + voice + " volume " + volumes[volumes.length - 1]);
      }

      @Override
      public void TTOnPlaybackError(int code, String message) {
        told.add("error " + code + " " + message);
      }
    });
    ShadowAudioTrack.addAudioDataListener((track, data, format) -> played.write(data, 0, data.length));
    // Baseline volume; the tests expect the player to restore exactly this value once it finishes.
    audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
  }

  @Test
  public void licenceLibraryRefusesEveryKey() throws Exception {
    // A key of the wrong form fails in the constructor. The 64-character key is accepted but comes
    // out expired, with an expiry of epoch 0, and neither the player nor the recorder can then be
    // obtained.
    assertThrows(InvalidKeyException.class, () -> new RalnoRiaManager(app, "short"));
    RalnoRiaManager manager = new RalnoRiaManager(app, KEY);
    assertTrue(manager.keyExpired);
    assertEquals(0, manager.getKeyExpiryDate(KEY).getTime());
    assertThrows(IllegalStateException.class, manager::getSoundPlayerInstance);
    assertThrows(IllegalStateException.class, manager::getSoundRecorderInstance);
  }

  @Test
  public void textTaskPlaysTheTonesAndReportsFinished() {
    new SoundPlayer$TextPlaybackTask(player, "hi", 0, 80, 9).run();
    // While the tone plays, the stream sits at the task's volume, 9.
    assertEquals(9, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    // What reached the track is exactly the tone data the player kept for this text.
    assertArrayEquals(SoundPlayer.getToneData(player), played.toByteArray());
    reachEndMarker();
    // Only once the marker event arrives is the finish reported, the volume put back to 5 and the
    // track released, which leaves it uninitialized.
    assertEquals(List.of("finished hi voice 0 volume 9"), told);
    assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    assertEquals(AudioTrack.STATE_UNINITIALIZED, SoundPlayer.getAudioTrack(player).getState());
  }

  @Test
  public void arrayTaskPlaysTheFirstTextAndReportsAll() {
    // The first volume, 7, is applied while playing, and the last, 3, is what the finish callback
    // sees. The byte count is two tones of TONE_SAMPLES 16-bit samples, one tone per nibble of "a"
    // alone, so "b" is not played.
    new SoundPlayer$ArrayPlaybackTask(player, new String[] {"a", "b"}, 1, new int[] {7, 3}).run();
    assertEquals(7, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    assertEquals(2 * SoundPlayer.TONE_SAMPLES * 2, played.size());
    reachEndMarker();
    assertEquals(List.of("finished a,b voice 1 volume 3"), told);
    assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
  }

  @Test
  public void tasksReportError207WithoutToneData() {
    // Both an empty text and this array task with voice 5 yield no tone data. Each reports error
    // 207 once, writes nothing and leaves the volume at 5.
    new SoundPlayer$TextPlaybackTask(player, "", 0, 80, 9).run();
    new SoundPlayer$ArrayPlaybackTask(player, new String[] {"a"}, 5, new int[] {9}).run();
    String error = "error 207 " + TTUtils.getErrorMessage(207);
    assertEquals(List.of(error, error), told);
    assertEquals(0, played.size());
    assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
  }

  @Test
  public void toneDataHoldsOneToneForEachNibble() {
    // 'A' is 0x41: a tone of 1000 + 4 * 200 Hz, then one of 1000 + 1 * 200 Hz, 100 ms each.
    byte[] data = SoundPlayer.generateToneData(player, "A", 0, 0, 100, 5);
    // Two nibbles times TONE_SAMPLES samples times two bytes per sample.
    assertEquals(2 * SoundPlayer.TONE_SAMPLES * 2, data.length);
    assertEquals(1800, frequency(data, 0), 20);
    assertEquals(1200, frequency(data, SoundPlayer.TONE_SAMPLES), 20);
    // Setting the third argument to 1 halves the output, to one byte per sample.
    assertEquals(2 * SoundPlayer.TONE_SAMPLES, SoundPlayer.generateToneData(player, "A", 1, 0, 100, 5).length);
  }

  /** The device reports the end marker the task set, as AudioTrack's native side does. */
  private void reachEndMarker() {
    // Invokes AudioTrack's static postEventFromNative with a weak reference to the player's track
    // and event code 3, then idles the main looper so the posted event reaches the track's
    // listener.
    AudioTrack track = SoundPlayer.getAudioTrack(player);
    ReflectionHelpers.callStaticMethod(AudioTrack.class, "postEventFromNative",
        ClassParameter.from(Object.class, new WeakReference<>(track)), ClassParameter.from(int.class, 3),
        ClassParameter.from(int.class, 0), ClassParameter.from(int.class, 0), ClassParameter.from(Object.class, null));
    ShadowLooper.idleMainLooper();
  }

  /** The frequency of the 100 ms tone that starts at a sample, from its zero crossings. */
  private static double frequency(byte[] data, int start) {
    int crossings = 0;
    short last = 0;
    for (int i = start; i < start + SoundPlayer.TONE_SAMPLES; i++) {
      // 16-bit little-endian PCM: the low byte is masked to stop sign extension, and the shifted
      // high byte keeps the sign.
      short sample = (short) ((data[2 * i] & 0xFF) | (data[2 * i + 1] << 8));
      // The first sample is not compared, since last still holds its initial 0; zero counts as
      // non-negative.
      if (i > start && (last < 0) != (sample < 0)) {
        crossings++;
      }
      last = sample;
    }
    // A sine crosses zero twice per cycle. E.g. 360 crossings give 180 cycles, and scaling by
    // SAMPLE_RATE / TONE_SAMPLES, a factor of 10 for a 100 ms tone, gives 1800 Hz.
    return crossings / 2.0 * SoundPlayer.SAMPLE_RATE / SoundPlayer.TONE_SAMPLES;
  }
}
