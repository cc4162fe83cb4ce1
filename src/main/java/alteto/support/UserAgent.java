package alteto.support;

import android.webkit.WebSettings;

import alteto.bind.Support;

/**
 * The user agent that ad requests send: the system WebView's default one.
 */
public class UserAgent
{
  /**
   * Falls back to the system's HTTP agent when the WebView can't be reached, for example while it
   * is being updated.
   */
  public static void requestUserAgent(Support.Func1<String, Void> callback) {
    String userAgent;
    try {
      userAgent = WebSettings.getDefaultUserAgent(Support.getContext());
    }
    catch (Throwable e) {
      userAgent = System.getProperty("http.agent");
    }
    if (callback != null) {
      callback.run(userAgent);
    }
  }
}
