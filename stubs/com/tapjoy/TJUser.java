// Stand-in for the Tapjoy ad network's current user (Tapjoy can't be had): the user's id, level,
// segment and tags as the game sets them.
package com.tapjoy;

import java.util.LinkedHashSet;
import java.util.Set;

public final class TJUser {
    public static final TJUser INSTANCE = new TJUser();

    public String userId;
    public Integer userLevel;
    public Integer userSegment;
    public final Set<String> userTags = new LinkedHashSet<String>();

    public String getUserIdIfNotEmpty() {
        return userId == null || userId.isEmpty() ? null : userId;
    }

    public Integer getUserLevelIfNeeded() {
        return userLevel;
    }

    public Integer getUserSegmentInt() {
        return userSegment;
    }

    public String getUserSegmentString() {
        return userSegment == null ? null : userSegment.toString();
    }

    public Set<String> getUserTags() {
        return userTags;
    }
}
