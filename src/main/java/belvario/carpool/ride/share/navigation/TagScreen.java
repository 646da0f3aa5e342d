/*
 * Parcelable router-tag destination whose only state is its name.
 */
package belvario.carpool.ride.share.navigation;

import android.os.Parcel;
import android.os.Parcelable;

final class TagScreen extends RouterProviderBase {
    /**
     * Reads back the single string that writeToParcel writes, so the two must stay in step.
     */
    public static final Parcelable.Creator<TagScreen> CREATOR =
            new Parcelable.Creator<TagScreen>() {
                @Override
                public TagScreen createFromParcel(Parcel source) {
                    return new TagScreen(source.readString());
                }

                @Override
                public TagScreen[] newArray(int size) {
                    return new TagScreen[size];
                }
            };

    TagScreen(String routerTag) {
        super(routerTag);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getName());
    }
}
