// Stand-in for nv-websocket-client's WebSocketThread (the library on Maven Central doesn't fit the
// first commit's websocket files): a thread of a web socket whose work is runMain().
package com.neovisionaries.ws.client;

public abstract class WebSocketThread extends Thread {
    protected final WebSocket mWebSocket;

    public WebSocketThread(String name, WebSocket websocket, ThreadType threadType) {
        super(name);
        mWebSocket = websocket;
    }

    @Override
    public void run() {
        runMain();
    }

    protected abstract void runMain();
}
