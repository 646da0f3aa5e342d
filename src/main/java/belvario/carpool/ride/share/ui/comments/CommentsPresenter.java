/*
 * Defines the contract of a trip comment screen. The presenter takes user, paging and lifecycle
 * events, and the nested CommentsView takes display commands back from it. Being a PageListener
 * lets a paging scroll listener report to the presenter directly.
 */
package belvario.carpool.ride.share.ui.comments;

import belvario.carpool.ride.share.base.Lifecycle;
import belvario.carpool.ride.share.paging.PageListener;
import belvario.carpool.ride.share.ui.comments.model.Comment;
import belvario.carpool.ride.share.ui.profile.model.ProfileSummary;
import belvario.carpool.ride.share.ui.widgets.EmptyView;

import java.util.List;

interface CommentsPresenter extends PageListener, Lifecycle {

    /**
     * The fragment passes the field text already trimmed, so whitespace-only input arrives as an
     * empty string.
     */
    void onCommentSubmitted(String commentText);

    void onCommentSelected(long userId);

    void onOpenTripClick();

    /**
     * The fragment fires this when one scroll step moves more than 50 pixels vertically, in either
     * direction.
     */
    void onLargeScroll();

    void onNewCommentsClick();

    void onReplyCancel();

    void onReportRequested(Comment comment);

    void onReplyRequested(Comment comment);

    void onDeleteRequested(Comment comment);

    /**
     * Receives the whole current text after every edit, not just the changed part.
     */
    void onTextChanged(String s);

    void onPause();

    void onResume();

    @Override
    void onStart();

    interface CommentsView {

        void showTitle(String fromAddress, String toAddress);

        void showTruncatedTitle(String fromAddress, String toAddress);

        void addParticipant(ProfileSummary participant);

        void showComments(List<Comment> comments);

        void showProgress();

        void hideLoading();

        void showEmptyTrip();

        void focusAddComment();

        void clearAddComment();

        void removeParticipant(ProfileSummary participant);

        void showEmptyState(EmptyView.Type type);

        void showDate(long timestamp);

        /**
         * The fragment maps this index through its adapter before scrolling, so it need not equal
         * a list row.
         */
        void scrollToPosition(int position);

        void setAddCommentEnabled(boolean b);

        void setNewCommentsVisible(boolean b);

        void hideReplyLayout();

        void showActionDialog(Comment comment);

        void showLoading();

        void showNewCommentsState();

        void showReplyTo(Comment comment);

        void setReadOnly(boolean readOnly);
    }

    interface AdapterCallbacks {

        void onLoadMore();

        void onRefresh();

        void onCommentSeen(long userId);
    }

    interface Capabilities {

        boolean canReplyTo(long userId);

        boolean canDelete();

        boolean canEdit();
    }
}
