// Stand-in for a Chartboost internal holder (com.chartboost.sdk.g; ad services are not rebuilt):
// the default value that the ad-quality SDK's DefaultValueProvider hands out; nothing starts the
// stand-in, so none is set.
package com.chartboost.sdk;

public final class g {
    public static Object d;
}
