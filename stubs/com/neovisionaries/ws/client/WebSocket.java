// Stand-in for nv-websocket-client's WebSocket (the library on Maven Central doesn't fit the first
// commit's websocket files): connect() opens a TCP connection to the host and port, finish() closes
// it. Nothing in the project sends or reads frames, so no opening handshake is made. Its listeners
// are kept by the ad-quality SDK's merged AdHolder, the listener manager.
package com.neovisionaries.ws.client;

import com.ironsource.adqualitysdk.sdk.bridge.AdHolder;

import java.io.IOException;
import java.net.Socket;

public class WebSocket {
    public final AdHolder mListenerManager = new AdHolder(this);
    private final String mHost;
    private final int mPort;
    private Socket mSocket;

    public WebSocket(String host, int port) {
        mHost = host;
        mPort = port;
    }

    public void connect() throws WebSocketException {
        try {
            mSocket = new Socket(mHost, mPort);
        } catch (IOException e) {
            throw new WebSocketException("Failed to connect to '" + mHost + ":" + mPort + "': " + e.getMessage());
        }
    }

    public void finish() {
        try {
            if (mSocket != null) {
                mSocket.close();
            }
        } catch (IOException ignored) {
        }
    }
}
