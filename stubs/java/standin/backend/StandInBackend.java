// Stands in for the app's backend (see README, "Backend stand-in"); not part of the app.
package standin.backend;

import com.dd.plist.NSDictionary;
import com.dd.plist.PropertyListParser;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * A small HTTP server that stands in for the app's backend, answering the calls of API.md from
 * state held in memory and loaded at start from {@code stubs/seed.json}. Tests start it with
 * {@code StandInBackend.start(0)}, read {@link #getPort()} and end with {@link #stop()}; from the
 * command line it listens at the port of the base URLs in {@code src/main/assets/gym_config.plist},
 * or at the port given as the first argument.
 */
public final class StandInBackend {

    public static final String SEED_FILE = "stubs/seed.json";
    public static final String CONFIG_FILE = "src/main/assets/gym_config.plist";

    /** The gym calls that need a member's auth token. */
    private static final String[][] MEMBER_CALLS = {{"POST", "gyms/*/events/*/bookings"},
            {"GET", "gyms/*/events/*/waitlist_packages"}, {"POST", "gyms/*/events/*/waitlist"},
            {"DELETE", "gyms/*/waitlist/*"}, {"DELETE", "gyms/*/bookings/*"}, {"GET", "gyms/*/member/bookings"},
            {"POST", "gyms/*/wallet_jwt"}, {"GET", "gyms/*/member/profile"}, {"PUT", "gyms/*/member/barcode"},
            {"GET", "gyms/*/member/contact_info"}, {"GET", "gyms/*/sso_token"}};

    private final SecureRandom random = new SecureRandom();
    private final byte[] jwtKey = new byte[32];
    private final JsonObject seed;
    private final Map<String, GymState> gyms = new LinkedHashMap<>();
    private final Map<String, JsonObject> sessions = new HashMap<>();
    private final Map<String, GymState.Member> tokens = new HashMap<>();
    private final Map<GymState.Member, GymState> memberGyms = new HashMap<>();
    private final Map<String, List<JsonObject>> calendarEvents = new HashMap<>();
    private final HttpServer server;
    private final ExecutorService executor;
    private int nextBookingId = 1;

    /** A reply with an error body. */
    private static final class ApiError extends RuntimeException {
        final int status;
        final String code;

        ApiError(int status, String code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    private StandInBackend(int port) throws IOException {
        random.nextBytes(jwtKey);
        try (Reader reader = Files.newBufferedReader(Paths.get(SEED_FILE), StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(reader).getAsJsonObject();
        }
        JsonObject defaults = seed.getAsJsonObject("gym_defaults");
        for (JsonElement element : seed.getAsJsonArray("gyms")) {
            GymState gym = new GymState(element.getAsJsonObject(), defaults);
            gyms.put(gym.id, gym);
            for (GymState.Member member : gym.members) {
                memberGyms.put(member, gym);
            }
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "stand-in-backend");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
    }

    /** Loads the seed from the working directory and listens on 127.0.0.1; port 0 takes a free port. */
    public static StandInBackend start(int port) throws IOException {
        StandInBackend backend = new StandInBackend(port);
        backend.server.start();
        return backend;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** The base URL the app's requests go to, ending with a slash. */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** The port of the production base URL in the app's config file. */
    public static int configuredPort() throws Exception {
        NSDictionary plist = (NSDictionary) PropertyListParser.parse(new File(CONFIG_FILE));
        return URI.create(plist.objectForKey("production_base_url").toJavaObject().toString()).getPort();
    }

    public static void main(String[] args) throws Exception {
        StandInBackend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : configuredPort());
        System.out.println("Backend stand-in listening at " + backend.getBaseUrl());
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        JsonObject reply;
        try {
            String[] path = segments(exchange.getRequestURI().getRawPath());
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            JsonObject body = body(exchange.getRequestBody());
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            synchronized (this) {
                reply = route(exchange.getRequestMethod(), path, query, body, auth == null ? "" : auth.trim());
            }
            if (reply.has("error")) {
                status = 402;
            }
        } catch (ApiError e) {
            status = e.status;
            reply = error(e.status, e.code, e.getMessage());
        } catch (RuntimeException e) {
            status = 500;
            reply = error(500, "mg_server_error", String.valueOf(e));
        }
        byte[] bytes = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String[] segments(String rawPath) {
        List<String> parts = new ArrayList<>();
        for (String part : rawPath.split("/")) {
            if (!part.isEmpty()) {
                parts.add(URLDecoder.decode(part.replace("+", "%2B"), StandardCharsets.UTF_8));
            }
        }
        return parts.toArray(new String[0]);
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> values = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                values.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return values;
    }

    private static JsonObject body(InputStream in) throws IOException {
        String text = new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) {
            return new JsonObject();
        }
        try {
            return JsonParser.parseString(text).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new ApiError(400, "mg_invalid_request", "The request body is not a JSON object.");
        }
    }

    private static JsonObject error(int status, String code, String text) {
        JsonObject message = new JsonObject();
        message.addProperty("en", text);
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.add("message", message);
        JsonObject reply = new JsonObject();
        reply.addProperty("status_code", String.valueOf(status));
        reply.add("error", error);
        return reply;
    }

    /** Whether the request has this method and its path these segments, "*" matching any one. */
    private static boolean is(String method, String[] path, String wantedMethod, String pattern) {
        String[] wanted = pattern.split("/");
        if (!method.equals(wantedMethod) || wanted.length != path.length) {
            return false;
        }
        for (int i = 0; i < wanted.length; i++) {
            if (!wanted[i].equals("*") && !wanted[i].equals(path[i])) {
                return false;
            }
        }
        return true;
    }

    private JsonObject route(String m, String[] p, Map<String, String> query, JsonObject body, String auth) {
        if (p.length >= 2 && p[0].equals("device_sessions")) {
            JsonObject session = sessions.get(p[1]);
            if (session == null || p.length > 3 || (p.length == 3 && !p[2].equals("subscriptions"))) {
                throw new ApiError(404, "mg_not_found_session", "The device session was not found.");
            }
            if (is(m, p, "PUT", "device_sessions/*/subscriptions")) {
                session.add("subscriptions", body);
                return status("200");
            }
            if (is(m, p, "PUT", "device_sessions/*")) {
                for (String key : new String[]{"chain_id", "gym_id", "member_logged_in"}) {
                    if (body.has(key)) {
                        session.add(key, body.get(key));
                    }
                }
                return status("200");
            }
        }
        if (is(m, p, "POST", "device_sessions")) {
            return startSession(body);
        }
        if (is(m, p, "GET", "gym_search")) {
            return search(query);
        }
        if (p.length >= 3 && p[0].equals("chains")) {
            JsonObject chain = chain(p[1]);
            if (is(m, p, "GET", "chains/*/features")) {
                return features(chain.getAsJsonObject("features"));
            }
            if (is(m, p, "GET", "chains/*/gyms")) {
                JsonArray list = new JsonArray();
                for (GymState gym : gyms.values()) {
                    if (gym.chainId.equals(p[1])) {
                        list.add(gym.gymJson(GymState.str(chain, "chain_name")));
                    }
                }
                return with("gyms", list);
            }
            if (is(m, p, "GET", "chains/*/membership_cards")) {
                GymState.Member member = member(auth, null);
                if (!memberGyms.get(member).chainId.equals(p[1])) {
                    throw invalidToken();
                }
                JsonObject card = new JsonObject();
                card.addProperty("barcode", member.get("membership_number"));
                card.addProperty("membercard_name", GymState.str(chain, "membercard_name"));
                card.addProperty("chain_id", p[1]);
                card.addProperty("is_active", member.data.get("active").getAsBoolean());
                JsonArray cards = new JsonArray();
                cards.add(card);
                return with("result", cards);
            }
        }
        if (p.length >= 3 && p[0].equals("gyms")) {
            return gymRoute(m, p, query, body, auth, gym(p[1]));
        }
        throw new ApiError(404, "404", "No such call: " + m + " /" + String.join("/", p));
    }

    private JsonObject gymRoute(String m, String[] p, Map<String, String> query, JsonObject body, String auth, GymState gym) {
        JsonObject c = gym.content;
        if (is(m, p, "GET", "gyms/*/features")) {
            return features(c.getAsJsonObject("features"));
        }
        if (is(m, p, "GET", "gyms/*/home_tiles")) {
            return with("home_tiles", c.get("home_tiles"));
        }
        if (is(m, p, "GET", "gyms/*/home_screen_images")) {
            String chainId = query.getOrDefault("chain_id", "");
            JsonArray images = new JsonArray();
            for (JsonElement image : chain(chainId.isEmpty() ? gym.chainId : chainId).getAsJsonArray("home_screen_images")) {
                JsonObject copy = image.getAsJsonObject().deepCopy();
                copy.addProperty("chain_id", chainId.isEmpty() ? gym.chainId : chainId);
                images.add(copy);
            }
            for (JsonElement image : c.getAsJsonArray("home_screen_images")) {
                JsonObject copy = image.getAsJsonObject().deepCopy();
                copy.addProperty("chain_id", gym.chainId);
                copy.addProperty("gym_id", gym.id);
                images.add(copy);
            }
            return with("home_screen_images", images);
        }
        if (is(m, p, "GET", "gyms/*/announcements")) {
            return with("announcements", c.get("announcements"));
        }
        if (is(m, p, "GET", "gyms/*/contact_numbers")) {
            return with("phones", c.get("phones"));
        }
        if (is(m, p, "GET", "gyms/*/event_categories")) {
            return with("categories", c.get("categories"));
        }
        if (is(m, p, "POST", "gyms/*/login")) {
            return login(gym, body);
        }
        if (is(m, p, "GET", "gyms/*/forgot_password")) {
            return c.getAsJsonObject("forgot_password").deepCopy();
        }
        if (is(m, p, "GET", "gyms/*/events")) {
            JsonArray list = new JsonArray();
            for (JsonObject event : gym.events.values()) {
                list.add(gym.eventListJson(event));
            }
            return with("events", list);
        }
        if (is(m, p, "GET", "gyms/*/events/*")) {
            GymState.Member member = tokens.get(auth);
            return gym.eventDetailsJson(event(gym, p[3]), member != null && memberGyms.get(member) == gym ? member : null);
        }
        if (is(m, p, "POST", "gyms/*/calendar_events")) {
            calendarEvents.computeIfAbsent(gym.id + "/" + GymState.str(body, "device_id"), k -> new ArrayList<>()).add(body);
            return status("200");
        }
        if (is(m, p, "GET", "gyms/*/member/contact_info_schema")) {
            return c.getAsJsonObject("contact_info_schema").deepCopy();
        }
        if (is(m, p, "GET", "gyms/*/notifications")) {
            JsonArray list = new JsonArray();
            for (JsonElement element : c.getAsJsonArray("notifications")) {
                JsonObject notification = element.getAsJsonObject().deepCopy();
                notification.addProperty("gym_id", gym.id);
                notification.addProperty("chain_id", gym.chainId);
                list.add(notification);
            }
            return with("notifications", list);
        }
        GymState.Member member = null;
        for (String[] call : MEMBER_CALLS) {
            if (is(m, p, call[0], call[1])) {
                member = member(auth, gym);
            }
        }
        if (member == null) {
            throw new ApiError(404, "404", "No such call: " + m + " /" + String.join("/", p));
        }
        if (is(m, p, "POST", "gyms/*/events/*/bookings")) {
            return book(gym, member, event(gym, p[3]), GymState.str(body, "package_id"));
        }
        if (is(m, p, "GET", "gyms/*/events/*/waitlist_packages")) {
            JsonObject event = event(gym, p[3]);
            JsonObject waitlist = new JsonObject();
            waitlist.addProperty("item_name", GymState.str(event, "title"));
            waitlist.addProperty("item_count", String.valueOf(gym.waitListCount(p[3])));
            JsonArray waitlists = new JsonArray();
            waitlists.add(waitlist);
            JsonObject reply = status("SUCCESS", "Wait list packages");
            reply.add("packages", member.data.get("packages").deepCopy());
            reply.add("waitlists", waitlists);
            return reply;
        }
        if (is(m, p, "POST", "gyms/*/events/*/waitlist")) {
            JsonObject event = event(gym, p[3]);
            GymState.Booking booking = new GymState.Booking("B" + nextBookingId++, GymState.str(event, "event_id"), GymState.WAITLISTED);
            member.bookings.add(booking);
            JsonObject reply = status("SUCCESS", "Added to the wait list");
            reply.addProperty("booking_id", booking.id);
            return reply;
        }
        if (is(m, p, "DELETE", "gyms/*/waitlist/*")) {
            member.bookings.remove(booking(member, p[3], GymState.WAITLISTED));
            return status("SUCCESS", "Removed from the wait list");
        }
        if (is(m, p, "DELETE", "gyms/*/bookings/*")) {
            GymState.Booking booking = booking(member, p[3], GymState.BOOKED);
            member.bookings.remove(booking);
            JsonObject event = gym.events.get(booking.eventId);
            event.addProperty("slots_available", event.get("slots_available").getAsInt() + 1);
            return status("SUCCESS", "Booking cancelled");
        }
        if (is(m, p, "GET", "gyms/*/member/bookings")) {
            JsonArray list = new JsonArray();
            for (GymState.Booking booking : member.bookings) {
                JsonObject details = gym.eventDetailsJson(gym.events.get(booking.eventId), member);
                details.addProperty("event_id", booking.eventId);
                details.addProperty("booking_id", booking.id);
                details.addProperty("booking_status", booking.status);
                list.add(details);
            }
            return with("bookings", list);
        }
        if (is(m, p, "POST", "gyms/*/wallet_jwt")) {
            JsonObject reply = status("SUCCESS");
            reply.addProperty("jwt", jwt(gym, body));
            return reply;
        }
        if (is(m, p, "GET", "gyms/*/member/profile")) {
            return GymState.profileJson(member);
        }
        if (is(m, p, "PUT", "gyms/*/member/barcode")) {
            member.data.addProperty("membership_number", GymState.str(body, "barcode"));
            return status("SUCCESS", "Barcode updated");
        }
        if (is(m, p, "GET", "gyms/*/member/contact_info")) {
            JsonObject result = new JsonObject();
            result.add("fields", GymState.contactFieldsJson(member));
            JsonObject reply = status("200");
            reply.add("result", result);
            return reply;
        }
        if (is(m, p, "GET", "gyms/*/sso_token")) {
            JsonObject result = new JsonObject();
            result.addProperty("token", freshToken());
            result.addProperty("expired", Instant.now().plus(1, ChronoUnit.HOURS).truncatedTo(ChronoUnit.SECONDS).toString());
            JsonObject reply = status("200");
            reply.add("result", result);
            return reply;
        }
        throw new IllegalStateException(m + " /" + String.join("/", p));
    }

    private JsonObject startSession(JsonObject body) {
        String id = UUID.randomUUID().toString();
        sessions.put(id, body.deepCopy());
        JsonObject reply = status("200");
        reply.addProperty("migym_device_session_id", id);
        JsonObject application = seed.getAsJsonObject("application");
        for (String key : application.keySet()) {
            reply.add(key, application.get(key).deepCopy());
        }
        return reply;
    }

    private JsonObject search(Map<String, String> query) {
        String text = query.getOrDefault("text", "").trim().toLowerCase();
        // Empty text searches by position alone; a single character is too short.
        if (text.length() == 1) {
            throw new ApiError(400, "mg_invalid_search", "Enter at least two characters to search.");
        }
        double latitude = number(query.get("latitude"));
        double longitude = number(query.get("longitude"));
        List<JsonObject> found = new ArrayList<>();
        for (GymState gym : gyms.values()) {
            String name = GymState.str(gym.info, "name") + "\n" + GymState.str(gym.info, "city") + "\n" + GymState.str(gym.info, "zip");
            if (!name.toLowerCase().contains(text)) {
                continue;
            }
            JsonObject result = new JsonObject();
            for (String key : new String[]{"name", "address", "city", "state", "latitude", "longitude", "chain_id"}) {
                result.add(key, gym.info.get(key));
            }
            result.addProperty("result_id", gym.id);
            result.add("chain", gym.chainJson(GymState.str(chain(gym.chainId), "chain_name")));
            JsonObject entry = new JsonObject();
            entry.add("gym", result);
            double km = haversineKm(latitude, longitude, gym.info.get("latitude").getAsDouble(), gym.info.get("longitude").getAsDouble());
            entry.addProperty("distance", Math.round(km * 100) / 100.0);
            found.add(entry);
        }
        found.sort((a, b) -> Double.compare(a.get("distance").getAsDouble(), b.get("distance").getAsDouble()));
        JsonArray list = new JsonArray();
        found.forEach(list::add);
        return with("gyms", list);
    }

    private static double number(String value) {
        try {
            return value == null ? 0 : Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static double haversineKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private JsonObject login(GymState gym, JsonObject body) {
        String userName = GymState.str(body, "user_name").trim();
        String password = GymState.str(body, "password");
        if (userName.isEmpty() || password.isEmpty()) {
            throw new ApiError(400, "mg_empty_credentials", "Enter your user name and password.");
        }
        GymState.Member member = gym.member(userName);
        if (member == null || !member.get("password").equals(password)) {
            throw new ApiError(401, "mg_invalid_login", "The user name or password is not correct.");
        }
        String token = freshToken();
        tokens.put(token, member);
        JsonObject reply = status("SUCCESS", "Logged in");
        reply.addProperty("auth_token", token);
        return reply;
    }

    /** Books the class with a package the member holds or buys now, or asks for a purchase (402). */
    private JsonObject book(GymState gym, GymState.Member member, JsonObject event, String packageId) {
        if (event.get("slots_available").getAsInt() <= 0) {
            throw new ApiError(409, "mg_class_full", "The class is full. You can join the wait list.");
        }
        JsonArray held = member.data.getAsJsonArray("packages");
        boolean holds = packageId.isEmpty() && held.size() == 1;
        for (JsonElement element : held) {
            holds |= GymState.str(element.getAsJsonObject(), "item_id").equals(packageId);
        }
        // A package chosen from the purchase items is bought with the booking.
        for (JsonElement element : gym.content.getAsJsonArray("class_packages")) {
            if (!holds && !packageId.isEmpty() && GymState.str(element.getAsJsonObject(), "item_id").equals(packageId)) {
                held.add(element.deepCopy());
                holds = true;
            }
        }
        if (!holds) {
            JsonObject reply = error(402, "mg_purchase_required", "A class package is needed to book this class.");
            JsonArray items = new JsonArray();
            for (JsonElement element : gym.content.getAsJsonArray("class_packages")) {
                JsonObject item = new JsonObject();
                for (String key : new String[]{"item_id", "item_name", "item_count"}) {
                    item.addProperty(key, GymState.str(element.getAsJsonObject(), key));
                }
                items.add(item);
            }
            reply.add("purchase_items", items);
            return reply;
        }
        event.addProperty("slots_available", event.get("slots_available").getAsInt() - 1);
        GymState.Booking booking = new GymState.Booking("B" + nextBookingId++, GymState.str(event, "event_id"), GymState.BOOKED);
        member.bookings.add(booking);
        JsonObject reply = status("SUCCESS", "Booked");
        reply.addProperty("booking_id", booking.id);
        return reply;
    }

    /** A Google Wallet style loyalty JWT built from the fields sent, signed with this process's key. */
    private String jwt(GymState gym, JsonObject body) {
        JsonObject header = new JsonObject();
        header.addProperty("alg", "HS256");
        header.addProperty("typ", "JWT");
        JsonObject barcode = new JsonObject();
        JsonObject features = chain(gym.chainId).getAsJsonObject("features");
        barcode.addProperty("type", GymState.str(features, "barcode_type"));
        barcode.addProperty("value", GymState.str(body, "barcode_value"));
        JsonObject loyaltyObject = new JsonObject();
        loyaltyObject.addProperty("id", GymState.str(body, "object_id"));
        loyaltyObject.addProperty("classId", GymState.str(features, "android_pay_loyalty_class_id"));
        loyaltyObject.addProperty("accountId", GymState.str(body, "account_id"));
        loyaltyObject.addProperty("accountName", GymState.str(body, "account_name"));
        loyaltyObject.add("barcode", barcode);
        JsonArray loyaltyObjects = new JsonArray();
        loyaltyObjects.add(loyaltyObject);
        JsonObject objects = new JsonObject();
        objects.add("loyaltyObjects", loyaltyObjects);
        JsonObject payload = new JsonObject();
        payload.addProperty("iss", GymState.str(features, "android_pay_issuer_id"));
        payload.addProperty("aud", "google");
        payload.addProperty("typ", "savetowallet");
        payload.addProperty("iat", Instant.now().getEpochSecond());
        payload.add("payload", objects);
        Base64.Encoder base64 = Base64.getUrlEncoder().withoutPadding();
        String unsigned = base64.encodeToString(header.toString().getBytes(StandardCharsets.UTF_8)) + "."
                + base64.encodeToString(payload.toString().getBytes(StandardCharsets.UTF_8));
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(jwtKey, "HmacSHA256"));
            return unsigned + "." + base64.encodeToString(mac.doFinal(unsigned.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private String freshToken() {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    /** The member the token was issued to at this gym (any gym when gym is null). */
    private GymState.Member member(String auth, GymState gym) {
        if (auth.isEmpty()) {
            throw new ApiError(401, "mg_empty_auth_token", "Please log in.");
        }
        GymState.Member member = tokens.get(auth);
        if (member == null || (gym != null && memberGyms.get(member) != gym)) {
            throw invalidToken();
        }
        return member;
    }

    private static ApiError invalidToken() {
        return new ApiError(401, "mg_invalid_auth_token", "Your session has expired. Please log in again.");
    }

    private GymState gym(String id) {
        GymState gym = gyms.get(id);
        if (gym == null) {
            throw new ApiError(404, "mg_not_found_gym", "This location is no longer available.");
        }
        return gym;
    }

    private JsonObject chain(String id) {
        JsonObject chain = seed.getAsJsonObject("chains").getAsJsonObject(id);
        if (chain == null) {
            throw new ApiError(404, "mg_not_found_chain", "This chain is no longer available.");
        }
        return chain;
    }

    private static JsonObject event(GymState gym, String eventId) {
        JsonObject event = gym.events.get(eventId);
        if (event == null) {
            throw new ApiError(404, "mg_not_found_event", "The class was not found.");
        }
        return event;
    }

    private static GymState.Booking booking(GymState.Member member, String bookingId, String status) {
        GymState.Booking booking = member.booking(bookingId, status);
        if (booking == null) {
            throw new ApiError(404, "mg_not_found_booking", "The booking was not found.");
        }
        return booking;
    }

    private static JsonObject features(JsonObject map) {
        JsonArray list = new JsonArray();
        for (String name : map.keySet()) {
            JsonObject feature = new JsonObject();
            feature.addProperty("name", name);
            feature.addProperty("value", GymState.str(map, name));
            list.add(feature);
        }
        return with("features", list);
    }

    private static JsonObject with(String key, JsonElement value) {
        JsonObject reply = new JsonObject();
        reply.add(key, value.deepCopy());
        return reply;
    }

    private static JsonObject status(String code) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status_code", code);
        return reply;
    }

    private static JsonObject status(String code, String message) {
        JsonObject reply = status(code);
        reply.addProperty("status_message", message);
        return reply;
    }
}
