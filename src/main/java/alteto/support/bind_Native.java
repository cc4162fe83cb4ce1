/*
 * Exposes device and platform queries from Native to native code and runs each Native call on the
 * UI thread, reposting calls made on other threads. Each request method wraps its callback address
 * in a Support.HObject. It then hands Native an adapter that forwards the reported values to a
 * callN_ native method through Support.runInNativeThread. The four methods that report a single
 * String all share callN_StringVoid. The SDK version getter blocks a caller on another thread
 * until the UI thread has read Native.ALTETO_SDK_VERSION, while the setters and openUrl return
 * without waiting.
 */
package alteto.support;

import alteto.bind.Support;

class bind_Native {
    public bind_Native() {}

    /**
     * The reported Boolean is unboxed to 1 or 0 before the hop, so it must be non-null. With a
     * null callback string, null is passed to Native.
     */
    public static void detectMobileConnection(final String callback) {
        if (!Support.isUIThread()) {
            Support.getUIThreadHandler().post(new Runnable() {
                public void run() {
                    bind_Native.detectMobileConnection(callback);
                }
            });
        } else {
        Support.Func1<Boolean, Void> java_callback_ = null
        ;
        final Support.HObject callback_java_hobj_ = (callback == null) ? null : new Support.HObject(callback);
        if (callback != null) java_callback_ = new Support.Func1<Boolean, Void>() {
            public Void run(Boolean mobileConnection) {
                final int mobileConnection_jni_ = mobileConnection ? 1 : 0;
                Support.runInNativeThread(new Runnable() {
                    public void run() {
                        bind_Native.callN_BooleanVoid(callback_java_hobj_.address, mobileConnection_jni_);
                    }
                });
                return null;
            }
        };
        Native.detectMobileConnection(java_callback_);
        }
    }
    public static native void callN_BooleanVoid(String address, int p1);

    /**
     * Off the UI thread the caller waits on BindResult until the posted runnable sets resolved.
     * The flag prevents a lost wakeup when the runnable finishes before wait is reached.
     */
    public static String getALTETO_SDK_VERSION() {
        if (!Support.isUIThread()) {
            final Support.BindResult bindResult = new Support.BindResult();
            Support.getUIThreadHandler().post(new Runnable() {
                public void run() {
                    synchronized (bindResult) {
                        try {
                            bindResult.value = bind_Native.getALTETO_SDK_VERSION();
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                        // resolved is set even when the read threw, so the caller is released with
                        // value still null.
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
            // Unlike the audio volume getter, no default is substituted here: the cast passes null
            // through, so a failed read returns null.
            return (String) (bindResult.value);
        } else {
        // On the UI thread the static field is returned directly.
        return Native.ALTETO_SDK_VERSION;
        }
    }
    public static class bind_Result {
        Object value = null;

        private bind_Result() {}
    }

    /**
     * The url reaches Native.openUrl unchanged, and off the UI thread this returns before that
     * call runs.
     */
    public static void openUrl(final String url) {
        if (!Support.isUIThread()) {
            Support.getUIThreadHandler().post(new Runnable() {
                public void run() {
                    bind_Native.openUrl(url);
                }
            });
        } else {
        Native.openUrl(url);
        }
    }

    public static void requestBundleId(final String callback) {
        if (!Support.isUIThread()) {
            Support.getUIThreadHandler().post(new Runnable() {
                public void run() {
                    bind_Native.requestBundleId(callback);
                }
            });
        } else {
        Support.Func1<String, Void> java_callback_ = null
        ;
        final Support.HObject callback_java_hobj_ = (callback == null) ? null : new Support.HObject(callback);
        // The bundle id string goes to native code unchanged, null included.
        if (callback != null) java_callback_ = new Support.Func1<String, Void>() {
            public Void run(String bundleId) {
                final String bundleId_jni_ = bundleId;
                Support.runInNativeThread(new Runnable() {
                    public void run() {
                        bind_Native.callN_StringVoid(callback_java_hobj_.address, bundleId_jni_);
                    }
                });
                return null;
            }
        };
        Native.requestBundleId(java_callback_);
        }
    }
    /**
     * This one native entry point serves all four single-String requests, so native code can tell
     * their results apart only by the callback address.
     */
    public static native void callN_StringVoid(String address, String text);

    public static void requestDeviceModel(final String callback) {
        if (!Support.isUIThread()) {
            Support.getUIThreadHandler().post(new Runnable() {
                public void run() {
                    bind_Native.requestDeviceModel(callback);
                }
            });
        } else {
        Support.Func1<String, Void> java_callback_ = null
        ;
        final Support.HObject callback_java_hobj_ = (callback == null) ? null : new Support.HObject(callback);
        // The model string passes through as reported.
        if (callback != null) java_callback_ = new Support.Func1<String, Void>() {
            public Void run(String deviceModel) {
                final String deviceModel_jni_ = deviceModel;
                Support.runInNativeThread(new Runnable() {
                    public void run() {
                        bind_Native.callN_StringVoid(callback_java_hobj_.address, deviceModel_jni_);
                    }
                });
                return null;
            }
        };
        Native.requestDeviceModel(java_callback_);
        }
    }

    public static void requestGdprConsentString(final String callback) {
        if (!Support.isUIThread()) {
            Support.getUIThreadHandler().post(new Runnable() {
                public void run() {
                    bind_Native.requestGdprConsentString(callback);
                }
            });
        } else {
        Support.Func1<String, Void> java_callback_ = null
        ;
        final Support.HObject callback_java_hobj_ = (callback == null) ? null : new Support.HObject(callback);
        // The consent string is forwarded without change, null included.
        if (callback != null) java_callback_ = new Support.Func1<String, Void>() {
            public Void run(String consentString) {
                final String consentString_jni_ = consentString;
                Support.runInNativeThread(new Runnable() {
                    public void run() {
                        bind_Native.callN_StringVoid(callback_java_hobj_.address, consentString_jni_);
                    }
                });
                return null;
            }
        };
        Native.requestGdprConsentString(java_callback_);
        }
    }

    public static void requestOperatingSystem(final String callback) {
        if (!Support.isUIThread()) {
            Support.getUIThreadHandler().post(new Runnable() {
                public void run() {
                    bind_Native.requestOperatingSystem(callback);
                }
            });
        } else {
        Support.Func1<String, Void> java_callback_ = null
        ;
        final Support.HObject callback_java_hobj_ = (callback == null) ? null : new Support.HObject(callback);
        // The operating system string passes through as reported.
        if (callback != null) java_callback_ = new Support.Func1<String, Void>() {
            public Void run(String operatingSystem) {
                final String operatingSystem_jni_ = operatingSystem;
                Support.runInNativeThread(new Runnable() {
                    public void run() {
                        bind_Native.callN_StringVoid(callback_java_hobj_.address, operatingSystem_jni_);
                    }
                });
                return null;
            }
        };
        Native.requestOperatingSystem(java_callback_);
        }
    }

    public static void requestScreenMetrics(final String callback) {
        if (!Support.isUIThread()) {
            Support.getUIThreadHandler().post(new Runnable() {
                public void run() {
                    bind_Native.requestScreenMetrics(callback);
                }
            });
        } else {
        Support.Func3<Integer, Integer, Integer, Void> java_callback_ = null
        ;
        final Support.HObject callback_java_hobj_ = (callback == null) ? null : new Support.HObject(callback);
        if (callback != null) java_callback_ = new Support.Func3<Integer, Integer, Integer, Void>() {
            // The values are unboxed before the hop, so each must be non-null. Order matters:
            // callN_IntegerIntegerIntegerVoid receives width as p1, height as p2 and dpi as p3.
            public Void run(Integer width, Integer height, Integer dpi) {
                final int width_jni_ = width;
                final int height_jni_ = height;
                final int dpi_jni_ = dpi;
                Support.runInNativeThread(new Runnable() {
                    public void run() {
                        bind_Native.callN_IntegerIntegerIntegerVoid(callback_java_hobj_.address, width_jni_, height_jni_, dpi_jni_);
                    }
                });
                return null;
            }
        };
        Native.requestScreenMetrics(java_callback_);
        }
    }
    public static native void callN_IntegerIntegerIntegerVoid(String address, int p1, int p2, int p3);

    public static void requestStorageDirectories(final String callback) {
        if (!Support.isUIThread()) {
            Support.getUIThreadHandler().post(new Runnable() {
                public void run() {
                    bind_Native.requestStorageDirectories(callback);
                }
            });
        } else {
        Support.Func2<String, String, Void> java_callback_ = null
        ;
        final Support.HObject callback_java_hobj_ = (callback == null) ? null : new Support.HObject(callback);
        if (callback != null) java_callback_ = new Support.Func2<String, String, Void>() {
            // The files directory goes as p1 and the cache directory as p2; both are strings, so
            // either may be null.
            public Void run(String filesDirectory, String cacheDirectory) {
                final String filesDirectory_jni_ = filesDirectory;
                final String cacheDirectory_jni_ = cacheDirectory;
                Support.runInNativeThread(new Runnable() {
                    public void run() {
                        bind_Native.callN_StringStringVoid(callback_java_hobj_.address, filesDirectory_jni_, cacheDirectory_jni_);
                    }
                });
                return null;
            }
        };
        Native.requestStorageDirectories(java_callback_);
        }
    }
    public static native void callN_StringStringVoid(String address, String p1, String p2);

    /**
     * This assigns the field directly, while setAltetoSdkVersion goes through Native's own method.
     * The two are separate paths.
     */
    public static void setALTETO_SDK_VERSION(final String ALTETO_SDK_VERSION) {
        // Off the UI thread, the field keeps its old value until the posted runnable runs.
        if (!Support.isUIThread()) {
            Support.getUIThreadHandler().post(new Runnable() {
                public void run() {
                    bind_Native.setALTETO_SDK_VERSION(ALTETO_SDK_VERSION);
                }
            });
        } else {
        Native.ALTETO_SDK_VERSION = ALTETO_SDK_VERSION;
        }
    }

    /**
     * Off the UI thread, this returns before Native.setAltetoSdkVersion has run.
     */
    public static void setAltetoSdkVersion(final String sdkVersion) {
        if (!Support.isUIThread()) {
            Support.getUIThreadHandler().post(new Runnable() {
                public void run() {
                    bind_Native.setAltetoSdkVersion(sdkVersion);
                }
            });
        } else {
        Native.setAltetoSdkVersion(sdkVersion);
        }
    }

}
