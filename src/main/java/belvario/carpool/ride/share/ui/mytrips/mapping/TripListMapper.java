/*
 * Turns a list of trip records into summaries for the trips screen, picking the driver or
 * passenger mapper for each record by the user's role in that trip.
 */
package belvario.carpool.ride.share.ui.mytrips.mapping;

import belvario.carpool.ride.share.domain.Profile;
import belvario.carpool.ride.share.domain.TripRecord;
import belvario.carpool.ride.share.ui.mytrips.model.TripSummary;

import java.util.ArrayList;
import java.util.List;

public class TripListMapper {

    /**
     * The driver mapper is created here while the passenger mapper is injected, since it needs a
     * ProfileViewMapper.
     */
    private final DriverTripMapper driverMapper = new DriverTripMapper();
    private final PassengerTripMapper passengerMapper;

    public TripListMapper(PassengerTripMapper passengerTripMapper) {
        passengerMapper = passengerTripMapper;
    }

    public List<TripSummary> mapTrips(List<TripRecord> records) {
        List<TripSummary> result = new ArrayList<>();

        // The output keeps input order; an empty list gives an empty result.
        for (TripRecord record : records) {
            // Any role other than DRIVER, including null, is mapped as a passenger trip.
            if (record.getRole() == Profile.Role.DRIVER) {
                result.add(driverMapper.toDriverTrip(record));
            } else {
                result.add(passengerMapper.toPassengerTrip(record));
            }
        }

        return result;
    }
}
