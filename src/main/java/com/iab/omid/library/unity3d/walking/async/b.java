package com.iab.omid.library.unity3d.walking.async;

import android.os.AsyncTask;

import com.ironsource.adqualitysdk.sdk.bridge.InitCheck;

import kotlin.text.MatcherMatchResult;

public abstract class b extends AsyncTask {
    public final MatcherMatchResult b;
    public InitCheck a;

    public b(MatcherMatchResult holder) {
        this.b = holder;
    }

    public void a(String result) {
        InitCheck queue = this.a;
        if (queue != null) {
            // Release the finished task and let the queue start the next one.
            queue.current = null;
            queue.runNext();
        }
    }

    @Override
    public void onPostExecute(Object result) {
        a((String) result);
    }
}
