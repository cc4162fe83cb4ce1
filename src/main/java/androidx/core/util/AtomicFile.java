// The ad-quality SDK's own field finder under a borrowed name (not androidx's AtomicFile). It finds a
// class's fields, its own first and then its superclasses', by type or by a script's field query
// (MethodState: the type wanted, modifiers required and refused, whether to look in superclasses),
// and makes them accessible. mLegacyBackupName is a scratch list that callers share under the
// class lock. The compiler merged in a Play services transport holder too (UPCAWriter's factory
// makes it): its id, the context and its two value providers.
package androidx.core.util;

import android.content.Context;

import com.ironsource.adqualitysdk.sdk.bridge.MethodState;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public final class AtomicFile {
    public Object mLegacyBackupName;
    public int classId;
    public Context context;
    public Object first;
    public Object second;

    public AtomicFile() {
    }

    public AtomicFile(int classId, Context context, Object first, Object second) {
        this.classId = classId;
        this.context = context;
        this.first = first;
        this.second = second;
    }

    // The fields of cls, with those of up to levels superclasses (all when levels is -1) when
    // includeSuper is set; with names, only the fields of those names.
    public static Field[] collectFields(Class cls, boolean includeSuper, int levels, List names) {
        ArrayList<Field> fields = new ArrayList<>();
        for (int level = 0; cls != null && (level == 0 || includeSuper && (levels == -1 || level <= levels)); level++) {
            for (Field field : cls.getDeclaredFields()) {
                if (names == null || names.contains(field.getName())) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
            cls = cls.getSuperclass();
        }
        return fields.toArray(new Field[0]);
    }

    public Field findFieldOfType(Class cls, Class type) {
        for (Field field : collectFields(cls, true, -1, null)) {
            if (type.isAssignableFrom(field.getType())) {
                return field;
            }
        }
        return null;
    }

    public Field findFieldMatching(Class cls, MethodState query) {
        ArrayList<Field> fields = new ArrayList<>();
        addFieldsMatching(cls, query, fields);
        return fields.isEmpty() ? null : fields.get(0);
    }

    public void addFieldsMatching(Class cls, MethodState query, List fields) {
        for (Field field : collectFields(cls, query.enabled, -1, null)) {
            int modifiers = field.getModifiers();
            if ((query.targetClass == null || query.targetClass.isAssignableFrom(field.getType()))
                    && (modifiers & query.head) == query.head && (modifiers & query.tail) == 0) {
                fields.add(field);
            }
        }
    }
}
