/*
 * Gives each WebSocket upgrade its own Connection, which joins the shared list when opened and
 * leaves it on close or failure. Pushes reach only connections that have sent SUB, each tagged
 * with that connection's key. Before any push, ApiServer is asked whether the user is blocked, so
 * a block holds only for the live id that ApiServer currently holds. The last SUB key and the PING
 * count are kept once for all connections, so reset clears them server-wide. start sets up TLS and
 * the dispatcher, so it must run before a client connects.
 */
package standin;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.security.KeyStore;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

/**
 * Stand-in for the app's comment socket server (app.broadcast.socket.BcSvr connects to it over
 * wss, https://host:port), which cannot be reached here: a WebSocket server on OkHttp's
 * MockWebServer with a self-signed certificate for localhost and 127.0.0.1 (installTrust() makes
 * this JVM trust it).
 * <p>
 * Frames, tab-separated text: the app sends {@code SUB\t<key>} to subscribe to a room key and
 * {@code PING\t<text>}, answered with {@code ACK\t<text>}; the server pushes
 * {@code MSG\t<key>\t<json>} to the connections subscribed to the key, the JSON being a comment
 * {"t":"1","u":userId,"ac":name,"av":avatarId,"cm":text} or a gift
 * {"t":"2","u":userId,"ac":name,"av":avatarId,"g":giftId,"gt":giftType,"n":count}. Comments and
 * gifts from users that the API stand-in has blocked for the current live are dropped.
 */
public final class CommentServer {

    private final HeldCertificate certificate = new HeldCertificate.Builder()
        .addSubjectAlternativeName("localhost").addSubjectAlternativeName("127.0.0.1").build();
    private final MockWebServer server = new MockWebServer();
    private final ApiServer api;
    private final List<Connection> connections = new CopyOnWriteArrayList<>();
    private volatile String subscribedKey;
    private volatile int pings;

    private final class Connection extends WebSocketListener {
        WebSocket socket;
        String key;

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            socket = webSocket;
            connections.add(this);
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            String[] parts = text.split("\t", 2);
            if (parts[0].equals("SUB") && parts.length == 2) {
                key = parts[1];
                subscribedKey = key;
            } else if (parts[0].equals("PING")) {
                pings++;
                webSocket.send("ACK\t" + (parts.length == 2 ? parts[1] : ""));
            }
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            connections.remove(this);
            webSocket.close(1000, null);
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            connections.remove(this);
        }
    }

    public CommentServer(ApiServer api) {
        this.api = api;
    }

    public CommentServer start() throws IOException {
        server.useHttps(new HandshakeCertificates.Builder().heldCertificate(certificate).build()
            .sslSocketFactory(), false);
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().withWebSocketUpgrade(new Connection());
            }
        });
        server.start();
        return this;
    }

    /**
     * Makes this JVM's default trust (what a plain OkHttpClient uses) accept the server's
     * certificate: a trust store holding it, named by the javax.net.ssl.trustStore properties.
     */
    public void installTrust() throws Exception {
        KeyStore store = KeyStore.getInstance("PKCS12");
        store.load(null, null);
        store.setCertificateEntry("comment-server", certificate.certificate());
        File file = File.createTempFile("comment-server", ".p12");
        file.deleteOnExit();
        try (OutputStream out = new FileOutputStream(file)) {
            store.store(out, "standin".toCharArray());
        }
        System.setProperty("javax.net.ssl.trustStore", file.getAbsolutePath());
        System.setProperty("javax.net.ssl.trustStorePassword", "standin");
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
    }

    public String host() {
        return server.getHostName();
    }

    public int port() {
        return server.getPort();
    }

    public void shutdown() throws IOException {
        server.shutdown();
    }

    // ---- state for tests ----

    /** Open connections that have subscribed to a key. */
    public int connectionCount() {
        int count = 0;
        for (Connection c : connections) {
            if (c.key != null) {
                count++;
            }
        }
        return count;
    }

    /** The key of the latest SUB frame, or null. */
    public String subscribedKey() {
        return subscribedKey;
    }

    public int pings() {
        return pings;
    }

    /** Forgets the last key and PING count (the open connections stay). */
    public void reset() {
        subscribedKey = null;
        pings = 0;
    }

    public void pushComment(int userId, String name, int avatarId, String text) {
        push(userId, "{\"t\":\"1\",\"u\":" + userId + ",\"ac\":" + quote(name) + ",\"av\":" + avatarId
            + ",\"cm\":" + quote(text) + "}");
    }

    public void pushGift(int userId, String name, int avatarId, int giftId, int giftType, int count) {
        push(userId, "{\"t\":\"2\",\"u\":" + userId + ",\"ac\":" + quote(name) + ",\"av\":" + avatarId
            + ",\"g\":" + giftId + ",\"gt\":" + giftType + ",\"n\":" + count + "}");
    }

    /** Closes every connection with an abnormal code (1011), as a failing server does. */
    public void dropConnections() {
        for (Connection c : connections) {
            c.socket.close(1011, "dropped");
        }
        connections.clear();
    }

    private void push(int userId, String json) {
        if (api.isBlocked(userId)) {
            return;
        }
        for (Connection c : connections) {
            if (c.key != null) {
                c.socket.send("MSG\t" + c.key + "\t" + json);
            }
        }
    }

    private static String quote(String s) {
        StringBuilder b = new StringBuilder("\"");
        for (char ch : s.toCharArray()) {
            if (ch == '"' || ch == '\\') {
                b.append('\\').append(ch);
            } else if (ch < 0x20) {
                b.append(String.format("\\u%04x", (int) ch));
            } else {
                b.append(ch);
            }
        }
        return b.append('"').toString();
    }
}
