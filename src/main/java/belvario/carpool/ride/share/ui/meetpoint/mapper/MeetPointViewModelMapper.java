/*
 * Turns domain meet points and map points of interest into display view models. For meet points,
 * the label is built from the name, an optional prefix looked up from the first tag, and an
 * optional locality suffix. The prefix table comes from two parallel string array resources and is
 * read once in the constructor. Tags listed in excludedTypes suppress the locality suffix.
 */
package belvario.carpool.ride.share.ui.meetpoint.mapper;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.domain.GeoPoint;
import belvario.carpool.ride.share.domain.MeetPoint;
import belvario.carpool.ride.share.services.resource.ResourceProvider;
import belvario.carpool.ride.share.ui.meetpoint.model.MeetPointViewModel;
import belvario.carpool.ride.share.util.StringUtils;

import com.google.android.gms.maps.model.PointOfInterest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MeetPointViewModelMapper {

    private final List<String> excludedTypes;
    private final Map<String, String> labelPrefixes;

    public MeetPointViewModelMapper(ResourceProvider resourceProvider, List<String> excludedTypes) {
        labelPrefixes = buildPrefixMap(resourceProvider);
        this.excludedTypes = excludedTypes;
    }

    /**
     * Pairs the two arrays by index. Types beyond the prefix array's length get no entry, and
     * extra prefixes are ignored. If a type repeats, its later prefix wins.
     */
    private Map<String, String> buildPrefixMap(ResourceProvider resourceProvider) {
        String[] types = resourceProvider.getStringArray(R.array.meet_point_type);
        String[] prefixes = resourceProvider.getStringArray(R.array.meet_point_type_prefix);
        Map<String, String> result = new HashMap<>();
        for (int i = 0; i < types.length; i++) {
            if (i < prefixes.length) {
                result.put(types[i], prefixes[i]);
            }
        }
        return result;
    }

    /**
     * Example: first tag "t" mapped to prefix "P", name "N", subtitle "S", and "t" not excluded
     * gives "P N, S". With no mapped prefix and an empty subtitle, the result is just "N".
     */
    private String formatName(MeetPoint meetPoint) {
        String result = meetPoint.name();
        String prefix = findPrefix(meetPoint);
        if (!StringUtils.isNullOrEmpty(prefix)) {
            result = prefix + " " + result;
        }

        if (shouldAppendLocality(meetPoint)) {
            result += ", " + meetPoint.getSubtitle();
        }

        return result;
    }

    private String findPrefix(MeetPoint meetPoint) {
        String type = primaryType(meetPoint);
        if (!StringUtils.isNullOrEmpty(type)) {
            // Returns null for a type that has no prefix entry, which formatName treats like an
            // empty prefix.
            return labelPrefixes.get(type);
        }
        return null;
    }

    /**
     * Only the first tag counts. No tags gives "" rather than null.
     */
    private String primaryType(MeetPoint meetPoint) {
        if (meetPoint.getTags().isEmpty()) {
            return "";
        } else {
            return meetPoint.getTags().get(0);
        }
    }

    private boolean shouldAppendLocality(MeetPoint meetPoint) {
        // A point with no tags has primary type "", so it is excluded only if excludedTypes
        // contains "".
        return !StringUtils.isNullOrEmpty(meetPoint.getSubtitle()) &&
                !excludedTypes.contains(primaryType(meetPoint));
    }

    /**
     * Place names are used as they are, with no prefix or locality. Selected defaults to false and
     * type stays null.
     */
    public MeetPointViewModel fromPlace(PointOfInterest place) {
        return MeetPointViewModel.builder()
                .setPlaceId(place.placeId)
                .setCoordinates(GeoPoint.of(place.latLng.latitude, place.latLng.longitude))
                .setName(place.name)
                .build();
    }

    /**
     * The title is used as the place id. The builder has no type setter, so type is null here too.
     */
    public MeetPointViewModel toViewModel(MeetPoint meetPoint) {
        return MeetPointViewModel.builder()
                .setPlaceId(meetPoint.getTitle())
                .setCoordinates(meetPoint.getGeoSource())
                .setName(formatName(meetPoint))
                .build();
    }
}
