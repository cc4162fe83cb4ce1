/*
 * Plays a rewarded video in a full-screen dialog, with an optional companion view and a corner
 * countdown that gives way to a close button, and reports readiness, progress, errors, companion
 * clicks and closing to a Listener. The constructor creates the player, registers activity
 * lifecycle callbacks and starts a 250 ms progress tracker. loadVideo prepares the source
 * asynchronously, and handlePrepared either starts playback through play and show or reports an
 * initial paused progress. show builds the dialog and picks a vertical or side-by-side layout, and
 * updatePlaybackState reconciles the requested state with readiness, presentation, completion and
 * background state. Player callbacks are reposted to a main-looper Handler so this state changes
 * on one thread, and close, finishClose and destroy tear things down in stages.
 */
package alteto.support.rewardedvideo;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import alteto.support.resource.Resource;
import alteto.support.video.VideoPlayer;
import alteto.support.video.VideoPlayerFactory;

import java.util.HashMap;

public class RewardedVideoResource extends Resource {

    /**
     * Created in the constructor by VideoPlayerFactory and set to null only in destroy.
     */
    VideoPlayer mVideoPlayer;
    private TextureView mTextureView;
    private Surface mVideoPlayerSurface;
    private SurfaceTexture mSurfaceTexture;
    /**
     * Set once a Surface built from the TextureView has been given to the player;
     * onActivityResumed reassigns the surface only after this.
     */
    private boolean mDidAssignSurface;
    private String mVideoSource;

    private boolean mAutoplay;
    /**
     * Playback the caller asked for, set by play, pause and loadVideo's autoplay;
     * updatePlaybackState compares it against mVideoPlaying, which records what this class last
     * told the player.
     */
    boolean mPlayRequested;
    boolean mVideoReadyToPlay;
    private boolean mVideoPlaying;
    private boolean mVideoHasCompleted;
    /**
     * Last position in seconds sampled by checkProgress; the countdown label is computed from it.
     */
    private double mVideoTime;
    private double mLastPosition;
    /**
     * Seconds between tracker ticks; Math.round(0.25 * 1000) gives a 250 ms repost delay.
     */
    private static final double PROGRESS_INTERVAL = 0.25;
    /**
     * A position this close to the duration counts as finished, e.g. duration 30.0 and position
     * 29.96 is at least 29.95, so checkProgress marks completion even before the player's
     * completion callback.
     */
    private static final double COMPLETE_THRESHOLD = 0.05;

    Listener mListener;
    private Activity mActivity;
    private boolean mDestroyed = false;
    private boolean mIsPresented = false;
    private double mAudioVolume = 1.0;
    /**
     * Volumes stored by resource id before an instance exists; the constructor reads and removes
     * the entry for its own id, so each stored value is applied once.
     */
    private static HashMap<Integer, Double> sPendingVolume = new HashMap<>();

    private Dialog mDialog;
    private FrameLayout mContainerLayout;
    private FrameLayout mMainLayoutHolder;
    private FrameLayout mVideoContainer;
    private ImageView mLastFrameImageView;
    private Bitmap mLastFrameBitmap;
    private ImageButton mCloseButton;
    private TextView mCountdownLabel;
    private Bitmap mCloseIconBitmap;
    /**
     * Corner code read by setCloseButtonPosition: 1 top-start, 2 top-end, 3 bottom-end, 4
     * bottom-start.
     */
    private int mCloseButtonPosition = 2;
    private double mCloseButtonDelay = 0;
    private boolean mCloseButtonVisible = false;
    /**
     * Last container size seen by the layout-change listener, so the layout is rebuilt only when
     * the size actually changes.
     */
    private int mLastContainerWidth = 0;
    private int mLastContainerHeight = 0;

    private RewardedVideoCompanion mCompanion;
    private String mCompanionUrl;
    private String mCompanionContent;
    private int mCompanionWidth = 0;
    private int mCompanionHeight = 0;
    private boolean mCompanionIsHtml = false;
    private Application.ActivityLifecycleCallbacks mLifecycleCallbacks;
    private boolean mShouldPlayWhenResumingFromBackground = false;
    private boolean mCurrentlyInBackground = false;

    /**
     * Values from the last emitProgress call, used to drop repeated identical reports; loadVideo
     * resets them.
     */
    private boolean mLastProgressPlaying = false;
    private boolean mLastProgressComplete = false;
    private double mLastProgressPosition = 0;
    private double mLastProgressDuration = 0;

    /**
     * Tick counter that selects the dot string while the label waits for the close button.
     */
    private int mLoadingAnimationFrame = 0;

    public interface Listener {
        void onReady();
        void onProgress(boolean isPlaying, boolean isComplete, double position, double duration);
        void onClose(boolean completed);
        void onError(String error, int code);
        void onWarning(String warning);
        void onCompanionClick(String url);
    }

    /**
     * Main-looper handler; player callbacks, dialog construction, teardown and the progress
     * tracker all run through it.
     */
    Handler mHandler = new Handler(Looper.getMainLooper());

    public RewardedVideoResource(int resourceId, Activity activity) {
        super(resourceId);
        mActivity = activity;
        mVideoPlayer = VideoPlayerFactory.create(activity);
        mVideoPlayerSurface = null;
        mSurfaceTexture = null;
        mDidAssignSurface = false;
        mVideoSource = null;
        mAutoplay = false;
        mPlayRequested = false;
        mVideoReadyToPlay = false;
        mVideoPlaying = false;
        mVideoHasCompleted = false;
        mVideoTime = 0;
        mLastPosition = -1;
        mListener = null;
        mDestroyed = false;
        mIsPresented = false;
        // Picks up a volume set by setPendingAudioVolume for this id, defaulting to 1.0, and
        // removes it so a later instance with the same id starts fresh.
        Double pendingVolume = sPendingVolume.get(resourceId);
        mAudioVolume = pendingVolume != null ? pendingVolume : 1.0;
        sPendingVolume.remove(resourceId);
        mDialog = null;
        mContainerLayout = null;
        mMainLayoutHolder = null;
        mVideoContainer = null;
        mLastFrameImageView = null;
        mLastFrameBitmap = null;
        mCloseButton = null;
        mCountdownLabel = null;
        mCloseIconBitmap = null;
        mCloseButtonPosition = 2;
        mCloseButtonDelay = 0;
        mCloseButtonVisible = false;
        mLastContainerWidth = 0;
        mLastContainerHeight = 0;
        mCompanion = null;
        mCompanionUrl = null;
        mCompanionContent = null;
        mCompanionWidth = 0;
        mCompanionHeight = 0;
        mCompanionIsHtml = false;
        mShouldPlayWhenResumingFromBackground = false;
        mLastProgressPlaying = false;
        mLastProgressComplete = false;
        mLastProgressPosition = 0;
        mLastProgressDuration = 0;
        // The lifecycle callbacks stay registered until destroy unregisters them.
        setupLifecycleCallbacks();
        // The tracker starts at construction, before any video is loaded; checkProgress only
        // samples the player once mVideoReadyToPlay is true.
        scheduleProgressTracker();
    }

    /**
     * Resets progress and playback state for a new source; mPlayRequested takes the autoplay value
     * so handlePrepared starts playback on its own when autoplay is set.
     */
    public void loadVideo(String videoSource, boolean autoplay, Bitmap closeIconBitmap, int closeButtonPosition, double closeButtonDelay, String companionUrl, String companionContent, int companionWidth, int companionHeight, boolean companionIsHtml, Listener listener) {
        mListener = listener;
        mVideoSource = videoSource;
        mAutoplay = autoplay;
        mCloseIconBitmap = closeIconBitmap;
        mCloseButtonPosition = closeButtonPosition;
        mCloseButtonDelay = closeButtonDelay;
        mCloseButtonVisible = false;
        mCompanionUrl = companionUrl;
        mCompanionContent = companionContent;
        mCompanionWidth = companionWidth;
        mCompanionHeight = companionHeight;
        mCompanionIsHtml = companionIsHtml;
        mLastProgressPlaying = false;
        mLastProgressComplete = false;
        mLastProgressPosition = 0;
        mLastProgressDuration = 0;
        mPlayRequested = autoplay;
        mVideoReadyToPlay = false;
        mVideoPlaying = false;
        mVideoHasCompleted = false;
        mVideoTime = 0;

        // An exception thrown by the player setup calls is reported at once on the calling thread
        // with code 2, unlike the player's own errors, which are posted to the handler.
        try {
            mVideoPlayer.setDataSource(videoSource);
            mVideoPlayer.setVolume((float)mAudioVolume, (float)mAudioVolume);
            mVideoPlayer.setLooping(false);

            mVideoPlayer.prepareAsync(new VideoPlayer.PrepareListener() {
                @Override
                public void onPrepared() {
                    // Posted so handlePrepared, and the show or play it may trigger, runs on the
                    // main looper.
                    mHandler.post(() -> handlePrepared());
                }

                @Override
                public void onError(final String errorMessage, final int errorCode) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (mListener != null) {
                                mListener.onError(errorMessage, errorCode);
                            }
                        }
                    });
                }
            });

            mVideoPlayer.setOnCompletionListener(new VideoPlayer.CompletionListener() {
                @Override
                public void onCompletion() {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // The frame is captured first so the last image stays on screen after
                            // playback stops, and progress is reported with position equal to
                            // duration.
                            captureLastFrame();
                            mVideoHasCompleted = true;
                            mVideoPlaying = false;
                            double duration = mVideoPlayer.getDuration() / 1000.0;
                            emitProgress(false, true, duration, duration);
                        }
                    });
                }
            });

            mVideoPlayer.setOnErrorListener(new VideoPlayer.ErrorListener() {
                @Override
                public void onError(final String errorMessage, final int errorCode) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (mListener != null) {
                                mListener.onError(errorMessage, errorCode);
                            }
                        }
                    });
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            if (mListener != null) {
                mListener.onError("Error loading video: " + e.getMessage(), 2);
            }
        }
    }

    public void show() {
        // Needs a prepared video and no open dialog; mIsPresented is set before the post, so a
        // second call made before the posted work runs returns here.
        if (mIsPresented || !mVideoReadyToPlay) {
            return;
        }
        mIsPresented = true;

        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mDialog = new Dialog(mActivity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                mDialog.setCancelable(false);
                mDialog.setCanceledOnTouchOutside(false);

                mContainerLayout = new FrameLayout(mActivity);
                mContainerLayout.setBackgroundColor(Color.BLACK);

                mMainLayoutHolder = new FrameLayout(mActivity);
                mContainerLayout.addView(mMainLayoutHolder, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

                // Rebuilds the layout only when the container's size really changes and both sides
                // are positive, for example after a rotation.
                mContainerLayout.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
                    int w = right - left;
                    int h = bottom - top;
                    if (w != mLastContainerWidth || h != mLastContainerHeight) {
                        mLastContainerWidth = w;
                        mLastContainerHeight = h;
                        if (w > 0 && h > 0) {
                            onLayoutNeedsUpdate();
                        }
                    }
                });

                mTextureView = new TextureView(mActivity);

                mTextureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
                    @Override
                    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                        // The old texture is kept in a local so it can be released only after the
                        // player has a Surface on the new one; the previous Surface is released
                        // before it is replaced.
                        SurfaceTexture previousTexture = mSurfaceTexture;
                        mSurfaceTexture = surface;
                        if (mVideoPlayerSurface != null) {
                            mVideoPlayerSurface.release();
                        }
                        mVideoPlayerSurface = new Surface(surface);
                        mVideoPlayer.setSurface(mVideoPlayerSurface);
                        if (previousTexture != null && previousTexture != surface) {
                            previousTexture.release();
                        }
                        mDidAssignSurface = true;
                        // Playback usually starts here after show, since play returns after
                        // calling show without updating playback itself; the frozen frame is
                        // hidden now that live video can draw.
                        hideLastFrameOverlay();
                        updatePlaybackState();
                    }

                    @Override
                    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
                        updateVideoLayoutParams();
                    }

                    @Override
                    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                        // Returning false keeps the SurfaceTexture alive when the view is
                        // detached. This lets onLayoutNeedsUpdate move the TextureView between
                        // containers without losing the video. The next available texture or
                        // destroy() releases it.
                        return false;
                    }

                    @Override
                    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
                    }
                });

                mLastFrameImageView = new ImageView(mActivity);
                mLastFrameImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                mLastFrameImageView.setVisibility(View.GONE);

                // The companion must exist before setupLayout measures it; the label and close
                // button are added after the main holder, so they draw above the video.
                createCompanion();
                setupCloseButton();

                mDialog.setContentView(mContainerLayout);

                Window window = mDialog.getWindow();
                if (window != null) {
                    window.setWindowAnimations(android.R.style.Animation_InputMethod);
                    window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                    if (Build.VERSION.SDK_INT >= 28) {
                        WindowManager.LayoutParams lp = window.getAttributes();
                        lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                        window.setAttributes(lp);
                    }
                }

                mDialog.show();

                // Posted so the container has been measured; setupLayout reads its width and
                // height.
                mContainerLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        mLastContainerWidth = mContainerLayout.getWidth();
                        mLastContainerHeight = mContainerLayout.getHeight();
                        setupLayout();
                    }
                });
            }
        });
    }

    private void setupLayout() {
        if (mMainLayoutHolder == null) return;

        // The companion's aspect ratio, or 0 when it has no size; useHorizontal can only become
        // true in landscape.
        float aspect = (mCompanionWidth > 0 && mCompanionHeight > 0) ? (float)mCompanionWidth / mCompanionHeight : 0;
        boolean isLandscape = mActivity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        int containerW = mContainerLayout.getWidth();
        int containerH = mContainerLayout.getHeight();

        boolean useHorizontal = false;
        // Example: landscape, companion 300x250 (aspect 1.2), container 1920x1080; a full-width
        // companion would be 1600 px tall, more than 540, so the companion goes beside the video.
        // A companion taller than wide always goes beside it in landscape.
        if (isLandscape && mCompanionWidth > 0 && mCompanionHeight > 0) {
            if (aspect >= 1) {
                if (containerW > 0 && containerH > 0) {
                    // Side by side when a full-width companion would take more than half the height
                    float fullWidthCompanionH = containerW / aspect;
                    useHorizontal = fullWidthCompanionH > containerH * 0.5f;
                }
            } else {
                useHorizontal = true;
            }
        }

        // Caps the companion along the axis it shares with the video; 0 is passed for any axis
        // that gets no cap. Video size falls back to 16:9 before the player reports it.
        if (mCompanion != null && containerW > 0 && containerH > 0 && aspect > 0) {
            int maxCompW = 0;
            int maxCompH = 0;

            int videoW = mVideoPlayer != null ? mVideoPlayer.getVideoWidth() : 0;
            int videoH = mVideoPlayer != null ? mVideoPlayer.getVideoHeight() : 0;
            float videoAspect = (videoW > 0 && videoH > 0) ? (float)videoW / videoH : 16f / 9f;

            if (useHorizontal) {
                // Example: containerH 1080 and aspect 1.2 give desiredW 1296; a 16:9 video needs
                // 1920, which exceeds the 624 left over, and 1296 exceeds 40% of 1920 (768), so
                // maxCompW = max(0, 768) = 768.
                float desiredW = aspect * containerH;
                float videoWIfFull = videoAspect * containerH;
                if (videoWIfFull <= containerW - desiredW) {
                    // both fit at full size, no limit needed
                } else if (desiredW > containerW * 0.4f) {
                    maxCompW = (int)Math.max(containerW - videoWIfFull, containerW * 0.4f);
                }
            } else {
                float desiredH = containerW / aspect;
                float videoHIfFull = containerW / videoAspect;
                if (videoHIfFull <= containerH - desiredH) {
                    // both fit at full size, no limit needed
                } else if (desiredH > containerH * 0.4f) {
                    maxCompH = (int)Math.max(containerH - videoHIfFull, containerH * 0.4f);
                }
            }

            mCompanion.setMaxSize(maxCompW, maxCompH);
        }

        // Clears the previous arrangement; the views themselves have already been detached by
        // onLayoutNeedsUpdate or by createVideoContainer.
        mMainLayoutHolder.removeAllViews();
        if (useHorizontal) {
            setupHorizontalLayout();
        } else {
            setupVerticalLayout();
        }

        // Posted so the new video container has a size; updateVideoLayoutParams returns early
        // while width or height is 0.
        mMainLayoutHolder.post(new Runnable() {
            @Override
            public void run() {
                updateVideoLayoutParams();
            }
        });
    }

    /**
     * The video container takes all remaining height through weight 1, and the companion keeps its
     * own size, centred below it.
     */
    private void setupVerticalLayout() {
        LinearLayout container = new LinearLayout(mActivity);
        container.setOrientation(LinearLayout.VERTICAL);

        mVideoContainer = createVideoContainer();
        LinearLayout.LayoutParams videoParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1.0f);
        container.addView(mVideoContainer, videoParams);

        if (mCompanion != null) {
            detachViewFromParent(mCompanion);
            LinearLayout.LayoutParams compParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            compParams.gravity = Gravity.CENTER_HORIZONTAL;
            container.addView(mCompanion, compParams);
        }

        mMainLayoutHolder.addView(container, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * The video container takes all remaining width through weight 1, and the companion keeps its
     * own size, centred vertically to its right.
     */
    private void setupHorizontalLayout() {
        LinearLayout container = new LinearLayout(mActivity);
        container.setOrientation(LinearLayout.HORIZONTAL);

        mVideoContainer = createVideoContainer();
        LinearLayout.LayoutParams videoParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);
        container.addView(mVideoContainer, videoParams);

        if (mCompanion != null) {
            detachViewFromParent(mCompanion);
            LinearLayout.LayoutParams compParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            compParams.gravity = Gravity.CENTER_VERTICAL;
            container.addView(mCompanion, compParams);
        }

        mMainLayoutHolder.addView(container, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Reuses the single TextureView and frame ImageView, so they are first removed from any old
     * parent because a view can have only one. The image is added second so it covers the video.
     */
    private FrameLayout createVideoContainer() {
        FrameLayout container = new FrameLayout(mActivity);

        detachViewFromParent(mTextureView);
        detachViewFromParent(mLastFrameImageView);

        FrameLayout.LayoutParams textureParams = new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        );
        textureParams.gravity = Gravity.CENTER;
        container.addView(mTextureView, textureParams);

        FrameLayout.LayoutParams lastFrameParams = new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        );
        lastFrameParams.gravity = Gravity.CENTER;
        container.addView(mLastFrameImageView, lastFrameParams);

        return container;
    }

    /**
     * Captures the current frame first so the still image covers the video while the TextureView
     * is moved to its new container.
     */
    private void onLayoutNeedsUpdate() {
        captureLastFrame();
        detachViewFromParent(mTextureView);
        detachViewFromParent(mLastFrameImageView);
        if (mCompanion != null) {
            detachViewFromParent(mCompanion);
        }
        setupLayout();
    }

    private void detachViewFromParent(View view) {
        if (view != null && view.getParent() != null) {
            ViewGroup parent = (ViewGroup)view.getParent();
            parent.removeView(view);
        }
    }

    private void createCompanion() {
        // A companion needs a URL or content and positive dimensions; otherwise mCompanion stays
        // null and the layout holds only the video.
        boolean hasUrl = mCompanionUrl != null && !mCompanionUrl.isEmpty();
        boolean hasContent = mCompanionContent != null && !mCompanionContent.isEmpty();
        if (!hasUrl && !hasContent) return;
        if (mCompanionWidth <= 0 || mCompanionHeight <= 0) return;

        mCompanion = new RewardedVideoCompanion(mActivity, mCompanionUrl, mCompanionContent, mCompanionWidth, mCompanionHeight, mCompanionIsHtml);
        mCompanion.setListener(new RewardedVideoCompanion.Listener() {
            @Override
            public void onCompanionClick(final String destinationUrl) {
                // mListener is read at click time, so clicks after destroy clears it are dropped.
                if (mListener != null) {
                    mListener.onCompanionClick(destinationUrl);
                }
            }
        });
        mCompanion.loadCompanion();
    }

    private void setupCloseButton() {
        // 44 dp square controls with a 20 dp margin; on API 30 and later the activity window's
        // system-bar insets are added to the top or bottom margin.
        int buttonSize = dpToPx(44);
        int margin = dpToPx(20);

        int topInset = 0;
        int bottomInset = 0;
        if (Build.VERSION.SDK_INT >= 30) {
            final WindowInsets rootInsets = mActivity.getWindow().getDecorView().getRootWindowInsets();
            if (rootInsets != null) {
                topInset = rootInsets.getInsets(WindowInsets.Type.systemBars()).top;
                bottomInset = rootInsets.getInsets(WindowInsets.Type.systemBars()).bottom;
            }
        }

        // The countdown label is visible from the start and shares the close button's corner and
        // size, so showCloseButton swaps one for the other.
        mCountdownLabel = new TextView(mActivity);
        mCountdownLabel.setTextColor(Color.WHITE);
        mCountdownLabel.setTextSize(16);
        mCountdownLabel.setGravity(Gravity.CENTER);
        mCountdownLabel.setBackgroundColor(Color.argb(128, 0, 0, 0));
        mCountdownLabel.setVisibility(View.VISIBLE);

        FrameLayout.LayoutParams labelParams = new FrameLayout.LayoutParams(buttonSize, buttonSize);
        setCloseButtonPosition(labelParams, margin, topInset, bottomInset);
        mContainerLayout.addView(mCountdownLabel, labelParams);

        // A close button is created only when an icon bitmap was supplied, and it stays GONE until
        // showCloseButton runs.
        if (mCloseIconBitmap != null) {
            mCloseButton = new ImageButton(mActivity);
            mCloseButton.setImageBitmap(mCloseIconBitmap);
            mCloseButton.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            mCloseButton.setBackgroundColor(Color.TRANSPARENT);
            mCloseButton.setPadding(dpToPx(8), dpToPx(8), dpToPx(8), dpToPx(8));
            mCloseButton.setVisibility(View.GONE);
            mCloseButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onCloseButtonClick(v);
                }
            });

            FrameLayout.LayoutParams btnParams = new FrameLayout.LayoutParams(buttonSize, buttonSize);
            setCloseButtonPosition(btnParams, margin, topInset, bottomInset);
            mContainerLayout.addView(mCloseButton, btnParams);
        }
    }

    private void setCloseButtonPosition(FrameLayout.LayoutParams params, int margin, int topInset, int bottomInset) {
        // Only the edge the control is anchored to gets the inset; any code other than 1 to 4
        // falls back to top-end, as for 2.
        switch (mCloseButtonPosition) {
            case 1: params.gravity = Gravity.START | Gravity.TOP; params.setMargins(margin, margin + topInset, 0, 0); break;
            case 2: params.gravity = Gravity.END | Gravity.TOP; params.setMargins(0, margin + topInset, margin, 0); break;
            case 3: params.gravity = Gravity.END | Gravity.BOTTOM; params.setMargins(0, 0, margin, margin + bottomInset); break;
            case 4: params.gravity = Gravity.START | Gravity.BOTTOM; params.setMargins(margin, 0, 0, margin + bottomInset); break;
            default: params.gravity = Gravity.END | Gravity.TOP; params.setMargins(0, margin + topInset, margin, 0); break;
        }
    }

    private void onCloseButtonClick(View v) {
        close();
    }

    public void pause() {
        mPlayRequested = false;
        updatePlaybackState();
    }

    public void play() {
        // If the video is ready but not shown yet, this shows it instead, and the surface callback
        // later starts playback. If it is not ready, the flag is kept and handlePrepared calls
        // play again.
        mPlayRequested = true;
        if (!mIsPresented && mVideoReadyToPlay) {
            show();
            return;
        }
        updatePlaybackState();
    }

    public void close() {
        // Does nothing unless presented. Completion is captured now because finishClose runs later
        // from the handler; the player is paused right away.
        if (!mIsPresented) return;
        mIsPresented = false;
        final boolean completed = mVideoHasCompleted;
        if (mVideoPlaying) {
            mVideoPlayer.pause();
            mVideoPlaying = false;
        }

        mHandler.post(() -> finishClose(completed));
    }

    public void setAudioVolume(double volume) {
        // The value is also kept so a later loadVideo applies it to the player.
        mAudioVolume = volume;
        if (mVideoPlayer != null) {
            mVideoPlayer.setVolume((float)volume, (float)volume);
        }
    }

    public void destroy() {
        // Runs once. close posts finishClose, so the dialog is dismissed after the releases below.
        // The tracker sees mDestroyed and stops reposting itself.
        if (mDestroyed) return;
        mDestroyed = true;

        if (mIsPresented) close();

        if (mActivity != null && mLifecycleCallbacks != null) {
            mActivity.getApplication().unregisterActivityLifecycleCallbacks(mLifecycleCallbacks);
            mLifecycleCallbacks = null;
        }

        removeInstance(mResourceId);

        if (mVideoPlayer != null) {
            if (mVideoPlaying) mVideoPlayer.stop();
            mVideoPlayer.release();
            mVideoPlayer = null;
        }

        if (mVideoPlayerSurface != null) {
            mVideoPlayerSurface.release();
            mVideoPlayerSurface = null;
        }

        if (mSurfaceTexture != null) {
            mSurfaceTexture.release();
            mSurfaceTexture = null;
        }

        if (mLastFrameBitmap != null) {
            mLastFrameBitmap.recycle();
            mLastFrameBitmap = null;
        }

        mListener = null;
    }

    private void handlePrepared() {
        // onReady is sent before any playback starts. A pending play request goes through play,
        // which presents the dialog, and skips the initial progress report.
        mVideoReadyToPlay = true;
        if (mListener != null) {
            mListener.onReady();
        }

        if (mPlayRequested) {
            play();
            return;
        }

        // Otherwise reports a paused, unfinished state at position 0, e.g. a 30000 ms duration
        // becomes 30.0 s.
        double duration = mVideoPlayer.getDuration() / 1000.0;
        emitProgress(false, false, 0, duration);
    }

    private void updatePlaybackState() {
        // Being in the background overrides a play request, and a completed video is never
        // restarted here; playback also requires readiness and an open dialog.
        boolean shouldPlay = mPlayRequested && !mCurrentlyInBackground;

        if (shouldPlay && !mVideoPlaying && mVideoReadyToPlay && !mVideoHasCompleted && mIsPresented) {
            mVideoPlayer.play();
            mVideoPlaying = true;
            emitCurrentProgress();
            return;
        }

        // Pauses only if this class started playback, and reports the new state at the current
        // position.
        if (!shouldPlay && mVideoPlaying) {
            mVideoPlayer.pause();
            mVideoPlaying = false;
            emitCurrentProgress();
        }
    }

    private void emitCurrentProgress() {
        double currentTime = mVideoPlayer.getCurrentPosition() / 1000.0;
        double totalDuration = mVideoPlayer.getDuration() / 1000.0;
        emitProgress(mVideoPlaying, mVideoHasCompleted, currentTime, totalDuration);
    }

    final void emitProgress(boolean isPlaying, boolean isComplete, double position, double duration) {
        // Positions are compared exactly, so any change in position gets through; only a report
        // identical to the last one is dropped.
        if (mLastProgressPlaying == isPlaying &&
            mLastProgressComplete == isComplete &&
            mLastProgressPosition == position &&
            mLastProgressDuration == duration) {
            return;
        }

        mLastProgressPlaying = isPlaying;
        mLastProgressComplete = isComplete;
        mLastProgressPosition = position;
        mLastProgressDuration = duration;

        if (mListener != null) {
            mListener.onProgress(isPlaying, isComplete, position, duration);
        }
    }

    private void captureLastFrame() {
        // A new bitmap is read only while the texture is available; the old bitmap is recycled
        // only once a replacement exists, so a failed read keeps the previous frame.
        if (mTextureView != null && mTextureView.isAvailable()) {
            Bitmap frame = mTextureView.getBitmap();
            if (frame != null) {
                if (mLastFrameBitmap != null) {
                    mLastFrameBitmap.recycle();
                }
                mLastFrameBitmap = frame;
            }
        }

        // Shows whichever frame is held and makes the TextureView INVISIBLE rather than GONE, so
        // it keeps its layout space and size.
        if (mLastFrameBitmap != null && mLastFrameImageView != null) {
            mLastFrameImageView.setImageBitmap(mLastFrameBitmap);
            mLastFrameImageView.setVisibility(View.VISIBLE);
            if (mTextureView != null) {
                mTextureView.setVisibility(View.INVISIBLE);
            }
        }
    }

    private void hideLastFrameOverlay() {
        if (mLastFrameImageView != null) {
            mLastFrameImageView.setVisibility(View.GONE);
        }
        if (mTextureView != null) {
            mTextureView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Tears down the dialog and companion and drops every view reference so the next show builds
     * fresh views; the player, Surface and SurfaceTexture are left alone.
     */
    private void finishClose(boolean completed) {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }

        if (mCompanion != null) {
            mCompanion.destroy();
            mCompanion = null;
        }

        mCloseButton = null;
        mCountdownLabel = null;
        mContainerLayout = null;
        mMainLayoutHolder = null;
        mVideoContainer = null;
        mTextureView = null;
        mLastFrameImageView = null;

        if (mListener != null) {
            mListener.onClose(completed);
        }
    }

    private void checkProgress() {
        // Each tick first reconciles playback, which also covers state changes with no callback of
        // their own.
        updatePlaybackState();

        // Sampling stops once the video has completed and is no longer playing, so a finished
        // video keeps its last report.
        if (mVideoReadyToPlay && (mVideoPlaying || !mVideoHasCompleted) && mListener != null) {
            double currentTime = mVideoPlayer.getCurrentPosition() / 1000.0;
            double duration = mVideoPlayer.getDuration() / 1000.0;

            mVideoTime = currentTime;

            if (!mVideoHasCompleted && currentTime >= duration - COMPLETE_THRESHOLD) {
                mVideoHasCompleted = true;
            }

            // Reports the player's own isPlaying value rather than mVideoPlaying.
            emitProgress(mVideoPlayer.isPlaying(), mVideoHasCompleted, currentTime, duration);
        }

        if (mCountdownLabel != null && mCountdownLabel.getVisibility() == View.VISIBLE) {
            // After completion and until the close button appears, the label cycles through four
            // dot strings, one per tick, so one cycle per second.
            if (mVideoHasCompleted && !mCloseButtonVisible) {
                String[] loadingDots = {"", "•", "••", "•••"};
                mCountdownLabel.setText(loadingDots[mLoadingAnimationFrame % loadingDots.length]);
                mLoadingAnimationFrame++;
            } else {
                double duration = mVideoPlayer.getDuration() / 1000.0;
                if (duration > 0) {
                    // Rounds remaining time up, e.g. duration 30.0 and mVideoTime 12.3 leave 17.7,
                    // shown as 18; negative values are clamped to 0.
                    int timeLeft = (int)Math.ceil(duration - mVideoTime);
                    if (timeLeft < 0) timeLeft = 0;
                    mCountdownLabel.setText(String.valueOf(timeLeft));
                }
            }
        }
    }

    public void showCloseButton() {
        // Posted to the main thread; the label is hidden even when no close button exists, and
        // mCloseButtonVisible then stops the dot animation in checkProgress.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mCountdownLabel != null) {
                    mCountdownLabel.setVisibility(View.GONE);
                }
                if (mCloseButton != null && !mCloseButtonVisible) {
                    mCloseButtonVisible = true;
                    mCloseButton.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void scheduleProgressTracker() {
        // Each run reposts itself 250 ms later until mDestroyed is set.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!mDestroyed) {
                    checkProgress();
                    mHandler.postDelayed(this, Math.round(PROGRESS_INTERVAL * 1000));
                }
            }
        }, Math.round(PROGRESS_INTERVAL * 1000));
    }

    private void updateVideoLayoutParams() {
        // Needs both views and a measured container; an unknown video size falls back to 16:9.
        if (mTextureView == null || mVideoContainer == null) return;

        int viewWidth = mVideoContainer.getWidth();
        int viewHeight = mVideoContainer.getHeight();
        if (viewWidth == 0 || viewHeight == 0) return;

        int videoWidth = mVideoPlayer.getVideoWidth();
        int videoHeight = mVideoPlayer.getVideoHeight();
        if (videoWidth <= 0 || videoHeight <= 0) {
            videoWidth = 16;
            videoHeight = 9;
        }

        float videoAspect = (float)videoWidth / videoHeight;
        float viewAspect = (float)viewWidth / viewHeight;

        int scaledWidth;
        int scaledHeight;

        // Fits the video inside the container keeping its aspect ratio, e.g. a 1920x1080 video in
        // a 1080x1200 container is wider (1.78 > 0.9), giving 1080x607.
        if (videoAspect > viewAspect) {
            scaledWidth = viewWidth;
            scaledHeight = (int)(viewWidth / videoAspect);
        } else {
            scaledHeight = viewHeight;
            scaledWidth = (int)(viewHeight * videoAspect);
        }

        FrameLayout.LayoutParams textureParams = new FrameLayout.LayoutParams(scaledWidth, scaledHeight);
        textureParams.gravity = Gravity.CENTER;
        mTextureView.setLayoutParams(textureParams);

        // The frame image gets the same size and centring so a frozen frame lines up exactly with
        // the video.
        FrameLayout.LayoutParams lastFrameParams = new FrameLayout.LayoutParams(scaledWidth, scaledHeight);
        lastFrameParams.gravity = Gravity.CENTER;
        mLastFrameImageView.setLayoutParams(lastFrameParams);
    }

    private int dpToPx(int dp) {
        // Rounds to the nearest pixel, e.g. 44 dp at density 2.625 is 115.5, giving 116.
        return Math.round(dp * mActivity.getResources().getDisplayMetrics().density);
    }

    public static void setPendingAudioVolume(int resourceId, double volume) {
        // One value per id; a later call before construction overwrites the earlier one.
        sPendingVolume.put(resourceId, volume);
    }

    private void setupLifecycleCallbacks() {
        // Both callbacks react only to the activity this resource was built with and leave
        // mPlayRequested untouched, so playback resumes on return if it had been requested.
        mLifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                if (activity == mActivity) {
                    mCurrentlyInBackground = false;
                    // The surface is handed back to the player only if one was assigned before;
                    // the frozen frame stays when the video has completed so the last image
                    // remains.
                    if (mVideoPlayerSurface != null && mVideoPlayer != null && mDidAssignSurface) {
                        mVideoPlayer.setSurface(mVideoPlayerSurface);
                    }
                    if (!mVideoHasCompleted) {
                        hideLastFrameOverlay();
                    }
                    updatePlaybackState();
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
                if (activity == mActivity) {
                    // Marking the background first makes updatePlaybackState pause playback, after
                    // the current frame has been captured for display.
                    mCurrentlyInBackground = true;
                    captureLastFrame();
                    updatePlaybackState();
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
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
        mActivity.getApplication().registerActivityLifecycleCallbacks(mLifecycleCallbacks);
    }
}
