// Stand-in API/IM server (test scope): the IM WebSocket. Accepts the app's socket, answers its "ping", hands each
// user the messages others send through the API, and takes the app's ack and read receipts.
package standin;

import com.google.gson.JsonObject;

import org.java_websocket.WebSocket;
import org.java_websocket.drafts.Draft;
import org.java_websocket.exceptions.InvalidDataException;
import org.java_websocket.framing.CloseFrame;
import org.java_websocket.handshake.ServerHandshakeBuilder;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

/**
 * Frames to the app are ChatMessage JSON (id, messageType "chat"|"group"|"ack", chatId, userId, contentType,
 * message, extend, createTime, messageState, cipher), encrypted by {@link StandInCrypto#encryptMsg}. A message for
 * a user with no open socket waits in Store.offline until msg/recentlyMsgNum hands it over and the app acks it.
 */
final class ImHub extends WebSocketServer {
    private final StandInServer srv;
    private final Map<String, Set<WebSocket>> sockets = new HashMap<>();
    private final CountDownLatch started = new CountDownLatch(1);

    ImHub(StandInServer srv, InetSocketAddress addr) {
        super(addr);
        this.srv = srv;
        setReuseAddr(true);
        setDaemon(true);
        setConnectionLostTimeout(60);
    }

    void startAndWait() throws InterruptedException {
        start();
        started.await();
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    /** Refuses the upgrade (HTTP 401 to the app) when the token does not belong to ?userId=. */
    @Override
    public ServerHandshakeBuilder onWebsocketHandshakeReceivedAsServer(WebSocket conn, Draft draft, ClientHandshake hs)
            throws InvalidDataException {
        ServerHandshakeBuilder b = super.onWebsocketHandshakeReceivedAsServer(conn, draft, hs);
        String userId = queryParam(hs.getResourceDescriptor(), "userId");
        synchronized (srv.store) {
            Store.Account a = srv.store.byToken(hs.getFieldValue("token"));
            if (a == null || userId == null || !a.id.equals(userId)) throw new InvalidDataException(CloseFrame.POLICY_VALIDATION, "token invalid");
        }
        return b;
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake hs) {
        String userId = queryParam(hs.getResourceDescriptor(), "userId");
        String token = hs.getFieldValue("token");
        synchronized (srv.store) {
            Store.Account a = srv.store.byToken(token);
            if (a == null || userId == null || !a.id.equals(userId)) {
                conn.close(4001, "token invalid");
                return;
            }
            conn.setAttachment(userId);
            sockets.computeIfAbsent(userId, k -> new LinkedHashSet<>()).add(conn);
            a.online = true;
            a.profile.addProperty("online", 1);
            notifyStatus(a);
        }
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        String userId = conn.getAttachment();
        if (userId == null) return;
        synchronized (srv.store) {
            Set<WebSocket> set = sockets.get(userId);
            if (set != null) {
                set.remove(conn);
                if (set.isEmpty()) {
                    sockets.remove(userId);
                    Store.Account a = srv.store.users.get(userId);
                    if (a != null) {
                        a.online = false;
                        a.profile.addProperty("online", 0);
                        a.profile.addProperty("offlineTime", System.currentTimeMillis());
                        notifyStatus(a);
                    }
                }
            }
        }
    }

    @Override
    public void onMessage(WebSocket conn, String text) {
        String userId = conn.getAttachment();
        if (userId == null || text == null || text.isEmpty()) return;
        if (text.trim().equalsIgnoreCase("ping")) {
            conn.send("pong");
            return;
        }
        JsonObject frame = J.parseObj(StandInCrypto.openMsg(text));
        if (frame == null) return;
        synchronized (srv.store) {
            if ("ack".equals(J.str(frame, "messageType"))) ApiChat.onAck(srv, userId, frame);
            else ApiChat.onSocketFrame(srv, userId, frame);
        }
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        if (conn == null) System.err.println("[stand-in] IM server: " + ex);
    }

    boolean isOnline(String userId) {
        Set<WebSocket> set = sockets.get(userId);
        return set != null && !set.isEmpty();
    }

    /**
     * Sends frame to every open socket of userId. When the user has none and keep is set, the frame waits in the
     * user's offline list. Call with the store locked.
     */
    void deliver(String userId, JsonObject frame, boolean keep) {
        Set<WebSocket> set = sockets.get(userId);
        if (set == null || set.isEmpty()) {
            if (keep) srv.store.offline.computeIfAbsent(userId, k -> new ArrayList<>()).add(frame.deepCopy());
            return;
        }
        String text = StandInCrypto.encryptMsg(J.GSON.toJson(frame));
        for (WebSocket ws : new ArrayList<>(set)) {
            if (ws.isOpen()) ws.send(text);
        }
    }

    /** Closes a user's sockets (log out, account closed). */
    void disconnect(String userId) {
        Set<WebSocket> set = sockets.remove(userId);
        if (set != null) for (WebSocket ws : set) ws.close(1000, "logged out");
    }

    /** Tells userId's friends that the user's online status changed (MsgTypeEnum.userStatus frames). */
    void notifyStatus(Store.Account a) {
        int status = a.online && J.integer(a.setting, "hideIdState", 0) == 0 ? 1 : 0;
        String body = J.obj("status", status, "userId", a.id).toString();
        for (Store.Account u : srv.store.users.values()) {
            if (!u.friends.containsKey(a.id)) continue;
            deliver(u.id, J.obj("id", srv.store.randomHex(16), "messageType", "chat", "chatId", u.id, "userId", a.id,
                    "contentType", 20, "message", body, "createTime", System.currentTimeMillis(), "messageState", 5,
                    "cipher", "", "extend", "{}"), false);
        }
    }

    List<String> onlineUsers() {
        return new ArrayList<>(sockets.keySet());
    }

    private static String queryParam(String resource, String key) {
        try {
            String q = new URI(resource).getRawQuery();
            if (q == null) return null;
            for (String pair : q.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0 && pair.substring(0, eq).equals(key)) {
                    return URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                }
            }
        } catch (Exception ignored) {
        }
        return null;
    }
}
