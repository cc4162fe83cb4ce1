/*
 * Robolectric tests that check the JavaScript handed to a WebView, read back through its shadow.
 * One checks the script built for a bridge call with and without arguments. The other registers
 * one session bound to a publisher with id s1, sets static flags, and sends an activity start. It
 * then expects a foregrounded setState script with that id, and a recorded last activity.
 */
package com.iab.omid.library.unity3d.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;


import com.iab.omid.library.unity3d.publisher.AdSessionStatePublisher;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Open Measurement's bridge calls into an ad's web view and its app-state observer. */
@RunWith(RobolectricTestRunner.class)
public class OmidTest {
    final WebView webView = new WebView(RuntimeEnvironment.getApplication());

    /**
     * The second test fills these static members and sets these flags; resetting them keeps that
     * state from reaching later tests.
     */
    @After
    public void clear() {
        c.c.a.clear();
        c.c.b.clear();
        b.d.a = false;
        b.d.b = false;
    }

    @Test
    public void scriptBuilderWrapsTheCallInItsBridgeCheck() {
        // String arguments come out quoted, while the JSON text, null and the number go in as
        // written.
        g.a.a(webView, "f", "x", "{\"k\":1}", null, 3);
        assertEquals("if(window.omidBridge!==undefined){omidBridge.f(\"x\",{\"k\":1},null,3)}",
                shadowOf(webView).getLastEvaluatedJavascript());
        g.a.a(webView, "f");
        assertEquals("if(window.omidBridge!==undefined){omidBridge.f()}", shadowOf(webView).getLastEvaluatedJavascript());
    }

    @Test
    public void anActivityStartTellsSessionsTheAppIsForegrounded() {
        AdSessionStatePublisher publisher = new AdSessionStatePublisher("s1", webView);
        com.iab.omid.library.unity3d.adsession.a session = new com.iab.omid.library.unity3d.adsession.a(new View(RuntimeEnvironment.getApplication()), publisher, "s1");
        c.c.a.add(session);
        c.c.b.add(session);
        a.f.c_3 = true;
        b.d.c_3 = a.f;
        b.d.a = true;
        // The activity passed is null; the expected output is still the setState script carrying
        // the session id s1.
        b.d.onActivityStarted(null);
        assertEquals("if(window.omidBridge!==undefined){omidBridge.setState(\"foregrounded\",\"s1\")}",
                shadowOf(webView).getLastEvaluatedJavascript());
        assertNotNull(publisher.lastActivity);
    }
}
