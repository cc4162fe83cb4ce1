/*
 * Carries calls from native code to the Web class on the UI thread, and carries Web's callbacks
 * back to native code. Each public entry point first checks Support.isUIThread(); if the check
 * fails, it posts a Runnable that calls the same method again with the same arguments, so every
 * Web call runs on the UI thread. Callback parameters arrive as strings that are wrapped in
 * HObject. Each non-null string becomes a Support.Func wrapper whose run method moves to the
 * native thread with Support.runInNativeThread and calls a callN_ native method with the HObject's
 * address and the converted arguments. Booleans cross to native code as ints, 1 for true and 0 for
 * false.
 */
package alteto.support;

import alteto.bind.Support;
import alteto.bind.Support.HObject;

/**
 * Groups static entry points for native callers; the class keeps no per-instance state.
 */
class bind_Web {
    public bind_Web() {}

    /**
     * Each callN_ name lists its argument types after the address and ends with the return type.
     * Boolean arguments are passed as int, so callers convert them before the call.
     */
    public static native void callN_BooleanVoid(final String address, int b); 

    public static native void callN_BooleanStringVoid(final String address, int b, final String s); 

    /**
     * Used for the bitmap-ready callback: format, width and height, in that order.
     */
    public static native void callN_IntegerIntegerIntegerVoid(final String address, int i1, int i2, int i3); 

    /**
     * Used for the error callback: the message, then the kind as an int.
     */
    public static native void callN_StringIntegerVoid(final String address, final String s, int i); 

    public static native void callN_StringVoid(final String address, final String s); 

    public static native void callN_Void(final String address); 

    /**
     * Forwards a click at relative coordinates inside the resource to Web.click without changing
     * them.
     */
    public static void click(
        final int resourceId,
        final double relativeX,
        final double relativeY
    ) {
        // Off the UI thread the call only posts itself and returns at once, so the caller does not
        // wait for Web.click. When the posted Runnable runs on the UI thread, the re-entered call
        // takes the else branch.
        if(!Support.isUIThread()) {
            Support.getUIThreadHandler().post(new Runnable() {
                public void run() {
                    click(resourceId, relativeX, relativeY);
                }
            });
        }
        else {
            Web.click(resourceId, relativeX, relativeY);
        }
    }

    /**
     * Each *_java_hobj string names a native callback target; passing null means Web.load gets
     * null for that callback. All conversion happens on the UI thread, after any re-post.
     */
    public static void load(
        final int resourceId,
        final String url,
        final String content,
        final int hardwareAccelerated1,
        final int width,
        final int height,
        final int preRenderWidth,
        final int preRenderHeight,
        final int preRenderBitmapFormat,
        final String onPageLoaded_java_hobj,
        final String onBitmapReady_java_hobj,
        final String onImpression_java_hobj,
        final String onPageClick_java_hobj,
        final String onDestroyWebView_java_hobj,
        final String onWarning_java_hobj,
        final String onError_java_hobj
    ) {
        if(!Support.isUIThread()) {
            Support.getUIThreadHandler().post(new Runnable() {
                public void run() {
                    load(
                        resourceId,
                        url,
                        content,
                        hardwareAccelerated1,
                        width,
                        height,
                        preRenderWidth,
                        preRenderHeight,
                        preRenderBitmapFormat,
                        onPageLoaded_java_hobj,
                        onBitmapReady_java_hobj,
                        onImpression_java_hobj,
                        onPageClick_java_hobj,
                        onDestroyWebView_java_hobj,
                        onWarning_java_hobj,
                        onError_java_hobj
                    );
                }
            });
        }
        else {
            // Any non-zero int counts as true, so 2 and -1 both enable acceleration and only 0
            // disables it.
            boolean hardwareAccelerated = hardwareAccelerated1 != 0;
            HObject parsedObj = null;
            Support.Func0 onPageLoaded = null;
            // parsedObj is reused for every callback and reset to null between them. A null string
            // never builds an HObject, so onPageLoaded stays null.
            parsedObj = ( onPageLoaded_java_hobj != null ) ? (new HObject(onPageLoaded_java_hobj)) : null;
            if ( onPageLoaded_java_hobj != null ) {
                // A final copy is needed because the anonymous class cannot capture parsedObj,
                // which is reassigned below; capturing it would also pick up a later callback's
                // target.
                final HObject onPageLoadedHobj = parsedObj;
                onPageLoaded = new Support.Func0<Void>() {
                    public Void run() {
                        // The native call is queued on the native thread and run returns null at
                        // once, so the caller never waits for native code and gets no result from
                        // it.
                        Support.runInNativeThread(new Runnable() {
                            public void run() {
                                callN_Void(onPageLoadedHobj.address);
                            }
                        });
                        return null;
                    }
                };
            }
            parsedObj = null;
            Support.Func3 onBitmapReady = null;
            parsedObj = ( onBitmapReady_java_hobj != null ) ? (new HObject(onBitmapReady_java_hobj)) : null;
            if ( onBitmapReady_java_hobj != null ) {
                final HObject onBitmapReadyHobj = parsedObj;
                onBitmapReady = new Support.Func3<Integer, Integer, Integer, Void>() {
                    public Void run(final Integer bitmapFormat1, final Integer width1, final Integer height1) {
                        // The boxed Integers are unboxed here, in the calling thread, before the
                        // hop. A null argument would throw NullPointerException here instead of
                        // reaching native code.
                        final int bitmapFormat = bitmapFormat1;
                        final int width = width1;
                        final int height = height1;
                        Support.runInNativeThread(new Runnable() {
                            public void run() {
                                // Arguments keep their order: format, width, height, for example
                                // (format, 300, 250) stays (format, 300, 250).
                                callN_IntegerIntegerIntegerVoid(onBitmapReadyHobj.address, bitmapFormat, width, height);
                            }
                        });
                        return null;
                    }
                };
            }
            parsedObj = null;
            Support.Func1 onImpression = null;
            parsedObj = ( onImpression_java_hobj != null ) ? (new HObject(onImpression_java_hobj)) : null;
            if ( onImpression_java_hobj != null ) {
                final HObject onImpressionHobj = parsedObj;
                onImpression = new Support.Func1<String, Void>() {
                    public Void run(final String data1) {
                        // The string is copied into a final local so the inner Runnable can
                        // capture it. A null string is passed on to native code as is.
                        final String data = data1;
                        Support.runInNativeThread(new Runnable() {
                            public void run() {
                                callN_StringVoid(onImpressionHobj.address, data);
                            }
                        });
                        return null;
                    }
                };
            }
            parsedObj = null;
            Support.Func1 onPageClick = null;
            parsedObj = ( onPageClick_java_hobj != null ) ? (new HObject(onPageClick_java_hobj)) : null;
            if ( onPageClick_java_hobj != null ) {
                final HObject onPageClickHobj = parsedObj;
                onPageClick = new Support.Func1<String, Void>() {
                    public Void run(final String url1) {
                        // The clicked URL goes to native code unchanged on the native thread.
                        final String url = url1;
                        Support.runInNativeThread(new Runnable() {
                            public void run() {
                                callN_StringVoid(onPageClickHobj.address, url);
                            }
                        });
                        return null;
                    }
                };
            }
            parsedObj = null;
            Support.Func0 onDestroyWebView = null;
            parsedObj = ( onDestroyWebView_java_hobj != null ) ? (new HObject(onDestroyWebView_java_hobj)) : null;
            if ( onDestroyWebView_java_hobj != null ) {
                final HObject onDestroyWebViewHobj = parsedObj;
                onDestroyWebView = new Support.Func0<Void>() {
                    public Void run() {
                        Support.runInNativeThread(new Runnable() {
                            public void run() {
                                // Takes no arguments besides the address, like onPageLoaded.
                                callN_Void(onDestroyWebViewHobj.address);
                            }
                        });
                        return null;
                    }
                };
            }
            parsedObj = null;
            Support.Func1 onWarning = null;
            parsedObj = ( onWarning_java_hobj != null ) ? (new HObject(onWarning_java_hobj)) : null;
            if ( onWarning_java_hobj != null ) {
                final HObject onWarningHobj = parsedObj;
                onWarning = new Support.Func1<String, Void>() {
                    public Void run(final String warning1) {
                        // The warning text goes to native code unchanged.
                        final String warning = warning1;
                        Support.runInNativeThread(new Runnable() {
                            public void run() {
                                callN_StringVoid(onWarningHobj.address, warning);
                            }
                        });
                        return null;
                    }
                };
            }
            parsedObj = null;
            Support.Func2 onError = null;
            parsedObj = ( onError_java_hobj != null ) ? (new HObject(onError_java_hobj)) : null;
            if ( onError_java_hobj != null ) {
                final HObject onErrorHobj = parsedObj;
                onError = new Support.Func2<String, Integer, Void>() {
                    public Void run(final String error1, final Integer kind1) {
                        final String error = error1;
                        // kind is unboxed here, so a null kind throws NullPointerException in the
                        // calling thread and the native call is never queued. The error string may
                        // be null.
                        final int kind = kind1;
                        Support.runInNativeThread(new Runnable() {
                            public void run() {
                                callN_StringIntegerVoid(onErrorHobj.address, error, kind);
                            }
                        });
                        return null;
                    }
                };
            }
            // Every callback is passed even when null, so Web.load must accept null for each one
            // it is given.
            Web.load(
                resourceId,
                url,
                content,
                hardwareAccelerated,
                width,
                height,
                preRenderWidth,
                preRenderHeight,
                preRenderBitmapFormat,
                onPageLoaded,
                onBitmapReady,
                onImpression,
                onPageClick,
                onDestroyWebView,
                onWarning,
                onError
            );
        }
    }

    /**
     * Asks Web to release the resource; the optional callback later reports whether release
     * succeeded, plus an error string.
     */
    public static void release(
        final int resourceId,
        final String callback_java_hobj
    ) {
        if(!Support.isUIThread()) {
            Support.getUIThreadHandler().post(new Runnable() {
                public void run() {
                    release(resourceId, callback_java_hobj);
                }
            });
        }
        else {
            HObject parsedObj = null;
            Support.Func2 callback = null;
            parsedObj = ( callback_java_hobj != null ) ? (new HObject(callback_java_hobj)) : null;
            if ( callback_java_hobj != null ) {
                final HObject callbackHobj = parsedObj;
                callback = new Support.Func2<Boolean, String, Void>() {
                    public Void run(final Boolean released1, final String error1) {
                        // booleanValue() on a null Boolean throws NullPointerException. Otherwise
                        // true becomes 1 and false becomes 0, matching callN_BooleanStringVoid.
                        final int released = released1.booleanValue() ? 1 : 0;
                        final String error = error1;
                        Support.runInNativeThread(new Runnable() {
                            public void run() {
                                callN_BooleanStringVoid(callbackHobj.address, released, error);
                            }
                        });
                        return null;
                    }
                };
            }
            // callback is null when no target string was given, and Web.release receives that
            // null.
            Web.release(
                resourceId,
                callback
            );
        }
    }

    /**
     * Only the resource id is forwarded. Any result reaches native code through callbacks
     * registered earlier in load, such as onBitmapReady.
     */
    public static void requestBitmapRender(
        final int resourceId
    ) {
        if(!Support.isUIThread()) {
            Support.getUIThreadHandler().post(new Runnable() {
                public void run() {
                    requestBitmapRender(resourceId);
                }
            });
        }
        else {
            Web.requestBitmapRender(
                resourceId
            );
        }
    }

    /**
     * The script string is passed through unchanged. Because the set may be posted, a load issued
     * later from the UI thread can run before it.
     */
    public static void setAltetoBridgeJs(
        final String altetoBridgeJs
    ) {
        if(!Support.isUIThread()) {
            Support.getUIThreadHandler().post(new Runnable() {
                public void run() {
                    setAltetoBridgeJs(altetoBridgeJs);
                }
            });
        }
        else {
            Web.setAltetoBridgeJs(
                altetoBridgeJs
            );
        }
    }

    /**
     * Same thread handling as setAltetoBridgeJs, for the addon script.
     */
    public static void setAltetoBridgeJsAddon(
        final String altetoBridgeJsAddon
    ) {
        if(!Support.isUIThread()) {
            Support.getUIThreadHandler().post(new Runnable() {
                public void run() {
                    setAltetoBridgeJsAddon(altetoBridgeJsAddon);
                }
            });
        }
        else {
            Web.setAltetoBridgeJsAddon(
                altetoBridgeJsAddon
            );
        }
    }

    /**
     * size, angle and occlusion are forwarded as raw doubles; any range checks are left to
     * Web.setVisibility.
     */
    public static void setVisibility(
        final int resourceId,
        final double size,
        final double angle,
        final double occlusion
    ) {
        if(!Support.isUIThread()) {
            Support.getUIThreadHandler().post(new Runnable() {
                public void run() {
                    setVisibility(resourceId, size, angle, occlusion);
                }
            });
        }
        else {
            Web.setVisibility(resourceId, size, angle, occlusion);
        }
    }

    /**
     * Asks Web whether a web view can be used and reports the answer through the optional
     * callback.
     */
    public static void testWebviewAvailability(
        final String callback_java_hobj
    ) {
        if(!Support.isUIThread()) {
            Support.getUIThreadHandler().post(new Runnable() {
                public void run() {
                    testWebviewAvailability(callback_java_hobj);
                }
            });
        }
        else {
            HObject parsedObj = null;
            Support.Func1 callback = null;
            parsedObj = ( callback_java_hobj != null ) ? (new HObject(callback_java_hobj)) : null;
            if ( callback_java_hobj != null ) {
                final HObject callbackHobj = parsedObj;
                callback = new Support.Func1<Boolean, Void>() {
                    public Void run(final Boolean available1) {
                        // The answer becomes 1 when available and 0 otherwise. A null Boolean
                        // throws NullPointerException before the native call is queued.
                        final int available = available1.booleanValue() ? 1 : 0;
                        Support.runInNativeThread(new Runnable() {
                            public void run() {
                                callN_BooleanVoid(callbackHobj.address, available);
                            }
                        });
                        return null;
                    }
                };
            }
            Web.testWebviewAvailability(
                callback
            );
        }
    }
    /**
     * A holder with one Object field that starts as null. The private constructor means it can
     * only be created by code inside bind_Web.
     */
    public static class bind_Result { Object value=null; private bind_Result() {} }
}
