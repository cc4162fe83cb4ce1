package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

import java.util.Collections;
import java.util.List;

import kotlin.text.MatcherMatchResult;

public final class ActivityMatchTask extends EventListener2 {
    public final Activity activity;
    public final MatcherMatchResult matchResult;
    public final String name;

    public ActivityMatchTask(MatcherMatchResult matchResult, String str, Activity activity) {
        this.matchResult = matchResult;
        name = str;
        this.activity = activity;
    }

    @Override
    public final void execute() {
        EventItem eventItem = (EventItem) matchResult.groupValues_;
        List singletonList = Collections.singletonList(activity);
        EventItem.dispatchEntry(eventItem, name, false, false, singletonList);
    }
}
