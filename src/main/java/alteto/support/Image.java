/*
 * Loads images for integer resource ids and releases them again, working like the audio facade but
 * with bitmaps. load refuses an id that already has a resource. Otherwise it creates an
 * ImageResource at the display size, sets up its bitmap, requests a render and then starts
 * loading, forwarding listener events to the caller's callbacks. release destroys the resource and
 * reports success, or failure with a message.
 */
package alteto.support;

import android.graphics.Bitmap;

import androidx.fragment.app.Fragment$$ExternalSyntheticOutline0;

import alteto.bind.Support;
import alteto.support.image.ImageResource;
import alteto.support.resource.Resource;

import okio.Buffer$$ExternalSyntheticBUOutline0;

public class Image
{
  public static void load(
    final int resourceId,
    final String imageUrl,
    int displayWidth,
    int displayHeight,
    int supersampling,
    final Support.Func0<Void> imageLoadedCallback,
    final Support.Func3<Integer, Integer, Integer, Void> bitmapReadyCallback,
    final Support.Func1<String, Void> resourceIdCallback,
    final Support.Func2<String, Integer, Void> errorCallback)
  {
    // Registry lookup for the id. A resource that is already present stops the call before
    // anything is created.
    if ((ImageResource) Resource.getInstance(resourceId) != null) {
      Buffer$$ExternalSyntheticBUOutline0.m(Fragment$$ExternalSyntheticOutline0.m(resourceId,
        "Cannot request the same image resource id: "));
      return;
    }

    final ImageResource imageResource = new ImageResource(resourceId, displayWidth, displayHeight);
    // A supersampling of exactly 1 selects RGB_565, which has no alpha and uses 2 bytes per pixel.
    // Any other value selects ARGB_8888, which uses 4 bytes per pixel.
    imageResource.initBitmap(supersampling == 1 ? Bitmap.Config.RGB_565 : Bitmap.Config.ARGB_8888, supersampling);
    // The render request is made before load is called, so it is already pending when the image
    // arrives.
    imageResource.requestBitmapRender();
    imageResource.load(imageUrl, new ImageResource.Listener() {
      @Override
      public void onImageLoaded() {
        imageLoadedCallback.run();
      }

      @Override
      public void onBitmapReady(Bitmap.Config bitmapConfig, int bitmapWidth, int bitmapHeight) {
        // The reported format comes from getTargetBitmapFormat on the resource, not from the
        // bitmapConfig argument.
        bitmapReadyCallback.run(imageResource.getTargetBitmapFormat(), bitmapWidth, bitmapHeight);
      }

      @Override
      public void onError(String errorMessage, int diagCode) {
        errorCallback.run(errorMessage, diagCode);
      }
    });
  }

  public static void release(int resourceId, final Support.Func2<Boolean, String, Void> callback) {
    ImageResource imageResource = (ImageResource) Resource.getInstance(resourceId);
    if (imageResource != null) {
      try {
        imageResource.destroy();
        callback.run(true, null);
      }
      catch (Throwable e) {
        e.printStackTrace();
        callback.run(false, "Failed to release image resource #" + resourceId + ": " + e);
      }
    }
    else {
      callback.run(false, "No image resource to release associated with resource id #" + resourceId);
    }
  }
}
