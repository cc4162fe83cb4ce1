package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;
import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.concurrent.ConcurrentHashMap;

public final class SdkInitializer {

  public static final SdkInitializer INSTANCE = new SdkInitializer();
  public static final String configKey = StringFog.decrypt("",  "");
  public final Object lock = new Object();
  public volatile ConfigLoader client;

  public void init(Context context, String token) {
    synchronized (lock) {
      if (client == null) {
        final String formattedToken = KeyNormalizer.normalize(token);
        final ClientConfig clientConfig =
            new ClientConfig(IronSourceAdQuality.getSDKVersion(), formattedToken);
        final ConfigLoader loader = new ConfigLoader(clientConfig);
        final UncompressedEcPoint keyData =
            UncompressedEcPoint.fromHex(configKey);
        ((ConcurrentHashMap) loader.taskQueue.value).put(1, keyData);
        loader.init(context);
        client = loader;
      }
    }
  }

  public void reset() {
    synchronized (lock) {
      client = null;
      SettingsHolder settingsHolder = SettingsHolder.INSTANCE;
      synchronized (settingsHolder) {
        settingsHolder.settings = null;
        settingsHolder.initialized = false;
      }
    }
  }
}
