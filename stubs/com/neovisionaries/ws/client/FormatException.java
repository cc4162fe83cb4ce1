// Stand-in for nv-websocket-client's FormatException (the library on Maven Central doesn't fit the
// first commit's websocket files): data that the inflater in Token can't decode.
package com.neovisionaries.ws.client;

public class FormatException extends Exception {
    public FormatException(String message) {
        super(message);
    }
}
