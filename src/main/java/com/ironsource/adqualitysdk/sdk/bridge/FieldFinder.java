package com.ironsource.adqualitysdk.sdk.bridge;

import androidx.core.util.AtomicFile;
import androidx.room.RoomOpenHelper;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class FieldFinder extends StringUtils {
    static {
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
    }

    public static Field findFieldByType(ArrayList<Object> arrayList) {
        Class cls = (Class) getArg(arrayList, 0, Class.class);
        String typePrefix = (String) getArg(arrayList, 1, String.class);
        AtomicFile finder = (AtomicFile) RoomOpenHelper.getInstance().mConfiguration;
        Field field;
        // The shared result list is reused, so access is guarded by a class-wide lock
        synchronized (AtomicFile.class) {
            if ((ArrayList) finder.mLegacyBackupName == null) {
                finder.mLegacyBackupName = new ArrayList<>();
            }
            ((ArrayList) finder.mLegacyBackupName).clear();
            ArrayList matches = (ArrayList) finder.mLegacyBackupName;
            Field[] declaredFields;
            try {
                declaredFields = cls.getDeclaredFields();
            } catch (Error e) {
                declaredFields = cls.getFields();
            }
            for (Field candidate : declaredFields) {
                if (candidate.getType().getName().toLowerCase().startsWith(typePrefix.toLowerCase())) {
                    candidate.setAccessible(true);
                    matches.add(candidate);
                }
            }
            if (!((ArrayList) finder.mLegacyBackupName).isEmpty()) {
                field = (Field) ((ArrayList) finder.mLegacyBackupName).get(0);
            } else {
                field = null;
            }
        }
        return field;
    }

    public static Field findField(ArrayList<Object> arrayList) {
        if (arrayList.get(0) instanceof Class) {
            Class cls = (Class) getArg(arrayList, 0, Class.class);
            if (arrayList.get(1) instanceof Class) {
                Class fieldType = (Class) getArg(arrayList, 1, Class.class);
                return ((AtomicFile) RoomOpenHelper.getInstance().mConfiguration).findFieldOfType(cls, fieldType);
            }
            MethodState matcher = (MethodState) getArg(arrayList, 1, MethodState.class);
            return ((AtomicFile) RoomOpenHelper.getInstance().mConfiguration).findFieldMatching(cls, matcher);
        }
        Object target = getArg(arrayList, 0, Object.class);
        Class fieldType = (Class) getArg(arrayList, 1, Class.class);
        return ((AtomicFile) RoomOpenHelper.getInstance().mConfiguration).findFieldOfType(target.getClass(), fieldType);
    }

    public static List getFieldList(ArrayList<Object> arrayList) {
        if (arrayList.get(0) instanceof Class) {
            if (arrayList.size() > 1) {
                Class cls = (Class) getArg(arrayList, 0, Class.class);
                MethodState matcher = (MethodState) getArg(arrayList, 1, MethodState.class);
                AtomicFile finder = (AtomicFile) RoomOpenHelper.getInstance().mConfiguration;
                ArrayList fields = new ArrayList<>();
                finder.addFieldsMatching(cls, matcher, fields);
                return fields;
            }
            return new ArrayList<>();
        }
        Object target = getArg(arrayList, 0, Object.class);
        boolean includeSuper = arrayList.size() > 1 && ((Boolean) getArg(arrayList, 1, Boolean.class)).booleanValue();
        Object configuration = RoomOpenHelper.getInstance().mConfiguration;
        return Arrays.asList(AtomicFile.collectFields(target.getClass(), includeSuper, -1, null));
    }

    public static MethodDispatcher createResult() {
        Object configuration = RoomOpenHelper.getInstance().mConfiguration;
        return new MethodDispatcher();
    }

    public static Field findFieldByMatcher(ArrayList<Object> arrayList) {
        Class cls = (Class) getArg(arrayList, 0, Class.class);
        MethodState matcher = (MethodState) getArg(arrayList, 1, MethodState.class);
        return ((AtomicFile) RoomOpenHelper.getInstance().mConfiguration).findFieldMatching(cls, matcher);
    }

    public FieldFinder(int i) {
        super(i);
    }
}
