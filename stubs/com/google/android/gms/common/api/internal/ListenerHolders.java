// Stand-in for Play services' ListenerHolders (Play services is not rebuilt): the key that names a
// registered listener, by the listener and its type's name.
package com.google.android.gms.common.api.internal;

import java.util.Objects;

public final class ListenerHolders {
    public static ListenerKey createListenerKey(Object listener, String listenerType) {
        return new ListenerKey(listener, listenerType);
    }

    public static final class ListenerKey {
        private final Object listener;
        private final String listenerType;

        ListenerKey(Object listener, String listenerType) {
            this.listener = listener;
            this.listenerType = listenerType;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof ListenerKey && ((ListenerKey) other).listener == listener
                    && ((ListenerKey) other).listenerType.equals(listenerType);
        }

        @Override
        public int hashCode() {
            return Objects.hash(System.identityHashCode(listener), listenerType);
        }
    }
}
