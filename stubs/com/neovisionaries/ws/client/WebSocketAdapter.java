// Stand-in for nv-websocket-client's WebSocketAdapter (the library on Maven Central doesn't fit the
// first commit's websocket files): a listener whose callbacks do nothing until overridden; a
// callback may throw, and the listener manager (the ad-quality SDK's merged AdHolder) hands that to
// handleCallbackError.
package com.neovisionaries.ws.client;

public class WebSocketAdapter {
    public void onStateChanged(WebSocket websocket, WebSocketState newState) throws Exception {
    }

    public void onConnectError(WebSocket websocket, WebSocketException cause) throws Exception {
    }

    public void onError(WebSocket websocket, WebSocketException cause) throws Exception {
    }

    public void onSendError(WebSocket websocket, WebSocketException cause, WebSocketFrame frame) throws Exception {
    }

    public void onUnexpectedError(WebSocket websocket, WebSocketException cause) throws Exception {
    }

    public void onThreadCreated(WebSocket websocket, ThreadType threadType, WebSocketThread thread) throws Exception {
    }

    public void handleCallbackError(WebSocket websocket, Throwable cause) throws Exception {
    }
}
