// Place endpoints of the stand-in server: location suggest/info/meet points, and the map APIs (geocoder, company search, places, directions) answered from the seeded places.
package belvario.carpool.ride.share.stubserver;

import belvario.carpool.ride.share.stubserver.StubServer.ApiError;
import belvario.carpool.ride.share.stubserver.StubServer.Raw;
import belvario.carpool.ride.share.stubserver.StubServer.Req;
import belvario.carpool.ride.share.stubserver.Store.Place;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Answers the app's location paths and the map-service paths using only the store's seeded places
 * and their meet points. Unlike the real geocoding, places and directions services, it never finds
 * an address, road or business outside that set.
 */
final class GeoRoutes {
    private GeoRoutes() { }

    static void register(StubServer s) {
        Store st = s.store;

        // ---- the app's own location API ----
        s.on("GET", "/v1/locations/info", r -> {
            Long id = r.ql("location_id");
            if (id == null) throw new ApiError(400, "INVALID_REQUEST", "location_id is required");
            return st.location(st.place(id), null, null);
        });
        s.on("GET", "/v1/locations/suggest", r -> {
            String input = r.q("input") == null ? "" : r.q("input").trim().toLowerCase(Locale.ROOT);
            Place from = r.ql("from_location_id") == null ? null : st.place(r.ql("from_location_id"));
            Long to = r.ql("to_location_id");
            List<Place> hits = new ArrayList<>();
            for (Place p : st.places.values()) {
                if ((from != null && p.id == from.id) || (to != null && p.id == to)) continue;
                if (p.name.toLowerCase(Locale.ROOT).contains(input) || (p.region != null && p.region.toLowerCase(Locale.ROOT).contains(input))) hits.add(p);
            }
            hits.sort(Comparator.comparing((Place p) -> !p.name.toLowerCase(Locale.ROOT).startsWith(input))
                    .thenComparingDouble(p -> from == null ? 0 : Store.km(from, p)).thenComparing(p -> p.name));
            return locations(st, hits, from);
        });
        s.on("GET", "/v1/locations/suggest/default", r -> {
            Place from = r.ql("from_location_id") != null ? st.place(r.ql("from_location_id")) : myPlace(st, r);
            Long to = r.ql("to_location_id");
            List<Place> hits = new ArrayList<>();
            for (Place p : st.places.values()) if ((from == null || p.id != from.id || r.ql("from_location_id") == null) && (to == null || p.id != to)) hits.add(p);
            if (from != null) hits.sort(Comparator.comparingDouble(p -> Store.km(from, p)));
            return locations(st, hits, from);
        });
        s.on("GET", "/v1/locations/suggest/between", r -> {
            Place a = st.place(r.ql("from_location_id")), b = st.place(r.ql("to_location_id"));
            double ab = Store.km(a, b);
            List<Place> hits = new ArrayList<>();
            for (Place p : st.places.values())
                if (p.id != a.id && p.id != b.id && Store.km(a, p) + Store.km(p, b) <= ab * 1.25) hits.add(p);
            hits.sort(Comparator.comparingDouble(p -> Store.km(a, p)));
            return locations(st, hits, a);
        });
        s.on("GET", "/v1/locations/my", r -> {
            Place p = myPlace(st, r);
            if (p == null) throw new ApiError(404, "NOT_FOUND", "location unknown");
            JsonObject o = st.location(p, null, null);
            o.addProperty("IsMyLocation", true);
            return o;
        });
        s.on("GET", "/v1/locations/{id}/meetpoints/suggest", r -> {
            Place p = st.place(r.pl(0));
            JsonArray list = p.meetPoints.deepCopy();
            if (list.size() == 0) list.add(st.suggestion("place-" + p.id, p.name, p.lat, p.lon));
            return Store.wrap("MeetPoints", list);
        });

        // ---- map APIs (matched by path end: their base URLs carry a prefix) ----
        s.onSuffix("GET", "/api/place/details/json", r -> Raw.json(feature(st, byPlaceId(st, r.q("placeid")))));
        s.onSuffix("GET", "/place/details/json", r -> {
            JsonObject o = new JsonObject();
            o.add("result", placeResult(st, byPlaceId(st, r.q("placeid"))));
            o.addProperty("status", "OK");
            return Raw.json(o);
        });
        s.onSuffix("GET", "/place/autocomplete/json", r -> {
            double[] at = latLon(r.q("location"), false);
            JsonArray preds = new JsonArray();
            // Google's autocomplete only biases predictions toward the location and returns at
            // most five. Here every match is returned, ordered strictly by distance from the
            // location.
            for (JsonObject c : textMatches(st, r.q("input"), at)) {
                JsonObject p = new JsonObject();
                p.addProperty("description", c.get("name").getAsString() + ", " + c.get("address").getAsString());
                p.addProperty("place_id", c.get("id").getAsString());
                JsonArray types = new JsonArray();
                types.add(c.get("id").getAsString().startsWith("place-") ? "locality" : "point_of_interest");
                p.add("types", types);
                preds.add(p);
            }
            JsonObject o = new JsonObject();
            o.add("predictions", preds);
            o.addProperty("status", preds.size() == 0 ? "ZERO_RESULTS" : "OK");
            return Raw.json(o);
        });
        s.onSuffix("GET", "/place/nearbysearch/json", r -> {
            double[] at = latLon(r.q("location"), false);
            if (at == null) throw new ApiError(400, "INVALID_REQUEST", "location is required");
            // Google's Nearby Search requires a radius in metres, capped at 50 km, unless results
            // are ranked by distance. Here a missing radius means 5 km, any radius under 1 km is
            // widened to 1 km, and there is no cap. All hits come back on one page, where Google
            // pages them twenty at a time.
            double radiusKm = r.q("radius") == null ? 5 : Double.parseDouble(r.q("radius")) / 1000.0;
            JsonArray results = new JsonArray();
            for (JsonObject c : textMatches(st, "", at))
                if (Store.km(at[0], at[1], c.get("lat").getAsDouble(), c.get("lon").getAsDouble()) <= Math.max(radiusKm, 1)) results.add(placeResult(st, c));
            JsonObject o = new JsonObject();
            o.add("results", results);
            o.addProperty("status", results.size() == 0 ? "ZERO_RESULTS" : "OK");
            return Raw.json(o);
        });
        s.onSuffix("GET", "/directions/json", r -> directions(r));
        s.onSuffix("GET", "/search", r -> companySearch(st, r));
        s.onSuffix("GET", "/geocode", r -> geocode(st, r));
        s.onSuffix("GET", "/1.x", r -> geocode(st, r));
        s.fallback = r -> !"GET".equals(r.method) ? null : r.q("geocode") != null ? geocode(st, r) : r.q("text") != null ? companySearch(st, r) : null;
    }

    static Place myPlace(Store st, Req r) {
        long uid = r.userOrZero();
        // the place nearest to the user's last sent fix (POST /v1/statistics/location); none without one
        return uid != 0 && st.user(uid).lastPlace != null ? st.place(st.user(uid).lastPlace) : null;
    }

    static JsonObject locations(Store st, List<Place> hits, Place from) {
        JsonArray list = new JsonArray();
        for (Place p : hits.subList(0, Math.min(10, hits.size()))) list.add(st.location(p, null, from));
        JsonObject o = Store.wrap("Locations", list);
        o.addProperty("MaxLocations", 10);
        return o;
    }

    /** "lat,lng" (Google) or "lon,lat" (Yandex, lonFirst) to {lat, lon}; null when absent or not numbers. */
    static double[] latLon(String s, boolean lonFirst) {
        if (s == null) return null;
        String[] a = s.trim().split("[,\\s]+");
        if (a.length != 2) return null;
        try {
            double x = Double.parseDouble(a[0]), y = Double.parseDouble(a[1]);
            return lonFirst ? new double[]{y, x} : new double[]{x, y};
        } catch (NumberFormatException e) { return null; }
    }

    /**
     * Places and meet points whose name contains the text, and the place whose full address (as the geocoder
     * formats it) is the text, nearest to at first: {id, name, address, lat, lon, kind}.
     */
    static List<JsonObject> textMatches(Store st, String text, double[] at) {
        String q = text == null ? "" : text.trim().toLowerCase(Locale.ROOT);
        List<JsonObject> out = new ArrayList<>();
        for (Place p : st.places.values()) {
            String addr = p.region == null ? p.country : p.region + ", " + p.country;
            if (p.name.toLowerCase(Locale.ROOT).contains(q) || (addr + ", " + p.name).toLowerCase(Locale.ROOT).equals(q))
                out.add(candidate("place-" + p.id, p.name, addr, p.lat, p.lon));
            for (JsonElement m : p.meetPoints) {
                JsonObject mo = m.getAsJsonObject();
                String name = mo.get("Name").getAsString();
                JsonObject c = mo.getAsJsonObject("Coordinates");
                if (name.toLowerCase(Locale.ROOT).contains(q) || (!q.isEmpty() && p.name.toLowerCase(Locale.ROOT).contains(q)))
                    out.add(candidate(mo.get("PlaceID").getAsString(), name, p.name + ", " + addr,
                            (c.has("lat") ? c.get("lat") : c.get("Latitude")).getAsDouble(), (c.has("lng") ? c.get("lng") : c.get("Longitude")).getAsDouble()));
            }
        }
        if (at != null) out.sort(Comparator.comparingDouble(c -> Store.km(at[0], at[1], c.get("lat").getAsDouble(), c.get("lon").getAsDouble())));
        return out;
    }

    static JsonObject candidate(String id, String name, String address, double lat, double lon) {
        JsonObject c = new JsonObject();
        c.addProperty("id", id); c.addProperty("name", name); c.addProperty("address", address); c.addProperty("lat", lat); c.addProperty("lon", lon);
        return c;
    }

    static JsonObject byPlaceId(Store st, String id) {
        if (id == null) throw new ApiError(400, "INVALID_REQUEST", "placeid is required");
        for (JsonObject c : textMatches(st, "", null)) if (c.get("id").getAsString().equals(id)) return c;
        throw new ApiError(404, "NOT_FOUND", "no place " + id);
    }

    /** Google PlaceResult. */
    static JsonObject placeResult(Store st, JsonObject c) {
        double lat = c.get("lat").getAsDouble(), lon = c.get("lon").getAsDouble();
        JsonObject o = new JsonObject(), geo = new JsonObject(), comp = new JsonObject();
        o.addProperty("place_id", c.get("id").getAsString()); o.addProperty("name", c.get("name").getAsString());
        o.addProperty("formatted_address", c.get("name").getAsString() + ", " + c.get("address").getAsString());
        o.addProperty("vicinity", c.get("address").getAsString());
        geo.add("location", Store.mapsLatLng(lat, lon)); geo.add("viewport", Store.bounds(lat, lon, 0.01, true));
        o.add("geometry", geo); o.add("location", Store.mapsLatLng(lat, lon));
        JsonArray types = new JsonArray();
        types.add(c.get("id").getAsString().startsWith("place-") ? "locality" : "point_of_interest");
        o.add("types", types);
        comp.addProperty("long_name", c.get("name").getAsString()); comp.addProperty("short_name", c.get("name").getAsString()); comp.add("types", types);
        JsonArray comps = new JsonArray();
        comps.add(comp);
        o.add("address_components", comps);
        return o;
    }

    /** Yandex search-API feature. */
    static JsonObject feature(Store st, JsonObject c) {
        double lat = c.get("lat").getAsDouble(), lon = c.get("lon").getAsDouble();
        JsonObject f = new JsonObject(), props = new JsonObject(), meta = new JsonObject(), geom = new JsonObject();
        meta.addProperty("id", c.get("id").getAsString()); meta.addProperty("name", c.get("name").getAsString()); meta.addProperty("address", c.get("address").getAsString());
        props.addProperty("name", c.get("name").getAsString()); props.addProperty("description", c.get("address").getAsString());
        props.add("CompanyMetaData", meta);
        JsonArray bb = new JsonArray(), lo = new JsonArray(), hi = new JsonArray(), co = new JsonArray();
        lo.add(lon - 0.005); lo.add(lat - 0.005); hi.add(lon + 0.005); hi.add(lat + 0.005); bb.add(lo); bb.add(hi);
        props.add("boundedBy", bb);
        co.add(lon); co.add(lat);
        geom.addProperty("type", "Point"); geom.add("coordinates", co);
        f.addProperty("type", "Feature"); f.add("properties", props); f.add("geometry", geom);
        return f;
    }

    static Object companySearch(Store st, Req r) {
        double[] at = latLon(r.q("ll"), true);
        double[] span = latLon(r.q("spn"), true);
        int limit = r.q("results") == null ? 10 : Integer.parseInt(r.q("results"));
        JsonArray features = new JsonArray();
        for (JsonObject c : textMatches(st, r.q("text"), at)) {
            if (at != null && span != null && (span[0] > 0 || span[1] > 0) && "1".equals(r.q("rspn"))
                    && (Math.abs(c.get("lat").getAsDouble() - at[0]) > span[0] || Math.abs(c.get("lon").getAsDouble() - at[1]) > span[1])) continue;
            if (features.size() < limit) features.add(feature(st, c));
        }
        JsonObject o = new JsonObject();
        o.addProperty("type", "FeatureCollection");
        o.add("features", features);
        return Raw.json(o);
    }

    /** Yandex geocoder: text to places whose name contains it; "lon,lat" to the nearest place. */
    static Object geocode(Store st, Req r) {
        String q = r.q("geocode");
        if (q == null) throw new ApiError(400, "INVALID_REQUEST", "geocode is required");
        double[] point = latLon(q, true);
        List<JsonObject> hits = new ArrayList<>();
        if (point != null) {
            // For a "lon,lat" query this yields only the single nearest seeded place, where the
            // Yandex geocoder lists several objects at that point. The geocoder's results
            // parameter is not read.
            Place p = st.nearest(point[0], point[1]);
            if (p != null) hits.add(candidate("place-" + p.id, p.name, p.region == null ? p.country : p.region + ", " + p.country, p.lat, p.lon));
        } else {
            hits = textMatches(st, q, null);
        }
        JsonArray members = new JsonArray();
        for (JsonObject c : hits) {
            JsonObject geo = new JsonObject(), pt = new JsonObject(), meta = new JsonObject(), gm = new JsonObject(), addr = new JsonObject(), m = new JsonObject();
            geo.addProperty("name", c.get("name").getAsString()); geo.addProperty("description", c.get("address").getAsString());
            pt.addProperty("pos", c.get("lon").getAsDouble() + " " + c.get("lat").getAsDouble());
            geo.add("Point", pt);
            addr.addProperty("formatted", c.get("address").getAsString() + ", " + c.get("name").getAsString());
            gm.add("Address", addr); gm.addProperty("text", addr.get("formatted").getAsString());
            meta.add("GeocoderMetaData", gm);
            geo.add("metaDataProperty", meta);
            m.add("GeoObject", geo);
            members.add(m);
        }
        JsonObject coll = new JsonObject(), resp = new JsonObject();
        coll.add("featureMember", members);
        resp.add("GeoObjectCollection", coll);
        return Raw.json(Store.wrap("response", resp));
    }

    /** A route as the straight polyline through origin, waypoints and destination ("lat,lng" each). */
    static Object directions(Req r) {
        List<double[]> pts = new ArrayList<>();
        pts.add(latLon(r.q("origin"), false));
        // Every waypoint starts a new leg here, "via:" ones included, whereas Google adds no leg
        // for a via waypoint. A waypoint that is not "lat,lng" is silently dropped rather than
        // geocoded.
        if (r.q("waypoints") != null) for (String w : r.q("waypoints").split("\\|")) if (latLon(w.replace("via:", ""), false) != null) pts.add(latLon(w.replace("via:", ""), false));
        pts.add(latLon(r.q("destination"), false));
        // Origin and destination must be coordinates; the real Directions service also accepts
        // addresses and place ids.
        if (pts.contains(null)) throw new ApiError(400, "INVALID_REQUEST", "origin and destination are 'lat,lng'");
        JsonArray legs = new JsonArray();
        for (int i = 1; i < pts.size(); i++) {
            double km = Store.km(pts.get(i - 1)[0], pts.get(i - 1)[1], pts.get(i)[0], pts.get(i)[1]);
            JsonObject leg = new JsonObject(), dist = new JsonObject(), dur = new JsonObject();
            dist.addProperty("value", Math.round(km * 1000)); dist.addProperty("text", Math.round(km) + " km");
            // Duration assumes a constant 70 km/h over the straight-line distance, ignoring roads
            // and traffic. For example, 140 km gives 7200 seconds and "120 min".
            dur.addProperty("value", Math.round(km / 70 * 3600)); dur.addProperty("text", Math.round(km / 70 * 60) + " min");
            leg.add("distance", dist); leg.add("duration", dur);
            leg.add("start_location", Store.mapsLatLng(pts.get(i - 1)[0], pts.get(i - 1)[1])); leg.add("end_location", Store.mapsLatLng(pts.get(i)[0], pts.get(i)[1]));
            legs.add(leg);
        }
        JsonObject route = new JsonObject(), poly = new JsonObject();
        poly.addProperty("points", encodePolyline(pts));
        route.add("overview_polyline", poly); route.add("legs", legs);
        JsonArray routes = new JsonArray();
        routes.add(route);
        JsonObject o = new JsonObject();
        o.add("routes", routes);
        o.addProperty("status", "OK");
        return Raw.json(o);
    }

    /** Google's encoded polyline format. */
    static String encodePolyline(List<double[]> pts) {
        StringBuilder sb = new StringBuilder();
        long pLat = 0, pLon = 0;
        for (double[] p : pts) {
            long lat = Math.round(p[0] * 1e5), lon = Math.round(p[1] * 1e5);
            encode(lat - pLat, sb); encode(lon - pLon, sb);
            pLat = lat; pLon = lon;
        }
        return sb.toString();
    }

    private static void encode(long v, StringBuilder sb) {
        v = v < 0 ? ~(v << 1) : v << 1;
        while (v >= 0x20) { sb.append((char) ((0x20 | (v & 0x1f)) + 63)); v >>= 5; }
        sb.append((char) (v + 63));
    }
}
