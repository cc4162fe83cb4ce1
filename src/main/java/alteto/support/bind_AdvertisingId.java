/*
 * Connects native code to AdvertisingId.requestAdvertisingId. A call made off the UI thread is
 * first re-posted to the UI thread. The callback string is then wrapped in a Support.HObject, and
 * the result is delivered on the native thread through callN_StringIntegerStringVoid, using that
 * handle's address.
 */
package alteto.support;

import alteto.bind.Support;

class bind_AdvertisingId {

  public bind_AdvertisingId() {}

  public static void requestAdvertisingId(final String callback) {

    // Calls from other threads are re-posted to the UI-thread handler and then return, so the real
    // work always starts on the UI thread.
    if (!Support.isUIThread()) {
      Support.getUIThreadHandler().post(new Runnable() {
        @Override
        public void run() {
          bind_AdvertisingId.requestAdvertisingId(callback);
        }
      });
      return;
    }

    final Support.HObject hcallback;
    if (callback == null) {
      hcallback = null;
    }
    else {
      hcallback = new Support.HObject(callback);
    }

    // A null callback string passes a null callback, so the result has nowhere to go.
    AdvertisingId.requestAdvertisingId((hcallback == null ? null : new Support.Func3<String, Integer, String, Void>() {
      @Override
      public Void run(final String advertisingId, final Integer status, final String message) {
        // The status is unboxed here, before anything is posted, so a null status throws at this
        // point.
        final int statusValue = status;
        Support.runInNativeThread(new Runnable() {
          @Override
          public void run() {
            bind_AdvertisingId.callN_StringIntegerStringVoid(hcallback.address, advertisingId, statusValue, message);
          }
        });
        return null;
      }
    }));
  }

  public static class bind_Result {
    Object value = null;

    private bind_Result() {}
  }

  public static native void callN_StringIntegerStringVoid(String address, String advertisingId, int status, String message);
}
