/*
 * Lists the measured app flows; each constant's title becomes the trace name given to newTrace,
 * and the constant itself keys FirebaseTracker's active-trace map.
 */
package belvario.carpool.ride.share.services.performance

enum class Metric(val title: String) {

    LOCATION_SUGGEST("city_suggest_trace"),

    TRIP_SEARCH("search_result_trace"),

    TRIP_CREATE("trip_create_trace"),

    TRIP_DETAILS("trip_details_trace"),

    BOOK_CASH_PAYMENT("trip_without_online_payment_book_trace"),

    BOOK_ONLINE_SELECT_CASH("trip_with_online_payment_book_cash_trace"),

    BOOK_ONLINE_SELECT_CARD("trip_with_online_payment_book_card_trace"),

    SUGGESTED_MEET_POINT("meetpoint_suggest_trace"),

    SCAN_PASSPORT("scan_passport_trace")

}
