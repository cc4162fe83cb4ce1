/*
 * Answers device and platform queries for the bound caller. Each request method reads one value
 * from the Android context or Build, then passes it to the callback straight away on the calling
 * thread. detectMobileConnection is the exception: it checks the active network once and then
 * keeps re-checking it on the UI-thread handler. setAltetoSdkVersion stores a version string in a
 * static field.
 */
package alteto.support;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import alteto.bind.Support;

import java.io.File;

public class Native
{
  /**
   * Stays null until setAltetoSdkVersion is called.
   */
  public static String ALTETO_SDK_VERSION;

  /**
   * The first check runs on the caller's thread. After that, each scheduled run queues the next
   * one, so the check repeats every 2.49 s on the UI-thread handler.
   */
  public static void detectMobileConnection(final Support.Func1<Boolean, Void> callback)
  {
    final Runnable runnable = new Runnable() {
      @Override
      public void run() {
        final ConnectivityManager connectivityManager = (ConnectivityManager)
          Support.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // If the service, the active network or its capabilities are missing, the callback is not
        // called in that round.
        if (connectivityManager == null) {
          return;
        }

        final Network activeNetwork = connectivityManager.getActiveNetwork();
        if (activeNetwork == null) {
          return;
        }

        final NetworkCapabilities nc = connectivityManager.getNetworkCapabilities(activeNetwork);
        if (nc == null) {
          return;
        }

        // The two checks are independent. A network with both transports gives false and then
        // true, and a network with neither transport gives no call at all.
        if (nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
          callback.run(false);
        }
        if (nc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
          callback.run(true);
        }
      }
    };

    runnable.run();

    detectMobileConnection_scheduleRunnable(runnable, 2.49);
  }

  private static void detectMobileConnection_scheduleRunnable(final Runnable runnable, final double interval) {
    Support.getUIThreadHandler().postDelayed(new Runnable() {
      @Override
      public void run() {
        runnable.run();
        detectMobileConnection_scheduleRunnable(runnable, interval);
      }
    }, Math.round(interval * 1000));
  }

  /**
   * Any failure, such as an unparseable URL or no activity able to handle the intent, is swallowed
   * without telling the caller.
   */
  public static void openUrl(String url) {
    try {
      Context context = Support.getContext();
      context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
    catch (Throwable e) {
    }
  }

  public static void requestBundleId(Support.Func1<String, Void> callback) {
    final String bundleId = Support.getContext().getApplicationContext().getPackageName();
    callback.run(bundleId);
  }

  public static void requestDeviceModel(Support.Func1<String, Void> callback) {
    final String manufacturer = Build.MANUFACTURER;
    final String model = Build.MODEL;
    String alteToDeviceModel = null;
    if (manufacturer != null) {
      if (model != null) {
        // The prefix check is case-sensitive. It keeps the manufacturer from appearing twice:
        // "acme" with "acme phone x" gives "Acme Phone X", while "acme" with "x1" gives "Acme X1".
        // If both values are null, the callback gets null.
        if (model.startsWith(manufacturer)) {
          alteToDeviceModel = requestDeviceModel_capitalize(model);
        }
        else {
          alteToDeviceModel = requestDeviceModel_capitalize(manufacturer) + " " + requestDeviceModel_capitalize(model);
        }
      }
      else {
        alteToDeviceModel = requestDeviceModel_capitalize(manufacturer);
      }
    }
    else {
      if (model != null) {
        alteToDeviceModel = requestDeviceModel_capitalize(model);
      }
    }
    callback.run(alteToDeviceModel);
  }

  /**
   * Upper-cases the first letter after the start of the text or after whitespace. Non-letters
   * before that letter don't use up the turn, so "4k tv" becomes "4K Tv". Null or empty input is
   * returned as is.
   */
  private static String requestDeviceModel_capitalize(String text) {
    if (TextUtils.isEmpty(text)) {
      return text;
    }
    else {
      final char[] chars = text.toCharArray();
      final StringBuilder acc = new StringBuilder();
      boolean start = true;
      for (char ch : chars) {
        if (start && Character.isLetter(ch)) {
          acc.append(Character.toUpperCase(ch));
          start = false;
        }
        else {
          if (Character.isWhitespace(ch)) {
            start = true;
          }
          acc.append(ch);
        }
      }
      return acc.toString();
    }
  }

  public static void requestGdprConsentString(Support.Func1<String, Void> callback) {
    final String iabTcfString = PreferenceManager.getDefaultSharedPreferences(Support.getContext()).getString("IABTCF_TCString", "");
    // A value that is missing or made only of whitespace is reported as null, not as an empty
    // string.
    if (iabTcfString != null && iabTcfString.trim().length() > 0) {
      callback.run(iabTcfString);
    }
    else {
      callback.run(null);
    }
  }

  public static void requestOperatingSystem(Support.Func1<String, Void> callback) {
    String systemInfo = "Android " + Build.VERSION.RELEASE;
    callback.run(systemInfo);
  }

  public static void requestScreenMetrics(Support.Func3<Integer, Integer, Integer, Void> callback) {
    int screenWidth, screenHeigth, pixelDensity;

    final DisplayMetrics displayMetrics = new DisplayMetrics();
    final WindowManager windowManager = (WindowManager)
      Support.getContext().getSystemService(Context.WINDOW_SERVICE);
    // When the window manager or its display is missing, the freshly created DisplayMetrics keeps
    // its zero fields, so the callback gets 0, 0, 0.
    if (windowManager != null && windowManager.getDefaultDisplay() != null) {
      windowManager.getDefaultDisplay().getRealMetrics(displayMetrics);
    }
    screenWidth = displayMetrics.widthPixels;
    screenHeigth = displayMetrics.heightPixels;
    pixelDensity = displayMetrics.densityDpi;

    callback.run(screenWidth, screenHeigth, pixelDensity);
  }

  /**
   * Each directory is resolved on its own, so a failure or null for one still lets the other path
   * through.
   */
  public static void requestStorageDirectories(Support.Func2<String, String, Void> callback) {
    String filesDir;
    try {
      final File filesDirFile = Support.getContext().getFilesDir();
      filesDir = filesDirFile != null ? filesDirFile.getAbsolutePath() : null;
    }
    catch (Throwable e) {
      filesDir = null;
    }

    String cacheDir;
    try {
      final File cacheDirFile = Support.getContext().getCacheDir();
      cacheDir = cacheDirFile != null ? cacheDirFile.getAbsolutePath() : null;
    }
    catch (Throwable e) {
      cacheDir = null;
    }

    callback.run(filesDir, cacheDir);
  }

  public static void setAltetoSdkVersion(String version) {
    ALTETO_SDK_VERSION = version;
  }
}
