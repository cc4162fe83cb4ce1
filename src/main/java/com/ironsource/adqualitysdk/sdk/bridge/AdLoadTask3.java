package com.ironsource.adqualitysdk.sdk.bridge;

import com.google.zxing.BarcodeFormat$EnumUnboxingLocalUtility;
import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;
import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;

public final class AdLoadTask3 extends EventListener2 {
    public final EventBatch manager;
    public final EventSource adRequest;
    public final AdQualityController controller;
    public final String adType;
    public final boolean video;
    public final String tracker;
    public final InitCallbackWrapper callback;
    public final EventPayload bridge;

    public AdLoadTask3(AdQualityController controller,
                       EventBatch manager,
                       EventSource adRequest,
                       String adType,
                       boolean video,
                       InitCallbackWrapper callback,
                       String tracker,
                       EventPayload bridge) {
        this.controller = controller;
        this.manager = manager;
        this.adRequest = adRequest;
        this.adType = adType;
        this.video = video;
        this.callback = callback;
        this.tracker = tracker;
        this.bridge = bridge;
    }

    @Override
    public final void execute() {
        if (!this.controller.disposed.get() && this.manager != null) {
            AdQualityController observed = this.controller;
            ArrayList observers;
            synchronized (observed) {
                observers = observed.observers;
            }

            if (!observers.contains(this.adRequest)) {
                InitCheck initCheck = this.controller.initCheck;

                if (initCheck != null) {
                    String type = this.adType;
                    EventBatch adManager = this.manager;
                    boolean checkAdEvent = this.video;

                    TaskExecutor.submit(
                            new UpdateTrackingTask(
                                    initCheck,
                                    type,
                                    adManager,
                                    checkAdEvent));

                    EventBatch lockedManager = this.manager;
                    boolean dataReady;
                    synchronized (lockedManager) {
                        dataReady = lockedManager.dataSource.isBannerUnit();
                    }

                    if (!dataReady) {
                        InitCallbackWrapper task = this.callback;

                        if (task != null) {
                            TaskExecutor.runNow(task);
                        }
                    }

                    String initialVersion = this.manager.resolveVersion();

                    if (initialVersion == null ||
                            StringUtils.compareVersions(IronSourceAdQuality.getSDKVersion(), initialVersion) >= 0) {
                        String tag = StringFog.decrypt(
                                "",
                                "");

                        StringBuilder messageBuilder = new StringBuilder();

                        messageBuilder.append(StringFog.decrypt(
                                "",
                                ""));

                        BarcodeFormat$EnumUnboxingLocalUtility.m(
                                this.tracker,
                                "",
                                "",
                                messageBuilder
                        );

                        String suffixEncrypted;
                        String suffixKey;

                        if (this.video) {
                            suffixEncrypted = "hLbP8h9BcZM=\n";
                            suffixKey = "rNWukXckFbo=\n";
                        } else {
                            suffixEncrypted = "LPoFkAZGKOgt\n";
                            suffixKey = "BJxg5GUuTYw=\n";
                        }

                        String suffix = StringFog.decrypt(suffixEncrypted, suffixKey);
                        messageBuilder.append(suffix);

                        String message = messageBuilder.toString();

                        String logTag = StringUtils.format(
                                "Liywvw==\n",
                                "fX78n6hdK60=\n",
                                tag,
                                new StringBuilder());

                        ErrorLogger.logVerbose(
                                logTag,
                                logTag,
                                message,
                                false
                        );

                        EventPayload commandBridge = this.bridge;
                        (commandBridge.handlers = commandBridge.createHandlers())
                                .put(EventPayload.PRIMARY_COMMAND, new MultiCall(commandBridge, 2));
                        commandBridge.handlers.put(EventPayload.SECONDARY_COMMAND, new MultiCall(commandBridge, 1));
                        commandBridge.handlers.put(EventPayload.TERTIARY_COMMAND, new MultiCall(commandBridge, 0));

                        EventBatch readyManager = this.manager;
                        boolean readyNow;
                        synchronized (readyManager) {
                            readyNow = readyManager.dataSource.isBannerUnit();
                        }

                        if (readyNow) {
                            InitCallbackWrapper task = this.callback;

                            if (task != null) {
                                TaskExecutor.runNow(task);
                            }
                        }

                        SdkSettings settings = SdkSettings.getInstance();
                        boolean settingsReady;
                        synchronized (settings) {
                            settingsReady = settings.initialized;
                        }

                        if (!settingsReady) {
                            AdQualityController controller = this.controller;
                            EventBatch manager = this.manager;
                            String tracker = this.tracker;

                            if (!controller.disposed.get()) {
                                String mId = manager.settings.tag;
                                InitCheck sink = controller.initCheck;

                                if (sink != null) {
                                    EventType status = EventType.DEFAULT;
                                    TaskExecutor.submit(
                                            new EventDispatchTask(
                                                    sink,
                                                    mId,
                                                    status));
                                    TaskExecutor.submit(
                                            new AdLoadTask2(
                                                    controller,
                                                    manager,
                                                    tracker,
                                                    mId));
                                }
                            }

                            if (!this.controller.isValidated(this.manager.settings.tag)) {
                                AdQualityController owner = this.controller;
                                ArrayList pending;
                                synchronized (owner) {
                                    pending = owner.observers;
                                }
                                pending.add(this.adRequest);
                                return;
                            }
                        }
                    } else {
                        TaskExecutor.submit(
                                new AdLoadTask(this));
                        return;
                    }
                }
            }
        }
    }
}
