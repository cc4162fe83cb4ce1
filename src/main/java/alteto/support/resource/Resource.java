/*
 * Keeps a process-wide registry of resources keyed by integer id in a concurrent map, and offers
 * static lookups so code holding only an id can reach the resource. Constructing a Resource
 * registers it, addInstance registers or replaces one, and removeInstance drops it. The bitmap
 * helpers look the id up and forward to RenderBitmapResource only when the registered object is
 * one; otherwise they return 0 or null, or do nothing.
 */
package alteto.support.resource;

import android.graphics.Bitmap;

import java.util.concurrent.ConcurrentHashMap;

public class Resource {

  // Live resources, keyed by resource id
  private static ConcurrentHashMap<Integer, Resource> sInstances = new ConcurrentHashMap<>();

  public static final int ALTETO_BITMAP_FORMAT_RGB_565 = 1;
  public static final int ALTETO_BITMAP_FORMAT_RGBA_8888 = 2;
  public static final int ALTETO_BITMAP_FORMAT_BGRA_8888 = 3;
  public static final int ALTETO_BITMAP_FORMAT_ARGB_8888 = 4;
  public static final int ALTETO_BITMAP_FORMAT_ABGR_8888 = 5;

  public static final int ALTETO_NETWORK_ERROR = 1;
  public static final int ALTETO_DECODING_ERROR = 2;
  public static final int ALTETO_RESOURCE_UNAVAILABLE_ERROR = 3;

  protected int mResourceId;

  public Resource(int resourceId) {
    mResourceId = resourceId;

    // Registration happens inside the constructor; a duplicate id leaves the earlier entry in
    // the map and the exception is thrown.
    if (sInstances.putIfAbsent(mResourceId, this) != null) {
      throw new RuntimeException("An instance already exists for resource id: " + resourceId);
    }
  }

  public int getResourceId() { return mResourceId; }

  /**
   * Unlike the constructor, this overwrites any entry already held for the id and returns the
   * replaced resource, or null if there was none.
   */
  public static Resource addInstance(int resourceId, Resource resource) {
    return sInstances.put(resourceId, resource);
  }

  public static Resource getInstance(int resourceId) {
    return sInstances.get(resourceId);
  }

  /**
   * A return of 0 matches none of the format constants above, and happens when the id is
   * unregistered or is not a RenderBitmapResource.
   */
  public static int getTargetBitmapFormat(int resourceId) {
    Resource resource = Resource.getInstance(resourceId);
    if (resource != null && resource instanceof RenderBitmapResource) {
      return ((RenderBitmapResource)resource).getTargetBitmapFormat();
    }
    return 0;
  }

  public static Resource removeInstance(int resourceId) {
    return sInstances.remove(resourceId);
  }

  public static Bitmap tryLockBitmap(int resourceId) {
    Resource resource = Resource.getInstance(resourceId);
    if (resource != null && resource instanceof RenderBitmapResource) {
      return ((RenderBitmapResource)resource).tryLockBitmap();
    }
    return null;
  }

  /**
   * An unlock for an id that was removed or replaced by a non-bitmap resource is silently dropped.
   */
  public static void unlockBitmap(int resourceId, boolean dirty) {
    Resource resource = Resource.getInstance(resourceId);
    if (resource != null && resource instanceof RenderBitmapResource) {
      ((RenderBitmapResource)resource).unlockBitmap(dirty);
    }
  }
}
