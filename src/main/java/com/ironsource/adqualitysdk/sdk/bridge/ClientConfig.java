package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

import okio.Buffer$$ExternalSyntheticBUOutline0;

public final class ClientConfig {
    public final String name;
    public final String value;

    public ClientConfig(String str, String str2) {
        if (str == null || str.trim().isEmpty()) {
            Buffer$$ExternalSyntheticBUOutline0.m$4(StringFog.decrypt("", ""));
            throw null;
        } else if (str2 == null || str2.trim().isEmpty()) {
            Buffer$$ExternalSyntheticBUOutline0.m$4(StringFog.decrypt("", ""));
            throw null;
        } else {
            this.name = str;
            this.value = str2;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClientConfig)) {
            return false;
        }
        ClientConfig clientConfig = (ClientConfig) obj;
        return this.name.equals(clientConfig.name) && this.value.equals(clientConfig.value);
    }

    @Override
    public final int hashCode() {
        int i = this.name.hashCode() * 31;
        int i1 = (((this.value.hashCode() + i) * 31 + 2) * 31 + 2) * 31;
        return Long.valueOf(300000L).hashCode() + i1;
    }

    @Override
    public final String toString() {
        return StringUtils.format("", "", "", new StringBuilder().append(StringFog.decrypt("", "")).append(this.name).append('\'').append(StringFog.decrypt("", "")).append(this.value).append('\'').append(StringFog.decrypt("", "")).append(2).append(StringFog.decrypt("", "")).append(2));
    }
}
