/*
 * Stateless parcelable form of AllOrNoneSelection: nothing is written to the parcel, and CREATOR
 * answers every read with a new instance, so all instances behave alike.
 */
package belvario.carpool.ride.share.ui.comments;

import android.os.Parcel;

final class EmptySelectionState extends CommentSelection.AllOrNoneSelection {

    public static final Creator<EmptySelectionState> CREATOR = new Creator<EmptySelectionState>() {
        @Override public EmptySelectionState createFromParcel(Parcel source) {
            return new EmptySelectionState();
        }

        @Override public EmptySelectionState[] newArray(int size) {
            return new EmptySelectionState[size];
        }
    };

    @Override public int describeContents() {
        return 0;
    }

    /**
     * Writes nothing, matching createFromParcel, which reads nothing.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
    }
}
