// The ad-quality SDK's own small tasks and holders under a borrowed name (not Guava's Splitter); the
// number given picks the kind. 28 reads one "key: value" entry of a script's map literal for the
// expression parser it holds; 27 holds a fresh script field query; the others hold what they are
// given (a search's field names, an event sink, the initializer) for their owners.
package com.google.common.base;

import android.util.Pair;

import com.ironsource.adqualitysdk.sdk.StringFog;
import com.ironsource.adqualitysdk.sdk.bridge.ExpressionParser;
import com.ironsource.adqualitysdk.sdk.bridge.JsFunction;
import com.ironsource.adqualitysdk.sdk.bridge.Token;

import java.util.ArrayList;

import kotlin.text.MatcherMatchResult;

public final class Splitter implements JsFunction {
    public final int $r8$classId;
    public final Object strategy;

    public Splitter(Object strategy, int classId) {
        this.$r8$classId = classId;
        this.strategy = strategy;
    }

    public Splitter(int classId) {
        this.$r8$classId = classId;
        this.strategy = new MatcherMatchResult(classId, false);
    }

    @Override
    public Object invoke(ArrayList tokens) {
        ExpressionParser parser = (ExpressionParser) strategy;
        Token key = parser.next(tokens);
        parser.expect(tokens, StringFog.decrypt("", ""), StringFog.decrypt("", ""));
        return new Pair(key.text, parser.parseTernary(tokens));
    }
}
