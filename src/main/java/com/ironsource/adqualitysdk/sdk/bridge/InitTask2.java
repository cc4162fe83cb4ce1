package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;
import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONObject;

public final class InitTask2 extends EventListener2 {
    public final DeferredLoadTask settings;

    public InitTask2(DeferredLoadTask settingsTask) {
        this.settings = settingsTask;
    }

    @Override
    public final void execute() {
        DeferredLoadTask sdkConfigTask = settings;
        if (sdkConfigTask.isForced) {
            AdQualityController controller = sdkConfigTask.callback.sessionManager;
            Context context = sdkConfigTask.context;
            InitDoneCallback doneCallback = new InitDoneCallback(this);
            if (!controller.disposed.get()) {
                SdkSettings settings = SdkSingleton.getInstance();
                boolean z = false;
                JSONObject jSONObject;
                synchronized (settings) {
                    jSONObject = (JSONObject) settings.type;
                }
                if (jSONObject != null) {
                    if (jSONObject.optBoolean(settings.fallbackKey, false)) {
                        z = true;
                    }
                }
                ThreadCheck.debugMode = z;
                SdkSettings settings2 = SdkSingleton.getInstance();
                boolean z2 = false;
                synchronized (settings2) {
                    jSONObject = (JSONObject) settings2.type;
                }
                if (jSONObject != null) {
                    if (jSONObject.optBoolean(settings2.keyE, false)) {
                        z2 = true;
                    }
                }
                TemplateTokenizer.useCache = z2;
                synchronized (controller) {
                    z = controller.started;
                }
                if (z) {
                    TaskExecutor.submit(new RunTask(new InitCallback(doneCallback)));
                } else {
                    String str = ClassRegistry.KEY;
                    ArrayList arrayList = new ArrayList(ClassRegistry.ACCESSORS_BY_CLASS.keySet());
                    LinkedHashMap linkedHashMap = new LinkedHashMap();
                    Iterator it = arrayList.iterator();
                    while (it.hasNext()) {
                        String str2 = (String) it.next();
                        List list = (List) ClassRegistry.ACCESSORS_BY_CLASS.get(str2);
                        if (list != null) {
                            ArrayList arrayList2 = new ArrayList();
                            Iterator it2 = list.iterator();
                            while (it2.hasNext()) {
                                EventSource eventSource = (EventSource) it2.next();
                                if (ClassRegistry.canLoad(eventSource)) {
                                    arrayList2.add(eventSource);
                                }
                            }
                            linkedHashMap.put(str2, arrayList2);
                        }
                    }
                    synchronized (controller) {
                        if (controller.disposed.get()) {
                            return;
                        }
                        synchronized (controller) {
                            z = controller.started;
                        }
                        if (z) {
                            TaskExecutor.submit(new RunTask(new InitCallback(doneCallback)));
                        } else {
                            String tag = StringFog.decrypt("", "");
                            ErrorLogger.logInfo(tag, tag, StringUtils.build(new StringBuilder().append(StringFog.decrypt("", "")).append(IronSourceAdQuality.getSDKVersion()), "", ""), true);
                            boolean isSdkEnabled = controller.isSdkEnabled();
                            TaskExecutor.submit(new ConfigApplyTask(controller, linkedHashMap, isSdkEnabled, context));
                            InitTask initTask = new InitTask(controller, new InitCallback(doneCallback), context, linkedHashMap);
                            if (isSdkEnabled) {
                                String str4 = ClassRegistry.KEY;
                                ArrayList arrayList3 = new ArrayList(Arrays.asList(new EventSource[]{new AdapterFactory(2), new AdapterFactory(4), new AdapterFactory(5)}));
                                ArrayList arrayList4 = new ArrayList(ClassRegistry.CLASS_NAMES);
                                if (!arrayList3.isEmpty()) {
                                    EventSource signalFactory = (EventSource) arrayList3.remove(0);
                                    String signalType = (String) arrayList4.remove(0);
                                    TaskExecutor.submit(new LowercaseTask(controller, signalType, context, signalFactory, !arrayList3.isEmpty() ? new SendQueueTask(controller, context, arrayList3, arrayList4, initTask) : initTask));
                                }
                            } else {
                                String str5 = ClassRegistry.KEY;
                                TaskExecutor.submit(new LowercaseTask(controller, str5, context, new AdapterFactory(3), initTask));
                            }
                            controller.started = true;
                        }
                    }
                }
            }
        }
    }
}
