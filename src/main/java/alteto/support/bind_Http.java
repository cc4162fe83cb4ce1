/*
 * Passes HTTP download and request calls from native code to Http on the UI thread; a call made on
 * another thread reposts itself and returns at once. Request parameters arrive as a JSON string
 * and are parsed into a Map. Results return to native code through callN_ methods, keyed by the
 * callback address held in a Support.HObject.
 */
package alteto.support;

import alteto.bind.Support;

import java.util.Map;

class bind_Http {
    public bind_Http() {}

    public static void download(final String params, final String targetPath, final String done) {
        if (!Support.isUIThread()) {
            Support.getUIThreadHandler().post(new Runnable() {
                public void run() {
                    bind_Http.download(params, targetPath, done);
                }
            });
        } else {
        // If the parsed value is not a Map, this cast throws ClassCastException; a null result
        // passes through to Http as null.
        Map java_params_ = (Map) Support.fromJSONString(params);
        Support.Func1<String, Void> java_done_ = null
        ;
        final Support.HObject done_java_hobj_ = (done == null) ? null : new Support.HObject(done);
        // The done callback receives the path that Http reports, and that path goes to native code
        // unchanged, null included.
        if (done != null) java_done_ = new Support.Func1<String, Void>() {
            public Void run(String downloadPath) {
                final String downloadPath_jni_ = downloadPath;
                Support.runInNativeThread(new Runnable() {
                    public void run() {
                        bind_Http.callN_StringVoid(done_java_hobj_.address, downloadPath_jni_);
                    }
                });
                return null;
            }
        };
        Http.download(java_params_, targetPath, java_done_);
        }
    }
    public static native void callN_StringVoid(String address, String text);

    public static void sendHttpRequest(final String params, final String done) {
        if (!Support.isUIThread()) {
            Support.getUIThreadHandler().post(new Runnable() {
                public void run() {
                    bind_Http.sendHttpRequest(params, done);
                }
            });
        } else {
        Map java_params_ = (Map) Support.fromJSONString(params);
        Support.Func1<Map<String, Object>, Void> java_done_ = null
        ;
        final Support.HObject done_java_hobj_ = (done == null) ? null : new Support.HObject(done);
        if (done != null) java_done_ = new Support.Func1<Map<String, Object>, Void>() {
            public Void run(Map<String, Object> response) {
                // The response Map is turned into a JSON string on the reporting thread, before
                // the hop, because the native method takes only a String.
                final String response_jni_ = Support.toJSONString(response);
                Support.runInNativeThread(new Runnable() {
                    public void run() {
                        bind_Http.callN_MapVoid(done_java_hobj_.address, response_jni_);
                    }
                });
                return null;
            }
        };
        Http.sendHttpRequest(java_params_, java_done_);
        }
    }
    public static native void callN_MapVoid(String address, String json);

    public static class bind_Result {
        Object value = null;

        private bind_Result() {}
    }

}
