package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;

import java.util.ArrayList;
import java.util.List;

public final class PlaybackCompletionListener
    implements MediaCompletionListener {

    public PlaybackCompletionListener(WebViewBridge bridge, ProcessorInfo processor, EvalContext stateHolder, EventItem trigger, List dependencies)
    {
        manager = bridge;
        dispatcher = processor;
        state = stateHolder;
        context = trigger;
        plugins = dependencies;
    }

    @Override
    public void onCompletion(PreparedListenerWrapper player, MediaPlayer mediaplayer)
    {
        List list = plugins;
        Object[] args = {this, player, mediaplayer};
        ArrayList arguments = WebViewBridge.buildArgs(manager, list, args);
        dispatcher.evaluate(state, state.root, context, arguments);
    }

    public final WebViewBridge manager;
    public final ProcessorInfo dispatcher;
    public final EvalContext state;
    public final EventItem context;
    public final List plugins;
}
