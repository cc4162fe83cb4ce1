/*
 * Shows an ad companion either as HTML in a WebView or as an image downloaded into an ImageView,
 * and sizes itself to keep the creative's aspect ratio. The constructor converts the given width
 * and height to pixels with the display density, and loadCompanion then builds the single child
 * view. Image bytes are fetched on a single-thread executor and handed back to the main thread
 * through a Handler, where showBitmap sets them. Clicks go to the Listener: a tap anywhere reports
 * a null url for images, and a main-frame navigation reports its url for HTML. destroy releases
 * the WebView and executor and detaches the listener.
 */
package alteto.support.rewardedvideo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RewardedVideoCompanion extends FrameLayout {
    private String mCompanionUrl;
    private String mCompanionContent;
    private boolean mIsHtml;
    /**
     * Set once content is handed to the WebView or the bitmap is shown; loadCompanion checks it to
     * skip a second load.
     */
    private boolean mIsLoaded;
    
    private int mOriginalWidth;
    private int mOriginalHeight;
    /**
     * Zero means no limit; these are set through setMaxSize and read only in onMeasure.
     */
    private int mMaxWidth = 0;
    private int mMaxHeight = 0;
    
    // The companion is never drawn larger than this multiple of its original size
    private static final float MAX_SCALE_FACTOR = 2.0f;
    
    private WebView mWebView;
    private ImageView mImageView;
    private Handler mHandler;
    private ExecutorService mExecutor;
    
    public interface Listener {
        void onCompanionClick(String url);
    }
    
    private Listener mListener;

    public RewardedVideoCompanion(@NonNull Context context, String companionUrl, String companionContent, 
                                  int width, int height, boolean isHtml) {
        super(context);
        mCompanionUrl = companionUrl;
        mCompanionContent = companionContent;
        
        float density = context.getResources().getDisplayMetrics().density;
        // Example: 300 dp on a display density of 2.0 gives 600 px; onMeasure works only in these
        // pixel values.
        mOriginalWidth = Math.round(width * density);
        mOriginalHeight = Math.round(height * density);
        
        mIsHtml = isHtml;
        mIsLoaded = false;
        // Bound to the main looper so the download result reaches the views on the UI thread.
        mHandler = new Handler(Looper.getMainLooper());
        mExecutor = Executors.newSingleThreadExecutor();
        
        setBackgroundColor(Color.TRANSPARENT);
        setClipChildren(true);
        setClickable(true);
        
        // For images the whole frame is the click target; HTML clicks come from
        // shouldOverrideUrlLoading instead.
        if (!mIsHtml) {
            setOnClickListener(v -> {
                if (mListener != null) { mListener.onCompanionClick(null); }
            });
        }
    }
    
    public void destroy() {
        if (mWebView != null) {
            mWebView.stopLoading();
            mWebView.destroy();
            mWebView = null;
        }
        if (mExecutor != null) {
            mExecutor.shutdown();
            mExecutor = null;
        }
        // Clearing mImageView makes a download that finishes later return from showBitmap without
        // touching the view.
        mImageView = null;
        mListener = null;
    }
    
    public void loadCompanion() {
        // The mImageView check also blocks a second image load while the first download runs,
        // since mIsLoaded is only set once the bitmap arrives.
        if (mIsLoaded || mImageView != null) { return; }
        if (mIsHtml) { loadHtmlContent(); } else { loadImageContent(); }
    }
    
    // Keeps the original aspect ratio while honouring the max size and the scale limit
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Without a positive original size there is no aspect ratio, so the normal FrameLayout
        // measuring is used.
        if (mOriginalWidth > 0 && mOriginalHeight > 0) {
            final float aspectRatio = (float)mOriginalWidth / (float)mOriginalHeight;
            
            final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
            final int heightMode = MeasureSpec.getMode(heightMeasureSpec);
            int widthSize = MeasureSpec.getSize(widthMeasureSpec);
            int heightSize = MeasureSpec.getSize(heightMeasureSpec);
            
            int finalWidth;
            int finalHeight;
            
            // Example: original 600x300 (ratio 2.0) and an exact width of 800 give height 400;
            // with mMaxHeight 300 the height becomes 300 and the width 600.
            if (widthMode == MeasureSpec.EXACTLY && heightMode != MeasureSpec.EXACTLY) {
                finalWidth = widthSize;
                finalHeight = (int)((float)finalWidth / aspectRatio);
                if (mMaxHeight > 0 && finalHeight > mMaxHeight) {
                    finalHeight = mMaxHeight;
                    finalWidth = (int)((float)finalHeight * aspectRatio);
                    if (finalWidth > widthSize) { finalWidth = widthSize; }
                }
            } else if (heightMode == MeasureSpec.EXACTLY && widthMode != MeasureSpec.EXACTLY) {
                finalHeight = heightSize;
                finalWidth = (int)((float)finalHeight * aspectRatio);
                if (mMaxWidth > 0 && finalWidth > mMaxWidth) {
                    finalWidth = mMaxWidth;
                    finalHeight = (int)((float)finalWidth / aspectRatio);
                    if (finalHeight > heightSize) { finalHeight = heightSize; }
                }
            } else if (widthMode != MeasureSpec.EXACTLY || heightMode != MeasureSpec.EXACTLY) {
                if (widthSize <= 0) { widthSize = mOriginalWidth; }
                if (heightSize <= 0) { heightSize = mOriginalHeight; }
                
                float containerAspectRatio = (float)widthSize / (float)heightSize;
                
                // Example: ratio 2.0 in a 1000x800 box (ratio 1.25) is the wider shape, so the
                // width fills at 1000 and the height becomes 500.
                if (aspectRatio > containerAspectRatio) {
                    finalWidth = widthSize;
                    finalHeight = (int)((float)finalWidth / aspectRatio);
                } else {
                    finalHeight = heightSize;
                    finalWidth = (int)((float)finalHeight * aspectRatio);
                }
                
                if (mMaxWidth > 0 && finalWidth > mMaxWidth) {
                    finalWidth = mMaxWidth;
                    finalHeight = (int)((float)finalWidth / aspectRatio);
                }
                
                if (mMaxHeight > 0 && finalHeight > mMaxHeight) {
                    finalHeight = mMaxHeight;
                    finalWidth = (int)((float)finalHeight * aspectRatio);
                }
            } else {
                finalWidth = widthSize;
                finalHeight = heightSize;
            }
            
            // Example: original 600x300 allows at most 1200x600; a result of 1600x800 gives both
            // scales 0.75, so it shrinks to 1200x600 with the ratio kept.
            int maxAllowedWidth = (int)(mOriginalWidth * MAX_SCALE_FACTOR);
            int maxAllowedHeight = (int)(mOriginalHeight * MAX_SCALE_FACTOR);
            
            if (finalWidth > maxAllowedWidth || finalHeight > maxAllowedHeight) {
                float widthScale = (float)maxAllowedWidth / (float)finalWidth;
                float heightScale = (float)maxAllowedHeight / (float)finalHeight;
                float scale = Math.min(widthScale, heightScale);
                
                finalWidth = (int)((float)finalWidth * scale);
                finalHeight = (int)((float)finalHeight * scale);
            }
            
            setMeasuredDimension(finalWidth, finalHeight);
            
            int widthMeasureSpecValue = MeasureSpec.makeMeasureSpec(finalWidth, MeasureSpec.EXACTLY);
            int heightMeasureSpecValue = MeasureSpec.makeMeasureSpec(finalHeight, MeasureSpec.EXACTLY);
            
            // Children are measured to exactly the chosen size, so the MATCH_PARENT WebView or
            // ImageView fills the frame.
            measureChildren(widthMeasureSpecValue, heightMeasureSpecValue);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
    
    public void setListener(Listener listener) { mListener = listener; }
    
    public void setMaxSize(int maxWidth, int maxHeight) {
        mMaxWidth = maxWidth;
        mMaxHeight = maxHeight;
        // Forces onMeasure to run again with the new limits.
        requestLayout();
    }

    private void loadHtmlContent() {
        mWebView = new WebView(getContext());
        WebSettings settings = mWebView.getSettings();
        // Lets the HTML creative run scripts and use DOM storage, and lets its media start without
        // a tap.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
        
        mWebView.setBackgroundColor(Color.TRANSPARENT);
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setHorizontalScrollBarEnabled(false);
        
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                mIsLoaded = true;
            }
            
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Subframe loads and redirects continue inside the WebView; only a direct
                // main-frame navigation counts as a click, is reported with its url and is
                // cancelled by returning true.
                if (!request.isForMainFrame() || request.isRedirect()) { return false; }
                String url = request.getUrl().toString();
                if (mListener != null) { mListener.onCompanionClick(url); }
                return true;
            }
        });
        
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(mWebView, params);
        
        // Inline markup wins over the url, and mIsLoaded is set as soon as loading starts rather
        // than on page finish; if both are empty the WebView stays blank and mIsLoaded stays
        // false.
        if (mCompanionContent != null && !mCompanionContent.isEmpty()) {
            mWebView.loadDataWithBaseURL(null, mCompanionContent, "text/html", "UTF-8", null);
            mIsLoaded = true;
        } else if (mCompanionUrl != null && !mCompanionUrl.isEmpty()) {
            mWebView.loadUrl(mCompanionUrl);
            mIsLoaded = true;
        }
    }
    
    private void loadImageContent() {
        // With no url no ImageView is created, so a later loadCompanion call is not blocked and
        // runs this check again.
        if (mCompanionUrl == null || mCompanionUrl.isEmpty()) { return; }
        
        mImageView = new ImageView(getContext());
        mImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(mImageView, params);
        
        // Runs on the executor's background thread; a failed connection or decode is only printed
        // and a null bitmap is dropped, leaving the image view empty.
        mExecutor.execute(() -> {
            HttpURLConnection connection = null;
            try {
                URL url = new URL(mCompanionUrl);
                connection = (HttpURLConnection) url.openConnection();
                connection.setDoInput(true);
                connection.connect();
                
                Bitmap bitmap;
                try (InputStream input = connection.getInputStream()) {
                    bitmap = BitmapFactory.decodeStream(input);
                }
                
                if (bitmap != null) {
                    // The bitmap is shown on the main thread through the handler, since views are
                    // updated there.
                    mHandler.post(() -> { showBitmap(bitmap); });
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (connection != null) { connection.disconnect(); }
            }
        });
    }
    
    private void showBitmap(Bitmap bitmap) {
        // The view may have been destroyed while the image was downloading
        if (mImageView == null) { return; }
        mImageView.setImageBitmap(bitmap);
        mIsLoaded = true;
    }
}
