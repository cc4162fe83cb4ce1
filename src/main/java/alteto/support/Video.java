/*
 * Manages video resources for integer resource ids. Unlike the audio and image facades, load
 * reuses an existing resource for the same id, provided the requested display size matches. It
 * creates a resource and sets up its bitmap only when the id is free. Every accepted call then
 * starts loadVideo and forwards its listener events. The other methods look up the id and act on
 * the resource. Volume and pan for an id that has no resource yet are stored through
 * VideoResource.setPendingAudioVolumeAndPan.
 */
package alteto.support;

import android.app.Activity;
import android.graphics.Bitmap;

import androidx.fragment.app.Fragment$$ExternalSyntheticOutline0;

import alteto.bind.Support;
import alteto.support.resource.Resource;
import alteto.support.video.VideoResource;

import okio.Buffer$$ExternalSyntheticBUOutline0;

public class Video
{
  public static void load(
    final int resourceId,
    int displayWidth,
    int displayHeight,
    int supersampling,
    final String videoUrl,
    final boolean force,
    final Support.Func4<Boolean, Boolean, Double, Double, Void> statusCallback,
    final Support.Func3<Integer, Integer, Integer, Void> bitmapReadyCallback,
    final Support.Func1<String, Void> resourceIdCallback,
    final Support.Func2<String, Integer, Void> errorCallback)
  {
    VideoResource videoResource = (VideoResource) Resource.getInstance(resourceId);

    if (videoResource != null) {
      // A repeat request for an id must ask for the same width and height as the first one. A
      // different size ends the call without loading anything.
      if (videoResource.getWidth() != displayWidth || videoResource.getHeight() != displayHeight) {
        Buffer$$ExternalSyntheticBUOutline0.m(Fragment$$ExternalSyntheticOutline0.m(resourceId,
          "Requesting a texture size different from the initial call for the same resource id: "));
        return;
      }
    }

    final VideoResource newVideoResource;
    if (videoResource == null) {
      newVideoResource = new VideoResource(resourceId, (Activity) Support.getContext(), displayWidth, displayHeight);
    }
    else {
      newVideoResource = null;
    }

    if (videoResource == null) {
      videoResource = newVideoResource;
    }

    // Only a newly created resource gets its bitmap set up and a render request. On a repeat call
    // for an existing id, the supersampling argument has no effect.
    if (newVideoResource != null) {
      // Initialize bitmap
      newVideoResource.initBitmap(supersampling == 1 ? Bitmap.Config.RGB_565 : Bitmap.Config.ARGB_8888, supersampling);
      newVideoResource.requestBitmapRender();
    }

    // Copied into a final local so the anonymous listener can capture it.
    final VideoResource finalVideoResource = videoResource;

    // Runs both for a new resource and for a reused one, so each accepted call restarts loading
    // with the given URL and force flag.
    finalVideoResource.loadVideo(videoUrl, true, force, new VideoResource.Listener() {
      @Override
      public void onReset() {
        // Nothing
      }

      @Override
      public void onProgress(boolean isLoading, boolean isPlaying, double currentOffset, double duration) {
        statusCallback.run(isLoading, isPlaying, currentOffset, duration);
      }

      @Override
      public void onBitmapReady(Bitmap.Config bitmapConfig, int bitmapWidth, int bitmapHeight) {
        // The reported format comes from getTargetBitmapFormat on the resource, not from the
        // bitmapConfig argument.
        bitmapReadyCallback.run(finalVideoResource.getTargetBitmapFormat(), bitmapWidth, bitmapHeight);
      }

      @Override
      public void onError(String errorMessage, int diagCode) {
        errorCallback.run(errorMessage, diagCode);
      }
    });
  }

  public static void pause(int resourceId) {
    VideoResource videoResource = (VideoResource) Resource.getInstance(resourceId);
    if (videoResource != null) {
      videoResource.pause();
    }
  }

  public static void play(int resourceId) {
    VideoResource videoResource = (VideoResource) Resource.getInstance(resourceId);
    if (videoResource != null) {
      videoResource.play();
    }
  }

  /**
   * The callback gets (true, null) after a successful destroy, or (false, message) when destroy
   * throws or no resource exists for the id.
   */
  public static void release(int resourceId, final Support.Func2<Boolean, String, Void> callback) {
    VideoResource videoResource = (VideoResource) Resource.getInstance(resourceId);
    if (videoResource != null) {
      try {
        videoResource.destroy();
        callback.run(true, null);
      }
      catch (Throwable e) {
        e.printStackTrace();
        callback.run(false, "Failed to release video resource #" + resourceId + ": " + e);
      }
    }
    else {
      callback.run(false, "No video resource to release associated with resource id #" + resourceId);
    }
  }

  public static void requestBitmapRender(int resourceId) {
    VideoResource videoResource = (VideoResource) Resource.getInstance(resourceId);

    if (videoResource != null) {
      videoResource.requestBitmapRender();
    }
  }

  public static void setAudioVolumeAndPan(int resourceId, double volume, double pan) {
    VideoResource videoResource = (VideoResource) Resource.getInstance(resourceId);
    if (videoResource != null) {
      videoResource.setAudioVolumeAndPan((float) volume, (float) pan);
    }
    else {
      // With no resource yet for this id, the values are passed to a static VideoResource call
      // along with the id, not dropped.
      VideoResource.setPendingAudioVolumeAndPan(resourceId, (float) volume, (float) pan);
    }
  }
}
