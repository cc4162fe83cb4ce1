// Stand-in for Liftoff Vungle (legacy SDK)'s Repository (the ad network's SDK can't be had): the SDK's stored objects by id, loaded as the type asked for.
package com.vungle.warren.persistence;

import java.util.Map;
import java.util.function.Supplier;

public class Repository {
    private final Map<String, Object> objects;

    public Repository(Map<String, Object> objects) {
        this.objects = objects;
    }

    /** The result of a load: the stored object with that id when it is of that type, else null. */
    public <T> Supplier<T> load(String id, Class<T> type) {
        return () -> {
            Object object = objects.get(id);
            return type.isInstance(object) ? type.cast(object) : null;
        };
    }
}
