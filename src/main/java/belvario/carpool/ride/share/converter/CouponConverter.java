/*
 * Turns Promotion objects into ServiceItem domain items, one at a time or as a list, by copying
 * each source field onto a ServiceItem builder. Price data goes through a PriceConverter that
 * every instance shares.
 */
package belvario.carpool.ride.share.converter;

import belvario.carpool.ride.share.api.Mapper;
import belvario.carpool.ride.share.model.Promotion;
import belvario.carpool.ride.share.domain.ServiceItem;

import java.util.ArrayList;
import java.util.List;

/** Converts coupons to the domain model. */
public class CouponConverter implements Mapper {

    /**
     * Because this field is static, one PriceConverter serves all CouponConverter instances.
     */
    private static final PriceConverter priceConverter = new PriceConverter();

    public ServiceItem toCoupon(Promotion source) {
        ServiceItem.Builder builder = ServiceItem.newBuilder();
        // Each field is copied only when it is non-null, so a missing source field leaves the
        // builder's default in place instead of passing null to a setter.
        if (source.getTitle() != null) {
            builder.setTitle(source.getTitle());
        }
        if (source.getCode() != null) {
            builder.setHeader(source.getCode());
        }
        if (source.getPrice() != null) {
            builder.setPrice(priceConverter.toPrice(source.getPrice()));
        }
        if (source.getDescription() != null) {
            builder.setDescription(source.getDescription());
        }
        if (source.getUrl() != null) {
            builder.setLabel(source.getUrl());
        }
        if (source.getBackgroundImageUrl() != null) {
            builder.setCode(source.getBackgroundImageUrl());
        }
        return builder.build();
    }

    @Override
    public Object mapOne(Object value) {
        return toCoupon((Promotion) value);
    }

    @Override
    public List mapList(List values) {
        List result = new ArrayList<>();
        // The cast is unchecked, so every element must be a Promotion or a ClassCastException is
        // thrown partway through the loop.
        for (Promotion value: (List<Promotion>) values) {
            result.add(toCoupon(value));
        }
        return result;
    }
}
