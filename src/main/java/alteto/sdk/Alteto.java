/*
 * Exposes a native ad SDK to Java as static methods: most calls go straight to native code, while
 * event delivery runs through an integer-keyed callback registry held on the Java side. Each onX
 * registration stores its handler under a fresh ID from wrapToNativeCallback and passes only that
 * ID to the matching nativeOnX method. A private handleX method later takes a listener ID with the
 * event fields, builds a final-field event object, looks the handler up in the registry and
 * invokes it. The registry fields are shared static state, and dispose drops every entry
 * registered before it ran. bind must come first, because it loads the library behind every native
 * method, and the stringFrom methods map the int constant codes back to their names.
 */
package alteto.sdk;

import android.content.Context;

import alteto.bind.Support;

import java.nio.ByteBuffer;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Every member is static, so SDK state lives in the native library and in the two static registry
 * fields; code uses the class directly rather than through an instance.
 */
@SuppressWarnings("WeakerAccess")
public class Alteto {

    /**
     * Pixel layout codes: 0 is Unknown and the named layouts run 1 to 5, which
     * stringFromTextureFormat maps back to their names.
     */
    public static class TextureFormat {
        public static final int Unknown = 0;
        public static final int Rgb565 = 1;
        public static final int Rgba8888 = 2;
        public static final int Bgra8888 = 3;
        public static final int Argb8888 = 4;
        public static final int Abgr8888 = 5;
    }

    /**
     * Undefined is 0, so an int left at its Java default reads as "Undefined" when passed through
     * stringFromGender.
     */
    public static class Gender {
        public static final int Undefined = 0;
        public static final int Male = 1;
        public static final int Female = 2;
    }

    /**
     * A three-state flag where Undefined is -1, not 0; code that treats any non-zero int as true
     * would read Undefined as Yes, so compare against these constants explicitly.
     */
    public static class OptionalBool {
        public static final int Undefined = -1;
        public static final int Yes = 1;
        public static final int No = 0;
    }

    /**
     * Values rise in order from None at 0 to Verbose at 6, one step per level.
     */
    public static class LogLevel {
        public static final int None = 0;
        public static final int Error = 1;
        public static final int Warning = 2;
        public static final int Success = 3;
        public static final int Info = 4;
        public static final int Debug = 5;
        public static final int Verbose = 6;
    }

    /**
     * The value 4 is not assigned, so stringFromMediaType(4) falls through every check and returns
     * null.
     */
    public static class MediaType {
        public static final int Unknown = 0;
        public static final int Image = 1;
        public static final int Video = 2;
        public static final int Html = 3;
        public static final int Audio = 5;
        public static final int VastVideo = 6;
        public static final int VastAudio = 7;
    }

    /**
     * Axis codes start at 1; 0 is not an axis value here, and stringFromSceneAxis(0) returns null.
     */
    public static class SceneAxis {
        public static final int X = 1;
        public static final int Y = 2;
        public static final int Z = 3;
    }

    /**
     * Fixed-size formats are numbered 1 to 11 and RewardedVideo is set apart at 101; the size in a
     * name such as Banner728x90 is only part of the label, and numeric sizes are obtained through
     * adFormatWidth and adFormatHeight.
     */
    public static class AdFormat {
        public static final int Video4x3 = 1;
        public static final int Video16x9 = 2;
        public static final int Banner300x250 = 3;
        public static final int Banner728x90 = 4;
        public static final int Banner160x600 = 5;
        public static final int Banner300x600 = 6;
        public static final int Banner970x250 = 7;
        public static final int Banner320x50 = 8;
        public static final int Banner320x320 = 9;
        public static final int Audio300x250 = 10;
        public static final int Audio728x90 = 11;
        public static final int RewardedVideo = 101;
    }

    /**
     * Only 1 and 2 are defined; stringFromPlacementLoadingMode returns null for anything else,
     * including 0.
     */
    public static class PlacementLoadingMode {
        public static final int Pool = 1;
        public static final int Standalone = 2;
    }

    /**
     * These codes go in the last argument of setPlacement and come back in
     * SetPlacementEvent.fallbackTextureMode.
     */
    public static class FallbackTextureMode {
        public static final int None = 0;
        public static final int AfterNoAd = 1;
        public static final int RightAway = 2;
    }

    /**
     * None is 0 and PositionDependant is 1; setPlacementAudioVolumeControl takes one of them as a
     * plain int.
     */
    public static class AudioVolumeControl {
        public static final int None = 0;
        public static final int PositionDependant = 1;
    }

    /**
     * Codes 0 to 4 run from None through Playing to FinishedComplete, while every code from -1 to
     * -11 names an outcome other than that normal run, so a sign test separates the two groups;
     * for example NoAd is -8, below zero.
     */
    public static class AudioAdStatus {
        public static final int None = 0;
        public static final int Loading = 1;
        public static final int ReadyToPlay = 2;
        public static final int Playing = 3;
        public static final int FinishedComplete = 4;
        public static final int UnknownError = -1;
        public static final int NetworkError = -2;
        public static final int InvalidData = -3;
        public static final int VolumeTooLowOrMuted = -4;
        public static final int PlayingWithVolumeTooLowOrMuted = -5;
        public static final int AnotherAudioAdActive = -6;
        public static final int MissingAudioPlacement = -7;
        public static final int NoAd = -8;
        public static final int FinishedIncomplete = -9;
        public static final int VolumeUnresolved = -10;
        public static final int Stopped = -11;
    }

    /**
     * Kinds run 1 to 5 with no zero entry, so stringFromResourceKind(0) returns null.
     */
    public static class ResourceKind {
        public static final int Image = 1;
        public static final int Webview = 2;
        public static final int Video = 3;
        public static final int Audio = 4;
        public static final int RewardedVideo = 5;
    }

    /**
     * Failed is the only negative code; the others run 1 to 5, so NoAd (5) is positive even though
     * it reports that no ad arrived.
     */
    public static class AdContentEvent {
        public static final int Failed = -1;
        public static final int Loaded = 1;
        public static final int Visible = 2;
        public static final int Viewable = 3;
        public static final int Clicked = 4;
        public static final int NoAd = 5;
    }

    /**
     * Codes 0 to 4 with 0 as Unknown; stringFromLineItemType maps each back to its name.
     */
    public static class LineItemType {
        public static final int Unknown = 0;
        public static final int Sandbox = 1;
        public static final int Backfill = 2;
        public static final int Direct = 3;
        public static final int Network = 4;
    }

    /**
     * Thread that runs the native thread loop.
     */
    public static class AltetoThread extends Thread {
        /**
         * The thread lives exactly as long as the native loop call; it must be started with
         * start(), since calling run() directly runs the loop on the caller's thread and blocks
         * it.
         */
        @Override
        public void run() {
            nativeThreadLoop();
        }

        /**
         * Its body comes from the library loaded in bind, so starting this thread before bind
         * makes run throw UnsatisfiedLinkError.
         */
        private static native void nativeThreadLoop();
    }

    /**
     * Callback IDs begin at 1; dispose reads this counter to work out the highest ID handed out so
     * far.
     */
    static AtomicInteger sNextNativeCallbackId = new AtomicInteger(1);
    /**
     * Lets native code refer to a Java handler by an int; a ConcurrentHashMap allows registration,
     * lookup and dispose-time removal from different threads without extra locking.
     */
    static ConcurrentHashMap<Integer, Object> sNativeCallbacks = new ConcurrentHashMap<>();

    // Binding

    /**
     * Initialize bindings. Loads the native library and initializes the binding support.
     * @param context Valid Android context.
     */
    public static void bind(Context context) {
        // Must run before any native method of this class is called, because this load is what
        // supplies their implementations.
        System.loadLibrary("alteto");
        // The Support calls run only after the library is loaded, and the context is handed over
        // before Support.init() runs.
        Support.setUseNativeRunnableStack(true);
        Support.setContext(context);
        Support.init();
    }

    /**
     * Disposes the native SDK and drops every callback registered so far.
     */
    public static void dispose() {
        // The highest issued ID is the next ID minus one: after three registrations the counter is
        // 4, so IDs 1 to 3 are dropped; with no registrations it is 0 and nothing is removed, as
        // IDs begin at 1.
        int lastCallbackId = sNextNativeCallbackId.get() - 1;
        // Native teardown runs before the map is cleared, so a handleX call made before
        // nativeDispose returns can still find its handler.
        nativeDispose();
        // A handler registered by another thread after the counter was read gets a higher ID and
        // stays in the map.
        handlePostDispose(lastCallbackId);
    }

    // Removes all callbacks whose ID is not greater than the given one.
    private static void handlePostDispose(int lastCallbackId) {
        // Reads the static field once into a local, so the null check and the loop use the same
        // map.
        ConcurrentHashMap<Integer, Object> callbacks = sNativeCallbacks;
        if (callbacks != null) {
            Iterator<Map.Entry<Integer, Object>> iterator = callbacks.entrySet().iterator();
            while (iterator.hasNext()) {
                // Compares IDs by value, so exactly the range 1 to lastCallbackId is removed;
                // removing through the iterator of a ConcurrentHashMap is allowed and does not
                // throw ConcurrentModificationException.
                if (iterator.next().getKey().intValue() <= lastCallbackId) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * Stores a callback object and returns the ID under which native code refers to it.
     */
    public static int wrapToNativeCallback(Object callback) {
        // getAndIncrement returns the current value and advances it in one atomic step, so two
        // threads registering at once get distinct IDs.
        int callbackId = sNextNativeCallbackId.getAndIncrement();
        // Entries leave this map only through dispose, so a stored handler stays reachable until
        // then.
        sNativeCallbacks.put(callbackId, callback);
        return callbackId;
    }

    /**
     * Returns the callback object stored under the given ID.
     */
    public static Object unwrapFromNativeCallback(int callbackId) {
        // Returns null for an ID never issued or already removed by dispose; a handleX caller
        // given such an ID would then throw NullPointerException when it invokes the handler.
        return sNativeCallbacks.get(callbackId);
    }

    // General

    /**
     * Helper function to convert an ad format to its representing width value.
     * @param adFormat One of Alteto::AdFormat
     */
    public static native int adFormatWidth(int adFormat);

    /**
     * Helper function to convert an ad format to its representing height value.
     * @param adFormat One of Alteto::AdFormat
     */
    public static native int adFormatHeight(int adFormat);

    /**
     * Get current SDK version.
     * @return String containing SDK version.
     */
    public static native String sdkVersion();

    /**
     * Get current SDK commit.
     * @return String containing SDK commit.
     */
    public static native String sdkCommit();

    /**
     * Check if format is supported.
     * @param adFormat One of Alteto::AdFormat
     * @return Returns `true` if specified format is supported.
     */
    public static native boolean adFormatIsValid(int adFormat);

    /**
     * Check if format is a banner format.
     * @param adFormat One of Alteto::AdFormat
     * @return Returns `true` if specified format is supported and is a banner format.
     */
    public static native boolean adFormatIsBanner(int adFormat);

    /**
     * Check if format is a video format.
     * @param adFormat One of Alteto::AdFormat
     * @return Returns `true` if specified format is supported and is a video format.
     */
    public static native boolean adFormatIsVideo(int adFormat);

    /**
     * Check if format is an audio format.
     * @param adFormat One of Alteto::AdFormat
     * @return Returns `true` if specified format is supported and is an audio format.
     */
    public static native boolean adFormatIsAudio(int adFormat);

    /**
     * Generates a new resource ID for internal usage.
     * @return Returns generated resource ID.
     * @internal
     */
    public static native int nextResourceId();

    /**
     * Generates a new request ID for internal usage.
     * @return Returns generated request ID.
     * @internal
     */
    public static native int nextRequestId();

    // General callbacks

    /**
     * Handler for receiving the ready event.
     */
    public interface OnReadyHandler {
        /**
         * Receives the ReadyEvent that handleReady builds from the native arguments.
         */
        void onReady(ReadyEvent event);
    }

    /**
     * The constructor is private, so only Alteto itself creates these; the fields are final and
     * set once.
     */
    public static class ReadyEvent {
        public final String countryCode;
        /**
         * An int rather than a boolean, so it can carry more than two states.
         */
        public final int gdprApplies;
        public final String ip;

        private ReadyEvent(String countryCode, int gdprApplies, String ip) {
            this.countryCode = countryCode;
            this.gdprApplies = gdprApplies;
            this.ip = ip;
        }
    }

    /**
     * Handler for receiving impression information.
     */
    public interface OnImpressionHandler {
        void onImpression(ImpressionEvent event);
    }

    /**
     * netRevenue is a bare double next to a separate currency string, so the amount is only
     * meaningful together with that code.
     */
    public static class ImpressionEvent {
        public final int adContentIndex;
        public final String remoteId;
        public final String gameId;
        public final String countryCode;
        public final String currency;
        public final double netRevenue;
        public final int lineItemType;
        public final String platform;
        public final int adFormat;

        /**
         * Arguments arrive in the same order as handleImpression's parameters after the listener
         * ID.
         */
        private ImpressionEvent(int adContentIndex, String remoteId, String gameId, String countryCode, String currency, double netRevenue, int lineItemType, String platform, int adFormat) {
            this.adContentIndex = adContentIndex;
            this.remoteId = remoteId;
            this.gameId = gameId;
            this.countryCode = countryCode;
            this.currency = currency;
            this.netRevenue = netRevenue;
            this.lineItemType = lineItemType;
            this.platform = platform;
            this.adFormat = adFormat;
        }
    }

    /**
     * Handler for receiving set placement events.
     */
    public interface OnSetPlacementHandler {
        void onSetPlacement(SetPlacementEvent event);
    }

    /**
     * Mirrors setPlacement's seven parameters field for field and in the same order.
     */
    public static class SetPlacementEvent {
        public final int placementIndex;
        public final int adFormat;
        public final int channelNumber;
        public final boolean clickable;
        public final int loadingMode;
        public final String remoteId;
        public final int fallbackTextureMode;

        private SetPlacementEvent(int placementIndex, int adFormat, int channelNumber, boolean clickable, int loadingMode, String remoteId, int fallbackTextureMode) {
            this.placementIndex = placementIndex;
            this.adFormat = adFormat;
            this.channelNumber = channelNumber;
            this.clickable = clickable;
            this.loadingMode = loadingMode;
            this.remoteId = remoteId;
            this.fallbackTextureMode = fallbackTextureMode;
        }
    }

    /**
     * Handler for receiving removal of placement events.
     */
    public interface OnRemovePlacementHandler {
        void onRemovePlacement(RemovePlacementEvent event);
    }

    /**
     * Holds only the placement index, the same int that setPlacement and removePlacement take.
     */
    public static class RemovePlacementEvent {
        public final int placementIndex;

        private RemovePlacementEvent(int placementIndex) {
            this.placementIndex = placementIndex;
        }
    }

    /**
     * Handler for receiving updates for displaying placements.
     */
    public interface OnUpdatePlacementDisplayHandler {
        void onUpdatePlacementDisplay(UpdatePlacementDisplayEvent event);
    }

    /**
     * Pairs a placement index with a resourceId and a showFallbackTexture flag in one event.
     */
    public static class UpdatePlacementDisplayEvent {
        public final int placementIndex;
        public final boolean showFallbackTexture;
        public final int resourceId;

        private UpdatePlacementDisplayEvent(int placementIndex, boolean showFallbackTexture, int resourceId) {
            this.placementIndex = placementIndex;
            this.showFallbackTexture = showFallbackTexture;
            this.resourceId = resourceId;
        }
    }

    /**
     * Handler for receiving creation of new ad content events.
     */
    public interface OnCreateAdContentHandler {
        void onCreateAdContent(CreateAdContentEvent event);
    }

    /**
     * Carries just the index of the ad content that was created.
     */
    public static class CreateAdContentEvent {
        public final int adContentIndex;

        private CreateAdContentEvent(int adContentIndex) {
            this.adContentIndex = adContentIndex;
        }
    }

    /**
     * Handler for receiving the placements of an ad content.
     */
    public interface OnAdContentPlacementsHandler {
        void onAdContentPlacements(AdContentPlacementsEvent event);
    }

    /**
     * placementIndexes is stored as the array reference handleAdContentPlacements receives, with
     * no copy, so a handler writing into it changes this event's contents.
     */
    public static class AdContentPlacementsEvent {
        public final int adContentIndex;
        public final int[] placementIndexes;
        public final int adFormat;

        private AdContentPlacementsEvent(int adContentIndex, int[] placementIndexes, int adFormat) {
            this.adContentIndex = adContentIndex;
            this.placementIndexes = placementIndexes;
            this.adFormat = adFormat;
        }
    }

    /**
     * Handler for receiving ad content events.
     */
    public interface OnAdContentEventHandler {
        void onAdContentEvent(AdContentEventEvent event);
    }

    /**
     * The event field is a plain int; stringFromAdContentEvent gives its name, e.g. 4 becomes
     * "Clicked" and -1 becomes "Failed".
     */
    public static class AdContentEventEvent {
        public final int adContentIndex;
        public final int event;
        public final int adFormat;

        private AdContentEventEvent(int adContentIndex, int event, int adFormat) {
            this.adContentIndex = adContentIndex;
            this.event = event;
            this.adFormat = adFormat;
        }
    }

    /**
     * Handler for receiving removal of ad content events.
     */
    public interface OnRemoveAdContentHandler {
        void onRemoveAdContent(RemoveAdContentEvent event);
    }

    /**
     * Carries just the index of the ad content being removed.
     */
    public static class RemoveAdContentEvent {
        public final int adContentIndex;

        private RemoveAdContentEvent(int adContentIndex) {
            this.adContentIndex = adContentIndex;
        }
    }

    /**
     * Handler for receiving pause state events.
     */
    public interface OnPauseHandler {
        void onPause(PauseEvent event);
    }

    /**
     * A single flag, built by handlePause from the boolean it receives.
     */
    public static class PauseEvent {
        public final boolean pause;

        private PauseEvent(boolean pause) {
            this.pause = pause;
        }
    }

    // Logging

    /**
     * Retrieves visibility data and logs this data as info message.
     */
    public static native void logCurrentVisibility();

    // Placements

    /**
     * Publicly add new placement to the client.
     * @param placementIndex ID of new placements.
     * @param adFormat Placement ad format ID. Can be any constant from Alteto::AdFormat.
     * @param channelNumber Channel number to fill specified placement.
     * @param clickable Specify if placement should be clickable.
     * @param loadingMode Placement loading technique to use. Can be any constant from Alteto::PlacementLoadingMode.
     * @param remoteId Additional user provided data.
     * @param fallbackTextureMode Placement texture mode to use. Can be any value from Alteto::FallbackTextureMode.
     */
    public static native void setPlacement(int placementIndex, int adFormat, int channelNumber, boolean clickable, int loadingMode, String remoteId, int fallbackTextureMode);

    /**
     * Publicly set placement 3D position in world coordinates.
     * Values are dependent of currently used coordinate system. Use Alteto::setCoordinateSystem() method to adjust the coordinate system.
     * @param placementIndex ID of an existing placement.
     * @param x Placement's postion value on X axis.
     * @param y Placement's postion value on Y axis.
     * @param z Placement's postion value on Z axis.
     */
    public static native void setPlacementPosition(int placementIndex, double x, double y, double z);

    /**
     * Change the visibility values of a placement.
     * @param placementIndex ID of an existing placement.
     */
    public static native void setPlacementVisibility(int placementIndex, double minDistance, double maxDistance, double visibilityThreshold);

    /**
     * Takes no placement index, so the setting is not tied to one placement.
     */
    public static native void setPlacementDebugOverlayEnabled(boolean enabled);

    /**
     * Takes a placement index and two doubles for the interaction point; the void return gives no
     * report of whether it was handled.
     */
    public static native void emitPlacementInteract(int placementIndex, double x, double y);

    /**
     * Registers an event handler for receiving set placement events.
     * @param handler Handler used to receive these events.
     */
    public static int onSetPlacement(OnSetPlacementHandler handler) {
        // Stores the handler first and passes only its int ID to native code; the returned int
        // comes from nativeOnSetPlacement and is not that callback ID.
        return nativeOnSetPlacement(wrapToNativeCallback(handler));
    }

    /**
     * Takes the callback ID, not the handler object.
     */
    private static native int nativeOnSetPlacement(int listener);

    /**
     * Builds the event before the lookup, then casts the stored object; an ID stored with a
     * different handler type makes the cast throw ClassCastException.
     */
    private static void handleSetPlacement(int listener, int placementIndex, int adFormat, int channelNumber, boolean clickable, int loadingMode, String remoteId, int fallbackTextureMode) {
        SetPlacementEvent e = new SetPlacementEvent(placementIndex, adFormat, channelNumber, clickable, loadingMode, remoteId, fallbackTextureMode);
        OnSetPlacementHandler handler = (OnSetPlacementHandler)unwrapFromNativeCallback(listener);
        handler.onSetPlacement(e);
    }

    /**
     * Registers an event handler for receiving impression events.
     * @param handler Handler used to receive impression events.
     */
    public static int onImpression(OnImpressionHandler handler) {
        // Same two steps as onSetPlacement: wrap the handler into an ID, then register that ID
        // natively.
        return nativeOnImpression(wrapToNativeCallback(handler));
    }

    /**
     * Receives the ID that OnImpressionHandler was stored under.
     */
    private static native int nativeOnImpression(int listener);

    /**
     * Copies all nine value arguments into an ImpressionEvent in parameter order, then dispatches
     * to the handler stored under listener.
     */
    private static void handleImpression(int listener, int adContentIndex, String remoteId, String gameId, String countryCode, String currency, double netRevenue, int lineItemType, String platform, int adFormat) {
        ImpressionEvent e = new ImpressionEvent(adContentIndex, remoteId, gameId, countryCode, currency, netRevenue, lineItemType, platform, adFormat);
        OnImpressionHandler handler = (OnImpressionHandler)unwrapFromNativeCallback(listener);
        handler.onImpression(e);
    }

    /**
     * Registers an event handler for receiving removal of placement events.
     * @param handler Handler used to receive these events.
     */
    public static int onRemovePlacement(OnRemovePlacementHandler handler) {
        // Registers removal handlers the same way: the handler is kept in the map and only its ID
        // crosses to native code.
        return nativeOnRemovePlacement(wrapToNativeCallback(handler));
    }

    /**
     * Takes the callback ID produced by wrapToNativeCallback in onRemovePlacement.
     */
    private static native int nativeOnRemovePlacement(int listener);

    /**
     * Wraps the single placement index into an event and hands it to the handler stored under
     * listener.
     */
    private static void handleRemovePlacement(int listener, int placementIndex) {
        RemovePlacementEvent e = new RemovePlacementEvent(placementIndex);
        OnRemovePlacementHandler handler = (OnRemovePlacementHandler)unwrapFromNativeCallback(listener);
        handler.onRemovePlacement(e);
    }

    /**
     * Registers an event handler for receiving updates for displaying placements.
     * @param handler Handler used to receive these events.
     */
    public static int onUpdatePlacementDisplay(OnUpdatePlacementDisplayHandler handler) {
        // Registers display-update handlers; the handler stays in the map until dispose.
        return nativeOnUpdatePlacementDisplay(wrapToNativeCallback(handler));
    }

    /**
     * Takes the callback ID for an OnUpdatePlacementDisplayHandler.
     */
    private static native int nativeOnUpdatePlacementDisplay(int listener);

    /**
     * Builds the event from the placement index, fallback flag and resource ID, then dispatches to
     * the stored handler.
     */
    private static void handleUpdatePlacementDisplay(int listener, int placementIndex, boolean showFallbackTexture, int resourceId) {
        UpdatePlacementDisplayEvent e = new UpdatePlacementDisplayEvent(placementIndex, showFallbackTexture, resourceId);
        OnUpdatePlacementDisplayHandler handler = (OnUpdatePlacementDisplayHandler)unwrapFromNativeCallback(listener);
        handler.onUpdatePlacementDisplay(e);
    }

    /**
     * Publicly remove a placement by its ID.
     * @param placementIndex Placement ID to be removed.
     */
    public static native void removePlacement(int placementIndex);

    // Bitmap

    /**
     * Registers an event handler for receiving bitmap ready events.
     * @param handler Handler used to receive these events.
     */
    public static int onBitmapReady(OnBitmapReadyHandler handler) {
        // Registers bitmap-ready handlers through the same wrap-then-register steps.
        return nativeOnBitmapReady(wrapToNativeCallback(handler));
    }

    /**
     * Takes the callback ID for an OnBitmapReadyHandler.
     */
    private static native int nativeOnBitmapReady(int listener);

    /**
     * Passes all six values through unchanged into BitmapReadyEvent, so width and height are not
     * checked here.
     */
    private static void handleBitmapReady(int listener, int resourceId, int kind, int format, int width, int height, int fps) {
        BitmapReadyEvent e = new BitmapReadyEvent(resourceId, kind, format, width, height, fps);
        OnBitmapReadyHandler handler = (OnBitmapReadyHandler)unwrapFromNativeCallback(listener);
        handler.onBitmapReady(e);
    }

    /**
     * Retreives stored bitmap resource data.
     * @param resourceId ID of an existing, created by SDK, bitmap resource.
     * @param buffer Retreived buffer containing bitmap image data or bitmap payload
     * @return Returns `true` if operation was successeful and buffer contains retreived bitmap data.
     */
    public static native boolean fetchBitmapBuffer(int resourceId, ByteBuffer buffer);

    // Declare callbacks

    public static int onAdContentEvent(OnAdContentEventHandler handler) {
        // Each registration below repeats onSetPlacement's steps: store the handler under a new
        // ID, pass the ID to the matching native method and return that method's int.
        return nativeOnAdContentEvent(wrapToNativeCallback(handler));
    }

    /**
     * Handlers stored here are reached through handleAdContentPlacements.
     */
    public static int onAdContentPlacements(OnAdContentPlacementsHandler handler) {
        return nativeOnAdContentPlacements(wrapToNativeCallback(handler));
    }

    /**
     * Handlers stored here are reached through handleCreateAdContent.
     */
    public static int onCreateAdContent(OnCreateAdContentHandler handler) {
        return nativeOnCreateAdContent(wrapToNativeCallback(handler));
    }

    /**
     * Handlers stored here receive DebugOverlayStateEvent through handleDebugOverlayState.
     */
    public static int onDebugOverlayState(OnDebugOverlayStateHandler handler) {
        return nativeOnDebugOverlayState(wrapToNativeCallback(handler));
    }

    /**
     * Handlers stored here are reached through handlePause.
     */
    public static int onPause(OnPauseHandler handler) {
        return nativeOnPause(wrapToNativeCallback(handler));
    }

    /**
     * Handlers stored here receive ReadyEvent through handleReady.
     */
    public static int onReady(OnReadyHandler handler) {
        return nativeOnReady(wrapToNativeCallback(handler));
    }

    /**
     * Handlers stored here are reached through handleRemoveAdContent.
     */
    public static int onRemoveAdContent(OnRemoveAdContentHandler handler) {
        return nativeOnRemoveAdContent(wrapToNativeCallback(handler));
    }

    /**
     * Handlers stored here receive AudioAdStatusEvent through handleAudioAdStatus.
     */
    public static int onAudioAdStatus(OnAudioAdStatusHandler handler) {
        return nativeOnAudioAdStatus(wrapToNativeCallback(handler));
    }

    /**
     * Handlers stored here receive AudioAdProgressEvent through handleAudioAdProgress.
     */
    public static int onAudioAdProgress(OnAudioAdProgressHandler handler) {
        return nativeOnAudioAdProgress(wrapToNativeCallback(handler));
    }

    /**
     * Handlers stored here are reached through handleResourceInit.
     */
    public static int onResourceInit(OnResourceInitHandler handler) {
        return nativeOnResourceInit(wrapToNativeCallback(handler));
    }

    /**
     * Handlers stored here are reached through handleResourceRelease.
     */
    public static int onResourceRelease(OnResourceReleaseHandler handler) {
        return nativeOnResourceRelease(wrapToNativeCallback(handler));
    }

    /**
     * Handlers stored here are reached through handleDelegatedTextureReady.
     */
    public static int onDelegatedTextureReady(OnDelegatedTextureReadyHandler handler) {
        return nativeOnDelegatedTextureReady(wrapToNativeCallback(handler));
    }

    // private declarations

    private static native int nativeOnAdContentEvent(int listener);
    /**
     * Like the line above, each of these natives takes the callback ID produced by
     * wrapToNativeCallback in its public onX method.
     */
    private static native int nativeOnAdContentPlacements(int listener);
    private static native int nativeOnCreateAdContent(int listener);
    private static native int nativeOnDebugOverlayState(int listener);
    private static native int nativeOnPause(int listener);
    private static native int nativeOnReady(int listener);
    private static native int nativeOnRemoveAdContent(int listener);
    private static native int nativeOnAudioAdStatus(int listener);
    private static native int nativeOnAudioAdProgress(int listener);
    private static native int nativeOnResourceInit(int listener);
    private static native int nativeOnResourceRelease(int listener);
    private static native int nativeOnDelegatedTextureReady(int listener);

    // Video

    public static native void setVideoMasterVolume(double master);

    /**
     * Sits beside the master volume setter but is keyed by resourceId; neither volume double is
     * range-checked on the Java side.
     */
    public static native void setVideoVolume(int resourceId, double volume);

    // General

    public static native void refreshStaticAds();

    /**
     * Two display toggles and a format string, passed to native code unchanged.
     */
    public static native void setLogFormat(boolean showTimeStamp, boolean showThreadId, String format);

    /**
     * Identity and engine strings are plain setters with no Java-side validation.
     */
    public static native void setBundleId(String bundleId);

    public static native void setEngineName(String engineName);

    public static native void setEngineVersion(String engineVersion);

    /**
     * The delay is a double passed through as given.
     */
    public static native void setEventsSimulatedDelay(double delay);

    /**
     * LogLevel defines 0 to 6, and nothing on the Java side rejects other values.
     */
    public static native void setLogLevel(int level);

    /**
     * Both limits are plain ints with no Java-side bounds check.
     */
    public static native void setMaxActiveAdContents(int activeAdContents);

    public static native void setMaxConcurrentAdRequests(int concurrentAdRequests);

    /**
     * Sets one media type per call, so enabling several needs one call each, using MediaType
     * codes.
     */
    public static native void setSupportedMediaType(int mediaType, boolean enabled);

    /**
     * Takes one int format code, as defined in TextureFormat.
     */
    public static native void setTextureFormat(int textureFormat);

    /**
     * Age is a plain int with no range check here.
     */
    public static native void setUserAge(int age);

    /**
     * Gender codes are 0 to 2 in Gender.
     */
    public static native void setUserGender(int gender);

    public static native void setUserId(String userId);

    public static native void setAdsLoadingEnabled(boolean adsLoadingEnabled);

    /**
     * Takes an int, the same type as ReadyEvent.gdprApplies.
     */
    public static native void setGdprApplies(int gdprApplies);

    /**
     * The acceptance value is an int, not a boolean.
     */
    public static native void setGdprConsent(int userAcceptance);

    /**
     * The consent string is passed through unchanged.
     */
    public static native void setGdprConsentString(String consentString);

    /**
     * These flags are plain booleans passed straight through.
     */
    public static native void setCoppa(boolean coppa);

    public static native void setForceSandbox(boolean forceSandbox);

    /**
     * The game ID string is passed through unchanged.
     */
    public static native void setGameId(String gameId);

    public static native void setAllowConsentDialog(boolean allowConsentDialog);

    // Audio

    public static native void requestAudioAd(int requestId, boolean firstFlag, boolean secondFlag, boolean thirdFlag);

    /**
     * Takes no request or resource ID, unlike requestAudioAd and setAudioMute.
     */
    public static native void stopAudioAd();

    /**
     * Mute is set per resourceId rather than globally.
     */
    public static native void setAudioMute(int resourceId, boolean mute);

    /**
     * Takes an AudioVolumeControl code for one placement index.
     */
    public static native void setPlacementAudioVolumeControl(int placementIndex, int audioVolumeControl);

    /**
     * A global minimum and maximum distance, both doubles, with no check here that min is below
     * max.
     */
    public static native void setPositionDependantAudioVolumeDistance(double minDistance, double maxDistance);

    // Declare enums

    public static String stringFromAdContentEvent(int e) {
        // Each stringFrom method tests the code against its constants one by one and returns null
        // when none match, so callers must handle null; e.g. stringFromAdContentEvent(0) returns
        // null because 0 is no event code.
        if (e == AdContentEvent.Failed) {
            return "Failed";
        }
        if (e == AdContentEvent.Loaded) {
            return "Loaded";
        }
        if (e == AdContentEvent.Visible) {
            return "Visible";
        }
        if (e == AdContentEvent.Viewable) {
            return "Viewable";
        }
        if (e == AdContentEvent.Clicked) {
            return "Clicked";
        }
        if (e == AdContentEvent.NoAd) {
            return "NoAd";
        }
        return null;
    }

    /**
     * Checks Undefined, Male and Female in turn; 3 or -1 reach the final null.
     */
    public static String stringFromGender(int e) {
        if (e == Gender.Undefined) {
            return "Undefined";
        }
        if (e == Gender.Male) {
            return "Male";
        }
        if (e == Gender.Female) {
            return "Female";
        }
        return null;
    }

    /**
     * Maps 1 to 5 to names; 0 and 6 return null.
     */
    public static String stringFromResourceKind(int e) {
        if (e == ResourceKind.Image) {
            return "Image";
        }
        if (e == ResourceKind.Webview) {
            return "Webview";
        }
        if (e == ResourceKind.Video) {
            return "Video";
        }
        if (e == ResourceKind.Audio) {
            return "Audio";
        }
        if (e == ResourceKind.RewardedVideo) {
            return "RewardedVideo";
        }
        return null;
    }

    /**
     * Maps 0 to 5; stringFromTextureFormat(0) gives "Unknown" rather than null.
     */
    public static String stringFromTextureFormat(int e) {
        if (e == TextureFormat.Unknown) {
            return "Unknown";
        }
        if (e == TextureFormat.Rgb565) {
            return "Rgb565";
        }
        if (e == TextureFormat.Rgba8888) {
            return "Rgba8888";
        }
        if (e == TextureFormat.Bgra8888) {
            return "Bgra8888";
        }
        if (e == TextureFormat.Argb8888) {
            return "Argb8888";
        }
        if (e == TextureFormat.Abgr8888) {
            return "Abgr8888";
        }
        return null;
    }

    /**
     * Maps 0 to 4; 0 gives "Unknown" and 5 returns null.
     */
    public static String stringFromLineItemType(int e) {
        if (e == LineItemType.Unknown) {
            return "Unknown";
        }
        if (e == LineItemType.Sandbox) {
            return "Sandbox";
        }
        if (e == LineItemType.Backfill) {
            return "Backfill";
        }
        if (e == LineItemType.Direct) {
            return "Direct";
        }
        if (e == LineItemType.Network) {
            return "Network";
        }
        return null;
    }

    /**
     * Sixteen checks, the five non-negative codes first and then -1 down to -11; e.g. -6 fails the
     * first ten and matches the eleventh, returning "AnotherAudioAdActive".
     */
    public static String stringFromAudioAdStatus(int e) {
        if (e == AudioAdStatus.None) {
            return "None";
        }
        if (e == AudioAdStatus.Loading) {
            return "Loading";
        }
        if (e == AudioAdStatus.ReadyToPlay) {
            return "ReadyToPlay";
        }
        if (e == AudioAdStatus.Playing) {
            return "Playing";
        }
        if (e == AudioAdStatus.FinishedComplete) {
            return "FinishedComplete";
        }
        if (e == AudioAdStatus.UnknownError) {
            return "UnknownError";
        }
        if (e == AudioAdStatus.NetworkError) {
            return "NetworkError";
        }
        if (e == AudioAdStatus.InvalidData) {
            return "InvalidData";
        }
        if (e == AudioAdStatus.VolumeTooLowOrMuted) {
            return "VolumeTooLowOrMuted";
        }
        if (e == AudioAdStatus.PlayingWithVolumeTooLowOrMuted) {
            return "PlayingWithVolumeTooLowOrMuted";
        }
        if (e == AudioAdStatus.AnotherAudioAdActive) {
            return "AnotherAudioAdActive";
        }
        if (e == AudioAdStatus.MissingAudioPlacement) {
            return "MissingAudioPlacement";
        }
        if (e == AudioAdStatus.NoAd) {
            return "NoAd";
        }
        if (e == AudioAdStatus.FinishedIncomplete) {
            return "FinishedIncomplete";
        }
        if (e == AudioAdStatus.VolumeUnresolved) {
            return "VolumeUnresolved";
        }
        if (e == AudioAdStatus.Stopped) {
            return "Stopped";
        }
        return null;
    }

    /**
     * Only 1 and 2 produce names.
     */
    public static String stringFromPlacementLoadingMode(int e) {
        if (e == PlacementLoadingMode.Pool) {
            return "Pool";
        }
        if (e == PlacementLoadingMode.Standalone) {
            return "Standalone";
        }
        return null;
    }

    /**
     * Only 0 and 1 produce names.
     */
    public static String stringFromAudioVolumeControl(int e) {
        if (e == AudioVolumeControl.None) {
            return "None";
        }
        if (e == AudioVolumeControl.PositionDependant) {
            return "PositionDependant";
        }
        return null;
    }

    /**
     * Maps 0 to 2; 0 gives "None", not null.
     */
    public static String stringFromFallbackTextureMode(int e) {
        if (e == FallbackTextureMode.None) {
            return "None";
        }
        if (e == FallbackTextureMode.AfterNoAd) {
            return "AfterNoAd";
        }
        if (e == FallbackTextureMode.RightAway) {
            return "RightAway";
        }
        return null;
    }

    /**
     * Skips the unassigned 4, so 3 gives "Html", 4 gives null and 5 gives "Audio".
     */
    public static String stringFromMediaType(int e) {
        if (e == MediaType.Unknown) {
            return "Unknown";
        }
        if (e == MediaType.Image) {
            return "Image";
        }
        if (e == MediaType.Video) {
            return "Video";
        }
        if (e == MediaType.Html) {
            return "Html";
        }
        if (e == MediaType.Audio) {
            return "Audio";
        }
        if (e == MediaType.VastVideo) {
            return "VastVideo";
        }
        if (e == MediaType.VastAudio) {
            return "VastAudio";
        }
        return null;
    }

    /**
     * Maps 0 to 6 in rising order; 7 returns null.
     */
    public static String stringFromLogLevel(int e) {
        if (e == LogLevel.None) {
            return "None";
        }
        if (e == LogLevel.Error) {
            return "Error";
        }
        if (e == LogLevel.Warning) {
            return "Warning";
        }
        if (e == LogLevel.Success) {
            return "Success";
        }
        if (e == LogLevel.Info) {
            return "Info";
        }
        if (e == LogLevel.Debug) {
            return "Debug";
        }
        if (e == LogLevel.Verbose) {
            return "Verbose";
        }
        return null;
    }

    /**
     * -1 gives "Undefined", 1 gives "Yes" and 0 gives "No"; any other value returns null.
     */
    public static String stringFromOptionalBool(int e) {
        if (e == OptionalBool.Undefined) {
            return "Undefined";
        }
        if (e == OptionalBool.Yes) {
            return "Yes";
        }
        if (e == OptionalBool.No) {
            return "No";
        }
        return null;
    }

    /**
     * 1 to 3 map to "X", "Y" and "Z"; 0 returns null.
     */
    public static String stringFromSceneAxis(int e) {
        if (e == SceneAxis.X) {
            return "X";
        }
        if (e == SceneAxis.Y) {
            return "Y";
        }
        if (e == SceneAxis.Z) {
            return "Z";
        }
        return null;
    }

    /**
     * 1 to 11 and 101 produce names; 12 through 100 all return null.
     */
    public static String stringFromAdFormat(int e) {
        if (e == AdFormat.Video4x3) {
            return "Video4x3";
        }
        if (e == AdFormat.Video16x9) {
            return "Video16x9";
        }
        if (e == AdFormat.Banner300x250) {
            return "Banner300x250";
        }
        if (e == AdFormat.Banner728x90) {
            return "Banner728x90";
        }
        if (e == AdFormat.Banner160x600) {
            return "Banner160x600";
        }
        if (e == AdFormat.Banner300x600) {
            return "Banner300x600";
        }
        if (e == AdFormat.Banner970x250) {
            return "Banner970x250";
        }
        if (e == AdFormat.Banner320x50) {
            return "Banner320x50";
        }
        if (e == AdFormat.Banner320x320) {
            return "Banner320x320";
        }
        if (e == AdFormat.Audio300x250) {
            return "Audio300x250";
        }
        if (e == AdFormat.Audio728x90) {
            return "Audio728x90";
        }
        if (e == AdFormat.RewardedVideo) {
            return "RewardedVideo";
        }
        return null;
    }

    /**
     * Carries two resource IDs together with a progress double and a skippable flag, in the order
     * handleAudioAdProgress receives them.
     */
    public static class AudioAdProgressEvent {
        public final int resourceId;
        public final int companionResourceId;
        public final double progress;
        public final boolean skippable;

        private AudioAdProgressEvent(int resourceId, int companionResourceId, double progress, boolean skippable) {
            this.resourceId = resourceId;
            this.companionResourceId = companionResourceId;
            this.progress = progress;
            this.skippable = skippable;
        }
    }

    /**
     * status holds an int that stringFromAudioAdStatus names, e.g. -2 becomes "NetworkError".
     */
    public static class AudioAdStatusEvent {
        public final int requestId;
        public final int status;

        private AudioAdStatusEvent(int requestId, int status) {
            this.requestId = requestId;
            this.status = status;
        }
    }

    /**
     * Builds the event from the content index, event code and format, then dispatches to the
     * handler stored under listener.
     */
    private static void handleAdContentEvent(int listener, int adContentIndex, int event, int adFormat) {
        AdContentEventEvent e = new AdContentEventEvent(adContentIndex, event, adFormat);
        OnAdContentEventHandler handler = (OnAdContentEventHandler)unwrapFromNativeCallback(listener);
        handler.onAdContentEvent(e);
    }

    /**
     * Passes the placementIndexes array straight into the event, so the handler sees the same
     * array object.
     */
    private static void handleAdContentPlacements(int listener, int adContentIndex, int[] placementIndexes, int adFormat) {
        AdContentPlacementsEvent e = new AdContentPlacementsEvent(adContentIndex, placementIndexes, adFormat);
        OnAdContentPlacementsHandler handler = (OnAdContentPlacementsHandler)unwrapFromNativeCallback(listener);
        handler.onAdContentPlacements(e);
    }

    /**
     * Wraps the content index and dispatches; an ID removed by dispose yields a null handler here.
     */
    private static void handleCreateAdContent(int listener, int adContentIndex) {
        CreateAdContentEvent e = new CreateAdContentEvent(adContentIndex);
        OnCreateAdContentHandler handler = (OnCreateAdContentHandler)unwrapFromNativeCallback(listener);
        handler.onCreateAdContent(e);
    }

    /**
     * Wraps the pause flag and dispatches to the stored OnPauseHandler.
     */
    private static void handlePause(int listener, boolean pause) {
        PauseEvent e = new PauseEvent(pause);
        OnPauseHandler handler = (OnPauseHandler)unwrapFromNativeCallback(listener);
        handler.onPause(e);
    }

    /**
     * The snake_case parameters feed the camelCase fields in the same order: country code, GDPR
     * value, IP.
     */
    private static void handleReady(int listener, String country_code, int gdpr_applies, String ip) {
        ReadyEvent e = new ReadyEvent(country_code, gdpr_applies, ip);
        OnReadyHandler handler = (OnReadyHandler)unwrapFromNativeCallback(listener);
        handler.onReady(e);
    }

    /**
     * Wraps the content index and dispatches to the stored OnRemoveAdContentHandler.
     */
    private static void handleRemoveAdContent(int listener, int adContentIndex) {
        RemoveAdContentEvent e = new RemoveAdContentEvent(adContentIndex);
        OnRemoveAdContentHandler handler = (OnRemoveAdContentHandler)unwrapFromNativeCallback(listener);
        handler.onRemoveAdContent(e);
    }

    /**
     * Builds the status event and dispatches; the cast fails if the ID was stored with another
     * handler type.
     */
    private static void handleAudioAdStatus(int listener, int requestId, int status) {
        AudioAdStatusEvent e = new AudioAdStatusEvent(requestId, status);
        OnAudioAdStatusHandler handler = (OnAudioAdStatusHandler)unwrapFromNativeCallback(listener);
        handler.onAudioAdStatus(e);
    }

    /**
     * Copies the four progress values into the event in parameter order, then dispatches.
     */
    private static void handleAudioAdProgress(int listener, int resourceId, int companionResourceId, double progress, boolean skippable) {
        AudioAdProgressEvent e = new AudioAdProgressEvent(resourceId, companionResourceId, progress, skippable);
        OnAudioAdProgressHandler handler = (OnAudioAdProgressHandler)unwrapFromNativeCallback(listener);
        handler.onAudioAdProgress(e);
    }

    /**
     * Receives ResourceInitEvent through handleResourceInit.
     */
    public interface OnResourceInitHandler {
        void onResourceInit(ResourceInitEvent event);
    }

    /**
     * Pairs a resourceId with a kind int, which stringFromResourceKind can name.
     */
    public static class ResourceInitEvent {
        public final int resourceId;
        public final int kind;

        private ResourceInitEvent(int resourceId, int kind) {
            this.resourceId = resourceId;
            this.kind = kind;
        }
    }

    /**
     * Builds the event from resource ID and kind, then calls the stored handler.
     */
    private static void handleResourceInit(int listener, int resourceId, int kind) {
        ResourceInitEvent e = new ResourceInitEvent(resourceId, kind);
        OnResourceInitHandler handler = (OnResourceInitHandler)unwrapFromNativeCallback(listener);
        handler.onResourceInit(e);
    }

    /**
     * Receives ResourceReleaseEvent through handleResourceRelease.
     */
    public interface OnResourceReleaseHandler {
        void onResourceRelease(ResourceReleaseEvent event);
    }

    /**
     * Same two fields as ResourceInitEvent, kept as a separate type so init and release handlers
     * differ.
     */
    public static class ResourceReleaseEvent {
        public final int resourceId;
        public final int kind;

        private ResourceReleaseEvent(int resourceId, int kind) {
            this.resourceId = resourceId;
            this.kind = kind;
        }
    }

    /**
     * Mirrors handleResourceInit but dispatches to an OnResourceReleaseHandler.
     */
    private static void handleResourceRelease(int listener, int resourceId, int kind) {
        ResourceReleaseEvent e = new ResourceReleaseEvent(resourceId, kind);
        OnResourceReleaseHandler handler = (OnResourceReleaseHandler)unwrapFromNativeCallback(listener);
        handler.onResourceRelease(e);
    }

    /**
     * Receives BitmapReadyEvent through handleBitmapReady.
     */
    public interface OnBitmapReadyHandler {
        void onBitmapReady(BitmapReadyEvent event);
    }

    /**
     * Adds format, size and fps to the resource ID and kind; all are plain ints set once.
     */
    public static class BitmapReadyEvent {
        public final int resourceId;
        public final int kind;
        public final int format;
        public final int width;
        public final int height;
        public final int fps;

        private BitmapReadyEvent(int resourceId, int kind, int format, int width, int height, int fps) {
            this.resourceId = resourceId;
            this.kind = kind;
            this.format = format;
            this.width = width;
            this.height = height;
            this.fps = fps;
        }
    }

    /**
     * Copies five values into DelegatedTextureReadyEvent in parameter order, then dispatches.
     */
    private static void handleDelegatedTextureReady(int listener, int resourceId, int kind, int width, int height, boolean transientOnReload) {
        DelegatedTextureReadyEvent e = new DelegatedTextureReadyEvent(resourceId, kind, width, height, transientOnReload);
        OnDelegatedTextureReadyHandler handler = (OnDelegatedTextureReadyHandler)unwrapFromNativeCallback(listener);
        handler.onDelegatedTextureReady(e);
    }

    /**
     * Receives DebugOverlayStateEvent through handleDebugOverlayState.
     */
    public interface OnDebugOverlayStateHandler {
        void onDebugOverlayState(DebugOverlayStateEvent event);
    }

    /**
     * Groups a resourceId with tier and failFlags ints.
     */
    public static class DebugOverlayStateEvent {
        public final int resourceId;
        public final int tier;
        public final int failFlags;

        private DebugOverlayStateEvent(int resourceId, int tier, int failFlags) {
            this.resourceId = resourceId;
            this.tier = tier;
            this.failFlags = failFlags;
        }
    }

    /**
     * Builds the overlay state event and calls the stored handler.
     */
    private static void handleDebugOverlayState(int listener, int resourceId, int tier, int failFlags) {
        DebugOverlayStateEvent e = new DebugOverlayStateEvent(resourceId, tier, failFlags);
        OnDebugOverlayStateHandler handler = (OnDebugOverlayStateHandler)unwrapFromNativeCallback(listener);
        handler.onDebugOverlayState(e);
    }

    /**
     * Receives DelegatedTextureReadyEvent through handleDelegatedTextureReady.
     */
    public interface OnDelegatedTextureReadyHandler {
        void onDelegatedTextureReady(DelegatedTextureReadyEvent event);
    }

    /**
     * Like BitmapReadyEvent but with no format or fps, and with an extra transientOnReload flag.
     */
    public static class DelegatedTextureReadyEvent {
        public final int resourceId;
        public final int kind;
        public final int width;
        public final int height;
        public final boolean transientOnReload;

        private DelegatedTextureReadyEvent(int resourceId, int kind, int width, int height, boolean transientOnReload) {
            this.resourceId = resourceId;
            this.kind = kind;
            this.width = width;
            this.height = height;
            this.transientOnReload = transientOnReload;
        }
    }

    /**
     * Receives AudioAdStatusEvent through handleAudioAdStatus.
     */
    public interface OnAudioAdStatusHandler {
        void onAudioAdStatus(AudioAdStatusEvent event);
    }

    /**
     * Receives AudioAdProgressEvent through handleAudioAdProgress.
     */
    public interface OnAudioAdProgressHandler {
        void onAudioAdProgress(AudioAdProgressEvent event);
    }

    // Native methods

    public static native void update(double deltaTime);

    /**
     * Private and reached only through dispose, which clears the callback map after this call
     * returns.
     */
    private static native void nativeDispose();

    /**
     * Returns an int; like every native here it needs bind to have loaded the library first.
     */
    public static native int init();

    /**
     * Takes no arguments and returns nothing, so the caller gets no handle to the thread.
     */
    public static native void createThread();

    /**
     * Returns an int; printAuditReport, getAuditJson and stopAudit each take an int auditId.
     */
    public static native int startAudit();

    /**
     * Takes an auditId and returns nothing, so any report goes elsewhere than the caller.
     */
    public static native void printAuditReport(int auditId);

    /**
     * The three axis arguments are untyped ints, so nothing on the Java side checks them against
     * SceneAxis's 1 to 3 range.
     */
    public static native void setCoordinateSystem(int xAxis, int yAxis, int zAxis, boolean invertZEnabled, boolean leftHandEnabled, boolean invertAxesEnabled);

    /**
     * Returns the audit result as a String for the given auditId.
     */
    public static native String getAuditJson(int auditId);

    /**
     * Position and orientation are given as two separate x, y, z triples of doubles.
     */
    public static native void setCameraPosition(double position_x, double position_y, double position_z, double orientation_x, double orientation_y, double orientation_z);

    /**
     * Takes the same kind of auditId int as the other audit methods.
     */
    public static native void stopAudit(int auditId);

}
