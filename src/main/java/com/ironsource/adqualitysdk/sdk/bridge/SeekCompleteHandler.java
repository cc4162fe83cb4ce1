package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;

import java.util.ArrayList;
import java.util.List;

/**
 * Bridges MediaPlayer OnSeekComplete callbacks into SDK script handlers.
 */
public final class SeekCompleteHandler implements SeekCompleteCallback {
    public final WebViewBridge bridge;
    public final ProcessorInfo processor;
    public final EvalContext registry;
    public final EventItem context;
    public final List args;

    public SeekCompleteHandler(WebViewBridge bridge, ProcessorInfo processor, EvalContext registry, EventItem context, List args) {
        this.bridge = bridge;
        this.processor = processor;
        this.registry = registry;
        this.context = context;
        this.args = args;
    }

    @Override
    public final void onSeekComplete(SeekCompleteWrapper listener, MediaPlayer player) {
        ArrayList evalArgs = WebViewBridge.buildArgs(this.bridge, this.args, new Object[]{this, listener, player});
        ProcessorInfo methodInf = this.processor;
        EvalContext scope = this.registry;
        methodInf.evaluate(scope, scope.root, this.context, evalArgs);
    }
}
