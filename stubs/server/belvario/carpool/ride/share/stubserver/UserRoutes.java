// User endpoints of the stand-in server: sign-in and tokens, profile, cars, contacts, events, reviews, documents, cards, banners, claims, push, statistics.
package belvario.carpool.ride.share.stubserver;

import belvario.carpool.ride.share.stubserver.StubServer.ApiError;
import belvario.carpool.ride.share.stubserver.StubServer.Part;
import belvario.carpool.ride.share.stubserver.StubServer.Raw;
import belvario.carpool.ride.share.stubserver.StubServer.Req;
import belvario.carpool.ride.share.stubserver.Store.Bind;
import belvario.carpool.ride.share.stubserver.Store.Car;
import belvario.carpool.ride.share.stubserver.Store.Contact;
import belvario.carpool.ride.share.stubserver.Store.Event;
import belvario.carpool.ride.share.stubserver.Store.Review;
import belvario.carpool.ride.share.stubserver.Store.Trip;
import belvario.carpool.ride.share.stubserver.Store.User;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

final class UserRoutes {
    private UserRoutes() { }

    static final String[] NETWORKS = {"vk", "ok", "facebook", "mailru", "google"};

    static void register(StubServer s) {
        Store st = s.store;

        // ---- sign-in: SMS code, call-back, libverify, social networks, token refresh, sign-out ----
        s.on("POST", "/v1/auth/phone", r -> sendCode(st, r));
        s.on("POST", "/v1/auth/phone/ivr", r -> sendCode(st, r));
        s.on("POST", "/v1/auth/phone/verify", r -> {
            JsonObject b = r.json();
            String phone = Store.digits(first(r, b, "phone", "Phone"));
            String code = first(r, b, "code", "Code");
            if (phone == null || code == null) throw new ApiError(400, "INVALID_REQUEST", "phone and code are required");
            String want = st.smsCodes.get(phone);
            if (want == null || !want.equals(code.trim())) throw new ApiError(400, "INVALID_REQUEST", "wrong verification code");
            st.smsCodes.remove(phone);
            return signIn(st, r, st.userByPhone(phone, true));
        });
        s.on("POST", "/v1/auth/phone/libverify", r -> {
            JsonObject b = r.json();
            String phone = first(r, b, "Phone"), session = first(r, b, "SessionId"), token = first(r, b, "Token");
            if (phone == null || session == null || token == null || session.isEmpty() || token.isEmpty())
                throw new ApiError(400, "INVALID_REQUEST", "SessionId, Token and Phone are required");
            return signIn(st, r, st.userByPhone(phone, true));
        });
        for (String net : NETWORKS) {
            for (String kind : new String[]{"token", "code"}) {
                s.on("POST", "/v1/auth/social_network/" + net + "/" + kind, r -> {
                    JsonObject b = r.json();
                    // The app (AuthApiService) sends the OAuth code as "Token" (its "Code" is the redirect URL), a token as "AccessToken".
                    String cred = first(r, b, "code".equals(kind) ? "Token" : "AccessToken");
                    if (cred == null || cred.isEmpty()) throw new ApiError(400, "INVALID_REQUEST", kind + " is required");
                    String who = first(r, b, "UserId");
                    String key = net + ":" + (who != null ? who : cred);
                    Long id = st.socialAccounts.get(key);
                    User u;
                    if (id == null) {
                        u = new User();
                        u.id = st.seq.incrementAndGet(); u.isNew = true; u.registered = System.currentTimeMillis();
                        u.email = first(r, b, "Email", "email");
                        String display = first(r, b, "DisplayName");
                        if (display != null && !display.trim().isEmpty()) {
                            String[] n = display.trim().split("\\s+", 2);
                            u.name = n[0]; u.surname = n.length > 1 ? n[1] : null;
                        }
                        st.users.put(u.id, u);
                        st.socialAccounts.put(key, u.id);
                    } else {
                        u = st.user(id);
                    }
                    return signIn(st, r, u);
                });
            }
        }
        s.on("DELETE", "/v1/token", r -> {
            r.user();
            String h = r.header("Authorization");
            st.accessTokens.remove(h.startsWith("Bearer ") ? h.substring(7).trim() : h.trim());
            return new JsonObject();
        });
        s.on("POST", "/v1/token", r -> {
            String refresh = first(r, r.json(), "RefreshToken", "refresh_token");
            Long id = refresh == null ? null : st.refreshTokens.remove(refresh);
            if (id == null) throw new ApiError(401, "NOT_AUTHORIZED", "unknown refresh token");
            return st.issueTokens(st.user(id));
        });
        s.on("GET", "/v1/auth", r -> {
            User u = st.user(r.user());
            JsonObject o = st.issueTokens(u);
            String h = r.header("Authorization");
            st.accessTokens.remove(o.get("access_token").getAsString());
            st.refreshTokens.remove(o.get("refresh_token").getAsString());
            String token = h.startsWith("Bearer ") ? h.substring(7).trim() : h.trim();
            o.addProperty("AccessToken", token); o.addProperty("access_token", token); o.remove("refresh_token");
            return o;
        });
        s.on("DELETE", "/v1/auth", r -> {
            long uid = r.user();
            st.accessTokens.values().removeIf(v -> v == uid);
            st.refreshTokens.values().removeIf(v -> v == uid);
            return new JsonObject();
        });
        s.on("POST", "/v1/auth/logout", r -> {
            long uid = r.user();
            st.accessTokens.values().removeIf(v -> v == uid);
            st.refreshTokens.values().removeIf(v -> v == uid);
            return new JsonObject();
        });

        // ---- profile ----
        s.on("GET", "/v1/users/{uid}/profile", r -> {
            long id = r.pl(0) == 0 ? r.user() : r.pl(0);
            JsonObject p = st.profile(st.user(id), id == r.userOrZero());
            p.add("ReviewInfos", st.reviewInfos(r.userOrZero(), id));
            if (r.userOrZero() != 0 && id != r.userOrZero()) p.add("Appeals", st.profileAppeals(st.user(id), r.userOrZero()));
            return Store.wrap("Profile", p);
        });
        s.on("POST", "/v1/users/{uid}/profile", r -> {
            User u = st.user(r.owner(r.pl(0)));
            JsonObject b = r.json();
            if (b.has("name")) u.name = Store.str(b, "name");
            if (b.has("surname")) u.surname = Store.str(b, "surname");
            if (b.has("birth_date")) u.birthDate = Store.str(b, "birth_date");
            if (b.has("gender")) u.gender = Store.str(b, "gender");
            if (b.has("about")) u.about = Store.str(b, "about");
            if (b.has("start_driving_date")) u.startDriving = Store.str(b, "start_driving_date");
            if (b.has("email") && !java.util.Objects.equals(u.email, Store.str(b, "email"))) { u.email = Store.str(b, "email"); u.emailVerified = false; }
            u.isNew = false;
            return Store.wrap("Profile", st.profile(u, true));
        });
        s.on("PUT", "/v1/users/{uid}/profile/avatar", r -> {
            User u = st.user(r.owner(r.pl(0)));
            u.avatar = st.storeFile("avatar", filePart(r));
            return Store.wrap("Avatars", st.avatar(u.avatar));
        });
        s.on("POST", "/v1/users/{uid}/email/verify/resend", r -> {
            User u = st.user(r.owner(r.pl(0)));
            if (u.email == null) throw new ApiError(400, "INVALID_REQUEST", "no e-mail to verify");
            st.mails.computeIfAbsent(u.email, k -> new ArrayList<>())
                    .add("Confirm your e-mail: " + st.baseUrl + "v1/users/" + u.id + "/email/verify");
            return new JsonObject();
        });
        s.on("GET", "/v1/users/{uid}/email/verify", r -> {
            User u = st.user(r.pl(0));
            u.emailVerified = u.email != null;
            return Raw.html("<html><body><p>E-mail verified</p></body></html>");
        });
        s.on("GET", "/v1/users/0/documents/profile/reset/fields", r -> {
            r.user();
            return Store.wrap("Fields", new JsonArray());
        });
        for (String kind : new String[]{"avatar", "info", "passport"}) {
            s.on("POST", "/v1/appeals/profile/{pid}/" + kind, r -> {
                long from = r.user();
                User u = st.user(r.pl(0));
                JsonObject a = new JsonObject();
                a.addProperty("profile", u.id); a.addProperty("kind", kind); a.addProperty("from", from);
                st.appeals.add(a);
                Event e = st.event(u.id, "NEW_APPEAL", "Other users ask you to complete your profile", kind);
                e.otherUserId = from; e.appealType = "need_profile_" + kind;
                return new JsonObject();
            });
        }

        // ---- cars and brands ----
        s.on("GET", "/v1/cars/brands", r -> {
            JsonArray list = new JsonArray();
            for (String k : st.brands.keySet()) { JsonObject b = st.brands.getAsJsonObject(k); list.add(Store.ref(b.get("Id").getAsLong(), Store.str(b, "Name"))); }
            return Store.wrap("List", list);
        });
        s.on("GET", "/v1/cars/brands/{bid}", r -> {
            JsonObject b = st.brands.getAsJsonObject(r.p(0));
            if (b == null) throw new ApiError(404, "NOT_FOUND", "no brand " + r.p(0));
            return Store.wrap("List", b.getAsJsonArray("Models").deepCopy());
        });
        s.on("POST", "/v1/users/{uid}/profile/cars", r -> {
            Car c = new Car();
            c.id = st.seq.incrementAndGet(); c.userId = r.owner(r.pl(0));
            applyCar(st, c, r.json());
            st.cars.put(c.id, c);
            return st.car(c);
        });
        s.on("PUT", "/v1/users/{uid}/profile/cars/{cid}", r -> {
            Car c = ownCar(st, r);
            applyCar(st, c, r.json());
            return st.car(c);
        });
        s.on("DELETE", "/v1/users/{uid}/profile/cars/{cid}", r -> {
            Car c = ownCar(st, r);
            for (Trip t : st.trips.values())
                if (!t.deleted && t.carId != null && t.carId == c.id && t.points.get(t.points.size() - 1).time > System.currentTimeMillis())
                    throw new ApiError(409, "CAR_USED", "the car is used in a planned trip");
            c.deleted = true;
            return new JsonObject();
        });
        s.on("PUT", "/v2/users/{uid}/profile/cars/{cid}/avatar", r -> {
            Car c = ownCar(st, r);
            c.avatar = st.storeFile("car", filePart(r));
            return Store.wrap("Avatars", st.avatar(c.avatar));
        });
        s.on("POST", "/v1/users/{uid}/profile/cars/{cid}/documents/vehicle_registration", r -> {
            Car c = ownCar(st, r);
            c.registration = "pending";
            return st.car(c);
        });

        // ---- contacts ----
        s.on("POST", "/v1/users/{uid}/profile/contacts", r -> {
            User u = st.user(r.owner(r.pl(0)));
            JsonObject b = r.json();
            JsonObject c = b.has("Contact") && b.get("Contact").isJsonObject() ? b.getAsJsonObject("Contact") : b;
            String type = first(r, c, "Type", "type"), value = first(r, c, "Value", "value");
            if (type == null || value == null || value.trim().isEmpty()) throw new ApiError(400, "INVALID_REQUEST", "contact type and value are required");
            Contact k = new Contact();
            k.id = st.seq.incrementAndGet(); k.type = type; k.value = value.trim();
            u.contacts.add(k);
            JsonObject o = new JsonObject();
            o.addProperty("ID", k.id); o.addProperty("Type", k.type); o.addProperty("Value", k.value);
            return Store.wrap("Contact", o);
        });
        s.on("DELETE", "/v1/users/{uid}/profile/contacts/{kid}", r -> {
            User u = st.user(r.owner(r.pl(0)));
            if (!u.contacts.removeIf(k -> k.id == r.pl(1))) throw new ApiError(404, "NOT_FOUND", "no contact " + r.p(1));
            return new JsonObject();
        });

        // ---- events ----
        s.on("GET", "/v1/users/{uid}/events", r -> {
            long uid = r.owner(r.pl(0));
            return r.page("Events", eventsOf(st, uid, null), 20);
        });
        s.on("GET", "/v1/users/{uid}/events/unread/count", r -> Store.wrap("Count", new JsonPrimitive(unread(st, r.owner(r.pl(0))))));
        s.on("PUT", "/v1/users/{uid}/events/read", r -> {
            long uid = r.owner(r.pl(0));
            JsonObject b = r.json();
            for (JsonElement id : b.has("ids") ? b.getAsJsonArray("ids") : new JsonArray()) {
                Event e = st.events.get(id.getAsLong());
                if (e != null && e.userId == uid) e.unread = false;
            }
            return Store.wrap("Count", new JsonPrimitive(unread(st, uid)));
        });
        s.on("GET", "/v1/users/{uid}/events/review/new", r -> Store.wrap("Events", eventsOf(st, r.owner(r.pl(0)), "NEED_REVIEW")));
        s.on("GET", "/v1/users/{uid}/events/{eid}", r -> {
            long uid = r.owner(r.pl(0));
            Event e = st.events.get(r.pl(1));
            if (e == null || e.userId != uid) throw new ApiError(404, "NOT_FOUND", "no event " + r.p(1));
            return Store.wrap("Event", st.event(e));
        });

        // ---- reviews and questions ----
        s.on("GET", "/v1/users/{uid}/profile/reviews", r -> {
            long uid = r.pl(0) == 0 ? r.user() : r.pl(0); // 0 is the caller, as for the profile
            JsonArray list = new JsonArray();
            for (Review v : newestFirst(st)) if (v.subjectId == uid) list.add(st.review(v, v.authorId));
            return reviewPage(r, list);
        });
        s.on("GET", "/v1/users/{uid}/profile/reviews/committed", r -> {
            long uid = r.pl(0) == 0 ? r.user() : r.pl(0); // 0 is the caller, as for the profile
            Long about = r.ql("about");
            JsonArray list = new JsonArray();
            for (Review v : newestFirst(st)) if (v.authorId == uid && (about == null || v.subjectId == about)) list.add(st.review(v, v.subjectId));
            return reviewPage(r, list);
        });
        s.on("POST", "/v1/users/{uid}/review", r -> {
            long author = r.user();
            User subject = st.user(r.pl(0));
            if (subject.id == author) throw new ApiError(400, "INVALID_REQUEST", "no review of yourself");
            JsonObject b = r.json();
            int mark = b.has("rating") ? b.get("rating").getAsInt() : 0;
            if (mark < 1 || mark > 5) throw new ApiError(400, "INVALID_REQUEST", "rating must be 1..5");
            Review v = new Review();
            v.id = st.seq.incrementAndGet(); v.authorId = author; v.subjectId = subject.id; v.mark = mark;
            v.text = Store.str(b, "review"); v.reason = Store.str(b, "reason"); v.time = System.currentTimeMillis();
            v.tripId = sharedTrip(st, author, subject.id);
            st.reviews.put(v.id, v);
            subject.ratingSum += mark; subject.ratingCount++;
            for (Event e : st.events.values())
                if (e.userId == author && e.type.startsWith("NEED_REVIEW") && e.otherUserId != null && e.otherUserId == subject.id) e.unread = false;
            Event e = st.event(subject.id, "GOT_REVIEW", "You got a review", v.text);
            e.reviewId = v.id; e.otherUserId = author; e.tripId = v.tripId == 0 ? null : v.tripId;
            return Store.wrap("RateId", new JsonPrimitive(v.id));
        });
        s.on("POST", "/v1/reviews/reminds/read", r -> {
            long uid = r.user();
            JsonObject b = r.json();
            for (JsonElement id : b.has("remind_ids") ? b.getAsJsonArray("remind_ids") : new JsonArray()) {
                Event e = st.events.get(id.getAsLong());
                if (e != null && e.userId == uid) e.unread = false;
            }
            return new JsonObject();
        });
        s.on("PUT", "/v1/trips/{tid}/requests/{rid}/finish", r -> {
            long uid = r.user();
            Store.Request q = TripRoutes.findRequest(st, r.pl(0), r.pl(1));
            Trip t = st.trip(q.tripId);
            if (uid != t.driverId && uid != q.passengerId) throw new ApiError(403, "FORBIDDEN", "not your trip");
            boolean finished = TripRoutes.bool(r.json(), "finished", true);
            if (!finished && "APPROVED".equals(q.status)) q.status = "ABANDONED";
            boolean asked = q.finished.containsKey(uid);
            for (Event x : st.events.values()) asked |= x.userId == uid && x.type.startsWith("NEED_REVIEW") && x.requestId != null && x.requestId == q.id;
            q.finished.put(uid, finished);
            if (finished && !asked) {
                long other = uid == t.driverId ? q.passengerId : t.driverId;
                Event e = st.event(uid, uid == t.driverId ? "NEED_REVIEW_ABOUT_PASSENGERS" : "NEED_REVIEW_ABOUT_DRIVER", "How was the trip?", null);
                e.tripId = t.id; e.requestId = q.id; e.otherUserId = other;
            }
            return new JsonObject();
        });
        s.on("POST", "/v1/trips/rejection/stat", r -> {
            JsonObject b = r.json();
            b.addProperty("from", r.userOrZero());
            st.statistics.add(b);
            return new JsonObject();
        });
        s.on("GET", "/v1/users/{uid}/reviews/{rid}/questions", r -> {
            r.owner(r.pl(0));
            Review v = st.reviews.get(r.pl(1));
            if (v == null) throw new ApiError(404, "NOT_FOUND", "no review " + r.p(1));
            return Store.wrap("Questions", v.answers != null ? new JsonArray() : st.questions.deepCopy());
        });
        s.on("POST", "/v1/users/{uid}/reviews/{rid}/questions", r -> {
            long uid = r.owner(r.pl(0));
            Review v = st.reviews.get(r.pl(1));
            if (v == null || v.authorId != uid) throw new ApiError(404, "NOT_FOUND", "no review " + r.p(1));
            v.answers = r.json().get("questions");
            return new JsonObject();
        });

        // ---- documents ----
        s.on("GET", "/v1/documents/token", r -> {
            long uid = r.user();
            JsonObject o = new JsonObject();
            o.addProperty("Token", UUID.randomUUID().toString()); o.addProperty("UserId", String.valueOf(uid));
            o.addProperty("InspectionId", "insp-" + st.seq.incrementAndGet()); o.addProperty("ApplicantId", "appl-" + uid);
            o.addProperty("DocType", r.q("doc_type"));
            st.documentTokens.put(o.get("Token").getAsString(), o);
            return o;
        });
        s.on("POST", "/resources/applicants/{aid}/info/idDoc", r -> {
            JsonObject tok = st.documentTokens.get(r.q("token"));
            if (tok == null || !r.p(0).equals(Store.str(tok, "ApplicantId"))) throw new ApiError(401, "NOT_AUTHORIZED", "bad upload token");
            List<Part> parts = r.parts();
            Part file = null;
            for (Part p : parts) if (p.filename != null || (p.type != null && p.type.startsWith("image"))) file = p;
            if (file == null) throw new ApiError(400, "INVALID_REQUEST", "no document file");
            tok.addProperty("Url", st.storeFile("doc", file));
            if (!parts.isEmpty() && parts.get(0) != file) tok.addProperty("Meta", new String(parts.get(0).data, java.nio.charset.StandardCharsets.UTF_8));
            JsonObject out = new JsonObject();
            out.addProperty("Url", tok.get("Url").getAsString());
            out.addProperty("InspectionId", Store.str(tok, "InspectionId"));
            return Raw.json(out);
        });
        s.on("POST", "/v1/users/{uid}/documents/{type}", r -> {
            User u = st.user(r.owner(r.pl(0)));
            String insp = Store.str(r.json(), "inspection_id");
            boolean uploaded = false;
            for (JsonObject t : st.documentTokens.values()) if (insp != null && insp.equals(Store.str(t, "InspectionId")) && t.has("Url")) uploaded = true;
            if (!uploaded) throw new ApiError(400, "INVALID_REQUEST", "upload the document first");
            u.docs.put(r.p(1), "pending");
            return new JsonObject();
        });

        // ---- bank cards ----
        s.on("POST", "/v1/payments/cards/bind", r -> {
            Bind b = new Bind();
            b.id = st.seq.incrementAndGet(); b.userId = r.user(); b.status = "Pending";
            st.binds.put(b.id, b);
            JsonObject o = new JsonObject();
            o.addProperty("Url", st.baseUrl + "payments/bind/" + b.id);
            return o;
        });
        s.on("GET", "/payments/bind/{bid}", r -> {
            Bind b = st.binds.get(r.pl(0));
            if (b == null) throw new ApiError(404, "NOT_FOUND", "no bind");
            return Raw.html("<html><body><h1>Card</h1><form method='post' action='" + st.baseUrl + "payments/bind/" + b.id + "'>"
                    + "<input name='number' value='4111111111111111'/><button type='submit'>Bind</button></form></body></html>");
        });
        s.on("POST", "/payments/bind/{bid}", r -> {
            Bind b = st.binds.get(r.pl(0));
            if (b == null) throw new ApiError(404, "NOT_FOUND", "no bind");
            String number = r.q("number") == null ? "4111111111111111" : r.q("number").replaceAll("[^0-9]", "");
            // a refused card ends the bind as failed, as a bank does: it leaves the list and a new bind can start
            if (number.length() < 12) { b.status = "Failed"; throw new ApiError(400, "INVALID_REQUEST", "bad card number"); }
            b.number = "**** " + number.substring(number.length() - 4);
            b.type = number.startsWith("4") ? "VISA" : number.startsWith("5") ? "MASTERCARD" : "MIR";
            b.status = "Active";
            return Raw.html("<html><body><p>Card bound</p><a href='" + st.baseUrl + "payments/cards/bind/done'>OK</a></body></html>");
        });
        s.on("GET", "/payments/bind/success", r -> Raw.html("<html><body>OK</body></html>"));
        // the app's exit URL of the card binding page (bank_card_bounded_exit_url)
        s.on("GET", "/payments/cards/bind/done", r -> Raw.html("<html><body>OK</body></html>"));
        s.on("GET", "/v1/payments/cards/binds", r -> {
            long uid = r.user();
            JsonArray list = new JsonArray();
            for (Bind b : st.binds.values()) if (b.userId == uid && !"Deleted".equals(b.status) && !"Failed".equals(b.status)) list.add(st.bind(b));
            return Store.wrap("Binds", list);
        });
        s.on("DELETE", "/v1/payments/cards/bind/{bid}", r -> {
            Bind b = st.binds.get(r.pl(0));
            if (b == null || b.userId != r.user()) throw new ApiError(404, "NOT_FOUND", "no bind");
            b.status = "Deleted";
            return new JsonObject();
        });

        // ---- banners, claims, push, statistics ----
        s.on("GET", "/v1/users/{uid}/banners", r -> {
            r.owner(r.pl(0));
            String ctx = r.q("context");
            JsonArray list = new JsonArray();
            for (JsonElement e : st.banners) {
                JsonObject b = e.getAsJsonObject().deepCopy();
                JsonElement contexts = b.remove("contexts");
                boolean ok = ctx == null || contexts == null;
                if (!ok) for (JsonElement c : contexts.getAsJsonArray()) if (c.getAsString().equals(ctx)) ok = true;
                if (ok) list.add(b);
            }
            return Store.wrap("Banners", list);
        });
        s.on("GET", "/v1/claims/reasons/{object}", r -> {
            JsonArray list = new JsonArray();
            for (String k : st.claimReasons.keySet()) {
                if (!k.equals(r.p(0))) continue;
                JsonObject g = st.claimReasons.getAsJsonObject(k), o = new JsonObject();
                o.addProperty("TargetTag", k); o.addProperty("TargetText", Store.str(g, "text")); o.add("Reasons", g.get("reasons"));
                list.add(o);
            }
            return Store.wrap("Claims", list);
        });
        s.on("POST", "/v1/claims/{object}/{target}", r -> {
            JsonObject b = r.json();
            b.addProperty("object", r.p(0)); b.addProperty("target", r.p(1)); b.addProperty("from", r.user());
            String reason = Store.str(b, "reason_tag");
            if (reason == null) throw new ApiError(400, "INVALID_REQUEST", "reason_tag is required");
            st.claims.add(b);
            return new JsonObject();
        });
        s.on("POST", "/v1/push/subscribe", r -> {
            String token = Store.str(r.json(), "token");
            if (token == null) throw new ApiError(400, "INVALID_REQUEST", "token is required");
            long uid = r.userOrZero();
            if (uid != 0) st.user(uid).pushToken = token;
            st.pushTokens.put(token, uid);
            return new JsonObject();
        });
        // The callback URLs a push carries: its hub_link "ack" (GET by the app's ack_job) and "open",
        // and a silent push's CallbackUrl; each hit is kept like a statistic under "/v1/push/<kind>".
        for (String kind : new String[]{"ack", "open"}) {
            s.on("GET", "/v1/push/" + kind + "/{id}", r -> {
                JsonObject b = new JsonObject();
                b.addProperty("path", "/v1/push/" + kind); b.addProperty("id", r.p(0)); b.addProperty("user", r.userOrZero());
                st.statistics.add(b);
                return new JsonObject();
            });
        }
        for (String path : new String[]{"/v1/statistics/location", "/v2/statistics", "/v1/statistics/graphite", "/v1/statistics/utm"}) {
            s.on("POST", path, r -> {
                JsonObject b = r.json();
                b.addProperty("path", path); b.addProperty("user", r.userOrZero());
                // The campaign of an install travels on every request as utm_* query parameters.
                for (String k : new String[]{"utm_source", "utm_medium", "utm_campaign", "utm_term", "utm_content"}) if (r.q(k) != null) b.addProperty(k, r.q(k));
                st.statistics.add(b);
                if (path.endsWith("location") && r.userOrZero() != 0) {
                    Double lat = dbl(b, "latitude", "lat"), lon = dbl(b, "longitude", "lon", "lng");
                    if (lat != null && lon != null) st.user(r.userOrZero()).lastPlace = st.nearest(lat, lon).id;
                }
                return new JsonObject();
            });
        }
    }

    static Double dbl(JsonObject o, String... keys) {
        for (String k : keys) if (o.has(k) && o.get(k).isJsonPrimitive()) return o.get(k).getAsDouble();
        return null;
    }

    /** A value from the JSON body, else from the query / form. */
    static String first(Req r, JsonObject b, String... keys) {
        for (String k : keys) if (b.has(k) && !b.get(k).isJsonNull()) return b.get(k).getAsString();
        for (String k : keys) if (r.q(k) != null) return r.q(k);
        return null;
    }

    static Object sendCode(Store st, Req r) {
        String phone = Store.digits(first(r, r.json(), "phone", "Phone"));
        if (phone == null || phone.length() < 10) throw new ApiError(400, "INVALID_REQUEST", "a phone number is required");
        String code = String.format("%04d", st.random.nextInt(10000));
        st.smsCodes.put(phone, code);
        System.out.println("[stub-server] verification code for +" + phone + ": " + code);
        JsonObject o = new JsonObject();
        o.addProperty("Phone", "+" + phone); o.addProperty("CodeLength", 4); o.addProperty("SessionId", UUID.randomUUID().toString());
        o.addProperty("NewUser", st.userByPhone(phone, false) == null);
        return o;
    }

    /** Signs in, or when a token is already sent (adding a phone to a social account) attaches the phone to that user. */
    static Object signIn(Store st, Req r, User phoneUser) {
        long current = r.userOrZero();
        if (current != 0 && current != phoneUser.id && phoneUser.isNew && phoneUser.name == null) {
            User cur = st.user(current);
            st.users.remove(phoneUser.id);
            cur.phone = phoneUser.phone; cur.phoneVerified = true;
            return st.issueTokens(cur);
        }
        return st.issueTokens(phoneUser);
    }

    static Part filePart(Req r) {
        for (Part p : r.parts()) if ("file".equals(p.name) || p.filename != null) return p;
        throw new ApiError(400, "INVALID_REQUEST", "multipart part 'file' expected");
    }

    static Car ownCar(Store st, Req r) {
        long uid = r.owner(r.pl(0));
        Car c = st.cars.get(r.pl(1));
        if (c == null || c.userId != uid || c.deleted) throw new ApiError(404, "NOT_FOUND", "no car " + r.p(1));
        return c;
    }

    static void applyCar(Store st, Car c, JsonObject b) {
        if (b.has("brand_id") && b.get("brand_id").getAsLong() != 0) {
            if (!st.brands.has(b.get("brand_id").getAsString())) throw new ApiError(400, "INVALID_REQUEST", "unknown brand");
            c.brandId = b.get("brand_id").getAsLong();
        }
        if (b.has("model_id") && b.get("model_id").getAsLong() != 0) c.modelId = b.get("model_id").getAsLong();
        if (b.has("color") && !b.get("color").isJsonNull()) c.color = b.get("color").getAsString();
        if (b.has("year") && b.get("year").getAsInt() > 0) c.year = b.get("year").getAsInt();
    }

    static JsonArray eventsOf(Store st, long uid, String typePrefix) {
        st.remindEndedRides(uid);
        List<Event> list = new ArrayList<>();
        for (Event e : st.events.values()) if (e.userId == uid && (typePrefix == null || (e.type.startsWith(typePrefix) && e.unread))) list.add(e);
        list.sort((a, b) -> Long.compare(b.time, a.time) != 0 ? Long.compare(b.time, a.time) : Long.compare(b.id, a.id));
        JsonArray out = new JsonArray();
        for (Event e : list) out.add(st.event(e));
        return out;
    }

    static int unread(Store st, long uid) {
        int n = 0;
        for (Event e : st.events.values()) if (e.userId == uid && e.unread) n++;
        return n;
    }

    /**
     * A page of a review list. The app follows Paging.Next for every later page, so the last page
     * links on past its end (an empty page), as the trips and comments lists do.
     */
    static JsonObject reviewPage(Req r, JsonArray list) {
        JsonObject o = r.page("Reviews", list, 20);
        if (o.getAsJsonObject("Paging").get("Next").isJsonNull()) {
            Long offset = r.ql("offset");
            String about = r.q("about");
            o.getAsJsonObject("Paging").addProperty("Next", r.path + "?" + (about == null ? "" : "about=" + about + "&")
                    + "offset=" + ((offset == null ? 0 : offset) + o.getAsJsonArray("Reviews").size()));
        }
        return o;
    }

    static List<Review> newestFirst(Store st) {
        List<Review> list = new ArrayList<>(st.reviews.values());
        list.sort((a, b) -> Long.compare(b.time, a.time));
        return list;
    }

    static long sharedTrip(Store st, long a, long b) {
        for (Store.Request q : st.requests.values()) {
            Trip t = st.trips.get(q.tripId);
            if (t != null && "APPROVED".equals(q.status) && ((t.driverId == a && q.passengerId == b) || (t.driverId == b && q.passengerId == a))) return t.id;
        }
        return 0;
    }
}
