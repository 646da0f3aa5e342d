/*
 * Records a bad repeat-trip request by putting the ride id and the string forms of the selection
 * and the trip into the exception message.
 */
package belvario.carpool.ride.share.exceptions.nonfatal;

import belvario.carpool.ride.share.domain.IdSelection;
import belvario.carpool.ride.share.ui.createtrip.model.Trip;

public class RepeatTripInvalidRequestException extends NonFatalException {

    public RepeatTripInvalidRequestException(long rideId, IdSelection idSelection, Trip trip) {
        // String concatenation calls toString on idSelection and trip and writes "null" for a
        // missing one, so building the message does not fail on null arguments.
        super("Wrong argument in repeat trip. TripId: " + rideId + " " + idSelection + " " + trip);

    }
}
