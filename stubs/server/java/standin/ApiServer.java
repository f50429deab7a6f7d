/*
 * Answers every request in one synchronized method, so test setters and the server thread share
 * state under the object lock. Checks run in a fixed order: images, login pages and the public
 * endpoints first; after that, any other non-API path gets 404, a request with no signed-in
 * session gets 401, and a non-streamer gets 403 for everything but its own profile. A start while
 * already broadcasting keeps the live id, and after a stop the next start makes "100001-2";
 * because blocks are keyed by live id, earlier blocks then no longer count. Login codes work once,
 * so a repeated callback gets 400.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Stand-in for the app's web API server, which cannot be reached here. It answers the requests
 * app.remote.api.RemoteApi makes, with the JSON keys of com.braterio.showroomg.model.api, from the
 * state it keeps: one streamer account with its room, the signed-in sessions (cookie "sr_id"), the
 * broadcasting flag and live id, the telop, the audience count, blocked and reported users and
 * viewer profiles.
 * <p>
 * Web login: GET /auth/showroom?redirect=no answers the login page URL; the page links to
 * /auth/provider/callback?code=..., the URL the app treats as its login callback. Fetching that
 * URL signs a session in and sets its cookie.
 * <p>
 * The comment socket server is not part of this class; setBcSvr points the broadcast settings at
 * it, and it asks isBlocked before it delivers a comment or gift.
 */
public final class ApiServer {

    private static final Pattern LIVE_STATUS = Pattern.compile("/api/1/rooms/(\\d+)/live_status/?");
    private static final Pattern ROOM_TELOP = Pattern.compile("/api/1/rooms/(\\d+)/telop");
    private static final Pattern ONLINE_USER_NUM = Pattern.compile("/api/1/rooms/(\\d+)/online_user_num");
    private static final Pattern USER_PROFILE = Pattern.compile("/api/1/users/profile/(\\d+)");
    private static final Pattern BLOCK_USER = Pattern.compile("/api/1/live/([^/]+)/block_user/(\\d+)");
    private static final Pattern REPORT_USER = Pattern.compile("/api/1/live/([^/]+)/report/bad_user/(\\d+)");
    /** A 1x1 PNG, served for every image path. */
    private static final byte[] PNG = Base64.getDecoder().decode(
        "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");

    private final MockWebServer server = new MockWebServer();
    private final Gson gson = new GsonBuilder().serializeNulls().create();

    // The account and its room.
    private final int roomId = 100001;
    private final String roomName = "Stand-in Room";
    private final String roomUrlKey = "standin_room";
    private final String userName = "Stand-in Streamer";
    private boolean streamer = true;
    private boolean loginPageDown;

    // The app version gate.
    private int minimumBuildNo = 1;
    private String latestVersion = "1.0.0";

    // Sign-in.
    private final Set<String> loginCodes = new HashSet<>();
    private final Set<String> sessions = new HashSet<>();

    // The broadcast.
    private boolean broadcasting;
    private int liveCount;
    private String liveId = "";
    private String bcSvrHost = "127.0.0.1";
    private int bcSvrPort;
    private String telop;
    private int audienceCount;
    private final List<Integer> blockedUsers = new ArrayList<>();
    private final Set<String> blocks = new HashSet<>(); // "liveId/userId"
    private final List<Integer> reportedUsers = new ArrayList<>();
    private final Map<Integer, Map<String, Object>> userProfiles = new LinkedHashMap<>();

    public ApiServer() {
        putUserProfile(2001, "Viewer One", "The first viewer.", 1);
        putUserProfile(2002, "Viewer Two", "The second viewer.", 2);
    }

    public ApiServer start() throws IOException {
        return start(0);
    }

    public ApiServer start(int port) throws IOException {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return answer(request);
            }
        });
        server.start(port);
        return this;
    }

    public void shutdown() throws IOException {
        server.shutdown();
    }

    public int port() {
        return server.getPort();
    }

    /** The base URL, without a trailing slash: the app's API base URL in tests. */
    public String url() {
        String url = server.url("/").toString();
        return url.substring(0, url.length() - 1);
    }

    // ---- state for tests ----

    public synchronized boolean isSignedIn() {
        return !sessions.isEmpty();
    }

    /** Whether the session of this "sr_id" cookie value is signed in. */
    public synchronized boolean isSignedIn(String session) {
        return sessions.contains(session);
    }

    /** Issues a login code and gives the callback URL the login page links to. */
    public synchronized String callbackUrl() {
        String code = UUID.randomUUID().toString();
        loginCodes.add(code);
        return url() + "/auth/provider/callback?code=" + code;
    }

    public synchronized void setStreamer(boolean streamer) {
        this.streamer = streamer;
    }

    /** While down, GET /auth/showroom answers 503 (the login screen's connection errors). */
    public synchronized void setLoginPageDown(boolean down) {
        this.loginPageDown = down;
    }

    public synchronized void setAppVersion(int minimumBuildNo, String latestVersion) {
        this.minimumBuildNo = minimumBuildNo;
        this.latestVersion = latestVersion;
    }

    public int roomId() {
        return roomId;
    }

    public synchronized boolean isBroadcasting() {
        return broadcasting;
    }

    /** The live id of the current broadcast, or of the last one; "" before the first. */
    public synchronized String liveId() {
        return liveId;
    }

    public synchronized void setBcSvr(String host, int port) {
        this.bcSvrHost = host;
        this.bcSvrPort = port;
    }

    public synchronized String bcSvrKey() {
        return "bcsvr-" + roomId;
    }

    /** The room's telop text, or null when there is none. */
    public synchronized String telop() {
        return telop;
    }

    public synchronized void setTelop(String telop) {
        this.telop = telop;
    }

    public synchronized int audienceCount() {
        return audienceCount;
    }

    public synchronized void setAudienceCount(int audienceCount) {
        this.audienceCount = audienceCount;
    }

    public synchronized List<Integer> blockedUsers() {
        return new ArrayList<>(blockedUsers);
    }

    public synchronized List<Integer> reportedUsers() {
        return new ArrayList<>(reportedUsers);
    }

    /** Whether the user is blocked from commenting on the current (or last) live. */
    public synchronized boolean isBlocked(int userId) {
        return blocks.contains(liveId + "/" + userId);
    }

    /** Forgets the blocked and reported users. */
    public synchronized void clearUserReports() {
        blockedUsers.clear();
        blocks.clear();
        reportedUsers.clear();
    }

    public synchronized void putUserProfile(int userId, String name, String description, int avatarId) {
        userProfiles.put(userId, map("avatar_id", avatarId, "name", name, "description", description));
    }

    // ---- requests ----

    private synchronized MockResponse answer(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        String path = url.encodedPath();
        String method = request.getMethod();
        boolean get = "GET".equals(method);
        boolean post = "POST".equals(method);
        String session = session(request);
        boolean signedIn = session != null && sessions.contains(session);
        Matcher m;

        if (path.startsWith("/img/")) {
            return new MockResponse().setHeader("Content-Type", "image/png").setBody(new okio.Buffer().write(PNG));
        }
        if (get && path.equals("/auth/showroom")) {
            return loginPageDown ? error(503) : text(url("/login"));
        }
        if (get && path.equals("/login")) {
            return html("<h1>Log in</h1><p><a id=\"login\" href=\"" + callbackUrl() + "\">Log in</a></p>"
                + "<p><a id=\"cancel\" href=\"" + url("/auth/provider/callback?canceled=1") + "\">Cancel</a></p>");
        }
        if (get && path.equals("/auth/provider/callback")) {
            String code = url.queryParameter("code");
            if (code == null || !loginCodes.remove(code)) {
                return error(400);
            }
            String id = UUID.randomUUID().toString();
            sessions.add(id);
            return html("<p>Signed in.</p>").addHeader("Set-Cookie", "sr_id=" + id + "; Path=/; Max-Age=2592000; HttpOnly");
        }
        if (get && path.equals("/api/1/version/gaming/android")) {
            return json(map("minimum_build_no", minimumBuildNo, "latest_version", latestVersion));
        }
        if (get && (m = LIVE_STATUS.matcher(path)).matches()) {
            return room(m) ? json(map("status", broadcasting)) : error(404);
        }
        if (get && (m = ROOM_TELOP.matcher(path)).matches()) {
            if (!room(m)) {
                return error(404);
            }
            List<Object> telops = new ArrayList<>();
            if (telop != null) {
                telops.add(map("type", "user", "text", telop, "color", map("r", 1.0f, "g", 1.0f, "b", 1.0f)));
            }
            return json(map("telops", telops, "telop", telop, "interval", 10));
        }
        if (get && (m = ONLINE_USER_NUM.matcher(path)).matches()) {
            return room(m) ? json(map("online_user_num", audienceCount)) : error(404);
        }
        if (get && (m = USER_PROFILE.matcher(path)).matches()) {
            Map<String, Object> profile = userProfiles.get(Integer.parseInt(m.group(1)));
            if (profile == null) {
                return error(404);
            }
            Map<String, Object> answer = new LinkedHashMap<>(profile);
            answer.put("sns_list", Arrays.asList(map("icon", url("/img/sns/icon.png"), "url", "https://twitter.example/" + m.group(1))));
            return json(answer);
        }
        if (post && path.equals("/api/1/logout/showroom")) {
            sessions.remove(session);
            return json(map("ok", true)).addHeader("Set-Cookie", "sr_id=; Path=/; Max-Age=0");
        }
        if (!path.startsWith("/api/1/")) {
            return error(404);
        }
        // Everything below needs a signed-in session.
        if (!signedIn) {
            return error(401);
        }
        if (get && path.equals("/api/1/users/profile")) {
            return json(map("name", userName, "image", url("/img/avatar/me.png"), "room_profile", map(
                "room_id", roomId, "room_name", roomName, "share_url", url("/r/" + roomUrlKey),
                "room_url_key", roomUrlKey, "share_text_live", roomName + " is live now!",
                "share_url_live", url("/r/" + roomUrlKey + "?live=1"))));
        }
        if (!streamer) {
            return error(403);
        }
        if (get && path.equals("/api/1/broadcasts/settings")) {
            return json(map("rtmp_url", "rtmp://" + bcSvrHost + "/live", "rtmp_key", "stream-" + roomId,
                "bcsvr_host", bcSvrHost, "bcsvr_key", bcSvrKey(), "bcsvr_port", bcSvrPort,
                "room_name", roomName, "room_id", roomId,
                "avatar_setting", map("cache_version", 1, "path", url("/img/avatar/"), "ext", "png"),
                "gift_setting", Arrays.asList(
                    map("gift_id", 1, "gift_name", "Star", "image_url", url("/img/gift/1.png")),
                    map("gift_id", 2, "gift_name", "Heart", "image_url", url("/img/gift/2.png")))));
        }
        if (post && path.equals("/api/1/broadcasts/start")) {
            if (!broadcasting) {
                broadcasting = true;
                liveId = roomId + "-" + (++liveCount);
            }
            return json(map("bcsvr_key", bcSvrKey(), "live_id", liveId));
        }
        if (post && path.equals("/api/1/broadcasts/stop")) {
            broadcasting = false;
            return json(map("bcsvr_key", bcSvrKey(), "live_id", liveId));
        }
        if (post && path.equals("/api/1/users/telop/create")) {
            try {
                telop = JsonParser.parseString(request.getBody().readUtf8()).getAsJsonObject().get("text").getAsString();
            } catch (RuntimeException e) {
                return error(400);
            }
            return json(map("ok", true));
        }
        if (post && path.equals("/api/1/users/telop/delete")) {
            telop = null;
            return json(map("ok", true));
        }
        if (post && (m = BLOCK_USER.matcher(path)).matches()) {
            if (!m.group(1).equals(liveId)) {
                return error(404);
            }
            blockedUsers.add(Integer.parseInt(m.group(2)));
            blocks.add(liveId + "/" + Integer.parseInt(m.group(2)));
            return json(map("ok", true));
        }
        if (post && (m = REPORT_USER.matcher(path)).matches()) {
            if (!m.group(1).equals(liveId)) {
                return error(404);
            }
            reportedUsers.add(Integer.parseInt(m.group(2)));
            return json(map("ok", true));
        }
        return error(404);
    }

    private boolean room(Matcher m) {
        return Integer.parseInt(m.group(1)) == roomId;
    }

    private static String session(RecordedRequest request) {
        String header = request.getHeader("Cookie");
        if (header == null) {
            return null;
        }
        for (String pair : header.split(";")) {
            String[] kv = pair.trim().split("=", 2);
            if (kv.length == 2 && kv[0].equals("sr_id")) {
                return kv[1];
            }
        }
        return null;
    }

    private String url(String path) {
        return url() + path;
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    private MockResponse json(Object body) {
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(gson.toJson(body));
    }

    private static MockResponse text(String body) {
        return new MockResponse().setHeader("Content-Type", "text/plain").setBody(body);
    }

    private static MockResponse html(String body) {
        return new MockResponse().setHeader("Content-Type", "text/html")
            .setBody("<!DOCTYPE html><html><body>" + body + "</body></html>");
    }

    private static MockResponse error(int code) {
        return new MockResponse().setResponseCode(code).setBody("{}");
    }

    /** Runs the stand-in on its own: the port is the first argument (default 8080). */
    public static void main(String[] args) throws Exception {
        ApiServer server = new ApiServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("API stand-in at " + server.url());
        Thread.currentThread().join();
    }
}
