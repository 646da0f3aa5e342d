/*
 * Builds a ProfileLastActive from an ActivityDto from three parts: the online flag, the last visit
 * time parsed by IsoDateParser, and the platform string mapped to an enum. Only single objects are
 * supported.
 */
package belvario.carpool.ride.share.mapper.response;

import belvario.carpool.ride.share.api.Mapper;
import belvario.carpool.ride.share.profile.model.ActivityDto;
import belvario.carpool.ride.share.domain.ProfileLastActive;
import belvario.carpool.ride.share.util.IsoDateParser;

import java.util.List;

public class LastActiveMapper implements Mapper {
    private final IsoDateParser dateConverter = new IsoDateParser();

    /**
     * Matching is case-sensitive. An unlisted platform gives UNKNOWN, but a null one throws
     * NullPointerException, because a switch on a null String does.
     */
    private ProfileLastActive.Platform toPlatform(String visitPlatform) {
        switch (visitPlatform) {
            case "android":
                return ProfileLastActive.Platform.ANDROID;
            case "ios":
                return ProfileLastActive.Platform.IOS;
            case "web":
                return ProfileLastActive.Platform.WEB;
            default:
                return ProfileLastActive.Platform.UNKNOWN;
        }
    }

    public ProfileLastActive toLastActive(ActivityDto activity) {
        return ProfileLastActive.create(activity.isOnline(), dateConverter.parseIsoDateTimeCompat(activity.getLastVisitTime()), toPlatform(activity.getLastVisitPlatform()));
    }

    @Override
    public Object mapOne(Object response) {
        return toLastActive((ActivityDto) response);
    }

    /**
     * Lists are not handled, so callers must use mapOne or toLastActive.
     */
    @Override
    public List mapList(List responseList) {
        throw new UnsupportedOperationException();
    }

}
