package alteto.support.video;

import android.view.Surface;
import android.view.TextureView;

import java.io.IOException;

/**
 * Base interface that abstracts media playback.
 */
public interface VideoPlayer {

    /** Error code when a network error occurs. */
    public static final int ALTETO_NETWORK_ERROR = 1;
    /** Error code when a decoding error occurs. */
    public static final int ALTETO_DECODING_ERROR = 2;

    /**
     * Listener used to notify the caller when the video is ready to play
     * (or when an error occurs during preparation).
     */
    interface PrepareListener {
        /**
         * Called at most once per prepareAsync call, on the thread the underlying player uses for
         * callbacks.
         */
        void onPrepared();
        /**
         * errorType is ALTETO_NETWORK_ERROR or ALTETO_DECODING_ERROR.
         */
        void onError(String errorMessage, int errorType);
    }

    /**
     * Listener used to notify the caller when playback has completed.
     */
    interface CompletionListener {
        void onCompletion();
    }

    /**
     * Listener used to notify the caller when playback fails.
     */
    interface ErrorListener {
        /**
         * Called when playback fails.
         *
         * @param errorMessage Error message.
         * @param errorType Type of error (e.g., ALTETO_NETWORK_ERROR or ALTETO_DECODING_ERROR).
         */
        void onError(String errorMessage, int errorType);
    }

    // Data Source and Preparation
    void setDataSource(String url) throws IOException;
    /**
     * Listeners receive either onPrepared or onError; an ErrorListener set with setOnErrorListener
     * is also told about errors.
     */
    void prepareAsync(PrepareListener listener);
    void setOnCompletionListener(CompletionListener listener);

    /**
     * Sets the error listener for the player.
     *
     * @param listener Listener to be notified when an error occurs.
     */
    void setOnErrorListener(ErrorListener listener);

    // Video Dimensions
    /**
     * Returns the width of the video in pixels.
     *
     * @return The video width, or 0 if not yet available.
     */
    int getVideoWidth();

    /**
     * Returns the height of the video in pixels.
     *
     * @return The video height, or 0 if not yet available.
     */
    int getVideoHeight();

    // Surface and View Management
    void setSurface(Surface surface);
    /**
     * The view's surface is used at once if it already exists; otherwise the implementation must
     * be given it when it becomes available.
     */
    void setTextureView(TextureView textureView);

    // Playback Control
    void setVolume(float leftVolume, float rightVolume);
    void setLooping(boolean looping);
    void play();
    void pause();
    /**
     * After stop the player must be prepared again before play can resume it.
     */
    void stop();
    void reset();
    /**
     * The instance must not be used after release.
     */
    void release();

    // State Queries
    boolean isPlaying();
    int getCurrentPosition();
    int getDuration();
}
