/*
 * Converts UserVisit models into ProfileStat values. Each value combines the user profile
 * converted by ProfileMapper, the last visit time as a parsed timestamp, and the visit count.
 * mapList maps each element in input order.
 */
package belvario.carpool.ride.share.converter;

import belvario.carpool.ride.share.api.Mapper;
import belvario.carpool.ride.share.domain.ProfileStat;
import belvario.carpool.ride.share.mapper.response.ProfileMapper;
import belvario.carpool.ride.share.model.UserVisit;
import belvario.carpool.ride.share.util.IsoDateParser;

import java.util.ArrayList;
import java.util.List;

public class RatingMapper implements Mapper {

    private final ProfileMapper labelConverter;
    private final IsoDateParser timeConverter;

    public RatingMapper() {
        this.labelConverter = new ProfileMapper();
        this.timeConverter = new IsoDateParser();
    }

    public ProfileStat toRating(UserVisit rInfo) {
        // A null last visit time becomes 0L instead of being parsed, so a zero timestamp stands
        // for a missing one. This mapper calls parseIsoDateTimeCompat, while PlaceMapper calls
        // parseIsoDateTime.
        return ProfileStat.of(
                this.labelConverter.toProfile(rInfo.getUser()),
                rInfo.getLastVisitTime() != null ? this.timeConverter.parseIsoDateTimeCompat(rInfo.getLastVisitTime()) : 0L,
                rInfo.getCount()
        );
    }

    @Override
    public Object mapOne(Object from) {
        return toRating((UserVisit) from);
    }

    @Override
    public List mapList(List from) {
        List result = new ArrayList<>();
        for (UserVisit info : (List<UserVisit>) from) {
            result.add(toRating(info));
        }
        return result;
    }
}
