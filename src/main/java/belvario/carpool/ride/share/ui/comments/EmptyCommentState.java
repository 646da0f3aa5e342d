/*
 * Stateless parcelable form of NoCommentSelection: nothing is written to the parcel, and CREATOR
 * answers every read with a new instance, so all instances behave alike.
 */
package belvario.carpool.ride.share.ui.comments;

import android.os.Parcel;

final class EmptyCommentState extends CommentSelection.NoCommentSelection {

    public static final Creator<EmptyCommentState> CREATOR = new Creator<EmptyCommentState>() {
        @Override public EmptyCommentState createFromParcel(Parcel source) {
            return new EmptyCommentState();
        }

        @Override public EmptyCommentState[] newArray(int size) {
            return new EmptyCommentState[size];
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
