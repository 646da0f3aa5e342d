/*
 * Turns Price values, fares and percentages into display strings for the trips screens. Callers
 * either multiply an amount by a passenger or seat count into one total, or prefix the price with
 * "count ×". Several of the methods return an empty string for a null price, a zero price or a
 * zero fare amount.
 */
package belvario.carpool.ride.share.ui.mytrips.mapping;

import belvario.carpool.ride.share.domain.BookingState;
import belvario.carpool.ride.share.domain.Price;
import belvario.carpool.ride.share.domain.PriceRange;
import belvario.carpool.ride.share.domain.TripRecord;

import java.text.DecimalFormat;
import java.util.Locale;

public class PriceFormatter {

    private String formatNumber(double value) {
        String pattern = "#";
        // A fractional value keeps its decimals, e.g. 12.5 gives "12.5"; a whole value goes
        // through the "#" pattern, so 15.0 gives "15" instead of "15.0".
        if (value % 1 != 0) {
            return String.valueOf(value);
        }
        return new DecimalFormat(pattern).format(value);
    }

    public String formatPrice(TripRecord tripRecord, Price price) {
        BookingState statusInfo = tripRecord.getStatusInfo();
        return formatTotal(price, statusInfo.getPassengerCount());
    }

    public String formatFare(TripRecord tripRecord, PriceRange fare) {
        if (fare.amount() == 0) {
            return "";
        }
        return formatPriceForBooking(tripRecord, fare.basePrice());
    }

    public String formatPriceForBooking(TripRecord tripRecord, Price price) {
        BookingState booking = tripRecord.getStatusInfo();
        return formatPriceWithCount(price, booking.getPassengerCount());
    }

    public String formatFareForBooking(TripRecord tripRecord, PriceRange fare) {
        if (fare.amount() == 0) {
            return "";
        }
        // Without a real booking, where the status info is the DEFAULT instance, one passenger is
        // assumed. Otherwise the fee, e.g. 100 for 3 passengers, becomes 300 in the fee's
        // currency.
        int count = tripRecord.getStatusInfo() == BookingState.DEFAULT
                ? 1
                : tripRecord.getStatusInfo().getPassengerCount();
        Price total = Price.newBuilder()
                .setAmount(fare.fee().getAmount() * count)
                .setCurrency(fare.fee().getCurrency())
                .build();
        return total.toString();
    }

    public String formatTotal(Price price, int count) {
        if (price == null) {
            return "";
        }
        // The amount is scaled and the other price fields are kept, e.g. 200 with count 3 gives
        // 600; a count of 0 gives a zero amount rather than an empty string.
        double amount = price.getAmount() * count;
        Price total = price.toBuilder().setAmount(amount).build();
        return total.toString();
    }

    public String formatPriceWithCount(Price price, int count) {
        // Only the Price.ZERO instance itself is caught by this reference check, so another price
        // with a zero amount is still formatted.
        if (price == null || price == Price.ZERO) {
            return "";
        }

        // A count of 1 or less shows the price alone.
        if (count > 1) {
            return String.format(Locale.getDefault(), "%1$d \u00d7 %2$s",
                    count, price.toString());
        }

        return price.toString();
    }

    public String formatPercent(double amount) {
        return formatNumber(amount) + "%";
    }
}
