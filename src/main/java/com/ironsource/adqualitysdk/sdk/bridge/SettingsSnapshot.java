package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SettingsSnapshot {
    public final boolean enabled;
    public final List items;
    public final String name;
    public final String extra;

    public SettingsSnapshot(boolean enabled, List items, String name, String extra) {
        this.enabled = enabled;
        this.items = Collections.unmodifiableList(new ArrayList(items));
        this.name = name;
        this.extra = extra;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        SettingsSnapshot that = (SettingsSnapshot) o;

        if (this.enabled != that.enabled) {
            return false;
        }
        if (!this.items.equals(that.items)) {
            return false;
        }
        if (this.name != null ? !this.name.equals(that.name) : that.name != null) {
            return false;
        }
        return this.extra != null ? this.extra.equals(that.extra) : that.extra == null;

    }

    @Override
    public final int hashCode() {
        int result = (this.enabled ? 1 : 0);
        result = 31 * result + this.items.hashCode();
        result = 31 * result + (this.name != null ? this.name.hashCode() : 0);
        result = 31 * result + (this.extra != null ? this.extra.hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        return StringFog.decrypt("", "") +
                this.enabled +
                StringFog.decrypt("", "") +
                this.items +
                StringFog.decrypt("", "") +
                this.name + '\'' +
                StringFog.decrypt("", "") +
                this.extra + '\'' +
                '}';
    }
}
