// Stand-in for nv-websocket-client's WebSocketException (the library on Maven Central doesn't fit
// the first commit's websocket files): a websocket failure with its message.
package com.neovisionaries.ws.client;

public class WebSocketException extends Exception {
    public WebSocketException(String message) {
        super(message);
    }
}
