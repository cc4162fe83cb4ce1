package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

import kotlin.text.MatcherMatchResult;

public final class MatchResultCloser extends EventListener2 {

    public final MatcherMatchResult result;

    public MatchResultCloser(MatcherMatchResult result) {
        this.result = result;
    }

    @Override
    public final void execute() {
        MatcherMatchResult result = this.result;
        String tag = SdkConfig.TAG;
        ((SdkConfig) result.groupValues_).scheduleFlush(false);
        MatchAction action = (MatchAction) result.matcher;
        if (action != null) {
            try {
                action.run();
            } catch (Exception e) {
                BaseCommand.logMessage(StringFog.decrypt("", ""), StringFog.decrypt("", ""), e, false, false, true);
            }
        }
    }
}
