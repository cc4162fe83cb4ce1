/*
 * Turns activity lifecycle callbacks into tasks posted through UiExecutor, and sends batches of
 * pending items for the RequestQueue it was built with. processPendingItems orders items through a
 * PriorityQueue and handles each one in turn. Items accepted by a configured validator go one by
 * one to the background handler. The rest have the session token filled in where it is missing and
 * go as one batch to RequestQueue.dispatch. The queue's running flag is shared state, and this
 * class clears it when there is nothing to send or when processing fails.
 */
package com.ironsource.adqualitysdk.sdk.device;

import android.app.Activity;
import android.text.TextUtils;

import androidx.work.Data$Builder;

import com.ironsource.adqualitysdk.sdk.StringFog;
import com.ironsource.adqualitysdk.sdk.bridge.DispatchTask;

import java.util.ArrayList;
import java.util.PriorityQueue;

import okhttp3.Headers;

import org.json.JSONException;
import org.json.JSONObject;

public final class ActivityTracker implements ActivityListener {

    /**
     * Shared with the queue's own code. Its running flag, app key, dispatcher and session state
     * are read here, and the running flag is changed only under the queue's lock.
     */
    public final RequestQueue requestQueue;

    public ActivityTracker(RequestQueue scheduler) {
        this.requestQueue = scheduler;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        UiExecutor.post(new ActivityResumedTask(this, activity));
    }

    /**
     * Queues pending items for sending; items whose validator accepts the app key
     * are handed to the dispatcher instead.
     *
     * @param pendingEvents Items to send.
     */
    public void processPendingItems(final ArrayList pendingEvents) {

        final RequestQueue rq = this.requestQueue;
        try {
            // An empty list ends the run at once and clears running, so a later run can start.
            if (pendingEvents.isEmpty()) {
                synchronized (rq) {
                    rq.running = false;
                }
                return;
            }

            // Items leave the PriorityQueue in the order PendingWrapper's ordering gives, not in
            // list order, so the batch follows that ordering.
            final PriorityQueue<PendingWrapper> queue = new PriorityQueue<>();
            for (int i = 0, n = pendingEvents.size(); i < n; i++) {
                queue.add(new PendingWrapper((PendingItem) pendingEvents.get(i)));
            }

            final ArrayList<PendingWrapper> items = new ArrayList<>();

            PendingWrapper event;
            while ((event = queue.poll()) != null) {

                final Config config = ConfigProvider.getInstance();
                final JSONObject data;
                // Each read of an item's data locks its wrapper, the same lock taken before the
                // token is written below.
                synchronized (event) {
                    data = event.item.data;
                }
                final String type = data.optString(StringFog.decrypt("", ""));
                final String key = rq.appKey;

                final Validator validator;
                if (type != null) {
                    validator = (Validator) config.getValidators().get(type);
                } else {
                    validator = null;
                }

                // The validator is chosen by the item's type field. When it accepts the app key,
                // the item is posted alone as a DispatchTask and left out of the batch.
                if (validator != null && validator.validate(key)) {
                    final EventDispatcher dispatcher = rq.dispatcher;
                    final PendingItem item = event.item;
                    Data$Builder.backgroundHandler().post(new DispatchTask(dispatcher, item));
                    continue;
                }

                final JSONObject readyData;
                synchronized (event) {
                    readyData = event.item.data;
                }
                // Only items whose field is empty or missing get the current session token; an
                // existing value is kept.
                if (TextUtils.isEmpty(readyData.optString(StringFog.decrypt("", ""), null))) {

                    final SessionState state = rq.state.session;
                    final String token;
                    synchronized (state) {
                        token = state.token;
                    }
                    try {
                        final JSONObject target;
                        synchronized (event) {
                            target = event.item.data;
                        }
                        target.put(StringFog.decrypt("", ""), token);
                    } catch (JSONException ignore) {
                    }
                }

                items.add(event);
            }

            // When every item went to a DispatchTask, nothing is dispatched and running stays as
            // it was.
            if (!items.isEmpty()) {
                RequestQueue.dispatch(rq, items, new Headers.Builder(this));
            }
        } catch (Exception ignore) {
            synchronized (rq) {
                rq.running = false;
            }
        }
    }

    /**
     * If the JSON write fails, a warning is logged and the object comes back empty.
     */
    public static JSONObject buildActivityInfo(ActivityTracker manager, Activity activity) {
        final JSONObject activityInfo = new JSONObject();
        try {
            activityInfo.put(StringFog.decrypt("", ""), activity.getClass().getName());
        } catch (JSONException e) {
            Logger.warn(StringFog.decrypt("", ""), StringFog.decrypt("", ""));
        }
        return activityInfo;
    }

    @Override
    public void onActivityCreated(Activity activity) {
        UiExecutor.post(new ActivityCreatedTask(this, activity));
    }
}
