package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

import org.json.JSONObject;

public final class OrderedAdItem implements Comparable {
    public final ParamsHolder entry;

    public OrderedAdItem(ParamsHolder entry) {
        this.entry = entry;
    }

    @Override
    public final int compareTo(Object another) {
        OrderedAdItem anotherEvent = (OrderedAdItem)another;
        JSONObject data;
        synchronized (this) {
            data = this.entry.data;
        }
        long at = data.optLong(StringFog.decrypt("", ""));
        JSONObject otherData;
        synchronized (anotherEvent) {
            otherData = anotherEvent.entry.data;
        }
        long bt = otherData.optLong(StringFog.decrypt("", ""));
        if (at < bt) {
            return -1;
        } else if (at == bt) {
            long ao = (long)data.optInt(StringFog.decrypt("", ""));
            long bo = (long)otherData.optInt(StringFog.decrypt("", ""));
            if (ao < bo) {
                return -1;
            } else {
                return ao == bo ? 0 : 1;
            }
        } else {
            return 1;
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && OrderedAdItem.class == o.getClass()) {
            OrderedAdItem that = (OrderedAdItem)o;
            return this.entry.key.equals(that.entry.key);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        JSONObject data;
        synchronized (this) {
            data = this.entry.data;
        }
        return this.entry.key != null ? this.entry.key.hashCode() : 0;
    }

    @Override
    public final String toString() {
        JSONObject data;
        synchronized (this) {
            data = this.entry.data;
        }
        return data.toString();
    }
}
