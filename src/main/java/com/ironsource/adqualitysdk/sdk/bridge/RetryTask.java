package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.text.TextUtils;

public final class RetryTask extends EventListener2 {

  public final AdQualityController config;
  public final Context context;
  public final String adUnitId;
  public final EventPayload callback;
  public final String appKey;
  public final String sessionId;
  public final EventSource errorReporter;
  public final InitCallbackWrapper onFailure;

  public RetryTask(AdQualityController config, Context context, String adUnitId, EventPayload callback, String appKey, String sessionId, EventSource errorReporter, InitCallbackWrapper onFailure) {
    this.config = config;
    this.context = context;
    this.adUnitId = adUnitId;
    this.callback = callback;
    this.appKey = appKey;
    this.sessionId = sessionId;
    this.errorReporter = errorReporter;
    this.onFailure = onFailure;
  }

  @Override
  public final void execute() {
    EventBatch nodeLoader;
    if (TextUtils.isEmpty(this.adUnitId)) {
      nodeLoader = null;
    } else
    {
      ConfigParser parser = new ConfigParser(adUnitId, config.translationMap);
      nodeLoader = new EventBatch(context, parser, config.eventBus, config
              .cacheLock, callback);
    }

    if (nodeLoader != null) {
      AdLoadTask3 initTask = new AdLoadTask3(config, nodeLoader, errorReporter, sessionId, true,
              onFailure, appKey, callback);
      TaskExecutor.execute(initTask);
      return;
    }

    TaskExecutor.execute(onFailure);
  }
}
