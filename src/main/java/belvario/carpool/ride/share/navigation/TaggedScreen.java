/*
 * Parcelable Screen that stores its tag and extras.
 */
package belvario.carpool.ride.share.navigation;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

final class TaggedScreen extends ScreenBase {
    public static final Parcelable.Creator<TaggedScreen> CREATOR =
            new Parcelable.Creator<TaggedScreen>() {
                @Override
                public TaggedScreen createFromParcel(Parcel source) {
                    // Reads the tag and then the bundle, in the order writeToParcel writes them.
                    // The bundle is read with Screen's class loader so that parcelable values
                    // inside the extras can be rebuilt.
                    return new TaggedScreen(source.readString(), source
                            .readBundle(Screen.class.getClassLoader()));
                }

                @Override
                public TaggedScreen[] newArray(int size) {
                    return new TaggedScreen[size];
                }
            };

    TaggedScreen(String tag, Bundle extras) {
        super(tag, extras);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getName());
        dest.writeBundle(getArguments());
    }
}
