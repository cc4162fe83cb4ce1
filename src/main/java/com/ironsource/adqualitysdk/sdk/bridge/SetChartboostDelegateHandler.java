package com.ironsource.adqualitysdk.sdk.bridge;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;

import java.util.ArrayList;

import okhttp3.Headers;

public final class SetChartboostDelegateHandler implements ResultExtractor {
  @Override
  public final Object call(final ArrayList args, final Headers.Builder parseHeaders) {
    Chartboost.setDelegate((ChartboostDelegate) args.get(0));
    return null;
  }
}
