/*
 * Builds share text for one trip, or for an outbound and a return trip, by filling placeholder
 * tokens in a string resource. It also reports whether sharing is enabled in remote config.
 * buildReplacements maps a trip's fields to a chosen set of tokens, and replace substitutes them
 * into the template. Results are computed when the method is called and wrapped in an
 * already-completed Single.
 */
package belvario.carpool.ride.share.interactor.sharing

import belvario.carpool.ride.share.R
import belvario.carpool.ride.share.domain.TripRecord
import belvario.carpool.ride.share.services.remoteconfig.TripShareConfig
import belvario.carpool.ride.share.services.resource.ResourceProvider
import belvario.carpool.ride.share.util.DateFormatter
import belvario.carpool.ride.share.util.StringUtils
import rx.Single
import java.text.DateFormat

class ShareTextInteractor(
    private val resourceManager: ResourceProvider,
    private val configProvider: TripShareConfig,
    private val dateFormat: DateFormat
) : ShareLinkInteractor {

    /**
     * This secondary constructor takes the two collaborators in swapped order and supplies a
     * DateFormat from DateFormatter for the "MMMd" pattern.
     */
    constructor(configProvider: TripShareConfig, resourceManager: ResourceProvider) : this(
        resourceManager,
        configProvider,
        DateFormatter().getDateFormat("MMMd")
    )

    /**
     * Keys the four values by the placeholder names passed in, so the same trip fields can fill
     * either the outbound or the return set of tokens.
     */
    private fun buildReplacements(
        trip: TripRecord,
        priceKey: String,
        routeKey: String,
        dateKey: String,
        tripIdKey: String
    ): Map<String, String> {
        val price = trip.effectivePrice.toString()
        val route = trip.currentLocation.name() + " - " + trip.lastLocation.name()
        val date = dateFormat.format(trip.startTime)
        val tripId = trip.duration.toString()
        return mapOf(
            priceKey to price,
            routeKey to route,
            dateKey to date,
            tripIdKey to tripId
        )
    }

    private fun replace(text: String, map: Map<String, String>): String {
        if (StringUtils.isNullOrEmpty(text)) {
            return ""
        }
        var updatedText: String = text
        // Every occurrence of each key is replaced, entry by entry in the map's insertion order,
        // and tokens with no entry are left as written.
        for (entry in map.entries) {
            updatedText = updatedText.replace(entry.key, entry.value)
        }
        return updatedText
    }

    override fun isFeatureEnabled() = Single.just(
        configProvider.isTripShareShown
    )

    override fun getShareUrl(trip: TripRecord, returnTrip: TripRecord) = Single.just(
        replace(
            replace(
                resourceManager.getString(R.string.sharing_trip_text_two_trip),
                buildReplacements(
                    trip,
                    priceKey = PRICE_PLACEHOLDER,
                    routeKey = ROUTE_PLACEHOLDER,
                    dateKey = DATE_PLACEHOLDER,
                    tripIdKey = TRIP_ID_PLACEHOLDER
                )
            ),
            buildReplacements(
                returnTrip,
                priceKey = RETURN_PRICE_PLACEHOLDER,
                routeKey = RETURN_ROUTE_PLACEHOLDER,
                dateKey = RETURN_DATE_PLACEHOLDER,
                tripIdKey = RETURN_TRIP_ID_PLACEHOLDER
            )
        )
    )

    override fun getShareText(trip: TripRecord) = Single.just(
        replace(
            resourceManager.getString(R.string.sharing_trip_text_one_trip),
            buildReplacements(
                trip,
                priceKey = PRICE_PLACEHOLDER,
                routeKey = ROUTE_PLACEHOLDER,
                dateKey = DATE_PLACEHOLDER,
                tripIdKey = TRIP_ID_PLACEHOLDER
            )
        )
    )

    companion object {

        private val ROUTE_PLACEHOLDER = "@route"

        private val PRICE_PLACEHOLDER = "@price"

        private val DATE_PLACEHOLDER = "@date"

        private val TRIP_ID_PLACEHOLDER = "@trip_id"

        private val RETURN_ROUTE_PLACEHOLDER = "@return_route"

        private val RETURN_PRICE_PLACEHOLDER = "@return_price"

        private val RETURN_DATE_PLACEHOLDER = "@return_date"

        private val RETURN_TRIP_ID_PLACEHOLDER = "@return_trip_id"

    }
}
