/*
 * Maps the exact strings Passenger and Driver to Role and other strings to UNKNOWN. A null role
 * throws NullPointerException from the String switch.
 */
package belvario.carpool.ride.share.mapper.response;

import belvario.carpool.ride.share.domain.Profile;

public class RoleMapper {

    public Profile.Role toRole(String role) {
        switch (role) {
            case "Passenger":
                return Profile.Role.PASSENGER;
            case "Driver":
                return Profile.Role.DRIVER;
            default:
                return Profile.Role.UNKNOWN;
        }
    }
}
