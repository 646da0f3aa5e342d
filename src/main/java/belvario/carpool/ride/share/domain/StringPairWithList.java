package belvario.carpool.ride.share.domain;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

import java.util.List;

/**
 * An immutable Parcelable value holding two strings and a list of strings.
 */
@AutoValue
public abstract class StringPairWithList implements Parcelable {

    /**
     * Creates a new instance.
     * @param types the first value
     * @param shortName the second value
     * @param longName the list of values
     * @return a new instance of StringPairWithList
     */
    public static StringPairWithList create(
            String types,
            String shortName,
            List<String> longName
    ) {
        // Arguments pass through in order: types, then shortName, then longName. createFromParcel
        // rebuilds the object in the same order from the first value, second value and list.
        return new StringPairWithListParcel(types, shortName, longName);
    }

    /**
     * @return the first value
     */
    public abstract String getFirstValue();

    /**
     * @return the second value
     */
    public abstract String getSecondValue();

    /**
     * @return the list of values
     */
    public abstract List<String> getValues();
}
