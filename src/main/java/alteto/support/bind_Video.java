/*
 * Forwards native-side video commands to alteto.support.Video on the UI thread: load, play, pause,
 * bitmap render requests, volume and pan, and release. A method called from another thread reposts
 * itself through Support.getUIThreadHandler() and returns at once, so such calls are asynchronous.
 * load and release turn their callback strings into function objects. Each of these converts its
 * arguments to primitives and sends them through the matching callN_* native method via
 * Support.runInNativeThread.
 */
package alteto.support;

class bind_Video {
	/**
	 * Texture width, height, bitmap format and source pass through unchanged; only autoplay is
	 * converted. Each of the four callbacks is optional on its own, and a null string gives a null
	 * function.
	 */
	public static void load(
		final int resourceId,
		final int videoTextureWidth,
		final int videoTextureHeight,
		final int renderBitmapFmt,
		final String source,
		final int autoplay,
		final String callback_onProgress,
		final String callback_onBitmapReady,
		final String callback_onWarning,
		final String callback_onError)
	{
		// When not on the UI thread, this posts a call to itself with the same arguments and
		// returns; the reposted call then passes this check and does the work.
		if (!alteto.bind.Support.isUIThread()) {
			alteto.bind.Support.getUIThreadHandler()
				.post(new Runnable() {
					@Override
					public void run() {
						load(
							resourceId,
							videoTextureWidth,
							videoTextureHeight,
							renderBitmapFmt,
							source,
							autoplay,
							callback_onProgress,
							callback_onBitmapReady,
							callback_onWarning,
							callback_onError
						);
					}
				});
			return;
		}
		// Any nonzero autoplay counts as true, so only 0 gives false.
		final boolean innerArg4 = (autoplay != 0);
		final alteto.bind.Support.HObject callback_onProgress_HObject = callback_onProgress == null ? null : new alteto.bind.Support.HObject(callback_onProgress);
		// The playing and complete flags go out as 1 or 0, and position and duration are unboxed
		// to double.
		final alteto.bind.Support.Func4<Boolean, Boolean, Double, Double, Void> callback_onProgress_func = callback_onProgress == null ? null :
			new alteto.bind.Support.Func4<Boolean, Boolean, Double, Double, Void>() {
				@Override
				public Void run(Boolean playing, Boolean complete, Double position, Double duration) {
					final int innerFuncArg1 = (playing ? 1 : 0);
					final int innerFuncArg2 = (complete ? 1 : 0);
					final double innerFuncArg3 = position;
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
		final alteto.bind.Support.HObject callback_onBitmapReady_HObject = callback_onBitmapReady == null ? null : new alteto.bind.Support.HObject(callback_onBitmapReady);
		// The Integer format, width and height are unboxed to int before the Runnable captures
		// them, so native code receives three plain ints.
		final alteto.bind.Support.Func3<Integer, Integer, Integer, Void> callback_onBitmapReady_func = callback_onBitmapReady == null ? null :
			new alteto.bind.Support.Func3<Integer, Integer, Integer, Void>() {
				@Override
				public Void run(Integer bitmapFmt, Integer bitmapWidth, Integer bitmapHeight) {
					final int innerFuncArg1 = bitmapFmt;
					final int innerFuncArg2 = bitmapWidth;
					final int innerFuncArg3 = bitmapHeight;
					alteto.bind.Support.runInNativeThread(new Runnable() {
						@Override
						public void run() {
							callN_IntegerIntegerIntegerVoid(
								callback_onBitmapReady_HObject.address,
								innerFuncArg1,
								innerFuncArg2,
								innerFuncArg3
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
		// The error kind is unboxed to int alongside the message string.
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
		// The delegate receives the converted autoplay flag and function objects, or null, in the
		// same order as the parameters.
		alteto.support.Video.load(
			resourceId,
			videoTextureWidth,
			videoTextureHeight,
			renderBitmapFmt,
			source,
			innerArg4,
			callback_onProgress_func,
			callback_onBitmapReady_func,
			callback_onWarning_func,
			callback_onError_func
		);
	}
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
		alteto.support.Video.pause(
			resourceId
		);
	}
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
		alteto.support.Video.play(
			resourceId
		);
	}
	/**
	 * Releases the resource. The completion callback reports a released flag as 1 or 0 plus an
	 * error string, in the same shape as destroy in the rewarded-video bridge.
	 */
	public static void release(
		final int resourceId,
		final String callback_completion)
	{
		if (!alteto.bind.Support.isUIThread()) {
			alteto.bind.Support.getUIThreadHandler()
				.post(new Runnable() {
					@Override
					public void run() {
						release(
							resourceId,
							callback_completion
						);
					}
				});
			return;
		}
		final alteto.bind.Support.HObject callback_completion_HObject = callback_completion == null ? null : new alteto.bind.Support.HObject(callback_completion);
		final alteto.bind.Support.Func2<Boolean, String, Void> callback_completion_func = callback_completion == null ? null :
			new alteto.bind.Support.Func2<Boolean, String, Void>() {
				@Override
				public Void run(Boolean released, String error) {
					final int innerFuncArg1 = (released ? 1 : 0);
					final String innerFuncArg2 = error;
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
		alteto.support.Video.release(
			resourceId,
			callback_completion_func
		);
	}
	/**
	 * Forwards a bitmap render request for the resource after the UI-thread handoff.
	 */
	public static void requestBitmapRender(
		final int resourceId)
	{
		if (!alteto.bind.Support.isUIThread()) {
			alteto.bind.Support.getUIThreadHandler()
				.post(new Runnable() {
					@Override
					public void run() {
						requestBitmapRender(
							resourceId
						);
					}
				});
			return;
		}
		alteto.support.Video.requestBitmapRender(
			resourceId
		);
	}
	/**
	 * Volume and pan are forwarded unchanged. The parameter names give 0 to 1 and -1 to +1 as
	 * their ranges, but nothing here clamps them.
	 */
	public static void setAudioVolumeAndPan(
		final int resourceId,
		final double volumeRangeFrom0To1,
		final double panRangeFromMinus1ToPlus1)
	{
		if (!alteto.bind.Support.isUIThread()) {
			alteto.bind.Support.getUIThreadHandler()
				.post(new Runnable() {
					@Override
					public void run() {
						setAudioVolumeAndPan(
							resourceId,
							volumeRangeFrom0To1,
							panRangeFromMinus1ToPlus1
						);
					}
				});
			return;
		}
		alteto.support.Video.setAudioVolumeAndPan(
			resourceId,
			volumeRangeFrom0To1,
			panRangeFromMinus1ToPlus1
		);
	}
	/**
	 * These are implemented in native code. The first argument is the callback's HObject address,
	 * and booleans arrive as int.
	 */
	public static native void callN_BooleanBooleanDoubleDoubleVoid
		(String address, int p1, int p2, double p3, double p4)
	;
	public static native void callN_IntegerIntegerIntegerVoid
		(String address, int p1, int p2, int p3)
	;
	public static native void callN_StringVoid
		(String address, String p1)
	;
	public static native void callN_BooleanStringVoid
		(String address, int p1, String p2)
	;
	public static native void callN_StringIntegerVoid
		(String address, String p1, int p2)
	;
	/**
	 * Holds one untyped value that starts as null; only the enclosing class can construct it.
	 */
	public static class bind_Result {
		Object value = null;

		private bind_Result() {}
	}
}
