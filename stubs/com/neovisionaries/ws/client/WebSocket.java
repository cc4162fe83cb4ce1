// Stand-in for nv-websocket-client's WebSocket (the library on Maven Central doesn't fit the first
// commit's websocket files): connect() opens a TCP connection to the host and port, finish() closes
// it. Nothing in the project sends or reads frames, so no opening handshake is made.
package com.neovisionaries.ws.client;

import java.io.IOException;
import java.net.Socket;

public class WebSocket {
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
