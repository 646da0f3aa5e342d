/*
 * Maps meet-point Suggestion records into MeetPoint domain objects. The coordinates go through
 * GeoPointMapper, the viewport through LocationPairMapper, and the suggest-type string becomes an
 * enum value. mapList sizes its result list to the input size in advance.
 */
package belvario.carpool.ride.share.converter;

import belvario.carpool.ride.share.api.Mapper;
import belvario.carpool.ride.share.locations.mapper.GeoPointMapper;
import belvario.carpool.ride.share.model.Suggestion;
import belvario.carpool.ride.share.domain.MeetPoint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Converts meet point suggestions to the domain model. */
public class MeetPointConverter implements Mapper {

    private final GeoPointMapper addressConverter = new GeoPointMapper();
    private final LocationPairMapper locationConverter = new LocationPairMapper();

    public MeetPoint toMeetPoint(Suggestion meetPoint) {
        return MeetPoint.newBuilder()
                .setTitle(meetPoint.getPlaceId())
                .setName(meetPoint.getName())
                .setTags(Collections.singletonList(meetPoint.getType()))
                .setGeoSource(addressConverter.toGeoPoint(meetPoint.getCoordinates()))
                .setCoordinates(locationConverter.toLocationPair(meetPoint.getViewport()))
                .setSuggestType(parseSuggestType(meetPoint.getSuggestType()))
                .build();
    }

    private MeetPoint.SuggestType parseSuggestType(String suggestType) {
        // Putting the constant first makes a null argument safe. The match is exact and
        // case-sensitive, so "recent", "RECENT" and null all give NONE.
        if ("Recent".equals(suggestType)) {
            return MeetPoint.SuggestType.RECENT;
        }
        return MeetPoint.SuggestType.NONE;
    }

    @Override
    public Object mapOne(Object value) {
        return toMeetPoint((Suggestion) value);
    }

    @Override
    public List mapList(List list) {
        List result = new ArrayList<>(list.size());
        // The cast is unchecked, so every element must be a Suggestion or a ClassCastException is
        // thrown partway through the loop.
        for (Suggestion meetPoint : (List<Suggestion>) list) {
            result.add(toMeetPoint(meetPoint));
        }
        return result;
    }
}
