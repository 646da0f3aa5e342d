/*
 * Pairs an address string with a long distance; SocialCredential keeps two of these as its first
 * and second contact.
 */
package belvario.carpool.ride.share.domain;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class AddressDistance {
    public abstract String getAddress();

    public abstract long getDistance();

    public static AddressDistance of(String address, long distance) {
        return new Token(address, distance);
    }
}
