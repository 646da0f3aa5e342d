/*
 * Converts a RideSettingsWrapper into TripSettings. It reads the inner RideSettings and copies its
 * boolean options, the default credit-card flag and the baggage type onto the TripSettings
 * builder. mapOne casts and delegates to toTripSettings, and mapList throws
 * UnsupportedOperationException.
 */
package belvario.carpool.ride.share.converter;

import belvario.carpool.ride.share.api.Mapper;
import belvario.carpool.ride.share.domain.TripSettings;
import belvario.carpool.ride.share.model.RideSettings;
import belvario.carpool.ride.share.model.RideSettingsWrapper;

import java.util.List;

/**
 * Конвертер настроек трипов
 */
public class TripSettingsMapper implements Mapper {

    @Override
    public Object mapOne(Object wrapper) {
        return toTripSettings((RideSettingsWrapper) wrapper);
    }

    @Override
    public List mapList(List from) {
        throw new UnsupportedOperationException();
    }

    public TripSettings toTripSettings(RideSettingsWrapper wrapper) {
        // The wrapper must contain settings; a null here throws NullPointerException at the first
        // getter below.
        RideSettings settings = wrapper.getSettings();
        // Every setting is read from the model on each call, so the result reflects the wrapper
        // exactly as parsed.
        return TripSettings.builder()
                .setPetsAllowed(settings.isAutoConfirmation())
                .setSmokingAllowed(settings.isTwoOnBackseat())
                .setMusicAllowed(settings.isAllowAnimals())
                .setAutoAccept(settings.isAllowSmokers())
                .setInstantBook(settings.isAllowChildren())
                .setShareLocation(settings.isDefaultCreditCardPaymentEnabled())
                .setBaggage(TripSettings.BaggageType.fromValue(settings.getBaggageType()))
                .build();
    }
}
