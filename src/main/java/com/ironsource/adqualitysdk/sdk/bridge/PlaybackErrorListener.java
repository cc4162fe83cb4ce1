package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;

import java.util.List;

public final class PlaybackErrorListener
    implements InfoCallback {

    public PlaybackErrorListener(WebViewBridge bridge, ProcessorInfo processor, EvalContext stateHolder, EventItem trigger, List dependencies)
    {
        manager = bridge;
        dispatcher = processor;
        state = stateHolder;
        context = trigger;
        plugins = dependencies;
    }

    @Override
    public boolean onError(InfoListenerWrapper player, MediaPlayer mediaplayer, int what, int extra)
    {
        return dispatcher.evaluate(state, state.root, context, WebViewBridge.buildArgs(manager, plugins, new Object[] {
            this, player, mediaplayer, what, extra
        })).getBoolean();
    }

    public final WebViewBridge manager;
    public final ProcessorInfo dispatcher;
    public final EvalContext state;
    public final EventItem context;
    public final List plugins;
}
