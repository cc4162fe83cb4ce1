/*
 * Raw Predicate that tests each element as a JSONObject through
 * BugpunchChatView.isUnreadTeamMessage.
 */
package au.com.elreza.bugpunch;

import java.util.function.Predicate;

import org.json.JSONObject;

public final class BugpunchChatViewPredicate47 implements Predicate {
    public BugpunchChatViewPredicate47() {
    }
    /**
     * Any element that is not a JSONObject throws ClassCastException here.
     */
    @Override public final boolean test(Object obj) {
        return BugpunchChatView.isUnreadTeamMessage(((JSONObject) obj));
    }
}
