// Stand-in for nv-websocket-client's WebSocketFrame (the library on Maven Central doesn't fit the
// first commit's websocket files): only handed to the listeners, so it has no members yet.
package com.neovisionaries.ws.client;

public class WebSocketFrame {
}
