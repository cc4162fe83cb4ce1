/*
 * Forwards the native side's rewarded-video calls to RewardedVideoResource objects found by id
 * through Resource.getInstance. load builds the resource and adapts the separate native callbacks
 * into one Listener. Every later call looks the id up again and does nothing when none is found,
 * except setAudioVolume, which keeps the volume for later. setupCloseIcon changes a static icon
 * that only later load calls pick up, so it must run first to affect a video. destroy and
 * setupCloseIcon report their outcome through a callback instead of throwing.
 */
package alteto.support;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import androidx.fragment.app.Fragment$$ExternalSyntheticOutline0;

import alteto.bind.Support;
import alteto.support.resource.Resource;
import alteto.support.rewardedvideo.RewardedVideoResource;

import okio.Buffer$$ExternalSyntheticBUOutline0;

/**
 * Static entry points for rewarded videos keyed by integer id. A callback may be null, and then
 * its event is not reported.
 */
public class RewardedVideo
{
  /**
   * The close button's icon for every rewarded video loaded after setupCloseIcon; without one the
   * dialog shows only its countdown.
   */
  private static Bitmap sCloseIconBitmap;

  public static void load(
    final int resourceId,
    String source,
    boolean autoplay,
    int closeButtonPosition,
    double delayForCloseButton,
    String companionUrl,
    String companionContent,
    int companionWidth,
    int companionHeight,
    boolean companionIsHtml,
    final Support.Func4<Boolean, Boolean, Double, Double, Void> progressCallback,
    final Support.Func0<Void> readyCallback,
    final Support.Func1<Boolean, Void> closeCallback,
    final Support.Func1<String, Void> warningCallback,
    final Support.Func2<String, Integer, Void> errorCallback,
    final Support.Func1<String, Void> companionClickCallback)
  {
    // An id already held by a resource refuses a second load and returns before anything is
    // created, leaving the existing resource and its callbacks in place.
    if (Resource.getInstance(resourceId) != null) {
      Buffer$$ExternalSyntheticBUOutline0.m(Fragment$$ExternalSyntheticOutline0.m(resourceId,
        "Cannot request the same rewarded video resource id: "));
      return;
    }

    // The stored context is cast to Activity, so Support.setContext must have been given an
    // Activity, or this line throws ClassCastException.
    RewardedVideoResource rewardedVideoResource = new RewardedVideoResource(resourceId, (Activity) Support.getContext());
    // The icon reference is read now; a later setupCloseIcon replaces the static field but not the
    // bitmap this video has already been given.
    rewardedVideoResource.loadVideo(source, autoplay, sCloseIconBitmap, closeButtonPosition, delayForCloseButton,
      companionUrl, companionContent, companionWidth, companionHeight, companionIsHtml, new RewardedVideoResource.Listener() {
        // Each listener method passes its arguments unchanged to the matching callback, and skips
        // callbacks that were null.
        @Override
        public void onReady() {
          if (readyCallback != null) readyCallback.run();
        }

        @Override
        public void onProgress(boolean isPlaying, boolean isComplete, double position, double duration) {
          if (progressCallback != null) progressCallback.run(isPlaying, isComplete, position, duration);
        }

        @Override
        public void onClose(boolean completed) {
          if (closeCallback != null) closeCallback.run(completed);
        }

        @Override
        public void onError(String error, int code) {
          if (errorCallback != null) errorCallback.run(error, code);
        }

        @Override
        public void onWarning(String warning) {
          if (warningCallback != null) warningCallback.run(warning);
        }

        @Override
        public void onCompanionClick(String url) {
          if (companionClickCallback != null) companionClickCallback.run(url);
        }
      });
  }

  public static void show(int resourceId) {
    // As in play, pause, close and showCloseButton, an unknown id is ignored, while an id held by
    // a resource of another type makes this cast throw.
    RewardedVideoResource rewardedVideoResource = (RewardedVideoResource) Resource.getInstance(resourceId);
    if (rewardedVideoResource != null) {
      rewardedVideoResource.show();
    }
  }

  public static void play(int resourceId) {
    RewardedVideoResource rewardedVideoResource = (RewardedVideoResource) Resource.getInstance(resourceId);
    if (rewardedVideoResource != null) {
      rewardedVideoResource.play();
    }
  }

  public static void pause(int resourceId) {
    RewardedVideoResource rewardedVideoResource = (RewardedVideoResource) Resource.getInstance(resourceId);
    if (rewardedVideoResource != null) {
      rewardedVideoResource.pause();
    }
  }

  public static void close(int resourceId) {
    RewardedVideoResource rewardedVideoResource = (RewardedVideoResource) Resource.getInstance(resourceId);
    if (rewardedVideoResource != null) {
      rewardedVideoResource.close();
    }
  }

  public static void showCloseButton(int resourceId) {
    RewardedVideoResource rewardedVideoResource = (RewardedVideoResource) Resource.getInstance(resourceId);
    if (rewardedVideoResource != null) {
      rewardedVideoResource.showCloseButton();
    }
  }

  /**
   * Before the video exists the volume is kept for its id, as Video does.
   */
  public static void setAudioVolume(int resourceId, double volume) {
    RewardedVideoResource rewardedVideoResource = (RewardedVideoResource) Resource.getInstance(resourceId);
    if (rewardedVideoResource != null) {
      rewardedVideoResource.setAudioVolume(volume);
    }
    else {
      RewardedVideoResource.setPendingAudioVolume(resourceId, volume);
    }
  }

  /**
   * The callback runs exactly once: (true, null) on success, otherwise false with a message.
   */
  public static void destroy(int resourceId, final Support.Func2<Boolean, String, Void> callback) {
    RewardedVideoResource rewardedVideoResource = (RewardedVideoResource) Resource.getInstance(resourceId);
    // destroyed becomes true only when destroy returns normally; a thrown error leaves it false
    // and puts the exception's text into the message.
    boolean destroyed = false;
    String error;
    if (rewardedVideoResource != null) {
      try {
        rewardedVideoResource.destroy();
        destroyed = true;
        error = null;
      }
      catch (Throwable e) {
        e.printStackTrace();
        error = "Failed to release rewarded video resource #" + resourceId + ": " + e;
      }
    }
    else {
      // Example: destroy(7, cb) with no resource for 7 calls cb with false and "No rewarded video
      // resource to release associated with resource id #7".
      error = "No rewarded video resource to release associated with resource id #" + resourceId;
    }
    if (callback != null) {
      callback.run(destroyed, error);
    }
  }

  /**
   * Decodes the icon from base64 image data; the callback gets false when it is not an image.
   */
  public static void setupCloseIcon(String closeIconBase64, Support.Func1<Boolean, Void> callback) {
    Bitmap closeIcon = null;
    try {
      // Invalid base64 throws and is caught, and valid base64 that isn't an image makes
      // decodeByteArray return null; both leave closeIcon null.
      byte[] data = Base64.decode(closeIconBase64, Base64.DEFAULT);
      closeIcon = BitmapFactory.decodeByteArray(data, 0, data.length);
    }
    catch (Throwable e) {
      e.printStackTrace();
    }
    // A failed decode keeps the previously set icon instead of clearing it.
    if (closeIcon != null) {
      sCloseIconBitmap = closeIcon;
    }
    if (callback != null) {
      callback.run(closeIcon != null);
    }
  }
}
