/*
 * Turns each PriceRange into one display label and returns a list with the same length and order
 * as the input. A zero amount becomes the localized no-discount string from the ResourceProvider.
 * Any other amount becomes a whole percentage followed by the fee in parentheses.
 */
package belvario.carpool.ride.share.ui.createtrip.mapper;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.domain.PriceRange;
import belvario.carpool.ride.share.services.resource.ResourceProvider;

import java.util.ArrayList;
import java.util.List;

public class DiscountFormatter {

    private final ResourceProvider resources;


    public DiscountFormatter(ResourceProvider resources) {
        this.resources = resources;
    }

    /**
     * An empty input yields an empty list. Math.round brings the amount to the nearest whole
     * percent before the percent sign is appended.
     */
    public List<String> formatDiscounts(List<PriceRange> discounts) {
        List<String> result = new ArrayList<>(discounts.size());
        for (PriceRange range : discounts) {
            StringBuilder builder = new StringBuilder();
            if (range.amount() == 0) {
                String noDiscount = resources
                        .getString(R.string.create_trip_payment_no_discount);
                builder.append(noDiscount);
            } else {
                // e.g. "10% (<fee>)"
                builder.append(Math.round(range.amount())).append("%");
                if (range.amount() != 0) {
                    builder.append(" (").append(range.fee().toString()).append(")");
                }
            }

            result.add(builder.toString());
        }
        return result;
    }
}
