/*
 * Builds a JavaScript call to a method on window.omidBridge and runs it in a web view. When called
 * from another thread, it moves to the view's handler thread.
 */
package com.iab.omid.library.unity3d.internal;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.WebView;

import com.google.android.gms.net.zza;

public final class g {

    public static final g a = new g();

    /**
     * Does nothing for a null view or empty command. If evaluateJavascript throws
     * IllegalStateException, the command is loaded as a javascript: URL instead.
     */
    public static void c(WebView webView, String command) {
        if (webView != null && !TextUtils.isEmpty(command)) {
            try {
                webView.evaluateJavascript(command, null);
            } catch (IllegalStateException e) {
                webView.loadUrl("javascript: " + command);
            }

        }
    }

    public final void a(WebView webView, String name, Object... args) {
        if (webView != null) {
            StringBuilder builder = new StringBuilder(128);
            builder.append("if(window.omidBridge!==undefined){omidBridge.").append(name).append("(");
            if (args.length > 0) {
                String str;

                // Each argument is written as a JS literal: null as null, strings in double quotes
                // unless they start with {, and others by toString. For example, ("setState",
                // "foregrounded", 3) yields omidBridge.setState("foregrounded",3).
                for (Object object : args) {
                    if (object == null) {
                        str = "null";
                        builder.append(str);
                    } else if (object instanceof String) {
                        str = object.toString();
                        // Strings starting with "{" are passed through as JSON objects
                        if (str.startsWith("{")) {
                            builder.append(str);
                        } else {
                            builder.append('"').append(str).append('"');
                        }
                    } else {
                        builder.append(object);
                    }

                    builder.append(",");
                }

                // Removes the comma left after the last argument.
                builder.setLength(builder.length() - 1);
            }

            builder.append(")}");
            String script = builder.toString();
            Handler handler = webView.getHandler();
            // Off the view's looper the script is posted to its handler; on it, or with no
            // handler, it runs at once.
            if (handler != null && Looper.myLooper() != handler.getLooper()) {
                handler.post(new zza(11, this, webView, script));
            } else {
                c(webView, script);
            }
        }
    }
}
