package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class WebViewUtils extends BaseCommand {

  static {
    StringFog.decrypt("", "");
    StringFog.decrypt("", "");
    StringFog.decrypt("", "");
    StringFog.decrypt("", "");
    StringFog.decrypt("", "");
    StringFog.decrypt("", "");
    StringFog.decrypt("", "");
  }

  public WebViewUtils(int i) {
    super(i);
  }
}
