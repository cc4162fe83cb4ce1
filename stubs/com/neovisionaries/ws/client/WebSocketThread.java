// Stand-in for nv-websocket-client's WebSocketThread (the library on Maven Central doesn't fit the
// first commit's websocket files): only handed to the listeners, so it has no members yet.
package com.neovisionaries.ws.client;

public abstract class WebSocketThread extends Thread {
}
