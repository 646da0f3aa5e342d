/*
 * Describes which comments a screen is focused on as a parcelable value with three variants,
 * created only through the static factories. Each variant answers two questions by dispatch rather
 * than by type checks: accept(AdapterCallbacks) fires the one callback that fits it, and
 * accept(Capabilities) asks the one permission check that fits it. The factories return the
 * concrete parcelable subclasses EmptyCommentState, EmptySelectionState and CommentIdParcel.
 */
package belvario.carpool.ride.share.ui.comments;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

public abstract class CommentSelection implements Parcelable {

    /**
     * Invokes exactly one callback, depending on the variant: onLoadMore, onRefresh, or
     * onCommentSeen with the id.
     */
    abstract void accept(CommentsPresenter.AdapterCallbacks callbacks);

    /**
     * Returns the variant's own permission answer: canEdit, canDelete, or canReplyTo for the id.
     */
    abstract boolean accept(CommentsPresenter.Capabilities capabilities);

    public static CommentSelection forAllComments() {
        return NoCommentSelection.create();
    }

    public static CommentSelection forNoComments() {
        return AllOrNoneSelection.create();
    }

    public static CommentSelection forCommentId(long commentId) {
        return CommentIdSelection.create(commentId);
    }

    @AutoValue
    abstract static class NoCommentSelection extends CommentSelection {

        static NoCommentSelection create() {
            return new EmptyCommentState();
        }

        @Override
        public void accept(CommentsPresenter.AdapterCallbacks callbacks) {
            callbacks.onLoadMore();
        }

        @Override
        public boolean accept(CommentsPresenter.Capabilities capabilities) {
            return capabilities.canEdit();
        }
    }

    @AutoValue
    abstract static class AllOrNoneSelection extends CommentSelection {

        static AllOrNoneSelection create() {
            return new EmptySelectionState();
        }

        @Override
        public void accept(CommentsPresenter.AdapterCallbacks callbacks) {
            callbacks.onRefresh();
        }

        @Override
        public boolean accept(CommentsPresenter.Capabilities capabilities) {
            return capabilities.canDelete();
        }
    }

    @AutoValue
    abstract static class CommentIdSelection extends CommentSelection {

        static CommentIdSelection create(long commentId) {
            return new CommentIdParcel(commentId);
        }

        public abstract long getCommentId();

        @Override
        public void accept(CommentsPresenter.AdapterCallbacks callbacks) {
            callbacks.onCommentSeen(getCommentId());
        }

        @Override
        public boolean accept(CommentsPresenter.Capabilities capabilities) {
            return capabilities.canReplyTo(getCommentId());
        }
    }

}
