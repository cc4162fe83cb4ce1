/*
 * Downloads an image over HTTP on a shared background thread pool, scales it down to fit a maximum
 * width and height while keeping its aspect ratio, converts it to a requested Bitmap.Config, and
 * then stores it on the main thread. Two atomic flags coordinate access to the stored bitmap.
 * mBitmapBusy works as a lock, held by the loader from load until its final main-thread post, by a
 * renderer between tryLockBitmap and unlockBitmap, and by destroyBitmap while it recycles.
 * mBitmapReady turns true only once a bitmap is stored. Every listener callback runs through the
 * main-looper handler, and initBitmap must set the config before load, because the background
 * decode and conversion read it.
 */
package alteto.support.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import alteto.support.resource.RenderBitmapResource;
import alteto.support.resource.Resource;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import org.webrtc.GlShader$$ExternalSyntheticBUOutline0;

public class ImageResource extends Resource implements RenderBitmapResource {

    private int mMaxWidth;
    private int mMaxHeight;
    private Bitmap mBitmap;
    /**
     * True while one party owns mBitmap. It is set by load, by tryLockBitmap and by destroyBitmap,
     * and it is released by the loader's posted runnables, by unlockBitmap and by destroyBitmap.
     */
    private AtomicBoolean mBitmapBusy;
    /**
     * Set only after a successful load has stored mBitmap, and never cleared afterwards.
     */
    private AtomicBoolean mBitmapReady;
    private int mTargetBitmapFormat;
    /**
     * Makes load a one-shot call per instance, so a second call returns before anything else
     * happens.
     */
    private boolean mDidRequestLoad;
    private Listener mListener;
    private boolean mDestroyed;
    private Bitmap.Config mBitmapConfig;
    /**
     * Bound to the main looper, so the stored mBitmap and all listener calls are handled on the
     * main thread whatever thread builds this object.
     */
    private Handler mHandler;

    /**
     * One pool shared by all instances, created on the first load. A cached pool reuses idle
     * threads and adds new ones as needed.
     */
    private static ExecutorService sExecutor;

    public interface Listener {

        void onImageLoaded();

        void onError(String message, int errorCode);

        void onBitmapReady(Bitmap.Config config, int width, int height);
    }

    public ImageResource(int resourceId, int maxWidth, int maxHeight) {
        super(resourceId);

        mMaxWidth = maxWidth;
        mMaxHeight = maxHeight;

        mBitmap = null;
        mBitmapBusy = new AtomicBoolean(false);
        mBitmapReady = new AtomicBoolean(false);

        mTargetBitmapFormat = 0;
        mDidRequestLoad = false;

        mListener = null;
        mDestroyed = false;
        mHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Guarded by mDestroyed, so repeated calls do nothing. A load still running sees mDestroyed in
     * its final post and recycles its result instead of storing it.
     */
    public void destroy() {
        if (mDestroyed) {
            return;
        }

        mDestroyed = true;
        removeInstance(mResourceId);
        destroyBitmap();

        mListener = null;
    }

    /**
     * Returns at once while mBitmap is null, including during a load. If the lock is held, the
     * method reposts itself on the main handler every 100 ms until its compareAndSet wins.
     */
    public void destroyBitmap() {
        if (mBitmap == null) {
            return;
        }

        if (!mBitmapBusy.compareAndSet(false, true)) {
            // Try to destroy again
            mHandler.postDelayed(
                    new Runnable() {
                        @Override
                        public void run() {
                            destroyBitmap();
                        }
                    },
                    100);
            return;
        }

        mBitmap.recycle();
        mBitmap = null;
        mBitmapBusy.set(false);
    }

    /**
     * Returns source itself when the config already matches, otherwise a new immutable copy. The
     * caller compares identity to decide whether the input must be recycled, and a null result
     * means the conversion failed.
     */
    public Bitmap ensureBitmapConfig(Bitmap source, Bitmap.Config config) {
        try {
            if (source.getConfig() != config) {
                return source.copy(config, false);
            }

            return source;
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns source unchanged when it already fits. For example, 2000x1000 with a 500x500 limit
     * gives ratios 0.25 and 0.5, so the scale is 0.25 and the result is 500x250.
     */
    public Bitmap ensureBitmapWithinSize(Bitmap source, int maxWidth, int maxHeight) {
        try {
            int currentWidth = source.getWidth();
            int currentHeight = source.getHeight();
            if (currentWidth <= maxWidth && currentHeight <= maxHeight) {
                return source;
            }

            // Calculate scale factor (which keeps the image ratio)
            float widthRatio = maxWidth * 1.f / currentWidth;
            float heightRatio = maxHeight * 1.f / currentHeight;
            // The smaller ratio is the tighter bound, so scaling by it keeps both dimensions
            // within their limits.
            float scaleFactor = Math.min(widthRatio, heightRatio);
            return Bitmap.createScaledBitmap(source,
                    Math.round(currentWidth * scaleFactor),
                    Math.round(currentHeight * scaleFactor),
                    true);
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void requestBitmapRender() {

    }

    @Override
    public int getTargetBitmapFormat() { return mTargetBitmapFormat; }

    /**
     * Returns null while no bitmap is stored or while another party holds the lock. On success the
     * caller owns the bitmap until it calls unlockBitmap.
     */
    @Override
    public Bitmap tryLockBitmap() {
        if (!mBitmapReady.get()) {
            return null;
        }

        // getAndSet claims the lock atomically, so only one caller at a time can get past this
        // check.
        if (mBitmapBusy.getAndSet(true)) {
            return null;
        }

        return mBitmap;
    }

    @Override
    public void unlockBitmap(boolean dirty) { mBitmapBusy.set(false); }

    /**
     * The format is only reported back through getTargetBitmapFormat. The config is used both as
     * the decode preference and as the conversion target.
     */
    public void initBitmap(Bitmap.Config config, int format) {
        mTargetBitmapFormat = format;
        mBitmapConfig = config;
    }

    public void load(final String url, Listener listener) {
        if (mDidRequestLoad) {
            GlShader$$ExternalSyntheticBUOutline0.m(mResourceId,
                    "Trying to load an image multiple times for the same resource id: ");
            return;
        }
        mListener = listener;
        mDidRequestLoad = true;
        // Taken before the task is submitted, so that tryLockBitmap returns null and destroyBitmap
        // keeps retrying until one of the posted runnables releases the lock.
        mBitmapBusy.set(true);

        if (sExecutor == null) {
            sExecutor = Executors.newCachedThreadPool();
        }

        sExecutor.execute(
                new Runnable() {
                    @Override
                    public void run() {
                        // Download the bitmap from the given url
                        Bitmap originalBitmap = loadInBackground(url);

                        // Ensure the bitmap returned is not null
                        if (originalBitmap == null) {
                            // Each failure path posts to the main thread to report the error and
                            // release the lock. Code 1 means the download failed, and code 2 is
                            // used for both the resize and the config failure.
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (mListener != null) {
                                        mListener.onError("Failed to download bitmap from url: " + url, 1);
                                    }

                                    mBitmapBusy.set(false);
                                }
                            });
                            return;
                        }

                        // Ensure the bitmap size
                        final Bitmap resizedBitmap = ensureBitmapWithinSize(originalBitmap,
                                mMaxWidth, mMaxHeight);
                        if (resizedBitmap == null)
                        {
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (mListener != null) {
                                        mListener.onError("Failed to resize bitmap downloaded from url: "
                                                + url, 2);
                                    }

                                    mBitmapBusy.set(false);
                                }
                            });
                            return;
                        }

                        // Recycle the original if it's not the same instance
                        if (resizedBitmap != originalBitmap)
                        {
                            // Recycles the intermediate bitmap only when a new instance was made.
                            // If both are the same object, recycling would destroy the bitmap
                            // still being used.
                            originalBitmap.recycle();
                        }

                        // Ensure the bitmap config
                        final Bitmap finalBitmap = ensureBitmapConfig(resizedBitmap,
                                mBitmapConfig);
                        if (finalBitmap == null)
                        {
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (mListener != null) {
                                        mListener.onError("Failed to resize bitmap downloaded from url: "
                                                + url, 2);
                                    }

                                    mBitmapBusy.set(false);
                                }
                            });
                            return;
                        }

                        // Recycle the resized bitmap if it's not the same instance
                        if (finalBitmap != resizedBitmap)
                        {
                            resizedBitmap.recycle();
                        }

                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                // The resource was destroyed while the load was running, so the
                                // result is dropped here rather than stored.
                                if (mDestroyed) {
                                    finalBitmap.recycle();
                                    mBitmapBusy.set(false);
                                    return;
                                }

                                // The bitmap is stored before the ready flag is set, and the lock
                                // is released last, so a tryLockBitmap that sees the flag always
                                // finds the bitmap assigned.
                                mBitmap = finalBitmap;
                                mBitmapReady.set(true);
                                mBitmapBusy.set(false);

                                if (mListener != null) {
                                    mListener.onImageLoaded();
                                    mListener.onBitmapReady(mBitmap.getConfig(),
                                            mBitmap.getWidth(), mBitmap.getHeight());
                                }
                            }
                        });
                    }
                });
    }

    /**
     * Runs synchronously on the pool thread. It returns null if any step throws or if decodeStream
     * cannot decode the stream, and the finally block closes the stream and disconnects the
     * connection either way.
     */
    public Bitmap loadInBackground(String urlString) {
        Bitmap bitmap = null;
        HttpURLConnection connection = null;
        InputStream input = null;
        try {
            URL url = new URL(urlString);
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("GET");
            connection.setDoInput(true);
            connection.connect();
            input = connection.getInputStream();

            BitmapFactory.Options options = new BitmapFactory.Options();
            // inPreferredConfig is only a preference for the decoder, which is why load still
            // passes the result through ensureBitmapConfig.
            options.inPreferredConfig = mBitmapConfig;
            bitmap = BitmapFactory.decodeStream(input, null, options);
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
        }

        return bitmap;
    }
}
