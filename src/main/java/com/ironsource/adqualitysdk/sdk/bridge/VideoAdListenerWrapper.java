package com.ironsource.adqualitysdk.sdk.bridge;

import net.pubnative.lite.sdk.vpaid.VideoAdListener;

public final class VideoAdListenerWrapper extends VideoAdListener implements ConnectorProvider {
  public final VideoAdListener listener;

  public VideoAdListenerWrapper(final VideoAdListener videoAdListener) {
    this.listener = videoAdListener;
  }

  @Override
  public final Object getWrapped() {
    return this.listener;
  }
}
