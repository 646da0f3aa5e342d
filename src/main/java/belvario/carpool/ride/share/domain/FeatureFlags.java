/*
 * Parcelable set of eight boolean options held by EditCarConfigBase. Each option is sent as an
 * int, 1 for true and 0 for false, and read back by position, so the constructor argument order,
 * the read order and the write order must all agree.
 */
package belvario.carpool.ride.share.domain;

import android.os.Parcel;
import android.os.Parcelable;

final class FeatureFlags extends EditCarConfigBase {
    FeatureFlags(boolean allowSmoking, boolean allowPets, boolean allowFood, boolean allowMusic, boolean allowChildren, boolean allowLuggage, boolean active, boolean allowAnimals) {
        super(allowSmoking, allowPets, allowFood, allowMusic, allowChildren, allowLuggage, active, allowAnimals);
    }

    public static final Parcelable.Creator<FeatureFlags> CREATOR
            = new Parcelable.Creator<FeatureFlags>() {
        public FeatureFlags createFromParcel(Parcel in) {
            // Reads map to constructor arguments by position: the seventh int is active and the
            // eighth is allowAnimals, as written below. Any value other than 1 becomes false.
            return new FeatureFlags(
                    in.readInt() == 1,
                    in.readInt() == 1,
                    in.readInt() == 1,
                    in.readInt() == 1,
                    in.readInt() == 1,
                    in.readInt() == 1,
                    in.readInt() == 1,
                    in.readInt() == 1
            );
        }

        public FeatureFlags[] newArray(int size) {
            return new FeatureFlags[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order follows the constructor parameters, so adding or moving a flag means
        // changing all three places together.
        dest.writeInt(allowSmoking() ? 1 : 0);
        dest.writeInt(allowPets() ? 1 : 0);
        dest.writeInt(allowFood() ? 1 : 0);
        dest.writeInt(allowMusic() ? 1 : 0);
        dest.writeInt(allowChildren() ? 1 : 0);
        dest.writeInt(allowLuggage() ? 1 : 0);
        dest.writeInt(active() ? 1 : 0);
        dest.writeInt(allowAnimals() ? 1 : 0);
    }
}
