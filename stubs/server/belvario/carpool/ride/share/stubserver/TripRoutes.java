// Trip endpoints of the stand-in server: search, plan, create/edit/copy/delete, booking requests, comments, subscriptions, coupons, reasons.
package belvario.carpool.ride.share.stubserver;

import belvario.carpool.ride.share.stubserver.StubServer.ApiError;
import belvario.carpool.ride.share.stubserver.StubServer.Req;
import belvario.carpool.ride.share.stubserver.Store.Comment;
import belvario.carpool.ride.share.stubserver.Store.Coupon;
import belvario.carpool.ride.share.stubserver.Store.Event;
import belvario.carpool.ride.share.stubserver.Store.Place;
import belvario.carpool.ride.share.stubserver.Store.Point;
import belvario.carpool.ride.share.stubserver.Store.Request;
import belvario.carpool.ride.share.stubserver.Store.Subscription;
import belvario.carpool.ride.share.stubserver.Store.Trip;
import belvario.carpool.ride.share.stubserver.Store.User;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class TripRoutes {
    private TripRoutes() { }

    static final double NEAR_KM = 25;

    static void register(StubServer s) {
        Store st = s.store;

        s.on("GET", "/v1/trips/search", r -> search(st, r));
        s.on("GET", "/v1/trips/plan", r -> plan(st, r));
        s.on("POST", "/v2/trips", r -> saveTrip(st, r.user(), null, r.json()));
        s.on("PUT", "/v2/trips/{id}", r -> {
            Trip t = st.trip(r.pl(0));
            if (t.driverId != r.user()) throw new ApiError(403, "FORBIDDEN", "not your trip");
            return saveTrip(st, t.driverId, t, r.json());
        });
        s.on("GET", "/v1/trips/{id}", r -> {
            Trip t = st.trip(r.pl(0));
            long viewer = r.userOrZero();
            t.timesViewed++;
            if (viewer != 0 && viewer != t.driverId) {
                long[] v = t.viewers.computeIfAbsent(viewer, k -> new long[2]);
                v[0] = System.currentTimeMillis(); v[1]++;
            }
            return st.trip(t, viewer, r.ql("from_location_id"), r.ql("to_location_id"));
        });
        s.on("DELETE", "/v1/trips/{id}", r -> {
            Trip t = st.trip(r.pl(0));
            if (t.driverId != r.user()) throw new ApiError(403, "FORBIDDEN", "not your trip");
            t.deleted = true;
            for (Request q : st.requests.values()) {
                if (q.tripId != t.id || !("PENDING".equals(q.status) || "APPROVED".equals(q.status))) continue;
                q.status = "REMOVED";
                Event e = st.event(q.passengerId, "INVALID_REQUEST", "Trip cancelled", Store.str(r.json(), "reason"));
                e.tripId = t.id; e.requestId = q.id; e.otherUserId = t.driverId;
            }
            return new JsonObject();
        });
        s.on("POST", "/v1/trips/{id}/copy", r -> {
            Trip src = st.trip(r.pl(0));
            if (src.driverId != r.user()) throw new ApiError(403, "FORBIDDEN", "not your trip");
            JsonObject b = r.json();
            JsonArray ids = new JsonArray();
            for (JsonElement time : b.has("times") ? b.getAsJsonArray("times") : new JsonArray()) {
                long shift = Store.parseTime(time.getAsString()) - src.points.get(0).time;
                Trip t = new Trip();
                t.id = st.seq.incrementAndGet(); t.driverId = src.driverId; t.carId = src.carId; t.seats = src.seats; t.baggage = src.baggage;
                t.currency = src.currency; t.description = src.description; t.smoking = src.smoking; t.animals = src.animals;
                t.children = src.children; t.twoOnBackseat = src.twoOnBackseat; t.creditCard = src.creditCard;
                t.autoConfirm = b.has("auto_confirmation") ? b.get("auto_confirmation").getAsBoolean() : src.autoConfirm;
                for (Point p : src.points) {
                    Point q = new Point();
                    q.placeId = p.placeId; q.time = p.time + shift; q.price = p.price; q.meetPoint = p.meetPoint;
                    t.points.add(q);
                }
                st.trips.put(t.id, t);
                notifySubscribers(st, t);
                ids.add(t.id);
            }
            return Store.wrap("TripIDs", ids);
        });
        s.on("GET", "/v1/trips/{id}/viewers/history", r -> {
            Trip t = st.trip(r.pl(0));
            if (t.driverId != r.user()) throw new ApiError(403, "FORBIDDEN", "not your trip");
            JsonArray list = new JsonArray();
            t.viewers.forEach((uid, v) -> {
                JsonObject o = new JsonObject();
                o.add("User", st.profile(st.user(uid), false));
                o.addProperty("LastVisitTime", Store.iso(v[0])); o.addProperty("Count", v[1]);
                list.add(o);
            });
            JsonObject o = Store.wrap("Viewers", list);
            o.add("viewers", list);
            return o;
        });
        s.on("GET", "/v1/trips/{id}/payment/options", r -> {
            Trip t = st.trip(r.pl(0));
            long uid = r.user();
            JsonObject o = new JsonObject();
            o.addProperty("CreditCardEnabled", t.creditCard);
            JsonArray binds = new JsonArray();
            for (Store.Bind b : st.binds.values()) if (b.userId == uid && "Active".equals(b.status)) binds.add(st.bind(b));
            o.add("Binds", binds);
            o.add("Discounts", new JsonArray());
            o.add("TripDeclineFines", st.paymentOptions(t).get("TripDeclineFines"));
            return o;
        });
        s.on("GET", "/v1/trips/{id}/coupons/{code}", r -> {
            Trip t = st.trip(r.pl(0));
            long uid = r.user();
            Coupon c = st.coupons.get(r.p(1).toUpperCase());
            if (c == null) throw new ApiError(404, "NOT_FOUND", "no such promo code");
            st.user(uid).coupons.add(c.code);
            Long from = r.ql("from_location_id"), to = r.ql("to_location_id");
            int fi = from == null ? 0 : st.indexOf(t, from), ti = to == null ? t.points.size() - 1 : st.indexOf(t, to);
            if (fi < 0 || ti <= fi) throw new ApiError(400, "INVALID_REQUEST", "route not on this trip");
            int seats = r.ql("n_seats") == null ? 1 : r.ql("n_seats").intValue();
            double full = st.price(t, fi, ti) * seats, off = c.percent > 0 ? full * c.percent / 100 : Math.min(full, c.value);
            JsonObject d = new JsonObject();
            d.add("Price", st.money(full - off, t.currency)); d.addProperty("Percent", c.percent); d.add("Value", st.money(off, t.currency));
            JsonObject o = Store.wrap("Discount", d);
            o.add("discount", d);
            return o;
        });
        s.on("GET", "/v1/coupons", r -> {
            JsonArray list = new JsonArray();
            for (String code : st.user(r.user()).coupons) if (st.coupons.containsKey(code.toUpperCase())) list.add(st.promotion(st.coupons.get(code.toUpperCase())));
            return Store.wrap("Coupons", list);
        });
        s.on("GET", "/v1/trips/rejection/reasons", r -> {
            String group = r.q("group_filter");
            JsonObject out = new JsonObject();
            for (String k : st.reasons.keySet()) if (group == null || group.equals(k)) out.add(k, st.reasons.get(k));
            if (group != null && !out.has(group)) out.add(group, new JsonArray());
            return Store.wrap("Reasons", out);
        });

        // booking requests
        s.on("POST", "/v1/trips/{id}/requests", r -> book(st, r));
        // the online payment page of a booking paid by card; paying leads to the app's exit URL
        s.on("GET", "/payments/pay/{rid}", r -> {
            Request q = st.requests.get(r.pl(0));
            if (q == null || q.payment == null) throw new ApiError(404, "NOT_FOUND", "no payment");
            return StubServer.Raw.html("<html><body><h1>Payment</h1><form method='post' action='" + st.baseUrl + "payments/pay/" + q.id + "'>"
                    + "<input name='number' value='4111111111111111'/><button type='submit'>Pay</button></form></body></html>");
        });
        s.on("POST", "/payments/pay/{rid}", r -> {
            Request q = st.requests.get(r.pl(0));
            if (q == null || q.payment == null) throw new ApiError(404, "NOT_FOUND", "no payment");
            q.payment = "PROCESSING";
            return StubServer.Raw.html("<html><body><p>Paid</p><a href='" + st.baseUrl + "payments/done'>OK</a></body></html>");
        });
        s.on("GET", "/payments/done", r -> StubServer.Raw.html("<html><body>OK</body></html>"));
        s.on("PUT", "/v1/trips/{id}/requests/{rid}", r -> {
            Request q = findRequest(st, r.pl(0), r.pl(1), r.user());
            Trip t = st.trip(q.tripId);
            if (t.driverId != r.user()) throw new ApiError(403, "FORBIDDEN", "only the driver answers requests");
            if (!"PENDING".equals(q.status) && !"APPROVED".equals(q.status)) throw new ApiError(409, "INVALID_REQUEST", "request is " + q.status);
            JsonObject b = r.json();
            boolean confirm = b.has("confirm") && b.get("confirm").getAsBoolean();
            q.status = confirm ? "APPROVED" : ("APPROVED".equals(q.status) ? "REMOVEDAPPROVED" : "DECLINED");
            q.reason = Store.str(b, "reason");
            Event e = st.event(q.passengerId, confirm ? "REQUEST_APPROVED" : "REQUEST_DECLINED",
                    confirm ? "Request approved" : "Request declined", q.reason);
            e.tripId = t.id; e.requestId = q.id; e.otherUserId = t.driverId;
            markAnswered(st, q);
            return st.request(q, true);
        });
        s.on("DELETE", "/v1/trips/{id}/requests/{rid}", r -> {
            Request q = findRequest(st, r.pl(0), r.pl(1), r.user());
            Trip t = st.trip(q.tripId);
            long uid = r.user();
            if (uid != q.passengerId && uid != t.driverId) throw new ApiError(403, "FORBIDDEN", "not your request");
            boolean wasApproved = "APPROVED".equals(q.status);
            q.status = uid == t.driverId ? (wasApproved ? "REMOVEDAPPROVED" : "DECLINED") : "REMOVED";
            q.reason = Store.str(r.json(), "reason");
            Event e = uid == t.driverId
                    ? st.event(q.passengerId, wasApproved ? "APPROVED_REQUEST_DECLINED" : "REQUEST_DECLINED", "Removed from the trip", q.reason)
                    : st.event(t.driverId, "REQUEST_DELETED", "Request cancelled", q.reason);
            e.tripId = t.id; e.requestId = q.id; e.otherUserId = uid;
            markAnswered(st, q);
            return new JsonObject();
        });
        s.on("GET", "/v1/users/{uid}/requests/future", r -> {
            // Another user's requests (a profile seen by a driver) are those to the viewer's own trips.
            long viewer = r.user(), uid = r.pl(0) == 0 ? viewer : r.pl(0);
            JsonArray list = new JsonArray();
            for (Request q : st.requests.values()) {
                Trip t = st.trips.get(q.tripId);
                if (q.passengerId == uid && t != null && (uid == viewer || t.driverId == viewer) && !t.deleted && t.points.get(t.points.size() - 1).time > System.currentTimeMillis()) list.add(st.request(q, true));
            }
            return Store.wrap("Requests", list);
        });
        s.on("GET", "/v1/users/{uid}/trips/future", r -> {
            long uid = r.owner(r.pl(0));
            JsonArray asDriver = new JsonArray(), asPassenger = new JsonArray();
            boolean wasDriver = false, wasPassenger = false;
            long now = System.currentTimeMillis();
            for (Trip t : sortedTrips(st)) {
                boolean future = t.points.get(t.points.size() - 1).time > now && !t.deleted;
                Request q = st.requestOf(t, uid);
                if (t.driverId == uid) { if (future) asDriver.add(st.trip(t, uid, null, null)); else wasDriver = true; }
                else if (q != null && ("APPROVED".equals(q.status) || "PENDING".equals(q.status))) {
                    if (future) asPassenger.add(st.trip(t, uid, null, null)); else wasPassenger = true;
                }
            }
            JsonObject byRole = new JsonObject(), history = new JsonObject();
            byRole.add("AsDriver", asDriver); byRole.add("AsPassenger", asPassenger);
            history.addProperty("AsDriver", wasDriver); history.addProperty("AsPassenger", wasPassenger);
            JsonObject o = new JsonObject();
            o.add("Trips", byRole); o.add("History", history);
            return o;
        });
        s.on("GET", "/v1/users/{uid}/trips/all", r -> {
            long uid = r.owner(r.pl(0));
            JsonArray list = new JsonArray();
            for (Trip t : sortedTrips(st)) if (t.driverId == uid || st.requestOf(t, uid) != null) list.add(st.trip(t, uid, null, null));
            return r.page("Trips", list, 20);
        });
        s.on("GET", "/v1/users/{uid}/profile/settings", r -> Store.wrap("Settings", settings(st.user(r.owner(r.pl(0))))));

        // comments
        s.on("GET", "/v1/trips/{id}/comments", r -> {
            Trip t = st.trip(r.pl(0));
            JsonArray list = new JsonArray();
            for (Comment c : st.comments.values()) if (c.tripId == t.id) list.add(st.comment(c));
            JsonObject o = r.page("Comments", list, 20);
            // The app reloads from the end of the list it holds (after posting, on new comments),
            // so the last page links on past it, as on the trips search.
            if (o.getAsJsonObject("Paging").get("Next").isJsonNull()) {
                Long offset = r.ql("offset");
                o.getAsJsonObject("Paging").addProperty("Next", r.path + "?offset=" + ((offset == null ? 0 : offset) + o.getAsJsonArray("Comments").size()));
            }
            return o;
        });
        s.on("POST", "/v1/trips/{id}/comments", r -> comment(st, r, 0));
        s.on("POST", "/v1/trips/{id}/comments/{cid}", r -> comment(st, r, r.pl(1)));

        // search subscriptions
        s.on("GET", "/v1/trips/search/subscriptions", r -> {
            long uid = r.user();
            JsonArray list = new JsonArray();
            for (Subscription x : st.subscriptions.values()) if (x.userId == uid) list.add(st.subscription(x));
            return Store.wrap("Subscriptions", list);
        });
        s.on("POST", "/v1/trips/search/subscriptions", r -> {
            JsonObject b = r.json();
            Subscription x = new Subscription();
            x.id = st.seq.incrementAndGet(); x.userId = r.user();
            x.from = st.place(b.get("from_location_id").getAsLong()).id; x.to = st.place(b.get("to_location_id").getAsLong()).id;
            x.date = Store.str(b, "search_date");
            x.push = bool(b, "push_enabled", true); x.email = bool(b, "email_enabled", false); x.sms = bool(b, "sms_enabled", false); x.auto = bool(b, "is_auto", false);
            st.subscriptions.put(x.id, x);
            return st.subscription(x);
        });
        s.on("DELETE", "/v1/trips/search/subscriptions/{id}", r -> {
            Subscription x = st.subscriptions.get(r.pl(0));
            if (x == null || x.userId != r.user()) throw new ApiError(404, "NOT_FOUND", "no subscription");
            st.subscriptions.remove(x.id);
            return new JsonObject();
        });

        // appeals about a trip
        for (String a : new String[]{"car", "car/avatar", "onlinepayment"}) {
            s.on("POST", "/v1/appeals/trip/{id}/" + a, r -> {
                Trip t = st.trip(r.pl(0));
                t.appeals.add(r.user() + ":" + a);
                Event e = st.event(t.driverId, "NEW_APPEAL", "Passengers ask about your trip", a);
                e.tripId = t.id; e.otherUserId = r.user();
                e.appealType = "car".equals(a) ? "need_car" : "car/avatar".equals(a) ? "need_car_avatar" : "need_online_payment";
                return new JsonObject();
            });
        }
        s.on("POST", "/v1/appeals/trip/{id}/locations/{lid}/meetpoint", r -> {
            Trip t = st.trip(r.pl(0));
            t.appeals.add(r.user() + ":meetpoint:" + r.pl(1));
            Event e = st.event(t.driverId, "NEW_APPEAL", "Passengers ask for a meeting point", st.place(r.pl(1)).name);
            e.tripId = t.id; e.otherUserId = r.user(); e.appealType = "need_meetpoint";
            return new JsonObject();
        });

        // routes
        s.on("GET", "/v1/routes/popular", r -> {
            java.util.Map<String, Integer> counts = new java.util.HashMap<>();
            for (Trip t : st.trips.values()) if (!t.deleted) counts.merge(t.points.get(0).placeId + ":" + t.points.get(t.points.size() - 1).placeId, 1, Integer::sum);
            for (long[] q : st.searches) counts.merge(q[1] + ":" + q[2], 1, Integer::sum);
            List<String> keys = new ArrayList<>(counts.keySet());
            keys.sort(Comparator.comparing((String k) -> -counts.get(k)).thenComparing(k -> k));
            JsonArray list = new JsonArray();
            for (String k : keys.subList(0, Math.min(10, keys.size()))) list.add(route(st, Long.parseLong(k.split(":")[0]), Long.parseLong(k.split(":")[1])));
            return Store.wrap("Searches", list);
        });
        s.on("GET", "/v1/users/{uid}/searches/trips", r -> {
            long uid = r.owner(r.pl(0));
            JsonArray list = new JsonArray();
            java.util.Set<String> seen = new java.util.HashSet<>();
            for (int i = st.searches.size() - 1; i >= 0; i--) {
                long[] q = st.searches.get(i);
                if (q[0] == uid && seen.add(q[1] + ":" + q[2])) list.add(route(st, q[1], q[2]));
            }
            return Store.wrap("Searches", list);
        });
    }

    static boolean bool(JsonObject o, String k, boolean def) { return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsBoolean() : def; }

    static List<Trip> sortedTrips(Store st) {
        List<Trip> list = new ArrayList<>(st.trips.values());
        list.sort(Comparator.comparingLong(t -> t.points.get(0).time));
        return list;
    }

    static JsonObject route(Store st, long from, long to) {
        JsonObject o = new JsonObject();
        o.add("From", st.location(st.place(from), null, null)); o.add("To", st.location(st.place(to), null, null));
        return o;
    }

    static JsonObject settings(User u) {
        JsonObject d = new JsonObject();
        d.addProperty("DefaultCreditCardPaymentEnabled", false); d.addProperty("TwoOnBackseat", false); d.addProperty("AllowAnimals", false);
        d.addProperty("BaggageType", 0); d.addProperty("AllowSmokers", false); d.addProperty("AllowChildren", true); d.addProperty("AutoConfirmation", false);
        for (String k : u.settings.keySet()) d.add(k, u.settings.get(k));
        return d;
    }

    /** Indexes of from and to on the trip: the same place, or the nearest point within NEAR_KM; null when not on the route. */
    static int[] match(Store st, Trip t, Place from, Place to) {
        int fi = -1, ti = -1;
        double fd = NEAR_KM, td = NEAR_KM;
        for (int i = 0; i < t.points.size(); i++) {
            Place p = st.place(t.points.get(i).placeId);
            double a = p.id == from.id ? 0 : Store.km(p, from), b = p.id == to.id ? 0 : Store.km(p, to);
            if (a <= fd && i < t.points.size() - 1) { fd = a; fi = i; }
            if (b <= td && i > 0) { td = b; ti = i; }
        }
        return fi >= 0 && ti > fi ? new int[]{fi, ti} : null;
    }

    static Object search(Store st, Req r) {
        Long fromId = r.ql("from_location_id"), toId = r.ql("to_location_id");
        if (fromId == null || toId == null) throw new ApiError(400, "INVALID_REQUEST", "from_location_id and to_location_id are required");
        Place from = st.place(fromId), to = st.place(toId);
        long viewer = r.userOrZero();
        if (viewer != 0) st.searches.add(new long[]{viewer, fromId, toId});
        Long time = Store.parseTime(r.q("departure_time"));
        long now = System.currentTimeMillis();
        long dayStart = time == null ? now : LocalDate.ofInstant(Instant.ofEpochMilli(time), ZoneOffset.UTC).atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli();
        long dayEnd = time == null ? Long.MAX_VALUE : dayStart + 86400000L;
        List<Object[]> hits = new ArrayList<>();
        Long prev = null, next = null;
        for (Trip t : st.trips.values()) {
            if (t.deleted) continue;
            int[] m = match(st, t, from, to);
            if (m == null) continue;
            long dep = t.points.get(m[0]).time;
            if (dep < now) continue;
            if (dep < dayStart) { if (prev == null || dep > prev) prev = dep; continue; }
            if (dep >= dayEnd) { if (next == null || dep < next) next = dep; continue; }
            hits.add(new Object[]{t, m, dep, st.price(t, m[0], m[1])});
        }
        boolean byPrice = "price".equalsIgnoreCase(r.q("sort_mode"));
        Comparator<Object[]> cmp = byPrice ? Comparator.comparingDouble(h -> (Double) h[3]) : Comparator.comparingLong(h -> (Long) h[2]);
        if ("desc".equalsIgnoreCase(r.q("sort_order"))) cmp = cmp.reversed();
        hits.sort(cmp);
        JsonArray list = new JsonArray();
        for (Object[] h : hits) {
            Trip t = (Trip) h[0];
            int[] m = (int[]) h[1];
            list.add(st.trip(t, viewer, t.points.get(m[0]).placeId, t.points.get(m[1]).placeId));
        }
        JsonObject o = r.page("Trips", list, 20);
        // The app pages on until a page comes back empty, so the last full page links to that empty one.
        if (o.getAsJsonObject("Paging").get("Next").isJsonNull() && o.getAsJsonArray("Trips").size() > 0) {
            String raw = r.ex.getRequestURI().getRawQuery();
            o.getAsJsonObject("Paging").addProperty("Next", r.path + "?" + (raw == null ? "" : raw.replaceAll("(^|&)offset=[^&]*", "") + "&") + "offset=" + list.size());
        }
        if (prev != null) o.addProperty("PrevTime", Store.iso(prev));
        if (next != null) o.addProperty("NextTime", Store.iso(next));
        for (Subscription x : st.subscriptions.values())
            if (x.userId == viewer && x.from == fromId && x.to == toId) o.add("Subscription", st.subscription(x));
        return o;
    }

    /** The plan request: {"points":[{id|Id|location_id, ...}], "start_time"}; answers a RouteSummary priced by distance. */
    static Object plan(Store st, Req r) {
        String raw = r.q("req");
        if (raw == null) throw new ApiError(400, "INVALID_REQUEST", "req is required");
        JsonObject req = JsonParser.parseString(raw).getAsJsonObject();
        List<Place> pts = new ArrayList<>();
        for (JsonElement e : req.getAsJsonArray("points")) pts.add(placeOf(st, e.getAsJsonObject()));
        if (pts.size() < 2) throw new ApiError(400, "INVALID_REQUEST", "at least two points");
        Long start = Store.parseTime(Store.str(req, "start_time"));
        long time = start == null ? System.currentTimeMillis() : start;
        double total = 0;
        JsonArray segs = new JsonArray();
        // The app pairs Points with the route's stops one to one: the start comes first, at no price.
        JsonObject first = new JsonObject(), none = new JsonObject();
        first.addProperty("LocalTimeInNextLocation", Store.iso(time));
        first.add("Price", st.money(0, st.defaultCurrency));
        none.addProperty("Number", 0); none.addProperty("Unit", "km");
        first.add("Distance", none);
        segs.add(first);
        for (int i = 1; i < pts.size(); i++) {
            double km = Store.km(pts.get(i - 1), pts.get(i)) * 1.2;
            double price = Math.round(km * st.pricePerKm / 10) * 10;
            total += price;
            time += (long) (km / 70.0 * 3600000L);
            JsonObject seg = new JsonObject(), dist = new JsonObject();
            seg.addProperty("LocalTimeInNextLocation", Store.iso(time));
            seg.add("Price", st.money(price, st.defaultCurrency));
            dist.addProperty("Number", Math.round(km)); dist.addProperty("Unit", "km");
            seg.add("Distance", dist);
            segs.add(seg);
        }
        JsonObject o = new JsonObject();
        o.add("TotalPrice", st.money(total, st.defaultCurrency));
        o.add("Points", segs);
        return o;
    }

    static Place placeOf(Store st, JsonObject p) {
        for (String k : new String[]{"id", "Id", "location_id", "ID"}) if (p.has(k) && !p.get(k).isJsonNull()) return st.place(p.get(k).getAsLong());
        for (String k : new String[]{"coordinates", "Coordinates"}) if (p.has(k)) {
            JsonObject c = p.getAsJsonObject(k);
            return st.nearest(num(c, "lat", "Latitude", "latitude"), num(c, "lng", "Longitude", "longitude", "lon"));
        }
        if (p.has("lat")) return st.nearest(p.get("lat").getAsDouble(), num(p, "lng", "lon"));
        throw new ApiError(400, "INVALID_REQUEST", "point without id");
    }

    static double num(JsonObject o, String... keys) {
        for (String k : keys) if (o.has(k)) return o.get(k).getAsDouble();
        throw new ApiError(400, "INVALID_REQUEST", "missing " + keys[0]);
    }

    /** Creates (t == null) or updates a trip from a TripOfferRequest body; answers a TripPair. */
    static Object saveTrip(Store st, long driver, Trip t, JsonObject b) {
        boolean created = t == null;
        if (created) { t = new Trip(); t.id = st.seq.incrementAndGet(); t.driverId = driver; t.currency = st.defaultCurrency; }
        // An update that sends no locations (a description or settings step) keeps the route.
        if (b.has("locations") && (created || b.getAsJsonArray("locations").size() > 0)) {
            List<Point> pts = new ArrayList<>();
            for (JsonElement e : b.getAsJsonArray("locations")) {
                JsonObject lo = e.getAsJsonObject();
                Point p = new Point();
                p.placeId = placeOf(st, lo).id;
                Long time = Store.parseTime(Store.str(lo, "time"));
                p.time = time != null ? time : pts.isEmpty() ? System.currentTimeMillis() + 86400000L : pts.get(pts.size() - 1).time + 3600000L;
                p.price = lo.has("price") && !lo.get("price").isJsonNull() ? lo.get("price").getAsDouble() : 0;
                if (lo.has("currency") && !lo.get("currency").isJsonNull() && !Store.str(lo, "currency").isEmpty()) t.currency = Store.str(lo, "currency");
                if (lo.has("meet_point") && lo.get("meet_point").isJsonObject()) p.meetPoint = lo.getAsJsonObject("meet_point");
                pts.add(p);
            }
            if (pts.size() < 2) throw new ApiError(400, "INVALID_REQUEST", "a trip needs at least two locations");
            t.points = pts;
            double sum = 0;
            for (int i = 1; i < pts.size(); i++) sum += pts.get(i).price;
            if (sum == 0) st.distributePrice(t, b.has("price") && !b.get("price").isJsonNull() ? b.get("price").getAsDouble() : 0);
        } else if (created) {
            throw new ApiError(400, "INVALID_REQUEST", "locations are required");
        } else if (b.has("price") && !b.get("price").isJsonNull()) {
            st.distributePrice(t, b.get("price").getAsDouble());
        }
        if (b.has("n_seats") && !b.get("n_seats").isJsonNull()) t.seats = b.get("n_seats").getAsInt();
        if (created && t.seats <= 0) t.seats = 3;
        if (b.has("baggage_type") && !b.get("baggage_type").isJsonNull()) t.baggage = b.get("baggage_type").getAsInt();
        if (b.has("description") && !b.get("description").isJsonNull()) t.description = b.get("description").getAsString();
        if (b.has("currency") && !b.get("currency").isJsonNull()) t.currency = b.get("currency").getAsString();
        t.autoConfirm = bool(b, "auto_confirmation", t.autoConfirm);
        t.twoOnBackseat = bool(b, "two_on_backseat", t.twoOnBackseat);
        t.animals = bool(b, "allow_animals", t.animals);
        t.smoking = bool(b, "allow_smokers", t.smoking);
        t.children = bool(b, "allow_children", t.children);
        if (b.has("car") && !b.get("car").isJsonNull()) {
            Store.Car c = st.cars.get(b.get("car").getAsLong());
            if (c == null || c.userId != driver || c.deleted) throw new ApiError(400, "INVALID_REQUEST", "unknown car");
            t.carId = c.id;
        } else if (created) {
            for (Store.Car c : st.cars.values()) if (c.userId == driver && !c.deleted) { t.carId = c.id; break; }
        }
        if (b.has("payment_options") && b.get("payment_options").isJsonObject()) {
            JsonObject po = b.getAsJsonObject("payment_options");
            if (po.has("credit_card") && po.get("credit_card").isJsonObject()) t.creditCard = bool(po.getAsJsonObject("credit_card"), "enabled", false);
        }
        User u = st.user(driver);
        u.settings.addProperty("AutoConfirmation", t.autoConfirm); u.settings.addProperty("TwoOnBackseat", t.twoOnBackseat);
        u.settings.addProperty("AllowAnimals", t.animals); u.settings.addProperty("AllowSmokers", t.smoking);
        u.settings.addProperty("AllowChildren", t.children); u.settings.addProperty("BaggageType", t.baggage);
        st.trips.put(t.id, t);
        if (!created) {
            for (Request q : st.requests.values()) if (q.tripId == t.id && ("APPROVED".equals(q.status) || "PENDING".equals(q.status))) {
                Event e = st.event(q.passengerId, "CORRECT_TRIP", "The driver changed the trip", null);
                e.tripId = t.id; e.requestId = q.id; e.otherUserId = driver;
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("TripId", t.id);
        String ret = Store.str(b, "return_time");
        if (ret != null && !ret.isEmpty() && (created || t.returnTripId == null)) {
            long rt = Store.parseTime(ret);
            Trip back = new Trip();
            back.id = st.seq.incrementAndGet(); back.driverId = driver; back.carId = t.carId; back.seats = t.seats; back.currency = t.currency;
            back.description = t.description; back.autoConfirm = t.autoConfirm; back.baggage = t.baggage; back.smoking = t.smoking;
            back.animals = t.animals; back.children = t.children; back.twoOnBackseat = t.twoOnBackseat; back.creditCard = t.creditCard;
            long span = t.points.get(t.points.size() - 1).time - t.points.get(0).time;
            for (int i = t.points.size() - 1; i >= 0; i--) {
                Point src = t.points.get(i), p = new Point();
                p.placeId = src.placeId; p.time = rt + (span - (src.time - t.points.get(0).time));
                p.price = i + 1 < t.points.size() ? t.points.get(i + 1).price : 0;
                back.points.add(p);
            }
            st.trips.put(back.id, back);
            t.returnTripId = back.id;
            notifySubscribers(st, back);
        }
        if (t.returnTripId != null) o.addProperty("ReturnTripId", t.returnTripId);
        if (created) notifySubscribers(st, t);
        return o;
    }

    /** A new trip offers itself to users subscribed to a search it matches. */
    static void notifySubscribers(Store st, Trip t) {
        for (Subscription x : st.subscriptions.values()) {
            if (x.userId == t.driverId) continue;
            int[] m = match(st, t, st.place(x.from), st.place(x.to));
            if (m == null) continue;
            if (x.date != null) {
                long d = Store.parseTime(x.date), dep = t.points.get(m[0]).time;
                LocalDate want = LocalDate.ofInstant(Instant.ofEpochMilli(d), ZoneOffset.UTC), got = LocalDate.ofInstant(Instant.ofEpochMilli(dep), ZoneOffset.UTC);
                if (!want.equals(got)) continue;
            }
            Event e = st.event(x.userId, "TRIP_SUBSCRIPTION_OFFER", "A new trip on your route", st.place(x.from).name + " - " + st.place(x.to).name);
            e.tripId = t.id; e.otherUserId = t.driverId;
        }
    }

    static Object book(Store st, Req r) {
        Trip t = st.trip(r.pl(0));
        long uid = r.user();
        if (t.deleted) throw new ApiError(409, "INVALID_REQUEST", "the trip was cancelled");
        if (t.driverId == uid) throw new ApiError(409, "INVALID_REQUEST", "you drive this trip");
        Request old = st.requestOf(t, uid);
        if (old != null && ("PENDING".equals(old.status) || "APPROVED".equals(old.status))) throw new ApiError(409, "INVALID_REQUEST", "you already asked for this trip");
        JsonObject b = r.json();
        long from = b.has("from_location_id") ? b.get("from_location_id").getAsLong() : t.points.get(0).placeId;
        long to = b.has("to_location_id") ? b.get("to_location_id").getAsLong() : t.points.get(t.points.size() - 1).placeId;
        int[] m = match(st, t, st.place(from), st.place(to));
        if (m == null) throw new ApiError(400, "INVALID_REQUEST", "route not on this trip");
        int seats = b.has("n_seats") && b.get("n_seats").getAsInt() > 0 ? b.get("n_seats").getAsInt() : 1;
        if (t.seats - st.seatsTaken(t) < seats) throw new ApiError(409, "NO_FREE_SEATS", "not enough free seats");
        Request q = new Request();
        q.id = st.seq.incrementAndGet(); q.tripId = t.id; q.passengerId = uid; q.seats = seats; q.created = System.currentTimeMillis();
        q.fromPlace = t.points.get(m[0]).placeId; q.toPlace = t.points.get(m[1]).placeId;
        if (b.has("coupon") && b.get("coupon").isJsonObject()) {
            String code = Store.str(b.getAsJsonObject("coupon"), "code");
            if (code != null && st.coupons.containsKey(code.toUpperCase())) q.coupon = code;
        }
        q.status = t.autoConfirm ? "APPROVED" : "PENDING";
        st.requests.put(q.id, q);
        Event e = st.event(t.driverId, t.autoConfirm ? "NEW_APPROVED_PASSENGER" : "NEW_REQUEST",
                t.autoConfirm ? "A passenger booked your trip" : "New booking request", st.user(uid).name);
        e.tripId = t.id; e.requestId = q.id; e.otherUserId = uid;
        // Paid online by card: the answer names the payment page (GET/POST /payments/pay/{rid}).
        boolean byCard = b.has("payment_options") && b.get("payment_options").isJsonObject()
                && b.getAsJsonObject("payment_options").has("credit_card")
                && bool(b.getAsJsonObject("payment_options").getAsJsonObject("credit_card"), "enabled", false);
        if (byCard) q.payment = "PENDING";
        JsonObject o = new JsonObject();
        o.addProperty("RequestId", q.id);
        if (byCard) o.addProperty("RedirectURL", st.baseUrl + "payments/pay/" + q.id);
        else o.add("RedirectURL", com.google.gson.JsonNull.INSTANCE);
        return o;
    }

    /** The request with this id on the trip; the app also passes the two ids the other way round. */
    /**
     * As below; the events feed (and a push's Accept/Decline) names a request by its trip and its
     * passenger's user id: then it is that passenger's newest open request on that trip (any trip
     * of the caller's when the trip is 0), which the caller drives.
     */
    static Request findRequest(Store st, long tripId, long requestId, long caller) {
        if (!st.requests.containsKey(requestId) || st.requests.get(requestId).tripId != tripId) {
            Request found = null;
            for (Request q : st.requests.values()) {
                Trip t = st.trips.get(q.tripId);
                if (t != null && t.driverId == caller && (tripId == 0 || t.id == tripId) && q.passengerId == requestId
                        && ("PENDING".equals(q.status) || "APPROVED".equals(q.status)) && (found == null || q.id > found.id)) found = q;
            }
            if (found != null) return found;
        }
        return findRequest(st, tripId, requestId);
    }

    static Request findRequest(Store st, long tripId, long requestId) {
        Request q = st.requests.get(requestId);
        if (q != null && q.tripId == tripId) return q;
        q = st.requests.get(tripId);
        if (q != null && q.tripId == requestId) return q;
        throw new ApiError(404, "NOT_FOUND", "no request " + requestId + " on trip " + tripId);
    }

    static void markAnswered(Store st, Request q) {
        for (Event e : st.events.values()) if (q.id == (e.requestId == null ? -1 : e.requestId) && "NEW_REQUEST".equals(e.type)) e.unread = false;
    }

    static Object comment(Store st, Req r, long replyTo) {
        Trip t = st.trip(r.pl(0));
        long uid = r.user();
        String text = Store.str(r.json(), "text");
        if (text == null || text.trim().isEmpty()) throw new ApiError(400, "INVALID_REQUEST", "empty comment");
        Comment c = new Comment();
        c.id = st.seq.incrementAndGet(); c.tripId = t.id; c.userId = uid; c.time = System.currentTimeMillis(); c.text = text; c.repliedId = replyTo;
        if (replyTo != 0 && !st.comments.containsKey(replyTo)) throw new ApiError(404, "NOT_FOUND", "no comment " + replyTo);
        st.comments.put(c.id, c);
        java.util.Set<Long> notify = new java.util.LinkedHashSet<>();
        notify.add(t.driverId);
        if (replyTo != 0) notify.add(st.comments.get(replyTo).userId);
        for (Request q : st.requests.values()) if (q.tripId == t.id && "APPROVED".equals(q.status)) notify.add(q.passengerId);
        notify.remove(uid);
        for (long to : notify) {
            Event e = st.event(to, "ADD_CHAT_COMMENT", "New comment", text);
            e.tripId = t.id; e.commentId = c.id; e.otherUserId = uid;
        }
        return Store.wrap("MessageID", new com.google.gson.JsonPrimitive(c.id));
    }
}
