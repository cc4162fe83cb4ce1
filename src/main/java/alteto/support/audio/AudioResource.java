/*
 * Plays one audio clip per resource id through Android's MediaPlayer, either streaming straight
 * from a URL (autoplay) or from bytes downloaded on a shared background pool and served from
 * memory. load() starts the work, initMediaPlayer() prepares the player asynchronously, and play()
 * and pause() only record intent until preparation finishes or while the owning activity is
 * paused. A main-thread Handler polls progress every 1/16 s to detect completion, and activity
 * lifecycle callbacks pause playback and later resume it. finish() releases the player and related
 * resources once; destroy() also unregisters the callbacks and stops polling. Listener events are
 * routed to the main thread, and repeated identical progress events are dropped.
 */
package alteto.support.audio;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.media.MediaDataSource;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import alteto.support.resource.Resource;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.webrtc.GlShader$$ExternalSyntheticBUOutline0;

@SuppressWarnings("unused")
public class AudioResource extends Resource
{
    /**
     * Progress values are in seconds. Error type 1 is used for download, server, IO and timeout
     * failures; type 2 is used for setup and playback failures.
     */
    public static interface Listener {
        public void onError(String message, int errorType);
        public void onProgress(boolean isPlaying, boolean isComplete, double currentPosition, double duration);
    }

    /**
     * Shared by all instances and created lazily by the first load(). It runs downloads and the
     * temporary-file deletion in finish().
     */
    private static ExecutorService sExecutor = null;

    /**
     * In seconds. checkProgress treats any position within this margin of the duration as
     * complete: with a duration of 3.0, a position of 2.96 is at least 2.95 and counts as done.
     */
    private static double COMPLETE_THRESHOLD = 0.05;
    /**
     * The poll interval in seconds. 0.0625 * 1000 = 62.5, which Math.round turns into a 63 ms
     * delay.
     */
    private static double PROGRESS_INTERVAL = 1.0 / 16.0;

    private String mAudioUrl = null;
    private byte[] mAudioData = null;
    private MediaPlayer mMediaPlayer = null;
    private MediaDataSource mMediaDataSource = null;
    private File mTemporaryFile = null;
    /**
     * Makes load() a one-shot per instance.
     */
    private boolean mDidRequestLoad = false;
    /**
     * Set by autoplay or by play() while loading. The prepared callback reads it to decide whether
     * to start playback.
     */
    private boolean mPlayRequested = false;
    /**
     * True from load() until the player is prepared or reports an error. While it is true, play()
     * and pause() only toggle mPlayRequested.
     */
    private boolean mAudioLoading = false;
    private Listener mListener = null;
    /**
     * Set either by the poll near the end or by the completion callback. Only the false-to-true
     * transition triggers finish().
     */
    private boolean mAudioHasCompleted = false;
    private boolean mAudioPrepared = false;
    private ByteArrayInputStream mAudioInputStream;
    private FileInputStream mFileInputStream;
    private float mLeftVolume;
    private float mRightVolume;
    /**
     * Lets finish() run only once. It also makes a pending load discard its downloaded data
     * instead of creating a player.
     */
    private boolean mFinished = false;
    /**
     * Once set, the progress poll stops rescheduling itself.
     */
    private boolean mDestroyed = false;
    private Activity mActivity;
    private Application.ActivityLifecycleCallbacks mLifecycleCallbacks;
    /**
     * Set when the activity pauses during playback, or when play() is called while in the
     * background. onActivityResumed consumes it.
     */
    private boolean mShouldPlayWhenResumingFromBackground = false;
    private boolean mCurrentlyInBackground = false;
    /**
     * Holds the last values forwarded on the main-thread path of wrapListener, so identical
     * consecutive progress events can be skipped.
     */
    private boolean mLastProgressPlaying;
    private boolean mLastProgressComplete;
    private double mLastProgressPosition;
    private double mLastProgressDuration;
    /**
     * Bound to the main looper. Player callbacks, lifecycle handling and polling all run through
     * it, so shared fields are changed on one thread.
     */
    private Handler mHandler;

    /**
     * Registers the lifecycle callbacks on the activity's application and starts polling right
     * away. Polling runs from construction until destroy(), even before load() is called.
     */
    public AudioResource(int resourceId, Activity activity) {
        super(resourceId);

        mActivity = activity;
        mHandler = new Handler(Looper.getMainLooper());
        mLastProgressPlaying = false;
        mLastProgressComplete = false;
        mLastProgressPosition = 0.0;
        mLastProgressDuration = 0.0;

        // With pan 0 both channels get the full 0.75. There is no player yet, so only the stored
        // volumes are set here.
        setAudioVolumeAndPan(0.75f, 0.0f);

        mLifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(final Activity activity) {
                // When called off the main looper, the method re-posts itself to the handler and
                // returns. The flags and the player are then touched only on the main thread.
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            onActivityResumed(activity);
                        }
                    });
                    return;
                }
                // Only the activity given to the constructor matters; lifecycle events from other
                // activities of the same application are ignored.
                if (activity == mActivity) {
                    mCurrentlyInBackground = false;
                    if (mShouldPlayWhenResumingFromBackground) {
                        mShouldPlayWhenResumingFromBackground = false;
                        play();
                    }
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
                if (activity == mActivity) {
                    mCurrentlyInBackground = true;
                    boolean isPlaying = mMediaPlayer != null && mMediaPlayer.isPlaying();
                    // The OR keeps an earlier pending request. For example, play() called while
                    // already in the background sets the flag even though nothing is playing at
                    // pause time.
                    mShouldPlayWhenResumingFromBackground = mShouldPlayWhenResumingFromBackground || isPlaying;
                    if (isPlaying) {
                        pause();
                    }
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        };

        mActivity.getApplication().registerActivityLifecycleCallbacks(mLifecycleCallbacks);

        initProgressTracker();
    }

    /**
     * Called every poll tick. mAudioPrepared is true only while a prepared player exists (finish()
     * clears it before releasing), so the guard also prevents touching a null or released player.
     * Once playback stopped after completion, polling does nothing.
     */
    private void checkProgress() {
        // Detect whether sound has completed
        if (mFinished || !mAudioPrepared || (!mMediaPlayer.isPlaying() && mAudioHasCompleted)) {
            return;
        }

        if (mListener != null) {
            // The player reports milliseconds; dividing by 1000.0 gives seconds, so 1500 ms
            // becomes 1.5.
            double position = mMediaPlayer.getCurrentPosition() / 1000.0;
            double duration = mMediaPlayer.getDuration() / 1000.0;
            boolean complete = mAudioHasCompleted;
            // For example, with a duration of 2.0, a position of 1.96 is at least 1.95 and marks
            // completion before the player's own completion callback fires.
            if (!mAudioHasCompleted && position >= duration - COMPLETE_THRESHOLD) {
                mAudioHasCompleted = true;
            }
            mListener.onProgress(mMediaPlayer.isPlaying(), mAudioHasCompleted, position, duration);
            // finish() is scheduled only on the transition, so later ticks do not queue it again.
            // The 100 ms delay lets the completion progress event above go out before teardown.
            if (mAudioHasCompleted && !complete) {
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 100);
            }
        }
    }

    private void initProgressTracker() {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // There is no removeCallbacks call; the loop ends only because a tick after
                // destroy() no longer reposts itself.
                if (!mDestroyed) {
                    checkProgress();
                    mHandler.postDelayed(this, (int)Math.round(PROGRESS_INTERVAL * 1000));
                }
            }
        };
        mHandler.postDelayed(runnable, (int)Math.round(PROGRESS_INTERVAL * 1000));
    }

    /**
     * Repeat calls return at once. The listener is cleared before finish() so teardown sends no
     * further events.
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
        mListener = null;

        finish();

        Resource.removeInstance(mResourceId);
    }

    /**
     * Blocks the calling thread (the pool thread, when called from load). It returns the whole
     * response body, or null if any step throws. HttpURLConnection's getInputStream throws on an
     * error status, so such responses also give null, while an empty body gives an empty array.
     */
    public byte[] downloadAudio(String stringUrl)
    {
        byte[] result = null;
        HttpURLConnection urlConnection = null;
        InputStream input = null;
        try {
            URL url = new URL(stringUrl);
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setRequestMethod("GET");
            urlConnection.setDoInput(true);

            urlConnection.connect();

            // Read chunk of audio data by chunk.
            input = urlConnection.getInputStream();
            java.io.ByteArrayOutputStream bos = new java.io.ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len = 0;
            // Read bytes to the arraybuffer.
            while ((len = input.read(buffer)) > 0) {
                bos.write(buffer, 0, len);
            }
            result = bos.toByteArray();
            bos.close();
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            // The stream is closed and the connection disconnected on both the success and failure
            // paths.
            try {
                if (input != null) {
                    input.close();
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
        return result;
    }

    /**
     * Idempotent teardown. Afterwards mMediaPlayer is null, so play() and pause() become no-ops
     * and this instance cannot be loaded again.
     */
    public void finish() {
        if (mFinished) {
            return;
        }
        mFinished = true;

        // Cleared before releasing, so a later poll tick returns early instead of calling the
        // released player.
        mAudioPrepared = false;
        if (mMediaPlayer != null) {
            if (mMediaPlayer.isPlaying()) {
                if (!mDestroyed && mListener != null) {
                    // Sends a final paused event with the current position, unless destroy() is
                    // the caller.
                    mListener.onProgress(false, mAudioHasCompleted, mMediaPlayer.getCurrentPosition() / 1000.0, mMediaPlayer.getDuration() / 1000.0);
                }
                mMediaPlayer.stop();
            }
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        if (mFileInputStream != null) {
            try {
                mFileInputStream.close();
            } catch (Throwable e) {
                e.printStackTrace();
            }
            mFileInputStream = null;
        }
        if (mTemporaryFile != null) {
            // Delete temporary file in background
            final File file = mTemporaryFile;
            mTemporaryFile = null;
            sExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        file.delete();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        if (mMediaDataSource != null) {
            try {
                mMediaDataSource.close();
            } catch (Throwable e) {
                e.printStackTrace();
            }
            mMediaDataSource = null;
        }
        // Drops the downloaded bytes so they can be garbage collected.
        mAudioData = null;
    }

    /**
     * Runs on the main thread, posted by load(); every player callback re-posts to the main handler
     * so shared state is touched on one thread. Returns false if setup throws, and the caller
     * reports error type 2.
     */
    public boolean initMediaPlayer() {
        try {
            Log.e("ALTETO", "AUDIO CREATE MEDIA PLAYER");
            mMediaPlayer = new MediaPlayer();

            // Downloaded bytes go through ByteArrayMediaDataSource. On the autoplay path
            // mAudioData is null and the player streams the URL itself.
            if (mAudioData != null) {
                mAudioInputStream = new ByteArrayInputStream(mAudioData);
                if (mAudioInputStream.markSupported()) {
                    mAudioInputStream.mark(mAudioData.length);
                }
                mMediaDataSource = new ByteArrayMediaDataSource(mAudioData);
                mMediaPlayer.setDataSource(mMediaDataSource);
            } else {
                mMediaPlayer.setDataSource(mAudioUrl);
            }
            // Applies any volume and pan set before the player existed.
            mMediaPlayer.setVolume(mLeftVolume, mRightVolume);

            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(final MediaPlayer mediaPlayer) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            mAudioLoading = false;
                            Log.e("ALTETO", "AUDIO PREPARED");
                            mAudioPrepared = true;

                            // Honors a play request made while loading. Otherwise it reports an
                            // initial paused state, usually position 0 with the now-known
                            // duration.
                            if (mPlayRequested) {
                                play();
                            } else {
                                if (mListener != null) {
                                    mListener.onProgress(false, false, mediaPlayer.getCurrentPosition() / 1000.0, mediaPlayer.getDuration() / 1000.0);
                                }
                            }
                        }
                    });
                }
            });
            mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mediaPlayer, final int what, final int extra) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            mAudioLoading = false;

                            if (mListener != null) {
                                // Error type 1 covers server-died, IO and timeout codes;
                                // everything else is type 2.
                                mListener.onError("Error in media player with url: " + mAudioUrl + " / " + what + " / " + extra,
                                        what == MediaPlayer.MEDIA_ERROR_SERVER_DIED || extra == MediaPlayer.MEDIA_ERROR_IO
                                                || extra == MediaPlayer.MEDIA_ERROR_TIMED_OUT ? 1 : 2);
                            }
                        }
                    });
                    // Returning true marks the error as handled, so MediaPlayer does not also
                    // invoke the completion listener for it.
                    return true;
                }
            });
            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(final MediaPlayer mediaPlayer) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // If the poll already marked completion, it has scheduled finish()
                            // itself. This callback then only reports the final progress, with
                            // position equal to duration.
                            boolean complete = mAudioHasCompleted;
                            mAudioHasCompleted = true;
                            if (mListener != null) {
                                mListener.onProgress(false, true, mediaPlayer.getDuration() / 1000.0, mediaPlayer.getDuration() / 1000.0);
                            }
                            if (mAudioHasCompleted && !complete) {
                                finish();
                            }
                        }
                    });
                }
            });
            mMediaPlayer.setLooping(false);

            // Returns immediately; the prepared or error callback arrives later.
            mMediaPlayer.prepareAsync();
            return true;
        } catch (Throwable e) {
            e.printStackTrace();
            return false;
        }
    }

    public void load(final String url, final boolean autoplay, Listener listener)
    {
        // A repeated load leaves all existing state untouched and returns.
        if (mDidRequestLoad) {
            GlShader$$ExternalSyntheticBUOutline0.m(mResourceId, "Trying to load audio multiple times for the same resource id: ");
            return;
        }
        // Wrapped so every listener call reaches the original listener on the main thread.
        mListener = wrapListener(listener);
        mDidRequestLoad = true;
        mAudioLoading = true;

        mAudioUrl = url;
        if (autoplay) {
            mPlayRequested = true;
        }

        if (sExecutor == null) {
            sExecutor = Executors.newCachedThreadPool();
        }

        sExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // When autoplay is used, the media player reads directly from the url
                if (!autoplay) {
                    // Runs on a pool thread. The field is written here and read on the main thread
                    // inside the runnable posted below.
                    mAudioData = downloadAudio(url);
                    if (mAudioData == null) {
                        // On this path no player is created, and mAudioLoading stays true.
                        if (mListener != null) {
                            mListener.onError("Failed to download audio from url: " + url, 1);
                        }
                        return;
                    }
                } else {
                    mAudioData = null;
                }

                // Initialize MediaPlayer and prepare on the main thread, unless already finished
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // finish() or destroy() ran during the download, so the bytes are
                        // discarded and no player is created.
                        if (mFinished) {
                            mAudioData = null;
                            return;
                        }
                        if (!initMediaPlayer()) {
                            if (mListener != null) {
                                mListener.onError("Failed to initialize media player for audio from url: " + url, 2);
                            }
                            return;
                        }
                    }
                });
            }
        });
    }

    /**
     * While loading, this cancels autoplay or an earlier play() request. After preparation it
     * pauses only when the player is actually playing.
     */
    public void pause()
    {
        if (mAudioLoading) {
            mPlayRequested = false;
        }
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
        }
    }

    /**
     * Can arrive from callers, the prepared callback or the resume callback. Before preparation it
     * only records intent; in the background it defers to onActivityResumed.
     */
    public void play()
    {
        // Before preparation, intent is recorded only while still loading. A call after an error
        // or after finish() is dropped, and a call while playing does nothing.
        if (mMediaPlayer == null || !mAudioPrepared || mMediaPlayer.isPlaying()) {
            if (mAudioLoading) {
                mPlayRequested = true;
            }
            return;
        }

        if (mCurrentlyInBackground) {
            mShouldPlayWhenResumingFromBackground = true;
            return;
        }

        try {
            mMediaPlayer.start();
            if (mListener != null) {
                mListener.onProgress(true, false, mMediaPlayer.getCurrentPosition() / 1000.0, mMediaPlayer.getDuration() / 1000.0);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            if (mListener != null) {
                mListener.onError("Error when starting media player playback with source: " + mAudioUrl + " / " + e, 2);
            }
        }
    }

    /**
     * Pan runs from -1 (left) to 1 (right) and only attenuates the opposite channel. Volume 0.8
     * with pan -0.5 gives left 0.8, right 0.4; pan 0.25 gives left 0.6, right 0.8.
     */
    public void setAudioVolumeAndPan(float volume, float pan)
    {
        float volumeLeft = volume;
        float volumeRight = volume;

        if (pan < 0) {
            volumeRight *= (1.0f + pan);
        } else if (pan > 0) {
            volumeLeft *= (1.0f - pan);
        }

        mLeftVolume = volumeLeft;
        mRightVolume = volumeRight;

        if (mMediaPlayer != null) {
            mMediaPlayer.setVolume(volumeLeft, volumeRight);
        }
    }

    /**
     * Delivers directly when already on the main thread; otherwise it posts to the main handler.
     */
    public Listener wrapListener(final Listener listener)
    {
        return new Listener() {
            @Override
            public void onError(final String error, final int errorType) {
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    listener.onError(error, errorType);
                    return;
                }
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onError(error, errorType);
                    }
                });
            }

            @Override
            public void onProgress(final boolean isPlaying, final boolean isComplete, final double currentPosition, final double duration) {
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    // Exact-match suppression applies only on the direct path. Posted events skip
                    // the comparison and do not update the stored values. While paused, each poll
                    // tick repeats the same values and is dropped here.
                    if (mLastProgressPlaying == isPlaying && mLastProgressComplete == isComplete && mLastProgressPosition == currentPosition && mLastProgressDuration == duration) {
                        return;
                    }
                    mLastProgressPlaying = isPlaying;
                    mLastProgressComplete = isComplete;
                    mLastProgressPosition = currentPosition;
                    mLastProgressDuration = duration;
                    listener.onProgress(isPlaying, isComplete, currentPosition, duration);
                    return;
                }
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onProgress(isPlaying, isComplete, currentPosition, duration);
                    }
                });
            }
        };
    }

    @SuppressLint("NewApi")
    public class ByteArrayMediaDataSource extends MediaDataSource {
        private byte[] data;

        public ByteArrayMediaDataSource(byte[] data) {
            this.data = data;
        }

        @Override
        public int readAt(long position, byte[] buffer, int offset, int size) {
            // -1 tells MediaPlayer the end of the data has been reached.
            if(position >= data.length) {
                return -1;
            }
            if (position + size > data.length) {
                // Clamps the read at the end of the array: with length 1000, position 900 and size
                // 256, size becomes 100.
                size -= (position + size) - data.length;
            }
            System.arraycopy(data, (int)position, buffer, offset, size);
            return size;
        }

        @Override
        public long getSize() {
            return (long)data.length;
        }

        /**
         * Nothing to release; the array is held until this source is dropped.
         */
        @Override
        public void close() {
            // do nothing
        }
    }
}
