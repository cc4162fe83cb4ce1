package com.ironsource.adqualitysdk.sdk.bridge;

import okhttp3.Dispatcher;
import okhttp3.Headers;

public final class CallStateResetter extends EventListenerBase {
  public final CallCallback owner;

  public CallStateResetter(final CallCallback callCallback) {
    this.owner = callCallback;
  }

  @Override
  public final void onEvent() {
    final SdkConfig value = ((ConfigHolder) ((Headers.Builder) ((Dispatcher) this.owner.call).runningAsyncCalls).namesAndValues).config;
    final String tag = SdkConfig.TAG;
    synchronized (value) {
      value.flushInProgress = false;
    }
  }
}
