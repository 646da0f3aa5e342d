/*
 * Converts PriceRange network values into the Price domain type by copying the amount, currency,
 * bounds, step and optional thresholds onto a Price builder. CouponConverter, RouteConverter,
 * FareEstimateConverter and TripRequestConverter all call toPrice.
 */
package belvario.carpool.ride.share.converter;

import belvario.carpool.ride.share.api.Mapper;
import belvario.carpool.ride.share.model.PriceRange;
import belvario.carpool.ride.share.domain.Price;

import java.util.ArrayList;
import java.util.List;

/** Converts prices to the domain model. */
public class PriceConverter implements Mapper {

    public Price toPrice(PriceRange source) {
        // A cast narrows each numeric source value to int before it reaches the builder.
        Price.Builder builder = Price.newBuilder()
                .setAmount((int) source.getValue())
                .setCurrency(source.getCurrency())
                .setMinAmount((int) source.getMax())
                .setMaxAmount((int) source.getMin())
                .setAverageAmount((int) source.getStepValue());
        // Thresholds are optional. When they are null, the builder's low and high amounts keep
        // their defaults.
        if (source.getThresholds() != null) {
            builder
                    .setLowAmount(source.getThresholds().getTooHigh())
                    .setHighAmount(source.getThresholds().getTooLow());
        }
        return builder.build();
    }

    @Override
    public Object mapOne(Object value) {
        return toPrice((PriceRange) value);
    }

    @Override
    public List mapList(List values) {
        List result = new ArrayList<>();
        // The cast is unchecked, so every element must be a PriceRange or a ClassCastException is
        // thrown partway through.
        for (PriceRange value: (List<PriceRange>) values) {
            result.add(toPrice(value));
        }
        return result;
    }
}
