package au.com.elreza.bugpunch;

import java.util.ArrayDeque;

import org.json.JSONObject;

/** The session's input and event timeline that reports carry: the newest 512 entries. */
public final class BugpunchInput {
    private static final int MAX_EVENTS = 512;
    private static final ArrayDeque<JSONObject> sEvents = new ArrayDeque<>();

    private BugpunchInput() {}

    /** An event of the game or the SDK (kind "lifecycle", "event", ...). */
    public static void pushCustom(long timeMs, String kind, String name, String scene) {
        JSONObject e = new JSONObject();
        try {
            e.put("t", timeMs).put("kind", kind).put("name", name).put("scene", scene == null ? "" : scene);
        } catch (Throwable ignored) { }
        synchronized (sEvents) {
            if (sEvents.size() == MAX_EVENTS) sEvents.removeFirst();
            sEvents.addLast(e);
        }
    }

    /** Keeps the newest {@code max} entries; returns how many were dropped. */
    static int trimTo(int max) {
        synchronized (sEvents) {
            int dropped = 0;
            for (; sEvents.size() > max; dropped++) sEvents.removeFirst();
            return dropped;
        }
    }
}
