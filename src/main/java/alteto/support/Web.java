/*
 * Drives web content that is rendered into bitmaps for integer resource ids. load creates a
 * WebResource, or reuses one if the bitmap size matches the first request, and forwards page,
 * render, impression, click, warning, teardown and error events to the caller's callbacks. click
 * and setVisibility turn relative values into pixel coordinates and an exposure percentage. The
 * bridge script setters change WebResource state for the whole class, not for one resource.
 */
package alteto.support;

import android.app.Activity;
import android.graphics.Bitmap;
import android.webkit.WebView;

import androidx.fragment.app.Fragment$$ExternalSyntheticOutline0;

import alteto.bind.Support;
import alteto.support.resource.Resource;
import alteto.support.webview.WebResource;

import okio.Buffer$$ExternalSyntheticBUOutline0;

public class Web
{
  /**
   * The relative coordinates are scaled by the content size and rounded. Example: content 800×600
   * with (0.25, 0.5) clicks at (200, 300).
   */
  public static void click(int resourceId, double relativeX, double relativeY) {
    WebResource webResource = (WebResource) Resource.getInstance(resourceId);
    if (webResource != null) {
      int x = (int) Math.round(webResource.getContentWidth() * relativeX);
      int y = (int) Math.round(webResource.getContentHeight() * relativeY);
      webResource.click(x, y);
    }
  }

  public static void load(
    final int resourceId,
    String webViewUrl,
    String html,
    final boolean force,
    int bitmapWidth,
    int bitmapHeight,
    int displayWidth,
    int displayHeight,
    int supersampling,
    final Support.Func0<Void> pageLoadedCallback,
    final Support.Func3<Integer, Integer, Integer, Void> bitmapReadyCallback,
    final Support.Func1<String, Void> impressionCallback,
    final Support.Func1<String, Void> pageClickCallback,
    final Support.Func0<Void> destroyWebViewCallback,
    final Support.Func1<String, Void> warningCallback,
    final Support.Func2<String, Integer, Void> errorCallback)
  {
    WebResource webResource = (WebResource) Resource.getInstance(resourceId);

    if (webResource != null) {
      // The reuse check compares the bitmap size, not the display size. The display size is passed
      // to load again on every call.
      if (webResource.getWidth() != bitmapWidth || webResource.getHeight() != bitmapHeight) {
        Buffer$$ExternalSyntheticBUOutline0.m(Fragment$$ExternalSyntheticOutline0.m(resourceId,
          "Requesting a texture size different from the initial call for the same resource id: "));
        return;
      }
    }

    final WebResource newWebResource;
    if (webResource == null) {
      newWebResource = new WebResource(resourceId, (Activity) Support.getContext(), force, bitmapWidth, bitmapHeight, -1.0);
    }
    else {
      newWebResource = null;
    }

    if (webResource == null) {
      webResource = newWebResource;
    }

    // Only a new resource gets its bitmap set up and a render request. The force flag and
    // supersampling are used only when the resource is created.
    if (newWebResource != null) {
      // Initialize bitmap
      newWebResource.initBitmap(supersampling == 1 ? Bitmap.Config.RGB_565 : Bitmap.Config.ARGB_8888, supersampling);
      newWebResource.requestBitmapRender();
    }

    final WebResource finalWebResource = webResource;

    // Runs for both new and reused resources, so a repeat call reloads the URL or HTML into the
    // existing resource.
    finalWebResource.load(webViewUrl, html, displayWidth, displayHeight, new WebResource.Listener() {
      @Override
      public void onReset() {
        // Nothing
      }

      @Override
      public void onPageLoaded() {
        pageLoadedCallback.run();
      }

      @Override
      public void onBitmapReady(Bitmap.Config bitmapConfig, int bitmapWidth, int bitmapHeight) {
        // The reported format comes from getTargetBitmapFormat on the resource, not from the
        // bitmapConfig argument.
        bitmapReadyCallback.run(finalWebResource.getTargetBitmapFormat(), bitmapWidth, bitmapHeight);
      }

      @Override
      public void onImpression(String url) {
        impressionCallback.run(url);
      }

      @Override
      public void onPageClick(String url) {
        pageClickCallback.run(url);
      }

      @Override
      public void onDestroyWebView() {
        destroyWebViewCallback.run();
      }

      @Override
      public void onWarning(String warningMessage) {
        warningCallback.run(warningMessage);
      }

      @Override
      public void onError(String errorMessage, int diagCode) {
        errorCallback.run(errorMessage, diagCode);
      }
    });
  }

  /**
   * The callback gets (true, null) after a successful destroy, or (false, message) when destroy
   * throws or no resource exists for the id.
   */
  public static void release(int resourceId, final Support.Func2<Boolean, String, Void> callback) {
    WebResource webResource = (WebResource) Resource.getInstance(resourceId);
    if (webResource != null) {
      try {
        webResource.destroy();
        callback.run(true, null);
      }
      catch (Throwable e) {
        e.printStackTrace();
        callback.run(false, "Failed to release web resource #" + resourceId + ": " + e);
      }
    }
    else {
      callback.run(false, "No web resource to release associated with resource id #" + resourceId);
    }
  }

  public static void requestBitmapRender(int resourceId) {
    WebResource webResource = (WebResource) Resource.getInstance(resourceId);
    if (webResource != null) {
      webResource.requestBitmapRender();
    }
  }

  public static void setAltetoBridgeJs(String altetoBridgeJs) {
    WebResource.setAltetoBridgeJavascript(altetoBridgeJs);
  }

  public static void setAltetoBridgeJsAddon(String altetoBridgeJsAddon) {
    WebResource.setAltetoBridgeJavascriptAddon(altetoBridgeJsAddon);
  }

  public static void setVisibility(int resourceId, double relativeWhiteRatioFront, double relativeWhiteRatioBack, double relativeWhiteRatioOut) {
    WebResource webResource = (WebResource) Resource.getInstance(resourceId);
    if (webResource != null) {
      final float small = (float) relativeWhiteRatioOut;
      // Only the "out" ratio is used, and exposure is its complement as a percentage. Example: an
      // out ratio of 0.3 gives 100 × 0.7 = 70.
      final float large = 1f - small;
      webResource.mraidSetExposure(100f * large);
    }
  }

  /**
   * Builds a WebView and destroys it at once, so success means a WebView can be created in this
   * context. The catch handles Exception only, so an Error is not turned into false.
   */
  public static void testWebviewAvailability(Support.Func1<Boolean, Void> callback) {
    try {
      final Activity context = (Activity) Support.getContext();
      final WebView webView = new WebView(context);
      webView.destroy();
      callback.run(Boolean.TRUE);
    } catch (Exception e) {
      callback.run(Boolean.FALSE);
    }
  }
}
