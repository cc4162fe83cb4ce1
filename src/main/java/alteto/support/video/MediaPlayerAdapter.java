/*
 * Wraps an android.media.MediaPlayer behind the VideoPlayer interface, turning its prepared, error
 * and completion callbacks into the interface's listeners. The usual order is setDataSource, then
 * prepareAsync, then play once onPrepared fires. The output Surface comes from one of two places.
 * It is either handed in through setSurface, or built here from a TextureView's SurfaceTexture by
 * setTextureView or onSurfaceTextureAvailable. mSurfaceAssigned records whether the player already
 * has the current Surface, and reset re-attaches it. After release the player field is null, so
 * the null-guarded methods do nothing or return 0 or false.
 */
package alteto.support.video;

import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.view.Surface;
import android.view.TextureView;

import java.io.IOException;

/**
 * MediaPlayer-based implementation of VideoPlayer.
 */
public class MediaPlayerAdapter implements VideoPlayer {

    /**
     * Created in the constructor and set to null only by release.
     */
    private MediaPlayer mMediaPlayer;
    /**
     * The Surface given to the player, whether supplied by the caller or built from a texture;
     * release() releases it in both cases.
     */
    private Surface mSurface;
    private TextureView mTextureView;
    /**
     * The texture the current Surface was last matched against, compared by identity to decide
     * whether a new Surface must be built.
     */
    private SurfaceTexture mSurfaceTexture;
    /**
     * True once the player has been given mSurface since creation or the last reset, so the
     * texture callbacks do not hand it over again.
     */
    private boolean mSurfaceAssigned = false;
    /** True while mSurface was built here from a SurfaceTexture rather than given by the caller. */
    private boolean mSurfaceFromTexture = false;
    private CompletionListener mCompletionListener;
    /**
     * Read when an error arrives, so a listener set after prepareAsync is still notified.
     */
    private ErrorListener mErrorListener;

    /**
     * The new player starts idle, so setDataSource must come before prepareAsync.
     */
    public MediaPlayerAdapter() {
        mMediaPlayer = new MediaPlayer();
    }

    @Override
    public void setDataSource(String url) throws IOException {
        mMediaPlayer.setDataSource(url);
    }

    @Override
    public void prepareAsync(final PrepareListener listener) {
        // Both player listeners are replaced on every call, so a PrepareListener from an earlier
        // call stops receiving errors.
        mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                if (listener != null) {
                    listener.onPrepared();
                }
            }
        });
        mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // A dead media server, and IO and timeout codes (they arrive in extra), map to a
                // network error; every other code is reported as decoding.
                int errorType = (what == MediaPlayer.MEDIA_ERROR_SERVER_DIED
                        || extra == MediaPlayer.MEDIA_ERROR_IO
                        || extra == MediaPlayer.MEDIA_ERROR_TIMED_OUT)
                        ? ALTETO_NETWORK_ERROR
                        : ALTETO_DECODING_ERROR;
                // For example, what=1 and extra=-1004 (MEDIA_ERROR_IO) give "MediaPlayer error: 1
                // / -1004" with ALTETO_NETWORK_ERROR.
                String errorMessage = "MediaPlayer error: " + what + " / " + extra;
                
                // Notify the prepare listener if provided
                if (listener != null) {
                    listener.onError(errorMessage, errorType);
                }
                
                // Also notify the general error listener if set
                if (mErrorListener != null) {
                    mErrorListener.onError(errorMessage, errorType);
                }
                // Returning true tells MediaPlayer not to follow the error with an
                // OnCompletionListener call.
                return true; // Error handled
            }
        });
        // Returns at once; the outcome arrives later through the two listeners installed above.
        mMediaPlayer.prepareAsync();
    }

    @Override
    public void setOnCompletionListener(final CompletionListener listener) {
        // The installed callback uses the parameter directly; a null listener still installs a
        // callback that does nothing.
        this.mCompletionListener = listener;
        if (mMediaPlayer != null) {
            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    if (listener != null) {
                        listener.onCompletion();
                    }
                }
            });
        }
    }

    @Override
    public void setOnErrorListener(ErrorListener listener) {
        // Notified together with the PrepareListener when the player reports an error
        this.mErrorListener = listener;
    }

    @Override
    public int getVideoWidth() {
        // 0 until the video size is known, and after release.
        return mMediaPlayer != null ? mMediaPlayer.getVideoWidth() : 0;
    }

    @Override
    public int getVideoHeight() {
        return mMediaPlayer != null ? mMediaPlayer.getVideoHeight() : 0;
    }

    @Override
    public void setSurface(Surface surface) {
        this.mSurface = surface;
        // Marks the Surface as caller-owned, so the texture callbacks keep it instead of replacing
        // it.
        mSurfaceFromTexture = false;
        // A null surface only clears the field; whatever the player already holds stays attached.
        if (mMediaPlayer != null && surface != null) {
            mMediaPlayer.setSurface(surface);
            mSurfaceAssigned = true;
        }
    }

    @Override
    public void setTextureView(TextureView textureView) {
        this.mTextureView = textureView;
        
        // If TextureView already has a surface, use it immediately
        SurfaceTexture surfaceTexture = textureView.getSurfaceTexture();
        if (surfaceTexture != null) {
            // A caller Surface is kept; a Surface built from another texture is replaced and
            // released.
            if (mSurface == null || (mSurfaceFromTexture && surfaceTexture != mSurfaceTexture)) {
                useTextureSurface(surfaceTexture);
            }
            mSurfaceTexture = surfaceTexture;
            
            // Attaches a kept Surface only if the player has not received one since creation or
            // the last reset.
            if (mMediaPlayer != null && !mSurfaceAssigned) {
                mMediaPlayer.setSurface(mSurface);
                mSurfaceAssigned = true;
            }
        }
    }

    /**
     * Both callers invoke this only when mSurface is null or was built from a texture, so the
     * released previous Surface is never the caller's. The new Surface is attached before the old
     * one is released.
     */
    private void useTextureSurface(SurfaceTexture surfaceTexture) {
        Surface previous = mSurface;
        mSurface = new Surface(surfaceTexture);
        mSurfaceFromTexture = true;
        if (mMediaPlayer != null) {
            mMediaPlayer.setSurface(mSurface);
            mSurfaceAssigned = true;
        }
        if (previous != null) {
            previous.release();
        }
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        if (mMediaPlayer != null) {
            mMediaPlayer.setVolume(leftVolume, rightVolume);
        }
    }

    @Override
    public void setLooping(boolean looping) {
        if (mMediaPlayer != null) {
            mMediaPlayer.setLooping(looping);
        }
    }

    /**
     * Not part of VideoPlayer; returns false after release.
     */
    public boolean isLooping() {
        return mMediaPlayer != null && mMediaPlayer.isLooping();
    }

    @Override
    public void play() {
        // Calling play while already playing does nothing.
        if (mMediaPlayer != null && !mMediaPlayer.isPlaying()) {
            mMediaPlayer.start();
        }
    }

    @Override
    public void pause() {
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
        }
    }

    @Override
    public void stop() {
        if (mMediaPlayer != null) {
            // After stop, MediaPlayer needs another prepare before it can start again.
            mMediaPlayer.stop();
        }
    }

    @Override
    public void reset() {
        if (mMediaPlayer != null) {
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
            }
            // Returns the player to idle, so setDataSource and prepareAsync are needed again.
            mMediaPlayer.reset();
            // Reset surface state; must reassign surface if already set.
            mSurfaceAssigned = false;
            if (mSurface != null) {
                // Re-attaches the stored Surface so the next prepared stream renders without
                // another setSurface call.
                mMediaPlayer.setSurface(mSurface);
                mSurfaceAssigned = true;
            }
        }
    }

    @Override
    public void release() {
        // The fields are nulled, so a second release call does nothing.
        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }
        if (mMediaPlayer != null) {
            mMediaPlayer.setSurface(null);
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        mSurfaceAssigned = false;
    }

    @Override
    public boolean isPlaying() {
        return mMediaPlayer != null && mMediaPlayer.isPlaying();
    }

    @Override
    public int getCurrentPosition() {
        return mMediaPlayer != null ? mMediaPlayer.getCurrentPosition() : 0;
    }

    @Override
    public int getDuration() {
        return mMediaPlayer != null ? mMediaPlayer.getDuration() : 0;
    }

    // Methods for managing the TextureView surface lifecycle
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture) {
        // A Surface given through setSurface is kept; a new one is made when none exists or the
        // existing one was built from a different texture.
        if (mSurface == null || (mSurfaceFromTexture && surfaceTexture != mSurfaceTexture)) {
            // Both this method and setTextureView apply the same rule for keeping a caller's
            // Surface or replacing a texture-built one.
            useTextureSurface(surfaceTexture);
        }
        // Recorded so a later call with the same texture keeps the current Surface.
        this.mSurfaceTexture = surfaceTexture;

        if (mMediaPlayer != null && !mSurfaceAssigned) {
            mMediaPlayer.setSurface(mSurface);
            mSurfaceAssigned = true;
        }
    }
}
