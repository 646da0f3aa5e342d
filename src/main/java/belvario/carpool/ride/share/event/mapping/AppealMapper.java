/*
 * Maps appeal type strings from event payloads to Event.AppealType values through a fixed string
 * table, and EventMapper calls parseAppealType for each payload that carries an appeal type.
 */
package belvario.carpool.ride.share.event.mapping;

import belvario.carpool.ride.share.api.Mapper;
import belvario.carpool.ride.share.domain.Event;
import belvario.carpool.ride.share.util.StringUtils;

import java.util.List;

public class AppealMapper implements Mapper<Event.AppealType, String> {
    @Override
    public Event.AppealType mapOne(String value) {
        return parseAppealType(value);
    }

    @Override
    public List<Event.AppealType> mapList(List<String> values) {
        return null;
    }

    public Event.AppealType parseAppealType(String type) {
        // This check must come before the switch, because switching on a null String throws
        // NullPointerException; null and empty both give NONE.
        if (StringUtils.isNullOrEmpty(type)) {
            return Event.AppealType.NONE;
        }

        // Matching is exact and case-sensitive, unlike the uppercase lookup in ReviewStatusMapper:
        // "need_meetpoint" gives NEED_MEET_POINT, while "NEED_CAR" or any unlisted string falls
        // through to NONE.
        switch (type) {
            case "need_profile_info":
                return Event.AppealType.NEED_PROFILE_INFO;
            case "need_profile_avatar":
                return Event.AppealType.NEED_PROFILE_AVATAR;
            case "need_car":
                return Event.AppealType.NEED_CAR;
            case "need_car_avatar":
                return Event.AppealType.NEED_CAR_AVATAR;
            case "need_profile_passport":
                return Event.AppealType.NEED_PASSPORT;
            case "need_meetpoint":
                return Event.AppealType.NEED_MEET_POINT;
            case "need_online_payment":
                return Event.AppealType.NEED_ONLINE_PAYMENT;
        }
        return Event.AppealType.NONE;
    }

}
