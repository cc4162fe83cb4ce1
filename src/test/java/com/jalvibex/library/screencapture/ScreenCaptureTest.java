/*
 * Robolectric tests of the screen-capture flow between a host activity, the media-projection
 * service and the permission activity. A handler subclass records every callback it gets. The
 * host's lifecycle starts the service with intents marked by boolean extras. The tests pick the
 * intent they need from the application's started services and hand it to a service built by
 * Robolectric. Assertions then read the handler's recorded calls in order.
 */
package com.jalvibex.library.screencapture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.jalvibex.library.JalvibexConfig;
import com.jalvibex.library.JalvibexEnvironment;
import com.jalvibex.library.JalvibexOptions;
import com.jalvibex.library.data.IssueSeverity;
import com.unity3d.player.UnityPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ScreenCaptureTest {
    /**
     * Robolectric's application for the current test; its shadow lists every service start made
     * during the test, which startedService searches.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Records what the service and the permission activity tell the handler. */
    static final class RecordingHandler extends MediaProjectionHandler {
        /**
         * Synchronized because the allowed-result test polls this list from the test thread while
         * the result may be recorded on another thread. Each entry is a callback name or, for a
         * capture result, the code as text.
         */
        final List<String> calls = Collections.synchronizedList(new ArrayList<>());

        /**
         * No test passes the handler to anything else, so the assertions count on constructing it
         * being enough for the service and activity to reach it.
         */
        RecordingHandler(Context context) {
            super(context);
        }

        @Override
        void pause() {
            calls.add("pause");
        }

        @Override
        void onServiceDestroyed() {
            calls.add("destroyed");
        }

        @Override
        void onScreenCaptureResult(int resultCode, Intent data, boolean informQuietly) {
            // Keeping only the code means the expected strings show exactly which code the
            // activity passed on.
            calls.add(String.valueOf(resultCode));
        }
    }

    /**
     * Returns the first started-service intent whose boolean extra of this name is true, or null
     * if none has it; a missing extra counts as false.
     */
    private Intent startedService(String extra) {
        for (Intent intent : shadowOf(app).getAllStartedServices()) {
            if (intent.getBooleanExtra(extra, false)) {
                return intent;
            }
        }
        return null;
    }

    @Test
    public void startWithoutConsentLaunchesThePermissionActivity() {
        // The host's SDK may reach a server on its configured port (a Start run): no notification prompt then.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // setup runs the host through create, start and resume, which is when it asks for the
        // service with the start extra.
        Activity host = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        Intent start = startedService("JalvibexMediaProjectionService:start");
        assertNotNull(start);
        // Flags 0 and start id 1 deliver the intent as a first plain start; with no consent yet,
        // the service must start the permission activity.
        Robolectric.buildService(ScreenCaptureMediaProjectionService.class, start).create().startCommand(0, 1);
        Intent launched;
        // Other activities may be started first, so started activities are drained until the
        // permission activity turns up.
        do {
            launched = shadowOf(host).getNextStartedActivity();
        } while (!launched.getComponent().getClassName().equals(ScreenCaptureRequestPermissionsActivity.class.getName()));
        assertEquals(true, launched.getBooleanExtra("jalvibex:requestVideoRecording", false));
    }

    @Test
    public void permissionActivityReportsAllowedAndRefusedResults() throws InterruptedException {
        // The environment must exist before a result arrives, since the refused case is checked
        // through its preferences.
        JalvibexEnvironment.init(app, new JalvibexOptions(true, IssueSeverity.Medium),
                new JalvibexConfig(Collections.emptyList()));
        RecordingHandler handler = new RecordingHandler(app);
        Intent request = ScreenCaptureRequestPermissionsActivity.getIntent(
                Robolectric.buildActivity(Activity.class).setup().get(), true);

        ActivityController<ScreenCaptureRequestPermissionsActivity> allowed =
                Robolectric.buildActivity(ScreenCaptureRequestPermissionsActivity.class, request).setup();
        ShadowActivity shadow = shadowOf(allowed.get());
        // The activity asks for consent with startActivityForResult as soon as it is set up;
        // receiveResult must be given this same intent.
        Intent consent = shadow.getNextStartedActivityForResult().intent;
        shadow.receiveResult(consent, Activity.RESULT_OK, new Intent());
        // The allowed result reaches the handler asynchronously, so the test waits up to 50 × 100
        // ms, five seconds, for the first call.
        for (int i = 0; i < 50 && handler.calls.isEmpty(); i++) {
            Thread.sleep(100);
        }
        allowed.pause().stop();
        // The handler sees 1000, not RESULT_OK (-1), so the activity passes on its own code for an
        // allowed capture.
        assertEquals(List.of("1000"), handler.calls);

        ActivityController<ScreenCaptureRequestPermissionsActivity> refused =
                Robolectric.buildActivity(ScreenCaptureRequestPermissionsActivity.class, request).setup();
        // The earlier consent intent still matches the new activity's request, and this refusal is
        // recorded before the next line without any wait.
        shadowOf(refused.get()).receiveResult(consent, Activity.RESULT_CANCELED, null);
        // 1001, not RESULT_CANCELED (0), marks the refusal; it is entry 1 because the allowed run
        // left 1000 at entry 0.
        assertEquals("1001", handler.calls.get(1));
        assertFalse(JalvibexEnvironment.getInstance().getPreferences().isVideoEnabledByUser());
    }

    @Test
    public void leavingTheAppSendsAPauseThatPausesTheHandler() {
        // The handler is made after the host is set up and still gets the pause, so it need only
        // exist when the service handles the intent.
        ActivityController<UnityPlayerActivity> host = Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        RecordingHandler handler = new RecordingHandler(app);
        host.pause().stop();
        Intent pause = startedService("JalvibexMediaProjectionService:pause");
        Robolectric.buildService(ScreenCaptureMediaProjectionService.class, pause).create().startCommand(0, 1);
        assertEquals(List.of("pause"), handler.calls);
    }

    @Test
    public void destroyingTheServiceTellsTheHandler() {
        RecordingHandler handler = new RecordingHandler(app);
        // Built without an intent, the service is only created and destroyed; destroy alone must
        // produce the destroyed call.
        Robolectric.buildService(ScreenCaptureMediaProjectionService.class).create().destroy();
        assertEquals(List.of("destroyed"), handler.calls);
    }
}
