/*
 * Parcelable first and last name, made through of, which takes the first name and then the last
 * name.
 */
package belvario.carpool.ride.share.domain;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class NamePair implements Parcelable {

    public abstract String getFirstName();

    public abstract String getLastName();

    public static NamePair of(String firstName, String lastName) {
        return new NameValueParcel(firstName, lastName);
    }
}
