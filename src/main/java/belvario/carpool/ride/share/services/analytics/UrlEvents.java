/*
 * Maps each constant to an API path template, read through getPath. Where a path segment varies,
 * such as a user or trip id, the template holds "***" in its place, so one constant covers every
 * concrete id. Paths use both /v1 and /v2 prefixes, and some end with a slash, so each string is
 * kept exactly as written.
 */
package belvario.carpool.ride.share.services.analytics;

public enum UrlEvents {

    /**
     * Not a path; its value is the plain word "unknown".
     */
    UNKNOWN("unknown"),

    //Auth
    AUTH_PHONE("/v1/auth/phone"),
    AUTH_PHONE_SEND_VERIFY_CODE("/v1/auth/phone/verify"),
    AUTH_PHONE_REQUEST_CALL_BACK("/v1/auth/phone/ivr"),
    AUTH_PHONE_LIB_VERIFY("/v1/auth/phone/libverify"),
    /**
     * This path is a prefix of each AUTH_PHONE path above it.
     */
    AUTH("/v1/auth"),

    //Token
    TOKEN("/v1/token"),

    //Trip Requests
    USERS_FUTURE_TRIP_REQUESTS("/v1/users/requests/future"),

    //Cars
    PROFILE_CARS("/v1/users/profile/cars/"),

    //Trips Search
    TRIPS("/v2/trips"),
    /**
     * Differs from TRIPS both in version and in the "/search" suffix.
     */
    SEARCH_TRIPS("/v1/trips/search"),

    //Makes Trips
    PLAN_TRIP("/v1/trips/plan"),
    TRIP_REJECTION_REASONS("/v1/trips/rejection/reasons"),

    //Brands
    CAR_BRANDS("/v1/cars/brands"),

    //Suggestions
    SUGGEST_LOCATIONS("/v1/locations/suggest"),
    /**
     * This and the next path each extend SUGGEST_LOCATIONS by one segment.
     */
    SUGGEST_LOCATIONS_NEARBY("/v1/locations/suggest/default"),
    SUGGEST_LOCATIONS_BETWEEN_POINTS("/v1/locations/suggest/between"),

    //Geo
    LOCATION_INFO("/v1/locations/info"),

    //Push
    SUBSCRIBE_TO_PUSH("/v1/push/subscribe"),

    //Statistics
    STATISTICS("/v2/statistics"),
    /**
     * Unlike STATISTICS, this one is on /v1.
     */
    LOCATION_STATISTICS("/v1/statistics/location"),
    TRIP_REJECTION_REASON_STATISTICS("/v1/trips/rejection/stat"),

    //My Subscribed Trips
    NEW_SUBSCRIBED_TRIPS("/v1/trips/search/subscriptions"),

    //Sign Ups
    VK_TOKEN("/v1/auth/social_network/vk/token"),
    /**
     * Each social network has a token path here and a matching code path below, giving five pairs
     * of constants.
     */
    OK_TOKEN("/v1/auth/social_network/ok/token"),
    FB_TOKEN("/v1/auth/social_network/facebook/token"),
    MAIL_RU_TOKEN("/v1/auth/social_network/mailru/token"),
    GOOGLE_TOKEN("/v1/auth/social_network/google/token"),
    VK_CODE("/v1/auth/social_network/vk/code"),
    OK_CODE("/v1/auth/social_network/ok/code"),
    FB_CODE("/v1/auth/social_network/facebook/code"),
    MAIL_RU_CODE("/v1/auth/social_network/mailru/code"),
    GOOGLE_CODE("/v1/auth/social_network/google/code"),

    //Routes
    POPULAR_ROUTES("/v1/routes/popular"),

    //Geo
    CURRENT_LOCATION("/v1/locations/my"),

    //Events
    REMINDS_READ("/v1/reviews/reminds/read/"),

    //Cards
    BIND_CARD("/v1/payments/cards/bind/"),
    /**
     * BIND_CARD above ends in a slash, and this path adds an "s" instead. DELETE_CARD_BIND below
     * puts an id after the bind path.
     */
    GET_CARD_BINDS("/v1/payments/cards/binds"),

    //User
    USER_PROFILE("/v1/users/***/profile"),
    USER_AVATAR("/v1/users/***/profile/avatar"),
    /**
     * Holds three placeholders, two of them inside one segment joined by an x.
     */
    USER_AVATAR_SPECIFIC_SIZE("/v1/users/***/profile/avatar/***x***"),
    USER_REVIEWS_RECEIVED("/v1/users/***/profile/reviews"),
    USER_REVIEWS_LEFT("/v1/users/***/profile/reviews/committed"),
    USER_REVIEW("/v1/users/***/review"),
    VERIFY_EMAIL("/v1/users/***/email/verify"),
    RESEND_VERIFY_EMAIL("/v1/users/***/email/verify/resend"),
    USER_CARS("/v1/users/***/profile/cars"),
    /**
     * Carries two placeholders, the first after users and the second after cars.
     */
    CAR_PHOTO("/v1/users/***/profile/cars/***/avatar"),
    USER_SPECIFIC_CAR("/v1/users/***/profile/cars/***"),
    USER_TRIPS("/v1/users/***/trips"),
    USER_FUTURE_TRIPS("/v1/users/***/trips/future"),
    USER_HISTORY_TRIPS("/v1/users/***/trips/history"),
    /**
     * Compare USERS_FUTURE_TRIP_REQUESTS above, which has no user id segment.
     */
    USER_TRIP_REQUESTS("/v1/users/***/requests/future"),

    SPECIFIC_TRIP("/v1/trips/***"),
    SPECIFIC_TRIP_V2("/v2/trips/***"),
    /**
     * Ends in a slash, where TRIP_SPECIFIC_REQUEST puts a second id.
     */
    TRIP_REQUESTS("/v1/trips/***/requests/"),
    TRIP_SPECIFIC_REQUEST("/v1/trips/***/requests/***"),

    //User events
    USER_EVENTS("/v1/users/***/events"),
    USER_SPECIFIC_EVENT("/v1/users/***/events/***"),
    UNREAD_EVENTS_COUNT("/v1/users/***/events/unread/count"),
    READ_EVENTS("/v1/users/***/events/read"),

    SPECIFIC_CAR_BRAND("/v1/cars/brands/***"),
    TRIP_VIEWERS_HISTORY("/v1/trips/***/viewers/history"),

    TRIP_COMMENTS("/v1/trips/***/comments"),
    TRIP_SPECIFIC_COMMENT("/v1/trips/***/comments/***"),
    /**
     * Same base as NEW_SUBSCRIBED_TRIPS, with one id appended.
     */
    TRIP_SPECIFIC_SUBSCRIPTION("/v1/trips/search/subscriptions/***"),
    COPY_TRIP("/v1/trips/***/copy"),

    VERIFY_PASSPORT("/v1/users/***/documents/passport"),
    VERIFY_DRIVER_LICENCE("/v1/users/***/documents/driver_licence"),
    /**
     * Spans two ids, one after users and one after cars.
     */
    VERIFY_VEHICLE_REGISTRATION("/v1/users/***/profile/cars/***/documents/vehicle_registration"),

    //user search history
    USER_SEARCH_HISTORY("/v1/users/***/searches/trips"),

    MY_TRIPS("/v1/users/***/trips/all"),

    //Appeals
    PROFILE_AVATAR_APPEAL("/v1/appeals/profile/***/avatar"),
    APPEALS_CAR("v1/appeals/trip/***/car"),
    APPEALS_CAR_AVATAR("v1/appeals/trip/***/car/avatar"),
    APPEALS_PASSPORT("/v1/appeals/profile/***/passport"),
    APPEALS_MEET_POINT("v1/appeals/trip/***/locations/***/meetpoint"),

    //Review
    REVIEW_EVENTS("/v1/users/***/events/review/new"),
    TRIP_FINISH_STATUS("/v1/trips/***/requests/***/finish"),
    REVIEW_QUESTIONS("/v1/users/***/reviews/***/questions"),

    /**
     * The only path here starting with /resources.
     */
    SEND_PASSPORT("/resources/applicants/***/info/idDoc"),

    DELETE_CARD_BIND("/v1/payments/cards/bind/***"),

    MEET_POINTS_SUGGEST("/v1/locations/***/meetpoints/suggest"),

    CHECK_PROMO_CODE("/v1/trips/***/coupons/***"),

    ADD_CONTACT("/v1/users/***/profile/contacts"),
    /**
     * The semicolon ends the constant list; the field and methods follow.
     */
    PLATES("/v1/users/***/banners");

    /**
     * Set once by the constructor for each constant. getPath returns it unchanged, "***" markers
     * included.
     */
    private String event;

    UrlEvents(String event) {
        this.event = event;
    }

    public String getPath(){
        return event;
    }
}
