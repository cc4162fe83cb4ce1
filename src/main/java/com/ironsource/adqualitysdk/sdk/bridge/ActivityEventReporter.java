package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.os.Bundle;

import com.google.zxing.BarcodeFormat$EnumUnboxingLocalUtility;
import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class ActivityEventReporter implements ActivityListener {
    public final ArrayList targets;

    public final EventItem manager;

    public ActivityEventReporter(EventItem context, ArrayList list) {
        this.manager = context;
        this.targets = list;
    }

    public final void dispatchEvent(String str, List obj) {
        String eventLabel = BarcodeFormat$EnumUnboxingLocalUtility.m("", "", str);
        EventItem.dispatchEntry(this.manager, eventLabel, true, false, obj);
        TaskExecutor.post(new NotifyTask2(this, str, obj));
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        if (EventItem.matchesActivity(this.manager, activity, this.targets)) {
            dispatchEvent(StringFog.decrypt("", ""), Arrays.asList(new Object[]{activity, bundle}));
        }
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        if (EventItem.matchesActivity(this.manager, activity, this.targets)) {
            dispatchEvent(StringFog.decrypt("", ""), Collections.singletonList(activity));
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        if (EventItem.matchesActivity(this.manager, activity, this.targets)) {
            dispatchEvent(StringFog.decrypt("", ""), Collections.singletonList(activity));
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        if (EventItem.matchesActivity(this.manager, activity, this.targets)) {
            dispatchEvent(StringFog.decrypt("", ""), Collections.singletonList(activity));
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        if (EventItem.matchesActivity(this.manager, activity, this.targets)) {
            dispatchEvent(StringFog.decrypt("", ""), Arrays.asList(new Object[]{activity, bundle}));
        }
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        if (EventItem.matchesActivity(this.manager, activity, this.targets)) {
            dispatchEvent(StringFog.decrypt("", ""), Collections.singletonList(activity));
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        if (EventItem.matchesActivity(this.manager, activity, this.targets)) {
            dispatchEvent(StringFog.decrypt("", ""), Collections.singletonList(activity));
        }
    }

    @Override
    public final void onActivityForeground(Activity activity) {
        dispatchEvent(StringFog.decrypt("", ""), Collections.singletonList(activity));
    }

    @Override
    public final void onActivityBackground(Activity activity) {
        dispatchEvent(StringFog.decrypt("", ""), Collections.singletonList(activity));
    }
}
