/*
 * Plays a video into an Android TextureView and copies its frames into a Bitmap that another
 * component can lock, read and release. loadVideo tags each request with an id, waits until the
 * view's SurfaceTexture exists, then prepares the player asynchronously. Callbacks from superseded
 * requests are dropped by comparing ids and listeners. A main-thread Handler drives a 250 ms
 * progress poll, delayed resets and retries, and the wrapped Listener posts its callbacks to that
 * thread. Frame copies happen in the texture-update callback and are coordinated with
 * tryLockBitmap and unlockBitmap through atomic flags, while activity pause and resume callbacks
 * suspend and restart playback.
 */
package alteto.support.video;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import alteto.support.resource.RenderBitmapResource;
import alteto.support.resource.Resource;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public class VideoResource extends Resource implements RenderBitmapResource {
    /**
     * Volume and pan are registered by setPendingAudioVolumeAndPan before a resource with that id
     * exists; the constructor reads its entry and then removes it. A missing entry yields 0, so a
     * resource built without a pending volume starts with both channels at zero volume.
     */
    private static HashMap<Integer, Float> sPendingVolume = new HashMap<>();
    private static HashMap<Integer, Float> sPendingPan = new HashMap<>();

    /**
     * Positions and durations in onProgress are in seconds, derived by dividing the player's
     * millisecond values by 1000.
     */
    public interface Listener {
        void onBitmapReady(Bitmap.Config config, int width, int height);
        void onProgress(boolean playing, boolean complete, double position, double duration);
        void onError(String message, int code);
        void onReset();
    }

    private Activity mActivity;
    private volatile Bitmap mBitmap;
    private Listener mListener;
    /**
     * mListener holds the wrapped form from wrapListener, while mOriginalListener keeps the
     * caller's own object so prepare and error callbacks can tell whether their load is still
     * current.
     */
    private Listener mOriginalListener;
    /**
     * These are the last values the wrapper forwarded from the main thread, and an identical
     * report is suppressed. reset zeroes them, so a new source is compared against zeros rather
     * than the old source's values.
     */
    private boolean mLastProgressPlaying;
    private boolean mLastProgressComplete;
    private double mLastProgressPosition;
    private double mLastProgressDuration;
    private ViewGroup mParent;
    private Handler mHandler;
    /**
     * A position within 0.05 s of the duration counts as completed. The poll period of 0.25 s
     * becomes Math.round(250.0) = 250 ms for the Handler.
     */
    private static double COMPLETE_THRESHOLD = 0.05;
    private static double PROGRESS_INTERVAL = 0.25;
    /**
     * This is the position seen by the previous progress poll, -1 until the first poll. It is used
     * to detect a looping video wrapping back to its start.
     */
    private double mLastPosition;
    private int mId;
    private boolean mIsLooping;
    private boolean mVideoLoading;
    private boolean mVideoPrepared;
    private boolean mVideoHasCompleted;
    private boolean mVideoResourceHidden;
    private int mHeight;
    private int mWidth;
    private boolean mDestroyed;
    /**
     * These flags form the frame-copy handshake. mDidRequestBitmapRender asks the next texture
     * update to copy a frame, and mDidFetchLastBitmapPixels marks that the consumer took the last
     * copy. mBitmapReady records that onBitmapReady was sent, and mBitmapBusy is held by whichever
     * side is reading or writing mBitmap.
     */
    private AtomicBoolean mDidRequestBitmapRender;
    private AtomicBoolean mDidFetchLastBitmapPixels;
    private AtomicBoolean mBitmapReady;
    private AtomicBoolean mBitmapBusy;
    private int mTargetBitmapFormat;
    private TextureView mTextureView;
    private SurfaceTexture mSurfaceTexture;
    private Surface mVideoPlayerSurface;
    private VideoPlayer mVideoPlayer;
    private String mVideoSource;
    /**
     * Decides whether finished preparation starts playback; play and pause called during loading
     * set and clear it.
     */
    private AtomicBoolean mAutoplay;
    /**
     * Each loadVideo takes the next id starting at 1. mCurrentLoadRequestId starts at -1, so no
     * callback matches before the first load.
     */
    private int mNextLoadRequestId = 1;
    private int mCurrentLoadRequestId;
    /**
     * True once the player has the Surface for the current source; reset clears it so the next
     * load assigns it again.
     */
    private boolean mDidAssignSurface;
    private float mLeftVolume;
    private float mRightVolume;
    private Application.ActivityLifecycleCallbacks mLifecycleCallbacks;
    /**
     * Set when the activity pause interrupts playback, or when play is called while in the
     * background, so that resume restarts playback.
     */
    private boolean mShouldPlayWhenResumingFromBackground = false;
    private boolean mCurrentlyInBackground = false;

    public VideoResource(int resourceId, Activity activity, int width, int height) {
        this(resourceId, activity, width, height, null);
    }

    public VideoResource(
            final int resourceId, final Activity activity, int width, int height, ViewGroup textureViewContainer) {
        super(resourceId);

        mId = resourceId;
        // Without a container the view is added to the window's root view and transformed
        // off-screen, because a TextureView only provides its SurfaceTexture once it is attached
        // to a window.
        mVideoResourceHidden = textureViewContainer == null;
        mHandler = new Handler(Looper.getMainLooper());
        mParent = textureViewContainer != null ?
                textureViewContainer : (ViewGroup)activity.getWindow().getDecorView().getRootView();
        mVideoPlayer = VideoPlayerFactory.create(activity);
        mVideoPlayerSurface = null;
        mSurfaceTexture = null;
        mDidAssignSurface = false;
        mVideoSource = null;
        mAutoplay = new AtomicBoolean(false);
        mVideoLoading = false;
        mVideoPrepared = false;
        mVideoHasCompleted = false;
        mCurrentLoadRequestId = -1;
        mLastPosition = -1;
        mOriginalListener = null;
        mListener = null;
        mWidth = width;
        mHeight = height;
        mActivity = activity;
        mBitmap = null;
        mDidRequestBitmapRender = new AtomicBoolean(false);
        mDidFetchLastBitmapPixels = new AtomicBoolean(false);
        mBitmapReady = new AtomicBoolean(false);
        mBitmapBusy = new AtomicBoolean(false);
        mTargetBitmapFormat = 0;
        mIsLooping = false;
        mLastProgressPlaying = false;
        mLastProgressComplete = false;
        mLastProgressPosition = 0;
        mLastProgressDuration = 0;

        float audioVolume, audioPan;
        if (sPendingVolume.get(resourceId) == null) {
            audioVolume = 0;
        } else {
            audioVolume = sPendingVolume.get(resourceId);
        }

        if (sPendingPan.get(resourceId) == null) {
            audioPan = 0;
        } else {
            audioPan = sPendingPan.get(resourceId);
        }
        // The channel volumes stored here are applied again after each setDataSource in
        // loadVideoInternal.
        setAudioVolumeAndPan(audioVolume, audioPan);
        sPendingVolume.remove(resourceId);
        sPendingPan.remove(resourceId);

        // The view is attached first so its SurfaceTexture can become available while a load is
        // polling for it. The progress poll starts here and runs until destroy.
        initTextureView(activity);
        initProgressTracker();

        // The callbacks are registered application-wide, so each handler re-posts itself to the
        // main thread when needed and ignores activities other than the owning one.
        mLifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(final Activity activity) {
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            onActivityResumed(activity);
                        }
                    });

                    return;
                }

                if (activity != mActivity) {
                    return;
                }

                // The background flag must be cleared before play, because play defers into
                // mShouldPlayWhenResumingFromBackground while the flag is set.
                mCurrentlyInBackground = false;
                if (mShouldPlayWhenResumingFromBackground) {
                    mShouldPlayWhenResumingFromBackground = false;
                    play();
                }
            }

            @Override
            public void onActivityPaused(final Activity activity) {
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            onActivityPaused(activity);
                        }
                    });

                    return;
                }

                if (activity != mActivity) {
                    return;
                }

                // The flag is OR-ed, so a play deferred while already in the background is not
                // lost if another pause arrives before resume.
                mCurrentlyInBackground = true;
                boolean wasPlaying = mVideoPlayer != null && mVideoPlayer.isPlaying();
                mShouldPlayWhenResumingFromBackground =
                        (mShouldPlayWhenResumingFromBackground || wasPlaying);
                if (wasPlaying) {
                    pause();
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        };

        activity.getApplication().registerActivityLifecycleCallbacks(mLifecycleCallbacks);
    }

    /**
     * Completion is detected in two ways. Either the position is near the end, e.g. position 9.96
     * s of duration 10.0 s is within 0.05 s, or a looping video jumps backwards from its last
     * second, e.g. last position 9.6 s and then 0.2 s. A non-looping completion schedules a single
     * reset 100 ms later, guarded by wasCompleted.
     */
    private void checkProgress() {
        if (!mVideoPrepared) {
            return;
        }

        // A stopped video that has already completed has nothing new to report.
        if (!mVideoPlayer.isPlaying() && mVideoHasCompleted) {
            return;
        }

        if (mListener == null) {
            return;
        }

        double position = mVideoPlayer.getCurrentPosition() / 1000.0;
        double duration = mVideoPlayer.getDuration() / 1000.0;
        boolean wasCompleted = mVideoHasCompleted;
        if (!mVideoHasCompleted) {
            if (position >= duration - COMPLETE_THRESHOLD) {
                mVideoHasCompleted = true;
            } else if (mIsLooping) {
                if (mLastPosition >= duration - 1.0 && position < mLastPosition) {
                    mVideoHasCompleted = true;
                }
            }
        }

        // The report goes through the wrapped listener, which drops repeats such as an unchanged
        // paused position.
        mListener.onProgress(mVideoPlayer.isPlaying(), mVideoHasCompleted, position, duration);
        mLastPosition = position;

        if (mVideoHasCompleted && !wasCompleted && !mIsLooping) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    reset();
                }
            }, 100);
        }
    }

    /**
     * The task reschedules itself after each run and stops once destroy sets mDestroyed.
     */
    private void initProgressTracker() {
        Runnable task = new Runnable() {
            @Override
            public void run() {
                if (mDestroyed) {
                    return;
                }

                checkProgress();
                mHandler.postDelayed(this, Math.round(PROGRESS_INTERVAL * 1000));
            }
        };

        mHandler.postDelayed(task, Math.round(PROGRESS_INTERVAL * 1000));
    }

    /**
     * The view is measured at the resource size with exact specs. Its listener stores the texture,
     * tears the resource down when the texture is destroyed, and copies frames on demand.
     */
    private void initTextureView(Activity activity) {
        mTextureView = new TextureView(activity);
        mTextureView.setOpaque(true);
        mTextureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                mSurfaceTexture = surface;
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

            }

            // Destroying the texture ends the resource. destroy runs once, then the surface and
            // player are released immediately rather than after destroy's delay, and the bitmap is
            // recycled. Returning true lets the TextureView release the SurfaceTexture itself.
            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                if (!mDestroyed) {
                    destroy();
                }

                if (mVideoPlayerSurface != null) {
                    mVideoPlayerSurface.release();
                    mVideoPlayerSurface = null;
                }

                if (mVideoPlayer != null) {
                    mVideoPlayer.release();
                    mVideoPlayer = null;
                }

                destroyBitmap();
                mTextureView = null;
                return true;
            }

            // A frame is copied only when a render was requested. A ready copy that the consumer
            // has not yet taken is kept rather than overwritten. If the consumer holds the bitmap
            // lock, the request is re-armed so a later frame retries.
            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
                if (mBitmapReady.get() && !mDidFetchLastBitmapPixels.get()) {
                    return;
                }

                if (!mDidRequestBitmapRender.getAndSet(false)) {
                    return;
                }

                if (mBitmap == null) {
                    return;
                }

                if (mBitmapBusy.getAndSet(true)) {
                    mDidRequestBitmapRender.set(true);
                    return;
                }

                mTextureView.getBitmap(mBitmap);
                // A fresh copy clears the fetched flag so tryLockBitmap hands it out again.
                // onBitmapReady fires only for the first copy after the bitmap was created or
                // destroyed.
                mDidFetchLastBitmapPixels.set(false);
                if (!mBitmapReady.getAndSet(true)) {
                    if (mListener != null) {
                        mListener.onBitmapReady(mBitmap.getConfig(), mBitmap.getWidth(), mBitmap.getHeight());
                    }
                }

                mBitmapBusy.set(false);
            }
        });

        // The bounds start at the origin, so the margins are zero and only the size comes from
        // mWidth and mHeight.
        Rect bounds = new Rect(0, 0, mWidth, mHeight);
        FrameLayout.LayoutParams textureViewParams = new FrameLayout.LayoutParams(
                bounds.width(), bounds.height());
        textureViewParams.setMargins(bounds.left, bounds.top, 0, 0);
        mTextureView.setLayoutParams(textureViewParams);
        mTextureView.measure(
                View.MeasureSpec.makeMeasureSpec(mWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(mHeight, View.MeasureSpec.EXACTLY));
        if (mVideoResourceHidden) {
            // keep the view attached but move it far off-screen so it is not visible
            Matrix matrix = new Matrix();
            float delta = 1_000_000_000;
            matrix.setScale(1e-6f, 1);
            matrix.setTranslate(-delta, -delta);
            mTextureView.setTransform(matrix);
        }
        mParent.addView(mTextureView);
    }

    private void loadVideoInternal(
            final String video, final boolean loop, final boolean autoplay, final Listener listener, final int requestId) {
        // The player needs a Surface built from the TextureView's SurfaceTexture, which exists
        // only after the view is attached and laid out; until then the load is polled every 32 ms
        // while the resource lives.
        if (mSurfaceTexture == null) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mCurrentLoadRequestId == requestId && !mDestroyed) {
                        loadVideoInternal(video, loop, autoplay, listener, requestId);
                    }
                }
            }, 32);
            return;
        }

        // The previous listener is told of the reset before it is replaced.
        if (mListener != null) {
            mListener.onReset();
        }

        mOriginalListener = listener;
        mListener = wrapListener(listener);
        mAutoplay.set(autoplay);

        // A previously loaded source is stopped and the player reset before the new data source is
        // set.
        if (mVideoSource != null) {
            reset();
        }

        mVideoSource = video;
        mVideoLoading = true;
        mIsLooping = loop;

        try {
            mVideoPlayer.setDataSource(video);
            mVideoPlayer.setVolume(mLeftVolume, mRightVolume);
            // The Surface is created once and reused across loads. It is handed to the player
            // again whenever reset has cleared mDidAssignSurface.
            if (!mDidAssignSurface) {
                if (mVideoPlayerSurface == null) {
                    mVideoPlayerSurface = new Surface(mSurfaceTexture);
                }

                mVideoPlayer.setSurface(mVideoPlayerSurface);
                mDidAssignSurface = true;
            }

            mVideoPlayer.setLooping(loop);
            // Preparation completes asynchronously, and only the latest request acts on it.
            // Without autoplay, the caller's own listener gets an initial paused report that
            // bypasses the wrapper's duplicate check and thread hop.
            mVideoPlayer.prepareAsync(new VideoPlayer.PrepareListener() {
                @Override
                public void onPrepared() {
                    if (mCurrentLoadRequestId == requestId) {
                        mVideoLoading = false;
                        mVideoPrepared = true;
                        if (mAutoplay.get()) {
                            play();
                        } else if (mOriginalListener == listener) {
                            listener.onProgress(false, false,
                                    mVideoPlayer.getCurrentPosition() / 1000.0,
                                    mVideoPlayer.getDuration() / 1000.0);
                        }
                    }
                }

                @Override
                public void onError(String error, int what) {
                    if (mOriginalListener == listener && mCurrentLoadRequestId == requestId) {
                        listener.onError(error, what);
                    }
                }
            });

            // Playback errors are filtered in the same way, so the listener of a superseded load
            // is not notified.
            mVideoPlayer.setOnErrorListener(new VideoPlayer.ErrorListener() {
                @Override
                public void onError(String error, int what) {
                    if (mOriginalListener == listener && mCurrentLoadRequestId == requestId) {
                        listener.onError(error, what);
                    }
                }
            });
        } catch (Throwable e) {
            // Any failure while configuring the player is reported to the caller's listener with
            // code 2, the same code play uses when starting fails.
            e.printStackTrace();
            listener.onError("Error when initializing video player with source: " + video + " / " + e, 2);
        }
    }

    /**
     * Does nothing when no source is loaded. It returns the player to an unloaded state but keeps
     * both the player and its Surface, re-attaching the Surface after the player reset. Listeners
     * stay in place, unlike in destroy.
     */
    private void reset() {
        if (mVideoSource != null) {
            mVideoSource = null;
            mVideoLoading = false;
            mVideoPrepared = false;
            mVideoHasCompleted = false;
            mDidAssignSurface = false;
            mLastPosition = -1;

            if (mVideoPlayer != null) {
                if (mVideoPlayer.isPlaying()) {
                    mVideoPlayer.stop();
                }

                mVideoPlayer.reset();
                if (mVideoPlayerSurface != null) {
                    mVideoPlayer.setSurface(mVideoPlayerSurface);
                }
            }

            // Clearing the last reported values stops the wrapper from suppressing the next
            // source's first reports when they happen to equal the old ones.
            mLastProgressPlaying = false;
            mLastProgressComplete = false;
            mLastProgressPosition = 0;
            mLastProgressDuration = 0;
        }
    }

    /**
     * The entries are read only by the constructor for the same id, so a call after construction
     * affects only a later resource with that id.
     */
    public static void setPendingAudioVolumeAndPan(int id, float volume, float pan) {
        sPendingVolume.put(id, volume);
        sPendingPan.put(id, pan);
    }

    /**
     * Repeated calls return early because of mDestroyed, which also stops the progress poll and
     * any pending load retry. The player is stopped now but released after 1000 ms. The delayed
     * task checks for null because onSurfaceTextureDestroyed may already have released and cleared
     * both.
     */
    public void destroy() {
        if (mDestroyed) {
            return;
        }

        mDestroyed = true;
        if (mActivity != null && mLifecycleCallbacks != null) {
            mActivity.getApplication().unregisterActivityLifecycleCallbacks(mLifecycleCallbacks);
            mLifecycleCallbacks = null;
        }
        removeInstance(mResourceId);

        mVideoSource = null;
        mVideoLoading = false;
        mVideoPrepared = false;
        mVideoHasCompleted = false;
        mDidAssignSurface = false;
        mListener = null;
        mOriginalListener = null;

        if (mVideoPlayer != null) {
            if (mVideoPlayer.isPlaying()) {
                mVideoPlayer.stop();
            }

            // release the surface and the player after a delay
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mVideoPlayerSurface != null) {
                        mVideoPlayerSurface.release();
                        mVideoPlayerSurface = null;
                    }

                    if (mVideoPlayer != null) {
                        mVideoPlayer.release();
                        mVideoPlayer = null;
                    }

                    mTextureView = null;
                }
            }, 1000);
        }

        if (mTextureView != null && mTextureView.getParent() != null) {
            if (mTextureView.getParent() instanceof ViewGroup) {
                ((ViewGroup) mTextureView.getParent()).removeView(mTextureView);
            }
        }
    }

    /**
     * While the consumer or a frame copy holds mBitmapBusy, this retries every 100 ms. Once it
     * holds the lock, it clears the handshake flags and recycles the bitmap.
     */
    public void destroyBitmap() {
        if (mBitmap == null) {
            return;
        }

        if (!mBitmapBusy.compareAndSet(false, true)) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    destroyBitmap();
                }
            }, 100);

            return;
        }

        mBitmapReady.set(false);
        mDidRequestBitmapRender.set(false);
        mDidFetchLastBitmapPixels.set(false);
        mBitmap.recycle();
        mBitmap = null;
        mBitmapBusy.set(false);
    }

    public Bitmap getBitmap() {
        return mBitmap;
    }

    public int getHeight() {
        return mHeight;
    }

    public int getId() {
        return mId;
    }

    @Override
    public int getTargetBitmapFormat() {
        return mTargetBitmapFormat;
    }

    public TextureView getTextureView() {
        return mTextureView;
    }

    public int getWidth() {
        return mWidth;
    }

    /**
     * The format is recorded on every call, but an existing bitmap is returned as it is even when
     * config differs. A new bitmap is sized to the resource's width and height.
     */
    public Bitmap initBitmap(Bitmap.Config config, int targetBitmapFormat) {
        mTargetBitmapFormat = targetBitmapFormat;

        if (mBitmap != null) {
            return mBitmap;
        }

        mBitmap = Bitmap.createBitmap(mWidth, mHeight, config);
        return mBitmap;
    }

    public boolean isDestroyed() {
        return mDestroyed;
    }

    /**
     * Each call supersedes earlier loads. Pending surface polls and prepare and error callbacks
     * compare their captured id with mCurrentLoadRequestId.
     */
    public void loadVideo(final String video, final boolean loop, final boolean autoplay, final Listener listener) {
        final int id = mNextLoadRequestId++;
        mCurrentLoadRequestId = id;
        loadVideoInternal(video, loop, autoplay, listener, id);
    }

    /**
     * Pausing during loading cancels autoplay, so finished preparation does not start playback.
     */
    public void pause() {
        if (mVideoLoading) {
            mAutoplay.set(false);
        }

        if (mVideoPlayer != null && mVideoPlayer.isPlaying()) {
            mVideoPlayer.pause();
        }
    }

    /**
     * Only a prepared, idle player is started. In the background the request is deferred until
     * resume, and during loading it turns on autoplay instead. Any other call has no effect.
     */
    public void play() {
        if (mVideoPlayer != null && mVideoPrepared && !mVideoPlayer.isPlaying()) {
            if (mCurrentlyInBackground) {
                mShouldPlayWhenResumingFromBackground = true;
                return;
            }

            try {
                mVideoPlayer.play();

                // The start report and the completion listener are set up only when a listener
                // exists.
                if (mListener != null) {
                    mListener.onProgress(true, false,
                            mVideoPlayer.getCurrentPosition() / 1000.0,
                            mVideoPlayer.getDuration() / 1000.0);

                    final Listener listener = mListener;
                    // A completion from an older load is ignored because its captured listener no
                    // longer matches mListener; a looping video reports its position as
                    // the full duration.
                    mVideoPlayer.setOnCompletionListener(new VideoPlayer.CompletionListener() {
                        @Override
                        public void onCompletion() {
                            if (mListener == listener) {
                                boolean wasCompleted = mVideoHasCompleted;
                                mVideoHasCompleted = true;
                                if (mIsLooping) {
                                    listener.onProgress(true, mVideoHasCompleted,
                                            mVideoPlayer.getDuration() / 1000.0,
                                            mVideoPlayer.getDuration() / 1000.0);
                                } else {
                                    listener.onProgress(true, mVideoHasCompleted,
                                            mVideoPlayer.getCurrentPosition() / 1000.0,
                                            mVideoPlayer.getDuration() / 1000.0);

                                    // A non-looping completion resets only once. If checkProgress
                                    // flagged completion first, wasCompleted is already true and
                                    // its own delayed reset handles it.
                                    if (!wasCompleted) {
                                        reset();
                                    }
                                }
                            }
                        }
                    });
                }
            } catch (Throwable e) {
                e.printStackTrace();
                if (mListener != null) {
                    mListener.onError("Error when starting video playback with source: " + mVideoSource + " / " + e, 2);
                }
            }
        } else if (mVideoLoading) {
            mAutoplay.set(true);
        }
    }

    /**
     * A copy is armed only when a bitmap exists; the next texture update performs it.
     */
    @Override
    public void requestBitmapRender() {
        if (mBitmap != null) {
            mDidRequestBitmapRender.set(true);
        }
    }

    /**
     * A pan between -1 and 1 attenuates the opposite channel linearly. For example, volume 0.8
     * with pan -0.5 gives left 0.8 and right 0.4, and pan 1 silences the left channel. The values
     * are stored so later loads apply them again.
     */
    public void setAudioVolumeAndPan(float volume, float pan) {
        float leftVolume;
        float rightVolume;

        if (pan < 0) {
            leftVolume = volume;
            rightVolume = (volume * (1 + pan));
        }
        else if (pan > 0) {
            leftVolume = (volume * (1 - pan));
            rightVolume = volume;
        }
        else {
            leftVolume = volume;
            rightVolume = volume;
        }

        mLeftVolume = leftVolume;
        mRightVolume = rightVolume;
        if (mVideoPlayer != null) {
            mVideoPlayer.setVolume(leftVolume, rightVolume);
        }
    }

    /**
     * Returns null while the consumer already has the latest copy or the bitmap is busy. Otherwise
     * the caller now holds mBitmapBusy, even if the returned bitmap is null, so it must call
     * unlockBitmap.
     */
    @Override
    public Bitmap tryLockBitmap() {
        if (mDidFetchLastBitmapPixels.get()) {
            return null;
        }

        if (mBitmapBusy.getAndSet(true)) {
            return null;
        }

        return mBitmap;
    }

    /**
     * Passing true marks the pixels as taken and asks for another frame copy. Passing false only
     * releases the lock.
     */
    @Override
    public void unlockBitmap(boolean valueWasChangedAndNeedsToBeUploaded) {
        if (valueWasChangedAndNeedsToBeUploaded) {
            mDidFetchLastBitmapPixels.set(true);
            mDidRequestBitmapRender.set(true);
        }

        mBitmapBusy.set(false);
    }

    /**
     * Callbacks already on the main thread run directly; others are posted to the shared
     * main-thread Handler.
     */
    public Listener wrapListener(final Listener listener) {
        return new Listener() {
            @Override
            public void onBitmapReady(final Bitmap.Config config, final int width, final int height) {
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    listener.onBitmapReady(config, width, height);
                } else {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onBitmapReady(config, width, height);
                        }
                    });
                }
            }

            @Override
            public void onProgress(final boolean playing, final boolean complete,
                                   final double position, final double duration) {
                // Only main-thread reports are compared with the last forwarded values. Posted
                // reports reach the listener without that check and do not update the stored
                // values.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    if (mLastProgressPlaying == playing && mLastProgressComplete == complete &&
                            mLastProgressPosition == position && mLastProgressDuration == duration) {
                        return;
                    }

                    mLastProgressPlaying = playing;
                    mLastProgressComplete = complete;
                    mLastProgressPosition = position;
                    mLastProgressDuration = duration;
                    listener.onProgress(playing, complete, position, duration);
                } else {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onProgress(playing, complete, position, duration);
                        }
                    });
                }
            }

            @Override
            public void onError(final String message, final int code) {
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    listener.onError(message, code);
                } else {
                    mHandler.post(new Runnable()
                    {
                        @Override
                        public void run() {
                            listener.onError(message, code);
                        }
                    });
                }
            }

            @Override
            public void onReset() {
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    listener.onReset();
                } else {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onReset();
                        }
                    });
                }
            }
        };
    }
}
