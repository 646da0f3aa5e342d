/*
 * Classifies a request path into a UrlEvents value for analytics. A path containing a run of two
 * or more digits is treated as carrying an id and is tested against the regexes in patternRoutes.
 * Any other path is looked up literally in exactRoutes. Both tables are static and filled once
 * when the class loads, so all instances share them and hold no state of their own. A path that
 * neither table accepts maps to UNKNOWN rather than null.
 */
package belvario.carpool.ride.share.services.analytics;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class UrlEventResolver implements UrlMapper {

  /**
   * Requires at least two consecutive digits, so the one-digit version in "/v1/auth" or
   * "/v2/trips" does not count, while "/v1/trips/42" does. Because find() searches anywhere, a
   * digit run in any segment sends the path to the patterns. A one-digit id such as "/v1/trips/7"
   * has no such run, so it goes to the exact lookup and ends as UNKNOWN.
   */
  private static final Pattern numberPattern = Pattern.compile("([0-9]{2,})");
  /**
   * Keys must equal the path character for character, including trailing slashes.
   * "/v1/users/profile/cars/" is listed, but "/v1/users/profile/cars" is not and yields UNKNOWN.
   * Only paths without a two-digit run reach this map.
   */
  private static final Map<String, UrlEvents> exactRoutes = new HashMap<>();
  /**
   * Each pattern is applied with matches(), which must consume the whole path. Patterns without a
   * trailing $ therefore still reject extra trailing text. Iteration over this HashMap does not
   * follow the order of the put calls below.
   */
  private static final Map<Pattern, UrlEvents> patternRoutes;

  static {
    exactRoutes.put("/v1/auth/phone", UrlEvents.AUTH_PHONE);
    exactRoutes.put("/v1/auth/phone/verify", UrlEvents.AUTH_PHONE_SEND_VERIFY_CODE);
    exactRoutes.put("/v1/auth/phone/ivr", UrlEvents.AUTH_PHONE_REQUEST_CALL_BACK);
    exactRoutes.put("/v1/auth/phone/libverify", UrlEvents.AUTH_PHONE_LIB_VERIFY);
    exactRoutes.put("/v1/auth", UrlEvents.AUTH);
    exactRoutes.put("/v1/token", UrlEvents.TOKEN);
    exactRoutes.put("/v1/users/requests/future", UrlEvents.USERS_FUTURE_TRIP_REQUESTS);
    exactRoutes.put("/v1/users/profile/cars/", UrlEvents.PROFILE_CARS);
    exactRoutes.put("/v2/trips", UrlEvents.TRIPS);
    exactRoutes.put("/v1/trips/search", UrlEvents.SEARCH_TRIPS);
    exactRoutes.put("/v1/trips/plan", UrlEvents.PLAN_TRIP);
    exactRoutes.put("/v1/trips/rejection/reasons", UrlEvents.TRIP_REJECTION_REASONS);
    exactRoutes.put("/v1/cars/brands", UrlEvents.CAR_BRANDS);
    exactRoutes.put("/v1/locations/suggest", UrlEvents.SUGGEST_LOCATIONS);
    exactRoutes.put("/v1/locations/suggest/default", UrlEvents.SUGGEST_LOCATIONS_NEARBY);
    exactRoutes.put("/v1/locations/suggest/between", UrlEvents.SUGGEST_LOCATIONS_BETWEEN_POINTS);
    exactRoutes.put("/v1/locations/info", UrlEvents.LOCATION_INFO);
    exactRoutes.put("/v1/push/subscribe", UrlEvents.SUBSCRIBE_TO_PUSH);
    exactRoutes.put("/v2/statistics", UrlEvents.STATISTICS);
    exactRoutes.put("/v1/statistics/location", UrlEvents.LOCATION_STATISTICS);
    exactRoutes.put("/v1/trips/rejection/stat", UrlEvents.TRIP_REJECTION_REASON_STATISTICS);
    exactRoutes.put("/v1/trips/search/subscriptions", UrlEvents.NEW_SUBSCRIBED_TRIPS);
    exactRoutes.put("/v1/auth/social_network/vk/token", UrlEvents.VK_TOKEN);
    exactRoutes.put("/v1/auth/social_network/ok/token", UrlEvents.OK_TOKEN);
    exactRoutes.put("/v1/auth/social_network/facebook/token", UrlEvents.FB_TOKEN);
    exactRoutes.put("/v1/auth/social_network/mailru/token", UrlEvents.MAIL_RU_TOKEN);
    exactRoutes.put("/v1/auth/social_network/google/token", UrlEvents.GOOGLE_TOKEN);
    exactRoutes.put("/v1/auth/social_network/vk/code", UrlEvents.VK_CODE);
    exactRoutes.put("/v1/auth/social_network/ok/code", UrlEvents.OK_CODE);
    exactRoutes.put("/v1/auth/social_network/facebook/code", UrlEvents.FB_CODE);
    exactRoutes.put("/v1/auth/social_network/mailru/code", UrlEvents.MAIL_RU_CODE);
    exactRoutes.put("/v1/auth/social_network/google/code", UrlEvents.GOOGLE_CODE);
    exactRoutes.put("/v1/routes/popular", UrlEvents.POPULAR_ROUTES);
    exactRoutes.put("/v1/locations/my", UrlEvents.CURRENT_LOCATION);
    exactRoutes.put("/v1/reviews/reminds/read/", UrlEvents.REMINDS_READ);
    exactRoutes.put("/v1/payments/cards/bind/", UrlEvents.BIND_CARD);
    exactRoutes.put("/v1/payments/cards/binds", UrlEvents.GET_CARD_BINDS);

    // Assigned here because the field is final and has no initializer, so every pattern is
    // compiled exactly once, at class load.
    patternRoutes = new HashMap<>();
    patternRoutes.put(Pattern.compile(
        "^/v1/users/([0-9]+)/profile$"
    ), UrlEvents.USER_PROFILE);
    patternRoutes.put(Pattern.compile(
        "^/v1/users/([0-9]+)/profile/avatar$"
    ), UrlEvents.USER_AVATAR);
    // "/v1/users/15/profile/avatar/64x64" maps to USER_AVATAR_SPECIFIC_SIZE. The plain avatar
    // pattern ends at "avatar", so it does not also match this path.
    patternRoutes.put(Pattern.compile(
        "^/v1/users/([0-9]+)/profile/avatar/([0-9]+)x([0-9]+)$"
    ), UrlEvents.USER_AVATAR_SPECIFIC_SIZE);
    patternRoutes.put(Pattern.compile(
        "^/v1/users/([0-9]+)/profile/reviews$"
    ), UrlEvents.USER_REVIEWS_RECEIVED);
    patternRoutes.put(Pattern.compile(
        "^/v1/users/([0-9]+)/profile/reviews/committed$"
    ), UrlEvents.USER_REVIEWS_LEFT);
    patternRoutes.put(Pattern.compile(
        "^/v1/users/([0-9]+)/review$"
    ), UrlEvents.USER_REVIEW);
    patternRoutes.put(Pattern.compile(
        "^/v1/users/([0-9]+)/email/verify$"
    ), UrlEvents.VERIFY_EMAIL);
    patternRoutes.put(Pattern.compile(
        "^/v1/users/([0-9]+)/email/verify/resend$"
    ), UrlEvents.RESEND_VERIFY_EMAIL);
    patternRoutes.put(Pattern.compile(
        "^/v1/users/([0-9]+)/profile/cars$"
    ), UrlEvents.USER_CARS);
    // The /avatar suffix keeps this distinct from USER_SPECIFIC_CAR below.
    // "/v1/users/15/profile/cars/20/avatar" matches only this entry, and
    // "/v1/users/15/profile/cars/20" matches only the next one.
    patternRoutes.put(Pattern.compile(
        "^/v1/users/([0-9]+)/profile/cars/([0-9]+)/avatar$"
    ), UrlEvents.CAR_PHOTO);
    patternRoutes.put(Pattern.compile(
        "^/v1/users/([0-9]+)/profile/cars/([0-9]+)$"
    ), UrlEvents.USER_SPECIFIC_CAR);
    patternRoutes.put(Pattern.compile(
        "^/v1/users/([0-9]+)/trips$"
    ), UrlEvents.USER_TRIPS);
    patternRoutes.put(Pattern.compile(
        "^/v1/users/([0-9]+)/trips/future$"
    ), UrlEvents.USER_FUTURE_TRIPS);
    patternRoutes.put(Pattern.compile(
        "^/v1/users/([0-9]+)/trips/history$"
    ), UrlEvents.USER_HISTORY_TRIPS);
    patternRoutes.put(Pattern.compile(
        "^/v1/users/([0-9]+)/requests/future$"
    ), UrlEvents.USER_TRIP_REQUESTS);
    patternRoutes.put(Pattern.compile(
        "^/v1/trips/([0-9]+)$"
    ), UrlEvents.SPECIFIC_TRIP);
    patternRoutes.put(Pattern.compile(
        "^/v2/trips/([0-9]+)$"
    ), UrlEvents.SPECIFIC_TRIP_V2);
    // The trailing slash is required. "/v1/trips/15/requests/" maps to TRIP_REQUESTS, while
    // "/v1/trips/15/requests" matches no pattern and yields UNKNOWN.
    patternRoutes.put(Pattern.compile(
        "^/v1/trips/([0-9]+)/requests/$"
    ), UrlEvents.TRIP_REQUESTS);
    patternRoutes.put(Pattern.compile(
        "^/v1/trips/([0-9]+)/requests/([0-9]+)$"
    ), UrlEvents.TRIP_SPECIFIC_REQUEST);
    patternRoutes.put(Pattern.compile(
        "^/v1/users/([0-9]+)/events$"
    ), UrlEvents.USER_EVENTS);
    patternRoutes.put(Pattern.compile(
        "^/v1/users/([0-9]+)/events/([0-9]+)$"
    ), UrlEvents.USER_SPECIFIC_EVENT);
    patternRoutes.put(Pattern.compile(
        "^/v1/users/([0-9]+)/events/unread/count$"
    ), UrlEvents.UNREAD_EVENTS_COUNT);
    patternRoutes.put(Pattern.compile(
        "^/v1/users/([0-9]+)/events/read$"
    ), UrlEvents.READ_EVENTS);
    patternRoutes.put(Pattern.compile(
        "^/v1/cars/brands/([0-9]+)$"
    ), UrlEvents.SPECIFIC_CAR_BRAND);
    patternRoutes.put(Pattern.compile(
        "^/v1/trips/([0-9]+)/viewers/history$"
    ), UrlEvents.TRIP_VIEWERS_HISTORY);
    patternRoutes.put(Pattern.compile(
        "^/v1/trips/([0-9]+)/comments$"
    ), UrlEvents.TRIP_COMMENTS);
    patternRoutes.put(Pattern.compile(
        "^/v1/trips/([0-9]+)/comments/([0-9]+)$"
    ), UrlEvents.TRIP_SPECIFIC_COMMENT);
    patternRoutes.put(Pattern.compile(
        "^/v1/trips/search/subscriptions/([0-9]+)$"
    ), UrlEvents.TRIP_SPECIFIC_SUBSCRIPTION);
    // There is no $, but matches() still demands the whole path. "/v1/trips/15/copy" maps to
    // COPY_TRIP, and "/v1/trips/15/copy/x" does not.
    patternRoutes.put(Pattern.compile(
        "^/v1/trips/([0-9]+)/copy"
    ), UrlEvents.COPY_TRIP);
    patternRoutes.put(Pattern.compile(
        "^/v1/users/([0-9]+)/documents/passport$"
    ), UrlEvents.VERIFY_PASSPORT);
    patternRoutes.put(Pattern.compile(
        "^/v1/users/([0-9]+)/documents/driver_licence$"
    ), UrlEvents.VERIFY_DRIVER_LICENCE);
    patternRoutes.put(Pattern.compile(
        "^/v1/users/([0-9]+)/profile/cars/([0-9]+)/documents/vehicle_registration$"
    ), UrlEvents.VERIFY_VEHICLE_REGISTRATION);
    patternRoutes.put(Pattern.compile(
        "^/v1/users/([0-9]+)/searches/trips$"
    ), UrlEvents.USER_SEARCH_HISTORY);
    patternRoutes.put(Pattern.compile(
        "^/v1/users/([0-9]+)/trips/all$"
    ), UrlEvents.MY_TRIPS);
    patternRoutes.put(Pattern.compile(
        "^/v1/appeals/profile/([0-9]+)/avatar$"
    ), UrlEvents.PROFILE_AVATAR_APPEAL);
    patternRoutes.put(Pattern.compile(
        "^/v1/appeals/profile/([0-9]+)/passport"
    ), UrlEvents.APPEALS_PASSPORT);
    patternRoutes.put(Pattern.compile(
        "^/v1/appeals/trip/([0-9]+)/car$"
    ), UrlEvents.APPEALS_CAR);
    patternRoutes.put(Pattern.compile(
        "^/v1/appeals/trip/([0-9]+)/car/avatar$"
    ), UrlEvents.APPEALS_CAR_AVATAR);
    patternRoutes.put(Pattern.compile(
        "^/v1/appeals/trip/([0-9]+)/locations/([0-9]+)/meetpoint$"
    ), UrlEvents.APPEALS_MEET_POINT);
    patternRoutes.put(Pattern.compile(
        "^/v1/users/([0-9]+)/events/review/new$"
    ), UrlEvents.REVIEW_EVENTS);
    patternRoutes.put(Pattern.compile(
        "^/v1/trips/([0-9]+)/requests/([0-9]+)/finish$"
    ), UrlEvents.TRIP_FINISH_STATUS);
    patternRoutes.put(Pattern.compile(
        "^/v1/users/([0-9]+)/reviews/([0-9]+)/questions$"
    ), UrlEvents.REVIEW_QUESTIONS);
    // Pairs with the exact "/v1/payments/cards/bind/" entry. "/v1/payments/cards/bind/12" has a
    // two-digit run, so it lands here as DELETE_CARD_BIND instead of BIND_CARD.
    patternRoutes.put(Pattern.compile(
        "^/v1/payments/cards/bind/([0-9]+)"
    ), UrlEvents.DELETE_CARD_BIND);
    patternRoutes.put(Pattern.compile(
        "^/v1/locations/([0-9]+)/meetpoints/suggest"
    ), UrlEvents.MEET_POINTS_SUGGEST);
    patternRoutes.put(Pattern.compile(
        "^/v1/trips/([0-9]+)/coupons/([0-9]+)"
    ), UrlEvents.CHECK_PROMO_CODE);
    patternRoutes.put(Pattern.compile(
        "^/v1/users/([0-9]+)/profile/contacts$"
    ), UrlEvents.ADD_CONTACT);
    patternRoutes.put(Pattern.compile(
        "^/v1/users/([0-9]+)/banners"
    ), UrlEvents.PLATES);
  }

  /**
   * Returns null for an unlisted path, and mapUrl turns that null into UNKNOWN.
   */
  private UrlEvents findExact(String url) {
    return exactRoutes.get(url);
  }

  /**
   * Tests every pattern rather than stopping at the first hit, so the cost grows with the table.
   * The value kept is the one from whichever matching entry the HashMap iteration reaches first.
   * Each later match is passed to onAmbiguousMatch. If no pattern matches, the method returns
   * null.
   */
  private UrlEvents findByPattern(String url) {
    UrlEvents result = null;
    for (Map.Entry<Pattern, UrlEvents> entry : patternRoutes.entrySet()) {
      if (entry.getKey().matcher(url).matches()) {
        if (result == null) {
          result = entry.getValue();
        } else {
          onAmbiguousMatch(url);
        }
      }
    }
    return result;
  }

  /**
   * Called once for each match beyond the first. It returns nothing and cannot change the result
   * findByPattern already holds.
   */
  private void onAmbiguousMatch(String url) {
    // Ambiguous matches are ignored; the first match found is kept.
  }

  /**
   * Consults exactly one table per call. "/v1/trips/search" has no two-digit run, so it resolves
   * through exactRoutes to SEARCH_TRIPS. "/v1/trips/search/subscriptions/12" goes to the patterns
   * and yields TRIP_SPECIFIC_SUBSCRIPTION. A path with an id that no pattern accepts never falls
   * back to exactRoutes.
   */
  @Override
  public UrlEvents mapUrl(String url) {
    UrlEvents result;
    // URLs that contain numeric ids are matched against the patterns.
    if (numberPattern.matcher(url).find()) {
      result = findByPattern(url);
    } else {
      result = findExact(url);
    }
    // A null from either lookup becomes UNKNOWN, so callers never receive null.
    return result == null ? UrlEvents.UNKNOWN : result;
  }
}
