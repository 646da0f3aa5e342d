/*
 * Concrete, parcelable form of the id selection: writeToParcel stores the id as a single long, and
 * CREATOR reads that long back into a new instance.
 */
package belvario.carpool.ride.share.ui.comments;

import android.os.Parcel;
import android.os.Parcelable;

final class CommentIdParcel extends AbstractCommentId {

    public static final Parcelable.Creator<CommentIdParcel> CREATOR = new Creator<CommentIdParcel>() {
        @Override public CommentIdParcel createFromParcel(Parcel src) {
            // Reads exactly the one long that writeToParcel writes, so a field added on one side
            // has to be added on the other in the same order.
            final long commentId = src.readLong();
            return new CommentIdParcel(commentId);
        }

        @Override public CommentIdParcel[] newArray(int size) {
            return new CommentIdParcel[size];
        }
    };

    CommentIdParcel(long commentId) {
        super(commentId);
    }

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(getCommentId());
    }
}
