package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;

import androidx.constraintlayout.core.SolverVariable$Type$EnumUnboxingSharedUtility;

import com.google.zxing.BarcodeFormat$EnumUnboxingLocalUtility;
import com.ironsource.adqualitysdk.sdk.StringFog;

import org.json.JSONObject;

public abstract class UrlTemplate {
  public static final String marker;
  public static final String separator =
      StringFog.decrypt("", "");
  public final String name;
  public final String value;
  public final String version;
  public String extra;
  public boolean active;
  public boolean enabled;

  static {
    StringFog.decrypt("", "");
    StringFog.decrypt("", "");
    marker = StringFog.decrypt("", "");
  }

  public UrlTemplate(String name, String version, String value, String extra) {
    this.name = name;
    this.version = version;
    this.value = value;
    this.extra = extra;
    this.active = true;
    this.enabled = true;
  }

  public String buildUrl() {
    StringBuilder sb = SolverVariable$Type$EnumUnboxingSharedUtility.m(getPrefix());
    BarcodeFormat$EnumUnboxingLocalUtility.m(name, "AQ==\n", "Lk6t8fsBoZo=\n", sb);
    BarcodeFormat$EnumUnboxingLocalUtility.m(version, "2g==\n", "9PBvKIoHu34=\n", sb);
    BarcodeFormat$EnumUnboxingLocalUtility.m(marker, "gw==\n", "rSrADTKZXRA=\n", sb);
    BarcodeFormat$EnumUnboxingLocalUtility.m(value, "sw==\n", "neQM4BjgygY=\n", sb);
    return sb.append(extra).toString();
  }

  public final String buildUrlWithParam(String paramName) {
    StringBuilder sb = SolverVariable$Type$EnumUnboxingSharedUtility.m(getPrefix());
    BarcodeFormat$EnumUnboxingLocalUtility.m(name, "9A==\n", "21ihMqUO59U=\n", sb);
    String markerValue = marker;
    sb.append(markerValue);
    BaseCommand.appendDecryptedValue("", "", paramName, sb);
    sb.append(StringFog.decrypt("", ""));
    sb.append(version);
    BaseCommand.appendDecryptedValue("", "", markerValue, sb);
    sb.append(StringFog.decrypt("", ""));
    BarcodeFormat$EnumUnboxingLocalUtility.m(value, "eg==\n", "VO9CEo+ePtQ=\n", sb);
    return sb.append(extra).toString();
  }

  public final String getPrefix() {
    String prefix = StringFog.decrypt("", "");
    if (enabled) {
      SdkSettings settings = SdkSingleton.getInstance();
      JSONObject values;
      synchronized (settings) {
        values = (JSONObject) settings.type;
      }
      String prefixFromSettings = values.optString(settings.prefixKey);
      if (!TextUtils.isEmpty(prefixFromSettings)) {
        return BaseCommand.appendDecrypted(
            SolverVariable$Type$EnumUnboxingSharedUtility.m(prefix).append(separator).append(prefixFromSettings),
            "", "");
      }
    }
    return prefix;
  }
}
