/*
 * Asks alteto.support.UserAgent for the user-agent string on the UI thread and returns it to
 * native code. A call from another thread reposts itself and returns. The result travels through
 * callN_StringVoid, addressed by the HObject built from the callback string, via
 * Support.runInNativeThread.
 */
package alteto.support;

class bind_UserAgent {
	public bind_UserAgent() {}
	public static class bind_Result {
		Object value = null;

		private bind_Result() {}
	}
	public static void requestUserAgent(
		final String callback_completion)
	{
		if (!alteto.bind.Support.isUIThread()) {
			alteto.bind.Support.getUIThreadHandler()
				.post(new Runnable() {
					@Override
					public void run() {
						requestUserAgent(
							callback_completion
						);
					}
				});
			return;
		}
		// A null callback string leaves both the HObject and the function null, and null is what
		// reaches requestUserAgent.
		final alteto.bind.Support.HObject callback_completion_HObject = callback_completion == null ? null : new alteto.bind.Support.HObject(callback_completion);
		final alteto.bind.Support.Func1<String, Void> callback_completion_func = callback_completion == null ? null :
			new alteto.bind.Support.Func1<String, Void>() {
				@Override
				public Void run(String userAgent) {
					final String innerFuncArg1 = userAgent;
					alteto.bind.Support.runInNativeThread(new Runnable() {
						@Override
						public void run() {
							callN_StringVoid(
								callback_completion_HObject.address,
								innerFuncArg1
							);
						}
					});
					return null;
				}
			};
		alteto.support.UserAgent.requestUserAgent(
			callback_completion_func
		);
	}
	public static native void callN_StringVoid
		(String address, String p1)
	;
}
