package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.List;

import kotlin.text.MatcherMatchResult;

public final class ParserState {
    public FileChannelSource holder;
    public List items;
    public int index;
    public MatcherMatchResult result;

    static {
        StringFog.decrypt("", "");
    }
}
