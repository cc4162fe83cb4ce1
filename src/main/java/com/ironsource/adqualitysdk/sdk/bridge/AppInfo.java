package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.content.pm.PackageManager;

import com.ironsource.adqualitysdk.sdk.StringFog;

public abstract class AppInfo {
    public static final String stringConstant1 = StringFog.decrypt("", "");
    public static final String stringConstant2 = StringFog.decrypt("", "");
    public static final String stringConstant3 = StringFog.decrypt("", "");
    public static final String stringConstant4 = StringFog.decrypt("", "");
    public static final String stringConstant5 = StringFog.decrypt("", "");
    public static final String stringConstant6 = StringFog.decrypt("", "");
    public static final String stringConstant7 = StringFog.decrypt("", "");
    public static final String stringConstant8 = StringFog.decrypt("", "");
    public static final String logTag = StringFog.decrypt("", "");

    public static String getVersionName(Context context) {
        PackageManager packageManager = context.getPackageManager();
        String packageName = context.getPackageName();

        try {
            return packageManager.getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            StringBuilder builder = new StringBuilder();
            StringUtils.appendDecrypted("", "", packageName, builder);
            String message = builder.append(StringFog.decrypt("", ""))
                    .append(e.getLocalizedMessage()).toString();
            ErrorLogger.logDebugForced(logTag, message);
            return null;
        }
    }
}
