/*
 * Forwards image load and release requests from native code to Image, always on the UI thread; a
 * call made on another thread reposts itself and returns at once. load builds up to four callback
 * adapters, one for each non-null callback address. Each adapter converts its arguments to JNI
 * primitives and hands the call to Support.runInNativeThread, which invokes the matching callN_
 * native method with the captured address.
 */
package alteto.support;

import alteto.bind.Support;

class bind_Image {
    public bind_Image() {}

    /**
     * maxWidth, maxHeight and bitmapFormat go to Image.load unchanged. Each null callback string
     * leaves its adapter null, and null is passed in that slot.
     */
    public static void load(final int resourceId, final String url, final int maxWidth, final int maxHeight, final int bitmapFormat, final String onImageLoaded, final String onBitmapReady, final String onWarning, final String onError) {
        if (!Support.isUIThread()) {
            Support.getUIThreadHandler().post(new Runnable() {
                public void run() {
                    bind_Image.load(resourceId, url, maxWidth, maxHeight, bitmapFormat, onImageLoaded, onBitmapReady, onWarning, onError);
                }
            });
        } else {
        Support.Func0<Void> java_onImageLoaded_ = null
        ;
        final Support.HObject onImageLoaded_java_hobj_ = (onImageLoaded == null) ? null : new Support.HObject(onImageLoaded);
        // The loaded signal carries no data, so this adapter forwards only the address, through
        // callN_Void.
        if (onImageLoaded != null) java_onImageLoaded_ = new Support.Func0<Void>() {
            public Void run() {
                Support.runInNativeThread(new Runnable() {
                    public void run() {
                        bind_Image.callN_Void(onImageLoaded_java_hobj_.address);
                    }
                });
                return null;
            }
        };
        Support.Func3<Integer, Integer, Integer, Void> java_onBitmapReady_ = null
        ;
        final Support.HObject onBitmapReady_java_hobj_ = (onBitmapReady == null) ? null : new Support.HObject(onBitmapReady);
        if (onBitmapReady != null) java_onBitmapReady_ = new Support.Func3<Integer, Integer, Integer, Void>() {
            // This bitmapFormat parameter shadows the requested one: native code receives the
            // format that Image reports when the bitmap is ready.
            public Void run(Integer bitmapFormat, Integer width, Integer height) {
                // The three Integer values are unboxed before the hop, so each must be non-null.
                final int bitmapFormat_jni_ = bitmapFormat;
                final int width_jni_ = width;
                final int height_jni_ = height;
                Support.runInNativeThread(new Runnable() {
                    public void run() {
                        bind_Image.callN_IntegerIntegerIntegerVoid(onBitmapReady_java_hobj_.address, bitmapFormat_jni_, width_jni_, height_jni_);
                    }
                });
                return null;
            }
        };
        Support.Func1<String, Void> java_onWarning_ = null
        ;
        final Support.HObject onWarning_java_hobj_ = (onWarning == null) ? null : new Support.HObject(onWarning);
        if (onWarning != null) java_onWarning_ = new Support.Func1<String, Void>() {
            public Void run(String warning) {
                final String warning_jni_ = warning;
                Support.runInNativeThread(new Runnable() {
                    public void run() {
                        bind_Image.callN_StringVoid(onWarning_java_hobj_.address, warning_jni_);
                    }
                });
                return null;
            }
        };
        Support.Func2<String, Integer, Void> java_onError_ = null
        ;
        final Support.HObject onError_java_hobj_ = (onError == null) ? null : new Support.HObject(onError);
        if (onError != null) java_onError_ = new Support.Func2<String, Integer, Void>() {
            public Void run(String error, Integer kind) {
                final String error_jni_ = error;
                // kind is unboxed to int here, so a null kind throws on the reporting thread.
                final int kind_jni_ = kind;
                Support.runInNativeThread(new Runnable() {
                    public void run() {
                        bind_Image.callN_StringIntegerVoid(onError_java_hobj_.address, error_jni_, kind_jni_);
                    }
                });
                return null;
            }
        };
        Image.load(resourceId, url, maxWidth, maxHeight, bitmapFormat, java_onImageLoaded_, java_onBitmapReady_, java_onWarning_, java_onError_);
        }
    }
    /**
     * These native methods receive the adapted calls, each taking the callback address first and
     * then the converted values.
     */
    public static native void callN_Void(String address);
    public static native void callN_IntegerIntegerIntegerVoid(String address, int p1, int p2, int p3);
    public static native void callN_StringVoid(String address, String text);
    public static native void callN_StringIntegerVoid(String address, String text, int value);

    /**
     * release reports a released flag, sent as 1 or 0, and an error string passed through
     * unchanged. The flag is unboxed, so it must be non-null.
     */
    public static void release(final int resourceId, final String callback) {
        if (!Support.isUIThread()) {
            Support.getUIThreadHandler().post(new Runnable() {
                public void run() {
                    bind_Image.release(resourceId, callback);
                }
            });
        } else {
        Support.Func2<Boolean, String, Void> java_callback_ = null
        ;
        final Support.HObject callback_java_hobj_ = (callback == null) ? null : new Support.HObject(callback);
        if (callback != null) java_callback_ = new Support.Func2<Boolean, String, Void>() {
            public Void run(Boolean released, String error) {
                final int released_jni_ = released ? 1 : 0;
                final String error_jni_ = error;
                Support.runInNativeThread(new Runnable() {
                    public void run() {
                        bind_Image.callN_BooleanStringVoid(callback_java_hobj_.address, released_jni_, error_jni_);
                    }
                });
                return null;
            }
        };
        Image.release(resourceId, java_callback_);
        }
    }
    public static native void callN_BooleanStringVoid(String address, int p1, String p2);

    public static class bind_Result {
        Object value = null;

        private bind_Result() {}
    }

}
