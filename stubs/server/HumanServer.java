/*
 * HumanServer: a STAND-IN, written for this project, for the two servers the app talks to and that
 * cannot be had here: the activity tracker's REST server (the client is
 * co.sytenia.android.rest.human.HumanApi) and the server of the bundled feedback SDK
 * com.lorrovia.sdk.ubform. A small working server on the JDK's com.sun.net.httpserver, bound to
 * 127.0.0.1, keeping all data in memory. The app reaches it through the system property that
 * HumanApiClient.Endpoint reads.
 *
 * Start:  HumanServer s = new HumanServer().start();   // a free port; new HumanServer(8080) for a given one
 *         s.url() -> "http://127.0.0.1:<port>", s.stop().
 *         Command line: java -cp target/classes:<class path> server.HumanServer [port]  (prints the URL, runs until killed)
 *
 * Transport: request bodies may be gzipped (Content-Encoding: gzip). Replies are
 * {"result":"ok","<key>":payload}; errors {"result":"error","reason":"..."} with the HTTP status (the
 * status line carries the JDK's standard reason phrase). Booleans go out as true/false and are
 * read from true/false, 1/0 or "true"/"false".
 * Authorization (every /v4 and /v5 call, else 401): "Bearer <ts>+<sha1(S+"+"+ts)>" (anonymous) or
 * "Bearer <ts>+<sha1(S+"+"+human_token+"+"+ts)>+<user id>"; sha1 = lowercase hex of SHA-1 over UTF-8;
 * S = system property human.api.secret, default "YOUR_API_SECRET". The ts is not compared with the
 * clock (a device clock may be anything). Anonymous tokens pass signin, signup and resetpassword only.
 *
 * REST endpoints (payload key in brackets):
 *   PUT    /v5/signup         NewUser incl. "google_token" (unsigned JWT; sub/email/name read from its payload)
 *                             -> [user]; e-mail or Google id already known -> 401 "User already exists"
 *   POST   /v4/signin         {"google_token"} -> [user] linked to that Google id by signup or POST /v4/user
 *                             (unknown -> 404), or {"email"|"username","password"}
 *                             -> [user] (wrong -> 401); each sign-in issues a fresh human_token
 *   POST   /v4/resetpassword  {"email"} -> ok (blank 400, unknown 404); the reset token goes to stderr
 *   POST   /v4/user           any of email, firstname, lastname, bio, profile_picture (Base64 JPEG or "delete"),
 *                             settings {key:bool} (merged), pulse_leaderboard, pulse_avatar, device_token,
 *                             google_token, app_version, timezone, user_agent, locale -> [user]
 *   GET    /v5/profile[?user_id=N]                 -> [profile] computed from activities and reactions
 *   PUT    /v5/publish        PublishData -> ok; stores points (idempotent per user, source, ts) and segments activities
 *   GET    /v5/activities?user_id=&timezone=&start_time=&end_time=&location_data=0|1 -> [activities]
 *   GET    /v5/activity/{id}/location_data        -> [location_data]
 *   POST   /v5/activity       {"activity_id","update":{"activity_type","public"}} -> [activity]
 *   DELETE /v5/activity?activity_id=               -> ok (tombstoned: never regenerated)
 *   GET    /v5/pulse_data?lat=&lon=                -> [pulse] {"leaderboards":{"all":{"users":[..]},"nearby":{..}},"user_locations":[..]}
 *   PUT    /v5/reactions      {"user_id","type","context"} -> [stored] true
 * Wire names: user, profile, activity, location point and reaction as in co.sytenia.android.model;
 * profile "location" {"latitude","longitude"}; user_locations entries {"lat","lon","seconds",
 * "distanceM","lastUpdated" (ISO-8601 UTC, e.g. "2016-06-27T10:15:00Z")}; stats.active_today in seconds.
 *
 * Without authorization:
 *   GET  /pictures/{id}, /pictures/{id}_180.jpg, /pictures/{id}_640.jpg   stored profile pictures (the
 *        user's "profile_picture" is the base URL http://127.0.0.1:<port>/pictures/{id})
 *   GET  /feedback/forms/{formId}  the bare FormConfiguration JSON (no envelope):
 *        {"version":1,"data":{"textColor","primaryColor","secondaryColor","appTitle","appSubmit","screenshot":false},
 *         "form":{"pages":[{"type":"form","fields":[Field..]},{"type":"thanks","fields":[header, paragraph]}]}};
 *        (stored by putForm); an unknown form id -> 404
 *   POST /feedback/submissions     a FeedbackPayload {"id":"<string>",...any other keys, stored as sent}
 *        -> 201 {"result":"ok","id":..} when new, 200 when that id was stored before (kept once)
 *
 * Segmentation of published activity points: the most confident type of each point maps to
 * WALKING 4 (codes 7, 2), RUNNING 3 (8), BIKING 2 (1), TRANSPORT 1 (0), STATIONARY 0 (3, 5); UNKNOWN (4)
 * continues the current segment. Points of one type with gaps of at most 5 min form a segment that
 * ends where the next type starts; non-stationary segments become activities (significant from
 * 60 s), measured over the user's location points in their time range.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

/**
 * Holds every user, activity, point, reaction, picture, form and submission in the maps below, all
 * in memory. The seeding and inspection methods are synchronized on the instance, and handle runs
 * route inside synchronized (this), so test calls and HTTP requests never interleave their changes
 * to these maps. Errors anywhere under route are thrown as HttpError (or as parse exceptions) and
 * become one JSON error reply in handle.
 */
public class HumanServer {

    /**
     * Used by secret() when the system property human.api.secret is not set.
     */
    public static final String DEFAULT_SECRET = "YOUR_API_SECRET";
    /**
     * The active activity types (ACTIVE, WALKING, RUNNING, BIKING), in the order in which
     * profileJson lists them under percentages_top.
     */
    static final int[] ACTIVE_TYPES = {10, 4, 3, 2};
    /**
     * 300000 ms. During segmentation, a sample that comes more than this after the previous one
     * closes the running segment at that previous sample.
     */
    static final long MAX_GAP_MS = 5 * 60 * 1000L;
    /**
     * Affects only the is_significant flag in activityJson. Shorter activities are still stored
     * and listed.
     */
    static final int SIGNIFICANT_S = 60;
    /**
     * Radii in metres, compared with haversine distances. CITY_M bounds the "all" board and
     * user_locations, and NEARBY_M bounds the "nearby" board.
     */
    static final double CITY_M = 50000, NEARBY_M = 5000;
    /**
     * 1800 s. A local day with at least this many active seconds counts toward the streaks and
     * total_daily_30s.
     */
    static final int DAILY_GOAL_S = 30 * 60;
    /**
     * Used with matches(), so the whole path must fit. Group 1 is the activity id, which cannot
     * contain a slash.
     */
    private static final Pattern LOCATION_DATA = Pattern.compile("/v5/activity/([^/]+)/location_data");
    private static final String JSON = "application/json; charset=UTF-8";
    private static final Gson GSON = new Gson();
    /**
     * The source of the random bytes for tokens and password salts.
     */
    private static final SecureRandom RANDOM = new SecureRandom();

    /** A stored user; the fields are those of the app's User plus what the server keeps. */
    public static class Account {
        /**
         * Taken from nextUserId and used as the key in users.
         */
        public int id;
        /**
         * humanToken is replaced on every sign-in. authenticate checks a user token against the
         * current value, so tokens signed with an older value stop passing.
         */
        public String email, firstName, lastName, humanToken, deviceToken, userAgent, appVersion, locale, bio;
        /**
         * The offset in hours, which may be fractional (5.5). zone() treats null as UTC.
         */
        public Double timezone;
        /**
         * Epoch seconds, not milliseconds.
         */
        public long createdDate;
        public boolean pulseLeaderboard, pulseAvatar, debug, admin;
        /**
         * Merged key by key by updateUser. Boolean-like inputs are stored as Boolean, anything
         * else as Gson's generic Object.
         */
        public final Map<String, Object> settings = new LinkedHashMap<>();
        /**
         * pictureId is the key in pictures. passwordHash has the form "salt$sha256hex". resetToken
         * is only printed to stderr.
         */
        public String pictureId, googleSub, googleToken, passwordHash, resetToken;
        /**
         * Null until the first locate. Users without a location are left out of the pulse boards
         * and of user_locations.
         */
        public Double lat, lon;
        /**
         * Epoch ms of the last locate. publish and addLocationPoint only move it forward;
         * setLocation and pulse set it to now.
         */
        public long locationMs;
    }

    /** A stored activity; deleted ones stay as tombstones. */
    public static class ActivityRecord {
        /**
         * Derived ids are "<userId>-<startMs>" and seeded ids are "<userId>-s<startSec>", so the
         * two kinds never share an id. shareHash is the first 12 hex digits of SHA-1 over "share+"
         * + id.
         */
        public String id, shareHash;
        public int userId, type, distanceM;
        public long startMs, endMs;
        /**
         * deleted marks a tombstone. derived marks records built by segment, which drops them once
         * they are no longer produced. edited marks a user-set type, which segment keeps.
         */
        public boolean isPublic, deleted, derived, edited;
        /**
         * Speeds in m/s. The centroid is the mean of the points in range.
         */
        public double avgSpeed, maxSpeed, centroidLat, centroidLon;

        /**
         * Truncated to whole seconds; for example, 90999 ms gives 90.
         */
        public int durationS() {
            return (int) ((endMs - startMs) / 1000);
        }
    }

    /** A stored location point. */
    public static class Point {
        public long tsMs;
        public double lat, lon;
        /**
         * Null when the published point lacks ha, al or sp, and always null for seeded points.
         */
        public Double accuracy, altitude, speed;
    }

    /** A stored reaction: who sent it to whom, when (epoch ms) and in which context. */
    public static class ReactionRecord {
        public int fromUserId, toUserId;
        public String type;
        /**
         * The request's context object, or an empty object when none was sent.
         */
        public JsonObject context;
        public long timestampMs;
    }

    /**
     * One activity-recognition point: its time and the raw type code of its most confident entry,
     * or -1 when it listed no types.
     */
    private static final class Sample {
        final long tsMs;
        final int code;

        Sample(long tsMs, int code) {
            this.tsMs = tsMs;
            this.code = code;
        }
    }

    /**
     * Claims read from a google_token by google().
     */
    private static final class Identity {
        String sub, email, name;
    }

    /**
     * Thrown anywhere below route. handle turns it into an error reply carrying this status and
     * the message as the reason.
     */
    private static final class HttpError extends RuntimeException {
        final int status;

        HttpError(int status, String reason) {
            super(reason);
            this.status = status;
        }
    }

    /**
     * A prepared response: status, body bytes and Content-Type.
     */
    private static final class Reply {
        final int status;
        final byte[] body;
        final String type;

        Reply(int status, byte[] body, String type) {
            this.status = status;
            this.body = body;
            this.type = type;
        }
    }

    /**
     * 0 lets the system pick a free port. port() reports the port actually bound.
     */
    private final int requestedPort;
    /**
     * Null before start and after stop. port() and url() need a started server.
     */
    private HttpServer http;
    private ExecutorService executor;

    /**
     * A LinkedHashMap keeps creation order. pulse and board iterate users in that order, and
     * because List.sort is stable, users tied on seconds keep it on the boards.
     */
    private final Map<Integer, Account> users = new LinkedHashMap<>();
    /**
     * Keyed by activity id, in insertion order. Tombstones stay in the map.
     */
    private final Map<String, ActivityRecord> activities = new LinkedHashMap<>();
    /**
     * Per user, keyed by key(ts, source), so iteration runs in time order. A second sample with
     * the same ms and source is dropped by putIfAbsent.
     */
    private final Map<Integer, TreeMap<String, Sample>> samples = new HashMap<>();
    /**
     * Same keying as samples. A location point at a given ms and source is stored once.
     */
    private final Map<Integer, TreeMap<String, Point>> locations = new HashMap<>();
    /**
     * A set of "key|x,y,z" strings, so a re-sent motion reading adds nothing.
     */
    private final Map<Integer, Set<String>> motion = new HashMap<>();
    /**
     * Appended in arrival order. reactionsJson walks the list backwards to give newest first.
     */
    private final List<ReactionRecord> reactions = new ArrayList<>();
    private final Map<String, byte[]> pictures = new HashMap<>();
    private final Map<String, JsonObject> forms = new HashMap<>();
    /**
     * Keyed by the payload id. The first payload stored under an id is kept.
     */
    private final Map<String, JsonObject> submissions = new LinkedHashMap<>();
    /**
     * Both counters start at 1 and are never reused, so a replaced picture always gets a new URL.
     */
    private int nextUserId = 1, nextPictureId = 1;

    public HumanServer() {
        this(0);
    }

    public HumanServer(int port) {
        this.requestedPort = port;
    }

    /**
     * The port comes from the first argument, or 0 for any free port. The handler threads are
     * daemons, so joining the current thread is what keeps the JVM running until it is killed.
     */
    public static void main(String[] args) throws Exception {
        HumanServer server = new HumanServer(args.length > 0 ? Integer.parseInt(args[0]) : 0).start();
        System.out.println(server.url());
        System.out.flush();
        Thread.currentThread().join();
    }

    public HumanServer start() throws IOException {
        // A backlog of 0 tells HttpServer to use the system default.
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), requestedPort), 0);
        // Daemon threads let a test JVM exit even if stop is never called.
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "human-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        // One context on "/" sends every request to route, which does all dispatching, including
        // the 404 for unknown paths.
        http.createContext("/", this::handle);
        http.start();
        return this;
    }

    /**
     * stop(0) does not wait for exchanges in flight. Because http is reset to null, a second call
     * does nothing.
     */
    public void stop() {
        if (http != null) {
            http.stop(0);
            executor.shutdownNow();
            http = null;
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port();
    }

    /**
     * Read on each call, so changing the property takes effect from the next request.
     */
    public static String secret() {
        return System.getProperty("human.api.secret", DEFAULT_SECRET);
    }

    // ---------------------------------------------------------------- seeding and inspection

    /** Creates a user who can sign in with e-mail and password (both opt-ins on, the JVM's offset). */
    public synchronized Account createUser(String email, String password, String firstName, String lastName) {
        // Called directly rather than over HTTP, so the 409 HttpError reaches the caller as an
        // exception.
        if (blank(email) || findUserByEmail(email) != null) {
            throw new HttpError(409, "E-mail missing or already in use");
        }
        // newAccount registers the user in users at once and gives it a humanToken.
        Account a = newAccount(email.trim());
        a.firstName = firstName;
        a.lastName = lastName;
        // Both opt-ins are on, so the user can show on the boards and in user_locations.
        a.pulseLeaderboard = a.pulseAvatar = true;
        // The raw offset of the JVM's default zone in hours, ignoring daylight saving; for
        // example, UTC+05:30 gives 5.5.
        a.timezone = TimeZone.getDefault().getRawOffset() / 3600000.0;
        a.locale = Locale.getDefault().toString();
        if (password != null) {
            // The salt is the first 16 hex characters of a new token, and the stored form is salt
            // + "$" + SHA-256 hex of salt + password. With a null password no hash is stored, and
            // password sign-in then answers 401.
            String salt = newToken().substring(0, 16);
            a.passwordHash = salt + "$" + sha("SHA-256", salt + password);
        }
        return a;
    }

    /** Adds an activity of the given type (ActivityType id) from start to end, in epoch seconds. */
    public synchronized ActivityRecord addActivity(int userId, int type, long startSec, long endSec) {
        // existing throws a 404 HttpError for an unknown user id.
        Account a = existing(userId);
        // Only types 0, 1 and the active types pass, and the range must be non-empty.
        if (!validType(type) || endSec <= startSec) {
            throw new HttpError(400, "Bad activity type or time range");
        }
        // For user 3 starting at 1000 s this gives "3-s1000", and a second activity at the same
        // start gets "3-s1000s". These records are not marked derived, so segment never removes
        // them.
        String id = a.id + "-s" + startSec;
        while (activities.containsKey(id)) {
            id += "s";
        }
        // Seconds become ms here. measure uses whatever location points the user already has in
        // that range.
        ActivityRecord r = newActivity(a, id, type, startSec * 1000, endSec * 1000);
        measure(r);
        return r;
    }

    /** Adds an activity of the given minutes on a day of the user, starting 08:00 local time. */
    public synchronized ActivityRecord addActivity(int userId, int type, LocalDate day, int minutes) {
        // 08:00 at the user's fixed offset; with timezone 2.0 this is 06:00 UTC. minutes * 60L is
        // computed as a long.
        long start = day.atTime(8, 0).toEpochSecond(zone(existing(userId)));
        return addActivity(userId, type, start, start + minutes * 60L);
    }

    /** Sets the user's last known location, as of now. */
    public synchronized void setLocation(int userId, double lat, double lon) {
        // Sets the last known location only and stores no point, so no activity's measurements
        // change.
        locate(existing(userId), lat, lon, System.currentTimeMillis());
    }

    /** Stores a location point of the user (as a publish would), which activities in its range measure. */
    public synchronized void addLocationPoint(int userId, long tsMs, double lat, double lon) {
        Account a = existing(userId);
        Point p = new Point();
        p.tsMs = tsMs;
        p.lat = lat;
        p.lon = lon;
        // The source "seed" in the key means a seeded point at the same ms replaces an earlier
        // seeded one (put, not putIfAbsent). Published points keep their own source and do not
        // collide with it.
        locations.computeIfAbsent(a.id, k -> new TreeMap<>()).put(key(tsMs, "seed"), p);
        // Only a point newer than the last known location moves it.
        if (tsMs > a.locationMs) {
            locate(a, lat, lon, tsMs);
        }
        // Every activity of the user is measured again, since the new point may fall inside any of
        // their ranges.
        measureAll(a.id);
    }

    /** Stores a high-five from one user to another, as of now, as PUT /v5/reactions does. */
    public synchronized void addReaction(int fromUserId, int toUserId) {
        JsonObject in = new JsonObject();
        in.addProperty("user_id", toUserId);
        in.addProperty("type", "high_five");
        addReaction(existing(fromUserId), in);
    }

    /** Stores a feedback form configuration (JSON) under a form id. */
    public synchronized void putForm(String formId, String json) {
        // Throws an HttpError 400 if the JSON is not an object. Malformed JSON throws Gson's parse
        // exception.
        forms.put(formId, parse(json.getBytes(StandardCharsets.UTF_8)));
    }

    public synchronized Account user(int id) {
        return users.get(id);
    }

    public synchronized Account findUserByEmail(String email) {
        for (Account a : users.values()) {
            // The match ignores case and trims the argument but not the stored e-mail. The first
            // match in creation order wins, and a null argument gives null.
            if (a.email != null && email != null && a.email.equalsIgnoreCase(email.trim())) {
                return a;
            }
        }
        return null;
    }

    /** The user as the app's User JSON (with id and human_token), e.g. for a test's stored account. */
    public synchronized String userJson(int userId) {
        // Throws a 404 HttpError for an unknown id. Same fields as the user payload sent on
        // sign-in.
        return GSON.toJson(userJson(existing(userId)));
    }

    /** The user's activities that are not deleted, sorted by start. */
    public synchronized List<ActivityRecord> activities(int userId) {
        List<ActivityRecord> list = new ArrayList<>();
        for (ActivityRecord r : activities.values()) {
            if (r.userId == userId && !r.deleted) {
                list.add(r);
            }
        }
        // A stable sort by start, so activities with equal starts keep insertion order.
        list.sort((x, y) -> Long.compare(x.startMs, y.startMs));
        return list;
    }

    /** Any stored activity by id, tombstones included. */
    public synchronized ActivityRecord activity(String id) {
        return activities.get(id);
    }

    public synchronized List<Point> locationPoints(int userId) {
        // A new list each call, in time order, but the Point objects are the stored ones.
        return new ArrayList<>(locations.getOrDefault(userId, new TreeMap<>()).values());
    }

    public synchronized List<ReactionRecord> reactions() {
        // The list is copied; the records in it are shared.
        return new ArrayList<>(reactions);
    }

    public synchronized List<JsonObject> feedbackSubmissions() {
        return new ArrayList<>(submissions.values());
    }

    /** Active seconds (ACTIVE, WALKING, RUNNING, BIKING) per local day of the user. */
    public synchronized TreeMap<LocalDate, Integer> activeSecondsByDay(int userId) {
        ZoneOffset z = zone(existing(userId));
        TreeMap<LocalDate, Integer> days = new TreeMap<>();
        for (ActivityRecord r : activities(userId)) {
            if (!isActive(r.type)) {
                continue;
            }
            // Splits each activity at the user's local midnights. At offset 0, an activity from
            // 23:30 to 00:45 adds 1800 s to the first day and 2700 s to the next. Each piece is
            // truncated to whole seconds.
            for (long s = r.startMs; s < r.endMs; ) {
                LocalDate d = Instant.ofEpochMilli(s).atOffset(z).toLocalDate();
                long next = Math.min(r.endMs, d.plusDays(1).atStartOfDay().toInstant(z).toEpochMilli());
                days.merge(d, (int) ((next - s) / 1000), Integer::sum);
                s = next;
            }
        }
        return days;
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        // The body is read outside the lock, so a slow upload does not hold up other requests.
        // Only routing runs under synchronized.
        Reply reply;
        try {
            byte[] raw = readBody(ex);
            synchronized (this) {
                reply = route(ex, raw);
            }
        } catch (HttpError e) {
            reply = error(e.status, e.getMessage());
        } catch (JsonParseException | IllegalStateException | UnsupportedOperationException
                | ClassCastException | NumberFormatException | IOException e) {
            reply = error(400, "Bad request: " + e.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = error(500, "Server error: " + e);
        }
        ex.getResponseHeaders().set("Content-Type", reply.type);
        // Passing -1 tells HttpServer that the response has no body.
        ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        ex.getResponseBody().write(reply.body);
        ex.close();
    }

    private Reply route(HttpExchange ex, byte[] raw) {
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getPath();
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        if (path.startsWith("/pictures/") && "GET".equals(method)) {
            // Drops "/pictures/" (10 characters) and an optional size suffix, so
            // "/pictures/u2-1_640.jpg", "_180.jpg" and the bare base URL all return the bytes
            // stored under "u2-1". Only GET is served here; other methods fall through to
            // authentication.
            byte[] image = pictures.get(path.substring(10).replaceFirst("(_180|_640)?\\.jpg$", ""));
            if (image == null) {
                throw new HttpError(404, "No such picture");
            }
            return new Reply(200, image, "image/jpeg");
        }
        // Any method under /feedback/ is handled without authorization.
        if (path.startsWith("/feedback/")) {
            return feedback(method, path, raw);
        }
        // Runs before the anonymous switch, so even signin fails with 401 when no header carries a
        // valid token. A valid anonymous token gives a null caller.
        Account caller = authenticate(ex.getRequestHeaders().get("Authorization"));
        switch (method + " " + path) {
            // These three accept either an anonymous or a user token.
            case "PUT /v5/signup":
                return ok("user", userJson(signup(parse(raw))));
            case "POST /v4/signin":
                return ok("user", userJson(signin(parse(raw))));
            case "POST /v4/resetpassword":
                resetPassword(parse(raw));
                return ok(null, null);
            default:
                break;
        }
        // Every endpoint below needs a user token.
        if (caller == null) {
            throw new HttpError(401, "Sign-in required");
        }
        switch (method + " " + path) {
            case "POST /v4/user":
                updateUser(caller, parse(raw));
                return ok("user", userJson(caller));
            case "GET /v5/profile":
                // Any existing user's profile can be read by id; a non-numeric user_id answers
                // 400.
                return ok("profile", profileJson(q.containsKey("user_id") ? existing(Integer.parseInt(q.get("user_id"))) : caller));
            case "PUT /v5/publish":
                publish(caller, parse(raw));
                return ok(null, null);
            case "GET /v5/activities":
                return ok("activities", activitiesJson(caller, q));
            case "POST /v5/activity":
                return ok("activity", activityJson(updateActivity(caller, parse(raw)), false));
            case "DELETE /v5/activity":
                // own rejects deleted activities, so a second DELETE of the same id answers 404.
                own(caller, q.get("activity_id")).deleted = true;
                return ok(null, null);
            case "GET /v5/pulse_data":
                // A missing or blank lat or lon answers 400 via param, and so does a non-number
                // via NumberFormatException.
                return ok("pulse", pulse(caller, Double.parseDouble(param(q, "lat")), Double.parseDouble(param(q, "lon"))));
            case "PUT /v5/reactions":
                addReaction(caller, parse(raw));
                return ok("stored", new JsonPrimitive(true));
            default:
                break;
        }
        Matcher m = LOCATION_DATA.matcher(path);
        if ("GET".equals(method) && m.matches()) {
            ActivityRecord r = activities.get(m.group(1));
            // The owner can read the points, and other users can read them only for a public,
            // non-deleted activity.
            if (r == null || r.deleted || (r.userId != caller.id && !r.isPublic)) {
                throw new HttpError(404, "No such activity");
            }
            return ok("location_data", pointsJson(r));
        }
        throw new HttpError(404, "No such endpoint: " + method + " " + path);
    }

    /** Null for a valid anonymous token, the user for a valid user token; 401 otherwise. */
    private Account authenticate(List<String> values) {
        boolean anonymous = false;
        // Every Authorization value is tried. A valid user token returns at once; a valid
        // anonymous token is only remembered, so a user token in a later value still wins. Values
        // that do not start with "Bearer " are skipped.
        for (String value : values != null ? values : new ArrayList<String>()) {
            if (!value.startsWith("Bearer ")) {
                continue;
            }
            // "Bearer 1467000000+<hex>" splits into two parts (anonymous) and "Bearer
            // 1467000000+<hex>+7" into three (user 7).
            String[] p = value.substring(7).trim().split("\\+");
            if (p.length == 2 && sha("SHA-1", secret() + "+" + p[0]).equalsIgnoreCase(p[1])) {
                anonymous = true;
            } else if (p.length == 3 && p[2].matches("\\d{1,9}")) {
                Account a = users.get(Integer.parseInt(p[2]));
                if (a != null && a.humanToken != null
                        && sha("SHA-1", secret() + "+" + a.humanToken + "+" + p[0]).equalsIgnoreCase(p[1])) {
                    return a;
                }
            }
        }
        // A request with no header, or with no valid value, ends in 401.
        if (anonymous) {
            return null;
        }
        throw new HttpError(401, "Invalid authorization");
    }

    // ---------------------------------------------------------------- accounts

    private Account signup(JsonObject in) {
        Identity g = google(str(in, "google_token"));
        // The e-mail in the body is used when present; otherwise the one from the token's claims.
        String email = !blank(str(in, "email")) ? str(in, "email").trim() : g != null ? g.email : null;
        if (blank(email)) {
            throw new HttpError(400, "E-mail missing");
        }
        // Both a known e-mail and a known token subject give 401, not 409.
        if (findUserByEmail(email) != null || (g != null && bySub(g.sub) != null)) {
            throw new HttpError(401, "User already exists");
        }
        Account a = newAccount(email);
        if (g != null && g.name != null) {
            // Split at the first run of whitespace: "Ada Mary King" gives firstname "Ada" and
            // lastname "Mary King".
            String[] names = g.name.trim().split("\\s+", 2);
            a.firstName = names[0];
            a.lastName = names.length > 1 ? names[1] : null;
        }
        // A picture cannot be uploaded during signup.
        in.remove("profile_picture");
        try {
            // Applies the rest of the body, including google_token, which sets googleSub. Keys
            // updateUser does not know, such as password, are ignored.
            updateUser(a, in);
        } catch (RuntimeException e) {
            // The account, already added by newAccount, is removed on failure, so a retry is not
            // met with "User already exists". The consumed id is not given back.
            users.remove(a.id);
            throw e;
        }
        return a;
    }

    private Account signin(JsonObject in) {
        String token = str(in, "google_token");
        Account a;
        if (!blank(token)) {
            Identity g = google(token);
            // g is never null here because the token is not blank.
            a = bySub(g.sub);
            if (a == null) {
                throw new HttpError(404, "User not found");
            }
            a.googleSub = g.sub;
            a.googleToken = token;
        } else {
            // A username is looked up as an e-mail too.
            String login = !blank(str(in, "email")) ? str(in, "email") : str(in, "username");
            String password = str(in, "password");
            if (blank(login) || password == null) {
                throw new HttpError(400, "E-mail and password required");
            }
            a = findUserByEmail(login);
            if (a == null || a.passwordHash == null
                    || !a.passwordHash.endsWith("$" + sha("SHA-256", a.passwordHash.split("\\$")[0] + password))) {
                throw new HttpError(401, "Wrong e-mail or password");
            }
        }
        // Each sign-in replaces the token, so user tokens signed with the previous token stop
        // passing authenticate.
        a.humanToken = newToken();
        return a;
    }

    private void resetPassword(JsonObject in) {
        String email = str(in, "email");
        if (blank(email)) {
            throw new HttpError(400, "E-mail missing");
        }
        Account a = findUserByEmail(email);
        if (a == null) {
            throw new HttpError(404, "Unknown e-mail");
        }
        a.resetToken = newToken();
        // The reset token is only printed here; no endpoint in this class takes it.
        System.err.println("HumanServer: password reset for " + a.email + ", token " + a.resetToken);
    }

    private void updateUser(Account a, JsonObject in) {
        String email = str(in, "email");
        // The e-mail and timezone checks run before any field is written, so these failures leave
        // the account unchanged. Later errors, such as an empty picture, can leave earlier fields
        // of the same body already applied. A user's own e-mail passes.
        if (email != null) {
            Account other = findUserByEmail(email);
            if (blank(email) || (other != null && other != a)) {
                throw new HttpError(409, "E-mail missing or already in use");
            }
        }
        // ZoneOffset accepts at most ±18 hours, so a larger value would later break zone().
        if (in.has("timezone") && Math.abs(in.get("timezone").getAsDouble()) > 18) {
            throw new HttpError(400, "Bad timezone");
        }
        for (Map.Entry<String, JsonElement> e : in.entrySet()) {
            JsonElement v = e.getValue();
            // A JSON null is skipped, so null never clears a stored value.
            if (v.isJsonNull()) {
                continue;
            }
            switch (e.getKey()) {
                case "email": a.email = v.getAsString().trim(); break;
                case "firstname": a.firstName = v.getAsString(); break;
                case "lastname": a.lastName = v.getAsString(); break;
                case "bio": a.bio = v.getAsString(); break;
                case "device_token": a.deviceToken = v.getAsString(); break;
                case "user_agent": a.userAgent = v.getAsString(); break;
                case "app_version": a.appVersion = v.getAsString(); break;
                case "locale": a.locale = v.getAsString(); break;
                case "timezone": a.timezone = v.getAsDouble(); break;
                case "pulse_leaderboard": a.pulseLeaderboard = bool(v); break;
                case "pulse_avatar": a.pulseAvatar = bool(v); break;
                case "settings":
                    for (Map.Entry<String, JsonElement> s : v.getAsJsonObject().entrySet()) {
                        JsonElement sv = s.getValue();
                        // Booleans, numbers and the strings "true"/"false" count as flags.
                        // {"a":1,"b":"x"} stores a=true and b="x". Keys missing from the body keep
                        // their old values.
                        boolean flag = sv.isJsonPrimitive() && (sv.getAsJsonPrimitive().isBoolean()
                                || sv.getAsJsonPrimitive().isNumber() || sv.getAsString().matches("(?i)true|false"));
                        a.settings.put(s.getKey(), flag ? (Object) bool(sv) : GSON.fromJson(sv, Object.class));
                    }
                    break;
                case "google_token":
                    a.googleToken = v.getAsString();
                    Identity g = google(a.googleToken);
                    // g is null only for a blank token, which keeps the previous subject.
                    a.googleSub = g != null ? g.sub : a.googleSub;
                    break;
                case "profile_picture":
                    // The old picture is removed first, so "delete", a new upload and even a
                    // rejected empty upload all leave the old one gone.
                    pictures.remove(a.pictureId);
                    a.pictureId = null;
                    if (!"delete".equals(v.getAsString())) {
                        // The MIME decoder tolerates line breaks in the Base64 text.
                        byte[] image = Base64.getMimeDecoder().decode(v.getAsString());
                        if (image.length == 0) {
                            throw new HttpError(400, "Empty picture");
                        }
                        // The id has the form "u<userId>-<n>" with a global counter, for example
                        // "u2-5".
                        a.pictureId = "u" + a.id + "-" + nextPictureId++;
                        pictures.put(a.pictureId, image);
                    }
                    break;
                // Unknown keys are ignored.
                default:
                    break;
            }
        }
    }

    /**
     * Gets a fresh humanToken, so a user token works right after signup without a separate
     * sign-in.
     */
    private Account newAccount(String email) {
        Account a = new Account();
        a.id = nextUserId++;
        a.email = email;
        a.humanToken = newToken();
        a.createdDate = System.currentTimeMillis() / 1000;
        users.put(a.id, a);
        return a;
    }

    /** Reads sub, email and name from the payload of an (unsigned) JWT; any other token is its own sub. */
    private static Identity google(String token) {
        if (blank(token)) {
            return null;
        }
        Identity id = new Identity();
        try {
            // The second dot-separated part, URL-safe Base64. A token with no dot, bad Base64 or a
            // non-object payload throws, and the whole token then becomes the subject; "abc" gives
            // sub "abc".
            JsonObject claims = parse(Base64.getUrlDecoder().decode(token.split("\\.")[1]));
            id.sub = str(claims, "sub");
            id.email = str(claims, "email");
            id.name = str(claims, "name");
        } catch (RuntimeException e) {
            id.sub = token;
        }
        // Without a sub claim the e-mail claim serves as the subject.
        id.sub = id.sub != null ? id.sub : id.email;
        return id;
    }

    private Account bySub(String sub) {
        for (Account a : users.values()) {
            // A null subject matches no one.
            if (sub != null && sub.equals(a.googleSub)) {
                return a;
            }
        }
        return null;
    }

    private Account existing(int userId) {
        Account a = users.get(userId);
        if (a == null) {
            throw new HttpError(404, "User not found");
        }
        return a;
    }

    private JsonObject userJson(Account a) {
        JsonObject o = new JsonObject();
        // Null values are added as JSON null, which Gson's default serialization leaves out of the
        // written reply.
        o.addProperty("id", a.id);
        o.addProperty("firstname", a.firstName);
        o.addProperty("lastname", a.lastName);
        o.addProperty("human_token", a.humanToken);
        o.addProperty("email", a.email);
        o.addProperty("timezone", a.timezone);
        o.addProperty("created_date", a.createdDate);
        o.addProperty("device_token", a.deviceToken);
        o.addProperty("user_agent", a.userAgent);
        o.addProperty("app_version", a.appVersion);
        o.addProperty("profile_picture", pictureUrl(a));
        o.addProperty("locale", a.locale);
        o.addProperty("pulse_leaderboard", a.pulseLeaderboard);
        o.addProperty("pulse_avatar", a.pulseAvatar);
        o.addProperty("debug", a.debug);
        o.addProperty("admin", a.admin);
        o.add("settings", GSON.toJsonTree(a.settings));
        return o;
    }

    private String pictureUrl(Account a) {
        // The base URL. Clients add _180.jpg or _640.jpg, which route strips again.
        return a.pictureId == null ? null : url() + "/pictures/" + a.pictureId;
    }

    // ---------------------------------------------------------------- profile

    private JsonObject profileJson(Account a) {
        TreeMap<LocalDate, Integer> days = activeSecondsByDay(a.id);
        LocalDate today = LocalDate.now(zone(a));
        // Whole days since createdDate, and never negative.
        int ageDays = (int) Math.max(0, (System.currentTimeMillis() / 1000 - a.createdDate) / 86400);
        // The larger of account age and days since the first active day, plus one. An account
        // created 3 days ago with activity 10 days ago gives 11.
        int daysBack = (int) Math.max(ageDays, days.isEmpty() ? 0 : days.firstKey().until(today, ChronoUnit.DAYS)) + 1;
        long all = 0, week = 0;
        int daily30s = 0, longest = 0, run = 0;
        LocalDate previous = null;
        for (Map.Entry<LocalDate, Integer> d : days.entrySet()) {
            all += d.getValue();
            // Counts days in (today - 7, today], which is the last seven days including today.
            // weekly_average is that total in whole minutes.
            week += d.getKey().isAfter(today.minusDays(7)) && !d.getKey().isAfter(today) ? d.getValue() : 0;
            if (d.getValue() >= DAILY_GOAL_S) {
                daily30s++;
                // A goal day directly after the previous goal day extends the run. Goals on the
                // 1st, 2nd and 4th give runs 1, 2, 1, so longest is 2.
                run = previous != null && previous.plusDays(1).equals(d.getKey()) ? run + 1 : 1;
                longest = Math.max(longest, run);
                previous = d.getKey();
            }
        }
        // The streak counts from today if today's goal is met, else from yesterday, so an
        // unfinished today does not break it. Goals met on the two days before, with 10 minutes
        // today, give 2.
        LocalDate day = days.getOrDefault(today, 0) >= DAILY_GOAL_S ? today : today.minusDays(1);
        int current = 0;
        for (; days.getOrDefault(day, 0) >= DAILY_GOAL_S; day = day.minusDays(1)) {
            current++;
        }
        JsonObject stats = new JsonObject();
        stats.addProperty("days_back", daysBack);
        stats.addProperty("active_today", days.getOrDefault(today, 0));
        stats.addProperty("current_streak", current);
        stats.addProperty("longest_streak", longest);
        stats.addProperty("total_daily_30s", daily30s);
        stats.addProperty("weekly_average", week / 60);
        stats.addProperty("all_time_active_seconds", all);

        // Seconds per active type per user, over all users' non-deleted activities.
        Map<Integer, Map<Integer, Long>> byMode = new HashMap<>();
        for (ActivityRecord r : activities.values()) {
            if (!r.deleted && isActive(r.type)) {
                byMode.computeIfAbsent(r.type, k -> new HashMap<>()).merge(r.userId, (long) r.durationS(), Long::sum);
            }
        }
        JsonArray top = new JsonArray();
        for (int mode : ACTIVE_TYPES) {
            Map<Integer, Long> seconds = byMode.getOrDefault(mode, new HashMap<>());
            long mine = seconds.getOrDefault(a.id, 0L);
            // Modes in which the user has no seconds are left out.
            if (mine == 0) {
                continue;
            }
            // Rank is 1 plus the users with strictly more seconds, and value divides by all
            // registered users. With 4 users and one ahead, rank 2 gives 50.0.
            int rank = 1 + (int) seconds.values().stream().filter(s -> s > mine).count();
            JsonObject p = new JsonObject();
            p.addProperty("mode_id", mode);
            p.addProperty("value", 100.0 * rank / users.size());
            // Minutes per day over daysBack, which is at least 1.
            p.addProperty("day_avg", mine / 60.0 / daysBack);
            p.addProperty("total_minutes", mine / 60.0);
            top.add(p);
        }

        JsonObject o = new JsonObject();
        o.addProperty("user_id", a.id);
        // Missing names become empty and the result is trimmed, so a user without names gets "".
        o.addProperty("name", ((a.firstName != null ? a.firstName : "") + " " + (a.lastName != null ? a.lastName : "")).trim());
        o.addProperty("firstname", a.firstName);
        o.addProperty("lastname", a.lastName);
        if (a.lat != null) {
            JsonObject location = new JsonObject();
            location.addProperty("latitude", a.lat);
            location.addProperty("longitude", a.lon);
            o.add("location", location);
        }
        o.addProperty("bio", a.bio);
        // A since of 0 includes every reaction the user received.
        o.add("reactions", reactionsJson(a, 0));
        o.addProperty("account_age_days", ageDays);
        o.addProperty("profile_picture", pictureUrl(a));
        o.addProperty("premium_member", false);
        o.addProperty("created_date", a.createdDate);
        o.add("stats", stats);
        o.add("percentages_top", top);
        return o;
    }

    /** Reactions the user received from sinceMs on, newest first. */
    private JsonArray reactionsJson(Account to, long sinceMs) {
        JsonArray out = new JsonArray();
        // Newest first, because the list is in arrival order.
        for (int i = reactions.size() - 1; i >= 0; i--) {
            ReactionRecord r = reactions.get(i);
            if (r.toUserId == to.id && r.timestampMs >= sinceMs) {
                JsonObject o = new JsonObject();
                o.addProperty("user_id", r.fromUserId);
                o.addProperty("profile_picture", pictureUrl(users.get(r.fromUserId)));
                o.addProperty("type", r.type);
                o.addProperty("timestamp", r.timestampMs);
                out.add(o);
            }
        }
        return out;
    }

    private void addReaction(Account from, JsonObject in) {
        if (!in.has("user_id")) {
            throw new HttpError(400, "user_id missing");
        }
        // A non-integer user_id answers 400, and an unknown one answers 404.
        Account to = existing(in.get("user_id").getAsInt());
        if (blank(str(in, "type"))) {
            throw new HttpError(400, "type missing");
        }
        ReactionRecord r = new ReactionRecord();
        r.fromUserId = from.id;
        r.toUserId = to.id;
        r.type = str(in, "type");
        // A context that is not an object throws ClassCastException, which handle answers with
        // 400.
        r.context = in.has("context") ? in.getAsJsonObject("context") : new JsonObject();
        r.timestampMs = System.currentTimeMillis();
        reactions.add(r);
    }

    // ---------------------------------------------------------------- publish and activities

    private void publish(Account a, JsonObject in) {
        // The body's user_id must equal the signed-in user, else 403.
        if (!in.has("user_id") || in.get("user_id").getAsInt() != a.id) {
            throw new HttpError(403, "user_id does not match the signed-in user");
        }
        TreeMap<String, Sample> mySamples = samples.computeIfAbsent(a.id, k -> new TreeMap<>());
        TreeMap<String, Point> myPoints = locations.computeIfAbsent(a.id, k -> new TreeMap<>());
        // Each collection's points are keyed with that collection's source. A point's code is its
        // highest-confidence type; ties keep the first, and a missing confidence counts as 0.
        // [{type 7, 40}, {type 0, 60}] gives code 0. No types gives -1.
        for (JsonElement c : array(in, "activity_data")) {
            String source = source(c.getAsJsonObject());
            for (JsonElement e : array(c.getAsJsonObject(), "data")) {
                JsonObject p = e.getAsJsonObject();
                int code = -1;
                double best = -1;
                for (JsonElement t : array(p, "activity_types")) {
                    double confidence = t.getAsJsonObject().has("confidence") ? t.getAsJsonObject().get("confidence").getAsDouble() : 0;
                    if (confidence > best) {
                        best = confidence;
                        code = t.getAsJsonObject().get("type").getAsInt();
                    }
                }
                // A missing timestamp throws 400 mid-request. Samples and points already added
                // from this body stay stored.
                long ts = millis(p.get("timestamp"));
                // A re-sent point keeps the first stored value, which makes publishing idempotent.
                mySamples.putIfAbsent(key(ts, source), new Sample(ts, code));
            }
        }
        Point newest = null;
        for (JsonElement c : array(in, "location_data")) {
            String source = source(c.getAsJsonObject());
            for (JsonElement e : array(c.getAsJsonObject(), "data")) {
                JsonObject o = e.getAsJsonObject();
                // Points without coordinates are skipped, but a kept point must have ts.
                if (!o.has("la") || !o.has("lo")) {
                    continue;
                }
                Point p = new Point();
                p.tsMs = millis(o.get("ts"));
                p.lat = o.get("la").getAsDouble();
                p.lon = o.get("lo").getAsDouble();
                p.accuracy = o.has("ha") ? o.get("ha").getAsDouble() : null;
                p.altitude = o.has("al") ? o.get("al").getAsDouble() : null;
                p.speed = o.has("sp") ? o.get("sp").getAsDouble() : null;
                myPoints.putIfAbsent(key(p.tsMs, source), p);
                // The newest point across all sources in this body.
                newest = newest == null || p.tsMs > newest.tsMs ? p : newest;
            }
        }
        Set<String> myMotion = motion.computeIfAbsent(a.id, k -> new HashSet<>());
        for (JsonElement c : array(in, "motion_data")) {
            String source = source(c.getAsJsonObject());
            for (JsonElement e : array(c.getAsJsonObject(), "data")) {
                JsonObject m = e.getAsJsonObject();
                // The coordinates go in as their JSON text, so the exact same reading is stored
                // once.
                myMotion.add(key(millis(m.get("t")), source) + "|" + m.get("x") + "," + m.get("y") + "," + m.get("z"));
            }
        }
        // Only moves the last known location forward in time.
        if (newest != null && newest.tsMs > a.locationMs) {
            locate(a, newest.lat, newest.lon, newest.tsMs);
        }
        // Segments all stored samples of the user, not only those from this body.
        segment(a);
    }

    /** Turns the user's activity points into activities; keeps ids, edits and tombstones. */
    private void segment(Account a) {
        // Each segment is {type, startMs, endMs}.
        List<long[]> segments = new ArrayList<>();
        int current = -1;
        long start = 0, last = 0;
        // Samples in time order. Samples of code -1 before the first typed sample are passed over,
        // since current stays negative.
        for (Sample s : samples.getOrDefault(a.id, new TreeMap<>()).values()) {
            int type = mapType(s.code);
            boolean near = s.tsMs - last <= MAX_GAP_MS;
            // The same type, or an unknown one, within the gap extends the segment. Walk at 0 s
            // and 60 s, unknown at 120 s, then run at 180 s and 600 s gives walk 0–180 s (it ends
            // where the run starts), run 180–180 s (it ends at its last sample, as the 420 s gap
            // is too long) and run 600–600 s.
            if (current >= 0 && near && (type < 0 || type == current)) {
                last = s.tsMs;
                continue;
            }
            if (current >= 0) {
                // A nearby sample of another type ends the segment at that sample; after a long
                // gap it ends at the last sample.
                segments.add(new long[]{current, start, near ? s.tsMs : last});
            }
            current = type;
            start = last = s.tsMs;
        }
        if (current >= 0) {
            segments.add(new long[]{current, start, last});
        }
        Set<String> produced = new HashSet<>();
        for (long[] g : segments) {
            // Stationary segments and zero-length ones become no activity, so the two run segments
            // in the example are dropped.
            if (g[0] == 0 || g[2] <= g[1]) {
                continue;
            }
            // The id comes from the start ms. An activity keeps its id, edits and tombstone only
            // while its first sample stays the same; otherwise it gets a new id and the old record
            // is removed below.
            String id = a.id + "-" + g[1];
            produced.add(id);
            ActivityRecord r = activities.get(id);
            if (r == null) {
                newActivity(a, id, (int) g[0], g[1], g[2]).derived = true;
            } else {
                // Updates end and type but leaves deleted and isPublic as they were. A user-edited
                // type is kept.
                r.endMs = g[2];
                r.type = r.edited ? r.type : (int) g[0];
            }
        }
        // Only derived records of this user are removed, seeded ones never, and tombstones among
        // them go too.
        activities.values().removeIf(r -> r.derived && r.userId == a.id && !produced.contains(r.id));
        measureAll(a.id);
    }

    private static int mapType(int code) {
        switch (code) {
            case 7: case 2: return 4;
            case 8: return 3;
            case 1: return 2;
            case 0: return 1;
            case 3: case 5: return 0;
            // Any other code, including 4 and the -1 for no types, continues the current segment.
            default: return -1;
        }
    }

    private ActivityRecord newActivity(Account a, String id, int type, long startMs, long endMs) {
        ActivityRecord r = new ActivityRecord();
        r.id = id;
        r.userId = a.id;
        r.type = type;
        r.startMs = startMs;
        r.endMs = endMs;
        r.shareHash = sha("SHA-1", "share+" + id).substring(0, 12);
        // Registered with derived false; segment sets it on its own records.
        activities.put(id, r);
        return r;
    }

    private void measureAll(int userId) {
        // Includes tombstones, whose measurements are kept up to date as well.
        for (ActivityRecord r : activities.values()) {
            if (r.userId == userId) {
                measure(r);
            }
        }
    }

    /** Distance (haversine), speeds and centroid from the user's location points in the activity's range. */
    private void measure(ActivityRecord r) {
        // Points in time order, because the zero-padded key sorts numerically. Points of different
        // sources interleave, and distance sums the legs between consecutive points.
        List<Point> points = pointsIn(r);
        double distance = 0, max = 0, lat = 0, lon = 0;
        boolean reported = false;
        for (int i = 0; i < points.size(); i++) {
            Point p = points.get(i);
            lat += p.lat;
            lon += p.lon;
            if (p.speed != null) {
                // Once any point reports a speed, max is the maximum of reported speeds only. The
                // first reported speed replaces whatever was derived before; a derived 3 m/s
                // followed by a reported 2 gives 2.
                max = reported ? Math.max(max, p.speed) : p.speed;
                reported = true;
            }
            if (i > 0) {
                Point q = points.get(i - 1);
                double d = haversine(q.lat, q.lon, p.lat, p.lon);
                distance += d;
                // Metres per ms times 1000 gives m/s. Equal timestamps are skipped to avoid
                // dividing by zero.
                if (!reported && p.tsMs > q.tsMs) {
                    max = Math.max(max, d * 1000 / (p.tsMs - q.tsMs));
                }
            }
        }
        Account a = users.get(r.userId);
        r.distanceM = (int) Math.round(distance);
        // For example, 1500 m over 600 s gives 2.5 m/s. A zero duration gives 0.
        r.avgSpeed = r.durationS() > 0 ? distance / r.durationS() : 0;
        r.maxSpeed = max;
        // With no points in range, the centroid is the user's last known location, or 0 when there
        // is none.
        r.centroidLat = points.isEmpty() ? (a.lat != null ? a.lat : 0) : lat / points.size();
        r.centroidLon = points.isEmpty() ? (a.lon != null ? a.lon : 0) : lon / points.size();
    }

    private List<Point> pointsIn(ActivityRecord r) {
        List<Point> list = new ArrayList<>();
        for (Point p : locations.getOrDefault(r.userId, new TreeMap<>()).values()) {
            // Both ends are inclusive. Every point of the user is scanned each time.
            if (p.tsMs >= r.startMs && p.tsMs <= r.endMs) {
                list.add(p);
            }
        }
        return list;
    }

    private JsonArray activitiesJson(Account caller, Map<String, String> q) {
        // user_id is optional but must be the caller.
        if (q.containsKey("user_id") && Integer.parseInt(q.get("user_id")) != caller.id) {
            throw new HttpError(403, "Activities of another user");
        }
        // Bounds are epoch seconds, inclusive, and are compared with the start only (truncated to
        // whole seconds). An activity that starts before start_time is left out even if it
        // overlaps the range.
        double from = q.containsKey("start_time") ? Double.parseDouble(q.get("start_time")) : Double.NEGATIVE_INFINITY;
        double to = q.containsKey("end_time") ? Double.parseDouble(q.get("end_time")) : Double.POSITIVE_INFINITY;
        // Points are included only for the exact value "1".
        boolean withPoints = "1".equals(q.get("location_data"));
        JsonArray out = new JsonArray();
        for (ActivityRecord r : activities(caller.id)) {
            if (r.startMs / 1000 >= from && r.startMs / 1000 <= to) {
                out.add(activityJson(r, withPoints));
            }
        }
        return out;
    }

    private ActivityRecord updateActivity(Account caller, JsonObject in) {
        ActivityRecord r = own(caller, str(in, "activity_id"));
        JsonObject update = in.has("update") ? in.getAsJsonObject("update") : new JsonObject();
        if (update.has("activity_type")) {
            int type = update.get("activity_type").getAsInt();
            if (!validType(type)) {
                throw new HttpError(400, "Unknown activity type " + type);
            }
            r.type = type;
            // Marking the record edited makes segment keep this type.
            r.edited = true;
        }
        if (update.has("public")) {
            r.isPublic = bool(update.get("public"));
        }
        return r;
    }

    private ActivityRecord own(Account caller, String id) {
        ActivityRecord r = id == null ? null : activities.get(id);
        // Missing, deleted and other users' activities all give the same 404.
        if (r == null || r.deleted || r.userId != caller.id) {
            throw new HttpError(404, "No such activity");
        }
        return r;
    }

    private JsonObject activityJson(ActivityRecord r, boolean withPoints) {
        Account a = users.get(r.userId);
        JsonObject o = new JsonObject();
        o.addProperty("id", r.id);
        o.addProperty("user_id", r.userId);
        // ms with scale 3 prints seconds with three decimals: 1467000000123 gives 1467000000.123.
        o.addProperty("start_time", BigDecimal.valueOf(r.startMs, 3));
        o.addProperty("end_time", BigDecimal.valueOf(r.endMs, 3));
        o.addProperty("duration_seconds", r.durationS());
        // Truncated to whole minutes; 119 s gives 1.
        o.addProperty("duration_minutes", r.durationS() / 60);
        o.addProperty("distance_m", r.distanceM);
        o.addProperty("avg_speed_m", r.avgSpeed);
        o.addProperty("max_speed_m", r.maxSpeed);
        o.addProperty("activity_type", r.type);
        // A fixed value per type: 3 gives 14, 2 gives 12, 4 or 10 gives 10, and anything else 0.
        o.addProperty("mce", r.type == 3 ? 14 : r.type == 2 ? 12 : r.type == 4 || r.type == 10 ? 10 : 0);
        // The floor of the hours offset: 5.5 gives 5 and -3.5 gives -4.
        o.addProperty("tz", (int) Math.floor(a.timezone != null ? a.timezone : 0));
        o.addProperty("is_significant", r.durationS() >= SIGNIFICANT_S ? 1 : 0);
        o.addProperty("share_hash", r.shareHash);
        o.addProperty("public", r.isPublic ? 1 : 0);
        o.addProperty("centroid_la", r.centroidLat);
        o.addProperty("centroid_lo", r.centroidLon);
        if (withPoints) {
            o.add("location_data", pointsJson(r));
        }
        return o;
    }

    /**
     * Speed is stored but not sent. ts is in seconds with three decimals.
     */
    private JsonArray pointsJson(ActivityRecord r) {
        JsonArray out = new JsonArray();
        for (Point p : pointsIn(r)) {
            JsonObject o = new JsonObject();
            o.addProperty("ts", BigDecimal.valueOf(p.tsMs, 3));
            o.addProperty("la", p.lat);
            o.addProperty("lo", p.lon);
            o.addProperty("ha", p.accuracy);
            o.addProperty("al", p.altitude);
            out.add(o);
        }
        return out;
    }

    // ---------------------------------------------------------------- pulse

    private JsonObject pulse(Account caller, double lat, double lon) {
        // Records the caller's position as now before building the boards, so other callers see it
        // at once.
        locate(caller, lat, lon, System.currentTimeMillis());
        JsonObject boards = new JsonObject();
        boards.add("all", board(caller, lat, lon, CITY_M));
        boards.add("nearby", board(caller, lat, lon, NEARBY_M));
        // Other users who opted into the avatar, have a location and are within CITY_M, including
        // those with no seconds today.
        JsonArray locations = new JsonArray();
        for (Account u : users.values()) {
            if (u == caller || !u.pulseAvatar || u.lat == null) {
                continue;
            }
            double d = haversine(lat, lon, u.lat, u.lon);
            if (d <= CITY_M) {
                JsonObject o = new JsonObject();
                o.addProperty("lat", u.lat);
                o.addProperty("lon", u.lon);
                o.addProperty("seconds", secondsToday(u));
                o.addProperty("distanceM", (int) Math.round(d));
                // Truncated to whole seconds, so Instant.toString prints no fraction.
                o.addProperty("lastUpdated", Instant.ofEpochSecond(u.locationMs / 1000).toString());
                locations.add(o);
            }
        }
        JsonObject o = new JsonObject();
        o.add("leaderboards", boards);
        o.add("user_locations", locations);
        return o;
    }

    /** Opted-in users active today within the radius, and always the caller, ranked by seconds today. */
    private JsonObject board(Account caller, double lat, double lon, double radius) {
        List<Account> members = new ArrayList<>();
        Map<Integer, Integer> seconds = new HashMap<>();
        for (Account u : users.values()) {
            int s = secondsToday(u);
            // The caller is always on the board, even with 0 seconds or when far away. Others need
            // the leaderboard opt-in, seconds today, a known location and to be within the radius.
            if (u == caller || (u.pulseLeaderboard && s > 0 && u.lat != null && haversine(lat, lon, u.lat, u.lon) <= radius)) {
                members.add(u);
                seconds.put(u.id, s);
            }
        }
        // Descending by seconds. Ties keep user creation order and still get distinct ranks.
        members.sort((x, y) -> Integer.compare(seconds.get(y.id), seconds.get(x.id)));
        JsonArray entries = new JsonArray();
        for (Account u : members) {
            JsonObject e = new JsonObject();
            e.addProperty("user_id", u.id);
            e.addProperty("rank", entries.size() + 1);
            e.addProperty("seconds", seconds.get(u.id));
            e.addProperty("firstname", u.firstName);
            e.addProperty("profile_picture", pictureUrl(u));
            e.addProperty("current_user", u == caller);
            // Only reactions since the start of that member's own local today.
            e.add("reactions", reactionsJson(u, LocalDate.now(zone(u)).atStartOfDay().toInstant(zone(u)).toEpochMilli()));
            entries.add(e);
        }
        JsonObject board = new JsonObject();
        board.add("users", entries);
        return board;
    }

    private int secondsToday(Account u) {
        // Recomputes all the user's days on each call.
        return activeSecondsByDay(u.id).getOrDefault(LocalDate.now(zone(u)), 0);
    }

    private void locate(Account a, double lat, double lon, long atMs) {
        a.lat = lat;
        a.lon = lon;
        a.locationMs = atMs;
    }

    // ---------------------------------------------------------------- feedback

    private Reply feedback(String method, String path, byte[] raw) {
        if (path.startsWith("/feedback/forms/") && "GET".equals(method)) {
            // The rest of the path after "/feedback/forms/"; "/feedback/forms/abc" looks up "abc".
            JsonObject form = forms.get(path.substring(16));
            if (form == null) {
                throw new HttpError(404, "No such form");
            }
            return new Reply(200, GSON.toJson(form).getBytes(StandardCharsets.UTF_8), JSON);
        }
        if ("/feedback/submissions".equals(path) && "POST".equals(method)) {
            JsonObject payload = parse(raw);
            String id = str(payload, "id");
            if (blank(id)) {
                throw new HttpError(400, "Payload id missing");
            }
            // The first payload for an id is kept. A repeat gets 200 with the same body, a new id
            // gets 201.
            boolean fresh = submissions.putIfAbsent(id, payload) == null;
            Reply r = ok("id", new JsonPrimitive(id));
            return new Reply(fresh ? 201 : 200, r.body, JSON);
        }
        throw new HttpError(404, "No such endpoint: " + method + " " + path);
    }

    // ---------------------------------------------------------------- helpers

    private static byte[] readBody(HttpExchange ex) throws IOException {
        InputStream in = ex.getRequestBody();
        // The body is decompressed only when Content-Encoding says gzip.
        if ("gzip".equalsIgnoreCase(ex.getRequestHeaders().getFirst("Content-Encoding"))) {
            in = new GZIPInputStream(in);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        // Reads until the end of the stream.
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static JsonObject parse(byte[] raw) {
        // An empty body counts as an empty object, so endpoints then see every key missing.
        if (raw.length == 0) {
            return new JsonObject();
        }
        JsonElement e = new JsonParser().parse(new String(raw, StandardCharsets.UTF_8));
        if (!e.isJsonObject()) {
            throw new HttpError(400, "A JSON object is expected");
        }
        return e.getAsJsonObject();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                try {
                    // A pair without "=" gets an empty value: "a=1&b" gives {a:"1", b:""}. A
                    // repeated key keeps its last value.
                    q.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                            eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return q;
    }

    private static String param(Map<String, String> q, String name) {
        if (blank(q.get(name))) {
            throw new HttpError(400, name + " missing");
        }
        return q.get(name);
    }

    private static Reply ok(String key, JsonElement payload) {
        // With a null key the reply holds only "result".
        JsonObject o = new JsonObject();
        o.addProperty("result", "ok");
        if (key != null) {
            o.add(key, payload);
        }
        return new Reply(200, GSON.toJson(o).getBytes(StandardCharsets.UTF_8), JSON);
    }

    private static Reply error(int status, String reason) {
        JsonObject o = new JsonObject();
        o.addProperty("result", "error");
        o.addProperty("reason", reason);
        return new Reply(status, GSON.toJson(o).getBytes(StandardCharsets.UTF_8), JSON);
    }

    private static String str(JsonObject o, String key) {
        // Numbers give their text. An object value throws, which handle answers with 400.
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    private static JsonArray array(JsonObject o, String key) {
        // A missing or non-array value counts as empty, so an absent section is skipped.
        return o.has(key) && o.get(key).isJsonArray() ? o.getAsJsonArray(key) : new JsonArray();
    }

    private static boolean bool(JsonElement v) {
        JsonPrimitive p = v.getAsJsonPrimitive();
        // Numbers count as true when non-zero, strings when they are "true" or "1" ignoring case,
        // so "yes" gives false. A non-primitive throws, which handle answers with 400.
        return p.isBoolean() ? p.getAsBoolean() : p.isNumber() ? p.getAsDouble() != 0 : p.getAsString().matches("(?i)true|1");
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String source(JsonObject collection) {
        JsonObject s = collection.has("source") ? collection.getAsJsonObject("source") : new JsonObject();
        // Without a platform the source is "plain". The source separates points of different
        // sources at the same ms.
        return s.has("platform") ? s.get("platform").getAsString() : "plain";
    }

    /** Epoch seconds (decimals, exponents allowed) to milliseconds. */
    private static long millis(JsonElement seconds) {
        if (seconds == null || seconds.isJsonNull()) {
            throw new HttpError(400, "Timestamp missing");
        }
        // Rounds half up to whole ms: 1467000000.1235 (also sendable as 1.4670000001235E9) gives
        // 1467000000124. Numeric strings are accepted too.
        return seconds.getAsBigDecimal().movePointRight(3).setScale(0, RoundingMode.HALF_UP).longValue();
    }

    /** Sorts by time: the zero-padded milliseconds, then the source. */
    private static String key(long tsMs, String source) {
        // Fifteen zero-padded digits keep string order equal to numeric order for non-negative
        // times below 10^15 ms; 1467000000123 with source "seed" gives "001467000000123|seed".
        return String.format("%015d|%s", tsMs, source);
    }

    private static boolean isActive(int type) {
        return type == 10 || type == 4 || type == 3 || type == 2;
    }

    private static boolean validType(int type) {
        // 0 and 1 plus the active types; the stationary type 0 is valid here even though segment
        // makes no activities from it.
        return type == 0 || type == 1 || isActive(type);
    }

    private static ZoneOffset zone(Account a) {
        // Hours to whole seconds, with null as UTC; 5.5 gives +05:30.
        return ZoneOffset.ofTotalSeconds((int) Math.round((a.timezone != null ? a.timezone : 0) * 3600));
    }

    static double haversine(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        // Metres on a sphere of radius 6371000 m. The min(1, ...) keeps rounding from pushing asin
        // out of its range.
        return 2 * 6371000 * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    /** Lowercase hex digest of the UTF-8 bytes. */
    static String sha(String algorithm, String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8))) {
                // Two hex digits per byte, so SHA-1 gives 40 characters and SHA-256 gives 64.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String newToken() {
        byte[] bytes = new byte[16];
        RANDOM.nextBytes(bytes);
        // 16 random bytes, Base64-encoded, hashed with SHA-1 and cut to 32 hex characters.
        return sha("SHA-1", Base64.getEncoder().encodeToString(bytes)).substring(0, 32);
    }
}
