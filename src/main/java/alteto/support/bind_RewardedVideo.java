/*
 * Bridges native-side calls into alteto.support.RewardedVideo. Each public static method first
 * makes sure it runs on the UI thread; if it does not, it reposts itself through
 * Support.getUIThreadHandler() and returns, so a call from another thread returns before any work
 * is done. On the UI thread it converts int flags to booleans, turns each callback string into a
 * typed function object, and then delegates. Those function objects report events back through the
 * native callN_* methods, addressed by the HObject built from the callback string, and pass each
 * native call to Support.runInNativeThread.
 */
package alteto.support;

class bind_RewardedVideo {
	public bind_RewardedVideo() {}
	/**
	 * Holds one untyped value that starts as null; the private constructor means only the
	 * enclosing class can create one.
	 */
	public static class bind_Result {
		Object value = null;

		private bind_Result() {}
	}
	/**
	 * Closes the given resource on the UI thread. Like every method here, a call from another
	 * thread only queues the work.
	 */
	public static void close(
		final int resourceId)
	{
		// The reposted Runnable calls this same method again; on the UI thread this check fails
		// and execution falls through to the delegate call. Without the return the work would run
		// twice, once on the wrong thread.
		if (!alteto.bind.Support.isUIThread()) {
			alteto.bind.Support.getUIThreadHandler()
				.post(new Runnable() {
					@Override
					public void run() {
						close(
							resourceId
						);
					}
				});
			return;
		}
		alteto.support.RewardedVideo.close(
			resourceId
		);
	}
	/**
	 * Destroys the resource and, if a completion callback string is given, reports a released flag
	 * and an error string back through callN_BooleanStringVoid. A null callback string sends null
	 * on to RewardedVideo.destroy.
	 */
	public static void destroy(
		final int resourceId,
		final String callback_completion)
	{
		if (!alteto.bind.Support.isUIThread()) {
			alteto.bind.Support.getUIThreadHandler()
				.post(new Runnable() {
					@Override
					public void run() {
						destroy(
							resourceId,
							callback_completion
						);
					}
				});
			return;
		}
		// The HObject is created only when a callback string exists, and the function below is
		// null in exactly the same case, so the function never reads the address of a null
		// HObject.
		final alteto.bind.Support.HObject callback_completion_HObject = callback_completion == null ? null : new alteto.bind.Support.HObject(callback_completion);
		final alteto.bind.Support.Func2<Boolean, String, Void> callback_completion_func = callback_completion == null ? null :
			new alteto.bind.Support.Func2<Boolean, String, Void>() {
				@Override
				public Void run(Boolean released, String error) {
					// The native signatures carry booleans as int, so true becomes 1 and false
					// becomes 0. Converting here, before the Runnable is built, lets the final
					// primitive values be captured on whatever thread invoked the callback.
					final int innerFuncArg1 = (released ? 1 : 0);
					final String innerFuncArg2 = error;
					// The native call is not made from the callback's own thread; it is wrapped in
					// a Runnable and handed to Support.runInNativeThread.
					alteto.bind.Support.runInNativeThread(new Runnable() {
						@Override
						public void run() {
							callN_BooleanStringVoid(
								callback_completion_HObject.address,
								innerFuncArg1,
								innerFuncArg2
							);
						}
					});
					return null;
				}
			};
		alteto.support.RewardedVideo.destroy(
			resourceId,
			callback_completion_func
		);
	}
	/**
	 * Loads a rewarded video with its close-button and companion settings and registers up to six
	 * event callbacks. Each callback is optional on its own: a null string yields a null function
	 * for that event only.
	 */
	public static void load(
		final int resourceId,
		final String source,
		final int autoplay,
		final int closeButtonPosition,
		final double delayForCloseButton,
		final String companionUrl,
		final String companionContent,
		final int companionWidth,
		final int companionHeight,
		final int companionIsHtml,
		final String callback_onProgress,
		final String callback_onReady,
		final String callback_onClose,
		final String callback_onWarning,
		final String callback_onError,
		final String callback_onCompanionClick)
	{
		if (!alteto.bind.Support.isUIThread()) {
			alteto.bind.Support.getUIThreadHandler()
				.post(new Runnable() {
					@Override
					public void run() {
						load(
							resourceId,
							source,
							autoplay,
							closeButtonPosition,
							delayForCloseButton,
							companionUrl,
							companionContent,
							companionWidth,
							companionHeight,
							companionIsHtml,
							callback_onProgress,
							callback_onReady,
							callback_onClose,
							callback_onWarning,
							callback_onError,
							callback_onCompanionClick
						);
					}
				});
			return;
		}
		// Flags arrive as ints and any nonzero value counts as true, so autoplay 2 gives true and
		// only 0 gives false; companionIsHtml follows the same rule.
		final boolean innerArg3 = (autoplay != 0);
		final boolean innerArg11 = (companionIsHtml != 0);
		final alteto.bind.Support.HObject callback_onProgress_HObject = callback_onProgress == null ? null : new alteto.bind.Support.HObject(callback_onProgress);
		// Progress reports two flags and two doubles. The flags go out as 1 or 0, and the Double
		// seconds and duration are unboxed to double before they cross to native code.
		final alteto.bind.Support.Func4<Boolean, Boolean, Double, Double, Void> callback_onProgress_func = callback_onProgress == null ? null :
			new alteto.bind.Support.Func4<Boolean, Boolean, Double, Double, Void>() {
				@Override
				public Void run(Boolean playing, Boolean complete, Double seconds, Double duration) {
					final int innerFuncArg1 = (playing ? 1 : 0);
					final int innerFuncArg2 = (complete ? 1 : 0);
					final double innerFuncArg3 = seconds;
					final double innerFuncArg4 = duration;
					alteto.bind.Support.runInNativeThread(new Runnable() {
						@Override
						public void run() {
							callN_BooleanBooleanDoubleDoubleVoid(
								callback_onProgress_HObject.address,
								innerFuncArg1,
								innerFuncArg2,
								innerFuncArg3,
								innerFuncArg4
							);
						}
					});
					return null;
				}
			};
		final alteto.bind.Support.HObject callback_onReady_HObject = callback_onReady == null ? null : new alteto.bind.Support.HObject(callback_onReady);
		// The ready event carries no data, so only the callback's address is forwarded.
		final alteto.bind.Support.Func0<Void> callback_onReady_func = callback_onReady == null ? null :
			new alteto.bind.Support.Func0<Void>() {
				@Override
				public Void run() {
					alteto.bind.Support.runInNativeThread(new Runnable() {
						@Override
						public void run() {
							callN_Void(
								callback_onReady_HObject.address
							);
						}
					});
					return null;
				}
			};
		final alteto.bind.Support.HObject callback_onClose_HObject = callback_onClose == null ? null : new alteto.bind.Support.HObject(callback_onClose);
		// The close event forwards its completion flag as 1 or 0 through the same native entry
		// that setupCloseIcon uses.
		final alteto.bind.Support.Func1<Boolean, Void> callback_onClose_func = callback_onClose == null ? null :
			new alteto.bind.Support.Func1<Boolean, Void>() {
				@Override
				public Void run(Boolean complete) {
					final int innerFuncArg1 = (complete ? 1 : 0);
					alteto.bind.Support.runInNativeThread(new Runnable() {
						@Override
						public void run() {
							callN_BooleanVoid(
								callback_onClose_HObject.address,
								innerFuncArg1
							);
						}
					});
					return null;
				}
			};
		final alteto.bind.Support.HObject callback_onWarning_HObject = callback_onWarning == null ? null : new alteto.bind.Support.HObject(callback_onWarning);
		final alteto.bind.Support.Func1<String, Void> callback_onWarning_func = callback_onWarning == null ? null :
			new alteto.bind.Support.Func1<String, Void>() {
				@Override
				public Void run(String warning) {
					final String innerFuncArg1 = warning;
					alteto.bind.Support.runInNativeThread(new Runnable() {
						@Override
						public void run() {
							callN_StringVoid(
								callback_onWarning_HObject.address,
								innerFuncArg1
							);
						}
					});
					return null;
				}
			};
		final alteto.bind.Support.HObject callback_onError_HObject = callback_onError == null ? null : new alteto.bind.Support.HObject(callback_onError);
		// Errors carry a message and an Integer kind; the kind is unboxed to int for
		// callN_StringIntegerVoid.
		final alteto.bind.Support.Func2<String, Integer, Void> callback_onError_func = callback_onError == null ? null :
			new alteto.bind.Support.Func2<String, Integer, Void>() {
				@Override
				public Void run(String error, Integer kind) {
					final String innerFuncArg1 = error;
					final int innerFuncArg2 = kind;
					alteto.bind.Support.runInNativeThread(new Runnable() {
						@Override
						public void run() {
							callN_StringIntegerVoid(
								callback_onError_HObject.address,
								innerFuncArg1,
								innerFuncArg2
							);
						}
					});
					return null;
				}
			};
		final alteto.bind.Support.HObject callback_onCompanionClick_HObject = callback_onCompanionClick == null ? null : new alteto.bind.Support.HObject(callback_onCompanionClick);
		// Companion clicks reuse callN_StringVoid, the same native entry as warnings; the two are
		// told apart only by the address each HObject carries.
		final alteto.bind.Support.Func1<String, Void> callback_onCompanionClick_func = callback_onCompanionClick == null ? null :
			new alteto.bind.Support.Func1<String, Void>() {
				@Override
				public Void run(String companionUrl) {
					final String innerFuncArg1 = companionUrl;
					alteto.bind.Support.runInNativeThread(new Runnable() {
						@Override
						public void run() {
							callN_StringVoid(
								callback_onCompanionClick_HObject.address,
								innerFuncArg1
							);
						}
					});
					return null;
				}
			};
		// The arguments keep the order in which they were received, with the converted booleans in
		// place of the raw int flags and function objects, or null, in place of the callback
		// strings.
		alteto.support.RewardedVideo.load(
			resourceId,
			source,
			innerArg3,
			closeButtonPosition,
			delayForCloseButton,
			companionUrl,
			companionContent,
			companionWidth,
			companionHeight,
			innerArg11,
			callback_onProgress_func,
			callback_onReady_func,
			callback_onClose_func,
			callback_onWarning_func,
			callback_onError_func,
			callback_onCompanionClick_func
		);
	}
	/**
	 * Pauses playback of the resource, after the same UI-thread handoff.
	 */
	public static void pause(
		final int resourceId)
	{
		if (!alteto.bind.Support.isUIThread()) {
			alteto.bind.Support.getUIThreadHandler()
				.post(new Runnable() {
					@Override
					public void run() {
						pause(
							resourceId
						);
					}
				});
			return;
		}
		alteto.support.RewardedVideo.pause(
			resourceId
		);
	}
	/**
	 * Resumes or starts playback of the resource on the UI thread.
	 */
	public static void play(
		final int resourceId)
	{
		if (!alteto.bind.Support.isUIThread()) {
			alteto.bind.Support.getUIThreadHandler()
				.post(new Runnable() {
					@Override
					public void run() {
						play(
							resourceId
						);
					}
				});
			return;
		}
		alteto.support.RewardedVideo.play(
			resourceId
		);
	}
	/**
	 * Passes the volume on unchanged; no range check is done at this layer.
	 */
	public static void setAudioVolume(
		final int resourceId,
		final double volume)
	{
		if (!alteto.bind.Support.isUIThread()) {
			alteto.bind.Support.getUIThreadHandler()
				.post(new Runnable() {
					@Override
					public void run() {
						setAudioVolume(
							resourceId,
							volume
						);
					}
				});
			return;
		}
		alteto.support.RewardedVideo.setAudioVolume(
			resourceId,
			volume
		);
	}
	/**
	 * Sets the close icon from a base64 string, passed through without decoding, and reports
	 * success as 1 or 0 through callN_BooleanVoid. Unlike the other methods it takes no resource
	 * id.
	 */
	public static void setupCloseIcon(
		final String closeIconBase64,
		final String callback_completion)
	{
		if (!alteto.bind.Support.isUIThread()) {
			alteto.bind.Support.getUIThreadHandler()
				.post(new Runnable() {
					@Override
					public void run() {
						setupCloseIcon(
							closeIconBase64,
							callback_completion
						);
					}
				});
			return;
		}
		final alteto.bind.Support.HObject callback_completion_HObject = callback_completion == null ? null : new alteto.bind.Support.HObject(callback_completion);
		final alteto.bind.Support.Func1<Boolean, Void> callback_completion_func = callback_completion == null ? null :
			new alteto.bind.Support.Func1<Boolean, Void>() {
				@Override
				public Void run(Boolean success) {
					final int innerFuncArg1 = (success ? 1 : 0);
					alteto.bind.Support.runInNativeThread(new Runnable() {
						@Override
						public void run() {
							callN_BooleanVoid(
								callback_completion_HObject.address,
								innerFuncArg1
							);
						}
					});
					return null;
				}
			};
		alteto.support.RewardedVideo.setupCloseIcon(
			closeIconBase64,
			callback_completion_func
		);
	}
	/**
	 * Shows the resource, after the same UI-thread handoff.
	 */
	public static void show(
		final int resourceId)
	{
		if (!alteto.bind.Support.isUIThread()) {
			alteto.bind.Support.getUIThreadHandler()
				.post(new Runnable() {
					@Override
					public void run() {
						show(
							resourceId
						);
					}
				});
			return;
		}
		alteto.support.RewardedVideo.show(
			resourceId
		);
	}
	/**
	 * Shows the close button of the resource on the UI thread.
	 */
	public static void showCloseButton(
		final int resourceId)
	{
		if (!alteto.bind.Support.isUIThread()) {
			alteto.bind.Support.getUIThreadHandler()
				.post(new Runnable() {
					@Override
					public void run() {
						showCloseButton(
							resourceId
						);
					}
				});
			return;
		}
		alteto.support.RewardedVideo.showCloseButton(
			resourceId
		);
	}
	/**
	 * These are implemented in native code. The first argument is the HObject address that picks
	 * which callback to run, the name lists the value types in order, and booleans are carried as
	 * int.
	 */
	public static native void callN_Void
		(String address)
	;
	public static native void callN_BooleanVoid
		(String address, int p1)
	;
	public static native void callN_StringVoid
		(String address, String p1)
	;
	public static native void callN_StringIntegerVoid
		(String address, String p1, int p2)
	;
	public static native void callN_BooleanBooleanDoubleDoubleVoid
		(String address, int p1, int p2, double p3, double p4)
	;
	public static native void callN_BooleanStringVoid
		(String address, int p1, String p2)
	;
}
