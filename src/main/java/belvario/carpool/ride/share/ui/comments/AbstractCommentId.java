/*
 * Holds one comment id for the id-based selection and gives it value semantics: any
 * CommentIdSelection with the same id counts as equal, and the hash folds the long into an int.
 * Parcelling is left to the concrete subclass.
 */
package belvario.carpool.ride.share.ui.comments;

abstract class AbstractCommentId extends CommentSelection.CommentIdSelection {

    private final long commentId;

    AbstractCommentId(long commentId) {
        this.commentId = commentId;
    }

    @Override public long getCommentId() {
        return commentId;
    }

    @Override public String toString() {
        return "Comment{" +
               "commentId=" + commentId +
               '}';
    }

    @Override public boolean equals(Object o) {
        if (o == this) {
            return true;
        }

        if (o instanceof CommentSelection.CommentIdSelection) {
            CommentSelection.CommentIdSelection other = (CommentSelection.CommentIdSelection) o;
            return this.commentId == other.getCommentId();
        } else {
            return false;
        }
    }

    @Override public int hashCode() {
        int h = 1000003;
        // The shift-and-xor folds the high 32 bits into the low ones, and the compound assignment
        // narrows the result to int. For example, id 5 has no high bits, so h = 1000003 ^ 5 =
        // 1000006.
        h ^= (commentId >>> 32) ^ commentId;
        return h;
    }
}
