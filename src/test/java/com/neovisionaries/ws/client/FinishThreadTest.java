/*
 * Tests FinishThread over real loopback sockets. Created with "connect", it must report a failed
 * connection to the socket's listeners. Created with "finish", it must close an open connection.
 */
package com.neovisionaries.ws.client;

import static org.junit.Assert.assertEquals;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class FinishThreadTest {
    @Test
    public void aConnectThreadWhoseConnectFailsTellsTheListenersTheError() throws Exception {
        // Binding port 0 picks a free port; closing the server at once leaves that port with
        // nothing listening, so connecting fails.
        int closedPort;
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closedPort = server.getLocalPort();
        }
        WebSocket websocket = new WebSocket("127.0.0.1", closedPort);
        List<String> heard = new ArrayList<>();
        ((ArrayList<Object>) websocket.mListenerManager.primaryRef).add(new WebSocketAdapter() {
            @Override
            public void onError(WebSocket socket, WebSocketException cause) {
                heard.add("error " + (socket == websocket));
            }

            @Override
            public void onConnectError(WebSocket socket, WebSocketException cause) {
                heard.add("connect error " + (socket == websocket));
            }
        });
        FinishThread thread = new FinishThread("connect", websocket, null, 1);
        thread.start();
        thread.join();
        // Order matters: the general error callback must come before the connect-error one.
        assertEquals(List.of("error true", "connect error true"), heard);
    }

    @Test
    public void aFinishThreadClosesTheConnection() throws Exception {
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            WebSocket websocket = new WebSocket("127.0.0.1", server.getLocalPort());
            // connect runs before accept; the backlog of one holds the pending connection until
            // accept takes it.
            websocket.connect();
            try (Socket peer = server.accept()) {
                FinishThread thread = new FinishThread("finish", websocket, null, 0);
                thread.start();
                thread.join();
                // read returning -1 means end of stream at the peer, so the thread closed the
                // client side.
                assertEquals(-1, peer.getInputStream().read());
            }
        }
    }
}
