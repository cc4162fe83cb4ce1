/*
 * Controls audio playback for integer resource ids by looking each id up in the shared Resource
 * registry and casting the result to AudioResource. load creates a resource for an id that is
 * still free and forwards its listener events to the caller's callbacks. play, pause and
 * setAudioVolumeAndPan act only on an id that already has a resource. release destroys the
 * resource and reports the outcome. resolveDeviceAudioVolume reads the music stream volume on a
 * background thread and hands the ratio back on the UI-thread handler, caching it in
 * sLastResolvedAudioVolume.
 */
package alteto.support;

import android.app.Activity;
import android.media.AudioManager;

import androidx.fragment.app.Fragment$$ExternalSyntheticOutline0;

import alteto.bind.Support;
import alteto.support.audio.AudioResource;
import alteto.support.resource.Resource;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okio.Buffer$$ExternalSyntheticBUOutline0;

public class Audio
{
  /**
   * A single worker thread runs the volume reads one at a time, so their results are posted to the
   * UI thread in the order the requests were made.
   */
  private static final ExecutorService sResolveAudioVolumeExecutor = Executors.newSingleThreadExecutor();

  /**
   * Written only inside runnables posted to the UI-thread handler. It stays 0.0 until the first
   * resolve, and it is reset to 0.0 whenever the volume can't be read.
   */
  public static double sLastResolvedAudioVolume = 0.0;

  public static void load(
    final int resourceId,
    final String audioUrl,
    final boolean force,
    final Support.Func4<Boolean, Boolean, Double, Double, Void> statusCallback,
    final Support.Func1<String, Void> resourceIdCallback,
    final Support.Func2<String, Integer, Void> errorCallback)
  {
    AudioResource audioResource = (AudioResource) Resource.getInstance(resourceId);
    // An existing entry means this id is already in use, so the call returns without creating a
    // second resource.
    if (audioResource != null) {
      Buffer$$ExternalSyntheticBUOutline0.m(Fragment$$ExternalSyntheticOutline0.m(resourceId,
        "Cannot request the same audio resource id: "));
      return;
    }

    // The context must be an Activity, otherwise the cast throws ClassCastException.
    audioResource = new AudioResource(resourceId, (Activity) Support.getContext());

    audioResource.load(audioUrl, force, new AudioResource.Listener() {
      @Override
      public void onProgress(boolean isLoading, boolean isPlaying, double currentOffset, double duration) {
        statusCallback.run(isLoading, isPlaying, currentOffset, duration);
      }

      @Override
      public void onError(String errorMessage, int diagCode) {
        errorCallback.run(errorMessage, diagCode);
      }
    });
  }

  public static void pause(int resourceId) {
    AudioResource audioResource = (AudioResource) Resource.getInstance(resourceId);
    if (audioResource != null) {
      audioResource.pause();
    }
  }

  public static void play(int resourceId) {
    AudioResource audioResource = (AudioResource) Resource.getInstance(resourceId);
    if (audioResource != null) {
      audioResource.play();
    }
  }

  /**
   * The callback gets (true, null) after a successful destroy. It gets (false, message) when
   * destroy throws or when no resource exists for the id.
   */
  public static void release(int resourceId, final Support.Func2<Boolean, String, Void> callback) {
    AudioResource audioResource = (AudioResource) Resource.getInstance(resourceId);
    if (audioResource != null) {
      try {
        audioResource.destroy();
        callback.run(true, null);
      }
      catch (Throwable e) {
        e.printStackTrace();
        callback.run(false, "Failed to release audio resource #" + resourceId + ": " + e);
      }
    }
    else {
      callback.run(false, "No audio resource to release associated with resource id #" + resourceId);
    }
  }

  public static void resolveDeviceAudioVolume(final Support.Func1<Double, Void> callback) {
    try {
      final Activity activity = (Activity) Support.getContext();
      final AudioManager audio = (AudioManager) activity.getSystemService(activity.AUDIO_SERVICE);
      // Even without an AudioManager, the 0.0 result goes through the UI-thread handler, so the
      // callback runs on the same thread as in the normal path.
      if (audio == null) {
        Support.getUIThreadHandler().post(new Runnable() {
          @Override
          public void run() {
            sLastResolvedAudioVolume = 0.0;
            callback.run(sLastResolvedAudioVolume);
          }
        });
        return;
      }

      sResolveAudioVolumeExecutor.execute(new Runnable() {
        @Override
        public void run() {
          double volume = 0;
          try {
            int current = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
            int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            // A zero maximum would divide by zero, so in that case the volume stays 0. Example:
            // current 7 and max 15 give 7f / 15f ≈ 0.4666667, computed in float and then widened
            // to double.
            if (max > 0) {
              volume = (current * 1.0f) / (max * 1.0f);
            }
          }
          catch (Throwable e) {
            volume = 0;
          }

          final double finalAudioVolume = volume;
          Support.getUIThreadHandler().post(new Runnable() {
            @Override
            public void run() {
              sLastResolvedAudioVolume = finalAudioVolume;
              callback.run(sLastResolvedAudioVolume);
            }
          });
        }
      });
    }
    catch (Throwable e) {
      Support.getUIThreadHandler().post(new Runnable() {
        @Override
        public void run() {
          sLastResolvedAudioVolume = 0.0;
          callback.run(sLastResolvedAudioVolume);
        }
      });
    }
  }

  public static void setAudioVolumeAndPan(int resourceId, double volume, double pan) {
    AudioResource audioResource = (AudioResource) Resource.getInstance(resourceId);
    if (audioResource != null) {
      audioResource.setAudioVolumeAndPan((float) volume, (float) pan);
    }
  }
}
