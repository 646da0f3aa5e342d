/*
 * Parcelable given name, family name and a type string, created through of, whose arguments are
 * given name, family name and type in that order.
 */
package belvario.carpool.ride.share.domain;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class PersonName implements Parcelable {
    public abstract String getGivenName();

    public abstract String getFamilyName();

    public abstract String getType();

    public static PersonName of(String givenName, String familyName, String type) {
        return new PersonNameValue(type, givenName, familyName);
    }
}
