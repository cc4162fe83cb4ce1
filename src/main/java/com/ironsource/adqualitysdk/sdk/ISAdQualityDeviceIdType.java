package com.ironsource.adqualitysdk.sdk;

/** The kind of device id the app reports. The files only carry it from the config (bridge.AdSdkState) and name no value. */
public enum ISAdQualityDeviceIdType {
}
