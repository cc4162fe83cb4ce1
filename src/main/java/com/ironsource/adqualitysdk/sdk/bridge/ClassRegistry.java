package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public abstract class ClassRegistry {

    public static final String KEY = StringFog.decrypt("", "");
    public static final List CLASS_NAMES = Arrays.asList(StringFog.decrypt("", ""), StringFog.decrypt("", ""), StringFog.decrypt("", ""));
    public static final Map ACCESSORS_BY_CLASS;

    static {
        // Registrations are chained: each call returns the key passed to the next one,
        // and the last key of each group is mapped to that group's linked sources.
        LinkedHashMap map = new LinkedHashMap();
        String fyberKey = BaseCommand.register(new EventSource[]{new ViewEventSource()}, map, StringFog.decrypt("", ""), "", "");
        String startKey = BaseCommand.register(new EventSource[]{new AdapterFactory(1), new AdapterFactory(0)}, map, fyberKey, "", "");
        String finishKey = BaseCommand.register(new EventSource[]{new AdapterFactory(6)}, map, startKey, "", "");
        String clickTimes2Key = BaseCommand.register(new EventSource[]{new MobileAdsProbe()}, map, finishKey, "", "");
        String clickTimesKey = BaseCommand.register(new EventSource[]{new AdapterFactory(7)}, map, clickTimes2Key, "", "");
        String recordImpressionsKey = BaseCommand.register(new EventSource[]{new ImpressionEventSource()}, map, clickTimesKey, "", "");
        String newImpressionKey = BaseCommand.register(new EventSource[]{new CloseEventSource(), new SkipEventSource()}, map, recordImpressionsKey, "", "");
        String onErrorKey = BaseCommand.register(new EventSource[]{new ErrorEventSource()}, map, newImpressionKey, "", "");
        map.put(BaseCommand.register(new EventSource[]{new StartEventSource()}, map, onErrorKey, "", ""), Arrays.asList(new EventSource[]{new VungleClientDescriptor(0), new VungleDescriptor(0)}));
        String loadedKey = BaseCommand.register(new EventSource[]{new TtAdSdkHandler(1), new PangleSdkHandler(1)}, map, StringFog.decrypt("", ""), "", "");
        String readyKey = BaseCommand.register(new EventSource[]{new ReadyEventSource()}, map, loadedKey, "", "");
        String completeKey = BaseCommand.register(new EventSource[]{new CompleteEventSource()}, map, readyKey, "", "");
        String pauseKey = BaseCommand.register(new EventSource[]{new PauseEventSource()}, map, completeKey, "", "");
        String muteKey = BaseCommand.register(new EventSource[]{new AdapterFactory(8)}, map, pauseKey, "", "");
        String unmuteKey = BaseCommand.register(new EventSource[]{new ResumeEventSource()}, map, muteKey, "", "");
        String fullscreenKey = BaseCommand.register(new EventSource[]{new MuteEventSource()}, map, unmuteKey, "", "");
        String skipKey = BaseCommand.register(new EventSource[]{new UnmuteEventSource()}, map, fullscreenKey, "", "");
        String errorKey = BaseCommand.register(new EventSource[]{new FullscreenEventSource()}, map, skipKey, "", "");
        String receivedRewardKey = BaseCommand.register(new EventSource[]{new RewardEventSource()}, map, errorKey, "", "");
        map.put(BaseCommand.register(new EventSource[]{new ExpandEventSource()}, map, receivedRewardKey, "", ""), Arrays.asList(new EventSource[]{new ProgressEventSource(), new QuartileEventSource()}));
        String hideKey = BaseCommand.register(new EventSource[]{new HideEventSource()}, map, StringFog.decrypt("", ""), "", "");
        String dismissKey = BaseCommand.register(new EventSource[]{new DismissEventSource()}, map, hideKey, "", "");
        String showKey = BaseCommand.register(new EventSource[]{new ShowEventSource()}, map, dismissKey, "", "");
        map.put(BaseCommand.register(new EventSource[]{new GroupEndEventSource()}, map, showKey, "", ""), Arrays.asList(new EventSource[]{new LinkedEventSource()}));
        ACCESSORS_BY_CLASS = Collections.unmodifiableMap(map);
    }

    public static boolean canLoad(EventSource provider) {
        try {
            // Outside this build the source loads itself; otherwise its class is resolved by name.
            if (!BaseCommand.class.getName().equals("com.ironsource.adqualitysdk.sdk.i.Prode")) {
                provider.load();
            } else {
                String className = provider.getClassName();
                SdkSettings sdkSettings = SdkSingleton.getInstance();
                JSONObject config;
                synchronized (sdkSettings) {
                    config = (JSONObject) sdkSettings.type;
                }
                if (config != null && config.optBoolean(sdkSettings.versionKey, false)) {
                    Class.forName(className, false, ClassRegistry.class.getClassLoader());
                } else {
                    Class.forName(className);
                }
            }
            return true;
        } catch (Throwable e) {
            return false;
        }
    }
}
