package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;

// The device check's install signal: the store that installed the app (none when it was side-loaded).
public final class AppInstallCollector implements DataCollector {
    public final Context context;

    public AppInstallCollector(Context context) {
        this.context = context;
    }

    @Override
    public final String getName() {
        return StringFog.decrypt("", "");
    }

    @Override
    public final SettingsSnapshot collect() {
        String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        return new SettingsSnapshot(installer != null, new ArrayList(), installer, null);
    }
}
