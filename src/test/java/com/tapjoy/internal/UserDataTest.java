/*
 * Checks that UserData copies the shared TJUser's id, level, segment and tags into a parameter
 * map, numbers as strings and each tag under an indexed key.
 */
package com.tapjoy.internal;

import static org.junit.Assert.assertEquals;

import com.tapjoy.TJUser;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class UserDataTest {
    @Test
    public void populateParamsWritesTheUsersIdLevelSegmentAndEachTag() {
        // INSTANCE is shared state that persists for later tests in this JVM; the exact-map
        // assertion needs userTags to hold only the two tags added here.
        TJUser user = TJUser.INSTANCE;
        user.userId = "u1";
        user.userLevel = 7;
        user.userSegment = 2;
        user.userTags.add("x");
        user.userTags.add("y");
        HashMap<String, Object> params = new HashMap<>();
        new UserData().populateParams(params);
        // Map equality forbids extra keys; tags keep insertion order, so "x" is at [0].
        assertEquals(Map.of("publisher_user_id", "u1", "user_level", "7", "user_segment", "2",
                "user_tags[0]", "x", "user_tags[1]", "y"), params);
    }
}
