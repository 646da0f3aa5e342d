/*
 * Converts between the baggage enum and a list index, and builds a RideOptions view model from
 * TripDetailsData. Every nullable input field is turned into a plain default.
 */
package belvario.carpool.ride.share.ui.createtrip.mapper;

import belvario.carpool.ride.share.domain.TripDetailsData;
import belvario.carpool.ride.share.domain.TripSettings;
import belvario.carpool.ride.share.ui.createtrip.model.RideOptions;

public class TripSettingsMapper {
    /**
     * The index is the enum ordinal, so reordering the BaggageType constants changes which index
     * each type maps to.
     */
    public int toBaggageIndex(TripSettings.BaggageType type) {
        return type.ordinal();
    }

    public RideOptions toSettingsViewModel(TripDetailsData settings) {
        RideOptions result = new RideOptions();

        // A null Boolean reads as false, and a null baggage type or count reads as 0. For example,
        // isSmokingAllowed() returning null gives false rather than an unboxing exception.
        result.setBaggageType(settings.getBaggageType() != null ? toBaggageIndex(settings.getBaggageType()) : 0);
        result.setSmokingAllowed(settings.isSmokingAllowed() != null && settings.isSmokingAllowed());
        result.setMusicAllowed(settings.isMusicAllowed() != null && settings.isMusicAllowed());
        // Instant booking is filled from isChattyAllowed, and the luggage flag from isPetsAllowed.
        result.setInstantBooking(settings.isChattyAllowed() != null && settings.isChattyAllowed());
        result.setLuggageAllowed(settings.isPetsAllowed() != null && settings.isPetsAllowed());
        result.setSeats(settings.getCount() != null ? settings.getCount() : 0);

        return result;
    }

    /**
     * Any index at or past the number of constants falls back to MEDIUM. A negative index goes
     * straight to the array access and throws ArrayIndexOutOfBoundsException.
     */
    public TripSettings.BaggageType toBaggageType(int baggageIndex) {
        return (baggageIndex < TripSettings.BaggageType.values().length)
                ? TripSettings.BaggageType.values()[baggageIndex]
                : TripSettings.BaggageType.MEDIUM;
    }
}
