/*
 * Shows the system screen-capture consent dialog and passes its outcome to a
 * MediaProjectionHandler that is kept through a static weak reference shared with
 * ScreenCaptureMediaProjectionService. onCreate checks the config and the intent flag, and then
 * startScreenCaptureActivityOrFinish either launches the dialog or reports a reason at once.
 * onActivityResult reports the user's answer and finishes. The codes sent are 1000 with the result
 * data on approval, 1001 on cancel, missing data or a remembered refusal, and 1003 on failures.
 */
package com.jalvibex.library.screencapture;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.media.projection.MediaProjectionManager;
import android.os.Bundle;

import com.jalvibex.library.JalvibexConfig;
import com.jalvibex.library.JalvibexEnvironment;
import com.jalvibex.library.BackgroundExecutor;
import com.jalvibex.library.JalvibexLog;
import com.jalvibex.library.data.NoVideoReason;

import java.lang.ref.WeakReference;

public final class ScreenCaptureRequestPermissionsActivity extends Activity {
    private static final String sLogTag = "ScreenCaptureRequestPermissionsActivity";
    private static final boolean sIsVerbose = false;

    /**
     * Matched in onActivityResult to recognise the result of the consent dialog.
     */
    private static final int REQUEST_MEDIAPROJECTION_CODE = 100;
    /**
     * Weak, so this class never keeps the handler alive; once its owner drops it,
     * getMediaProjectionHandler returns null and every report is skipped.
     */
    private static WeakReference<MediaProjectionHandler> sMediaProjectionHandlerRef;

    private static final String EXTRA_VIDEO_RECORDING = "jalvibex:requestVideoRecording";

    public static Intent getIntent( Activity launcher, boolean requestScreenCapture ) {
        Intent result = new Intent( launcher, ScreenCaptureRequestPermissionsActivity.class );
        // Unless this flag is true, onCreate finishes at once without showing the dialog.
        result.putExtra( EXTRA_VIDEO_RECORDING, requestScreenCapture );
        return result;
    }

    static MediaProjectionHandler getMediaProjectionHandler() {
        if( sMediaProjectionHandlerRef != null ) {
            return sMediaProjectionHandlerRef.get();
        }
        return null;
    }

    static void setMediaProjectionHandler(MediaProjectionHandler handler) {
        // A null argument is ignored, which leaves any earlier handler in place instead of
        // clearing it.
        if( handler != null ) {
            sMediaProjectionHandlerRef = new WeakReference<>(handler);
        }
    }

    /**
     * Cleared once onActivityResult has reported the consent result. While it is set, each onStop
     * reports 1001 to the handler.
     */
    private boolean mCaptureIntentFailed = true;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        try {
            JalvibexConfig config = JalvibexEnvironment.getInstance().getConfig();

            // These early finish calls happen inside onCreate, where Android goes straight to
            // onDestroy without calling onStop, so nothing is reported to the handler.
            if (config == null || config.isExcluded(ScreenCaptureRequestPermissionsActivity.class)) {
                if( config == null ) {
                    JalvibexLog.warn(sLogTag, "JalvibexEnvironment is not initialized: " + JalvibexEnvironment.getInstance().getInitializationState());
                }
                finish();
                return;
            }

            Intent requestIntent = getIntent();
            boolean requestScreenCapture = requestIntent.getBooleanExtra(EXTRA_VIDEO_RECORDING, false);

            // A non-null bundle means the activity is being recreated, and it finishes instead of
            // opening a second dialog.
            if( bundle == null ) {
                if( !requestScreenCapture ) {
                    finish();
                    return;
                }
                startScreenCaptureActivityOrFinish();
            } else {
                finish();
            }
        } catch( Exception | OutOfMemoryError ex ) {
            JalvibexLog.error(sLogTag, "ScreenCaptureRequestPermissionsActivity.onCreate() method failed", ex);
            // Any failure here, out-of-memory included, is reported as 1003 so the handler is not
            // left waiting.
            informListenerWithoutScreenCapture(1003, false);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, final int resultCode, final Intent data) {
        if (requestCode == REQUEST_MEDIAPROJECTION_CODE) {
            // Covers both a cancel and an approval that came back without data; only a real cancel
            // is stored as the user's choice.
            if ( resultCode == Activity.RESULT_CANCELED || data == null ) {
                JalvibexEnvironment environment = JalvibexEnvironment.getInstance();
                if (environment.getOptions().shouldRememberVideoChoice() && resultCode == Activity.RESULT_CANCELED ) {
                    environment.getPreferences().setVideoEnabledByUser(false);
                }
                // Reported here, so the onStop that follows does not report 1001 again.
                mCaptureIntentFailed = false;
                MediaProjectionHandler handler = getMediaProjectionHandler();
                if( handler != null ) {
                    handler.onScreenCaptureResult(1001, null, false);
                }
            } else if ( resultCode == Activity.RESULT_OK ) {
                mCaptureIntentFailed = false;
                // The report is delivered off the main thread, and the handler is looked up again
                // inside the task because the weak reference may have been cleared in the
                // meantime.
                BackgroundExecutor.execute(() -> {
                    MediaProjectionHandler handler = getMediaProjectionHandler();
                    if( handler != null ) {
                        try {
                            handler.onScreenCaptureResult(1000, data, false);
                        } catch( Exception |
                                 OutOfMemoryError ex ) {
                            JalvibexLog.error(sLogTag, "Failed to notify ScreenCapture.", ex);
                        }
                    }
                });
            }
        }
        // Finishes after every result, including results for other request codes.
        finish();
    }

    private boolean safeStartScreenCaptureActivity() {
        try {
            MediaProjectionManager mediaProjectionManager =
                    (MediaProjectionManager) getSystemService( Context.MEDIA_PROJECTION_SERVICE);
            startActivityForResult(
                    mediaProjectionManager.createScreenCaptureIntent(),
                    REQUEST_MEDIAPROJECTION_CODE );
            return true;
        } catch( ActivityNotFoundException ex ) {
        }
        return false;
    }

    private void startScreenCaptureActivityOrFinish() {
        JalvibexEnvironment environment = JalvibexEnvironment.getInstance();
        NoVideoReason noVideoReason = null;
        // The dialog is skipped only when remembering is on and the stored preference says the
        // user disabled video. For example, with remembering on after an earlier cancel, this
        // yields UserDisabled and reports 1001.
        if( !( environment.getOptions().shouldRememberVideoChoice() && !environment.getPreferences().isVideoEnabledByUser() ) ) {
            if( !safeStartScreenCaptureActivity() ) {
                JalvibexLog.info(sLogTag, "startScreenCaptureActivityOrFinish: NoVideoReason.MediaProjectionUnsupported", true);
                noVideoReason = NoVideoReason.MediaProjectionUnsupported;
            }
        } else {
            JalvibexLog.info(sLogTag, "startScreenCaptureActivityOrFinish: NoVideoReason.UserDisabled", true);
            noVideoReason = NoVideoReason.UserDisabled;
        }

        // Only failures are reported here; on success the activity stays open and waits for
        // onActivityResult. The report is made explicitly because this runs inside onCreate, where
        // finish skips onStop.
        if( noVideoReason != null ) {
            environment.setNoVideoReason(noVideoReason);
            informListenerWithoutScreenCapture(noVideoReason == NoVideoReason.UserDisabled ?
                    1001 :
                    1003, false);
            finish();
        }
    }

    private void informListenerWithoutScreenCapture( int reasonCode, boolean informQuietly ) {
        MediaProjectionHandler handler = getMediaProjectionHandler();
        if( handler != null ) {
            try {
                // Exceptions thrown by the handler are logged here and not rethrown.
                handler.onScreenCaptureResult(reasonCode, null, informQuietly);
            } catch (Exception e) {
                JalvibexLog.error(sLogTag, "ScreenCapture.informListenerWithoutScreenCapture() method failed", e);
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
        // A zero transition opens and closes the activity without visible animation; the service
        // uses the same call when it starts this activity.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // quiet is true when the config's started-activity count is zero, and it is passed on as
        // informQuietly.
        boolean quiet = JalvibexEnvironment.getInstance().getConfig().getStartedActivityCount() == 0;
        try {
            if (mCaptureIntentFailed) {
                informListenerWithoutScreenCapture(1001, quiet);
            }
        } catch( Exception | OutOfMemoryError ex ) {
            // A failure while reporting 1001 falls back to reporting 1003.
            informListenerWithoutScreenCapture(1003, quiet);
            JalvibexLog.error(sLogTag, "ScreenCaptureRequestPermissionsActivity.onStop() method failed", ex);
        }
    }
}
