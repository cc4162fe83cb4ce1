package com.iab.omid.library.unity3d.walking.async;

import android.text.TextUtils;

import com.iab.omid.library.unity3d.adsession.a;
import com.iab.omid.library.unity3d.internal.c;
import com.iab.omid.library.unity3d.internal.g;
import com.iab.omid.library.unity3d.publisher.AdSessionStatePublisher;

import java.util.Collections;
import java.util.HashSet;

import kotlin.text.MatcherMatchResult;

import org.json.JSONObject;

public final class e extends b {
    public final HashSet c_3;
    public final JSONObject d;
    public final long e;
    public final int $r8$classId;

    public e(MatcherMatchResult holder, HashSet sessionIds, JSONObject json, long timestamp, int mode) {
        super(holder);
        this.$r8$classId = mode;
        this.c_3 = new HashSet(sessionIds);
        this.d = json;
        this.e = timestamp;
    }

    @Override
    public final void a(String result) {
        if ($r8$classId != 0) {
            // Only non-empty (changed) hierarchies are published.
            g executor = g.a;
            if (!TextUtils.isEmpty(result)) {
                c registry = c.c;
                if (registry != null) {
                    for (a session : Collections.unmodifiableCollection(registry.a)) {
                        if (c_3.contains(session.h_3)) {
                            AdSessionStatePublisher publisher = session.e;
                            if (e >= publisher.f_3) {
                                publisher.e = 2;
                                executor.a(publisher.getWebView(), "setNativeViewHierarchy", result, publisher.a);
                            }
                        }
                    }
                }
            }
            super.a(result);
        } else {
            g executor = g.a;
            long time = this.e;
            c registry = c.c;
            if (registry != null) {
                for (a session : Collections.unmodifiableCollection(registry.a)) {
                    if (c_3.contains(session.h_3)) {
                        AdSessionStatePublisher publisher = session.e;
                        if (time >= publisher.f_3 && publisher.e != 3) {
                            publisher.e = 3;
                            executor.a(publisher.getWebView(), "setNativeViewHierarchy", result, publisher.a);
                        }
                    }
                }
            }
            super.a(result);
        }
    }

    @Override
    public final Object doInBackground(Object[] params) {
        if ($r8$classId == 0) {
            return this.d.toString();
        }
        JSONObject json = this.d;
        MatcherMatchResult holder = this.b;
        String result;
        // An unchanged tree yields null so nothing is sent.
        if (com.iab.omid.library.unity3d.utils.c.h(json, (JSONObject)holder.matcher)) {
            result = null;
        } else {
            holder.matcher = json;
            result = json.toString();
        }
        return result;
    }

    @Override
    public final void onPostExecute(Object result) {
        if ($r8$classId == 0) {
            a((String) result);
        } else {
            a((String) result);
        }
    }
}
