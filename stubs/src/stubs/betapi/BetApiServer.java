// Stand-in for the betting API server (not the real one), with the country sites' pages and the
// APK file server, for local runs and tests. All state lives in memory.
package stubs.betapi;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Serves the endpoints of the app's BetWebService, GET /site/&lt;cc&gt;/... (country pages) and
 * GET /files/&lt;name&gt;.apk, all on one port. Start: {@code BetApiServer.start(port)} or
 * {@code java -cp target/classes:<gson jar> stubs.betapi.BetApiServer [port] [liveChatUrl]}.
 */
public final class BetApiServer {
    public static final String TOKEN_COOKIE = "x-pawa-token";
    public static final String BRAND_HEADER = "x-pawa-brand";

    /** A device token registered through POST api/firebase/v1/device-token. */
    public record DeviceToken(String token, String firebaseProject, String language, boolean dataMessageEnabled) {}

    private static final class User {
        final String name;
        final String uuid = UUID.randomUUID().toString();
        volatile String password;
        volatile String language = "en";
        volatile Boolean darkMode = Boolean.FALSE;
        volatile boolean forcePasswordUpdate;
        final Map<String, DeviceToken> deviceTokens = new LinkedHashMap<>();

        User(String name, String password) {
            this.name = name;
            this.password = password;
        }
    }

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static final SecureRandom RANDOM = new SecureRandom();

    private final HttpServer http;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final CountryTable countries = new CountryTable();
    private final Map<String, User> users = new ConcurrentHashMap<>();
    private final Map<String, User> tokens = new ConcurrentHashMap<>();
    private final List<String> thirdPartyDomains = new CopyOnWriteArrayList<>(List.of("pay.example.com", "checkout.example.net"));
    private final Map<String, String> greetings = new ConcurrentHashMap<>(Map.of(
            "en", "Hello! How can we help you?", "fr", "Bonjour ! Comment pouvons-nous vous aider ?",
            "pt", "Olá! Como podemos ajudar?", "sw", "Habari! Tukusaidie vipi?"));
    private final ApkFiles apkFiles = new ApkFiles();
    private volatile int latestCode;
    private volatile String latestName;
    private volatile String latestApkUrl;
    private volatile boolean latestRequired;
    private volatile int optionalUpdateDelay = 3;
    private volatile String liveChatUrl;
    private volatile boolean playStoreEnabled;
    private volatile int maxAttachmentSizeMb = 5;
    private volatile boolean verbose;

    private BetApiServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(executor);
        setLatestVersion(77, "1.14.7", null, false);
    }

    // ---- Java API for tests and the command line ----

    /** Starts a server on 127.0.0.1:port (0 picks a free port). */
    public static BetApiServer start(int port) throws IOException {
        BetApiServer server = new BetApiServer(port);
        server.http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public int port() { return http.getAddress().getPort(); }

    /** API base URL, also the root of /site/&lt;cc&gt;/ and /files/. */
    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    public String siteUrl(String countryCode) { return baseUrl() + "site/" + countries.require(countryCode).code + "/"; }

    /**
     * The version updateDetails compares against. apkUrl null means this server's
     * /files/app-&lt;name&gt;.apk; for a /files/ URL a stand-in APK blob is generated.
     */
    public synchronized void setLatestVersion(int code, String name, String apkUrl, boolean required) {
        latestCode = code;
        latestName = name;
        latestRequired = required;
        latestApkUrl = apkUrl != null ? apkUrl : "/files/app-" + name + ".apk";
        String path = URI.create(latestApkUrl).getPath();
        if (path != null && path.startsWith("/files/")) apkFiles.ensure(path.substring("/files/".length()), name);
    }

    /** update_delay sent for an optional update (a required one sends 0). */
    public void setOptionalUpdateDelay(int delay) { optionalUpdateDelay = delay; }

    /** Adds (or replaces) a user; returns its userUuid. */
    public String addUser(String name, String password) {
        User user = new User(name, password);
        users.put(name, user);
        return user.uuid;
    }

    public void setUserPreferences(String user, String language, Boolean darkMode) {
        User u = user(user);
        u.language = language;
        u.darkMode = darkMode;
    }

    public void setForcePasswordUpdate(String user, boolean force) { user(user).forcePasswordUpdate = force; }

    /** Makes every token issued to the user invalid (validate then answers 401). */
    public void revokeTokens(String user) { tokens.values().removeIf(u -> u.name.equals(user)); }

    /** The device tokens currently registered for the user, in registration order. */
    public List<String> deviceTokens(String user) { return deviceTokenDetails(user).stream().map(DeviceToken::token).toList(); }

    public List<DeviceToken> deviceTokenDetails(String user) {
        User u = user(user);
        synchronized (u.deviceTokens) { return new ArrayList<>(u.deviceTokens.values()); }
    }

    /** Available: the site answers 200; unavailable: 503. */
    public void setCountryAvailable(String countryCode, boolean available) { countries.require(countryCode).available = available; }

    public void setLandingPageActive(String countryCode, boolean active) { countries.require(countryCode).landingPageActive = active; }

    public void setLiveChatEnabled(String countryCode, boolean enabled) { countries.require(countryCode).liveChatEnabled = enabled; }

    /** The brand preference isAppPasskeysEnabled of the country's site. */
    public void setAppPasskeysEnabled(String countryCode, boolean enabled) { countries.require(countryCode).appPasskeysEnabled = enabled; }

    /** webSocketUrl of the live-chat component data; null means none (the app then disables chat). */
    public void setLiveChatUrl(String url) { liveChatUrl = url; }

    public void setGreeting(String language, String text) { greetings.put(language, text); }

    public void setPlayStoreEnabled(boolean enabled) { playStoreEnabled = enabled; }

    public void setMaxAttachmentSizeMb(int mb) { maxAttachmentSizeMb = mb; }

    public void setThirdPartyDomains(List<String> domains) {
        thirdPartyDomains.clear();
        thirdPartyDomains.addAll(domains);
    }

    public void setVerbose(boolean verbose) { this.verbose = verbose; }

    private User user(String name) {
        User u = users.get(name);
        if (u == null) throw new IllegalArgumentException("unknown user: " + name);
        return u;
    }

    // ---- HTTP ----

    private static final Pattern SITE = Pattern.compile("/site/([a-zA-Z]{2})(/.*)?");
    private static final Pattern DEVICE_TOKEN = Pattern.compile("/api/firebase/v1/device-token/([^/]+)");

    private void handle(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getPath();
        int status;
        try {
            status = route(ex, method, path);
        } catch (BadRequest e) {
            status = sendJson(ex, 400, error(e.getMessage()));
        } catch (RuntimeException e) {
            status = sendJson(ex, 500, error(String.valueOf(e)));
        } finally {
            ex.close();
        }
        if (verbose) System.out.println(method + " " + ex.getRequestURI() + " -> " + status);
    }

    private int route(HttpExchange ex, String method, String path) throws IOException {
        Matcher m;
        switch (path) {
            case "/api/auth/v1/token/validate":
                if (!method.equals("GET")) return notAllowed(ex);
                return sessionUser(ex) == null ? unauthorized(ex) : sendJson(ex, 200, new JsonObject());
            case "/updateDetails":
                return method.equals("POST") ? updateDetails(ex) : notAllowed(ex);
            case "/api/user/v3/authenticate":
                return method.equals("POST") ? authenticate(ex) : notAllowed(ex);
            case "/api/preference/v1/user-component-data":
                return method.equals("GET") ? userComponentData(ex) : notAllowed(ex);
            case "/api/brand/v1/countries/ralvivio":
                return method.equals("GET") ? countryList(ex) : notAllowed(ex);
            case "/api/payment/v1/allowed-third-party-domains":
                if (!method.equals("GET")) return notAllowed(ex);
                return sessionUser(ex) == null ? unauthorized(ex) : sendJson(ex, 200, GSON.toJsonTree(thirdPartyDomains));
            case "/api/liveChat/v1/componentData":
                return method.equals("GET") ? liveChatComponentData(ex) : notAllowed(ex);
            case "/api/firebase/v1/device-token":
                return method.equals("POST") ? registerDeviceToken(ex) : notAllowed(ex);
            case "/api/brand-preferences":
                return method.equals("GET") ? brandPreferences(ex) : notAllowed(ex);
            default:
        }
        if ((m = DEVICE_TOKEN.matcher(ex.getRequestURI().getRawPath())).matches()) {
            return method.equals("DELETE") ? unregisterDeviceToken(ex, m.group(1)) : notAllowed(ex);
        }
        if ((m = SITE.matcher(path)).matches()) {
            return method.equals("GET") ? sitePage(ex, m.group(1), m.group(2)) : notAllowed(ex);
        }
        if (path.startsWith("/files/")) {
            if (!method.equals("GET")) return notAllowed(ex);
            return apkFiles.serve(ex, path.substring("/files/".length()));
        }
        return sendJson(ex, 404, error("no such endpoint: " + method + " " + path));
    }

    private int updateDetails(HttpExchange ex) throws IOException {
        JsonObject body = jsonBody(ex);
        String appVersion = string(body, "app_version");
        if (appVersion == null || appVersion.isBlank()) throw new BadRequest("app_version is required");
        boolean outdated, required;
        String latestName, apkUrl;
        synchronized (this) {
            outdated = isOlder(appVersion.trim());
            required = latestRequired;
            latestName = this.latestName;
            apkUrl = latestApkUrl;
        }
        JsonObject out = new JsonObject();
        out.addProperty("app_version", latestName);
        if (outdated) {
            JsonObject details = new JsonObject();
            details.addProperty("title", required ? "Update required" : "Update available");
            details.addProperty("text", "Version " + latestName + " is available (you have " + appVersion + ")."
                    + (required ? " Please update to continue." : ""));
            details.addProperty("link", absolute(ex, apkUrl));
            out.add("update_details", details);
            out.addProperty("update_delay", required ? 0 : optionalUpdateDelay);
        } else {
            out.add("update_details", null);
            out.add("update_delay", null);
        }
        return sendJson(ex, 200, out);
    }

    /** "77" is a version code; "1.14.7 (77)" gives its code; else dotted names are compared. */
    private boolean isOlder(String version) {
        Matcher code = Pattern.compile("^(\\d+)$|\\((\\d+)\\)").matcher(version);
        if (code.find()) {
            String digits = code.group(1) != null ? code.group(1) : code.group(2);
            return Long.parseLong(digits) < latestCode;
        }
        String[] a = version.replaceFirst("^[^0-9]+", "").split("[^0-9]+");
        String[] b = latestName.replaceFirst("^[^0-9]+", "").split("[^0-9]+");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            long x = i < a.length && !a[i].isEmpty() ? Long.parseLong(a[i]) : 0;
            long y = i < b.length && !b[i].isEmpty() ? Long.parseLong(b[i]) : 0;
            if (x != y) return x < y;
        }
        return false;
    }

    private int authenticate(HttpExchange ex) throws IOException {
        JsonObject body = jsonBody(ex);
        String name = string(body, "username");
        String password = string(body, "password");
        if (name == null || password == null) throw new BadRequest("username and password are required");
        User user = users.get(name);
        if (user == null || !user.password.equals(password)) return sendJson(ex, 401, error("wrong username or password"));
        byte[] raw = new byte[24];
        RANDOM.nextBytes(raw);
        String token = java.util.HexFormat.of().formatHex(raw);
        tokens.put(token, user);
        boolean keep = body.has("keepLoggedIn") && body.get("keepLoggedIn").getAsBoolean();
        ex.getResponseHeaders().add("Set-Cookie", TOKEN_COOKIE + "=" + token + "; Path=/" + (keep ? "; Max-Age=2592000" : ""));
        JsonObject out = new JsonObject();
        out.addProperty("userUuid", user.uuid);
        out.addProperty("forcePasswordUpdate", user.forcePasswordUpdate);
        return sendJson(ex, 200, out);
    }

    private int userComponentData(HttpExchange ex) throws IOException {
        User user = sessionUser(ex);
        if (user == null) return unauthorized(ex);
        JsonObject u = new JsonObject();
        u.addProperty("userUuid", user.uuid);
        JsonObject pref = new JsonObject();
        pref.addProperty("language", user.language);
        Boolean dark = user.darkMode;
        pref.addProperty("theme_mode", dark == null ? null : dark ? "dark" : "light");
        JsonObject out = new JsonObject();
        out.add("user", u);
        out.add("preference", pref);
        return sendJson(ex, 200, out);
    }

    private int countryList(HttpExchange ex) throws IOException {
        JsonArray list = new JsonArray();
        String host = host(ex);
        for (CountryTable.Country c : countries.byCode.values()) {
            JsonObject o = new JsonObject();
            o.addProperty("brandIdentifier", c.brand);
            o.addProperty("countryIso2Code", c.code.toUpperCase());
            o.addProperty("rootDomain", host + "/site/" + c.code);
            o.addProperty("landingPageActive", c.landingPageActive);
            list.add(o);
        }
        return sendJson(ex, 200, list);
    }

    private int liveChatComponentData(HttpExchange ex) throws IOException {
        if (sessionUser(ex) == null) return unauthorized(ex);
        Map<String, String> q = query(ex);
        String brand = q.getOrDefault("brandIdentifier", ex.getRequestHeaders().getFirst(BRAND_HEADER));
        CountryTable.Country c = countries.find(brand);
        if (c == null) throw new BadRequest("unknown brandIdentifier: " + brand);
        String language = q.getOrDefault("language", "en");
        JsonObject o = new JsonObject();
        o.addProperty("androidLiveChatEnabled", c.liveChatEnabled);
        o.addProperty("androidPlayStoreEnabled", playStoreEnabled);
        o.addProperty("enableAudioAttachment", false);
        o.addProperty("enableFileAttachment", maxAttachmentSizeMb > 0);
        o.addProperty("enableTypingIndicator", true);
        o.addProperty("enableNotificationSound", true);
        o.addProperty("notificationSoundFile", (String) null);
        o.addProperty("timeZone", c.timeZone);
        o.addProperty("avatarUrl", (String) null);
        o.addProperty("maximumAttachmentSizeInMb", maxAttachmentSizeMb);
        o.addProperty("webSocketUrl", liveChatUrl);
        o.addProperty("greeting", greetings.getOrDefault(language, greetings.get("en")));
        return sendJson(ex, 200, o);
    }

    /**
     * The CMS's brand preferences of the site on filters[hostname][$eq]: a catalog host
     * (&lt;cc&gt;.…) is its country's; this server's own host serves every country's site, so
     * a preference is on there when it is on for all of them.
     */
    private int brandPreferences(HttpExchange ex) throws IOException {
        String hostname = query(ex).get("filters[hostname][$eq]");
        if (hostname == null) throw new BadRequest("filters[hostname][$eq] is required");
        CountryTable.Country c = countries.byCode.get(hostname.split("\\.")[0].toLowerCase());
        boolean ownHost = hostname.equalsIgnoreCase(host(ex).replaceFirst(":\\d+$", ""));
        if (c == null && !ownHost) return sendJson(ex, 404, error("no brand on " + hostname));
        boolean passkeys = c != null ? c.appPasskeysEnabled : countries.byCode.values().stream().allMatch(x -> x.appPasskeysEnabled);
        JsonObject value = new JsonObject();
        value.addProperty("value", passkeys);
        JsonObject preferences = new JsonObject();
        preferences.add("isAppPasskeysEnabled", value);
        JsonObject out = new JsonObject();
        out.add("brandPreferences", preferences);
        return sendJson(ex, 200, out);
    }

    private int registerDeviceToken(HttpExchange ex) throws IOException {
        User user = sessionUser(ex);
        if (user == null) return unauthorized(ex);
        JsonObject body = jsonBody(ex);
        String token = string(body, "deviceToken");
        String project = string(body, "firebaseProject");
        if (token == null || token.isBlank() || project == null) throw new BadRequest("deviceToken and firebaseProject are required");
        boolean dataMessages = !body.has("dataMessageEnabled") || body.get("dataMessageEnabled").getAsBoolean();
        synchronized (user.deviceTokens) {
            user.deviceTokens.put(token, new DeviceToken(token, project, string(body, "language"), dataMessages));
        }
        return sendJson(ex, 200, new JsonObject());
    }

    private int unregisterDeviceToken(HttpExchange ex, String token) throws IOException {
        User user = sessionUser(ex);
        if (user == null) return unauthorized(ex);
        DeviceToken removed;
        synchronized (user.deviceTokens) {
            removed = user.deviceTokens.remove(URLDecoder.decode(token.replace("+", "%2B"), StandardCharsets.UTF_8));
        }
        return removed == null ? sendJson(ex, 404, error("device token not registered")) : sendJson(ex, 200, new JsonObject());
    }

    private int sitePage(HttpExchange ex, String code, String rest) throws IOException {
        CountryTable.Country c = countries.find(code);
        if (c == null || !c.code.equalsIgnoreCase(code)) return sendHtml(ex, 404, "<h1>No such country site</h1>");
        if (!c.available) return sendHtml(ex, 503, "<h1>" + c.name + "</h1><p>This site is temporarily unavailable.</p>");
        User user = sessionUser(ex);
        String page = (rest == null || rest.isEmpty()) ? "/" : rest;
        return sendHtml(ex, 200, "<h1>" + c.name + "</h1>"
                + "<p>Country site <b>" + c.code + "</b> (stand-in), page <code>" + escape(page) + "</code></p>"
                + "<p id=\"user\">" + (user == null ? "Not logged in" : "Logged in as " + escape(user.name)) + "</p>"
                + "<pre id=\"state\"></pre>"
                + "<script>function setAndroidState(k,v){window[k]=v;"
                + "document.getElementById('state').textContent+=k+'='+JSON.stringify(v)+'\\n';}"
                + "if(window.AndroidJSBridge&&AndroidJSBridge.siteRdy)AndroidJSBridge.siteRdy();</script>");
    }

    // ---- helpers ----

    private static final class BadRequest extends RuntimeException {
        BadRequest(String message) { super(message); }
    }

    /** The user of the x-pawa-token cookie when the token is one this server issued, else null. */
    private User sessionUser(HttpExchange ex) {
        for (String header : ex.getRequestHeaders().getOrDefault("Cookie", List.of())) {
            for (String part : header.split(";")) {
                int eq = part.indexOf('=');
                if (eq > 0 && part.substring(0, eq).trim().equals(TOKEN_COOKIE)) {
                    User user = tokens.get(part.substring(eq + 1).trim());
                    if (user != null) return user;
                }
            }
        }
        return null;
    }

    /** host:port the client used to reach this server. */
    private String host(HttpExchange ex) {
        String host = ex.getRequestHeaders().getFirst("Host");
        return host != null && !host.isBlank() ? host : "127.0.0.1:" + port();
    }

    private String absolute(HttpExchange ex, String url) {
        return url.startsWith("/") ? "http://" + host(ex) + url : url;
    }

    private static JsonObject jsonBody(HttpExchange ex) throws IOException {
        String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        try {
            JsonElement e = JsonParser.parseString(text);
            if (!e.isJsonObject()) throw new BadRequest("a JSON object body is required");
            return e.getAsJsonObject();
        } catch (com.google.gson.JsonParseException e) {
            throw new BadRequest("malformed JSON: " + e.getMessage());
        }
    }

    private static String string(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static Map<String, String> query(HttpExchange ex) {
        Map<String, String> q = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                q.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return q;
    }

    private static JsonObject error(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("error", message);
        return o;
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static int unauthorized(HttpExchange ex) throws IOException { return sendJson(ex, 401, error("invalid or missing " + TOKEN_COOKIE)); }

    private static int notAllowed(HttpExchange ex) throws IOException { return sendJson(ex, 405, error("method not allowed")); }

    private static int sendJson(HttpExchange ex, int status, JsonElement json) throws IOException {
        return send(ex, status, "application/json; charset=utf-8", GSON.toJson(json));
    }

    private static int sendHtml(HttpExchange ex, int status, String body) throws IOException {
        return send(ex, status, "text/html; charset=utf-8", "<!doctype html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width\"></head><body>" + body + "</body></html>");
    }

    private static int send(HttpExchange ex, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
        return status;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8085;
        BetApiServer server = start(port);
        if (args.length > 1) server.setLiveChatUrl(args[1]);
        server.addUser("demo", "demo123");
        server.setVerbose(true);
        System.out.println("Betting API stand-in on " + server.baseUrl() + " (sites: " + server.baseUrl()
                + "site/<cc>/, APKs: " + server.baseUrl() + "files/); user demo / demo123");
    }
}
