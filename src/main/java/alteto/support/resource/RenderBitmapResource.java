package alteto.support.resource;

import android.graphics.Bitmap;

/**
 * A resource that renders into a bitmap, which the engine locks to copy from and then unlocks.
 */
public interface RenderBitmapResource {

    void requestBitmapRender();

    int getTargetBitmapFormat();

    /**
     * The bitmap, or null while it is not ready or already locked.
     */
    Bitmap tryLockBitmap();

    void unlockBitmap(boolean dirty);
}
