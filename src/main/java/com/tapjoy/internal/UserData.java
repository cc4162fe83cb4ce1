/*
 * Captures the current TJUser's id, level, segment and tags once, when the object is built, and
 * later writes them into a request parameter map along with session uptime and purchase totals.
 * Later changes to TJUser are not reflected, except for the segment string, which populateParams
 * reads live.
 */
package com.tapjoy.internal;

import com.tapjoy.TJUser;
import com.tapjoy.TapjoyUtil;

import java.util.HashMap;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

public final class UserData {
    public String userId = null;
    public Integer userLevel = null;
    public Integer userSegment = null;
    public List userTags = EmptyList.INSTANCE;
    public final SessionInfo session = new SessionInfo();

    public UserData() {
        final TJUser tjUser = TJUser.INSTANCE;
        this.userId = tjUser.getUserIdIfNotEmpty();
        this.userLevel = tjUser.getUserLevelIfNeeded();
        this.userSegment = tjUser.getUserSegmentInt();
        // toList stores a separate list, so changes to TJUser's tag collection after construction
        // do not change the tags that get sent.
        this.userTags = CollectionsKt.toList(tjUser.getUserTags());
    }

    public final void populateParams(HashMap params) {
        TapjoyUtil.safePut(params, "publisher_user_id", this.userId, true);
        // The segment is sent as TJUser's current string form, not as the userSegment integer
        // stored by the constructor.
        TapjoyUtil.safePut(params, "user_segment", TJUser.INSTANCE.getUserSegmentString(), true);
        TapjoyUtil.safePut(params, "user_level", this.userLevel);

        int index = 0;
        // Each tag gets its own indexed key, counting from zero. For example, three tags produce
        // user_tags[0], user_tags[1] and user_tags[2]. The cast assumes every tag is a String.
        for (Object tag : this.userTags) {
            TapjoyUtil.safePut(params, "user_tags[" + index + "]", (String) tag, true);
            index++;
        }

        SessionInfo session = this.session;
        TapjoyUtil.safePut(params, "uptime", session.uptime);

        PurchaseInfo purchase = session.purchase;
        TapjoyUtil.safePut(params, "purchase_currency", purchase.currency, true);
        TapjoyUtil.safePut(params, "purchase_total_price", purchase.totalPrice);
        TapjoyUtil.safePut(params, "purchase_last_price", purchase.lastPrice);
        TapjoyUtil.safePut(params, "purchase_last_at", purchase.lastAt);
        TapjoyUtil.safePut(params, "purchase_total_count", purchase.totalCount);
    }
}
