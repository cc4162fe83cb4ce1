package alteto.support.video;

import android.content.Context;
import android.util.Log;

/**
 * Factory for creating VideoPlayer instances.
 * It automatically selects ExoPlayer (if available) or MediaPlayer.
 */
public class VideoPlayerFactory {
    /**
     * Shared log tag so both player choices appear under one filter.
     */
    private static final String TAG = "AltetoVideoPlayer";

    /** Cache for ExoPlayer availability so that the check is performed only once. */
    private static Boolean sExoPlayerAvailable = null;

    /**
     * Creates a new VideoPlayer instance.
     *
     * @param appContext The context.
     * @return A new VideoPlayer instance.
     */
    public static VideoPlayer create(Context appContext) {
        // Each call builds a fresh, independent player; nothing is pooled.
        if (isExoPlayerAvailable()) {
            Log.d(TAG, "Creating ExoPlayer instance");
            return createExoPlayer(appContext);
        } else {
            Log.d(TAG, "Creating MediaPlayer instance");
            return new MediaPlayerAdapter();
        }
    }

    /**
     * Creates an ExoPlayer instance using reflection.
     *
     * @param appContext The context.
     * @return A new ExoPlayerAdapter instance, or a fallback MediaPlayerAdapter.
     */
    private static VideoPlayer createExoPlayer(Context appContext) {
        try {
            // The class literal already links ExoPlayerAdapter, so a missing ExoPlayer dependency
            // can surface here as an Error, which the Exception catch below does not catch.
            Class<?> clazz = ExoPlayerAdapter.class;
            java.lang.reflect.Constructor<?> ctor = clazz.getConstructor(new Class<?>[] { Context.class });
            return (VideoPlayer) ctor.newInstance(new Object[] { appContext });
        } catch (Exception e) {
            // In case reflection fails for any reason, fall back to MediaPlayer.
            return new MediaPlayerAdapter();
        }
    }

    /**
     * Checks if ExoPlayer is available in the application.
     *
     * @return true if ExoPlayer is available; false otherwise.
     */
    public static boolean isExoPlayerAvailable() {
        // Unsynchronised lazy init: concurrent first calls may both probe, but all write the same
        // result.
        if (sExoPlayerAvailable == null) {
            try {
                // Both ClassNotFoundException and a linkage error from missing ExoPlayer
                // classes are caught and reported as unavailable.
                Class.forName(ExoPlayerAdapter.class.getName());
                sExoPlayerAvailable = true;
                Log.i(TAG, "ExoPlayer detected - will use ExoPlayer for video playback");
            } catch (ClassNotFoundException | LinkageError e) {
                sExoPlayerAvailable = false;
                Log.i(TAG, "ExoPlayer not available - will use MediaPlayer for video playback");
            }
        }
        return sExoPlayerAvailable;
    }
}
