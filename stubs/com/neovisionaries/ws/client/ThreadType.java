// Stand-in for nv-websocket-client's ThreadType (the library on Maven Central doesn't fit the first
// commit's websocket files): only handed to the listeners, so it names no type yet.
package com.neovisionaries.ws.client;

public enum ThreadType {
}
