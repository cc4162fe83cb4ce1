package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;
import android.view.View;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.lang.reflect.Field;

/**
 * A helper class that abstracts the reflection of the listeners from {@link View} or {@link android.media.MediaPlayer}.
 */
public abstract class ListenerReflection {
    public static final String LOG_TAG = StringFog.decrypt("", "");

    public static final String clickListenerName = StringFog.decrypt("", "");
    public static final String touchListenerName = StringFog.decrypt("", "");
    public static final String spareName = StringFog.decrypt("", "");
    public static final String listenerInfoName = StringFog.decrypt("", "");
    public static final String otherFieldName = StringFog.decrypt("", "");

    public static Field clickField;
    public static Field touchField;
    public static Field spareField;
    public static Field listenerInfoField;

    public static Object spareObject;
    public static Class spareClass;

    static {
        StringFog.decrypt("", "");
    }

    public static View.OnClickListener getClickListener(View v) {
        try {
            Object listenerInfo = getListenerInfo(v);
            if (listenerInfo != null) {
                Class clazz = listenerInfo.getClass();
                synchronized (ListenerReflection.class) {
                    if (clickField == null) {
                        clickField = findField(clazz, clickListenerName);
                    }
                }
                return (View.OnClickListener) clickField.get(listenerInfo);
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }

    public static View.OnTouchListener getTouchListener(View v) {
        try {
            Object listenerInfo = getListenerInfo(v);
            if (listenerInfo != null) {
                Class clazz = listenerInfo.getClass();
                synchronized (ListenerReflection.class) {
                    if (touchField == null) {
                        touchField = findField(clazz, touchListenerName);
                    }
                }
                return (View.OnTouchListener) touchField.get(listenerInfo);
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }

    public static Object getListenerInfo(View v) {
        try {
            synchronized (ListenerReflection.class) {
                if (listenerInfoField == null) {
                    listenerInfoField = findField(View.class, listenerInfoName);
                }
            }
            return listenerInfoField.get(v);
        } catch (Exception e) {
            return null;
        }
    }

    public static Field findField(Class clazz, String name) {
        try {
            Field field = clazz.getDeclaredField(name);
            field.setAccessible(true);
            return field;
        } catch (Exception e) {
            String msg = StringFog.decrypt("", "");
            BaseCommand.logException(LOG_TAG, msg, e, false);
            return null;
        }
    }

    // ~~~~~~~~~~~~~~~~~~~~~~~~~~ Media listeners ~~~~~~~~~~~~~~~~~~~~~

    public static final String seekListenerName = StringFog.decrypt("", "");
    public static final String preparedListenerName = StringFog.decrypt("", "");
    public static final String infoListenerName = StringFog.decrypt("", "");
    public static final String completionListenerName = StringFog.decrypt("", "");
    public static final String spareName2 = StringFog.decrypt("", "");

    public static void wrapCompletionListener(MediaPlayer player, final CompletionCallback completionCallback) {
        try {
            Field field = findField(MediaPlayer.class, completionListenerName);
            MediaPlayer.OnCompletionListener originalListener = (MediaPlayer.OnCompletionListener) field.get(player);
            if (!(originalListener instanceof MediaCompletionListener2)) {
                MediaCompletionListener2 newListener = new MediaCompletionListener2(originalListener, completionCallback);
                field.set(player, newListener);
            }
        } catch (Exception e) {
            String msg = StringFog.decrypt("", "");
            BaseCommand.logException(LOG_TAG, msg, e, false);
        }
    }

    public static void wrapInfoListener(MediaPlayer player, final InfoCallback infoCallback) {
        try {
            Field field = findField(MediaPlayer.class, infoListenerName);
            MediaPlayer.OnInfoListener originalListener = (MediaPlayer.OnInfoListener) field.get(player);
            if (!(originalListener instanceof InfoListenerWrapper)) {
                InfoListenerWrapper newListener = new InfoListenerWrapper(originalListener, infoCallback);
                field.set(player, newListener);
            }
        } catch (Exception e) {
            String msg = StringFog.decrypt("", "");
            BaseCommand.logException(LOG_TAG, msg, e, false);
        }
    }

    public static void wrapPreparedListener(MediaPlayer player, final MediaCompletionListener completionCallback) {
        try {
            Field field = findField(MediaPlayer.class, preparedListenerName);
            MediaPlayer.OnPreparedListener originalListener = (MediaPlayer.OnPreparedListener) field.get(player);
            if (!(originalListener instanceof PreparedListenerWrapper)) {
                PreparedListenerWrapper newListener = new PreparedListenerWrapper(originalListener, completionCallback);
                field.set(player, newListener);
            }
        } catch (Exception e) {
            String msg = StringFog.decrypt("", "");
            BaseCommand.logException(LOG_TAG, msg, e, false);
        }
    }

    public static void wrapSeekCompleteListener(MediaPlayer player, final SeekCompleteCallback seekCompleteCallback) {
        try {
            Field field = findField(MediaPlayer.class, seekListenerName);
            MediaPlayer.OnSeekCompleteListener originalListener = (MediaPlayer.OnSeekCompleteListener) field.get(player);
            if (!(originalListener instanceof SeekCompleteWrapper)) {
                SeekCompleteWrapper newListener = new SeekCompleteWrapper(originalListener, seekCompleteCallback);
                field.set(player, newListener);
            }
        } catch (Exception e) {
            String msg = StringFog.decrypt("", "");
            BaseCommand.logException(LOG_TAG, msg, e, false);
        }
    }
}
