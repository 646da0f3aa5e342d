// Local stand-in for the app's REST, map and geocoding servers: JDK HttpServer on 127.0.0.1, state in memory, seeded from seed.json.
package belvario.carpool.ride.share.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Usage: {@code StubServer s = StubServer.start(0); String base = s.baseUrl(); ... s.stop();}
 * API answers are wrapped as {"Result": {...}}; errors as {"Error": {"Code","Message","IsImportant"}}.
 */
public final class StubServer {

    /** A handler answers with a JsonElement (wrapped in the envelope) or a Raw (sent as is). */
    interface Handler { Object handle(Req r) throws Exception; }

    /** An error answered as {"Error": {...}} with an HTTP status. */
    static final class ApiError extends RuntimeException {
        final int status; final String code;
        ApiError(int status, String code, String message) { super(message); this.status = status; this.code = code; }
    }

    /** A response sent without the envelope (maps APIs, files, pages). */
    static final class Raw {
        final int status; final String type; final byte[] body;
        Raw(int status, String type, byte[] body) { this.status = status; this.type = type; this.body = body; }
        static Raw json(JsonElement e) { return new Raw(200, "application/json; charset=utf-8", e.toString().getBytes(StandardCharsets.UTF_8)); }
        static Raw html(String s) { return new Raw(200, "text/html; charset=utf-8", s.getBytes(StandardCharsets.UTF_8)); }
    }

    /** One multipart part. */
    static final class Part {
        String name, filename, type; byte[] data;
    }

    /** The request as handlers see it. */
    final class Req {
        final String method, path; final Map<String, String> query; final HttpExchange ex; final byte[] body;
        final List<String> params = new ArrayList<>();
        Req(HttpExchange ex, String path, Map<String, String> query, byte[] body) {
            this.ex = ex; this.method = ex.getRequestMethod().toUpperCase(); this.path = path; this.query = query; this.body = body;
        }
        String p(int i) { return params.get(i); }
        long pl(int i) {
            try { return Long.parseLong(params.get(i)); } catch (NumberFormatException e) { throw new ApiError(400, "INVALID_REQUEST", "not a number: " + params.get(i)); }
        }
        String q(String k) { String v = query.get(k); return v == null || v.isEmpty() || "null".equals(v) ? null : v; }
        Long ql(String k) {
            String v = q(k);
            try { return v == null ? null : Long.valueOf(v); } catch (NumberFormatException e) { throw new ApiError(400, "INVALID_REQUEST", "not a number: " + k); }
        }
        String header(String k) { return ex.getRequestHeaders().getFirst(k); }
        JsonObject json() {
            if (body.length == 0) return new JsonObject();
            try {
                JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            } catch (RuntimeException e) { throw new ApiError(400, "INVALID_REQUEST", "body is not JSON"); }
        }
        /** The signed-in user (Authorization: Bearer token), or 0 when none. */
        long userOrZero() {
            String h = header("Authorization");
            if (h == null) return 0;
            String t = h.startsWith("Bearer ") ? h.substring(7).trim() : h.trim();
            Long id = store.userForToken(t);
            return id == null ? 0 : id;
        }
        /** The signed-in user; 401 without a valid token. */
        long user() {
            long id = userOrZero();
            if (id == 0) throw new ApiError(401, "NOT_AUTHORIZED", "a valid access token is required");
            return id;
        }
        /** The signed-in user, who must be the one named in the path. */
        long owner(long pathUser) {
            long id = user();
            if (pathUser != 0 && pathUser != id) throw new ApiError(403, "FORBIDDEN", "not your account");
            return id;
        }
        List<Part> parts() { return parseMultipart(header("Content-Type"), body); }
        /**
         * {key: one page of all, "Paging": {"Next": path?...&offset=N}}: the page starts at the
         * "offset" query and holds "limit" items (or size); Next is null on the last page.
         */
        JsonObject page(String key, com.google.gson.JsonArray all, int size) {
            int offset = ql("offset") == null ? 0 : (int) Math.max(0, ql("offset"));
            if (ql("limit") != null && ql("limit") > 0) size = ql("limit").intValue();
            com.google.gson.JsonArray items = new com.google.gson.JsonArray();
            for (int i = offset; i < Math.min(all.size(), offset + size); i++) items.add(all.get(i));
            JsonObject o = new JsonObject(), paging = new JsonObject();
            o.add(key, items);
            if (offset + size < all.size()) {
                StringBuilder next = new StringBuilder(path).append('?');
                String raw = ex.getRequestURI().getRawQuery();
                if (raw != null) for (String kv : raw.split("&")) if (!kv.isEmpty() && !kv.startsWith("offset=")) next.append(kv).append('&');
                paging.addProperty("Next", next.append("offset=").append(offset + size).toString());
            } else {
                paging.add("Next", com.google.gson.JsonNull.INSTANCE);
            }
            o.add("Paging", paging);
            return o;
        }
    }

    private static final class Route {
        final String method; final Pattern pattern; final Handler handler;
        Route(String method, Pattern pattern, Handler handler) { this.method = method; this.pattern = pattern; this.handler = handler; }
    }

    static final Gson GSON = new Gson();
    final Store store;
    private final HttpServer http;
    private final List<Route> routes = new ArrayList<>();
    private final List<Route> suffixRoutes = new ArrayList<>();
    /** Tried before answering 404 (the geocoder is called on a full URL whose path the app's settings choose). */
    Handler fallback;

    private StubServer(int port, Store store) throws IOException {
        this.store = store;
        this.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        this.http.setExecutor(Executors.newFixedThreadPool(4, r -> { Thread t = new Thread(r, "stub-server"); t.setDaemon(true); return t; }));
        this.http.createContext("/", this::serve);
        store.baseUrl = baseUrl();
        UserRoutes.register(this);
        TripRoutes.register(this);
        GeoRoutes.register(this);
        on("GET", "/files/{name}", r -> {
            Store.FileEntry f = store.files.get(r.p(0));
            if (f == null) throw new ApiError(404, "NOT_FOUND", "no such file");
            return new Raw(200, f.type, f.data);
        });
        // the support and feedback web pages: a form whose sending lands on ".../done" (the app's redirect link)
        on("GET", "/web/{page}", r -> Raw.html("<html><body><h1>Write to us</h1><form method='post' action='" + baseUrl()
                + "web/" + r.p(0) + "/done'><textarea name='message'></textarea><button>Send</button></form></body></html>"));
        // a promo code's info page (the URL of GET /v1/coupons items)
        on("GET", "/promo/{code}", r -> {
            Store.Coupon c = store.coupons.get(r.p(0).toUpperCase());
            if (c == null) throw new ApiError(404, "NOT_FOUND", "no such promo code");
            return Raw.html("<html><body><h1>" + c.name + "</h1><p>" + c.description + "</p></body></html>");
        });
        on("POST", "/web/{page}/done", r -> {
            String message = parseQuery(new String(r.body, StandardCharsets.UTF_8)).get("message");
            if (message == null || message.trim().isEmpty()) throw new ApiError(400, "INVALID_REQUEST", "empty message");
            synchronized (feedback) { feedback.add(r.p(0) + ": " + message); }
            return Raw.html("<html><body><p>Thank you</p></body></html>");
        });
    }

    private final List<String> feedback = new ArrayList<>();

    /** The messages sent through the support and feedback pages, as "page: message". */
    public List<String> feedback() { synchronized (feedback) { return new ArrayList<>(feedback); } }

    /** The claims (complaints) posted to /v1/claims/{object}/{target}, oldest first, as JSON text. */
    public List<String> claims() { List<String> out = new ArrayList<>(); for (com.google.gson.JsonObject c : new ArrayList<>(store.claims)) out.add(c.toString()); return out; }

    /** Starts on 127.0.0.1 at the given port (0 = a free one), seeded from seed.json. */
    public static StubServer start(int port) throws IOException { return start(port, null); }

    /** Starts with the given seed JSON text, or the default seed when null. */
    public static StubServer start(int port, String seedJson) throws IOException {
        StubServer s = new StubServer(port, Store.seeded(seedJson != null ? seedJson : defaultSeed()));
        s.http.start();
        return s;
    }

    /** Base URL with a trailing slash, e.g. http://127.0.0.1:41234/ */
    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    public int port() { return http.getAddress().getPort(); }

    public void stop() { http.stop(0); }

    /** The last verification code "sent by SMS" to a phone (digits only are compared), or null. */
    public String lastSmsCode(String phone) { return store.smsCodes.get(Store.digits(phone)); }

    /** The last mail the server sent to an address (e.g. the e-mail confirmation link), or null. */
    public String lastMail(String address) {
        synchronized (store) { List<String> m = store.mails.get(address); return m == null ? null : m.get(m.size() - 1); }
    }

    /** Issues a token for a seeded or new user with this phone, as a finished phone sign-in would. */
    public String signInAs(String phone) { return store.issueTokens(store.userByPhone(phone, true)).get("access_token").getAsString(); }

    /** The user a push token was subscribed for (0: no signed-in user), or null if it never was. */
    public Long pushTokenOwner(String token) { return store.pushTokens.get(token); }

    /** The bodies posted to a statistics path (e.g. /v1/statistics/utm), oldest first, as JSON text. */
    public java.util.List<String> statistics(String path) {
        java.util.List<String> out = new java.util.ArrayList<>();
        synchronized (store) { for (com.google.gson.JsonObject b : store.statistics) if (path.equals(Store.str(b, "path"))) out.add(b.toString()); }
        return out;
    }

    /** How many trip searches (each page one) signed-in users made from one place to another. */
    public int searches(long from, long to) { synchronized (store) { int n = 0; for (long[] q : store.searches) if (q[1] == from && q[2] == to) n++; return n; } }

    static String defaultSeed() throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream("seed.json")) {
            if (in != null) return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        String prop = System.getProperty("stubserver.seed");
        for (String c : new String[]{prop, "stubs/server/belvario/carpool/ride/share/stubserver/seed.json",
                "../stubs/server/belvario/carpool/ride/share/stubserver/seed.json"}) {
            if (c == null) continue;
            Path p = Paths.get(c);
            if (Files.exists(p)) return new String(Files.readAllBytes(p), StandardCharsets.UTF_8);
        }
        throw new IOException("seed.json not found (class path, -Dstubserver.seed or stubs/server/...)");
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        StubServer s = start(port);
        System.out.println("stub server at " + s.baseUrl());
        Thread.currentThread().join();
    }

    // ---- routing ----

    /** Registers a route; {x} matches one path segment. */
    void on(String method, String template, Handler h) {
        routes.add(new Route(method, compile(template, false), h));
    }

    /** Registers a route matched at the end of the path, for map APIs whose base URL carries a prefix. */
    void onSuffix(String method, String suffix, Handler h) {
        suffixRoutes.add(new Route(method, compile(suffix, true), h));
    }

    private static Pattern compile(String template, boolean suffix) {
        String t = template.startsWith("/") ? template : "/" + template;
        if (t.length() > 1 && t.endsWith("/")) t = t.substring(0, t.length() - 1);
        StringBuilder re = new StringBuilder(suffix ? ".*" : "");
        Matcher m = Pattern.compile("\\{[^}]+}").matcher(t);
        int last = 0;
        while (m.find()) {
            re.append(Pattern.quote(t.substring(last, m.start()))).append("([^/]+)");
            last = m.end();
        }
        re.append(Pattern.quote(t.substring(last)));
        return Pattern.compile(re.toString());
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            path = path.replaceAll("/+", "/");
            if (path.length() > 1 && path.endsWith("/")) path = path.substring(0, path.length() - 1);
            Map<String, String> query = parseQuery(ex.getRequestURI().getRawQuery());
            byte[] body = readAll(ex.getRequestBody());
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            if (ct != null && ct.startsWith("application/x-www-form-urlencoded")) query.putAll(parseQuery(new String(body, StandardCharsets.UTF_8)));
            Req req = new Req(ex, path, query, body);
            Object out;
            try {
                synchronized (store) { store.tick(); out = dispatch(req); }
            } catch (ApiError e) {
                out = e;
            } catch (Exception e) {
                e.printStackTrace();
                out = new ApiError(500, "INTERNAL", String.valueOf(e));
            }
            if (out instanceof ApiError) {
                ApiError e = (ApiError) out;
                JsonObject err = new JsonObject();
                err.addProperty("Code", e.code);
                err.addProperty("Message", e.getMessage());
                err.addProperty("IsImportant", false);
                JsonObject env = new JsonObject();
                env.add("Error", err);
                send(ex, e.status, "application/json; charset=utf-8", env.toString().getBytes(StandardCharsets.UTF_8));
            } else if (out instanceof Raw) {
                Raw r = (Raw) out;
                send(ex, r.status, r.type, r.body);
            } else {
                JsonObject env = new JsonObject();
                env.add("Result", out == null ? new JsonObject() : (JsonElement) out);
                send(ex, 200, "application/json; charset=utf-8", env.toString().getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            ex.close();
        }
    }

    private Object dispatch(Req req) throws Exception {
        boolean pathKnown = false;
        for (List<Route> list : List.of(routes, suffixRoutes)) {
            for (Route r : list) {
                Matcher m = r.pattern.matcher(req.path);
                if (!m.matches()) continue;
                pathKnown = true;
                if (!r.method.equals(req.method)) continue;
                req.params.clear();
                for (int i = 1; i <= m.groupCount(); i++) req.params.add(URLDecoder.decode(m.group(i), StandardCharsets.UTF_8));
                return r.handler.handle(req);
            }
        }
        if (!pathKnown && fallback != null) {
            Object out = fallback.handle(req);
            if (out != null) return out;
        }
        if (pathKnown) throw new ApiError(405, "INVALID_REQUEST", req.method + " not allowed on " + req.path);
        throw new ApiError(404, "NOT_FOUND", "no endpoint " + req.method + " " + req.path);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) try (OutputStream os = ex.getResponseBody()) { os.write(body); }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    static Map<String, String> parseQuery(String raw) {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return q;
        for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            String k = i < 0 ? kv : kv.substring(0, i), v = i < 0 ? "" : kv.substring(i + 1);
            try {
                    String key = URLDecoder.decode(k, StandardCharsets.UTF_8), d = URLDecoder.decode(v, StandardCharsets.UTF_8);
                if ("input".equals(key) && d.matches(".*%[0-9A-Fa-f]{2}.*")) d = URLDecoder.decode(d, StandardCharsets.UTF_8);
                q.put(key, d);
            } catch (IllegalArgumentException e) {
                q.put(k, v);
            }
        }
        return q;
    }

    static List<Part> parseMultipart(String contentType, byte[] body) {
        List<Part> parts = new ArrayList<>();
        if (contentType == null || !contentType.contains("boundary=")) throw new ApiError(400, "INVALID_REQUEST", "multipart body expected");
        String boundary = contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "").split(";")[0].trim();
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 2 <= body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) break;
            Part p = new Part();
            for (String line : new String(body, start, headEnd - start, StandardCharsets.UTF_8).split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition")) {
                    Matcher n = Pattern.compile("name=\"([^\"]*)\"").matcher(line);
                    if (n.find()) p.name = n.group(1);
                    Matcher f = Pattern.compile("filename=\"([^\"]*)\"").matcher(line);
                    if (f.find()) p.filename = f.group(1);
                } else if (lower.startsWith("content-type")) {
                    p.type = line.substring(line.indexOf(':') + 1).trim();
                }
            }
            int dataEnd = next - 2; // CRLF before the delimiter
            p.data = java.util.Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, dataEnd));
            parts.add(p);
            pos = next;
        }
        return parts;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = from; i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }
}
