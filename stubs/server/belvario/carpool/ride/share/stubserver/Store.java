// In-memory state of the stand-in server (users, places, cars, trips, requests, events, ...) and its JSON views in the app's DTO shapes.
package belvario.carpool.ride.share.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

final class Store {

    static final class Place { long id; String name, region, country; double lat, lon; JsonArray meetPoints = new JsonArray(); }
    static final class Contact { long id; String type, value; }
    static final class User {
        long id; String phone, name, surname, email, gender, birthDate, about, startDriving, avatar;
        boolean phoneVerified, emailVerified, isNew; long registered; double ratingSum; int ratingCount;
        Map<String, String> docs = new LinkedHashMap<>(); List<Contact> contacts = new ArrayList<>();
        JsonObject settings = new JsonObject(); Set<String> coupons = new LinkedHashSet<>(); String pushToken;
        Long lastPlace;
    }
    static final class Car { long id, userId, brandId, modelId; String color, avatar, registration; int year; boolean deleted; }
    static final class Point { long placeId; long time; double price; JsonObject meetPoint; }
    static final class Trip {
        long id, driverId; Long carId, returnTripId; int seats, baggage; String currency = "RUB", description = "";
        List<Point> points = new ArrayList<>(); boolean autoConfirm, smoking, animals, children, twoOnBackseat, creditCard, deleted;
        Map<Long, long[]> viewers = new LinkedHashMap<>(); int timesViewed; List<String> appeals = new ArrayList<>();
    }
    static final class Request { long id, tripId, passengerId, fromPlace, toPlace, created; int seats; String status, coupon, reason, payment;
        /** Each side's answer to "did the ride take place?" (PUT .../finish), by user id. */
        final java.util.Map<Long, Boolean> finished = new java.util.HashMap<>(); }
    static final class Comment { long id, tripId, userId, time, repliedId; String text; }
    static final class Review { long id, authorId, subjectId, tripId, time; int mark; String text, reason; JsonElement answers; }
    static final class Event { long id, userId, time; String type, title, text; boolean unread = true; Long tripId, requestId, otherUserId, commentId, reviewId;
        /** A NEW_APPEAL's kind, as AppealMapper reads it (need_profile_avatar, need_car, need_meetpoint, ...). */
        String appealType; }
    static final class Subscription { long id, userId, from, to; String date; boolean push, email, sms, auto; }
    static final class Bind { long id, userId; String status, number, type; }
    static final class Coupon { String code, name, description, image; double percent, value; }
    static final class FileEntry { final String type; final byte[] data; FileEntry(String t, byte[] d) { type = t; data = d; } }

    final AtomicLong seq = new AtomicLong(1000);
    final Random random = new Random();
    String baseUrl = "";
    String defaultCurrency = "RUB";
    double pricePerKm = 2.5;

    final Map<Long, Place> places = new LinkedHashMap<>();
    final Map<Long, User> users = new LinkedHashMap<>();
    final Map<Long, Car> cars = new LinkedHashMap<>();
    final Map<Long, Trip> trips = new LinkedHashMap<>();
    final Map<Long, Request> requests = new LinkedHashMap<>();
    final Map<Long, Comment> comments = new LinkedHashMap<>();
    final Map<Long, Review> reviews = new LinkedHashMap<>();
    final Map<Long, Event> events = new LinkedHashMap<>();
    final Map<Long, Subscription> subscriptions = new LinkedHashMap<>();
    final Map<Long, Bind> binds = new LinkedHashMap<>();
    final Map<String, Coupon> coupons = new LinkedHashMap<>();
    final Map<String, FileEntry> files = new HashMap<>();
    final Map<String, Long> accessTokens = new HashMap<>();
    final Map<String, Long> refreshTokens = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    /** The mails the server sent, by address (the mailbox its owner reads), oldest first. */
    final Map<String, List<String>> mails = new HashMap<>();
    final Map<String, Long> socialAccounts = new HashMap<>();
    final Map<String, JsonObject> documentTokens = new HashMap<>();
    final List<JsonObject> claims = new ArrayList<>(), statistics = new ArrayList<>(), appeals = new ArrayList<>();
    /** Devices subscribed to push: token -> user id (0 for a device with no signed-in user). */
    final Map<String, Long> pushTokens = new java.util.concurrent.ConcurrentHashMap<>();
    final List<long[]> searches = new ArrayList<>(); // userId, from, to
    JsonObject brands = new JsonObject(); // "id" -> {"Id","Name","Models":[...]}
    JsonObject reasons = new JsonObject(), claimReasons = new JsonObject();
    JsonArray banners = new JsonArray(), questions = new JsonArray();

    // ---- seeding ----

    static Store seeded(String seedJson) {
        Store s = new Store();
        JsonObject seed = JsonParser.parseString(seedJson).getAsJsonObject();
        long dayStart = LocalDate.now(ZoneOffset.UTC).atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli();
        if (seed.has("currency")) s.defaultCurrency = seed.get("currency").getAsString();
        if (seed.has("pricePerKm")) s.pricePerKm = seed.get("pricePerKm").getAsDouble();
        for (JsonElement e : arr(seed, "places")) {
            JsonObject o = e.getAsJsonObject();
            Place p = new Place();
            p.id = o.get("id").getAsLong(); p.name = str(o, "name"); p.region = str(o, "region"); p.country = str(o, "country");
            p.lat = o.get("lat").getAsDouble(); p.lon = o.get("lon").getAsDouble();
            for (JsonElement m : arr(o, "meetPoints")) {
                JsonObject mo = m.getAsJsonObject();
                p.meetPoints.add(s.suggestion(str(mo, "id"), str(mo, "name"), mo.get("lat").getAsDouble(), mo.get("lon").getAsDouble()));
            }
            s.places.put(p.id, p);
        }
        for (JsonElement e : arr(seed, "users")) {
            JsonObject o = e.getAsJsonObject();
            User u = new User();
            u.id = o.get("id").getAsLong(); u.phone = digits(str(o, "phone")); u.name = str(o, "name"); u.surname = str(o, "surname");
            u.email = str(o, "email"); u.gender = str(o, "gender"); u.birthDate = str(o, "birthDate"); u.about = str(o, "about");
            u.startDriving = str(o, "drivingSince"); u.phoneVerified = true; u.emailVerified = u.email != null;
            u.registered = dayStart - 400L * 86400000L;
            if (o.has("rating")) { u.ratingSum = o.get("rating").getAsDouble() * 3; u.ratingCount = 3; }
            for (JsonElement c : arr(o, "coupons")) u.coupons.add(c.getAsString());
            s.users.put(u.id, u);
        }
        for (JsonElement e : arr(seed, "brands")) {
            JsonObject o = e.getAsJsonObject();
            JsonObject b = ref(o.get("id").getAsLong(), str(o, "name"));
            JsonArray models = new JsonArray();
            for (JsonElement m : arr(o, "models")) models.add(ref(m.getAsJsonObject().get("id").getAsLong(), str(m.getAsJsonObject(), "name")));
            b.add("Models", models);
            s.brands.add(String.valueOf(o.get("id").getAsLong()), b);
        }
        for (JsonElement e : arr(seed, "cars")) {
            JsonObject o = e.getAsJsonObject();
            Car c = new Car();
            c.id = o.get("id").getAsLong(); c.userId = o.get("user").getAsLong(); c.brandId = o.get("brand").getAsLong();
            c.modelId = o.get("model").getAsLong(); c.color = str(o, "color"); c.year = o.get("year").getAsInt();
            s.cars.put(c.id, c);
        }
        for (JsonElement e : arr(seed, "coupons")) {
            JsonObject o = e.getAsJsonObject();
            Coupon c = new Coupon();
            c.code = str(o, "code"); c.name = str(o, "name"); c.description = str(o, "description");
            c.percent = o.has("percent") ? o.get("percent").getAsDouble() : 0; c.value = o.has("value") ? o.get("value").getAsDouble() : 0;
            s.coupons.put(c.code.toUpperCase(), c);
        }
        for (JsonElement e : arr(seed, "trips")) {
            JsonObject o = e.getAsJsonObject();
            Trip t = new Trip();
            t.id = o.get("id").getAsLong(); t.driverId = o.get("driver").getAsLong();
            t.carId = o.has("car") ? o.get("car").getAsLong() : null; t.seats = o.get("seats").getAsInt();
            t.description = o.has("description") ? str(o, "description") : ""; t.currency = s.defaultCurrency;
            t.autoConfirm = o.has("autoConfirm") && o.get("autoConfirm").getAsBoolean();
            t.smoking = o.has("smoking") && o.get("smoking").getAsBoolean();
            t.animals = o.has("animals") && o.get("animals").getAsBoolean();
            for (JsonElement pe : arr(o, "stops")) {
                JsonObject po = pe.getAsJsonObject();
                Point p = new Point();
                p.placeId = po.get("place").getAsLong();
                p.time = dayStart + po.get("day").getAsLong() * 86400000L + LocalTime.parse(str(po, "time")).toSecondOfDay() * 1000L;
                t.points.add(p);
            }
            s.distributePrice(t, o.has("price") ? o.get("price").getAsDouble() : 0);
            s.trips.put(t.id, t);
            for (JsonElement re : arr(o, "requests")) {
                JsonObject ro = re.getAsJsonObject();
                Request r = new Request();
                r.id = s.seq.incrementAndGet(); r.tripId = t.id; r.passengerId = ro.get("passenger").getAsLong();
                r.fromPlace = ro.get("from").getAsLong(); r.toPlace = ro.get("to").getAsLong(); r.seats = ro.get("seats").getAsInt();
                r.status = str(ro, "status"); r.created = System.currentTimeMillis();
                s.requests.put(r.id, r);
            }
        }
        for (JsonElement e : arr(seed, "reviews")) {
            JsonObject o = e.getAsJsonObject();
            Review r = new Review();
            r.id = s.seq.incrementAndGet(); r.authorId = o.get("author").getAsLong(); r.subjectId = o.get("subject").getAsLong();
            r.mark = o.get("mark").getAsInt(); r.text = str(o, "text"); r.time = dayStart - 30L * 86400000L;
            s.reviews.put(r.id, r);
        }
        for (JsonElement e : arr(seed, "banners")) s.banners.add(e);
        for (JsonElement e : arr(seed, "questions")) s.questions.add(e);
        if (seed.has("reasons")) s.reasons = seed.getAsJsonObject("reasons");
        if (seed.has("claimReasons")) s.claimReasons = seed.getAsJsonObject("claimReasons");
        return s;
    }

    private static JsonArray arr(JsonObject o, String k) { return o.has(k) ? o.getAsJsonArray(k) : new JsonArray(); }
    static String str(JsonObject o, String k) { return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : null; }
    static String digits(String phone) { return phone == null ? null : phone.replaceAll("[^0-9]", ""); }
    static JsonObject ref(long id, String name) { JsonObject o = new JsonObject(); o.addProperty("Id", id); o.addProperty("Name", name); return o; }

    /**
     * Spreads a total price over the segments in proportion to their length (point i holds the price of segment i-1 to i);
     * each point's running sum is rounded, so that the segments add up to the total.
     */
    void distributePrice(Trip t, double total) {
        double km = 0, upTo = 0;
        for (int i = 1; i < t.points.size(); i++) km += segmentKm(t, i);
        for (int i = 1; i < t.points.size(); i++) {
            double before = Math.round(total * upTo / km);
            upTo += segmentKm(t, i);
            t.points.get(i).price = km == 0 ? 0 : Math.round(total * upTo / km) - before;
        }
    }

    double segmentKm(Trip t, int i) { return km(place(t.points.get(i - 1).placeId), place(t.points.get(i).placeId)); }

    // ---- auth ----

    Long userForToken(String token) { return accessTokens.get(token); }

    User userByPhone(String phone, boolean create) {
        String d = digits(phone);
        for (User u : users.values()) if (d != null && d.equals(u.phone)) return u;
        if (!create) return null;
        User u = new User();
        u.id = seq.incrementAndGet(); u.phone = d; u.isNew = true; u.phoneVerified = true; u.registered = System.currentTimeMillis();
        users.put(u.id, u);
        return u;
    }

    /** New access and refresh tokens for the user, in one object that reads as AccountSession, UserProfile and TokenResponse. */
    JsonObject issueTokens(User u) {
        String access = UUID.randomUUID().toString().replace("-", ""), refresh = UUID.randomUUID().toString().replace("-", "");
        accessTokens.put(access, u.id);
        refreshTokens.put(refresh, u.id);
        JsonObject o = new JsonObject();
        o.addProperty("UserId", u.id);
        o.addProperty("UserID", u.id);
        o.addProperty("NewUser", u.isNew);
        o.addProperty("PhoneVerified", u.phoneVerified);
        o.addProperty("Phone", u.phone == null ? null : "+" + u.phone);
        o.addProperty("AvatarUrl", u.avatar);
        o.addProperty("AccessToken", access);
        o.addProperty("access_token", access);
        o.addProperty("access_token_expires_in", 86400L);
        o.addProperty("refresh_token", refresh);
        o.addProperty("refresh_token_expires_in", 30L * 86400L);
        o.addProperty("remote_user_id", String.valueOf(u.id));
        o.addProperty("email", u.email);
        return o;
    }

    // ---- lookups ----

    Place place(long id) {
        Place p = places.get(id);
        if (p == null) throw new StubServer.ApiError(404, "NOT_FOUND", "no location " + id);
        return p;
    }
    User user(long id) {
        User u = users.get(id);
        if (u == null) throw new StubServer.ApiError(404, "NOT_FOUND", "no user " + id);
        return u;
    }
    Trip trip(long id) {
        Trip t = trips.get(id);
        if (t == null) throw new StubServer.ApiError(404, "NOT_FOUND", "no trip " + id);
        return t;
    }

    static double km(Place a, Place b) { return km(a.lat, a.lon, b.lat, b.lon); }
    static double km(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h));
    }
    Place nearest(double lat, double lon) {
        Place best = null;
        for (Place p : places.values()) if (best == null || km(lat, lon, p.lat, p.lon) < km(lat, lon, best.lat, best.lon)) best = p;
        return best;
    }

    int seatsTaken(Trip t) {
        int n = 0;
        for (Request r : requests.values()) if (r.tripId == t.id && ("PENDING".equals(r.status) || "APPROVED".equals(r.status))) n += r.seats;
        return n;
    }
    int indexOf(Trip t, long placeId) {
        for (int i = 0; i < t.points.size(); i++) if (t.points.get(i).placeId == placeId) return i;
        return -1;
    }
    double price(Trip t, int from, int to) {
        double p = 0;
        for (int i = from + 1; i <= to; i++) p += t.points.get(i).price;
        return p;
    }
    /** Phones go out as digits without "+": the app adds its own when it dials or formats them (ShareIntents, PhoneFormatter). */
    String phoneOf(User u) { return u.phone; }

    Request requestOf(Trip t, long userId) {
        Request last = null;
        for (Request r : requests.values()) if (r.tripId == t.id && r.passengerId == userId) last = r;
        return last;
    }

    private final Set<Long> finishedTrips = new java.util.HashSet<>();

    /** Called before each request: trips that ended since ask their driver and passengers for reviews, and remind of trips starting within a day. */
    void tick() {
        long now = System.currentTimeMillis();
        for (Trip t : trips.values()) {
            if (t.deleted || t.points.isEmpty()) continue;
            long start = t.points.get(0).time, end = t.points.get(t.points.size() - 1).time;
            String key = null;
            if (end <= now && finishedTrips.add(t.id)) key = "end";
            else if (start > now && start - now < 86400000L
                    && requests.values().stream().anyMatch(q -> q.tripId == t.id && "APPROVED".equals(q.status)) && finishedTrips.add(-t.id)) key = "remind";
            if (key == null) continue;
            for (Request r : new ArrayList<>(requests.values())) {
                if (r.tripId != t.id || !"APPROVED".equals(r.status)) continue;
                Event d = "end".equals(key) ? event(t.driverId, "NEED_REVIEW_ABOUT_PASSENGERS", "How was the trip?", user(r.passengerId).name)
                        : event(t.driverId, "TRIP_REMIND", "Your trip starts soon", place(t.points.get(0).placeId).name);
                d.tripId = t.id; d.requestId = r.id; d.otherUserId = r.passengerId;
                Event p = "end".equals(key) ? event(r.passengerId, "NEED_REVIEW_ABOUT_DRIVER", "How was the trip?", user(t.driverId).name)
                        : event(r.passengerId, "TRIP_REMIND", "Your trip starts soon", place(t.points.get(0).placeId).name);
                p.tripId = t.id; p.requestId = r.id; p.otherUserId = t.driverId;
            }
        }
    }

    Event event(long userId, String type, String title, String text) {
        Event e = new Event();
        e.id = seq.incrementAndGet(); e.userId = userId; e.type = type; e.title = title; e.text = text; e.time = System.currentTimeMillis();
        events.put(e.id, e);
        return e;
    }

    String storeFile(String prefix, StubServer.Part p) {
        String ext = p.filename != null && p.filename.contains(".") ? p.filename.substring(p.filename.lastIndexOf('.')) : ".jpg";
        String name = prefix + "-" + seq.incrementAndGet() + ext;
        files.put(name, new FileEntry(p.type != null ? p.type : "application/octet-stream", p.data));
        return baseUrl + "files/" + name;
    }

    // ---- time ----

    static String iso(long millis) {
        return DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX").format(Instant.ofEpochMilli(millis).atOffset(ZoneOffset.UTC));
    }
    static Long parseTime(String s) {
        if (s == null || s.isEmpty()) return null;
        try { return OffsetDateTime.parse(s).toInstant().toEpochMilli(); } catch (RuntimeException ignored) { }
        try { return OffsetDateTime.parse(s, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss[.SSS]Z")).toInstant().toEpochMilli(); } catch (RuntimeException ignored) { }
        try { return LocalDateTime.parse(s.length() > 19 ? s.substring(0, 19) : s).toInstant(ZoneOffset.UTC).toEpochMilli(); } catch (RuntimeException ignored) { }
        try { return LocalDate.parse(s.substring(0, Math.min(10, s.length()))).atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli(); } catch (RuntimeException ignored) { }
        throw new StubServer.ApiError(400, "INVALID_REQUEST", "bad time " + s);
    }

    // ---- JSON views (the app's DTO keys) ----

    /** LatLngDto under the app API's names. */
    static JsonObject latLng(double lat, double lon) {
        JsonObject o = new JsonObject();
        o.addProperty("Latitude", lat); o.addProperty("Longitude", lon);
        return o;
    }
    /** A point under the maps APIs' names (LatLngDto reads them as its alternate names). */
    static JsonObject mapsLatLng(double lat, double lon) {
        JsonObject o = new JsonObject();
        o.addProperty("lat", lat); o.addProperty("lng", lon);
        return o;
    }
    static JsonObject bounds(double lat, double lon, double d, boolean maps) {
        JsonObject b = new JsonObject();
        b.add("northeast", maps ? mapsLatLng(lat + d, lon + d) : latLng(lat + d, lon + d));
        b.add("southwest", maps ? mapsLatLng(lat - d, lon - d) : latLng(lat - d, lon - d));
        return b;
    }
    JsonObject suggestion(String id, String name, double lat, double lon) {
        JsonObject o = new JsonObject();
        o.addProperty("PlaceID", id); o.addProperty("SuggestType", "meet_point"); o.addProperty("Type", "poi");
        o.add("Viewport", bounds(lat, lon, 0.005, false)); o.add("Coordinates", latLng(lat, lon)); o.addProperty("Name", name);
        return o;
    }

    JsonObject money(double value, String currency) {
        JsonObject o = new JsonObject();
        o.addProperty("Value", value); o.addProperty("Currency", currency);
        o.addProperty("MinValue", Math.floor(value * 0.5)); o.addProperty("MaxValue", Math.ceil(value * 1.5 + 10));
        o.addProperty("StepValue", 10);
        JsonObject thresholds = new JsonObject();
        thresholds.addProperty("TooLow", Math.floor(value * 0.7)); thresholds.addProperty("TooHigh", Math.ceil(value * 1.3));
        o.add("Thresholds", thresholds);
        return o;
    }

    /** LocationDto. */
    JsonObject location(Place p, Long time, Place from) {
        JsonObject o = new JsonObject();
        o.addProperty("Id", p.id); o.addProperty("Name", p.name); o.addProperty("Region", p.region); o.addProperty("Country", p.country);
        o.add("Coordinates", latLng(p.lat, p.lon)); // LocationMapper reads Lat/Lon only when Coordinates is absent
        o.addProperty("MapProvider", "yandex"); o.addProperty("IsImportant", true); o.addProperty("IsMyLocation", false);
        if (from != null) o.addProperty("DistanceKm", (int) Math.round(km(from, p)));
        if (time != null) o.addProperty("Time", iso(time));
        return o;
    }

    JsonObject avatar(String url) {
        JsonObject o = new JsonObject();
        o.addProperty("Original", url); o.addProperty("Resized150_150", url);
        return o;
    }

    /** VehicleProfile. */
    JsonObject car(Car c) {
        JsonObject o = new JsonObject();
        o.addProperty("CarId", c.id);
        JsonObject brand = brands.has(String.valueOf(c.brandId)) ? brands.getAsJsonObject(String.valueOf(c.brandId)) : null;
        if (brand != null) {
            o.add("Brand", ref(c.brandId, str(brand, "Name")));
            for (JsonElement m : brand.getAsJsonArray("Models"))
                if (m.getAsJsonObject().get("Id").getAsLong() == c.modelId) o.add("Model", m.deepCopy());
        }
        o.addProperty("Name", (brand == null ? "" : str(brand, "Name") + " ") + (o.has("Model") ? str(o.getAsJsonObject("Model"), "Name") : ""));
        o.addProperty("Color", c.color); o.addProperty("Year", c.year); o.addProperty("Verified", "verified".equals(c.registration));
        if (c.avatar != null) o.add("Avatars", avatar(c.avatar));
        JsonObject docs = new JsonObject();
        // DocumentStatusMapper reads "verified", "pending" and "failed"; no document (null) reads as not verified.
        docs.addProperty("Registration", c.registration);
        o.add("DocumentsStatuses", docs);
        boolean passengers = false;
        for (Trip t : trips.values()) if (c.id == (t.carId == null ? -1 : t.carId) && !t.deleted && seatsTaken(t) > 0) passengers = true;
        o.addProperty("HasPassengers", passengers);
        return o;
    }

    /** ProfileDto; private fields (phone, email, contacts) only for the owner. */
    JsonObject profile(User u, boolean full) {
        JsonObject o = new JsonObject();
        o.addProperty("Id", u.id); o.addProperty("Name", u.name); o.addProperty("Surname", u.surname);
        o.addProperty("Gender", u.gender); o.addProperty("About", u.about);
        o.addProperty("IsAnonymous", u.name == null);
        if (u.birthDate != null) {
            o.addProperty("BirthDate", u.birthDate.length() == 10 ? u.birthDate + "T00:00:00Z" : u.birthDate); // the app reads ISO date-times
            try { o.addProperty("Age", java.time.Period.between(LocalDate.parse(u.birthDate.substring(0, 10)), LocalDate.now()).getYears()); } catch (RuntimeException ignored) { }
        }
        if (u.startDriving != null) {
            o.addProperty("StartDrivingDate", u.startDriving.length() == 10 ? u.startDriving + "T00:00:00Z" : u.startDriving);
            try { o.addProperty("DrivingExperience", java.time.Period.between(LocalDate.parse(u.startDriving.substring(0, 10)), LocalDate.now()).getYears()); } catch (RuntimeException ignored) { }
        }
        o.addProperty("Rating", u.ratingCount == 0 ? 0 : Math.round(u.ratingSum / u.ratingCount * 10) / 10.0);
        int tripsCount = 0, received = 0, committed = 0;
        for (Trip t : trips.values()) if (t.driverId == u.id && !t.deleted) tripsCount++;
        for (Request r : requests.values()) if (r.passengerId == u.id && "APPROVED".equals(r.status)) tripsCount++;
        for (Review r : reviews.values()) { if (r.subjectId == u.id) received++; if (r.authorId == u.id) committed++; }
        o.addProperty("TripsCount", tripsCount); o.addProperty("ReviewsCount", received); o.addProperty("CommittedReviewsCount", committed);
        o.addProperty("ProfileVerified", "verified".equals(u.docs.get("passport")));
        o.addProperty("PhoneVerified", u.phoneVerified); o.addProperty("EmailVerified", u.emailVerified);
        if (u.avatar != null) o.add("Avatars", avatar(u.avatar));
        String ph = u.phone == null ? "" : u.phone;
        // masked as a trailing run, the form the app's PhoneFormatter reads
        o.addProperty("MaskedPhone", ph.length() > 4 ? ph.substring(0, ph.length() - 4) + "****" : ph);
        if (full) {
            o.addProperty("Phone", phoneOf(u)); o.addProperty("Email", u.email);
            JsonArray cs = new JsonArray();
            for (Contact c : u.contacts) { JsonObject co = new JsonObject(); co.addProperty("ID", c.id); co.addProperty("Type", c.type); co.addProperty("Value", c.value); cs.add(co); }
            o.add("Contacts", cs);
            boolean cards = false;
            for (Bind b : binds.values()) if (b.userId == u.id && "Active".equals(b.status)) cards = true;
            o.addProperty("HaveCreditCards", cards);
        }
        JsonArray carList = new JsonArray();
        for (Car c : cars.values()) if (c.userId == u.id && !c.deleted) carList.add(car(c));
        o.add("Cars", carList);
        JsonObject docs = new JsonObject();
        docs.addProperty("Passport", u.docs.get("passport"));
        docs.addProperty("DriverLicence", u.docs.get("driver_licence"));
        o.add("DocumentsStatuses", docs);
        o.addProperty("RegistrationDate", iso(u.registered));
        o.addProperty("Blocked", false);
        o.add("SocialNetworks", new JsonArray()); o.add("SocialVerifications", new JsonArray()); o.add("ReviewInfos", new JsonArray());
        JsonObject act = new JsonObject();
        act.addProperty("LastVisitTime", iso(System.currentTimeMillis())); act.addProperty("Online", true); act.addProperty("LastVisitPlatform", "android");
        o.add("Activity", act);
        o.add("Appeals", new JsonObject());
        return o;
    }

    /** Trip (a booking request). */
    JsonObject request(Request r, boolean withPassenger) {
        Trip t = trip(r.tripId);
        JsonObject o = new JsonObject();
        o.addProperty("ID", r.id); o.addProperty("NSeats", r.seats); o.addProperty("Status", r.status); o.addProperty("TripId", r.tripId);
        int fi = indexOf(t, r.fromPlace), ti = indexOf(t, r.toPlace);
        double each = fi >= 0 && ti > fi ? price(t, fi, ti) : 0;
        o.add("Price", money(each * r.seats * (1 - discount(r.coupon) / 100.0), t.currency));
        o.add("RawPrice", money(each * r.seats, t.currency));
        if (withPassenger) o.add("Passenger", profile(user(r.passengerId), false));
        o.add("FromLocation", location(place(r.fromPlace), fi >= 0 ? t.points.get(fi).time : null, null));
        o.add("ToLocation", location(place(r.toPlace), ti >= 0 ? t.points.get(ti).time : null, null));
        // a request's payment options say how its passenger pays: by card only when booked to pay online
        o.add("PaymentOptions", paymentOptions(t, r.payment != null));
        if (r.payment != null) o.addProperty("PaymentStatus", r.payment);
        return o;
    }

    double discount(String code) {
        Coupon c = code == null ? null : coupons.get(code.toUpperCase());
        return c == null ? 0 : c.percent;
    }

    JsonObject paymentOptions(Trip t) { return paymentOptions(t, t.creditCard); }

    JsonObject paymentOptions(Trip t, boolean card) {
        JsonObject po = new JsonObject(), cc = new JsonObject(), fines = new JsonObject();
        cc.addProperty("Enabled", card);
        po.add("CreditCard", cc);
        // A passenger who cancels late pays a share of the seat: 10% within a day, 50% within an hour.
        JsonArray passenger = new JsonArray();
        for (int[] f : new int[][] {{86400, 10}, {3600, 50}}) {
            JsonObject fine = new JsonObject();
            fine.addProperty("TimeUntilTripSec", f[0]); fine.addProperty("Percent", f[1]);
            fine.add("Price", money(t.points.size() < 2 ? 0 : price(t, 0, t.points.size() - 1) * f[1] / 100, t.currency));
            passenger.add(fine);
        }
        fines.add("Passenger", passenger);
        po.add("TripDeclineFines", fines);
        return po;
    }

    /** TripDto as seen by viewer (0 = anonymous), priced between from and to when given. */
    JsonObject trip(Trip t, long viewer, Long from, Long to) {
        JsonObject o = new JsonObject();
        o.addProperty("TripId", t.id); o.addProperty("Description", t.description);
        Request own = viewer == 0 ? null : requestOf(t, viewer);
        if (own != null && from == null) { from = own.fromPlace; to = own.toPlace; }
        int fi = from == null ? -1 : indexOf(t, from), ti = to == null ? -1 : indexOf(t, to);
        if (fi < 0 || ti <= fi) { fi = 0; ti = t.points.size() - 1; }
        JsonArray pts = new JsonArray();
        for (int i = 0; i < t.points.size(); i++) {
            Point p = t.points.get(i);
            Place pl = place(p.placeId);
            JsonObject po = new JsonObject();
            po.addProperty("Id", pl.id); po.addProperty("Name", pl.name); po.addProperty("Region", pl.region); po.addProperty("Country", pl.country);
            po.addProperty("Time", iso(p.time)); po.add("Coordinates", latLng(pl.lat, pl.lon)); po.addProperty("MapProvider", "yandex");
            po.add("Price", money(p.price, t.currency)); po.addProperty("EndPoint", i == fi || i == ti);
            if (p.meetPoint != null) po.add("MeetPoint", p.meetPoint);
            pts.add(po);
        }
        o.add("Points", pts);
        if (t.carId != null && cars.containsKey(t.carId)) o.add("Car", car(cars.get(t.carId)));
        o.addProperty("Role", viewer == t.driverId ? "Driver" : own != null ? "Passenger" : null);
        JsonArray reqs = new JsonArray();
        int unanswered = 0;
        for (Request r : requests.values()) {
            if (r.tripId != t.id) continue;
            if ("PENDING".equals(r.status)) unanswered++;
            if (viewer == t.driverId || r.passengerId == viewer || "APPROVED".equals(r.status)) reqs.add(request(r, true));
            // Once a booking is approved, the driver gets the passenger's phone (and the passenger the driver's, below).
            if (viewer == t.driverId && "APPROVED".equals(r.status)) reqs.get(reqs.size() - 1).getAsJsonObject().getAsJsonObject("Passenger").addProperty("Phone", phoneOf(user(r.passengerId)));
            // What the driver may still do about the ride with each passenger of an ended trip (as in events).
            if (viewer == t.driverId) reqs.get(reqs.size() - 1).getAsJsonObject().getAsJsonObject("Passenger").add("ReviewInfos", reviewInfos(viewer, r.passengerId));
        }
        o.add("Requests", reqs);
        o.addProperty("UnansweredRequestsCount", viewer == t.driverId ? unanswered : 0);
        double km = 0;
        for (int i = fi + 1; i <= ti; i++) km += segmentKm(t, i);
        o.add("Price", money(price(t, fi, ti), t.currency));
        JsonObject dist = new JsonObject();
        dist.addProperty("Number", Math.round(km)); dist.addProperty("Unit", "km");
        o.add("Distance", dist);
        o.addProperty("AutoConfirmation", t.autoConfirm); o.addProperty("TwoOnBackseat", t.twoOnBackseat);
        o.addProperty("Animals", t.animals); o.addProperty("Smoking", t.smoking); o.addProperty("Children", t.children);
        o.addProperty("BaggageType", t.baggage);
        o.addProperty("SeatsTotal", t.seats); o.addProperty("SeatsAvailable", Math.max(0, t.seats - seatsTaken(t)));
        o.add("Driver", profile(user(t.driverId), false));
        if (own != null && "APPROVED".equals(own.status)) o.getAsJsonObject("Driver").addProperty("Phone", phoneOf(user(t.driverId)));
        if (own != null) o.getAsJsonObject("Driver").add("ReviewInfos", reviewInfos(viewer, t.driverId));
        if (own != null) {
            JsonObject rel = new JsonObject();
            rel.addProperty("ID", own.id); rel.addProperty("NSeats", own.seats); rel.addProperty("Status", own.status);
            rel.add("PaymentOptions", paymentOptions(t, own.payment != null));
            o.add("Relation", rel);
        }
        long now = System.currentTimeMillis();
        o.addProperty("Started", t.points.get(0).time <= now);
        o.addProperty("Finished", t.points.get(t.points.size() - 1).time <= now);
        o.addProperty("Deleted", t.deleted); o.addProperty("Blocked", false); o.addProperty("UnoptimalRoute", false);
        int nc = 0;
        for (Comment c : comments.values()) if (c.tripId == t.id) nc++;
        o.addProperty("CommentsCount", nc);
        o.addProperty("TimesViewed", t.timesViewed); o.addProperty("ViewersCount", t.viewers.size());
        if (viewer == t.driverId) {
            double profit = 0;
            for (Request r : requests.values()) if (r.tripId == t.id && "APPROVED".equals(r.status)) {
                int a = indexOf(t, r.fromPlace), b = indexOf(t, r.toPlace);
                if (a >= 0 && b > a) profit += price(t, a, b) * r.seats;
            }
            o.add("TotalProfit", money(profit, t.currency));
        }
        o.add("PaymentOptions", paymentOptions(t));
        JsonObject flags = new JsonObject();
        // Online payment is offered on every trip; PaymentOptions.CreditCard.Enabled says whether it is on.
        flags.addProperty("OnlinePaymentAvailable", true);
        o.add("UtilityFlags", flags);
        if (viewer != 0 && viewer != t.driverId) o.add("Appeals", tripAppeals(t, viewer));
        if (viewer != 0 && viewer != t.driverId) o.getAsJsonObject("Driver").add("Appeals", profileAppeals(user(t.driverId), viewer));
        return o;
    }

    /** CarInfo as another user (the viewer) sees it: "added" once the viewer asked, "able" where the trip lacks it, else left out. */
    JsonObject tripAppeals(Trip t, long viewer) {
        JsonObject o = new JsonObject();
        Car car = t.carId == null ? null : cars.get(t.carId);
        appeal(o, "Car", t.appeals.contains(viewer + ":car"), car == null);
        appeal(o, "CarAvatar", t.appeals.contains(viewer + ":car/avatar"), car != null && car.avatar == null);
        appeal(o, "OnlinePayment", t.appeals.contains(viewer + ":onlinepayment"), !t.creditCard);
        JsonArray mps = new JsonArray();
        for (Point p : t.points) {
            JsonObject m = new JsonObject();
            appeal(m, "Status", t.appeals.contains(viewer + ":meetpoint:" + p.placeId), p.meetPoint == null);
            if (m.has("Status")) { m.addProperty("LocationId", p.placeId); mps.add(m); }
        }
        o.add("MeetPoints", mps);
        return o;
    }

    /** ProfileDto "Appeals" (Avatar, Info, Passport) as the viewer sees another user's profile. */
    JsonObject profileAppeals(User u, long viewer) {
        JsonObject o = new JsonObject();
        boolean[] asked = new boolean[3];
        for (JsonObject a : appeals) if (a.get("profile").getAsLong() == u.id && a.get("from").getAsLong() == viewer)
            asked[java.util.Arrays.asList("avatar", "info", "passport").indexOf(a.get("kind").getAsString())] = true;
        appeal(o, "Avatar", asked[0], u.avatar == null);
        appeal(o, "Info", asked[1], u.about == null || u.about.isEmpty());
        appeal(o, "Passport", asked[2], u.docs.get("passport") == null || "failed".equals(u.docs.get("passport")));
        return o;
    }

    private static void appeal(JsonObject o, String key, boolean added, boolean able) {
        if (added || able) o.addProperty(key, added ? "added" : "able");
    }

    JsonObject comment(Comment c) {
        Trip t = trip(c.tripId);
        JsonObject o = new JsonObject();
        o.addProperty("ID", c.id); o.addProperty("MessageTime", iso(c.time)); o.addProperty("Text", c.text);
        Request r = requestOf(t, c.userId);
        o.addProperty("CommenterRole", c.userId == t.driverId ? "Driver" : r != null ? "Passenger" : "Guest");
        o.add("User", profile(user(c.userId), false));
        Comment replied = comments.get(c.repliedId);
        if (replied != null) {
            o.addProperty("RepliedCommentID", replied.id); o.addProperty("RepliedCommentText", replied.text);
            o.add("RepliedUser", profile(user(replied.userId), false));
        }
        return o;
    }

    JsonObject review(Review r, long shownUser) {
        User u = user(shownUser);
        JsonObject o = new JsonObject();
        o.addProperty("Id", r.id); o.addProperty("Mark", r.mark); o.addProperty("Text", r.text); o.addProperty("Date", iso(r.time));
        o.addProperty("TripId", r.tripId); o.addProperty("UserId", u.id); o.addProperty("Name", u.name); o.addProperty("Surname", u.surname);
        if (u.avatar != null) o.add("Avatar", avatar(u.avatar));
        return o;
    }

    JsonObject event(Event e) {
        JsonObject o = new JsonObject();
        o.addProperty("Id", e.id); o.addProperty("Type", e.type); o.addProperty("Unread", e.unread);
        o.addProperty("Title", e.title); o.addProperty("Text", e.text); o.addProperty("Time", iso(e.time));
        JsonObject p = new JsonObject();
        p.addProperty("Time", iso(e.time));
        if (e.tripId != null) {
            p.addProperty("TripId", e.tripId);
            Trip t = trips.get(e.tripId);
            if (t != null) {
                p.add("Trip", trip(t, e.userId, null, null));
                if (t.carId != null && cars.containsKey(t.carId)) p.add("Car", car(cars.get(t.carId)));
            }
        }
        if (e.requestId != null && requests.containsKey(e.requestId)) {
            Request r = requests.get(e.requestId);
            p.addProperty("RequestId", r.id); p.addProperty("Status", r.status);
            p.add("Request", request(r, true));
            p.add("From", location(place(r.fromPlace), null, null)); p.add("To", location(place(r.toPlace), null, null));
        }
        if (e.otherUserId != null && users.containsKey(e.otherUserId)) {
            User other = users.get(e.otherUserId);
            p.add("Profile", profile(other, false));
            if (e.type.startsWith("NEED_REVIEW")) {
                // What the event's owner may still do about the ride with the other user.
                p.getAsJsonObject("Profile").add("ReviewInfos", reviewInfos(e.userId, other.id));
                if (e.type.endsWith("PASSENGERS") && e.requestId != null && requests.containsKey(e.requestId)) {
                    JsonObject q = request(requests.get(e.requestId), true), item = new JsonObject();
                    q.getAsJsonObject("Passenger").add("ReviewInfos", reviewInfos(e.userId, other.id));
                    item.add("Request", q); item.addProperty("Status", "ALLOW");
                    JsonArray list = new JsonArray(); list.add(item);
                    p.add("Reviews", list);
                }
            }
            if (other.avatar != null) o.add("Image", avatar(other.avatar));
        }
        if (e.commentId != null) p.addProperty("CommentId", e.commentId);
        if (e.appealType != null) p.addProperty("AppealType", e.appealType);
        if (e.reviewId != null && reviews.containsKey(e.reviewId)) p.add("Review", review(reviews.get(e.reviewId), reviews.get(e.reviewId).authorId));
        // A review got: the owner may still answer it with a review of the author (ALLOW) or has (RESOLVED).
        if ("GOT_REVIEW".equals(e.type) && e.otherUserId != null && !p.has("Status")) {
            boolean answered = false;
            for (Review v : reviews.values()) answered |= v.authorId == e.userId && v.subjectId == e.otherUserId;
            p.addProperty("Status", answered ? "RESOLVED" : "ALLOW");
        }
        o.add("Payload", p);
        return o;
    }

    /**
     * The review infos of the viewer about the other user: one per approved (or abandoned) request
     * of an ended trip of both. FinishStatus follows the viewer's answer to "did the ride take
     * place?": none yet ShowQuestion, yes ShowReview, no ShowReasons; Status "edit" once reviewed.
     */
    JsonArray reviewInfos(long viewer, long other) {
        JsonArray list = new JsonArray();
        for (Request q : requests.values()) {
            Trip t = trips.get(q.tripId);
            if (t == null || viewer == other || !("APPROVED".equals(q.status) || "ABANDONED".equals(q.status))) continue;
            boolean pair = (t.driverId == viewer && q.passengerId == other) || (t.driverId == other && q.passengerId == viewer);
            long end = t.points.get(t.points.size() - 1).time;
            if (!pair || end > System.currentTimeMillis()) continue;
            Boolean answer = q.finished.get(viewer);
            boolean reviewed = false;
            for (Review v : reviews.values()) reviewed |= v.authorId == viewer && v.subjectId == other;
            JsonObject o = new JsonObject();
            o.addProperty("Id", q.id); o.addProperty("TripId", t.id); o.addProperty("RequestId", q.id);
            o.addProperty("Time", iso(end));
            o.add("From", location(place(q.fromPlace), null, null)); o.add("To", location(place(q.toPlace), null, null));
            o.addProperty("Role", t.driverId == viewer ? "Driver" : "Passenger");
            o.addProperty("Status", reviewed ? "edit" : "add");
            o.addProperty("FinishStatus", answer == null ? "ShowQuestion" : answer ? "ShowReview" : "ShowReasons");
            list.add(o);
        }
        return list;
    }

    /** Once a trip has ended, each side of an approved request is asked about the ride (one event each). */
    void remindEndedRides(long uid) {
        java.util.Set<Long> asked = new java.util.HashSet<>();
        for (Event e : events.values()) if (e.userId == uid && e.type.startsWith("NEED_REVIEW") && e.requestId != null) asked.add(e.requestId);
        for (Request q : new ArrayList<>(requests.values())) {
            Trip t = trips.get(q.tripId);
            if (t == null || t.deleted || !"APPROVED".equals(q.status) || asked.contains(q.id)) continue;
            if (t.points.get(t.points.size() - 1).time > System.currentTimeMillis()) continue;
            if (t.driverId != uid && q.passengerId != uid) continue;
            boolean driver = t.driverId == uid;
            Event e = event(uid, driver ? "NEED_REVIEW_ABOUT_PASSENGERS" : "NEED_REVIEW_ABOUT_DRIVER", "How was the trip?", null);
            e.tripId = t.id; e.requestId = q.id; e.otherUserId = driver ? q.passengerId : t.driverId;
        }
    }

    JsonObject subscription(Subscription s) {
        JsonObject o = new JsonObject();
        o.addProperty("ID", s.id);
        o.add("FromLocation", location(place(s.from), null, null)); o.add("ToLocation", location(place(s.to), null, null));
        o.addProperty("NotifyFromTime", s.date); o.addProperty("NotifyTillTime", s.date == null ? null : iso(parseTime(s.date) + 86400000L));
        o.addProperty("AutoTillTime", s.auto); o.addProperty("PushEnabled", s.push); o.addProperty("EmailEnabled", s.email); o.addProperty("SmsEnabled", s.sms);
        return o;
    }

    JsonObject bind(Bind b) {
        JsonObject o = new JsonObject(), cc = new JsonObject();
        // the app's names of a bind's state and card type (BankCardStatusParser, CardTypeParser); a
        // bind not finished yet has no card number or type yet
        o.addProperty("Id", b.id); o.addProperty("Status", "Active".equals(b.status) ? "done" : b.status.toLowerCase(java.util.Locale.ROOT));
        cc.addProperty("Number", b.number == null ? "" : b.number); cc.addProperty("Type", b.type == null ? "unknown" : b.type.toLowerCase(java.util.Locale.ROOT));
        o.add("CreditCard", cc);
        return o;
    }

    JsonObject promotion(Coupon c) {
        JsonObject o = new JsonObject();
        o.addProperty("Name", c.name); o.addProperty("Description", c.description); o.addProperty("Code", c.code);
        o.add("Price", money(c.value, defaultCurrency));
        o.addProperty("BackgroundImageURL", c.image); o.addProperty("URL", baseUrl + "promo/" + c.code);
        return o;
    }

    static JsonObject wrap(String key, JsonElement value) { JsonObject o = new JsonObject(); o.add(key, value); return o; }
}
