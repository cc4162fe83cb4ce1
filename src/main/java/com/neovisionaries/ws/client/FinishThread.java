package com.neovisionaries.ws.client;

import com.ironsource.adqualitysdk.sdk.bridge.AdHolder;

import java.util.ArrayList;

public final class FinishThread extends WebSocketThread
{
    // 0 finishes the web socket, any other value connects it
    public final int switching_field;

    public FinishThread(String name, WebSocket websocket, ThreadType threadType, final int switching_field)
    {
        super(name, websocket, threadType);
        this.switching_field = switching_field;
    }

    @Override
    public final void runMain()
    {
        final int switching_field = this.switching_field;
        final WebSocket mWebSocket = this.mWebSocket;
        if (switching_field != 0) {
            try
            {
                mWebSocket.connect();
            }
            catch (WebSocketException cause)
            {
                final AdHolder mListenerManager = mWebSocket.mListenerManager;
                mListenerManager.callOnError(cause);
                final ArrayList synchronizedListeners = (ArrayList) mListenerManager.getSynchronizedListeners();
                for (int size = synchronizedListeners.size(), i = 0; i < size; ++i)
                {
                    final WebSocketAdapter webSocketAdapter = (WebSocketAdapter) synchronizedListeners.get(i);
                    try
                    {
                        webSocketAdapter.onConnectError((WebSocket) mListenerManager.key, cause);
                    }
                    catch (Throwable t)
                    {
                        mListenerManager.callHandleCallbackError(webSocketAdapter, t);
                    }
                }
            }
        }
        else {
            mWebSocket.finish();
        }
    }
}
