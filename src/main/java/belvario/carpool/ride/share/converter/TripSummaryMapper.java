/*
 * Builds an AppealState from a CarInfo model through one shared AppealStatusMapper. It turns the
 * car, car avatar and online payment status strings, plus each meet point's status, into
 * AppealStatus values. mapOne and mapList both go through toSummary.
 */
package belvario.carpool.ride.share.converter;

import belvario.carpool.ride.share.api.Mapper;
import belvario.carpool.ride.share.domain.MeetPointAppealStatus;
import belvario.carpool.ride.share.domain.AppealState;
import belvario.carpool.ride.share.model.CarInfo;
import belvario.carpool.ride.share.model.LocationStatus;

import java.util.ArrayList;
import java.util.List;

class TripSummaryMapper implements Mapper {
    private final AppealStatusMapper statusMapper = new AppealStatusMapper();

    /**
     * A null meet point list gives an empty list, so the state never receives null items; each
     * entry keeps its location id next to its mapped status.
     */
    private List<MeetPointAppealStatus> toPassengers(List<LocationStatus> src) {
        if (src == null) {
            return new ArrayList<MeetPointAppealStatus>();
        }
        List<MeetPointAppealStatus> list = new ArrayList<>();
        for (LocationStatus status : src) {
            list.add(MeetPointAppealStatus.of(status.getLocationId(), statusMapper.toAppealStatus(status.getStatus())));
        }
        return list;
    }

    public AppealState toSummary(CarInfo src) {
        // Each status string follows AppealStatusMapper's exact matching, so a missing car avatar
        // status, for example, becomes UNABLE rather than null.
        return AppealState.newBuilder()
                .setPrimaryStatus(statusMapper.toAppealStatus(src.getCar()))
                .setSecondaryStatus(statusMapper.toAppealStatus(src.getCarAvatar()))
                .setItems(toPassengers(src.getMeetPoints()))
                .setTertiaryStatus(statusMapper.toAppealStatus(src.getOnlinePayment()))
                .build();
    }

    @Override
    public Object mapOne(Object src) {
        return toSummary((CarInfo) src);
    }

    @Override
    public List mapList(List src) {
        List dst = new ArrayList();
        for (CarInfo cardInfo : (List<CarInfo>) src) {
            dst.add(toSummary(cardInfo));
        }
        return dst;
    }
}
