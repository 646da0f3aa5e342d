/*
 * Builds placeholder MeetPoint objects from TagGroup values: only the title, from the group's
 * label, and the name are filled. The location is set to GeoPoint.UNKNOWN_POINT because a group
 * carries no coordinates. mapList maps each element in order.
 */
package belvario.carpool.ride.share.pointcache.mapping;

import belvario.carpool.ride.share.api.Mapper;
import belvario.carpool.ride.share.domain.GeoPoint;
import belvario.carpool.ride.share.domain.MeetPoint;
import belvario.carpool.ride.share.domain.TagGroup;

import java.util.ArrayList;
import java.util.List;

public class PlaceToMeetPointMapper implements Mapper<MeetPoint, TagGroup> {

    public MeetPoint toMeetPoint(TagGroup place) {
        // Unlike the other mappers, no bounds, subtitle or point list is set here, so the
        // builder's own defaults apply to those fields.
        return MeetPoint.newBuilder()
                .setTitle(place.getLabel())
                .setName(place.name())
                .setGeoSource(GeoPoint.UNKNOWN_POINT)
                .build();
    }

    @Override
    public MeetPoint mapOne(TagGroup tagGroup) {
        return toMeetPoint(tagGroup);
    }

    @Override
    public List<MeetPoint> mapList(List<TagGroup> values) {
        List<MeetPoint> mapped = new ArrayList<MeetPoint>();
        for (TagGroup tagGroup: values) {
            mapped.add(toMeetPoint(tagGroup));
        }
        return mapped;
    }
}
