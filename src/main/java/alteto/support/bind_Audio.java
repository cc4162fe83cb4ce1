/*
 * Forwards audio requests from native code to Audio and runs every Audio call on the UI thread. A
 * call made on any other thread posts itself to Support.getUIThreadHandler and returns at once.
 * Each native callback arrives as a String address wrapped in a Support.HObject. An adapter
 * converts the reported values to JNI primitives and passes them through Support.runInNativeThread
 * to the matching callN_ native method. The volume getter instead blocks its caller until the UI
 * thread has read the field.
 */
package alteto.support;

import alteto.bind.Support;

class bind_Audio {
    public bind_Audio() {}

    /**
     * Off the UI thread, load returns before Audio.load has run, and the arguments are captured as
     * finals for the reposted call. Any of the three callback strings may be null; that adapter
     * then stays null and null is passed to Audio.load in its slot.
     */
    public static void load(final int resourceId, final String url, final int autoplay, final String onProgress, final String onWarning, final String onError) {
        if (!Support.isUIThread()) {
            Support.getUIThreadHandler().post(new Runnable() {
                public void run() {
                    bind_Audio.load(resourceId, url, autoplay, onProgress, onWarning, onError);
                }
            });
        } else {
        // The native side sends autoplay as an int, and any nonzero value means true: 0 gives
        // false, while 1 or -1 gives true.
        boolean java_autoplay_ = (autoplay != 0);
        Support.Func4<Boolean, Boolean, Double, Double, Void> java_onProgress_ = null
        ;
        // The HObject is built now, on the UI thread, and captured by the adapter, which reads its
        // address only when progress is reported. When no callback was given, the HObject and the
        // adapter both stay null, so address is never read through null.
        final Support.HObject onProgress_java_hobj_ = (onProgress == null) ? null : new Support.HObject(onProgress);
        if (onProgress != null) java_onProgress_ = new Support.Func4<Boolean, Boolean, Double, Double, Void>() {
            public Void run(Boolean playing, Boolean complete, Double position, Double duration) {
                // The boxed Boolean and Double values are unboxed here, on the reporting thread,
                // so each must be non-null; true and false become 1 and 0 for the JNI signature.
                final int playing_jni_ = playing ? 1 : 0;
                final int complete_jni_ = complete ? 1 : 0;
                final double position_jni_ = position;
                final double duration_jni_ = duration;
                Support.runInNativeThread(new Runnable() {
                    public void run() {
                        bind_Audio.callN_BooleanBooleanDoubleDoubleVoid(onProgress_java_hobj_.address, playing_jni_, complete_jni_, position_jni_, duration_jni_);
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
                        bind_Audio.callN_StringVoid(onWarning_java_hobj_.address, warning_jni_);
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
                // kind is unboxed to int before the thread hop, so a null kind throws here rather
                // than in native code.
                final int kind_jni_ = kind;
                Support.runInNativeThread(new Runnable() {
                    public void run() {
                        bind_Audio.callN_StringIntegerVoid(onError_java_hobj_.address, error_jni_, kind_jni_);
                    }
                });
                return null;
            }
        };
        Audio.load(resourceId, url, java_autoplay_, java_onProgress_, java_onWarning_, java_onError_);
        }
    }
    /**
     * These native methods receive the adapted calls; each takes the callback address first, then
     * the converted arguments.
     */
    public static native void callN_BooleanBooleanDoubleDoubleVoid(String address, int p1, int p2, double p3, double p4);
    public static native void callN_StringVoid(String address, String text);
    public static native void callN_StringIntegerVoid(String address, String text, int value);

    /**
     * Off the UI thread, the caller returns before Audio.pause has run.
     */
    public static void pause(final int resourceId) {
        if (!Support.isUIThread()) {
            Support.getUIThreadHandler().post(new Runnable() {
                public void run() {
                    bind_Audio.pause(resourceId);
                }
            });
        } else {
        Audio.pause(resourceId);
        }
    }

    public static void play(final int resourceId) {
        if (!Support.isUIThread()) {
            Support.getUIThreadHandler().post(new Runnable() {
                public void run() {
                    bind_Audio.play(resourceId);
                }
            });
        } else {
        Audio.play(resourceId);
        }
    }

    /**
     * release follows the load pattern with a single callback that reports a released flag, sent
     * as 1 or 0, and an error string passed through unchanged, null included.
     */
    public static void release(final int resourceId, final String callback) {
        if (!Support.isUIThread()) {
            Support.getUIThreadHandler().post(new Runnable() {
                public void run() {
                    bind_Audio.release(resourceId, callback);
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
                        bind_Audio.callN_BooleanStringVoid(callback_java_hobj_.address, released_jni_, error_jni_);
                    }
                });
                return null;
            }
        };
        Audio.release(resourceId, java_callback_);
        }
    }
    public static native void callN_BooleanStringVoid(String address, int p1, String p2);

    public static void resolveDeviceAudioVolume(final String callback) {
        if (!Support.isUIThread()) {
            Support.getUIThreadHandler().post(new Runnable() {
                public void run() {
                    bind_Audio.resolveDeviceAudioVolume(callback);
                }
            });
        } else {
        Support.Func1<Double, Void> java_callback_ = null
        ;
        final Support.HObject callback_java_hobj_ = (callback == null) ? null : new Support.HObject(callback);
        if (callback != null) java_callback_ = new Support.Func1<Double, Void>() {
            public Void run(Double volume) {
                // The Double volume is unboxed before the hop, so it must be non-null.
                final double volume_jni_ = volume;
                Support.runInNativeThread(new Runnable() {
                    public void run() {
                        bind_Audio.callN_DoubleVoid(callback_java_hobj_.address, volume_jni_);
                    }
                });
                return null;
            }
        };
        Audio.resolveDeviceAudioVolume(java_callback_);
        }
    }
    public static native void callN_DoubleVoid(String address, double value);

    /**
     * Volume and pan reach Audio unchanged, and no range is checked here.
     */
    public static void setAudioVolumeAndPan(final int resourceId, final double volume, final double pan) {
        if (!Support.isUIThread()) {
            Support.getUIThreadHandler().post(new Runnable() {
                public void run() {
                    bind_Audio.setAudioVolumeAndPan(resourceId, volume, pan);
                }
            });
        } else {
        Audio.setAudioVolumeAndPan(resourceId, volume, pan);
        }
    }

    /**
     * Off the UI thread the caller blocks: a posted runnable reads the value under the BindResult
     * monitor, sets resolved and notifies. The resolved flag covers the case where the runnable
     * finishes before this thread reaches wait, so the caller does not wait for a notification
     * that was already sent.
     */
    public static double getSLastResolvedAudioVolume() {
        if (!Support.isUIThread()) {
            final Support.BindResult bindResult = new Support.BindResult();
            Support.getUIThreadHandler().post(new Runnable() {
                public void run() {
                    synchronized (bindResult) {
                        try {
                            // This call runs on the UI thread, so it takes the direct branch and
                            // boxes Audio.sLastResolvedAudioVolume into value.
                            bindResult.value = bind_Audio.getSLastResolvedAudioVolume();
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                        // resolved is set even after a throw, so the waiting caller is still
                        // released, with value left null.
                        bindResult.resolved = true;
                        bindResult.notifyAll();
                    }
                }
            });
            synchronized (bindResult) {
                if (!bindResult.resolved)
                    try {
                        bindResult.wait();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
            }
            // A failed read leaves value null, which gives 0.0, as every failed resolve does.
            return bindResult.value == null ? 0.0 : (Double) (bindResult.value);
        } else {
        // On the UI thread the static field is read with no posting or waiting.
        return Audio.sLastResolvedAudioVolume;
        }
    }
    public static class bind_Result {
        Object value = null;

        private bind_Result() {}
    }

    /**
     * Off the UI thread, the field still holds its old value when this returns.
     */
    public static void setSLastResolvedAudioVolume(final double sLastResolvedAudioVolume) {
        if (!Support.isUIThread()) {
            Support.getUIThreadHandler().post(new Runnable() {
                public void run() {
                    bind_Audio.setSLastResolvedAudioVolume(sLastResolvedAudioVolume);
                }
            });
        } else {
        Audio.sLastResolvedAudioVolume = sLastResolvedAudioVolume;
        }
    }

}
