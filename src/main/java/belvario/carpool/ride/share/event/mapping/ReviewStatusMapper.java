/*
 * Converts review status strings into Event.ReviewStatus constants by case-insensitive name
 * lookup, either one value at a time or over a list in order.
 */
package belvario.carpool.ride.share.event.mapping;

import android.text.TextUtils;

import belvario.carpool.ride.share.api.Mapper;
import belvario.carpool.ride.share.domain.Event;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ReviewStatusMapper implements Mapper<Event.ReviewStatus, String> {

    @Override
    public Event.ReviewStatus mapOne(String value) {
        return parseReviewStatus(value);
    }

    @Override
    public List<Event.ReviewStatus> mapList(List<String> values) {
        List<Event.ReviewStatus> items = new ArrayList<>();
        for (String item : values) {
            items.add(parseReviewStatus(item));
        }
        return items;
    }

    public Event.ReviewStatus parseReviewStatus(String status) {
        // Null, empty and unknown names all give NONE; for example, "abc" is uppercased with
        // Locale.ROOT to "ABC" before valueOf, and a failed lookup is caught.
        if (TextUtils.isEmpty(status)) {
            return Event.ReviewStatus.NONE;
        }
        try {
            return Event.ReviewStatus.valueOf(status.toUpperCase(Locale.ROOT));
        } catch (IllegalArgumentException e) {
            return Event.ReviewStatus.NONE;
        }
    }
}
