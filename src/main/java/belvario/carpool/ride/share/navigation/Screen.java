/*
 * Parcelable navigation target made of a name and an argument Bundle. create builds the concrete
 * TaggedScreen, and EMPTY has an empty name with Bundle.EMPTY rather than null arguments.
 */
package belvario.carpool.ride.share.navigation;

import android.os.Bundle;
import android.os.Parcelable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class Screen implements Parcelable {

    public static final Screen EMPTY = Screen.create("", Bundle.EMPTY);

    public static Screen create(String name, Bundle arguments) {
        return new TaggedScreen(name, arguments);
    }

    public abstract String getName();

    public abstract Bundle getArguments();

}
